/*
 * Lets staff replace a water meter's old device number with a new one. initData takes the old
 * number from the launching intent. Submit checks the typed new number, locks the button and hands
 * both numbers to the presenter as a "staffChangeWatermeter" request. onSuccess closes the screen
 * when the reply's result is "1"; otherwise it shows the message and unlocks the button for
 * another try.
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

import com.belronor.R;
import com.belronor.base.BaseActivity;
import com.belronor.base.mvp.BaseModel;
import com.belronor.ui.mvp.StaffWatermeterChangePresenter;
import com.belronor.ui.mvp.StaffWatermeterChangeView;
import com.belronor.ui.utils.MyCheck;

import java.util.HashMap;

/**
 * function：换水表
 */
public class StaffWatermeterChange extends BaseActivity<StaffWatermeterChangePresenter> implements StaffWatermeterChangeView,View.OnClickListener {

    /**
     * Refilled from the EditText on every submit; the value sent is whatever was typed at that
     * moment.
     */
    private String newDevice = "";
    private String oldDevice = "";
    private Intent intent = null;
    @BindView(R.id.rlt_back)
    ImageView rltBack;
    @BindView(R.id.tv_device)
    EditText tvDevice;
    @BindView(R.id.tv_button)
    Button tvButton;

    @Override
    protected int getLayoutId() {
        return R.layout.landlord_watermeter_change;
    }

    @Override
    protected StaffWatermeterChangePresenter createPresenter() {
        return new StaffWatermeterChangePresenter(this);
    }

    @Override
    protected void initView() {
        rltBack.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {
        intent = getIntent();
        // The old number comes only from the "oldDevice" extra and is never edited on this screen.
        oldDevice = intent.getStringExtra("oldDevice");
        // Without an old number a change request cannot be built, so the screen closes at once.
        if(MyCheck.isNull(oldDevice)){
            finish();
        }
    }

    @OnClick({R.id.rlt_back,R.id.tv_button})
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.rlt_back:             //返回
                finish();
                break;
            case R.id.tv_button:            //提交
                boolean flag = true;
                String msg = "";
                newDevice = tvDevice.getText().toString();
                // Only the length is tested: "12345678901" (11 characters) is rejected, while any
                // 12 characters, digits or not, pass.
                if(newDevice.length() != 12){
                    msg = getString(R.string.zb_qingshuru12weichangdushebeihao);
                    flag = false;
                }
                if(!flag){
                    showToast(msg);
                }else{
                    // Locking the button and greying it keeps a second tap from sending a
                    // duplicate request while one is pending; only the failure branch of onSuccess
                    // unlocks it.
                    tvButton.setEnabled(false);
                    tvButton.setBackgroundColor(ContextCompat.getColor(mContext,R.color.bg_lightgrey));

                    HashMap<String, String> params = new HashMap<>();
                    params.put("do", "staffChangeWatermeter");
                    params.put("newDevice", newDevice);
                    params.put("oldDevice", oldDevice);
                    mPresenter.staffChangeWatermeter(params);
                }
                break;
        }
    }

    @Override
    public void onSuccess(BaseModel result) {
        // The reply's message is shown in both branches; only result "1" counts as success and
        // closes the screen.
        if("1".equals(result.getResult())){
            showToast(result.getMsg());
            finish();
        }else{
            showToast(result.getMsg());
            // Restores the orange background so the colour again matches the enabled state.
            tvButton.setEnabled(true);
            tvButton.setBackgroundColor(ContextCompat.getColor(mContext,R.color.bg_orange));
        }
    }
}
