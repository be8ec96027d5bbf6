// Stand-in for the Alipay payment page: the payment service is not rebuilt, so every payment ends unpaid.
package com.belronor.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.belronor.R;
import com.belronor.base.BaseActivity;
import com.belronor.base.mvp.BasePresenter;

/**
 * Payment page opened with the order's "url" for result (request code 1). It shows the outcome
 * the way WXPayEntryActivity does. As nothing is paid it writes no "result" flag to MyCache and
 * returns RESULT_CANCELED, so the paying screen reloads nothing.
 */
public class AlipayActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.rlt_back)
    ImageView rltBack;
    @BindView(R.id.tv_img)
    ImageView tvImg;
    @BindView(R.id.tv_text)
    TextView tvText;

    @Override
    protected int getLayoutId() {
        return R.layout.pay_result;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        rltBack.setVisibility(View.VISIBLE);
        rltBack.setOnClickListener(this);

        tvImg.setImageResource(R.mipmap.ic_pay_err);
        tvText.setText(getString(R.string.zb_zhifushibai));
        setResult(RESULT_CANCELED);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlt_back:
                this.finish();
                break;
        }
    }
}
