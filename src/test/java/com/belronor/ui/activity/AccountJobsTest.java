package com.belronor.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;

import androidx.fragment.app.Fragment;

import com.belronor.Jobs;
import com.belronor.R;
import com.belronor.stub.StandInServer;
import com.belronor.ui.MainActivity;
import com.belronor.ui.fragment.LandlordFragment;
import com.belronor.ui.fragment.UcenterFragment;
import com.belronor.ui.utils.MyCache;
import com.google.android.material.tabs.TabLayout;

import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Issue 4: register, log in, find a password and log out, each from the program's start. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    private static final String MOBILE = "13912345678";

    private StandInServer server;

    @Before
    public void startServer() {
        server = Jobs.server();
    }

    /** Signed out, the start opens the login screen. */
    private static UserLogin login() {
        MainActivity main = Jobs.start();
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
        assertTrue(!main.isFinishing());
        assertEquals(5, ((TabLayout) main.findViewById(R.id.tv_tabs)).getTabCount());
        assertTrue(fragment(main, LandlordFragment.class).getView().isShown());
        return main;
    }

    private static Fragment fragment(MainActivity main, Class<? extends Fragment> type) {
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
        assertEquals(1, accounts.size());
        assertEquals(MOBILE, accounts.get(0).get("mobile"));
        assertEquals(accounts.get(0).get("token"), MyCache.getParm(register, "token"));
    }

    @Test
    public void registerChecksItsFieldsAndTheServerChecksTheCode() {
        UserLogin login = login();
        Jobs.click(login, R.id.tv_register);
        UserRegisiter register = Jobs.next(login);
        Jobs.type(register, R.id.tv_mobile, MOBILE);
        Jobs.type(register, R.id.tv_password, Jobs.PASSWORD);
        Jobs.click(register, R.id.tv_button);
        assertEquals(register.getString(R.string.zb_qingshurushoujiyanzhengma), Jobs.toast());
        Jobs.type(register, R.id.tv_mobile, "1391234");
        Jobs.click(register, R.id.tv_send_mcode);
        assertEquals(register.getString(R.string.zb_shoujihaomageshibuzhengque), Jobs.toast());
        assertNull(server.lastCode());

        Jobs.type(register, R.id.tv_mobile, MOBILE);
        Jobs.click(register, R.id.tv_send_mcode);
        assertNotNull(server.lastCode());
        String wrong = server.lastCode().equals("000000") ? "111111" : "000000";
        Jobs.type(register, R.id.tv_mcode, wrong);
        Jobs.type(register, R.id.tv_password, "12345");
        Jobs.click(register, R.id.tv_button);
        assertEquals(register.getString(R.string.zb_mimachangdu616), Jobs.toast());
        Jobs.type(register, R.id.tv_password, Jobs.PASSWORD);
        Jobs.click(register, R.id.tv_button);
        assertEquals("验证码错误", Jobs.toast());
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
        assertEquals("zhang@example.com", server.records("Account").get(0).get("email"));
    }

    @Test
    public void loginWithARegisteredAccountOpensTheMainTabs() {
        register(Jobs.PASSWORD);
        signOut();
        UserLogin login = login();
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
        int sent = server.requestCount();
        Jobs.click(login, R.id.tv_button);
        assertEquals(login.getString(R.string.zb_nibixutongyizubaoyonghuxieyiheyinsixieyi), Jobs.toast());
        assertEquals(sent, server.requestCount());

        Jobs.click(login, R.id.tv_agree);
        Jobs.type(login, R.id.tv_password, "wrong-one");
        Jobs.click(login, R.id.tv_button);
        assertEquals("账号或密码错误", Jobs.toast());
        assertTrue(login.findViewById(R.id.tv_button).isEnabled());
        assertNull(shadowOf(login).getNextStartedActivity());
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
        assertEquals("newpass8", server.records("Account").get(0).get("password"));
    }

    @Test
    public void logoutFromTheSettingsEmptiesTheTokenAndOpensLogin() {
        Jobs.signIn(server, MOBILE);
        MainActivity main = Jobs.start();
        Jobs.click(fragment(main, UcenterFragment.class).getView().findViewById(R.id.tv_setting));
        UserSetting setting = Jobs.next(main);
        Jobs.click(setting, R.id.tv_outlogin);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(setting.getString(R.string.zb_tuichudengluneirong),
                ((android.widget.TextView) dialog.findViewById(R.id.tv_message)).getText().toString());
        Jobs.click(dialog.findViewById(R.id.tv_confirm));
        assertTrue(setting.isFinishing());
        assertEquals("", MyCache.getParm(setting, "token"));
        assertEquals(UserLogin.class.getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
        MainActivity again = Jobs.start();
        assertTrue(again.isFinishing());
    }
}
