/*
 * Robolectric tests of the tenant's screens: the payment tab's meter lists, top-ups, meter timers,
 * and the lock detail with key sharing. seed signs in both the landlord and the tenant and puts a
 * village, a lock checked in to the tenant's mobile and five meters, one of them under another
 * mobile. Screens open either from MainActivity's tabs through tab() or directly by intent with a
 * device extra. Several tests tap inside synchronized (server), so the taps are made while the
 * server's monitor is held and it answers only after the block ends and Jobs.settle runs.
 */
package com.belronor.ui.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.fragment.app.Fragment;

import com.belronor.Jobs;
import com.belronor.R;
import com.belronor.stub.StandInServer;
import com.belronor.ui.MainActivity;
import com.belronor.ui.activity.UserAmmeterPay;
import com.belronor.ui.activity.UserAmmeterTimerAdd;
import com.belronor.ui.activity.UserAmmeterTimerList;
import com.belronor.ui.activity.UserGasmeterPay;
import com.belronor.ui.activity.UserGasmeterTimerList;
import com.belronor.ui.activity.UserLockControlFxys;
import com.belronor.ui.activity.UserLockDetail;
import com.belronor.ui.activity.UserLockShareList;
import com.belronor.ui.activity.UserWatermeterPay;
import com.belronor.ui.activity.UserWatermeterTimerList;
import com.belronor.ui.bean.TimerBean;
import com.belronor.ui.fragment.MylockFragment;
import com.belronor.ui.fragment.PaymentFragment;
import com.google.android.material.tabs.TabLayout;

import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TenantJobsTest {
    static final String LANDLORD = "13800000019";
    /**
     * TENANT is both a sign-in mobile and the mobile on the lock and on most meters, which is how
     * those records show up as the tenant's.
     */
    static final String TENANT = "13900000011";
    private StandInServer server;
    /**
     * Set by tab() and used as the parent for Jobs.next when a row opens a screen.
     */
    private MainActivity main;

    /** A landlord's house and meters, checked in to the tenant's mobile (made on the landlord's screens). */
    @Before
    public void seed() {
        server = Jobs.server();
        Jobs.signIn(server, LANDLORD, "19");
        // The tenant signs in after the landlord, and the screens the tests open then list the
        // tenant's lock and meters.
        Jobs.signIn(server, TENANT, "11");
        server.put("Village", Map.of("villageId", "931", "uid", "19", "title", "幸福小区",
                "city", "广东省,深圳市,南山区", "address", "科技路1号"));
        server.put("Lock", Map.of("houseId", "932", "villageId", "931", "uid", "19", "roomTitle", "201", "type", "PT",
                "realname", "张三", "mobile", TENANT, "renterId", "933", "startTime", "2024-01-01 10:00", "endTime", "2030-01-01 10:00"));
        meter("Ammeter", "A0001", TENANT, "battery");
        meter("Ammeter", "A0002", TENANT, "battery");
        // This ammeter has another mobile, so the tenant's ammeter list counts 2, not 3.
        meter("Ammeter", "A0003", "13900000099", "battery");
        meter("Watermeter", "W0001", TENANT, "tonnage");
        meter("Gasmeter", "G0001", TENANT, "stere");
    }

    /**
     * Builds one meter record for an entity name, e.g. "Ammeter" gives the id key "ammeterId"
     * valued with the device, and the reading key (battery, tonnage or stere) set to the same
     * value for every kind. A LinkedHashMap is used because the record has 12 entries and Map.of
     * takes at most 10 pairs.
     */
    private void meter(String entity, String device, String mobile, String reading) {
        Map<String, Object> meter = new LinkedHashMap<>();
        meter.put(Character.toLowerCase(entity.charAt(0)) + entity.substring(1) + "Id", device);
        meter.put("device", device);
        meter.put("idno", device);
        meter.put("uid", "19");
        meter.put("villageId", "931");
        meter.put("title", "表" + device);
        meter.put(reading, "00012345");
        // What the device last reported.
        meter.put("currents", "12500");
        meter.put("voltage", "2205");
        meter.put("power", "5000");
        meter.put("realname", "张三");
        meter.put("mobile", mobile);
        server.put(entity, meter);
    }

    private <T extends Fragment> T tab(int index, Class<T> type) {
        // Each call starts a fresh MainActivity and replaces main, so a test must call tab()
        // before Jobs.next(main).
        main = Jobs.start();
        ((TabLayout) main.findViewById(R.id.tv_tabs)).getTabAt(index).select();
        Jobs.settle();
        // Returns the first fragment of the asked type, or fails with AssertionError when there is
        // none.
        return main.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).map(type::cast)
                .findFirst().orElseThrow(AssertionError::new);
    }

    /**
     * Depth-first search for the first GridView at or under the given view, in child order; null
     * when there is none.
     */
    private static android.widget.GridView grid(View pull) {
        if (pull instanceof android.widget.GridView) {
            return (android.widget.GridView) pull;
        }
        for (int i = 0; pull instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) pull).getChildCount(); i++) {
            android.widget.GridView grid = grid(((android.view.ViewGroup) pull).getChildAt(i));
            if (grid != null) {
                return grid;
            }
        }
        return null;
    }

    /**
     * Builds the row view from the adapter with a null convertView; a view without a GridView
     * inside fails with a NullPointerException.
     */
    private static View row(View pull, int position) {
        android.widget.GridView grid = grid(pull);
        return grid.getAdapter().getView(position, null, grid);
    }

    @Test
    public void paymentTabListsMyMetersAndTopUpAnswersUnpaid() {
        PaymentFragment payment = tab(1, PaymentFragment.class);
        View view = payment.getView();
        // Two ammeters belong to the tenant; the water list in pulltwo and the gas list in
        // pullthree hold one each.
        assertEquals(2, grid(view.findViewById(R.id.pullone)).getAdapter().getCount());
        ((TabLayout) view.findViewById(R.id.tabs)).getTabAt(1).select();
        Jobs.settle();
        assertEquals(1, grid(view.findViewById(R.id.pulltwo)).getAdapter().getCount());
        ((TabLayout) view.findViewById(R.id.tabs)).getTabAt(2).select();
        Jobs.settle();
        assertEquals(1, grid(view.findViewById(R.id.pullthree)).getAdapter().getCount());
        ((TabLayout) view.findViewById(R.id.tabs)).getTabAt(0).select();
        Jobs.settle();

        Jobs.click(row(view.findViewById(R.id.pullone), 0));
        UserAmmeterPay pay = Jobs.next(main);
        // Row 0 is A0002, the later of the tenant's two ammeters.
        assertTrue(Jobs.texts(pay), Jobs.texts(pay).contains("A0002"));
        Jobs.type(pay, R.id.tv_money, "");
        Jobs.click(pay, R.id.tv_button);
        assertEquals(pay.getString(R.string.zb_qingshuruchongzhijiner), Jobs.toast());
        Jobs.type(pay, R.id.tv_money, "50");
        // Each of the two payment buttons, followed by submit, is expected to give a toast
        // containing the unpaid text.
        Jobs.click(pay, R.id.tv_alipay);
        Jobs.click(pay, R.id.tv_button);
        assertTrue(Jobs.toast(), Jobs.toast().contains("未支付"));
        Jobs.click(pay, R.id.tv_wechat);
        Jobs.click(pay, R.id.tv_button);
        assertTrue(Jobs.toast(), Jobs.toast().contains("未支付"));

        Jobs.click(pay, R.id.tv_timer);
        UserAmmeterTimerList timers = Jobs.next(pay);
        Jobs.click(timers, R.id.tv_add_timer);
        UserAmmeterTimerAdd add = Jobs.next(timers);
        Jobs.click(add, R.id.tv_button);
        assertTrue(Jobs.toast(), add.isFinishing());
        Jobs.back(timers, add);
        // The timer saved with the add screen's defaults belongs to the meter the pay screen was
        // opened for.
        assertEquals("A0002", server.records("AmmeterTimer").get(0).get("device"));
        assertEquals(1, grid(timers.findViewById(R.id.pullone)).getAdapter().getCount());
    }

    @Test
    public void myLockOpensItsDetailAndSharesTheKey() {
        MylockFragment locks = tab(2, MylockFragment.class);
        View view = locks.getView();
        assertEquals(1, grid(view.findViewById(R.id.pullone)).getAdapter().getCount());
        Jobs.click(row(view.findViewById(R.id.pullone), 0));
        UserLockDetail detail = Jobs.next(main);
        // The detail shows the village title and room title run together.
        assertTrue(Jobs.texts(detail), Jobs.texts(detail).contains("幸福小区201"));
        Jobs.click(detail, R.id.tv_fxys);
        UserLockControlFxys share = Jobs.next(detail);
        Jobs.click(share, R.id.tv_button);
        assertEquals(share.getString(R.string.zb_qingtianxieshoujihaoma), Jobs.toast());
        Jobs.type(share, R.id.tv_mobile, "13900000012");
        Jobs.click(share, R.id.tv_button);
        assertTrue(Jobs.toast(), share.isFinishing());
        assertEquals("13900000012", server.records("LockShare").get(0).get("mobile"));
        // Sharing adds a LockShare record and leaves the lock's own mobile unchanged.
        assertEquals(TENANT, server.records("Lock").get(0).get("mobile"));
    }

    @Test
    public void twoSharesCancelledBeforeTheServerAnswersBothLeaveTheList() {
        View view = tab(2, MylockFragment.class).getView();
        Jobs.click(row(view.findViewById(R.id.pullone), 0));
        UserLockDetail detail = Jobs.next(main);
        for (String mobile : List.of("13900000012", "13900000013")) {
            Jobs.click(detail, R.id.tv_fxys);
            UserLockControlFxys share = Jobs.next(detail);
            Jobs.type(share, R.id.tv_mobile, mobile);
            Jobs.click(share, R.id.tv_button);
            // Each share screen is left before the next is opened from the same detail.
            Jobs.back(detail, share);
        }
        Jobs.click(detail, R.id.tv_fxjl);
        UserLockShareList shares = Jobs.next(detail);
        android.widget.GridView grid = grid(shares.findViewById(R.id.pullone));
        assertEquals(2, grid.getAdapter().getCount());
        // Both cancel taps are made while the server's monitor is held; getChildAt reaches the
        // laid-out rows rather than rows built fresh by the adapter.
        synchronized (server) {
            grid.getChildAt(0).findViewById(R.id.tv_cancel).performClick();
            grid.getChildAt(1).findViewById(R.id.tv_cancel).performClick();
        }
        // Once the block ends, settling lets both replies arrive; both shares must be gone from
        // the server and from the list.
        Jobs.settle();
        assertEquals(0, server.records("LockShare").size());
        assertEquals(0, grid.getAdapter().getCount());
    }

    @Test
    public void topUpTappedBeforeTheMeterHasLoadedWaitsForIt() {
        List<Class<? extends Activity>> screens = List.of(UserAmmeterPay.class, UserWatermeterPay.class, UserGasmeterPay.class);
        List<String> devices = List.of("A0002", "W0001", "G0001");
        for (int i = 0; i < screens.size(); i++) {
            Intent open = new Intent(RuntimeEnvironment.getApplication(), screens.get(i)).putExtra("device", devices.get(i));
            // The toast count before the tap is the baseline for checking that the early tap shows
            // no toast.
            int toasts = ShadowToast.shownToastCount();
            Activity pay;
            // The stand-in answers one request at a time: while it is held, the meter's detail is on its way.
            synchronized (server) {
                pay = Robolectric.buildActivity(screens.get(i), open).setup().get();
                Jobs.type(pay, R.id.tv_money, "60");
                pay.findViewById(R.id.tv_button).performClick();
            }
            Jobs.settle();
            // No toast appeared for the early tap, and after settling the screen shows the device.
            assertEquals(Jobs.toast(), toasts, ShadowToast.shownToastCount());
            assertTrue(Jobs.texts(pay), Jobs.texts(pay).contains(devices.get(i)));
            // A tap after loading gives this exact unpaid message for each of the three screens.
            Jobs.click(pay, R.id.tv_button);
            assertEquals("未支付：本服务不收款", Jobs.toast());
        }
    }

    @Test
    public void aHeldTimerIsOfferedForDeletionAndTheConfirmedOneGoes() {
        server.put("WatermeterTimer", Map.of("dsId", "71", "device", "W0001", "weekTime", "07:00", "weekDays", "1", "onOffState", "1"));
        server.put("WatermeterTimer", Map.of("dsId", "72", "device", "W0001", "weekTime", "22:00", "weekDays", "1", "onOffState", "0"));
        Intent open = new Intent(RuntimeEnvironment.getApplication(), UserWatermeterTimerList.class).putExtra("device", "W0001");
        // Opened directly by intent with the device extra rather than through the tabs.
        UserWatermeterTimerList timers = Robolectric.buildActivity(UserWatermeterTimerList.class, open).setup().get();
        Jobs.settle();
        android.widget.GridView grid = grid(timers.findViewById(R.id.pullone));
        assertEquals(2, grid.getChildCount());
        // The second row's timer id, which must be the one left after the delete below.
        String kept = ((TimerBean) grid.getAdapter().getItem(1)).getDsId();

        // A finger held on the first row and lifted: the delete question, and no editor over it.
        long down = SystemClock.uptimeMillis();
        grid.getChildAt(0).dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 500));
        grid.getChildAt(0).dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5, 5, 0));
        Jobs.settle();
        // No screen was started, so the lift did not also count as a tap that opens the editor.
        assertNull(shadowOf(timers).peekNextStartedActivity());

        // Confirmed, and the other row held before the server answers: the confirmed one goes.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        // The second row's long press comes after the confirm tap and before the delete's reply;
        // its question is never confirmed.
        grid.getChildAt(1).performLongClick();
        Jobs.settle();
        // Only the confirmed timer is deleted, from both the server and the list.
        assertEquals(kept, server.records("WatermeterTimer").get(0).get("dsId"));
        assertEquals(1, grid.getAdapter().getCount());
        assertEquals(kept, ((TimerBean) grid.getAdapter().getItem(0)).getDsId());
    }

    @Test
    public void twoTimersSwitchedBeforeTheServerAnswersBothChange() {
        // Both gas timers start switched on.
        server.put("GasmeterTimer", Map.of("dsId", "81", "device", "G0001", "weekTime", "07:00", "weekDays", "1", "onOffState", "1"));
        server.put("GasmeterTimer", Map.of("dsId", "82", "device", "G0001", "weekTime", "22:00", "weekDays", "1", "onOffState", "1"));
        View view = tab(1, PaymentFragment.class).getView();
        ((TabLayout) view.findViewById(R.id.tabs)).getTabAt(2).select();
        Jobs.settle();
        Jobs.click(row(view.findViewById(R.id.pullthree), 0));
        UserGasmeterPay pay = Jobs.next(main);
        Jobs.click(pay, R.id.tv_timer);
        UserGasmeterTimerList timers = Jobs.next(pay);
        android.widget.GridView grid = grid(timers.findViewById(R.id.pullone));
        // Both switch taps are made while the server's monitor is held; after settling both rows
        // must show 0.
        synchronized (server) {
            grid.getChildAt(0).findViewById(R.id.tv_switch_img).performClick();
            grid.getChildAt(1).findViewById(R.id.tv_switch_img).performClick();
        }
        Jobs.settle();
        assertEquals(0, ((TimerBean) grid.getAdapter().getItem(0)).getOnOffState());
        assertEquals(0, ((TimerBean) grid.getAdapter().getItem(1)).getOnOffState());
    }
}
