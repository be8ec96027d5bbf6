/*
 * Drives the staff-side lock screens under Robolectric against an in-memory server, and checks
 * both what each screen shows and which records it writes back. Each test signs in through the
 * shared helpers of StaffGasmeterPropertyJobsTest and seeds one village, building, floor and house
 * with seedHouse. It then opens the house's detail with lockDetail and walks from there into one
 * screen: room settings, shared guests, tenant check-in, setup cards, device binding, purchases or
 * sharing. Screens are reached with Jobs.click followed by Jobs.next, and Jobs.back is called with
 * the caller and the finished screen before the caller is checked again. Assertions read the
 * toast, isFinishing or server.records, and the server is replaced before every test, so no
 * records carry over from one test to the next.
 */
package com.belronor.ui.activity;

import static com.belronor.ui.activity.StaffGasmeterPropertyJobsTest.confirm;
import static com.belronor.ui.activity.StaffGasmeterPropertyJobsTest.count;
import static com.belronor.ui.activity.StaffGasmeterPropertyJobsTest.row;
import static com.belronor.ui.activity.StaffGasmeterPropertyJobsTest.staffRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belronor.Jobs;
import com.belronor.R;
import com.belronor.stub.StandInServer;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StaffLockMoreJobsTest {
    /**
     * Replaced before each test; seedHouse, the screens and the assertions all read and write this
     * same instance.
     */
    private StandInServer server;

    @Before
    public void signInAsStaff() {
        // Comes from the shared staff helper, so each test here starts from the same signed-in
        // setup that StaffGasmeterPropertyJobsTest uses.
        server = StaffGasmeterPropertyJobsTest.staff();
    }

    /** A house of the landlord of the given type ("" plain, "GX" shared) with its building and floor (made on the landlord's screens). */
    private Map<String, Object> seedHouse(String room, String type) {
        // The village record's villageId and uid are copied onto the building, so the building
        // belongs to that village and to the same owner.
        Map<String, Object> village = StaffGasmeterPropertyJobsTest.village(server, "翠苑小区");
        Map<String, Object> build = new LinkedHashMap<>();
        build.put("buildId", "7201");
        build.put("villageId", village.get("villageId"));
        build.put("uid", village.get("uid"));
        build.put("title", "1号楼");
        server.put("Build", build);
        // Each level is copied from the one above it, so the floor carries buildId, villageId and
        // uid, and the house carries floorId as well.
        Map<String, Object> floor = new LinkedHashMap<>(build);
        floor.put("floorId", "7301");
        floor.put("title", "3层");
        server.put("Floor", floor);
        Map<String, Object> house = new LinkedHashMap<>(floor);
        // The floor's "3层" title would otherwise be copied onto the house, which is named by
        // roomTitle instead.
        house.remove("title");
        house.put("houseId", "7401");
        house.put("roomTitle", room);
        house.put("type", type);
        house.put("device", "990000000001");
        // The coordinates start at "0", yet the shared-room settings test still expects the place
        // prompt until onActivityResult supplies new ones.
        house.put("longitude", "0");
        house.put("latitude", "0");
        // Stored under "Lock". Since only one house is seeded (except in the village test),
        // records("Lock").get(0) is this house.
        server.put("Lock", house);
        return house;
    }

    /** The detail of the one house, opened from the last row of the staff lock list (the houses come after the other doors). */
    private StaffLockDetail lockDetail() {
        StaffLockList list = staffRow(R.id.tv_staff_lock);
        // With one house the list has five rows: general door, village, building, floor, house.
        // count - 1 = 4 therefore picks the house row.
        Jobs.click(row(list, R.id.pullone, count(list, R.id.pullone) - 1));
        // Returns the activity that the click started, cast to the type the caller expects.
        return Jobs.next(list);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static boolean qr(Activity screen) {
        // True once the card screen has put a drawable into tv_img; the test does not inspect the
        // drawable itself.
        return ((ImageView) screen.findViewById(R.id.tv_img)).getDrawable() != null;
    }

    @Test
    public void lockListShowsEveryLevelAndOpensTheGeneralDoorCard() {
        seedHouse("301室", "");
        StaffLockList list = staffRow(R.id.tv_staff_lock);
        // Five rows, one per level: general door (0), village (1), building (2), floor (3), house
        // (4).
        assertEquals(5, count(list, R.id.pullone));
        assertEquals("翠苑小区", ((TextView) row(list, R.id.pullone, 1).findViewById(R.id.tv_room)).getText().toString());
        // A floor row shows the village, building and floor titles joined with no separator.
        assertEquals("翠苑小区1号楼3层", ((TextView) row(list, R.id.pullone, 3).findViewById(R.id.tv_room)).getText().toString());
        // Only a house row tells its pattern.
        assertEquals(View.GONE, row(list, R.id.pullone, 3).findViewById(R.id.tv_pattern).getVisibility());
        assertEquals(View.VISIBLE, row(list, R.id.pullone, 4).findViewById(R.id.tv_pattern).getVisibility());
        Jobs.click(row(list, R.id.pullone, 0));
        StaffLockGeneralDetail general = Jobs.next(list);
        assertTrue(qr(general));
        // The general door's card is the landlord's (issued once, kept for the next look).
        Map<String, Object> landlord = server.records("Account").get(0);
        assertNotNull(landlord.get("generalCard"));
        Jobs.click(row(list, R.id.pullone, 2));
        StaffBuildDetail build = Jobs.next(list);
        assertTrue(Jobs.texts(build), Jobs.texts(build).contains("1号楼"));
        // A search for a room leaves the doors of no room out, the general door among them.
        Jobs.type(list, R.id.tv_keyword, "301室");
        Jobs.click(list, R.id.tv_search);
        assertEquals(1, count(list, R.id.pullone));
    }

    @Test
    public void roomSettingsRenameTheRoomAndCheckASharedRoomsTerms() {
        seedHouse("301室", "");
        StaffLockDetail detail = lockDetail();
        Jobs.click(detail, R.id.tv_fjsz);
        StaffLockControlFjsz fjsz = Jobs.next(detail);
        assertEquals("301室", text(fjsz, R.id.tv_title));
        // With the title cleared, the save click must be refused with the toast below, and the
        // screen must stay open.
        Jobs.type(fjsz, R.id.tv_title, "");
        Jobs.click(fjsz, R.id.tv_button);
        assertEquals(fjsz.getString(R.string.zb_qingshuruxiaoqumingcheng), Jobs.toast());
        Jobs.type(fjsz, R.id.tv_title, "301A室");
        Jobs.click(fjsz, R.id.tv_button);
        assertTrue(Jobs.toast(), fjsz.isFinishing());
        Map<String, Object> house = server.records("Lock").get(0);
        assertEquals("301A室", house.get("roomTitle"));
        // The full room name is rebuilt from the village, building and floor titles plus the new
        // room title.
        assertEquals("翠苑小区1号楼3层301A室", house.get("room"));
        // After returning, the detail is expected to show the renamed room rather than the name it
        // loaded first.
        Jobs.back(detail, fjsz);
        assertEquals("翠苑小区1号楼3层301A室", text(detail, R.id.tv_room));
    }

    @Test
    public void sharedRoomSettingsAskForPriceHoursPhoneAndPlace() {
        seedHouse("301室", "GX");
        StaffLockDetail detail = lockDetail();
        Jobs.click(detail, R.id.tv_fjsz);
        StaffLockControlFjsz fjsz = Jobs.next(detail);
        // The checks run in a fixed order (price, then hours, then phone, then place), so each
        // click below fails on the next missing field.
        Jobs.click(fjsz, R.id.tv_button);
        assertEquals(fjsz.getString(R.string.zb_qingshurugoumaidanjia), Jobs.toast());
        Jobs.type(fjsz, R.id.tv_unit_price, "8.5");
        // 25 hours is refused with the duration toast; 2 is accepted on the following attempt.
        Jobs.type(fjsz, R.id.tv_least_duration, "25");
        Jobs.click(fjsz, R.id.tv_button);
        assertEquals(fjsz.getString(R.string.zb_goumaishichangxianzhizai1dao24xiaoshizhijian), Jobs.toast());
        Jobs.type(fjsz, R.id.tv_least_duration, "2");
        // A two-digit phone number is refused before the place is checked.
        Jobs.type(fjsz, R.id.tv_phone, "12");
        Jobs.click(fjsz, R.id.tv_button);
        assertEquals(fjsz.getString(R.string.zb_lianxidianhuahuoshoujihaogeshibuzhengque), Jobs.toast());
        Jobs.type(fjsz, R.id.tv_phone, "13700000061");
        Jobs.click(fjsz, R.id.tv_button);
        // No place on the map yet (the web map picker hands back its coordinates).
        assertEquals(fjsz.getString(R.string.zb_qingxuanzefangjiandingweidizhi), Jobs.toast());
        android.content.Intent place = new android.content.Intent();
        place.putExtra("latitude", "30.27");
        place.putExtra("longitude", "120.15");
        // Request code 1 and result code 1 hand the screen the map coordinates as string extras,
        // the same form the picker returns.
        fjsz.onActivityResult(1, 1, place);
        Jobs.click(fjsz, R.id.tv_button);
        assertTrue(Jobs.toast(), fjsz.isFinishing());
        Map<String, Object> house = server.records("Lock").get(0);
        // Price, hours and longitude are stored as the strings typed or handed in, not as parsed
        // numbers.
        assertEquals("8.5", house.get("price"));
        assertEquals("2", house.get("leastDuration"));
        assertEquals("120.15", house.get("longitude"));
    }

    @Test
    public void sharedRoomTakesGuestsRefundsOneAndKeepsHimInTheHistory() {
        seedHouse("301室", "GX");
        StaffLockDetail detail = lockDetail();
        // A shared ("GX") house labels the tv_yhxg button with this string; a plain house gets
        // zb_zukeruzhu instead, as the tenant test shows.
        assertEquals(detail.getString(R.string.zb_gongxiangguanli), text(detail, R.id.tv_yhxg));
        Jobs.click(detail, R.id.tv_yhxg);
        StaffLockControlGxgl gxgl = Jobs.next(detail);
        for (String[] guest : new String[][]{{"张三", "13700000051"}, {"李四", "13700000052"}}) {
            Jobs.click(gxgl, R.id.tv_tianjiakeren);
            StaffLockGxGuestAdd add = Jobs.next(gxgl);
            // The first save, with nothing filled in, must fail on the name.
            Jobs.click(add, R.id.tv_button);
            assertEquals(add.getString(R.string.zb_qingtianxiexingming), Jobs.toast());
            Jobs.type(add, R.id.tv_realname, guest[0]);
            Jobs.type(add, R.id.tv_mobile, guest[1]);
            // The month field's value is stored as the guest's amount ("3").
            Jobs.type(add, R.id.tv_month, "3");
            Jobs.click(add, R.id.tv_button);
            assertTrue(Jobs.toast(), add.isFinishing());
            Jobs.back(gxgl, add);
        }
        List<Map<String, Object>> guests = server.records("LockGx");
        assertEquals(2, guests.size());
        // Guests added from a staff screen are marked with utype "staff".
        assertEquals("staff", guests.get(0).get("utype"));
        assertEquals("3", guests.get(0).get("amount"));
        String shown = Jobs.texts(gxgl);
        assertTrue(shown, shown.contains("张三") && shown.contains("13700000052"));
        android.widget.GridView grid = gxgl.findViewById(R.id.tv_gridview);
        Jobs.click(grid.getAdapter().getView(0, null, grid).findViewById(R.id.tv_refund));
        // The refund only happens after the confirmation dialog is accepted. It removes the guest
        // from both the grid and the LockGx records.
        confirm();
        assertEquals(1, grid.getAdapter().getCount());
        assertEquals(1, server.records("LockGx").size());
        Jobs.click(gxgl, R.id.tv_lishikeren);
        StaffLockGxHistoryGuestList history = Jobs.next(gxgl);
        assertEquals(1, count(history, R.id.pullone));
        // The refunded guest moves to the history list, tagged as added by the administrator.
        assertTrue(Jobs.texts(history), Jobs.texts(history).contains("【管理员添加】"));
    }

    @Test
    public void tenantChecksInGetsLockUsersAndChecksOut() {
        seedHouse("301室", "");
        // Gives the mobile ending 72 an account, so its lock-user row can show the nickname "小王".
        server.put("Account", Map.of("uid", "72", "mobile", "13700000072", "nickname", "小王"));
        StaffLockDetail detail = lockDetail();
        assertEquals(detail.getString(R.string.zb_zukeruzhu), text(detail, R.id.tv_yhxg));
        Jobs.click(detail, R.id.tv_yhxg);
        StaffLockControlYhxg yhxg = Jobs.next(detail);
        Jobs.type(yhxg, R.id.tv_realname, "赵租客");
        // A seven-digit mobile is refused with the account-format toast.
        Jobs.type(yhxg, R.id.tv_mobile, "1370000");
        Jobs.click(yhxg, R.id.tv_button_edit);
        assertEquals(yhxg.getString(R.string.zb_zukezhanghugeshibuzhengque), Jobs.toast());
        Jobs.type(yhxg, R.id.tv_mobile, "13700000071");
        Jobs.click(yhxg, R.id.tv_button_edit);
        assertTrue(Jobs.toast(), yhxg.isFinishing());
        Jobs.back(detail, yhxg);
        assertEquals("赵租客", server.records("Lock").get(0).get("realname"));
        // Once a tenant has checked in, the same button switches to the edit label.
        assertEquals(detail.getString(R.string.zb_zukexiugai), text(detail, R.id.tv_yhxg));

        Jobs.click(detail, R.id.tv_yhxg);
        yhxg = Jobs.next(detail);
        // The check-in entry, which leads to the lock-user list, is visible only after a tenant is
        // on the house.
        assertEquals(View.VISIBLE, yhxg.findViewById(R.id.tv_check_in).getVisibility());
        Jobs.click(yhxg, R.id.tv_check_in);
        StaffLockUserList users = Jobs.next(yhxg);
        for (String mobile : new String[]{"13700000072", "13700000073"}) {
            Jobs.click(users, R.id.tv_add);
            StaffLockUserAdd add = Jobs.next(users);
            Jobs.type(add, R.id.tv_mobile, "137");
            Jobs.click(add, R.id.tv_button);
            // A three-digit mobile leaves the add screen open; only a full number finishes it.
            assertFalse(Jobs.toast(), add.isFinishing());
            Jobs.type(add, R.id.tv_mobile, mobile);
            Jobs.click(add, R.id.tv_button);
            assertTrue(Jobs.toast(), add.isFinishing());
            Jobs.back(users, add);
        }
        assertEquals(2, count(users, R.id.pullone));
        assertEquals(2, server.records("LockUser").size());
        // A user with an account shows its name.
        assertEquals("小王", ((TextView) row(users, R.id.pullone, 1).findViewById(R.id.tv_nickname)).getText().toString());
        // Cancelling row 0 (the mobile ending 73) leaves only the mobile ending 72.
        Jobs.click(row(users, R.id.pullone, 0).findViewById(R.id.tv_cancel));
        assertEquals(1, count(users, R.id.pullone));
        assertEquals("13700000072", server.records("LockUser").get(0).get("mobile"));

        Jobs.click(yhxg, R.id.tv_button_refund);
        confirm();
        assertTrue(Jobs.toast(), yhxg.isFinishing());
        Map<String, Object> house = server.records("Lock").get(0);
        // Check-out clears the tenant from the house and copies him into LockHistoryGuest.
        assertEquals(null, house.get("realname"));
        assertEquals("赵租客", server.records("LockHistoryGuest").get(0).get("realname"));
    }

    @Test
    public void cardScreensShowTheLocksSetupClearAndPasswordCards() {
        seedHouse("301室", "");
        StaffLockDetail detail = lockDetail();
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_admin).getVisibility());
        Jobs.click(detail, R.id.tv_pzms);
        StaffLockControlPzms pzms = Jobs.next(detail);
        assertTrue(qr(pzms));
        assertEquals(View.VISIBLE, pzms.findViewById(R.id.tv_hint1).getVisibility());
        // The first click moves the setup screen from its first hint to its second, and renames
        // the button; the second click finishes the screen with result code 1.
        Jobs.click(pzms, R.id.tv_button);
        assertEquals(View.VISIBLE, pzms.findViewById(R.id.tv_hint2).getVisibility());
        assertEquals(pzms.getString(R.string.zb_wancheng), text(pzms, R.id.tv_button));
        Jobs.click(pzms, R.id.tv_button);
        assertTrue(pzms.isFinishing());
        assertEquals(1, shadowOf(pzms).getResultCode());

        Jobs.click(detail, R.id.tv_qkms);
        StaffLockControlQkms qkms = Jobs.next(detail);
        assertTrue(qr(qkms));
        Jobs.click(qkms, R.id.tv_button);
        // On the clear screen the first click also hides the first hint.
        assertEquals(View.GONE, qkms.findViewById(R.id.tv_hint1).getVisibility());
        assertEquals(View.VISIBLE, qkms.findViewById(R.id.tv_hint2).getVisibility());
        Jobs.click(qkms, R.id.tv_button);
        assertTrue(qkms.isFinishing());

        Jobs.click(detail, R.id.tv_szmm);
        StaffLockControlSzmm szmm = Jobs.next(detail);
        assertTrue(qr(szmm));
        // The password-card screen finishes on a single click.
        Jobs.click(szmm, R.id.tv_button);
        assertTrue(szmm.isFinishing());
        assertEquals(1, shadowOf(szmm).getResultCode());
        Map<String, Object> house = server.records("Lock").get(0);
        // Each of the four card screens, together with the detail itself, is expected to have
        // stored its card on the house record.
        for (String card : new String[]{"authorizedcard", "setHouseCard", "clearHouseCard", "setPassCard"}) {
            assertNotNull(card, house.get(card));
        }
    }

    private Map<String, Object> meter(String entity, String device, String title, String type) {
        Map<String, Object> meter = new LinkedHashMap<>();
        // The idno is the device from index 8 onward; for example "660000000081" gives "0081".
        meter.put("idno", device.substring(8));
        meter.put("device", device);
        // Fixed village and owner. The other-village test uses "7199" to stand apart from these.
        meter.put("villageId", "7100");
        meter.put("uid", "71");
        meter.put("title", title);
        meter.put("type", type);
        server.put(entity, meter);
        return meter;
    }

    @Test
    public void deviceManagementBindsTheElectricityColdAndHotWaterMeters() {
        seedHouse("301室", "");
        meter("Ammeter", "660000000081", "301室电表", "");
        meter("Ammeter", "660000000082", "302室电表", "");
        meter("Watermeter", "770000000081", "301室冷水", "");
        meter("Watermeter", "770000000082", "301室热水", "one");
        StaffLockDetail detail = lockDetail();
        Jobs.click(detail, R.id.tv_sbgl);
        StaffLockControlSbgl sbgl = Jobs.next(detail);
        Jobs.click(sbgl, R.id.tv_qt1_bind);
        StaffLockSelectAmmeter ammeters = Jobs.next(sbgl);
        // Only the two ammeters are offered, not the water meters.
        assertEquals(2, count(ammeters, R.id.pullone));
        Jobs.click(ammeters, R.id.tv_button);
        assertEquals(ammeters.getString(R.string.zb_qingxuanzeyaobangdingdedianbiao), Jobs.toast());
        // The test expects row 1 to bind the first stored ammeter (house 7401 lands on record 0),
        // so the list order is not the storage order.
        Jobs.click(row(ammeters, R.id.pullone, 1));
        Jobs.click(ammeters, R.id.tv_button);
        assertTrue(Jobs.toast(), ammeters.isFinishing());
        Jobs.back(sbgl, ammeters);
        assertEquals("7401", server.records("Ammeter").get(0).get("houseId"));
        String[] titles = {"301室冷水", "301室热水"};
        int[] buttons = {R.id.tv_qt2_bind, R.id.tv_qt3_bind};
        // Slot 0 is the cold meter (tv_qt2_bind), slot 1 the hot meter (tv_qt3_bind). Rows are
        // chosen by matching the title in their address, not by their position.
        for (int slot = 0; slot < 2; slot++) {
            Jobs.click(sbgl, buttons[slot]);
            StaffLockSelectWatermeter waters = Jobs.next(sbgl);
            for (int i = 0; i < count(waters, R.id.pullone); i++) {
                View item = row(waters, R.id.pullone, i);
                if (((TextView) item.findViewById(R.id.tv_address)).getText().toString().contains(titles[slot])) {
                    Jobs.click(item);
                }
            }
            Jobs.click(waters, R.id.tv_button);
            assertTrue(Jobs.toast(), waters.isFinishing());
            Jobs.back(sbgl, waters);
        }
        for (Map<String, Object> water : server.records("Watermeter")) {
            assertEquals("7401", water.get("houseId"));
        }
        String shown = Jobs.texts(sbgl);
        assertTrue(shown, shown.contains("301室电表") && shown.contains("301室冷水") && shown.contains("301室热水"));
        // Unbinding the cold water leaves the hot bound.
        Jobs.click(sbgl, R.id.tv_qt2_unbind);
        // Unbinding only takes effect after confirmation, and it clears houseId on the cold meter
        // alone.
        confirm();
        assertEquals(null, server.records("Watermeter").get(0).get("houseId"));
        assertEquals("7401", server.records("Watermeter").get(1).get("houseId"));
    }

    @Test
    public void hotWaterMeterOfAnotherVillageIsBoundAsHotOnceConfirmed() {
        seedHouse("301室", "");
        // A water meter from village "7199" with an empty type; binding it in the hot slot needs
        // one more confirmation.
        server.put("Watermeter", Map.of("idno", "0083", "device", "770000000083", "villageId", "7199", "uid", "71", "title", "别处水表", "type", ""));
        StaffLockDetail detail = lockDetail();
        Jobs.click(detail, R.id.tv_sbgl);
        StaffLockControlSbgl sbgl = Jobs.next(detail);
        Jobs.click(sbgl, R.id.tv_qt3_bind);
        StaffLockSelectWatermeter waters = Jobs.next(sbgl);
        Jobs.click(row(waters, R.id.pullone, 0));
        Jobs.click(waters, R.id.tv_button);
        confirm();
        // Once confirmed, the meter is stored with the hot type "one", the same type the device
        // test seeds for its hot meter.
        assertEquals("one", server.records("Watermeter").get(0).get("type"));
    }

    @Test
    public void purchaseListShowsTheRoomsPaymentsAndTheirSum() {
        seedHouse("301室", "");
        for (String[] paid : new String[][]{{"301室", "20.00"}, {"301室", "15.50"}, {"502室", "9.00"}}) {
            Map<String, Object> finance = new LinkedHashMap<>();
            finance.put("uid", "71");
            // Two payments are for house 7401 and one is for 7402, which the list must leave out.
            finance.put("houseId", paid[0].equals("301室") ? "7401" : "7402");
            finance.put("title", "翠苑小区1号楼3层" + paid[0]);
            finance.put("type", "充值");
            finance.put("nickname", "赵租客");
            finance.put("mobile", "13700000071");
            finance.put("money", paid[1]);
            finance.put("totalPrice", paid[1]);
            server.put("LockFinance", finance);
        }
        StaffLockDetail detail = lockDetail();
        Jobs.click(detail, R.id.tv_gmjl);
        StaffLockFinanceList finances = Jobs.next(detail);
        // The list opens already filtered by the house's full room name.
        assertEquals("翠苑小区1号楼3层301室", text(finances, R.id.tv_keyword));
        assertEquals(2, count(finances, R.id.pullone));
        // The two matching payments sum to 20.00 + 15.50 = 35.5.
        assertTrue(Jobs.texts(finances), Jobs.texts(finances).contains("35.5"));
    }

    /** A house's lock shared from its detail with a mobile. */
    private void shareTheLock(String mobile) {
        // Seeds the house itself, so callers must not call seedHouse again. The share request's
        // outcome is left to the caller to check.
        seedHouse("301室", "");
        StaffLockDetail detail = lockDetail();
        Jobs.click(detail, R.id.tv_fxys);
        StaffLockControlFxys fxys = Jobs.next(detail);
        Jobs.type(fxys, R.id.tv_mobile, mobile);
        Jobs.click(fxys, R.id.tv_button);
    }

    @Test
    public void shareListCancelsAShareAndShowsItCancelled() {
        shareTheLock("13700000081");
        StaffLockShareList shares = staffRow(R.id.tv_staff_lock_share);
        View share = row(shares, R.id.pullone, 0);
        assertEquals("取消分享", ((TextView) share.findViewById(R.id.tv_cancel)).getText().toString());
        Jobs.click(share.findViewById(R.id.tv_cancel));
        confirm();
        // The cancelled share keeps its row, with the label switched. The LockShare record itself
        // is gone.
        assertEquals("已取消分享", ((TextView) row(shares, R.id.pullone, 0).findViewById(R.id.tv_cancel)).getText().toString());
        assertTrue(server.records("LockShare").isEmpty());
    }

    @Test
    public void aVillageChosenOnTheListTabAlsoNarrowsTheHouseTab() {
        // The second house copies the first and then differs in village, houseId, room and device.
        Map<String, Object> other = new LinkedHashMap<>(seedHouse("301室", ""));
        other.put("villageId", StaffGasmeterPropertyJobsTest.village(server, "西溪小区").get("villageId"));
        other.put("houseId", "7402");
        other.put("roomTitle", "502室");
        other.put("device", "990000000002");
        server.put("Lock", other);
        StaffLockList list = staffRow(R.id.tv_staff_lock);
        com.google.android.material.tabs.TabLayout tabs = list.findViewById(R.id.tabs);
        tabs.getTabAt(1).select();
        // Jobs.settle lets the tab switch and its load run before pulltwo is counted.
        Jobs.settle();
        // With no village chosen, the house tab lists both houses.
        assertEquals(2, count(list, R.id.pulltwo));
        tabs.getTabAt(0).select();
        Jobs.settle();
        Jobs.click(list, R.id.tv_filter2);
        StaffVillageList villages = Jobs.next(list);
        for (int i = 0; i < count(villages, R.id.pullone); i++) {
            View village = row(villages, R.id.pullone, i);
            if ("西溪小区".equals(((TextView) village.findViewById(R.id.tv_title)).getText().toString())) {
                Jobs.click(village);
            }
        }
        Jobs.back(list, villages);
        tabs.getTabAt(1).select();
        Jobs.settle();
        // The village picked from the tv_filter2 list on tab 0 also applies on tab 1, so only the
        // 西溪小区 house remains.
        assertEquals(1, count(list, R.id.pulltwo));
        assertTrue(((TextView) row(list, R.id.pulltwo, 0).findViewById(R.id.tv_title)).getText().toString().endsWith("502室"));
    }

    @Test
    public void anExpiredShareShownInARecycledRowCancelsNothing() {
        shareTheLock("13700000081");
        Map<String, Object> expired = server.records("LockShare").get(0);
        // A second, finished share saved under its own shareId alongside the active one.
        expired.put("shareId", "9001");
        expired.put("finish", 1);
        server.put("LockShare", expired);
        StaffLockShareList shares = staffRow(R.id.tv_staff_lock_share);
        assertEquals(2, count(shares, R.id.pullone));
        android.widget.AdapterView<?> grid = StaffGasmeterPropertyJobsTest.list(shares, R.id.pullone);
        // The row order of the two shares is not fixed, so the active row is found by its label.
        int active = "取消分享".equals(((TextView) row(shares, R.id.pullone, 0).findViewById(R.id.tv_cancel)).getText().toString()) ? 0 : 1;
        // The grid hands the active row's view back for the expired one as it scrolls.
        View recycled = grid.getAdapter().getView(active, null, grid);
        // Rebinding the active row's view to the expired share must reset its label and take away
        // its click handling.
        grid.getAdapter().getView(1 - active, recycled, grid);
        TextView cancel = recycled.findViewById(R.id.tv_cancel);
        assertEquals("已到期", cancel.getText().toString());
        // performClick returns false when the view has no click listener, so the expired row
        // cannot trigger a cancel.
        assertFalse(cancel.performClick());
    }

    @Test
    public void unifiedFirstTopUpTakesNoLonePoint() {
        seedHouse("301室", "TF");
        StaffLockDetail detail = lockDetail();
        Jobs.click(detail, R.id.tv_sbgl);
        StaffLockControlSbgl sbgl = Jobs.next(detail);
        Jobs.click(sbgl, R.id.tv_tfsz);
        StaffLockUnifySetting setting = Jobs.next(sbgl);
        // A lone decimal point is refused as a first top-up amount.
        Jobs.type(setting, R.id.tv_start_pay_money, ".");
        Jobs.click(setting, R.id.tv_button);
        assertEquals(setting.getString(R.string.zb_qingtianxieqichongjiner), Jobs.toast());
        Jobs.type(setting, R.id.tv_start_pay_money, "20");
        Jobs.click(setting, R.id.tv_button);
        assertTrue(Jobs.toast(), setting.isFinishing());
        // The accepted amount is stored as typed, "20".
        assertEquals("20", server.records("Lock").get(0).get("startPayMoney"));
    }
}
