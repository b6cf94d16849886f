/*
 * A themed AlertDialog with its own layout of a title, a message, and OK and Cancel buttons. The
 * layout is inflated in the constructor so the setters can fill it before the dialog is shown, and
 * onCreate installs it as the content view. Button listeners go straight onto the button views, so
 * a tap closes the dialog only if the listener does so.
 */
package com.dalmetec.app.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dalmetec.app.R;

public class CustomDialog extends AlertDialog {

    private View view;
    private TextView mTitleText;
    private TextView mMsgText;
    private TextView mOKBtn;
    private TextView mCancelBtn;
    private Context mContext;

    public CustomDialog(Context context) {
        super(context, R.style.custom_dialog_style);
        mContext = context;
        initView();
    }

    /**
     * For subclasses that need another theme; the same layout is used.
     */
    protected CustomDialog(Context context, int theme) {
        super(context, theme);
        mContext = context;
        initView();
    }

    private void initView() {
        view = View.inflate(mContext, R.layout.custom_dialog_layout, null);
        mTitleText = (TextView) view.findViewById(R.id.custom_dialog_title_text);
        mMsgText = (TextView) view.findViewById(R.id.custom_dialog_msg_text);
        mOKBtn = (TextView) view.findViewById(R.id.custom_dialog_ok_btn);
        mCancelBtn = (TextView) view.findViewById(R.id.custom_dialog_cancel_btn);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(view);
    }

    @Override
    public void setTitle(CharSequence title) {
        // A null or empty title is ignored and the title view is left as it was. A non-empty title
        // is set and made visible.
        if(!TextUtils.isEmpty(title)){
            mTitleText.setText(title);
            mTitleText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setMessage(CharSequence msg) {
        // A null or empty message leaves the earlier text in place.
        if(!TextUtils.isEmpty(msg)){
            mMsgText.setText(msg);
        }
    }

    public void setPositiveButton(CharSequence text,
                                  final View.OnClickListener listener) {
        // Each call replaces the button's text and listener and makes the button visible. A button
        // never set here keeps the visibility its layout gives it.
        mOKBtn.setText(text);
        mOKBtn.setOnClickListener(listener);
        mOKBtn.setVisibility(View.VISIBLE);
    }

    public void setNegativeButton(CharSequence text,
                                  final View.OnClickListener listener) {
        mCancelBtn.setText(text);
        mCancelBtn.setOnClickListener(listener);
        mCancelBtn.setVisibility(View.VISIBLE);
    }
}
