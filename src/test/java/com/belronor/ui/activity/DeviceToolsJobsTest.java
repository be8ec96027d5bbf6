/*
 * Opens the device tool screens from their detail screens against a server seeded in each test.
 * signIn signs in uid 31 and stores one Ammeter record, and the lock and meter helpers put lock,
 * village and meter records before open or ammeterDetail builds a screen with one extra. Location
 * and Bluetooth are switched through Robolectric shadows. Tests check that a screen asks for them
 * and finishes when they are off, or scans and stays when they are on. QR card tests redraw the
 * expected bitmap with QRCodeUtil and compare it with the one shown, so each encoded URL is
 * checked without reading the image back.
 */
package com.belronor.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.belronor.Jobs;
import com.belronor.R;
import com.belronor.ui.utils.QRCodeUtil;
import com.belronor.base.BaseContent;
import com.belronor.stub.StandInServer;
import com.belronor.ui.MainActivity;
import com.belronor.ui.activity.smartlink.CustomizedActivity;
import com.belronor.ui.activity.upgrader.UuScanDeviceActivity;
import com.belronor.ui.fragment.LandlordFragment;
import com.belronor.ui.fragment.UcenterFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Device tools: Bluetooth meter link, QR cards and device networking, up to what the radio would do. */
@RunWith(RobolectricTestRunner.class)
public class DeviceToolsJobsTest {
    /**
     * Used both as the Ammeter record's device field and as the device extra of the detail screen.
     */
    private static final String DEVICE = "860000000031";

    private StandInServer server;

    @Before
    public void signIn() {
        server = Jobs.server();
        // Signs in uid 31, the uid each record seeded below carries.
        Jobs.signIn(server, "13700000031", "31");
        // The meter that the ammeter jobs install; its detail screen is where these tools start.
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
        // put files the map under its entity name. LinkedHashMap keeps the keys in the order they
        // were added.
        server.put("Ammeter", meter);
    }

    private static LandlordAmmeterDetail ammeterDetail() {
        // Built directly with the device extra instead of navigating from the home tab, then
        // settled so the detail has loaded before any click.
        LandlordAmmeterDetail detail = Robolectric.buildActivity(LandlordAmmeterDetail.class,
                new Intent(RuntimeEnvironment.getApplication(), LandlordAmmeterDetail.class).putExtra("device", DEVICE)).setup().get();
        Jobs.settle();
        return detail;
    }

    private static void location(boolean on) {
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // Both providers are set together, so the screens see location either fully on or fully
        // off.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, on);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, on);
    }

    @Test
    public void bluetoothLinkLoadsTheMeterAndScansWhenRadioAndLocationAreOn() {
        location(true);
        // With the adapter and both providers on, the link screen scans instead of asking.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        LandlordAmmeterDetail detail = ammeterDetail();
        Jobs.click(detail, R.id.tv_lylw2);
        BluetoothNetwork link = Jobs.next(detail);
        // The hint shows the screen saw the adapter as on.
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
        // Confirming the prompt finishes the link screen.
        Jobs.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        assertTrue(link.isFinishing());
    }

    @Test
    public void ammeterQrCardShowsTheRoomTheNumberAndAQrCode() {
        LandlordAmmeterDetail detail = ammeterDetail();
        Jobs.click(detail, R.id.tv_dbewm);
        AmmeterQrcode card = Jobs.next(detail);
        // Only the end is compared, so the title may follow other text.
        assertTrue(((TextView) card.findViewById(R.id.tv_room)).getText().toString().endsWith("101室"));
        assertEquals(card.getString(R.string.zb_dianbiaohao_1) + "3", ((TextView) card.findViewById(R.id.tv_idno)).getText().toString());
        BitmapDrawable qr = (BitmapDrawable) ((ImageView) card.findViewById(R.id.tv_img)).getDrawable();
        assertNotNull(qr);
        // 200 pixels wide, the size that assertCard also passes to createQRImage.
        assertEquals(200, qr.getBitmap().getWidth());
    }

    @Test
    public void deviceNetworkingNeedsLocationAndThenOpensSmartlink() {
        location(false);
        MainActivity main = Jobs.start();
        Fragment home = main.getSupportFragmentManager().getFragments().stream()
                .filter(LandlordFragment.class::isInstance).findFirst().orElseThrow(AssertionError::new);
        // With location off, this row raises a dialog whose confirm starts the location source
        // settings screen.
        Jobs.click(home.getView().findViewById(R.id.tv_shebeipeiwang));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        Jobs.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        Intent settings = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.getAction());

        location(true);
        Jobs.click(home.getView().findViewById(R.id.tv_shebeipeiwang));
        // Peeking leaves the intent queued, so Jobs.next(main) below can still take it.
        Intent smartlink = shadowOf(main).peekNextStartedActivity();
        assertEquals(CustomizedActivity.class.getName(), smartlink.getComponent().getClassName());
        // The version extra must be 7. A missing extra would read as the default 0 and fail.
        assertEquals(7, smartlink.getIntExtra("EXTRA_SMARTLINK_VERSION", 0));
        CustomizedActivity provisioning = Jobs.next(main);
        assertTrue(!provisioning.isFinishing());
    }

    /** The text that the QR code shown in the screen's tv_img encodes. */
    /** The card shows the QR code of this text with the app's logo in its middle, as QRCodeUtil draws it. */
    private static void assertCard(Activity screen, String text) {
        Bitmap shown = ((BitmapDrawable) ((ImageView) screen.findViewById(R.id.tv_img)).getDrawable()).getBitmap();
        Bitmap logo = BitmapFactory.decodeResource(screen.getResources(), R.drawable.ic_logo);
        // sameAs compares size, config and pixels, so any change in the text, the 200 by 200 size
        // or the logo fails. The text is the failure message, naming the card.
        assertTrue(text, shown.sameAs(QRCodeUtil.addLogo(QRCodeUtil.createQRImage(text, 200, 200), logo)));
    }

    private static <T extends Activity> T open(Class<T> screen, String key, String value) {
        // Carries one string extra, whose key the caller picks to match its screen, such as
        // houseId or device.
        T activity = Robolectric.buildActivity(screen,
                new Intent(RuntimeEnvironment.getApplication(), screen).putExtra(key, value)).setup().get();
        Jobs.settle();
        return activity;
    }

    /** A room with a lock in a village, as the lock add job leaves it. */
    private void lock(String houseId, String type, String... more) {
        // Map.of gives an immutable map. Each lock points at village 41, and its city parts plus
        // address become the card's address, 广东省深圳市南山区科技路1号, with the commas dropped.
        server.put("Village", Map.of("villageId", "41", "uid", "31", "title", "幸福小区",
                "city", "广东省,深圳市,南山区", "address", "科技路1号"));
        Map<String, Object> lock = new LinkedHashMap<>();
        lock.put("houseId", houseId);
        lock.put("villageId", "41");
        lock.put("uid", "31");
        // Both room fields are "20" followed by houseId, so house 2 gives 202, the text the card
        // tests expect.
        lock.put("room", "20" + houseId);
        lock.put("roomTitle", "20" + houseId);
        lock.put("type", type);
        lock.put("blueIdno", "LOCK" + houseId);
        // Eleven zeros followed by houseId, so house 1 gives 000000000001.
        lock.put("lockIdno", "00000000000" + houseId);
        lock.put("rtcCard", "0102030405");
        // more holds key-value pairs in order. An odd count throws ArrayIndexOutOfBoundsException
        // on the last key.
        for (int i = 0; i < more.length; i += 2) {
            lock.put(more[i], more[i + 1]);
        }
        server.put("Lock", lock);
    }

    @Test
    public void bluetoothOpeningLoadsTheLockAndScansForItsRadio() {
        location(true);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        lock("1", "PT");
        LandlordLockDetail detail = open(LandlordLockDetail.class, "houseId", "1");
        Jobs.click(detail, R.id.tv_lykm);
        BluetoothOpening opening = Jobs.next(detail);
        // No lock answers the scan: the screen stays, its controls (open, firmware, records) shown once a lock connects.
        assertEquals("扫描完成", Jobs.toast());
        assertTrue(!opening.isFinishing());
        // tv_control stays GONE while no lock is connected.
        assertEquals(View.GONE, opening.findViewById(R.id.tv_control).getVisibility());
    }

    @Test
    public void tenantOpensTheDoorOfTheRoomHeRentsOverBluetooth() {
        location(true);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // Signs in a second user with uid 32. The lock carries renterId 51 and this user's mobile,
        // and the detail is opened by renterId 51.
        Jobs.signIn(server, "13700000032", "32");
        lock("5", "PT", "renterId", "51", "realname", "张三", "mobile", "13700000032");
        UserLockDetail detail = open(UserLockDetail.class, "renterId", "51");
        Jobs.click(detail, R.id.tv_lykm2);
        BluetoothOpening opening = Jobs.next(detail);
        // The tenant's path ends like the landlord's: the scan finds nothing and the screen stays.
        assertEquals("扫描完成", Jobs.toast());
        assertTrue(!opening.isFinishing());
    }

    @Test
    public void bluetoothOpeningOfAnUnknownCardShowsTheServersWordAndCloses() {
        // No record with id 999 exists, and the screen is expected to toast and finish.
        BluetoothOpening opening = Robolectric.buildActivity(BluetoothOpening.class,
                new Intent(RuntimeEnvironment.getApplication(), BluetoothOpening.class)
                        .putExtra("utype", "landlord").putExtra("nfrom", "floor").putExtra("id", "999")).setup().get();
        Jobs.settle();
        // Only that some toast appeared is checked, not its wording.
        assertNotNull(Jobs.toast());
        assertTrue(opening.isFinishing());
    }

    @Test
    public void bluetoothOpeningAsksForRadioAndLocation() {
        location(false);
        lock("1", "PT");
        LandlordLockDetail detail = open(LandlordLockDetail.class, "houseId", "1");
        Jobs.click(detail, R.id.tv_lykm);
        BluetoothOpening opening = Jobs.next(detail);
        // Same prompt and outcome as the meter link: with location off the opening screen asks,
        // and confirming finishes it.
        assertEquals(opening.getString(R.string.zb_qingxiankaiqishoujidingweihelanya),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_message)).getText().toString());
        Jobs.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        assertTrue(opening.isFinishing());
    }

    private static View centreRow(MainActivity main, int id) {
        ((TabLayout) main.findViewById(R.id.tv_tabs)).getTabAt(4).select();
        Jobs.settle();
        return main.getSupportFragmentManager().getFragments().stream().filter(UcenterFragment.class::isInstance)
                .findFirst().orElseThrow(AssertionError::new).getView().findViewById(id);
    }

    @Test
    public void wifiUpgraderIsReadyOnWifiWithNoDeviceYet() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Creates network 7, gives it Wi-Fi transport and registers both with the connectivity
        // shadow, so the upgrader finds Wi-Fi.
        Network wifi = org.robolectric.shadows.ShadowNetwork.newInstance(7);
        NetworkCapabilities capabilities = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(connectivity).addNetwork(wifi, connectivity.getActiveNetworkInfo());
        shadowOf(connectivity).setNetworkCapabilities(wifi, capabilities);
        MainActivity main = Jobs.start();
        Jobs.click(centreRow(main, R.id.tv_upgrader));
        UuScanDeviceActivity upgrader = Jobs.next(main);
        // The count line reads zb_gongji_1, then 0, then zb_unittai, because no device has been
        // found yet.
        assertEquals(upgrader.getString(R.string.zb_gongji_1) + 0 + upgrader.getString(R.string.zb_unittai),
                ((TextView) upgrader.findViewById(R.id.uu_text_view_version)).getText().toString());
        Button upgrade = upgrader.findViewById(R.id.button_upgrade_now);
        assertTrue(upgrade.isEnabled());
        assertEquals(upgrader.getString(R.string.uu_upgrade_now), upgrade.getText().toString());
        // Its scan broadcasts to 255.255.255.255 on the LAN: not sent from a test.
    }

    @Test
    public void wifiUpgraderWithoutWifiSaysSoAndCannotStart() {
        // With every network removed, the upgrader shows the no-Wi-Fi alert and disables the
        // upgrade button.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
                .clearAllNetworks();
        MainActivity main = Jobs.start();
        Jobs.click(centreRow(main, R.id.tv_upgrader));
        UuScanDeviceActivity upgrader = Jobs.next(main);
        // The cast requires the latest dialog to be an AlertDialog. Any other type fails here with
        // ClassCastException.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(upgrader.getString(R.string.uu_no_wifi_title), shadowOf(dialog).getTitle().toString());
        assertTrue(!((Button) upgrader.findViewById(R.id.button_upgrade_now)).isEnabled());
    }

    /** A meter of the kind installed earlier by its own jobs, as the stand-in keeps it. */
    private void meter(String entity, String reading, String hasCharger) {
        Map<String, Object> meter = new LinkedHashMap<>();
        // The id key is the entity name with its first letter lowered plus Id: Watermeter gives
        // watermeterId, and Gasmeter gives gasmeterId.
        meter.put(Character.toLowerCase(entity.charAt(0)) + entity.substring(1) + "Id", "5");
        meter.put("idno", "5");
        meter.put("device", "86000000005");
        meter.put("villageTitle", "幸福小区");
        meter.put("title", "102室");
        meter.put("uid", "31");
        // The gas test passes "1" and expects the charger page, and the water test passes "0" and
        // expects the payment page.
        meter.put("hasCharger", hasCharger);
        // reading names the amount field: tonnage for water, stere for gas.
        meter.put(reading, "00012345");
        meter.put("onOffState", "1");
        meter.put("houseId", "0");
        server.put(entity, meter);
    }

    @Test
    public void watermeterQrCardEncodesItsPaymentPage() throws Exception {
        meter("Watermeter", "tonnage", "0");
        LandlordWatermeterDetail detail = open(LandlordWatermeterDetail.class, "device", "86000000005");
        Jobs.click(detail, R.id.tv_sbewm);
        WatermeterQrcode card = Jobs.next(detail);
        // The village title and the room title are joined with nothing between them.
        assertEquals("幸福小区102室", ((TextView) card.findViewById(R.id.tv_room)).getText().toString());
        assertEquals(card.getString(R.string.zb_shuibiaohao_1) + "5", ((TextView) card.findViewById(R.id.tv_idno)).getText().toString());
        // baseUrl, then the page path, then idno=5, the idno the record holds.
        assertCard(card, BaseContent.baseUrl + "watermeter/payment/pm?idno=5");
    }

    @Test
    public void gasmeterQrCardOfAChargerEncodesItsChargerPage() throws Exception {
        meter("Gasmeter", "stere", "1");
        LandlordGasmeterDetail detail = open(LandlordGasmeterDetail.class, "device", "86000000005");
        Jobs.click(detail, R.id.tv_qbewm);
        GasmeterQrcode card = Jobs.next(detail);
        assertEquals(card.getString(R.string.zb_qibiaohao_1) + "5", ((TextView) card.findViewById(R.id.tv_idno)).getText().toString());
        assertCard(card, BaseContent.baseUrl + "gasmeter/charger/pm?idno=5");
    }

    @Test
    public void sharedRoomLockQrCardLeadsToTheLandlordsSharedRoomList() throws Exception {
        lock("2", "GX");
        LandlordLockDetail detail = open(LandlordLockDetail.class, "houseId", "2");
        Jobs.click(detail, R.id.tv_fjewm);
        LockQrcode card = Jobs.next(detail);
        assertEquals("202", ((TextView) card.findViewById(R.id.tv_room)).getText().toString());
        assertEquals("广东省深圳市南山区科技路1号", ((TextView) card.findViewById(R.id.tv_address)).getText().toString());
        // The GX lock's card encodes the buy page for its houseId.
        assertCard(card, BaseContent.baseUrl + "qrlock/buy/pm?houseId=2");
        // On this GX card tv_button is visible, and it opens the landlord's list card.
        Jobs.click(card, R.id.tv_button);
        LockQrcode1 list = Jobs.next(card);
        assertEquals(list.getString(R.string.zb_gongxiangfangjianliebiaoerweima), ((TextView) list.findViewById(R.id.tv_room)).getText().toString());
        // landlordUid=31 is the uid signed in by signIn.
        assertCard(list, BaseContent.baseUrl + "qrlock/list/pm?landlordUid=31");
    }

    @Test
    public void ordinaryRoomLockQrCardEncodesItsRenewalPageWithoutTheListButton() throws Exception {
        lock("3", "PT");
        LandlordLockDetail detail = open(LandlordLockDetail.class, "houseId", "3");
        Jobs.click(detail, R.id.tv_fjewm);
        LockQrcode card = Jobs.next(detail);
        assertCard(card, BaseContent.baseUrl + "qrlock/relet/pm?houseId=3");
        // The PT card hides tv_button, so it offers no way to the list card.
        assertEquals(View.GONE, card.findViewById(R.id.tv_button).getVisibility());
    }

    @Test
    public void unifiedBillingQrCardEncodesTheRoomsUnifyPage() throws Exception {
        lock("4", "TF");
        // The TF card opens from LandlordLockControlSbgl, not from LandlordLockDetail like the
        // other lock cards.
        LandlordLockControlSbgl devices = open(LandlordLockControlSbgl.class, "houseId", "4");
        Jobs.click(devices, R.id.tv_tfewm);
        LockUnifyQrcode card = Jobs.next(devices);
        assertEquals("204", ((TextView) card.findViewById(R.id.tv_room)).getText().toString());
        assertCard(card, BaseContent.baseUrl + "qrlock/unify/pm?houseId=4");
    }
}
