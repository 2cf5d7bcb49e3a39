/*
 * Finds ComplaintActivity's message field, counter, commit and type views under a root view. It
 * forwards message edits to afterTextChanged and clicks on the commit and type views to
 * onViewClick. unbind removes exactly those listeners again.
 */
package com.solvofen.ZeroRentPlatform.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvofen.ZeroRentPlatform.R;

public class ComplaintActivity_ViewBinding implements Unbinder {
  private ComplaintActivity target;

  private View etMessageView;
  private TextWatcher etMessageTextWatcher;
  private View tvCommitView;
  private View tvComplaintTypeView;

  public ComplaintActivity_ViewBinding(ComplaintActivity target) {
    // The decor view is the root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public ComplaintActivity_ViewBinding(final ComplaintActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.etMessage, "field 'etMessage' and method 'afterTextChanged'");
    target.etMessage = Utils.castView(view, R.id.etMessage, "field 'etMessage'", EditText.class);
    etMessageView = view;
    // Only afterTextChanged is forwarded, so the activity's commit-enabling check runs after every
    // edit. The watcher is kept so unbind can remove this same instance.
    etMessageTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.afterTextChanged(s);
      }
    };
    ((TextView) view).addTextChangedListener(etMessageTextWatcher);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
    // Both clickable views share onViewClick, which tells them apart by view id, and the
    // debouncing listener drops rapid repeat clicks.
    view = Utils.findRequiredView(source, R.id.tvCommit, "field 'tvCommit' and method 'onViewClick'");
    target.tvCommit = Utils.castView(view, R.id.tvCommit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvComplaintType, "field 'tvComplaintType' and method 'onViewClick'");
    target.tvComplaintType = Utils.castView(view, R.id.tvComplaintType, "field 'tvComplaintType'", TextView.class);
    tvComplaintTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ComplaintActivity target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared first, then listeners are detached through the saved view references, so
    // the views no longer point back at the activity.
    target.etMessage = null;
    target.tvCount = null;
    target.tvCommit = null;
    target.tvComplaintType = null;

    ((TextView) etMessageView).removeTextChangedListener(etMessageTextWatcher);
    etMessageTextWatcher = null;
    etMessageView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    tvComplaintTypeView.setOnClickListener(null);
    tvComplaintTypeView = null;
  }
}
