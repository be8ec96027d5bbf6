/*
 * Shows one gas meter's occupant details, lets the landlord edit them as tab "1", and runs the
 * meter's refund. initData reads the "device" extra and asks the presenter for the details. The
 * answer comes back in onSuccess, which keeps it in data and fills the views through setView; data
 * later decides which refund dialog appears. Saving goes through the presenter and is answered in
 * onControlSuccess. The refund calls ApiServer directly: refundDetail fetches the balance, then
 * confrimRefund checks the amount and sends it. A successful save or refund sets result code 1 and
 * closes the screen.
 */
package com.belronor.ui.activity;

import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belronor.R;
import com.belronor.api.ApiRetrofit;
import com.belronor.base.BaseActivity;
import com.belronor.base.mvp.BaseModel;
import com.belronor.ui.bean.GasmeterControlBean;
import com.belronor.ui.mvp.LandlordGasmeterControlPresenter;
import com.belronor.ui.mvp.LandlordGasmeterControlView;
import com.belronor.ui.utils.MyCheck;
import com.belronor.view.CustomDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

/**
 * Shows the occupant details for the meter in the "device" extra and lets the landlord edit them as
 * tab "1". The refund button starts a two-step refund.
 */
public class LandlordGasmeterControlYhxg extends BaseActivity<LandlordGasmeterControlPresenter> implements LandlordGasmeterControlView, View.OnClickListener {
    @BindView(R.id.rlt_back)
    ImageView rltBack;
    @BindView(R.id.tv_button_edit)
    Button tvButtonEdit;
    @BindView(R.id.tv_button_refund)
    Button tvButtonRefund;
    @BindView(R.id.tv_idno)
    TextView tvIdno;
    @BindView(R.id.tv_pattern)
    TextView tvPattern;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_realname)
    EditText tvRealname;
    @BindView(R.id.tv_mobile)
    EditText tvMobile;
    @BindView(R.id.tv_idcard)
    EditText tvIdcard;
    /**
     * The last successful detail answer. It stays null until onSuccess receives result "1", and
     * while it is null the refund button does nothing.
     */
    private GasmeterControlBean data;
    private Intent intent = null;
    /**
     * The meter id from the "device" extra, sent with every request. It is "" until initData
     * replaces it.
     */
    private String device = "";
    /**
     * The dialog currently open. Each refund step assigns a new one here, and every listener
     * dismisses whatever this field holds at the moment of the click, not the dialog it was
     * created with.
     */
    CustomDialog customDialog;
    /**
     * Kept only so onDestroy can cancel the balance request, which stops its answer from building
     * a dialog on a closed screen.
     */
    private Disposable refundDetailDisposable;

    @Override
    protected LandlordGasmeterControlPresenter createPresenter() {
        return new LandlordGasmeterControlPresenter(this);
    }

    @Override
    protected void initView() {
        rltBack.setVisibility(View.VISIBLE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.landlord_gasmeter_control_yhxg;
    }

    @OnClick({R.id.rlt_back, R.id.tv_button_edit, R.id.tv_button_refund})
    @Override
    public void onClick(View view) {
        String message = "";
        boolean complete = true;
        switch (view.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            case R.id.tv_button_edit:
                String realname = tvRealname.getText().toString();
                String mobile = tvMobile.getText().toString();
                String idcard = tvIdcard.getText().toString();
                // The checks stop at the first failure: an empty name, then an empty account, then
                // an account that is neither a mobile number nor an email. The idcard field is
                // sent unchecked, even when empty.
                if (MyCheck.isNull(realname)) {
                    message = getString(R.string.zb_qingtianxiexingming);
                    complete = false;
                } else if (MyCheck.isNull(mobile)) {
                    message = getString(R.string.zb_qingtianxiezukezhanghu);
                    complete = false;
                } else if (!(MyCheck.isMobile(mobile) || MyCheck.isEmail(mobile))) {
                    message = getString(R.string.zb_zukezhanghugeshibuzhengque);
                    complete = false;
                }
                if (!complete) {
                    showToast(message);
                } else {
                    // The button stays disabled and grey until the answer arrives, so a second tap
                    // cannot send the change twice. If the result is not "1", onControlSuccess
                    // enables it again and turns it back to orange.
                    tvButtonEdit.setEnabled(false);
                    tvButtonEdit.setBackgroundColor(mContext.getResources().getColor(R.color.bg_lightgrey));
                    HashMap<String, String> params = new HashMap<>();
                    params.put("do", "landlordGasmeterControl");
                    params.put("currTab", "1");
                    params.put("device", device);
                    params.put("realname", realname);
                    params.put("mobile", mobile);
                    params.put("idcard", idcard);
                    mPresenter.landlordGasmeterControlSetting(params);
                }
                break;
            case R.id.tv_button_refund:
                // Before the detail answer arrives there is no pattern to judge, so the tap is
                // ignored.
                if (data == null) {
                    break;
                }
                // A pattern below 1 means no occupant. In that case only a notice with a single
                // confirm button is shown. With an occupant the user must confirm before the
                // balance is fetched.
                if (data.getPattern() < 1) {
                    customDialog = new CustomDialog(mContext)
                            .hideCancel(true)
                            .setTile(getString(R.string.zb_xiaoxitishi))
                            .setMessage(getString(R.string.zb_wurenzhuangtaibunengtuifang));
                    customDialog.setOnConfirmListener(getString(R.string.zb_queding), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            customDialog.dismiss();
                        }
                    });
                    customDialog.show();
                } else {
                    customDialog = new CustomDialog(mContext)
                            .setTile(getString(R.string.zb_xiaoxitishi))
                            .setMessage(getString(R.string.zb_niquerenyaotuifangma));
                    customDialog.setOnConfirmListener(getString(R.string.zb_queding), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // refundDetail only starts the request, and the balance dialog is
                            // built later, on the main thread, when the answer arrives. So the
                            // dismiss on the next line still closes this confirmation and not the
                            // balance dialog.
                            refundDetail();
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

    /**
     * Fetches the meter's current balance, then opens the refund amount dialog. On errors a
     * message is shown, and no dialog appears.
     */
    protected void refundDetail() {
        HashMap<String, String> params = new HashMap<>();
        params.put("do", "landlordGasmeterRefundDetail");
        params.put("device", device);
        refundDetailDisposable = ApiRetrofit.getInstance().getApiService().landlordGasmeterRefundDetail(params)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<BaseModel<GasmeterControlBean>, BaseModel<GasmeterControlBean>>() {
                    @Override
                    public BaseModel<GasmeterControlBean> apply(BaseModel<GasmeterControlBean> baseModel) throws Exception {
                        return baseModel;
                    }
                })
                .subscribe(new Consumer<BaseModel<GasmeterControlBean>>() {
                    @Override
                    public void accept(BaseModel<GasmeterControlBean> baseModel) throws Exception {
                        // Any result other than "1" shows the server's message, and no amount
                        // dialog opens.
                        if (!"1".equals(baseModel.getResult())) {
                            showToast(baseModel.getMsg());
                            return;
                        }
                        // Captured for the click listener below, where confrimRefund uses it as
                        // the upper bound of the amount.
                        final double excessPrice = baseModel.getData().getExcessPrice();
                        customDialog = new CustomDialog(mContext).hideInput(false)
                                .setTile(getString(R.string.zb_tuihuanqifei))
                                .setMessage(getString(R.string.zb_dangqianqibiaoyuer_1) + getString(R.string.zb_unityuan_1) + MyCheck.trimZero(String.valueOf(excessPrice)));
                        // The input is prefilled with "0" and made unfocusable and disabled, so
                        // confirming sends "0" unless other code changes the text.
                        EditText view = (EditText) customDialog.getEditText();
                        view.setHint(getString(R.string.zb_qingtianxietuihuanjiner));
                        view.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                        view.setText("0");
                        view.setFocusableInTouchMode(false);
                        view.setFocusable(false);
                        view.setEnabled(false);
                        customDialog.setOnConfirmListener(getString(R.string.zb_queding), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String money = view.getText().toString();// 退款金额
                                // This listener does not dismiss the dialog. confrimRefund closes
                                // it only when the server accepts, so a rejected amount leaves it
                                // open for another try.
                                confrimRefund(money, excessPrice);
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
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        showToast(getString(R.string.wangluoyichang));
                    }
                });
    }

    /**
     * Checks the typed amount against the balance and, if it passes, sends it. A negative balance
     * is first raised to 0, so only "0" can pass then. With excessPrice 12.5: "12.5" passes, "13"
     * is refused as above the balance, "-1" as below zero, and "" as missing.
     */
    protected void confrimRefund(String money, double excessPrice) {
        String message = "";
        boolean complete = true;
        if (excessPrice < 0) {
            excessPrice = 0;
        }
        if (MyCheck.isNull(money)) {
            message = getString(R.string.zb_qingtianxietuihuanjiner);
            complete = false;
        } else if (Float.parseFloat(money) < 0) {
            message = getString(R.string.zb_tuikuanjinerbunengxiaoyu0yuan);
            complete = false;
        } else if (Float.parseFloat(money) > excessPrice) {
            message = getString(R.string.zb_tuikuanjinerbunengdayudangqianyuer);
            complete = false;
        }
        if (!complete) {
            showToast(message);
        } else {
            HashMap<String, String> params = new HashMap<>();
            params.put("do", "landlordGasmeterRefundHouse");
            params.put("device", device);
            // The amount goes to the server as the typed text, not as the parsed float.
            params.put("money", money);
            ApiRetrofit.getInstance().getApiService().landlordGasmeterRefundHouse(params)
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
                            // A successful response closes the dialog and the screen with
                            // result code 1. The server's message is shown as a toast.
                            if ("1".equals(baseModel.getResult())) {
                                customDialog.dismiss();
                                setResult(1, intent);
                                showToast(baseModel.getMsg());
                                finish();
                            } else {
                                showToast(baseModel.getMsg());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // Network errors are printed and shown. The amount dialog stays open.
                            throwable.printStackTrace();
                            showToast(getString(R.string.wangluoyichang));
                        }
                    });
        }
    }

    @Override
    protected void initData() {
        // A missing or empty extra closes the screen at once, and no request is made.
        device = getIntent().getStringExtra("device");
        if (MyCheck.isNull(device)) {
            finish();
        } else {
            HashMap<String, String> params = new HashMap<>();
            params.put("do", "landlordGasmeterControlDetail");
            params.put("device", device);
            params.put("currTab", "1");
            // The answer arrives in onSuccess. A failed request goes to the presenter's observer
            // instead, and the fields stay empty.
            mPresenter.landlordGasmeterControlDetail(params);
        }
    }

    @Override
    public void onSuccess(BaseModel<GasmeterControlBean> baseModel) {
        if ("1".equals(baseModel.getResult())) {
            data = baseModel.getData();
            setView(data);
        } else {
            showToast(baseModel.getMsg());
        }
    }

    @Override
    public void onControlSuccess(BaseModel baseModel) {
        if ("1".equals(baseModel.getResult())) {
            setResult(1, intent);
            showToast(baseModel.getMsg());
            finish();
        } else {
            showToast(baseModel.getMsg());
            tvButtonEdit.setEnabled(true);
            tvButtonEdit.setBackgroundColor(mContext.getResources().getColor(R.color.bg_orange));
        }
    }

    @Override
    protected void onDestroy() {
        // Done before super.onDestroy, which detaches the presenter. The refund request in
        // confrimRefund is not cancelled here, because its subscription is not kept.
        if (refundDetailDisposable != null) {
            refundDetailDisposable.dispose();
        }
        super.onDestroy();
    }

    /**
     * The title is the village title followed directly by the meter's own title. A pattern above 0
     * chooses both the occupied status text and the first button label; any other value chooses
     * the no-occupant text and the second label.
     */
    private void setView(GasmeterControlBean data) {
        tvIdno.setText(data.getIdno());
        tvTitle.setText(data.getVillageTitle() + data.getTitle());
        if (data.getPattern() > 0) {
            tvPattern.setText(getString(R.string.zb_youren));
        } else {
            tvPattern.setText(getString(R.string.zb_wuren));
        }
        tvRealname.setText(data.getRealname());
        tvMobile.setText(data.getMobile());
        tvIdcard.setText(data.getIdcard());
        if (data.getPattern() > 0) {
            tvButtonEdit.setText(getString(R.string.zb_xiugaizukeruzhu));
        } else {
            tvButtonEdit.setText(getString(R.string.zb_xiugaizukeruzhu1));
        }
    }
}
