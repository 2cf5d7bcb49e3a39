/*
 * Connects SettingActivity to its layout. The constructor looks up the TvCode text view and the
 * switchW switch inside a root view and stores them on the activity. It then gives seven views
 * debouncing click listeners, and every one of them calls the activity's onViewClick. It keeps its
 * own reference to each clicked view so that unbind, which may run once, can detach every listener
 * and clear the activity's fields.
 */
package com.solvofen.ZeroRentPlatform.activity;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvofen.ZeroRentPlatform.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value is how unbind detects a second call.
   */
  private SettingActivity target;

  /**
   * Each listener view is held here only so that unbind can remove its listener later.
   */
  private View tvLogoutView;

  private View tvYSXYView;

  private View tvYHXYView;

  private View tvLXKFView;

  private View tvZXZHView;

  private View tvupdateView;

  private View aboutView;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the window's decor view as the root, so every view in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.TvCode = Utils.findRequiredViewAsType(source, R.id.TvCode, "field 'TvCode'", TextView.class);
    target.switchW = Utils.findRequiredViewAsType(source, R.id.switchW, "field 'switchW'", Switch.class);
    // All seven views share onViewClick, so that method must tell them apart by the id of the
    // clicked view it is passed.
    view = Utils.findRequiredView(source, R.id.tvLogout, "method 'onViewClick'");
    tvLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvYSXY, "method 'onViewClick'");
    tvYSXYView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvYHXY, "method 'onViewClick'");
    tvYHXYView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.TvLXKF, "method 'onViewClick'");
    tvLXKFView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvZXZH, "method 'onViewClick'");
    tvZXZHView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvupdate, "method 'onViewClick'");
    tvupdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.about, "method 'onViewClick'");
    aboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind throws here rather than failing later on the already-nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.TvCode = null;
    target.switchW = null;

    // Removing the listener matters because each anonymous listener captures target, so a view
    // that outlives the activity would otherwise keep it reachable.
    tvLogoutView.setOnClickListener(null);
    tvLogoutView = null;
    tvYSXYView.setOnClickListener(null);
    tvYSXYView = null;
    tvYHXYView.setOnClickListener(null);
    tvYHXYView = null;
    tvLXKFView.setOnClickListener(null);
    tvLXKFView = null;
    tvZXZHView.setOnClickListener(null);
    tvZXZHView = null;
    tvupdateView.setOnClickListener(null);
    tvupdateView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;
  }
}
