/*
 * Login screen that validates the phone number and password typed into two fields, finds a push
 * device token, and sends all three to the login API. On success it stores the returned user info,
 * posts it on the default EventBus and closes itself. The forget and register links only open
 * other screens. Field binding and click wiring come from LoginActivity$$ViewBinder, which calls
 * the package-private click methods.
 */
package com.dalmetec.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dalmetec.app.R;
import com.dalmetec.app.entity.UserBean;
import com.dalmetec.app.net.APIHelper;
import com.dalmetec.app.utils.CheckUitls;
import com.dalmetec.app.utils.SPUtil;
import com.dalmetec.app.utils.ToastUtil;
import com.dalmetec.app.utils.UserHelper;
import com.dalmetec.app.utils.XLog;
import com.dalmetec.app.widget.ClearEditText;
import com.umeng.message.PushAgent;

import org.greenrobot.eventbus.EventBus;

/**
 * @description: 登录
 */
public class LoginActivity extends BaseActivity {

    /**
     * The fields are package-private so the binder in the same package can assign them, and they
     * are null again after unbind.
     */
    @Bind(R.id.login_phone_edit)
    ClearEditText mPhoneEdit;
    @Bind(R.id.login_pwd_edit)
    ClearEditText mPwdEdit;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
    }

    @OnClick(R.id.login_forget_text)
    void forgetClick() {
        startActivity(new Intent(self, ForgetActivity.class));
    }

    @OnClick(R.id.login_register_btn)
    void registerClick() {
        startActivity(new Intent(self, RegisterActivity.class));
    }

    /**
     * The checks run in order and stop with a toast at the first failure: an empty phone number, a
     * phone number failing CheckUitls.checkPhone, an empty password, then a password failing
     * checkPassword. Both values are trimmed first, so "   " counts as empty.
     */
    @OnClick(R.id.login_login_btn)
    void loginClick() {
        String mobile = mPhoneEdit.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            ToastUtil.show("请输入手机号码");
            return;
        }
        if(!CheckUitls.checkPhone(mobile)){
            ToastUtil.show("请输入正确的11位手机号码");
            return;
        }
        String pwd = mPwdEdit.getText().toString().trim();
        if (TextUtils.isEmpty(pwd)) {
            ToastUtil.show("请输入密码");
            return;
        }
        if(!CheckUitls.checkPassword(pwd)){
            ToastUtil.show("至少输入6个字符");
            return;
        }
        // 获取设备deviceToken
        String deviceToken = SPUtil.getString("device_token", "");
        // The token stored under "device_token" is tried first, and the push agent's registration
        // id is only a fallback; if both are empty, no request is sent.
        XLog.i(TAG, "deviceToken==" + deviceToken);
        if (TextUtils.isEmpty(deviceToken)) {
            deviceToken = PushAgent.getInstance(this).getRegistrationId();
        }
        if (TextUtils.isEmpty(deviceToken)) {
            ToastUtil.show("获取deviceToken失败，请重启应用");
        } else {
            APIHelper.getInstance().login(mobile, pwd, deviceToken,
                    new Response.Listener<UserBean>() {
                        @Override
                        public void onResponse(UserBean userBean) {
                            // A null bean counts as a failure, and a bean whose isSuccess is false
                            // shows the server's message; the + "" gives the toast the text "null"
                            // rather than a null reference when there is no message.
                            if (userBean == null) {
                                ToastUtil.show("登录失败");
                            } else if (userBean.isSuccess()) { // 登录成功
                                UserBean.UserInfo userInfo = userBean.getData();
                                // 保存登录信息
                                UserHelper.getInstance().saveUserInfo(userInfo);
                                // 发送登录成功事件
                                EventBus.getDefault().post(userInfo);
                                ToastUtil.show(userBean.getMsg() + "");
                                // The login screen closes only after the user info has been saved
                                // and posted.
                                finish();
                            } else { //登录失败，显示错误信息
                                ToastUtil.show(userBean.getMsg() + "");
                            }
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError volleyError) {
                            ToastUtil.show("网络异常，请稍后再试");
                        }
                    });
        }

    }
}
