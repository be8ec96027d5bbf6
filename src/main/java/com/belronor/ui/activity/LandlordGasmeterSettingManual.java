/*
 * Applies one manual top-up amount to a batch of meters, sending one request per meter in sequence
 * rather than in parallel. initData splits the comma-joined "devices" and "idnos" extras into
 * arrays paired by position. After the user confirms in a dialog, bindManual walks those arrays by
 * index: each reply or error updates the counters and starts the next call. When the index reaches
 * the device count, a summary dialog shows the success and failure counts and closes the screen.
 * onDestroy cancels whichever request is still pending.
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

public class LandlordGasmeterSettingManual extends BaseActivity {
    private Intent intent = null;
    CustomDialog customDialog;
    private String   devices     = "";        //设备号  以,隔开
    private String   idnos       = "";         //多个ID  以,连接
    private String   money       = "";         //金额
    /**
     * index is the position of the next meter to send. successUp and failUp count replies, so
     * their sum always equals index once a reply has been handled.
     */
    private int      index       = 0;
    private int      successUp   = 0;
    private int      failUp      = 0;
    /**
     * array1[i] is the device and array2[i] the id sent together in request i.
     */
    private String[] array1;
    private String[] array2;
    private Disposable disposable;
    @BindView(R.id.rlt_back)
    ImageView rltBack;
    @BindView(R.id.tv_money)
    EditText  tvMoney;
    @BindView(R.id.tv_button)
    Button    tvButton;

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
        // Without devices there is no batch to run, so the screen closes before the arrays are
        // built.
        if (MyCheck.isNull(devices)) {
            finish();
        } else {
            array1 = devices.split(",");
            array2 = idnos.split(",");
        }
    }

    @OnClick({R.id.rlt_back, R.id.tv_button})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlt_back://返回
                finish();
                break;
            case R.id.tv_button://批量收款
                money = tvMoney.getText().toString();
                // Empty input becomes "0" and unparsable input becomes 0, so both reach the toast
                // below. For example, "0.005" is also rejected because it is under 0.01.
                if (MyCheck.isNull(money)) {
                    money = "0";
                }
                double amount;
                try {
                    amount = Double.parseDouble(money);
                } catch (NumberFormatException e) {
                    amount = 0;
                }
                if (amount < 0.01) {
                    showToast(getString(R.string.zb_qingtianxieshoukuanjiner));
                } else {
                    customDialog = new CustomDialog(mContext).setTile(getString(R.string.zb_xiaoxitishi)).setMessage(getString(R.string.zb_ninquedingyaopiliangshoukuanma));
                    customDialog.setOnConfirmListener(getString(R.string.zb_queding), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            tvButton.setEnabled(false);
                            tvButton.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_lightgrey));
                            // The batch starts at the current index, which is 0 on first use. The
                            // button stays disabled for the rest of the run, and the screen
                            // finishes when the run ends.
                            bindManual(index);
                            customDialog.dismiss();
                        }
                    });
                    customDialog.setOnCancelListener(getString(R.string.zb_quxiao), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            customDialog.dismiss();
                        }
                    });
                    customDialog.show();
                }
                break;
        }
    }

    public void bindManual(int i) {
        // The "[1]" placeholder shows the 1-based position; for example, i = 0 displays 1.
        showLoadingDialog(getString(R.string.zb_chulizhong).replace("[1]", String.valueOf(i + 1)));
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("do", "landlordGasmeterSettingManual");
        hashMap.put("device", array1[i]);
        hashMap.put("idno", array2[i]);
        hashMap.put("money", money);
        // The request runs on the io scheduler, and the map step sleeps 2 seconds on that thread
        // before the result is delivered. With 3 meters, the batch therefore takes at least 6
        // seconds beyond network time.
        disposable = ApiRetrofit.getInstance().getApiService().baseModel(hashMap).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).map(new Function<BaseModel, BaseModel>() {
            @Override
            public BaseModel apply(BaseModel baseModel) throws Exception {
                Thread.sleep(2000L);
                return baseModel;
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<BaseModel>() {
            @Override
            public void accept(BaseModel baseModel) throws Exception {
                // index is advanced before the next call is chosen, so the recursion moves forward
                // one meter per reply.
                index++;
                if ("1".equals(baseModel.getResult())) {
                    successUp++;
                } else {
                    failUp++;
                }

                // For example, with 3 devices, the third reply sets index to 3; 3 < 3 is false, so
                // the summary shows instead of another request.
                if (index < array1.length) {
                    bindManual(index);
                } else {
                    showResult();
                }

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // On an error the trace is printed, the meter is counted as failed and the batch
                // goes on with the next meter.
                throwable.printStackTrace();
                index++;
                failUp++;
                if (index < array1.length) {
                    bindManual(index);
                } else {
                    showResult();
                }
            }
        });
    }

    private void showResult() {
        // The cancel button is hidden, so confirming is the only way out, and it also finishes the
        // activity.
        customDialog = new CustomDialog(mContext).hideCancel(true).setTile(getString(R.string.zb_xiaoxitishi)).setMessage("批处理完成，" + successUp + "个成功" + failUp + "个失败， 如遇失败请及时检查！");
        customDialog.setOnConfirmListener(getString(R.string.zb_queding), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
                finish();
            }
        });
        customDialog.show();
    }

    @Override
    public void onDestroy() {
        // Each next request starts only from a callback, so disposing the latest request stops the
        // remaining batch.
        if (disposable != null) {
            disposable.dispose();
        }
        super.onDestroy();
    }
}
