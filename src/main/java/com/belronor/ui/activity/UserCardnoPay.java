/*
 * Pays to renew a set of selected cards, which arrive as a JSON string in the launching intent.
 * The string is parsed into dataList for display and also kept raw so it can be sent back
 * unchanged in the pay request. The user picks a duration index through MyChooseType and a payment
 * channel with two toggles, and the button then sends one request to the presenter. An Alipay
 * answer opens AlipayActivity with the returned url. A WeChat answer is turned into a PayReq and
 * sent through the WeChat SDK. onResume closes the screen when a cached result value matches a
 * fixed marker.
 */
package com.belronor.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.belronor.R;
import com.belronor.base.BaseActivity;
import com.belronor.base.mvp.BaseModel;
import com.belronor.ui.bean.AlipayPay;
import com.belronor.ui.bean.CardnoCheckdBean;
import com.belronor.ui.bean.WeiXinPay;
import com.belronor.ui.mvp.UserCardnoPayPresenter;
import com.belronor.ui.mvp.UserCardnoPayView;
import com.belronor.ui.utils.MyCache;
import com.belronor.ui.utils.MyCheck;
import com.belronor.ui.utils.MyChooseType;
import com.belronor.ui.utils.MyGridview;
import com.belronor.ui.utils.MyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class UserCardnoPay extends BaseActivity<UserCardnoPayPresenter> implements UserCardnoPayView, View.OnClickListener {

    @BindView(R.id.rlt_back) ImageView rltBack;
    @BindView(R.id.tv_gridview) MyGridview tvGridview;
    @BindView(R.id.tv_chose_type) MyChooseType tvChoseType;
    @BindView(R.id.tv_alipay_img) ImageView tvAlipayImg;
    @BindView(R.id.tv_alipay) LinearLayout tvAlipay;
    @BindView(R.id.tv_wechat_img) ImageView tvWechatImg;
    @BindView(R.id.tv_wechat) LinearLayout tvWechat;
    @BindView(R.id.tv_button) Button tvButton;
    @BindView(R.id.tv_scrollview) ScrollView tvScrollview;


    /**
     * Holds the intent that launches AlipayActivity. initView reads the launching intent through
     * its own local variable instead.
     */
    private Intent intent = null;
    /**
     * Created and registered in initView and later used by onWechatSuccess. It stays null when
     * initView finishes early on a missing extra.
     */
    private IWXAPI wxAPI;
    /**
     * Kept as the raw JSON so the request can send the selection exactly as it was received, under
     * "cardnos".
     */
    private String jsonStr = "";
    /**
     * Only "alipay" and "wechat" are ever assigned. When submitting, any value other than "alipay"
     * goes down the WeChat path.
     */
    private String payType = "alipay";
    /**
     * Index into both arrayType and the chooser labels, 0 by default. The first duration is
     * therefore sent unless the user selects another.
     */
    private int postion = 0;
    /**
     * Must stay in the same order and length as strData in initView, because the chosen index
     * picks the text sent as duration. For example, index 1 sends "3年".
     */
    private String[] arrayType = {"1年", "3年", "5年", "8年"};
    private ArrayList<CardnoCheckdBean> dataList = new ArrayList<>();
    private Adapter adapter;

    @Override
    protected UserCardnoPayPresenter createPresenter() {
        return new UserCardnoPayPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_cardno_pay;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        jsonStr = intent.getStringExtra("jsonStr");
        // A missing or empty extra closes the screen, and everything in the else branch is
        // skipped, including the WeChat setup.
        if (MyCheck.isNull(jsonStr)) {
            finish();
        } else {
            Gson gson = new Gson();
            // The TypeToken carries the generic element type so Gson builds CardnoCheckdBean
            // objects. Gson returns an ArrayList for a List target, which makes the assignment
            // valid.
            dataList = gson.fromJson(jsonStr, new TypeToken<List<CardnoCheckdBean>>(){}.getType());
            // The same app id is passed to the factory and registered, and it must match the appId
            // later returned in the WeChat pay data.
            wxAPI = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID");
            wxAPI.registerApp("YOUR_WECHAT_APP_ID");

            rltBack.setVisibility(View.VISIBLE);
            adapter = new Adapter(mContext, dataList);
            tvGridview.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            // More than three cards caps the scroll area at 260dp converted to pixels. With three
            // or fewer, the layout's own height is kept.
            if (dataList.size() > 3) {
                ViewGroup.LayoutParams layoutParams = tvScrollview.getLayoutParams();
                layoutParams.height = MyUtil.dip2px(mContext, 260);
                tvScrollview.setLayoutParams(layoutParams);
            }

            String[] strData = {getString(R.string.zb_yinian), getString(R.string.zb_sannian), getString(R.string.zb_wunian), getString(R.string.zb_banian),};
            tvChoseType.setStrData(strData);
            tvChoseType.setDefaultPositon(postion);
            tvChoseType.setOnChoseTypeListener(new MyChooseType.onChoseTypeListener() {
                @Override
                public void chooseType(int position, boolean isSelect, String strData) {
                    // Only selection events change postion. A deselect leaves the last chosen
                    // duration in place.
                    if (isSelect) {
                        postion = position;
                    }
                }
            });
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    @OnClick({R.id.rlt_back, R.id.tv_wechat, R.id.tv_alipay, R.id.tv_button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            case R.id.tv_wechat:
                payType = "wechat";
                tvWechatImg.setVisibility(View.VISIBLE);
                tvAlipayImg.setVisibility(View.GONE);
                break;
            case R.id.tv_alipay:
                payType = "alipay";
                tvAlipayImg.setVisibility(View.VISIBLE);
                tvWechatImg.setVisibility(View.GONE);
                break;
            case R.id.tv_button:

                // Disabled before the request to block a second submit. It is re-enabled when
                // either payment callback gets the server's answer.
                tvButton.setEnabled(false);
                tvButton.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_lightgrey));
                HashMap<String, String> map = new HashMap<>();
                map.put("do", "userCardnoPay");
                // The cardnos entry gets the raw JSON received from the launching intent, not a
                // re-serialized dataList.
                map.put("cardnos", jsonStr);
                // Both the duration text and its index are sent. For example, postion 2 sends "5年"
                // and "2".
                map.put("duration", arrayType[postion]);
                map.put("postion", String.valueOf(postion));
                map.put("payType", payType);

                // The stored channel decides which presenter call is made, and therefore which of
                // the two callbacks receives the answer.
                if ("alipay".equals(payType)) {
                    mPresenter.userLockAlipayPay(map);
                } else {
                    mPresenter.userLockWechatPay(map);
                }
                break;
        }
    }


    @Override
    public void onSuccess(BaseModel model) {

    }

    @Override
    public void onAlipaySuccess(BaseModel<AlipayPay> model) {
        // The button is re-enabled in both branches, so either outcome allows another submit.
        if ("1".equals(model.getResult())) {
            tvButton.setEnabled(true);
            tvButton.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_orange));
            // The returned url is passed to AlipayActivity, which is started for a result with
            // request code 1.
            intent = new Intent(mContext, AlipayActivity.class);
            intent.putExtra("url", model.getData().getUrl());
            startActivityForResult(intent, 1);
        } else {
            tvButton.setEnabled(true);
            tvButton.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_orange));
            showToast(model.getMsg());
        }
    }

    @Override
    public void onWechatSuccess(BaseModel<WeiXinPay> model) {
        if ("1".equals(model.getResult())) {
            // Every PayReq field except extData is copied unchanged from the server's answer.
            // extData is a fixed text.
            PayReq request = new PayReq();
            request.appId = model.getData().getAppid();
            request.partnerId = model.getData().getPartnerid();
            request.prepayId = model.getData().getPrepayid();
            request.nonceStr = model.getData().getNoncestr();
            request.timeStamp = model.getData().getTimestamp();
            request.packageValue = model.getData().getPackageX();
            request.sign = model.getData().getSign();
            request.extData = "app data";
            wxAPI.sendReq(request);

            tvButton.setEnabled(true);
            tvButton.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_orange));
        } else {
            tvButton.setEnabled(true);
            tvButton.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_orange));
            showToast(model.getMsg());
        }
    }

    /**
     * Read-only adapter over the parsed cards, showing each card's place title, id number and end
     * time.
     */
    public class Adapter extends BaseAdapter {

        private Context context;
        private ArrayList<CardnoCheckdBean> data;

        public Adapter(Context context, ArrayList<CardnoCheckdBean> dataList) {
            this.context = context;
            this.data = dataList;
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object getItem(int i) {
            return data.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder viewHolder = null;
            if (view == null) {
                LayoutInflater layoutInflater = LayoutInflater.from(context);
                view = layoutInflater.inflate(R.layout.list_cardno_pay_item_1, null);

                viewHolder = new ViewHolder();
                viewHolder.tv_room = view.findViewById(R.id.tv_room);
                viewHolder.tv_idno = view.findViewById(R.id.tv_idno);
                viewHolder.tv_end_time = view.findViewById(R.id.tv_end_time);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder)view.getTag();
            }

            CardnoCheckdBean bean = data.get(i);
            String titleStr = bean.getVillageTitle() + bean.getTitle();
            viewHolder.tv_room.setText(titleStr);
            // The font tag colors only the value. Html.fromHtml with a flags argument requires API
            // level 24 or higher.
            String idnoStr = getString(R.string.zb_dianbiaohao_1) + "<font color=\"#FF5B00\">" + bean.getIdno() + "</font>";
            viewHolder.tv_idno.setText(Html.fromHtml(idnoStr, Html.FROM_HTML_MODE_COMPACT));
            String endTimeStr = getString(R.string.zb_daoqishijian_1) + "<font color=\"#FF5B00\">" + bean.getCardEndTime() + "</font>";
            viewHolder.tv_end_time.setText(Html.fromHtml(endTimeStr, Html.FROM_HTML_MODE_COMPACT));
            return view;
        }

        class ViewHolder {
            TextView tv_room;
            TextView tv_idno;
            TextView tv_end_time;
        }
    }

    @Override
    protected void onResume() {
        // Runs on every resume, including the first. The cached value is reset before finishing so
        // it does not close the screen again on a later resume.
        String result = MyCache.getParm(mContext, "result");
        if ("0x001".equals(result)) {
            MyCache.setParm(mContext, "result", "0x000");
            finish();
        }
        super.onResume();
    }
}
