/*
 * Shows one water meter's status and usage, and submits an amount of money for it. initData reads
 * the "device" extra and asks the presenter for the detail; onSuccess stores the returned bean,
 * fills the screen through setView and wires the preset-amount chooser into the money field. The
 * confirm button checks the typed amount, disables itself and sends a setting request for the same
 * device; onControlSuccess either sets result 1 and closes, or shows the message and enables the
 * button again. Both requests carry currTab "6" and the device read in initData, so a submission
 * relies on initData having run first.
 */
package com.belronor.ui.activity;

import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.belronor.R;
import com.belronor.base.BaseActivity;
import com.belronor.base.BaseContent;
import com.belronor.base.mvp.BaseModel;
import com.belronor.ui.bean.WatermeterControlBean;
import com.belronor.ui.mvp.LandlordWatermeterControlPresenter;
import com.belronor.ui.mvp.LandlordWatermeterControlView;
import com.belronor.ui.utils.MyCheck;
import com.belronor.ui.utils.MyChooseMoney;
import com.belronor.ui.utils.MyMeter;

import java.text.DecimalFormat;
import java.util.HashMap;

/**
 * Both click handlers go through onClick; the binding class attaches it to rlt_back and tv_button,
 * and the annotation lists the same two ids.
 */
public class LandlordWatermeterControlSgsk extends BaseActivity<LandlordWatermeterControlPresenter> implements LandlordWatermeterControlView, View.OnClickListener {

    @BindView(R.id.rlt_back)
    ImageView rltBack;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_pattern)
    TextView tvPattern;

    @BindView(R.id.tv_tonnage_1)
    TextView tvTonnage1;
    @BindView(R.id.tv_tonnage_2)
    TextView tvTonnage2;
    @BindView(R.id.tv_tonnage_3)
    TextView tvTonnage3;
    @BindView(R.id.tv_tonnage_4)
    TextView tvTonnage4;
    @BindView(R.id.tv_tonnage_5)
    TextView tvTonnage5;
    @BindView(R.id.tv_tonnage_6)
    TextView tvTonnage6;
    @BindView(R.id.tv_tonnage_7)
    TextView tvTonnage7;
    @BindView(R.id.tv_tonnage_8)
    TextView tvTonnage8;

    @BindView(R.id.tv_water_img)
    ImageView tvWaterImg;
    @BindView(R.id.tv_network_img)
    ImageView tvNetworkImg;
    @BindView(R.id.tv_anomaly)
    ImageView tvAnomaly;
    @BindView(R.id.tv_outage)
    ImageView tvOutage;
    @BindView(R.id.tv_network)
    ImageView tvNetwork;
    @BindView(R.id.tv_network_state)
    TextView tvNetworkState;
    @BindView(R.id.tv_last_update_time)
    TextView tvLastUpdateTime;
    @BindView(R.id.tv_overload)
    ImageView tvOverload;

    @BindView(R.id.tv_idno)
    TextView tvIdno;

    @BindView(R.id.tv_signals)
    LinearLayout tvSignals;
    @BindView(R.id.tv_signals_txt)
    TextView tvSignalsTxt;
    @BindView(R.id.tv_signals_img)
    ImageView tvSignalsImg;

    @BindView(R.id.tv_use_tonnage)
    TextView tvUseTonnage;
    @BindView(R.id.tv_use_price)
    TextView tvUsePrice;
    @BindView(R.id.tv_excess_price)
    TextView tvExcessPrice;
    @BindView(R.id.tv_use_pooled_tonnage)
    TextView tvUsePooledTonnage;
    @BindView(R.id.tv_use_pooled_price)
    TextView tvUsePooledPrice;
    @BindView(R.id.tv_sublevel)
    LinearLayout tvSublevel;

    @BindView(R.id.tv_chose_money)
    MyChooseMoney tvChoseMoney;
    @BindView(R.id.tv_money)
    EditText tvMoney;
    @BindView(R.id.tv_button)
    Button tvButton;

    private Intent intent = null;

    /**
     * Filled from the intent in initData and used unchanged in both the detail and the setting
     * request.
     */
    private String device = "";// 设备号

    /**
     * Bean from the last successful detail response; the chooser listener reads its excess price,
     * which is why the listener is attached only after this is set.
     */
    private WatermeterControlBean data;

    private int moneyIndex;
    // 输入金额
    private double money;

    /**
     * Always two decimals before MyCheck.trimZero is applied, e.g. 3.456 formats as "3.46" and 5
     * as "5.00".
     */
    DecimalFormat df = new DecimalFormat("0.00");

    @Override
    protected LandlordWatermeterControlPresenter createPresenter() {
        return new LandlordWatermeterControlPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.landlord_watermeter_control_sgsk;
    }

    @Override
    protected void initView() {
        rltBack.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.rlt_back, R.id.tv_button})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlt_back:// 返回
                finish();
                break;
            case R.id.tv_button:// 确定
                // The amount is taken from the text field at click time, so a value typed by hand
                // wins over one filled in by the chooser.
                String moneyStr = tvMoney.getText().toString();

                boolean verify = true;
                String error = "";

                // The null and number checks short-circuit, so Float.parseFloat only sees text
                // both accepted; "0" or "-5" pass them but fail the > 0 test and get the same
                // toast.
                if (MyCheck.isNull(moneyStr) ||  !MyCheck.isNumber(moneyStr) || Float.parseFloat(moneyStr) <= 0) {
                    verify = false;
                    error = getString(R.string.zb_qingtianxieshoukuanjiner);
                }

                if (!verify) {
                    showToast(error);
                } else {
                    // Disabling and greying the button stops repeat submissions; only a failed
                    // result in onControlSuccess turns it back on, and a success closes the screen
                    // instead.
                    tvButton.setEnabled(false);

                    tvButton.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_lightgrey));

                    HashMap<String, String> map = new HashMap<>();
                    map.put("do", "landlordWatermeterControl");
                    map.put("currTab", "6");
                    map.put("device", device);
                    // The typed string is sent as-is, not the formatted double held in the money
                    // field.
                    map.put("money", moneyStr);

                    mPresenter.landlordWatermeterControlSetting(map);
                }
                break;
        }
    }

    @Override
    protected void initData() {
        device = getIntent().getStringExtra("device");

        // Without a device id no request is sent and the screen closes at once.
        if (MyCheck.isNull(device)) {
            finish();
        } else {
            HashMap<String, String> map = new HashMap<>();
            map.put("do", "landlordWatermeterControlDetail");
            map.put("device", device);
            map.put("currTab", "6");

            mPresenter.landlordWatermeterControlDetail(map);
        }
    }

    /**
     * 详情成功
     * @param baseModel
     */
    @Override
    public void onSuccess(BaseModel<WatermeterControlBean> baseModel) {
        // Only result "1" fills the view and sets up the chooser; any other result leaves the
        // screen empty and shows the server's message.
        if ("1".equals(baseModel.getResult())) {
            data = baseModel.getData();

            setView(data);

            // Position 0 carries the value 0; the listener gives it its own meaning instead of
            // using that value.
            tvChoseMoney.setMoneyData(new int[]{0, 50, 100, 200, 300, 500});
            tvChoseMoney.setDefaultPositon(0);

            tvChoseMoney.setOnChoseMoneyListener(new MyChooseMoney.onChoseMoneyListener() {
                @Override
                public void chooseMoney(int position, boolean isSelected, int money) {
                    // Selecting position 0 fills in the amount that clears a negative balance:
                    // excessPrice -12.5 gives 12.5, formatted "12.50" before trimming, while a
                    // balance of 0 or more gives 0. Other positions copy their preset, and
                    // deselecting any of them resets to 0.
                    if (isSelected) {
                        if (position == 0) {
                            if (data.getExcessPrice() < 0) {
                                LandlordWatermeterControlSgsk.this.money = Math.abs(data.getExcessPrice());
                            } else {
                                LandlordWatermeterControlSgsk.this.money = 0;
                            }
                        } else {
                            LandlordWatermeterControlSgsk.this.money = money;
                        }

                    } else {
                        LandlordWatermeterControlSgsk.this.money = 0;
                    }

                    // Writing into the editable field lets the user still change the chosen amount
                    // before confirming.
                    tvMoney.setText(MyCheck.trimZero(df.format(LandlordWatermeterControlSgsk.this.money)));
                }
            });

        } else {
            showToast(baseModel.getMsg());
        }
    }

    /**
     * 成功
     * @param baseModel
     */
    @Override
    public void onControlSuccess(BaseModel baseModel) {
        if ("1".equals(baseModel.getResult())) {
            // Result code 1 tells the calling screen the setting went through.
            setResult(1, intent);

            showToast(baseModel.getMsg());

            finish();
        } else {
            showToast(baseModel.getMsg());

            tvButton.setEnabled(true);

            tvButton.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_orange));
        }
    }

    /**
     * Fills every status, usage and balance view from one bean; called once per successful detail
     * response.
     */
    private void setView(WatermeterControlBean data){
        tvTitle.setText(data.getVillageTitle() + data.getTitle());
        tvPattern.setText(MyMeter.getWatermeterControlPattern(mContext, data));

        // getTonnage() must be at least eight characters, one per cell: "00012345" shows
        // 0,0,0,1,2,3,4,5, while a shorter string makes substring throw
        // StringIndexOutOfBoundsException.
        tvTonnage1.setText(data.getTonnage().substring(0, 1));
        tvTonnage2.setText(data.getTonnage().substring(1, 2));
        tvTonnage3.setText(data.getTonnage().substring(2, 3));
        tvTonnage4.setText(data.getTonnage().substring(3, 4));
        tvTonnage5.setText(data.getTonnage().substring(4, 5));
        tvTonnage6.setText(data.getTonnage().substring(5, 6));
        tvTonnage7.setText(data.getTonnage().substring(6, 7));
        tvTonnage8.setText(data.getTonnage().substring(7, 8));

        // 在线且无异常
        if (data.getNowTime() <= (data.getUpdateTime() + BaseContent.netWorkTime) && data.getAnomalyState() <= 0) {
            tvAnomaly.setImageResource(R.mipmap.ic_state_ok);
        } else {
            tvAnomaly.setImageResource(R.mipmap.ic_state_err);
        }

        // 开关状态
        if (data.getOnOffState() < 1) {
            tvWaterImg.setImageResource(R.mipmap.ic_water_err);
            tvOutage.setImageResource(R.mipmap.ic_state_err);
        } else {
            tvWaterImg.setImageResource(R.mipmap.ic_water_ok);
            tvOutage.setImageResource(R.mipmap.ic_state_ok);
        }

        // 网络状态
        if (data.getNowTime() > (data.getUpdateTime() + BaseContent.netWorkTime)) {
            tvNetwork.setImageResource(R.mipmap.ic_state_err);
            tvNetworkImg.setImageResource(R.mipmap.ic_network_err);
            tvNetworkState.setText(Html.fromHtml(getString(R.string.zb_shuibiaozhuangtai_1) + "<font color=\"#FF5B00\">" + getString(R.string.zb_lixian) + "</font>", Html.FROM_HTML_MODE_COMPACT));
        } else {
            tvNetwork.setImageResource(R.mipmap.ic_state_ok);
            tvNetworkImg.setImageResource(R.mipmap.ic_network_ok);
            tvNetworkState.setText(Html.fromHtml(getString(R.string.zb_shuibiaozhuangtai_1) + "<font color=\"#FF5B00\">" + getString(R.string.zb_zaixian) + "</font>", Html.FROM_HTML_MODE_COMPACT));
        }

        // The last update time is placed into the HTML as returned, without formatting.
        tvLastUpdateTime.setText(Html.fromHtml(getString(R.string.zb_zuihouchaobiaoshijian_1) + "<font color=\"#FF5B00\">" + data.getLastUpdateTime() + "</font>", Html.FROM_HTML_MODE_COMPACT));

        // 超载状态
        if (data.getAnomalyState() > 0) {
            tvOverload.setImageResource(R.mipmap.ic_state_err);
        } else {
            tvOverload.setImageResource(R.mipmap.ic_state_ok);
        }
        String useTonnage = MyCheck.trimZero(df.format(data.getUseTonnage()));
        String usePrice = MyCheck.trimZero(df.format(data.getUsePrice()));
        // A negative balance shows with its minus sign here; only the chooser turns it into a
        // positive amount.
        String excessPrice = MyCheck.trimZero(df.format(data.getExcessPrice()));

        tvIdno.setText(Html.fromHtml(getString(R.string.zb_shuibiaohao_1) + "<font color=\"#000000\">" + data.getIdno() + "</font>", Html.FROM_HTML_MODE_COMPACT));

        tvUseTonnage.setText(Html.fromHtml(getString(R.string.zb_yiyongshui_1) + "<font color=\"#000000\">" + useTonnage + "</font><font color=\"#646464\">" + getString(R.string.zb_unitdun) + "</font>", Html.FROM_HTML_MODE_COMPACT));
        tvUsePrice.setText(Html.fromHtml(getString(R.string.zb_yikoufei_1) + "<font color=\"#000000\">" + usePrice + "</font><font color=\"#646464\">" + getString(R.string.zb_unityuan) + "</font>", Html.FROM_HTML_MODE_COMPACT));
        tvExcessPrice.setText(Html.fromHtml(getString(R.string.zb_yuer_1) + "<font color=\"#000000\">" + excessPrice + "</font><font color=\"#646464\">" + getString(R.string.zb_unityuan) + "</font>", Html.FROM_HTML_MODE_COMPACT));

        // 信号强度
        if (data.getDiverse() == 2 || data.getDiverse() == 4) {
            tvSignals.setVisibility(View.VISIBLE);

            tvSignalsTxt.setText(String.valueOf(data.getSignals()));

            // Signal buckets: up to 10 gives the first icon, 11–15 the second, 16–20 the third,
            // 21–25 the fourth and anything above 25 the fifth, e.g. 18 picks the third.
            if (data.getSignals() <= 10) {
                tvSignalsImg.setImageResource(R.mipmap.ic_signals_1);
            } else if (data.getSignals() > 10 && data.getSignals() <= 15) {
                tvSignalsImg.setImageResource(R.mipmap.ic_signals_2);
            } else if (data.getSignals() > 15 && data.getSignals() <= 20) {
                tvSignalsImg.setImageResource(R.mipmap.ic_signals_3);
            } else if (data.getSignals() > 20 && data.getSignals() <= 25) {
                tvSignalsImg.setImageResource(R.mipmap.ic_signals_4);
            } else {
                tvSignalsImg.setImageResource(R.mipmap.ic_signals_5);
            }
        } else {
            tvSignals.setVisibility(View.GONE);
        }

        // 公用水
        if (data.getSublevel() > 0) {
            String usePooledTonnage = MyCheck.trimZero(df.format(data.getUsePooledTonnage()));
            String usePooledPrice = MyCheck.trimZero(df.format(data.getUsePooledPrice()));

            tvSublevel.setVisibility(View.VISIBLE);

            tvUsePooledTonnage.setText(Html.fromHtml(getString(R.string.zb_gongyongshui_1) + "<font color=\"#000000\">" + usePooledTonnage + "</font><font color=\"#646464\">" + getString(R.string.zb_unitdun) + "</font>", Html.FROM_HTML_MODE_COMPACT));
            tvUsePooledPrice.setText(Html.fromHtml(getString(R.string.zb_gongkoufei_1) + "<font color=\"#000000\">" + usePooledPrice + "</font><font color=\"#646464\">" + getString(R.string.zb_unityuan) + "</font>", Html.FROM_HTML_MODE_COMPACT));
        }

    }
}
