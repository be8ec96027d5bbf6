/*
 * Lets the user pick one of four language codes and restarts the app on MainActivity with that
 * choice stored. Each language button passes its code to showSaveLanguage, and the back button
 * only closes this screen.
 */
package com.belronor.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belronor.R;
import com.belronor.base.ActivityCollector;
import com.belronor.base.BaseActivity;
import com.belronor.base.mvp.BasePresenter;
import com.belronor.ui.MainActivity;
import com.belronor.ui.utils.MyCache;

public class Language extends BaseActivity {
    @BindView(R.id.rlt_back)
    ImageView rltBack;

    @Override
    protected void initView() {
        rltBack.setVisibility(View.VISIBLE);

    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.rlt_back, R.id.ar_btn, R.id.us_btn, R.id.zh_btn, R.id.tw_btn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            case R.id.zh_btn:
                showSaveLanguage("ZH");
                break;
            case R.id.us_btn:
                showSaveLanguage("US");
                break;
            case R.id.ar_btn:
                showSaveLanguage("AR");
                break;
            case R.id.tw_btn:
                showSaveLanguage("TW");
                break;
        }
    }

    /**
     * Closes the activities ActivityCollector tracks, saves the code under the key "language"
     * through MyCache, then starts MainActivity, so the app returns on a new main screen.
     */
    private void showSaveLanguage(String language) {
        ActivityCollector.finishAll();
        MyCache.setParm(mContext, "language", language);
        startActivity(MainActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.language;
    }

    /**
     * There is no presenter because this screen sends no requests, which is also why initData is
     * empty.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
