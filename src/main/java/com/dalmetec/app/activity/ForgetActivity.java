/*
 * Resets a password using a phone number, a new password and an SMS code. Requesting a code starts
 * a 60-second countdown. A daemon Timer posts message 1 to the handler once a second. The handler,
 * on the thread that created it, lowers expireTime and rewrites the code label, then cancels the
 * timer and re-enables the label when the count reaches zero. submitClick checks phone, new
 * password and code in that order, then sends the reset. onDestroy cancels any timer still
 * running.
 */
package com.dalmetec.app.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dalmetec.app.R;
import com.dalmetec.app.entity.StatusBean;
import com.dalmetec.app.net.APIHelper;
import com.dalmetec.app.utils.CheckUitls;
import com.dalmetec.app.utils.ToastUtil;
import com.dalmetec.app.widget.ClearEditText;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 忘记密码
 */

public class ForgetActivity extends BaseActivity {
	@Bind (R.id.forget_phone_edit)
	ClearEditText mPhoneEdit;
	@Bind (R.id.forget_password_edit)
	ClearEditText mNewPwdEdit;
	@Bind (R.id.forget_code_edit)
	ClearEditText mCodeEdit;
	@Bind (R.id.forget_code_text)
	TextView mCodeText;

	private Timer mTimer;
	/**
	 * Seconds left before another code can be requested; 0 when no countdown is running.
	 */
	private int expireTime = 0;
	/**
	 * The timer runs on its own thread, so ticks go through this handler to update the label on
	 * the thread that owns the views.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 1:
					// Trace: countDown sets 60 and the first tick fires at once, so the label
					// shows 59 straight away. After 59 more ticks, about a minute later, the count
					// reaches 0 and the label is reset.
					expireTime--;
					if (expireTime == 0) {
						mTimer.purge();
						mTimer.cancel();
						mCodeText.setClickable(true);
						mCodeText.setText(R.string.get_mobile_code);
					} else {
						// Keeping the label unclickable stops a second countdown and timer from
						// starting while one is running.
						mCodeText.setClickable(false);
						String countDown = String.format(getString(R.string.count_down), expireTime);
						mCodeText.setText(countDown);
					}
					break;
				default:
					break;
			}
		}
	};

	@Override
	protected int getLayoutId() {
		return R.layout.activity_forget;
	}

	@Override
	protected void init(Bundle savedInstanceState) {

	}

	@OnClick (R.id.forget_forget_btn)
	void submitClick(){
		// Each check that fails shows its toast and returns, so only the first problem is
		// reported.
		String phone = mPhoneEdit.getText().toString().trim();
		if (TextUtils.isEmpty(phone)) {
			ToastUtil.show("请输入11位手机号码");
			return;
		} else {
			if (!CheckUitls.checkPhone(phone)) {
				ToastUtil.show("请输入正确的11位手机号码");
				return;
			}
		}

		String newpwd = mNewPwdEdit.getText().toString().trim();
		if (TextUtils.isEmpty(newpwd)) {
			ToastUtil.show("请输入新密码");
			return;
		}else if (!CheckUitls.checkPassword(newpwd)){
			ToastUtil.show("至少输入6个字符");
			return;
		}

		String code = mCodeEdit.getText().toString().trim();
		if (TextUtils.isEmpty(code)) {
			ToastUtil.show("请输入验证码");
		} else {
			APIHelper.getInstance().forgetPwd(phone, newpwd, code, new Response.Listener<StatusBean>() {
				@Override
				public void onResponse(StatusBean bean) {
					if (bean == null){
						ToastUtil.show("找回密码失败");
					}else {
						if (bean.isSuccess()){
							ToastUtil.show(bean.getMsg() + "");
							finish();
						}else {
							ToastUtil.show(bean.getMsg() + "");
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

	}

	@OnClick (R.id.forget_code_text)
	void getCodeClick(){
		String phone = mPhoneEdit.getText().toString().trim();
		if (TextUtils.isEmpty(phone)) {
			ToastUtil.show("请输入11位手机号码");
			return;
		} else {
			if (!CheckUitls.checkPhone(phone)) {
				ToastUtil.show("请输入正确的11位手机号码");
				return;
			}
		}
		// The countdown starts before the request is sent and keeps running even if sending fails.
		countDown();
		APIHelper.getInstance().getSMSCode(phone, "1", new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				ToastUtil.show("已经发送至您手机，请稍后...");
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError volleyError) {
				ToastUtil.show("网络异常，请稍后再试");
			}
		});
	}

	private void countDown() {
		expireTime = 60;
		// A daemon timer thread does not keep the process alive. With a delay of 0 and a period of
		// 1000 ms, it gives one tick per second starting at once.
		mTimer = new Timer(true);
		TimerTask timerTask = new TimerTask() {
			@Override
			public void run() {
				handler.sendEmptyMessage(1);
			}
		};
		mTimer.schedule(timerTask, 0, 1000);
	}

	@Override
	protected void onDestroy() {
		// mTimer is null if no code was ever requested. Cancelling stops further ticks from
		// reaching the handler after the activity is gone.
		if (mTimer != null) {
			mTimer.cancel();
		}
		super.onDestroy();
	}
}
