/*
 * Sends a valve command to a list of gas meters one meter at a time, on behalf of a landlord.
 * initData splits the comma-separated "devices" and "idnos" extras into two position-paired
 * arrays. Either batch button opens a confirm dialog, and its confirm action resets the shared
 * index field to 0 and calls batchSwitchOn or batchSwitchOff. Each of those methods posts one
 * request for the entry at index and waits one second; on result "1" it advances index and calls
 * itself again, closing the page after the last entry. Any other result or an error ends the run
 * with a toast; requests go straight through ApiRetrofit.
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
 * 房东 燃气表阀门批量开关 页面
 */
public class LandlordGasmeterSettingSwitch extends BaseActivity {

    @BindView(R.id.rlt_back)
    ImageView rltBack;
    @BindView(R.id.tv_batch_on)
    Button tvBatchOn;
    @BindView(R.id.tv_batch_off)
    Button tvBatchOff;
    private Intent intent = null;
    /**
     * Comma-separated device list taken from the launching intent; if MyCheck.isNull reports it,
     * initData closes the page before any array is built.
     */
    private String devices = "";
    /**
     * Comma-separated idno list split alongside devices; it needs at least as many entries as
     * devices because both arrays are read at the same position.
     */
    private String idnos = "";
    /**
     * Cursor shared by both batch methods: each confirm resets it to 0 and each successful reply
     * increments it before the next request.
     */
    private int index =0;
    /**
     * array1 holds the split devices and array2 the split idnos; entry i of each goes into the
     * i-th request, so "a,b" with "1,2" sends a/1 then b/2.
     */
    private String[] array1,array2;
    /**
     * The listeners read this field at click time, so they dismiss whichever dialog was created
     * last.
     */
    CustomDialog customDialog;
    @Override
    protected int getLayoutId() {
        return R.layout.setting_switch_gasmeter;
    }

    @Override
    protected void initView() {
        rltBack.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.rlt_back, R.id.tv_batch_off, R.id.tv_batch_on})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            case R.id.tv_batch_off:
                // Nothing is sent until the confirm button is pressed; cancel only dismisses the
                // dialog.
                customDialog=new CustomDialog(mContext)
                        .setTile(getString(R.string.zb_xiaoxitishi))
                        .setMessage(getString(R.string.zb_ninquedingsuoxuanyaoguanbifamenma));
                customDialog.setOnConfirmListener(getString(R.string.zb_queding), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Always restarts from the first entry, even when an earlier run
                                // stopped partway on a failure.
                                index=0;
                                batchSwitchOff(index);
                                // By the time this dismiss runs, batchSwitchOff has already shown
                                // the loading dialog and started the asynchronous request.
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
            case R.id.tv_batch_on:
                // Same flow as the close button, with its own message and batchSwitchOn as the
                // action.
                customDialog=new CustomDialog(mContext)
                        .setTile(getString(R.string.zb_xiaoxitishi))
                        .setMessage(getString(R.string.zb_ninquedingsuoxuanyaodakaifamenma));
                customDialog.setOnConfirmListener(getString(R.string.zb_queding), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        index=0;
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
        }
    }

    @Override
    protected void initData() {
        intent = getIntent();
        devices=intent.getStringExtra("devices");
        idnos=intent.getStringExtra("idnos");
        // Only devices is checked here; idnos is split as received.
        if (MyCheck.isNull(devices)) {
            finish();
        }else {
            array1=devices.split(",");
            array2=idnos.split(",");
        }

    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is created for this page; the batch methods call the API service
        // themselves.
        return null;
    }

    /*房东 燃气表阀门批量打开*/
    public void batchSwitchOn(int index1){

        // The loading text gets its "[1]" placeholder replaced by the 1-based position, so index1
        // 0 shows 1 and index1 4 shows 5.
        showLoadingDialog(getString(R.string.zb_chulizhong).replace("[1]",String.valueOf(index1+1)));
        // A fresh parameter map is built per meter; onOffState is "1" in this method and "0" in
        // batchSwitchOff, and type is a fixed value.
        HashMap<String, String> map = new HashMap<>();
        map.put("do", "gasmeterSwitch");
        map.put("device", array1[index1]);
        map.put("idno", array2[index1]);
        map.put("onOffState", "1");
        map.put("type", "房东");
        ApiRetrofit.getInstance().getApiService().baseModel(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                // Waits one second, off the main thread, before the reply is handled and the next
                // device's request is sent.
                .delay(1000L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<BaseModel, BaseModel>() {
                    // Passes the reply through unchanged.
                    @Override
                    public BaseModel apply(BaseModel base) throws Exception {
                        return base;
                    }
                })
                .subscribe(new Consumer<BaseModel>() {
                    @Override
                    public void accept(BaseModel base)  {
                        // Success moves on through recursion, so requests never overlap; with
                        // three devices the third success leaves index at 3, which is not below
                        // the length 3, so the page shows the completion toast, hides the loading
                        // dialog and closes.
                        if("1".equals(base.getResult())){
                            index++;
                            if (index < array1.length) {
                                batchSwitchOn(index);
                            }else {
                                showToast(getString(R.string.zb_piliangchuliwancheng));
                                dissMissDialog();
                                finish();
                            }

                        }else {
                            // Any other result stops the run at this entry with the server
                            // message; earlier requests are not undone and later entries are not
                            // sent.
                            showToast(base.getMsg());
                            dissMissDialog();
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable)  {
                        // Network or parsing failures also end the run and hide the loading
                        // dialog, leaving the page open.
                        throwable.printStackTrace();
                        showToast(getString(R.string.wangluoyichang));
                        dissMissDialog();
                    }
                });


    }

    /*房东 燃气表阀门批量关闭*/
    public void batchSwitchOff(int index1){

        // Same steps as batchSwitchOn, including the one-second delay before each reply is
        // handled; only onOffState differs, and the chain recurses into this method.
        showLoadingDialog(getString(R.string.zb_chulizhong).replace("[1]",String.valueOf(index1+1)));
        HashMap<String, String> map = new HashMap<>();
        map.put("do", "gasmeterSwitch");
        map.put("device", array1[index1]);
        map.put("idno", array2[index1]);
        map.put("onOffState", "0");
        map.put("type", "房东");
        ApiRetrofit.getInstance().getApiService().baseModel(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .delay(1000L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<BaseModel, BaseModel>() {
                    @Override
                    public BaseModel apply(BaseModel base) throws Exception {
                        return base;
                    }
                })
                .subscribe(new Consumer<BaseModel>() {
                    @Override
                    public void accept(BaseModel base)  {
                        // A successful reply continues with the next entry through batchSwitchOff
                        // until index reaches array1.length.
                        if("1".equals(base.getResult())){
                            index++;
                            if (index < array1.length) {
                                batchSwitchOff(index);
                            }else {
                                showToast(getString(R.string.zb_piliangchuliwancheng));
                                dissMissDialog();
                                finish();
                            }

                        }else {
                            showToast(base.getMsg());
                            dissMissDialog();
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable)  {
                        throwable.printStackTrace();
                        showToast(getString(R.string.wangluoyichang));
                        dissMissDialog();
                    }
                });


    }
}
