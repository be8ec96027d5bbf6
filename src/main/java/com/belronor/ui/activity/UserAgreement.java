/*
 * Shows an agreement page in a WebView and has no presenter or data loading. initView chooses one
 * of two pages by the BaseContent.isHuawei flag, and the back view closes the screen.
 */
package com.belronor.ui.activity;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belronor.R;
import com.belronor.base.BaseActivity;
import com.belronor.base.BaseContent;
import com.belronor.base.mvp.BasePresenter;

public class UserAgreement extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.rlt_back)
    ImageView rltBack;
    @BindView(R.id.tv_webview)
    WebView tvWebview;

    @Override
    protected void initView() {
        rltBack.setVisibility(View.VISIBLE);
        WebSettings settings = tvWebview.getSettings();
        // JavaScript is turned on so the loaded page's scripts can run.
        settings.setJavaScriptEnabled(true);
        // Setting a plain WebViewClient keeps link navigation inside this WebView rather than
        // handing it to an external browser.
        tvWebview.setWebViewClient(new WebViewClient());
        // The flag chooses which of the two agreement pages loads.
        if (BaseContent.isHuawei){
            tvWebview.loadUrl("https://agreement.example/appjson/yhxy-zb-zszf.html");
        }else {
            tvWebview.loadUrl("https://agreement.example/appjson/yhxy-zb.html");
        }
    }


    /**
     * Left empty because the page content comes from the WebView, not from the presenter.
     */
    @Override
    protected void initData() {

    }

    @Override
    @OnClick({R.id.rlt_back})
    public void onClick(View v) {
        int viewId = v.getId();
        switch (viewId) {
            case R.id.rlt_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is created, since the screen makes no calls of its own.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_agreement;
    }


}
