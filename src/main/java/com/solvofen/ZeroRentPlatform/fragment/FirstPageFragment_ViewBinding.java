/*
 * Connects FirstPageFragment's four view fields, including the empty placeholder image, to views
 * in its inflated layout and releases them again. The constructor looks up each id in source and
 * assigns it, and fails with an exception if a view is missing or of the wrong type. unbind sets
 * the fields and the stored target to null, so a second call throws.
 */
package com.solvofen.ZeroRentPlatform.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvofen.ZeroRentPlatform.R;

public class FirstPageFragment_ViewBinding implements Unbinder {
  private FirstPageFragment target;

  public FirstPageFragment_ViewBinding(FirstPageFragment target, View source) {
    this.target = target;

    target.rvfirstpagebottom = Utils.findRequiredViewAsType(source, R.id.rvfirstpagebottom, "field 'rvfirstpagebottom'", RecyclerView.class);
    target.rvfirstPageTop = Utils.findRequiredViewAsType(source, R.id.rvfirstPageTop, "field 'rvfirstPageTop'", RecyclerView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.mScrollView, "field 'mScrollView'", NestedScrollView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", ImageView.class);
  }

  @Override
  public void unbind() {
    FirstPageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvfirstpagebottom = null;
    target.rvfirstPageTop = null;
    target.mScrollView = null;
    target.empty = null;
  }
}
