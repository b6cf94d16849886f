/*
 * Shows the goods of one order as compact lines nested inside an order row, each with name, price,
 * an optional spec line and an image. getView reuses a row through the holder in its tag or
 * inflates order_item_item. It then fills the row from the ShangPing at that position.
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
import com.dalmetec.app.entity.ShangPing;
import com.dalmetec.app.utils.ImageHelper;

import java.util.List;

public class OrderItemAdapter extends BaseListAdapter<ShangPing>{
    public OrderItemAdapter(Context context, List<ShangPing> infos) {
        super(context, infos);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.order_item_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder)convertView.getTag();
        }

        ShangPing info = getItem(position);
        // The spec line is hidden when the spec type is empty or the default "默认". Otherwise it is
        // shown as "type: name", for example "Size: L". Visibility is set in both branches because
        // rows are reused.
        if (info.getSpecType().equals("") || info.getSpecType().equals("默认")) {
            viewHolder.itemType.setVisibility(View.GONE);
        } else {
            viewHolder.itemType.setVisibility(View.VISIBLE);
            viewHolder.itemType.setText(info.getSpecType() + ": " + info.getSpecName());
        }

        viewHolder.nameText.setText("" + info.getGoodsName());
        viewHolder.priceText.setText("￥" + info.getGoodsPrice());

        ImageHelper.getInstance().showImage(info.getGoodsImg(), viewHolder.logoImg, 0);
        return convertView;
    }


    class ViewHolder {
        @Bind(R.id.order_item_item_name)
        TextView nameText;
        @Bind(R.id.order_item_item_price)
        TextView priceText;
        @Bind(R.id.order_item_item_type)
        TextView itemType;
        @Bind(R.id.order_item_item_img)
        ImageView logoImg;

        public ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }
}
