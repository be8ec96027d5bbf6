/*
 * Records the same manual payment amount for a batch of meters, sending one request per device in
 * sequence. The launching intent supplies parallel comma-separated device and id lists. After the
 * amount is checked and confirmed in a dialog, bindManual sends the request for the current
 * position, and its callbacks move on to the next one. The callbacks share the counters index,
 * successUp and failUp, and showResult reports those counts once every device has been tried.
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
import com.belronor.api.ApiRetrofit;
import com.belronor.base.BaseActivity;
import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BasePresenter;
import com.belronor.ui.utils.MyCheck;
import com.belronor.view.CustomDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

//抄表-批量手动收款
public class LandlordWatermeterSettingManual extends BaseActivity {
    @BindView(R.id.rlt_back)
    ImageView rltBack;
    @BindView(R.id.tv_money)
    EditText tvMoney;
    @BindView(R.id.tv_button)
    Button tvButton;
    private Intent intent = null;
    /**
     * initData splits this into array1, and the screen closes if the extra is missing.
     */
    private String devices = "";
    /**
     * Split into array2, which is read at the same positions as array1, so it needs at least as
     * many entries.
     */
    private String idnos = "";
    private String money = "";
    /**
     * Position of the next device to send. It grows by one for each finished request, so successUp
     * plus failUp always equals it.
     */
    private int index = 0;
    private int successUp = 0;
    private int failUp = 0;
    private String[] array1;
    private String[] array2;
    CustomDialog customDialog;
    /**
     * Holds only the latest request, which onDestroy disposes.
     */
    private Disposable disposable;

    @Override
    protected int getLayoutId() {
        return R.layout.setting_manual;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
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
                //确认提交
                money = tvMoney.getText().toString();
                // Blank input becomes "0" and unparsable input becomes 0, so both reach the amount
                // check and show the same prompt.
                if(MyCheck.isNull(money)){
                    money = "0";
                }
                double amount;
                try {
                    amount = Double.parseDouble(money);
                } catch (NumberFormatException e) {
                    amount = 0;
                }
                // Amounts below 0.01, such as 0.005, are rejected. The requests send the text in
                // money, not the parsed value.
                if(amount < 0.01){
                    showToast(getString(R.string.zb_qingtianxieshoukuanjiner));
                } else {
                    //弹出二级确认弹窗
                    customDialog = new CustomDialog(mContext);
                    customDialog.setTile(getString(R.string.zb_xiaoxitishi)).setMessage(getString(R.string.zb_ninquedingyaopiliangshoukuanma));
                    customDialog.setOnConfirmListener(getString(R.string.zb_queding),new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Disabling the button stops a second tap from starting another batch
                            // while this one runs. It is never re-enabled here, because the
                            // summary dialog closes the screen.
                            tvButton.setEnabled(false);
                            tvButton.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_lightgrey));
                            bindManual(index);
                            customDialog.dismiss();
                        }
                    });
                    customDialog.setOnCancelListener(getString(R.string.zb_quxiao),new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            customDialog.dismiss();
                        }
                    });
                    customDialog.show();
                }
                break;
        }
    }

    @Override
    protected void initData() {
        intent = getIntent();
        devices = intent.getStringExtra("devices");
        idnos = intent.getStringExtra("idnos");
        if (MyCheck.isNull(devices)) {
            finish();
        } else {
            array1 = devices.split(",");
            array2 = idnos.split(",");
        }
    }

    public void bindManual(int position) {
        // The loading text replaces "[1]" with the one-based position, so the first device
        // (position 0) shows 1.
        showLoadingDialog(getString(R.string.zb_chulizhong).replace("[1]",String.valueOf(position + 1)));
        HashMap<String, String> map = new HashMap<>();
        map.put("do", "landlordWatermeterSettingManual");
        map.put("device", array1[position]);
        map.put("idno", array2[position]);
        map.put("money", money);
        disposable = ApiRetrofit.getInstance().getApiService().baseModel(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                //每次请求间隔2秒
                .delay(2, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<BaseModel, BaseModel>() {
                    @Override
                    public BaseModel apply(BaseModel baseModel) throws Exception {
                        return baseModel;
                    }
                }  ).subscribe(new Consumer<BaseModel>() {
            @Override
            public void accept(BaseModel baseModel) throws Exception {
                // index advances before the choice. With three devices, the third result makes
                // index 3, which is not less than 3, so the summary appears instead of another
                // request.
                index++;
                if("1".equals(baseModel.getResult())){
                    successUp++;
                } else {
                    failUp++;
                }
                if(index < array1.length){
                    bindManual(index);
                } else {
                    showResult();
                }
            }
        }, new Consumer<Throwable>() {
            // Any error from the request counts as a failure, and the batch continues with the
            // next device rather than stopping.
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
                index++;
                failUp++;
                if(index < array1.length){
                    bindManual(index);
                } else {
                    showResult();
                }
            }
        });
    }

    private void showResult() {
        //全部处理完成
        customDialog = new CustomDialog(mContext);
        // Confirming this summary is what closes the screen.
        customDialog.hideCancel(true).setTile(getString(R.string.zb_xiaoxitishi)).setMessage("批处理完成，"+successUp+"个成功"+failUp+"个失败， 如遇失败请及时检查！");
        customDialog.setOnConfirmListener(getString(R.string.zb_queding),new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                customDialog.dismiss();
                finish();
            }
        });
        customDialog.show();
    }

    @Override
    protected void onDestroy() {
        // Stops a pending request so its callbacks do not run after the activity is gone.
        if (disposable != null) {
            disposable.dispose();
        }
        super.onDestroy();
    }

}
