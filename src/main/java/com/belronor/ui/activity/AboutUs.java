/*
 * Shows a static about page with the app's version, and a back arrow that closes it.
 */
package com.belronor.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belronor.R;
import com.belronor.base.BaseActivity;
import com.belronor.base.BaseContent;
import com.belronor.base.mvp.BasePresenter;

/**
 * About page: the app's logo, name and version, with a back button.
 */
public class AboutUs extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.rlt_back)
    ImageView rltBack;
    @BindView(R.id.tv_version)
    TextView tvVersion;

    @Override
    protected int getLayoutId() {
        return R.layout.about_us;
    }

    @Override
    protected void initView() {
        rltBack.setVisibility(View.VISIBLE);
        // With BaseContent.version at "1.0.0", the text reads "Version 1.0.0".
        tvVersion.setText("Version " + BaseContent.version);
    }

    @Override
    protected void initData() {

    }

    @Override
    @OnClick({R.id.rlt_back})
    public void onClick(View v) {
        // Only rlt_back is bound through @OnClick, so no other id reaches this switch.
        switch (v.getId()) {
            case R.id.rlt_back:
                finish();
                break;
        }
    }

    /**
     * Returns null because this screen loads no data.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
