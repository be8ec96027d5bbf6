package com.belronor.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.location.LocationManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.belronor.Jobs;
import com.belronor.R;
import com.belronor.stub.StandInServer;
import com.belronor.ui.MainActivity;
import com.belronor.ui.activity.smartlink.CustomizedActivity;
import com.belronor.ui.fragment.LandlordFragment;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Part P1, device tools: Bluetooth meter link, QR cards and device networking, up to what the radio would do. */
@RunWith(RobolectricTestRunner.class)
public class DeviceToolsJobsTest {
    private static final String DEVICE = "860000000031";

    private StandInServer server;

    @Before
    public void signIn() {
        server = Jobs.server();
        Jobs.signIn(server, "13700000031", "31");
        // The meter that the ammeter part's jobs install; its detail screen is where these tools start.
        Map<String, Object> meter = new LinkedHashMap<>();
        meter.put("ammeterId", "3");
        meter.put("idno", "3");
        meter.put("device", DEVICE);
        meter.put("title", "101室");
        meter.put("uid", "31");
        meter.put("onOffState", "1");
        meter.put("battery", "00012345");
        meter.put("currents", "0");
        meter.put("voltage", "2200");
        meter.put("power", "0");
        meter.put("houseId", "0");
        server.put("Ammeter", meter);
    }

    private static LandlordAmmeterDetail ammeterDetail() {
        LandlordAmmeterDetail detail = Robolectric.buildActivity(LandlordAmmeterDetail.class,
                new Intent(RuntimeEnvironment.getApplication(), LandlordAmmeterDetail.class).putExtra("device", DEVICE)).setup().get();
        Jobs.settle();
        return detail;
    }

    private static void location(boolean on) {
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, on);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, on);
    }

    @Test
    public void bluetoothLinkLoadsTheMeterAndScansWhenRadioAndLocationAreOn() {
        location(true);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        LandlordAmmeterDetail detail = ammeterDetail();
        Jobs.click(detail, R.id.tv_lylw2);
        BluetoothNetwork link = Jobs.next(detail);
        assertEquals("设备已开启", ((TextView) link.findViewById(R.id.tv_switch_hint)).getText().toString());
        // No radio answers: the scan ends without the meter.
        assertEquals("扫描完成", Jobs.toast());
    }

    @Test
    public void bluetoothLinkAsksForRadioAndLocationAndClosesWithoutThem() {
        location(false);
        LandlordAmmeterDetail detail = ammeterDetail();
        Jobs.click(detail, R.id.tv_lylw2);
        BluetoothNetwork link = Jobs.next(detail);
        assertEquals(link.getString(R.string.zb_qingxiankaiqishoujidingweihelanya),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_message)).getText().toString());
        Jobs.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        assertTrue(link.isFinishing());
    }

    @Test
    public void ammeterQrCardShowsTheRoomTheNumberAndAQrCode() {
        LandlordAmmeterDetail detail = ammeterDetail();
        Jobs.click(detail, R.id.tv_dbewm);
        AmmeterQrcode card = Jobs.next(detail);
        assertTrue(((TextView) card.findViewById(R.id.tv_room)).getText().toString().endsWith("101室"));
        assertEquals(card.getString(R.string.zb_dianbiaohao_1) + "3", ((TextView) card.findViewById(R.id.tv_idno)).getText().toString());
        BitmapDrawable qr = (BitmapDrawable) ((ImageView) card.findViewById(R.id.tv_img)).getDrawable();
        assertNotNull(qr);
        assertEquals(200, qr.getBitmap().getWidth());
    }

    @Test
    public void deviceNetworkingNeedsLocationAndThenOpensSmartlink() {
        location(false);
        MainActivity main = Jobs.start();
        Fragment home = main.getSupportFragmentManager().getFragments().stream()
                .filter(LandlordFragment.class::isInstance).findFirst().orElseThrow(AssertionError::new);
        Jobs.click(home.getView().findViewById(R.id.tv_shebeipeiwang));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        Jobs.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        Intent settings = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.getAction());

        location(true);
        Jobs.click(home.getView().findViewById(R.id.tv_shebeipeiwang));
        Intent smartlink = shadowOf(main).peekNextStartedActivity();
        assertEquals(CustomizedActivity.class.getName(), smartlink.getComponent().getClassName());
        assertEquals(7, smartlink.getIntExtra("EXTRA_SMARTLINK_VERSION", 0));
        CustomizedActivity provisioning = Jobs.next(main);
        assertTrue(!provisioning.isFinishing());
    }
}
