/*
 * Binds the comment screen's six views from the layout into the activity's fields by id, and wires
 * the submit button's click to submitBtnClick. bind must run after the layout exists, because each
 * lookup is required and ButterKnife throws when an id is absent. unbind later clears the same
 * fields.
 */
package com.dalmetec.app.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalmetec.app.R;
import com.dalmetec.app.widget.NoScrollGridView;
import com.dalmetec.app.widget.RatingBar;

public class CommentActivity$$ViewBinder<T extends CommentActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.comment_input_edit, "field 'mEditText'");
    target.mEditText = finder.castView(view, R.id.comment_input_edit, "field 'mEditText'");
    view = finder.findRequiredView(source, R.id.comment_input_num_text, "field 'mNumText'");
    target.mNumText = finder.castView(view, R.id.comment_input_num_text, "field 'mNumText'");
    view = finder.findRequiredView(source, R.id.comment_ratingbar, "field 'mRatingBar'");
    target.mRatingBar = finder.castView(view, R.id.comment_ratingbar, "field 'mRatingBar'");
    view = finder.findRequiredView(source, R.id.comment_gridview, "field 'mGridView'");
    target.mGridView = finder.castView(view, R.id.comment_gridview, "field 'mGridView'");
    view = finder.findRequiredView(source, R.id.comment_isnm_checkbox, "field 'checkBox'");
    target.checkBox = finder.castView(view, R.id.comment_isnm_checkbox, "field 'checkBox'");
    // One lookup serves both the field and the click listener, so the description names both the
    // field and the method for any failure message.
    view = finder.findRequiredView(source, R.id.comment_ok_btn, "field 'mOkBtn' and method 'submitBtnClick'");
    target.mOkBtn = finder.castView(view, R.id.comment_ok_btn, "field 'mOkBtn'");
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so a quick double tap calls submitBtnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.submitBtnClick();
      }
    });
  }

  /**
   * Nulls every field that bind set, so the activity no longer holds the views after teardown. The
   * listener stays attached to the button view.
   */
  @Override public void unbind(T target) {
    target.mEditText = null;
    target.mNumText = null;
    target.mRatingBar = null;
    target.mGridView = null;
    target.checkBox = null;
    target.mOkBtn = null;
  }
}
