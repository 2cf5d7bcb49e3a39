/*
 * Connects AttractInvestmentActivity's three EditText fields to views found under a root view, and
 * routes clicks on the commit view to its click handler. unbind undoes that wiring.
 */
package com.solvofen.ZeroRentPlatform.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvofen.ZeroRentPlatform.R;

public class AttractInvestmentActivity_ViewBinding implements Unbinder {
  private AttractInvestmentActivity target;

  private View tvCommitView;

  public AttractInvestmentActivity_ViewBinding(AttractInvestmentActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AttractInvestmentActivity_ViewBinding(final AttractInvestmentActivity target, View source) {
    this.target = target;

    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.etMobile, "field 'etMobile'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.etAddress, "field 'etAddress'", EditText.class);
    // The commit view is kept only so unbind can detach its listener. Clicks reach onViewClick
    // through a debouncing listener that drops rapid repeat clicks.
    View view = Utils.findRequiredView(source, R.id.tvCommit, "method 'onViewClick'");
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AttractInvestmentActivity target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etMobile = null;
    target.etAddress = null;

    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}
