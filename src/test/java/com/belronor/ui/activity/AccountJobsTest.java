/*
 * Drives the account screens as a user would, each test getting its server from Jobs.server in
 * startServer. Helpers chain the screens. login starts the main screen and takes the login screen
 * it opens. register goes from there to UserRegisiter and submits MOBILE with the code the server
 * last sent. signOut empties the token and the pending-activity queue. Tests then check the toast,
 * the next started screen, the token in MyCache and the server's records. The last test subscribes
 * this instance to EventBus to catch the WeiXin event that WXEntryActivity posts.
 */
package com.belronor.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.belronor.Jobs;
import com.belronor.R;
import com.belronor.stub.StandInServer;
import com.belronor.ui.MainActivity;
import com.belronor.ui.fragment.LandlordFragment;
import com.belronor.ui.fragment.UcenterFragment;
import com.belronor.ui.bean.WeiXin;
import com.belronor.ui.utils.MyCache;
import com.belronor.wxapi.WXEntryActivity;
import com.google.android.material.tabs.TabLayout;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** Register, log in, find a password and log out, each from the program's start. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    /**
     * Eleven digits. The field-check test shortens it to seven to get the format error.
     */
    private static final String MOBILE = "13912345678";

    private StandInServer server;

    @Before
    public void startServer() {
        // Runs before each test. The tests that assert a null lastCode or an empty Account list
        // rely on this server having nothing sent or stored yet.
        server = Jobs.server();
    }

    /** Signed out, the start opens the login screen. */
    private static UserLogin login() {
        MainActivity main = Jobs.start();
        // The caller's type decides what Jobs.next returns, here the UserLogin that a start with
        // no token opens.
        return Jobs.next(main);
    }

    /** Leaves the device as a fresh install would be (no token, no screen pending), keeping the accounts on the stand-in. */
    private static void signOut() {
        MyCache.setParm(RuntimeEnvironment.getApplication(), "token", "");
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /** Asserts that the screen opened the main screen and that it shows its tabs with the home tab. */
    private static MainActivity assertMainShown(Activity from) {
        MainActivity main = Jobs.next(from);
        // A main screen that is not finishing shows the start stayed up, unlike a start with no
        // token.
        assertTrue(!main.isFinishing());
        assertEquals(5, ((TabLayout) main.findViewById(R.id.tv_tabs)).getTabCount());
        // isShown needs the view and all its ancestors visible, so this confirms the home tab's
        // fragment is the one on screen.
        assertTrue(fragment(main, LandlordFragment.class).getView().isShown());
        return main;
    }

    private static Fragment fragment(MainActivity main, Class<? extends Fragment> type) {
        // Returns the first attached fragment of the type and throws AssertionError when there is
        // none.
        return main.getSupportFragmentManager().getFragments().stream()
                .filter(type::isInstance).findFirst().orElseThrow(AssertionError::new);
    }

    /** Registers MOBILE with the code that the stand-in sent; returns the screen that registered. */
    private UserRegisiter register(String password) {
        UserLogin login = login();
        Jobs.click(login, R.id.tv_register);
        UserRegisiter register = Jobs.next(login);
        Jobs.type(register, R.id.tv_mobile, MOBILE);
        Jobs.click(register, R.id.tv_send_mcode);
        // The code is read only after tv_send_mcode is clicked, so it is the one the server
        // recorded for this send.
        Jobs.type(register, R.id.tv_mcode, server.lastCode());
        Jobs.type(register, R.id.tv_password, password);
        Jobs.click(register, R.id.tv_button);
        return register;
    }

    @Test
    public void registerByMobileWithTheSentCodeOpensTheMainTabs() {
        UserRegisiter register = register(Jobs.PASSWORD);
        assertEquals("注册成功", Jobs.toast());
        assertMainShown(register);
        List<Map<String, Object>> accounts = server.records("Account");
        // Exactly one Account record, so the flow did not store the account twice.
        assertEquals(1, accounts.size());
        assertEquals(MOBILE, accounts.get(0).get("mobile"));
        // The token the server holds for the account must be the one saved on the device under
        // "token".
        assertEquals(accounts.get(0).get("token"), MyCache.getParm(register, "token"));
    }

    @Test
    public void registerChecksItsFieldsAndTheServerChecksTheCode() {
        UserLogin login = login();
        Jobs.click(login, R.id.tv_register);
        UserRegisiter register = Jobs.next(login);
        Jobs.type(register, R.id.tv_mobile, MOBILE);
        Jobs.type(register, R.id.tv_password, Jobs.PASSWORD);
        // Submitting with no code stops at the zb_qingshurushoujiyanzhengma toast.
        Jobs.click(register, R.id.tv_button);
        assertEquals(register.getString(R.string.zb_qingshurushoujiyanzhengma), Jobs.toast());
        // Seven digits fail the format check before any send, so lastCode is still null below.
        Jobs.type(register, R.id.tv_mobile, "1391234");
        Jobs.click(register, R.id.tv_send_mcode);
        assertEquals(register.getString(R.string.zb_shoujihaomageshibuzhengque), Jobs.toast());
        assertNull(server.lastCode());

        Jobs.type(register, R.id.tv_mobile, MOBILE);
        Jobs.click(register, R.id.tv_send_mcode);
        assertNotNull(server.lastCode());
        // Chooses a code that differs from the sent one: "000000", unless that is the real code,
        // in which case "111111".
        String wrong = server.lastCode().equals("000000") ? "111111" : "000000";
        Jobs.type(register, R.id.tv_mcode, wrong);
        // Five characters fail the local zb_mimachangdu616 check, so the wrong code is only judged
        // after the password is fixed.
        Jobs.type(register, R.id.tv_password, "12345");
        Jobs.click(register, R.id.tv_button);
        assertEquals(register.getString(R.string.zb_mimachangdu616), Jobs.toast());
        Jobs.type(register, R.id.tv_password, Jobs.PASSWORD);
        Jobs.click(register, R.id.tv_button);
        assertEquals("验证码错误", Jobs.toast());
        // After the server rejects the code, the button is usable again, no screen is started and
        // no account is stored.
        assertTrue(register.findViewById(R.id.tv_button).isEnabled());
        assertNull(shadowOf(register).getNextStartedActivity());
        assertTrue(server.records("Account").isEmpty());
    }

    @Test
    public void registerByEmailOnTheSecondTab() {
        UserLogin login = login();
        Jobs.click(login, R.id.tv_register);
        UserRegisiter register = Jobs.next(login);
        ((TabLayout) register.findViewById(R.id.tabs)).getTabAt(1).select();
        assertTrue(register.findViewById(R.id.tv_ebox).isShown() && !register.findViewById(R.id.tv_mbox).isShown());
        Jobs.type(register, R.id.tv_email, "zhang@example.com");
        Jobs.click(register, R.id.tv_send_ecode);
        Jobs.type(register, R.id.tv_ecode, server.lastCode());
        Jobs.type(register, R.id.tv_password, Jobs.PASSWORD);
        Jobs.click(register, R.id.tv_button);
        assertMainShown(register);
        // The account made by email keeps the address under the email key.
        assertEquals("zhang@example.com", server.records("Account").get(0).get("email"));
    }

    @Test
    public void loginWithARegisteredAccountOpensTheMainTabs() {
        register(Jobs.PASSWORD);
        // Clears the token so that login() reaches UserLogin again while the account stays on the
        // server.
        signOut();
        UserLogin login = login();
        // Ticks the agreement first. Without it the login click only toasts, as the next test
        // shows.
        Jobs.click(login, R.id.tv_agree);
        Jobs.type(login, R.id.tv_username, MOBILE);
        Jobs.type(login, R.id.tv_password, Jobs.PASSWORD);
        Jobs.click(login, R.id.tv_button);
        assertEquals("登录成功", Jobs.toast());
        assertMainShown(login);
        assertEquals(server.records("Account").get(0).get("token"), MyCache.getParm(login, "token"));
    }

    @Test
    public void loginShowsTheServersMessageOnAWrongPasswordAndTheCodesOnAnUncheckedAgreement() {
        register(Jobs.PASSWORD);
        signOut();
        UserLogin login = login();
        Jobs.type(login, R.id.tv_username, MOBILE);
        Jobs.type(login, R.id.tv_password, Jobs.PASSWORD);
        // The request count before and after the click shows that an unticked agreement sends
        // nothing.
        int sent = server.requestCount();
        Jobs.click(login, R.id.tv_button);
        assertEquals(login.getString(R.string.zb_nibixutongyizubaoyonghuxieyiheyinsixieyi), Jobs.toast());
        assertEquals(sent, server.requestCount());
        // The box passes a tap on to the view that holds it: it ticks and unticks.
        ImageView box = login.findViewById(R.id.tv_agree_img);
        // The first tap shows ic_checkd_pressed and the second ic_checkd_normal, so the box starts
        // unticked and each tap toggles it.
        for (int tick : new int[]{R.mipmap.ic_checkd_pressed, R.mipmap.ic_checkd_normal}) {
            Jobs.click((View) box.getParent());
            assertEquals(tick, shadowOf(box.getDrawable()).getCreatedFromResId());
        }

        // The loop left the box unticked, so this click ticks it before the wrong-password
        // attempt.
        Jobs.click(login, R.id.tv_agree);
        Jobs.type(login, R.id.tv_password, "wrong-one");
        Jobs.click(login, R.id.tv_button);
        assertEquals("账号或密码错误", Jobs.toast());
        assertTrue(login.findViewById(R.id.tv_button).isEnabled());
        assertNull(shadowOf(login).getNextStartedActivity());
        // A failed login leaves the token empty, as signOut set it.
        assertEquals("", MyCache.getParm(login, "token"));
    }

    @Test
    public void findPasswordWithAnSmsCodeSetsTheNewPassword() {
        register(Jobs.PASSWORD);
        signOut();
        UserLogin login = login();
        Jobs.click(login, R.id.tv_find_password);
        UserFindPasswod find = Jobs.next(login);
        Jobs.type(find, R.id.tv_mobile, MOBILE);
        Jobs.click(find, R.id.tv_send_mcode);
        Jobs.type(find, R.id.tv_mcode, server.lastCode());
        Jobs.type(find, R.id.tv_password, "newpass8");
        Jobs.click(find, R.id.tv_button);
        assertEquals("密码已重置", Jobs.toast());
        assertMainShown(find);
        // The server record's password now equals the text typed into the reset form.
        assertEquals("newpass8", server.records("Account").get(0).get("password"));
    }

    @Test
    public void logoutFromTheSettingsEmptiesTheTokenAndOpensLogin() {
        // Signs in directly rather than through the login screen, so the start shows the tabs.
        Jobs.signIn(server, MOBILE);
        MainActivity main = Jobs.start();
        Jobs.click(fragment(main, UcenterFragment.class).getView().findViewById(R.id.tv_setting));
        UserSetting setting = Jobs.next(main);
        Jobs.click(setting, R.id.tv_outlogin);
        // The logout click only raises this dialog. The token and screen checks follow its
        // tv_confirm click.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(setting.getString(R.string.zb_tuichudengluneirong),
                ((android.widget.TextView) dialog.findViewById(R.id.tv_message)).getText().toString());
        Jobs.click(dialog.findViewById(R.id.tv_confirm));
        assertTrue(setting.isFinishing());
        assertEquals("", MyCache.getParm(setting, "token"));
        assertEquals(UserLogin.class.getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
        // A fresh start that finishes at once shows that later starts read the emptied token.
        MainActivity again = Jobs.start();
        assertTrue(again.isFinishing());
    }

    /**
     * Filled by onWeiXin, only while this instance is registered on the default bus.
     */
    private final List<WeiXin> wechatEvents = new ArrayList<>();

    /**
     * EventBus finds this method by its Subscribe annotation and WeiXin parameter once
     * register(this) runs.
     */
    @Subscribe
    public void onWeiXin(WeiXin weiXin) {
        wechatEvents.add(weiXin);
    }

    @Test
    public void wechatsSignInAnswerReachesTheLoginAsItsCode() {
        UserLogin login = login();
        // Registered just around onResp and unregistered right after, so this instance gets only
        // the event from this call.
        EventBus.getDefault().register(this);
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "wx-code-1";
        Bundle answer = new Bundle();
        // The launch intent's extras are built from the same response that is then passed to
        // onResp.
        resp.toBundle(answer);
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, new Intent().putExtras(answer)).setup().get();
        // The SDK hands on only what the signed WeChat app sends, which is not here: the answer goes to onResp as it would.
        entry.onResp(resp);
        EventBus.getDefault().unregister(this);
        assertTrue(entry.isFinishing());
        // The posted WeiXin carries type 1 and the response's code, and a log line under the
        // wechat tag ends with that type.
        assertEquals(1, wechatEvents.get(0).getType());
        assertEquals("wx-code-1", wechatEvents.get(0).getCode());
        assertTrue(ShadowLog.getLogsForTag("wechat").stream().anyMatch(log -> log.msg.endsWith("type:1")));
        // The entry screen closes while the login screen under it stays open.
        assertTrue(!login.isFinishing());
    }
}
