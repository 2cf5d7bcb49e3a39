/*
 * Connects a SearchActivity's view fields to views found under a root view and routes four
 * clickable views to its onViewClick method through debouncing click listeners. The constructor
 * must run after the activity's content view is set, because each lookup is required and fails
 * when its id is absent. unbind reverses the work once: it nulls the activity's fields, detaches
 * the click listeners and drops the stored views.
 */
package com.solvofen.ZeroRentPlatform.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvofen.ZeroRentPlatform.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the activity's fields; unbind sets it to null, which marks this
   * binding as spent.
   */
  private SearchActivity target;

  /**
   * The clickable views are stored here so unbind can detach their listeners; ivBack, searchClear
   * and historyDel are kept only in this class and have no field on the activity.
   */
  private View tvSearchView;

  private View ivBackView;

  private View searchClearView;

  private View historyDelView;

  public SearchActivity_ViewBinding(SearchActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.tagFlowLayout = Utils.findRequiredViewAsType(source, R.id.id_flowlayout, "field 'tagFlowLayout'", TagFlowLayout.class);
    target.tagFlowLayout2 = Utils.findRequiredViewAsType(source, R.id.id_flowlayout2, "field 'tagFlowLayout2'", TagFlowLayout.class);
    target.layoutHistoryContainer = Utils.findRequiredViewAsType(source, R.id.layoutHistoryContainer, "field 'layoutHistoryContainer'", LinearLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    // One lookup serves both the field and the click binding; castView then checks that the found
    // view is a TextView.
    view = Utils.findRequiredView(source, R.id.tvSearch, "field 'tvSearch' and method 'onViewClick'");
    target.tvSearch = Utils.castView(view, R.id.tvSearch, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling onViewClick, so a fast
    // double tap is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    target.rcSearch = Utils.findRequiredViewAsType(source, R.id.rvSearch, "field 'rcSearch'", RecyclerView.class);
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.searchLayout, "field 'searchLayout'", LinearLayout.class);
    // ivBack is only wired for clicks; the activity gets no field for it.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.searchClear, "method 'onViewClick'");
    searchClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.historyDel, "method 'onViewClick'");
    historyDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Activity fields are cleared first, then each stored view loses its listener, so no click can
    // reach the activity after unbind returns.
    target.tagFlowLayout = null;
    target.tagFlowLayout2 = null;
    target.layoutHistoryContainer = null;
    target.etSearch = null;
    target.tvSearch = null;
    target.rcSearch = null;
    target.searchLayout = null;

    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    searchClearView.setOnClickListener(null);
    searchClearView = null;
    historyDelView.setOnClickListener(null);
    historyDelView = null;
  }
}
