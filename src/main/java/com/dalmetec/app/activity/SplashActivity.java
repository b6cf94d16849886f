/*
 * Launch screen that either forwards a push notification straight to MainActivity or shows a
 * cached start-screen ad. showAd displays the image URL saved under "start_screen_ad" by an
 * earlier launch, then requests ads with argument "1". The first ad's image URL replaces the
 * cached value for the next launch. Every outcome of that request, errors included, ends in
 * gotoNext, which opens MainActivity after 1500 ms and finishes the splash.
 */
package com.dalmetec.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.ImageView;

import butterknife.Bind;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dalmetec.app.R;
import com.dalmetec.app.entity.ADBean;
import com.dalmetec.app.net.APIHelper;
import com.dalmetec.app.utils.ImageHelper;
import com.dalmetec.app.utils.SPUtil;
import com.dalmetec.app.utils.XLog;

public class SplashActivity extends BaseActivity {

    @Bind(R.id.splash_ad_img)
    ImageView mADImg;

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    /**
     * Only extras whose "from" equals "push" skip the ad. The message id and the "push" marker are
     * passed on to MainActivity, and no ad request is made. Missing extras or any other "from"
     * value fall through to showAd.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String from = bundle.getString("from");
            String msgId = bundle.getString("msg_id");
            XLog.i(TAG, "from:" + from + "  messageId:" + msgId);
            if (!TextUtils.isEmpty(from) && from.equals("push")) {
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("msg_id", msgId);
                intent.putExtra("from", "push");
                startActivity(intent);
                finish();
            } else {
                showAd();
            }
        } else {
            showAd();
        }
    }

    private void showAd() {
        String adImg = SPUtil.getString("start_screen_ad", "");
        // An empty cache, as on a first launch, leaves the image blank for this run.
        if (!TextUtils.isEmpty(adImg)) {
            ImageHelper.getInstance().showImage(adImg, mADImg, 0);
        }
        APIHelper.getInstance().getAD("1", new Response.Listener<ADBean>() {
            @Override
            public void onResponse(ADBean response) {
                // A missing reply or a missing data list clears the cache, so no stale ad is shown
                // next time.
                if (response == null || response.getData() == null) {
                    SPUtil.setString("start_screen_ad", "");
                    gotoNext();
                    return;
                }
                String url = "";
                if (response.isSuccess() && response.getData().size() > 0) {
                    ADBean.ADInfo data = response.getData().get(0);
                    if (data != null) {
                        url = data.getAdImage();
                    }
                }
                // If the request did not succeed, the list is empty or the first entry is null,
                // url stays empty and the cache is cleared the same way.
                SPUtil.setString("start_screen_ad", url);
                gotoNext();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                gotoNext();
            }
        });
    }

    private void gotoNext() {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(self, MainActivity.class));
                finish();
            }
        }, 1500);
    }
}
