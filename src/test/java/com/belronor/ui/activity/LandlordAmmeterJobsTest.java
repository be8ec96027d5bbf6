/*
 * Drives the landlord's electricity-meter screens end to end under Robolectric, against a local
 * server whose records each test seeds and then reads back. Each test signs in as the landlord
 * with two villages in place, walks from the landlord tab through the meter home grid into lists,
 * forms and dialogs, and asserts both the toasts of refused input and the fields the server
 * stores. Most tests reach a meter through the detail helper, which installs it from the list and
 * opens its row. The static helpers find lists, rows, sheets and dialogs in the live view tree,
 * and the sibling test class reuses them.
 */
package com.belronor.ui.activity;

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
import com.belronor.ui.fragment.LandlordFragment;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LandlordAmmeterJobsTest {
    /**
     * Account the landlord signs in with; it returns in the share test after another account has
     * signed in.
     */
    private static final String LANDLORD = "13800000031";
    /**
     * Owner uid stamped on every seeded village and record, so the screens see them as the
     * landlord's own.
     */
    private static final String UID = "3";
    private StandInServer server;

    @Before
    public void signIn() {
        // A fresh server per test, so records such as meter counts never leak from one test into
        // the next.
        server = Jobs.server();
        Jobs.signIn(server, LANDLORD, UID);
        // Villages are made by the property jobs; the meters here are installed into these.
        village("101", "阳光小区");
        village("102", "翠苑小区");
    }

    /**
     * Seeds a village record owned by the landlord; the id becomes the address suffix, so village
     * 101 lies at number 101 of the same street.
     */
    private void village(String id, String title) {
        Map<String, Object> village = new LinkedHashMap<>();
        village.put("villageId", id);
        village.put("title", title);
        village.put("city", "浙江省,杭州市,西湖区");
        village.put("address", "文三路" + id + "号");
        village.put("uid", UID);
        server.put("Village", village);
    }

    /** The meter home screen, opened from the landlord tab's electricity tile. */
    private static LandlordAmmeterMain home() {
        // The landlord fragment is looked up by type among the attached fragments, and the test
        // fails at once with an AssertionError if it is absent.
        MainActivity main = Jobs.start();
        Fragment landlord = main.getSupportFragmentManager().getFragments().stream()
                .filter(LandlordFragment.class::isInstance).findFirst().orElseThrow(AssertionError::new);
        Jobs.click(landlord.getView().findViewById(R.id.tv_dianbiao));
        return Jobs.next(main);
    }

    /** Opens the screen behind a tile of the meter home's grid. */
    private static <T extends Activity> T tile(LandlordAmmeterMain home, int position) {
        // Clicks the grid item by building its view from the adapter, so the position doubles as
        // the item id, and then settles so the started screen can be taken.
        AdapterView<?> grid = home.findViewById(R.id.rb_gridview);
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
        Jobs.settle();
        return Jobs.next(home);
    }

    /** The first list (grid or list) shown under a view. */
    static AdapterView<?> list(View view) {
        // A hidden AdapterView is not returned itself, but the search still goes on into its
        // children.
        if (view instanceof AdapterView && view.getVisibility() == View.VISIBLE) {
            return (AdapterView<?>) view;
        }
        // Depth-first, in child order; the loop never runs for a view that is not a ViewGroup, so
        // a leaf without a visible list yields null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            AdapterView<?> found = list(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** A row of the screen's list as its adapter makes it. */
    static View row(View root, int position) {
        // Throws a NullPointerException when the root holds no visible list; callers always pass a
        // screen that has one.
        AdapterView<?> list = list(root);
        // A null convert view makes the adapter build a fresh row that is bound to the data but
        // not attached to the list, so a tap on it runs only the row's own listeners.
        return list.getAdapter().getView(position, null, (ViewGroup) list);
    }

    /** The texts of a row of the screen's list. */
    static String rowTexts(Activity screen, int position) {
        StringBuilder out = new StringBuilder();
        // Starts at the activity's content view, so the search skips the window decor.
        texts(row(screen.findViewById(android.R.id.content), position), out);
        return out.toString();
    }

    /**
     * Appends the text of each visible TextView in depth-first order, each followed by one space;
     * EditTexts count too, because they extend TextView.
     */
    private static void texts(View view, StringBuilder out) {
        if (view instanceof android.widget.TextView && view.getVisibility() == View.VISIBLE) {
            out.append(((android.widget.TextView) view).getText()).append(' ');
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /**
     * Row count as the adapter reports it, not how many rows are laid out.
     */
    static int count(Activity screen) {
        return list(screen.findViewById(android.R.id.content)).getAdapter().getCount();
    }

    /** Picks an entry of the sheet dialog shown last. */
    static void sheet(int position) {
        // Only the newest dialog is searched, so the sheet must be the last dialog shown; manual
        // entry sits at position 1 on the list's add menu.
        ListView items = ShadowDialog.getLatestDialog().findViewById(R.id.tv_sheet_list);
        items.performItemClick(items.getAdapter().getView(position, null, items), position, position);
        Jobs.settle();
    }

    /** Confirms the dialog shown last. */
    static void confirm() {
        // Expects the newest dialog to have a confirm view; otherwise the click gets null.
        Dialog dialog = ShadowDialog.getLatestDialog();
        Jobs.click(dialog.findViewById(R.id.tv_confirm));
    }

    /** Picks a village on LandlordVillageList, opened from the form by the given view. */
    static void pickVillage(Activity form, int picker, String title) {
        // The picker click starts the village list, which Jobs.next hands back.
        Jobs.click(form, picker);
        Activity villages = Jobs.next(form);
        for (int i = 0; i < count(villages); i++) {
            View row = row(villages.findViewById(android.R.id.content), i);
            // The match is on the exact title text, so a partial title is never picked.
            if (title.equals(((android.widget.TextView) row.findViewById(R.id.tv_title)).getText().toString())) {
                Jobs.click(row);
                // Returns the village list's result to the form, so the pick shows there before
                // the next field is typed.
                Jobs.back(form, villages);
                return;
            }
        }
        // The failure lists every text on the village list, to show what was offered instead.
        throw new AssertionError(title + " not offered: " + Jobs.texts(villages));
    }

    /** Adds a meter by its number on LandlordAmmeterAdd and installs it on the screen that follows. */
    private LandlordAmmeterInstall install(LandlordAmmeterAdd add, String device, String village, String title, String price) {
        // The device number is checked on submit; a number of the wrong length is refused by toast
        // and no install screen opens.
        Jobs.type(add, R.id.tv_device, device);
        Jobs.click(add, R.id.tv_button);
        LandlordAmmeterInstall install = Jobs.next(add);
        pickVillage(install, R.id.tv_village_title, village);
        Jobs.type(install, R.id.tv_title, title);
        Jobs.type(install, R.id.tv_unit_price, price);
        Jobs.click(install, R.id.tv_button);
        // The install screen is returned whether or not its save went through, so callers check
        // isFinishing to tell a refused price from an accepted one.
        return install;
    }

    /** Installs a meter from the list (its add menu, manual entry) and comes back to the list, which reloads. */
    private void install(LandlordAmmeterList list, String device, String village, String title, String price) {
        Jobs.click(list, R.id.tv_add);
        sheet(1);
        install((LandlordAmmeterAdd) Jobs.next(list), device, village, title, price);
        // onResume is called by hand because the list stays in the background for the whole flow;
        // Jobs.settle then lets the refetch come back before rows are counted.
        list.onResume();
        Jobs.settle();
    }

    /** A meter installed from the list and opened from its row. */
    private LandlordAmmeterDetail detail(String device, String title) {
        // Each call opens a new home and list, so the row at position 0 is the meter just
        // installed; newest meters come first, as the browse test shows.
        LandlordAmmeterList list = tile(home(), 0);
        install(list, device, "阳光小区", title, "0.8");
        Jobs.click(row(list.findViewById(android.R.id.content), 0));
        return Jobs.next(list);
    }

    private Map<String, Object> meter(String device) {
        // The first server record with that device number, or null once the meter is cleared or
        // replaced; the map is read for fields such as onOffState.
        return server.records("Ammeter").stream().filter(m -> device.equals(m.get("device"))).findFirst().orElse(null);
    }

    /**
     * Sets the text on the dialog's view directly, with no key events, which is enough for dialogs
     * that read the field when confirmed.
     */
    private static void typeIn(Dialog dialog, int id, String text) {
        ((android.widget.TextView) dialog.findViewById(id)).setText(text);
    }

    @Test
    public void addByNumberAndInstallIntoAVillage() {
        LandlordAmmeterList list = tile(home(), 0);
        // Position 1 of the add menu is manual entry, so the typed-number form opens.
        Jobs.click(list, R.id.tv_add);
        sheet(1);
        LandlordAmmeterAdd add = Jobs.next(list);
        // Five digits, too short for the device-number rule, so the toast below is expected and
        // the form stays.
        Jobs.type(add, R.id.tv_device, "12345");
        Jobs.click(add, R.id.tv_button);
        assertEquals(add.getString(R.string.zb_qingshuru12weichangdushebeihao), Jobs.toast());
        // A lone decimal point is no price: the screen says so and stays open.
        assertTrue(!install(add, "100000000001", "阳光小区", "101室", ".").isFinishing());
        assertEquals(add.getString(R.string.zb_dianjiatianxiebuzhengque), Jobs.toast());
        // The same add form is used a second time; the earlier install screen, refused over its
        // price, stays open behind it.
        LandlordAmmeterInstall install = install(add, "100000000001", "阳光小区", "101室", "0.8");
        assertTrue(install.isFinishing());
        List<Map<String, Object>> meters = server.records("Ammeter");
        assertEquals(1, meters.size());
        // Village 101 shows that the title picked in pickVillage is stored as that village's id.
        assertEquals("101", meters.get(0).get("villageId"));
        assertEquals("101室", meters.get(0).get("title"));
        list.onResume();
        Jobs.settle();
        assertEquals(1, count(list));
        // Row text joins the village title and room with no space between them, so the check looks
        // for the two together.
        assertTrue(rowTexts(list, 0), rowTexts(list, 0).contains("阳光小区101室"));
    }

    @Test
    public void browseMetersAndHousesSearchAndFilterByVillage() {
        LandlordAmmeterList list = tile(home(), 0);
        install(list, "100000000001", "阳光小区", "101室", "0.8");
        install(list, "100000000002", "翠苑小区", "202室", "1.2");
        assertEquals(2, count(list));
        // Row 0 is the meter installed last, which is the second village's.
        assertTrue(rowTexts(list, 0), rowTexts(list, 0).contains("翠苑小区202室"));
        Jobs.type(list, R.id.tv_keyword, "101");
        Jobs.click(list, R.id.tv_search);
        // The keyword 101 leaves only the room whose number holds it; the empty search that
        // follows brings both back before the village filter is tried.
        assertEquals(1, count(list));
        assertTrue(rowTexts(list, 0), rowTexts(list, 0).contains("阳光小区101室"));
        Jobs.type(list, R.id.tv_keyword, "");
        Jobs.click(list, R.id.tv_search);
        // Filtering by the second village leaves only its meter.
        pickVillage(list, R.id.tv_filter2, "翠苑小区");
        assertEquals(1, count(list));
        assertTrue(rowTexts(list, 0), rowTexts(list, 0).contains("翠苑小区202室"));
        // After the first filter is tapped and the second tab chosen, the list shows both meters
        // again, with the first village's meter in row 1.
        Jobs.click(list, R.id.tv_filter1);
        ((com.google.android.material.tabs.TabLayout) list.findViewById(R.id.tabs)).getTabAt(1).select();
        Jobs.settle();
        assertEquals(2, count(list));
        assertTrue(rowTexts(list, 1), rowTexts(list, 1).contains("阳光小区101室"));
    }

    @Test
    public void detailShowsReadingsAndSwitchesChargerShareAndPooledMode() {
        // Signing in once with the second account puts uid 5 on the server, so the share dialog
        // can resolve that mobile to an owner; the landlord then signs back in.
        Jobs.signIn(server, "13900000032", "5");
        Jobs.signIn(server, LANDLORD, UID);
        LandlordAmmeterDetail detail = detail("100000000003", "301室");
        String shown = Jobs.texts(detail);
        // A new meter shows eight zero readings, each followed by a space, and the last-reading
        // label followed by today's date, which is the install date.
        assertTrue(shown, shown.contains("阳光小区301室") && shown.contains("0 0 0 0 0 0 0 0")
                && shown.contains("最后抄表时间：" + java.time.LocalDate.now()));
        Jobs.click(detail, R.id.tv_switch_on);
        confirm();
        // The switch changes the stored onOffState only after the confirm dialog is accepted.
        assertEquals("1", meter("100000000003").get("onOffState"));
        Jobs.click(detail, R.id.tv_swcdz);
        assertEquals("1", meter("100000000003").get("hasCharger"));
        Jobs.click(detail, R.id.tv_srfz);
        Dialog share = ShadowDialog.getLatestDialog();
        // 120 is outside the range the share toast names, so the dialog stays open and is filled
        // in again with 30.
        typeIn(share, R.id.tv_pooled, "120");
        typeIn(share, R.id.tv_mobile, "13900000032");
        Jobs.click(share.findViewById(R.id.tv_confirm));
        assertEquals(detail.getString(R.string.zb_fenzhangbili199zhijian), Jobs.toast());
        typeIn(share, R.id.tv_pooled, "30");
        Jobs.click(share.findViewById(R.id.tv_confirm));
        // Once the share is accepted the meter records the owner uid of the typed mobile, and the
        // cancel-share view turns visible.
        assertEquals("5", meter("100000000003").get("shareUid"));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_qxfz).getVisibility());
        Jobs.click(detail, R.id.tv_qxfz);
        confirm();
        // Cancelling the share sets shareUid to 0, not null.
        assertEquals("0", meter("100000000003").get("shareUid"));
        Jobs.click(detail, R.id.tv_qxcd);
        confirm();
        // Advances the main looper clock by 1.5 seconds, so work the detail posts with a delay
        // runs before the manage view is checked.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1500));
        Jobs.settle();
        assertEquals(View.GONE, detail.findViewById(R.id.tv_manage1).getVisibility());
        Jobs.click(detail, R.id.tv_swgt);
        confirm();
        // Turning on pooled mode needs a confirm as well and sets hasPooled to 1.
        assertEquals("1", meter("100000000003").get("hasPooled"));
    }

    @Test
    public void clearingAMeterFreesItsDeviceForAnotherInstall() {
        LandlordAmmeterDetail detail = detail("100000000004", "401室");
        // Clearing removes the meter record itself, so the same device number can pass the add
        // form's checks again.
        Jobs.click(detail, R.id.tv_qkdb);
        confirm();
        assertTrue(detail.isFinishing());
        assertEquals(0, server.records("Ammeter").size());
        // A new add screen is built directly; this one does not need the list's menu.
        LandlordAmmeterAdd add = Robolectric.buildActivity(LandlordAmmeterAdd.class).setup().get();
        install(add, "100000000004", "翠苑小区", "402室", "1");
        assertEquals("402室", meter("100000000004").get("title"));
    }

    @Test
    public void replaceAFaultyMeterByTypingTheNewNumber() {
        LandlordAmmeterDetail detail = detail("100000000005", "501室");
        Jobs.click(detail, R.id.tv_ghdb);
        // Position 1 of the replace sheet is the typed-number entry; position 0 is not used here.
        sheet(1);
        LandlordAmmeterChange change = Jobs.next(detail);
        // Four digits are refused with the same length toast as on the add form.
        Jobs.type(change, R.id.tv_device, "2000");
        Jobs.click(change, R.id.tv_button);
        assertEquals(change.getString(R.string.zb_qingshuru12weichangdushebeihao), Jobs.toast());
        Jobs.type(change, R.id.tv_device, "200000000005");
        Jobs.click(change, R.id.tv_button);
        assertTrue(change.isFinishing());
        assertEquals("501室", meter("200000000005").get("title"));
        // The record moves to the new device number and keeps its room title, so no record is left
        // under the old number.
        assertEquals(null, meter("100000000005"));
    }

    @Test
    public void manualTopUpAndAutoPowerOffAreKept() {
        LandlordAmmeterDetail detail = detail("100000000006", "601室");
        Jobs.click(detail, R.id.tv_sgsk);
        LandlordAmmeterControlSgsk sgsk = Jobs.next(detail);
        assertTrue(Jobs.texts(sgsk), Jobs.texts(sgsk).contains("阳光小区601室"));
        Jobs.click(sgsk, R.id.tv_button);
        // A blank amount and a lone decimal point both give the same toast; only 50 goes through.
        assertEquals(sgsk.getString(R.string.zb_qingtianxieshoukuanjiner), Jobs.toast());
        Jobs.type(sgsk, R.id.tv_money, ".");
        Jobs.click(sgsk, R.id.tv_button);
        assertEquals(sgsk.getString(R.string.zb_qingtianxieshoukuanjiner), Jobs.toast());
        Jobs.type(sgsk, R.id.tv_money, "50");
        Jobs.click(sgsk, R.id.tv_button);
        assertTrue(sgsk.isFinishing());
        // Going back resumes the detail, which then shows the new balance.
        Jobs.back(detail, sgsk);
        assertTrue(Jobs.texts(detail), Jobs.texts(detail).contains("余额：50元"));
        Jobs.click(detail, R.id.tv_czjl2);
        LandlordAmmeterFinanceList finance = Jobs.next(detail);
        // The finance list's total and its first row both come from the manual payment just made.
        assertTrue(Jobs.texts(finance), Jobs.texts(finance).contains("共计：￥50") && rowTexts(finance, 0).contains("[手工收款]阳光小区601室"));
        Jobs.click(detail, R.id.tv_zddd);
        LandlordAmmeterControlZddd zddd = Jobs.next(detail);
        // An empty threshold is refused before the auto-off toggle is even looked at.
        Jobs.type(zddd, R.id.tv_under_battery, "");
        Jobs.click(zddd, R.id.tv_button);
        assertEquals(zddd.getString(R.string.zb_qingtianxiediyudushu), Jobs.toast());
        Jobs.type(zddd, R.id.tv_under_battery, "5");
        Jobs.click(zddd, R.id.tv_auto_off_state);
        Jobs.click(zddd, R.id.tv_button);
        assertTrue(zddd.isFinishing());
        assertEquals("5", meter("100000000006").get("underBattery"));
        // One tap on the toggle leaves autoOffState stored as 1, beside the threshold of 5.
        assertEquals("1", meter("100000000006").get("autoOffState"));
    }

    @Test
    public void editMeterDataChangesWhatTheDetailShows() {
        LandlordAmmeterDetail detail = detail("100000000007", "701室");
        Jobs.click(detail, R.id.tv_xgdb);
        LandlordAmmeterControlXgdb xgdb = Jobs.next(detail);
        // The card-payment field stays hidden on this edit form for this meter.
        assertEquals(View.GONE, xgdb.findViewById(R.id.tv_cardno_pay).getVisibility());
        Jobs.type(xgdb, R.id.tv_limit_currents, "90");
        Jobs.type(xgdb, R.id.tv_start_pay_money, "10");
        Jobs.type(xgdb, R.id.tv_under_balance, "5");
        Jobs.click(xgdb, R.id.tv_button);
        // 90 is over the current limit the toast names, so nothing is saved and the village, title
        // and price fields can be changed before the retry.
        assertEquals(xgdb.getString(R.string.zb_dianliuxianzhizai1Adao80Azhijian), Jobs.toast());
        pickVillage(xgdb, R.id.tv_village_title, "翠苑小区");
        Jobs.type(xgdb, R.id.tv_title, "702室");
        Jobs.type(xgdb, R.id.tv_unit_price, "1.5");
        Jobs.type(xgdb, R.id.tv_limit_currents, "40");
        Jobs.click(xgdb, R.id.tv_button);
        assertTrue(xgdb.isFinishing());
        Jobs.back(detail, xgdb);
        Map<String, Object> meter = meter("100000000007");
        assertEquals("102", meter.get("villageId"));
        assertEquals("40", meter.get("limitCurrents"));
        // autoSmsState is stored as 0 although this form never touched it.
        assertEquals("0", meter.get("autoSmsState"));
        // The detail text shows the new village and room together and the limit with an A unit.
        assertTrue(Jobs.texts(detail), Jobs.texts(detail).contains("翠苑小区702室") && Jobs.texts(detail).contains("40A"));
    }

    @Test
    public void checkInATenantThenCheckOutWithARefund() {
        LandlordAmmeterDetail detail = detail("100000000008", "801室");
        Jobs.click(detail, R.id.tv_yhxg);
        LandlordAmmeterControlYhxg yhxg = Jobs.next(detail);
        Jobs.type(yhxg, R.id.tv_realname, "张三");
        // A seven-digit mobile fails the tenant account check; an eleven-digit one passes.
        Jobs.type(yhxg, R.id.tv_mobile, "1390000");
        Jobs.click(yhxg, R.id.tv_button_edit);
        assertEquals(yhxg.getString(R.string.zb_zukezhanghugeshibuzhengque), Jobs.toast());
        Jobs.type(yhxg, R.id.tv_mobile, "13900000088");
        Jobs.click(yhxg, R.id.tv_button_edit);
        assertTrue(yhxg.isFinishing());
        assertEquals("张三", meter("100000000008").get("realname"));
        Jobs.back(detail, yhxg);
        Jobs.click(detail, R.id.tv_yhxg);
        yhxg = Jobs.next(detail);
        // Refund needs a confirm first and then a second dialog for the amount.
        Jobs.click(yhxg, R.id.tv_button_refund);
        confirm();
        Dialog refund = ShadowDialog.getLatestDialog();
        typeIn(refund, R.id.tv_edittext, "5");
        Jobs.click(refund.findViewById(R.id.tv_confirm));
        // No payment was ever made on this meter, so 5 exceeds its balance and is refused while 0
        // goes through.
        assertEquals(yhxg.getString(R.string.zb_tuikuanjinerbunengdayudangqianyuer), Jobs.toast());
        typeIn(refund, R.id.tv_edittext, "0");
        Jobs.click(refund.findViewById(R.id.tv_confirm));
        assertTrue(yhxg.isFinishing());
        // Checking out clears the tenant on the meter and keeps them in a history-guest record.
        assertEquals(null, meter("100000000008").get("realname"));
        assertEquals("张三", server.records("AmmeterHistoryGuest").get(0).get("realname"));
    }

    /**
     * Fields come in key/value pairs, so event("X", "a", "1") stores {a=1, uid=3}; an odd count
     * throws ArrayIndexOutOfBoundsException, and uid goes in last, overriding any uid passed in.
     */
    private void event(String entity, String... fields) {
        Map<String, Object> record = new LinkedHashMap<>();
        for (int i = 0; i < fields.length; i += 2) {
            record.put(fields[i], fields[i + 1]);
        }
        record.put("uid", UID);
        server.put(entity, record);
    }

    @Test
    public void recordsOfAMeterAndOfTheLandlordAreListed() {
        // What the meters and the tenants' payments leave on the server (other jobs and devices make these).
        event("AmmeterErrlog", "idno", "1", "villageTitle", "阳光小区", "title", "901室", "currents", "65000", "limitCurrents", "60000", "regdate", "2024-03-01");
        // The first two error logs share an idno, and the third has another idno, another village
        // and another room.
        event("AmmeterErrlog", "idno", "1", "villageTitle", "阳光小区", "title", "901室", "currents", "70000", "limitCurrents", "60000", "regdate", "2024-03-02");
        event("AmmeterErrlog", "idno", "9", "villageTitle", "翠苑小区", "title", "1室", "currents", "1", "limitCurrents", "60000", "regdate", "2024-03-02");
        event("AmmeterFinance", "villageTitle", "阳光小区", "title", "901室", "money", "30", "nickname", "李四", "type", "1", "note", "微信充值");
        event("AmmeterFinance", "villageTitle", "阳光小区", "title", "901室", "money", "20", "nickname", "李四", "type", "1", "note", "微信充值");
        event("AmmeterLadder", "villageTitle", "阳光小区", "title", "901室", "month", "2024-02", "startBattery", "100", "endBattery", "180",
                "unitPrice", "0.8", "unitPrice1", "1", "unitPrice2", "0", "stage1", "50", "stage2", "100", "startTime", "2024-02-01", "endTime", "2024-02-29");
        event("AmmeterLogger", "note", "901室 断电", "regdate", "2024-03-01");
        event("AmmeterLogger", "note", "901室 通电", "regdate", "2024-03-02");
        event("AmmeterHistoryGuest", "villageTitle", "阳光小区", "title", "901室", "realname", "王五", "mobile", "13900000099", "refundPrice", "0", "usePooledBattery", "0");
        event("AmmeterHistoryGuest", "villageTitle", "阳光小区", "title", "902室", "realname", "赵六", "mobile", "13900000098", "refundPrice", "5", "usePooledBattery", "2");
        // The meter is installed after the records are seeded, so every list below reads them on
        // its first load.
        LandlordAmmeterDetail detail = detail("100000000009", "901室");
        Jobs.click(detail, R.id.tv_errlog);
        LandlordAmmeterErrlogList errlog = Jobs.next(detail);
        // Only two of the three error logs are listed, so the one with the other idno and village
        // is filtered out.
        assertEquals(2, count(errlog));
        Jobs.click(detail, R.id.tv_czjl2);
        LandlordAmmeterFinanceList finance = Jobs.next(detail);
        assertEquals(2, count(finance));
        assertTrue(rowTexts(finance, 0), rowTexts(finance, 0).contains("李四"));
        Jobs.click(detail, R.id.tv_useladder);
        LandlordAmmeterLadderList ladder = Jobs.next(detail);
        assertEquals(1, count(ladder));
        assertTrue(rowTexts(ladder, 0), rowTexts(ladder, 0).contains("2024-02"));
        // A new home screen is opened for the landlord-wide lists; tile 2 holds the logs and tile
        // 4 the former tenants.
        LandlordAmmeterMain home = home();
        LandlordAmmeterLoggerList logger = tile(home, 2);
        assertEquals(2, count(logger));
        // Row 0 holds the log added last, so these lists show newest first.
        assertTrue(rowTexts(logger, 0), rowTexts(logger, 0).contains("901室 通电"));
        landlordAmmeterHistoryGuestList guests = tile(home, 4);
        assertEquals(2, count(guests));
        // The room added last leads the former-tenant list too.
        assertTrue(Jobs.texts(guests), rowTexts(guests, 0).contains("赵六"));
    }

    @Test
    public void batchUnitPriceOverPickedMeters() {
        LandlordAmmeterList list = tile(home(), 0);
        install(list, "100000000010", "阳光小区", "1001室", "0.8");
        install(list, "100000000011", "阳光小区", "1002室", "0.8");
        // Tile 1 of the home grid is the batch-setting menu.
        LandlordAmmeterSettingMain menu = tile(home(), 1);
        Jobs.click(menu, R.id.tv_price);
        LandlordAmmeterSelectPrice select = Jobs.next(menu);
        Jobs.click(select, R.id.tv_next);
        // Next with nothing picked is refused.
        assertEquals(select.getString(R.string.zb_qingxuanzeyaoshezhidedianbiao), Jobs.toast());
        // Row 0 is tapped once and both meters take the new price, so that row picks every meter
        // it holds.
        Jobs.click(row(select.findViewById(android.R.id.content), 0));
        Jobs.click(select, R.id.tv_next);
        LandlordAmmeterSettingPrice price = Jobs.next(select);
        // Both zero and a lone decimal point fail the price check.
        Jobs.type(price, R.id.tv_unit_price, "0");
        Jobs.click(price, R.id.tv_button);
        assertEquals(price.getString(R.string.zb_danjiantianxiebuzhengqu), Jobs.toast());
        Jobs.type(price, R.id.tv_unit_price, ".");
        Jobs.click(price, R.id.tv_button);
        assertEquals(price.getString(R.string.zb_danjiantianxiebuzhengqu), Jobs.toast());
        Jobs.type(price, R.id.tv_unit_price, "1.1");
        Jobs.click(price, R.id.tv_button);
        assertTrue(price.isFinishing());
        assertEquals("1.1", meter("100000000010").get("unitPrice"));
        assertEquals("1.1", meter("100000000011").get("unitPrice"));
    }

    @Test
    public void debugAScannedFreeMeterShowsItsReadingsAndRefusesOneInUse() {
        LandlordAmmeterList list = tile(home(), 0);
        install(list, "100000000012", "阳光小区", "1201室", "0.8");
        LandlordAmmeterMain home = home();
        // Tile 5 is the scan screen, where the code can be typed instead of scanned.
        com.belronor.ui.activity.scancode.CaptureActivity scan = tile(home, 5);
        Jobs.type(scan, R.id.tv_code, "100000000012");
        Jobs.click(scan, R.id.tv_button);
        AmmeterDebug debug = Jobs.next(scan);
        // An installed meter's number opens the debug screen, which toasts and closes at once.
        assertEquals(debug.getString(R.string.zb_cishebeizhengzaishiyongzhong), Jobs.toast());
        assertTrue(debug.isFinishing());
        scan = tile(home, 5);
        Jobs.type(scan, R.id.tv_code, "100000000013");
        Jobs.click(scan, R.id.tv_button);
        // A switch tapped before the meter's detail has come in (the server holds its answer) is ignored.
        synchronized (server) {
            // The debug screen is built from the started intent only peeked at, so Jobs.next below
            // still gets it after the early tap.
            AmmeterDebug early = org.robolectric.Robolectric.buildActivity(AmmeterDebug.class,
                    org.robolectric.Shadows.shadowOf(scan).peekNextStartedActivity()).setup().get();
            early.findViewById(R.id.tv_switch_on).performClick();
        }
        Jobs.settle();
        debug = Jobs.next(scan);
        // The early tap neither closed this screen nor kept it from loading the free meter's
        // readings.
        assertTrue(!debug.isFinishing());
        assertTrue(Jobs.texts(debug), Jobs.texts(debug).contains("0 0 0 0 0 0 0 0"));
        Jobs.click(debug, R.id.tv_switch_on);
        confirm();
        // The scan is opened a third time to check that the switch state was kept on the server
        // for a meter that is not installed.
        scan = tile(home, 5);
        Jobs.type(scan, R.id.tv_code, "100000000013");
        Jobs.click(scan, R.id.tv_button);
        debug = Jobs.next(scan);
        android.widget.ImageView state = debug.findViewById(R.id.tv_switch_img);
        // The switch image is checked by the drawable resource it was created from.
        assertEquals(R.mipmap.ic_switch_on, org.robolectric.Shadows.shadowOf(state.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aSwitchTappedBeforeTheDetailHasComeInIsIgnored() {
        LandlordAmmeterList list = tile(home(), 0);
        install(list, "100000000016", "阳光小区", "1601室", "0.8");
        Jobs.click(row(list.findViewById(android.R.id.content), 0));
        LandlordAmmeterDetail detail;
        // The server holds the detail's answer while the switch is tapped.
        synchronized (server) {
            // Built from the peeked intent while the server lock is held, so the detail's load has
            // not come back when its switch is tapped.
            detail = Robolectric.buildActivity(LandlordAmmeterDetail.class,
                    org.robolectric.Shadows.shadowOf(list).peekNextStartedActivity()).setup().get();
            detail.findViewById(R.id.tv_switch_on).performClick();
        }
        Jobs.settle();
        // After settling, the detail has loaded the meter's village and room.
        assertTrue(Jobs.texts(detail), Jobs.texts(detail).contains("阳光小区1601室"));
        Jobs.click(detail, R.id.tv_switch_on);
        confirm();
        // The early tap did not block a later one; this tap plus its confirm turns the meter on.
        assertEquals("1", meter("100000000016").get("onOffState"));
    }

    @Test
    public void adminToolsOfAMeterShowToAnAdminAccountAlone() {
        LandlordAmmeterDetail detail = detail("100000000014", "1401室");
        // A landlord account without hasAdmin never sees the admin tools.
        assertEquals(View.GONE, detail.findViewById(R.id.tv_admin).getVisibility());
        server.put("Account", Map.of("uid", UID, "mobile", "13800000039", "nickname", "管理员", "token", "tadmin", "hasAdmin", "1"));
        // The cached token is switched to the one the new account record carries, so the screens
        // opened next ask the server as that account.
        com.belronor.ui.utils.MyCache.setParm(org.robolectric.RuntimeEnvironment.getApplication(), "token", "tadmin");
        detail = detail("100000000015", "1402室");
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_admin).getVisibility());
    }
}
