package com.solvofen.ZeroRentPlatform.activity;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvofen.ZeroRentPlatform.R;

/**
 * Binds SettingActivity's two fields and routes taps on seven views to its single onViewClick;
 * unbind() reverses all of it.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View view7f080162;

  private View view7f0800af;

  private View view7f0800b0;

  private View view7f0800ae;

  private View view7f08032a;

  private View view7f080306;

  private View view7f0800bc;

  /**
   * Uses the window's decor view as the search root, so setContentView must already have run when
   * this is constructed.
   */
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or not of the expected type; the quoted name identifies the field
    // in that error.
    target.TvCode = Utils.findRequiredViewAsType(source, R.id.TvCode, "field 'TvCode'", TextView.class);
    target.switchW = Utils.findRequiredViewAsType(source, R.id.switchW, "field 'switchW'", Switch.class);
    view = Utils.findRequiredView(source, R.id.tvLogout, "method 'onViewClick'");
    view7f080162 = view;
    // The debouncing listener drops repeat taps that come in before the previous one is
    // dispatched, so onViewClick runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed through, so onViewClick must branch on its id to tell the
        // seven views apart.
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvYSXY, "method 'onViewClick'");
    view7f0800af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvYHXY, "method 'onViewClick'");
    view7f0800b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.TvLXKF, "method 'onViewClick'");
    view7f0800ae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvZXZH, "method 'onViewClick'");
    view7f08032a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvupdate, "method 'onViewClick'");
    view7f080306 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.about, "method 'onViewClick'");
    view7f0800bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind() fails fast here instead of dereferencing the nulled view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.TvCode = null;
    target.switchW = null;

    // Listeners are detached before the references are dropped so the views stop holding the
    // anonymous listeners that capture target.
    view7f080162.setOnClickListener(null);
    view7f080162 = null;
    view7f0800af.setOnClickListener(null);
    view7f0800af = null;
    view7f0800b0.setOnClickListener(null);
    view7f0800b0 = null;
    view7f0800ae.setOnClickListener(null);
    view7f0800ae = null;
    view7f08032a.setOnClickListener(null);
    view7f08032a = null;
    view7f080306.setOnClickListener(null);
    view7f080306 = null;
    view7f0800bc.setOnClickListener(null);
    view7f0800bc = null;
  }
}
