/*
 * Shows a list of FavBean.FavriteInfo entries as rows with a title, a time and an image, and can
 * switch every row into a mode that shows a delete icon. setEditAble stores the flag and redraws
 * the list, and getView reads the flag for each row to show or hide the icon. Tapping the icon
 * sends a cancel request for that entry's link id, using the phone and token stored under "mobile"
 * and "sp_token". A successful reply posts a string event on EventBus so that a subscriber can
 * reload the list.
 */
package com.dalmetec.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dalmetec.app.R;
import com.dalmetec.app.entity.FavBean;
import com.dalmetec.app.entity.StatusBean;
import com.dalmetec.app.net.APIHelper;
import com.dalmetec.app.utils.ImageHelper;
import com.dalmetec.app.utils.SPUtil;
import com.dalmetec.app.utils.ToastUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FavoriteAdapter extends BaseListAdapter<FavBean.FavriteInfo> {

    /**
     * Stays false until setEditAble is called, so rows start without the delete icon.
     */
    private boolean editAble = false;

    public FavoriteAdapter(Context context, List<FavBean.FavriteInfo> lists) {
        super(context, lists);
    }

    public void setEditAble(boolean bool) {
        editAble = bool;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row is inflated and its holder stored as the tag only when no view is recycled. A
        // recycled row reuses the holder tagged on it.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.favorite_item_layout, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final FavBean.FavriteInfo info = getItem(position);
        // Concatenating with "" turns the value into text, so a null title shows as "null" instead
        // of throwing.
        holder.titleText.setText("" + info.getCollectionTitle());
        holder.timeText.setText("" + info.getCollectionTime());
        ImageHelper.getInstance().showImage(info.getLinkPhoto(), holder.logoImg, 0);

        // Visibility is set in both branches because a recycled row may still carry the previous
        // edit state.
        if (editAble) {
            holder.deleteImg.setVisibility(View.VISIBLE);
            holder.deleteImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cancelFavrite("" + info.getLinkId());
                }
            });
        } else {
            holder.deleteImg.setVisibility(View.GONE);
        }

        return convertView;
    }

    private void cancelFavrite(String linkId) {
        String token = SPUtil.getString("sp_token", "");
        String phone = SPUtil.getString("mobile", "");

        APIHelper.getInstance().cancelFavrite(phone, token, linkId,
                new Response.Listener<StatusBean>() {
                    @Override
                    public void onResponse(StatusBean statusBean) {
                        // A null reply shows nothing. A non-null reply always shows its message,
                        // and only a success also posts the refresh event.
                        if (statusBean != null) {
                            if (statusBean.isSuccess()) {
                                EventBus.getDefault().post("refresh_fav_lists_event");
                            }

                            ToastUtil.show(statusBean.getMsg());
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        ToastUtil.show("取消失败");
                    }
                });
    }

    class ViewHolder {
        @Bind(R.id.fav_item_title)
        TextView titleText;
        @Bind(R.id.fav_item_time)
        TextView timeText;
        @Bind(R.id.fav_item_img)
        ImageView logoImg;
        @Bind(R.id.fav_item_delete_img)
        ImageView deleteImg;

        public ViewHolder(View convertView) {
            ButterKnife.bind(this, convertView);
        }
    }
}
