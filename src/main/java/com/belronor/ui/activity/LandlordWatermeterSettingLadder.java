/*
 * Sets a tiered water price for the meters whose ids arrive as a comma-separated "idnos" extra. On
 * a submit tap, onClick reads a base unit price, two stage thresholds and the unit price for each
 * stage, checks them, then disables the button and hands a request map to the presenter. The
 * presenter answers through onSaveSuccess, which either closes the screen or re-enables the button
 * so the user can try again. initData must have set idnos before any submit, since onClick splits
 * it.
 */
package com.belronor.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.belronor.R;
import com.belronor.base.BaseActivity;
import com.belronor.base.mvp.BaseModel;
import com.belronor.ui.mvp.WatermeterSettingLadderPresenter;
import com.belronor.ui.mvp.WatermeterSettingLadderView;
import com.belronor.ui.utils.MyCheck;

import java.util.HashMap;

//抄表-设置-阶梯
public class LandlordWatermeterSettingLadder extends BaseActivity<WatermeterSettingLadderPresenter> implements WatermeterSettingLadderView {

    @BindView(R.id.rlt_back)
    ImageView rltBack;
    @BindView(R.id.tv_unit_price)
    EditText tvUnitPrice;
    @BindView(R.id.tv_stage1)
    EditText tvStage1;
    @BindView(R.id.tv_unit_price1)
    EditText tvUnitPrice1;
    @BindView(R.id.tv_stage2)
    EditText tvStage2;
    @BindView(R.id.tv_unit_price2)
    EditText tvUnitPrice2;
    @BindView(R.id.tv_button)
    Button tvButton;
    private Intent intent = null;
    /**
     * Comma-separated meter ids from the launching intent, which onClick turns into a JSON array
     * for the request.
     */
    private String idnos = "";

    @Override
    protected WatermeterSettingLadderPresenter createPresenter() {
        return new WatermeterSettingLadderPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.setting_ladder_watermeter;
    }

    @Override
    protected void initView() {
        rltBack.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.rlt_back, R.id.tv_button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlt_back:
               finish();
                break;
            case R.id.tv_button:
                //设置阶梯
                Gson gson = new Gson();
                // For example "a,b" becomes two ids, which the request map later carries as the
                // JSON text ["a","b"].
                String[] idnosData = idnos.split(",");
                String price0 = tvUnitPrice.getText().toString();
                String price1 = tvUnitPrice1.getText().toString();
                String price2 = tvUnitPrice2.getText().toString();
                String stage1 = tvStage1.getText().toString();
                String stage2 = tvStage2.getText().toString();

                String msg = "";
                boolean check = true;
                // The checks run in a fixed order and only the first failing rule sets msg. Stage
                // 2 must exceed stage 1 when both are filled, so stage1 10 with stage2 5 fails
                // because 5 <= 10. A positive stage needs a price of at least 0.01, and stage 2
                // cannot be filled without stage 1.
                try {
                if (!MyCheck.isNull(stage1) && !MyCheck.isNull(stage2) && Double.parseDouble(stage2) <= Double.parseDouble(stage1)) {
                    check = false;
                    msg = getString(R.string.zb_fenjiedian2dunweibixudayufenjiedian1dunwei);
                } else if (!MyCheck.isNull(stage1) && Double.parseDouble(stage1) > 0 && (MyCheck.isNull(price1) || Double.parseDouble(price1) < 0.01)) {
                    check = false;
                    msg = getString(R.string.zb_qingtianxiefenjiedian1dunweidanjia);
                } else if (!MyCheck.isNull(stage2) && Double.parseDouble(stage2) > 0 && (MyCheck.isNull(price2) || Double.parseDouble(price2) < 0.01)) {
                    check = false;
                    msg = getString(R.string.zb_qingtianxiefenjiedian2dunweidanjia);
                } else if (!MyCheck.isNull(stage2) && MyCheck.isNull(stage1)) {
                    check = false;
                    msg = getString(R.string.zb_qingtianxiefenjiedian1dunwei);
                }
                } catch (NumberFormatException e) {
                    check = false;
                    if (!MyCheck.isNumber(stage1)) {
                        msg = getString(R.string.zb_qingtianxiefenjiedian1dunwei);
                    } else if (!MyCheck.isNumber(price1)) {
                        msg = getString(R.string.zb_qingtianxiefenjiedian1dunweidanjia);
                    } else if (!MyCheck.isNumber(stage2)) {
                        msg = getString(R.string.zb_fenjiedian2dunweibixudayufenjiedian1dunwei);
                    } else {
                        msg = getString(R.string.zb_qingtianxiefenjiedian2dunweidanjia);
                    }
                }
                if (!check) {
                    showToast(msg);
                } else {
                    // The button stays disabled and grey until onSaveSuccess reports a failure, so
                    // repeated taps cannot send the same save again while the request is in
                    // flight.
                    tvButton.setEnabled(false);
                    tvButton.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_lightgrey));

                    HashMap<String, String> map = new HashMap<>();
                    map.put("do", "landlordWatermeterSettingLadder");
                    map.put("idnos", gson.toJson(idnosData));
                    map.put("unitPrice", price0);
                    map.put("unitPrice1", price1);
                    map.put("unitPrice2", price2);
                    map.put("stage1", stage1);
                    map.put("stage2", stage2);
                    mPresenter.watermeterSettingLadderSave(map);
                }
                break;
        }
    }

    @Override
    protected void initData() {
        // Without ids there is nothing to configure, so the screen closes at once.
        intent = getIntent();
        idnos = intent.getStringExtra("idnos");
        if (MyCheck.isNull(idnos)) {
            finish();
        }
    }

    @Override
    public void onSaveSuccess(BaseModel model) {
        // Only a result of "1" counts as saved. Any other result shows the server message and
        // restores the orange button for another attempt.
        if("1".equals(model.getResult())){
            showToast(model.getMsg());
            finish();
        } else {
            showToast(model.getMsg());
            //重新启用确认提交按钮
            tvButton.setEnabled(true);
            tvButton.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_orange));
        }
    }
}
