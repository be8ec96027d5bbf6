/*
 * Shows the record for one device and lets the user edit its name, account and id-card fields, or
 * take money back from the meter balance. initData reads the device id from the launching intent
 * and asks the presenter for the detail; onSuccess stores the bean in data and fills the form
 * through setView. The edit button validates the form and posts a setting request, whose answer
 * arrives in onControlSuccess. The refund button opens a chain of dialogs: a confirmation, then
 * refundDetail fetches the current excess balance, then confrimRefund checks the typed amount
 * against it and posts the refund. Either successful write closes the activity with result code 1.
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
import com.belronor.ui.bean.AmmeterControlBean;
import com.belronor.ui.mvp.LandlordAmmeterControlPresenter;
import com.belronor.ui.mvp.LandlordAmmeterControlView;
import com.belronor.ui.utils.MyCheck;
import com.belronor.view.CustomDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class LandlordAmmeterControlYhxg extends BaseActivity<LandlordAmmeterControlPresenter> implements LandlordAmmeterControlView, View.OnClickListener {

    @BindView(R.id.rlt_back)
    ImageView rltBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_idno)
    TextView tvIdno;
    @BindView(R.id.tv_pattern)
    TextView tvPattern;
    @BindView(R.id.tv_realname)
    EditText tvRealname;
    @BindView(R.id.tv_mobile)
    EditText tvMobile;
    @BindView(R.id.tv_idcard)
    EditText tvIdcard;
    @BindView(R.id.tv_button_edit)
    Button tvButtonEdit;
    @BindView(R.id.tv_button_refund)
    Button tvButtonRefund;

    /**
     * Stays null in this class, so setResult(1, intent) gives the caller result code 1 with no
     * data extras.
     */
    private Intent intent = null;
    /**
     * Set from the intent in initData and sent as "device" in every request map; it is "" until
     * then.
     */
    private String device = "";
    /**
     * Null until a detail response with result "1" arrives. While it is null, the refund button
     * does nothing.
     */
    private AmmeterControlBean data;
    /**
     * One field is reused for every dialog. The listeners dismiss whichever dialog the field holds
     * at the time of the click, so replacing it changes what the other handlers close.
     */
    CustomDialog customDialog;
    /**
     * Kept only for the refund-detail request, so onDestroy can dispose it.
     */
    private Disposable refundDetailDisposable;

    @Override
    protected LandlordAmmeterControlPresenter createPresenter() {
        return new LandlordAmmeterControlPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.landlord_ammeter_control_yhxg;
    }

    @Override
    protected void initView() {
        rltBack.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.rlt_back, R.id.tv_button_edit, R.id.tv_button_refund})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            // The checks run in order and the first failure picks the toast message. The id card
            // is sent without any check.
            case R.id.tv_button_edit: {
                boolean result = true;
                String msg = "";

                String realname = tvRealname.getText().toString();
                String mobile = tvMobile.getText().toString();
                String idcard = tvIdcard.getText().toString();

                if (MyCheck.isNull(realname)) {
                    result = false;
                    msg = getString(R.string.zb_qingtianxiexingming);
                } else if (MyCheck.isNull(mobile)) {
                    result = false;
                    msg = getString(R.string.zb_qingtianxiezukezhanghu);
                } else if (!MyCheck.isMobile(mobile) && !MyCheck.isEmail(mobile)) {
                    result = false;
                    msg = getString(R.string.zb_zukezhanghugeshibuzhengque);
                }

                if (!result) {
                    showToast(msg);
                    return;
                }
                //按钮不可点
                tvButtonEdit.setEnabled(false);
                tvButtonEdit.setBackgroundColor(mContext.getResources().getColor(R.color.bg_lightgrey));

                // The button stays disabled and grey until onControlSuccess reports a failure and
                // restores it, so a second tap can't send a duplicate request while one is
                // pending.
                HashMap<String, String> map = new HashMap<>();
                map.put("do", "landlordAmmeterControl");
                map.put("currTab", "1");
                map.put("device", device);
                map.put("realname", realname);
                map.put("mobile", mobile);
                map.put("idcard", idcard);
                mPresenter.landlordAmmeterControlSetting(map);
            }
            break;

            case R.id.tv_button_refund:
                // No detail has loaded yet, so there is no pattern to check and nothing is shown.
                if (data == null) {
                    return;
                }
                // For a pattern below 1 only an informational dialog appears, with its cancel
                // button hidden, and no request is made.
                if (data.getPattern() < 1) {
                    customDialog = new CustomDialog(mContext)
                            .hideCancel(true)
                            .setTile(getString(R.string.zb_xiaoxitishi))
                            .setMessage(getString(R.string.zb_wurenzhuangtaibunengtuifang));
                    customDialog.setOnConfirmListener(getString(R.string.zb_queding),
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    customDialog.dismiss();
                                }
                            });
                    customDialog.show();
                    return;
                }

                customDialog = new CustomDialog(mContext)
                        .setTile(getString(R.string.zb_xiaoxitishi))
                        .setMessage(getString(R.string.zb_niquerenyaotuifangma));

                customDialog.setOnConfirmListener(getString(R.string.zb_queding),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // refundDetail only subscribes; its response is delivered later on
                                // the main thread. So the dismiss that follows still closes this
                                // confirmation dialog, before the response replaces the
                                // customDialog field with the amount dialog.
                                refundDetail();
                                customDialog.dismiss();
                            }
                        });
                customDialog.setOnCancelListener(getString(R.string.zb_quxiao),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                customDialog.dismiss();
                            }
                        });
                customDialog.show();
                break;
        }
    }

    protected void refundDetail() {
        HashMap<String, String> map = new HashMap<>();
        map.put("do", "landlordAmmeterRefundDetail");
        map.put("device", device);

        // The network call runs on the io scheduler and results come back on the main thread,
        // because the callbacks build dialogs and show toasts.
        refundDetailDisposable = ApiRetrofit.getInstance().getApiService().landlordAmmeterRefundDetail(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<BaseModel<AmmeterControlBean>, BaseModel<AmmeterControlBean>>() {
                    @Override
                    public BaseModel<AmmeterControlBean> apply(BaseModel<AmmeterControlBean> basemodel) throws Exception {
                        return basemodel;
                    }
                })
                .subscribe(new Consumer<BaseModel<AmmeterControlBean>>() {
                    @Override
                    public void accept(BaseModel<AmmeterControlBean> basemodel) throws Exception {
                        // A non-"1" result or missing data shows the server message and opens no
                        // amount dialog.
                        if (!"1".equals(basemodel.getResult()) || basemodel.getData() == null) {
                            showToast(basemodel.getMsg());
                            return;
                        }
                        // Captured as a final value so the confirm listener below can pass the
                        // same balance to confrimRefund that the message shows.
                        final double excellPrice = basemodel.getData().getExcessPrice();
                        customDialog = new CustomDialog(mContext)
                                .hideInput(false)
                                .setTile(getString(R.string.zb_tuihuandianfei))
                                .setMessage(getString(R.string.zb_dangqiandianbiaoyuer_1) + getString(R.string.zb_unityuan_1) + MyCheck.trimZero(String.valueOf(excellPrice)));

                        final EditText input = (EditText) customDialog.getEditText();
                        input.setHint(getString(R.string.zb_qingtianxietuihuanjiner));
                        // Limits the dialog input to a numeric keypad that allows a decimal point.
                        input.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
                        //默认退款金额设置成0
                        input.setText("0");

                        // Confirm does not dismiss here. The dialog closes only when the server
                        // accepts the refund, so a rejected amount can be corrected in the same
                        // dialog.
                        customDialog.setOnConfirmListener(getString(R.string.zb_queding),
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        String text = input.getText().toString();
                                        confrimRefund(text, excellPrice);
                                    }
                                });
                        customDialog.setOnCancelListener(getString(R.string.zb_quxiao),
                                new View.OnClickListener() {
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
     * A negative balance is raised to 0 first, so the only amount that can then pass is zero.
     * Examples: excellPrice -3.5 becomes 0, so "0" passes and "1" is rejected as above the
     * balance. With excellPrice 20, "20" passes and "20.01" is rejected.
     */
    protected void confrimRefund(String money, double excellPrice) {
        if (excellPrice < 0) {
            excellPrice = 0;
        }
        boolean hasRefund = false;
        String msg = "";
        // The empty and numeric checks come first, so the Float and Double parse calls only ever
        // see text that MyCheck accepted as a number.
        if (MyCheck.isNull(money)) {
            hasRefund = false;
            msg = getString(R.string.zb_qingtianxietuihuanjiner);
        } else if (!MyCheck.isNumber(money)) {
            hasRefund = false;
            msg = getString(R.string.zb_qingtianxietuihuanjiner);
        } else if (Float.parseFloat(money) < 0) {
            hasRefund = false;
            msg = getString(R.string.zb_tuikuanjinerbunengxiaoyu0yuan);
        } else if (Double.parseDouble(money) > excellPrice) {
            hasRefund = false;
            msg = getString(R.string.zb_tuikuanjinerbunengdayudangqianyuer);
        } else {
            hasRefund = true;
        }
        if (!hasRefund) {
            showToast(msg);
        } else {
            HashMap<String, String> map = new HashMap<>();
            map.put("do", "landlordAmmeterRefundHouse");
            map.put("device", device);
            // The amount is sent as the typed text, not re-formatted from the parsed number.
            map.put("money", money);

            ApiRetrofit.getInstance().getApiService().landlordAmmeterRefundHouse(map)
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(new Function<BaseModel, BaseModel>() {
                        @Override
                        public BaseModel apply(BaseModel basemodel) throws Exception {
                            return basemodel;
                        }
                    })
                    .subscribe(new Consumer<BaseModel>() {
                        @Override
                        public void accept(BaseModel basemodel) throws Exception {
                            // On success, closes the amount dialog, then returns result code 1 as
                            // onControlSuccess does. Otherwise the message is shown and the dialog
                            // stays open. On error the network message is shown and
                            // the dialog stays open.
                            if (!"1".equals(basemodel.getResult())) {
                                showToast(basemodel.getMsg());
                                return;
                            }
                            customDialog.dismiss();

                            setResult(1, intent);
                            showToast(basemodel.getMsg());
                            finish();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            throwable.printStackTrace();
                            showToast(getString(R.string.wangluoyichang));
                        }
                    });
        }
    }

    @Override
    protected void initData() {
        // The request needs the device id; when MyCheck.isNull reports it missing, the activity
        // closes without asking for anything.
        device = getIntent().getStringExtra("device");
        if (MyCheck.isNull(device)) {
            finish();
        } else {
            HashMap<String, String> map = new HashMap<>();
            map.put("do", "landlordAmmeterControlDetail");
            map.put("device", device);
            // Uses the same currTab "1" as the setting request from the edit button.
            map.put("currTab", "1");
            mPresenter.landlordAmmeterControlDetail(map);
        }
    }

    @Override
    public void onSuccess(BaseModel<AmmeterControlBean> model) {
        // Only a "1" result stores the bean and fills the form. Otherwise the form keeps its
        // layout defaults and data stays as it was.
        if ("1".equals(model.getResult())) {
            data = model.getData();
            setView(data);
        } else {
            showToast(model.getMsg());
        }
    }

    @Override
    public void onControlSuccess(BaseModel model) {
        // Success ends the activity. Failure shows the server message and re-enables the edit
        // button with its orange background, undoing the lock set before the request.
        if ("1".equals(model.getResult())) {
            setResult(1, intent);
            showToast(model.getMsg());
            finish();
        } else {
            showToast(model.getMsg());
            //按钮可点
            tvButtonEdit.setEnabled(true);
            tvButtonEdit.setBackgroundColor(mContext.getResources().getColor(R.color.bg_orange));
        }
    }

    @Override
    protected void onDestroy() {
        // The field is null if no refund detail was ever requested. Disposing it stops a late
        // response from building a dialog on a destroyed activity.
        if (refundDetailDisposable != null) {
            refundDetailDisposable.dispose();
        }
        super.onDestroy();
    }

    private void setView(AmmeterControlBean model) {
        tvIdno.setText(model.getIdno());
        // The village title and the title are joined with no separator.
        tvTitle.setText(model.getVillageTitle() + model.getTitle());
        // A pattern above 0 selects one status label and one edit-button label (below); any other
        // value selects the other pair.
        if (model.getPattern() > 0) {
            tvPattern.setText(getString(R.string.zb_youren));
        } else {
            tvPattern.setText(getString(R.string.zb_wuren));
        }

        tvRealname.setText(model.getRealname());
        tvMobile.setText(model.getMobile());
        tvIdcard.setText(model.getIdcard());

        if (model.getPattern() > 0) {
            tvButtonEdit.setText(getString(R.string.zb_xiugaizukeruzhu));
        } else {
            tvButtonEdit.setText(getString(R.string.zb_xiugaizukeruzhu1));
        }
    }
}
