/*
 * Fills the rvRecommend and refreshLayout fields of a RecommendMoreListActivity from the source
 * view tree, using the decor view when no source is given. No listeners are attached, so unbind
 * only nulls those fields and the target, and it throws if called twice.
 */
package com.solvofen.ZeroRentPlatform.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvofen.ZeroRentPlatform.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RecommendMoreListActivity_ViewBinding implements Unbinder {
  private RecommendMoreListActivity target;

  public RecommendMoreListActivity_ViewBinding(RecommendMoreListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RecommendMoreListActivity_ViewBinding(RecommendMoreListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not an instance of the given class.
    target.rvRecommend = Utils.findRequiredViewAsType(source, R.id.rvRecommend, "field 'rvRecommend'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    RecommendMoreListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRecommend = null;
    target.refreshLayout = null;
  }
}
