/*
 * Shows and edits the control settings of one meter whose device id arrives in the launching
 * intent. initData sends a detail request; onSuccess stores the returned bean and setView fills
 * the form, choosing which rows to show from its charger, pooled and unify flags. The user edits
 * fields, flips two on/off flags or picks a village through a child screen that reports back in
 * onActivityResult. The submit button validates the form, disables itself and sends a settings
 * request; onControlSuccess then either closes the screen with result 1 or re-enables the button.
 * The village id and title, the parent device, both flags and the stored bean are shared between
 * these steps.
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
import com.belronor.ui.bean.AmmeterControlBean;
import com.belronor.ui.bean.CardnoCheckdBean;
import com.belronor.ui.mvp.LandlordAmmeterControlPresenter;
import com.belronor.ui.mvp.LandlordAmmeterControlView;
import com.belronor.ui.utils.MyCheck;
import com.belronor.view.CustomDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LandlordAmmeterControlXgdb extends BaseActivity<LandlordAmmeterControlPresenter> implements LandlordAmmeterControlView, View.OnClickListener {


    @BindView(R.id.rlt_back)
    ImageView rltBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_cardno_pay)
    TextView tvCardnoPay;
    @BindView(R.id.tv_device)
    TextView tvDevice;
    @BindView(R.id.tv_idno)
    TextView tvIdno;
    @BindView(R.id.tv_village_title)
    TextView tvVillageTitle;

    @BindView(R.id.tv_parent_idno)
    TextView tvParentIdno;
    @BindView(R.id.tv_go_parent_device)
    TextView tvGoParentDevice;
    @BindView(R.id.tv_parent_box)
    LinearLayout tvParentBox;
    @BindView(R.id.tv_unit)
    LinearLayout tvUnit;
    @BindView(R.id.tv_unit_price)
    EditText tvUnitPrice;
    @BindView(R.id.tv_unit_price_note)
    TextView tvUnitPriceNote;
    @BindView(R.id.tv_limit_currents)
    EditText tvLimitCurrents;
    @BindView(R.id.tv_go_house)
    TextView tvGoHouse;
    @BindView(R.id.tv_start_pay)
    LinearLayout tvStartPay;
    @BindView(R.id.tv_start_pay_money)
    EditText tvStartPayMoney;
    @BindView(R.id.tv_has_Charger_Pay)
    ImageView tvHasChargerPay;
    @BindView(R.id.tv_has_charger)
    LinearLayout tvHasCharger;
    @BindView(R.id.tv_under_balance)
    EditText tvUnderBalance;
    @BindView(R.id.tv_auto_sms_img)
    ImageView tvAutoSmsImg;
    @BindView(R.id.tv_auto_sms_state)
    LinearLayout tvAutoSmsState;
    @BindView(R.id.tv_sms)
    LinearLayout tvSms;
    @BindView(R.id.tv_notify)
    LinearLayout tvNotify;
    @BindView(R.id.tv_notify_setting)
    TextView tvNotifySetting;
    @BindView(R.id.tv_button)
    Button tvButton;

    /**
     * One Intent field is reused by every navigation case; each case overwrites it before use.
     */
    private Intent intent = null;
    /**
     * Read from the launching intent in initData and sent again with the settings request. When it
     * is empty, the screen closes without loading.
     */
    private String device = "";
    /**
     * Filled by setView from the loaded bean and used only by the go-to-parent-device tap.
     */
    private String pdevice = "";
    private String villageTitle = "";
    /**
     * Starts empty, so saving before the detail load or a village pick fails the first validation
     * check. It is set by setView and replaced by the village picker's result.
     */
    private String villageId = "";
    /**
     * On/off flag, 1 or 0. Any value above 0 counts as on. It is sent to the server as the string
     * "1" or "0".
     */
    private int hasChargerPay = 1;
    /**
     * Same 1/0 convention as hasChargerPay. setView reduces any positive server value to 1.
     */
    private int autoSmsState = 1;
    /**
     * Stays null until a detail response with result "1" arrives. The card pay and go-house
     * handlers read it, so they assume that response came first; without it the save skips the
     * checks that need it.
     */
    private AmmeterControlBean data;
    /**
     * Kept as a field so the confirm listener, which runs later, can dismiss the dialog it belongs
     * to.
     */
    CustomDialog customDialog;



    @Override
    protected int getLayoutId() {
        return R.layout.landlord_ammeter_control_xgdb;
    }

    @Override
    protected LandlordAmmeterControlPresenter createPresenter() {
        return new LandlordAmmeterControlPresenter(this);
    }

    @Override
    protected void initView() {
        // Forces these three views visible, whatever the layout sets for them.
        rltBack.setVisibility(View.VISIBLE);
        tvUnit.setVisibility(View.VISIBLE);
        tvNotify.setVisibility(View.VISIBLE);

        // The price hint shows only while the unit price field has focus and hides again when
        // focus leaves it.
        tvUnitPrice.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
               if (hasFocus)
               {
                   tvUnitPriceNote.setVisibility(View.VISIBLE);
               }else {
                   tvUnitPriceNote.setVisibility(View.GONE);
               }
            }
        });



    }

    @Override
    @OnClick({R.id.rlt_back, R.id.tv_cardno_pay, R.id.tv_go_parent_device,
            R.id.tv_has_Charger_Pay, R.id.tv_auto_sms_state, R.id.tv_button,R.id.tv_go_house,
            R.id.tv_notify_setting,R.id.tv_village_title})
    public void onClick(View view) {
        // Every tap is routed by view id. Only the listed ids reach this switch, and any other id
        // falls through with no action.
        switch (view.getId()) {
            case R.id.rlt_back:
                finish();
                break;

            case R.id.tv_village_title:
                // Opens the village picker with request code 1 and passes the current village id.
                // onActivityResult applies the chosen village when the picker returns result code
                // 1.
                intent = new Intent(mContext,LandlordVillageList.class);
                intent.putExtra("villageId",villageId);
                startActivityForResult(intent,1);
                break;

            case R.id.tv_cardno_pay://卡表续费
                // Builds a list with a single entry, marked as coming from "ammeter", from the
                // loaded bean's fields. The pay screen receives it as a JSON string.
                List<CardnoCheckdBean> cardnoCheckdBeans = new ArrayList<>();
                CardnoCheckdBean cardnoCheckdBean = new CardnoCheckdBean();
                cardnoCheckdBean.setNfrom("ammeter");
                cardnoCheckdBean.setIdno(data.getIdno());
                cardnoCheckdBean.setDevice(data.getDevice());
                cardnoCheckdBean.setCardno(data.getCardno());
                cardnoCheckdBean.setTitle(data.getTitle());
                cardnoCheckdBean.setVillageTitle(data.getVillageTitle());
                cardnoCheckdBean.setCardEndTime(data.getCardEndTime());
                cardnoCheckdBean.setDiverse(data.getDiverse());
                cardnoCheckdBeans.add(cardnoCheckdBean);

                String jsonStr = new Gson().toJson(cardnoCheckdBeans);
                intent = new Intent(mContext, UserCardnoPay.class);
                intent.putExtra("jsonStr", jsonStr);
                startActivity(intent);
                // Closes this screen after starting the pay screen, so returning from payment does
                // not come back here.
                finish();
                break;

            case R.id.tv_go_house:
                intent = new Intent(mContext, LandlordLockDetail.class);
                // The house id goes across as a string. setView shows this link only when the
                // parsed id is above 0.
                intent.putExtra("houseId", String.valueOf(data.getHouseId()));
                startActivity(intent);
                break;

            case R.id.tv_go_parent_device://跳转到父级水电表
                intent = new Intent(mContext, LandlordAmmeterDetail.class);
                // Uses the parent device id saved by setView. The link's box is shown only when
                // the parent idno is non-empty.
                intent.putExtra("device", pdevice);
                startActivity(intent);
                break;

            //当存在充电口时 有没有启动支付功能
            case R.id.tv_has_Charger_Pay:
                // Flips the flag and its icon together. For example, 1 becomes 0 with the normal
                // icon, while 0, or any negative value, becomes 1 with the pressed icon.
                if (hasChargerPay > 0) {
                    hasChargerPay = 0;
                    tvHasChargerPay.setImageResource(R.mipmap.ic_radio_normal);
                } else {
                    hasChargerPay = 1;
                    tvHasChargerPay.setImageResource(R.mipmap.ic_radio_pressed);
                }
                break;
            //短信催缴
            case R.id.tv_auto_sms_state:
                if (autoSmsState > 0) {
                    autoSmsState = 0;
                    tvAutoSmsImg.setImageResource(R.mipmap.ic_radio_normal);
                } else {
                    autoSmsState = 1;
                    tvAutoSmsImg.setImageResource(R.mipmap.ic_radio_pressed);
                }
                break;
            //通知消息设置
            case R.id.tv_notify_setting:
                // An information-only dialog: the cancel button is hidden and confirm simply
                // dismisses it.
                customDialog = new CustomDialog(mContext);
                customDialog.setTile(getString(R.string.zb_xiaoxitishi))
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
            //按钮
            case R.id.tv_button:
                // Checks run in order and only the first failure is shown. Rules: unit price at
                // least 0.01. Current limit is an integer from 1 to 80, so "80" passes and "0" or
                // "81" fails. Start pay money of at least 1 is needed only when the device is not
                // pooled and its row shows. Under balance of at least 1 is needed only when it is
                // neither pooled, unified nor has a charger.
                boolean boo = false;
                String str = "";
                final String title = tvTitle.getText().toString();
                final String unitPrice = tvUnitPrice.getText().toString();
                final String limitCurrents = tvLimitCurrents.getText().toString();
                final String startPayMoney = tvStartPayMoney.getText().toString();
                final String underBalance = tvUnderBalance.getText().toString();

                // The village check comes first, so a missing village is reported even when other
                // fields are also empty.
                if (MyCheck.isNull(villageId)) {
                    boo = true;
                    str = getString(R.string.zb_qingxuanzesuozaixiaoqu);
                } else if (MyCheck.isNull(title)) {
                    boo = true;
                    str = getString(R.string.zb_qingtianxiedianbiaomingcheng);
                } else if (MyCheck.isNull(unitPrice)) {
                    boo = true;
                    str = getString(R.string.zb_qingtianxiedianjia);
                } else if (Double.parseDouble(unitPrice) < 0.01) {
                    boo = true;
                    str = getString(R.string.zb_dianjiatianxiebuzhengque);
                } else if (MyCheck.isNull(limitCurrents)) {
                    boo = true;
                    str = getString(R.string.zb_qingtianxiexianzhidianliu);
                } else if (Integer.parseInt(limitCurrents) < 1 || Integer.parseInt(limitCurrents) > 80) {
                    boo = true;
                    str = getString(R.string.zb_dianliuxianzhizai1Adao80Azhijian);
                } else if (data != null && data.getHasPooled() < 1 && (data.getHasCharger() > 0 || data.getHasUnify() < 1)
                        && (MyCheck.isNull(startPayMoney) || Float.parseFloat(startPayMoney) < 1)) {
                    boo = true;
                    str = getString(R.string.zb_yonghuqichongjinerbushaoyu1yuan);
                } else if (data != null && data.getHasCharger() < 1 && data.getHasPooled() < 1 && data.getHasUnify() < 1 &&
                        ((MyCheck.isNull(underBalance) || Float.parseFloat(underBalance) < 1))) {
                    boo = true;
                    str = getString(R.string.zb_duanxincuijiaojinershezhibunengdiyu1yuan);
                }
                if (boo) {
                    showToast(str);
                } else {
                    // Disabling and greying the button blocks repeat submits while the request is
                    // pending. onControlSuccess restores it only when the server reports failure.
                    tvButton.setEnabled(false);
                    tvButton.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_lightgrey));

                    // Uses the same "do" and "currTab" keys as the detail request. The start pay
                    // and under balance texts are sent even when their rows are hidden, possibly
                    // as empty strings.
                    HashMap<String,String> map = new HashMap<>();
                    map.put("do","landlordAmmeterControl");
                    map.put("currTab","3");
                    map.put("device",device);
                    map.put("villageId",villageId);
                    map.put("villageTitle",villageTitle);
                    map.put("title",title);
                    map.put("unitPrice",unitPrice);
                    map.put("limitCurrents",limitCurrents);
                    map.put("startPayMoney",startPayMoney);
                    map.put("underBalance",underBalance);
                    map.put("hasChargerPay",String.valueOf(hasChargerPay));
                    map.put("autoSmsState",String.valueOf(autoSmsState));
                    mPresenter.landlordAmmeterControlSetting(map);

                }

                break;
        }
    }

    @Override
    protected void initData() {
        // A missing extra gives null, which the isNull check is relied on to treat as empty.
        device = getIntent().getStringExtra("device");
        if (MyCheck.isNull(device)) {
            finish();
        } else {
            HashMap<String, String> map = new HashMap<>();
            map.put("do", "landlordAmmeterControlDetail");
            map.put("device", device);
            map.put("currTab", "3");
            // The presenter's response comes back through onSuccess.
            mPresenter.landlordAmmeterControlDetail(map);
        }

    }

    @Override
    public void onSuccess(BaseModel<AmmeterControlBean> baseModel) {
        // Only the result string "1" counts as success. Anything else shows the server message and
        // leaves the stored bean as it was.
        if ("1".equals(baseModel.getResult())) {
            data = baseModel.getData();
            setView(data);
        } else {
            showToast(baseModel.getMsg());
        }
    }

    @Override
    public void onControlSuccess(BaseModel baseModel) {
        if ("1".equals(baseModel.getResult())) {
            // Result code 1 tells the caller that the settings changed before this screen closes.
            setResult(1);
            showToast(baseModel.getMsg());
            finish();
        } else {
            showToast(baseModel.getMsg());
            // Restores the button's enabled state and orange color, so the user can correct the
            // form and submit again.
            tvButton.setEnabled(true);
            tvButton.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_orange));
        }
    }

    /**
     * Copies the ids that submit and navigation need into fields, fills the form, then shows or
     * hides rows. A bean with a charger shows start pay and the charger toggle. A pooled or
     * unified bean hides all three optional rows. Any other bean shows start pay and the SMS row.
     */
    private void setView(AmmeterControlBean data) {
        villageId = data.getvillageId();
        villageTitle = data.getVillageTitle();
        pdevice = data.getPdevice();
        tvIdno.setText(data.getIdno());
        tvDevice.setText(data.getDevice());
        tvParentIdno.setText(data.getPidno());
        tvVillageTitle.setText(data.getVillageTitle());
        tvTitle.setText(data.getTitle());
        tvUnitPrice.setText(data.getUnitPrice());
        tvLimitCurrents.setText(String.valueOf(data.getLimitCurrents()));

        // The house id arrives as a string and is parsed here; only a value above 0 reveals the
        // go-house link.
        if (Integer.parseInt(data.getHouseId()) > 0) {
            tvGoHouse.setVisibility(View.VISIBLE);
        } else {
            tvGoHouse.setVisibility(View.GONE);
        }

        // The card pay link is shown only for diverse 2 or 4 with the card pay switch on; diverse
        // 2 gets one label and 4 the other. When the condition fails, nothing here changes the
        // link's visibility.
        if((data.getDiverse() == 2 || data.getDiverse() == 4) && data.isHasCardPaySwitch())
        {
            tvCardnoPay.setVisibility(View.VISIBLE);
            if (data.getDiverse() == 2)
            {
                tvCardnoPay.setText(getString(R.string.zb_nbkaxufei));
            }else {
                tvCardnoPay.setText(getString(R.string.zb_4gkaxufei));
            }
        }

        // The parent device box shows only when the parent idno has at least one character.
        if (data.getPidno().length() > 0) {
            tvParentBox.setVisibility(View.VISIBLE);
        } else {
            tvParentBox.setVisibility(View.GONE);
        }
        if (data.getHasCharger() > 0) {
            tvHasCharger.setVisibility(View.VISIBLE);
            tvStartPay.setVisibility(View.VISIBLE);
            tvSms.setVisibility(View.GONE);
            tvStartPayMoney.setText(data.getStartPayMoney());
            // Loads the saved charger-pay flag so a save without a tap sends back the stored
            // value.
            hasChargerPay = data.getHasChargerPay();
            if (hasChargerPay > 0) {
                tvHasChargerPay.setImageResource(R.mipmap.ic_radio_pressed);
            } else {
                tvHasChargerPay.setImageResource(R.mipmap.ic_radio_normal);
            }
        } else {
            if (data.getHasPooled() > 0 || data.getHasUnify() > 0) {
                tvStartPay.setVisibility(View.GONE);
                tvHasCharger.setVisibility(View.GONE);
                tvSms.setVisibility(View.GONE);
            }else{
                tvSms.setVisibility(View.VISIBLE);
                tvStartPay.setVisibility(View.VISIBLE);
                tvHasCharger.setVisibility(View.GONE);

                tvStartPayMoney.setText(data.getStartPayMoney());
                tvUnderBalance.setText(data.getUnderBalance());
                // Normalizes any positive stored SMS state to 1, so the toggle in onClick always
                // flips between exactly 0 and 1.
                autoSmsState = data.getAutoSmsState() > 0 ? 1 : 0;
                if (autoSmsState > 0) {
                    tvAutoSmsImg.setImageResource(R.mipmap.ic_radio_pressed);
                } else {
                    tvAutoSmsImg.setImageResource(R.mipmap.ic_radio_normal);
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 1 is acted on, and the request code is not checked, so any child screen
        // returning 1 must supply the villageId and villageTitle extras.
        if (resultCode == 1)
        {
            villageId = data.getStringExtra("villageId");
            villageTitle =  data.getStringExtra("villageTitle");
            tvVillageTitle.setText(villageTitle);
        }
        // The superclass handler runs after the village fields have been updated, for every
        // result.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
