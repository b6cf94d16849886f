/*
 * Shows one message's title, time and HTML body. init takes the message id from the intent and
 * asks the API for the detail. It fills the views from the answer and then marks the message read,
 * posting "refresh_msg_lists_event" on success so that an open message list reloads.
 */
package com.dalmetec.app.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Bind;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dalmetec.app.R;
import com.dalmetec.app.entity.MsgBean;
import com.dalmetec.app.entity.MsgDetailBean;
import com.dalmetec.app.entity.StatusBean;
import com.dalmetec.app.net.APIHelper;
import com.dalmetec.app.utils.SPUtil;
import com.dalmetec.app.utils.ToastUtil;
import com.dalmetec.app.utils.XLog;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

/**
 * @description: 消息详情
 */
public class MsgDetailActivity extends BaseActivity {
    @Bind(R.id.msg_detail_title_text)
    TextView mTitleText;
    @Bind(R.id.msg_detail_date_text)
    TextView mDateText;
    @Bind(R.id.msg_detail_body_webview)
    WebView mWebView;

    /**
     * Empty by default; a non-empty "from" extra means the id comes from the "msg_id" extra rather
     * than from a serialized list item.
     */
    private String from = "";
    private String msg_id = "";
    private MsgBean.MsgInfo mMsgInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // getString returns null for a missing key, so from and msg_id may become null here;
            // TextUtils.isEmpty treats null as empty.
            from = bundle.getString("from");
            msg_id = bundle.getString("msg_id");
        }
        XLog.i(TAG, "from:" + from + "  messageId:" + msg_id);
        // With no "from" extra, the list screen's serialized MsgInfo is read, and when it is
        // present its id replaces any "msg_id" extra.
        if (TextUtils.isEmpty(from)) {
            mMsgInfo = (MsgBean.MsgInfo) getIntent().getSerializableExtra("msg_detail_info");
        }

        if (mMsgInfo != null)
            msg_id = mMsgInfo.getMessageId();
        APIHelper.getInstance().getMsgDetail(msg_id, new Response.Listener<MsgDetailBean>() {
            @Override
            public void onResponse(MsgDetailBean msgDetailBean) {
                if (msgDetailBean == null) {
                    ToastUtil.show("获取消息详情失败");
                } else if (msgDetailBean.isSuccess()) {
                    MsgDetailBean.MsgDeatilInfo info = msgDetailBean.getData();
                    if (info != null) {
                        mTitleText.setText(info.getMessageTitle() + "");
                        SimpleDateFormat sdf = new SimpleDateFormat(
                                "yyyy-MM-dd HH:mm:ss");
                        // getPushTime is used as milliseconds since the epoch and formatted in the
                        // device's default time zone; for example, 0 gives 1970-01-01 00:00:00 on
                        // a UTC device.
                        Date dt = new Date(info.getPushTime());
                        String sDate = sdf.format(dt);
                        mDateText.setText(sDate + "");
                        // Passing a null base URL and a null history URL loads the HTML string as
                        // given, read as UTF-8.
                        mWebView.loadDataWithBaseURL(null, info.getMessageContent(),
                                "text/html", "utf-8", null);
                        // 设置已读
                        String token = SPUtil.getString("sp_token", "");
                        String mobile = SPUtil.getString("mobile", "");
                        // The read flag is sent only after the detail has loaded, and it uses
                        // info.getId() from the detail rather than msg_id.
                        APIHelper.getInstance().setMsgIsRead(mobile, token, info.getId(), new Response.Listener<StatusBean>() {
                            @Override
                            public void onResponse(StatusBean statusBean) {
                                if (!statusBean.isSuccess()) {
                                    ToastUtil.show(statusBean.getMsg());
                                } else {
                                    // 通知刷新消息列表
                                    EventBus.getDefault().post("refresh_msg_lists_event");
                                }
                            }
                        }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError volleyError) {
                                ToastUtil.show("设置已读失败");
                            }
                        });
                    }
                } else {
                    // A bean that is not successful shows the server's message as text.
                    ToastUtil.show(msgDetailBean.getMsg() + "");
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
