/*
 * Loads one water meter's control settings, shows them for editing, validates the edits and sends
 * them back through the presenter. initData reads the "device" extra and requests the detail.
 * onSuccess stores the returned bean in data, and setView fills the fields and picks which rows to
 * show from the hasCharger, hasPooled and hasUnify flags. The user then edits the text fields,
 * flips the two radio flags, may pick a village from LandlordVillageList, and taps the button. Its
 * handler checks the input against data and submits a map. onControlSuccess then closes the screen
 * with result 1, or re-enables the button when the request fails.
 */
package com.belronor.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.belronor.R;
import com.belronor.base.BaseActivity;
import com.belronor.base.mvp.BaseModel;
import com.belronor.ui.bean.CardnoCheckdBean;
import com.belronor.ui.bean.WatermeterControlBean;
import com.belronor.ui.mvp.LandlordWatermeterControlPresenter;
import com.belronor.ui.mvp.LandlordWatermeterControlView;
import com.belronor.ui.utils.MyCheck;
import com.belronor.view.CustomDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LandlordWatermeterControlXgsb extends BaseActivity<LandlordWatermeterControlPresenter> implements LandlordWatermeterControlView, View.OnClickListener {
    @BindView(R.id.rlt_back)
    ImageView rltBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_idno)
    TextView tvIdno;
    @BindView(R.id.tv_device)
    TextView tvDevice;
    @BindView(R.id.tv_go_house)
    TextView tvGoHouse;
    @BindView(R.id.tv_cardno_pay)
    TextView tvCardnoPay;
    @BindView(R.id.tv_parent_box)
    LinearLayout tvParentBox;
    @BindView(R.id.tv_parent_idno)
    TextView tvParentIdno;
    @BindView(R.id.tv_go_parent_device)
    TextView tvGoParentDevice;
    @BindView(R.id.tv_village_title)
    TextView tvvillageTitle;
    @BindView(R.id.tv_unit)
    LinearLayout tvUnit;
    @BindView(R.id.tv_unit_price)
    EditText tvUnitPrice;
    @BindView(R.id.tv_unit_price_note)
    TextView tvUnitPriceNote;

    @BindView(R.id.tv_has_charger)
    LinearLayout tvHasCharger;
    @BindView(R.id.tv_has_Charger_Pay)
    ImageView tvHasChargerPay;
    @BindView(R.id.tv_start_pay)
    LinearLayout tvStartPay;
    @BindView(R.id.tv_start_pay_money)
    EditText tvStartPayMoney;
    @BindView(R.id.tv_sms)
    LinearLayout tvSms;
    @BindView(R.id.tv_under_balance)
    EditText tvUnderBalance;
    @BindView(R.id.tv_auto_sms_state)
    LinearLayout tvAutoSmsState;
    @BindView(R.id.tv_auto_sms_img)
    ImageView tvAutoSmsImg;
    @BindView(R.id.tv_notify)
    LinearLayout tvNotify;
    @BindView(R.id.tv_notify_setting)
    TextView tvNotifySetting;

    @BindView(R.id.tv_button)
    Button tvButton;


    /**
     * Shared by every navigation branch in onClick; it holds only the most recently built Intent.
     */
    private Intent intent = null;

    /**
     * Stays null until a detail response with result "1" arrives; while it is null, the two amount
     * checks in the submit branch are skipped.
     */
    private WatermeterControlBean data;
    /**
     * Comes from the launching Intent and is sent in both the detail request and the settings
     * request.
     */
    private String device = "";
    /**
     * Filled by setView and passed as "device" when the parent device link is tapped.
     */
    private String pdevice = "";
    private String villageTitle = "";
    /**
     * Seeded by setView and replaced by a village picked in LandlordVillageList; an empty value
     * stops the submit at the first check.
     */
    private String villageId = "";
    /**
     * Both flags hold 1 or 0. onClick flips them, setView overwrites each one only in its own
     * branch, and the submit map sends them as strings.
     */
    private int hasChargerPay = 1;//有线互充是否允许在线支付；
    private int autoSmsState = 1;//是否自动收费短信通知

    /**
     * Kept as a field so the confirm listener can dismiss the same dialog it was attached to.
     */
    CustomDialog customDialog;

    @Override
    protected LandlordWatermeterControlPresenter createPresenter() {
        return new LandlordWatermeterControlPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.landlord_watermeter_control_xgsb;
    }

    /**
     * Forces the back icon, unit price row and notify row visible. The other rows are left for
     * setView to show or hide once data arrives.
     */
    @Override
    protected void initView() {
        rltBack.setVisibility(View.VISIBLE);
        tvUnit.setVisibility(View.VISIBLE);
        tvNotify.setVisibility(View.VISIBLE);

        tvUnitPrice.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The price note is visible only while the price field has focus and is hidden
                // again when focus leaves.
                if (hasFocus) {
                    tvUnitPriceNote.setVisibility(View.VISIBLE);
                } else {
                    tvUnitPriceNote.setVisibility(View.GONE);
                }
            }
        });

    }

    /**
     * One handler serves every bound view; each id in the annotation has a matching case in the
     * switch.
     */
    @OnClick({R.id.rlt_back, R.id.tv_village_title,
            R.id.tv_go_house, R.id.tv_cardno_pay, R.id.tv_go_parent_device,
            R.id.tv_auto_sms_state, R.id.tv_has_Charger_Pay, R.id.tv_notify_setting, R.id.tv_button})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            case R.id.tv_auto_sms_state:
                // Any positive value becomes 0 and anything else becomes 1, so the flag always
                // ends as 0 or 1 and the radio image follows it: pressed means 1, normal means 0.
                if (autoSmsState > 0) {
                    autoSmsState = 0;
                    tvAutoSmsImg.setImageResource(R.mipmap.ic_radio_normal);
                } else {
                    autoSmsState = 1;
                    tvAutoSmsImg.setImageResource(R.mipmap.ic_radio_pressed);
                }
                break;
            case R.id.tv_has_Charger_Pay:
                if (hasChargerPay > 0) {
                    hasChargerPay = 0;
                    tvHasChargerPay.setImageResource(R.mipmap.ic_radio_normal);
                } else {
                    hasChargerPay = 1;
                    tvHasChargerPay.setImageResource(R.mipmap.ic_radio_pressed);
                }
                break;
            case R.id.tv_village_title:
                // Request code 1 is sent, but onActivityResult checks only the result code, not
                // this request code.
                intent = new Intent(mContext, LandlordVillageList.class);
                intent.putExtra("villageId", villageId);
                startActivityForResult(intent, 1);
                break;
            // Reads all four text fields before validating, so the values checked are the same
            // ones put in the map.
            case R.id.tv_button:
                String title = tvTitle.getText().toString();
                String unitPrice = tvUnitPrice.getText().toString();
                String startPayMoney = tvStartPayMoney.getText().toString();
                String underBalance = tvUnderBalance.getText().toString();

                // Checks run in order and stop at the first failure, so only one message is shown.
                // Each isNull check comes before its parse, so an empty field never reaches
                // parseDouble or parseFloat.
                String msg = "";
                boolean flag = true;
                if (MyCheck.isNull(villageId)) {
                    msg = getString(R.string.zb_qingxuanzesuozaixiaoqu);
                    flag = false;
                } else if (MyCheck.isNull(title)) {
                    msg = getString(R.string.zb_qingtianxieshuibiaomingcheng);
                    flag = false;
                } else if (MyCheck.isNull(unitPrice)) {
                    msg = getString(R.string.zb_qingtianxieshuijia);
                    flag = false;
                } else if (Double.parseDouble(unitPrice) < 0.01) {
                    msg = getString(R.string.zb_shuijiatianxiebuzhengque);
                    flag = false;
                } else if (data != null && data.getHasPooled() < 1 && (data.getHasCharger() > 0 || data.getHasUnify() < 1) && (MyCheck.isNull(startPayMoney) || Float.parseFloat(startPayMoney) < 1)) {
                    msg = getString(R.string.zb_yonghuqichongjinerbushaoyu1yuan);
                    flag = false;
                } else if (data != null && data.getHasCharger() < 1 && data.getHasPooled() < 1 && data.getHasUnify() < 1) {
                    if (MyCheck.isNull(underBalance) || Float.parseFloat(underBalance) < 1) {
                        msg = getString(R.string.zb_duanxincuijiaojinershezhibunengdiyu1yuan);
                        flag = false;
                    }
                }

                if (flag) {
                    // Disabling and greying the button before the request stops a second submit;
                    // onControlSuccess turns it back on only when the request fails.
                    tvButton.setEnabled(false);
                    tvButton.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_lightgrey));
                    // All values go as strings. startPayMoney and underBalance are sent even when
                    // setView hid their rows.
                    HashMap<String, String> map = new HashMap<>();
                    map.put("do", "landlordWatermeterControl");
                    map.put("currTab", "3");
                    map.put("device", device);
                    map.put("villageId", villageId);
                    map.put("villageTitle", villageTitle);
                    map.put("title", title);
                    map.put("unitPrice", unitPrice);
                    map.put("startPayMoney", startPayMoney);
                    map.put("underBalance", underBalance);
                    map.put("hasChargerPay", String.valueOf(hasChargerPay));
                    map.put("autoSmsState", String.valueOf(autoSmsState));

                    mPresenter.landlordWatermeterControlSetting(map);
                } else {
                    showToast(msg);
                }
                break;
            case R.id.tv_go_parent_device:
                intent = new Intent(mContext, LandlordWatermeterDetail.class);
                intent.putExtra("device", pdevice);
                startActivity(intent);
                break;
            case R.id.tv_notify_setting:
                // An information dialog with the cancel button hidden; confirm only dismisses it.
                customDialog = new CustomDialog(mContext)
                        .setTile(getString(R.string.zb_xiaoxitishi))
                        .setMessage(getString(R.string.zb_qingdaoweixinxiaochengxushezhitongzhixiaoxi))
                        .hideCancel(true);
                customDialog.setOnConfirmListener(getString(R.string.zb_queding), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        customDialog.dismiss();
                    }
                });
                customDialog.show();
                break;
            case R.id.tv_go_house:
                intent = new Intent(mContext, LandlordLockDetail.class);
                // houseId is sent as a string built from the bean's value.
                intent.putExtra("houseId", String.valueOf(data.getHouseId()));
                startActivity(intent);
                break;
            case R.id.tv_cardno_pay:
                // Builds a one-item list with nfrom "watermeter" and the meter's card fields, then
                // sends it to UserCardnoPay as JSON under "jsonStr". This screen finishes right
                // after, so going back skips it.
                List<CardnoCheckdBean> dataList = new ArrayList<>();
                CardnoCheckdBean bean = new CardnoCheckdBean();
                bean.setNfrom("watermeter");
                bean.setIdno(data.getIdno());
                bean.setDevice(data.getDevice());
                bean.setCardno(data.getCardno());
                bean.setTitle(data.getTitle());
                bean.setVillageTitle(data.getVillageTitle());
                bean.setCardEndTime(data.getCardEndTime());
                bean.setDiverse(data.getDiverse());
                dataList.add(bean);

                String jsonStr = new Gson().toJson(dataList);

                intent = new Intent(mContext, UserCardnoPay.class);
                intent.putExtra("jsonStr", jsonStr);
                startActivity(intent);

                finish();
                break;
        }
    }

    @Override
    protected void initData() {
        // A missing or empty device closes the screen without sending any request.
        device = getIntent().getStringExtra("device");
        if (MyCheck.isNull(device)) {
            finish();
        } else {
            HashMap<String, String> map = new HashMap<>();
            map.put("do", "landlordWatermeterControlDetail");
            map.put("device", device);
            map.put("currTab", "3");
            mPresenter.landlordWatermeterControlDetail(map);
        }
    }


    @Override
    public void onSuccess(BaseModel<WatermeterControlBean> model) {
        // The result is compared as a string, so a null result falls to the else branch and only
        // shows the message.
        if ("1".equals(model.getResult())) {
            data = model.getData();
            setView(data);
        } else {
            showToast(model.getMsg());
        }
    }

    @Override
    public void onControlSuccess(BaseModel model) {
        // On success, result code 1 is set for the caller before finishing; on failure, the button
        // gets back its enabled state and orange colour.
        if ("1".equals(model.getResult())) {
            setResult(1);
            showToast(model.getMsg());
            finish();
        } else {
            showToast(model.getMsg());
            tvButton.setEnabled(true);
            tvButton.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_orange));
        }
    }

    /**
     * Copies the village ids and parent device into fields before filling the views, so later
     * submits and navigation use the server's values.
     */
    private void setView(WatermeterControlBean bean) {
        villageId = bean.getvillageId();
        villageTitle = bean.getVillageTitle();
        pdevice = bean.getPdevice();

        tvIdno.setText(bean.getIdno());
        tvDevice.setText(bean.getDevice());
        tvParentIdno.setText(bean.getPidno());
        tvvillageTitle.setText(bean.getVillageTitle());
        tvTitle.setText(bean.getTitle());
        tvUnitPrice.setText(bean.getUnitPrice());
        // The house id string is parsed: "0" hides the house link and "12" shows it.
        if (Integer.parseInt(bean.getHouseId()) > 0) {
            tvGoHouse.setVisibility(View.VISIBLE);
        } else {
            tvGoHouse.setVisibility(View.GONE);
        }
        // The card pay link is shown only for diverse 2 or 4 with the switch on. Diverse 2 takes
        // zb_nbkaxufei and 4 takes zb_4gkaxufei; otherwise the link keeps its layout visibility.
        if ((bean.getDiverse() == 2 || bean.getDiverse() == 4) && bean.isHasCardPaySwitch()) {
            tvCardnoPay.setVisibility(View.VISIBLE);
            if (bean.getDiverse() == 2) {
                tvCardnoPay.setText(getString(R.string.zb_nbkaxufei));
            } else {
                tvCardnoPay.setText(getString(R.string.zb_4gkaxufei));
            }
        }
        if (bean.getPidno().length() > 0) {
            tvParentBox.setVisibility(View.VISIBLE);
        } else {
            tvParentBox.setVisibility(View.GONE);
        }

        // The charger branch wins over pooled or unify. For example, hasCharger 0 with hasPooled 1
        // hides all three rows, and the submit checks then skip both amount rules.
        if (bean.getHasCharger() > 0) {
            //有线充电桩；
            tvHasCharger.setVisibility(View.VISIBLE);
            tvStartPay.setVisibility(View.VISIBLE);
            tvSms.setVisibility(View.GONE);
            tvStartPayMoney.setText(bean.getStartPayMoney());
            // hasChargerPay is taken from the bean only in this branch; otherwise it keeps its
            // default of 1.
            hasChargerPay = bean.getHasChargerPay();
            if (hasChargerPay > 0) {
                tvHasChargerPay.setImageResource(R.mipmap.ic_radio_pressed);
            } else {
                tvHasChargerPay.setImageResource(R.mipmap.ic_radio_normal);
            }
        } else if (bean.getHasPooled() > 0 || bean.getHasUnify() > 0) {
            tvStartPay.setVisibility(View.GONE);
            tvHasCharger.setVisibility(View.GONE);
            tvSms.setVisibility(View.GONE);
        } else {
            tvSms.setVisibility(View.VISIBLE);
            tvStartPay.setVisibility(View.VISIBLE);
            tvHasCharger.setVisibility(View.GONE);
            tvStartPayMoney.setText(bean.getStartPayMoney());
            tvUnderBalance.setText(bean.getUnderBalance());
            // autoSmsState is read from the bean only in the SMS branch; otherwise it stays 1.
            autoSmsState = bean.getAutoSmsState();
            if (autoSmsState > 0) {
                tvAutoSmsImg.setImageResource(R.mipmap.ic_radio_pressed);
            } else {
                tvAutoSmsImg.setImageResource(R.mipmap.ic_radio_normal);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The data parameter here is the returned Intent and hides the data field; result code 1
        // carries the chosen village's id and title.
        if (resultCode == 1) {
            villageId = data.getStringExtra("villageId");
            villageTitle = data.getStringExtra("villageTitle");

            tvvillageTitle.setText(villageTitle);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
