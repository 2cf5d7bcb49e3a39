/*
 * Connects TabHomeFragment's four view fields and six click targets to the inflated layout and
 * undoes it in unbind. Each clickable view is looked up, kept in its own field so unbind can
 * remove its listener, and given a DebouncingOnClickListener that forwards to target.onViewClick.
 * tabLayout and viewPager are bound without listeners, while ivMore, layoutCustom, moreAdress and
 * customImg get listeners but no field on the fragment.
 */
package com.solvofen.ZeroRentPlatform.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.solvofen.ZeroRentPlatform.R;

public class TabHomeFragment_ViewBinding implements Unbinder {
  private TabHomeFragment target;

  private View tvSearchView;

  private View workerView;

  private View ivMoreView;

  private View layoutCustomView;

  private View moreAdressView;

  private View customImgView;

  /**
   * A missing id makes findRequiredView throw with a message naming the field or method that
   * needed it, so the layout must contain all eight ids.
   */
  public TabHomeFragment_ViewBinding(final TabHomeFragment target, View source) {
    this.target = target;

    View view;
    // Lookup and cast are separate steps so the same view serves both as the fragment's field and
    // as the click source.
    view = Utils.findRequiredView(source, R.id.tvSearch, "field 'tvSearch' and method 'onViewClick'");
    target.tvSearch = Utils.castView(view, R.id.tvSearch, "field 'tvSearch'", LinearLayout.class);
    tvSearchView = view;
    // The debouncing listener ignores further clicks until the re-enable it posts after a click
    // has run, so a quick double tap opens one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.worker, "field 'worker' and method 'onViewClick'");
    target.worker = Utils.castView(view, R.id.worker, "field 'worker'", ImageView.class);
    workerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.ivMore, "method 'onViewClick'");
    ivMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutCustom, "method 'onViewClick'");
    layoutCustomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.moreAdress, "method 'onViewClick'");
    moreAdressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.customImg, "method 'onViewClick'");
    customImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    TabHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a second unbind throws instead of running the cleanup twice.
    this.target = null;

    target.tvSearch = null;
    target.worker = null;
    target.tabLayout = null;
    target.viewPager = null;

    // Removing the listeners matters because each one holds the fragment as target; views that
    // outlive the binding would otherwise keep it reachable.
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    workerView.setOnClickListener(null);
    workerView = null;
    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
    layoutCustomView.setOnClickListener(null);
    layoutCustomView = null;
    moreAdressView.setOnClickListener(null);
    moreAdressView = null;
    customImgView.setOnClickListener(null);
    customImgView = null;
  }
}
