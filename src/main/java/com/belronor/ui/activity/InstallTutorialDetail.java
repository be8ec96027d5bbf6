/*
 * Opens a tutorial page in an embedded web view. initView only reveals the back control. initData
 * reads the "url" extra and finishes the screen when it is missing. Otherwise it enables
 * JavaScript and DOM storage, allows mixed content in compatibility mode and loads the page.
 */
package com.belronor.ui.activity;

import android.content.Intent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belronor.R;
import com.belronor.base.BaseActivity;
import com.belronor.base.mvp.BasePresenter;
import com.belronor.ui.utils.MyCheck;

public class InstallTutorialDetail extends BaseActivity implements View.OnClickListener {

  @BindView(R.id.rlt_back)
  ImageView rltBack;
  @BindView(R.id.tv_webview)
  WebView tvWebview;

  private String url = "";
  private Intent intent = null;

  @Override
  protected BasePresenter createPresenter() {
    return null;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.install_tutorial_detail;
  }

  @Override
  protected void initView() {
    rltBack.setVisibility(View.VISIBLE);
  }

  @OnClick(R.id.rlt_back)
  @Override
  public void onClick(View v) {
    int id = v.getId();
    if (id == R.id.rlt_back) {
      finish();
    }
  }

  @Override
  protected void initData() {
    // The launching intent is kept in a field, and the url is read from it here.
    intent = getIntent();
    String url = intent.getStringExtra("url");
    if (MyCheck.isNull(url)) {
      finish();
    } else {
      WebSettings webSettings = tvWebview.getSettings();
      webSettings.setJavaScriptEnabled(true);
      webSettings.setDomStorageEnabled(true);
      // Compatibility mode lets an https page load some plain http content instead of blocking all
      // of it.
      webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
      // Installing a plain WebViewClient keeps link navigation inside this web view rather than
      // handing it to another app.
      tvWebview.setWebViewClient(new WebViewClient());
      tvWebview.loadUrl(intent.getStringExtra("url"));
    }
  }
}
