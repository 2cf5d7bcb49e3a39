/*
 * Wires the rlayout view of a QueryOrderActivity to its onViewClick through a debounced click
 * listener. On unbind it removes that listener and drops its references, and it throws if unbind
 * is called a second time.
 */
package com.solvofen.ZeroRentPlatform.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvofen.ZeroRentPlatform.R;

public class QueryOrderActivity_ViewBinding implements Unbinder {
  private QueryOrderActivity target;

  private View rlayoutView;

  public QueryOrderActivity_ViewBinding(QueryOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QueryOrderActivity_ViewBinding(final QueryOrderActivity target, View source) {
    this.target = target;

    View view;
    // Throws if rlayout is absent from the source tree. The view has no field in the activity, so
    // it is kept here only to clear its listener later.
    view = Utils.findRequiredView(source, R.id.rlayout, "method 'onViewClick'");
    rlayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    QueryOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    rlayoutView.setOnClickListener(null);
    rlayoutView = null;
  }
}
