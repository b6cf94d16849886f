/*
 * Binds the goods browsing screen's views through ButterKnife. bind fetches each required view by
 * id, casts it to the field's type where needed, stores it on the activity and attaches click
 * handlers. Item taps in the list go to onItemClick and taps in the grid go to onGridItemClick.
 * Taps on the layout toggle, the category menu, the category dismiss area and the toolbar search
 * button each go to their own method. unbind nulls the eight stored view fields.
 */
package com.dalmetec.app.activity;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalmetec.app.R;

public class ByTheWayActivity$$ViewBinder<T extends com.dalmetec.app.activity.ByTheWayActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.by_the_way_listview, "field 'mListView' and method 'onItemClick'");
    target.mListView = finder.castView(view, R.id.by_the_way_listview, "field 'mListView'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(
          AdapterView<?> p0,
          View p1,
          int p2,
          long p3
        ) {
          target.onItemClick(p0, p1, p2, p3
          );
        }
      });
    // The grid has its own item handler because the activity reads grid positions directly, while
    // list positions are offset by header views.
    view = finder.findRequiredView(source, R.id.by_the_way_gridview, "field 'mGridView' and method 'onGridItemClick'");
    target.mGridView = finder.castView(view, R.id.by_the_way_gridview, "field 'mGridView'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(
          AdapterView<?> p0,
          View p1,
          int p2,
          long p3
        ) {
          target.onGridItemClick(p0, p1, p2, p3
          );
        }
      });
    view = finder.findRequiredView(source, R.id.by_the_way_order_spinner, "field 'mOrderSpinner'");
    target.mOrderSpinner = finder.castView(view, R.id.by_the_way_order_spinner, "field 'mOrderSpinner'");
    view = finder.findRequiredView(source, R.id.by_the_way_banner_img, "field 'mBannerImg'");
    target.mBannerImg = finder.castView(view, R.id.by_the_way_banner_img, "field 'mBannerImg'");
    view = finder.findRequiredView(source, R.id.by_the_way_cate_listview, "field 'mCateListView'");
    target.mCateListView = finder.castView(view, R.id.by_the_way_cate_listview, "field 'mCateListView'");
    view = finder.findRequiredView(source, R.id.by_the_way_cate_view, "field 'mCateView'");
    // mCateView and mContentView are kept as plain Views with no cast; they are the two panels the
    // activity swaps between.
    target.mCateView = view;
    view = finder.findRequiredView(source, R.id.by_the_way_cate_text, "field 'mCateText'");
    target.mCateText = finder.castView(view, R.id.by_the_way_cate_text, "field 'mCateText'");
    view = finder.findRequiredView(source, R.id.by_the_way_content_view, "field 'mContentView'");
    target.mContentView = view;
    // The last four views are looked up only to attach click handlers and are not stored, so
    // unbind has nothing of theirs to clear.
    view = finder.findRequiredView(source, R.id.by_the_way_gridview_view, "method 'changeAdapterClick'");
    // Debouncing ignores a click that arrives before the previous one is handled, so one double
    // tap cannot flip the list/grid toggle twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.changeAdapterClick();
        }
      });
    view = finder.findRequiredView(source, R.id.by_the_way_cate_menu_view, "method 'cateMenuViewclick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.cateMenuViewclick();
        }
      });
    view = finder.findRequiredView(source, R.id.by_the_way_cate_hint_view, "method 'cateHideViewClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.cateHideViewClick();
        }
      });
    view = finder.findRequiredView(source, R.id.custom_toolbar_right_btn, "method 'searchClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.searchClick();
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Every stored view reference is dropped; the listeners remain attached to the views
    // themselves.
    target.mListView = null;
    target.mGridView = null;
    target.mOrderSpinner = null;
    target.mBannerImg = null;
    target.mCateListView = null;
    target.mCateView = null;
    target.mCateText = null;
    target.mContentView = null;
  }
}
