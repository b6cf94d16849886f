/*
 * Drives the account screens end to end against the shop server that AppTestCase starts. Each test
 * fills fields with type, presses with click, then waits for the toast or state the screen
 * produces, and checks both the app's preferences and the server's JSON data. user reads a user
 * record straight from the server data, requestCode runs the SMS-code step and reads back the code
 * the server made, and logIn fills and submits the login screen without waiting. Tests that need a
 * session call login first; the server data is reset before each test, so edits made here don't
 * carry over.
 */
package com.dalmetec.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.dalmetec.app.activity.AboutActivity;
import com.dalmetec.app.activity.FeedbackActivity;
import com.dalmetec.app.activity.ForgetActivity;
import com.dalmetec.app.activity.LoginActivity;
import com.dalmetec.app.activity.RegisterActivity;
import com.dalmetec.app.activity.ResetInfoActivity;
import com.dalmetec.app.activity.ResetPwdActivity;
import com.dalmetec.app.activity.SchoolActivity;
import com.dalmetec.app.activity.WebActivity;
import com.dalmetec.app.event.SchoolEvent;
import com.dalmetec.app.utils.SPUtil;
import com.dalmetec.app.utils.UploadFileTask;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

/** Log in, register, forgotten and changed password, profile, feedback, about, upload. */
public class AccountTest extends AppTestCase {

    /**
     * Scans the server's users array for the record with this mobile number and returns that same
     * Gson object, so a test can both read and change what the server holds; returns null when no
     * user has the number.
     */
    private static JsonObject user(String mobile) {
        for (com.google.gson.JsonElement e : shop.data().getAsJsonArray("users")) {
            if (e.getAsJsonObject().get("mobile").getAsString().equals(mobile)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Asks for a code on a screen and waits for the server to make it. */
    private static String requestCode(android.app.Activity screen, int phoneId, int codeTextId, String mobile) throws Exception {
        type(screen, phoneId, mobile);
        click(screen, codeTextId);
        // The toast shows the screen has had the server's answer, so the code is only read after
        // it.
        waitForToast("已经发送至您手机，请稍后...");
        // The server keeps each code it makes under the number followed by "/1"; the result is
        // null if no code was made for it.
        return shop.codes.get(mobile + "/1");
    }

    /**
     * Returns as soon as the button is pressed; callers wait for the toast or for the screen to
     * finish on their own.
     */
    private static LoginActivity logIn(String mobile, String password) {
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.login_phone_edit, mobile);
        type(login, R.id.login_pwd_edit, password);
        click(login, R.id.login_login_btn);
        return login;
    }

    @Test
    public void registerWithTheCodeThenLogIn() throws Exception {
        // Built through a controller rather than start, so the screen can be paused, stopped and
        // destroyed later in the test.
        ActivityController<RegisterActivity> screen = Robolectric.buildActivity(RegisterActivity.class).setup();
        RegisterActivity register = screen.get();
        String code = requestCode(register, R.id.register_phone_edit, R.id.register_code_text, "13912345678");
        type(register, R.id.register_code_edit, code);
        type(register, R.id.register_new_password_edit, "secret1");
        type(register, R.id.register_second_password_edit, "secret1");

        // The school picker is started on its own; a choice made in it reaches the register
        // screen, whose school text is checked below.
        final SchoolActivity school = start(SchoolActivity.class);
        final ListView list = school.findViewById(R.id.school_listview);
        // Once the server answers, the list holds two schools; tapping the first reloads the same
        // list with that school's campuses, the first being 东校区, and tapping again closes the
        // picker.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        list.performItemClick(null, 0, 0);
        waitFor(() -> "东校区".equals(list.getAdapter().getItem(0)));
        list.performItemClick(null, 0, 0);
        assertTrue(school.isFinishing());
        assertEquals("东方大学 东校区", text(register, R.id.register_school_text));

        click(register, R.id.register_register_btn);
        waitForToast("注册成功");
        assertTrue(register.isFinishing());
        // The campus code chosen in the picker is what the server stored for the new user.
        assertEquals("S001A", user("13912345678").get("schoolArea").getAsString());
        // the SMS count-down ticks on after the screen is gone, without a crash
        screen.pause().stop().destroy();
        // Waits two seconds of real time so the count-down has time to tick after the destroy.
        final long later = System.currentTimeMillis() + 2000;
        waitFor(() -> System.currentTimeMillis() > later);

        // A successful login finishes the screen and stores the number and the token the server
        // gave this user.
        final LoginActivity login = logIn("13912345678", "secret1");
        waitFor(login::isFinishing);
        assertEquals("13912345678", SPUtil.getString("mobile", ""));
        assertEquals(user("13912345678").get("token").getAsString(), SPUtil.getString("sp_token", ""));
        // The equality above would also pass if both tokens were empty, so emptiness is ruled out
        // separately.
        assertFalse(SPUtil.getString("sp_token", "").isEmpty());
    }

    @Test
    public void registerAgainOrWithAWrongCodeIsRefused() throws Exception {
        // USER is already registered in the server data, so the first attempt is refused for the
        // number before the code matters.
        RegisterActivity register = start(RegisterActivity.class);
        requestCode(register, R.id.register_phone_edit, R.id.register_code_text, USER);
        type(register, R.id.register_code_edit, "000000x");
        type(register, R.id.register_new_password_edit, "secret1");
        type(register, R.id.register_second_password_edit, "secret1");
        // Posting the school event fills the school the way the picker would, without opening it.
        EventBus.getDefault().post(new SchoolEvent("东方大学", "S001", "东校区", "S001A"));
        click(register, R.id.register_register_btn);
        waitForToast("该手机号已注册");
        // With an unregistered number it is the wrong code "000000x" that gets refused, and the
        // screen stays open.
        type(register, R.id.register_phone_edit, "13912345679");
        click(register, R.id.register_register_btn);
        waitForToast("验证码错误");
        assertFalse(register.isFinishing());

        // The agreement link starts WebActivity with the page under the server's base URL;
        // starting that intent shows the agreement title in the toolbar.
        click(register, R.id.register_agreement);
        android.content.Intent web = org.robolectric.Shadows.shadowOf(register).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(shop.getBaseUrl() + "regedit/userAgreement.html", web.getStringExtra("url"));
        assertEquals("用户协议", text(start(WebActivity.class, web), R.id.custom_toolbar_title_text));
    }

    @Test
    public void wrongPasswordIsRefused() throws Exception {
        // A wrong password gets the server's refusal toast, and no token is stored.
        LoginActivity login = logIn(USER, "wrong-password");
        waitForToast("手机号或密码错误");
        assertFalse(login.isFinishing());
        assertEquals("", SPUtil.getString("sp_token", ""));
    }

    @Test
    public void emptyOrBadFieldsSendNothing() throws Exception {
        // The screen catches each case in this order: empty number, a seven-digit number, empty
        // password, then a five-character password against the six-character minimum.
        LoginActivity login = logIn("", "123456");
        waitForToast("请输入手机号码");
        type(login, R.id.login_phone_edit, "1380000");
        click(login, R.id.login_login_btn);
        waitForToast("请输入正确的11位手机号码");
        type(login, R.id.login_phone_edit, USER);
        type(login, R.id.login_pwd_edit, "");
        click(login, R.id.login_login_btn);
        waitForToast("请输入密码");
        type(login, R.id.login_pwd_edit, "12345");
        click(login, R.id.login_login_btn);
        waitForToast("至少输入6个字符");
        // None of these cases sent a request to the server.
        assertTrue(shop.calls.isEmpty());
    }

    @Test
    public void forgottenPasswordThenLogInWithTheNewOne() throws Exception {
        ForgetActivity forget = start(ForgetActivity.class);
        // The reset uses the same code step as registering; after the success toast the screen
        // closes and the new password works for login.
        String code = requestCode(forget, R.id.forget_phone_edit, R.id.forget_code_text, USER);
        type(forget, R.id.forget_code_edit, code);
        type(forget, R.id.forget_password_edit, "newpass");
        click(forget, R.id.forget_forget_btn);
        waitForToast("密码已重置");
        assertTrue(forget.isFinishing());
        final LoginActivity login = logIn(USER, "newpass");
        waitFor(login::isFinishing);
    }

    @Test
    public void changePasswordNeedsTheOldOne() throws Exception {
        login();
        ResetPwdActivity reset = start(ResetPwdActivity.class);
        type(reset, R.id.reset_old_pwd_edit, "badold");
        type(reset, R.id.reset_new_pwd_edit, "changed1");
        type(reset, R.id.reset_new_socend_pwd_edit, "changed1");
        click(reset, R.id.reset_pwd_ok_btn);
        waitForToast("原密码错误");
        // "123456" is the current password the server accepts for USER; with it the change goes
        // through and is stored in the server data.
        type(reset, R.id.reset_old_pwd_edit, "123456");
        click(reset, R.id.reset_pwd_ok_btn);
        waitForToast("密码修改成功");
        assertEquals("changed1", user(USER).get("password").getAsString());
    }

    @Test
    public void oldTokenIsSentToLogIn() throws Exception {
        login();
        // Changing the token on the server makes the one the app holds stale.
        user(USER).addProperty("token", "newer-token");
        final FeedbackActivity feedback = start(FeedbackActivity.class);
        type(feedback, R.id.feedback_input_edit, "很好用");
        // The feedback request carries the stale token, so the app clears its stored token and
        // starts LoginActivity.
        click(feedback, R.id.feedback_submit_btn);
        waitFor(() -> "".equals(SPUtil.getString("sp_token", "")));
        assertEquals(LoginActivity.class.getName(), nextStarted(feedback));
    }

    @Test
    public void editProfileWithSexAndSchool() throws Exception {
        login();
        ResetInfoActivity info = start(ResetInfoActivity.class);
        click(info, R.id.reset_info_sex_view);
        // The dialog's woman item sets the shown text to 女; the value "1" is what reaches the
        // server and the preferences.
        ShadowDialog.getLatestDialog().findViewById(R.id.custom_sex_dialog_woman_item).performClick();
        assertEquals("女", text(info, R.id.reset_info_sex_text));
        // The school is set through the event rather than the picker; its campus code S002A is
        // what the server stores.
        EventBus.getDefault().post(new SchoolEvent("南山学院", "S002", "主校区", "S002A"));
        type(info, R.id.reset_info_username, "李华");
        type(info, R.id.reset_info_email, "lihua@example.com");
        type(info, R.id.reset_info_classprof_edit, "数学2班");
        click(info, R.id.reset_info_ok_btn);
        waitForToast("资料修改成功");
        JsonObject user = user(USER);
        assertEquals("1", user.get("sex").getAsString());
        assertEquals("李华", user.get("userName").getAsString());
        assertEquals("S002A", user.get("schoolArea").getAsString());
        assertEquals("1", SPUtil.getString("sex", ""));
    }

    @Test
    public void feedbackIsStoredAndAboutShowsTheVersion() throws Exception {
        login();
        FeedbackActivity feedback = start(FeedbackActivity.class);
        type(feedback, R.id.feedback_input_edit, "希望增加夜间取件");
        click(feedback, R.id.feedback_submit_btn);
        waitForToast("感谢您的反馈");
        // The advice is stored as the first entry of the server's advices array.
        assertEquals("希望增加夜间取件", shop.data().getAsJsonArray("advices").get(0).getAsJsonObject().get("advice").getAsString());
        // About shows the app name and version, and its toolbar back button finishes the screen.
        AboutActivity about = start(AboutActivity.class);
        assertEquals("校园快递 v1.0", text(about, R.id.about_version_text));
        assertEquals("关于我们", text(about, R.id.custom_toolbar_title_text));
        click(about, R.id.custom_toolbar_back_btn);
        assertTrue(about.isFinishing());
    }

    @Test
    public void uploadReturnsOne() throws Exception {
        // A three-byte temporary file is uploaded to the server's photo path; the server keeps the
        // uploaded bytes by file name, so the length check shows the whole file arrived.
        File file = File.createTempFile("photo", ".png");
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        new UploadFileTask(start(LoginActivity.class), 7).execute(file.getPath(), shop.getBaseUrl() + "tYcBaseDataController.do?uploadPhoto");
        waitForToast("上传成功!");
        assertEquals(3, shop.uploads.get(file.getName()).length);
    }
}
