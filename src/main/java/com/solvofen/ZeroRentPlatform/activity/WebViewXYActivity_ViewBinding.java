/*
 * Attaches WebViewXYActivity's webView field to the view with id webView under a root, by default
 * the window's decor view. unbind clears the field and works only once.
 */
package com.solvofen.ZeroRentPlatform.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvofen.ZeroRentPlatform.R;

public class WebViewXYActivity_ViewBinding implements Unbinder {
  private WebViewXYActivity target;

  public WebViewXYActivity_ViewBinding(WebViewXYActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebViewXYActivity_ViewBinding(WebViewXYActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    WebViewXYActivity target = this.target;
    // A second unbind throws, since target is nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
