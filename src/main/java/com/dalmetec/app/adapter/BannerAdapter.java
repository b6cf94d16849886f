/*
 * Builds the pages of a banner carousel, one per ad. getView inflates a fresh page on every call
 * with no view reuse and loads the ad's image. When the ad has an image, tapping it opens
 * WebActivity with the ad's name and link.
 */
package com.dalmetec.app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dalmetec.app.R;
import com.dalmetec.app.activity.WebActivity;
import com.dalmetec.app.entity.ADBean;
import com.dalmetec.app.utils.ImageHelper;

import java.util.List;

public class BannerAdapter extends BasePagerAdapter<ADBean.ADInfo> {

    public BannerAdapter(Context context, List<ADBean.ADInfo> infos) {
        super(context, infos);
    }

    @Override
    public View getView(ViewGroup container, int position) {
        View view = View.inflate(mContext, R.layout.banner_item, null);
        ImageView img = (ImageView) view.findViewById(R.id.banner_item_img);
        final ADBean.ADInfo info = getItem(position);
        String url = info.getAdImage();
        // An ad without an image URL gets neither a picture nor a click listener, so its page
        // stays blank and ignores taps.
        if (!TextUtils.isEmpty(url)) {
            ImageHelper.getInstance().showImage(url, img, 0);
            img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The link is checked at tap time, so an ad that has an image but no link
                    // ignores taps.
                    if (!TextUtils.isEmpty(info.getAdUrl())) {
                        WebActivity.start(mContext, info.getAdName(), info.getAdUrl());
                    }
                }
            });
        }
        return view;
    }
}
