/*
 * Builds one pager page per image URL from the banner layout, inflating a new page on each call
 * rather than reusing one. A null or empty URL loads nothing and leaves the image view as the
 * layout defines it.
 */
package com.dalmetec.app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dalmetec.app.R;
import com.dalmetec.app.utils.ImageHelper;

import java.util.List;

public class ImageAdapter extends BasePagerAdapter<String> {

    public ImageAdapter(Context context, List<String> infos) {
        super(context, infos);
    }

    @Override
    public View getView(ViewGroup container, int position) {
        View view = View.inflate(mContext, R.layout.banner_item, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.banner_item_img);
        String imageUrl = getItem(position);
        if (!TextUtils.isEmpty(imageUrl)) {
            ImageHelper.getInstance().showImage(imageUrl, imageView, 0);
        }
        return view;
    }
}
