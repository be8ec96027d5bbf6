/*
 * Shows one of two hosted privacy policy pages in a WebView with JavaScript turned on. The
 * BaseContent flag isHuawei picks which page loads. A plain WebViewClient keeps link navigation
 * inside the view, and the back icon just finishes the activity.
 */
package com.belronor.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belronor.R;
import com.belronor.base.BaseActivity;
import com.belronor.base.BaseContent;
import com.belronor.base.mvp.BasePresenter;

public class PrivacyAgreement extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.rlt_back)
    ImageView rltBack;
    @BindView(R.id.tv_webview)
    WebView tvWebview;

    @Override
    protected int getLayoutId() {
        return R.layout.privacy_agreement;
    }

    @Override
    protected void initView() {
        rltBack.setVisibility(View.VISIBLE);
        tvWebview.getSettings().setJavaScriptEnabled(true);
        // Without a client set, tapped links would be handed to another app; this default client
        // keeps them in the view.
        tvWebview.setWebViewClient(new WebViewClient());
        if (BaseContent.isHuawei) {
            tvWebview.loadUrl("https://appdocs.example/appjson/privacy-alt.html");
        } else {
            tvWebview.loadUrl("https://appdocs.example/appjson/privacy.html");
        }
    }

    @OnClick({R.id.rlt_back})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlt_back:
                finish();
                break;
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData() {

    }

}
