/*
 * Connects an OrderInfoActivity to its views and event handlers, and undoes that on unbind. The
 * constructor looks up each required view under the source view and stores the typed ones in the
 * activity's fields. It adds a text watcher that forwards only afterTextChanged, and debounced
 * click listeners that forward to the activity's onClick. Every view that gets a listener is also
 * kept in a private field so unbind can detach it. Unbind works once: a second call finds target
 * null and throws.
 */
package com.solvofen.ZeroRentPlatform.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvofen.ZeroRentPlatform.R;

public class OrderInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which sets it to null and treats null as the sign
   * that bindings are gone.
   */
  private OrderInfoActivity target;

  private View etcodeView;

  private View codeView;

  private View tvGetLoginView;

  private View phoneClearView;

  private TextWatcher etcodeTextWatcher;

  public OrderInfoActivity_ViewBinding(OrderInfoActivity target) {
    // Uses the window's decor view as the lookup root, so every bound id must exist somewhere in
    // the activity's current view tree.
    this(target, target.getWindow().getDecorView());
  }

  public OrderInfoActivity_ViewBinding(final OrderInfoActivity target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    // The view is looked up once and used for both the field and the watcher. The description
    // string goes into the exception Utils throws when the id is not found.
    view = Utils.findRequiredView(source, R.id.etcode, "field 'etcode' and method 'afterTextChanged'");
    target.etcode = Utils.castView(view, R.id.etcode, "field 'etcode'", EditText.class);
    etcodeView = view;
    // Kept in a field because removeTextChangedListener in unbind needs this same instance.
    etcodeTextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(etcodeTextWatcher);
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // released, so a rapid double tap reaches onClick once.
    view = Utils.findRequiredView(source, R.id.code, "field 'code' and method 'onClick'");
    target.code = Utils.castView(view, R.id.code, "field 'code'", TextView.class);
    codeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvGetLogin, "field 'tvGetLogin' and method 'onClick'");
    target.tvGetLogin = Utils.castView(view, R.id.tvGetLogin, "field 'tvGetLogin'", TextView.class);
    tvGetLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // phoneClear has no field in the activity; only its click is bound, and the view is kept here
    // just so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.phoneClear, "method 'onClick'");
    phoneClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    OrderInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a repeated unbind throws above instead of touching views
    // already set to null.
    this.target = null;

    target.etPhone = null;
    target.etcode = null;
    target.code = null;
    target.tvGetLogin = null;

    ((TextView) etcodeView).removeTextChangedListener(etcodeTextWatcher);
    etcodeTextWatcher = null;
    etcodeView = null;
    // Removing the listeners means the views no longer hold references to the activity after
    // unbind.
    codeView.setOnClickListener(null);
    codeView = null;
    tvGetLoginView.setOnClickListener(null);
    tvGetLoginView = null;
    phoneClearView.setOnClickListener(null);
    phoneClearView = null;
  }
}
