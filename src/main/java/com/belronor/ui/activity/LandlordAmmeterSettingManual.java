/*
 * Sends the entered money amount for each device in the comma-separated "devices" extra, paired by
 * position with the "idnos" extra, one request at a time. After the user confirms, bindManual
 * sends the request for the current position. Its success and error handlers both advance the
 * shared index, count a success or a failure, and then either call bindManual for the next
 * position or show a summary that closes the screen. The next request starts only from the
 * previous response, so requests never overlap, and each response is held back two seconds.
 * onDestroy disposes the latest subscription.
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

public class LandlordAmmeterSettingManual extends BaseActivity {

    @BindView(R.id.rlt_back)
    ImageView rltBack;
    @BindView(R.id.tv_money)
    EditText tvMoney;
    @BindView(R.id.tv_button)
    Button tvButton;

    private Intent intent = null;

    private String devices = "";
    private String idnos = "";
    private String money = "";
    /**
     * array1[i] and array2[i] go together in request i; only array1's length decides how many
     * requests run.
     */
    private String[] array1;
    private String[] array2;
    /**
     * Position of the next request. The confirm dialog reads it, and both handlers in bindManual
     * advance it.
     */
    private int index = 0;
    /**
     * Both counters are shown in the summary that showResult builds once every position has been
     * handled.
     */
    private int successUp = 0;	//成功数
    private int failUp = 0;	//失败数
    CustomDialog customDialog;
    /**
     * Holds only the latest request's subscription, because each bindManual call replaces it.
     */
    private Disposable disposable;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.setting_manual;
    }

    @Override
    protected void initView() {
        rltBack.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {
        intent = getIntent();
        devices = intent.getStringExtra("devices");
        idnos = intent.getStringExtra("idnos");
        // Only devices is checked here, and the activity finishes when it is missing, leaving both
        // arrays unset.
        if (MyCheck.isNull(devices)) {
            finish();
        }else {
            array1 = devices.split(",");
            array2 = idnos.split(",");
        }
    }

    @OnClick({R.id.rlt_back, R.id.tv_button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlt_back:
                finish();
                break;

            case R.id.tv_button:
                money = tvMoney.getText().toString();
                if (MyCheck.isNull(money)) {
                    // Empty input becomes "0", which then fails the minimum check below.
                    money = "0";
                }

                double amount;
                try {
                    amount = Double.parseDouble(money);
                } catch (NumberFormatException e) {
                    // Unparseable text also counts as 0, so the same toast covers it.
                    amount = 0;
                }
                // The minimum is 0.01: 0.01 passes, while 0.009 and negatives are rejected. The
                // request still sends the money string as typed, not this parsed value.
                if (amount < 0.01) {
                    showToast(getString(R.string.zb_qingtianxieshoukuanjiner));
                } else {
                    customDialog = new CustomDialog(mContext).setTile(getString(R.string.zb_xiaoxitishi))
                            .setMessage(getString(R.string.zb_ninquedingyaopiliangshoukuanma));
                    customDialog.setOnConfirmListener(getString(R.string.zb_queding), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The button stays disabled for the whole batch; the screen ends when
                            // the summary is confirmed.
                            tvButton.setEnabled(false);
                            tvButton.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_lightgrey));
                            // Starts from the field's current value, which is 0 on the first
                            // confirm.
                            bindManual(index);
                            customDialog.dismiss();
                        }
                    });
                    customDialog.setOnCancelListener(getString(R.string.zb_quxiao), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            customDialog.dismiss();
                        }
                    });
                    customDialog.show();
                }
                break;

            default:
                break;
        }
    }

    /**
     * The parameter shadows the field: the request uses the position passed in, while the handlers
     * advance the field. With devices "d1,d2,d3", calls run for 0, 1 and 2, and after the third
     * response showResult reports, for example, 2 successes and 1 failure.
     */
    public void bindManual(int index) {
        // Replaces "[1]" in the progress text with the one-based position, so index 1 shows 2.
        showLoadingDialog(getString(R.string.zb_chulizhong).replace("[1]", String.valueOf(index + 1)));
        HashMap<String, String> map = new HashMap<>();
        map.put("do", "landlordAmmeterSettingManual");	//封装接口
        map.put("device", array1[index]);
        map.put("idno", array2[index]);
        // The same money string goes to every device in the batch.
        map.put("money", money);
        // The request runs on the io scheduler, and both handlers run on the main thread after the
        // two-second delay.
        disposable = ApiRetrofit.getInstance().getApiService().baseModel(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                // pause before handling the next device
                .delay(2000L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<BaseModel, BaseModel>() {
                    @Override
                    public BaseModel apply(BaseModel baseModel) throws Exception {
                        return baseModel;
                    }
                })
                .subscribe(new Consumer<BaseModel>() {
                    @Override
                    public void accept(BaseModel baseModel) throws Exception {
                        // Advancing before the branch lets the length check below see the next
                        // position.
                        LandlordAmmeterSettingManual.this.index++;
                        if ("1".equals(baseModel.getResult())) {
                            successUp ++;	//统计成功数量
                        } else {
                            failUp ++;		//失败数量
                        }

                        // The next request is chained from this response, so only one is in flight
                        // at a time.
                        if (LandlordAmmeterSettingManual.this.index < array1.length) {
                            LandlordAmmeterSettingManual.this.bindManual(LandlordAmmeterSettingManual.this.index);
                        } else {
                            showResult();

                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        // A failed request counts as a failure and the batch moves on.
                        LandlordAmmeterSettingManual.this.index++;
                        failUp ++;
                        // Same continuation as the success handler, so a failed request never
                        // stops the rest of the batch.
                        if (LandlordAmmeterSettingManual.this.index < array1.length) {
                            LandlordAmmeterSettingManual.this.bindManual(LandlordAmmeterSettingManual.this.index);
                        } else {
                            showResult();
                        }
                    }
                });
    }

    private void showResult() {
        // The summary has no cancel button, so confirming it, which also closes the screen, is the
        // only way to go on.
        customDialog = new CustomDialog(mContext).hideCancel(true)
                .setTile(getString(R.string.zb_xiaoxitishi))
                .setMessage("批处理完成，" + successUp + "个成功" + failUp + "个失败， 如遇失败请及时检查！");
        customDialog.setOnConfirmListener(getString(R.string.zb_queding), new View.OnClickListener() {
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
        // Disposing stops a pending request or delay, so no handler runs against the finished
        // screen or chains a further request.
        if (disposable != null) {
            disposable.dispose();
        }
        super.onDestroy();
    }

}
