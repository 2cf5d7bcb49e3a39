/*
 * Connects LoginActivity to its layout: the constructor finds each required view by ID, casts it
 * into the activity's fields and installs listeners that forward to the activity, and unbind
 * undoes this. Text changes in the code field go to afterTextChanged. Clicks on the code, login,
 * both agreement and clear-phone views all go to the single onClick, which tells them apart by ID.
 * The listener views keep their own fields here because unbind must still detach listeners after
 * the activity fields are nulled.
 */
package com.solvofen.ZeroRentPlatform.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvofen.ZeroRentPlatform.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View etcodeView;

  private TextWatcher etcodeTextWatcher;

  private View codeView;

  private View tvGetLoginView;

  private View tvSYXYView;

  private View tvYSXYView;

  private View phoneClearView;

  /**
   * Binds against the window's decor view, so each ID is searched in the whole activity layout.
   * The content view must already be set, or the required lookups throw.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    // The description string is what the lookup reports if the view is missing or of another type.
    view = Utils.findRequiredView(source, R.id.etcode, "field 'etcode' and method 'afterTextChanged'");
    target.etcode = Utils.castView(view, R.id.etcode, "field 'etcode'", EditText.class);
    etcodeView = view;
    // Only the after-change callback is forwarded; the other two are left empty.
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
    view = Utils.findRequiredView(source, R.id.code, "field 'code' and method 'onClick'");
    target.code = Utils.castView(view, R.id.code, "field 'code'", TextView.class);
    codeView = view;
    // ButterKnife's debouncing listener filters out rapid repeat clicks before forwarding to
    // onClick.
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
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkBox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tvSYXY, "field 'tvSYXY' and method 'onClick'");
    target.tvSYXY = Utils.castView(view, R.id.tvSYXY, "field 'tvSYXY'", TextView.class);
    tvSYXYView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvYSXY, "field 'tvYSXY' and method 'onClick'");
    target.tvYSXY = Utils.castView(view, R.id.tvYSXY, "field 'tvYSXY'", TextView.class);
    tvYSXYView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // phoneClear has no field in the activity, only a click handler, so it is looked up without a
    // cast.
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
    LoginActivity target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etcode = null;
    target.code = null;
    target.tvGetLogin = null;
    target.checkBox = null;
    target.tvSYXY = null;
    target.tvYSXY = null;

    ((TextView) etcodeView).removeTextChangedListener(etcodeTextWatcher);
    etcodeTextWatcher = null;
    etcodeView = null;
    codeView.setOnClickListener(null);
    codeView = null;
    tvGetLoginView.setOnClickListener(null);
    tvGetLoginView = null;
    tvSYXYView.setOnClickListener(null);
    tvSYXYView = null;
    tvYSXYView.setOnClickListener(null);
    tvYSXYView = null;
    phoneClearView.setOnClickListener(null);
    phoneClearView = null;
  }
}
