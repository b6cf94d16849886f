/*
 * A one-button dialog that inflates its own hint layout in the constructor, fills it through the
 * setters and installs it in onCreate. The OK listener goes straight onto the button view, so the
 * dialog closes only if that listener closes it.
 */
package com.dalmetec.app.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dalmetec.app.R;

public class HintDialog extends AlertDialog {

    private View view;
    private TextView mTitleText;
    private TextView mMsgText;
    private TextView mOKBtn;
    private Context mContext;

    public HintDialog(Context context) {
        super(context, R.style.custom_dialog_style);
        mContext = context;
        initView();
    }

    protected HintDialog(Context context, int theme) {
        super(context, theme);
        mContext = context;
        initView();
    }

    private void initView() {
        view = View.inflate(mContext, R.layout.custom_dialog_hint_layout, null);
        mTitleText = (TextView) view.findViewById(R.id.custom_dialog_title_text);
        mMsgText = (TextView) view.findViewById(R.id.custom_dialog_msg_text);
        mOKBtn = (TextView) view.findViewById(R.id.custom_dialog_ok_btn);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(view);
    }

    @Override
    public void setTitle(CharSequence title) {
        // A null or empty title is ignored; otherwise the title is set and its view made visible.
        if(!TextUtils.isEmpty(title)){
            mTitleText.setText(title);
            mTitleText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setMessage(CharSequence msg) {
        if(!TextUtils.isEmpty(msg)){
            mMsgText.setText(msg);
        }
    }

    /**
     * Replaces the button's text and listener and makes the button visible.
     */
    public void setPositiveButton(CharSequence text, final View.OnClickListener listener) {
        mOKBtn.setText(text);
        mOKBtn.setOnClickListener(listener);
        mOKBtn.setVisibility(View.VISIBLE);
    }
}
