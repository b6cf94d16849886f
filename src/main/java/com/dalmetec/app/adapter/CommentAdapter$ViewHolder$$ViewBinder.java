/*
 * Connects the single title text of a comment grid item to CommentAdapter.ViewHolder through
 * ButterKnife, and clears it on unbind. The id must exist in the source, or findRequiredView
 * throws.
 */
package com.dalmetec.app.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmetec.app.R;

public class CommentAdapter$ViewHolder$$ViewBinder<T extends CommentAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.comment_gridview_item_title, "field 'nameText'");
    target.nameText = finder.castView(view, R.id.comment_gridview_item_title, "field 'nameText'");
  }

  @Override public void unbind(T target) {
    target.nameText = null;
  }
}
