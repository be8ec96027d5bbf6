/*
 * Switches the power of a batch of meters passed in by the starting screen, one meter at a time.
 * initData splits the comma-separated devices and idnos extras into two parallel arrays. A
 * confirmed tap on either batch button resets index and calls batchSwitchOn or batchSwitchOff,
 * which sends one request and then calls itself again from its reply handler for the next index.
 * The run closes the screen after the last meter succeeds. It stops at the first meter whose reply
 * is not a success or whose request fails, and then the loading dialog is dismissed and the screen
 * stays open.
 */
package com.belronor.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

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
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

/**
 * 批量通电/断电
 */
public class LandlordAmmeterSettingSwitch extends BaseActivity {
    @BindView(R.id.rlt_back)
    ImageView rltBack;
    @BindView(R.id.tv_batch_on)
    Button tvBatchOn;
    @BindView(R.id.tv_batch_off)
    Button tvBatchOff;
    /**
     * Holds the confirm dialog that was built last, so the confirm and cancel listeners dismiss
     * the dialog they belong to.
     */
    CustomDialog customDialog;

    private Intent intent = null;
    /**
     * Comma-separated device list from the intent; each entry is paired by position with the entry
     * at the same place in idnos.
     */
    private String devices = "";
    private String idnos = "";
    private int index = 0;// 当前处理的设备下标

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.setting_switch_ammeter;
    }

    @Override
    protected void initView() {
        rltBack.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.tv_batch_on, R.id.tv_batch_off, R.id.rlt_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            case R.id.tv_batch_on:
                customDialog = new CustomDialog(mContext)
                        .setTile(getString(R.string.zb_xiaoxitishi))
                        .setMessage(getString(R.string.zb_ninquedingsuoxuanyaotongdianma));
                customDialog.setOnConfirmListener(getString(R.string.zb_queding), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Starting from 0 makes a new batch begin at the first meter, even if an
                        // earlier run stopped partway and left index on the meter that failed.
                        index = 0;
                        batchSwitchOn(index);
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
                break;
            case R.id.tv_batch_off:
                customDialog = new CustomDialog(mContext)
                        .setTile(getString(R.string.zb_xiaoxitishi))
                        .setMessage(getString(R.string.zb_ninquedingsuoxuanyaoduandianma));
                customDialog.setOnConfirmListener(getString(R.string.zb_queding), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        index = 0;
                        batchSwitchOff(index);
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
                break;
        }
    }

    @Override
    protected void initData() {
        this.intent = getIntent();
        devices = this.intent.getStringExtra("devices");
        idnos = this.intent.getStringExtra("idnos");
        // With no devices there is nothing to switch, so the screen closes before the arrays are
        // built; otherwise both arrays are filled here, before any batch button can be confirmed.
        if (MyCheck.isNull(devices)) {
            finish();
        } else {
            array1 = devices.split(",");
            array2 = idnos.split(",");
        }
    }

    /**
     * Parallel arrays: array1[k] is the device and array2[k] the idno sent for the k-th meter, so
     * idnos is expected to hold at least as many entries as devices.
     */
    private String array1[];
    private String array2[];

    /**
     * Sends the power-on request for the meter at position i and chains the rest through the reply
     * handler, so only one request is in flight at a time and meters are switched strictly in list
     * order.
     */
    public void batchSwitchOn(final int i) {
        // The progress text counts from one: for i = 0 the "[1]" placeholder becomes 1, and for i
        // = 2 it becomes 3.
        showLoadingDialog(getString(R.string.zb_chulizhong).replace("[1]", String.valueOf(i + 1)));
        HashMap<String, String> map = new HashMap<>();
        map.put("do", "ammeterSwitch");
        map.put("device", array1[i]);
        map.put("idno", array2[i]);
        // "1" asks for power on; batchSwitchOff sends "0" with otherwise the same parameters.
        map.put("onOffState", "1");
        map.put("type", "房东");
        // One-second pause between devices, waited off the main thread before the reply is handled.
        ApiRetrofit.getInstance().getApiService().baseModel(map).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).delay(1000L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).map(new Function<BaseModel, BaseModel>() {
            @Override
            public BaseModel apply(BaseModel model) throws Exception {
                return model;
            }
        }).subscribe(new Consumer<BaseModel>() {
            @Override
            public void accept(final BaseModel model) throws Exception {
                if ("1".equals(model.getResult())) {
                    // The index field, not the parameter i, drives the next step: with three
                    // devices the calls run for 0, 1 and 2, then index reaches 3, equals the array
                    // length, and the batch reports completion and closes.
                    index++;
                    if (index < array1.length) {
                        batchSwitchOn(index);
                    } else {
                        showToast("批量处理完成！");
                        dissMissDialog();
                        finish();
                    }
                } else {
                    // A failed reply stops the chain here; meters before this one have already
                    // been switched and are not reverted, and the rest are not attempted.
                    showToast(model.getMsg());
                    dissMissDialog();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                // A network or parsing error ends the batch the same way as a failed reply, but
                // shows a generic network message instead of the server's.
                e.printStackTrace();
                showToast(getString(R.string.wangluoyichang));
                dissMissDialog();
            }
        });
    }

    /**
     * Mirror of batchSwitchOn that sends the power-off state; both paths share the index field and
     * the two arrays.
     */
    public void batchSwitchOff(final int i) {
        showLoadingDialog(getString(R.string.zb_chulizhong).replace("[1]", String.valueOf(i + 1)));
        HashMap<String, String> map = new HashMap<>();
        map.put("do", "ammeterSwitch");
        map.put("device", array1[i]);
        map.put("idno", array2[i]);
        map.put("onOffState", "0");
        map.put("type", "房东");
        ApiRetrofit.getInstance().getApiService().baseModel(map).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).delay(1000L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).map(new Function<BaseModel, BaseModel>() {
            @Override
            public BaseModel apply(BaseModel model) throws Exception {
                return model;
            }
        }).subscribe(new Consumer<BaseModel>() {
            @Override
            public void accept(final BaseModel model) throws Exception {
                if ("1".equals(model.getResult())) {
                    // Same chaining as the power-on path: each success advances index and requests
                    // the next meter, and the last success finishes the screen.
                    index++;
                    if (index < array1.length) {
                        batchSwitchOff(index);
                    } else {
                        showToast("批量处理完成！");
                        dissMissDialog();
                        finish();
                    }
                } else {
                    showToast(model.getMsg());
                    dissMissDialog();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                e.printStackTrace();
                showToast(getString(R.string.wangluoyichang));
                dissMissDialog();
            }
        });
    }
}
