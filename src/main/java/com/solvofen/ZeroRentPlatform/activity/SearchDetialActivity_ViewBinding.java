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

/**
 * Binds SearchDetialActivity's fields, its text watcher and its click handlers, and undoes them in
 * unbind.
 */
public class SearchDetialActivity_ViewBinding implements Unbinder {
  private SearchDetialActivity target;

  private View view7f0800b7;

  /**
   * Kept so unbind can remove this exact watcher instance. A new instance would not match.
   */
  private TextWatcher view7f0800b7TextWatcher;

  private View view7f080244;

  private View view7f0801bc;

  private View view7f0800ff;

  public SearchDetialActivity_ViewBinding(SearchDetialActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchDetialActivity_ViewBinding(final SearchDetialActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.etSearch, "field 'etSearch' and method 'afterTextChanged'");
    target.etSearch = Utils.castView(view, R.id.etSearch, "field 'etSearch'", EditText.class);
    view7f0800b7 = view;
    // Only afterTextChanged is forwarded; the other two callbacks are left empty.
    view7f0800b7TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.afterTextChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(view7f0800b7TextWatcher);
    view = Utils.findRequiredView(source, R.id.tvSearch, "field 'tvSearch' and method 'onViewClick'");
    target.tvSearch = Utils.castView(view, R.id.tvSearch, "field 'tvSearch'", TextView.class);
    view7f080244 = view;
    // tvSearch, searchClear and ivBack share onViewClick, which dispatches on view id. Rapid
    // repeat clicks are debounced.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.rvSearch = Utils.findRequiredViewAsType(source, R.id.rvSearch, "field 'rvSearch'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.searchClear, "field 'searchClear' and method 'onViewClick'");
    target.searchClear = Utils.castView(view, R.id.searchClear, "field 'searchClear'", ImageView.class);
    view7f0801bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClick'");
    view7f0800ff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchDetialActivity target = this.target;
    // Throws on a second unbind, since target is nulled first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.tvSearch = null;
    target.rvSearch = null;
    target.searchClear = null;

    ((TextView) view7f0800b7).removeTextChangedListener(view7f0800b7TextWatcher);
    view7f0800b7TextWatcher = null;
    view7f0800b7 = null;

    view7f080244.setOnClickListener(null);
    view7f080244 = null;
    view7f0801bc.setOnClickListener(null);
    view7f0801bc = null;
    view7f0800ff.setOnClickListener(null);
    view7f0800ff = null;
  }
}
