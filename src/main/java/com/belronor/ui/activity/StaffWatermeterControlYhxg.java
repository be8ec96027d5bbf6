/*
 * Shows one water meter's details for the device id passed in the intent, lets staff edit the
 * tenant's name, account and id card, and offers a refund of the meter balance. initData asks the
 * presenter for the detail, and onSuccess stores the bean in data and fills the views. The edit
 * button sends a settings request with currTab 1, and onControlSuccess then either closes with
 * result code 1 or unlocks the button. The refund button checks data and its pattern, refundDetail
 * fetches the balance, and confrimRefund sends the chosen amount, with the steps sharing one
 * customDialog field.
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
import com.belronor.ui.bean.WatermeterControlBean;
import com.belronor.ui.mvp.StaffWatermeterControlPresenter;
import com.belronor.ui.mvp.StaffWatermeterControlView;
import com.belronor.ui.utils.MyCheck;
import com.belronor.view.CustomDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class StaffWatermeterControlYhxg extends BaseActivity<StaffWatermeterControlPresenter> implements StaffWatermeterControlView, View.OnClickListener {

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
     * Never assigned in this class, so each setResult call passes null and the caller receives
     * only result code 1.
     */
    private Intent intent = null;
    /**
     * Sent with every request; initData replaces the empty default with the intent extra.
     */
    private String device = "";
    /**
     * Null until a detail response with result "1" arrives; the refund button does nothing while
     * it is null.
     */
    private WatermeterControlBean data;
    /**
     * Holds the dialog most recently built. The click listeners read this field when they run, so
     * each one dismisses whatever dialog is stored there at that moment.
     */
    CustomDialog customDialog;
    /**
     * Kept so onDestroy can cancel a balance request that is still pending.
     */
    private Disposable refundDetailDisposable;

    @Override
    protected StaffWatermeterControlPresenter createPresenter() {
        return new StaffWatermeterControlPresenter(this);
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
            case R.id.tv_button_edit:
                // The checks run in order and only the first failure's message is shown; idcard is
                // sent without any check.
                boolean ok = true;
                String ts = "";
                String realname = tvRealname.getText().toString();
                String mobile = tvMobile.getText().toString();
                String idcard = tvIdcard.getText().toString();
                if (MyCheck.isNull(realname)) {
                    ok = false;
                    ts = getString(R.string.zb_qingtianxiexingming);
                } else if (MyCheck.isNull(mobile)) {
                    ok = false;
                    ts = getString(R.string.zb_qingtianxiezukezhanghu);
                } else if (!MyCheck.isMobile(mobile) && !MyCheck.isEmail(mobile)) {
                    ok = false;
                    ts = getString(R.string.zb_zukezhanghugeshibuzhengque);
                }
                if (!ok) {
                    showToast(ts);
                    return;
                }

                // Locks and greys the button to block repeat submissions; onControlSuccess unlocks
                // it only when the result is not "1".
                tvButtonEdit.setEnabled(false);
                tvButtonEdit.setBackgroundColor(mContext.getResources().getColor(R.color.bg_lightgrey));

                HashMap<String, String> map = new HashMap<>();
                map.put("do", "staffWatermeterControl");
                // StaffWatermeterControlZdds sends the same do value with currTab 2 and a
                // different set of fields.
                map.put("currTab", "1");
                map.put("device", device);
                map.put("realname", realname);
                map.put("mobile", mobile);
                map.put("idcard", idcard);
                mPresenter.staffWatermeterControlSetting(map);
                break;
            case R.id.tv_button_refund:
                // Clicks are ignored until the detail has loaded.
                if (data == null) {
                    break;
                }

                // A pattern below 1 is the same case in which setView shows the zb_wuren text. It
                // gets a notice with only a confirm button, and no refund is offered.
                if (data.getPattern() < 1) {
                    customDialog = new CustomDialog(mContext).hideCancel(true).setTile(getString(R.string.zb_xiaoxitishi)).setMessage(getString(R.string.zb_wurenzhuangtaibunengtuifang));
                    customDialog.setOnConfirmListener(getString(R.string.zb_queding), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            customDialog.dismiss();
                        }
                    });
                    customDialog.show();
                    return;
                }
                // Confirm calls refundDetail and then dismisses at once. The response is delivered
                // later on the main thread, so this dismiss closes the confirm dialog and not the
                // balance dialog that replaces it.
                customDialog = new CustomDialog(mContext).setTile(getString(R.string.zb_xiaoxitishi)).setMessage(getString(R.string.zb_niquerenyaotuifangma));
                customDialog.setOnConfirmListener(getString(R.string.zb_queding), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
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
                break;
        }
    }

    /**
     * Fetches the balance (excessPrice) and shows it in an input dialog. On errors a message is
     * shown, and no dialog appears then.
     */
    protected void refundDetail() {
        HashMap<String, String> map = new HashMap<>();
        map.put("do", "staffWatermeterRefundDetail");
        map.put("device", device);
        // The request runs on the io scheduler and results come back on the main thread, so the
        // callbacks can build dialogs and touch views.
        refundDetailDisposable = ApiRetrofit.getInstance().getApiService().staffWatermeterRefundDetail(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<BaseModel<WatermeterControlBean>, BaseModel<WatermeterControlBean>>() {
                    @Override
                    public BaseModel<WatermeterControlBean> apply(BaseModel<WatermeterControlBean> statisticsBeanBaseModel) throws Exception {
                        return statisticsBeanBaseModel;
                    }
                })
                .subscribe(new Consumer<BaseModel<WatermeterControlBean>>() {
                    @Override
                    public void accept(BaseModel<WatermeterControlBean> result) throws Exception {
                        if (!"1".equals(result.getResult())) {
                            showToast(result.getMsg());
                            return;
                        }
                        double excessPrice = result.getData().getExcessPrice();

                        // hideInput(false) shows the dialog's input field. The message joins two
                        // string resources with the balance, which is formatted by
                        // MyCheck.trimZero.
                        customDialog = new CustomDialog(mContext).hideInput(false).setTile(getString(R.string.zb_tuihuanshuifei)).setMessage(getString(R.string.zb_dangqianshuibiaoyuer_1) + getString(R.string.zb_unityuan_1) + MyCheck.trimZero(String.valueOf(excessPrice)));
                        EditText view = (EditText) customDialog.getEditText();
                        view.setHint(getString(R.string.zb_qingtianxietuihuanjiner));
                        view.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                        // The field is preset to "0" and made disabled and unfocusable, so the
                        // user cannot type another amount and confirm reads the text set here.
                        view.setText("0");
                        view.setFocusableInTouchMode(false);
                        view.setFocusable(false);
                        view.setEnabled(false);

                        customDialog.setOnConfirmListener(getString(R.string.zb_queding), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // This listener leaves the dialog open. confrimRefund dismisses it
                                // only after a refund result of "1", so a rejected amount keeps
                                // the dialog showing.
                                String money = view.getText().toString();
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
     * Validates the amount against the balance, then sends the refund. A negative balance is
     * raised to 0, so a balance of -3.5 lets only "0" through. With a balance of 10, "12.5" fails
     * the upper check, while "0" and "10" pass. Empty text, a value below 0 and a value above the
     * limit each show their own message, and nothing is sent for them.
     */
    protected void confrimRefund(String money, double maxMoney) {

        if (maxMoney < 0) {
            maxMoney = 0;
        }

        boolean ok = true;
        String ts = "";
        if (MyCheck.isNull(money)) {
            ok = false;
            ts = getString(R.string.zb_qingtianxietuihuanjiner);
        } else if (Float.parseFloat(money) < 0) {
            ok = false;
            ts = getString(R.string.zb_tuikuanjinerbunengxiaoyu0yuan);
        } else if (Float.parseFloat(money) > maxMoney) {
            ok = false;
            ts = getString(R.string.zb_tuikuanjinerbunengdayudangqianyuer);
        }
        if (!ok) {
            showToast(ts);
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("do", "staffWatermeterRefundHouse");
        map.put("device", device);
        map.put("money", money);
        // Uses the same threading as refundDetail: the request runs on io and the result arrives
        // on the main thread.
        ApiRetrofit.getInstance().getApiService().staffWatermeterRefundHouse(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<BaseModel, BaseModel>() {
                    @Override
                    public BaseModel apply(BaseModel statisticsBeanBaseModel) throws Exception {
                        return statisticsBeanBaseModel;
                    }
                })
                .subscribe(new Consumer<BaseModel>() {
                    @Override
                    public void accept(BaseModel result) throws Exception {

                        // A result of "1" closes the refund dialog, returns result code 1 and
                        // leaves the screen. Otherwise the message is shown and the dialog stays
                        // open.
                        if (!"1".equals(result.getResult())) {
                            showToast(result.getMsg());
                            return;
                        }
                        customDialog.dismiss();
                        setResult(1, intent);
                        showToast(result.getMsg());
                        finish();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On failure the stack trace is printed, no message is shown and the
                        // balance dialog stays open.
                        throwable.printStackTrace();
                    }
                });
    }

    @Override
    protected void initData() {
        // When MyCheck.isNull flags the extra, the screen closes and no detail request is sent.
        device = getIntent().getStringExtra("device");
        if (MyCheck.isNull(device)) {
            finish();
        } else {
            HashMap<String, String> map = new HashMap<>();
            map.put("do", "staffWatermeterControlDetail");
            map.put("device", device);
            map.put("currTab", "1");
            mPresenter.staffWatermeterControlDetail(map);
        }

    }

    @Override
    public void onSuccess(BaseModel<WatermeterControlBean> bean) {
        // Only result "1" replaces data. Otherwise data keeps its previous value, which is null on
        // first load, so the refund button stays inert.
        if ("1".equals(bean.getResult())) {
            data = bean.getData();
            setView(data);
        } else {
            showToast(bean.getMsg());
        }
    }

    @Override
    public void onControlSuccess(BaseModel bean) {
        if ("1".equals(bean.getResult())) {
            setResult(1, intent);
            showToast(bean.getMsg());
            finish();
        } else {
            showToast(bean.getMsg());
            // Re-enables the button and restores bg_orange, undoing the lock set in onClick so the
            // form can be resubmitted.
            tvButtonEdit.setEnabled(true);
            tvButtonEdit.setBackgroundColor(mContext.getResources().getColor(R.color.bg_orange));
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels a pending balance request so its callback does not build a dialog for a
        // destroyed activity. The field is null if no refund was ever started.
        if (refundDetailDisposable != null) {
            refundDetailDisposable.dispose();
        }
        super.onDestroy();
    }

    /**
     * Pattern values above 0 select zb_youren and the zb_xiugaizukeruzhu label. Values of 0 or
     * below select zb_wuren and zb_xiugaizukeruzhu1. onClick uses the same threshold (pattern < 1)
     * to block refunds.
     */
    private void setView(WatermeterControlBean bean) {
        tvIdno.setText(bean.getIdno());
        // The village title and title are joined with no separator.
        tvTitle.setText(bean.getVillageTitle() + bean.getTitle());
        if (bean.getPattern() > 0) {
            tvPattern.setText(getString(R.string.zb_youren));
        } else {
            tvPattern.setText(getString(R.string.zb_wuren));
        }
        tvRealname.setText(bean.getRealname());
        tvMobile.setText(bean.getMobile());
        tvIdcard.setText(bean.getIdcard());

        if (bean.getPattern() > 0) {
            tvButtonEdit.setText(getString(R.string.zb_xiugaizukeruzhu));
        } else {
            tvButtonEdit.setText(getString(R.string.zb_xiugaizukeruzhu1));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.staff_watermeter_control_yhxg;
    }


}
