/*
 * Sends an open or close command to a batch of meters one at a time, taking paired device and idno
 * values from comma-separated intent extras. Confirming a dialog starts the batch at position
 * zero. Each successful reply increments the shared index and calls the same method again for the
 * next pair, so requests run strictly in sequence and never in parallel. A non-success result or
 * an error stops the chain and leaves the screen open. Finishing the last pair shows a completion
 * toast and closes the activity.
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

public class LandlordWatermeterSettingSwitch extends BaseActivity {
    @BindView(R.id.rlt_back)
    ImageView rltBack;
    @BindView(R.id.tv_batch_on)
    Button tvBatchOn;
    @BindView(R.id.tv_batch_off)
    Button tvBatchOff;
    /**
     * Device values split from the "devices" extra; entry i is sent together with the same
     * position of array2, so array2 must have at least as many entries.
     */
    private String[] array1;
    private String[] array2;
    private Intent intent=null;
    private String devices="";
    private String idnos="";
    /**
     * Position of the next pair in the running batch, shared by the on and off chains and advanced
     * only on the main thread by the success callback.
     */
    private int index=0;
    /**
     * Kept as a field so the anonymous button listeners can dismiss it; each batch button replaces
     * it with a new dialog.
     */
    CustomDialog customDialog;
    @Override
    protected BasePresenter createPresenter() {
        // No presenter; the switch requests go straight through ApiRetrofit in this class.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.setting_switch_watermeter;
    }

    @Override
    protected void initView() {
        rltBack.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.rlt_back, R.id.tv_batch_off, R.id.tv_batch_on})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            case R.id.tv_batch_on:
                customDialog=new CustomDialog(mContext)
                        .setTile(getString(R.string.zb_xiaoxitishi))
                        .setMessage(getString(R.string.zb_ninquedingsuoxuanyaodakaifamenma));
                customDialog.setOnConfirmListener(getString(R.string.zb_queding), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A batch that stopped on a failure leaves index at the failed position,
                        // so it is reset here to restart from the first device.
                        index=0;
                        batchSwitchOn(index);
                        customDialog.dismiss();
                    }
                }
                );
                customDialog.setOnCancelListener(getString(R.string.zb_quxiao), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        customDialog.dismiss();
                    }
                });

                customDialog.show();
                break;
            case R.id.tv_batch_off:
                customDialog =new CustomDialog(mContext)
                        .setTile(getString(R.string.zb_xiaoxitishi))
                        .setMessage(getString(R.string.zb_ninquedingsuoxuanyaoguanbifamenma));
                customDialog.setOnConfirmListener(getString(R.string.zb_queding), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        index=0;
                        batchSwitchOff(index);
                        customDialog.dismiss();
                    }
                }
                );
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
        intent=getIntent();
        devices=intent.getStringExtra("devices");
        // Without the devices extra the screen closes at once, so the batch methods are never
        // reached with null arrays.
        if(MyCheck.isNull(devices)){
            finish();
        }else{
            // For example "a,b,c" gives three entries and therefore a batch of three requests.
            array1=devices.split(",");
            array2=intent.getStringExtra("idnos").split(",");
        }
    }

    public void batchSwitchOn(final int i){
        // The [1] placeholder becomes the 1-based position, so i = 0 shows 1 and i = 2 shows 3.
        showLoadingDialog(getString(R.string.zb_chulizhong).replace("[1]",String.valueOf(i+1)));
        HashMap<String, String> map = new HashMap<>();
        map.put("do", "watermeterSwitch");
        map.put("device",array1[i]);
        map.put("idno",array2[i]);
        // "1" asks for open; batchSwitchOff sends "0" and is otherwise the same request.
        map.put("onOffState","1");
        map.put("type","房东");
        ApiRetrofit.getInstance().getApiService()
                .baseModel(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                // A one-second pause, off the main thread, separates one device's reply from the
                // next request.
                .delay(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<BaseModel, BaseModel>() {
                    // Identity mapping; the reply passes on unchanged.
                    @Override
                    public BaseModel apply(BaseModel baseModel) throws Exception {
                        return baseModel;
                    }
                })
                .subscribe(new Consumer<BaseModel>() {
                               @Override
                               public void accept(BaseModel baseModel) throws Exception {
                                   // Only a result of "1" advances. With three devices index goes
                                   // 0, 1, 2 and then 3, which fails the length check and ends the
                                   // batch.
                                   if ("1".equals(baseModel.getResult())) {
                                       index++;
                                       if(index<array1.length){
                                           batchSwitchOn(index);
                                       }else{
                                           showToast(getString(R.string.zb_piliangchuliwancheng));
                                           dissMissDialog();
                                           // Closing the screen also ends any chance to run
                                           // another batch from it.
                                           finish();
                                       }
                                   } else {
                                       // The server message is shown and the chain stops; index
                                       // stays on the failed pair and the activity remains open.
                                       showToast(baseModel.getMsg());
                                       dissMissDialog();
                                   }
                               }
                           }
                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // A network or parsing error also stops the chain without
                                // advancing index.
                                throwable.printStackTrace();
                                showToast(getString(R.string.wangluoyichang));
                                dissMissDialog();
                            }
                        });

    }

    /**
     * Mirror of batchSwitchOn that sends "0"; a change to one request or chain usually has to be
     * made in both.
     */
    public void batchSwitchOff(final int i){
        showLoadingDialog(getString(R.string.zb_chulizhong).replace("[1]",String.valueOf(i+1)));
        HashMap<String, String> map = new HashMap<>();
        map.put("do", "watermeterSwitch");
        map.put("device",array1[i]);
        map.put("idno",array2[i]);
        map.put("onOffState","0");
        map.put("type","房东");
        ApiRetrofit.getInstance().getApiService()
                .baseModel(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .delay(1, TimeUnit.SECONDS)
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
                                   if ("1".equals(baseModel.getResult())) {
                                       index++;
                                       if(index<array1.length){
                                           batchSwitchOff(index);
                                       }else{
                                           showToast(getString(R.string.zb_piliangchuliwancheng));
                                           dissMissDialog();
                                           finish();
                                       }
                                   } else {
                                       showToast(baseModel.getMsg());
                                       dissMissDialog();
                                   }
                               }
                           }
                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                throwable.printStackTrace();
                                showToast(getString(R.string.wangluoyichang));
                                dissMissDialog();
                            }
                        });

    }
}
