/*
 * Shows the goods of one order, one row each, with name, price, quantity, spec and image. getView
 * reuses a row through the holder kept in its tag, or inflates order_detail_item. It then rewrites
 * every field of the row from the item at that position, so nothing from a previous item stays
 * behind. Images are loaded through ImageHelper.
 */
package com.dalmetec.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalmetec.app.R;
import com.dalmetec.app.entity.OrderDetailBean;
import com.dalmetec.app.utils.ImageHelper;

import java.util.List;

public class OrderDetailAdapter extends BaseListAdapter<OrderDetailBean.ShangPing>{
    public OrderDetailAdapter(Context context, List<OrderDetailBean.ShangPing> infos) {
        super(context, infos);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.order_detail_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder)convertView.getTag();
        }

        OrderDetailBean.ShangPing info = getItem(position);
        viewHolder.nameText.setText("" + info.getGoodsName());
        // The price gets a yuan sign and the quantity an "X " prefix; for example, price 12.5 and
        // quantity 2 show as "￥12.5" and "X 2".
        viewHolder.priceText.setText("￥" + info.getGoodsPrice());
        viewHolder.countText.setText("X " + info.getGoodsNo());

        // Spec text is written only for a non-null spec type other than the default "默认".
        // Otherwise the line is cleared, so a reused row shows no other row's spec.
        if (info.getSpecType() != null && !info.getSpecType().equals("默认")) {
            viewHolder.descText.setText(info.getSpecType() + ":" + info.getSpecName());
        } else {
            viewHolder.descText.setText("");
        }
        ImageHelper.getInstance().showImage(info.getGoodsImg(), viewHolder.logoImg, 0);
        return convertView;
    }


    /**
     * Row views are looked up once by ButterKnife.bind and kept in the row's tag for reuse.
     */
    class ViewHolder {
        @Bind(R.id.order_detail_item_name)
        TextView nameText;
        @Bind(R.id.order_detail_item_price)
        TextView priceText;
        @Bind(R.id.order_detail_item_desc)
        TextView descText;
        @Bind(R.id.order_detail_item_count)
        TextView countText;
        @Bind(R.id.order_detail_item_img)
        ImageView logoImg;

        public ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }
}
