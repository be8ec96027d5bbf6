/*
 * Runs a product purchase screen. It reads productId from the launching intent, asks the presenter
 * for the product detail and fills in the image, title, summary, unit price and total. Plus and
 * minus read the quantity back from the amount field, keep it within 1 to 100 and recompute total
 * as price × quantity, shown with two decimals. The two option rows switch payType between alipay
 * and wechat. Presenter callbacks either open AlipayActivity or send a WeChat PayReq, while the
 * pay button click shows a toast. onResume closes the screen with result 1 when MyCache key
 * "result" holds "0x001".
 */
package com.belronor.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.pulltorefresh.PullToRefreshBase;
import com.pulltorefresh.PullToRefreshScrollView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.belronor.R;
import com.belronor.base.BaseActivity;
import com.belronor.base.BaseContent;
import com.belronor.base.mvp.BaseModel;
import com.belronor.ui.bean.AlipayPay;
import com.belronor.ui.bean.ProductBean;
import com.belronor.ui.bean.WeiXinPay;
import com.belronor.ui.mvp.UserProductPayPresenter;
import com.belronor.ui.mvp.UserProductPayView;
import com.belronor.ui.utils.MyCache;
import com.belronor.ui.utils.MyCheck;
import com.belronor.ui.utils.MyPullToRefresh;

import java.text.DecimalFormat;
import java.util.HashMap;

public class UserProductPay extends BaseActivity<UserProductPayPresenter> implements UserProductPayView,View.OnClickListener {

    @BindView(R.id.rlt_back)
    ImageView rltBack;
    @BindView(R.id.tv_alipay)
    LinearLayout tvAlipay;
    @BindView(R.id.tv_alipay_img)
    ImageView tvAlipayImg;
    @BindView(R.id.tv_wechat)
    LinearLayout tvWechat;
    @BindView(R.id.tv_wechat_img)
    ImageView tvWechatImg;
    @BindView(R.id.tv_img)
    ImageView tvImg;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_summary)
    TextView tvSummary;
    @BindView(R.id.tv_amount)
    EditText tvAmount;
    @BindView(R.id.tv_plus)
    Button tvPlus;
    @BindView(R.id.tv_minus)
    Button tvMinus;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_button)
    Button tvButton;
    @BindView(R.id.pullone)
    PullToRefreshScrollView pullone;

    private Intent intent = null;
    private IWXAPI wxAPI;
    private String productId = "";
    /**
     * Defaults to "alipay" to match the Alipay check image that starts visible. Only the two
     * option clicks change it.
     */
    private String payType = "alipay";
    private String txtAmount = "";
    private String unitTxt = "";
    private String txtTotalPrice = "";
    /**
     * Always shows exactly two decimals. For example, unit 19.9 × 3 gives about 59.6999998 after
     * float parsing, which is shown as "59.70".
     */
    DecimalFormat df = new DecimalFormat("0.00");
    private double unitPrice = 0.00;
    private double totalPrice = 0.00;
    /**
     * The last quantity applied. It starts at 1 and is used when the field text is not an integer.
     */
    private int amount = 1;

    /**
     * The product from the latest successful detail reply. It is null until then, and while null,
     * plus and minus do nothing.
     */
    private ProductBean data;

    @Override
    protected UserProductPayPresenter createPresenter() {
        return new UserProductPayPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_product_pay;
    }

    @Override
    protected void initView() {
        wxAPI = WXAPIFactory.createWXAPI(mContext,"YOUR_WECHAT_APP_ID");
        wxAPI.registerApp("YOUR_WECHAT_APP_ID");
        rltBack.setVisibility(View.VISIBLE);
        MyPullToRefresh.init(pullone);
        pullone.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        // Pulling down ends the refresh animation at once and reloads through initData. The
        // pull-up handler is empty, since the mode allows pulling from the start only.
        pullone.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                pullone.onRefreshComplete();
                initData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {

            }
        });
    }

    @Override
    protected void initData() {
        intent = getIntent();
        productId = intent.getStringExtra("productId");
        // When MyCheck.isNull rejects productId, the screen closes without sending any request.
        if (MyCheck.isNull(productId)){
            finish();
        }else{
            HashMap<String, String> map = new HashMap<>();
            map.put("do", "userProductPayDetail");
            map.put("productId", productId);
            mPresenter.userProductPayDetail(map);
        }
    }

    @OnClick({R.id.rlt_back,R.id.tv_alipay,R.id.tv_wechat,R.id.tv_button,R.id.tv_plus,R.id.tv_minus})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.rlt_back:
                finish();
                break;

            // Exactly one check image is visible after either option click, mirroring payType.
            case R.id.tv_alipay:
                payType = "alipay";
                tvAlipayImg.setVisibility(View.VISIBLE);
                tvWechatImg.setVisibility(View.GONE);
                break;

            case R.id.tv_wechat:
                payType = "wechat";
                tvWechatImg.setVisibility(View.VISIBLE);
                tvAlipayImg.setVisibility(View.GONE);
                break;

            case R.id.tv_button:
                showToast(getString(R.string.zb_kaifazhong));
                break;

            case R.id.tv_plus:
                // The quantity is recovered by removing the unit suffix from the field text. Empty
                // text falls back to "1" and non-integer text to the last amount.
                txtAmount = tvAmount.getText().toString();
                unitTxt = getString(R.string.zb_unitjian);
                txtAmount = txtAmount.replace(unitTxt,"");
                if (MyCheck.isNull(txtAmount)){
                    txtAmount = "1";
                }
                if (!MyCheck.isInteger(txtAmount)){
                    txtAmount = String.valueOf(amount);
                }
                // At 100 plus does nothing, so 100 (from 99 + 1) is the highest value reachable
                // through the buttons.
                if (Integer.parseInt(txtAmount) >= 100){
                    return;
                }
                if (data == null){
                    return;
                }
                amount = Integer.parseInt(txtAmount) + 1;
                // The price string is parsed as a float and widened to double. For example, price
                // "12.5" with amount 3 gives 37.5, displayed as the currency prefix plus "37.50".
                unitPrice = Float.parseFloat(data.getPrice());
                totalPrice = unitPrice*amount;
                txtTotalPrice = getString(R.string.zb_unityuan_1) + df.format(totalPrice);
                tvTotalPrice.setText(txtTotalPrice);
                tvAmount.setText(amount + unitTxt);
                break;

            case R.id.tv_minus:
                txtAmount = tvAmount.getText().toString();
                unitTxt = getString(R.string.zb_unitjian);
                txtAmount = txtAmount.replace(unitTxt,"");
                if (MyCheck.isNull(txtAmount)){
                    txtAmount = "1";
                }
                if (!MyCheck.isInteger(txtAmount)){
                    txtAmount = String.valueOf(amount);
                }
                // At 1 minus does nothing, so the buttons never take the amount below 1.
                if(Integer.parseInt(txtAmount)<= 1){
                    return;
                }
                if (data == null){
                    return;
                }
                amount = Integer.parseInt(txtAmount) - 1;
                unitPrice = Float.parseFloat(data.getPrice());
                totalPrice = unitPrice*amount;
                txtTotalPrice = getString(R.string.zb_unityuan_1)+ df.format(totalPrice);
                tvTotalPrice.setText(txtTotalPrice);
                tvAmount.setText(amount + unitTxt);
                break;
        }
    }

    @Override
    public void onSuccess(BaseModel<ProductBean> bean) {
        // Only result "1" replaces data and redraws. Otherwise the earlier product, if any, stays
        // in place.
        if ("1".equals(bean.getResult())) {
            data = bean.getData();
            setView(data);
        } else {
            showToast(bean.getMsg());
        }
    }

    @Override
    public void onAlipaySuccess(BaseModel<AlipayPay> bean) {
        // On result "1" the button is re-enabled and AlipayActivity opens with the server's URL,
        // using request code 1.
        if ("1".equals(bean.getResult())) {
            tvButton.setEnabled(true);
            tvButton.setBackgroundColor(ContextCompat.getColor(mContext,R.color.bg_orange));
            intent = new Intent(mContext, AlipayActivity.class);
            intent.putExtra("url", bean.getData().getUrl());
            startActivityForResult(intent, 1);
        } else {
            showToast(bean.getMsg());
        }
    }

    @Override
    public void onWechatSuccess(BaseModel<WeiXinPay> bean) {
        if ("1".equals(bean.getResult())) {
            // Copies the server's prepay fields one to one into the SDK request, with extData
            // fixed as "app data". The button is re-enabled after the request is sent.
            PayReq payRequest = new PayReq();
            payRequest.appId = bean.getData().getAppid();
            payRequest.partnerId = bean.getData().getPartnerid();
            payRequest.prepayId = bean.getData().getPrepayid();
            payRequest.nonceStr = bean.getData().getNoncestr();
            payRequest.timeStamp = bean.getData().getTimestamp();
            payRequest.packageValue = bean.getData().getPackageX();
            payRequest.sign = bean.getData().getSign();
            payRequest.extData = "app data";
            wxAPI.sendReq(payRequest);
            tvButton.setEnabled(true);
            tvButton.setBackgroundColor(ContextCompat.getColor(mContext,R.color.bg_orange));
        } else {
            showToast(bean.getMsg());
        }
    }

    public void setView(ProductBean bean){
        // Corners are rounded with radius 10 and the image path is appended to BaseContent.baseUrl
        // after a slash. ic_loader shows while loading, and ic_nouser covers both load errors and
        // a null model.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(10));
        Glide.with(mContext)
                .load(BaseContent.baseUrl + "/" + bean.getImg())
                .error(R.mipmap.ic_nouser)
                .placeholder(R.mipmap.ic_loader)
                .fallback(R.mipmap.ic_nouser)
                .apply(options)
                .into(tvImg);
        tvTitle.setText(bean.getTitle());
        tvSummary.setText(bean.getSummary());
        // Uses the current amount rather than resetting it, so a pull-to-refresh keeps the chosen
        // quantity and recomputes the total from the new price.
        tvAmount.setText(amount + getString(R.string.zb_unitjian));
        tvPrice.setText(getString(R.string.zb_unityuan_1) + bean.getPrice());
        totalPrice = Float.parseFloat(bean.getPrice())*amount;
        txtTotalPrice = getString(R.string.zb_unityuan_1) + df.format(totalPrice);
        tvTotalPrice.setText(txtTotalPrice);
    }

    @Override
    protected void onResume() {
        // The cached value is reset to "0x000" before finishing, so a single "0x001" closes the
        // screen only once. setResult sends code 1 with whatever Intent the intent field last
        // held.
        if ("0x001".equals(MyCache.getParm(mContext, "result"))) {
            MyCache.setParm(mContext, "result", "0x000");
            setResult(1, intent);
            finish();
        }
        super.onResume();
    }
}
