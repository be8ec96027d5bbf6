/*
 * Loads one gas meter's settings into an edit form and saves the changes. initData reads the
 * "device" extra and asks the presenter for the meter's details. onSuccess stores the reply in
 * data, and setView fills the fields and picks which sections to show. The submit button checks
 * the inputs in a fixed order, posts them through the presenter, and handles the reply in
 * onControlSuccess. villageId, villageTitle, pdevice and the two toggle ints start from the loaded
 * meter, can be changed by clicks or the village list result, and are read again when the form is
 * saved.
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
import com.belronor.ui.bean.GasmeterControlBean;
import com.belronor.ui.mvp.LandlordGasmeterControlPresenter;
import com.belronor.ui.mvp.LandlordGasmeterControlView;
import com.belronor.ui.utils.MyCheck;
import com.belronor.view.CustomDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 房东管理 - 气表管理-修改气表
 */
public class LandlordGasmeterControlXgqb extends BaseActivity<LandlordGasmeterControlPresenter> implements LandlordGasmeterControlView, View.OnClickListener {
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
    @BindView(R.id.tv_unit_price)
    EditText tvUnitPrice;
    @BindView(R.id.tv_unit_price_note)
    TextView tvUnitPriceNote;
    @BindView(R.id.tv_unit)
    LinearLayout tvUnit;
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
     * Held in a field so the confirm listener created with it can dismiss the same dialog.
     */
    CustomDialog customDialog;

    /**
     * Reused for every navigation; each click case overwrites it before starting an activity.
     */
    private Intent intent = null;
    /**
     * Comes from the launch extra and names the meter in both the detail request and the save
     * request.
     */
    private String device = "";
    /**
     * Filled by setView and passed as the "device" extra when the parent-meter link is tapped.
     */
    private String pdevice = "";
    /**
     * Both start from the loaded meter and are replaced by onActivityResult; an empty villageId
     * blocks saving.
     */
    private String villageTitle = "";
    private String villageId = "";

    /**
     * A 1/0 flag sent as a string on save. It stays 1 unless setView runs its charger branch,
     * where the server value replaces it.
     */
    private int hasChargerPay = 1;
    /**
     * Like hasChargerPay, but the server value replaces it only in setView's branch with no
     * charger, pooling or unify.
     */
    private int autoSmsState = 1;

    /**
     * Null until a detail reply with result "1" arrives; while it is null, the save checks on the
     * top-up and reminder amounts are skipped.
     */
    private GasmeterControlBean data;

    @Override
    protected int getLayoutId() {
        return R.layout.landlord_gasmeter_control_xgqb;
    }

    @Override
    protected LandlordGasmeterControlPresenter createPresenter() {
        return new LandlordGasmeterControlPresenter(this);
    }


    @Override
    protected void initView() {

        // These rows are made visible unconditionally, before any meter data has loaded.
        rltBack.setVisibility(View.VISIBLE);
        tvUnit.setVisibility(View.VISIBLE);
        tvNotify.setVisibility(View.VISIBLE);

        // The price note is shown only while the price field has focus and is hidden again when
        // focus leaves.
        tvUnitPrice.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    tvUnitPriceNote.setVisibility(View.VISIBLE);
                }else{
                    tvUnitPriceNote.setVisibility(View.GONE);
                }
            }
        });
    }

    @OnClick({R.id.rlt_back, R.id.tv_go_house, R.id.tv_village_title, R.id.tv_cardno_pay, R.id.tv_go_parent_device, R.id.tv_has_Charger_Pay, R.id.tv_auto_sms_state, R.id.tv_notify_setting, R.id.tv_button})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            case R.id.tv_go_house:
                // Reads houseId from data; setView shows this link only when that id parses to a
                // value above 0.
                intent = new Intent(mContext, LandlordLockDetail.class);
                intent.putExtra("houseId", String.valueOf(data.getHouseId()));
                startActivity(intent);
                break;
            case R.id.tv_village_title:
                intent = new Intent(mContext, LandlordVillageList.class);
                intent.putExtra("villageId", villageId);
                // Request code 1. onActivityResult reacts to resultCode 1 and does not check this
                // code.
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_has_Charger_Pay:
                // Any positive value flips to 0 and anything else flips to 1, so the flag stays 0
                // or 1. The pressed icon means 1.
                if(hasChargerPay > 0){
                    hasChargerPay = 0;
                    tvHasChargerPay.setImageResource(R.mipmap.ic_radio_normal);
                }else{
                    hasChargerPay = 1;
                    tvHasChargerPay.setImageResource(R.mipmap.ic_radio_pressed);
                }
                break;
            case R.id.tv_auto_sms_state:
                if(autoSmsState > 0){
                    autoSmsState = 0;
                    tvAutoSmsImg.setImageResource(R.mipmap.ic_radio_normal);
                }else{
                    autoSmsState = 1;
                    tvAutoSmsImg.setImageResource(R.mipmap.ic_radio_pressed);
                }
                break;
            case R.id.tv_notify_setting:
                // The cancel button is hidden, so confirm, which only dismisses, is the way out of
                // the dialog.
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
            case R.id.tv_button:
                String title = tvTitle.getText().toString();
                String unitPrice = tvUnitPrice.getText().toString();
                String startPayMoney = tvStartPayMoney.getText().toString();
                String underBalance = tvUnderBalance.getText().toString();

                // flag drops to 0 at the first failed check, and only that check's message is shown.
                // Checks run in order: village, name, price, top-up amount, then reminder balance.
                int flag = 1;
                String msg = "";

                if(MyCheck.isNull(villageId)){
                    flag = 0;
                    msg = getString(R.string.zb_qingxuanzesuozaixiaoqu);
                }else if(MyCheck.isNull(title)){
                    flag = 0;
                    msg = getString(R.string.zb_qingtianxieqibiaomingcheng);
                }else if(MyCheck.isNull(unitPrice)){
                    flag = 0;
                    msg = getString(R.string.zb_qingtianxieqijia);
                }else if(!MyCheck.isNumber(unitPrice) || Double.parseDouble(unitPrice) < 0.01){
                    flag = 0;
                    msg = getString(R.string.zb_qijiatianxiebuzhengque);
                }else if(data != null && data.getHasPooled() < 1 && (data.getHasCharger() > 0 || data.getHasUnify() < 1) && (MyCheck.isNull(startPayMoney) || !MyCheck.isNumber(startPayMoney) || Float.parseFloat(startPayMoney) < 1)){
                    flag = 0;
                    msg = getString(R.string.zb_yonghuqichongjinerbushaoyu1yuan);
                }else if(data != null && data.getHasCharger() < 1 && data.getHasPooled() < 1 && data.getHasUnify() < 1 && (MyCheck.isNull(underBalance) || !MyCheck.isNumber(underBalance) || Float.parseFloat(underBalance) < 1)){
                    flag = 0;
                    msg = getString(R.string.zb_duanxincuijiaojinershezhibunengdiyu1yuan);
                }

                if(flag == 0){
                    showToast(msg);
                    return;
                }

                // Blocks repeat submits while the request is in flight; onControlSuccess
                // re-enables the button only on a failed reply.
                tvButton.setEnabled(false);
                tvButton.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_lightgrey));

                // startPayMoney and underBalance are always sent, including the text of rows that
                // setView hid.
                HashMap<String, String> params = new HashMap<>();
                params.put("do", "landlordGasmeterControl");
                params.put("currTab", "3");
                params.put("device", device);
                params.put("villageId", villageId);
                params.put("villageTitle", villageTitle);
                params.put("title", title);
                params.put("unitPrice", unitPrice);
                params.put("startPayMoney", startPayMoney);
                params.put("underBalance", underBalance);
                params.put("hasChargerPay", String.valueOf(hasChargerPay));
                params.put("autoSmsState", String.valueOf(autoSmsState));

                mPresenter.landlordGasmeterControlSetting(params);
                break;
                case R.id.tv_cardno_pay:
                        // Sends this meter as a one-item list serialized by Gson into "jsonStr",
                        // then closes this screen so it is not returned to.
                        List<CardnoCheckdBean> cardnoCheckdBeans = new ArrayList<>();

                        CardnoCheckdBean cardnoCheckdBean = new CardnoCheckdBean();
                        cardnoCheckdBean.setNfrom("gasmeter");
                        cardnoCheckdBean.setIdno(data.getIdno());
                        cardnoCheckdBean.setDevice(data.getDevice());
                        cardnoCheckdBean.setCardno(data.getCardno());
                        cardnoCheckdBean.setTitle(data.getTitle());
                        cardnoCheckdBean.setVillageTitle(data.getVillageTitle());
                        cardnoCheckdBean.setCardEndTime(data.getCardEndTime());
                        cardnoCheckdBean.setDiverse(data.getDiverse());

                        cardnoCheckdBeans.add(cardnoCheckdBean);
                        Gson gson = new Gson();
                        String jsonStr = gson.toJson(cardnoCheckdBeans);

                        intent = new Intent(mContext, UserCardnoPay.class);
                        intent.putExtra("jsonStr", jsonStr);

                        startActivity(intent);
                        finish();
                        break;
            case R.id.tv_go_parent_device:
                intent = new Intent(mContext, LandlordGasmeterDetail.class);
                intent.putExtra("device", pdevice);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void initData() {
        // Without a device extra the screen closes and no request is sent.
        device = getIntent().getStringExtra("device");
        if(MyCheck.isNull(device)){
            finish();
        }else {
            HashMap<String, String> params = new HashMap<>();
            params.put("do", "landlordGasmeterControlDetail");
            params.put("device", device);
            params.put("currTab", "3");

            mPresenter.landlordGasmeterControlDetail(params);
        }
    }

    @Override
    public void onSuccess(BaseModel<GasmeterControlBean> obj) {
        // Result "1" means success. On any other result only the message is shown, and data and
        // the form keep their previous state.
        if("1".equals(obj.getResult())){
            data = obj.getData();
            setView(data);
        }else{
            showToast(obj.getMsg());
        }
    }

    @Override
    public void onControlSuccess(BaseModel ojb) {
        if("1".equals(ojb.getResult())){
            // Result code 1 tells the caller that a save succeeded, and the screen closes after
            // the toast.
            setResult(1);
            showToast(ojb.getMsg());
            finish();
        }else{
            showToast(ojb.getMsg());
            tvButton.setEnabled(true);
            tvButton.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_orange));
        }
    }

    private void setView(GasmeterControlBean data) {
        villageId = data.getvillageId();
        villageTitle = data.getVillageTitle();
        pdevice = data.getPdevice();

        tvIdno.setText(data.getIdno());
        tvDevice.setText(data.getDevice());
        tvParentIdno.setText(data.getPidno());
        tvvillageTitle.setText(data.getVillageTitle());

        tvTitle.setText(data.getTitle());
        tvUnitPrice.setText(data.getUnitPrice());

        // houseId arrives as a string and is parsed here. A value above 0 reveals the house link
        // used by the tv_go_house click.
        if(Integer.parseInt(data.getHouseId()) > 0){
            tvGoHouse.setVisibility(View.VISIBLE);
        }else{
            tvGoHouse.setVisibility(View.GONE);
        }

        // The card top-up link appears only for diverse 2 or 4 with the switch on, and 2 and 4 get
        // different labels. Otherwise its visibility is left as the layout set it.
        if((data.getDiverse() == 2 || data.getDiverse() == 4) && data.isHasCardPaySwitch()){
            tvCardnoPay.setVisibility(View.VISIBLE);
            if(data.getDiverse() == 2){
                tvCardnoPay.setText(getString(R.string.zb_nbkaxufei));
            }else{
                tvCardnoPay.setText(getString(R.string.zb_4gkaxufei));
            }
        }

        //是否有上级表
        if(data.getPidno().length() > 0){
            tvParentBox.setVisibility(View.VISIBLE);
        }else{
            tvParentBox.setVisibility(View.GONE);
        }

        //是否有表端计费
        if(data.getHasCharger() > 0){
            tvHasCharger.setVisibility(View.VISIBLE);
            tvStartPay.setVisibility(View.VISIBLE);
            tvSms.setVisibility(View.GONE);

            tvStartPayMoney.setText(data.getStartPayMoney());

            hasChargerPay = data.getHasChargerPay();
            if(hasChargerPay > 0){
                tvHasChargerPay.setImageResource(R.mipmap.ic_radio_pressed);
            }else{
                tvHasChargerPay.setImageResource(R.mipmap.ic_radio_normal);
            }
        }else{
            if(data.getHasPooled() > 0 || data.getHasUnify() > 0){
                tvStartPay.setVisibility(View.GONE);
                tvHasCharger.setVisibility(View.GONE);
                tvSms.setVisibility(View.GONE);
            }else{
                tvSms.setVisibility(View.VISIBLE);
                tvStartPay.setVisibility(View.VISIBLE);
                tvHasCharger.setVisibility(View.GONE);

                tvStartPayMoney.setText(data.getStartPayMoney());
                tvUnderBalance.setText(data.getUnderBalance());

                autoSmsState = data.getAutoSmsState();
                if(autoSmsState > 0){
                    tvAutoSmsImg.setImageResource(R.mipmap.ic_radio_pressed);
                }else{
                    tvAutoSmsImg.setImageResource(R.mipmap.ic_radio_normal);
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        //哪个界面返回的
        if(resultCode == 1){
            // Reached for resultCode 1 from any request. The village fields it sets are what the
            // next save sends.
            villageId = data.getStringExtra("villageId");
            villageTitle = data.getStringExtra("villageTitle");
            tvvillageTitle.setText(villageTitle);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

}
