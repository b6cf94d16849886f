/*
 * Fills grid cells with GoodsBean.GoodsInfo entries, each showing a name, a discounted price, a
 * struck-through original price, a sales count and a square picture sized from the screen width.
 * Each cell's cart icon sends an add-to-cart request for one unit with the item's id, spec type
 * and spec. The request uses the phone and token stored under "mobile" and "sp_token". The reply
 * is reported by toast, and a code of "04" starts LoginActivity and clears the saved user info.
 */
package com.dalmetec.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dalmetec.app.R;
import com.dalmetec.app.activity.LoginActivity;
import com.dalmetec.app.entity.GoodsBean;
import com.dalmetec.app.entity.StatusBean;
import com.dalmetec.app.net.APIHelper;
import com.dalmetec.app.utils.ImageHelper;
import com.dalmetec.app.utils.SPUtil;
import com.dalmetec.app.utils.ToastUtil;
import com.dalmetec.app.utils.UserHelper;

import java.util.List;

public class GoodsGridAdapter extends BaseListAdapter<GoodsBean.GoodsInfo> {

    public GoodsGridAdapter(Context context, List<GoodsBean.GoodsInfo> infos) {
        super(context, infos);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.goods_grid_item, null);
            holder = new ViewHolder(convertView);

            // The picture is made square at half of the screen width minus 8 pixels, using integer
            // division. A 1080-pixel screen gives (1080 - 8) / 2 = 536, and 1081 also gives 536.
            // This runs only when a cell is inflated, and recycled cells keep the size already set
            // on their layout params.
            int width = mContext.getResources().getDisplayMetrics().widthPixels;
            holder.logoImg.getLayoutParams().height = (width - 8) / 2;
            holder.logoImg.getLayoutParams().width = (width - 8) / 2;
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final GoodsBean.GoodsInfo info = getItem(position);
        holder.nameText.setText("" + info.getGoodsName());
        holder.priceText.setText("￥" + info.getFavorablePrice());
        holder.oldPriceText.setText("￥" + info.getOriginalPrice());
        // ORing in the strike-through flag keeps the paint's other flags and changes nothing when
        // a recycled cell already has it.
        holder.oldPriceText.getPaint().setFlags(holder.oldPriceText.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        holder.countText.setText("" + info.getGoodsSales());
        ImageHelper.getInstance().showImage(info.getGoodsImg(), holder.logoImg, 0);

        holder.cartImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike GoodsAdapter, no spec-type check is made here, so every tap goes straight
                // to the cart request.
                String token = SPUtil.getString("sp_token", "");
                String phone = SPUtil.getString("mobile", "");
                APIHelper.getInstance().addShopCarGood(phone, token,
                        info.getId(), info.getSpecType(), info.getGoodsSpec(), 1,
                        new Response.Listener<StatusBean>() {
                            @Override
                            public void onResponse(StatusBean statusBean) {
                                // A null reply means failure. Code "04" is checked before the
                                // success flag, and for any other code the server message is shown
                                // in both the success and the failure branch.
                                if (statusBean == null) {
                                    ToastUtil.show("添加失败");
                                } else {
                                    if (statusBean.getCode().equals("04")) {
                                        ToastUtil.show("登录过期，请重新登录");
                                        mContext.startActivity(new Intent(mContext, LoginActivity.class));

                                        // The stored token is read again after the login screen is
                                        // started and is handed to clearUserInfo.
                                        String token = SPUtil.getString("sp_token", "");
                                        UserHelper.getInstance().clearUserInfo(token);
                                        ToastUtil.show(statusBean.getMsg());

                                    } else {
                                        if (statusBean.isSuccess()) {
                                            ToastUtil.show(statusBean.getMsg());
                                        } else {
                                            ToastUtil.show(statusBean.getMsg());
                                        }
                                    }

                                }
                            }
                        }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                ToastUtil.show("添加失败");
                            }
                        });
            }
        });

        return convertView;
    }

    class ViewHolder {
        @Bind(R.id.goods_item_count)
        TextView countText;
        @Bind(R.id.goods_item_price)
        TextView priceText;
        @Bind(R.id.goods_item_old_price)
        TextView oldPriceText;
        @Bind(R.id.goods_item_name)
        TextView nameText;
        @Bind(R.id.goods_item_pic)
        ImageView logoImg;
        @Bind(R.id.goods_item_cart)
        ImageView cartImg;

        public ViewHolder(View convertView) {
            ButterKnife.bind(this, convertView);
        }
    }
}
