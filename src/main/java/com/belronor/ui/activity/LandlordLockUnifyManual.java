/*
 * Shows one room's unified-payment detail and lets the landlord submit a manually entered
 * collection amount. initData sends a detail request keyed by the houseId extra; the presenter
 * answers through onSuccess, which stores the bean in data, fills the screen through setView and
 * wires the amount chooser that writes into tvMoney. Pressing tv_button checks tvMoney and sends a
 * second request with the same houseId and the loaded room; onControlSuccess then either closes
 * the screen with result code 1 or re-enables the button. The usage-log links read devices from
 * the stored bean, so they expect a detail response to have arrived, while submit does nothing
 * until one has.
 */
package com.belronor.ui.activity;

import android.content.Intent;
import android.graphics.Paint;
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

import com.pulltorefresh.PullToRefreshBase;
import com.pulltorefresh.PullToRefreshScrollView;
import com.belronor.R;
import com.belronor.base.BaseActivity;
import com.belronor.base.BaseContent;
import com.belronor.base.mvp.BaseModel;
import com.belronor.ui.bean.LockUnifyControlBean;
import com.belronor.ui.mvp.LandlordLockUnifyControlPresenter;
import com.belronor.ui.mvp.LandlordLockUnifyControlView;
import com.belronor.ui.utils.MyCheck;
import com.belronor.ui.utils.MyChooseMoney;
import com.belronor.ui.utils.MyPullToRefresh;

import java.text.DecimalFormat;
import java.util.HashMap;

/*
统付方式---手动收款
* */

public class LandlordLockUnifyManual extends BaseActivity<LandlordLockUnifyControlPresenter> implements LandlordLockUnifyControlView, View.OnClickListener {

    /**
     * Shows the bean's sumExcessPrice; a negative value here is what the chooser's first position
     * turns into a positive suggested amount.
     */
    @BindView(R.id.tv_sum_excess_price)
    TextView tvSumExcessPrice;

    @BindView(R.id.rlt_back)
    ImageView rltBack;
    @BindView(R.id.tv_pattern)
    TextView tvPattern;
    /**
     * The text of this field, not the money field, is what submit validates and sends, so a
     * hand-typed amount overrides any chooser pick.
     */
    @BindView(R.id.tv_money)
    EditText tvMoney;
    /**
     * Custom amount chooser; its options and listener are installed in onSuccess, not in initView.
     */
    @BindView(R.id.tv_chose_money)
    MyChooseMoney tvChoseMoney;

    @BindView(R.id.tv_use_unify_price)
    TextView tvUseUnifyPrice;

    @BindView(R.id.pullone)
    PullToRefreshScrollView pullone;

    /**
     * Container for the first meter block, fed from getArr1() and hidden when that entry is not
     * bound.
     */
    @BindView(R.id.tv_ammeter)
    LinearLayout tvAmmeter;
    @BindView(R.id.tv_ammeter_battery_1)
    TextView tvAmmeterBattery1;
    @BindView(R.id.tv_ammeter_battery_2)
    TextView tvAmmeterBattery2;
    @BindView(R.id.tv_ammeter_battery_3)
    TextView tvAmmeterBattery3;
    @BindView(R.id.tv_ammeter_battery_4)
    TextView tvAmmeterBattery4;
    @BindView(R.id.tv_ammeter_battery_5)
    TextView tvAmmeterBattery5;
    @BindView(R.id.tv_ammeter_battery_6)
    TextView tvAmmeterBattery6;
    @BindView(R.id.tv_ammeter_battery_7)
    TextView tvAmmeterBattery7;
    @BindView(R.id.tv_ammeter_battery_8)
    TextView tvAmmeterBattery8;
    @BindView(R.id.tv_ammeter_idno)
    TextView tvAmmeterIdno;
    @BindView(R.id.tv_ammeter_use_battery)
    TextView tvAmmeterUseBattery;
    @BindView(R.id.tv_ammeter_use_price)
    TextView tvAmmeterUsePrice;
    @BindView(R.id.tv_ammeter_uselog)
    TextView tvAmmeterUselog;
    @BindView(R.id.tv_ammeter_currents_img)
    ImageView tvAmmeterCurrentsImg;
    @BindView(R.id.tv_ammeter_network_img)
    ImageView tvAmmeterNetworkImg;
    @BindView(R.id.tv_ammeter_signals)
    LinearLayout tvAmmeterSignals;
    @BindView(R.id.tv_ammeter_signals_img)
    ImageView tvAmmeterSignalsImg;
    @BindView(R.id.tv_ammeter_signals_txt)
    TextView tvAmmeterSignalsTxt;


    /**
     * Water meter block fed from getArr2(); the next block with the same views is fed from
     * getArr3().
     */
    @BindView(R.id.tv_watermeter)
    LinearLayout tvWatermeter;
    @BindView(R.id.tv_watermeter_tonnage_1)
    TextView tvWatermeterTonnage1;
    @BindView(R.id.tv_watermeter_tonnage_2)
    TextView tvWatermeterTonnage2;
    @BindView(R.id.tv_watermeter_tonnage_3)
    TextView tvWatermeterTonnage3;
    @BindView(R.id.tv_watermeter_tonnage_4)
    TextView tvWatermeterTonnage4;
    @BindView(R.id.tv_watermeter_tonnage_5)
    TextView tvWatermeterTonnage5;
    @BindView(R.id.tv_watermeter_tonnage_6)
    TextView tvWatermeterTonnage6;
    @BindView(R.id.tv_watermeter_tonnage_7)
    TextView tvWatermeterTonnage7;
    @BindView(R.id.tv_watermeter_tonnage_8)
    TextView tvWatermeterTonnage8;
    @BindView(R.id.tv_watermeter_idno)
    TextView tvWatermeterIdno;
    @BindView(R.id.tv_watermeter_use_tonnage)
    TextView tvWatermeterUseTonnage;
    @BindView(R.id.tv_watermeter_use_price)
    TextView tvWatermeterUsePrice;
    @BindView(R.id.tv_watermeter_uselog)
    TextView tvWatermeterUselog;
    @BindView(R.id.tv_watermeter_water_img)
    ImageView tvWatermeterWaterImg;
    @BindView(R.id.tv_watermeter_network_img)
    ImageView tvWatermeterNetworkImg;
    @BindView(R.id.tv_watermeter_signals)
    LinearLayout tvWatermeterSignals;
    @BindView(R.id.tv_watermeter_signals_img)
    ImageView tvWatermeterSignalsImg;
    @BindView(R.id.tv_watermeter_signals_txt)
    TextView tvWatermeterSignalsTxt;

    /**
     * Second water meter block, fed from getArr3() and opening the same water usage-log list as
     * the first one.
     */
    @BindView(R.id.tv_watermeter1)
    LinearLayout tvWatermeter1;
    @BindView(R.id.tv_watermeter1_tonnage_1)
    TextView tvWatermeter1Tonnage1;
    @BindView(R.id.tv_watermeter1_tonnage_2)
    TextView tvWatermeter1Tonnage2;
    @BindView(R.id.tv_watermeter1_tonnage_3)
    TextView tvWatermeter1Tonnage3;
    @BindView(R.id.tv_watermeter1_tonnage_4)
    TextView tvWatermeter1Tonnage4;
    @BindView(R.id.tv_watermeter1_tonnage_5)
    TextView tvWatermeter1Tonnage5;
    @BindView(R.id.tv_watermeter1_tonnage_6)
    TextView tvWatermeter1Tonnage6;
    @BindView(R.id.tv_watermeter1_tonnage_7)
    TextView tvWatermeter1Tonnage7;
    @BindView(R.id.tv_watermeter1_tonnage_8)
    TextView tvWatermeter1Tonnage8;
    @BindView(R.id.tv_watermeter1_idno)
    TextView tvWatermeter1Idno;
    @BindView(R.id.tv_watermeter1_use_tonnage)
    TextView tvWatermeter1UseTonnage;
    @BindView(R.id.tv_watermeter1_use_price)
    TextView tvWatermeter1UsePrice;
    @BindView(R.id.tv_watermeter1_uselog)
    TextView tvWatermeter1Uselog;
    @BindView(R.id.tv_watermeter1_water_img)
    ImageView tvWatermeter1WaterImg;
    @BindView(R.id.tv_watermeter1_network_img)
    ImageView tvWatermeter1NetworkImg;
    @BindView(R.id.tv_watermeter1_signals)
    LinearLayout tvWatermeter1Signals;
    @BindView(R.id.tv_watermeter1_signals_img)
    ImageView tvWatermeter1SignalsImg;
    @BindView(R.id.tv_watermeter1_signals_txt)
    TextView tvWatermeter1SignalsTxt;


    /**
     * Gas meter block, fed from getArr4().
     */
    @BindView(R.id.tv_gasmeter)
    LinearLayout tvGasmeter;
    @BindView(R.id.tv_gasmeter_stere_1)
    TextView tvGasmeterStere1;
    @BindView(R.id.tv_gasmeter_stere_2)
    TextView tvGasmeterStere2;
    @BindView(R.id.tv_gasmeter_stere_3)
    TextView tvGasmeterStere3;
    @BindView(R.id.tv_gasmeter_stere_4)
    TextView tvGasmeterStere4;
    @BindView(R.id.tv_gasmeter_stere_5)
    TextView tvGasmeterStere5;
    @BindView(R.id.tv_gasmeter_stere_6)
    TextView tvGasmeterStere6;
    @BindView(R.id.tv_gasmeter_stere_7)
    TextView tvGasmeterStere7;
    @BindView(R.id.tv_gasmeter_stere_8)
    TextView tvGasmeterStere8;
    @BindView(R.id.tv_gasmeter_idno)
    TextView tvGasmeterIdno;
    @BindView(R.id.tv_gasmeter_use_stere)
    TextView tvGasmeterUseStere;
    @BindView(R.id.tv_gasmeter_use_price)
    TextView tvGasmeterUsePrice;
    @BindView(R.id.tv_gasmeter_uselog)
    TextView tvGasmeterUselog;
    @BindView(R.id.tv_gasmeter_gas_img)
    ImageView tvGasmeterGasImg;
    @BindView(R.id.tv_gasmeter_network_img)
    ImageView tvGasmeterNetworkImg;
    @BindView(R.id.tv_gasmeter_signals)
    LinearLayout tvGasmeterSignals;
    @BindView(R.id.tv_gasmeter_signals_img)
    ImageView tvGasmeterSignalsImg;
    @BindView(R.id.tv_gasmeter_signals_txt)
    TextView tvGasmeterSignalsTxt;

    /**
     * Submit button; it is disabled and greyed while a request is pending and restored to orange
     * on failure.
     */
    @BindView(R.id.tv_button)
    Button tvButton;
    @BindView(R.id.tv_room)
    TextView tvRoom;

    /**
     * Only holds the amount chosen in the chooser so it can be formatted into tvMoney; it is never
     * sent.
     */
    private double money;
    /**
     * Two-decimal pattern used for every amount and meter total before MyCheck.trimZero is
     * applied.
     */
    private DecimalFormat df = new DecimalFormat("0.00");
    /**
     * Reused by each usage-log tap and later passed to setResult, so it holds the last log intent
     * built or null.
     */
    private Intent intent = null;

    /**
     * Detail bean stored by onSuccess; stays null until the first successful response.
     */
    private LockUnifyControlBean data;
    /**
     * Replaced in initData with the intent extra, which is then sent with both the detail and
     * submit requests.
     */
    private String houseId = "";

    /**
     * The presenter receives this activity as its view and reports back through onSuccess and
     * onControlSuccess.
     */
    @Override
    protected LandlordLockUnifyControlPresenter createPresenter() {
        return new LandlordLockUnifyControlPresenter(this);
    }

    @Override
    protected void initView() {

        rltBack.setVisibility(View.VISIBLE);

        // Underlines the four usage-log labels so they look like links; OR-ing keeps the paint
        // flags already set.
        tvAmmeterUselog.setPaintFlags(tvAmmeterUselog.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        tvWatermeterUselog.setPaintFlags(tvWatermeterUselog.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        tvWatermeter1Uselog.setPaintFlags(tvWatermeter1Uselog.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        tvGasmeterUselog.setPaintFlags(tvGasmeterUselog.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        MyPullToRefresh.init(pullone);

        // Only pull-down is enabled, so the empty pull-up callback below is not expected to run.
        pullone.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        pullone.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> pullToRefreshBase) {
                // The spinner is closed at once instead of waiting for the reply; the new detail
                // arrives later through onSuccess.
                pullone.onRefreshComplete();
                initData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> pullToRefreshBase) {
            }
        });
    }

    /**
     * One handler serves the back icon, the submit button and the four usage-log links, dispatched
     * by view id.
     */
    @OnClick({R.id.rlt_back, R.id.tv_button, R.id.tv_gasmeter_uselog, R.id.tv_watermeter1_uselog, R.id.tv_watermeter_uselog, R.id.tv_ammeter_uselog})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            // Opens the log list for the first meter using its device from data, which must
            // already be loaded.
            case R.id.tv_ammeter_uselog:
                intent = new Intent(mContext, UserAmmeterUselogList.class);
                intent.putExtra("device", data.getArr1().getDevice());
                startActivity(intent);
                break;
            // Both water blocks open the same list class; only the device, from getArr2() or
            // getArr3(), differs.
            case R.id.tv_watermeter_uselog:
                intent = new Intent(mContext, UserWatermeterUselogList.class);
                intent.putExtra("device", data.getArr2().getDevice());
                startActivity(intent);
                break;
            case R.id.tv_watermeter1_uselog:
                intent = new Intent(mContext, UserWatermeterUselogList.class);
                intent.putExtra("device", data.getArr3().getDevice());
                startActivity(intent);
                break;
            case R.id.tv_gasmeter_uselog:
                intent = new Intent(mContext, UserGasmeterUselogList.class);
                intent.putExtra("device", data.getArr4().getDevice());
                startActivity(intent);
                break;
            // isScuu starts true and is cleared only when the amount check fails, in which case
            // msg carries the toast text.
            case R.id.tv_button:
                boolean isScuu = true;
                String msg = "";
                String moneyZd = tvMoney.getText().toString();
                // Short-circuiting ensures parseFloat runs only on text MyCheck.isNumber accepted;
                // "0" or "-5" pass that check but fail the > 0 test.
                if (MyCheck.isNull(moneyZd) || !MyCheck.isNumber(moneyZd) || Float.parseFloat(moneyZd) <= 0) {
                    isScuu = false;
                    msg = getString(R.string.zb_qingtianxieshoukuanjiner);
                }

                if (!isScuu) {
                    showToast(msg);
                } else if (data != null) {
                    // Disabling first blocks a second tap from sending a duplicate request before
                    // onControlSuccess re-enables it.
                    tvButton.setEnabled(false);
                    tvButton.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_lightgrey));
                    HashMap<String, String> map = new HashMap<>();
                    map.put("do", "landlordLockUnifyManual");
                    map.put("houseId", houseId);
                    // The raw text is sent as typed, for example "35.5", not the reformatted money
                    // field.
                    map.put("money", moneyZd);
                    // room comes from the loaded bean, tying the payment to the detail currently
                    // on screen.
                    map.put("room", data.getRoom());
                    mPresenter.landlordLockUnifyControlSetting(map);
                }
                break;
        }
    }

    /**
     * Runs on first load and again on every pull-down refresh.
     */
    @Override
    protected void initData() {
        houseId = getIntent().getStringExtra("houseId");
        // Without a houseId no request can be built, so the screen closes instead of showing empty
        // data.
        if (MyCheck.isNull(houseId)) {
            finish();
        } else {
            HashMap<String, String> map = new HashMap<>();
            map.put("do", "landlordLockUnifyControlDetail");
            map.put("houseId", houseId);
            // currTab is fixed to "4" for this manual-collection screen's detail request.
            map.put("currTab", "4");
            mPresenter.landlordLockControlDetail(map);
        }

    }

    /**
     * The parameter shadows the data field, so this.data is used for the stored bean.
     */
    @Override
    public void onSuccess(BaseModel<LockUnifyControlBean> data) {
        // Only result "1" counts as success; anything else just shows the server message and
        // leaves the screen unchanged.
        if ("1".equals(data.getResult())) {
            this.data = data.getData();
            setView(this.data);
            // Runs on each successful load, so a refresh reinstalls the options {0, 50, 100, 200,
            // 300, 500} and a fresh listener.
            tvChoseMoney.setMoneyData(new int[]{0, 50, 100, 200, 300, 500});
            tvChoseMoney.setDefaultPositon(0);
            // Inside this anonymous class a bare data would name the onSuccess parameter, so the
            // bean is reached through LandlordLockUnifyManual.this.data.
            tvChoseMoney.setOnChoseMoneyListener(new MyChooseMoney.onChoseMoneyListener() {
                @Override
                public void chooseMoney(int position, boolean isChecked, int value) {
                    if (isChecked) {
                        if (position == 0) {
                            // Position 0 suggests what is owed: a sumExcessPrice of -35.5 gives
                            // money 35.5, while 0 or any positive balance gives 0.
                            if (LandlordLockUnifyManual.this.data.getSumExcessPrice() < 0) {
                                money = Math.abs(LandlordLockUnifyManual.this.data.getSumExcessPrice());
                            } else {
                                money = 0;
                            }
                        } else {
                            // Every other position uses the amount passed in as value, not the
                            // list value looked up by position.
                            money = value;
                        }
                    } else {
                        // When the callback reports isChecked == false, the amount is reset to 0 rather
                        // than keeping the previous choice.
                        money = 0;
                    }
                    // For example 35.5 is formatted by df as "35.50" before MyCheck.trimZero, and
                    // the result overwrites whatever was typed.
                    tvMoney.setText(MyCheck.trimZero(df.format(money)));
                }
            });
        } else {
            showToast(data.getMsg());
        }
    }

    /**
     * Reply to the submit request started by tv_button.
     */
    @Override
    public void onControlSuccess(BaseModel data) {
        if ("1".equals(data.getResult())) {
            // Result code 1 is returned to the caller with the intent field, which is null unless
            // a usage-log link was opened earlier.
            setResult(1, intent);
            showToast(data.getMsg());
            finish();
        } else {
            showToast(data.getMsg());
            // Restores the button disabled at submit so the landlord can correct the amount and
            // retry.
            tvButton.setEnabled(true);
            tvButton.setBackgroundColor(mContext.getResources().getColor(R.color.bg_orange));
        }
    }

    /**
     * Fills the room, the pattern label, the four meter blocks and the two totals from one detail
     * bean.
     */
    private void setView(LockUnifyControlBean data) {

        tvRoom.setText(data.getRoom());

        // GX takes priority over pattern; otherwise pattern > 0 picks zb_keyong_0 and 0 or below
        // picks zb_ziyong_0, each prefixed by the TF label or the zb_putong_0 label.
        if ("GX".equals(data.getType())) {
            tvPattern.setText("【" + getString(R.string.zb_gongxiang_0) + "】");
        } else if (data.getPattern() > 0) {
            if ("TF".equals(data.getType())) {
                tvPattern.setText("【" + getString(R.string.zb_tongfu_0) + getString(R.string.zb_keyong_0) + "】");
            } else {
                tvPattern.setText("【" + getString(R.string.zb_putong_0) + getString(R.string.zb_keyong_0) + "】");
            }
        } else {
            if ("TF".equals(data.getType())) {
                tvPattern.setText("【" + getString(R.string.zb_tongfu_0) + getString(R.string.zb_ziyong_0) + "】");
            } else {
                tvPattern.setText("【" + getString(R.string.zb_putong_0) + getString(R.string.zb_ziyong_0) + "】");
            }
        }


        // A block is shown only when its entry reports isHasBind(); otherwise it is set GONE so no
        // stale values from an earlier load stay visible.
        if (data.getArr1().isHasBind()) {
            tvAmmeter.setVisibility(View.VISIBLE);
            // The reading is split into eight one-character boxes, so it must be at least eight
            // characters long: "00012345" fills the boxes 0,0,0,1,2,3,4,5.
            tvAmmeterBattery1.setText(data.getArr1().getBattery().substring(0, 1));
            tvAmmeterBattery2.setText(data.getArr1().getBattery().substring(1, 2));
            tvAmmeterBattery3.setText(data.getArr1().getBattery().substring(2, 3));
            tvAmmeterBattery4.setText(data.getArr1().getBattery().substring(3, 4));
            tvAmmeterBattery5.setText(data.getArr1().getBattery().substring(4, 5));
            tvAmmeterBattery6.setText(data.getArr1().getBattery().substring(5, 6));
            tvAmmeterBattery7.setText(data.getArr1().getBattery().substring(6, 7));
            tvAmmeterBattery8.setText(data.getArr1().getBattery().substring(7, 8));
            tvAmmeterIdno.setText(data.getArr1().getIdno());
            tvAmmeterUseBattery.setText(MyCheck.trimZero(df.format(data.getArr1().getUseBattery())));
            tvAmmeterUsePrice.setText(MyCheck.trimZero(df.format(data.getArr1().getUsePrice())));
            // Any onOffState below 1, such as 0, shows the error icon; 1 or more shows the ok
            // icon.
            if (data.getArr1().getOnOffState() < 1) {
                tvAmmeterCurrentsImg.setImageResource(R.mipmap.ic_currents_err);
            } else {
                tvAmmeterCurrentsImg.setImageResource(R.mipmap.ic_currents_ok);
            }
            // The meter counts as offline only when nowTime is strictly past updateTime plus
            // BaseContent.netWorkTime: a reading exactly that old still shows the ok icon, one
            // unit older shows the error icon.
            if (data.getNowTime() > data.getArr1().getUpdateTime() + BaseContent.netWorkTime) {
                tvAmmeterNetworkImg.setImageResource(R.mipmap.ic_network_err);
            } else {
                tvAmmeterNetworkImg.setImageResource(R.mipmap.ic_network_ok);
            }
        } else {
            tvAmmeter.setVisibility(View.GONE);
        }


        // Same layout rules as the first block: eight tonnage characters, onOffState below 1 for
        // the error icon, and the same freshness test.
        if (data.getArr2().isHasBind()) {
            tvWatermeter.setVisibility(View.VISIBLE);
            tvWatermeterTonnage1.setText(data.getArr2().getTonnage().substring(0, 1));
            tvWatermeterTonnage2.setText(data.getArr2().getTonnage().substring(1, 2));
            tvWatermeterTonnage3.setText(data.getArr2().getTonnage().substring(2, 3));
            tvWatermeterTonnage4.setText(data.getArr2().getTonnage().substring(3, 4));
            tvWatermeterTonnage5.setText(data.getArr2().getTonnage().substring(4, 5));
            tvWatermeterTonnage6.setText(data.getArr2().getTonnage().substring(5, 6));
            tvWatermeterTonnage7.setText(data.getArr2().getTonnage().substring(6, 7));
            tvWatermeterTonnage8.setText(data.getArr2().getTonnage().substring(7, 8));
            tvWatermeterIdno.setText(data.getArr2().getIdno());
            tvWatermeterUseTonnage.setText(MyCheck.trimZero(df.format(data.getArr2().getUseTonnage())));
            tvWatermeterUsePrice.setText(MyCheck.trimZero(df.format(data.getArr2().getUsePrice())));
            if (data.getArr2().getOnOffState() < 1) {
                tvWatermeterWaterImg.setImageResource(R.mipmap.ic_water_err);
            } else {
                tvWatermeterWaterImg.setImageResource(R.mipmap.ic_water_ok);
            }
            if (data.getNowTime() > data.getArr2().getUpdateTime() + BaseContent.netWorkTime) {
                tvWatermeterNetworkImg.setImageResource(R.mipmap.ic_network_err);
            } else {
                tvWatermeterNetworkImg.setImageResource(R.mipmap.ic_network_ok);
            }
        } else {
            tvWatermeter.setVisibility(View.GONE);
        }


        // Mirrors the previous water block field for field, reading getArr3() instead of
        // getArr2().
        if (data.getArr3().isHasBind()) {
            tvWatermeter1.setVisibility(View.VISIBLE);
            tvWatermeter1Tonnage1.setText(data.getArr3().getTonnage().substring(0, 1));
            tvWatermeter1Tonnage2.setText(data.getArr3().getTonnage().substring(1, 2));
            tvWatermeter1Tonnage3.setText(data.getArr3().getTonnage().substring(2, 3));
            tvWatermeter1Tonnage4.setText(data.getArr3().getTonnage().substring(3, 4));
            tvWatermeter1Tonnage5.setText(data.getArr3().getTonnage().substring(4, 5));
            tvWatermeter1Tonnage6.setText(data.getArr3().getTonnage().substring(5, 6));
            tvWatermeter1Tonnage7.setText(data.getArr3().getTonnage().substring(6, 7));
            tvWatermeter1Tonnage8.setText(data.getArr3().getTonnage().substring(7, 8));
            tvWatermeter1Idno.setText(data.getArr3().getIdno());
            tvWatermeter1UseTonnage.setText(MyCheck.trimZero(df.format(data.getArr3().getUseTonnage())));
            tvWatermeter1UsePrice.setText(MyCheck.trimZero(df.format(data.getArr3().getUsePrice())));
            if (data.getArr3().getOnOffState() < 1) {
                tvWatermeter1WaterImg.setImageResource(R.mipmap.ic_water_err);
            } else {
                tvWatermeter1WaterImg.setImageResource(R.mipmap.ic_water_ok);
            }
            if (data.getNowTime() > data.getArr3().getUpdateTime() + BaseContent.netWorkTime) {
                tvWatermeter1NetworkImg.setImageResource(R.mipmap.ic_network_err);
            } else {
                tvWatermeter1NetworkImg.setImageResource(R.mipmap.ic_network_ok);
            }
        } else {
            tvWatermeter1.setVisibility(View.GONE);
        }


        // Gas block follows the same eight-character split, state icon and freshness test, reading
        // getStere() and getUseStere().
        if (data.getArr4().isHasBind()) {
            tvGasmeter.setVisibility(View.VISIBLE);
            tvGasmeterStere1.setText(data.getArr4().getStere().substring(0, 1));
            tvGasmeterStere2.setText(data.getArr4().getStere().substring(1, 2));
            tvGasmeterStere3.setText(data.getArr4().getStere().substring(2, 3));
            tvGasmeterStere4.setText(data.getArr4().getStere().substring(3, 4));
            tvGasmeterStere5.setText(data.getArr4().getStere().substring(4, 5));
            tvGasmeterStere6.setText(data.getArr4().getStere().substring(5, 6));
            tvGasmeterStere7.setText(data.getArr4().getStere().substring(6, 7));
            tvGasmeterStere8.setText(data.getArr4().getStere().substring(7, 8));
            tvGasmeterIdno.setText(data.getArr4().getIdno());
            tvGasmeterUseStere.setText(MyCheck.trimZero(df.format(data.getArr4().getUseStere())));
            tvGasmeterUsePrice.setText(MyCheck.trimZero(df.format(data.getArr4().getUsePrice())));
            if (data.getArr4().getOnOffState() < 1) {
                tvGasmeterGasImg.setImageResource(R.mipmap.ic_gas_err);
            } else {
                tvGasmeterGasImg.setImageResource(R.mipmap.ic_gas_ok);
            }
            if (data.getNowTime() > data.getArr4().getUpdateTime() + BaseContent.netWorkTime) {
                tvGasmeterNetworkImg.setImageResource(R.mipmap.ic_network_err);
            } else {
                tvGasmeterNetworkImg.setImageResource(R.mipmap.ic_network_ok);
            }
        } else {
            tvGasmeter.setVisibility(View.GONE);
        }

        // Both totals pass through df and trimZero, so a value such as -35.5 is shown from
        // "-35.50" after trimming.
        tvUseUnifyPrice.setText(MyCheck.trimZero(df.format(data.getUseUnifyPrice())));
        tvSumExcessPrice.setText(MyCheck.trimZero(df.format(data.getSumExcessPrice())));
    }

    /**
     * The layout must contain every view id bound above, as the bindings and click ids all refer
     * to it.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.landlord_lock_unify_manual;
    }
}
