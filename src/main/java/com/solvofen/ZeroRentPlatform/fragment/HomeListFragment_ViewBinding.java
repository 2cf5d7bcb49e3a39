/*
 * Connects HomeListFragment's four view fields to their views in the inflated layout and
 * disconnects them again. The constructor looks each id up in source and casts it, throwing an
 * exception that names the field if a view is missing or of the wrong type. unbind nulls the
 * fields and works once; the target is cleared first, so a second call throws
 * IllegalStateException.
 */
package com.solvofen.ZeroRentPlatform.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvofen.ZeroRentPlatform.R;

public class HomeListFragment_ViewBinding implements Unbinder {
  private HomeListFragment target;

  public HomeListFragment_ViewBinding(HomeListFragment target, View source) {
    this.target = target;

    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrillView, "field 'mScrollView'", NestedScrollView.class);
    target.rvcategoryTop = Utils.findRequiredViewAsType(source, R.id.rvcategoryTop, "field 'rvcategoryTop'", RecyclerView.class);
    target.rvcategotyBottom = Utils.findRequiredViewAsType(source, R.id.rvcategotyBottom, "field 'rvcategotyBottom'", RecyclerView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", ImageView.class);
  }

  @Override
  public void unbind() {
    HomeListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mScrollView = null;
    target.rvcategoryTop = null;
    target.rvcategotyBottom = null;
    target.empty = null;
  }
}
