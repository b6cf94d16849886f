/*
 * Wires the title, time and unread-marker views of a MsgAdapter row holder. bind finds each by id
 * in the inflated row and casts it to its field type, failing with the quoted field name if one is
 * missing. unbind clears all three fields.
 */
package com.dalmetec.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmetec.app.R;

public class MsgAdapter$ViewHolder$$ViewBinder<T extends MsgAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.msg_listview_title, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.msg_listview_title, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.msg_listview_time, "field 'timeText'");
    target.timeText = finder.castView(view, R.id.msg_listview_time, "field 'timeText'");
    view = finder.findRequiredView(source, R.id.msg_listview_unreader, "field 'unReaderImg'");
    target.unReaderImg = finder.castView(view, R.id.msg_listview_unreader, "field 'unReaderImg'");
  }

  @Override public void unbind(T target) {
    target.titleText = null;
    target.timeText = null;
    target.unReaderImg = null;
  }
}
