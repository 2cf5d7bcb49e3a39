/*
 * Binds SearchDetialActivity's four view fields, forwards the search box's after-text-changed
 * events to the activity's afterTextChanged method, and routes three clickable views to its
 * onViewClick method. The constructor requires every id to be present in the root view. unbind may
 * run once; it nulls the fields, removes the text watcher and click listeners, and drops the
 * stored views.
 */
package com.solvofen.ZeroRentPlatform.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvofen.ZeroRentPlatform.R;

public class SearchDetialActivity_ViewBinding implements Unbinder {
  private SearchDetialActivity target;

  /**
   * Kept together with the watcher below so unbind can remove exactly the listener that was added.
   */
  private View etSearchView;

  private TextWatcher etSearchTextWatcher;

  private View tvSearchView;

  private View searchClearView;

  private View ivBackView;

  public SearchDetialActivity_ViewBinding(SearchDetialActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SearchDetialActivity_ViewBinding(final SearchDetialActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.etSearch, "field 'etSearch' and method 'afterTextChanged'");
    target.etSearch = Utils.castView(view, R.id.etSearch, "field 'etSearch'", EditText.class);
    etSearchView = view;
    // Only afterTextChanged forwards to the activity; the other two callbacks do nothing.
    etSearchTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.afterTextChanged(s);
      }
    };
    ((TextView) view).addTextChangedListener(etSearchTextWatcher);
    view = Utils.findRequiredView(source, R.id.tvSearch, "field 'tvSearch' and method 'onViewClick'");
    target.tvSearch = Utils.castView(view, R.id.tvSearch, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    // Debouncing filters rapid repeat clicks, so a double tap on search starts one query.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    target.rvSearch = Utils.findRequiredViewAsType(source, R.id.rvSearch, "field 'rvSearch'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.searchClear, "field 'searchClear' and method 'onViewClick'");
    target.searchClear = Utils.castView(view, R.id.searchClear, "field 'searchClear'", ImageView.class);
    searchClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    // ivBack gets no field on the activity; only its click is wired.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SearchDetialActivity target = this.target;
    // A second unbind throws here because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.tvSearch = null;
    target.rvSearch = null;
    target.searchClear = null;

    ((TextView) etSearchView).removeTextChangedListener(etSearchTextWatcher);
    // The watcher is removed before its reference is dropped; otherwise the EditText would keep
    // forwarding text changes to the activity.
    etSearchTextWatcher = null;
    etSearchView = null;

    // Each click listener is detached before its view reference is released.
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    searchClearView.setOnClickListener(null);
    searchClearView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
