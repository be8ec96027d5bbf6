/*
 * Drives the landlord water-meter screens end to end under Robolectric, then checks both what the
 * screens show and the records held by the server object that Jobs returns. Before each test,
 * signIn signs in one landlord and stores two villages. Meters are either seeded straight into the
 * server through meter or created through the add and install screens. Helpers go from
 * MainActivity's landlord tab into the water-meter grid, open tiles, pick sheet items, confirm
 * dialogs and walk view trees to read list rows as plain text. Steps pair a click with Jobs.next
 * or Jobs.settle so the screen or dialog the click opened is there before the next call uses it.
 */
package com.belronor.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import com.belronor.ui.activity.scancode.CaptureActivity;
import com.belronor.ui.fragment.LandlordFragment;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The Robolectric runner lets activities, dialogs and drawables run on the JVM, and its shadows
 * report the latest dialog and the resource a background was built from.
 */
@RunWith(RobolectricTestRunner.class)
public class LandlordWatermeterJobsTest {
    /**
     * The signed-in landlord: UID is also written as the uid of every village, meter and log
     * record the tests seed.
     */
    private static final String MOBILE = "13800000004";
    private static final String UID = "4";
    /**
     * Replaced before each test by signIn, so no records carry over between tests; all seeding and
     * record checks go through this field.
     */
    private StandInServer server;

    /**
     * Village 901 is stored before 902. In the village picker, position 0 turns out to be 902 and
     * position 1 is 901, as the first test's assertions on villageId and row titles show.
     */
    @Before
    public void signIn() {
        server = Jobs.server();
        Jobs.signIn(server, MOBILE, UID);
        village("901", "翠苑小区");
        village("902", "文新小区");
    }

    /** A village as the property jobs leave it. */
    private void village(String id, String title) {
        // The same id is stored under villageId, idno and id. City and code each hold three
        // comma-separated parts.
        Map<String, Object> village = new LinkedHashMap<>();
        village.put("villageId", id);
        village.put("idno", id);
        village.put("id", id);
        village.put("title", title);
        village.put("city", "浙江省,杭州市,西湖区");
        village.put("code", "330000,330100,330106");
        village.put("address", "文三路1号");
        village.put("uid", UID);
        village.put("role", "landlord");
        server.put("Village", village);
    }

    /** The water-meter tile of the landlord tab. */
    private static LandlordWatermeterMain main() {
        // Each call starts a new MainActivity. It finds the LandlordFragment among the attached
        // fragments, failing with AssertionError if there is none, clicks its tv_shuibiao view and
        // returns the activity that click opened.
        MainActivity main = Jobs.start();
        Fragment landlord = main.getSupportFragmentManager().getFragments().stream()
                .filter(LandlordFragment.class::isInstance).findFirst().orElseThrow(AssertionError::new);
        Jobs.click(landlord.getView().findViewById(R.id.tv_shuibiao));
        return Jobs.next(main);
    }

    /** Opens a tile of the water-meter grid. */
    private static <T extends Activity> T tile(LandlordWatermeterMain main, int position) {
        // The item click passes a freshly built row view and uses the position as the id too. Tile
        // positions used below are 0 for the meter list, 1 for batch settings, 2 for the log, 4
        // for past guests and 5 for the scanner.
        AdapterView<?> grid = main.findViewById(R.id.rb_gridview);
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
        Jobs.settle();
        return Jobs.next(main);
    }

    /** The first AdapterView under the view with the given id (a pull-to-refresh's grid). */
    private static AdapterView<?> grid(Activity activity, int id) {
        return adapterView(activity.findViewById(id));
    }

    /**
     * Depth-first search that checks the view itself first, then its children in order, returning
     * the first match or null. A view that is not a ViewGroup never enters the loop.
     */
    private static AdapterView<?> adapterView(View view) {
        if (view instanceof AdapterView) {
            return (AdapterView<?>) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            AdapterView<?> found = adapterView(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Builds a new row view for the position with convertView null. It shows the adapter's current
     * data rather than a view already on screen.
     */
    private static View row(Activity activity, int id, int position) {
        AdapterView<?> grid = grid(activity, id);
        return grid.getAdapter().getView(position, null, (ViewGroup) grid);
    }

    /**
     * Every row's text is followed by '|'. For example, two rows give "row one texts |row two
     * texts |", which is why the first test's pattern ends the first row with a space and then an
     * escaped bar.
     */
    private static String rowTexts(Activity activity, int id) {
        AdapterView<?> grid = grid(activity, id);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            out.append(texts(grid.getAdapter().getView(i, null, (ViewGroup) grid))).append('|');
        }
        return out.toString();
    }

    /**
     * Pre-order walk. A visible TextView adds its text and one space, so a visible but empty
     * TextView still adds a lone space. Only TextViews are checked for visibility, so the children
     * of a hidden ViewGroup are still read.
     */
    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof android.widget.TextView && view.getVisibility() == View.VISIBLE) {
            out.append(((android.widget.TextView) view).getText()).append(' ');
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    /** Picks an item of the sheet dialog shown last. */
    private static void sheet(int position) {
        // Works only while the sheet is the most recently shown dialog. Position 1 of the add
        // sheet opens the manual add screen and position 0 opens the scanner.
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.tv_sheet_list);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        Jobs.settle();
    }

    /** Confirms the message dialog shown last. */
    private static void confirm() {
        // Acts on whichever dialog was shown last, so it must follow the click that raised the
        // message dialog and nothing else that opens one.
        Dialog dialog = ShadowDialog.getLatestDialog();
        Jobs.click(dialog.findViewById(R.id.tv_confirm));
    }

    /** Picks a village in LandlordVillageList, opened from the form by the given view. */
    private static void pickVillage(Activity form, int picker, int position) {
        // Jobs.back returns to the form after the row click, leaving the picked village on the
        // form for its next submit.
        Jobs.click(form, picker);
        Activity villages = Jobs.next(form);
        Jobs.click(row(villages, R.id.pullone, position));
        Jobs.back(form, villages);
    }

    /** Adds a meter by hand from the list: types the device, then installs it in a village. */
    private LandlordWatermeterList install(LandlordWatermeterList list, String device, int village, String title, String price) {
        // Each call goes through the add sheet, the add screen and the install screen, and asserts
        // that install closed. It returns the same list without refreshing it, so a caller must
        // resume it before reading its rows.
        Jobs.click(list, R.id.tv_add);
        sheet(1);
        LandlordWatermeterAdd add = Jobs.next(list);
        Jobs.type(add, R.id.tv_device, device);
        Jobs.click(add, R.id.tv_button);
        LandlordWatermeterInstall install = Jobs.next(add);
        pickVillage(install, R.id.tv_village_title, village);
        Jobs.type(install, R.id.tv_title, title);
        Jobs.type(install, R.id.tv_unit_price, price);
        Jobs.click(install, R.id.tv_button);
        assertTrue(install.isFinishing());
        return list;
    }

    @Test
    public void addTwoMetersByHandThenBrowseSearchAndFilterByVillage() {
        // Position 0 of the grid opens the meter list.
        LandlordWatermeterList list = tile(main(), 0);
        install(list, "860000000001", 0, "101室", "4.5");
        install(list, "860000000002", 1, "202室", "5");
        // After both install screens close, the list is resumed so its rows include the two new
        // meters.
        resume(list);
        String shown = rowTexts(list, R.id.pullone);
        // The meter installed second comes first: 202室 under village 901 (picker position 1), then
        // 101室 under 902. Each row shows village and room run together, a tag, the eight reading
        // digits, a number and an amount.
        assertTrue(shown, shown.matches("翠苑小区202室 【自用】 0 0 0 0 0 0 0 0 \\d+ 0元  \\|文新小区101室 .*"));
        assertEquals(2, grid(list, R.id.pullone).getAdapter().getCount());

        // Searching "101" leaves one row, and first cuts that row's text at its first space,
        // giving "文新小区101室".
        Jobs.type(list, R.id.tv_keyword, "101");
        Jobs.click(list, R.id.tv_search);
        assertEquals("文新小区101室", first(rowTexts(list, R.id.pullone)));
        assertEquals(1, grid(list, R.id.pullone).getAdapter().getCount());

        // The keyword is cleared and searched again before the tab switch, so tab 1's pulltwo grid
        // starts from both meters.
        Jobs.type(list, R.id.tv_keyword, "");
        Jobs.click(list, R.id.tv_search);
        ((com.google.android.material.tabs.TabLayout) list.findViewById(R.id.tabs)).getTabAt(1).select();
        Jobs.settle();
        assertEquals(2, grid(list, R.id.pulltwo).getAdapter().getCount());
        // Picking position 1 (village 901) through tv_filter2 makes tv_filter1 visible and leaves
        // only the 202室 meter.
        pickVillage(list, R.id.tv_filter2, 1);
        assertEquals(View.VISIBLE, list.findViewById(R.id.tv_filter1).getVisibility());
        assertEquals(1, grid(list, R.id.pulltwo).getAdapter().getCount());
        assertTrue(rowTexts(list, R.id.pulltwo), rowTexts(list, R.id.pulltwo).startsWith("翠苑小区202室 【自用】"));

        // Record 0 is the meter installed first: device ...01, village 902 from picker position 0,
        // and the price stored exactly as typed.
        Map<String, Object> meter = server.records("Watermeter").get(0);
        assertEquals("860000000001", meter.get("device"));
        assertEquals("902", meter.get("villageId"));
        assertEquals("4.5", meter.get("unitPrice"));
    }

    @Test
    public void houseTabShowsAMeterHalfAYuanInArrearsAsInArrears() {
        // Seeded with pattern "1" and a negative excessPrice of -0.5. The house tile's background
        // is then checked against the goldenrod drawable.
        meter("860000000016", "16", "901", "306室", "pattern", "1", "realname", "王五", "excessPrice", "-0.5");
        LandlordWatermeterList list = tile(main(), 0);
        ((com.google.android.material.tabs.TabLayout) list.findViewById(R.id.tabs)).getTabAt(1).select();
        Jobs.settle();
        View tile = row(list, R.id.pulltwo, 0).findViewById(R.id.tv_house);
        assertEquals(R.drawable.house_radius_goldenrod, org.robolectric.Shadows.shadowOf(tile.getBackground()).getCreatedFromResId());
    }

    /** A meter installed earlier (the add job above makes them through the screens), as the stand-in keeps it. */
    private Map<String, Object> meter(String device, String idno, String villageId, String title, Object... more) {
        // Defaults go in first, then more is read as key/value pairs that override or add fields.
        // An odd-length more throws at more[i + 1], and a non-String key throws on the cast. The
        // tonnage "00012345" appears on the detail screen as the digits "0 0 0 1 2 3 4 5".
        Map<String, Object> meter = new LinkedHashMap<>();
        meter.put("device", device);
        meter.put("watermeterId", idno);
        meter.put("idno", idno);
        meter.put("id", idno);
        meter.put("villageId", villageId);
        meter.put("title", title);
        meter.put("unitPrice", "4.5");
        meter.put("tonnage", "00012345");
        meter.put("houseId", "0");
        meter.put("pidno", "");
        meter.put("onOffState", "1");
        meter.put("uid", UID);
        meter.put("role", "landlord");
        for (int i = 0; i < more.length; i += 2) {
            meter.put((String) more[i], more[i + 1]);
        }
        server.put("Watermeter", meter);
        return meter;
    }

    private Map<String, Object> stored(String device) {
        // Finds the first stored meter whose device matches, or fails with AssertionError. device
        // must not be null, since equals is called on it.
        return server.records("Watermeter").stream().filter(m -> device.equals(m.get("device"))).findFirst()
                .orElseThrow(AssertionError::new);
    }

    private static <T extends Activity> T open(Class<T> screen, String device) {
        // Opens a screen straight from an intent carrying the "device" extra, skipping the list.
        // setup runs the activity through create, start and resume before settling.
        android.content.Intent intent = new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), screen);
        intent.putExtra("device", device);
        T activity = org.robolectric.Robolectric.buildActivity(screen, intent).setup().get();
        Jobs.settle();
        return activity;
    }

    @Test
    public void detailShowsTheReadingAndSwitchesTheValveOffAndOn() {
        // With only this meter seeded, row 0 of the list is this meter.
        meter("860000000011", "11", "901", "301室");
        LandlordWatermeterList list = tile(main(), 0);
        Jobs.click(row(list, R.id.pullone, 0));
        LandlordWatermeterDetail detail = Jobs.next(list);
        String shown = Jobs.texts(detail);
        assertTrue(shown, shown.contains("翠苑小区301室") && shown.contains("0 0 0 1 2 3 4 5"));
        // Each valve change takes effect only after the message dialog is confirmed: stored
        // onOffState goes to "0", then back to "1".
        Jobs.click(detail, R.id.tv_switch_off);
        confirm();
        assertEquals("0", stored("860000000011").get("onOffState"));
        Jobs.click(detail, R.id.tv_switch_on);
        confirm();
        assertEquals("1", stored("860000000011").get("onOffState"));
    }

    @Test
    public void detailSharesIncomeOnlyWithARatioAndAMobileThenSetsPooledAndClears() {
        // Seeded with hasCharger and hasAdmin set to "1".
        meter("860000000012", "12", "901", "302室", "hasCharger", "1", "hasAdmin", "1");
        // An account whose mobile matches the one typed in the share dialog below.
        server.put("Account", Map.of("uid", "5", "mobile", "13900000001"));
        LandlordWatermeterDetail detail = open(LandlordWatermeterDetail.class, "860000000012");
        Jobs.click(detail, R.id.tv_srfz);
        Dialog share = ShadowDialog.getLatestDialog();
        ((android.widget.EditText) share.findViewById(R.id.tv_pooled)).setText("101");
        ((android.widget.EditText) share.findViewById(R.id.tv_mobile)).setText("13900000001");
        // A ratio of 101 is refused with a toast. The test then edits the same dialog again, and a
        // ratio of 30 is stored as sharePooled and makes tv_qxfz visible.
        Jobs.click(share.findViewById(R.id.tv_confirm));
        assertEquals(detail.getString(R.string.zb_fenzhangbili199zhijian), Jobs.toast());
        ((android.widget.EditText) share.findViewById(R.id.tv_pooled)).setText("30");
        Jobs.click(share.findViewById(R.id.tv_confirm));
        assertEquals("30", stored("860000000012").get("sharePooled"));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_qxfz).getVisibility());

        Jobs.click(detail, R.id.tv_swgt);
        confirm();
        assertEquals("操作成功", Jobs.toast());

        // Confirming tv_qksb closes the detail screen and removes the only stored meter.
        Jobs.click(detail, R.id.tv_qksb);
        confirm();
        assertTrue(detail.isFinishing());
        assertTrue(server.records("Watermeter").isEmpty());
    }

    @Test
    public void changeReplacesTheDeviceOnlyWithTwelveCharacters() {
        meter("860000000013", "13", "901", "303室");
        LandlordWatermeterDetail detail = open(LandlordWatermeterDetail.class, "860000000013");
        Jobs.click(detail, R.id.tv_ghsb);
        sheet(1);
        LandlordWatermeterChange change = Jobs.next(detail);
        // "8600" has four characters and is refused. The twelve-digit device that follows is
        // stored with the old idno 13, so the record keeps its identity under the new device.
        Jobs.type(change, R.id.tv_device, "8600");
        Jobs.click(change, R.id.tv_button);
        assertEquals(change.getString(R.string.zb_qingshuru12weichangdushebeihao), Jobs.toast());
        Jobs.type(change, R.id.tv_device, "860000000099");
        Jobs.click(change, R.id.tv_button);
        assertTrue(change.isFinishing());
        assertEquals("13", stored("860000000099").get("idno"));
    }

    @Test
    public void topUpByHandNeedsAnAmount() {
        // Seeded with pattern "1" and an excessPrice of -20. The top-up screen shows the village
        // and room title.
        meter("860000000014", "14", "901", "304室", "pattern", "1", "excessPrice", "-20");
        LandlordWatermeterDetail detail = open(LandlordWatermeterDetail.class, "860000000014");
        Jobs.click(detail, R.id.tv_sgsk);
        LandlordWatermeterControlSgsk sgsk = Jobs.next(detail);
        assertTrue(Jobs.texts(sgsk), Jobs.texts(sgsk).contains("翠苑小区304室"));
        // An empty amount is refused. "50" is stored as the meter's money field.
        Jobs.type(sgsk, R.id.tv_money, "");
        Jobs.click(sgsk, R.id.tv_button);
        assertEquals(sgsk.getString(R.string.zb_qingtianxieshoukuanjiner), Jobs.toast());
        Jobs.type(sgsk, R.id.tv_money, "50");
        Jobs.click(sgsk, R.id.tv_button);
        assertTrue(sgsk.isFinishing());
        assertEquals("50", stored("860000000014").get("money"));
    }

    @Test
    public void editMeterDataMovesItToAnotherVillageWithANewNameAndPrice() {
        // Seeded with startPayMoney and underBalance so the form has those rows filled in.
        meter("860000000015", "15", "901", "305室", "startPayMoney", "10", "underBalance", "5");
        LandlordWatermeterDetail detail = open(LandlordWatermeterDetail.class, "860000000015");
        Jobs.click(detail, R.id.tv_xgsb);
        LandlordWatermeterControlXgsb xgsb = Jobs.next(detail);
        Jobs.type(xgsb, R.id.tv_title, "");
        Jobs.click(xgsb, R.id.tv_button);
        // The empty title is refused before any other field is changed. The later submit stores
        // village 902 (picker position 0), the new title and the price, and also writes
        // autoSmsState "0", which was never seeded.
        assertEquals(xgsb.getString(R.string.zb_qingtianxieshuibiaomingcheng), Jobs.toast());
        pickVillage(xgsb, R.id.tv_village_title, 0);
        Jobs.type(xgsb, R.id.tv_title, "305B室");
        Jobs.type(xgsb, R.id.tv_unit_price, "6");
        Jobs.click(xgsb, R.id.tv_button);
        Map<String, Object> meter = stored("860000000015");
        assertEquals("902", meter.get("villageId"));
        assertEquals("305B室", meter.get("title"));
        assertEquals("6", meter.get("unitPrice"));
        assertEquals("0", meter.get("autoSmsState"));
        // A unified meter hides the top-up and reminder rows, which then are not asked for.
        meter("860000000018", "18", "901", "308室", "hasUnify", "1");
        // Submitted without typing anything, the hasUnify meter's form still closes.
        xgsb = open(LandlordWatermeterControlXgsb.class, "860000000018");
        Jobs.click(xgsb, R.id.tv_button);
        assertTrue(xgsb.isFinishing());
    }

    @Test
    public void tenantChecksInThenChecksOutWithARefundIntoTheGuestHistory() {
        // An excessPrice of "30" sets the balance that the refund is checked against below.
        meter("860000000016", "16", "901", "306室", "excessPrice", "30");
        LandlordWatermeterDetail detail = open(LandlordWatermeterDetail.class, "860000000016");
        Jobs.click(detail, R.id.tv_yhxg);
        LandlordWatermeterControlYhxg yhxg = Jobs.next(detail);
        Jobs.type(yhxg, R.id.tv_realname, "张三");
        // A three-digit mobile is refused. The eleven-digit one saves the typed name on the meter.
        Jobs.type(yhxg, R.id.tv_mobile, "139");
        Jobs.click(yhxg, R.id.tv_button_edit);
        assertEquals(yhxg.getString(R.string.zb_zukezhanghugeshibuzhengque), Jobs.toast());
        Jobs.type(yhxg, R.id.tv_mobile, "13900000002");
        Jobs.click(yhxg, R.id.tv_button_edit);
        assertEquals("张三", stored("860000000016").get("realname"));

        // The form is reopened so the refund starts from the saved name.
        yhxg = open(LandlordWatermeterControlYhxg.class, "860000000016");
        Jobs.click(yhxg, R.id.tv_button_refund);
        confirm();
        Dialog refund = ShadowDialog.getLatestDialog();
        ((android.widget.EditText) refund.findViewById(R.id.tv_edittext)).setText(".");
        Jobs.click(refund.findViewById(R.id.tv_confirm));
        assertEquals(yhxg.getString(R.string.zb_qingtianxietuihuanjiner), Jobs.toast());
        ((android.widget.EditText) refund.findViewById(R.id.tv_edittext)).setText("40");
        Jobs.click(refund.findViewById(R.id.tv_confirm));
        assertEquals(yhxg.getString(R.string.zb_tuikuanjinerbunengdayudangqianyuer), Jobs.toast());
        ((android.widget.EditText) refund.findViewById(R.id.tv_edittext)).setText("30");
        Jobs.click(refund.findViewById(R.id.tv_confirm));
        assertEquals(null, stored("860000000016").get("realname"));
        assertEquals("张三", server.records("WatermeterHistoryGuest").get(0).get("realname"));
        // The whole of a balance in cents can be refunded.
        meter("860000000019", "19", "901", "309室", "pattern", "1", "excessPrice", "0.1");
        yhxg = open(LandlordWatermeterControlYhxg.class, "860000000019");
        Jobs.click(yhxg, R.id.tv_button_refund);
        confirm();
        refund = ShadowDialog.getLatestDialog();
        ((android.widget.EditText) refund.findViewById(R.id.tv_edittext)).setText("0.1");
        Jobs.click(refund.findViewById(R.id.tv_confirm));
        assertTrue(yhxg.isFinishing());
    }

    @Test
    public void lowTonnageCutOffIsKept() {
        meter("860000000017", "17", "901", "307室");
        LandlordWatermeterDetail detail = open(LandlordWatermeterDetail.class, "860000000017");
        Jobs.click(detail, R.id.tv_zdds);
        LandlordWatermeterControlZdds zdds = Jobs.next(detail);
        // An empty threshold is refused. After typing 3 and clicking tv_auto_off_state once, the
        // stored underTonnage is "3" and autoOffState is "1".
        Jobs.type(zdds, R.id.tv_under_tonnage, "");
        Jobs.click(zdds, R.id.tv_button);
        assertEquals(zdds.getString(R.string.zb_qingtianxiediyudunwei), Jobs.toast());
        Jobs.type(zdds, R.id.tv_under_tonnage, "3");
        Jobs.click(zdds, R.id.tv_auto_off_state);
        Jobs.click(zdds, R.id.tv_button);
        Map<String, Object> meter = stored("860000000017");
        assertEquals("3", meter.get("underTonnage"));
        assertEquals("1", meter.get("autoOffState"));
    }

    @Test
    public void pooledMainMeterTakesTheSubMetersPicked() {
        // Meter 21 has pattern "2" and hasPooled set. Meters 22 and 23 are candidate sub-meters in
        // the same village.
        meter("860000000021", "21", "901", "公摊表", "pattern", "2", "hasPooled", "1", "unitPrice1", "0", "unitPrice2", "0");
        meter("860000000022", "22", "901", "401室", "unitPrice1", "0", "unitPrice2", "0");
        meter("860000000023", "23", "901", "402室", "unitPrice1", "0", "unitPrice2", "0");
        LandlordWatermeterDetail detail = open(LandlordWatermeterDetail.class, "860000000021");
        Jobs.click(detail, R.id.tv_yhxg);
        sheet(1);
        LandlordWatermeterSelectPooled select = Jobs.next(detail);
        // Going on with nothing picked is refused with a toast.
        Jobs.click(select, R.id.tv_next);
        assertEquals(select.getString(R.string.zb_qingxuanzeyaogongtandeshuibiao), Jobs.toast());
        // After clicking only row 0, both 22 and 23 get pidno "21".
        Jobs.click(row(select, R.id.pullone, 0));
        Jobs.click(select, R.id.tv_next);
        assertTrue(select.isFinishing());
        assertEquals("21", stored("860000000022").get("pidno"));
        assertEquals("21", stored("860000000023").get("pidno"));
    }

    @Test
    public void recordsListPaymentsAbnormalEventsLadderLogAndPastGuests() {
        meter("860000000031", "31", "901", "501室");
        // Two finance rows, an error log, a ladder month for 502室 and one log note are seeded
        // before any screen opens, so each list loads them.
        server.put("WatermeterFinance", Map.of("uid", UID, "villageTitle", "翠苑小区", "title", "501室", "money", "88", "note", "微信充值"));
        server.put("WatermeterFinance", Map.of("uid", UID, "villageTitle", "翠苑小区", "title", "501室", "money", "12", "note", "手工收款"));
        server.put("WatermeterErrlog", Map.of("uid", UID, "villageTitle", "翠苑小区", "title", "501室", "idno", "31", "regdate", "2024-03-01"));
        server.put("WatermeterLadder", Map.of("uid", UID, "villageTitle", "翠苑小区", "title", "502室", "month", "2024-03", "unitPrice", "4.5", "unitPrice1", "6", "unitPrice2", "0",
                "stage1", "10", "stage2", "0", "useTonnage", "12"));
        server.put("WatermeterLogger", Map.of("uid", UID, "note", "501室 断水", "regdate", "2024-03-02"));
        LandlordWatermeterDetail detail = open(LandlordWatermeterDetail.class, "860000000031");
        // Both tv_czjl and tv_errlog are clicked on the same detail screen. Each Jobs.next returns
        // the screen its click opened.
        Jobs.click(detail, R.id.tv_czjl);
        Activity finance = Jobs.next(detail);
        assertTrue(rowTexts(finance, R.id.pullone), rowTexts(finance, R.id.pullone).contains("88"));
        assertEquals(2, grid(finance, R.id.pullone).getAdapter().getCount());
        Jobs.click(detail, R.id.tv_errlog);
        Activity errlog = Jobs.next(detail);
        assertTrue(rowTexts(errlog, R.id.pullone), rowTexts(errlog, R.id.pullone).contains("2024-03-01"));
        // A second meter with hasLadder set is opened to reach the ladder screen, which shows the
        // month seeded above.
        meter("860000000032", "32", "901", "502室", "hasLadder", "1", "unitPrice1", "6", "unitPrice2", "0", "stage1", "10");
        detail = open(LandlordWatermeterDetail.class, "860000000032");
        Jobs.click(detail, R.id.tv_useladder);
        Activity ladder = Jobs.next(detail);
        assertTrue(rowTexts(ladder, R.id.pullone), rowTexts(ladder, R.id.pullone).contains("2024-03"));
        // A fresh main screen is used for the log tile at position 2 and the guest tile at
        // position 4.
        LandlordWatermeterMain main = main();
        Activity logger = tile(main, 2);
        assertTrue(rowTexts(logger, R.id.pullone), rowTexts(logger, R.id.pullone).contains("501室 断水"));
        // The guest record is stored after the log screen opens but before the guest tile is
        // opened, and that screen lists it.
        server.put("WatermeterHistoryGuest", Map.of("uid", UID, "villageTitle", "翠苑小区", "title", "501室", "realname", "李四",
                "usePooledTonnage", "0", "refundPrice", "5"));
        Activity guests = tile(main, 4);
        assertTrue(rowTexts(guests, R.id.pullone), rowTexts(guests, R.id.pullone).contains("李四"));
    }

    /** Opens a batch setting from the settings tile, picks every meter of the first village and goes on. */
    private static <T extends Activity> T pickAll(Activity settings, int id) {
        // Going on with nothing picked must give a toast starting with the prefix checked below.
        // Every row from 0 to the adapter's count is then clicked once before going on to the
        // batch form.
        Jobs.click(settings, id);
        Activity select = Jobs.next(settings);
        Jobs.click(select, R.id.tv_next);
        assertTrue(Jobs.toast(), Jobs.toast().startsWith("请选择"));
        for (int i = 0; i < grid(select, R.id.pullone).getAdapter().getCount(); i++) {
            Jobs.click(row(select, R.id.pullone, i));
        }
        Jobs.click(select, R.id.tv_next);
        return Jobs.next(select);
    }

    @Test
    public void batchSettingsReachEveryMeterPicked() {
        // Meters 41 and 42 keep the default pattern. Meter 43 has pattern "1" and ends up with a
        // different set of fields changed.
        meter("860000000041", "41", "901", "601室", "unitPrice1", "0", "unitPrice2", "0");
        meter("860000000042", "42", "901", "602室", "unitPrice1", "0", "unitPrice2", "0");
        meter("860000000043", "43", "901", "603室", "unitPrice1", "0", "unitPrice2", "0", "pattern", "1");
        Activity settings = tile(main(), 1);
        Activity price = pickAll(settings, R.id.tv_price);
        // Each batch form first gets a value it refuses, checked by its toast, then a value it
        // accepts.
        Jobs.type(price, R.id.tv_unit_price, ".");
        Jobs.click(price, R.id.tv_button);
        assertEquals(price.getString(R.string.zb_danjiantianxiebuzhengqu), Jobs.toast());
        Jobs.type(price, R.id.tv_unit_price, "7");
        Jobs.click(price, R.id.tv_button);
        Activity ladder = pickAll(settings, R.id.tv_ladder);
        Jobs.type(ladder, R.id.tv_unit_price, "5");
        Jobs.type(ladder, R.id.tv_stage1, "10");
        Jobs.type(ladder, R.id.tv_unit_price1, ".");
        Jobs.click(ladder, R.id.tv_button);
        assertEquals(ladder.getString(R.string.zb_qingtianxiefenjiedian1dunweidanjia), Jobs.toast());
        Jobs.type(ladder, R.id.tv_unit_price1, "8");
        Jobs.click(ladder, R.id.tv_button);
        Activity charge = pickAll(settings, R.id.tv_charge);
        Jobs.type(charge, R.id.tv_start_pay_money, ".");
        Jobs.click(charge, R.id.tv_button);
        assertEquals(charge.getString(R.string.zb_qingtianxieqichongjiner), Jobs.toast());
        Jobs.type(charge, R.id.tv_start_pay_money, "20");
        Jobs.click(charge, R.id.tv_button);
        Activity sms = pickAll(settings, R.id.tv_sms);
        Jobs.type(sms, R.id.tv_under_balance, "99999999999");
        Jobs.click(sms, R.id.tv_button);
        assertEquals(sms.getString(R.string.zb_yuershezhibunengdiyu1yuan), Jobs.toast());
        Jobs.type(sms, R.id.tv_under_balance, "3");
        Jobs.click(sms, R.id.tv_button);
        Activity manual = pickAll(settings, R.id.tv_manual);
        Jobs.type(manual, R.id.tv_money, "");
        Jobs.click(manual, R.id.tv_button);
        assertEquals(manual.getString(R.string.zb_qingtianxieshoukuanjiner), Jobs.toast());
        Jobs.type(manual, R.id.tv_money, ".");
        Jobs.click(manual, R.id.tv_button);
        assertEquals(manual.getString(R.string.zb_qingtianxieshoukuanjiner), Jobs.toast());
        Jobs.type(manual, R.id.tv_money, "15");
        Jobs.click(manual, R.id.tv_button);
        // Confirming starts the manual-payment batch.
        confirm();
        // The batch waits two seconds after each answer off the main thread; its summary comes last.
        for (int i = 0; i < 30 && ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm) == null; i++) {
            Jobs.settle();
        }
        // The valve batch turns the picked meters off after its confirm.
        Activity onOff = pickAll(settings, R.id.tv_switch);
        Jobs.click(onOff, R.id.tv_batch_off);
        confirm();
        // The batch waits a second after each answer off the main thread; the screen closes after the last.
        for (int i = 0; i < 30 && !onOff.isFinishing(); i++) {
            Jobs.settle();
        }
        // Meters 41 and 42 carry every batch value checked here. Meter 43 gets the manual payment
        // of 15 and keeps its seeded unitPrice of 4.5 even after the batch price of 7.
        for (String device : new String[]{"860000000041", "860000000042"}) {
            Map<String, Object> meter = stored(device);
            assertEquals("8", meter.get("unitPrice1"));
            assertEquals("20", meter.get("startPayMoney"));
            assertEquals("3", meter.get("underBalance"));
            assertEquals("0", meter.get("onOffState"));
        }
        assertEquals("15", stored("860000000043").get("money"));
        assertEquals("4.5", stored("860000000043").get("unitPrice"));
    }

    @Test
    public void debugScansAFreeMeterAndShowsItsReadingButNotOneInUse() {
        meter("860000000051", "51", "901", "701室");
        LandlordWatermeterMain main = main();
        // Tile 5 opens the scanner, and typing into tv_code stands for a scan. Device 052 is not
        // stored, and its debug screen shows a reading of eight zeros.
        CaptureActivity scan = tile(main, 5);
        Jobs.type(scan, R.id.tv_code, "860000000052");
        Jobs.click(scan, R.id.tv_button);
        WatermeterDebug debug = Jobs.next(scan);
        assertTrue(Jobs.texts(debug), Jobs.texts(debug).contains("0 0 0 0 0 0 0 0"));
        scan = tile(main, 5);
        // Device 051 is stored, so its debug screen closes at once with a toast.
        Jobs.type(scan, R.id.tv_code, "860000000051");
        Jobs.click(scan, R.id.tv_button);
        debug = Jobs.next(scan);
        assertTrue(debug.isFinishing());
        assertEquals(debug.getString(R.string.zb_cishebeizhengzaishiyongzhong), Jobs.toast());
    }

    @Test
    public void scanAddOfAMeterInUseIsRefusedAndInstallChecksItsFields() {
        meter("860000000061", "61", "901", "801室");
        LandlordWatermeterList list = tile(main(), 0);
        // The camera permission is granted before sheet item 0 opens the scanner.
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
                .grantPermissions(android.Manifest.permission.CAMERA);
        Jobs.click(list, R.id.tv_add);
        sheet(0);
        CaptureActivity scan = Jobs.next(list);
        Jobs.type(scan, R.id.tv_code, "860000000061");
        Jobs.click(scan, R.id.tv_button);
        LandlordWatermeterInstall install = Jobs.next(scan);
        // Scanning the stored device 061 opens the install screen, which closes at once with a
        // toast.
        assertTrue(install.isFinishing());
        assertEquals(install.getString(R.string.zb_cishebeizhengzaishiyongzhong), Jobs.toast());

        Jobs.click(list, R.id.tv_add);
        sheet(1);
        LandlordWatermeterAdd add = Jobs.next(list);
        Jobs.type(add, R.id.tv_device, "860000000062");
        Jobs.click(add, R.id.tv_button);
        install = Jobs.next(add);
        // Submitting with no village picked is refused first. After a village and title are given,
        // a price of 0 is refused.
        Jobs.click(install, R.id.tv_button);
        assertEquals(install.getString(R.string.zb_qingxuanzesuozaixiaoqu), Jobs.toast());
        pickVillage(install, R.id.tv_village_title, 0);
        Jobs.type(install, R.id.tv_title, "802室");
        Jobs.type(install, R.id.tv_unit_price, "0");
        Jobs.click(install, R.id.tv_button);
        assertEquals(install.getString(R.string.zb_shuijiatianxiebuzhengque), Jobs.toast());
        // Only the seeded meter is stored, so device 062 was never added.
        assertEquals(1, server.records("Watermeter").size());
    }

    private static String first(String rows) {
        // Returns the text before the first space. A string with no space makes indexOf return -1,
        // and substring then throws. Text built by texts from any visible TextView always has a
        // space.
        return rows.substring(0, rows.indexOf(' '));
    }

    /** The list comes back to the front once the screens it opened have closed. */
    private static void resume(Activity activity) {
        // Calls onResume on the activity through the instrumentation, without pausing it first,
        // then settles so anything it loads is shown.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(activity);
        Jobs.settle();
    }
}
