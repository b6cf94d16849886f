/*
 * Shows a browsable goods catalogue with a banner, a category picker and a sort selector, and lets
 * the user switch between list and grid layouts. init wires up the sort spinner and the refresh
 * gesture, then starts three independent network loads: the banner, the category tree, and goods
 * with an empty category id. Each goods response replaces the shared mGoodInfos list that both the
 * list and grid adapters are built on. A chosen category arrives as a CateInfo event on the
 * default EventBus, so the activity stays registered from init until onDestroy.
 */
package com.dalmetec.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dalmetec.app.R;
import com.dalmetec.app.adapter.CateAdapter;
import com.dalmetec.app.adapter.GoodsAdapter;
import com.dalmetec.app.adapter.GoodsGridAdapter;
import com.dalmetec.app.entity.ADBean;
import com.dalmetec.app.entity.CateBean;
import com.dalmetec.app.entity.GoodsBean;
import com.dalmetec.app.entity.RecommendBean;
import com.dalmetec.app.net.APIHelper;
import com.dalmetec.app.utils.ImageHelper;
import com.dalmetec.app.utils.ToastUtil;
import com.dalmetec.app.widget.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 去逛逛界面
 */
public class ByTheWayActivity extends BaseActivity {


    @Bind(R.id.by_the_way_listview)
    XListView mListView;
    @Bind(R.id.by_the_way_gridview)
    GridView mGridView;
    @Bind(R.id.by_the_way_order_spinner)
    Spinner mOrderSpinner;
    @Bind(R.id.by_the_way_banner_img)
    ImageView mBannerImg;
    @Bind(R.id.by_the_way_cate_listview)
    ListView mCateListView;
    @Bind(R.id.by_the_way_cate_view)
    View mCateView;
    @Bind(R.id.by_the_way_cate_text)
    TextView mCateText;
    @Bind(R.id.by_the_way_content_view)
    View mContentView;

    private GoodsAdapter mAdapter;
    private CateAdapter mCateAdapter;
    /**
     * Flat list of every category from the server; getCategoryInfo splits it into top-level
     * entries in mParentInfos and children grouped by parent id in mCateHashMap.
     */
    private List<CateBean.CateInfo> mAllCateInfos = new ArrayList<>();
    /**
     * Data shared by both layouts' adapters; it is cleared and refilled on each successful goods
     * response.
     */
    private List<GoodsBean.GoodsInfo> mGoodInfos = new ArrayList<>();
    /**
     * Sort key sent with every goods request; it is set from the spinner position and starts as
     * the sales order.
     */
    private String mOrderType = "goodsSales";
    /**
     * Id of the last chosen category; it stays empty until a category event arrives, matching the
     * first load in init, which also passes an empty id.
     */
    private String mCateId = "";

    private List<RecommendBean.RecommendInfo> infos = new ArrayList<>();
    private int pageNo = 0;

    private GoodsGridAdapter mGoodsGridAdapter;
    /**
     * True while the list layout is showing; changeAdapterClick flips it after swapping the views.
     */
    private boolean isListModel = true;

    private List<CateBean.CateInfo> mParentInfos = new ArrayList<>();
    /**
     * Maps each top-level category id to its direct children in server order; a parent with no
     * children maps to an empty list.
     */
    private HashMap<String, List<CateBean.CateInfo>> mCateHashMap = new HashMap<>();

    @Override
    protected int getToolbarLayoutId() {
        return R.layout.custom_by_the_way_toolbar_layout;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_by_the_way;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        mOrderSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {
                // Positions 0 to 3 select sales, price high to low, price low to high and
                // reputation; any other position falls back to sales.
                switch (pos) {
                    case 0:
                        mOrderType = "goodsSales";
                        break;
                    case 1:
                        mOrderType = "favorablePriceDesc";
                        break;
                    case 2:
                        mOrderType = "favorablePriceAsc";
                        break;
                    case 3:
                        mOrderType = "goodReputation";
                        break;
                    default:
                        mOrderType = "goodsSales";
                        break;
                }
                // A sort change reloads the category chosen last, with an empty search.
                getGoodsInfList(mCateId, "");
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Paging is off, and pulling down only shows the refresh indicator for one second without
        // reloading any goods.
        mListView.setPullLoadEnable(false);
        mListView.setOnXListViewListener(new XListView.OnXListViewListener() {
            @Override
            public void onRefresh() {
                // The handler is created on the thread delivering the refresh callback, and
                // stopRefresh runs there after the 1000 ms delay.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mListView.stopRefresh();
                    }
                }, 1000);
            }

            @Override
            public void onLoadMore() {

            }
        });
        getHeaderBanner();
        getCategoryInfo();
        getGoodsInfList("", "");
    }


    private void getHeaderBanner() {
        // Two requests fill the same banner image: the ad for position "3" and the first
        // recommended activity. Each success replaces both the image and the tap target, so the
        // response that arrives last is the one the user sees.
        APIHelper.getInstance().getAD("3", new Response.Listener<ADBean>() {
            @Override
            public void onResponse(ADBean infoBean) {
                if (infoBean == null) {
                    ToastUtil.show("获取banner失败!");
                } else {
                    infos.clear();
                    if (infoBean.getData() != null && infoBean.getData().size() > 0) {
                        // Only the first ad is used; a missing or empty data list leaves the
                        // banner unchanged.
                        final ADBean.ADInfo info = infoBean.getData().get(0);
                        ImageHelper.getInstance().showImage(info.getAdImage(), mBannerImg, 0);
                        mBannerImg.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // A tap opens the ad page only when the ad has a URL; otherwise it
                                // does nothing.
                                if (info != null && !TextUtils.isEmpty(info.getAdUrl())) {
                                    WebActivity.start(self, info.getAdName(), info.getAdUrl());
                                }
                            }
                        });
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                ToastUtil.show("网络异常，请稍后再试");
            }
        });

        APIHelper.getInstance().getRecommendList("3", "0", "1", new Response.Listener<RecommendBean>() {
            @Override
            public void onResponse(RecommendBean infoBean) {
                if (infoBean == null) {
                    ToastUtil.show("获取banner失败!");
                } else {
                    infos.clear();
                    if (infoBean.getData() != null && infoBean.getData().size() > 0) {
                        // As with the ad, only the first recommendation is used.
                        final RecommendBean.RecommendInfo info = infoBean.getData().get(0);
                        ImageHelper.getInstance().showImage(info.getActivityImage(), mBannerImg, 0);
                        mBannerImg.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (info != null) {
                                    WebActivity.start(self, info.getActivityTitle(), info.getActivityUrl());
                                }
                            }
                        });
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

    private void getCategoryInfo() {
        APIHelper.getInstance().getCategory(new Response.Listener<CateBean>() {
            @Override
            public void onResponse(CateBean cateInfoBean) {
                if (cateInfoBean == null) {
                    ToastUtil.show("获取分类信息失败");
                } else {
                    if (cateInfoBean.isSuccess()) {
                        if (cateInfoBean.getData().size() > 0) {
                            // Categories are appended to the flat list, and parents are the
                            // entries whose parent id is the literal text "null", not a Java null.
                            mAllCateInfos.addAll(cateInfoBean.getData());
                            for (int i = 0; i < mAllCateInfos.size(); i++) {
                                CateBean.CateInfo info = mAllCateInfos.get(i);
                                if (info.getCategoryParentId().equals("null")) {
                                    mParentInfos.add(info);
                                }
                            }

                            // Each parent scans the whole flat list for entries naming it as their
                            // parent. For example, A with parent "null" and B with A's id as
                            // parent give mParentInfos [A] and a map entry from A's id to [B].
                            for (int i = 0; i < mParentInfos.size(); i++) {
                                CateBean.CateInfo parentItem = mParentInfos.get(i);
                                List<CateBean.CateInfo> childrens = new ArrayList<>();
                                for (int j = 0; j < mAllCateInfos.size(); j++) {
                                    CateBean.CateInfo itemInfo = mAllCateInfos.get(j);
                                    if (parentItem.getCategoryId().equals(itemInfo.getCategoryParentId())) {
                                        childrens.add(itemInfo);
                                    }
                                }
                                mCateHashMap.put(parentItem.getCategoryId(), childrens);
                            }

                            // The adapter gets both the parents and the child map; applying a
                            // chosen category is done by the CateInfo event handled in onEvent.
                            mCateAdapter = new CateAdapter(self, mParentInfos, mCateHashMap);
                            mCateListView.setAdapter(mCateAdapter);
                        } else {
                            Log.i(TAG, "列表为空");
                        }
                    } else {
                        // A failed status shows the server's own message instead of a fixed text.
                        ToastUtil.show(cateInfoBean.getMsg());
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


    private void getGoodsInfList(String cateId, String searchName) {
        // mOrderType is read when the request is sent, while cateId and searchName come from the
        // caller; init passes empty strings for both.
        APIHelper.getInstance().getGoodsInfoList(mOrderType, cateId, searchName, new Response.Listener<GoodsBean>() {
            @Override
            public void onResponse(GoodsBean infoBean) {
                if (infoBean == null) {
                    ToastUtil.show("获取商品列表失败");
                } else {
                    if (infoBean.isSuccess()) {
                        // The same list object is cleared and refilled, then both adapters are
                        // rebuilt on it, so the hidden layout is also current when the user
                        // toggles to it.
                        mGoodInfos.clear();
                        mGoodInfos.addAll(infoBean.getData());
                        mAdapter = new GoodsAdapter(self, mGoodInfos);
                        mListView.setAdapter(mAdapter);

                        mGoodsGridAdapter = new GoodsGridAdapter(self, mGoodInfos);
                        mGridView.setAdapter(mGoodsGridAdapter);
                    } else {
                        ToastUtil.show(infoBean.getMsg());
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


    @OnItemClick(R.id.by_the_way_listview)
    void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The list counts header views in its positions, so the header count is subtracted; with
        // one header, position 1 is goods item 0.
        GoodsBean.GoodsInfo info = mAdapter.getItem(position - mListView.getHeaderViewsCount());
        Intent intent = new Intent(self, GoodsDetailActivity.class);
        intent.putExtra("goods_id", info.getId());
        startActivity(intent);
    }

    @OnItemClick(R.id.by_the_way_gridview)
    void onGridItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Grid positions map straight to adapter items, with no header offset.
        GoodsBean.GoodsInfo info = mGoodsGridAdapter.getItem(position);
        Intent intent = new Intent(self, GoodsDetailActivity.class);
        intent.putExtra("goods_id", info.getId());
        startActivity(intent);
    }

    @OnClick(R.id.by_the_way_gridview_view)
    void changeAdapterClick() {
        // A fresh adapter over the current mGoodInfos is built for the layout being shown and the
        // other layout is hidden; the flag is flipped last so it describes the layout now visible.
        if(isListModel) {
            mGoodsGridAdapter = new GoodsGridAdapter(self, mGoodInfos);
            mGridView.setAdapter(mGoodsGridAdapter);
            mGridView.setVisibility(View.VISIBLE);
            mListView.setVisibility(View.GONE);
        } else {
            mAdapter = new GoodsAdapter(self, mGoodInfos);
            mListView.setAdapter(mAdapter);
            mListView.setVisibility(View.VISIBLE);
            mGridView.setVisibility(View.GONE);
        }
        isListModel = !isListModel;
    }

    @Override
    protected void onDestroy() {
        // Unregisters so category events stop reaching this activity once it is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    @Subscribe
    public void onEvent(CateBean.CateInfo event) {
        // A chosen category updates the label and becomes the filter used by later sort changes.
        // It then reloads goods with an empty search and closes the category panel.
        mCateText.setText(event.getCategoryName());
        mCateId = event.getCategoryId();
        getGoodsInfList(mCateId, "");
        mCateView.setVisibility(View.GONE);
        mContentView.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.by_the_way_cate_menu_view)
    void cateMenuViewclick() {
        // The category panel and the content are shown one at a time; this opens the panel, and
        // cateHideViewClick or a category event closes it.
        mCateView.setVisibility(View.VISIBLE);
        mContentView.setVisibility(View.GONE);
    }

    @OnClick(R.id.by_the_way_cate_hint_view)
    void cateHideViewClick() {
        mCateView.setVisibility(View.GONE);
        mContentView.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.custom_toolbar_right_btn)
    void searchClick() {
        startActivity(new Intent(self, SearchActivity.class));
    }
}
