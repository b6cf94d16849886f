/*
 * Shows the goods of a shopping cart as list rows, keeps a checked state for each row, and sends
 * quantity changes and deletions to the server. getView fills each recycled row from its CartInfo,
 * restores the checkbox from mSelectedMap, and wires the add, remove and delete controls. Those
 * controls call APIHelper with the mobile and token read from SPUtil and the cart type given at
 * construction. Results reach the rest of the screen as string events on the default EventBus:
 * recalculate prices, clear the select-all state, and reload the cart list.
 */
package com.dalmetec.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dalmetec.app.R;
import com.dalmetec.app.entity.CartBean;
import com.dalmetec.app.entity.StatusBean;
import com.dalmetec.app.net.APIHelper;
import com.dalmetec.app.utils.ImageHelper;
import com.dalmetec.app.utils.SPUtil;
import com.dalmetec.app.utils.ToastUtil;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CartGoodsAdapter extends BaseListAdapter<CartBean.CartInfo> {

    /**
     * Holds the checked state for each list position and is filled with false for every item at
     * construction. getView unboxes the entry for each position it shows, so the map needs an
     * entry for every position that is displayed.
     */
    private HashMap<Integer, Boolean> mSelectedMap = new HashMap<>();
    /**
     * The cart type is passed unchanged to both the quantity update request and the delete
     * request.
     */
    private String shopcarType;

    public CartGoodsAdapter(Context context, String shopcarType, List<CartBean.CartInfo> infos) {
        super(context, infos);
        this.shopcarType = shopcarType;
        for (int i = 0; i < mInfos.size(); i++) {
            mSelectedMap.put(i, false);
        }
    }

    /**
     * Returns the field itself, so a caller holding it sees row toggles as they happen.
     */
    public HashMap<Integer, Boolean> getIsSelected() {
        return mSelectedMap;
    }

    /**
     * Replaces the whole map. The new map must hold a Boolean for every position shown, because
     * getView unboxes the entry for each row.
     */
    public void setIsSelected(HashMap<Integer, Boolean> isSelected) {
        this.mSelectedMap = isSelected;
    }

    /**
     * Sets every current position to the same state, then redraws so the checkboxes match. getView
     * detaches the listener before it sets each checkbox, so this redraw posts no events.
     */
    public void allSelected(boolean isSelected) {
        for (int i = 0; i < mInfos.size(); i++) {
            mSelectedMap.put(i, isSelected);
        }
        notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        // A null convertView means a new row: it is inflated and its holder is stored in the tag.
        // A recycled row reuses the holder from its tag and skips the view lookups.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.cart_goods_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final CartBean.CartInfo info = getItem(position);
        viewHolder.nameText.setText(info.getGoodsName() + "");
        // The spec line is hidden when the spec is empty or equals the literal "默认:". It is set
        // back to visible otherwise, because a recycled row may have hidden it for an earlier
        // item.
        if (info.getGoodsSpec().equals("")||info.getGoodsSpec().equals("默认:")) {
            viewHolder.typeText.setVisibility(View.GONE);
        } else {
            viewHolder.typeText.setVisibility(View.VISIBLE);
            viewHolder.typeText.setText(info.getGoodsSpec());
        }
        viewHolder.priceText.setText("￥" + info.getGoodsPrice());
        ImageHelper.getInstance().showImage(info.getGoodsPhoto(), viewHolder.logoImg, 0);
        // 复用的行先解绑旧监听，避免改写上一个位置的选中状态
        viewHolder.checkBox.setOnCheckedChangeListener(null);
        viewHolder.checkBox.setChecked(mSelectedMap.get(position));
        // The listener captures this call's position. When the box is unchecked it posts
        // close_all_select_event so the select-all control can be cleared, and in every case it
        // then posts the price event. For example, unchecking row 2 stores false at key 2 and
        // posts both events in that order.
        viewHolder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mSelectedMap.put(position, isChecked);
                if (!isChecked) {
                    EventBus.getDefault().post("close_all_select_event");
                }
                EventBus.getDefault().post("calculate_price_all_select_event");
            }
        });

        viewHolder.showCountText.setText(info.getGoodsNo() + "");
        viewHolder.addText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count is parsed from the goods number, and add requests count + 1, so 3
                // becomes "4". The item's own number changes only when the server confirms, in
                // updateShopCartCount.
                int count = Integer.parseInt(info.getGoodsNo() + "");
                updateShopCartCount(position, info.getShopcarItemId(), (count + 1) + "");
            }
        });

        viewHolder.removeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int count = Integer.parseInt(info.getGoodsNo() + "");
                // The quantity cannot go below 1. At a count of 1 only a toast is shown and no
                // request is sent; at a count of 2 the request asks for "1".
                if (count > 1) {
                    updateShopCartCount(position, info.getShopcarItemId(), (count - 1) + "");
                } else {
                    ToastUtil.show("数量至少为1");
                }
            }
        });

        // Delete sends the item id with the stored credentials. If the server reports success, a
        // refresh event asks the screen to reload the cart. The server's message is shown as a
        // toast either way, and a network error shows a fixed toast instead.
        viewHolder.deletebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String token = SPUtil.getString("sp_token", "");
                String mobile = SPUtil.getString("mobile", "");
                APIHelper.getInstance().deleteShopCart(mobile, token, shopcarType, info.getShopcarItemId() + "", new Response.Listener<StatusBean>() {
                    @Override
                    public void onResponse(StatusBean statusBean) {
                        if (statusBean.isSuccess()) {
                            // 发送信息刷新版面
                            EventBus.getDefault().post("refresh_cart_lists_event");
                        }
                        ToastUtil.show(statusBean.getMsg());
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        ToastUtil.show("删除失败");
                    }
                });
            }
        });
        return convertView;
    }

    /**
     * 修改购物车商品数量
     */
    private void updateShopCartCount(final int position, String shopcarItemId, final String shopcarItemNo) {
        // Sends the new quantity as a string. Only when the server reports success does it write
        // that value into the item at the position, redraw, and post the price event so that
        // totals use the new count. If the request fails, the shown count stays as it was.
        String token = SPUtil.getString("sp_token", "");
        String mobile = SPUtil.getString("mobile", "");
        APIHelper.getInstance().updateShopCartCount(mobile, token, shopcarType, shopcarItemId + "", shopcarItemNo + "", new Response.Listener<StatusBean>() {
            @Override
            public void onResponse(StatusBean statusBean) {
                // The server's message is toasted before the success check, so it appears for both
                // success and refusal.
                ToastUtil.show(statusBean.getMsg() + "");
                if (statusBean.isSuccess()) {
                    getItem(position).setGoodsNo(shopcarItemNo);
                    notifyDataSetChanged();
                    // 重新计算价格
                    EventBus.getDefault().post("calculate_price_all_select_event");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                ToastUtil.show("修改数量失败");
            }
        });
    }


    /**
     * Holds the nine views of one row. It is kept in the row's tag so that getView can refill a
     * recycled row without looking the views up again.
     */
    class ViewHolder {
        @Bind(R.id.cart_goods_item_name)
        TextView nameText;
        @Bind(R.id.cart_goods_item_type)
        TextView typeText;
        @Bind(R.id.cart_goods_item_price)
        TextView priceText;
        @Bind(R.id.cart_goods_item_img)
        ImageView logoImg;
        @Bind(R.id.cart_goods_item_checkbox)
        CheckBox checkBox;
        @Bind(R.id.cart_goods_item_count)
        TextView showCountText;
        @Bind(R.id.cart_goods_item_add_btn)
        TextView addText;
        @Bind(R.id.cart_goods_item_remove_btn)
        TextView removeText;
        @Bind(R.id.cart_goods_item_delete_btn)
        ImageView deletebtn;


        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
