/*
 * Attaches OnLineMsgActivity's send button, message input and pull-to-refresh list to the
 * activity's public fields by id, failing with the quoted field description when a view is missing
 * from source. unbind nulls the same three fields, and the activity's async callbacks test
 * mListView for null before touching any view.
 */
package com.lantalor.metalsrecycling.ui.setting;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.lantalor.metalsrecycling.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class OnLineMsgActivity$$ViewBinder<T extends OnLineMsgActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_send, "field 'mBtnSend'");
    target.mBtnSend = finder.castView(view, R.id.btn_send, "field 'mBtnSend'");
    view = finder.findRequiredView(source, R.id.et_sendmessage, "field 'mEditTextContent'");
    target.mEditTextContent = finder.castView(view, R.id.et_sendmessage, "field 'mEditTextContent'");
    view = finder.findRequiredView(source, R.id.listview, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.listview, "field 'mListView'");
  }

  @Override
  public void unbind(T target) {
    target.mBtnSend = null;
    target.mEditTextContent = null;
    target.mListView = null;
  }
}
