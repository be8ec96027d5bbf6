/*
 * Shows and updates one startPayMoney setting for a house. initData takes the house id from the
 * launching intent and closes the screen if it is missing; otherwise it asks the presenter for the
 * current detail. onSuccess keeps the returned bean and writes its amount into the input field.
 * Tapping the button checks the typed amount and sends it with the house id and the bean's room
 * through the presenter. onControlSuccess then either closes the screen or re-enables the button.
 */
package com.belronor.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.belronor.R;
import com.belronor.base.BaseActivity;
import com.belronor.base.mvp.BaseModel;
import com.belronor.ui.bean.LockUnifyControlBean;
import com.belronor.ui.mvp.StaffLockUnifyControlPresenter;
import com.belronor.ui.mvp.StaffLockUnifyControlView;
import com.belronor.ui.utils.MyCheck;

import java.text.DecimalFormat;
import java.util.HashMap;

public class StaffLockUnifySetting extends BaseActivity<StaffLockUnifyControlPresenter> implements StaffLockUnifyControlView, View.OnClickListener {

    private String houseId = "";
    /**
     * Detail bean from the last successful load. It stays null until onSuccess, and while it is
     * null the submit button sends nothing, so a save never goes out without a room value.
     */
    private LockUnifyControlBean data;
    /**
     * Gives the loaded amount two decimals before MyCheck.trimZero sees it; for example, 5 is
     * formatted as "5.00" and 5.5 as "5.50".
     */
    private DecimalFormat df = new DecimalFormat("0.00");

    @Override
    protected StaffLockUnifyControlPresenter createPresenter() {
        return new StaffLockUnifyControlPresenter(this);
    }

    @BindView(R.id.rlt_back)
    ImageView rltBack;
    @BindView(R.id.tv_start_pay_money)
    EditText tvStartPayMoney;
    @BindView(R.id.tv_button)
    Button tvButton;


    @Override
    protected void initView() {
    }

    @OnClick({R.id.rlt_back, R.id.tv_button})
    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        switch (viewId) {
            case R.id.rlt_back:
                finish();
                break;
            case R.id.tv_button:
                boolean isTrue = true;
                String errMsg = "";
                String tvStartPayMoneyStr = tvStartPayMoney.getText().toString();

                // The empty and number checks come first, so Float.parseFloat only sees a number.
                if (MyCheck.isNull(tvStartPayMoneyStr) || !MyCheck.isNumber(tvStartPayMoneyStr)) {
                    isTrue = false;
                    errMsg = getString(R.string.zb_qingtianxieqichongjiner);
                } else {
                    float startPayMoney = Float.parseFloat(tvStartPayMoneyStr);
                    // Values below 1 are rejected. For example, "0.5" parses to 0.5 and shows the
                    // minimum-amount message, while "1" passes.
                    if (startPayMoney < 1) {
                        isTrue = false;
                        errMsg = getString(R.string.zb_yonghuqichongjinerbushaoyu1yuan);
                    }
                }
                if (!isTrue) {
                    showToast(errMsg);
                } else if (data != null) {
                    // Disabling and greying the button blocks repeat submissions. onControlSuccess
                    // restores it only on failure, because on success the screen closes.
                    tvButton.setEnabled(false);
                    tvButton.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_lightgrey));
                    HashMap<String, String> map = new HashMap<String, String>();
                    map.put("do", "staffLockUnifySetting");
                    map.put("houseId", houseId);
                    map.put("room", data.getRoom());
                    // The text is sent as typed rather than as the parsed float, so "1.50" goes
                    // out as "1.50".
                    map.put("startPayMoney", tvStartPayMoneyStr);
                    mPresenter.staffLockUnifyControlSetting(map);
                }

                break;
        }

    }

    @Override
    protected void initData() {
        houseId = getIntent().getStringExtra("houseId");
        // Without a house id neither request can be built, so the screen closes instead of
        // loading.
        if (MyCheck.isNull(houseId)) {
            finish();
        } else {
            HashMap<String, String> map = new HashMap<>();
            map.put("do", "staffLockUnifyControlDetail");
            map.put("houseId", houseId);
            map.put("currTab", "1");
            mPresenter.staffLockControlDetail(map);
        }
    }

    @Override
    public void onSuccess(BaseModel<LockUnifyControlBean> data) {
        // Only result "1" counts as success. Any other value just shows the server message and
        // leaves the field as it was.
        if ("1".equals(data.getResult())) {
            // The parameter shadows the field, which is why the field is reached through
            // this.data.
            this.data = data.getData();
            setView(this.data);
        } else {
            showToast(data.getMsg());
        }
    }

    @Override
    public void onControlSuccess(BaseModel bean) {
        if ("1".equals(bean.getResult())) {
            showToast(bean.getMsg());
            finish();
        } else {
            showToast(bean.getMsg());
            tvButton.setEnabled(true);
            tvButton.setBackgroundColor(mContext.getResources().getColor(R.color.bg_orange));
        }

    }

    public void setView(LockUnifyControlBean bean){
        tvStartPayMoney.setText(MyCheck.trimZero(df.format(bean.getStartPayMoney())));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.staff_lock_unify_setting;
    }
}
