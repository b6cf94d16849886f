/*
 * Fills the home tab from four kinds of server request: banner ads, one recommendation list per
 * entry in RECOMMEND_TYPES, the promotion goods grid, and the unread-message count in the toolbar.
 * getData issues the first three when the tab starts and when it is reselected, while
 * getUnreadCount runs on every resume and reselect. Each success callback swaps in a new adapter
 * built from the response. Every failure goes through one shared listener that shows a toast. The
 * promotion list is kept in a field so that grid clicks can look up a goods id by position.
 */
package com.dalmetec.app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dalmetec.app.R;
import com.dalmetec.app.activity.ByTheWayActivity;
import com.dalmetec.app.activity.DeliveryActivity;
import com.dalmetec.app.activity.GoodsDetailActivity;
import com.dalmetec.app.activity.MsgActivity;
import com.dalmetec.app.activity.SendActivity;
import com.dalmetec.app.adapter.BannerAdapter;
import com.dalmetec.app.adapter.HomeAdapter;
import com.dalmetec.app.adapter.HomeJRTHAdapter;
import com.dalmetec.app.entity.ADBean;
import com.dalmetec.app.entity.GoodsBean;
import com.dalmetec.app.entity.RecommendBean;
import com.dalmetec.app.entity.UnreadBean;
import com.dalmetec.app.interfaces.OnTabReselectListener;
import com.dalmetec.app.net.APIHelper;
import com.dalmetec.app.utils.SPUtil;
import com.dalmetec.app.utils.ToastUtil;
import com.dalmetec.app.widget.NoScrollGridView;
import com.dalmetec.app.widget.NoScrollListView;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * The home tab: the banners, the recommendations of each activity type, today's offers, the ways
 * into sending, picking up and the shop, and the messages with their unread count.
 */
public class HomeTabFragment extends BaseTabFragment implements OnTabReselectListener {

    /** The activity types whose recommendations the home tab shows, a group each. */
    private static final String[] RECOMMEND_TYPES = {"1", "2"};

    @Bind(R.id.home_banner_viewpager)
    ViewPager mBannerPager;
    @Bind(R.id.home_recommend_listview)
    NoScrollListView mRecommendListView;
    @Bind(R.id.home_jrth_gridview)
    NoScrollGridView mJRTHGridView;
    @Bind(R.id.custom_toolbar_right_text)
    TextView mMsgText;

    /** The groups by their type's index, so they keep that order whichever answer comes first. */
    private TreeMap<Integer, List<RecommendBean.RecommendInfo>> mRecommendGroups = new TreeMap<>();
    /**
     * Replaced whole by each successful promotion response. jrthItemClick indexes it by grid
     * position, so it must stay the same list the grid's adapter was built from.
     */
    private List<GoodsBean.GoodsInfo> mJRTHInfos = new ArrayList<>();

    @Override
    protected int getToolbarLayoutId() {
        return R.layout.home_toolbar_layout;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        getData();
    }

    @Override
    public void onResume() {
        super.onResume();
        getUnreadCount();
    }

    @Override
    public void onTabReselect() {
        getData();
        getUnreadCount();
    }

    /**
     * Shared by every request in this tab; a failure only shows a toast and leaves the current
     * views as they were.
     */
    private final Response.ErrorListener mErrorListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError volleyError) {
            ToastUtil.show("网络异常，请稍后再试");
        }
    };

    private void getData() {
        // Asks for banner ads of type "2"; an unsuccessful answer or one with null data keeps
        // whatever adapter the pager already has.
        APIHelper.getInstance().getAD("2", new Response.Listener<ADBean>() {
            @Override
            public void onResponse(ADBean bean) {
                if (bean != null && bean.isSuccess() && bean.getData() != null) {
                    mBannerPager.setAdapter(new BannerAdapter(self, bean.getData()));
                }
            }
        }, mErrorListener);

        // Cleared before the new requests so a reselect rebuilds the groups from fresh answers;
        // until one arrives, the list keeps its old adapter.
        mRecommendGroups.clear();
        for (int i = 0; i < RECOMMEND_TYPES.length; i++) {
            // Captured so each callback files its answer under its own index; for example, type
            // "2" lands at key 1 even if it answers before type "1".
            final int group = i;
            APIHelper.getInstance().getRecommendList(RECOMMEND_TYPES[i], "0", "2", new Response.Listener<RecommendBean>() {
                @Override
                public void onResponse(RecommendBean bean) {
                    // A group with no items is never put, so it drops out of the list rather than
                    // showing empty.
                    if (bean != null && bean.isSuccess() && bean.getData() != null && bean.getData().size() > 0) {
                        mRecommendGroups.put(group, bean.getData());
                        // The adapter is rebuilt from all groups received so far on every answer;
                        // with two types, the list first shows one group, then both in key order.
                        mRecommendListView.setAdapter(new HomeAdapter(self, new ArrayList<>(mRecommendGroups.values())));
                    }
                }
            }, mErrorListener);
        }

        APIHelper.getInstance().getPromotionGoodsList(new Response.Listener<GoodsBean>() {
            @Override
            public void onResponse(GoodsBean bean) {
                if (bean != null && bean.isSuccess() && bean.getData() != null) {
                    mJRTHInfos = bean.getData();
                    mJRTHGridView.setAdapter(new HomeJRTHAdapter(self, mJRTHInfos));
                }
            }
        }, mErrorListener);
    }

    /** 未读消息数, shown beside the way to the messages while a user is logged in */
    private void getUnreadCount() {
        // Without a stored token the label is reset to the plain text and no request is made, so a
        // logged-out user sees no stale count.
        String token = SPUtil.getString("sp_token", "");
        if (TextUtils.isEmpty(token)) {
            mMsgText.setText("消息");
            return;
        }
        APIHelper.getInstance().getUnReadNo(SPUtil.getString("mobile", ""), token, new Response.Listener<UnreadBean>() {
            @Override
            public void onResponse(UnreadBean bean) {
                // Any unusable answer counts as zero; 3 unread gives the label with "(3)"
                // appended, and 0 gives the plain label.
                int count = bean != null && bean.isSuccess() && bean.getData() != null ? bean.getData().getUnreadNo() : 0;
                mMsgText.setText(count > 0 ? "消息(" + count + ")" : "消息");
            }
        }, mErrorListener);
    }

    @OnItemClick(R.id.home_jrth_gridview)
    void jrthItemClick(int position) {
        Intent intent = new Intent(self, GoodsDetailActivity.class);
        // Position maps straight into mJRTHInfos, which matches the grid because both are set
        // together in the promotion callback.
        intent.putExtra("goods_id", mJRTHInfos.get(position).getId());
        startActivity(intent);
    }

    @OnClick(R.id.home_send_btn)
    void sendClick() {
        startActivity(new Intent(self, SendActivity.class));
    }

    @OnClick(R.id.home_delivery_btn)
    void deliveryClick() {
        startActivity(new Intent(self, DeliveryActivity.class));
    }

    @OnClick(R.id.home_by_the_way_btn)
    void byTheWayClick() {
        startActivity(new Intent(self, ByTheWayActivity.class));
    }

    @OnClick(R.id.custom_toolbar_right_text)
    void msgClick() {
        startActivity(new Intent(self, MsgActivity.class));
    }
}
