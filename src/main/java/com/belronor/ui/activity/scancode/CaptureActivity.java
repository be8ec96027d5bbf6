// Stand-in for the camera QR scanner: the camera is a device, so the scanned text is typed in instead.
package com.belronor.ui.activity.scancode;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belronor.R;
import com.belronor.api.ApiRetrofit;
import com.belronor.base.BaseActivity;
import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BasePresenter;
import com.belronor.ui.activity.AmmeterDebug;
import com.belronor.ui.activity.GasmeterDebug;
import com.belronor.ui.activity.LandlordAmmeterInstall;
import com.belronor.ui.activity.LandlordGasmeterInstall;
import com.belronor.ui.activity.LandlordWatermeterInstall;
import com.belronor.ui.activity.StaffAmmeterInstall;
import com.belronor.ui.activity.StaffGasmeterInstall;
import com.belronor.ui.activity.StaffWatermeterInstall;
import com.belronor.ui.activity.WatermeterDebug;
import com.belronor.ui.utils.MyCache;
import com.belronor.ui.utils.MyCheck;
import com.belronor.view.CustomDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

/**
 * Scanner. The "nfrom" extra says what the scanned device number is for: an install opens the
 * install screen with it, a debug scan opens the debug screen, a change replaces the meter in the
 * "device" extra with the scanned one, and a clear empties the scanned meter. It returns no result
 * to the screen that opened it; the screens that follow report through MyCache "result".
 */
public class CaptureActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Back control; initView makes it visible, and a tap only closes the screen without sending
     * anything.
     */
    @BindView(R.id.rlt_back)
    ImageView rltBack;
    /**
     * Field where the device number is typed; only an emptiness check runs before its text is
     * passed on unchanged to whichever action nfrom picks.
     */
    @BindView(R.id.tv_code)
    EditText tvCode;
    /**
     * Submit button; changeDevice disables it while a change request is pending so repeated taps
     * cannot send duplicates, and re-enables it when the change does not succeed.
     */
    @BindView(R.id.tv_button)
    Button tvButton;

    /**
     * Reused by openDevice for each launch; no other method reads it.
     */
    private Intent intent = null;
    /**
     * Read once in initData; it picks the branch in scanResult and is also sent as the "do" value
     * of a change request, so its text has to match both the switch labels and what the change
     * request expects.
     */
    private String nfrom = "";
    /**
     * Meter being replaced, sent only as oldDevice by changeDevice; getStringExtra gives null when
     * the opener passes no "device" extra, which the install, debug and clear paths tolerate since
     * they never read it.
     */
    private String device = "";
    /**
     * Kept in a field so the dialog's own button listeners can dismiss it; each clearDevice call
     * replaces it with a new dialog.
     */
    CustomDialog customDialog;

    /**
     * No presenter is used; every request in this screen goes straight through ApiRetrofit.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.capture;
    }

    @Override
    protected void initView() {
        rltBack.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {
        nfrom = getIntent().getStringExtra("nfrom");
        device = getIntent().getStringExtra("device");
        // Without an nfrom there is no action to choose, so the screen closes itself.
        if (MyCheck.isNull(nfrom)) {
            finish();
        }
    }

    @OnClick({R.id.rlt_back, R.id.tv_button})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            case R.id.tv_button:
                // The text is used exactly as typed, with no trimming or length check.
                String code = tvCode.getText().toString();
                // Empty input shows a prompt and returns early, leaving the screen open for
                // another try.
                if (MyCheck.isNull(code)) {
                    showToast(getString(R.string.zb_qingshuru12weichangdushebeihao));
                    return;
                }
                scanResult(code);
                break;
        }
    }

    private void scanResult(String code) {
        // An nfrom that matches none of the labels does nothing, so the screen stays open. For
        // example, nfrom "debugGasmeter" with typed "A1" opens GasmeterDebug with device "A1".
        switch (nfrom) {
            case "landlordInstallAmmeter":
                openDevice(LandlordAmmeterInstall.class, code);
                break;
            case "landlordInstallWatermeter":
                openDevice(LandlordWatermeterInstall.class, code);
                break;
            case "landlordInstallGasmeter":
                openDevice(LandlordGasmeterInstall.class, code);
                break;
            case "staffInstallAmmeter":
                openDevice(StaffAmmeterInstall.class, code);
                break;
            case "staffInstallWatermeter":
                openDevice(StaffWatermeterInstall.class, code);
                break;
            case "staffInstallGasmeter":
                openDevice(StaffGasmeterInstall.class, code);
                break;
            case "debugAmmeter":
                openDevice(AmmeterDebug.class, code);
                break;
            case "debugWatermeter":
                openDevice(WatermeterDebug.class, code);
                break;
            case "debugGasmeter":
                openDevice(GasmeterDebug.class, code);
                break;
            // All six change kinds share one path, and the kind itself travels as the "do" value.
            // For example, nfrom "staffChangeWatermeter" and typed "A1" post
            // do=staffChangeWatermeter, newDevice=A1 and oldDevice set to the "device" extra.
            case "landlordChangeAmmeter":
            case "landlordChangeWatermeter":
            case "landlordChangeGasmeter":
            case "staffChangeAmmeter":
            case "staffChangeWatermeter":
            case "staffChangeGasmeter":
                changeDevice(code);
                break;
            // Each clear kind maps to a landlord-prefixed action and a meter-specific confirmation
            // text; the typed code is the meter that gets cleared.
            case "clearAmmeter":
                clearDevice("landlordClearAmmeter", getString(R.string.zb_ninquerenyaoqingkongcidianbiaoma), code);
                break;
            case "clearWatermeter":
                clearDevice("landlordClearWatermeter", getString(R.string.zb_ninquerenyaoqingkongcishuibiaoma), code);
                break;
            case "clearGasmeter":
                clearDevice("landlordClearGasmeter", getString(R.string.zb_ninquerenyaoqingkongciqibiaoma), code);
                break;
        }
    }

    /**
     * Opens the next screen for the scanned device in place of this one. The install screens look
     * the device up themselves when no "nfrom" is given.
     */
    private void openDevice(Class<?> cls, String code) {
        // The next screen receives the typed code as its "device" extra. Calling finish after
        // startActivity means going back from that screen skips this one.
        intent = new Intent(mContext, cls);
        intent.putExtra("device", code);
        startActivity(intent);
        finish();
    }

    /**
     * Sends the same change request as the change screens, whose "do" value nfrom is.
     */
    private void changeDevice(String code) {
        // Disabled before the request is built; it is re-enabled only in the failure and
        // non-success branches below.
        tvButton.setEnabled(false);
        HashMap<String, String> map = new HashMap<>();
        map.put("do", nfrom);
        map.put("newDevice", code);
        map.put("oldDevice", device);
        // The request runs on an IO thread and its reply is delivered on the main thread, which
        // the toast, button and finish calls below need.
        ApiRetrofit.getInstance().getApiService().baseModel(map)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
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
                        showToast(baseModel.getMsg());
                        // Only a result of "1" counts as success and closes the screen. Any other
                        // value still shows the server message, then lets the user edit the code
                        // and retry.
                        if ("1".equals(baseModel.getResult())) {
                            finish();
                        } else {
                            tvButton.setEnabled(true);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network or parse failures show a generic message and re-enable the
                        // button, so the same code can be sent again.
                        throwable.printStackTrace();
                        showToast(getString(R.string.wangluoyichang));
                        tvButton.setEnabled(true);
                    }
                });
    }

    /**
     * Clears the scanned meter after confirmation, as the landlord's detail screens do.
     */
    private void clearDevice(final String action, String message, final String code) {
        customDialog = new CustomDialog(mContext).setTile(getString(R.string.zb_xiaoxitishi)).setMessage(message);
        customDialog.setOnConfirmListener(getString(R.string.zb_queding), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the request starts, so its confirm button cannot be
                // pressed a second time while the clear is pending.
                customDialog.dismiss();
                HashMap<String, String> map = new HashMap<>();
                map.put("do", action);
                map.put("device", code);
                ApiRetrofit.getInstance().getApiService().baseModel(map)
                        .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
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
                                showToast(baseModel.getMsg());
                                if ("1".equals(baseModel.getResult())) {
                                    // On success a fixed value is written under "result" in
                                    // MyCache before closing. When the clear fails, nothing is
                                    // written and the screen stays open.
                                    MyCache.setParm(mContext, "result", "0x001");
                                    finish();
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Failure shows a generic message only; the typed code stays in
                                // the field, and confirming again needs a new tap on the button.
                                throwable.printStackTrace();
                                showToast(getString(R.string.wangluoyichang));
                            }
                        });
            }
        });
        customDialog.setOnCancelListener(getString(R.string.zb_quxiao), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
            }
        });
        // Nothing is sent until the confirm button is pressed. Cancel only dismisses the dialog.
        customDialog.show();
    }
}
