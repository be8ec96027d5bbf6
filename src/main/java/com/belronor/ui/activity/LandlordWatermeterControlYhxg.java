/*
 * A screen for one device that shows its details, lets the user edit three occupant fields, and
 * runs a refund in three dialog steps. initData reads the "device" extra and asks the presenter
 * for details with currTab "1". onSuccess keeps the returned bean in data and fills the views
 * through setView. The edit button checks the inputs, disables itself and sends a setting request,
 * and onControlSuccess then either finishes or re-enables the button. The refund path goes
 * confirmation dialog, then refundDetail, then an amount dialog, then confrimRefund. Each step
 * reuses the shared customDialog field.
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
import com.belronor.ui.mvp.LandlordWatermeterControlPresenter;
import com.belronor.ui.mvp.LandlordWatermeterControlView;
import com.belronor.ui.utils.MyCheck;
import com.belronor.view.CustomDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class LandlordWatermeterControlYhxg extends BaseActivity<LandlordWatermeterControlPresenter> implements LandlordWatermeterControlView,View.OnClickListener {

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
    @BindView(R.id.tv_button_refund)
    Button tvButtonRefund;
    @BindView(R.id.tv_button_edit)
    Button tvButtonEdit;
    /**
     * Never assigned here, so setResult(1, intent) hands back only the result code, with no data
     * Intent.
     */
    private Intent intent = null;
    /**
     * Filled from the launching Intent in initData and sent as "device" in every request body
     * below.
     */
    private String device = "";
    /**
     * Stays null until a detail reply with result "1" arrives, and the refund button does nothing
     * until then.
     */
    private WatermeterControlBean data;


    /**
     * Reassigned by each dialog step, and every listener dismisses through this field, so a
     * dismiss call acts on whichever dialog was assigned last.
     */
    CustomDialog customDialog;
    /**
     * Kept only so onDestroy can dispose the pending balance request if the screen closes first.
     */
    private Disposable refundDetailDisposable;
    @Override
    protected LandlordWatermeterControlPresenter createPresenter() {
        return new LandlordWatermeterControlPresenter(LandlordWatermeterControlYhxg.this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.landlord_watermeter_control_yhxg;
    }

    @Override
    protected void initView() {
        rltBack.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.rlt_back,R.id.tv_button_edit, R.id.tv_button_refund})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            case R.id.tv_button_refund:
                if(data == null){
                    break;
                }
                // When pattern is below 1, the dialog has its cancel button hidden and only shows
                // a message, so the refund is never reached. setView shows the same case with the
                // zb_wuren label.
                if(data.getPattern() < 1){
                    customDialog = new CustomDialog(mContext).hideCancel(true).setTile(getString(R.string.zb_xiaoxitishi)).setMessage(getString(R.string.zb_wurenzhuangtaibunengtuifang));
                    customDialog.setOnConfirmListener(getString(R.string.zb_queding), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            customDialog.dismiss();
                        }
                    });
                    customDialog.show();
                }else{
                    customDialog = new CustomDialog(mContext).setTile(getString(R.string.zb_xiaoxitishi)).setMessage(getString(R.string.zb_niquerenyaotuifangma));
                    customDialog.setOnConfirmListener(getString(R.string.zb_queding), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // refundDetail only subscribes, and its callback is delivered on the
                            // main thread after this handler returns, so the dismiss on the next
                            // line still closes this confirmation dialog and not the amount
                            // dialog.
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
            case R.id.tv_button_edit:
                // The checks run in order and only the first failure is shown. For example, an
                // empty name with a bad mobile toasts only the name message. The mobile field must
                // pass MyCheck.isMobile or MyCheck.isEmail, while idcard is sent as typed with no
                // check.
                String realname = tvRealname.getText().toString();
                String mobile = tvMobile.getText().toString();
                String idcard = tvIdcard.getText().toString();
                boolean isCheck = true;
                String errorStr = "";
                if(MyCheck.isNull(realname)){
                    isCheck = false;
                    errorStr = getString(R.string.zb_qingtianxiexingming);
                }else if(MyCheck.isNull(mobile)){
                    isCheck = false;
                    errorStr = getString(R.string.zb_qingtianxiezukezhanghu);
                }else if(!MyCheck.isMobile(mobile) && !MyCheck.isEmail(mobile)){
                    isCheck = false;
                    errorStr = getString(R.string.zb_zukezhanghugeshibuzhengque);
                }
                if(!isCheck){
                    showToast(errorStr);
                    return;
                }
                // The button is greyed and disabled before sending so that repeated taps cannot
                // post duplicates. onControlSuccess restores it (orange) only on failure, and
                // finishes the screen on success.
                tvButtonEdit.setEnabled(false);
                tvButtonEdit.setBackgroundColor(mContext.getResources().getColor(R.color.bg_lightgrey));
                HashMap<String, String> bodyEdit = new HashMap<>();
                bodyEdit.put("do", "landlordWatermeterControl");
                // Uses the same tab value "1" that initData sends with the detail request for this
                // screen.
                bodyEdit.put("currTab", "1");
                bodyEdit.put("device", device);
                bodyEdit.put("realname", realname);
                bodyEdit.put("mobile", mobile);
                bodyEdit.put("idcard", idcard);
                mPresenter.landlordWatermeterControlSetting(bodyEdit);
                break;
            default:
                break;
        }
    }

    /**
     * Loads the current balance (excessPrice) and asks for an amount, prefilled with "0". On
     * failure a message is shown and no dialog appears.
     */
    protected void refundDetail(){
        HashMap<String, String> bodyDetail = new HashMap<>();
        bodyDetail.put("do", "landlordWatermeterRefundDetail");
        bodyDetail.put("device", device);
        // The request runs on the io scheduler and its result is observed on the main thread, so
        // the dialog and toasts are built on the UI thread. The map step passes the model through
        // unchanged.
        refundDetailDisposable = ApiRetrofit.getInstance().getApiService().landlordWatermeterRefundDetail(bodyDetail)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).map(new Function<BaseModel<WatermeterControlBean>, BaseModel<WatermeterControlBean>>() {
            @Override
            public BaseModel<WatermeterControlBean> apply(BaseModel<WatermeterControlBean> model) throws Exception {
                return model;
            }
        }).subscribe(new Consumer<BaseModel<WatermeterControlBean>>() {
            @Override
            public void accept(BaseModel<WatermeterControlBean> model) throws Exception {
                if (!"1".equals(model.getResult())) {
                    showToast(model.getMsg());
                    return;
                }
                // Declared final so the confirm listener below can pass it on to confrimRefund.
                final double excessPrice = model.getData().getExcessPrice();
                // String.valueOf turns a balance such as 12.0 into "12.0" before MyCheck.trimZero
                // formats it for the message.
                customDialog = new CustomDialog(mContext).hideInput(false).setTile(getString(R.string.zb_tuihuanshuifei)).setMessage(getString(R.string.zb_dangqianshuibiaoyuer_1) + getString(R.string.zb_unityuan_1) + MyCheck.trimZero(String.valueOf(excessPrice)));
                final EditText editText = (EditText) customDialog.getEditText();
                editText.setHint(getString(R.string.zb_qingtianxietuihuanjiner));
                // A number class with the decimal flag and no signed flag, so the keyboard offers
                // digits and a decimal point.
                editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                editText.setText("0");
                customDialog.setOnConfirmListener(getString(R.string.zb_queding), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog is not dismissed here: confrimRefund closes it only when the
                        // server accepts, so a rejected amount leaves the dialog open for
                        // correction.
                        String money = editText.getText().toString();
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
                // Any network or parsing error only produces the generic network toast, and no
                // dialog is opened.
                throwable.printStackTrace();
                showToast(getString(R.string.wangluoyichang));
            }
        });
    }

    /**
     * Checks the typed amount against the balance and, if it passes, posts the refund request. On
     * success it closes the amount dialog and finishes the screen with result code 1.
     */
    protected void confrimRefund(String money, double excessPrice) {
        // A negative balance is treated as 0. With excessPrice -3, only an amount of 0 (such as
        // "0") gets past the upper-bound check.
        if(excessPrice < 0){
            excessPrice = 0;
        }
        boolean isCheck = true;
        String errorStr = "";
        if(MyCheck.isNull(money)){
            isCheck = false;
            errorStr = getString(R.string.zb_qingtianxietuihuanjiner);
        }else if(!MyCheck.isNumber(money)){
            isCheck = false;
            errorStr = getString(R.string.zb_qingtianxietuihuanjiner);
        }else if(Double.parseDouble(money) < 0){
            isCheck = false;
            errorStr = getString(R.string.zb_tuikuanjinerbunengxiaoyu0yuan);
        }else if(Double.parseDouble(money) > excessPrice){
            isCheck = false;
            errorStr = getString(R.string.zb_tuikuanjinerbunengdayudangqianyuer);
        }
        if(!isCheck){
            showToast(errorStr);
            return;
        }

        HashMap<String, String> bodyRefund = new HashMap<>();
        bodyRefund.put("do", "landlordWatermeterRefundHouse");
        bodyRefund.put("device", device);
        // The amount is sent as the typed string, not the parsed double, so "5.50" goes to the
        // server as "5.50".
        bodyRefund.put("money", money);
        ApiRetrofit.getInstance().getApiService().landlordWatermeterRefundHouse(bodyRefund)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).map(new Function<BaseModel, BaseModel>() {
            @Override
            public BaseModel apply(BaseModel model) throws Exception {
                return model;
            }
        }).subscribe(new Consumer<BaseModel>() {
            @Override
            public void accept(BaseModel model) throws Exception {
                // A result of "1" closes the dialog, returns result code 1 and finishes with the
                // server's message. Otherwise the message is toasted and the dialog stays open.
                if(!"1".equals(model.getResult())){
                    showToast(model.getMsg());
                    return;
                }
                // customDialog holds the amount dialog at this point, because refundDetail
                // reassigned it before showing that dialog.
                customDialog.dismiss();
                setResult(1,intent);
                showToast(model.getMsg());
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

    @Override
    protected void initData() {
        // When MyCheck.isNull rejects the extra, the screen finishes without making any request.
        device = getIntent().getStringExtra("device");
        if(MyCheck.isNull(device)){
            finish();
        }else{
            HashMap<String, String> body = new HashMap<>();
            body.put("do", "landlordWatermeterControlDetail");
            body.put("device", device);
            body.put("currTab", "1");
            mPresenter.landlordWatermeterControlDetail(body);
        }
    }

    /**
     * A result other than "1" only toasts the server message, which leaves data null and the
     * refund button inert.
     */
    @Override
    public void onSuccess(BaseModel<WatermeterControlBean> model) {
        if("1".equals(model.getResult())){
            data = model.getData();
            setView(data);
        }else{
            showToast(model.getMsg());
        }
    }

    /**
     * Handles the reply to the edit request. On "1" it returns result code 1 and closes the
     * screen; otherwise it re-enables the edit button that onClick disabled.
     */
    @Override
    public void onControlSuccess(BaseModel model) {
        if("1".equals(model.getResult())){
            setResult(1,intent);
            showToast(model.getMsg());
            finish();
        }else{
            showToast(model.getMsg());
            tvButtonEdit.setEnabled(true);
            tvButtonEdit.setBackgroundColor(mContext.getResources().getColor(R.color.bg_orange));
        }
    }

    @Override
    protected void onDestroy() {
        // Disposed before super.onDestroy so a late balance reply cannot open a dialog on a
        // destroyed screen.
        if (refundDetailDisposable != null) {
            refundDetailDisposable.dispose();
        }
        super.onDestroy();
    }

    private void setView(WatermeterControlBean data) {
        tvIdno.setText(data.getIdno());
        // The two titles are joined with no separator between them.
        tvTitle.setText(data.getVillageTitle() + data.getTitle());
        // pattern above 0 selects the zb_youren label and anything else selects zb_wuren. The edit
        // button text below is chosen by the same test.
        if(data.getPattern() > 0){
            tvPattern.setText(getString(R.string.zb_youren));
        }else{
            tvPattern.setText(getString(R.string.zb_wuren));
        }
        tvRealname.setText(data.getRealname());
        tvMobile.setText(data.getMobile());
        tvIdcard.setText(data.getIdcard());

        if(data.getPattern() > 0){
            tvButtonEdit.setText(getString(R.string.zb_xiugaizukeruzhu));
        }else{
            tvButtonEdit.setText(getString(R.string.zb_xiugaizukeruzhu1));
        }
    }

}
