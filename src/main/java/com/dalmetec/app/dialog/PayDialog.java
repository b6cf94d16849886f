/*
 * Asks for an amount and a payment method, then starts an Alipay or WeChat payment for the given
 * order. Two checkboxes work as a pair through isAlipay, and the OK button checks the amount
 * before handing it to the chosen helper. The remaining methods forward to the wrapped Dialog.
 */
package com.dalmetec.app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.dalmetec.app.R;
import com.dalmetec.app.helper.AlipayHelper;
import com.dalmetec.app.helper.WXPayHelper;
import com.dalmetec.app.utils.ToastUtil;
import com.dalmetec.app.widget.ClearEditText;

public class PayDialog
{
	private Dialog mAlertDialog;
	private Activity mContext;
	private CheckBox mAlipayBox;
	private CheckBox mWeChatBox;
	private ClearEditText inputEdit;
	/**
	 * Stays true, choosing Alipay, until either checkbox reports a change.
	 */
	private boolean isAlipay = true;
	
	/**
	 * isWechatPaySupported comes from the caller; when it is false, choosing WeChat only shows a
	 * hint.
	 */
	public PayDialog(Activity context, final String orderNo, final String deviceId, final boolean isWechatPaySupported){
		mContext = context;
		mAlertDialog = new Dialog(mContext,R.style.custom_dialog_style);
  		mAlertDialog.setCanceledOnTouchOutside(true);
  		View view = View.inflate(mContext, R.layout.pay_dialog_layout, null);

		mAlipayBox = (CheckBox) view.findViewById(R.id.pay_alipay_checkbox);
		mWeChatBox = (CheckBox) view.findViewById(R.id.pay_wechat_checkbox);
		
		// Each listener sets the other box to the opposite state. CompoundButton calls back only
		// on a real change, so the chain stops after one hop. For example, checking WeChat sets
		// isAlipay to false and unchecks Alipay; Alipay's listener then sets isAlipay to false
		// again and asks for WeChat to be checked, which it already is.
		mAlipayBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				isAlipay = isChecked;
				mWeChatBox.setChecked(!isChecked);
			}
		});
		
		mWeChatBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				isAlipay = !isChecked;
				mAlipayBox.setChecked(!isChecked);
			}
		});
		
    	inputEdit = (ClearEditText) view.findViewById(R.id.custom_dialog_input_edit);
    	
    	view.findViewById(R.id.custom_dialog_cancel_btn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mAlertDialog.cancel();
			}
		});
    	
    	view.findViewById(R.id.custom_dialog_ok_btn).setOnClickListener(new View.OnClickListener() {
  			@Override
  			public void onClick(View v) {
  				// Empty input and text that is not a number are refused with a toast, and the
  				// dialog stays open.
  				String input = inputEdit.getText().toString();
					if(TextUtils.isEmpty(input)){
						ToastUtil.show("请输入你要支付的金额");
					}else{
						double endPrice;
						try {
							endPrice = Double.parseDouble(input);
						} catch (NumberFormatException e) {
							// not a number, such as a lone "."
							ToastUtil.show("请输入你要支付的金额");
							return;
						}
						// Amounts below 0.01 are refused as well. For input 12.5, Alipay receives
						// the double 12.5 and WeChat receives the string "12.5" built by
						// concatenation.
						if (endPrice < 0.01) {
							ToastUtil.show("支付金额不能小于0.01");
						} else {
							if (isAlipay) {
								AlipayHelper.getInstance().alipayPayAction(mContext, orderNo, "订单信息", "商品详情", endPrice);
							} else {
								if (isWechatPaySupported) {
									WXPayHelper.getInstance().wechatPay(orderNo, endPrice + "", "订单信息", deviceId);
								} else {
									ToastUtil.show("当前微信版本过低，请升级最新版本后使用");
								}
							}
							// The dialog closes after any accepted amount, including when WeChat
							// was chosen but is not supported.
							mAlertDialog.cancel();
						}
					}
  			}
  		});
  		mAlertDialog.setContentView(view);
	}
	
	public void dismiss() {
		if (mAlertDialog != null) {
			mAlertDialog.dismiss();
		}
	}

	/**
	 * Unlike dismiss, cancel also runs a listener set through setOnCancelListener.
	 */
	public void cancel() {
		if (mAlertDialog != null) {
			mAlertDialog.cancel();
		}
	}

	public boolean isShowing() {
		return mAlertDialog != null && mAlertDialog.isShowing();
	}

	public void setCancelable(boolean flag) {
		mAlertDialog.setCancelable(flag);
	}

	public void setOnKeyListener(DialogInterface.OnKeyListener onKeyListener) {
		mAlertDialog.setOnKeyListener(onKeyListener);
	}

	public void setOnCancelListener(DialogInterface.OnCancelListener onCancelListener){
		mAlertDialog.setOnCancelListener(onCancelListener);
	}
	
	public void setCanceledOnTouchOutside(boolean cancel) {
		mAlertDialog.setCanceledOnTouchOutside(cancel);
	}

	public void show() {
		mAlertDialog.show();
	}
}
