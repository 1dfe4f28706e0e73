/*
 * Signs users in and out, registers them, changes passwords, phones and profiles, binds
 * third-party accounts and sends feedback, all by driving the real screens with AppTest's helpers
 * against the server AppTest starts. Shared helpers (logIn, sendCode, fillIn, register, mineTab,
 * profile) build up the signed-in state or the screen a test needs, so most tests begin with
 * logIn() or mineTab(). Server replies arrive from background work, so every step that waits on
 * the server goes through waitFor, while checks that the screens make on their own are asserted
 * right after the click.
 */
package com.lantalor.metalsrecycling;

import android.content.Intent;

import com.lantalor.metalsrecycling.ui.UIActivity;
import com.lantalor.metalsrecycling.ui.home.MineFragment;
import com.lantalor.metalsrecycling.ui.setting.AboutActivity;
import com.lantalor.metalsrecycling.ui.setting.EidtPassWordActivity;
import com.lantalor.metalsrecycling.ui.setting.EidtUserMobileTelActivity;
import com.lantalor.metalsrecycling.ui.setting.FaseBindActivity;
import com.lantalor.metalsrecycling.ui.setting.FeackActivity;
import com.lantalor.metalsrecycling.ui.setting.ForgetPasswordActivity;
import com.lantalor.metalsrecycling.ui.setting.LoginActivity;
import com.lantalor.metalsrecycling.ui.setting.RegisterActivity;
import com.lantalor.metalsrecycling.ui.setting.RegisterDetailsActivity;
import com.lantalor.metalsrecycling.ui.setting.SystemActivity;
import com.lantalor.metalsrecycling.ui.setting.ThirdBindActivity;
import com.lantalor.metalsrecycling.ui.setting.UserManagerActivity;
import com.lantalor.metalsrecycling.utils.ActivityNavigator;
import com.lantalor.metalsrecycling.wxapi.WXEntryActivity;

import cn.jpush.android.api.JPushInterface;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Account jobs: register, log in, passwords, phone, profile, log out, third-party sign-in, feedback, About. */
public class AccountTest extends AppTest {
    /**
     * Credentials that the server's data accepts; logIn() asserts that signing in with them
     * succeeds, and changePhone and forgotPassword reuse them after changing one half.
     */
    static final String PHONE = "13900000001";
    static final String PASSWORD = "123456";

    /**
     * Logs a user in through the app's login screen, opened as the login gate opens it (back 1: it returns to the
     * screen that opened it), and waits until the screen closes signed in.
     */
    /** Logs in the data file's buyer (张伟). */
    public static void logIn() {
        logIn(PHONE, PASSWORD);
    }

    /**
     * Tests that need a signed-in user call this first; the isAutoLogin check at the end shows the
     * app stored the session, not just that the screen closed.
     */
    public static void logIn(String phone, String password) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class);
        intent.putExtra("back", 1);
        LoginActivity login = start(intent);
        type(login, R.id.et_login, phone);
        type(login, R.id.et_password, password);
        click(login, R.id.btn_login);
        // The login reply comes back from background work, so the screen closing is polled rather
        // than checked once.
        waitFor("login", login::isFinishing);
        assertTrue(UserPreferences.isAutoLogin());
    }

    /** Types the phone, asks for an SMS code and answers the code the server sent (printed on its console). */
    static String sendCode(RegisterActivity screen, String phone) {
        type(screen, R.id.et_phone, phone);
        click(screen, R.id.bt_code_send);
        // The code request goes to the server, so the toast is awaited; the server records the
        // code in its smsCodes table, which the next line reads back by phone.
        waitFor("SMS code", () -> "验证码已发送".equals(toast()));
        return server.find("smsCodes", "phone", phone).getString("code");
    }

    /** On RegisterActivity (in any of its uses): the phone's SMS code, then the password twice, sent. */
    static RegisterDetailsActivity fillIn(RegisterActivity register, String phone, String password) {
        // On RegisterActivity the et_password field takes the SMS code, not a password; the
        // password is typed on the details screen that next() starts.
        type(register, R.id.et_password, sendCode(register, phone));
        click(register, R.id.btn_commit);
        RegisterDetailsActivity details = next();
        type(details, R.id.et_password, password);
        type(details, R.id.et_confirm_pass, password);
        click(details, R.id.btn_commit);
        return details;
    }

    /** fillIn, then waits until the details screen closes. */
    static void register(RegisterActivity register, String phone, String password) {
        // The method reference is built from fillIn's result before waitFor runs, so the form is
        // filled and sent once and only the closing is polled.
        waitFor("the new account", fillIn(register, phone, password)::isFinishing);
    }

    /** The Mine tab, opened from the home tab. */
    static UIActivity mineTab() {
        UIActivity home = StartTest.startToHome();
        click(home, R.id.main_footbar_user);
        return home;
    }

    static String mineName(UIActivity home) {
        // MineFragment is found through the host's fields by tab(); tv_comp shows the user's name
        // when signed in and "注册/登录" when signed out.
        return tab(home, MineFragment.class).tv_comp.getText().toString();
    }

    /** Mine → tv_comp of a signed-in user → the profile screen, loaded. */
    static UserManagerActivity profile(UIActivity home) {
        click(home, R.id.tv_comp);
        UserManagerActivity profile = next();
        // The profile screen loads the user from the server behind a loading dialog, so it is
        // ready only once no dialog is showing.
        waitFor("profile", () -> !loading());
        return profile;
    }

    @Test
    public void registerWithSmsCode_signsInTheNewUser() {
        UIActivity home = mineTab();
        assertEquals("注册/登录", mineName(home));
        click(home, R.id.tv_comp);
        LoginActivity login = next();
        click(login, R.id.btn_register);
        RegisterActivity register = next();
        register(register, "13911112222", "secret1");
        assertFalse(register.findViewById(R.id.bt_code_send).isEnabled());
        assertEquals("注册成功", toast());
        // Only checks that the app asked for the home screen; the intent is not started.
        opened(UIActivity.class);
        assertEquals("13911112222", UserPreferences.getMobileTel());
        // The token the app saved must name a server user, which shows that registering also
        // signed the new user in.
        assertNotNull(server.userOf(UserPreferences.getToken()));
    }

    @Test
    public void registerRefusals_phoneCodeAndPasswords() {
        RegisterActivity register = start(new Intent(RuntimeEnvironment.getApplication(), RegisterActivity.class));
        // Ten digits are refused before any request is sent, so the toast can be asserted at once.
        type(register, R.id.et_phone, "1391111222");
        click(register, R.id.bt_code_send);
        assertEquals("请输入11位手机号码", toast());
        String code = sendCode(register, "13911112222");
        click(register, R.id.btn_commit);
        assertEquals("请输入验证码", toast());
        // Picks a code sure to be wrong: a sent code of "000000" gives "111111", any other gives
        // "000000".
        type(register, R.id.et_password, code.equals("000000") ? "111111" : "000000");
        click(register, R.id.btn_commit);
        assertEquals("验证码错误", toast());

        type(register, R.id.et_password, code);
        click(register, R.id.btn_commit);
        RegisterDetailsActivity details = next();
        type(details, R.id.et_password, "secret1");
        type(details, R.id.et_confirm_pass, "secret2");
        click(details, R.id.btn_commit);
        assertEquals("两次密码输入不一致", toast());
        // The equality check runs first, so the passwords must match ("abc" twice) for the length
        // check to be reached and refuse them.
        type(details, R.id.et_password, "abc");
        type(details, R.id.et_confirm_pass, "abc");
        click(details, R.id.btn_commit);
        assertEquals("输入的密码长度必须大于6位", toast());
        assertFalse(details.isFinishing());
    }

    @Test
    public void logInFromMine_showsTheUserAndSetsThePushAlias() {
        UIActivity home = mineTab();
        click(home, R.id.tv_comp);
        LoginActivity login = next();
        type(login, R.id.et_login, PHONE);
        type(login, R.id.et_password, PASSWORD);
        click(login, R.id.btn_login);
        waitFor("login", login::isFinishing);
        assertEquals("登录成功", toast());
        // A successful login also sets the push alias to the phone number.
        assertEquals(PHONE, JPushInterface.getAlias());
        // Delivers the closed login screen's result to home, so that the Mine tab shows the
        // signed-in user.
        handBack(home, login);
        assertEquals("张伟", mineName(home));
    }

    @Test
    public void logInRefusals_emptyFieldsAndWrongPassword() {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.btn_login);
        assertEquals("请输入用户名", toast());
        type(login, R.id.et_login, PHONE);
        click(login, R.id.btn_login);
        assertEquals("请输入密码", toast());
        type(login, R.id.et_password, "654321");
        click(login, R.id.btn_login);
        // The wrong password passes the screen's own checks and is refused by the server, hence
        // the wait.
        waitFor("refusal", () -> "用户名或密码错误".equals(toast()));
        assertFalse(login.isFinishing());
        assertFalse(UserPreferences.isAutoLogin());
    }

    @Test
    public void forgotPassword_newPasswordLogsIn() {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.tv_forget);
        RegisterActivity register = next();
        // The forgotten-password path reuses RegisterActivity for the SMS step before
        // ForgetPasswordActivity opens.
        type(register, R.id.et_password, sendCode(register, PHONE));
        click(register, R.id.btn_commit);
        ForgetPasswordActivity forget = next();
        // On this screen et_phone takes the new password and et_password its confirmation.
        type(forget, R.id.et_phone, "newpass1");
        type(forget, R.id.et_password, "newpass1");
        click(forget, R.id.btn_commit);
        waitFor("reset", () -> "修改密码成功".equals(toast()));
        opened(LoginActivity.class);
        // Logging in with the new password shows that the server stored it.
        logIn(PHONE, "newpass1");
    }

    @Test
    public void changePassword_serverChecksTheOldOne() {
        logIn();
        UserManagerActivity profile = profile(mineTab());
        click(profile, R.id.layout_alter_psd);
        EidtPassWordActivity edit = next();
        type(edit, R.id.et_password_old, PASSWORD);
        type(edit, R.id.et_new_password, PASSWORD);
        type(edit, R.id.et_new_password_config, PASSWORD);
        click(edit, R.id.btn_commit);
        // The screen compares the fields itself: an old password equal to the new one is refused
        // first, and the next line makes the confirmation differ to reach the mismatch check.
        assertEquals("旧密码不能与原密码相同", toast());
        type(edit, R.id.et_new_password_config, "other12");
        click(edit, R.id.btn_commit);
        assertEquals("两次输入密码不一致", toast());
        // These values pass every local check, so the refusal that follows can only come from the
        // server.
        type(edit, R.id.et_password_old, "wrong12");
        type(edit, R.id.et_new_password, "newpass1");
        type(edit, R.id.et_new_password_config, "newpass1");
        click(edit, R.id.btn_commit);
        waitFor("refusal", () -> "原密码错误".equals(toast()));
        type(edit, R.id.et_password_old, PASSWORD);
        click(edit, R.id.btn_commit);
        waitFor("change", edit::isFinishing);
        assertEquals("修改密码成功", toast());
        logIn(PHONE, "newpass1");
    }

    @Test
    public void changePhoneWithSmsCode_newPhoneLogsIn() {
        logIn();
        UserManagerActivity profile = profile(mineTab());
        assertEquals(PHONE, text(profile, R.id.et_user_phone));
        click(profile, R.id.et_user_phone);
        RegisterActivity change = next();
        type(change, R.id.et_phone, PHONE);
        // The code "123" is never checked, because the same-number check comes first.
        type(change, R.id.et_password, "123");
        click(change, R.id.btn_commit);
        assertEquals("修改的手机号码不能与原手机号码相同", toast());
        type(change, R.id.et_password, sendCode(change, "13977778888"));
        click(change, R.id.btn_commit);
        waitFor("change", () -> "请使用新的手机号码登录".equals(toast()));
        // Changing the phone signs the user out; the login screen is then opened and the new
        // number must work with the old password.
        assertFalse(UserPreferences.isAutoLogin());
        opened(LoginActivity.class);
        logIn("13977778888", PASSWORD);
    }

    @Test
    public void changePhoneScreen_numberTwice() {
        logIn();
        // Opens the edit screen directly; here both fields take the new number, and they must
        // match.
        ActivityNavigator.openEditMobile(RuntimeEnvironment.getApplication());
        EidtUserMobileTelActivity edit = next();
        type(edit, R.id.et_phone, "13977778888");
        type(edit, R.id.et_password, "13977778889");
        click(edit, R.id.btn_commit);
        assertEquals("两次输入手机号码不一致", toast());
        type(edit, R.id.et_password, "13977778888");
        click(edit, R.id.btn_commit);
        waitFor("change", edit::isFinishing);
        assertEquals("修改成功", toast());
        // The change must reach the server's users row, not just the local preferences.
        assertEquals("13977778888", server.find("users", "ID", "501").getString("mobiletel"));
    }

    @Test
    public void profileNameAndAvatar_savedServedAndShownOnMine() throws Exception {
        logIn();
        UIActivity home = mineTab();
        UserManagerActivity profile = profile(home);
        assertEquals("张伟", text(profile, R.id.et_user_name));
        // The first tv_alter tap puts the profile into editing, the gallery pick and new name
        // follow, and the second tap saves.
        click(profile, R.id.tv_alter);
        galleryPhoto(profile, R.id.img_userd);
        type(profile, R.id.et_user_name, "小张");
        click(profile, R.id.tv_alter);
        waitFor("save", profile::isFinishing);
        assertEquals("修改成功", toast());
        handBack(home, profile);
        assertEquals("小张", mineName(home));
        String served = UserPreferences.getUserPicPath();
        // The saved picture path must be the address the server gave for the uploaded image, not a
        // local file.
        assertTrue(served, served.startsWith("http://images.example"));
        // Fetches the served picture and checks it starts with the byte 0xFF, as a JPEG stream
        // does.
        try (InputStream in = new URL(served).openStream()) {
            assertEquals(0xFF, in.read());
        }
    }

    @Test
    public void logOut_mineBackToSignIn() {
        logIn();
        UIActivity home = mineTab();
        assertEquals("张伟", mineName(home));
        UserManagerActivity profile = profile(home);
        click(profile, R.id.exit_login);
        waitFor("logout", profile::isFinishing);
        assertEquals("退出成功", toast());
        handBack(home, profile);
        assertEquals("注册/登录", mineName(home));
        // Logging out must also clear the user's token on the server.
        assertEquals("", server.find("users", "ID", "501").getString("token"));
    }

    @Test
    public void qqAndWeChatSignIn_cancelledByTheStandIn() {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.iv_login_qq);
        assertEquals("授权取消", toast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Clears the toast so that the WeChat check cannot pass on the QQ toast left before it.
        ShadowToast.reset();
        click(login, R.id.iv_login_wx);
        assertEquals("授权取消", toast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(UserPreferences.isAutoLogin());
    }

    @Test
    public void weChatCallback_cancelledAnswerCloses() {
        // The sign-in request that the sharing SDK sends to WeChat; WeChat answers by starting WXEntryActivity.
        WXAPIFactory.createWXAPI(RuntimeEnvironment.getApplication(), "app", false).sendReq(new SendAuth.Req());
        // WXEntryActivity reports the answer it is given as a cancellation and finishes.
        WXEntryActivity entry = start(WXEntryActivity.class);
        assertEquals("授权取消", toast());
        assertTrue(entry.isFinishing());
    }

    /** What the sign-in SDK leaves when it completes: openid in the token slot, nickname and picture. */
    private static void signedInWithQq(String openid) {
        // The openid goes where the app keeps its token, which is where the bind screens read it
        // from.
        UserPreferences.saveToken(openid);
        UserPreferences.saveAccessToken("qq-access");
        UserPreferences.saveUserName("QQ昵称");
        UserPreferences.setUserPicPath("");
    }

    @Test
    public void thirdBind_quickBindToAnExistingAccount() {
        signedInWithQq("qq-openid-1");
        ActivityNavigator.openThirdBind(RuntimeEnvironment.getApplication(), 2);
        ThirdBindActivity bind = next();
        assertEquals("QQ昵称", text(bind, R.id.tv_company_name));
        click(bind, R.id.tv_quick_bind);
        FaseBindActivity fast = next();
        type(fast, R.id.et_login, PHONE);
        type(fast, R.id.et_password, PASSWORD);
        click(fast, R.id.btn_fast_bind_login);
        waitFor("bind", fast::isFinishing);
        assertEquals("绑定成功", toast());
        // Binding stores the openid in the openid_2 column of the account logged in with, and
        // signs that account in.
        assertEquals("qq-openid-1", server.find("users", "ID", "501").getString("openid_2"));
        assertTrue(UserPreferences.isAutoLogin());
    }

    @Test
    public void thirdBind_quickRegisterANewAccount() {
        signedInWithQq("qq-openid-2");
        ActivityNavigator.openThirdBind(RuntimeEnvironment.getApplication(), 2);
        ThirdBindActivity bind = next();
        click(bind, R.id.tv_quick_register);
        // Quick registration reuses the register helper on the RegisterActivity that next()
        // starts; the new account takes the third-party nickname as its username.
        register(next(), "13955556666", "secret1");
        assertEquals("注册成功", toast());
        assertEquals("QQ昵称", server.find("users", "openid_2", "qq-openid-2").getString("username"));
    }

    @Test
    public void systemScreen_feedbackAndAbout() {
        logIn();
        UIActivity home = mineTab();
        click(home, R.id.layout_system);
        SystemActivity system = next();
        click(system, R.id.layout_sys_about);
        AboutActivity about = next();
        assertEquals("关于我们", text(about, R.id.tv_header));
        // The system screen is still resumed under About, so it can be clicked again without going
        // back.
        click(system, R.id.layout_sys_feack);
        FeackActivity feedback = next();
        click(feedback, R.id.btn_commit);
        assertEquals("请输入意见反馈", toast());
        type(feedback, R.id.et_remark, "价格更新再快一点");
        click(feedback, R.id.btn_commit);
        waitFor("feedback", feedback::isFinishing);
        assertEquals("提交成功", toast());
        // The first stored feedback, read from the server's feedbacks table by its Msg field, must
        // hold the typed text.
        assertEquals("价格更新再快一点", server.snapshot("feedbacks").get(0).getString("Msg"));
    }

    @Test
    public void systemFeedback_signedOutOpensLogin() {
        // Signed out, feedback is not opened; the app asks for the login screen instead.
        SystemActivity system = start(SystemActivity.class);
        click(system, R.id.layout_sys_feack);
        opened(LoginActivity.class);
    }
}
