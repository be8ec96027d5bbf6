/*
 * Covers the batch-setting wizards and the pooled main meter for the same landlord and one
 * village, checking both refused input and the meter fields the server stores. Meters are
 * installed straight through the add and install screens, and batch screens are reached through
 * the landlord tab, the meter home and its second tile. Each wizard picks meters on a select
 * screen, applies a value on a setting screen, and is judged by the records that meter() reads
 * back. The static helpers for lists, rows, sheets and confirms come from the sibling test class.
 */
package com.belronor.ui.activity;

import static com.belronor.ui.activity.LandlordAmmeterJobsTest.confirm;
import static com.belronor.ui.activity.LandlordAmmeterJobsTest.count;
import static com.belronor.ui.activity.LandlordAmmeterJobsTest.list;
import static com.belronor.ui.activity.LandlordAmmeterJobsTest.pickVillage;
import static com.belronor.ui.activity.LandlordAmmeterJobsTest.row;
import static com.belronor.ui.activity.LandlordAmmeterJobsTest.sheet;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belronor.Jobs;
import com.belronor.R;
import com.belronor.stub.StandInServer;
import com.belronor.ui.MainActivity;
import com.belronor.ui.fragment.LandlordFragment;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The pooled metering and the batch-setting wizards of the landlord's meters. */
@RunWith(RobolectricTestRunner.class)
public class LandlordAmmeterMoreJobsTest {
    private static final String UID = "3";
    /**
     * A fresh server per test, so the three installs of one test never show in another's pick
     * lists.
     */
    private StandInServer server;

    @Before
    public void signIn() {
        // The same landlord and uid as in the sibling test class.
        server = Jobs.server();
        Jobs.signIn(server, "13800000031", UID);
        // The village is made by the property jobs; the meters are installed into it here.
        Map<String, Object> village = new LinkedHashMap<>();
        village.put("villageId", "101");
        village.put("title", "阳光小区");
        village.put("city", "浙江省,杭州市,西湖区");
        village.put("address", "文三路101号");
        village.put("uid", UID);
        server.put("Village", village);
    }

    /** Installs a meter by its number (LandlordAmmeterAdd, then LandlordAmmeterInstall). */
    private void install(String device, String title) {
        // Built directly, without the home screen; every meter goes into village 101 at price 0.8,
        // and whether the save succeeded is not checked here.
        LandlordAmmeterAdd add = Robolectric.buildActivity(LandlordAmmeterAdd.class).setup().get();
        Jobs.type(add, R.id.tv_device, device);
        Jobs.click(add, R.id.tv_button);
        LandlordAmmeterInstall install = Jobs.next(add);
        pickVillage(install, R.id.tv_village_title, "阳光小区");
        Jobs.type(install, R.id.tv_title, title);
        Jobs.type(install, R.id.tv_unit_price, "0.8");
        Jobs.click(install, R.id.tv_button);
    }

    private Map<String, Object> meter(String device) {
        // First record with that device number, or null if none; fields are stored as strings, or
        // as the empty string for pidno when unbound.
        return server.records("Ammeter").stream().filter(m -> device.equals(m.get("device"))).findFirst().orElse(null);
    }

    private static <T extends Activity> T open(Class<T> screen, String device) {
        // Screens here read the meter from the device extra; settling lets their first load answer
        // arrive before any view is read.
        T activity = Robolectric.buildActivity(screen, new Intent().putExtra("device", device)).setup().get();
        Jobs.settle();
        return activity;
    }

    /** The batch-setting menu, opened from the landlord tab's electricity tile and the meter home's second tile. */
    private static LandlordAmmeterSettingMain menu() {
        MainActivity main = Jobs.start();
        Fragment landlord = main.getSupportFragmentManager().getFragments().stream()
                .filter(LandlordFragment.class::isInstance).findFirst().orElseThrow(AssertionError::new);
        Jobs.click(landlord.getView().findViewById(R.id.tv_dianbiao));
        LandlordAmmeterMain home = Jobs.next(main);
        AdapterView<?> grid = home.findViewById(R.id.rb_gridview);
        // Position 1 of the home grid is the batch-setting menu, clicked through a view the
        // adapter builds.
        grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);
        Jobs.settle();
        return Jobs.next(home);
    }

    /** Opens the pick list behind a menu entry. */
    private static <T extends Activity> T wizard(int entry) {
        LandlordAmmeterSettingMain menu = menu();
        // The entry is a view id on the menu, such as the ladder or sms id.
        Jobs.click(menu, entry);
        return Jobs.next(menu);
    }

    /** Taps the meter of the given title in a pick list that groups the meters by village. */
    private static void pick(Activity screen, String title) {
        // Only the first village group is searched, which is enough here because every meter is
        // installed into village 101.
        View group = list(screen.findViewById(android.R.id.content)).getChildAt(0);
        // Takes the first RecyclerView inside the group, which holds that village's meters.
        RecyclerView meters = find(group, RecyclerView.class);
        // Only rows the RecyclerView has laid out as children are searched, so a meter outside
        // them is reported as not offered.
        for (int i = 0; i < meters.getChildCount(); i++) {
            View meter = meters.getChildAt(i);
            // The sub-address text carries more before the room, so the room title is matched as a
            // suffix.
            if (((TextView) meter.findViewById(R.id.tv_sub_address)).getText().toString().endsWith(title)) {
                Jobs.click(meter);
                return;
            }
        }
        throw new AssertionError(title + " not offered: " + Jobs.texts(screen));
    }

    /**
     * Depth-first search that may return the view itself; null when no view of the type lies under
     * it.
     */
    private static <V extends View> V find(View view, Class<V> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            V found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void batchLadderPriceOverPickedMeters() {
        install("300000000001", "101室");
        install("300000000002", "102室");
        install("300000000003", "103室");
        LandlordAmmeterSelectLadder select = wizard(R.id.tv_ladder);
        pick(select, "101室");
        pick(select, "103室");
        Jobs.click(select, R.id.tv_next);
        LandlordAmmeterSettingLadder ladder = Jobs.next(select);
        Jobs.type(ladder, R.id.tv_unit_price, "0.6");
        Jobs.type(ladder, R.id.tv_stage1, "100");
        Jobs.type(ladder, R.id.tv_unit_price1, "0.8");
        // Breakpoint 2 of 50 lies below breakpoint 1 of 100, so the order check fails first.
        Jobs.type(ladder, R.id.tv_stage2, "50");
        Jobs.type(ladder, R.id.tv_unit_price2, "1");
        Jobs.click(ladder, R.id.tv_button);
        assertEquals(ladder.getString(R.string.zb_fenjiedian2dushubixudayufenjiedian1dushu), Jobs.toast());
        Jobs.type(ladder, R.id.tv_stage2, "200");
        // With the breakpoints fixed, a lone decimal point as the first stage price fails the next
        // check.
        Jobs.type(ladder, R.id.tv_unit_price1, ".");
        Jobs.click(ladder, R.id.tv_button);
        assertEquals(ladder.getString(R.string.zb_qingtianxiefenjiedian1dushudanjia), Jobs.toast());
        Jobs.type(ladder, R.id.tv_unit_price1, "0.8");
        Jobs.click(ladder, R.id.tv_button);
        assertTrue(ladder.isFinishing());
        for (String device : new String[]{"300000000001", "300000000003"}) {
            assertEquals("0.6", meter(device).get("unitPrice"));
            assertEquals("100", meter(device).get("stage1"));
            assertEquals("1", meter(device).get("unitPrice2"));
        }
        // The unpicked meter keeps its first stage price of 0, so the batch touches only the two
        // picked meters.
        assertEquals("0", meter("300000000002").get("unitPrice1"));
        // The ladder-usage entry on the detail shows only for a meter that has a ladder set.
        assertEquals(View.VISIBLE, open(LandlordAmmeterDetail.class, "300000000001").findViewById(R.id.tv_useladder).getVisibility());
        assertEquals(View.GONE, open(LandlordAmmeterDetail.class, "300000000002").findViewById(R.id.tv_useladder).getVisibility());
    }

    @Test
    public void batchLowBalanceSmsOverPickedMeters() {
        install("300000000011", "201室");
        install("300000000012", "202室");
        LandlordAmmeterSelectSms select = wizard(R.id.tv_sms);
        // A new meter's threshold shows as 0 in the pick list before any batch is run.
        assertTrue(Jobs.texts(select), Jobs.texts(select).contains("余额低于￥0短信通知"));
        pick(select, "201室");
        pick(select, "202室");
        Jobs.click(select, R.id.tv_next);
        LandlordAmmeterSettingSms sms = Jobs.next(select);
        Jobs.type(sms, R.id.tv_under_balance, "0");
        Jobs.click(sms, R.id.tv_button);
        assertEquals(sms.getString(R.string.zb_yuershezhibunengdiyu1yuan), Jobs.toast());
        // Both 0 and a very long number are refused with the same toast.
        Jobs.type(sms, R.id.tv_under_balance, "99999999999");
        Jobs.click(sms, R.id.tv_button);
        assertEquals(sms.getString(R.string.zb_yuershezhibunengdiyu1yuan), Jobs.toast());
        Jobs.type(sms, R.id.tv_under_balance, "10");
        // One tap on the SMS toggle before saving leaves autoSmsState stored as 0.
        Jobs.click(sms, R.id.tv_auto_sms_state);
        Jobs.click(sms, R.id.tv_button);
        assertTrue(sms.isFinishing());
        for (String device : new String[]{"300000000011", "300000000012"}) {
            assertEquals("10", meter(device).get("underBalance"));
            assertEquals("0", meter(device).get("autoSmsState"));
        }
        // Opening the wizard again shows the new threshold in the list.
        assertTrue(Jobs.texts(wizard(R.id.tv_sms)).contains("余额低于￥10短信通知"));
    }

    @Test
    public void batchCurrentLimitOverAWholeVillage() {
        install("300000000021", "301室");
        install("300000000022", "302室");
        LandlordAmmeterSelectCurrents select = wizard(R.id.tv_currents);
        // Row 0 is a village row, so one tap picks both of its meters; the limit then lands on
        // each.
        Jobs.click(row(select.findViewById(android.R.id.content), 0));
        Jobs.click(select, R.id.tv_next);
        LandlordAmmeterSettingCurrents currents = Jobs.next(select);
        // 81 is just above the range the toast names, and 32 passes.
        Jobs.type(currents, R.id.tv_limit_currents, "81");
        Jobs.click(currents, R.id.tv_button);
        assertEquals(currents.getString(R.string.zb_dianliuxianzhizai1Adao80Azhijian), Jobs.toast());
        Jobs.type(currents, R.id.tv_limit_currents, "32");
        Jobs.click(currents, R.id.tv_button);
        assertTrue(currents.isFinishing());
        assertEquals("32", meter("300000000021").get("limitCurrents"));
        assertEquals("32", meter("300000000022").get("limitCurrents"));
    }

    @Test
    public void batchMinimumTopUpOverPickedMeters() {
        install("300000000031", "401室");
        install("300000000032", "402室");
        LandlordAmmeterSelectCharge select = wizard(R.id.tv_charge);
        Jobs.click(select, R.id.tv_next);
        // Next with nothing picked is refused before any value screen opens.
        assertEquals(select.getString(R.string.zb_qingxuanzeyaoshezhidedianbiao), Jobs.toast());
        pick(select, "401室");
        pick(select, "402室");
        Jobs.click(select, R.id.tv_next);
        LandlordAmmeterSettingCharge charge = Jobs.next(select);
        Jobs.type(charge, R.id.tv_start_pay_money, "0.5");
        Jobs.click(charge, R.id.tv_button);
        // 0.5 is below the minimum the toast names, and a lone decimal point fails the same check.
        assertEquals(charge.getString(R.string.zb_yonghuqichongjinerbushaoyu1yuan), Jobs.toast());
        Jobs.type(charge, R.id.tv_start_pay_money, ".");
        Jobs.click(charge, R.id.tv_button);
        assertEquals(charge.getString(R.string.zb_yonghuqichongjinerbushaoyu1yuan), Jobs.toast());
        Jobs.type(charge, R.id.tv_start_pay_money, "20");
        Jobs.click(charge, R.id.tv_button);
        assertTrue(charge.isFinishing());
        assertEquals("20", meter("300000000031").get("startPayMoney"));
        assertEquals("20", meter("300000000032").get("startPayMoney"));
    }

    @Test
    public void batchPowerOnThenOffOverAWholeVillage() {
        install("300000000041", "501室");
        install("300000000042", "502室");
        LandlordAmmeterSelectSwitch select = wizard(R.id.tv_switch);
        Jobs.click(row(select.findViewById(android.R.id.content), 0));
        Jobs.click(select, R.id.tv_next);
        LandlordAmmeterSettingSwitch power = Jobs.next(select);
        Jobs.click(power, R.id.tv_batch_on);
        confirm();
        // The batch waits a second after each answer off the main thread; the screen closes after the last.
        for (int i = 0; i < 30 && !power.isFinishing(); i++) {
            Jobs.settle();
        }
        assertTrue(power.isFinishing());
        assertEquals("1", meter("300000000041").get("onOffState"));
        assertEquals("1", meter("300000000042").get("onOffState"));
        select = wizard(R.id.tv_switch);
        // The pick list now shows the on label for the meters switched on.
        assertTrue(Jobs.texts(select), Jobs.texts(select).contains(select.getString(R.string.zb_kai)));
        // Only one meter is picked this time, so the other meter must stay on.
        pick(select, "502室");
        Jobs.click(select, R.id.tv_next);
        power = Jobs.next(select);
        Jobs.click(power, R.id.tv_batch_off);
        confirm();
        for (int i = 0; i < 30 && !power.isFinishing(); i++) {
            Jobs.settle();
        }
        assertEquals("1", meter("300000000041").get("onOffState"));
        assertEquals("0", meter("300000000042").get("onOffState"));
    }

    @Test
    public void batchManualTopUpOverMetersWithATenant() {
        install("300000000051", "601室");
        install("300000000052", "602室");
        install("300000000053", "603室");
        for (String device : new String[]{"300000000051", "300000000053"}) {
            LandlordAmmeterControlYhxg yhxg = open(LandlordAmmeterControlYhxg.class, device);
            // The suffix is the last digit, so meter 300000000051 gets the tenant name ending in 1
            // and an eleven-digit mobile ending in 51.
            Jobs.type(yhxg, R.id.tv_realname, "租客" + device.substring(11));
            Jobs.type(yhxg, R.id.tv_mobile, "1390000005" + device.substring(11));
            Jobs.click(yhxg, R.id.tv_button_edit);
        }
        LandlordAmmeterSelectManual select = wizard(R.id.tv_manual);
        // All three meters are listed, including the one with no tenant.
        assertEquals(3, count(select));
        for (int i = 0; i < 3; i++) {
            Jobs.click(row(select.findViewById(android.R.id.content), i));
        }
        // Tapping the row with no tenant gives this toast and does not pick it; the other two stay
        // picked.
        assertEquals(select.getString(R.string.zb_cibiaowurenruzhu), Jobs.toast());
        Jobs.click(select, R.id.tv_next);
        LandlordAmmeterSettingManual manual = Jobs.next(select);
        Jobs.click(manual, R.id.tv_button);
        assertEquals(manual.getString(R.string.zb_qingtianxieshoukuanjiner), Jobs.toast());
        Jobs.type(manual, R.id.tv_money, ".");
        Jobs.click(manual, R.id.tv_button);
        assertEquals(manual.getString(R.string.zb_qingtianxieshoukuanjiner), Jobs.toast());
        Jobs.type(manual, R.id.tv_money, "30");
        Jobs.click(manual, R.id.tv_button);
        // The confirm starts the batch; the summary dialog with its own confirm view appears only
        // after the last answer.
        confirm();
        // The batch waits two seconds after each answer off the main thread; its summary comes last.
        for (int i = 0; i < 30 && org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm) == null; i++) {
            Jobs.settle();
        }
        confirm();
        assertTrue(manual.isFinishing());
        assertEquals("30", meter("300000000051").get("excessPrice"));
        assertEquals("30", meter("300000000053").get("excessPrice"));
        // The meter with no tenant gets no top-up field at all and no finance record, leaving two
        // records in all.
        assertEquals(null, meter("300000000052").get("excessPrice"));
        assertEquals(2, server.records("AmmeterFinance").size());
    }

    /** Types a share into the row of the given position on LandlordAmmeterSettingPooled. */
    private static void share(LandlordAmmeterSettingPooled screen, int position, String pooled) {
        ((TextView) row(screen.findViewById(android.R.id.content), position).findViewById(R.id.tv_pooled)).setText(pooled);
    }

    @Test
    public void pooledMainMeterSplitsAutomaticallyThenByHandAndIsCleared() {
        install("300000000061", "公摊表");
        install("300000000062", "701室");
        install("300000000063", "702室");
        install("300000000064", "703室");
        // The main meter's idno is kept so the bound meters' pidno can be compared with it.
        String main = (String) meter("300000000061").get("idno");
        LandlordAmmeterDetail detail = open(LandlordAmmeterDetail.class, "300000000061");
        Jobs.click(detail, R.id.tv_swgt);
        confirm();
        // Once pooled mode is on, the detail shows the pooled-setting label and tv_yhxg opens a
        // sheet rather than the tenant form.
        assertTrue(Jobs.texts(detail), Jobs.texts(detail).contains(detail.getString(R.string.zb_gongtanshezhi)));
        Jobs.click(detail, R.id.tv_yhxg);
        // Sheet entry 1 binds meters to the main meter; entry 0, used later, sets the shares of
        // those already bound.
        sheet(1);
        LandlordAmmeterSelectPooled select = Jobs.next(detail);
        Jobs.click(select, R.id.tv_next);
        assertEquals(select.getString(R.string.zb_qingxuanzeyaogongtandedianbiao), Jobs.toast());
        pick(select, "701室");
        pick(select, "702室");
        Jobs.click(select, R.id.tv_next);
        // Next with meters picked saves the binding and closes, with no value screen in between.
        assertTrue(select.isFinishing());
        assertEquals(main, meter("300000000062").get("pidno"));
        assertEquals(main, meter("300000000063").get("pidno"));
        // An unbound meter has pidno as the empty string, not null.
        assertEquals("", meter("300000000064").get("pidno"));
        Jobs.click(detail, R.id.tv_yhxg);
        sheet(0);
        select = Jobs.next(detail);
        Jobs.click(select, R.id.tv_next);
        LandlordAmmeterSettingPooled setting = Jobs.next(select);
        // Only the two bound meters get share rows.
        assertEquals(2, count(setting));
        share(setting, 0, "99999999999");
        // The second value typed into row 0 replaces the first, so row 0 carries 60.
        share(setting, 0, "60");
        share(setting, 1, "50");
        Jobs.click(setting, R.id.tv_button);
        // 60 and 50 make 110, so the check that shares add up to 100 fails; 60 and 40 pass.
        assertEquals(setting.getString(R.string.zb_suoxuandianbiaofentanbilizonghebixuwei100), Jobs.toast());
        share(setting, 1, "40");
        Jobs.click(setting, R.id.tv_button);
        assertTrue(setting.isFinishing());
        assertEquals("40", meter("300000000062").get("pooled"));
        // Row 0 belongs to the meter installed last, so it gets 60 and the earlier one 40.
        assertEquals("60", meter("300000000063").get("pooled"));
        Jobs.click(detail, R.id.tv_zddd);
        confirm();
        // On a pooled main meter tv_zddd clears the binding after a confirm, putting pidno back to
        // the empty string for both meters.
        assertEquals("", meter("300000000062").get("pidno"));
        assertEquals("", meter("300000000063").get("pidno"));
    }

    @Test
    public void pooledSharesTypedIntoRowsAsTheListScrollsStayWithTheirOwnMeters() {
        install("300000000071", "公摊表");
        String[] rooms = {"801室", "802室", "803室"};
        for (int i = 0; i < 3; i++) {
            // The three meters are numbered 300000000072 to 300000000074, matching the rooms in
            // order.
            install("30000000007" + (i + 2), rooms[i]);
        }
        LandlordAmmeterDetail detail = open(LandlordAmmeterDetail.class, "300000000071");
        Jobs.click(detail, R.id.tv_swgt);
        confirm();
        Jobs.click(detail, R.id.tv_yhxg);
        sheet(1);
        LandlordAmmeterSelectPooled select = Jobs.next(detail);
        for (String room : rooms) {
            pick(select, room);
        }
        Jobs.click(select, R.id.tv_next);
        Jobs.click(detail, R.id.tv_yhxg);
        sheet(0);
        select = Jobs.next(detail);
        Jobs.click(select, R.id.tv_next);
        LandlordAmmeterSettingPooled setting = Jobs.next(select);
        AdapterView<?> grid = list(setting.findViewById(android.R.id.content));
        // The screen shows one row at a time, so each row scrolled to reuses the view of the one before.
        String[] shares = {"50", "30", "20"};
        for (int i = 0; i < 3; i++) {
            // Selecting a position scrolls it into view; settling lets the list lay out the row
            // before it is read.
            grid.setSelection(i);
            Jobs.settle();
            // The child index is the position minus the first visible one, so it reads the row
            // actually shown.
            View shown = grid.getChildAt(i - grid.getFirstVisiblePosition());
            // The room is taken from the row's own title, so a share follows its meter even when
            // the rows come in another order than the rooms array.
            String room = ((TextView) shown.findViewById(R.id.tv_title)).getText().toString().replace("阳光小区", "");
            ((TextView) shown.findViewById(R.id.tv_pooled)).setText(shares[Arrays.asList(rooms).indexOf(room)]);
        }
        // 50, 30 and 20 make the 100 percent the total shows.
        assertEquals("100%", ((TextView) setting.findViewById(R.id.tv_pooled_total)).getText().toString());
        Jobs.click(setting, R.id.tv_button);
        assertTrue(setting.isFinishing());
        for (int i = 0; i < 3; i++) {
            // Each meter keeps the share typed for its room, so reused row views did not carry a
            // value over to the next meter.
            assertEquals(shares[i], meter("30000000007" + (i + 2)).get("pooled"));
        }
    }
}
