/*
 * Turns a list of groups of recommendation entries into home screen rows, one row per group. Each
 * row shows the group's first entry as a full-width banner and the rest in a grid driven by a new
 * HomeThemeAdapter. A tap on either opens that entry through gotoDetail. Rows are reused through a
 * ViewHolder kept in the row's tag, so every bind must reset both the banner and the grid.
 */
package com.dalmetec.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalmetec.app.R;
import com.dalmetec.app.activity.RecommendDeatilActivity;
import com.dalmetec.app.activity.WebActivity;
import com.dalmetec.app.entity.RecommendBean;
import com.dalmetec.app.utils.ImageHelper;
import com.dalmetec.app.widget.NoScrollGridView;

import java.util.ArrayList;
import java.util.List;

public class HomeAdapter extends BaseListAdapter<List<RecommendBean.RecommendInfo>> {

    public HomeAdapter(Context context, List<List<RecommendBean.RecommendInfo>> infos) {
        super(context, infos);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            // Sizing happens only here, on first inflation; recycled rows keep the height they
            // were given when created.
            convertView = View.inflate(mContext, R.layout.home_item, null);
            viewHolder = new ViewHolder(convertView);
            int width = mContext.getResources().getDisplayMetrics().widthPixels;
            // The banner keeps a 640:175 aspect against the screen width, using integer math: a
            // 1080-pixel screen gives 1080*175/640 = 295.
            viewHolder.picImg.getLayoutParams().height = width * 175 / 640;
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final List<RecommendBean.RecommendInfo> infos = getItem(position);
        // A recycled row drops the banner and grid of its former group when this group lacks them.
        if (infos.size() > 0) {
            final RecommendBean.RecommendInfo bannerInfo = infos.get(0);
            ImageHelper.getInstance().showImage(bannerInfo.getActivityImage(), viewHolder.picImg, 0);
            viewHolder.picImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    gotoDetail(bannerInfo);
                }
            });
        } else {
            ImageHelper.getInstance().showImage(null, viewHolder.picImg, 0);
            viewHolder.picImg.setOnClickListener(null);
        }

        if (infos.size() > 1) {
            // Entries from index 1 onward go to the grid, so a group of four entries yields three
            // grid tiles; the banner entry never appears there.
            List<RecommendBean.RecommendInfo> themeInfos = new ArrayList<>();
            for (int i = 1; i < infos.size(); i++) {
                themeInfos.add(infos.get(i));
            }
            final HomeThemeAdapter adapter = new HomeThemeAdapter(mContext, themeInfos);
            viewHolder.gridView.setAdapter(adapter);
            viewHolder.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // This position is the grid position, so grid tile 0 is group entry 1; it is
                    // resolved through the grid's own adapter, not the outer list.
                    RecommendBean.RecommendInfo info = adapter.getItem(position);
                    gotoDetail(info);
                }
            });
        } else {
            viewHolder.gridView.setAdapter(null);
            viewHolder.gridView.setOnItemClickListener(null);
        }


        return convertView;
    }

    /**
     * Opens an entry. A non-empty activity URL goes to WebActivity with the entry's title;
     * otherwise the whole entry is sent to RecommendDeatilActivity as a serializable extra under
     * "recommend_detail_info". A null entry is ignored.
     */
    private void gotoDetail(RecommendBean.RecommendInfo info) {
        if (info != null) {
            if (!TextUtils.isEmpty(info.getActivityUrl())) {
                WebActivity.start(mContext, info.getActivityTitle(), info.getActivityUrl());
            } else {
                Intent intent = new Intent(mContext, RecommendDeatilActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("recommend_detail_info", info);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        }
    }

    /**
     * Holds the row's banner image and grid, filled by ButterKnife from the inflated row and
     * stored in the row's tag for reuse.
     */
    class ViewHolder {

        @Bind(R.id.home_item_img)
        ImageView picImg;
        @Bind(R.id.home_item_gridview)
        NoScrollGridView gridView;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
