/*
 * Collects feedback text, shows a running character count, and submits the text together with the
 * stored mobile number and token. A successful reply shows the server's message and closes the
 * screen. A "04" code opens the login screen and clears the stored user info. A failed reply or a
 * network error shows a toast and keeps the text so it can be sent again.
 */
package com.dalmetec.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dalmetec.app.R;
import com.dalmetec.app.entity.StatusBean;
import com.dalmetec.app.net.APIHelper;
import com.dalmetec.app.utils.SPUtil;
import com.dalmetec.app.utils.ToastUtil;
import com.dalmetec.app.utils.UserHelper;

/**
 * 意见反馈
 */

public class FeedbackActivity extends BaseActivity {

	@Bind (R.id.feedback_input_edit)
	EditText mEditText;
	@Bind (R.id.feedback_input_num_text)
	TextView mTextView;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_feedback;
	}

	@Override
	protected void init(Bundle savedInstanceState) {
		mEditText.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Updated on every edit. For example, 12 characters display "12/500". This only
				// updates the label.
				mTextView.setText(s.length() + "/500");
			}
			@Override
			public void afterTextChanged(Editable s) {}
		});
	}

	@OnClick (R.id.feedback_submit_btn)
	void submitBtnClick(){
		String content = mEditText.getText().toString();
		// Only an empty string is rejected. Text made only of spaces is sent, because it is not
		// trimmed.
		if (TextUtils.isEmpty(content)) {
			ToastUtil.show("内容不能为空，请输入内容");
		} else {
			final String mobile = SPUtil.getString("mobile", "");
			final String token = SPUtil.getString("sp_token", "");
			APIHelper.getInstance().feedback(content, mobile, token, new Response.Listener<StatusBean>() {
				@Override
				public void onResponse(StatusBean bean) {
					if (bean == null) {
						ToastUtil.show("意见反馈失败");
					} else {
						if (bean.getCode().equals("04")){
							startActivity(new Intent(self, LoginActivity.class));
							String token = SPUtil.getString("sp_token", "");
							UserHelper.getInstance().clearUserInfo(token);
						}else {
							// The message is shown in both branches; only success also closes the
							// screen.
							if (bean.isSuccess()) {
								ToastUtil.show(bean.getMsg() + "");
								finish();
							}else {
								ToastUtil.show(bean.getMsg() + "");
							}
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
}
