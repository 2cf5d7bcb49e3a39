/*
 * Shows one web page in webView, titled from the "title" extra and loaded from the "url" extra of
 * the starting intent, as SplashActivity sends them. No presenter or module is created and the
 * view callbacks do nothing, so all the work happens in onCreate.
 */
package com.solvofen.ZeroRentPlatform.activity;

import android.content.Context;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;

import com.solvofen.ZeroRentPlatform.R;
import com.solvofen.ZeroRentPlatform.base.mvp.BaseActMvpActivity;
import com.solvofen.ZeroRentPlatform.base.mvp.BaseModule;
import com.solvofen.ZeroRentPlatform.base.mvp.BasePresenter;

public class WebViewXYActivity extends BaseActMvpActivity {

    @BindView(R.id.webView)
    WebView webView;
    private Context mContext;
    private String url;

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected BaseModule initModule() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view_xyactivity);

        setLeftTextView("");
        showTitle();
        mContext = this;
        setTitle(getIntent().getStringExtra("title"));
        url = getIntent().getStringExtra("url");
        registerJavaScript(url);
    }



    private void registerJavaScript(String url) {

        WebSettings ws = webView.getSettings();

        //打开JS支持
        webView.getSettings().setJavaScriptEnabled(true);

        // No-cache mode together with clearing the cache makes each opening fetch the page again.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.clearCache(true);

        //自适应屏幕
        ws.setUseWideViewPort(true);
        // Overview mode zooms out so that a page laid out for the wide viewport fits the screen
        // width.
        ws.setLoadWithOverviewMode(true);
        // The value is a percentage, so text draws at 2.5 times its normal size; for example, 16px
        // text becomes 40px.
        ws.setTextZoom(250);
        ws.setSupportZoom(true);

        //加载的链接地址
        webView.loadUrl(url);
    }

    @Override
    protected void initView() {

    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onStartLoading() {

    }

    @Override
    public void onFail(Throwable throwable) {

    }
}
