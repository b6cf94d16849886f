/*
 * Registration screen where the user enters a phone number, the password twice and an SMS code,
 * picks a campus and accepts the agreement. SchoolActivity is opened to choose the campus, and the
 * choice comes back as a SchoolEvent through EventBus. getCodeClick starts a countdown driven by a
 * Timer thread, which posts messages to a Handler that updates mCodeText on the main thread.
 * submitClick checks the inputs in a fixed order, stops with a toast at the first failure, then
 * sends the registration and closes the screen on success. EventBus registration in init is paired
 * with unregistration in onDestroy, which also cancels the timer.
 */
package com.dalmetec.app.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dalmetec.app.R;
import com.dalmetec.app.entity.StatusBean;
import com.dalmetec.app.event.SchoolEvent;
import com.dalmetec.app.net.APIHelper;
import com.dalmetec.app.utils.CheckUitls;
import com.dalmetec.app.utils.ToastUtil;
import com.dalmetec.app.widget.ClearEditText;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RegisterActivity extends BaseActivity {

    @Bind(R.id.register_phone_edit)
    ClearEditText mPhoneEdit;
    @Bind(R.id.register_new_password_edit)
    ClearEditText mNewPwdEdit;
    @Bind(R.id.register_second_password_edit)
    ClearEditText mSecondPwdEdit;
    @Bind(R.id.register_code_edit)
    ClearEditText mCodeEdit;
    @Bind(R.id.register_code_text)
    TextView mCodeText;
    @Bind(R.id.register_school_text)
    TextView mSchoolText;
    @Bind(R.id.register_checkbox)
    CheckBox mCheckBox;
    @Bind(R.id.register_agreement)
    TextView mAgteementText;

    /**
     * Created anew by each countdown and cancelled when the remaining time reaches zero or the
     * screen is destroyed.
     */
    private Timer mTimer;
    /**
     * Seconds left before the code text can be tapped again; set to 60 by countDown and
     * decremented once per tick.
     */
    private int expireTime = 0;
    /**
     * Starts true, so the agreement counts as accepted until the checkbox is unchecked; the
     * checkbox listener keeps it in step.
     */
    private boolean isUserChecked = true;
    /**
     * Stays null until onEvent delivers a campus choice, and submitClick refuses to register while
     * it is null.
     */
    private SchoolEvent mSchoolEvent;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        // Registering here, before SchoolActivity can be opened, ensures the SchoolEvent posted
        // from there is delivered to onEvent.
        EventBus.getDefault().register(this);

        //下划线显示
        mAgteementText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        // Shows the placeholder prompt unless a campus has already been chosen, in which case it
        // shows school name and area name separated by a space.
        if (mSchoolEvent == null) {
            mSchoolText.setText("请选择您所属校区");
        } else {
            mSchoolText.setText(mSchoolEvent.getSchoolName() + " " + mSchoolEvent.getSchoolAreaName());
        }

        mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isUserChecked = isChecked;
            }
        });
    }


    /**
     * 注册提交
     */
    @OnClick(R.id.register_register_btn)
    void submitClick() {
        // Each value is trimmed before checking, so input made only of spaces counts as empty.
        String phone = mPhoneEdit.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.show("请输入11位手机号码");
            return;
        }
        if (!CheckUitls.checkPhone(phone)) {
            ToastUtil.show("请输入正确的11位手机号码");
            return;
        }
        String newpwd = mNewPwdEdit.getText().toString().trim();
        if (TextUtils.isEmpty(newpwd)) {
            ToastUtil.show("请输入新密码");
            return;
        }
        if (!CheckUitls.checkPassword(newpwd)) {
            ToastUtil.show("至少输入6个字符");
            return;
        }
        String secondPwd = mSecondPwdEdit.getText().toString().trim();
        // Both entries are trimmed before comparing, so "abc123 " and "abc123" are treated as
        // matching.
        if (!newpwd.equals(secondPwd)) {
            ToastUtil.show("两次输入的密码不一致");
            return;
        }
        String code = mCodeEdit.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            ToastUtil.show("请输入验证码");
            return;
        }
        if (mSchoolEvent == null) {
            ToastUtil.show("请选择您所属校区");
            return;
        }
        String smsCode = mCodeEdit.getText().toString().trim();
        if (TextUtils.isEmpty(smsCode)) {
            ToastUtil.show("请输入验证码");
            return;
        }

        if (!isUserChecked) {
            ToastUtil.show("只有您同意了跑跑腿注册协议才能进行注册");
            return;
        }

        // The server receives the campus codes, not the display names shown in mSchoolText.
        APIHelper.getInstance().register(phone, newpwd, mSchoolEvent.getSchoolCode(),
                mSchoolEvent.getSchoolAreaCode(), smsCode, new Response.Listener<StatusBean>() {
                    @Override
                    public void onResponse(StatusBean statusBean) {
                        // A null body counts as a failure. On success the server message is shown
                        // and the screen closes; on failure the message is shown and the form
                        // stays filled so the user can retry.
                        if (statusBean == null) {
                            ToastUtil.show("注册失败");
                        } else {
                            if (statusBean.isSuccess()) {
                                // Concatenating with "" turns a null message into the text "null"
                                // instead of throwing.
                                ToastUtil.show("" + statusBean.getMsg());
                                finish();
                            } else {
                                ToastUtil.show("" + statusBean.getMsg());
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

    /**
     * 获取验证码
     */
    @OnClick(R.id.register_code_text)
    void getCodeClick() {
        String phone = mPhoneEdit.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.show("请输入11位手机号码");
            return;
        }
        if (!CheckUitls.checkPhone(phone)) {
            ToastUtil.show("请输入正确的11位手机号码");
            return;
        }

        // The countdown starts before the request is sent and runs whatever the outcome; a network
        // error only shows a toast.
        countDown();

        APIHelper.getInstance().getSMSCode(phone, "1", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                ToastUtil.show("已经发送至您手机，请稍后...");
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError e) {
                ToastUtil.show("网络异常，请稍后再试");
            }
        });

    }


    /**
     * 开始倒计时
     */
    private void countDown() {
        // Trace: the first tick fires immediately and drops 60 to 59, so "59" shows at once. The
        // 60th tick, about 59 seconds later, reaches 0 and restores the label.
        expireTime = 60;
        // true makes the timer thread a daemon, so it does not keep the process alive on its own.
        mTimer = new Timer(true);
        final TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on the timer thread, where views must not be touched, so it only
                // signals the handler.
                handler.sendEmptyMessage(1);
            }
        };
        mTimer.schedule(timerTask, 0, 1000);
    }


    /**
     * Created during construction with no explicit looper, so messages are handled on the thread
     * that built the activity, which is where the views can be changed.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    expireTime--;
                    if (expireTime == 0) {//剩余时间失效
                        // Cancelling stops further ticks, so expireTime is not decremented below
                        // zero by later messages.
                        mTimer.purge();//移除所有已经被取消的任务
                        mTimer.cancel();
                        mCodeText.setClickable(true);
                        mCodeText.setText(R.string.get_mobile_code);
                    } else {//剩余时间
                        // Set on every tick so the code text cannot start another countdown while
                        // one is running.
                        mCodeText.setClickable(false);
                        // count_down is formatted with the remaining seconds as its argument.
                        String countDown = String.format(getString(R.string.count_down), expireTime);
                        mCodeText.setText(countDown);
                    }
                    break;
            }
        }
    };

    /**
     * 跳转到选择学校
     */
    @OnClick(R.id.register_school_view)
    void gotoSchoolClick() {
        startActivity(new Intent(self, SchoolActivity.class));
    }


    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        // mTimer is null if no code was ever requested; cancelling stops ticks from reaching a
        // destroyed screen.
        if (mTimer != null) {
            mTimer.cancel();
        }
        super.onDestroy();
    }


    /**
     * 选择学校回调
     */
    @Subscribe
    public void onEvent(SchoolEvent event) {
        // Keeps the whole event so submitClick can send its codes, and shows the names in the same
        // format init uses.
        mSchoolEvent = event;
        mSchoolText.setText(mSchoolEvent.getSchoolName() + " " + mSchoolEvent.getSchoolAreaName());
    }

    /**
     * 用户协议点击
     */
    @OnClick(R.id.register_agreement)
    void agreementClick() {
        // Opens the agreement page in WebActivity, using the address supplied by APIHelper.
        WebActivity.start(self, "用户协议", APIHelper.getInstance().getUserAgreement());
    }
}
