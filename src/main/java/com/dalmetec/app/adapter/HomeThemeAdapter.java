/*
 * Turns recommendation entries into image tiles, each showing the entry's activity image;
 * HomeAdapter passes it every entry of a group after the banner.
 */
package com.dalmetec.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalmetec.app.R;
import com.dalmetec.app.entity.RecommendBean;
import com.dalmetec.app.utils.ImageHelper;

import java.util.List;

public class HomeThemeAdapter extends BaseListAdapter<RecommendBean.RecommendInfo> {

    public HomeThemeAdapter(Context context, List<RecommendBean.RecommendInfo> infos) {
        super(context, infos);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.home_theme_item, null);
            viewHolder = new ViewHolder(convertView);
            int width = mContext.getResources().getDisplayMetrics().widthPixels;
            // Height is half the screen width scaled by 136/317, worked left to right in integers:
            // 1080/2 = 540, 540*136 = 73440, 73440/317 = 231. It is set only on first inflation.
            viewHolder.logoImg.getLayoutParams().height = width / 2 * 136 / 317;
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Tiles are reused through the tag, so every bind reloads the image for the current entry.
        RecommendBean.RecommendInfo info = getItem(position);
        String imgUrl = info.getActivityImage();
        ImageHelper.getInstance().showImage(imgUrl, viewHolder.logoImg, 0);

        return convertView;
    }

    class ViewHolder {

        @Bind(R.id.home_theme_item_logo)
        ImageView logoImg;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
