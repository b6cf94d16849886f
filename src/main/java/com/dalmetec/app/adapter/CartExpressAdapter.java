/*
 * Lists the cart items of one cart type, each row with a checkbox and a delete button. Selection
 * is kept outside the views in mSelectedMap, keyed by position, so it survives row recycling. The
 * constructor marks every position unselected, and allSelected marks them all selected. Checkbox
 * changes post "calculate_price_all_select_event" on the default EventBus. Deletions go to the
 * server, then post "refresh_cart_lists_event" on success and the recalculation event in both
 * cases.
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

public class CartExpressAdapter extends BaseListAdapter<CartBean.CartInfo> {
    /**
     * Maps each position to its checked state. It is filled only for positions 0 to size-1, at
     * construction and in allSelected. getIsSelected returns this same map, so callers can read or
     * change the selection directly.
     */
    private HashMap<Integer, Boolean> mSelectedMap = new HashMap<Integer, Boolean>();
    private String expressType;
    private String shopcarType;

    public CartExpressAdapter(Context context, String shopcarType, List<CartBean.CartInfo> infos) {
        super(context, infos);
        this.shopcarType = shopcarType;
        // The infos argument must be non-null, since mInfos.size() is called on it directly.
        for (int i = 0; i < mInfos.size(); i++) {
            mSelectedMap.put(i, false);
        }
    }

    public HashMap<Integer, Boolean> getIsSelected() {
        return mSelectedMap;
    }

    public void setIsSelected(HashMap<Integer, Boolean> isSelected) {
        this.mSelectedMap = isSelected;
    }

    /**
     * 全选
     */
    public void allSelected() {
        // For three items the map becomes {0=true, 1=true, 2=true}, and the redraw then checks
        // every box.
        for (int i = 0; i < mInfos.size(); i++) {
            mSelectedMap.put(i, true);
        }
        notifyDataSetChanged();
    }

    private void checkSendOrPickup() {

    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.cart_express_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final CartBean.CartInfo info = getItem(position);
        holder.nameText.setText(info.getGoodsName() + "");
        // The price gets a yen sign in front, so a price of 12.5 shows as "￥12.5".
        holder.priceText.setText("￥" + info.getGoodsPrice());
        ImageHelper.getInstance().showImage(info.getGoodsPhoto(), holder.logoImg, 0);
        // A recycled view still carries the listener of its previous position
        holder.checkBox.setOnCheckedChangeListener(null);
        // The stored state is applied while no listener is attached, so restoring it neither
        // writes back to the map nor posts an event.
        holder.checkBox.setChecked(mSelectedMap.get(position));
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each toggle updates only this position's entry, then asks for a total
                // recalculation through the event.
                mSelectedMap.put(position, isChecked);
                EventBus.getDefault().post("calculate_price_all_select_event");
            }
        });
        holder.deletebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String token = SPUtil.getString("sp_token", "");
                String mobile = SPUtil.getString("mobile", "");
                // The request carries the adapter's cart type and the item's id. The row is not
                // removed locally; the list changes only after a refresh.
                APIHelper.getInstance().deleteShopCart(
                        mobile,
                        token,
                        shopcarType,
                        info.getShopcarItemId() + "", new Response.Listener<StatusBean>() {
                            @Override
                            public void onResponse(StatusBean response) {
                                // Success posts a list-refresh event. The server message is shown
                                // in either case, and a recalculation event follows both.
                                if (response.isSuccess()) {
                                    EventBus.getDefault().post("refresh_cart_lists_event");
                                }
                                ToastUtil.show(response.getMsg());
                                EventBus.getDefault().post("calculate_price_all_select_event");
                            }
                        }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                // On a network error nothing is posted, so the list and the totals
                                // stay as they were.
                                ToastUtil.show("删除失败");
                            }
                        });
            }
        });
        return convertView;
    }

    class ViewHolder {
        @Bind(R.id.cart_goods_item_name)
        TextView nameText;
        @Bind(R.id.cart_goods_item_price)
        TextView priceText;
        @Bind(R.id.cart_goods_item_img)
        ImageView logoImg;
        @Bind(R.id.cart_goods_item_checkbox)
        CheckBox checkBox;
        @Bind(R.id.cart_goods_item_delete_btn)
        ImageView deletebtn;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
