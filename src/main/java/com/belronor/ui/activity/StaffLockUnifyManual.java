/*
 * Shows the detail of one house's unified meter control and lets staff submit a manual amount for
 * it. initData reads houseId from the launching intent and asks the presenter for the detail.
 * onSuccess keeps the returned bean in data, fills four meter panels plus two totals through
 * setView, and sets up the amount chooser. The submit button checks the typed amount, disables
 * itself and sends the charge through the presenter. onControlSuccess then either finishes with
 * result 1 or turns the button back on. Pulling down reruns initData, and the click handlers and
 * the chooser listener all read the shared data field, which stays null until a detail load
 * succeeds.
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
import com.belronor.ui.mvp.StaffLockUnifyControlPresenter;
import com.belronor.ui.mvp.StaffLockUnifyControlView;
import com.belronor.ui.utils.MyCheck;
import com.belronor.ui.utils.MyChooseMoney;
import com.belronor.ui.utils.MyPullToRefresh;

import java.text.DecimalFormat;
import java.util.HashMap;

public class StaffLockUnifyManual extends BaseActivity<StaffLockUnifyControlPresenter> implements StaffLockUnifyControlView, View.OnClickListener {
    @BindView(R.id.rlt_back)
    ImageView rltBack;
    @BindView(R.id.tv_room)
    TextView tvRoom;
    @BindView(R.id.tv_pattern)
    TextView tvPattern;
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
    /**
     * Field order here swaps 8 and 7, but setView binds each one to its own id, so the digit order
     * on screen is unaffected.
     */
    @BindView(R.id.tv_ammeter_battery_8)
    TextView tvAmmeterBattery8;
    @BindView(R.id.tv_ammeter_battery_7)
    TextView tvAmmeterBattery7;
    @BindView(R.id.tv_ammeter_idno)
    TextView tvAmmeterIdno;
    @BindView(R.id.tv_ammeter_use_price)
    TextView tvAmmeterUsePrice;
    @BindView(R.id.tv_ammeter_use_battery)
    TextView tvAmmeterUseBattery;
    @BindView(R.id.tv_ammeter_currents_img)
    ImageView tvAmmeterCurrentsImg;
    @BindView(R.id.tv_ammeter_network_img)
    ImageView tvAmmeterNetworkImg;
    @BindView(R.id.tv_ammeter_uselog)
    TextView tvAmmeterUselog;
    @BindView(R.id.tv_ammeter_signals_img)
    ImageView tvAmmeterSignalsImg;
    @BindView(R.id.tv_ammeter_signals_txt)
    TextView tvAmmeterSignalsTxt;
    @BindView(R.id.tv_ammeter_signals)
    LinearLayout tvAmmeterSignals;
    @BindView(R.id.tv_ammeter)
    LinearLayout tvAmmeter;
    @BindView(R.id.tv_watermeter_tonnage_1)
    TextView tvWatermeterTonnage1;
    @BindView(R.id.tv_watermeter_tonnage_2)
    TextView tvWatermeterTonnage2;
    @BindView(R.id.tv_watermeter_tonnage_3)
    TextView tvWatermeterTonnage3;
    @BindView(R.id.tv_watermeter_tonnage_4)
    TextView tvWatermeterTonnage4;
    @BindView(R.id.tv_watermeter_tonnage_6)
    TextView tvWatermeterTonnage6;
    @BindView(R.id.tv_watermeter_tonnage_5)
    TextView tvWatermeterTonnage5;
    @BindView(R.id.tv_watermeter_tonnage_8)
    TextView tvWatermeterTonnage8;
    @BindView(R.id.tv_watermeter_tonnage_7)
    TextView tvWatermeterTonnage7;
    @BindView(R.id.tv_watermeter_idno)
    TextView tvWatermeterIdno;
    @BindView(R.id.tv_watermeter_use_price)
    TextView tvWatermeterUsePrice;
    @BindView(R.id.tv_watermeter_use_tonnage)
    TextView tvWatermeterUseTonnage;
    @BindView(R.id.tv_watermeter_water_img)
    ImageView tvWatermeterWaterImg;
    @BindView(R.id.tv_watermeter_network_img)
    ImageView tvWatermeterNetworkImg;
    @BindView(R.id.tv_watermeter_uselog)
    TextView tvWatermeterUselog;
    @BindView(R.id.tv_watermeter_signals_img)
    ImageView tvWatermeterSignalsImg;
    @BindView(R.id.tv_watermeter_signals_txt)
    TextView tvWatermeterSignalsTxt;
    @BindView(R.id.tv_watermeter_signals)
    LinearLayout tvWatermeterSignals;
    @BindView(R.id.tv_watermeter)
    LinearLayout tvWatermeter;
    @BindView(R.id.tv_watermeter1_tonnage_1)
    TextView tvWatermeter1Tonnage1;
    @BindView(R.id.tv_watermeter1_tonnage_2)
    TextView tvWatermeter1Tonnage2;
    @BindView(R.id.tv_watermeter1_tonnage_3)
    TextView tvWatermeter1Tonnage3;
    @BindView(R.id.tv_watermeter1_tonnage_4)
    TextView tvWatermeter1Tonnage4;
    @BindView(R.id.tv_watermeter1_tonnage_6)
    TextView tvWatermeter1Tonnage6;
    @BindView(R.id.tv_watermeter1_tonnage_5)
    TextView tvWatermeter1Tonnage5;
    @BindView(R.id.tv_watermeter1_tonnage_8)
    TextView tvWatermeter1Tonnage8;
    @BindView(R.id.tv_watermeter1_tonnage_7)
    TextView tvWatermeter1Tonnage7;
    @BindView(R.id.tv_watermeter1_idno)
    TextView tvWatermeter1Idno;
    @BindView(R.id.tv_watermeter1_use_price)
    TextView tvWatermeter1UsePrice;
    @BindView(R.id.tv_watermeter1_use_tonnage)
    TextView tvWatermeter1UseTonnage;
    @BindView(R.id.tv_watermeter1_water_img)
    ImageView tvWatermeter1WaterImg;
    @BindView(R.id.tv_watermeter1_network_img)
    ImageView tvWatermeter1NetworkImg;
    @BindView(R.id.tv_watermeter1_uselog)
    TextView tvWatermeter1Uselog;
    @BindView(R.id.tv_watermeter1_signals_img)
    ImageView tvWatermeter1SignalsImg;
    @BindView(R.id.tv_watermeter1_signals_txt)
    TextView tvWatermeter1SignalsTxt;
    @BindView(R.id.tv_watermeter1_signals)
    LinearLayout tvWatermeter1Signals;
    @BindView(R.id.tv_watermeter1)
    LinearLayout tvWatermeter1;
    @BindView(R.id.tv_gasmeter_stere_1)
    TextView tvGasmeterStere1;
    @BindView(R.id.tv_gasmeter_stere_2)
    TextView tvGasmeterStere2;
    @BindView(R.id.tv_gasmeter_stere_3)
    TextView tvGasmeterStere3;
    @BindView(R.id.tv_gasmeter_stere_4)
    TextView tvGasmeterStere4;
    @BindView(R.id.tv_gasmeter_stere_6)
    TextView tvGasmeterStere6;
    @BindView(R.id.tv_gasmeter_stere_5)
    TextView tvGasmeterStere5;
    @BindView(R.id.tv_gasmeter_stere_8)
    TextView tvGasmeterStere8;
    @BindView(R.id.tv_gasmeter_stere_7)
    TextView tvGasmeterStere7;
    @BindView(R.id.tv_gasmeter_idno)
    TextView tvGasmeterIdno;
    @BindView(R.id.tv_gasmeter_use_price)
    TextView tvGasmeterUsePrice;
    @BindView(R.id.tv_gasmeter_use_stere)
    TextView tvGasmeterUseStere;
    @BindView(R.id.tv_gasmeter_gas_img)
    ImageView tvGasmeterGasImg;
    @BindView(R.id.tv_gasmeter_network_img)
    ImageView tvGasmeterNetworkImg;
    @BindView(R.id.tv_gasmeter_uselog)
    TextView tvGasmeterUselog;
    @BindView(R.id.tv_gasmeter_signals_img)
    ImageView tvGasmeterSignalsImg;
    @BindView(R.id.tv_gasmeter_signals_txt)
    TextView tvGasmeterSignalsTxt;
    @BindView(R.id.tv_gasmeter_signals)
    LinearLayout tvGasmeterSignals;
    @BindView(R.id.tv_gasmeter)
    LinearLayout tvGasmeter;
    @BindView(R.id.tv_use_unify_price)
    TextView tvUseUnifyPrice;
    @BindView(R.id.tv_sum_excess_price)
    TextView tvSumExcessPrice;
    @BindView(R.id.tv_chose_money)
    MyChooseMoney tvChoseMoney;
    @BindView(R.id.tv_money)
    EditText tvMoney;
    @BindView(R.id.tv_button)
    Button tvButton;
    @BindView(R.id.pullone)
    PullToRefreshScrollView pullone;

    /**
     * Each log-link tap replaces this intent, and onControlSuccess passes it to setResult. The
     * result therefore carries the last intent launched from this screen, or null if no log link
     * was opened.
     */
    private Intent intent=null;
    /**
     * Filled by initData from the "houseId" extra and sent with both the detail request and the
     * charge request.
     */
    private String houseId="";
    /**
     * Written only by the chooser listener, which mirrors it into tvMoney. The submit branch of
     * onClick declares a local String of the same name, so submission reads the edit text, not
     * this field.
     */
    private double money;

    /**
     * Formats to exactly two decimals before MyCheck.trimZero is applied; for example, 3.456
     * becomes "3.46" and 5 becomes "5.00".
     */
    private DecimalFormat df = new DecimalFormat("0.00");
    /**
     * Null until a detail response with result "1" arrives. The log-link cases in onClick and the
     * chooser listener dereference it without checking.
     */
    private LockUnifyControlBean data;
    @Override
    protected StaffLockUnifyControlPresenter createPresenter() {
        return new StaffLockUnifyControlPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.staff_lock_unify_manual;
    }

    /**
     * Runs before any data is loaded. It underlines the four log links so they read as links, and
     * it sets up pull-to-refresh for downward pulls only.
     */
    @Override
    protected void initView() {
        rltBack.setVisibility(View.VISIBLE);
        tvAmmeterUselog.setPaintFlags(tvAmmeterUselog.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        tvWatermeterUselog.setPaintFlags(tvWatermeterUselog.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        tvWatermeter1Uselog.setPaintFlags(tvWatermeter1Uselog.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        tvGasmeterUselog.setPaintFlags(tvGasmeterUselog.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        MyPullToRefresh.init(pullone);
        pullone.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        pullone.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Completes the refresh gesture at once instead of waiting for the response. The
                // reload's outcome arrives later through onSuccess.
                pullone.onRefreshComplete();
                // Rereads houseId and requests the detail again. A successful reply reruns setView
                // and rebuilds the chooser.
                initData();
            }

            // Left empty because the PULL_FROM_START mode never triggers a pull-up.
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
            }
        });
    }

    @Override
    @OnClick({R.id.rlt_back,
            R.id.tv_ammeter_uselog, R.id.tv_watermeter_uselog,R.id.tv_watermeter1_uselog,R.id.tv_gasmeter_uselog,R.id.tv_button})
    public void onClick(View v) {
        // The handled ids match exactly those listed in the @OnClick annotation above.
        switch (v.getId()){
            case R.id.rlt_back:
                finish();
                break;
            case R.id.tv_ammeter_uselog:
                // Each log link opens its list screen with the device of the matching panel, with
                // arr1 for the first panel through arr4 for the gas panel. This requires data to
                // be loaded, because the panel's getter is called on it.
                intent=new Intent(mContext, UserAmmeterUselogList.class);
                intent.putExtra("device", data.getArr1().getDevice());
                startActivity(intent);
                break;
            case R.id.tv_watermeter_uselog:
                intent=new Intent(mContext, UserWatermeterUselogList.class);
                intent.putExtra("device", data.getArr2().getDevice());
                startActivity(intent);
                break;
            // The second water panel opens the same water log screen, but with arr3's device.
            case R.id.tv_watermeter1_uselog:
                intent=new Intent(mContext, UserWatermeterUselogList.class);
                intent.putExtra("device", data.getArr3().getDevice());
                startActivity(intent);
                break;
            case R.id.tv_gasmeter_uselog:
                intent=new Intent(mContext, UserGasmeterUselogList.class);
                intent.putExtra("device", data.getArr4().getDevice());
                startActivity(intent);
                break;
            case R.id.tv_button://确认添加
                // The amount is read as typed, so a value the chooser filled in can still have
                // been edited by hand.
                String money = tvMoney.getText().toString();
                boolean bool = true;
                String msg = "";
                // Rejects empty text, non-numeric text, and any value at or below zero. The ||
                // short-circuits, so Float.parseFloat runs only after isNumber passed. For
                // example, "0" and "-5" fail the > 0 test and show the toast.
                if (MyCheck.isNull(money) || !MyCheck.isNumber(money) || Float.parseFloat(money) <= 0) {
                    bool = false;
                    msg = getString(R.string.zb_qingtianxieshoukuanjiner);
                }
                // A valid amount with data still null skips both branches, so nothing is sent and
                // no message is shown.
                if (bool && data != null) {
                    // Greyed out and disabled so a second tap cannot send the charge again while
                    // the request is pending. Only a failed response in onControlSuccess turns it
                    // back on.
                    tvButton.setEnabled(false);
                    tvButton.setBackgroundColor(ContextCompat.getColor(mContext,R.color.bg_lightgrey));
                    HashMap<String, String> mapp = new HashMap<>();
                    mapp.put("do", "staffLockUnifyManual");
                    mapp.put("houseId", houseId);
                    mapp.put("money", money);
                    // The room comes from the loaded detail rather than from the intent, which is
                    // why a submission also needs data to be non-null.
                    mapp.put("room", data.getRoom());
                    // The request carries the typed amount string unchanged, not the formatted
                    // chooser value.
                    mPresenter.staffLockUnifyControlSetting(mapp);
                }else if (!bool) {
                    showToast(msg);
                }
                break;
        }
    }

    @Override
    protected void initData() {
        // Reread on every call, including pull-to-refresh, from the intent that started the
        // activity.
        houseId=getIntent().getStringExtra("houseId");
        // Without a houseId neither request can be made, so the screen closes before any network
        // call.
        if(MyCheck.isNull(houseId)){
            finish();
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("do", "staffLockUnifyControlDetail");
        map.put("houseId", houseId);
        map.put("currTab", "4");
        // The reply comes back through onSuccess.
        mPresenter.staffLockControlDetail(map);
    }





    /**
     * Only result "1" counts as success; any other result shows the server message and leaves the
     * panels and data as they were.
     */
    @Override
    public void onSuccess(BaseModel<LockUnifyControlBean> data) {
        if("1".equals(data.getResult())){
            // Stored before the listener is set because chooseMoney reads
            // StaffLockUnifyManual.this.data whenever the user picks an option later.
            this.data=data.getData();
            LockUnifyControlBean response = data.getData();
            setView(response);
            // The options are rebuilt on every successful load, including refreshes. The first
            // option's value 0 is never used directly, because the listener replaces it with the
            // outstanding balance.
            tvChoseMoney.setMoneyData(new int[]{0,50,100,200,300,500});
            tvChoseMoney.setDefaultPositon(0);
            tvChoseMoney.setOnChoseMoneyListener(new MyChooseMoney.onChoseMoneyListener() {
                @Override
                public void chooseMoney(int position, boolean isChecked, int value) {
                    if (isChecked) {//已经选中的
                        // The first option derives the amount from getSumExcessPrice. A negative
                        // total is paid off in full, so -35.5 gives 35.5 and the field shows
                        // trimZero of "35.50". A total of 20 or 0 gives 0.
                        if (position == 0) {
                            if(StaffLockUnifyManual.this.data.getSumExcessPrice()<0){
                                money=Math.abs(StaffLockUnifyManual.this.data.getSumExcessPrice());
                            }else{
                                money=0;
                            }
                        } else {
                            // Any other checked option uses its value as is, so the third option
                            // yields 100.
                            money = value;
                        }
                    } else {
                        // Unchecking an option clears the amount to 0 rather than keeping the last
                        // choice.
                        money=0;
                    }
                    // The chooser writes its result into the editable field, and the submit button
                    // reads it from there.
                    tvMoney.setText(MyCheck.trimZero(df.format(money)));
                }
            });
        }else{
            showToast(data.getMsg());
        }

    }

    /**
     * Handles the reply to the charge request sent from onClick.
     */
    @Override
    public void onControlSuccess(BaseModel data) {
        if("1".equals(data.getResult())){
            // Result code 1 together with the intent field is what the calling screen receives
            // after a successful charge.
            setResult(1,intent);
            showToast(data.getMsg());
            finish();
        }else{
            showToast(data.getMsg());
            tvButton.setEnabled(true);
            // On failure the button is re-enabled and its orange colour restored, reversing the
            // grey set before sending.
            tvButton.setBackgroundColor(mContext.getResources().getColor(R.color.bg_orange));
        }
    }

    /**
     * Fills every label from one detail bean. Each meter panel is shown only when its entry
     * reports a bind, and hidden otherwise.
     */
    private void setView(LockUnifyControlBean response){
        tvRoom.setText(response.getRoom());
        // "GX" takes its own label regardless of pattern. For other types, the type selects
        // zb_tongfu_0 for "TF" and zb_putong_0 otherwise, and a pattern above 0 appends
        // zb_keyong_0 while 0 or below appends zb_ziyong_0. For example, type "TF" with pattern 2
        // shows 【zb_tongfu_0 + zb_keyong_0】.
        if("GX".equals(response.getType())){
            tvPattern.setText("【"+getString(R.string.zb_gongxiang_0)+"】");
        }else{
            if(response.getPattern()>0){
                if("TF".equals(response.getType())){
                    tvPattern.setText("【"+getString(R.string.zb_tongfu_0)+getString(R.string.zb_keyong_0)+"】");
                }else{
                    tvPattern.setText("【"+getString(R.string.zb_putong_0)+getString(R.string.zb_keyong_0)+"】");
                }
            }else{
                if("TF".equals(response.getType())){
                    tvPattern.setText("【"+getString(R.string.zb_tongfu_0)+getString(R.string.zb_ziyong_0)+"】");
                }else{
                    tvPattern.setText("【"+getString(R.string.zb_putong_0)+getString(R.string.zb_ziyong_0)+"】");
                }
            }
        }
        // Calls getArr1() without a null check, so arr1, like the other three entries, must be
        // present even when unbound.
        if(response.getArr1().isHasBind()){
            tvAmmeter.setVisibility(View.VISIBLE);
            // The reading is split into eight one-character cells. It needs at least eight
            // characters or substring throws, and any characters after the eighth are not shown.
            tvAmmeterBattery1.setText(response.getArr1().getBattery().substring(0,1));
            tvAmmeterBattery2.setText(response.getArr1().getBattery().substring(1,2));
            tvAmmeterBattery3.setText(response.getArr1().getBattery().substring(2,3));
            tvAmmeterBattery4.setText(response.getArr1().getBattery().substring(3,4));
            tvAmmeterBattery5.setText(response.getArr1().getBattery().substring(4,5));
            tvAmmeterBattery6.setText(response.getArr1().getBattery().substring(5,6));
            tvAmmeterBattery7.setText(response.getArr1().getBattery().substring(6,7));
            tvAmmeterBattery8.setText(response.getArr1().getBattery().substring(7,8));
            tvAmmeterIdno.setText(response.getArr1().getIdno());
            tvAmmeterUseBattery.setText(MyCheck.trimZero(df.format(response.getArr1().getUseBattery())));
            tvAmmeterUsePrice.setText(MyCheck.trimZero(df.format(response.getArr1().getUsePrice())));
            // An onOffState below 1, including 0 and negatives, shows the error icon; 1 and above
            // shows the ok icon.
            if(response.getArr1().getOnOffState()<1){
                tvAmmeterCurrentsImg.setImageResource(R.mipmap.ic_currents_err);
            }else{
                tvAmmeterCurrentsImg.setImageResource(R.mipmap.ic_currents_ok);
            }
            // A meter counts as offline only when nowTime is strictly past its updateTime plus
            // BaseContent.netWorkTime. With updateTime 1000 and a margin of 600, nowTime 1600
            // shows ok and 1601 shows the error icon.
            if(response.getNowTime()> response.getArr1().getUpdateTime()+ BaseContent.netWorkTime){
                tvAmmeterNetworkImg.setImageResource(R.mipmap.ic_network_err);
            }else{
                tvAmmeterNetworkImg.setImageResource(R.mipmap.ic_network_ok);
            }
        }else{
            tvAmmeter.setVisibility(View.GONE);
        }
        // Same steps as the first panel, applied to arr2 with tonnage digits and water icons.
        if(response.getArr2().isHasBind()){
            tvWatermeter.setVisibility(View.VISIBLE);
            tvWatermeterTonnage1.setText(response.getArr2().getTonnage().substring(0,1));
            tvWatermeterTonnage2.setText(response.getArr2().getTonnage().substring(1,2));
            tvWatermeterTonnage3.setText(response.getArr2().getTonnage().substring(2,3));
            tvWatermeterTonnage4.setText(response.getArr2().getTonnage().substring(3,4));
            tvWatermeterTonnage5.setText(response.getArr2().getTonnage().substring(4,5));
            tvWatermeterTonnage6.setText(response.getArr2().getTonnage().substring(5,6));
            tvWatermeterTonnage7.setText(response.getArr2().getTonnage().substring(6,7));
            tvWatermeterTonnage8.setText(response.getArr2().getTonnage().substring(7,8));
            tvWatermeterIdno.setText(response.getArr2().getIdno());
            tvWatermeterUseTonnage.setText(MyCheck.trimZero(df.format(response.getArr2().getUseTonnage())));
            tvWatermeterUsePrice.setText(MyCheck.trimZero(df.format(response.getArr2().getUsePrice())));
            if(response.getArr2().getOnOffState()<1){
                tvWatermeterWaterImg.setImageResource(R.mipmap.ic_water_err);
            }else{
                tvWatermeterWaterImg.setImageResource(R.mipmap.ic_water_ok);
            }
            if(response.getNowTime()> response.getArr2().getUpdateTime()+BaseContent.netWorkTime){
                tvWatermeterNetworkImg.setImageResource(R.mipmap.ic_network_err);
            }else{
                tvWatermeterNetworkImg.setImageResource(R.mipmap.ic_network_ok);
            }
        }else{
            tvWatermeter.setVisibility(View.GONE);
        }

        // Repeats the arr2 logic for arr3 into the second water panel, using the same water icon
        // pair.
        if(response.getArr3().isHasBind()){
            tvWatermeter1.setVisibility(View.VISIBLE);
            tvWatermeter1Tonnage1.setText(response.getArr3().getTonnage().substring(0,1));
            tvWatermeter1Tonnage2.setText(response.getArr3().getTonnage().substring(1,2));
            tvWatermeter1Tonnage3.setText(response.getArr3().getTonnage().substring(2,3));
            tvWatermeter1Tonnage4.setText(response.getArr3().getTonnage().substring(3,4));
            tvWatermeter1Tonnage5.setText(response.getArr3().getTonnage().substring(4,5));
            tvWatermeter1Tonnage6.setText(response.getArr3().getTonnage().substring(5,6));
            tvWatermeter1Tonnage7.setText(response.getArr3().getTonnage().substring(6,7));
            tvWatermeter1Tonnage8.setText(response.getArr3().getTonnage().substring(7,8));
            tvWatermeter1Idno.setText(response.getArr3().getIdno());
            tvWatermeter1UseTonnage.setText(MyCheck.trimZero(df.format(response.getArr3().getUseTonnage())));
            tvWatermeter1UsePrice.setText(MyCheck.trimZero(df.format(response.getArr3().getUsePrice())));
            if(response.getArr3().getOnOffState()<1){
                tvWatermeter1WaterImg.setImageResource(R.mipmap.ic_water_err);
            }else{
                tvWatermeter1WaterImg.setImageResource(R.mipmap.ic_water_ok);
            }
            if(response.getNowTime()> response.getArr3().getUpdateTime()+BaseContent.netWorkTime){
                tvWatermeter1NetworkImg.setImageResource(R.mipmap.ic_network_err);
            }else{
                tvWatermeter1NetworkImg.setImageResource(R.mipmap.ic_network_ok);
            }
        }else{
            tvWatermeter1.setVisibility(View.GONE);
        }

        // Same steps for arr4, with stere digits and gas icons.
        if(response.getArr4().isHasBind()){
            tvGasmeter.setVisibility(View.VISIBLE);
            tvGasmeterStere1.setText(response.getArr4().getStere().substring(0,1));
            tvGasmeterStere2.setText(response.getArr4().getStere().substring(1,2));
            tvGasmeterStere3.setText(response.getArr4().getStere().substring(2,3));
            tvGasmeterStere4.setText(response.getArr4().getStere().substring(3,4));
            tvGasmeterStere5.setText(response.getArr4().getStere().substring(4,5));
            tvGasmeterStere6.setText(response.getArr4().getStere().substring(5,6));
            tvGasmeterStere7.setText(response.getArr4().getStere().substring(6,7));
            tvGasmeterStere8.setText(response.getArr4().getStere().substring(7,8));
            tvGasmeterIdno.setText(response.getArr4().getIdno());
            tvGasmeterUseStere.setText(MyCheck.trimZero(df.format(response.getArr4().getUseStere())));
            tvGasmeterUsePrice.setText(MyCheck.trimZero(df.format(response.getArr4().getUsePrice())));
            if(response.getArr4().getOnOffState()<1){
                tvGasmeterGasImg.setImageResource(R.mipmap.ic_gas_err);
            }else{
                tvGasmeterGasImg.setImageResource(R.mipmap.ic_gas_ok);
            }
            if(response.getNowTime()> response.getArr4().getUpdateTime()+BaseContent.netWorkTime){
                tvGasmeterNetworkImg.setImageResource(R.mipmap.ic_network_err);
            }else{
                tvGasmeterNetworkImg.setImageResource(R.mipmap.ic_network_ok);
            }
        }else{
            tvGasmeter.setVisibility(View.GONE);
        }

        // These two totals are filled even when every meter panel is hidden. The shown excess
        // price is the value the chooser's first option turns into a payment amount.
        tvUseUnifyPrice.setText(MyCheck.trimZero(df.format(response.getUseUnifyPrice())));
        tvSumExcessPrice.setText(MyCheck.trimZero(df.format(response.getSumExcessPrice())));
    }
}
