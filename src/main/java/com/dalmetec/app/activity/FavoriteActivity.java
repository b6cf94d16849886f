/*
 * Shows the user's favourites list loaded from the server, with pull-to-refresh and an edit mode
 * toggled from the toolbar. Each load comes from init, a pull refresh or a
 * "refresh_fav_lists_event" string posted on EventBus. It builds a new adapter from the response
 * and applies the current edit flag to it. showListView switches between the list and an
 * empty-state text. A response code of "04" opens the login screen and clears the stored user
 * info. The EventBus registration in init is undone in onDestroy.
 */
package com.dalmetec.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dalmetec.app.R;
import com.dalmetec.app.adapter.FavoriteAdapter;
import com.dalmetec.app.entity.FavBean;
import com.dalmetec.app.net.APIHelper;
import com.dalmetec.app.utils.SPUtil;
import com.dalmetec.app.utils.ToastUtil;
import com.dalmetec.app.utils.UserHelper;
import com.dalmetec.app.widget.XListView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 我的收藏
 */

public class FavoriteActivity extends BaseActivity {

	@Bind (R.id.favorite_listview)
	XListView mListView;
	@Bind (R.id.favorite_empty_text)
	TextView mEmptyText;
	@Bind (R.id.custom_toolbar_right_text)
	TextView mEditText;

	/**
	 * Stays null until the first successful, non-empty load, and is replaced by a new adapter on
	 * every later one.
	 */
	private FavoriteAdapter mAdapter;
	/**
	 * Edit mode lives here rather than in the adapter, so it survives reloads: each new adapter
	 * receives it when it is created.
	 */
	private boolean editAble = false;

	@Override
	protected int getToolbarLayoutId() {
		return R.layout.custom_text_toolbar_layout;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_favorite;
	}

	@Override
	protected void init(Bundle savedInstanceState) {
		// Registration is what lets onEvent receive reload requests.
		EventBus.getDefault().register(this);
		mListView.setPullRefreshEnable(true);
		// Paging is off, so the whole list arrives in one request and onLoadMore is left empty.
		mListView.setPullLoadEnable(false);
		mListView.setOnXListViewListener(new XListView.OnXListViewListener() {
			@Override
			public void onRefresh() {
				getFavData();
			}
			@Override
			public void onLoadMore(){}
		});
		getFavData();
		checkBtnStatus();
	}

	/**
	 * The label names the action the next tap will take: "取消" while editing, "编辑" otherwise.
	 */
	private void checkBtnStatus(){
		if(editAble){
			mEditText.setText("取消");
		}else {
			mEditText.setText("编辑");
		}
	}

	// 获取我的收藏
	private void getFavData(){
		// If either preference is missing, an empty string is sent in its place.
		String token = SPUtil.getString("sp_token", "");
		String mobile = SPUtil.getString("mobile", "");

		APIHelper.getInstance().getFavriteList(mobile, token, new Response.Listener<FavBean>() {
			@Override
			public void onResponse(FavBean bean) {
				// The refresh indicator is stopped before any branch runs, so it ends whatever the
				// outcome.
				mListView.stopRefresh();
				if (bean == null){
					ToastUtil.show("获取我的收藏失败");
					showListView(false);
				}else {
					// On "04" the list's visibility is left as it was; only navigation and
					// clearing user info happen.
					if (bean.getCode().equals("04")){
						startActivity(new Intent(self, LoginActivity.class));
						String token = SPUtil.getString("sp_token", "");
						UserHelper.getInstance().clearUserInfo(token);
					}else {
						if (bean.isSuccess()){
							// A successful reply with null or empty data shows the empty-state
							// text, the same as a failure does.
							if (bean.getData() != null && bean.getData().size() > 0){
								List<FavBean.FavriteInfo> infos = bean.getData();
								mAdapter = new FavoriteAdapter(self, infos);
								mListView.setAdapter(mAdapter);
								// Without this, a refresh made while editing would produce an
								// adapter in view mode while the button still says "取消".
								mAdapter.setEditAble(editAble);
								showListView(true);
							}else {
								showListView(false);
							}
						}else {
							ToastUtil.show(bean.getMsg() + "");
							showListView(false);
						}
					}
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError volleyError) {
				ToastUtil.show("网络异常，请稍后再试");
				mListView.stopRefresh();
				showListView(false);
			}
		});
	}

	@Override
	protected void onDestroy() {
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	/**
	 * Exactly one of the list and the empty-state text is visible after each call.
	 */
	private void showListView(boolean isShow){
		mListView.setVisibility(isShow ? View.VISIBLE : View.GONE);
		mEmptyText.setVisibility(isShow ? View.GONE : View.VISIBLE);
	}

	@OnItemClick (R.id.favorite_listview)
	void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Example: with one header view, tapping the first favourite gives position 1, which
		// becomes adapter index 0.
		position = position - mListView.getHeaderViewsCount(); // 这是因为添加了headerview(在ListView中position是从第一个headerView开始计算的)
		FavBean.FavriteInfo info = mAdapter.getItem(position);
		Intent intent = new Intent(self, GoodsDetailActivity.class);
		intent.putExtra("goods_id", info.getLinkId());
		startActivity(intent);
	}

	@OnClick (R.id.custom_toolbar_right_text)
	void editClick(){
		// Before the first load there is no adapter yet, so only the flag and the button label
		// change.
		editAble = !editAble;
		checkBtnStatus();
		if (mAdapter != null){
			mAdapter.setEditAble(editAble);
		}
	}

	@Subscribe
	public void onEvent(String event) {
		// Any other string posted on the bus is ignored.
		if (event.equals("refresh_fav_lists_event")) {
			getFavData();
		}
	}

}
