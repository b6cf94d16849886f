/*
 * Binds FeedbackActivity's input box and character-count label to their views, and wires the
 * submit button's debounced click to submitBtnClick. The button itself is not stored in a field,
 * so unbind clears only the two view fields.
 */
package com.dalmetec.app.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalmetec.app.R;

public class FeedbackActivity$$ViewBinder<T extends com.dalmetec.app.activity.FeedbackActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.feedback_input_edit, "field 'mEditText'");
    target.mEditText = finder.castView(view, R.id.feedback_input_edit, "field 'mEditText'");
    view = finder.findRequiredView(source, R.id.feedback_input_num_text, "field 'mTextView'");
    target.mTextView = finder.castView(view, R.id.feedback_input_num_text, "field 'mTextView'");
    // Only a listener is attached to the submit button; there is no field to assign.
    view = finder.findRequiredView(source, R.id.feedback_submit_btn, "method 'submitBtnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.submitBtnClick();
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.mEditText = null;
    target.mTextView = null;
  }
}
