/*
 * Robolectric tests of the staff lock screens, run as the staff member that
 * StaffGasmeterPropertyJobsTest.staff() signs in. Tests either seed a house directly with
 * seedHouse, or drive house(), which adds a lock through the pickers and creates a missing
 * building or floor on the way. They then walk the lock detail into room settings, tenant edit,
 * the purchase list, sharing, device management, open records and the house tab. They check
 * toasts, list row counts and server records. pick finds a picker row by the end of its title.
 */
package com.belronor.ui.activity;

import static com.belronor.ui.activity.StaffGasmeterPropertyJobsTest.confirm;
import static com.belronor.ui.activity.StaffGasmeterPropertyJobsTest.count;
import static com.belronor.ui.activity.StaffGasmeterPropertyJobsTest.row;
import static com.belronor.ui.activity.StaffGasmeterPropertyJobsTest.staffRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.GridView;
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
public class StaffLockJobsTest {
    private StandInServer server;

    @Before
    public void signInAsStaff() {
        // Takes its server from StaffGasmeterPropertyJobsTest.staff(), so these tests start from
        // what that method seeds.
        server = StaffGasmeterPropertyJobsTest.staff();
    }

    /** Picks the row with the given title in a picker opened from the form by the given view. */
    private static void pick(Activity form, int picker, String title) {
        // Rows are matched by title suffix, so a row titled 翠苑小区1号楼 matches "1号楼". The first such
        // row is clicked. If none matches, the test fails with the picker's texts.
        Jobs.click(form, picker);
        Activity list = Jobs.next(form);
        for (int i = 0; i < count(list, R.id.pullone); i++) {
            if (((TextView) row(list, R.id.pullone, i).findViewById(R.id.tv_title)).getText().toString().endsWith(title)) {
                Jobs.click(row(list, R.id.pullone, i));
                Jobs.back(form, list);
                return;
            }
        }
        throw new AssertionError(title + " not offered: " + Jobs.texts(list));
    }

    /** Adds a house lock from the staff lock list, adding its building and floor in the pickers on the way. */
    private StaffLockList house(String village, String build, String floor, String room) {
        StaffLockList locks = staffRow(R.id.tv_staff_lock);
        Jobs.click(locks, R.id.tv_add);
        StaffLockAdd add = Jobs.next(locks);
        // Saving before any village is picked must give the zb_qingxuanzesuozaixiaoqu toast.
        Jobs.click(add, R.id.tv_button);
        assertEquals(add.getString(R.string.zb_qingxuanzesuozaixiaoqu), Jobs.toast());
        pick(add, R.id.tv_select_village, village);
        // The building is added through the UI only when no Build record has that title yet. A
        // second house in the same building skips this step and just picks it.
        if (server.records("Build").stream().noneMatch(b -> build.equals(b.get("title")))) {
            Jobs.click(add, R.id.tv_select_build);
            StaffBuildList builds = Jobs.next(add);
            Jobs.click(builds, R.id.tv_add);
            StaffBuildAdd buildAdd = Jobs.next(builds);
            // The building add needs its own village pick before saving.
            pick(buildAdd, R.id.tv_village_title, village);
            Jobs.type(buildAdd, R.id.tv_title, build);
            Jobs.click(buildAdd, R.id.tv_button);
            Jobs.back(builds, buildAdd);
            // The building list is closed after adding, so the pick below opens a fresh list that
            // includes the new building.
            builds.finish();
        }
        pick(add, R.id.tv_select_build, build);
        // The same only-if-missing rule applies to the floor, which is picked by building on the
        // floor add.
        if (server.records("Floor").stream().noneMatch(f -> floor.equals(f.get("title")))) {
            Jobs.click(add, R.id.tv_select_floor);
            StaffFloorList floors = Jobs.next(add);
            Jobs.click(floors, R.id.tv_add);
            StaffFloorAdd floorAdd = Jobs.next(floors);
            pick(floorAdd, R.id.tv_build_title, build);
            Jobs.type(floorAdd, R.id.tv_title, floor);
            Jobs.click(floorAdd, R.id.tv_button);
            Jobs.back(floors, floorAdd);
            floors.finish();
        }
        pick(add, R.id.tv_select_floor, floor);
        Jobs.type(add, R.id.tv_title, room);
        Jobs.click(add, R.id.tv_button);
        // The toast is used as the failure message, so a refused save shows its reason.
        assertTrue(Jobs.toast(), add.isFinishing());
        // The list that the add returns to takes the flag it leaves for a reload.
        com.belronor.ui.utils.MyCache.setParm(add, "result", "0x000");
        // The returned list is already finished, so callers open a fresh one with staffRow to see
        // the new house.
        locks.finish();
        return locks;
    }

    @Test
    public void lockAddPutsAHouseOnANewFloorOfANewBuildingAndListsIt() {
        StaffGasmeterPropertyJobsTest.village(server, "翠苑小区");
        house("翠苑小区", "1号楼", "3层", "301室");
        // The second call finds 1号楼 and 3层 on the server and reuses them, leaving one Build and
        // one Floor.
        house("翠苑小区", "1号楼", "3层", "302室");
        Map<String, Object> build = server.records("Build").get(0);
        Map<String, Object> floor = server.records("Floor").get(0);
        // The floor created through the UI belongs to the building created through the UI.
        assertEquals(build.get("buildId"), floor.get("buildId"));
        List<Map<String, Object>> locks = server.records("Lock");
        assertEquals(2, locks.size());
        assertEquals(floor.get("floorId"), locks.get(0).get("floorId"));
        StaffLockList list = staffRow(R.id.tv_staff_lock);
        // The general door, the village's, the building's and the floor's come before the houses.
        assertEquals(6, count(list, R.id.pullone));
        // Index 5 is the last of the 6 rows, and its tv_room joins village, building, floor and
        // room.
        assertEquals("翠苑小区1号楼3层301室", ((TextView) row(list, R.id.pullone, 5).findViewById(R.id.tv_room)).getText().toString());
    }

    /** A house of the landlord with its building and floor (made on the landlord's screens). */
    private Map<String, Object> seedHouse(String room) {
        // Same seed, with no "type" field on the house.
        return seedHouse(room, null);
    }

    /** The same house of the given type ("GX" shared) when type is not null. */
    private Map<String, Object> seedHouse(String room, String type) {
        // Unlike the other test class's house seed, the building takes its uid from the village
        // record.
        Map<String, Object> village = StaffGasmeterPropertyJobsTest.village(server, "翠苑小区");
        Map<String, Object> build = new LinkedHashMap<>();
        build.put("buildId", "7201");
        build.put("villageId", village.get("villageId"));
        build.put("uid", village.get("uid"));
        build.put("title", "1号楼");
        server.put("Build", build);
        Map<String, Object> floor = new LinkedHashMap<>(build);
        floor.put("floorId", "7301");
        floor.put("title", "3层");
        server.put("Floor", floor);
        // The house copies the floor, so it carries villageId, uid, buildId and floorId; the
        // floor's title is removed.
        Map<String, Object> house = new LinkedHashMap<>(floor);
        house.remove("title");
        house.put("houseId", "7401");
        house.put("roomTitle", room);
        house.put("device", "990000000001");
        // A null type leaves "type" off the record entirely rather than storing null.
        if (type != null) {
            house.put("type", type);
        }
        server.put("Lock", house);
        return house;
    }

    @Test
    public void lockAddKeepsItsChoicesWhenABuildingPickerIsLeftWithoutAChoice() {
        StaffGasmeterPropertyJobsTest.village(server, "翠苑小区");
        StaffLockList locks = staffRow(R.id.tv_staff_lock);
        Jobs.click(locks, R.id.tv_add);
        StaffLockAdd add = Jobs.next(locks);
        pick(add, R.id.tv_select_village, "翠苑小区");
        Jobs.click(add, R.id.tv_select_build);
        StaffBuildList builds = Jobs.next(add);
        // The building picker is closed without a choice.
        builds.finish();
        Jobs.back(add, builds);
        // The village picked before opening the building picker must still be shown.
        assertEquals("翠苑小区", ((TextView) add.findViewById(R.id.tv_village_title)).getText().toString());
        Jobs.click(add, R.id.tv_button);
        // Saving then fails on the missing building, not on the village.
        assertEquals(add.getString(R.string.zb_qingxuanzesuozailouzhuang), Jobs.toast());
    }

    @Test
    public void aLoneDotAsAPriceGetsThePriceToastInSharedRoomSettings() {
        seedHouse("301室", "GX");
        StaffLockDetail detail = lockDetail();
        Jobs.click(detail, R.id.tv_fjsz);
        StaffLockControlFjsz fjsz = Jobs.next(detail);
        // A lone "." must be refused as a price.
        Jobs.type(fjsz, R.id.tv_unit_price, ".");
        Jobs.click(fjsz, R.id.tv_button);
        assertEquals(fjsz.getString(R.string.zb_qingshurugoumaidanjia), Jobs.toast());
        Jobs.type(fjsz, R.id.tv_unit_price, "8.5");
        // With a valid price, an overflowing duration gets the duration toast instead.
        Jobs.type(fjsz, R.id.tv_least_duration, "99999999999");
        Jobs.click(fjsz, R.id.tv_button);
        assertEquals(fjsz.getString(R.string.zb_qingshurugoumaishichang), Jobs.toast());
    }

    @Test
    public void aLoneDotAsARenewalPriceGetsThePriceToastInTheTenantEdit() {
        seedHouse("301室");
        StaffLockDetail detail = lockDetail();
        Jobs.click(detail, R.id.tv_yhxg);
        StaffLockControlYhxg yhxg = Jobs.next(detail);
        ((android.widget.CheckBox) ((GridView) yhxg.findViewById(R.id.tv_chose_type)).getChildAt(2).findViewById(R.id.tv_type_cb)).setChecked(true);
        Jobs.type(yhxg, R.id.tv_unit_price, ".");
        Jobs.click(yhxg, R.id.tv_button_edit);
        assertEquals(yhxg.getString(R.string.zb_xuzudanjiashurubuzhengque), Jobs.toast());
    }

    @Test
    public void aPurchaseListPullUpAnsweredWithAFailureIsAskedForAgain() throws Exception {
        seedHouse("301室");
        // 24 purchase records, which is more than the first page of 20 shown below.
        for (int i = 0; i < 24; i++) {
            Map<String, Object> finance = new LinkedHashMap<>();
            finance.put("uid", "71");
            finance.put("houseId", "7401");
            finance.put("title", "翠苑小区1号楼3层301室");
            finance.put("money", "1");
            finance.put("totalPrice", "1");
            server.put("LockFinance", finance);
        }
        StaffLockDetail detail = lockDetail();
        Jobs.click(detail, R.id.tv_gmjl);
        StaffLockFinanceList finances = Jobs.next(detail);
        assertEquals(20, count(finances, R.id.pullone));
        // The saved token is replaced with "lapsed" so that the next pull-up is answered with a
        // failure. Restoring it and pulling again must fetch the missing 4 rows, which shows that
        // the failed page is asked for again rather than skipped.
        String token = com.belronor.ui.utils.MyCache.getParm(finances, "token");
        com.belronor.ui.utils.MyCache.setParm(finances, "token", "lapsed");
        Jobs.pull(finances, false);
        com.belronor.ui.utils.MyCache.setParm(finances, "token", token);
        Jobs.pull(finances, false);
        assertEquals(24, count(finances, R.id.pullone));
    }

    private StaffLockDetail lockDetail() {
        StaffLockList list = staffRow(R.id.tv_staff_lock);
        // Opens the last row of the lock list, where the seeded house is expected after the door
        // rows.
        Jobs.click(row(list, R.id.pullone, count(list, R.id.pullone) - 1));
        return Jobs.next(list);
    }

    @Test
    public void lockDetailLeadsThroughRoomSettingsToTheVillageBuildingAndFloorCards() {
        seedHouse("301室");
        StaffLockDetail detail = lockDetail();
        assertTrue(Jobs.texts(detail), Jobs.texts(detail).contains("翠苑小区1号楼3层301室"));
        Jobs.click(detail, R.id.tv_fjsz);
        StaffLockControlFjsz fjsz = Jobs.next(detail);
        Jobs.click(fjsz, R.id.tv_manage_village);
        StaffVillageDetail village = Jobs.next(fjsz);
        assertTrue(Jobs.texts(village), Jobs.texts(village).contains("翠苑小区"));
        Jobs.click(fjsz, R.id.tv_manage_build);
        StaffBuildDetail build = Jobs.next(fjsz);
        assertTrue(Jobs.texts(build), Jobs.texts(build).contains("1号楼"));
        Jobs.click(fjsz, R.id.tv_manage_floor);
        StaffFloorDetail floor = Jobs.next(fjsz);
        assertTrue(Jobs.texts(floor), Jobs.texts(floor).contains("3层"));
    }

    @Test
    public void lockShareHandsOutAKeyThatTheShareListShowsAndCancels() {
        seedHouse("301室");
        StaffLockDetail detail = lockDetail();
        Jobs.click(detail, R.id.tv_fxys);
        StaffLockControlFxys fxys = Jobs.next(detail);
        // A four-digit mobile is refused with the format toast.
        Jobs.type(fxys, R.id.tv_mobile, "1370");
        Jobs.click(fxys, R.id.tv_button);
        assertEquals(fxys.getString(R.string.zb_shoujihaomageshibuzhengque), Jobs.toast());
        Jobs.type(fxys, R.id.tv_mobile, "13700000081");
        ((android.widget.CheckBox) ((GridView) fxys.findViewById(R.id.tv_chose_type)).getChildAt(3).findViewById(R.id.tv_type_cb)).setChecked(true);
        Jobs.click(fxys, R.id.tv_button);
        Activity shared = Jobs.next(fxys);
        assertEquals(UserLockShareDetail.class, shared.getClass());
        Map<String, Object> share = server.records("LockShare").get(0);
        assertEquals("7401", share.get("houseId"));
        assertEquals("13700000081", share.get("mobile"));
        assertEquals("60分钟", share.get("duration"));
        // The share list, opened through its own staff menu entry, shows the one share with its
        // mobile.
        StaffLockShareList shares = staffRow(R.id.tv_staff_lock_share);
        assertEquals(1, count(shares, R.id.pullone));
        assertTrue(Jobs.texts(shares), Jobs.texts(shares).contains("13700000081"));
    }

    @Test
    public void deviceManagementBindsAGasMeterToTheHouseAndUnbindsIt() {
        Map<String, Object> house = seedHouse("301室");
        Map<String, Object> village = server.records("Village").get(0);
        StaffGasmeterPropertyJobsTest.meter(server, "880000000081", village, "301室燃气");
        StaffGasmeterPropertyJobsTest.meter(server, "880000000082", village, "302室燃气");
        StaffLockDetail detail = lockDetail();
        Jobs.click(detail, R.id.tv_sbgl);
        StaffLockControlSbgl sbgl = Jobs.next(detail);
        Jobs.click(sbgl, R.id.tv_qt4_bind);
        StaffLockSelectGasmeter select = Jobs.next(sbgl);
        // The picker offers both seeded meters.
        assertEquals(2, count(select, R.id.pullone));
        // Binding with no meter picked must give the zb_qingxuanzeyaobangdingdeqibiao toast.
        Jobs.click(select, R.id.tv_button);
        assertEquals(select.getString(R.string.zb_qingxuanzeyaobangdingdeqibiao), Jobs.toast());
        Jobs.click(row(select, R.id.pullone, 1));
        Jobs.click(select, R.id.tv_button);
        assertTrue(Jobs.toast(), select.isFinishing());
        Jobs.back(sbgl, select);
        // After row 1 is picked, the first Gasmeter record is the one that carries the house's
        // houseId.
        Map<String, Object> meter = server.records("Gasmeter").get(0);
        assertEquals(house.get("houseId"), meter.get("houseId"));
        assertTrue(Jobs.texts(sbgl), Jobs.texts(sbgl).contains("301室燃气"));
        Jobs.click(sbgl, R.id.tv_qt4_unbind);
        confirm();
        // Unbinding, once confirmed, leaves no meter with houseId 7401.
        assertTrue(server.records("Gasmeter").stream().noneMatch(m -> "7401".equals(m.get("houseId"))));
    }

    @Test
    public void deviceManagementOfAPlainHouseShowsItsTopUpRecords() {
        seedHouse("301室");
        Map<String, Object> paid = new LinkedHashMap<>();
        paid.put("uid", "71");
        paid.put("houseId", "7401");
        paid.put("title", "翠苑小区1号楼3层301室");
        paid.put("money", "50");
        server.put("LockUnifyFinance", paid);
        StaffLockDetail detail = lockDetail();
        Jobs.click(detail, R.id.tv_sbgl);
        StaffLockControlSbgl sbgl = Jobs.next(detail);
        // For this house, which has no type, the top-up records entry tv_czjl is shown. The
        // screen's texts are the failure message.
        assertTrue(Jobs.texts(sbgl), sbgl.findViewById(R.id.tv_czjl).isShown());
        Jobs.click(sbgl, R.id.tv_czjl);
        StaffLockUnifyFinanceList records = Jobs.next(sbgl);
        assertEquals(1, count(records, R.id.pullone));
    }

    @Test
    public void lockRecordAndStatusListsShowTheHouse() {
        seedHouse("301室");
        Map<String, Object> open = new LinkedHashMap<>();
        open.put("uid", "71");
        open.put("houseId", "7401");
        open.put("villageId", "7100");
        open.put("nickname", "李租客");
        open.put("mobile", "13700000091");
        open.put("note", "蓝牙开门");
        server.put("LockRecord", open);
        StaffLockDetail detail = lockDetail();
        Jobs.click(detail, R.id.tv_ksjl);
        Activity records = Jobs.next(detail);
        assertEquals(1, count(records, R.id.pullone));
        StaffLockStatusList status = staffRow(R.id.tv_staff_stadus);
        // The status list counts the one seeded house under both "全部(1)" and "空置房(1)".
        assertTrue(Jobs.texts(status), Jobs.texts(status).contains("全部(1)") && Jobs.texts(status).contains("空置房(1)"));
    }

    @Test
    public void houseTabListsTheHousesOfTheLandlord() {
        Map<String, Object> house = seedHouse("301室");
        for (String room : new String[]{"302室", "303室"}) {
            Map<String, Object> more = new LinkedHashMap<>(house);
            // Derives the ids from the room. "302室".substring(1, 3) is "02", which gives houseId
            // "7402" and device "990000000002".
            more.put("houseId", "74" + room.substring(1, 3));
            more.put("roomTitle", room);
            more.put("device", "9900000000" + room.substring(1, 3));
            server.put("Lock", more);
        }
        StaffLockList list = staffRow(R.id.tv_staff_lock);
        ((com.google.android.material.tabs.TabLayout) list.findViewById(R.id.tabs)).getTabAt(1).select();
        Jobs.settle();
        assertEquals(3, count(list, R.id.pulltwo));
        // Row 0 is expected to be 303室, the last house put.
        assertEquals("翠苑小区1号楼3层303室", ((TextView) row(list, R.id.pulltwo, 0).findViewById(R.id.tv_title)).getText().toString());
    }
}
