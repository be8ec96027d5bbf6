/*
 * Robolectric tests that drive the staff gas-meter screens against a StandInServer seeded with one
 * landlord and one signed-in staff member. The helpers open the staff entry on the personal-centre
 * tab, pick sheet entries and find list rows, and they seed Village and Gasmeter records so each
 * test begins from known data. Tests walk the screens with Jobs clicks and typing, then check
 * results in the server's records or in the texts on screen. The static helpers take the server as
 * a parameter, so they can be called with a server other than this class's field.
 */
package com.belronor.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.belronor.Jobs;
import com.belronor.R;
import com.belronor.stub.StandInServer;
import com.belronor.ui.MainActivity;
import com.belronor.ui.fragment.UcenterFragment;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Before each test, signInAsStaff builds a new StandInServer and assigns it to the server field,
 * so the tests do not share records through this field.
 */
@RunWith(RobolectricTestRunner.class)
public class StaffGasmeterPropertyJobsTest {
    /** The landlord's uid: the app reads uids as ints. */
    private static final String LANDLORD = "71";
    /**
     * The staff member signs in with this mobile, not with the landlord's 13800000071, so the
     * session belongs to the Staff record.
     */
    private static final String STAFF = "13900000071";
    /**
     * Set in signInAsStaff; the instance helpers village(title) and meter(...) pass it to their
     * static forms.
     */
    private StandInServer server;

    @Before
    public void signInAsStaff() {
        server = staff();
    }

    /** The stand-in with a landlord whose staff (a manager) is signed in on the device. */
    static StandInServer staff() {
        // The Account and Staff records both carry uid LANDLORD, which ties the staff member to
        // that landlord; sign-in comes last, after both records exist.
        StandInServer server = Jobs.server();
        Map<String, Object> landlord = new LinkedHashMap<>();
        landlord.put("uid", LANDLORD);
        landlord.put("mobile", "13800000071");
        server.put("Account", landlord);
        Map<String, Object> staff = new LinkedHashMap<>();
        staff.put("ygId", "7001");
        staff.put("uid", LANDLORD);
        staff.put("realname", "王员工");
        staff.put("mobile", STAFF);
        staff.put("type", "管理员");
        server.put("Staff", staff);
        Jobs.signIn(server, STAFF);
        return server;
    }

    /** Opens a staff row of the personal-centre tab. */
    static <T extends Activity> T staffRow(int id) {
        // Tab index 4 is selected and the UI is settled before the fragments are searched, and a
        // missing UcenterFragment fails the test with an AssertionError.
        MainActivity main = Jobs.start();
        ((com.google.android.material.tabs.TabLayout) main.findViewById(R.id.tv_tabs)).getTabAt(4).select();
        Jobs.settle();
        Fragment ucenter = main.getSupportFragmentManager().getFragments().stream()
                .filter(UcenterFragment.class::isInstance).findFirst().orElseThrow(AssertionError::new);
        View row = ucenter.getView().findViewById(id);
        // Checks that tv_staff is visible before the click, so a staff sign-in that did not take
        // fails here instead of at a later screen.
        assertEquals(View.VISIBLE, ucenter.getView().findViewById(R.id.tv_staff).getVisibility());
        Jobs.click(row);
        return Jobs.next(main);
    }

    /** Picks an entry of the sheet dialog shown last. */
    static void sheet(int position) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = dialog.findViewById(R.id.tv_sheet_list);
        // Builds the row view from the adapter with no convertView and passes position as both the
        // position and the id of the click.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        Jobs.settle();
    }

    /** The list or grid inside a pull-to-refresh view. */
    static AdapterView<?> list(Activity screen, int pull) {
        return find(screen.findViewById(pull));
    }

    /**
     * Depth-first search that returns the first AdapterView in child order, or null if the tree
     * holds none; the loop test checks instanceof on every pass, so a leaf view ends the loop at
     * once.
     */
    private static AdapterView<?> find(View view) {
        if (view instanceof AdapterView) {
            return (AdapterView<?>) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            AdapterView<?> found = find(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** A row view of a pull-to-refresh grid or list. */
    static View row(Activity screen, int pull, int position) {
        AdapterView<?> list = list(screen, pull);
        // A null convertView makes the adapter inflate a fresh row; the cast holds because
        // AdapterView extends ViewGroup.
        return list.getAdapter().getView(position, null, (ViewGroup) list);
    }

    static int count(Activity screen, int pull) {
        return list(screen, pull).getAdapter().getCount();
    }

    private Map<String, Object> village(String title) {
        return village(server, title);
    }

    /** A village of the landlord (made on the landlord's screens). */
    static Map<String, Object> village(StandInServer server, String title) {
        Map<String, Object> village = new LinkedHashMap<>();
        // The id is 7100 plus the number of Village records already stored, so the first village
        // gets 7100 and the second 7101; ids stay distinct only while no record is removed.
        village.put("villageId", String.valueOf(7100 + server.records("Village").size()));
        village.put("uid", LANDLORD);
        village.put("title", title);
        village.put("city", "浙江省,杭州市,西湖区");
        village.put("code", "330000,330100,330106");
        village.put("address", "文三路1号");
        server.put("Village", village);
        return village;
    }

    @Test
    public void gasmeterAddInstallsIntoAVillageAndIsListed() {
        // Runs the full add path: sheet entry 1, a 5-digit device refused by toast, a 12-digit
        // device accepted, the install refused without a village, then village row 0, title and
        // price; install.isFinishing marks success, with the toast as the failure message.
        village("翠苑小区");
        StaffGasmeterList list = staffRow(R.id.tv_staff_gasmeter);
        Jobs.click(list, R.id.tv_add);
        sheet(1);
        StaffGasmeterAdd add = Jobs.next(list);
        Jobs.type(add, R.id.tv_device, "12345");
        Jobs.click(add, R.id.tv_button);
        assertEquals(add.getString(R.string.zb_qingshuru12weichangdushebeihao), Jobs.toast());
        Jobs.type(add, R.id.tv_device, "880000000001");
        Jobs.click(add, R.id.tv_button);
        StaffGasmeterInstall install = Jobs.next(add);
        Jobs.click(install, R.id.tv_button);
        assertEquals(install.getString(R.string.zb_qingxuanzesuozaixiaoqu), Jobs.toast());
        Jobs.click(install, R.id.tv_village_title);
        StaffVillageList villages = Jobs.next(install);
        Jobs.click(row(villages, R.id.pullone, 0));
        Jobs.back(install, villages);
        Jobs.type(install, R.id.tv_title, "101室");
        Jobs.type(install, R.id.tv_unit_price, "3.5");
        Jobs.click(install, R.id.tv_button);
        assertTrue(Jobs.toast(), install.isFinishing());
        Map<String, Object> meter = server.records("Gasmeter").get(0);
        assertEquals("880000000001", meter.get("device"));
        assertEquals(LANDLORD, meter.get("uid"));
        // The old list is finished and the staff row is opened again, so the list shows the stored
        // meter under the village title followed by the meter title.
        list.finish();
        list = staffRow(R.id.tv_staff_gasmeter);
        assertTrue(Jobs.texts(list), Jobs.texts(list).contains("翠苑小区101室"));
    }

    /** Confirms the dialog shown last. */
    static void confirm() {
        Jobs.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
    }

    /** Installs a gas meter through the install screen, as the add screen hands it over. */
    private Map<String, Object> meter(String device, Map<String, Object> village, String title) {
        return meter(server, device, village, title);
    }

    static Map<String, Object> meter(StandInServer server, String device, Map<String, Object> village, String title) {
        // Starts the install screen directly with the device and nfrom extras, skipping the list
        // and add screens.
        android.content.Intent intent = new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), StaffGasmeterInstall.class);
        intent.putExtra("device", device);
        intent.putExtra("nfrom", "manual");
        StaffGasmeterInstall install = org.robolectric.Robolectric.buildActivity(StaffGasmeterInstall.class, intent).setup().get();
        android.content.Intent picked = new android.content.Intent();
        picked.putExtra("villageId", (String) village.get("villageId"));
        picked.putExtra("villageTitle", (String) village.get("title"));
        // Hands the village id and title straight to onActivityResult with request and result
        // codes 1, so the village screen is never opened.
        install.onActivityResult(1, 1, picked);
        Jobs.type(install, R.id.tv_title, title);
        Jobs.type(install, R.id.tv_unit_price, "3.5");
        Jobs.click(install, R.id.tv_button);
        assertTrue(Jobs.toast(), install.isFinishing());
        // The list that the install returns to takes the flag it leaves for a reload.
        com.belronor.ui.utils.MyCache.setParm(install, "result", "0x000");
        // Looks the meter up by device rather than by index, because several meters can be
        // installed in one test.
        return server.records("Gasmeter").stream().filter(m -> device.equals(m.get("device"))).findFirst().orElseThrow(AssertionError::new);
    }

    /** Opens the detail of the meter in the given row of the staff gas-meter list. */
    private StaffGasmeterDetail detail(int position) {
        // Each call opens a new list through staffRow and clicks the row at the given position on
        // the pullone list.
        StaffGasmeterList list = staffRow(R.id.tv_staff_gasmeter);
        Jobs.click(row(list, R.id.pullone, position));
        return Jobs.next(list);
    }

    @Test
    public void gasmeterListSearchesFiltersByVillageAndShowsHouses() {
        // The two meters sit in different villages, so the keyword 202 and the village filter each
        // cut the list from 2 rows to 1.
        Map<String, Object> cuiyuan = village("翠苑小区");
        Map<String, Object> xixi = village("西溪花园");
        meter("880000000011", cuiyuan, "101室");
        meter("880000000012", xixi, "202室");
        StaffGasmeterList list = staffRow(R.id.tv_staff_gasmeter);
        assertEquals(2, count(list, R.id.pullone));
        Jobs.type(list, R.id.tv_keyword, "202");
        Jobs.click(list, R.id.tv_search);
        assertEquals(1, count(list, R.id.pullone));
        assertTrue(Jobs.texts(list), Jobs.texts(list).contains("西溪花园202室"));
        // Clearing the keyword and searching again brings back both meters before the village
        // filter is tried.
        Jobs.type(list, R.id.tv_keyword, "");
        Jobs.click(list, R.id.tv_search);
        Jobs.click(list, R.id.tv_filter2);
        StaffVillageList villages = Jobs.next(list);
        assertEquals(2, count(villages, R.id.pullone));
        // The assertion below shows that row 1 of the village list is 翠苑小区, the first village
        // made.
        Jobs.click(row(villages, R.id.pullone, 1));
        Jobs.back(list, villages);
        assertEquals(1, count(list, R.id.pullone));
        assertTrue(Jobs.texts(list), Jobs.texts(list).contains("翠苑小区101室"));
        ((com.google.android.material.tabs.TabLayout) list.findViewById(R.id.tabs)).getTabAt(1).select();
        Jobs.settle();
        assertEquals(1, count(list, R.id.pulltwo));
    }

    @Test
    public void gasmeterListSearchAlsoRenewsTheHouseTab() {
        // Checks that a keyword search run on tab 0 also cuts the tab-1 list from 2 entries to 1.
        meter("880000000013", village("翠苑小区"), "101室");
        meter("880000000014", village("西溪花园"), "202室");
        StaffGasmeterList list = staffRow(R.id.tv_staff_gasmeter);
        com.google.android.material.tabs.TabLayout tabs = list.findViewById(R.id.tabs);
        tabs.getTabAt(1).select();
        Jobs.settle();
        assertEquals(2, count(list, R.id.pulltwo));
        tabs.getTabAt(0).select();
        Jobs.type(list, R.id.tv_keyword, "202");
        Jobs.click(list, R.id.tv_search);
        assertEquals(1, count(list, R.id.pullone));
        tabs.getTabAt(1).select();
        Jobs.settle();
        assertEquals(1, count(list, R.id.pulltwo));
    }

    @Test
    public void gasmeterEditRefusesAPriceThatIsNoNumber() {
        meter("880000000042", village("翠苑小区"), "101室");
        StaffGasmeterDetail detail = detail(0);
        Jobs.click(detail, R.id.tv_xgqb);
        StaffGasmeterControlXgqb xgqb = Jobs.next(detail);
        // A lone "." is refused, and the stored unitPrice stays at the 3.5 that meter() typed.
        Jobs.type(xgqb, R.id.tv_unit_price, ".");
        Jobs.click(xgqb, R.id.tv_button);
        assertEquals(xgqb.getString(R.string.zb_qijiatianxiebuzhengque), Jobs.toast());
        assertEquals("3.5", server.records("Gasmeter").get(0).get("unitPrice"));
    }

    @Test
    public void gasmeterDetailShowsTheMeterAndSwitchesItsValve() {
        Map<String, Object> meter = meter("880000000021", village("翠苑小区"), "101室");
        StaffGasmeterDetail detail = detail(0);
        String shown = Jobs.texts(detail);
        // idno is filled in by the server, not by the test, so the expected text is read from the
        // returned record.
        assertTrue(shown, shown.contains("翠苑小区101室") && shown.contains("气表号：" + meter.get("idno")));
        // Each switch needs the confirm dialog before it takes effect; onOffState reads "1" after
        // switching on and "0" after switching off.
        Jobs.click(detail, R.id.tv_switch_on);
        confirm();
        assertEquals("1", server.records("Gasmeter").get(0).get("onOffState"));
        Jobs.click(detail, R.id.tv_switch_off);
        confirm();
        assertEquals("0", server.records("Gasmeter").get(0).get("onOffState"));
    }

    @Test
    public void gasmeterChangeMovesTheMeterToTheNewDevice() {
        meter("880000000031", village("翠苑小区"), "101室");
        StaffGasmeterDetail detail = detail(0);
        Jobs.click(detail, R.id.tv_ghqb);
        sheet(1);
        StaffGasmeterChange change = Jobs.next(detail);
        // An 11-digit device gets the same toast as on the add screen; the 12-digit device then
        // replaces the device on the same first record.
        Jobs.type(change, R.id.tv_device, "88000000003");
        Jobs.click(change, R.id.tv_button);
        assertEquals(change.getString(R.string.zb_qingshuru12weichangdushebeihao), Jobs.toast());
        Jobs.type(change, R.id.tv_device, "880000000032");
        Jobs.click(change, R.id.tv_button);
        assertTrue(change.isFinishing());
        assertEquals("880000000032", server.records("Gasmeter").get(0).get("device"));
    }

    @Test
    public void gasmeterControlsTopUpEditTenantAndCutOff() {
        meter("880000000041", village("翠苑小区"), "101室");
        // This second village is made after the meter, and the assertion at the end of the edit
        // shows that row 0 of the village list is this village.
        Map<String, Object> other = village("西溪花园");
        StaffGasmeterDetail detail = detail(0);
        Jobs.click(detail, R.id.tv_xgqb);
        StaffGasmeterControlXgqb xgqb = Jobs.next(detail);
        // An empty title is refused before any other field is checked.
        Jobs.type(xgqb, R.id.tv_title, "");
        Jobs.click(xgqb, R.id.tv_button);
        assertEquals(xgqb.getString(R.string.zb_qingtianxieqibiaomingcheng), Jobs.toast());
        Jobs.click(xgqb, R.id.tv_village_title);
        StaffVillageList villages = Jobs.next(xgqb);
        Jobs.click(row(villages, R.id.pullone, 0));
        Jobs.back(xgqb, villages);
        Jobs.type(xgqb, R.id.tv_title, "102室");
        // The unit-price field must be shown for this edit before a new price can be typed.
        assertTrue(xgqb.findViewById(R.id.tv_unit_price).isShown());
        Jobs.type(xgqb, R.id.tv_unit_price, "4");
        Jobs.click(xgqb, R.id.tv_button);
        assertTrue(xgqb.isFinishing());
        Map<String, Object> meter = server.records("Gasmeter").get(0);
        assertEquals(other.get("villageId"), meter.get("villageId"));
        assertEquals("102室", meter.get("title"));
        assertEquals("4", meter.get("unitPrice"));

        Jobs.click(detail, R.id.tv_yhxg);
        StaffGasmeterControlYhxg yhxg = Jobs.next(detail);
        Jobs.type(yhxg, R.id.tv_realname, "李租客");
        // A 7-digit mobile is refused, and the 11-digit one is then accepted.
        Jobs.type(yhxg, R.id.tv_mobile, "1370000");
        Jobs.click(yhxg, R.id.tv_button_edit);
        assertEquals(yhxg.getString(R.string.zb_zukezhanghugeshibuzhengque), Jobs.toast());
        Jobs.type(yhxg, R.id.tv_mobile, "13700000041");
        Jobs.click(yhxg, R.id.tv_button_edit);
        assertTrue(yhxg.isFinishing());
        assertEquals("李租客", server.records("Gasmeter").get(0).get("realname"));

        Jobs.click(detail, R.id.tv_zddq);
        StaffGasmeterControlZddq zddq = Jobs.next(detail);
        Jobs.type(zddq, R.id.tv_under_stere, "5");
        // tv_auto_off_state is clicked before saving, but only underStere is checked in the stored
        // record.
        Jobs.click(zddq, R.id.tv_auto_off_state);
        Jobs.click(zddq, R.id.tv_button);
        assertTrue(zddq.isFinishing());
        assertEquals("5", server.records("Gasmeter").get(0).get("underStere"));

        Jobs.click(detail, R.id.tv_sgsk);
        Activity pay = Jobs.next(detail);
        // Only the class of the opened screen is checked, so nothing on the pay screen is
        // exercised.
        assertEquals(UserGasmeterPay.class, pay.getClass());
    }

    @Test
    public void gasmeterRecordsListPaymentsEventsAndLadderOfTheMeter() {
        Map<String, Object> meter = meter("880000000051", village("翠苑小区"), "101室");
        meter("880000000052", village("西溪花园"), "202室");
        // For each meter this adds one finance record, one error-log record (a copy of the finance
        // record plus idno and regdate) and one ladder record (the copy with money removed and
        // month, use and price fields added), all keyed by the meter's device and village.
        for (Map<String, Object> m : server.records("Gasmeter")) {
            Map<String, Object> pay = new LinkedHashMap<>();
            pay.put("uid", LANDLORD);
            pay.put("device", m.get("device"));
            pay.put("villageId", m.get("villageId"));
            pay.put("title", m.get("title"));
            pay.put("type", "充值");
            pay.put("money", "50");
            pay.put("nickname", "李租客");
            pay.put("mobile", "13700000051");
            server.put("GasmeterFinance", pay);
            Map<String, Object> err = new LinkedHashMap<>(pay);
            err.put("idno", m.get("idno"));
            err.put("regdate", "2024-03-01 10:00");
            server.put("GasmeterErrlog", err);
            Map<String, Object> month = new LinkedHashMap<>(pay);
            month.remove("money");
            month.put("month", "2024-03");
            month.put("useStere", "12");
            month.put("unitPrice", "3.5");
            month.put("unitPrice1", "0");
            month.put("unitPrice2", "0");
            server.put("GasmeterLadder", month);
        }
        // Row 1 is the 翠苑小区 meter, as the finance text shows; a count of 1 on each records screen
        // shows that only that meter's records are listed.
        StaffGasmeterDetail detail = detail(1);
        Jobs.click(detail, R.id.tv_czjl1);
        Activity finance = Jobs.next(detail);
        assertEquals(1, count(finance, R.id.pullone));
        assertTrue(Jobs.texts(finance), Jobs.texts(finance).contains("[充值]翠苑小区101室") && Jobs.texts(finance).contains("共计：￥50"));
        Jobs.click(detail, R.id.tv_errlog);
        Activity errlog = Jobs.next(detail);
        assertEquals(1, count(errlog, R.id.pullone));
        assertTrue(Jobs.texts(errlog), Jobs.texts(errlog).contains(String.valueOf(meter.get("idno"))));
        Jobs.click(detail, R.id.tv_useladder);
        Activity ladder = Jobs.next(detail);
        assertEquals(1, count(ladder, R.id.pullone));
        // The stored useStere "12" is shown as 12.0, and the summary counts one ladder entry.
        assertTrue(Jobs.texts(ladder), Jobs.texts(ladder).contains("共计：1条") && Jobs.texts(ladder).contains("月使用气量：12.0方"));
    }
}
