/*
 * Exercises the landlord tab of the app under Robolectric against the server object from
 * Jobs.server(), whose records each test seeds and later reads back. Each test signs in, opens a
 * screen from a landlord tile (or, for the transfer, from the user-centre settings) and clicks and
 * types through add, search, edit, delete, card, share, staff and transfer flows. It then asserts
 * both what the screens show and which records the server holds afterwards. Shared helpers reach
 * the grid inside the pull-to-refresh view, build rows through its adapter, choose entries in the
 * region selector and confirm the latest dialog.
 */
package com.belronor.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.GridView;

import androidx.fragment.app.Fragment;

import com.belronor.Jobs;
import com.belronor.R;
import com.belronor.stub.StandInServer;
import com.belronor.ui.MainActivity;
import com.belronor.ui.fragment.LandlordFragment;
import com.pulltorefresh.PullToRefreshGridView;

import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LandlordPropertyJobsTest {
    /**
     * Mobile and uid used for sign-in; UID is also written into every seeded record except the
     * transfer target account, which carries uid 900.
     */
    private static final String MOBILE = "13800000002";
    private static final String UID = "8002";
    /**
     * Reassigned before every test by signIn, so helpers and tests always read the server that the
     * current sign-in used.
     */
    private StandInServer server;

    /**
     * Runs before each test, so each test seeds its records only after this account is signed in
     * against the server obtained here.
     */
    @Before
    public void signIn() {
        server = Jobs.server();
        Jobs.signIn(server, MOBILE, UID);
    }

    /** Opens a tile of the landlord tab. */
    private static <T extends Activity> T tile(int id) {
        // Jobs.start() runs on every call, so tests that open several tiles start from a new main
        // screen each time. The landlord fragment is found by type among the attached fragments,
        // and a missing one fails with an AssertionError.
        MainActivity main = Jobs.start();
        Fragment landlord = main.getSupportFragmentManager().getFragments().stream()
                .filter(LandlordFragment.class::isInstance).findFirst().orElseThrow(AssertionError::new);
        Jobs.click(landlord.getView().findViewById(id));
        // The caller's variable type fixes T, so the screen returned here is expected to be of
        // that class, such as LandlordVillageList for the tv_xiaoquguanli tile.
        return Jobs.next(main);
    }

    /** The list of a screen's pull-to-refresh grid. */
    private static GridView grid(Activity screen) {
        // The GridView is the first child of the pull-to-refresh view's second child. Every list
        // helper and assertion depends on this nesting, so a change in the layout's child order
        // breaks them all.
        return (GridView) ((android.view.ViewGroup) ((PullToRefreshGridView) screen.findViewById(R.id.pullone)).getChildAt(1)).getChildAt(0);
    }

    /** A row of a screen's list, as its adapter makes it. */
    private static View row(Activity list, int position) {
        GridView grid = grid(list);
        // The adapter is asked for a new view with no convertView, so the row reflects the
        // adapter's current data rather than what the grid last laid out. A click on it reaches
        // the listeners the adapter binds.
        return grid.getAdapter().getView(position, null, grid);
    }

    /** Picks the row with the given title in SelectCity, opened from the form by the given picker. */
    private static void pick(Activity form, int picker, String title) {
        // Opens the selector from the given picker. Every row is then built and its tv_title
        // compared, and the first exact match is clicked before returning to the form.
        Jobs.click(form, picker);
        Activity cities = Jobs.next(form);
        GridView grid = grid(cities);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            View row = grid.getAdapter().getView(i, null, grid);
            if (title.equals(((android.widget.TextView) row.findViewById(R.id.tv_title)).getText().toString())) {
                Jobs.click(row);
                Jobs.back(form, cities);
                return;
            }
        }
        // Fails with the selector's visible texts when no row carries the title, for example when
        // a province was not picked first.
        throw new AssertionError(title + " not offered: " + Jobs.texts(cities));
    }

    /** A village of the signed-in landlord, as village management leaves it. */
    private Map<String, Object> village(String id, String title) {
        // The LinkedHashMap copy keeps the record mutable and its keys in insertion order. The
        // address embeds the id, so village 11 gets 文三路11号, which later list and detail assertions
        // expect.
        Map<String, Object> village = new java.util.LinkedHashMap<>(Map.of("villageId", id, "title", title,
                "city", "浙江省,杭州市,西湖区", "code", "330000,330100,330106", "address", "文三路" + id + "号", "uid", UID));
        server.put("Village", village);
        return village;
    }

    /** Confirms the dialog shown last. */
    private static void confirm() {
        // Only the most recent dialog is used, so this must follow the click that opened the
        // dialog, with no other dialog shown in between.
        Jobs.click(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
    }

    private static String text(Activity screen, int id) {
        return ((android.widget.TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void villageAddPicksRegionsLevelByLevelAndIsListed() {
        LandlordVillageList list = tile(R.id.tv_xiaoquguanli);
        Jobs.click(list, R.id.tv_add);
        LandlordVillageAdd add = Jobs.next(list);
        Jobs.click(add, R.id.tv_select_city);
        // A city cannot be picked before a province; only this toast appears and no selector
        // opens, so the levels below are chosen province first.
        assertEquals(add.getString(R.string.zb_qingxuanzesuozaishengfei), Jobs.toast());
        pick(add, R.id.tv_select_province, "浙江省");
        pick(add, R.id.tv_select_city, "杭州市");
        pick(add, R.id.tv_select_area, "西湖区");
        Jobs.type(add, R.id.tv_title, "翠苑小区");
        Jobs.type(add, R.id.tv_address, "文三路1号");
        Jobs.click(add, R.id.tv_button);
        // A successful save finishes the add screen, and Jobs.back then returns control to the
        // list.
        assertTrue(add.isFinishing());
        Jobs.back(list, add);
        List<Map<String, Object>> villages = server.records("Village");
        // The record keeps the three level codes joined by commas, in the order province, city,
        // district.
        assertEquals("330000,330100,330106", villages.get(0).get("code"));
        // The list row joins the region names with no separators and appends the typed address.
        assertTrue(Jobs.texts(list), Jobs.texts(list).contains("浙江省杭州市西湖区文三路1号"));
    }

    @Test
    public void villageSearchEditAndDelete() {
        village("11", "翠苑小区");
        village("12", "金都花园");
        LandlordVillageList list = tile(R.id.tv_xiaoquguanli);
        // Both seeded villages are listed before any keyword is typed.
        assertEquals(2, grid(list).getAdapter().getCount());
        Jobs.type(list, R.id.tv_keyword, "金都");
        Jobs.click(list, R.id.tv_search);
        // The keyword 金都 narrows the list to the one village whose title contains it.
        assertEquals(1, grid(list).getAdapter().getCount());
        Jobs.click(row(list, 0).findViewById(R.id.tv_edit));
        LandlordVillageEdit edit = Jobs.next(list);
        // The edit screen is filled from the chosen record, showing its title and its district
        // name.
        assertEquals("金都花园", text(edit, R.id.tv_title));
        assertEquals("西湖区", text(edit, R.id.tv_area));
        pick(edit, R.id.tv_select_province, "广东省");
        Jobs.click(edit, R.id.tv_button);
        // After only a new province is picked, saving is refused with this toast until city and
        // district are picked again.
        assertEquals(edit.getString(R.string.zb_qingxuanzesuozaishengshiqu), Jobs.toast());
        pick(edit, R.id.tv_select_city, "深圳市");
        pick(edit, R.id.tv_select_area, "南山区");
        Jobs.type(edit, R.id.tv_title, "金都新苑");
        Jobs.click(edit, R.id.tv_button);
        Jobs.back(list, edit);
        // The region changes, but the address stays that of record 12 (文三路12号), because it was not
        // retyped.
        assertTrue(Jobs.texts(list), Jobs.texts(list).contains("广东省深圳市南山区文三路12号"));
        Jobs.click(row(list, 0).findViewById(R.id.tv_del));
        confirm();
        assertEquals(0, grid(list).getAdapter().getCount());
        // Only the village that the search hid remains, so the delete removed just the filtered
        // row's record.
        assertEquals(List.of("11"), server.records("Village").stream().map(v -> v.get("villageId")).collect(java.util.stream.Collectors.toList()));
    }

    @Test
    public void buildAddUnderAPickedVillageRenameAndDelete() {
        village("11", "翠苑小区");
        village("12", "金都花园");
        LandlordBuildList list = tile(R.id.tv_louzhuangguanli);
        Jobs.click(list, R.id.tv_add);
        LandlordBuildAdd add = Jobs.next(list);
        Jobs.type(add, R.id.tv_title, "1幢");
        Jobs.click(add, R.id.tv_button);
        // A building with a title but no village is refused with this toast.
        assertEquals(add.getString(R.string.zb_qingxuanzesuozaixiaoqu), Jobs.toast());
        Jobs.click(add, R.id.tv_village_title);
        LandlordVillageList villages = Jobs.next(add);
        // Row 1 holds 翠苑小区, which was seeded first, so this list places the later record (金都花园) at
        // row 0.
        Jobs.click(row(villages, 1));
        Jobs.back(add, villages);
        assertEquals("翠苑小区", text(add, R.id.tv_village_title));
        Jobs.click(add, R.id.tv_button);
        Jobs.back(list, add);
        // The new building points at village 11, the one picked from the village list.
        assertEquals("11", server.records("Build").get(0).get("villageId"));
        // A building row shows the village and building titles joined, then a space, the region
        // and the address.
        assertTrue(Jobs.texts(list), Jobs.texts(list).contains("翠苑小区1幢 浙江省杭州市西湖区文三路11号"));
        Jobs.click(row(list, 0).findViewById(R.id.tv_edit));
        LandlordBuildEdit edit = Jobs.next(list);
        assertEquals("1幢", text(edit, R.id.tv_title));
        Jobs.type(edit, R.id.tv_title, "2幢");
        Jobs.click(edit, R.id.tv_button);
        Jobs.back(list, edit);
        // The rename shows in the list once the edit screen is closed.
        assertTrue(Jobs.texts(list), Jobs.texts(list).contains("翠苑小区2幢"));
        Jobs.click(row(list, 0).findViewById(R.id.tv_del));
        confirm();
        assertTrue(server.records("Build").isEmpty());
    }

    @Test
    public void floorAddUnderAPickedBuildingRenameAndDelete() {
        village("11", "翠苑小区");
        server.put("Build", Map.of("buildId", "21", "villageId", "11", "title", "1幢", "uid", UID));
        server.put("Build", Map.of("buildId", "22", "villageId", "11", "title", "2幢", "uid", UID));
        LandlordFloorList list = tile(R.id.tv_loucengguanli);
        Jobs.click(list, R.id.tv_add);
        LandlordFloorAdd add = Jobs.next(list);
        Jobs.click(add, R.id.tv_build_title);
        LandlordBuildList builds = Jobs.next(add);
        // Row 0 is building 22 (2幢), the later of the two seeded, matching the newest-first order
        // seen for villages.
        Jobs.click(row(builds, 0));
        Jobs.back(add, builds);
        // The picker field shows the village title followed by the building title.
        assertEquals("翠苑小区2幢", text(add, R.id.tv_build_title));
        Jobs.click(add, R.id.tv_button);
        // With a building chosen but no floor title, saving is refused with this toast.
        assertEquals(add.getString(R.string.zb_qingshuruloucengmingcheng), Jobs.toast());
        Jobs.type(add, R.id.tv_title, "3层");
        Jobs.click(add, R.id.tv_button);
        Jobs.back(list, add);
        Map<String, Object> floor = server.records("Floor").get(0);
        // The floor takes both its buildId and its villageId from the picked building.
        assertEquals(List.of("22", "11"), List.of(floor.get("buildId"), floor.get("villageId")));
        assertTrue(Jobs.texts(list), Jobs.texts(list).contains("3层"));
        Jobs.click(row(list, 0).findViewById(R.id.tv_edit));
        LandlordFloorEdit edit = Jobs.next(list);
        Jobs.type(edit, R.id.tv_title, "4层");
        Jobs.click(edit, R.id.tv_button);
        Jobs.back(list, edit);
        assertTrue(Jobs.texts(list), Jobs.texts(list).contains("4层"));
        Jobs.click(row(list, 0).findViewById(R.id.tv_del));
        confirm();
        assertTrue(server.records("Floor").isEmpty());
    }

    /** A village 11 with building 21 and floor 31 in it. */
    private void place() {
        // Gives the card, share and delete tests one record at each level, all linked by ids and
        // owned by UID.
        village("11", "翠苑小区");
        server.put("Build", Map.of("buildId", "21", "villageId", "11", "title", "1幢", "uid", UID));
        server.put("Floor", Map.of("floorId", "31", "buildId", "21", "villageId", "11", "title", "3层", "uid", UID));
    }

    /** Whether the screen's tv_img shows the QR code of the given card (hex). */
    private static boolean showsCard(Activity screen, Object card) {
        // Reads what tv_img currently draws. A drawable that is not a BitmapDrawable fails with a
        // ClassCastException.
        android.graphics.drawable.BitmapDrawable shown = (android.graphics.drawable.BitmapDrawable)
                ((android.widget.ImageView) screen.findViewById(R.id.tv_img)).getDrawable();
        // The card value is decoded from hex and drawn as a 200 by 200 QR code. It must match
        // pixel for pixel, so the screen must draw at that size from the same bytes.
        return shown.getBitmap().sameAs(com.belronor.ui.utils.QRCodeUtil.createQRByteImage(
                com.belronor.ui.utils.Hex.hexToBytes(card.toString()), 200, 200));
    }

    @Test
    public void villageBuildingAndFloorCardsShowTheirQrPlaceAndReloadEachMinute() {
        place();
        LandlordVillageList villages = tile(R.id.tv_xiaoquguanli);
        Jobs.click(row(villages, 0));
        LandlordVillageDetail village = Jobs.next(villages);
        assertEquals("翠苑小区", text(village, R.id.tv_room));
        assertEquals("浙江省杭州市西湖区文三路11号", text(village, R.id.tv_address));
        // The card fields are never seeded, so the compared value comes from the record as the
        // server holds it.
        assertTrue(showsCard(village, server.records("Village").get(0).get("villageCard")));
        // Kept by reference, so the next assertions can tell whether the screen set a new
        // drawable.
        Object drawn = ((android.widget.ImageView) village.findViewById(R.id.tv_img)).getDrawable();
        // After 50 seconds of main-looper time the same drawable is still shown.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(50));
        Jobs.settle();
        assertTrue(drawn == ((android.widget.ImageView) village.findViewById(R.id.tv_img)).getDrawable());
        // Another 10 seconds, 60 in all, must bring a different drawable object, so the QR is
        // redrawn at one minute and not sooner.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(10));
        Jobs.settle();
        assertTrue(drawn != ((android.widget.ImageView) village.findViewById(R.id.tv_img)).getDrawable());

        // tile starts another main screen, so the building list opens from a new landlord
        // fragment.
        LandlordBuildList builds = tile(R.id.tv_louzhuangguanli);
        Jobs.click(row(builds, 0));
        LandlordBuildDetail build = Jobs.next(builds);
        assertEquals("翠苑小区1幢", text(build, R.id.tv_room));
        assertEquals("浙江省杭州市西湖区文三路11号", text(build, R.id.tv_address));
        assertTrue(showsCard(build, server.records("Build").get(0).get("buildCard")));

        LandlordFloorList floors = tile(R.id.tv_loucengguanli);
        Jobs.click(row(floors, 0));
        LandlordFloorDetail floor = Jobs.next(floors);
        // The floor's room text joins village, building and floor titles with no separators.
        assertEquals("翠苑小区1幢3层", text(floor, R.id.tv_room));
        assertTrue(showsCard(floor, server.records("Floor").get(0).get("floorCard")));
    }

    @Test
    public void sharingAKeyForAVillageBuildingOrFloorOpensTheShare() {
        place();
        LandlordVillageList villages = tile(R.id.tv_xiaoquguanli);
        Jobs.click(row(villages, 0));
        LandlordVillageDetail village = Jobs.next(villages);
        Jobs.click(village, R.id.tv_fxys);
        LandlordVillageControlFxys share = Jobs.next(village);
        // A seven-digit number is refused with the mobile-format toast.
        Jobs.type(share, R.id.tv_mobile, "1380000");
        Jobs.click(share, R.id.tv_button);
        assertEquals(share.getString(R.string.zb_shoujihaomageshibuzhengque), Jobs.toast());
        Jobs.type(share, R.id.tv_mobile, "13900000009");
        android.widget.GridView types = share.findViewById(R.id.tv_chose_type);
        ((android.widget.CheckBox) types.getChildAt(4).findViewById(R.id.tv_type_cb)).setChecked(true);
        Jobs.click(share, R.id.tv_button);
        assertEquals(share.getString(R.string.zb_qingxianzejieshushijian), Jobs.toast());
        ((android.widget.CheckBox) types.getChildAt(1).findViewById(R.id.tv_type_cb)).setChecked(true);
        Jobs.click(share, R.id.tv_button);
        Activity shown = Jobs.next(share);
        assertEquals(UserLockShareDetail.class, shown.getClass());
        Map<String, Object> kept = server.records("LockShare").get(0);
        assertEquals(List.of("11", "13900000009", "15分钟"), List.of(kept.get("villageId"), kept.get("mobile"), kept.get("duration")));
        // The detail screen receives the kept record's shareId as its intent extra.
        assertEquals(kept.get("shareId"), shown.getIntent().getStringExtra("shareId"));
        LandlordBuildList builds = tile(R.id.tv_louzhuangguanli);
        Jobs.click(row(builds, 0));
        Activity build = Jobs.next(builds);
        Jobs.click(build, R.id.tv_fxys);
        Activity buildShare = Jobs.next(build);
        // The fourth preset (index 3) is used for the building and floor shares, and each must
        // come out as 60 minutes.
        hour(buildShare);
        Jobs.click(buildShare, R.id.tv_button);
        assertEquals(UserLockShareDetail.class, Jobs.next(buildShare).getClass());
        LandlordFloorList floors = tile(R.id.tv_loucengguanli);
        Jobs.click(row(floors, 0));
        Activity floor = Jobs.next(floors);
        Jobs.click(floor, R.id.tv_fxys);
        Activity floorShare = Jobs.next(floor);
        hour(floorShare);
        Jobs.click(floorShare, R.id.tv_button);
        assertEquals(UserLockShareDetail.class, Jobs.next(floorShare).getClass());
        List<Map<String, Object>> shares = server.records("LockShare");
        // Shares are kept in creation order: the village share first, then the building share
        // (21), then the floor share (31).
        assertEquals(List.of("21", "31"), List.of(shares.get(1).get("buildId"), shares.get(2).get("floorId")));
        for (Map<String, Object> shared : shares.subList(1, 3)) {
            assertEquals(60, minutes(shared));
        }
    }

    /** Picks the fourth preset of a share screen, shown as one hour. */
    static void hour(Activity share) {
        ((android.widget.CheckBox) ((GridView) share.findViewById(R.id.tv_chose_type)).getChildAt(3).findViewById(R.id.tv_type_cb)).setChecked(true);
    }

    /** How many minutes a kept share lasts. */
    static long minutes(Map<String, Object> share) {
        // Both times are parsed with this minute-precision pattern, so a start of 10:00 and an end
        // of 11:00 give 60. A value that is not a String, or that does not match the pattern,
        // makes the parse throw.
        java.time.format.DateTimeFormatter minute = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
        return java.time.Duration.between(java.time.LocalDateTime.parse((String) share.get("startTime"), minute),
                java.time.LocalDateTime.parse((String) share.get("endTime"), minute)).toMinutes();
    }

    /** Runs a detail's card screen: each step shows the next card of the record; the last step hands back result 1. */
    private void cards(Activity detail, int opener, String entity, String... steps) {
        // The opener starts the card screen. Each named field is then checked against the shown QR
        // before tv_button advances it; for example, pzms on a village shows authorizedcard, then
        // setVillageCard.
        Jobs.click(detail, opener);
        Activity screen = Jobs.next(detail);
        for (String card : steps) {
            assertTrue(card, showsCard(screen, server.records(entity).get(0).get(card)));
            Jobs.click(screen, R.id.tv_button);
        }
        assertTrue(screen.isFinishing());
        // After the last step the screen finishes and hands back result code 1 to the detail.
        assertEquals(1, org.robolectric.Shadows.shadowOf(screen).getResultCode());
    }

    @Test
    public void cardScreensOfAVillageBuildingAndFloorShowTheAuthorisedThenTheSettingCard() {
        place();
        LandlordVillageList villages = tile(R.id.tv_xiaoquguanli);
        Jobs.click(row(villages, 0));
        Activity village = Jobs.next(villages);
        cards(village, R.id.tv_pzms, "Village", "authorizedcard", "setVillageCard");
        cards(village, R.id.tv_qkms, "Village", "authorizedcard", "clearVillageCard");
        // The password screen has a single step, so its one tap both checks setPassCard and closes
        // the screen.
        cards(village, R.id.tv_szmm, "Village", "setPassCard");
        LandlordBuildList builds = tile(R.id.tv_louzhuangguanli);
        Jobs.click(row(builds, 0));
        Activity build = Jobs.next(builds);
        cards(build, R.id.tv_pzms, "Build", "authorizedcard", "setBuildCard");
        cards(build, R.id.tv_qkms, "Build", "authorizedcard", "clearBuildCard");
        cards(build, R.id.tv_szmm, "Build", "setPassCard");
        LandlordFloorList floors = tile(R.id.tv_loucengguanli);
        Jobs.click(row(floors, 0));
        Activity floor = Jobs.next(floors);
        cards(floor, R.id.tv_pzms, "Floor", "authorizedcard", "setFloorCard");
        cards(floor, R.id.tv_qkms, "Floor", "authorizedcard", "clearFloorCard");
        cards(floor, R.id.tv_szmm, "Floor", "setPassCard");
        // A card screen whose record is gone (its detail fails) takes a tap without a card, and no crash.
        for (Class<? extends Activity> screen : List.of(LandlordVillageControlPzms.class, LandlordVillageControlQkms.class,
                LandlordBuildControlPzms.class, LandlordBuildControlQkms.class, LandlordFloorControlPzms.class, LandlordFloorControlQkms.class)) {
            // The extra key comes from the class name; for example, LandlordVillageControlPzms
            // gives Village, then village, then villageId. The lazy group stops at the first
            // Control.
            String key = screen.getSimpleName().replaceAll("Landlord(\\w+?)Control\\w+", "$1").toLowerCase() + "Id";
            // Id 99 matches no seeded record, and setup runs the activity through its lifecycle,
            // so the screen loads with a failing detail.
            Activity gone = org.robolectric.Robolectric.buildActivity(screen, new android.content.Intent().putExtra(key, "99")).setup().get();
            Jobs.settle();
            // Passes only if this tap throws nothing while no card is loaded.
            Jobs.click(gone, R.id.tv_button);
        }
    }

    @Test
    public void aDeleteRemovesItsOwnRowThoughAnotherRowsDeleteIsOpenedBeforeTheReply() {
        place();
        server.put("Build", Map.of("buildId", "22", "villageId", "11", "title", "2幢", "uid", UID));
        server.put("Floor", Map.of("floorId", "32", "buildId", "21", "villageId", "11", "title", "4层", "uid", UID));
        village("12", "金都花园");
        // Floors, buildings and villages are checked in turn, each with two rows of its own.
        for (int tile : new int[]{R.id.tv_loucengguanli, R.id.tv_louzhuangguanli, R.id.tv_xiaoquguanli}) {
            Activity list = tile(tile);
            // The title of row 1 is kept, because it must be the only row left at the end.
            String other = ((android.widget.TextView) row(list, 1).findViewById(R.id.tv_title)).getText().toString();
            Jobs.click(row(list, 0).findViewById(R.id.tv_del));
            // Plain performClick calls, with Jobs.settle only after both dialogs, open the second
            // row's delete before the first delete's reply is handled.
            org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
            row(list, 1).findViewById(R.id.tv_del).performClick();
            // The second delete is cancelled, so only the first row's record should go.
            org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_Cancel).performClick();
            Jobs.settle();
            // The first delete removes exactly one row, and it must be its own row, not the one
            // whose dialog was opened later.
            assertEquals(1, grid(list).getAdapter().getCount());
            assertEquals(other, ((android.widget.TextView) row(list, 0).findViewById(R.id.tv_title)).getText().toString());
        }
    }

    @Test
    public void staffAddWithRoleAndAmmetersEditAndDelete() {
        village("11", "翠苑小区");
        server.put("Ammeter", Map.of("ammeterId", "41", "idno", "41", "device", "D41", "title", "101室", "villageId", "11", "uid", UID));
        server.put("Ammeter", Map.of("ammeterId", "42", "idno", "42", "device", "D42", "title", "102室", "villageId", "11", "uid", UID));
        LandlordStaffList list = tile(R.id.tv_yuangongguanli);
        Jobs.click(list, R.id.tv_add);
        LandlordStaffAdd add = Jobs.next(list);
        Jobs.click(add, R.id.tv_button);
        // Saving an empty form is refused first with the name toast.
        assertEquals(add.getString(R.string.zb_qingtianxiexingming), Jobs.toast());
        Jobs.type(add, R.id.tv_realname, "王芳");
        Jobs.type(add, R.id.tv_mobile, "13900000007");
        // The cleaner role is chosen; it is stored as 保洁员 below.
        Jobs.click(add, R.id.tv_select_cleaner);
        Jobs.click(add, R.id.tv_select_ammeter);
        SelectAmmeter ammeters = Jobs.next(add);
        // A single row click selects both seeded meters, which the form then shows as the count 2.
        Jobs.click(row(ammeters, 0));
        Jobs.click(ammeters, R.id.rlt_right);
        Jobs.back(add, ammeters);
        assertEquals("2", text(add, R.id.tv_ammeter));
        Jobs.click(add, R.id.tv_button);
        Jobs.back(list, add);
        Map<String, Object> staff = server.records("Staff").get(0);
        // Meters are stored newest first as 42,41, with the chosen role and the typed name.
        assertEquals(List.of("王芳", "保洁员", "42,41"), List.of(staff.get("realname"), staff.get("type"), staff.get("ammeters")));
        assertTrue(Jobs.texts(list), Jobs.texts(list).contains("王芳"));
        // A search, then a pull to refresh before its answer: the staff member is listed once.
        list.findViewById(R.id.tv_search).performClick();
        // The pull to refresh happens while the search's reply is still pending; the assertion
        // below checks that the listing is not doubled.
        Jobs.drag(list.findViewById(R.id.pullone), 10, 200, 400, 400);
        assertEquals(1, grid(list).getAdapter().getCount());
        // Meter 4, whose number is part of 42, is not among the staff member's two.
        server.put("Ammeter", Map.of("ammeterId", "4", "idno", "4", "device", "D4", "title", "103室", "villageId", "11", "uid", UID));
        Jobs.click(row(list, 0).findViewById(R.id.tv_edit));
        LandlordStaffEdit edit = Jobs.next(list);
        // The edit form starts with the stored count of two meters.
        assertEquals("2", text(edit, R.id.tv_ammeter));
        Jobs.click(edit, R.id.tv_select_ammeter);
        SelectAmmeter again = Jobs.next(edit);
        Jobs.click(again, R.id.rlt_right);
        Jobs.back(edit, again);
        // Confirming the selector unchanged keeps 2; ticking meter 4 by a partial match on 42
        // would have shown 3.
        assertEquals("2", text(edit, R.id.tv_ammeter));
        Jobs.type(edit, R.id.tv_realname, "王小芳");
        Jobs.click(edit, R.id.tv_select_treasurer);
        Jobs.click(edit, R.id.tv_button);
        Jobs.back(list, edit);
        staff = server.records("Staff").get(0);
        // The rename and the treasurer role (财务员) are saved while the meter list stays 42,41.
        assertEquals(List.of("王小芳", "财务员", "42,41"), List.of(staff.get("realname"), staff.get("type"), staff.get("ammeters")));
        Jobs.click(row(list, 0).findViewById(R.id.tv_del));
        confirm();
        assertTrue(server.records("Staff").isEmpty());
    }

    @Test
    public void transferAnAmmeterToAnotherAccount() {
        // The transfer target account, found by its mobile number.
        server.put("Account", Map.of("uid", "900", "mobile", "13900000008"));
        village("11", "翠苑小区");
        server.put("Ammeter", Map.of("ammeterId", "41", "idno", "41", "device", "D41", "title", "101室", "villageId", "11", "uid", UID, "battery", "00001250"));
        server.put("Ammeter", Map.of("ammeterId", "42", "idno", "42", "device", "D42", "title", "102室", "villageId", "11", "uid", UID, "battery", "00001250"));
        MainActivity main = Jobs.start();
        ((com.google.android.material.tabs.TabLayout) main.findViewById(R.id.tv_tabs)).getTabAt(4).select();
        Jobs.settle();
        Fragment ucenter = main.getSupportFragmentManager().getFragments().stream()
                .filter(com.belronor.ui.fragment.UcenterFragment.class::isInstance).findFirst().orElseThrow(AssertionError::new);
        Jobs.click(ucenter.getView().findViewById(R.id.tv_setting));
        Activity setting = Jobs.next(main);
        Jobs.click(setting, R.id.tv_transfer);
        LandlordTransfer transfer = Jobs.next(setting);
        // Both of the landlord's meters are offered for transfer.
        assertEquals(2, grid(transfer).getAdapter().getCount());
        // Row 1 is meter 41, the one seeded first; the uid check below shows it is the meter that
        // moves.
        Jobs.click(row(transfer, 1).findViewById(R.id.tv_manage));
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((android.widget.TextView) dialog.findViewById(R.id.tv_mobile)).setText("1390000");
        Jobs.click(dialog.findViewById(R.id.tv_confirm));
        // A seven-digit number is refused with this toast, and the dialog stays open for another
        // try.
        assertEquals(transfer.getString(R.string.zb_zhuanrangyonghushoujihaohuoyouxianggeshibuzhengque), Jobs.toast());
        ((android.widget.TextView) dialog.findViewById(R.id.tv_mobile)).setText("13900000008");
        Jobs.click(dialog.findViewById(R.id.tv_confirm));
        // After a valid number the transferred meter leaves the list.
        assertEquals(1, grid(transfer).getAdapter().getCount());
        // In record order, meter 41 now belongs to uid 900 and meter 42 stays with UID.
        assertEquals(List.of("900", UID), server.records("Ammeter").stream().map(a -> a.get("uid")).collect(java.util.stream.Collectors.toList()));
    }

    @Test
    public void staffAddPicksGasMetersAndLocksByTheirRooms() {
        village("11", "翠苑小区");
        server.put("Gasmeter", Map.of("gasmeterId", "51", "idno", "51", "device", "G51", "title", "101室", "villageId", "11", "uid", UID));
        server.put("Gasmeter", Map.of("gasmeterId", "52", "idno", "52", "device", "G52", "title", "102室", "villageId", "11", "uid", UID));
        server.put("Lock", Map.of("houseId", "61", "idno", "61", "roomTitle", "201室", "villageId", "11", "uid", UID));
        server.put("Lock", Map.of("houseId", "62", "idno", "62", "roomTitle", "202室", "villageId", "11", "uid", UID));
        LandlordStaffList list = tile(R.id.tv_yuangongguanli);
        Jobs.click(list, R.id.tv_add);
        LandlordStaffAdd add = Jobs.next(list);
        // Each pair is a picker id and the form field that shows how many items were chosen.
        int[][] pickers = {{R.id.tv_select_gasmeter, R.id.tv_gasmeter}, {R.id.tv_select_lock, R.id.tv_lock}};
        for (int[] picker : pickers) {
            Jobs.click(add, picker[0]);
            Activity select = Jobs.next(add);
            // Row 0 of the selector holds a nested grid with one entry per device.
            GridView sub = row(select, 0).findViewById(R.id.tv_parent_gridview);
            StringBuilder shown = new StringBuilder();
            for (int i = 0; i < sub.getAdapter().getCount(); i++) {
                shown.append(((android.widget.TextView) sub.getAdapter().getView(i, null, sub).findViewById(R.id.tv_sub_address)).getText()).append('|');
            }
            // Entries read village title, room and idno in brackets, newest first: 202室 before
            // 201室 for locks and 102室 before 101室 for gas meters.
            assertEquals(picker[0] == R.id.tv_select_lock ? "翠苑小区202室(62)|翠苑小区201室(61)|" : "翠苑小区102室(52)|翠苑小区101室(51)|", shown.toString());
            Jobs.click(row(select, 0));
            Jobs.click(select, R.id.rlt_right);
            Jobs.back(add, select);
            // Clicking row 0 and confirming picks both devices, so each field shows the count 2.
            assertEquals("2", text(add, picker[1]));
        }
    }
}
