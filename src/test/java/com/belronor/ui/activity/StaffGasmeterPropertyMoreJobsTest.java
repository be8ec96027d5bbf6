/*
 * Robolectric tests that drive the staff-side gas meter and lock property screens through their
 * views and then check the records written to the server. A @Before step seeds a landlord account
 * and one of his staff, then signs that staff member in. Each test seeds its own village, meters,
 * buildings, floors or house using helpers from StaffGasmeterPropertyJobsTest, opens a screen from
 * the staff menu, and clicks and types through it with Jobs. It then asserts on toasts, finishing
 * activities and server.records. The private helpers chain the navigation: detail opens a meter
 * row, roomSettings reaches a house's room settings, region and cards walk pickers and card
 * screens, and searchThenPull overlaps a search with a refresh.
 */
package com.belronor.ui.activity;

import static com.belronor.ui.activity.StaffGasmeterPropertyJobsTest.confirm;
import static com.belronor.ui.activity.StaffGasmeterPropertyJobsTest.count;
import static com.belronor.ui.activity.StaffGasmeterPropertyJobsTest.meter;
import static com.belronor.ui.activity.StaffGasmeterPropertyJobsTest.row;
import static com.belronor.ui.activity.StaffGasmeterPropertyJobsTest.sheet;
import static com.belronor.ui.activity.StaffGasmeterPropertyJobsTest.staffRow;
import static com.belronor.ui.activity.StaffGasmeterPropertyJobsTest.village;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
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
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StaffGasmeterPropertyMoreJobsTest {
    /**
     * uid of the landlord account. The Staff record, the hand-built meter, the building and floor
     * records, and the village added in a test all carry it.
     */
    private static final String LANDLORD = "71";
    /**
     * Mobile of the staff member, used both in the Staff record and as the first sign-in argument.
     */
    private static final String STAFF = "13900000072";
    private StandInServer server;

    /** The landlord's manager signed in; the landlord lets him take payments by hand (manual "1"). */
    @Before
    public void signInAsStaff() {
        // Taken before any put, so the Account and Staff records below go to the same server the
        // signed-in screens will call.
        server = Jobs.server();
        Map<String, Object> landlord = new LinkedHashMap<>();
        landlord.put("uid", LANDLORD);
        landlord.put("mobile", "13800000071");
        server.put("Account", landlord);
        Map<String, Object> staff = new LinkedHashMap<>();
        staff.put("ygId", "7002");
        // The staff record points at the landlord's uid, which is how the staff member is tied to
        // that landlord.
        staff.put("uid", LANDLORD);
        staff.put("realname", "王员工");
        staff.put("mobile", STAFF);
        staff.put("type", "管理员");
        staff.put("manual", "1");
        server.put("Staff", staff);
        // Comes after both puts, so the account and staff records are already on the server when
        // sign-in runs.
        Jobs.signIn(server, STAFF, "72");
    }

    /**
     * Casts the view to TextView and reads its current text. An id missing from the screen makes
     * findViewById return null and the call fail.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Finds the first Gasmeter record whose "device" equals the given string. For example,
     * stored("880000000061") returns the meter that the top-up test writes "money" to. If no
     * record matches, it throws AssertionError, so the test fails rather than reading null.
     */
    private Map<String, Object> stored(String device) {
        return server.records("Gasmeter").stream().filter(m -> device.equals(m.get("device"))).findFirst().orElseThrow(AssertionError::new);
    }

    /** Opens the detail of the meter in the given row of the staff gas-meter list. */
    private static StaffGasmeterDetail detail(int position) {
        // Opens the gas meter list through the staff menu entry tv_staff_gasmeter.
        StaffGasmeterList list = staffRow(R.id.tv_staff_gasmeter);
        // The position counts rows of the pullone list as shown, not the order the meters were
        // put.
        Jobs.click(row(list, R.id.pullone, position));
        // Returns the activity that the row click started.
        return Jobs.next(list);
    }

    @Test
    public void manualTopUpTakesTheAmountTypedForTheMeter() {
        meter(server, "880000000061", village(server, "翠苑小区"), "101室");
        StaffGasmeterDetail detail = detail(0);
        // Before the click, the detail's tv_sgsk action carries the zb_shougongshoukuan label.
        assertEquals(detail.getString(R.string.zb_shougongshoukuan), text(detail, R.id.tv_sgsk));
        Jobs.click(detail, R.id.tv_sgsk);
        StaffGasmeterControlSgsk sgsk = Jobs.next(detail);
        // The hand-payment screen shows the village title and room joined with no separator:
        // "翠苑小区" + "101室".
        assertTrue(Jobs.texts(sgsk), Jobs.texts(sgsk).contains("翠苑小区101室"));
        // An empty amount must be refused with a toast, leaving the screen open for the retry
        // below.
        Jobs.type(sgsk, R.id.tv_money, "");
        Jobs.click(sgsk, R.id.tv_button);
        assertEquals(sgsk.getString(R.string.zb_qingtianxieshoukuanjiner), Jobs.toast());
        Jobs.type(sgsk, R.id.tv_money, "50");
        Jobs.click(sgsk, R.id.tv_button);
        // The toast text is used as the failure message, so a refused save shows why.
        assertTrue(Jobs.toast(), sgsk.isFinishing());
        // The amount typed is stored as the string "50" under the meter's "money".
        assertEquals("50", stored("880000000061").get("money"));
    }

    @Test
    public void tenantCheckInLetsTheMeterAndRefundEndsIt() {
        meter(server, "880000000062", village(server, "翠苑小区"), "101室");
        StaffGasmeterDetail detail = detail(0);
        // While no tenant is in, the tv_yhxg action carries the zb_zukeruzhu label.
        assertEquals(detail.getString(R.string.zb_zukeruzhu), text(detail, R.id.tv_yhxg));
        Jobs.click(detail, R.id.tv_yhxg);
        StaffGasmeterControlYhxg yhxg = Jobs.next(detail);
        // Asking for a refund with nobody checked in opens a dialog whose tv_message carries
        // zb_wurenzhuangtaibunengtuifang, instead of starting a refund.
        Jobs.click(yhxg, R.id.tv_button_refund);
        assertEquals(yhxg.getString(R.string.zb_wurenzhuangtaibunengtuifang),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_message)).getText().toString());
        // Dismisses that dialog so that the tenant fields can be filled in on the same screen.
        confirm();
        Jobs.type(yhxg, R.id.tv_realname, "李租客");
        Jobs.type(yhxg, R.id.tv_mobile, "13700000062");
        Jobs.click(yhxg, R.id.tv_button_edit);
        assertTrue(yhxg.isFinishing());
        // Check-in sets the meter's "pattern" to "1".
        assertEquals("1", stored("880000000062").get("pattern"));
        // Returning to the detail is needed for its tv_yhxg label to refresh to zb_zuketuifang.
        Jobs.back(detail, yhxg);
        assertEquals(detail.getString(R.string.zb_zuketuifang), text(detail, R.id.tv_yhxg));

        Jobs.click(detail, R.id.tv_yhxg);
        yhxg = Jobs.next(detail);
        // The second opening of the tenant screen is prefilled with the tenant saved above.
        assertEquals("李租客", text(yhxg, R.id.tv_realname));
        Jobs.click(yhxg, R.id.tv_button_refund);
        // The refund takes two steps: a confirm dialog, then the latest dialog, whose tv_confirm
        // finishes the refund.
        confirm();
        Dialog amount = ShadowDialog.getLatestDialog();
        Jobs.click(amount.findViewById(R.id.tv_confirm));
        assertTrue(yhxg.isFinishing());
        Map<String, Object> meter = stored("880000000062");
        // After the refund, "pattern" goes back to "0" and the tenant name is cleared from the
        // meter. The name survives only in the first GasmeterHistoryGuest record.
        assertEquals("0", meter.get("pattern"));
        assertTrue(meter.toString(), meter.get("realname") == null);
        assertEquals("李租客", server.records("GasmeterHistoryGuest").get(0).get("realname"));
    }

    @Test
    public void pooledMainMeterSharesItsGasAmongThePickedMetersByHand() {
        Map<String, Object> cuiyuan = village(server, "翠苑小区");
        Map<String, Object> main = new LinkedHashMap<>();
        // The landlord set this meter up as the main (pooled) meter of the house.
        main.put("gasmeterId", "7601");
        main.put("idno", "7601");
        main.put("device", "880000000070");
        main.put("uid", LANDLORD);
        main.put("villageId", cuiyuan.get("villageId"));
        main.put("title", "公摊表");
        main.put("stere", "00000000");
        main.put("houseId", "0");
        main.put("pidno", "");
        main.put("pattern", "2");
        main.put("hasPooled", "1");
        // Put directly, rather than with meter(), so that these pooled fields can be set.
        server.put("Gasmeter", main);
        meter(server, "880000000071", cuiyuan, "101室");
        meter(server, "880000000072", cuiyuan, "102室");
        // Position 2 is expected to be the main meter, although it was put before the two ordinary
        // meters.
        StaffGasmeterDetail detail = detail(2);
        assertEquals(detail.getString(R.string.zb_gongtanshezhi), text(detail, R.id.tv_yhxg));
        Jobs.click(detail, R.id.tv_yhxg);
        // Picks option 0 of the sheet that the label opens; option 1 is used later to re-add a
        // meter.
        sheet(0);
        StaffGasmeterSelectPooled select = Jobs.next(detail);
        // Going on with no meter picked must give the zb_qingxuanzeyaogongtandeqibiao toast and
        // keep the screen open.
        Jobs.click(select, R.id.tv_next);
        assertEquals(select.getString(R.string.zb_qingxuanzeyaogongtandeqibiao), Jobs.toast());
        Jobs.click(row(select, R.id.pullone, 0));
        Jobs.click(select, R.id.tv_next);
        assertTrue(select.isFinishing());
        StaffGasmeterSettingPooled setting = Jobs.next(select);
        // The share screen lists 2 rows, one per ordinary meter.
        assertEquals(2, count(setting, R.id.pullone));
        ((TextView) row(setting, R.id.pullone, 0).findViewById(R.id.tv_pooled)).setText("99999999999");
        ((TextView) row(setting, R.id.pullone, 0).findViewById(R.id.tv_pooled)).setText("60");
        ((TextView) row(setting, R.id.pullone, 1).findViewById(R.id.tv_pooled)).setText("30");
        assertEquals("90%", text(setting, R.id.tv_pooled_total));
        Jobs.click(setting, R.id.tv_button);
        // A total of 90 is refused with the toast requiring a sum of 100. Changing 30 to 40 makes
        // it 100, and the save goes through.
        assertEquals(setting.getString(R.string.zb_suoxuanqibiaofentanbilizonghebixuwei100), Jobs.toast());
        ((TextView) row(setting, R.id.pullone, 1).findViewById(R.id.tv_pooled)).setText("40");
        Jobs.click(setting, R.id.tv_button);
        assertTrue(setting.isFinishing());
        Map<String, Object> first = stored("880000000071");
        Map<String, Object> second = stored("880000000072");
        // Both ordinary meters now point at the main meter through pidno, which equals its idno
        // "7601".
        assertEquals(List.of("7601", "7601"), List.of(first.get("pidno"), second.get("pidno")));
        assertEquals(100, Integer.parseInt(String.valueOf(first.get("pooled"))) + Integer.parseInt(String.valueOf(second.get("pooled"))));
        // The shares 60 and 40 land on the two meters in an order the test does not fix; it only
        // requires their sum to be 100 and the two values to differ.
        assertNotEquals(first.get("pooled"), second.get("pooled"));

        // tv_zddq on the main meter's detail, once confirmed, detaches 880000000071, emptying its
        // pidno.
        Jobs.click(detail, R.id.tv_zddq);
        confirm();
        assertEquals("", stored("880000000071").get("pidno"));
        Jobs.click(detail, R.id.tv_yhxg);
        sheet(1);
        select = Jobs.next(detail);
        // Opened through option 1, the picker's tv_next reads zb_wancheng and finishes in one
        // step, with no share screen after it.
        assertEquals(select.getString(R.string.zb_wancheng), text(select, R.id.tv_next));
        Jobs.click(row(select, R.id.pullone, 0));
        Jobs.click(select, R.id.tv_next);
        assertTrue(Jobs.toast(), select.isFinishing());
        // Picking the first row puts 880000000071 back under 7601 beside 880000000072.
        assertEquals(List.of("7601", "7601"), List.of(stored("880000000071").get("pidno"), stored("880000000072").get("pidno")));
    }

    /** Picks the row with the given title in SelectCity, opened from the form by the given picker. */
    private static void region(Activity form, int picker, String title) {
        // Opens the picker from the form and scans its pullone rows for an exact tv_title match.
        // The first match is clicked, and control returns to the form. If nothing matches, the
        // test fails with every text the picker showed.
        Jobs.click(form, picker);
        Activity cities = Jobs.next(form);
        for (int i = 0; i < count(cities, R.id.pullone); i++) {
            View row = row(cities, R.id.pullone, i);
            if (title.equals(((TextView) row.findViewById(R.id.tv_title)).getText().toString())) {
                Jobs.click(row);
                Jobs.back(form, cities);
                return;
            }
        }
        throw new AssertionError(title + " not offered: " + Jobs.texts(cities));
    }

    @Test
    public void villageAddFromThePickerPicksItsRegionAndIsOffered() {
        village(server, "翠苑小区");
        StaffGasmeterList list = staffRow(R.id.tv_staff_gasmeter);
        // tv_filter2 on the gas meter list opens the village list, which offers the add action.
        Jobs.click(list, R.id.tv_filter2);
        StaffVillageList villages = Jobs.next(list);
        Jobs.click(villages, R.id.tv_add);
        StaffVillageAdd add = Jobs.next(villages);
        Jobs.type(add, R.id.tv_title, "西溪花园");
        Jobs.type(add, R.id.tv_address, "文二路2号");
        Jobs.click(add, R.id.tv_select_city);
        // Choosing a city before a province is refused with a toast.
        assertEquals(add.getString(R.string.zb_qingxuanzesuozaishengfei), Jobs.toast());
        Jobs.click(add, R.id.tv_button);
        // Saving with no region is refused with a different toast.
        assertEquals(add.getString(R.string.zb_qingxuanzesuozaishengshiqu), Jobs.toast());
        // Province, city and area are picked in that order, each through its own picker.
        region(add, R.id.tv_select_province, "浙江省");
        region(add, R.id.tv_select_city, "杭州市");
        region(add, R.id.tv_select_area, "西湖区");
        Jobs.click(add, R.id.tv_button);
        assertTrue(Jobs.toast(), add.isFinishing());
        Jobs.back(villages, add);
        // Index 1 because index 0 is the 翠苑小区 village seeded at the start.
        Map<String, Object> kept = server.records("Village").get(1);
        // The new village belongs to the landlord, not the staff member. "code" holds three
        // comma-separated values, one for each region level picked.
        assertEquals(List.of("西溪花园", LANDLORD, "330000,330100,330106"), List.of(kept.get("title"), kept.get("uid"), kept.get("code")));
        assertEquals(2, count(villages, R.id.pullone));
        // The list row builds the full address from province, city, area and the typed street
        // address.
        assertTrue(Jobs.texts(villages), Jobs.texts(villages).contains("浙江省杭州市西湖区文二路2号"));
    }

    /** A house of the landlord in building 1号楼, floor 3层 of the village (made on the landlord's screens). */
    private void house() {
        Map<String, Object> village = village(server, "翠苑小区");
        // Built directly, the building takes the village's villageId.
        Map<String, Object> build = new LinkedHashMap<>();
        build.put("buildId", "7201");
        build.put("villageId", village.get("villageId"));
        build.put("uid", LANDLORD);
        build.put("title", "1号楼");
        server.put("Build", build);
        // Each level copies the one above, so the floor carries buildId and villageId, and the
        // house also carries floorId. The house then drops the floor's title.
        Map<String, Object> floor = new LinkedHashMap<>(build);
        floor.put("floorId", "7301");
        floor.put("title", "3层");
        server.put("Floor", floor);
        Map<String, Object> house = new LinkedHashMap<>(floor);
        house.remove("title");
        house.put("houseId", "7401");
        house.put("roomTitle", "301室");
        house.put("device", "990000000001");
        server.put("Lock", house);
    }

    /** The house's room settings, which open the village, building and floor of the house. */
    private static StaffLockControlFjsz roomSettings() {
        // Opens the lock list through the staff menu entry tv_staff_lock.
        StaffLockList list = staffRow(R.id.tv_staff_lock);
        // The house comes last, after the doors of the village, the building and the floor.
        Jobs.click(row(list, R.id.pullone, count(list, R.id.pullone) - 1));
        StaffLockDetail detail = Jobs.next(list);
        // tv_fjsz on the lock detail opens the room settings, which have the manage-village,
        // manage-building and manage-floor entries.
        Jobs.click(detail, R.id.tv_fjsz);
        return Jobs.next(detail);
    }

    @Test
    public void sharingAKeyForTheVillageBuildingAndFloorOpensTheShare() {
        house();
        StaffLockControlFjsz fjsz = roomSettings();
        Jobs.click(fjsz, R.id.tv_manage_village);
        StaffVillageDetail village = Jobs.next(fjsz);
        Jobs.click(village, R.id.tv_fxys);
        StaffVillageControlFxys share = Jobs.next(village);
        // A seven-digit mobile is refused with the format toast.
        Jobs.type(share, R.id.tv_mobile, "1390000");
        Jobs.click(share, R.id.tv_button);
        assertEquals(share.getString(R.string.zb_shoujihaomageshibuzhengque), Jobs.toast());
        Jobs.type(share, R.id.tv_mobile, "13900000009");
        Jobs.click(share, R.id.tv_button);
        Activity shown = Jobs.next(share);
        // A valid share jumps straight to the share detail screen.
        assertEquals(UserLockShareDetail.class, shown.getClass());
        Map<String, Object> kept = server.records("LockShare").get(0);
        assertEquals(List.of(server.records("Village").get(0).get("villageId"), "13900000009"), List.of(kept.get("villageId"), kept.get("mobile")));
        // The shareId in the shown screen's intent matches the LockShare record just stored.
        assertEquals(kept.get("shareId"), shown.getIntent().getStringExtra("shareId"));

        Jobs.click(fjsz, R.id.tv_manage_build);
        StaffBuildDetail build = Jobs.next(fjsz);
        Jobs.click(build, R.id.tv_fxys);
        Activity buildShare = Jobs.next(build);
        Jobs.type(buildShare, R.id.tv_mobile, "13900000009");
        // The building and floor share screens also need a time set, here through
        // LandlordPropertyJobsTest.hour, which the village share did not.
        LandlordPropertyJobsTest.hour(buildShare);
        Jobs.click(buildShare, R.id.tv_button);
        assertEquals(UserLockShareDetail.class, Jobs.next(buildShare).getClass());
        Jobs.click(fjsz, R.id.tv_manage_floor);
        StaffFloorDetail floor = Jobs.next(fjsz);
        Jobs.click(floor, R.id.tv_fxys);
        Activity floorShare = Jobs.next(floor);
        Jobs.type(floorShare, R.id.tv_mobile, "13900000009");
        LandlordPropertyJobsTest.hour(floorShare);
        Jobs.click(floorShare, R.id.tv_button);
        assertEquals(UserLockShareDetail.class, Jobs.next(floorShare).getClass());
        List<Map<String, Object>> shares = server.records("LockShare");
        // Shares are read by index in creation order: 0 for the village, 1 for the building, 2 for
        // the floor.
        assertEquals(List.of("7201", "7301"), List.of(shares.get(1).get("buildId"), shares.get(2).get("floorId")));
        // Both the building and floor shares carry 60 minutes, as read by
        // LandlordPropertyJobsTest.minutes.
        assertEquals(List.of(60L, 60L), List.of(LandlordPropertyJobsTest.minutes(shares.get(1)), LandlordPropertyJobsTest.minutes(shares.get(2))));
    }

    /** Whether the screen's tv_img shows the QR code of the given card (hex). */
    private static boolean showsCard(Activity screen, Object card) {
        // Reads the tv_img drawable as a BitmapDrawable. It renders a 200×200 QR image from the
        // bytes of the card's hex string and compares the two pixel by pixel with sameAs.
        android.graphics.drawable.BitmapDrawable shown = (android.graphics.drawable.BitmapDrawable)
                ((android.widget.ImageView) screen.findViewById(R.id.tv_img)).getDrawable();
        return shown.getBitmap().sameAs(com.belronor.ui.utils.QRCodeUtil.createQRByteImage(
                com.belronor.ui.utils.Hex.hexToBytes(card.toString()), 200, 200));
    }

    /** Runs a detail's card screen: each step shows the next card of the record; the last hands back result 1. */
    private void cards(Activity detail, int opener, String entity, String... steps) {
        // Opens the card screen with the given control of the detail.
        Jobs.click(detail, opener);
        Activity screen = Jobs.next(detail);
        // For each named field, the screen must show the card stored under it in the first record
        // of the entity, and tv_button moves on. For example, ("Village", "authorizedcard",
        // "setVillageCard") takes two taps.
        for (String card : steps) {
            assertTrue(card, showsCard(screen, server.records(entity).get(0).get(card)));
            Jobs.click(screen, R.id.tv_button);
        }
        assertTrue(screen.isFinishing());
        // After the last step, the screen must finish with result code 1.
        assertEquals(1, Shadows.shadowOf(screen).getResultCode());
    }

    @Test
    public void cardScreensOfTheVillageBuildingAndFloorShowTheAuthorisedThenTheSettingCard() {
        house();
        StaffLockControlFjsz fjsz = roomSettings();
        Jobs.click(fjsz, R.id.tv_manage_village);
        Activity village = Jobs.next(fjsz);
        cards(village, R.id.tv_pzms, "Village", "authorizedcard", "setVillageCard");
        cards(village, R.id.tv_qkms, "Village", "authorizedcard", "clearVillageCard");
        // The password card screen has a single step.
        cards(village, R.id.tv_szmm, "Village", "setPassCard");
        Jobs.click(fjsz, R.id.tv_manage_build);
        Activity build = Jobs.next(fjsz);
        cards(build, R.id.tv_pzms, "Build", "authorizedcard", "setBuildCard");
        cards(build, R.id.tv_qkms, "Build", "authorizedcard", "clearBuildCard");
        cards(build, R.id.tv_szmm, "Build", "setPassCard");
        Jobs.click(fjsz, R.id.tv_manage_floor);
        Activity floor = Jobs.next(fjsz);
        cards(floor, R.id.tv_pzms, "Floor", "authorizedcard", "setFloorCard");
        cards(floor, R.id.tv_qkms, "Floor", "authorizedcard", "clearFloorCard");
        cards(floor, R.id.tv_szmm, "Floor", "setPassCard");
        // A card screen whose record is gone (its detail fails) takes a tap without a card, and no crash.
        for (Class<? extends Activity> screen : List.of(StaffVillageControlPzms.class, StaffVillageControlQkms.class,
                StaffBuildControlPzms.class, StaffBuildControlQkms.class, StaffFloorControlPzms.class, StaffFloorControlQkms.class)) {
            // Derives the id extra from the class name. For example, "StaffBuildControlQkms"
            // becomes "Build", then "build", then "buildId".
            String key = screen.getSimpleName().replaceAll("Staff(\\w+?)Control\\w+", "$1").toLowerCase() + "Id";
            // Starts the screen directly with an id of "99", which names no seeded record.
            Activity gone = org.robolectric.Robolectric.buildActivity(screen, new android.content.Intent().putExtra(key, "99")).setup().get();
            // Lets the detail request answer before the tap, so the tap meets the failed state.
            Jobs.settle();
            Jobs.click(gone, R.id.tv_button);
        }
    }

    @Test
    public void villageBuildingAndFloorSettingsRenameThem() {
        house();
        StaffLockControlFjsz fjsz = roomSettings();
        Jobs.click(fjsz, R.id.tv_manage_village);
        StaffVillageDetail village = Jobs.next(fjsz);
        Jobs.click(village, R.id.tv_xqsz);
        StaffVillageEdit villageEdit = Jobs.next(village);
        assertEquals("翠苑小区", text(villageEdit, R.id.tv_title));
        // The edit screen shows the area of the seeded village's region.
        assertEquals("西湖区", text(villageEdit, R.id.tv_area));
        Jobs.type(villageEdit, R.id.tv_title, "");
        Jobs.click(villageEdit, R.id.tv_button);
        // An empty title is refused with a toast.
        assertEquals(villageEdit.getString(R.string.zb_qingshuruxiaoqumingcheng), Jobs.toast());
        Jobs.type(villageEdit, R.id.tv_title, "翠苑一区");
        Jobs.click(villageEdit, R.id.tv_button);
        assertTrue(villageEdit.isFinishing());
        Jobs.back(village, villageEdit);
        assertEquals("翠苑一区", server.records("Village").get(0).get("title"));
        // Renaming leaves the region code untouched.
        assertEquals("330000,330100,330106", server.records("Village").get(0).get("code"));

        Jobs.click(fjsz, R.id.tv_manage_build);
        StaffBuildDetail build = Jobs.next(fjsz);
        Jobs.click(build, R.id.tv_lzsz);
        StaffBuildEdit buildEdit = Jobs.next(build);
        assertEquals("1号楼", text(buildEdit, R.id.tv_title));
        Jobs.click(buildEdit, R.id.tv_village_title);
        // Tapping the village on the building edit only gives the zb_jinzhigenghuanxiaoqu toast;
        // no picker opens.
        assertEquals(buildEdit.getString(R.string.zb_jinzhigenghuanxiaoqu), Jobs.toast());
        Jobs.type(buildEdit, R.id.tv_title, "2号楼");
        Jobs.click(buildEdit, R.id.tv_button);
        assertTrue(buildEdit.isFinishing());
        assertEquals("2号楼", server.records("Build").get(0).get("title"));

        Jobs.click(fjsz, R.id.tv_manage_floor);
        StaffFloorDetail floor = Jobs.next(fjsz);
        Jobs.click(floor, R.id.tv_lcsz);
        StaffFloorEdit floorEdit = Jobs.next(floor);
        assertEquals("3层", text(floorEdit, R.id.tv_title));
        // The floor edit shows the village and building titles joined, both renamed above.
        assertEquals("翠苑一区2号楼", text(floorEdit, R.id.tv_build_title));
        Jobs.type(floorEdit, R.id.tv_title, "4层");
        Jobs.click(floorEdit, R.id.tv_button);
        assertTrue(floorEdit.isFinishing());
        assertEquals("4层", server.records("Floor").get(0).get("title"));
    }

    @Test
    public void floorAddShowsTheVillageAndBuildingPicked() {
        house();
        StaffLockList locks = staffRow(R.id.tv_staff_lock);
        Jobs.click(locks, R.id.tv_add);
        StaffLockAdd add = Jobs.next(locks);
        Jobs.click(add, R.id.tv_select_village);
        StaffVillageList villages = Jobs.next(add);
        // The village and building must be picked on the lock add first, so that the floor picker
        // opened next has them.
        Jobs.click(row(villages, R.id.pullone, 0));
        Jobs.back(add, villages);
        Jobs.click(add, R.id.tv_select_build);
        StaffBuildList picked = Jobs.next(add);
        Jobs.click(row(picked, R.id.pullone, 0));
        Jobs.back(add, picked);
        Jobs.click(add, R.id.tv_select_floor);
        StaffFloorList floors = Jobs.next(add);
        Jobs.click(floors, R.id.tv_add);
        StaffFloorAdd floorAdd = Jobs.next(floors);
        // On the floor add, the building picker is opened from tv_build_title.
        Jobs.click(floorAdd, R.id.tv_build_title);
        StaffBuildList builds = Jobs.next(floorAdd);
        Jobs.click(row(builds, R.id.pullone, 0));
        Jobs.back(floorAdd, builds);
        // The picked building shows with its village title prefixed.
        assertEquals("翠苑小区1号楼", text(floorAdd, R.id.tv_build_title));
    }

    /** A search, then a pull to refresh before its answer; the rows shown once both answers are in. */
    private static int searchThenPull(Activity list) {
        // The search's request goes out, and the drag on pullone starts a refresh before that
        // answer is in. The count is read once both answers have arrived.
        list.findViewById(R.id.tv_search).performClick();
        Jobs.drag(list.findViewById(R.id.pullone), 10, 200, 400, 400);
        return count(list, R.id.pullone);
    }

    @Test
    public void searchThenPullListsTheVillageBuildingAndFloorOnce() {
        house();
        StaffLockList locks = staffRow(R.id.tv_staff_lock);
        Jobs.click(locks, R.id.tv_add);
        StaffLockAdd add = Jobs.next(locks);
        Jobs.click(add, R.id.tv_select_village);
        StaffVillageList villages = Jobs.next(add);
        // Each picker must show its single seeded item once, not once for each of the two answers.
        assertEquals(1, searchThenPull(villages));
        Jobs.click(row(villages, R.id.pullone, 0));
        Jobs.back(add, villages);
        Jobs.click(add, R.id.tv_select_build);
        StaffBuildList builds = Jobs.next(add);
        assertEquals(1, searchThenPull(builds));
        Jobs.click(row(builds, R.id.pullone, 0));
        Jobs.back(add, builds);
        Jobs.click(add, R.id.tv_select_floor);
        assertEquals(1, searchThenPull(Jobs.next(add)));
    }
}
