package com.dalmetec.app.fragment;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalmetec.app.R;

/**
 * Wires HomeTabFragment to its layout: four views kept as fields, plus click handlers for the
 * message text, three action buttons and the grid items. Single views get a debounced click
 * listener, while the grid gets an item listener that passes only the tapped position.
 */
public class HomeTabFragment$$ViewBinder<T extends com.dalmetec.app.fragment.HomeTabFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.home_banner_viewpager, "field 'mBannerPager'");
    target.mBannerPager = finder.castView(view, R.id.home_banner_viewpager, "field 'mBannerPager'");
    view = finder.findRequiredView(source, R.id.home_recommend_listview, "field 'mRecommendListView'");
    target.mRecommendListView = finder.castView(view, R.id.home_recommend_listview, "field 'mRecommendListView'");
    // The grid is both kept as a field and given an item listener; jrthItemClick receives only the
    // position p2, and the row view and id are dropped.
    view = finder.findRequiredView(source, R.id.home_jrth_gridview, "field 'mJRTHGridView' and method 'jrthItemClick'");
    target.mJRTHGridView = finder.castView(view, R.id.home_jrth_gridview, "field 'mJRTHGridView'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
          target.jrthItemClick(p2);
        }
      });
    // The toolbar's right text is found in the same source as the body views, so the toolbar
    // holding it must be part of the hierarchy bound here.
    view = finder.findRequiredView(source, R.id.custom_toolbar_right_text, "field 'mMsgText' and method 'msgClick'");
    target.mMsgText = finder.castView(view, R.id.custom_toolbar_right_text, "field 'mMsgText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.msgClick();
      }
    });
    // These three buttons are not stored; their listeners hold the target, so the fragment stays
    // reachable as long as these views live.
    view = finder.findRequiredView(source, R.id.home_send_btn, "method 'sendClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.sendClick();
      }
    });
    view = finder.findRequiredView(source, R.id.home_delivery_btn, "method 'deliveryClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.deliveryClick();
      }
    });
    view = finder.findRequiredView(source, R.id.home_by_the_way_btn, "method 'byTheWayClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.byTheWayClick();
      }
    });
  }

  /**
   * Only the four fields are cleared; the listeners attached in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.mBannerPager = null;
    target.mRecommendListView = null;
    target.mJRTHGridView = null;
    target.mMsgText = null;
  }
}
