/*
 * Robolectric tests that drive the landlord's lock screens against the in-process server from
 * Jobs.server(), reusing the navigation helpers of LandlordLockJobsTest. signIn runs before each
 * test and seeds a village, building and floor under the landlord's uid, which the locks added
 * later hang off. Each test clicks from screen to screen with Jobs.click and Jobs.next, then
 * checks both what the screens show and the records the server holds. The local helpers tap grid
 * rows, dig an AdapterView out of a wrapper view, open a shared room, and walk the guest-add and
 * meter-bind pickers.
 */
package com.belronor.ui.lock;

import static com.belronor.ui.lock.LandlordLockJobsTest.addLock;
import static com.belronor.ui.lock.LandlordLockJobsTest.cell;
import static com.belronor.ui.lock.LandlordLockJobsTest.dialog;
import static com.belronor.ui.lock.LandlordLockJobsTest.grid;
import static com.belronor.ui.lock.LandlordLockJobsTest.lockDetail;
import static com.belronor.ui.lock.LandlordLockJobsTest.lockList;
import static com.belronor.ui.lock.LandlordLockJobsTest.resume;
import static com.belronor.ui.lock.LandlordLockJobsTest.row;
import static com.belronor.ui.lock.LandlordLockJobsTest.rows;
import static com.belronor.ui.lock.LandlordLockJobsTest.text;
import static com.belronor.ui.lock.LandlordLockJobsTest.tile;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.belronor.Jobs;
import com.belronor.R;
import com.belronor.stub.StandInServer;
import com.belronor.ui.MainActivity;
import com.belronor.ui.activity.LandlordLockControlGxgl;
import com.belronor.ui.activity.LandlordLockControlSbgl;
import com.belronor.ui.activity.LandlordLockDetail;
import com.belronor.ui.activity.LandlordLockFinanceList;
import com.belronor.ui.activity.LandlordLockGeneralDetail;
import com.belronor.ui.activity.LandlordLockGxGuestAdd;
import com.belronor.ui.activity.LandlordLockGxGuestEdit;
import com.belronor.ui.activity.LandlordLockGxHistoryGuestList;
import com.belronor.ui.activity.LandlordLockList;
import com.belronor.ui.activity.LandlordLockLoggerList;
import com.belronor.ui.activity.LandlordLockMain;
import com.belronor.ui.activity.LandlordLockRecordList;
import com.belronor.ui.activity.LandlordLockSelectOutage;
import com.belronor.ui.activity.LandlordLockSelectSms;
import com.belronor.ui.activity.LandlordLockSettingMain;
import com.belronor.ui.activity.LandlordLockSettingOutage;
import com.belronor.ui.activity.LandlordLockSettingSms;
import com.belronor.ui.fragment.MylockFragment;

import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LandlordLockMoreJobsTest {
    /**
     * LANDLORD is the mobile passed to Jobs.signIn; UID is also written as "uid" into every seeded
     * record so that the server files those records under the signed-in landlord.
     */
    static final String LANDLORD = "13800000019";
    static final String UID = "19";
    /**
     * Set in signIn and read back through records() by the tests to check what the screens sent.
     */
    private StandInServer server;

    @Before
    public void signIn() {
        server = Jobs.server();
        Jobs.signIn(server, LANDLORD, UID);
        // The three records chain by id: Build points at villageId 901, and Floor at buildId 902
        // and villageId 901; sharedRoom's Lock refers to all three.
        server.put("Village", Map.of("villageId", "901", "uid", UID, "title", "幸福小区",
                "city", "广东省,深圳市,南山区", "address", "科技路1号"));
        server.put("Build", Map.of("buildId", "902", "villageId", "901", "uid", UID, "title", "1栋"));
        server.put("Floor", Map.of("floorId", "903", "buildId", "902", "villageId", "901", "uid", UID, "title", "2层"));
    }

    /** Taps the position-th row of the grid inside the view with the given id. */
    static void tap(Activity screen, int id, int position) {
        // The row view is built from the adapter with a null convertView and then clicked, so the
        // click reaches whatever listener getView attaches to that row.
        AdapterView<?> view = grid(screen, id);
        Jobs.click(view.getAdapter().getView(position, null, view));
    }

    @Test
    public void generalDoorOpensFromTheAllLocksTab() {
        // Adds a normal-type lock for room 201 through the lock list screen before the main screen
        // is started.
        addLock(lockList(), "201", R.id.tv_type_pt);
        MainActivity main = Jobs.start();
        // The lock fragment is looked up among the main screen's fragments; the test fails with
        // AssertionError if none is a MylockFragment.
        MylockFragment locks = (MylockFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(MylockFragment.class::isInstance).findFirst().orElseThrow(AssertionError::new);
        com.google.android.material.tabs.TabLayout tabs = locks.getView().findViewById(R.id.tabs);
        // Tab index 1 shows the list held inside the pulltwo view.
        tabs.getTabAt(1).select();
        Jobs.settle();
        // pulltwo wraps its list, so find descends to the first AdapterView under it.
        AdapterView<?> all = find(locks.getView().findViewById(R.id.pulltwo));
        // The site's general door first, then the village, building, floor and the house.
        assertEquals(5, all.getAdapter().getCount());
        // Position 4 is the last of the five rows, the house itself.
        View house = all.getAdapter().getView(4, null, all);
        assertTrue(Jobs.texts(main), ((android.widget.TextView) house.findViewById(R.id.tv_room)).getText().toString().endsWith("201"));
        house.performClick();
        // The next started intent is only inspected, not launched, so the detail screen's class is
        // checked without building it.
        assertEquals(LandlordLockDetail.class.getName(), org.robolectric.Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Row 0 is the site's general door, which opens the general detail screen.
        Jobs.click(all.getAdapter().getView(0, null, all));
        LandlordLockGeneralDetail general = Jobs.next(main);
        assertTrue(Jobs.toast(), ((ImageView) general.findViewById(R.id.tv_img)).getDrawable() != null);
    }

    /**
     * Depth-first search: returns the view itself when it is an AdapterView, otherwise the first
     * one found among its children in child order, or null when there is none. The loop condition
     * rechecks instanceof ViewGroup, so a leaf view ends the loop before any cast.
     */
    private static AdapterView<?> find(View view) {
        if (view instanceof AdapterView) {
            return (AdapterView<?>) view;
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            AdapterView<?> found = find(((android.view.ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** A shared room (type GX, made by the add job with its map position and signed contract), opened from the lock list. */
    private LandlordLockDetail sharedRoom() {
        // The shared room is put straight on the server rather than made through the add screens;
        // it must come first in the lock list, because row 0 of pullone is the one opened.
        server.put("Lock", Map.of("houseId", "904", "uid", UID, "villageId", "901", "buildId", "902", "floorId", "903",
                "roomTitle", "301", "type", "GX", "price", "2.5", "leastDuration", "3"));
        LandlordLockList list = lockList();
        Jobs.click(row(list, R.id.pullone, 0));
        return Jobs.next(list);
    }

    /**
     * Fills in name and mobile, taps plus once so the booking grows from the default one hour to
     * two, and submits; the screen finishing means the guest was accepted, and Jobs.back then
     * returns to the guest list.
     */
    private static void addGuest(LandlordLockControlGxgl gxgl, String name, String mobile) {
        Jobs.click(gxgl, R.id.tv_tianjiakeren);
        LandlordLockGxGuestAdd add = Jobs.next(gxgl);
        Jobs.type(add, R.id.tv_realname, name);
        Jobs.type(add, R.id.tv_mobile, mobile);
        Jobs.click(add, R.id.tv_plus);
        Jobs.click(add, R.id.tv_button);
        assertTrue(Jobs.toast(), add.isFinishing());
        Jobs.back(gxgl, add);
    }

    @Test
    public void sharedRoomGuestsAreAddedExtendedAndCheckedOut() {
        LandlordLockDetail detail = sharedRoom();
        Jobs.click(detail, R.id.tv_yhxg);
        LandlordLockControlGxgl gxgl = Jobs.next(detail);
        Jobs.click(gxgl, R.id.tv_tianjiakeren);
        LandlordLockGxGuestAdd add = Jobs.next(gxgl);
        // Submitting the empty form leaves this add screen open with the name-required toast;
        // addGuest then opens fresh add screens from the list.
        Jobs.click(add, R.id.tv_button);
        assertEquals(add.getString(R.string.zb_qingtianxiexingming), Jobs.toast());
        addGuest(gxgl, "李四", "13900000011");
        addGuest(gxgl, "王五", "13900000012");
        String named = add.getString(R.string.zb_xingming_1);
        // rows joins each row's name and user-type text and ends every row with " |"; the guests
        // are listed in the order they were added.
        assertEquals(named + "李四 【房东添加】 |" + named + "王五 【房东添加】 |", rows(gxgl, R.id.tv_gridview, R.id.tv_realname, R.id.tv_utype));
        List<Map<String, Object>> guests = server.records("LockGx");
        Map<String, Object> li = guests.get(0);
        // Booked for two hours (the default one and one more).
        assertEquals(java.time.LocalDateTime.parse(li.get("startTime").toString().replace(' ', 'T')).plusHours(2).toString().replace('T', ' '),
                li.get("endTime").toString().substring(0, 16));
        // Row 0 holds the first guest, used for the extension here and for the check-out below.
        int liRow = 0;
        Jobs.click(row(gxgl, R.id.tv_gridview, liRow).findViewById(R.id.tv_extension));
        LandlordLockGxGuestEdit edit = Jobs.next(gxgl);
        // Submitting the extension unchanged adds one hour: the new end time equals the end time
        // read into li before the extension plus one hour, compared to the minute through the
        // first 16 characters.
        Jobs.click(edit, R.id.tv_button);
        assertTrue(Jobs.toast(), edit.isFinishing());
        Jobs.back(gxgl, edit);
        String end = server.records("LockGx").get(0).get("endTime").toString();
        assertEquals(java.time.LocalDateTime.parse(li.get("endTime").toString().replace(' ', 'T')).plusHours(1).toString().replace('T', ' '),
                end.substring(0, 16));
        // The hours typed into the count field are the ones sent: 王五's two hours and three more.
        Jobs.click(row(gxgl, R.id.tv_gridview, 1).findViewById(R.id.tv_extension));
        edit = Jobs.next(gxgl);
        // With 3 typed, the second guest's end is start plus 5 hours: 2 booked on adding, then 3
        // more.
        Jobs.type(edit, R.id.tv_month, "3");
        Jobs.click(edit, R.id.tv_button);
        Jobs.back(gxgl, edit);
        Map<String, Object> wang = server.records("LockGx").get(1);
        assertEquals(java.time.LocalDateTime.parse(wang.get("startTime").toString().replace(' ', 'T')).plusHours(5).toString().replace('T', ' '),
                wang.get("endTime").toString().substring(0, 16));

        // Checking out the first guest needs the confirm dialog; afterwards one row is left and
        // the first LockGx record is the remaining guest's.
        Jobs.click(row(gxgl, R.id.tv_gridview, liRow).findViewById(R.id.tv_refund));
        dialog(R.id.tv_confirm);
        assertEquals(1, grid(gxgl, R.id.tv_gridview).getAdapter().getCount());
        assertEquals("王五", server.records("LockGx").get(0).get("realname"));
        Jobs.click(gxgl, R.id.tv_lishikeren);
        LandlordLockGxHistoryGuestList history = Jobs.next(gxgl);
        // The history list holds only the guest who checked out.
        assertTrue(Jobs.texts(history), Jobs.texts(history).contains("李四") && !Jobs.texts(history).contains("王五"));
        // The hours typed into the count field are the ones booked.
        Jobs.click(gxgl, R.id.tv_tianjiakeren);
        add = Jobs.next(gxgl);
        Jobs.type(add, R.id.tv_realname, "赵六");
        Jobs.type(add, R.id.tv_mobile, "13900000013");
        Jobs.type(add, R.id.tv_month, "4");
        Jobs.click(add, R.id.tv_button);
        // The new guest is the second LockGx record, after the remaining one, and its amount is
        // the typed count as a string.
        assertEquals("4", server.records("LockGx").get(1).get("amount"));
    }

    @Test
    public void metersAreBoundToTheirSlotsAndUnboundOneByOne() {
        // Meters that the meter jobs add, in the lock's village: a cold and a hot water meter.
        server.put("Watermeter", Map.of("watermeterId", "911", "idno", "911", "device", "W0000001", "uid", UID, "villageId", "901", "title", "冷水表"));
        server.put("Watermeter", Map.of("watermeterId", "912", "idno", "912", "device", "W0000002", "uid", UID, "villageId", "901", "title", "热水表"));
        server.put("Ammeter", Map.of("ammeterId", "913", "idno", "913", "device", "A0000001", "uid", UID, "villageId", "901", "title", "电表"));
        server.put("Gasmeter", Map.of("gasmeterId", "914", "idno", "914", "device", "G0000001", "uid", UID, "villageId", "901", "title", "燃气表"));
        // A normal-type lock for room 201, opened on its detail screen; the meters above are in
        // its village.
        LandlordLockDetail detail = lockDetail("201", R.id.tv_type_pt);
        Jobs.click(detail, R.id.tv_sbgl);
        LandlordLockControlSbgl sbgl = Jobs.next(detail);
        // The picker's search finds the meter by its title.
        Jobs.click(sbgl, R.id.tv_qt2_bind);
        // This picker is used only for the search check; bind opens a new picker from the same
        // slot.
        Activity waters = Jobs.next(sbgl);
        Jobs.type(waters, R.id.tv_keyword, "热水");
        Jobs.click(waters, R.id.tv_search);
        // Each result row reads as village title, meter title and idno in brackets.
        assertEquals("幸福小区热水表(912) |", rows(waters, R.id.pullone, R.id.tv_address));
        bind(sbgl, R.id.tv_qt2_bind, 1, R.string.zb_qingxuanzeyaobangdingdeshuibiao);
        bind(sbgl, R.id.tv_qt3_bind, 0, R.string.zb_qingxuanzeyaobangdingdeshuibiao);
        bind(sbgl, R.id.tv_qt1_bind, 0, R.string.zb_qingxuanzeyaobangdingdedianbiao);
        // Passing 0 skips the empty-selection checks for the gas slot.
        bind(sbgl, R.id.tv_qt4_bind, 0, 0);
        String houseId = String.valueOf(server.records("Lock").get(0).get("houseId"));
        assertEquals(houseId + " " + houseId, server.records("Watermeter").get(0).get("houseId") + " " + server.records("Watermeter").get(1).get("houseId"));
        assertEquals("one", server.records("Watermeter").get(1).get("type"));
        assertEquals(houseId + " " + houseId, server.records("Ammeter").get(0).get("houseId") + " " + server.records("Gasmeter").get(0).get("houseId"));
        // The slot's manage button opens the meter bound in it.
        Jobs.click(sbgl, R.id.tv_qt2_manage);
        assertEquals("W0000001", org.robolectric.Shadows.shadowOf(sbgl).getNextStartedActivity().getStringExtra("device"));

        Jobs.click(sbgl, R.id.tv_qt2_unbind);
        dialog(R.id.tv_confirm);
        // Unbinding slot qt2 clears houseId only on water meter record 0, the meter that slot
        // held; record 1 stays bound until qt3 is unbound.
        assertEquals(null, server.records("Watermeter").get(0).get("houseId"));
        assertEquals(houseId, server.records("Watermeter").get(1).get("houseId"));
        Jobs.click(sbgl, R.id.tv_qt3_unbind);
        dialog(R.id.tv_confirm);
        assertEquals(null, server.records("Watermeter").get(1).get("houseId"));
        Jobs.click(sbgl, R.id.tv_qt1_unbind);
        dialog(R.id.tv_confirm);
        // The gas meter keeps its house because slot qt4 is never unbound.
        assertEquals("null " + houseId, server.records("Ammeter").get(0).get("houseId") + " " + server.records("Gasmeter").get(0).get("houseId"));
    }

    @Test
    public void aBoundMeterShowsItsBalanceWithItsFraction() {
        // excessPrice has a fractional part; the test expects it shown as given, with the .5 kept.
        server.put("Ammeter", Map.of("ammeterId", "915", "idno", "915", "device", "A0000002", "uid", UID, "villageId", "901", "title", "电表",
                "excessPrice", "12.5"));
        LandlordLockDetail detail = lockDetail("202", R.id.tv_type_pt);
        Jobs.click(detail, R.id.tv_sbgl);
        LandlordLockControlSbgl sbgl = Jobs.next(detail);
        bind(sbgl, R.id.tv_qt1_bind, 0, 0);
        assertEquals("12.5", text(sbgl, R.id.tv_qt1_excess_price));
    }

    /** Binds the meter shown at the given row of the select screen that the slot's button opens. */
    private static void bind(LandlordLockControlSbgl sbgl, int button, int position, int nothingChosen) {
        Jobs.click(sbgl, button);
        Activity select = Jobs.next(sbgl);
        // nothingChosen is a string resource id for the empty-selection toast; 0 turns those
        // checks off.
        if (nothingChosen != 0) {
            Jobs.click(select, R.id.tv_button);
            assertEquals(select.getString(nothingChosen), Jobs.toast());
            // A second tap on the chosen row unchecks it again.
            tap(select, R.id.pullone, position);
            tap(select, R.id.pullone, position);
            Jobs.click(select, R.id.tv_button);
            // After the double tap nothing is chosen, so submitting again gives the same toast and
            // the picker stays open.
            assertTrue(Jobs.toast(), !select.isFinishing() && select.getString(nothingChosen).equals(Jobs.toast()));
        }
        tap(select, R.id.pullone, position);
        Jobs.click(select, R.id.tv_button);
        // Only a submit with a row chosen finishes the picker; Jobs.back then returns control to
        // the slot screen.
        assertTrue(Jobs.toast(), select.isFinishing());
        Jobs.back(sbgl, select);
    }

    @Test
    public void purchaseOpenAndOperationRecordsAreListed() {
        LandlordLockDetail detail = lockDetail("201", R.id.tv_type_pt);
        // The house id is read back from the server because lockDetail made the lock through the
        // screens.
        String houseId = String.valueOf(server.records("Lock").get(0).get("houseId"));
        // What the tenant jobs leave: his purchases and his opening of the door; the server logs operations.
        for (String n : new String[]{"1", "2"}) {
            server.put("LockFinance", Map.of("houseId", houseId, "uid", UID, "type", "租金", "title", "幸福小区1栋2层201",
                    "note", "第" + n + "月", "totalPrice", "100"));
            server.put("LockRecord", Map.of("houseId", houseId, "uid", UID, "type", "开门", "title", "幸福小区1栋2层201",
                    "note", "蓝牙开门" + n, "openType", "01"));
            server.put("LockLogger", Map.of("uid", UID, "note", "修改房间" + n, "addTime", "1700000000"));
        }
        Jobs.click(detail, R.id.tv_gmjl);
        LandlordLockFinanceList finance = Jobs.next(detail);
        assertEquals("第2月 |第1月 |", rows(finance, R.id.pullone, R.id.tv_note));
        Jobs.click(detail, R.id.tv_ksjl);
        LandlordLockRecordList records = Jobs.next(detail);
        assertEquals("蓝牙开门2 |蓝牙开门1 |", rows(records, R.id.pullone, R.id.tv_note));
        // The smart-lock tile opens the lock main screen; grid cell 2 opens the operation log.
        LandlordLockMain main = tile(R.id.tv_zhinengsuo);
        LandlordLockLoggerList log = cell(main, R.id.rb_gridview, 2);
        assertEquals("修改房间2 |修改房间1 |", rows(log, R.id.pullone, R.id.tv_note));
        // The keyword narrows the log to the one entry whose note contains it.
        Jobs.type(log, R.id.tv_keyword, "房间1");
        Jobs.click(log, R.id.tv_search);
        assertEquals("修改房间1 |", rows(log, R.id.pullone, R.id.tv_note));
    }

    @Test
    public void outageAndSmsAreSetForTheChosenLocks() {
        LandlordLockList list = lockList();
        addLock(list, "201", R.id.tv_type_pt);
        addLock(list, "202", R.id.tv_type_pt);
        LandlordLockMain main = tile(R.id.tv_zhinengsuo);
        // Grid cell 1 of the lock main screen opens the settings screen.
        LandlordLockSettingMain settings = cell(main, R.id.rb_gridview, 1);
        Jobs.click(settings, R.id.tv_outage);
        LandlordLockSelectOutage outage = Jobs.next(settings);
        // Next with no room chosen shows the choose-a-room toast and stays on the picker.
        Jobs.click(outage, R.id.tv_next);
        assertEquals(outage.getString(R.string.zb_qingxuanzeyaoshezhidefangjian), Jobs.toast());
        tap(outage, R.id.pullone, 0);
        Jobs.click(outage, R.id.tv_next);
        LandlordLockSettingOutage setOutage = Jobs.next(outage);
        Jobs.click(setOutage, R.id.tv_button);
        assertTrue(Jobs.toast(), setOutage.isFinishing());
        // Only row 0 was tapped; the assertion expects outageState 1 on both Lock records.
        assertEquals("1 1", server.records("Lock").get(0).get("outageState") + " " + server.records("Lock").get(1).get("outageState"));

        Jobs.click(settings, R.id.tv_sms);
        LandlordLockSelectSms sms = Jobs.next(settings);
        tap(sms, R.id.pullone, 0);
        Jobs.click(sms, R.id.tv_next);
        LandlordLockSettingSms setSms = Jobs.next(sms);
        Jobs.click(setSms, R.id.tv_button);
        // Submitting without a day count gives the range toast and leaves the screen open.
        assertEquals(setSms.getString(R.string.zb_daoqitianshushuxianzhizai1dao30zhijian), Jobs.toast());
        Jobs.type(setSms, R.id.tv_under_days, "5");
        // One tap on the auto-SMS switch; the saved autoSmsState is expected to be 0.
        Jobs.click(setSms, R.id.tv_auto_sms_state);
        Jobs.click(setSms, R.id.tv_button);
        assertTrue(Jobs.toast(), setSms.isFinishing());
        Map<String, Object> lock = server.records("Lock").get(1);
        assertEquals("5 0", lock.get("underDays") + " " + lock.get("autoSmsState"));
    }

    @Test
    public void sharedRoomShowsItsHourlyPriceInTheStatusOverview() {
        // Same shared room as sharedRoom, priced 2.5 per hour.
        server.put("Lock", Map.of("houseId", "904", "uid", UID, "villageId", "901", "buildId", "902", "floorId", "903",
                "roomTitle", "301", "type", "GX", "price", "2.5", "leastDuration", "3"));
        // The room-status tile opens the status list; the unit price row reads currency unit, 2.5,
        // a slash and the hour unit.
        com.belronor.ui.activity.LandlordLockStatusList status = tile(R.id.tv_fangtaiyilan);
        assertEquals(status.getString(R.string.zb_unityuan_1) + "2.5/" + status.getString(R.string.zb_unitxiaoshi) + " |",
                rows(status, R.id.pullone, R.id.tv_unit_price));
    }
}
