/*
 * Shows a list of delivery addresses, one row per AddressInfo. getView inflates a row only when no
 * recycled view is passed in. It stores a ViewHolder in the view's tag, so later calls reuse the
 * bound text views instead of looking them up again. Every call refills each field, because a
 * recycled row still shows the previous item.
 */
package com.dalmetec.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalmetec.app.R;
import com.dalmetec.app.entity.AddressInfo;

import java.util.List;

public class AddressAdapter extends BaseListAdapter<AddressInfo> {

    public AddressAdapter(Context context, List<AddressInfo> infos) {
        super(context, infos);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.address_item_layout, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        AddressInfo info = getItem(position);
        holder.nameText.setText(info.getReceName() + "");
        holder.phoneText.setText(info.getMobile() + "");
        // Province, city and area are joined with no separator, and two spaces come before the
        // street address. For example, "A", "B", "C" and "5 Road" display as "ABC  5 Road".
        holder.addressText.setText(info.getProvince() + info.getCity() + info.getArea() + "  " + info.getAddress());
        // Only an exact "Y" shows the default marker. Any other value hides it, which also resets
        // a recycled row that showed it before.
        if (info.getIsDefault().equals("Y")) {
            holder.defaultText.setVisibility(View.VISIBLE);
        } else {
            holder.defaultText.setVisibility(View.GONE);
        }
        return convertView;
    }

    class ViewHolder {
        @Bind(R.id.address_item_name)
        TextView nameText;
        @Bind(R.id.address_item_phone)
        TextView phoneText;
        @Bind(R.id.address_item_address_text)
        TextView addressText;
        @Bind(R.id.address_item_default_text)
        TextView defaultText;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
