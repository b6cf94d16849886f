/*
 * Turns a list of goods into fixed-width tiles showing the name, the discounted price, the
 * struck-through original price and an image. Tile and image sizes come from the screen width and
 * are set once, when a tile is inflated. Reused tiles are rebound through the ViewHolder kept in
 * their tag.
 */
package com.dalmetec.app.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalmetec.app.R;
import com.dalmetec.app.entity.GoodsBean;
import com.dalmetec.app.utils.ImageHelper;

import java.util.List;

public class HomeJRTHAdapter extends BaseListAdapter<GoodsBean.GoodsInfo> {

    public HomeJRTHAdapter(Context context, List<GoodsBean.GoodsInfo> infos) {
        super(context, infos);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.home_jrth_item, null);
            viewHolder = new ViewHolder(convertView);
            int width = mContext.getResources().getDisplayMetrics().widthPixels;
            // The tile takes a third of the screen width less 88 pixels, and the square image a
            // third less 100, both rounded down: on a 1080-pixel screen that is 992/3 = 330 and
            // 980/3 = 326.
            viewHolder.itemView.getLayoutParams().width = (width - 88) / 3;
            viewHolder.logoImg.getLayoutParams().width = (width - 100) / 3;
            viewHolder.logoImg.getLayoutParams().height = (width - 100) / 3;
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        GoodsBean.GoodsInfo info = getItem(position);
        // Prefixing an empty string turns whatever each getter returns into text, so a value of
        // any type can be passed to setText.
        viewHolder.nameText.setText("" + info.getGoodsName());
        viewHolder.priceText.setText("" + info.getFavorablePrice());
        viewHolder.oldPriceText.setText("" + info.getOriginalPrice());
        // ORing the strike-through flag into the current paint flags keeps the other flags;
        // repeating this on a recycled tile changes nothing.
        viewHolder.oldPriceText.getPaint().setFlags(viewHolder.oldPriceText.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        ImageHelper.getInstance().showImage(info.getGoodsImg(), viewHolder.logoImg, 0);

        return convertView;
    }

    class ViewHolder {

        @Bind(R.id.home_jrth_item_view)
        View itemView;
        @Bind(R.id.home_jrth_item_name)
        TextView nameText;
        @Bind(R.id.home_jrth_item_price)
        TextView priceText;
        @Bind(R.id.home_jrth_item_old_price)
        TextView oldPriceText;
        @Bind(R.id.home_jrth_item_img)
        ImageView logoImg;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
