/*
 * Loads one goods item by the "goods_id" extra and fills the pager, name, prices and description
 * from the answer. It asks for the favourite state only when a token is stored. A chosen spec
 * arrives as an EventBus GoodsSpecInfo event, which stores that spec and shows its prices. The
 * favourite button toggles through addFavrite or cancelFavrite, and add to cart sends the chosen
 * spec with a checked count. Both actions first require a stored token, and their answers go
 * through statusListener.
 */
package com.dalmetec.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dalmetec.app.R;
import com.dalmetec.app.adapter.GoodsSpecAdapter;
import com.dalmetec.app.adapter.ImageAdapter;
import com.dalmetec.app.entity.GoodsDetailBean;
import com.dalmetec.app.entity.SpecPriceBean;
import com.dalmetec.app.entity.StatusBean;
import com.dalmetec.app.net.APIHelper;
import com.dalmetec.app.utils.SPUtil;
import com.dalmetec.app.utils.ToastUtil;
import com.dalmetec.app.utils.UserHelper;
import com.dalmetec.app.widget.NoScrollGridView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * One goods item ("goods_id"): its images, name, prices and description, its specs with the
 * chosen spec's price, the favourite control and add to cart.
 */
public class GoodsDetailActivity extends BaseActivity {

    @Bind(R.id.goods_detail_viewpager)
    ViewPager mViewPager;
    @Bind(R.id.goods_detail_name_text)
    TextView mNameText;
    @Bind(R.id.goods_detail_price_text)
    TextView mPriceText;
    @Bind(R.id.goods_detail_old_price_text)
    TextView mOldPriceText;
    @Bind(R.id.goods_detail_desc_text)
    TextView mDescText;
    @Bind(R.id.goods_detail_spec_gridview)
    NoScrollGridView mSpecGridView;
    @Bind(R.id.goods_detail_count_edit)
    EditText mCountEdit;
    @Bind(R.id.goods_detail_fav_btn)
    Button mFavBtn;

    /**
     * Id from the launching intent; every request on this screen is made for it.
     */
    private String mGoodsId;
    /**
     * Null until the detail answer arrives, and addCartClick returns early while it is null.
     */
    private GoodsDetailBean.GoodsDetailInfo mInfo;
    /**
     * Null until a spec event arrives; addCartClick requires it only when the goods has a spec
     * list.
     */
    private GoodsDetailBean.GoodsSpecInfo mSpecInfo;
    /**
     * Tracks what the button shows, and changes only through setFavorite after a server answer.
     */
    private boolean isFavorite = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy, so spec events are received only while
        // the screen exists.
        EventBus.getDefault().register(this);
        mGoodsId = getIntent().getStringExtra("goods_id");
        APIHelper.getInstance().getGoodDetail(mGoodsId, new Response.Listener<GoodsDetailBean>() {
            @Override
            public void onResponse(GoodsDetailBean bean) {
                // A null bean shows a fixed message, while a failed or empty answer shows the
                // server's msg; either way the views keep their layout contents.
                if (bean == null || !bean.isSuccess() || bean.getData() == null) {
                    ToastUtil.show(bean == null ? "获取商品详情失败" : bean.getMsg());
                    return;
                }
                mInfo = bean.getData();
                List<String> images = new ArrayList<>();
                // Up to six image URLs in this order, skipping null or empty ones. For example, if
                // only the main image and image 2 are set, the pager has two pages.
                for (String url : new String[]{mInfo.getGoodsImg(), mInfo.getGoodsImg1(), mInfo.getGoodsImg2(),
                        mInfo.getGoodsImg3(), mInfo.getGoodsImg4(), mInfo.getGoodsImg5()}) {
                    if (!TextUtils.isEmpty(url)) {
                        images.add(url);
                    }
                }
                mViewPager.setAdapter(new ImageAdapter(self, images));
                mNameText.setText(mInfo.getGoodsName());
                mPriceText.setText("￥" + mInfo.getFavorablePrice());
                mOldPriceText.setText("￥" + mInfo.getOriginalPrice());
                mDescText.setText(mInfo.getGoodsDetail());
                // Without a spec list the grid gets no adapter, and add to cart falls back to the
                // goods-level spec name.
                if (mInfo.getGoodsSpecList() != null) {
                    mSpecGridView.setAdapter(new GoodsSpecAdapter(self, mInfo.getGoodsSpecList()));
                }
            }
        }, mErrorListener);

        // A logged-out user gets no favourite lookup, so the button keeps its layout text and
        // isFavorite stays false.
        String token = SPUtil.getString("sp_token", "");
        if (!TextUtils.isEmpty(token)) {
            APIHelper.getInstance().isFavrite(SPUtil.getString("mobile", ""), token, mGoodsId, new Response.Listener<StatusBean>() {
                @Override
                public void onResponse(StatusBean bean) {
                    // Only a successful answer with data "Y" shows the item as a favourite; any
                    // other answer shows it as not.
                    setFavorite(bean.isSuccess() && "Y".equals(bean.getData()));
                }
            }, mErrorListener);
        }
    }

    /**
     * Shared by every request here; a network failure only shows a toast and changes no state.
     */
    private final Response.ErrorListener mErrorListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError volleyError) {
            ToastUtil.show("网络异常，请稍后再试");
        }
    };

    private void setFavorite(boolean favorite) {
        isFavorite = favorite;
        mFavBtn.setText(favorite ? "取消收藏" : "收藏");
    }

    /** 选择规格: shows that spec's price */
    @Subscribe
    public void onEvent(GoodsDetailBean.GoodsSpecInfo info) {
        // Stored before the price request, so add to cart uses this spec even if the price lookup
        // fails.
        mSpecInfo = info;
        APIHelper.getInstance().calculationGoodsSpecPrice(mGoodsId, mInfo.getSpecType(), info.getSpecName(), new Response.Listener<SpecPriceBean>() {
            @Override
            public void onResponse(SpecPriceBean bean) {
                // Only the first entry of the price list is shown; an empty list counts as a
                // failure and shows the server's msg.
                if (bean.isSuccess() && bean.getData() != null && bean.getData().size() > 0) {
                    SpecPriceBean.SpecPriceInfo price = bean.getData().get(0);
                    mPriceText.setText("￥" + price.getFavorablePrice());
                    mOldPriceText.setText("￥" + price.getOriginalPrice());
                } else {
                    ToastUtil.show(bean.getMsg());
                }
            }
        }, mErrorListener);
    }

    /** A logged-out user is sent to log in; returns whether a user is logged in. */
    private boolean checkLogin() {
        // The token stored under "sp_token" is the only login test on this screen.
        if (TextUtils.isEmpty(SPUtil.getString("sp_token", ""))) {
            startActivity(new Intent(self, LoginActivity.class));
            ToastUtil.show("当前尚未登录，请先登录");
            return false;
        }
        return true;
    }

    /** Answers of the calls that need a login; "04" sends the user to log in again. */
    private Response.Listener<StatusBean> statusListener(final boolean favorite) {
        return new Response.Listener<StatusBean>() {
            @Override
            public void onResponse(StatusBean bean) {
                // Code "04" opens the login screen and clears the stored user info for the current
                // token, without a toast.
                if ("04".equals(bean.getCode())) {
                    startActivity(new Intent(self, LoginActivity.class));
                    UserHelper.getInstance().clearUserInfo(SPUtil.getString("sp_token", ""));
                    return;
                }
                ToastUtil.show(bean.getMsg());
                // Only a successful favourite call flips the state; a cart answer just shows its
                // msg.
                if (bean.isSuccess() && favorite) {
                    setFavorite(!isFavorite);
                }
            }
        };
    }

    @OnClick(R.id.goods_detail_fav_btn)
    void favoriteClick() {
        if (checkLogin()) {
            String token = SPUtil.getString("sp_token", "");
            String mobile = SPUtil.getString("mobile", "");
            // The current flag picks cancel or add, and the button does not change until the
            // answer comes back.
            if (isFavorite) {
                APIHelper.getInstance().cancelFavrite(mobile, token, mGoodsId, statusListener(true), mErrorListener);
            } else {
                APIHelper.getInstance().addFavrite(mobile, token, mGoodsId, statusListener(true), mErrorListener);
            }
        }
    }

    @OnClick(R.id.goods_detail_cart_btn)
    void addCartClick() {
        // Clicks before the detail has loaded do nothing.
        if (mInfo == null || !checkLogin()) {
            return;
        }
        // The goods-level spec, used as is when the goods has no spec list.
        String specName = mInfo.getGoodsSpec();
        if (mInfo.getGoodsSpecList() != null && mInfo.getGoodsSpecList().size() > 0) {
            if (mSpecInfo == null) {
                ToastUtil.show("请选择商品规格");
                return;
            }
            specName = mSpecInfo.getSpecName();
        }
        String count = mCountEdit.getText().toString().trim();
        // Accepts 1 to 9999 with no leading zero, so parseInt cannot overflow. "25" passes, while
        // "", "0", "012" and "10000" are rejected.
        if (!count.matches("[1-9]\\d{0,3}")) {
            ToastUtil.show("请输入购买数量");
            return;
        }
        APIHelper.getInstance().addShopCarGood(SPUtil.getString("mobile", ""), SPUtil.getString("sp_token", ""), mGoodsId,
                mInfo.getSpecType(), specName, Integer.parseInt(count), statusListener(false), mErrorListener);
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy, so this screen receives no further spec events.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
