/*
 * Wires the contact view of LogoutOffAccountActivity to onViewClick through a debouncing click
 * listener, and removes the listener again on unbind. The view has no field in the activity, so it
 * is kept only here.
 */
package com.solvofen.ZeroRentPlatform.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvofen.ZeroRentPlatform.R;

public class LogoutOffAccountActivity_ViewBinding implements Unbinder {
  private LogoutOffAccountActivity target;

  private View tvContactView;

  public LogoutOffAccountActivity_ViewBinding(LogoutOffAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LogoutOffAccountActivity_ViewBinding(final LogoutOffAccountActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvContact, "method 'onViewClick'");
    tvContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    LogoutOffAccountActivity target = this.target;
    // Calling unbind a second time throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    tvContactView.setOnClickListener(null);
    tvContactView = null;
  }
}
