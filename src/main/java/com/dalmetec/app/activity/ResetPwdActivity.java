/*
 * Lets a signed-in user change their password. The confirm button, wired by the view binder, calls
 * resetPwdClick. It validates the three inputs on the device, then sends the old and new
 * passwords, together with the stored mobile number and token, through APIHelper. The asynchronous
 * reply leads to one of three outcomes. For response code "04" it opens login and clears the user
 * info. On success it shows the server message and closes. Otherwise it only shows that message.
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
import com.dalmetec.app.entity.StatusBean;
import com.dalmetec.app.net.APIHelper;
import com.dalmetec.app.utils.CheckUitls;
import com.dalmetec.app.utils.SPUtil;
import com.dalmetec.app.utils.ToastUtil;
import com.dalmetec.app.utils.UserHelper;
import com.dalmetec.app.widget.ClearEditText;

public class ResetPwdActivity extends BaseActivity {

    @Bind(R.id.reset_old_pwd_edit)
    ClearEditText mOldPwdEdit;
    @Bind(R.id.reset_new_pwd_edit)
    ClearEditText mNewPwdEdit;
    @Bind(R.id.reset_new_socend_pwd_edit)
    ClearEditText mSecondNewPwdEdit;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reset_pwd;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

    }

    /**
     * The checks run in order and stop at the first failure: an empty current password, then a new
     * password that is empty or rejected by CheckUitls.checkPassword, then a confirmation that
     * doesn't match. Each failure shows its own toast and sends nothing. All inputs are trimmed
     * first, so leading and trailing spaces never become part of a password.
     */
    @OnClick(R.id.reset_pwd_ok_btn)
    void resetPwdClick() {
        String oldPwd = mOldPwdEdit.getText().toString().trim();
        String newPwd = mNewPwdEdit.getText().toString().trim();
        String secondNewPwd = mSecondNewPwdEdit.getText().toString().trim();
        if (TextUtils.isEmpty(oldPwd)) {
            ToastUtil.show("请输入当前密码");
            return;
        }
        if (TextUtils.isEmpty(newPwd) || !CheckUitls.checkPassword(newPwd)) {
            ToastUtil.show("请输入6~20位，数字、字母、符号组合");
            return;
        }
        if (!newPwd.equals(secondNewPwd)) {
            ToastUtil.show("两次输入的密码不一致");
            return;
        }
        String token = SPUtil.getString("sp_token", "");
        String mobile = SPUtil.getString("mobile", "");
        APIHelper.getInstance().resetPwd(mobile, token, oldPwd, newPwd, new Response.Listener<StatusBean>() {
            @Override
            public void onResponse(StatusBean response) {
                // A null reply is treated as a failure and gets a generic failure message.
                if (response == null) {
                    ToastUtil.show("密码修改失败");
                    return;
                }
                // Code "04" is checked before isSuccess. It opens LoginActivity and clears the
                // stored user info using the current token, without finishing this activity.
                if (response.getCode().equals("04")) {
                    startActivity(new Intent(self, LoginActivity.class));
                    String token = SPUtil.getString("sp_token", "");
                    UserHelper.getInstance().clearUserInfo(token);
                    return;
                }
                if (response.isSuccess()) {
                    ToastUtil.show(response.getMsg() + "");
                    finish();
                } else {
                    ToastUtil.show(response.getMsg() + "");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtil.show("网络异常，请稍后再试");
            }
        });
    }
}
