/*
 * Drives the landlord's smart-lock screens end to end under Robolectric. Before each test it signs
 * in through Jobs and seeds a village, a building and a floor record on the server, so each
 * add-lock picker has exactly one row to choose. Static helpers open a tile of the landlord
 * fragment on MainActivity, tap grid cells and list rows, and flatten a grid's rows into a
 * pipe-separated string. Each test chains them: it reaches a screen with Jobs.next, acts on it,
 * comes back with Jobs.back or resume, then checks toasts, view text and the records the server
 * holds. lockDetail builds on lockList and addLock, which in turn use tile, cell and pick.
 */
package com.belronor.ui.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.belronor.Jobs;
import com.belronor.R;
import com.belronor.stub.StandInServer;
import com.belronor.ui.MainActivity;
import com.belronor.ui.activity.LandlordContract;
import com.belronor.ui.activity.LandlordLockAdd;
import com.belronor.ui.activity.LandlordLockControlFjsz;
import com.belronor.ui.activity.LandlordLockControlFxys;
import com.belronor.ui.activity.LandlordLockControlPzms;
import com.belronor.ui.activity.LandlordLockControlQkms;
import com.belronor.ui.activity.LandlordLockControlSbgl;
import com.belronor.ui.activity.LandlordLockControlSzmm;
import com.belronor.ui.activity.LandlordLockShareList;
import com.belronor.ui.activity.LandlordLockStatusList;
import com.belronor.ui.activity.LockDebug;
import com.belronor.ui.activity.UserLockShareDetail;
import com.belronor.ui.activity.LandlordLockControlYhxg;
import com.belronor.ui.activity.LandlordLockDetail;
import com.belronor.ui.activity.LandlordLockUserAdd;
import com.belronor.ui.activity.LandlordLockUserList;
import com.belronor.ui.activity.landlordLockHistoryGuestList;
import com.belronor.ui.activity.LandlordLockList;
import com.belronor.ui.activity.LandlordLockMain;
import com.belronor.ui.activity.LandlordSignature;
import com.belronor.ui.activity.MapSelectLocation;
import com.belronor.ui.fragment.LandlordFragment;
import com.pulltorefresh.PullToRefreshGridView;

import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LandlordLockJobsTest {
    /**
     * The landlord account: signIn uses it, the seeded records carry it as uid, and the share list
     * test expects it twice in the sharer text.
     */
    static final String LANDLORD = "13800000009";
    /**
     * Replaced before each test by Jobs.server(); tests read its stored records to check what the
     * screens sent.
     */
    private StandInServer server;

    /**
     * The seeded records link by id (floor 903 to build 902 to village 901), so the village, build
     * and floor pickers each list one row. The list tests expect the room text built from the
     * three titles plus the room, e.g. 幸福小区1栋2层201.
     */
    @Before
    public void signIn() {
        server = Jobs.server();
        Jobs.signIn(server, LANDLORD);
        server.put("Village", Map.of("villageId", "901", "uid", LANDLORD, "title", "幸福小区",
                "city", "广东省,深圳市,南山区", "address", "科技路1号"));
        server.put("Build", Map.of("buildId", "902", "villageId", "901", "uid", LANDLORD, "title", "1栋"));
        server.put("Floor", Map.of("floorId", "903", "buildId", "902", "villageId", "901", "uid", LANDLORD, "title", "2层"));
    }

    /** Opens a tile of the landlord tab. */
    static <T extends Activity> T tile(int id) {
        // Starts a new MainActivity on every call, so each tile is reached from a fresh main
        // screen.
        MainActivity main = Jobs.start();
        // Throws AssertionError when no LandlordFragment is attached, failing the test at this
        // point.
        Fragment landlord = main.getSupportFragmentManager().getFragments().stream()
                .filter(LandlordFragment.class::isInstance).findFirst().orElseThrow(AssertionError::new);
        Jobs.click(landlord.getView().findViewById(id));
        // Returns the activity the click started, cast to whatever type the caller assigns it to.
        return Jobs.next(main);
    }

    /** Taps a cell of a plain grid (the lock hub's). */
    static <T extends Activity> T cell(Activity screen, int grid, int position) {
        // grid is the resource id of an AdapterView on screen. The cell view is built from the
        // adapter rather than taken from laid-out children, so the cell need not be on screen.
        AdapterView<?> view = screen.findViewById(grid);
        // The position is also passed as the item id, because the listener receives both.
        view.performItemClick(view.getAdapter().getView(position, null, view), position, position);
        // Lets posted work run before looking for the activity the tap started.
        Jobs.settle();
        return Jobs.next(screen);
    }

    /**
     * The id may name a GridView itself or a wrapper such as the pull-to-refresh view holding one;
     * find walks down to the first GridView.
     */
    static GridView grid(Activity screen, int id) {
        return find(screen.findViewById(id));
    }

    /**
     * Depth-first search: returns the view if it is a GridView, otherwise the first match among
     * its children in order, otherwise null.
     */
    private static GridView find(View view) {
        if (view instanceof GridView) {
            return (GridView) view;
        }
        // The instanceof test sits in the loop condition, so a view that is not a ViewGroup skips
        // the loop and the cast is never reached.
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            GridView grid = find(((android.view.ViewGroup) view).getChildAt(i));
            if (grid != null) {
                return grid;
            }
        }
        // A null here makes row and rows fail with a NullPointerException when they read the
        // adapter.
        return null;
    }

    /**
     * Builds a fresh row view for the position from the grid's adapter; clicks on it reach
     * whatever listeners the adapter binds while building it.
     */
    static View row(Activity list, int id, int position) {
        GridView grid = grid(list, id);
        return grid.getAdapter().getView(position, null, grid);
    }

    /**
     * Writes each given view's text, each followed by a space, for every adapter row and ends the
     * row with '|'. For example, two rows read for room and pattern give "幸福小区1栋2层202 【统付自用】
     * |幸福小区1栋2层201 【普通自用】 |". An empty adapter gives "". Each id must name a TextView in the row,
     * or the cast fails.
     */
    static String rows(Activity list, int id, int... views) {
        GridView grid = grid(list, id);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            View row = grid.getAdapter().getView(i, null, grid);
            for (int v : views) {
                out.append(((TextView) row.findViewById(v)).getText()).append(' ');
            }
            out.append('|');
        }
        return out.toString();
    }

    /** Opens a picker from the form, taps its first row and hands the choice back. */
    static void pick(Activity form, int picker) {
        // The picker's first row is the single seeded record of that level; Jobs.back then hands
        // the list's result to the form.
        Jobs.click(form, picker);
        Activity list = Jobs.next(form);
        Jobs.click(row(list, R.id.pullone, 0));
        Jobs.back(form, list);
    }

    /** The screen comes to the front again (its opener finished). */
    static void resume(Activity screen) {
        // Pausing and then resuming through instrumentation runs the screen's resume path, so it
        // reloads data the way it would after a screen it opened has finished.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnPause(screen);
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(screen);
        Jobs.settle();
    }

    /** Taps a button of the dialog shown last. */
    static void dialog(int button) {
        // Takes the latest dialog known to ShadowDialog; the button id must belong to that
        // dialog's views.
        android.app.Dialog shown = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        Jobs.click(shown.findViewById(button));
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** A lock added through the screens, opened from the list. */
    static LandlordLockDetail lockDetail(String room, int typeButton) {
        LandlordLockList list = lockList();
        addLock(list, room, typeButton);
        resume(list);
        Jobs.click(row(list, R.id.pullone, 0));
        return Jobs.next(list);
    }

    static LandlordLockList lockList() {
        // tv_zhinengsuo opens the lock hub; cell 0 of its rb_gridview opens the lock list.
        LandlordLockMain main = tile(R.id.tv_zhinengsuo);
        return cell(main, R.id.rb_gridview, 0);
    }

    /** Adds a lock through the add screen (location picked in its pickers). */
    static void addLock(LandlordLockList list, String room, int typeButton) {
        Jobs.click(list, R.id.tv_add);
        LandlordLockAdd add = Jobs.next(list);
        pick(add, R.id.tv_select_village);
        pick(add, R.id.tv_select_build);
        pick(add, R.id.tv_select_floor);
        Jobs.click(add, typeButton);
        Jobs.type(add, R.id.tv_title, room);
        Jobs.click(add, R.id.tv_button);
        assertTrue(Jobs.toast(), add.isFinishing());
    }

    @Test
    public void addedLocksAreListedAndFoundByKeyword() {
        LandlordLockList list = lockList();
        addLock(list, "201", R.id.tv_type_pt);
        addLock(list, "202", R.id.tv_type_tf);
        resume(list);
        assertEquals("幸福小区1栋2层202 【统付自用】 |幸福小区1栋2层201 【普通自用】 |",
                rows(list, R.id.pullone, R.id.tv_room, R.id.tv_pattern));
        Jobs.type(list, R.id.tv_keyword, "201");
        Jobs.click(list, R.id.tv_search);
        assertEquals("幸福小区1栋2层201 【普通自用】 |", rows(list, R.id.pullone, R.id.tv_room, R.id.tv_pattern));
    }

    @Test
    public void sharedLockAsksForPositionAndSignedContract() {
        LandlordLockList list = lockList();
        Jobs.click(list, R.id.tv_add);
        LandlordLockAdd add = Jobs.next(list);
        Jobs.click(add, R.id.tv_button);
        assertEquals(add.getString(R.string.zb_qingxuanzesuozaixiaoqu), Jobs.toast());
        pick(add, R.id.tv_select_village);
        pick(add, R.id.tv_select_build);
        pick(add, R.id.tv_select_floor);
        Jobs.click(add, R.id.tv_type_gx);
        Jobs.type(add, R.id.tv_title, "301");
        // A lone decimal point is refused as a price; 2.5 then passes that check.
        Jobs.type(add, R.id.tv_unit_price, ".");
        Jobs.click(add, R.id.tv_button);
        assertEquals(add.getString(R.string.zb_qingshurugoumaidanjia), Jobs.toast());
        Jobs.type(add, R.id.tv_unit_price, "2.5");
        Jobs.type(add, R.id.tv_least_duration, "3");
        Jobs.type(add, R.id.tv_phone, "13800000010");
        Jobs.click(add, R.id.tv_button);
        assertEquals(add.getString(R.string.zb_qingxuanzefangjiandingweidizhi), Jobs.toast());

        // Granting fine location up front lets the position tap open the map screen directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Jobs.click(add, R.id.tv_position);
        MapSelectLocation map = Jobs.next(add);
        WebView web = map.findViewById(R.id.tv_webview);
        // Hands the web view client a callback URL as if the map page had returned a point. latng
        // 22.54,113.95 then shows up as latitude and longitude on the stored lock.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://callback?latng=22.54%2C113.95&addr=x");
        Jobs.back(add, map);
        Jobs.click(add, R.id.tv_button);
        assertEquals(add.getString(R.string.zb_ninbixutongyizubaogongxiangfangjianxieyi), Jobs.toast());

        Jobs.click(add, R.id.tv_agree);
        LandlordContract contract = Jobs.next(add);
        assertEquals(add.getString(R.string.zb_tongyixieyi), ((TextView) contract.findViewById(R.id.tv_button)).getText().toString());
        Jobs.click(contract, R.id.tv_button);
        LandlordSignature signature = Jobs.next(contract);
        Jobs.click(signature, R.id.tv_save);
        assertEquals(add.getString(R.string.zb_qingxianqianming), Jobs.toast());
        View pad = signature.findViewById(R.id.tv_signature);
        // A down, a move and an up on the pad draw one stroke; saving before this showed the
        // sign-first toast instead of finishing.
        long t = android.os.SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 10, android.view.MotionEvent.ACTION_MOVE, 60, 40, 0));
        pad.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 20, android.view.MotionEvent.ACTION_UP, 90, 80, 0));
        Jobs.click(signature, R.id.tv_save);
        assertTrue(Jobs.toast(), signature.isFinishing());
        Jobs.back(contract, signature);
        Jobs.back(add, contract);
        // Back on the form, the sign text shows the signed state, and the next save passes the
        // contract check.
        assertEquals(add.getString(R.string.zb_yiqianshu), ((TextView) add.findViewById(R.id.tv_sign_txt)).getText().toString());
        Jobs.click(add, R.id.tv_button);
        assertTrue(Jobs.toast(), add.isFinishing());
        // The first Lock record on the server must carry the shared type GX and the values typed
        // into the form.
        Map<String, Object> lock = server.records("Lock").get(0);
        assertEquals("GX 301 22.54 113.95 2.5 3", lock.get("type") + " " + lock.get("roomTitle") + " " + lock.get("latitude")
                + " " + lock.get("longitude") + " " + lock.get("price") + " " + lock.get("leastDuration"));
        // Signed once, the contract says so when opened again.
        Jobs.click(add, R.id.tv_agreement);
        contract = Jobs.next(add);
        // A second visit to the contract changes its button to the return text, since the contract
        // is already signed.
        assertEquals(add.getString(R.string.zb_fanhui), ((TextView) contract.findViewById(R.id.tv_button)).getText().toString());
    }

    @Test
    public void checkInEditsTheTenantThenRefundMovesHimToHistory() {
        LandlordLockDetail detail = lockDetail("201", R.id.tv_type_pt);
        assertEquals("幸福小区1栋2层201 广东省深圳市南山区科技路1号 【普通自用】 租客入住", text(detail, R.id.tv_room) + " "
                + text(detail, R.id.tv_address) + " " + text(detail, R.id.tv_pattern) + " " + text(detail, R.id.tv_yhxg));
        Jobs.click(detail, R.id.tv_yhxg);
        LandlordLockControlYhxg yhxg = Jobs.next(detail);
        Jobs.click(yhxg, R.id.tv_button_edit);
        // The first save, with every field empty, stops at the name check.
        assertEquals(yhxg.getString(R.string.zb_qingtianxiexingming), Jobs.toast());
        Jobs.type(yhxg, R.id.tv_realname, "张三");
        Jobs.type(yhxg, R.id.tv_mobile, "13900000001");
        Jobs.type(yhxg, R.id.tv_idcard, "440300199001011234");
        Jobs.click(yhxg, R.id.tv_button_edit);
        assertTrue(Jobs.toast(), yhxg.isFinishing());
        Jobs.back(detail, yhxg);
        assertEquals("【普通客用】 租客修改", text(detail, R.id.tv_pattern) + " " + text(detail, R.id.tv_yhxg));

        Jobs.click(detail, R.id.tv_yhxg);
        yhxg = Jobs.next(detail);
        assertEquals("张三 13900000001", text(yhxg, R.id.tv_realname) + " " + text(yhxg, R.id.tv_mobile));
        // From the tenant screen, tv_check_in opens the list of the lock's users, where a further
        // user is added by number alone.
        Jobs.click(yhxg, R.id.tv_check_in);
        LandlordLockUserList users = Jobs.next(yhxg);
        Jobs.click(users, R.id.tv_add);
        LandlordLockUserAdd userAdd = Jobs.next(users);
        Jobs.type(userAdd, R.id.tv_mobile, "13900000002");
        Jobs.click(userAdd, R.id.tv_button);
        assertTrue(Jobs.toast(), userAdd.isFinishing());
        Jobs.back(users, userAdd);
        // The added number must appear somewhere in the user list's text, which is also the
        // failure message.
        assertTrue(Jobs.texts(users), Jobs.texts(users).contains("13900000002"));

        // The refund asks for confirmation in a dialog, and its confirm button completes it.
        Jobs.click(yhxg, R.id.tv_button_refund);
        dialog(R.id.tv_confirm);
        assertTrue(Jobs.toast(), yhxg.isFinishing());
        Jobs.back(detail, yhxg);
        assertEquals("【普通自用】 租客入住", text(detail, R.id.tv_pattern) + " " + text(detail, R.id.tv_yhxg));
        LandlordLockMain main = tile(R.id.tv_zhinengsuo);
        // Cell 3 of the hub's rb_gridview opens the past-guest list, which holds the refunded
        // tenant.
        landlordLockHistoryGuestList history = cell(main, R.id.rb_gridview, 3);
        assertTrue(Jobs.texts(history), Jobs.texts(history).contains("张三"));
        // The refund sent (its sum, nothing owed here) is the one the past guest shows.
        assertEquals("0" + history.getString(R.string.zb_unityuan) + " |", rows(history, R.id.pullone, R.id.tv_refund_price));
    }

    /**
     * True when tv_img holds a drawable, taken as the screen having drawn its QR image.
     */
    private static boolean qr(Activity screen) {
        return ((android.widget.ImageView) screen.findViewById(R.id.tv_img)).getDrawable() != null;
    }

    @Test
    public void cardScreensShowTheirQrCodesAndRoomSettingsAreSaved() {
        LandlordLockDetail detail = lockDetail("201", R.id.tv_type_pt);
        assertTrue(qr(detail));
        Jobs.click(detail, R.id.tv_pzms);
        LandlordLockControlPzms pzms = Jobs.next(detail);
        assertTrue(qr(pzms));
        Jobs.click(detail, R.id.tv_qkms);
        LandlordLockControlQkms qkms = Jobs.next(detail);
        assertTrue(qr(qkms));
        Jobs.click(detail, R.id.tv_szmm);
        LandlordLockControlSzmm szmm = Jobs.next(detail);
        // Passes when there is no toast, or when the last toast lacks 不.
        assertTrue(Jobs.texts(szmm), Jobs.toast() == null || !Jobs.toast().contains("不"));
        Map<String, Object> lock = server.records("Lock").get(0);
        // After the three card screens have been opened, the lock record holds all three values
        // setHouseCard, clearHouseCard and setPassCard.
        assertTrue(lock.toString(), lock.get("setHouseCard") != null && lock.get("clearHouseCard") != null && lock.get("setPassCard") != null);

        Jobs.click(detail, R.id.tv_fjsz);
        LandlordLockControlFjsz fjsz = Jobs.next(detail);
        assertEquals("幸福小区 201", text(fjsz, R.id.tv_village_title) + " " + text(fjsz, R.id.tv_title));
        // An empty title keeps the settings screen open.
        Jobs.type(fjsz, R.id.tv_title, "");
        Jobs.click(fjsz, R.id.tv_button);
        assertTrue(Jobs.toast(), !fjsz.isFinishing());
        Jobs.type(fjsz, R.id.tv_title, "201A");
        Jobs.click(fjsz, R.id.tv_button);
        // With a title but no under-days value, saving shows this toast; typing 3 then lets the
        // save finish.
        assertEquals(fjsz.getString(R.string.zb_daoqitianshushuxianzhizai1dao30zhijian), Jobs.toast());
        Jobs.type(fjsz, R.id.tv_under_days, "3");
        Jobs.click(fjsz, R.id.tv_button);
        assertTrue(Jobs.toast(), fjsz.isFinishing());
        Jobs.back(detail, fjsz);
        // The detail screen shows the new room title once it is back in front.
        assertEquals("幸福小区1栋2层201A", text(detail, R.id.tv_room));

        Jobs.click(detail, R.id.tv_sbgl);
        LandlordLockControlSbgl sbgl = Jobs.next(detail);
        assertTrue(Jobs.texts(sbgl), !sbgl.isFinishing());
    }

    @Test
    public void sharedKeyIsListedByTabAndCancelled() {
        LandlordLockDetail detail = lockDetail("201", R.id.tv_type_pt);
        Jobs.click(detail, R.id.tv_fxys);
        LandlordLockControlFxys fxys = Jobs.next(detail);
        Jobs.type(fxys, R.id.tv_mobile, "1390000");
        Jobs.click(fxys, R.id.tv_button);
        assertEquals(fxys.getString(R.string.zb_shoujihaomageshibuzhengque), Jobs.toast());
        Jobs.type(fxys, R.id.tv_mobile, "13900000003");
        Jobs.click(fxys, R.id.tv_button);
        UserLockShareDetail share = Jobs.next(fxys);
        assertTrue(Jobs.texts(share), qr(share));
        // The share record stores the number typed on the second try.
        assertEquals("13900000003", server.records("LockShare").get(0).get("mobile"));
        Jobs.click(share, R.id.tv_fzfx);
        String copied = ((android.content.ClipboardManager) share.getSystemService(android.content.Context.CLIPBOARD_SERVICE))
                .getPrimaryClip().getItemAt(0).getText().toString();
        // The copied text must contain qrkey/, the record's encryptId and a newline. encryptId
        // must also be non-null, so that "qrkey/null" cannot pass.
        assertTrue(copied, copied.contains("qrkey/" + server.records("LockShare").get(0).get("encryptId") + "\n")
                && server.records("LockShare").get(0).get("encryptId") != null);

        LandlordLockMain main = tile(R.id.tv_zhinengsuo);
        // Cell 1 of the hub's rb_gridview1 opens the share list.
        LandlordLockShareList shares = cell(main, R.id.rb_gridview1, 1);
        assertTrue(Jobs.texts(shares), Jobs.texts(shares).contains("13900000003"));
        // Shared by the landlord for five minutes (the first duration) from now.
        String[] times = rows(shares, R.id.pullone, R.id.tv_time).replaceAll("^时间：| \\|$", "").split("~");
        java.time.format.DateTimeFormatter minute = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
        assertEquals(java.time.LocalDateTime.parse(times[0], minute).plusMinutes(5), java.time.LocalDateTime.parse(times[1], minute));
        assertEquals("备注：5分钟 分享人：" + LANDLORD + "(" + LANDLORD + ") |", rows(shares, R.id.pullone, R.id.tv_note, R.id.tv_sharer));
        // Cancelling from the row and confirming the dialog removes the share record from the
        // server.
        Jobs.click(row(shares, R.id.pullone, 0).findViewById(R.id.tv_cancel));
        dialog(R.id.tv_confirm);
        assertTrue(server.records("LockShare").isEmpty());
    }

    @Test
    public void statusOverviewCountsHousesByKind() {
        LandlordLockList list = lockList();
        addLock(list, "201", R.id.tv_type_pt);
        addLock(list, "202", R.id.tv_type_tf);
        // The status screen loads its data when opened, so no resume of the lock list is needed
        // here.
        LandlordLockStatusList status = tile(R.id.tv_fangtaiyilan);
        com.google.android.material.tabs.TabLayout tabs = status.findViewById(R.id.tabs);
        assertEquals(status.getString(R.string.zb_quanbu) + "(2)", tabs.getTabAt(0).getText().toString());
        assertEquals(status.getString(R.string.zb_kongzhifang) + "(2)", tabs.getTabAt(2).getText().toString());
        assertEquals("幸福小区1栋2层202 |幸福小区1栋2层201 |", rows(status, R.id.pullone, R.id.tv_room));
        tabs.getTabAt(1).select();
        Jobs.settle();
        assertEquals(0, grid(status, R.id.pullone).getAdapter().getCount());
    }

    @Test
    public void debugCardIsShown() {
        LandlordLockMain main = tile(R.id.tv_zhinengsuo);
        // Cell 2 of the hub's rb_gridview1 opens the debug card screen; the toast is the failure
        // message if no QR image is shown.
        LockDebug debug = cell(main, R.id.rb_gridview1, 2);
        assertTrue(Jobs.toast(), qr(debug));
        // The card names the account it belongs to by its id.
        String card = new String(java.util.HexFormat.of().parseHex((String) server.records("Account").get(0).get("debugCard")));
        assertTrue(card, card.endsWith(":uid=" + LANDLORD));
    }

    @Test
    public void shareListTabsHoldTheSharesOfTheirPlace() {
        LandlordLockDetail detail = lockDetail("201", R.id.tv_type_pt);
        Jobs.click(detail, R.id.tv_fxys);
        LandlordLockControlFxys fxys = Jobs.next(detail);
        Jobs.type(fxys, R.id.tv_mobile, "13900000003");
        // The fourth duration, labelled one hour, shares the key for one hour.
        ((android.widget.CheckBox) grid(fxys, R.id.tv_chose_type).getChildAt(3).findViewById(R.id.tv_type_cb)).setChecked(true);
        Jobs.click(fxys, R.id.tv_button);
        assertEquals("60分钟", server.records("LockShare").get(0).get("duration"));
        // From the floor management tile, opens floor row 0 and shares its key with a second
        // number, creating a share that belongs to the floor and not to the lock.
        Activity floors = tile(R.id.tv_loucengguanli);
        Jobs.click(row(floors, R.id.pullone, 0));
        Activity floor = Jobs.next(floors);
        Jobs.click(floor, R.id.tv_fxys);
        Activity floorShare = Jobs.next(floor);
        Jobs.type(floorShare, R.id.tv_mobile, "13900000004");
        Jobs.click(floorShare, R.id.tv_button);
        LandlordLockShareList shares = cell(tile(R.id.tv_zhinengsuo), R.id.rb_gridview1, 1);
        com.google.android.material.tabs.TabLayout tabs = shares.findViewById(R.id.tabs);
        StringBuilder shown = new StringBuilder(rows(shares, R.id.pullone, R.id.tv_mobile));
        // Selects tabs 1 to 3 and writes each tab's number before its rows. The expected string
        // thus puts the lock share in tab 0 and the floor share in tab 1, with tabs 2 and 3 empty.
        for (int tab = 1; tab < 4; tab++) {
            tabs.getTabAt(tab).select();
            Jobs.settle();
            shown.append(tab).append(rows(shares, R.id.pullone, R.id.tv_mobile));
        }
        assertEquals("手机：13900000003 |1手机：13900000004 |23", shown.toString());
    }
}
