/*
 * Profile editing screen: init fills the form from values saved through SPUtil under the keys
 * name, mobile, email, classProf and sex. Sex is chosen through SelectSexDialog, and the campus
 * through SchoolActivity, which answers with a SchoolEvent via EventBus. resetInfoClick validates
 * the form, reads the token and mobile from SPUtil and sends editUserInfo. On success it writes
 * the edited values back under the same keys, so the next visit shows them. A response code of
 * "04" sends the user to the login screen and clears stored user info. EventBus is registered in
 * init and unregistered in onDestroy.
 */
package com.dalmetec.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dalmetec.app.R;
import com.dalmetec.app.dialog.SelectSexDialog;
import com.dalmetec.app.entity.StatusBean;
import com.dalmetec.app.event.SchoolEvent;
import com.dalmetec.app.net.APIHelper;
import com.dalmetec.app.utils.CheckUitls;
import com.dalmetec.app.utils.SPUtil;
import com.dalmetec.app.utils.ToastUtil;
import com.dalmetec.app.utils.UserHelper;
import com.dalmetec.app.widget.ClearEditText;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ResetInfoActivity extends BaseActivity {

    @Bind(R.id.reset_info_username)
    ClearEditText mUserNameEdit;
    @Bind(R.id.reset_info_mobile)
    TextView mMobileText;
    @Bind(R.id.reset_info_email)
    ClearEditText mEmailEdit;
    @Bind(R.id.reset_info_classprof_edit)
    ClearEditText mClassEdit;
    @Bind(R.id.reset_info_sex_text)
    TextView mSexText;
    @Bind(R.id.reset_info_school_text)
    TextView mSchoolText;

    /**
     * 0 displays 男 and 1 displays 女; it is sent to the server and saved in this numeric form.
     */
    private int sex = 0;
    private SchoolEvent mSchoolEvent;
    /**
     * username, email and classProf hold the values last loaded or submitted; the success callback
     * reads them to save the submitted values.
     */
    private String username;
    private String email;
    private String classProf;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_reset_info;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Registering before the school picker can be opened ensures its SchoolEvent reaches
        // onEvent.
        EventBus.getDefault().register(this);

        // The placeholder also shows when the chosen school has an empty name.
        if (mSchoolEvent == null) {
            mSchoolText.setText("请选择您所属校区");
        } else {
            if (TextUtils.isEmpty(mSchoolEvent.getSchoolName())) {
                mSchoolText.setText("请选择您所属校区");
            } else {
                mSchoolText.setText(mSchoolEvent.getSchoolName() + " " + mSchoolEvent.getSchoolAreaName());
            }
        }

        //用户名
        username = SPUtil.getString("name", "");
        if (!TextUtils.isEmpty(username)) {
            mUserNameEdit.setText(username);
        } else {
            mUserNameEdit.setText("");
        }
        //手机号码
        String mobile = SPUtil.getString("mobile", "");
        if (!TextUtils.isEmpty(mobile)) {
            mMobileText.setText(mobile);
        } else {
            mMobileText.setText("");
        }
        //邮箱地址
        email = SPUtil.getString("email", "");
        if (!TextUtils.isEmpty(email)) {
            mEmailEdit.setText(email);
        } else {
            mEmailEdit.setText("");
        }
        //班级专业
        classProf = SPUtil.getString("classProf", "");
        if (!TextUtils.isEmpty(classProf)) {
            mClassEdit.setText("" + classProf);
        } else {
            mClassEdit.setText("");
        }

        //用户性别
        String sexStr = SPUtil.getString("sex", "");
        // Only a stored "0" maps to 0. Any other value, or a missing value, maps to 1: "1" gives
        // 1, "" gives 1.
        if (!TextUtils.isEmpty(sexStr)) {
            if (sexStr.equals("0")) {//男
                sex = 0;
                mSexText.setText("男");
            } else {//女
                sex = 1;
                mSexText.setText("女");
            }
        } else {
            sex = 1;
            mSexText.setText("女");
        }
    }

    /**
     * 选择性别
     */
    @OnClick(R.id.reset_info_sex_view)
    void sexClick() {

        final SelectSexDialog dialog = new SelectSexDialog(self);
        dialog.setDialogListener(new SelectSexDialog.OnSexDialogListener() {
            @Override
            public void onSelectResult(boolean isMan) {
                if (isMan) {
                    sex = 0;
                    mSexText.setText("男");
                } else {
                    sex = 1;
                    mSexText.setText("女");
                }
                // Text turns black once the user has chosen, whichever option it was.
                mSexText.setTextColor(getResources().getColor(android.R.color.black));
            }
        });
        dialog.show();
    }

    /**
     * 跳转到学校选择
     */
    @OnClick(R.id.reset_info_school_view)
    void gotoSchoolClick() {
        startActivity(new Intent(self, SchoolActivity.class));
    }

    /**
     * 提交修改
     */
    @OnClick(R.id.reset_info_ok_btn)
    void resetInfoClick() {

        // Each field is trimmed and validated in order, and the method stops with a toast at the
        // first failure.
        username = mUserNameEdit.getText().toString().trim();
        if (TextUtils.isEmpty(username)) {
            ToastUtil.show("用户名不能为空");
            return;
        }

        email = mEmailEdit.getText().toString().trim();
        if (!CheckUitls.isEmail(email)) {
            ToastUtil.show("请输入正确的邮箱地址");
            return;
        }

        classProf = mClassEdit.getText().toString().trim();
        if (TextUtils.isEmpty(classProf)) {
            ToastUtil.show("班级或专业不能为空");
            return;
        }

        String token = SPUtil.getString("sp_token", "");
        String mobile = SPUtil.getString("mobile", "");

        // Only onEvent sets mSchoolEvent, so a campus must be chosen on this screen before a
        // submit is accepted.
        if (mSchoolEvent == null) {
            ToastUtil.show("请选择您所属校区");
            return;
        }

        // sex is sent as the string "0" or "1".
        APIHelper.getInstance().editUserInfo(mobile, token, username, "" + sex, email, classProf,
                mSchoolEvent.getSchoolCode(), mSchoolEvent.getSchoolAreaCode(),
                new Response.Listener<StatusBean>() {
                    @Override
                    public void onResponse(StatusBean bean) {
                        if (bean == null) {
                            ToastUtil.show("修改资料失败");
                        } else {

                            // This code is checked before isSuccess. The login screen is opened,
                            // the token is read again, stored user info is cleared with it, and
                            // the method returns without a toast.
                            if (bean.getCode().equals("04")) {
                                //重定向到登录界面
                                startActivity(new Intent(self, LoginActivity.class));
                                String token = SPUtil.getString("sp_token", "");
                                UserHelper.getInstance().clearUserInfo(token);
                                return;
                            }

                            if (bean.isSuccess()) {
                                ToastUtil.show("" + bean.getMsg());
                                // Values are stored as strings, and sex is stored as "0" or "1",
                                // which init reads back. The campus codes go under separate keys.
                                SPUtil.setString("sex", "" + sex);
                                SPUtil.setString("name", "" + username);
                                SPUtil.setString("email", "" + email);
                                SPUtil.setString("classProf", "" + classProf);
                                SPUtil.setString("school_code", "" + mSchoolEvent.getSchoolCode());
                                SPUtil.setString("school_area_code", "" + mSchoolEvent.getSchoolAreaCode());
                            } else {
                                ToastUtil.show("" + bean.getMsg());
                            }
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        ToastUtil.show("网络异常，请稍后再试");
                    }
                });

    }

    @Override
    protected void onDestroy() {
        // Unregistering prevents events from reaching this screen after it is gone.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 所选学校回调
     */
    @Subscribe
    public void onEvent(SchoolEvent event) {
        // Replaces any earlier choice; the label uses the same name-space-area format as init.
        mSchoolEvent = event;
        mSchoolText.setText(mSchoolEvent.getSchoolName() + " " + mSchoolEvent.getSchoolAreaName());
    }
}
