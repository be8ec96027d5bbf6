/*
 * Shows the result of a WeChat Pay request. The WeChat SDK hands its response to this activity as
 * an intent, and handleIntent passes it to onResp, which sets the result image and text by error
 * code. The api handle is set in initView and read again in onNewIntent. The back button closes
 * the screen.
 */
package com.belronor.wxapi;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.belronor.R;
import com.belronor.base.BaseActivity;
import com.belronor.base.mvp.BasePresenter;
import com.belronor.ui.utils.MyCache;

public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler, View.OnClickListener {

    @BindView(R.id.rlt_back)
    ImageView rltBack;
    @BindView(R.id.tv_img)
    ImageView tvImg;
    @BindView(R.id.tv_text)
    TextView tvText;




    private IWXAPI api;
    Intent intent = null;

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
        // The handle is needed before handleIntent can pass the launching intent's payment
        // response to onResp.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");

        api.handleIntent(getIntent(), this);

        rltBack.setVisibility(View.VISIBLE);
        rltBack.setOnClickListener(this);

    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){

            case R.id.rlt_back:
                this.finish();
                break;

        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that later getIntent calls return this newest one rather
        // than the launching intent.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        // Only pay responses change the screen; responses of any other type are ignored.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            switch (resp.errCode){
                case BaseResp.ErrCode.ERR_OK://0
                    // Only a successful payment stores "0x001" under "result"; a failure or cancel
                    // leaves any earlier stored value in place.
                    MyCache.setParm(mContext,"result","0x001");
                    tvImg.setImageResource(R.mipmap.ic_pay_ok);
                    tvText.setText(getString(R.string.zb_zhifuchenggong));
                    break;
                case BaseResp.ErrCode.ERR_COMM://-1

                    tvImg.setImageResource(R.mipmap.ic_pay_err);
                    tvText.setText(getString(R.string.zb_zhifuyichang));

                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL://-2

                    tvImg.setImageResource(R.mipmap.ic_pay_err);
                    tvText.setText(getString(R.string.zb_zhifushibai));

                    break;
                // Any other error code closes the screen without showing a result.
                default:
                    this.finish();
                    break;

            }
        }
    }
}
