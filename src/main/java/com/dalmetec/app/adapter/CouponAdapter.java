/*
 * Shows coupons as list rows with a name, a value, a description and a date range, all taken from
 * the CouponInfo at that position. The value is shown either as an amount or as a discount,
 * depending on which field is filled.
 */
package com.dalmetec.app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalmetec.app.R;
import com.dalmetec.app.entity.CouponBean;

import java.util.List;

public class CouponAdapter extends BaseListAdapter<CouponBean.CouponInfo> {

    public CouponAdapter(Context context, List<CouponBean.CouponInfo> infos) {
        super(context, infos);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.coupon_item_layout, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        CouponBean.CouponInfo info = getItem(position);

        // A non-empty discount amount takes priority and is shown after the currency sign, so "20"
        // becomes "￥20". When the amount is null or empty, the prefer discount is shown followed
        // by "折", so "8" becomes "8折". Both branches set the text, so a recycled row never keeps
        // the previous coupon's value.
        if (!TextUtils.isEmpty(info.getDiscountAmount())) {
            viewHolder.priceText.setText("￥"+info.getDiscountAmount());
        }else{
            viewHolder.priceText.setText(info.getPreferDiscount()+"折");
        }
        // Appending "" turns a null value into the text "null" instead of passing null to setText.
        viewHolder.nameText.setText(info.getPreferName() + "");
        viewHolder.startDateText.setText(info.getStartDate() + "");
        viewHolder.endDateText.setText(info.getEndDate() + "");
        viewHolder.descText.setText(info.getPreferUse() + "");
        return convertView;
    }

    class ViewHolder {
        @Bind(R.id.coupon_item_name)
        TextView nameText;
        @Bind(R.id.coupon_item_price_text)
        TextView priceText;
        @Bind(R.id.coupon_item_desc_text)
        TextView descText;
        @Bind(R.id.coupon_item_start_date)
        TextView startDateText;
        @Bind(R.id.coupon_item_end_date)
        TextView endDateText;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
