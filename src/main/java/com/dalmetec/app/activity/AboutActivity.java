/*
 * Shows the app name and the version name, joined by one space, in one text view; init fills it
 * once, after BaseActivity has inflated the layout and bound the field.
 */
package com.dalmetec.app.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;

import com.dalmetec.app.R;
import com.dalmetec.app.utils.PhoneUtils;

/**
 * The app's name and version.
 */
public class AboutActivity extends BaseActivity {

    @Bind(R.id.about_version_text)
    TextView mVersionText;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mVersionText.setText(getString(R.string.app_name) + " " + PhoneUtils.getVersionName());
    }
}
