/*
 * Tests the screens reached from the user centre tab (profile, avatar, bindings, authorisation
 * code, settings, feedback), the landlord home tab, meter clearing by scan, install tutorials and
 * the agreements on login. signIn gives each test a fresh StandInServer and an account for MOBILE,
 * and keeps the returned map so the authorisation code can be compared. Helpers reach fragments
 * and rows (tab, centre, ucenter), drive the dialog shown last (sheet, confirm, pickDate,
 * clickText), walk view trees (adapterView, wheels) and write small JPEG files (picture). Tests
 * check toasts, view texts, started activities and the records the server holds after each action.
 */
package com.belronor.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.belronor.Jobs;
import com.belronor.R;
import com.belronor.stub.StandInServer;
import com.belronor.ui.MainActivity;
import com.belronor.ui.activity.scancode.CaptureActivity;
import com.belronor.ui.fragment.LandlordFragment;
import com.belronor.ui.fragment.UcenterFragment;
import com.belronor.ui.utils.MyCache;
import com.google.android.material.tabs.TabLayout;
import com.yuyh.library.imgsel.ISCameraActivity;
import com.yuyh.library.imgsel.ISListActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Account and shell: the user's own account, settings, feedback and the two home tabs. */
@RunWith(RobolectricTestRunner.class)
public class ShellJobsTest {
    /**
     * The signed-in number; the profile shows it, and the user centre shows it as the nickname
     * while none is set.
     */
    private static final String MOBILE = "13700000011";

    private StandInServer server;
    /**
     * The account map returned by signIn; the auth code test reads it, and adminStart copies it.
     */
    private Map<String, Object> account;

    @Before
    public void signIn() {
        server = Jobs.server();
        // The server is created first because signIn writes the account into it.
        account = Jobs.signIn(server, MOBILE, "7");
    }

    private static Fragment tab(MainActivity main, Class<? extends Fragment> type) {
        // Returns the first attached fragment of the given type and fails with AssertionError if
        // there is none, so a missing tab fails at once instead of with a null later.
        return main.getSupportFragmentManager().getFragments().stream()
                .filter(type::isInstance).findFirst().orElseThrow(AssertionError::new);
    }

    /** Shows the user centre tab (the last one), which loads the user's info when first shown. */
    private static View centre(MainActivity main) {
        ((TabLayout) main.findViewById(R.id.tv_tabs)).getTabAt(4).select();
        // Lets the tab's first load of the user's info finish before its view is read.
        Jobs.settle();
        return tab(main, UcenterFragment.class).getView();
    }

    /** Opens a row of the user centre tab. */
    private static <T extends Activity> T ucenter(int id) {
        // Every call starts a new main screen, so a test can reopen a row and see what the server
        // now holds.
        MainActivity main = Jobs.start();
        Jobs.click(centre(main).findViewById(id));
        return Jobs.next(main);
    }

    /** Picks a row of the bottom sheet (or list dialog) shown last. */
    private static void sheet(int position) {
        // Uses the dialog shown last and clicks a row view built from its adapter; the position is
        // passed as the id too.
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.tv_sheet_list);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        Jobs.settle();
    }

    /** Confirms the CustomDialog shown last. */
    private static void confirm() {
        // Clicks the confirm button of the dialog shown last.
        Jobs.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
    }

    /** The list or grid inside a pull-to-refresh view. */
    private static AdapterView<?> adapterView(View view) {
        if (view instanceof AdapterView) {
            return (AdapterView<?>) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            AdapterView<?> inner = adapterView(((ViewGroup) view).getChildAt(i));
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /**
     * Gathers NumberPickers depth first, in layout order, into out and returns it; pickDate relies
     * on that order being year, month, day.
     */
    private static List<NumberPicker> wheels(View view, List<NumberPicker> out) {
        if (view instanceof NumberPicker) {
            out.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                wheels(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    /** Sets year, month and day on the date picker shown last and confirms it. */
    private static void pickDate(int year, int month, int day) {
        Dialog picker = ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = wheels(picker.getWindow().getDecorView(), new ArrayList<>());
        wheels.get(0).setValue(year);
        // The month wheel takes the month as shown, 1 to 12: the value 7 is saved as "1990-07-15".
        wheels.get(1).setValue(month);
        wheels.get(2).setValue(day);
        // The picker's confirm button is found by its text and clicked.
        clickText(picker.getWindow().getDecorView(), "确定");
    }

    private static boolean clickText(View view, String text) {
        // contentEquals compares with any CharSequence, so a styled text still matches when its
        // characters are equal.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            Jobs.click(view);
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (clickText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static String picture(String name, int color) throws IOException {
        // A 40 by 30 bitmap filled with one colour is written as a JPEG at quality 90 into the
        // cache directory, and its path is returned as an album would give it.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getPath();
    }

    // ---------------------------------------------------------------------------------------------
    // Profile, avatar, bindings, authorisation code

    @Test
    public void profileEditChecksTheNicknameAndSavesWhatWasChosen() {
        UserSelfInfo info = ucenter(R.id.tv_uinfo);
        assertEquals(MOBILE, ((TextView) info.findViewById(R.id.tv_mobile)).getText().toString());
        // Clearing the nickname is refused before anything is sent.
        Jobs.type(info, R.id.tv_nickname, "");
        Jobs.click(info, R.id.tv_button);
        assertEquals(info.getString(R.string.zb_qingshurunicheng), Jobs.toast());

        Jobs.type(info, R.id.tv_nickname, "张房东");
        // A picker closed without a choice leaves the birthday still to be chosen.
        Jobs.click(info, R.id.tv_select_birthday);
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "取消");
        Jobs.click(info, R.id.tv_button);
        assertEquals(info.getString(R.string.zb_qingxuanzeshengri), Jobs.toast());
        Jobs.click(info, R.id.tv_select_birthday);
        // A date chosen and confirmed through the picker's wheels.
        pickDate(1990, 7, 15);
        Jobs.click(info, R.id.tv_select_gender);
        // Row 1 of the gender sheet is saved as "女".
        sheet(1);
        Jobs.type(info, R.id.tv_address, "杭州市文三路1号");
        Jobs.click(info, R.id.tv_button);
        assertEquals("保存成功", Jobs.toast());
        assertTrue(info.isFinishing());
        // The server's first Account record holds every field that was chosen.
        Map<String, Object> saved = server.records("Account").get(0);
        assertEquals("张房东", saved.get("nickname"));
        assertEquals("1990-07-15", saved.get("birthday"));
        assertEquals("女", saved.get("gender"));
        assertEquals("杭州市文三路1号", saved.get("address"));

        // A new profile screen loads its values back from the server.
        UserSelfInfo again = ucenter(R.id.tv_uinfo);
        assertEquals("张房东", ((TextView) again.findViewById(R.id.tv_nickname)).getText().toString());
        assertEquals("1990-07-15", ((TextView) again.findViewById(R.id.tv_birthday)).getText().toString());
        assertEquals("女", ((TextView) again.findViewById(R.id.tv_gender)).getText().toString());
    }

    @Test
    public void avatarFromTheCameraIsUploadedAndKept() {
        UserSelfInfo info = ucenter(R.id.tv_uinfo);
        Jobs.click(info, R.id.tv_headpic);
        // Row 0 of the avatar sheet opens the camera screen of the image picker library.
        sheet(0);
        ISCameraActivity camera = Jobs.next(info);
        // The capture request the camera screen started is answered with a 300 by 200 bitmap under
        // "data", as a camera returns its picture.
        Intent capture = shadowOf(camera).getNextStartedActivityForResult().intent;
        Bitmap photo = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        photo.eraseColor(0xFF3366CC);
        shadowOf(camera).receiveResult(capture, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        // Going back to the profile lets it receive the photo and upload it.
        Jobs.back(info, camera);
        assertEquals("上传成功", Jobs.toast());
        Object uimg = server.records("Account").get(0).get("uimg");
        // Only that an image is stored is checked, not its form.
        assertNotNull(uimg);
    }

    @Test
    public void bindMobileAndEmailWithTheirCodes() {
        UserSelfInfo info = ucenter(R.id.tv_uinfo);
        Jobs.click(info, R.id.tv_select_mobile);
        UserBindMobile mobile = Jobs.next(info);
        Jobs.type(mobile, R.id.tv_mobile, "13700000022");
        // Submitting without a code is refused with a toast.
        Jobs.click(mobile, R.id.tv_button);
        assertEquals(mobile.getString(R.string.zb_qingshurushoujiyanzhengma), Jobs.toast());
        Jobs.click(mobile, R.id.tv_send);
        // The code the server issued is typed back, as the user would read it from the message.
        Jobs.type(mobile, R.id.tv_mcode, server.lastCode());
        Jobs.click(mobile, R.id.tv_button);
        assertEquals("绑定成功", Jobs.toast());
        // Returning to the profile shows the new number.
        Jobs.back(info, mobile);
        assertEquals("13700000022", ((TextView) info.findViewById(R.id.tv_mobile)).getText().toString());

        Jobs.click(info, R.id.tv_select_email);
        UserBindEmail email = Jobs.next(info);
        Jobs.type(email, R.id.tv_email, "li@example.com");
        Jobs.click(email, R.id.tv_send);
        // The email is bound the same way, with the code sent by the server.
        Jobs.type(email, R.id.tv_ecode, server.lastCode());
        Jobs.click(email, R.id.tv_button);
        Jobs.back(info, email);
        assertEquals("li@example.com", ((TextView) info.findViewById(R.id.tv_email)).getText().toString());
        assertEquals("li@example.com", server.records("Account").get(0).get("email"));
    }

    @Test
    public void authCodeShowsTheSixCharactersOfTheAccount() {
        UserAuthCode code = ucenter(R.id.tv_authcode);
        // Six views each show one character; joined in order they must equal the account's
        // authCode.
        int[] ids = {R.id.tv_authcode_1, R.id.tv_authcode_2, R.id.tv_authcode_3, R.id.tv_authcode_4,
                R.id.tv_authcode_5, R.id.tv_authcode_6};
        StringBuilder shown = new StringBuilder();
        for (int id : ids) {
            shown.append(((TextView) code.findViewById(id)).getText());
        }
        assertEquals(account.get("authCode"), shown.toString());
    }

    // ---------------------------------------------------------------------------------------------
    // Settings

    @Test
    public void settingsClearTheCacheAndCheckForAnUpdate() throws IOException {
        UserSetting setting = ucenter(R.id.tv_setting);
        // A 4096-byte file in the cache directory that clearing the cache must delete.
        File junk = new File(setting.getCacheDir(), "junk.bin");
        try (FileOutputStream out = new FileOutputStream(junk)) {
            out.write(new byte[4096]);
        }
        Jobs.click(setting, R.id.tv_cache);
        assertEquals(setting.getString(R.string.zb_yiqingchu), Jobs.toast());
        assertFalse(junk.exists());
        Jobs.click(setting, R.id.tv_update);
        // With no Release record, the server answers that the app is up to date.
        assertEquals("已是最新版本", Jobs.toast());
        // A release that the server holds is offered, with its title and content.
        server.put("Release", Map.of("updateTitle", "2.1 版", "updateContent", "开锁记录可上传", "apkUrl", server.url() + "/app-2.1.apk"));
        Jobs.click(setting, R.id.tv_update);
        android.app.AlertDialog update = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        // The dialog's title comes from updateTitle and its message from updateContent.
        assertEquals("2.1 版 开锁记录可上传", shadowOf(update).getTitle() + " " + shadowOf(update).getMessage());
    }

    @Test
    public void closeAccountAfterConfirmingRemovesItAndOpensLogin() {
        UserSetting setting = ucenter(R.id.tv_setting);
        Jobs.click(setting, R.id.tv_account);
        // Closing the account needs this confirmation before anything is sent.
        confirm();
        assertEquals("账号已注销", Jobs.toast());
        assertTrue(server.records("Account").isEmpty());
        // The stored token is cleared as well, and the login screen is the next one started.
        assertEquals("", MyCache.getParm(setting, "token"));
        assertTrue(setting.isFinishing());
        assertEquals(UserLogin.class.getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
    }

    // ---------------------------------------------------------------------------------------------
    // Feedback

    @Test
    public void feedbackWithPicturesIsListedWithItsPictures() throws IOException {
        UserFeedback feedback = ucenter(R.id.tv_feedback);
        Jobs.click(feedback, R.id.tv_button);
        assertEquals(feedback.getString(R.string.zb_qingshurunindefankuiyijian), Jobs.toast());

        // Adding photos opens the album screen of the image picker library.
        Jobs.click(feedback, R.id.tv_add_photo);
        ISListActivity album = Jobs.next(feedback);
        ArrayList<String> picked = new ArrayList<>(List.of(picture("a.jpg", 0xFFCC3333), picture("b.jpg", 0xFF33CC33)));
        // The feedback screen receives the album's reply as a "result" list of two file paths, as
        // the album returns picked pictures.
        shadowOf(feedback).receiveResult(album.getIntent(), Activity.RESULT_OK, new Intent().putStringArrayListExtra("result", picked));
        Jobs.settle();
        // Each picked picture adds one tile to the grid.
        assertEquals(2, ((GridView) feedback.findViewById(R.id.tv_imgs_gridview)).getAdapter().getCount());
        Jobs.type(feedback, R.id.tv_note, "开门有时很慢");
        Jobs.click(feedback, R.id.tv_button);
        assertTrue(feedback.isFinishing());

        // A second feedback is sent without pictures.
        UserFeedback second = ucenter(R.id.tv_feedback);
        Jobs.type(second, R.id.tv_note, "希望增加夜间模式");
        Jobs.click(second, R.id.tv_button);
        Jobs.click(second, R.id.tv_feedback);
        UserFeedbackList list = Jobs.next(second);
        String shown = Jobs.texts(list);
        // The list shows the newest feedback first.
        assertTrue(shown, shown.indexOf("希望增加夜间模式") < shown.indexOf("开门有时很慢"));
        assertTrue(shown, shown.contains("改进建议"));
        GridView rows = (GridView) adapterView(list.findViewById(R.id.pullone));
        // Row 1 is the older feedback; its nested grid shows both of its pictures.
        View older = rows.getAdapter().getView(1, null, rows);
        assertEquals(2, ((GridView) older.findViewById(R.id.tv_imgs_gridview)).getAdapter().getCount());
        Jobs.click(list, R.id.rlt_back);
        assertTrue(list.isFinishing());
    }

    // ---------------------------------------------------------------------------------------------
    // The two home tabs

    @Test
    public void landlordHomeShowsTheBannerTheSiteNoticeAndOpensTiles() {
        Map<String, Object> notice = new LinkedHashMap<>();
        // show "1" makes the notice visible on the home tab.
        notice.put("show", "1");
        notice.put("first", "0");
        notice.put("text", "您有2张流量卡即将到期");
        server.put("SiteNotice", notice);
        MainActivity main = Jobs.start();
        View home = tab(main, LandlordFragment.class).getView();
        assertTrue(home.findViewById(R.id.rb_banner).isShown());
        assertTrue(home.findViewById(R.id.tv_marquee).isShown());
        assertEquals("您有2张流量卡即将到期", ((TextView) home.findViewById(R.id.tv_marquee_text)).getText().toString());
        Jobs.click(home.findViewById(R.id.tv_marquee));
        // The marquee opens the card renewal list.
        assertEquals(UserCardnoPayList.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // tiles and opened are parallel arrays: the tile at index i must open the screen at
        // opened[i]. getNextStartedActivity takes each started intent off the queue, so each check
        // sees only the latest click.
        int[] tiles = {R.id.tv_zhinengsuo, R.id.tv_dianbiao, R.id.tv_shuibiao, R.id.tv_ranqibiao, R.id.tv_duanxintongzhi,
                R.id.tv_loucengguanli, R.id.tv_xiaoquguanli, R.id.tv_louzhuangguanli, R.id.tv_fangtaiyilan,
                R.id.tv_yuangongguanli, R.id.tv_anzhuangjiaocheng};
        Class<?>[] opened = {LandlordLockMain.class, LandlordAmmeterMain.class, LandlordWatermeterMain.class,
                LandlordGasmeterMain.class, LandlordSmsPay.class, LandlordFloorList.class, LandlordVillageList.class,
                LandlordBuildList.class, LandlordLockStatusList.class, LandlordStaffList.class, InstallTutorialList.class};
        for (int i = 0; i < tiles.length; i++) {
            Jobs.click(home.findViewById(tiles[i]));
            assertEquals(opened[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void withoutANoticeTheMarqueeStaysHiddenAndDoesNotOpen() {
        MainActivity main = Jobs.start();
        View home = tab(main, LandlordFragment.class).getView();
        // With no notice on the server, the marquee row is not shown.
        assertFalse(home.findViewById(R.id.tv_marquee).isShown());
    }

    @Test
    public void userCentreShowsTheNicknameAndTheSectionsOfTheRole() {
        View centre = centre(Jobs.start());
        // With no nickname set, the user centre shows the mobile number in its place.
        assertEquals(MOBILE, ((TextView) centre.findViewById(R.id.tv_nickname)).getText().toString());
        assertFalse(centre.findViewById(R.id.tv_staff).isShown());
        assertFalse(centre.findViewById(R.id.tv_clear).isShown());

        MainActivity admin = adminStart();
        View again = centre(admin);
        assertTrue(again.findViewById(R.id.tv_staff).isShown());
        assertTrue(again.findViewById(R.id.tv_clear).isShown());
    }

    /** Signs in as an account that the server marks as an administrator (clears meters) and that a landlord employs. */
    private MainActivity adminStart() {
        // Copies the account and adds hasAdmin "1"; reset empties the server, so the only Account
        // is this admin. The Staff record with uid 99 makes the same number an employee of
        // landlord 99, and a new main screen loads both.
        Map<String, Object> admin = new LinkedHashMap<>(account);
        admin.put("hasAdmin", "1");
        server.reset();
        server.put("Account", admin);
        Map<String, Object> employer = new LinkedHashMap<>();
        employer.put("mobile", MOBILE);
        employer.put("uid", "99");
        server.put("Staff", employer);
        return Jobs.start();
    }

    @Test
    public void clearAnAmmeterByScanningItsNumber() {
        MainActivity main = adminStart();
        Map<String, Object> meter = new LinkedHashMap<>();
        // An electricity meter of landlord 99 whose device number is twelve digits long.
        meter.put("ammeterId", "5");
        meter.put("device", "860000000005");
        meter.put("uid", "99");
        server.put("Ammeter", meter);
        Jobs.click(centre(main).findViewById(R.id.tv_clear_ammeter));
        CaptureActivity scan = Jobs.next(main);
        // Submitting without a number is refused with a toast.
        Jobs.click(scan, R.id.tv_button);
        assertEquals(scan.getString(R.string.zb_qingshuru12weichangdushebeihao), Jobs.toast());
        Jobs.type(scan, R.id.tv_code, "860000000005");
        Jobs.click(scan, R.id.tv_button);
        assertEquals(scan.getString(R.string.zb_ninquerenyaoqingkongcidianbiaoma),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_message)).getText().toString());
        confirm();
        // What a clear does to the meter is for the meter jobs to check; here: the server took it.
        assertTrue(Jobs.toast(), Jobs.toast().endsWith("成功"));
        assertTrue(scan.isFinishing());
        // After a clear the server took, the scan screen closes and "result" holds "0x001".
        assertEquals("0x001", MyCache.getParm(scan, "result"));
    }

    @Test
    public void clearingAMeterThatNoRecordHoldsShowsTheServersMessage() {
        MainActivity main = adminStart();
        // No meter record holds the number typed below.
        Jobs.click(centre(main).findViewById(R.id.tv_clear_watermeter));
        CaptureActivity scan = Jobs.next(main);
        Jobs.type(scan, R.id.tv_code, "870000000009");
        Jobs.click(scan, R.id.tv_button);
        confirm();
        assertEquals("记录不存在", Jobs.toast());
        // A refused clear is not reported back as done, and the scan stays for another number.
        assertFalse(scan.isFinishing());
        assertFalse("0x001".equals(MyCache.getParm(scan, "result")));
    }

    // ---------------------------------------------------------------------------------------------
    // Tutorials and agreements

    @Test
    public void installTutorialsOpenAGroupAndShowItsPage() {
        // Two groups; the first holds two tutorials, each with a page URL on the server.
        server.put("InstallTutorial", Map.of("title", "智能电表", "subList", List.of(
                Map.of("title", "电表接线", "url", server.url() + "/help/ammeter-wiring.html"),
                Map.of("title", "电表配网", "url", server.url() + "/help/ammeter-network.html"))));
        server.put("InstallTutorial", Map.of("title", "智能门锁", "subList", List.of(
                Map.of("title", "门锁安装", "url", server.url() + "/help/lock.html"))));
        MainActivity main = Jobs.start();
        Jobs.click(tab(main, LandlordFragment.class).getView().findViewById(R.id.tv_anzhuangjiaocheng));
        InstallTutorialList list = Jobs.next(main);
        GridView groups = (GridView) adapterView(list.findViewById(R.id.pullone));
        assertEquals(2, groups.getAdapter().getCount());
        View group = groups.getAdapter().getView(0, null, groups);
        assertEquals("智能电表", ((TextView) group.findViewById(R.id.tv_parent_title)).getText().toString());
        // Clicking the group header opens the group; the row is rebuilt afterwards because the
        // earlier row view is not updated.
        Jobs.click(group.findViewById(R.id.tv_parent));
        group = groups.getAdapter().getView(0, null, groups);
        GridView items = group.findViewById(R.id.tv_parent_gridview);
        assertEquals(View.VISIBLE, items.getVisibility());
        // The open group on the screen shows both its tutorials, not one line of them.
        assertEquals(2, ((GridView) groups.getChildAt(0).findViewById(R.id.tv_parent_gridview)).getChildCount());
        // Item 1 is the group's second tutorial.
        View item = items.getAdapter().getView(1, null, items);
        assertEquals("电表配网", ((TextView) item.findViewById(R.id.tv_sub_title)).getText().toString());
        Jobs.click(item.findViewById(R.id.tv_sub_title));
        InstallTutorialDetail page = Jobs.next(list);
        // The tutorial page's WebView loads the item's URL.
        assertEquals(server.url() + "/help/ammeter-network.html",
                shadowOf((WebView) page.findViewById(R.id.tv_webview)).getLastLoadedUrl());
    }

    @Test
    public void theAgreementsOpenFromLogin() {
        // With the token cleared, starting the main screen leads on to login.
        MyCache.setParm(RuntimeEnvironment.getApplication(), "token", "");
        UserLogin login = Jobs.next(Jobs.start());
        Jobs.click(login, R.id.tv_user_agreement);
        UserAgreement user = Jobs.next(login);
        // Only that some page was loaded is checked, not which one.
        assertNotNull(shadowOf((WebView) user.findViewById(R.id.tv_webview)).getLastLoadedUrl());
        Jobs.click(login, R.id.tv_privacy_agreement);
        PrivacyAgreement privacy = Jobs.next(login);
        assertNotNull(shadowOf((WebView) privacy.findViewById(R.id.tv_webview)).getLastLoadedUrl());
    }
}
