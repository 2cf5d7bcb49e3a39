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

/**
 * Binds OrderInfoActivity's views and forwards their events to it. The binding is single-use:
 * unbind() nulls target first, so a second call throws.
 */
public class OrderInfoActivity_ViewBinding implements Unbinder {
  private OrderInfoActivity target;

  private View view7f0800b8;

  private View view7f080087;

  private View view7f08023b;

  private View view7f08017a;

  private TextWatcher view7f0800b8TextWatcher;

  /**
   * Looks views up in the window's decor view, so this must run after setContentView or the
   * required lookups throw.
   */
  public OrderInfoActivity_ViewBinding(OrderInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderInfoActivity_ViewBinding(final OrderInfoActivity target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.etcode, "field 'etcode' and method 'afterTextChanged'");
    target.etcode = Utils.castView(view, R.id.etcode, "field 'etcode'", EditText.class);
    view7f0800b8 = view;
    // Kept in a field because removeTextChangedListener in unbind() needs this same instance.
    view7f0800b8TextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(view7f0800b8TextWatcher);
    view = Utils.findRequiredView(source, R.id.code, "field 'code' and method 'onClick'");
    target.code = Utils.castView(view, R.id.code, "field 'code'", TextView.class);
    view7f080087 = view;
    // DebouncingOnClickListener drops a click that comes right after another, so double taps reach
    // onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvGetLogin, "field 'tvGetLogin' and method 'onClick'");
    target.tvGetLogin = Utils.castView(view, R.id.tvGetLogin, "field 'tvGetLogin'", TextView.class);
    view7f08023b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // phoneClear has no field on the target. The view is held here only so its listener can be
    // cleared in unbind().
    view = Utils.findRequiredView(source, R.id.phoneClear, "method 'onClick'");
    view7f08017a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields means the activity no longer holds its views once unbound.
    target.etPhone = null;
    target.etcode = null;
    target.code = null;
    target.tvGetLogin = null;

    ((TextView) view7f0800b8).removeTextChangedListener(view7f0800b8TextWatcher);
    view7f0800b8TextWatcher = null;
    view7f0800b8 = null;
    // Listeners are removed because each anonymous listener captures target.
    view7f080087.setOnClickListener(null);
    view7f080087 = null;
    view7f08023b.setOnClickListener(null);
    view7f08023b = null;
    view7f08017a.setOnClickListener(null);
    view7f08017a = null;
  }
}
