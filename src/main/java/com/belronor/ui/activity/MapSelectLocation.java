/*
 * Lets the user pick a point on a web map page inside a WebView and hands the coordinates back to
 * the caller. JavaScript and geolocation are enabled, and each geolocation prompt from the page is
 * answered with permission granted. Navigations stay inside the WebView, except those to the
 * callback address that the picker opens after a choice. That URL is decoded, its "latng"
 * parameter is split into latitude and longitude, and both are returned as string extras with
 * result code 256 before the activity closes.
 */
package com.belronor.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belronor.R;
import com.belronor.base.BaseActivity;
import com.belronor.base.mvp.BasePresenter;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class MapSelectLocation extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.rlt_back)
    ImageView rltBack;
    @BindView(R.id.tv_webview)
    WebView tvWebview;

    @Override
    protected int getLayoutId() {
        return R.layout.map_select_location;
    }

    @Override
    protected void initView() {
        rltBack.setVisibility(View.VISIBLE);

        //使用WebView加载显示url
        tvWebview.getSettings().setJavaScriptEnabled(true);
        //WebView内核中还需要增加对javascript的Geolocation的支持
        tvWebview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // Grants the origin access and passes false for retain, so the grant is not
                // remembered.
                callback.invoke(origin, true, false);
            }
        });
        // Gives the WebView a directory under the app's files for geolocation data.
        tvWebview.getSettings().setGeolocationDatabasePath(getFilesDir().getPath());

        //拦截回调地址，取回选点结果
        tvWebview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Any URL that does not start with the callback prefix is loaded in this same
                // WebView rather than in an outside browser.
                if (!url.startsWith("http://callback")) {
                    //加载腾讯地图，定位经纬度，还是交给腾讯处理吧
                    view.loadUrl(url);
                } else {
                    try {
                        // The whole URL is decoded first so that the separator in latng is a plain
                        // comma; for example, "latng=39.9%2C116.4" becomes "39.9,116.4", which
                        // then splits into "39.9" and "116.4".
                        Uri uri = Uri.parse(URLDecoder.decode(url, "UTF-8"));

                        //取回choosePoint返回的结果，返回给onActivityResult
                        String[] latlngs = uri.getQueryParameter("latng").split(",");
                        Intent intent = new Intent();
                        intent.putExtra("latitude", latlngs[0]);
                        intent.putExtra("longitude", latlngs[1]);
                        // The caller must match result code 256 in onActivityResult, and the
                        // coordinates arrive as strings, not numbers.
                        MapSelectLocation.this.setResult(256, intent);
                        MapSelectLocation.this.finish();
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
                // Returning true in both branches tells the WebView that the URL was handled here.
                return true;
            }
        });

        //腾讯地图选点组件，选点后跳转到回调地址
        tvWebview.loadUrl("https://mapapi.qq.com/web/mapComponents/locationPicker/v/index.html?search=1&type=0&backurl=http://callback&key=YOUR_TENCENT_MAP_KEY");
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
