/*
 * Shows a recommendation's HTML content in a WebView, first from the object passed in the intent
 * and then from a fresh detail request by id.
 */
package com.dalmetec.app.activity;

import android.os.Bundle;
import android.webkit.WebView;

import butterknife.Bind;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dalmetec.app.R;
import com.dalmetec.app.entity.RecommendBean;
import com.dalmetec.app.entity.RecommendDetailBean;
import com.dalmetec.app.net.APIHelper;
import com.dalmetec.app.utils.ToastUtil;

public class RecommendDeatilActivity extends BaseActivity {

    @Bind(R.id.recommend_webview)
    WebView mWebView;
    private RecommendBean.RecommendInfo mInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recommend_deatil;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The extra must be present, since its title, content and id are used right away.
        mInfo = (RecommendBean.RecommendInfo) getIntent().getSerializableExtra("recommend_detail_info");
        setBarTitle(mInfo.getActivityTitle() + "");
        // The content from the intent is shown at once, so the page is not blank while the request
        // runs; with a null base URL, relative links in the HTML have nothing to resolve against.
        mWebView.loadDataWithBaseURL(null, mInfo.getActivityContent(), "text/html", "utf-8", null);
        APIHelper.getInstance().getRecommendDetail(mInfo.getId(), new Response.Listener<RecommendDetailBean>() {

            @Override
            public void onResponse(RecommendDetailBean response) {
                // A successful response replaces the page; an unsuccessful one leaves the intent's
                // content showing, and only a network error shows a message.
                if (response.isSuccess()) {
                    RecommendDetailBean.RecommendDetailInfo info = response.getData();
                    mWebView.loadDataWithBaseURL(null, info.getActivityContent(), "text/html", "utf-8", null);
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
