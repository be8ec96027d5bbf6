/*
 * Robolectric tests that drive the tenant's screens of the app against an in-process server whose
 * records are seeded before each test: a village, a house with a lock, and a water and a gas
 * meter, all tied to the tenant's mobile. Each test starts MainActivity through tab, picks a main
 * tab (1 for payments, 2 for locks) and opens the first row there. It then types, clicks and reads
 * toasts and texts through the Jobs helpers, and asserts on both the screens and the records the
 * server holds afterwards. Lists are read through rows the adapter builds afresh, and dialogs
 * through the dialog Robolectric saw last. The server and main fields are the shared state: seed
 * replaces the first and tab the second.
 */
package com.belronor.ui.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.belronor.Jobs;
import com.belronor.R;
import com.belronor.stub.StandInServer;
import com.belronor.ui.MainActivity;
import com.belronor.ui.fragment.MylockFragment;
import com.belronor.ui.fragment.PaymentFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class TenantMoreJobsTest {
    /**
     * The second argument of signIn matches the uid the seeded records carry: the landlord's
     * houses and meters use "19", and the shares in sharesPastTheFirstTwentyComeWithAPullUp use
     * the tenant's "11".
     */
    static final String LANDLORD = "13800000019";
    static final String TENANT = "13900000011";
    /**
     * Replaced before each test by seed, so records put in one test never reach another.
     */
    private StandInServer server;
    /**
     * Set by tab; pay and myLock open their next screen from it, so they rely on tab running
     * first.
     */
    private MainActivity main;

    /** A landlord's house and meters, checked in to the tenant's mobile (made on the landlord's screens). */
    @Before
    public void seed() {
        server = Jobs.server();
        Jobs.signIn(server, LANDLORD, "19");
        Jobs.signIn(server, TENANT, "11");
        // The ids tie the records together: the lock and every meter point at village 931 and
        // house 932, and the lock's renterId 933 is the one the shares test reuses.
        server.put("Village", Map.of("villageId", "931", "uid", "19", "title", "幸福小区",
                "city", "广东省,深圳市,南山区", "address", "科技路1号"));
        // Exactly ten key-value pairs, the most Map.of accepts; records with more pairs are built
        // with record instead.
        server.put("Lock", Map.of("houseId", "932", "villageId", "931", "uid", "19", "roomTitle", "201", "type", "PT",
                "realname", "张三", "mobile", TENANT, "renterId", "933", "startTime", "2024-01-01 10:00", "endTime", "2030-01-01 10:00"));
        meter("Watermeter", "W0001", "tonnage");
        // The startPayMoney of 50 is the minimum top-up behind the message the gas test expects
        // for an amount of 20.
        meter("Gasmeter", "G0001", "stere", "startPayMoney", "50");
    }

    /**
     * Builds one meter record of the given entity and puts it on the server; more holds extra
     * key-value pairs, as for the gas meter's startPayMoney.
     */
    private void meter(String entity, String device, String reading, String... more) {
        // record gives a mutable LinkedHashMap, which the puts below need; a Map.of result would
        // throw on put.
        Map<String, Object> meter = record(more);
        // The id key comes from the entity name with a lower-case first letter, so "Watermeter"
        // gives "watermeterId" and "Gasmeter" gives "gasmeterId".
        meter.put(Character.toLowerCase(entity.charAt(0)) + entity.substring(1) + "Id", device);
        meter.put("device", device);
        meter.put("idno", device);
        meter.put("uid", "19");
        meter.put("villageId", "931");
        meter.put("houseId", "932");
        meter.put("title", "表" + device);
        // reading names the meter's own reading key ("tonnage", "stere" or "battery"), so each
        // meter kind finds its reading where its screen reads it.
        meter.put(reading, "00012345");
        // What the device last reported.
        meter.put("currents", "12500");
        meter.put("voltage", "2205");
        meter.put("power", "5000");
        meter.put("realname", "张三");
        meter.put("mobile", TENANT);
        server.put(entity, meter);
    }

    /**
     * Turns alternating keys and values into a map in the given order; an odd count throws
     * ArrayIndexOutOfBoundsException on the last key, and a repeated key keeps its last value.
     */
    private static Map<String, Object> record(String... fields) {
        Map<String, Object> record = new LinkedHashMap<>();
        for (int i = 0; i < fields.length; i += 2) {
            record.put(fields[i], fields[i + 1]);
        }
        return record;
    }

    /**
     * Each call starts a fresh MainActivity and replaces main, selects main tab index, lets
     * pending work run, then returns the first fragment of the given type or fails the test with
     * an AssertionError.
     */
    private <T extends Fragment> T tab(int index, Class<T> type) {
        main = Jobs.start();
        ((TabLayout) main.findViewById(R.id.tv_tabs)).getTabAt(index).select();
        Jobs.settle();
        return main.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).map(type::cast)
                .findFirst().orElseThrow(AssertionError::new);
    }

    /** The first list (grid or list) shown under a view. */
    private static AdapterView<?> list(View view) {
        // Depth-first: a hidden AdapterView is not returned, but the loop below still searches its
        // children; null means no visible list, and the callers below dereference it at once.
        if (view instanceof AdapterView && view.getVisibility() == View.VISIBLE) {
            return (AdapterView<?>) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            AdapterView<?> found = list(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * The row is made anew by the adapter with no convert view, so it is not the view on screen;
     * only listeners the adapter sets on the row itself react to clicks on it.
     */
    private static View row(View root, int position) {
        AdapterView<?> list = list(root);
        return list.getAdapter().getView(position, null, (ViewGroup) list);
    }

    private static View row(Activity screen, int position) {
        return row(screen.findViewById(android.R.id.content), position);
    }

    /**
     * Counts the items of the first visible list under the activity's content view.
     */
    private static int count(Activity screen) {
        return list(screen.findViewById(android.R.id.content)).getAdapter().getCount();
    }

    /**
     * Collects the text of every visible TextView in the row, depth-first, each followed by a
     * space, so the contains checks below can span several views.
     */
    private static String rowTexts(View row) {
        StringBuilder out = new StringBuilder();
        texts(row, out);
        return out.toString();
    }

    private static void texts(View view, StringBuilder out) {
        if (view instanceof android.widget.TextView && view.getVisibility() == View.VISIBLE) {
            out.append(((android.widget.TextView) view).getText()).append(' ');
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** Picks an entry of the sheet dialog shown last. */
    private static void sheet(int position) {
        ListView items = ShadowDialog.getLatestDialog().findViewById(R.id.tv_sheet_list);
        // The position is passed as the item id as well.
        items.performItemClick(items.getAdapter().getView(position, null, items), position, position);
        Jobs.settle();
    }

    /** A long press on a row made apart from its list (the app's rows answer it with a dialog). */
    private static void longClick(View row) {
        // Calls the row's long-click listener directly; a row without one would throw a
        // NullPointerException.
        org.robolectric.Shadows.shadowOf(row).getOnLongClickListener().onLongClick(row);
        Jobs.settle();
    }

    private static void confirm() {
        // Assumes the confirm dialog is the last dialog shown, as it is right after longClick.
        Dialog dialog = ShadowDialog.getLatestDialog();
        Jobs.click(dialog.findViewById(R.id.tv_confirm));
    }

    /** Opens the tenant's meter of the payment tab's given tab (1 water, 2 gas). */
    private <T extends Activity> T pay(int kind) {
        // Main tab 1 is the payments tab; inner tab 1 lists water meters in pulltwo and inner tab
        // 2 gas meters in pullthree.
        PaymentFragment payment = tab(1, PaymentFragment.class);
        View view = payment.getView();
        ((TabLayout) view.findViewById(R.id.tabs)).getTabAt(kind).select();
        Jobs.settle();
        Jobs.click(row(view.findViewById(kind == 1 ? R.id.pulltwo : R.id.pullthree), 0));
        // The meter's screen opened from main by the row click.
        return Jobs.next(main);
    }

    @Test
    public void waterMeterTopUpAnswersUnpaidAndItsTimersAreAddedToggledAndDeleted() {
        Activity pay = pay(1);
        assertTrue(Jobs.texts(pay), Jobs.texts(pay).contains("W0001"));
        // An empty amount is refused with the please-enter-an-amount string.
        Jobs.type(pay, R.id.tv_money, "");
        Jobs.click(pay, R.id.tv_button);
        assertEquals(pay.getString(R.string.zb_qingshuruchongzhijiner), Jobs.toast());
        // With an amount but before any channel is picked, the toast must still report the order
        // as unpaid.
        Jobs.type(pay, R.id.tv_money, "30");
        Jobs.click(pay, R.id.tv_button);
        assertTrue(Jobs.toast(), Jobs.toast().contains("未支付"));
        Jobs.click(pay, R.id.tv_wechat);
        Jobs.click(pay, R.id.tv_button);
        assertTrue(Jobs.toast(), Jobs.toast().contains("未支付"));

        Jobs.click(pay, R.id.tv_timer);
        Activity timers = Jobs.next(pay);
        Jobs.click(timers, R.id.tv_add_timer);
        Activity add = Jobs.next(timers);
        // The first timer is saved with the screen's defaults, which the assertions below show to
        // be switch on.
        Jobs.click(add, R.id.tv_button);
        Jobs.back(timers, add);
        Jobs.click(timers, R.id.tv_add_timer);
        add = Jobs.next(timers);
        Jobs.click(add, R.id.tv_select_switch);
        // Sheet entry 1 sets the switch to off, stored as watermeterSwitch "0".
        sheet(1);
        Jobs.click(add, R.id.tv_button);
        assertTrue(Jobs.toast(), add.isFinishing());
        Jobs.back(timers, add);
        // Server records keep the order they were stored in, so index 1 is the second,
        // switched-off timer.
        List<Map<String, Object>> stored = server.records("WatermeterTimer");
        assertEquals(stored.toString(), 2, stored.size());
        assertEquals("W0001", stored.get(1).get("device"));
        assertEquals("0", stored.get(1).get("watermeterSwitch"));
        assertEquals(2, count(timers));
        // The list shows the newest timer first: row 0 is record 1 (off) and row 1 is record 0
        // (on).
        assertTrue(rowTexts(row(timers, 0)), rowTexts(row(timers, 0)).contains("开关:关闭"));
        assertTrue(rowTexts(row(timers, 1)), rowTexts(row(timers, 1)).contains("开关:开启"));

        Jobs.click(row(timers, 0).findViewById(R.id.tv_switch_img));
        // The switch on row 0 therefore changes record 1, the newest one.
        assertEquals("1", server.records("WatermeterTimer").get(1).get("onOffState"));
        longClick(row(timers, 1));
        confirm();
        // Deleting row 1 removes record 0, so the one left is the switched-off timer, as the last
        // assertion checks.
        assertEquals(1, count(timers));
        assertEquals(1, server.records("WatermeterTimer").size());
        assertEquals("0", server.records("WatermeterTimer").get(0).get("watermeterSwitch"));
    }

    @Test
    public void gasMeterTopUpAnswersUnpaidAndATimerIsAddedForChosenDaysThenEdited() {
        Activity pay = pay(2);
        assertTrue(Jobs.texts(pay), Jobs.texts(pay).contains("G0001"));
        // An amount of "0" gets the same message as an empty one.
        Jobs.type(pay, R.id.tv_money, "0");
        Jobs.click(pay, R.id.tv_button);
        assertEquals(pay.getString(R.string.zb_qingshuruchongzhijiner), Jobs.toast());
        Jobs.type(pay, R.id.tv_money, "20");
        Jobs.click(pay, R.id.tv_button);
        // 20 is below the startPayMoney of 50 seeded for this meter.
        assertEquals("此表设置充值金额不少于50元", Jobs.toast());
        Jobs.type(pay, R.id.tv_money, "100");
        Jobs.click(pay, R.id.tv_wechat);
        Jobs.click(pay, R.id.tv_button);
        assertTrue(Jobs.toast(), Jobs.toast().contains("未支付"));
        // Refused, the order can be sent again (through the other channel).
        assertTrue(pay.findViewById(R.id.tv_button).isEnabled());
        Jobs.click(pay, R.id.tv_alipay);
        Jobs.click(pay, R.id.tv_button);
        assertTrue(Jobs.toast(), Jobs.toast().contains("未支付"));
        assertTrue(pay.findViewById(R.id.tv_button).isEnabled());

        Jobs.click(pay, R.id.tv_timer);
        Activity timers = Jobs.next(pay);
        Jobs.click(timers, R.id.tv_add_timer);
        Activity add = Jobs.next(timers);
        Jobs.click(add, R.id.tv_select_weekdays);
        Activity days = Jobs.next(add);
        // Rows 0 and 2 pick two days, stored as one comma-separated weekDays string.
        Jobs.click(row(days, 0));
        Jobs.click(row(days, 2));
        Jobs.click(days, R.id.rlt_right);
        Jobs.back(add, days);
        Jobs.click(add, R.id.tv_button);
        Jobs.back(timers, add);
        Map<String, Object> stored = server.records("GasmeterTimer").get(0);
        assertEquals("G0001", stored.get("device"));
        // No switch was picked here, so the default of "1" is stored.
        assertEquals("1", stored.get("gasmeterSwitch"));
        String chosen = (String) stored.get("weekDays");
        assertTrue(chosen, chosen.contains(","));
        assertEquals(1, count(timers));
        assertTrue(rowTexts(row(timers, 0)), rowTexts(row(timers, 0)).contains(chosen));

        // Clicking the row opens the edit screen for that timer, showing the same chosen days.
        Jobs.click(row(timers, 0));
        Activity edit = Jobs.next(timers);
        assertTrue(Jobs.texts(edit), Jobs.texts(edit).contains(chosen));
        Jobs.click(edit, R.id.tv_select_switch);
        sheet(1);
        Jobs.click(edit, R.id.tv_button);
        Jobs.back(timers, edit);
        assertEquals("0", server.records("GasmeterTimer").get(0).get("gasmeterSwitch"));
        assertEquals(1, count(timers));
        assertTrue(rowTexts(row(timers, 0)), rowTexts(row(timers, 0)).contains("开关:关闭"));
    }

    @Test
    public void waterMeterShowsItsMonthsUsageLadderAndPayments() {
        // The first seven characters of the ISO date, the year and month, so the logs fall in the
        // month the usage page shows first.
        String month = java.time.LocalDate.now().toString().substring(0, 7);
        server.put("WatermeterUselog", Map.of("device", "W0001", "days", month + "-02", "tonnage", "12500"));
        // The three W0001 readings run from 12345 to 12600; the expected total of 2.55 equals
        // their spread of 255 divided by 100, and the W0002 reading is left out.
        server.put("WatermeterUselog", Map.of("device", "W0001", "days", month + "-01", "tonnage", "12345"));
        server.put("WatermeterUselog", Map.of("device", "W0001", "days", month + "-03", "tonnage", "12600"));
        server.put("WatermeterUselog", Map.of("device", "W0002", "days", month + "-01", "tonnage", "1"));
        // record is used since this ladder has more pairs than Map.of accepts.
        server.put("WatermeterLadder", record("device", "W0001", "uid", "19", "month", "2024-02", "startTime", "2024-02-01", "endTime", "2024-02-29",
                "startTonnage", "100", "endTonnage", "118", "useTonnage", "18", "usePrice", "81", "unitPrice", "4.5", "unitPrice1", "6",
                "unitPrice2", "0", "stage1", "10", "stage2", "0"));
        server.put("WatermeterLadder", record("device", "W0001", "uid", "19", "month", "2024-03", "startTime", "2024-03-01", "endTime", "2024-03-31",
                "startTonnage", "118", "endTonnage", "120", "useTonnage", "2", "usePrice", "9", "unitPrice", "4.5", "unitPrice1", "0",
                "unitPrice2", "0", "stage1", "0", "stage2", "0"));
        // The two W0001 payments, 30 and 20.5, add up to the expected 50.5; the W0002 payment of
        // 99 must not be counted.
        server.put("WatermeterFinance", record("device", "W0001", "mobile", TENANT, "nickname", "张三", "type", "微信", "villageTitle", "幸福小区",
                "title", "201", "money", "30", "note", "充值"));
        server.put("WatermeterFinance", record("device", "W0001", "mobile", TENANT, "nickname", "张三", "type", "支付宝", "villageTitle", "幸福小区",
                "title", "201", "money", "20.5", "note", "充值"));
        server.put("WatermeterFinance", record("device", "W0002", "mobile", "13900000099", "nickname", "李四", "type", "微信", "villageTitle", "幸福小区",
                "title", "202", "money", "99", "note", "充值"));
        Activity pay = pay(1);

        Jobs.click(pay, R.id.tv_uselog);
        Activity uselog = Jobs.next(pay);
        android.webkit.WebView web = uselog.findViewById(R.id.tv_webview);
        // The device's browser has loaded the chart page.
        org.robolectric.Shadows.shadowOf(web).getWebViewClient().onPageFinished(web, "file:///android_asset/index.html");
        Jobs.settle();
        assertTrue(Jobs.texts(uselog), Jobs.texts(uselog).contains("总用水量:2.55吨"));
        // The grid lists only the three W0001 readings of this month.
        assertEquals(3, list(uselog.findViewById(R.id.tv_gridview)).getAdapter().getCount());

        Jobs.click(pay, R.id.tv_useladder);
        Activity ladder = Jobs.next(pay);
        assertEquals(2, count(ladder));
        // Row 1 holds the February ladder, stored first, with a second price of 6; the March one,
        // stored later, comes first.
        assertTrue(rowTexts(row(ladder, 1)), rowTexts(row(ladder, 1)).contains("水价：￥4.5/吨 | ￥6/吨"));

        Jobs.click(pay, R.id.tv_finance);
        Activity finance = Jobs.next(pay);
        assertEquals(2, count(finance));
        assertTrue(Jobs.texts(finance), Jobs.texts(finance).contains("50.5"));
        // Row 0 is the Alipay payment, the later of the two stored.
        assertTrue(rowTexts(row(finance, 0)), rowTexts(row(finance, 0)).contains("[支付宝]幸福小区201"));
    }

    /**
     * Main tab 2 lists the tenant's locks; the first row's detail screen is returned.
     */
    private Activity myLock() {
        MylockFragment locks = tab(2, MylockFragment.class);
        Jobs.click(row(locks.getView().findViewById(R.id.pullone), 0));
        return Jobs.next(main);
    }

    @Test
    public void myLockSharesAreListedAndCancelledItsPasswordCardShownAndItsOpensListed() {
        server.put("LockRecord", record("houseId", "932", "uid", "19", "type", "蓝牙", "title", "幸福小区201", "note", "开门成功",
                "openType", "01", "nickname", "张三", "mobile", TENANT));
        // The second stored record, with 李四's name and mobile, is the one expected in row 0 of the
        // open records.
        server.put("LockRecord", record("houseId", "932", "uid", "19", "type", "二维码", "title", "幸福小区201", "note", "开门成功",
                "openType", "01", "qrcodeType", "60", "nickname", "李四", "mobile", "13900000012"));
        Activity detail = myLock();
        // Shares the lock with two mobiles in turn, each through a new share screen opened from
        // the detail.
        for (String mobile : new String[]{"13900000012", "13900000013"}) {
            Jobs.click(detail, R.id.tv_fxys);
            Activity share = Jobs.next(detail);
            Jobs.type(share, R.id.tv_mobile, mobile);
            Jobs.click(share, R.id.tv_button);
        }
        Jobs.click(detail, R.id.tv_fxjl);
        Activity shares = Jobs.next(detail);
        assertEquals(2, count(shares));
        // Row 1 is the first share made, 13900000012; cancelling it must remove it from both the
        // list and the server.
        assertTrue(rowTexts(row(shares, 1)), rowTexts(row(shares, 1)).contains("13900000012"));
        Jobs.click(row(shares, 1).findViewById(R.id.tv_cancel));
        assertEquals(1, count(shares));
        assertEquals(1, server.records("LockShare").size());
        assertEquals("13900000013", server.records("LockShare").get(0).get("mobile"));

        Jobs.click(detail, R.id.tv_szmm);
        Activity card = Jobs.next(detail);
        // A non-null drawable shows the card screen produced an image.
        assertTrue(((android.widget.ImageView) card.findViewById(R.id.tv_img)).getDrawable() != null);

        Jobs.click(detail, R.id.tv_ksjl);
        Activity opens = Jobs.next(detail);
        assertEquals(Jobs.texts(opens), 2, count(opens));
        assertTrue(rowTexts(row(opens, 0)), rowTexts(row(opens, 0)).contains("李四(13900000012)"));
    }

    @Test
    public void sharesPastTheFirstTwentyComeWithAPullUp() {
        // i runs from 10 to 30, giving 21 shares with 11-digit mobiles from 13900000010 to
        // 13900000030.
        for (int i = 10; i < 31; i++) {
            server.put("LockShare", record("renterId", "933", "houseId", "932", "uid", "11", "mobile", "139000000" + i, "nickname", "友" + i));
        }
        Activity detail = myLock();
        Jobs.click(detail, R.id.tv_fxjl);
        Activity shares = Jobs.next(detail);
        // Only the first page of 20 is shown before the pull-up.
        assertEquals(20, count(shares));
        // A finger drags the grid up from its last row.
        View pull = shares.findViewById(R.id.pullone);
        ((android.widget.GridView) list(pull)).setSelection(19);
        Jobs.settle();
        Jobs.drag(pull, 600, 500, 100, 100);
        // The pull-up loads the one share left.
        assertEquals(21, count(shares));
    }

    @Test
    public void myOwnLockShowsItsTilesAndRenewsUnpaidButACoTenantSeesNone() {
        // A second house, 934, rented to the same tenant; unlike the seeded lock it carries reType
        // "2" and a unitPrice of 100.
        server.put("Lock", record("houseId", "934", "villageId", "931", "uid", "19", "roomTitle", "202", "type", "PT", "realname", "张三",
                "mobile", TENANT, "renterId", "935", "reType", "2", "unitPrice", "100", "startTime", "2024-01-01 10:00", "endTime", "2030-01-01 10:00"));
        // Adds 13900000012 as a user of house 934, the co-tenant who signs in at the end of this
        // test.
        server.put("LockUser", record("renterId", "936", "houseId", "934", "uid", "19", "mobile", "13900000012"));
        Activity detail = myLock();
        for (int tile : new int[]{R.string.zb_woyaoxuzu, R.string.zb_faxingyaoshi, R.string.zb_kaisuojilu}) {
            assertTrue(Jobs.texts(detail), Jobs.texts(detail).contains(detail.getString(tile)));
        }
        Jobs.click(detail, R.id.tv_ksjl);
        Jobs.next(detail);
        Jobs.click(detail, R.id.tv_wyxz);
        Activity pay = Jobs.next(detail);
        // The renewal order is refused with no payment channel picked, so its toast reports it as
        // unpaid.
        Jobs.click(pay, R.id.tv_button);
        assertTrue(Jobs.toast(), Jobs.toast().contains("未支付"));

        // Signs in the co-tenant; myLock then starts MainActivity anew and opens that user's first
        // lock.
        Jobs.signIn(server, "13900000012", "12");
        detail = myLock();
        assertTrue(Jobs.texts(detail), Jobs.texts(detail).contains("幸福小区202"));
        // The co-tenant's detail hides the manage tile.
        assertEquals(View.GONE, detail.findViewById(R.id.tv_manage).getVisibility());
    }

    @Test
    public void myLockOffersTheMetersOfItsHouseForPayment() {
        Activity detail = myLock();
        Jobs.click(detail, R.id.tv_sdqjf);
        ListView items = ShadowDialog.getLatestDialog().findViewById(R.id.tv_sheet_list);
        // The sheet lists the house's two seeded meters, water and gas; entry 1 opens the gas
        // meter's screen.
        assertEquals(2, items.getAdapter().getCount());
        sheet(1);
        Activity pay = Jobs.next(detail);
        assertTrue(Jobs.texts(pay), Jobs.texts(pay).contains("G0001"));
    }

    /** A month's ladder of a meter, read in the given unit (Battery, Tonnage, Stere). */
    private void ladder(String kind, String device, String unit, String month, String unitPrice1) {
        // unit completes the reading keys, so "Stere" gives startStere, endStere and useStere;
        // endTime is day 28 of the month for every month.
        server.put(kind + "Ladder", record("device", device, "uid", "19", "month", month, "startTime", month + "-01", "endTime", month + "-28",
                "start" + unit, "100", "end" + unit, "118", "use" + unit, "18", "usePrice", "81", "unitPrice", "4.5", "unitPrice1", unitPrice1,
                "unitPrice2", "0", "stage1", "10", "stage2", "0"));
    }

    private void payment(String kind, String device, String type, String money) {
        // One top-up by the tenant on the given meter, in the given channel and amount.
        server.put(kind + "Finance", record("device", device, "mobile", TENANT, "nickname", "张三", "type", type, "villageTitle", "幸福小区",
                "title", "201", "money", money, "note", "充值"));
    }

    @Test
    public void gasMeterUsageFollowsTheChosenMonthAndItsLadderAndPaymentsAreSearched() {
        java.time.LocalDate now = java.time.LocalDate.now();
        String month = now.toString().substring(0, 7);
        String before = now.minusMonths(1).toString().substring(0, 7);
        // This month's readings are 1000, 1100 and 1400, so the expected total of 4 equals their
        // spread of 400 divided by 100; the reading on day 28 of the previous month is not
        // counted.
        server.put("GasmeterUselog", record("device", "G0001", "days", month + "-05", "stere", "1400"));
        server.put("GasmeterUselog", record("device", "G0001", "days", month + "-01", "stere", "1000"));
        server.put("GasmeterUselog", record("device", "G0001", "days", before + "-28", "stere", "900"));
        server.put("GasmeterUselog", record("device", "G0001", "days", month + "-02", "stere", "1100"));
        ladder("Gasmeter", "G0001", "Stere", "2024-02", "6");
        ladder("Gasmeter", "G0001", "Stere", "2024-03", "0");
        payment("Gasmeter", "G0001", "微信", "30");
        payment("Gasmeter", "G0001", "支付宝", "20");
        Activity pay = pay(2);

        Jobs.click(pay, R.id.tv_uselog);
        Activity uselog = Jobs.next(pay);
        android.webkit.WebView web = uselog.findViewById(R.id.tv_webview);
        // The device's browser has loaded the chart page.
        org.robolectric.Shadows.shadowOf(web).getWebViewClient().onPageFinished(web, "file:///android_asset/index.html");
        Jobs.settle();
        assertTrue(Jobs.texts(uselog), Jobs.texts(uselog).contains("总用气量:4方"));
        assertEquals(3, list(uselog.findViewById(R.id.tv_gridview)).getAdapter().getCount());
        AdapterView<?> months = uselog.findViewById(R.id.tv_chose_month);
        // The month chooser's row at position 10, built by its adapter; checking its box must
        // switch the page to a single reading with a total of 1.
        View last = months.getAdapter().getView(10, null, months);
        ((android.widget.CheckBox) last.findViewById(R.id.tv_month_cb)).setChecked(true);
        Jobs.settle();
        assertTrue(Jobs.texts(uselog), Jobs.texts(uselog).contains("总用气量:1方"));
        assertEquals(1, list(uselog.findViewById(R.id.tv_gridview)).getAdapter().getCount());

        Jobs.click(pay, R.id.tv_useladder);
        Activity ladder = Jobs.next(pay);
        assertEquals(2, count(ladder));
        // The month keyword keeps only the February ladder.
        Jobs.type(ladder, R.id.tv_keyword, "2024-02");
        Jobs.click(ladder, R.id.tv_search);
        assertEquals(1, count(ladder));
        assertTrue(rowTexts(row(ladder, 0)), rowTexts(row(ladder, 0)).contains("阶梯：0.00方 | 10方"));

        Jobs.click(pay, R.id.tv_finance);
        Activity finance = Jobs.next(pay);
        assertEquals(2, count(finance));
        // The channel keyword keeps only the Alipay payment of 20.
        Jobs.type(finance, R.id.tv_keyword, "支付宝");
        Jobs.click(finance, R.id.tv_search);
        assertEquals(1, count(finance));
        assertTrue(Jobs.texts(finance), Jobs.texts(finance).contains("20"));
    }

    @Test
    public void ammeterShowsItsMonthsUsageLadderAndPayments() {
        // The ammeter is added only in this test, so the other tests see just the water and gas
        // meters.
        meter("Ammeter", "A0001", "battery");
        String month = java.time.LocalDate.now().toString().substring(0, 7);
        server.put("AmmeterUselog", record("device", "A0001", "days", month + "-01", "battery", "100"));
        // The readings 100 and 350 give a spread of 250, shown as 2.5.
        server.put("AmmeterUselog", record("device", "A0001", "days", month + "-02", "battery", "350"));
        ladder("Ammeter", "A0001", "Battery", "2024-02", "0.8");
        payment("Ammeter", "A0001", "微信", "50");
        PaymentFragment payment = tab(1, PaymentFragment.class);
        // Ammeters are in pullone on the payment tab's default inner tab, so pay is not used here.
        Jobs.click(row(payment.getView().findViewById(R.id.pullone), 0));
        Activity pay = Jobs.next(main);

        Jobs.click(pay, R.id.tv_uselog);
        Activity uselog = Jobs.next(pay);
        android.webkit.WebView web = uselog.findViewById(R.id.tv_webview);
        org.robolectric.Shadows.shadowOf(web).getWebViewClient().onPageFinished(web, "file:///android_asset/index.html");
        Jobs.settle();
        assertTrue(Jobs.texts(uselog), Jobs.texts(uselog).contains("总用电量:2.5度"));

        Jobs.click(pay, R.id.tv_useladder);
        Activity ladder = Jobs.next(pay);
        assertEquals(1, count(ladder));
        // The second price shows the ladder's unitPrice1 of 0.8.
        assertTrue(rowTexts(row(ladder, 0)), rowTexts(row(ladder, 0)).contains("电价：￥4.5/度 | ￥0.8/度"));

        Jobs.click(pay, R.id.tv_finance);
        Activity finance = Jobs.next(pay);
        assertEquals(1, count(finance));
        assertTrue(rowTexts(row(finance, 0)), rowTexts(row(finance, 0)).contains("[微信]幸福小区201"));
    }

    @Test
    public void aSearchOnTheWaterTabKeepsTheMetersThatMatch() {
        // A second water meter, so the keyword has one of two meters to filter out.
        meter("Watermeter", "W0002", "tonnage");
        View view = tab(1, PaymentFragment.class).getView();
        ((TabLayout) view.findViewById(R.id.tabs)).getTabAt(1).select();
        Jobs.settle();
        assertEquals(2, list(view.findViewById(R.id.pulltwo)).getAdapter().getCount());
        ((android.widget.TextView) view.findViewById(R.id.tv_keyword)).setText("W0002");
        Jobs.click(view.findViewById(R.id.tv_search));
        assertEquals(1, list(view.findViewById(R.id.pulltwo)).getAdapter().getCount());
    }

    @Test
    public void openRecordsReadFromTheLockOverBluetoothAreUploadedAndListed() throws ReflectiveOperationException {
        Activity detail = myLock();
        Jobs.click(detail, R.id.tv_lykm2);
        Activity opening = Jobs.next(detail);
        // The lock answers the app's read of its open records (backType 4) with its one page: answer code 00, one page.
        for (Object[] field : new Object[][]{{"backType", 4}, {"butesString", "68000000000932910001001805011030002a16"}}) {
            // Sets private fields of the opening screen by their exact names; renaming either
            // field or the method below makes reflection throw and the test fail.
            java.lang.reflect.Field f = opening.getClass().getDeclaredField((String) field[0]);
            f.setAccessible(true);
            f.set(opening, field[1]);
        }
        // Runs the screen's handling of the lock's reply as if it had come over Bluetooth.
        java.lang.reflect.Method treat = opening.getClass().getDeclaredMethod("dataTreating");
        treat.setAccessible(true);
        treat.invoke(opening);
        Jobs.settle();
        Jobs.click(detail, R.id.tv_ksjl);
        Activity opens = Jobs.next(detail);
        assertEquals(Jobs.texts(opens), 1, count(opens));
        // The single record must read as a Bluetooth open of 幸福小区201 with an upload date and the
        // tenant's mobile.
        assertTrue(rowTexts(row(opens, 0)), rowTexts(row(opens, 0)).matches("\\[蓝牙\\]幸福小区201 上传于 \\d{4}-.*" + TENANT + ".*"));
    }
}
