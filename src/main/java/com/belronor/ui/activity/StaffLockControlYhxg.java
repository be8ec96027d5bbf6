/*
 * Shows one lock-controlled room's rental settings and tenant details, lets staff edit and submit
 * them, and runs a checkout with optional meter refunds. initData sends the room's houseId to the
 * presenter, and onSuccess stores the returned bean in data and fills the form through setView.
 * The edit button validates the times, the rental type, the price and the tenant fields, then
 * posts them through the presenter; onControlSuccess either closes the screen or re-enables the
 * button. The refund button confirms first, then refundDetail fetches balances, shows a refund
 * dialog, and confrimRefund posts the checkout and finishes with result code 1.
 */
package com.belronor.ui.activity;

import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.belronor.R;
import com.belronor.api.ApiRetrofit;
import com.belronor.base.BaseActivity;
import com.belronor.base.mvp.BaseModel;
import com.belronor.ui.bean.LockControlBean;
import com.belronor.ui.mvp.StaffLockControlPresenter;
import com.belronor.ui.mvp.StaffLockControlView;
import com.belronor.ui.utils.MyCheck;
import com.belronor.ui.utils.MyChooseType;
import com.belronor.view.CustomDialog;
import com.belronor.view.CustomRefundDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

/**
 * Acts as the presenter's view and as the click handler for the bound widgets; many fields below
 * are shared state between the click handlers, the network callbacks and the dialogs.
 */
public class StaffLockControlYhxg extends BaseActivity<StaffLockControlPresenter> implements StaffLockControlView, View.OnClickListener {
    @BindView(R.id.rlt_back)
    ImageView rltBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_pattern)
    TextView tvPattern;
    @BindView(R.id.tv_check_in)
    TextView tvCheckIn;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_chose_type)
    MyChooseType tvChoseType;
    @BindView(R.id.tv_relet_box)
    LinearLayout tvReletBox;
    @BindView(R.id.tv_duration)
    EditText tvDuration;
    @BindView(R.id.tv_unit_price)
    EditText tvUnitPrice;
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
    @BindView(R.id.tv_relet_box2)
    LinearLayout tvReletBox2;
    @BindView(R.id.tv_duration_text)
    TextView tvDurationText;
    @BindView(R.id.tv_select_start_time)
    LinearLayout tvSelectStartTime;
    @BindView(R.id.tv_select_end_time)
    LinearLayout tvSelectEndTime;
    @BindView(R.id.tv_relet_box1)
    LinearLayout tvReletBox1;
    @BindView(R.id.tv_unit_price_txt)
    TextView tvUnitPriceTxt;

    /**
     * Holds whichever confirm or info dialog the refund button opened last; the checkout success
     * handler in confrimRefund dismisses it.
     */
    CustomDialog customDialog;
    CustomRefundDialog customRefundDialog;
    /**
     * The room bean from the detail request, set only when its result is "1"; it stays null until
     * then, and both the submit and refund branches do nothing while it is null.
     */
    private LockControlBean data;
    /**
     * Holds the last Intent started from the check-in entry, or null if none was started; both
     * success paths pass it to setResult.
     */
    private Intent intent = null;
    /**
     * Read from the launching Intent in initData and sent with every request this screen makes.
     */
    private String houseId = "";
    /**
     * The chooser listener and the submit validation use it: 1 requires a duration and a unit
     * price, 2 requires only a unit price, and 0 skips both checks.
     */
    private int typeIndex = 0; // 选中类型，0 无；1 按月；2 按天

    /**
     * Parsed with format at each submit; both picked times must be later than this value.
     */
    private String startDate = "2020-01-01 00:00"; // 开始、结束时间须晚于此日期
    private String startTime = ""; // 默认是当前日期
    private String endTime = "";
    /**
     * Each of the four flags marks a meter whose refund row the meter dialog shows. refundDetail
     * sets them, and that dialog's confirm handler reads them again to decide which inputs to
     * collect.
     */
    private boolean showRefundAmmeter = false;
    private boolean showRefundWatermeter = false;
    private boolean showRefundWatermeterOne = false;
    private boolean showRefundGasmeter = false;
    /**
     * Display lines built in refundDetail from each meter's balance and its last reading time,
     * passed to the matching dialog row.
     */
    private String refundSumText = "";
    private String refundAmmeterText = "";
    private String refundWatermeterText = "";
    private String refundWatermeterOneText = "";
    private String refundGasmeterText = "";
    /**
     * Refund amounts sent by confrimRefund. Each starts as "0" and is overwritten only when its
     * dialog row is confirmed, so a meter with no row is still sent with its current value.
     */
    private String refundSumPrice = "0";
    private String refundAmmeterPrice = "0";
    private String refundWatermeterPrice = "0";
    private String refundWatermeterOnePrice = "0";
    private String refundGasmeterPrice = "0";
    /**
     * Kept so onDestroy can dispose the refund-detail request and its callback never builds a
     * dialog for a destroyed activity.
     */
    private Disposable refundDetailDisposable;
    /**
     * The confirm button pressed in the sum-only dialog, kept so a failed checkout can enable it
     * again.
     */
    private View refundConfirmView;
    /**
     * The single minute-precision pattern shared by the defaults, the submit-time parsing and both
     * pickers. Every time string must match it, because the pickers also cut it up by fixed
     * character positions.
     */
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    /**
     * Captured when the activity object is created, so the default start and end times are that
     * minute rather than the moment of the first click.
     */
    Date date = new Date();


    /**
     * Builds the presenter with this activity as its view; BaseActivity is expected to keep it in
     * mPresenter, which initData and the submit branch use.
     */
    @Override
    protected StaffLockControlPresenter createPresenter() {
        return new StaffLockControlPresenter(this);
    }

    /**
     * Shows the back icon, defaults both times to the creation minute, and binds the three-option
     * type chooser to typeIndex and to the visibility of the rental rows.
     */
    @Override
    protected void initView() {
        rltBack.setVisibility(View.VISIBLE);
        // Both times start equal, so a submit without picking anything passes the end-before-start
        // check and fails only if the clock is at or before the floor.
        startTime = format.format(date);
        endTime = format.format(date);
        // The option order sets the indices the listener receives: 0 for the first string, 1 for
        // the second and 2 for the third, matching the typeIndex values.
        tvChoseType.setStrData(new String[]{getString(R.string.zb_wu), getString(R.string.zb_anyue), getString(R.string.zb_antian)});
        tvChoseType.setOnChoseTypeListener(new MyChooseType.onChoseTypeListener() {
            @Override
            public void chooseType(int index, boolean isCho, String title) {
                // Only a selection event changes state; an event with isCho false leaves typeIndex
                // and the rows untouched.
                if (isCho) {
                    // Monthly type: shows both the rental box and the duration row, and labels the
                    // price per month.
                    if (index == 1) {
                        typeIndex = 1;
                        tvReletBox.setVisibility(View.VISIBLE);
                        tvReletBox1.setVisibility(View.VISIBLE);
                        tvUnitPriceTxt.setText(getString(R.string.zb_yuanyue));
                    } else if (index == 2) {
                        typeIndex = 2;
                        tvReletBox.setVisibility(View.VISIBLE);
                        tvReletBox1.setVisibility(View.GONE);
                        tvUnitPriceTxt.setText(getString(R.string.zb_yuantian));
                    } else {
                        // Only the outer box is hidden here; tvReletBox1 keeps its last visibility
                        // and shows again when index 1 is chosen.
                        typeIndex = 0;
                        tvReletBox.setVisibility(View.GONE);
                    }
                }
            }
        });
    }


    /**
     * Dispatches by view id for every id listed in the annotation; an id not handled by a case
     * falls out of the switch without any effect.
     */
    @Override
    @OnClick({R.id.tv_check_in, R.id.tv_button_refund, R.id.tv_select_end_time, R.id.tv_select_start_time, R.id.rlt_back, R.id.tv_button_edit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            // Opens the tenant list screen for the same house; this is the only place the intent
            // field is assigned.
            case R.id.tv_check_in:
                intent = new Intent(mContext, StaffLockUserList.class);
                intent.putExtra("houseId", houseId);
                startActivity(intent);
                break;
            case R.id.tv_select_start_time:
                showWeekTime1();
                break;
            case R.id.tv_select_end_time:
                showWeekTime2();
                break;
            // Validates in a fixed order and reports only the first failure as a toast; nothing is
            // sent unless every check passes and the room bean has loaded.
            case R.id.tv_button_edit:
                try {
                    boolean hasError = false; // 是否有错误
                    String message = "";
                    String realName = tvRealname.getText().toString();
                    String tmpPhone = tvMobile.getText().toString();
                    String tmpIdCard = tvIdcard.getText().toString();
                    String duration = tvDuration.getText().toString();
                    String unitPrice = tvUnitPrice.getText().toString();
                    // The floor and both picked times go through the same formatter, so they
                    // compare as epoch milliseconds; a ParseException skips the submit and is only
                    // printed.
                    Date d1 = format.parse(startDate);
                    long sDate = d1.getTime();
                    d1 = format.parse(startTime);
                    long ss = d1.getTime();
                    d1 = format.parse(endTime);
                    long ee = d1.getTime();
                    // Both times are checked against the fixed floor in startDate, and the end
                    // may not be before the start. Because startTime and endTime default to the
                    // current minute, the floor rejects a time only if it is at or before
                    // 2020-01-01 00:00; for example, "2019-12-31 23:59" fails.
                    if (ss <= sDate) { // 判断是否选择开始时间
                        message = getString(R.string.zb_qingxianzekaishishijian);
                        hasError = true;
                    } else if (ee <= sDate) { // 判断是否选择结束时间
                        message = getString(R.string.zb_qingxianzejieshushijian);
                        hasError = true;
                    } else if (ee < ss) {
                        message = getString(R.string.zb_qingxianzejieshushijian);
                        hasError = true;
                    } else if (typeIndex == 1 && MyCheck.isNull(duration)) {
                        message = getString(R.string.zb_qingshuruxuzuyueshu);
                        hasError = true;
                    } else if (typeIndex == 1 && (!MyCheck.isInteger(duration) || Integer.parseInt(duration) < 1 || Integer.parseInt(duration) > 12)) {
                        message = getString(R.string.zb_xuzuyueshu1dao12geyuezhijian);
                        hasError = true;
                    } else if (typeIndex > 0 && MyCheck.isNull(unitPrice)) {
                        message = getString(R.string.zb_qingshuruxuzudanjia);
                        hasError = true;
                    } else if (typeIndex > 0 && (!MyCheck.isNumber(unitPrice) || Double.parseDouble(unitPrice) < 0.01)) {
                        message = getString(R.string.zb_xuzudanjiashurubuzhengque);
                        hasError = true;
                    } else if (MyCheck.isNull(realName)) {
                        message = getString(R.string.zb_qingtianxiexingming);
                        hasError = true;
                    } else if (MyCheck.isNull(tmpPhone)) {
                        message = getString(R.string.zb_qingtianxiezukezhanghu);
                        hasError = true;
                    } else if (!MyCheck.isMobile(tmpPhone) && !MyCheck.isEmail(tmpPhone)) {
                        message = getString(R.string.zb_zukezhanghugeshibuzhengque);
                        hasError = true;
                    }

                    if (hasError) {
                        showToast(message);
                    } else if (data != null) {
                        // 提交期间禁用按钮
                        tvButtonEdit.setEnabled(false);
                        // The grey background marks the button as busy; onControlSuccess restores
                        // the orange background and enables the button again when the server
                        // result is not "1".
                        tvButtonEdit.setBackgroundColor(mContext.getResources().getColor(R.color.bg_lightgrey));
                        // The form is sent as-is, so duration and unitPrice are sent even when
                        // typeIndex is 0. The room comes from the loaded bean, not from a field
                        // the user can edit.
                        HashMap<String, String> map = new HashMap<>();
                        map.put("do", "staffLockControl");
                        map.put("houseId", houseId);
                        map.put("room", data.getRoom());
                        map.put("realname", realName);
                        map.put("mobile", tmpPhone);
                        map.put("idcard", tmpIdCard);
                        map.put("duration", duration);
                        map.put("unitPrice", unitPrice);
                        map.put("reType", String.valueOf(typeIndex));
                        map.put("startTime", startTime);
                        map.put("endTime", endTime);
                        map.put("currTab", "1");
                        // The outcome of this request comes back through onControlSuccess.
                        mPresenter.staffLockControlSetting(map);
                    }

                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_button_refund:

                // Ignored until the detail response has filled data.
                if (data == null) {
                    break;
                }
                // A room whose pattern is below 1 cannot be checked out, so only an info dialog
                // with the cancel button hidden is shown, and confirming just closes it.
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
                    break;
                } else {
                    // Otherwise a two-button confirmation is shown; only its confirm button goes
                    // on to refundDetail, after dismissing this dialog.
                    customDialog = new CustomDialog(mContext)
                            .setTile(getString(R.string.zb_xiaoxitishi))
                            .setMessage(getString(R.string.zb_niquerenyaotuifangma));
                    customDialog.setOnConfirmListener(getString(R.string.zb_queding), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            customDialog.dismiss();
                            refundDetail();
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

    /* 开始时间 */
    private void showWeekTime1() {
        // Seeds the picker with the current startTime by fixed character positions of the
        // yyyy-MM-dd HH:mm shape: 0-4 year, 5-7 month, 8-10 day, 11-13 hour, 14-16 minute. The
        // month is reduced by one because Calendar months start at zero, so "03" becomes index 2.
        Calendar calendar = Calendar.getInstance();
        calendar.set(
                Integer.parseInt(startTime.substring(0, 4)),
                Integer.parseInt(startTime.substring(5, 7)) - 1,
                Integer.parseInt(startTime.substring(8, 10)),
                Integer.parseInt(startTime.substring(11, 13)),
                Integer.parseInt(startTime.substring(14, 16)),
                0
        );
        // On confirm, the picked Date is formatted back into startTime, keeping it in the one
        // pattern that submit parsing and the next opening of the picker rely on, and the label is
        // updated.
        TimePickerView pvTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                startTime = format.format(date);
                tvStartTime.setText(startTime);
            }
        }).setType(new boolean[]{true, true, true, true, true, false})
                .setCancelText(getString(R.string.zb_quxiao))
                .setSubmitText(getString(R.string.zb_queding))
                .setContentTextSize(18)
                .setTitleSize(20)
                .isCyclic(true)// 是否循环显示
                .setSubmitColor(getResources().getColor(R.color.txt_orange))
                .setCancelColor(getResources().getColor(R.color.txt_gray))
                .setDate(calendar)
                .build();
        pvTime.show();
    }

    /* 结束时间 */
    private void showWeekTime2() {
        // Mirror of the start picker for endTime. The same fixed offsets apply, so endTime must
        // keep the yyyy-MM-dd HH:mm shape, for example a value loaded from the server in setView.
        Calendar calendar = Calendar.getInstance();
        calendar.set(
                Integer.parseInt(endTime.substring(0, 4)),
                Integer.parseInt(endTime.substring(5, 7)) - 1,
                Integer.parseInt(endTime.substring(8, 10)),
                Integer.parseInt(endTime.substring(11, 13)),
                Integer.parseInt(endTime.substring(14, 16)),
                0
        );
        TimePickerView pvTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The end picker does not check the end against the start; that check happens only
                // at submit.
                endTime = format.format(date);
                tvEndTime.setText(endTime);
            }
        }).setType(new boolean[]{true, true, true, true, true, false})
                .setCancelText(getString(R.string.zb_quxiao))
                .setSubmitText(getString(R.string.zb_queding))
                .setContentTextSize(18)
                .setTitleSize(20)
                .isCyclic(true)// 是否循环显示
                .setSubmitColor(getResources().getColor(R.color.txt_orange))
                .setCancelColor(getResources().getColor(R.color.txt_gray))
                .setDate(calendar)
                .build();
        pvTime.show();
    }

    @Override
    protected void onDestroy() {
        // Only the refund-detail request is kept in a field, so it is the one request cancelled
        // here.
        if (refundDetailDisposable != null) {
            refundDetailDisposable.dispose();
        }
        super.onDestroy();
    }

    /* 退房 */
    protected void refundDetail() {
        // Fetches the refund breakdown for this house, then either shows a dialog for the amounts
        // or checks out at once when no meter needs a refund.
        HashMap<String, String> map = new HashMap<>();
        map.put("do", "staffLockRefundDetail");
        map.put("houseId", houseId);

        // The request runs on the io scheduler and the callbacks run on the main thread, which is
        // required because they build dialogs and change views.
        refundDetailDisposable = ApiRetrofit.getInstance()
                .getApiService()
                .staffLockRefundDetail(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<BaseModel<LockControlBean>, BaseModel<LockControlBean>>() {
                    @Override
                    public BaseModel<LockControlBean> apply(BaseModel<LockControlBean> lockControlBeanBaseModel) throws Exception {
                        return lockControlBeanBaseModel;
                    }
                })
                .subscribe(new Consumer<BaseModel<LockControlBean>>() {
                    @Override
                    public void accept(final BaseModel<LockControlBean> response) throws Exception {
                        // A response typed "TF" is handled as a single total refund; any other
                        // type is handled per meter through arr1 to arr4.
                        if ("TF".equals(response.getData().getType())) {
                            customRefundDialog = new CustomRefundDialog(mContext)
                                    .setTile(getString(R.string.zb_tuihuanjiner))
                                    .showRefundSum(true)
                                    .showRefundAmmeter(false)
                                    .showRefundWatermeter(false)
                                    .showRefundWatermeterOne(false)
                                    .showRefundGasmeter(false)
                                    .setRefundSumText(getString(R.string.zb_yuerchi_1) + getString(R.string.zb_unityuan_1) + response.getData().getSumExcessPrice() + getString(R.string.zb_unityuan));
                            // The sum field is made read-only and shows refundSumPrice, so the
                            // amount confirmed is the stored value, "0" at first, rather than
                            // anything typed.
                            EditText sumPriceEditText = (EditText) customRefundDialog.getRefundSumPrice();
                            sumPriceEditText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                            sumPriceEditText.setHint(getString(R.string.zb_qingtianxietuihuanjiner));
                            sumPriceEditText.setText(refundSumPrice);
                            sumPriceEditText.setFocusableInTouchMode(false);
                            sumPriceEditText.setFocusable(false);
                            sumPriceEditText.setEnabled(false);

                            customRefundDialog.setOnConfirmListener(getString(R.string.zb_queding), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The button is greyed and disabled before submitting so it
                                    // cannot be pressed twice, and it is stored so the checkout
                                    // error handler can enable it again.
                                    v.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_lightgrey));
                                    v.setEnabled(false);
                                    refundConfirmView = v;
                                    EditText sumPriceEditText = (EditText) customRefundDialog.getRefundSumPrice();
                                    refundSumPrice = sumPriceEditText.getText().toString();
                                    // This dialog stays open here; the checkout success handler
                                    // dismisses it.
                                    confrimRefund(response.getData());
                                }
                            });
                            customRefundDialog.setOnCloseListener("X", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    customRefundDialog.dismiss();
                                }
                            });
                            customRefundDialog.show();

                        } else {
                            // A meter gets a row only if it is bound and its pattern is above 0;
                            // its balance goes through MyCheck.trimZero before it is shown. arr1
                            // feeds the ammeter row, arr2 and arr3 the two water meter rows, and
                            // arr4 the gas row.
                            if (response.getData().getArr1().isHasBind() && response.getData().getArr1().getPattern() > 0) {
                                refundAmmeterText = getString(R.string.zb_dangqiandianbiaoyuer_1) + getString(R.string.zb_unityuan_1) + MyCheck.trimZero(String.valueOf(response.getData().getArr1().getExcessPrice())) + getString(R.string.zb_unityuan) + "\n" + getString(R.string.zb_zuihouchaobiaoshijian_1) + response.getData().getArr1().getLastUpdateTime();
                                showRefundAmmeter = true;
                            }

                            if (response.getData().getArr2().isHasBind() && response.getData().getArr2().getPattern() > 0) {
                                refundWatermeterText = getString(R.string.zb_dangqianlengshuibiaoyuer_1) + getString(R.string.zb_unityuan_1) + MyCheck.trimZero(String.valueOf(response.getData().getArr2().getExcessPrice())) + getString(R.string.zb_unityuan) + "\n" + getString(R.string.zb_zuihouchaobiaoshijian_1) + response.getData().getArr2().getLastUpdateTime();
                                showRefundWatermeter = true;
                            }
                            if (response.getData().getArr3().isHasBind() && response.getData().getArr3().getPattern() > 0) {
                                refundWatermeterOneText = getString(R.string.zb_dangqianreshuibiaoyuer_1) + getString(R.string.zb_unityuan_1) + MyCheck.trimZero(String.valueOf(response.getData().getArr3().getExcessPrice())) + getString(R.string.zb_unityuan) + "\n" + getString(R.string.zb_zuihouchaobiaoshijian_1) + response.getData().getArr3().getLastUpdateTime();
                                showRefundWatermeterOne = true;
                            }
                            if (response.getData().getArr4().isHasBind() && response.getData().getArr4().getPattern() > 0) {
                                refundGasmeterText = getString(R.string.zb_dangqianqibiaoyuer_1) + getString(R.string.zb_unityuan_1) + MyCheck.trimZero(String.valueOf(response.getData().getArr4().getExcessPrice())) + getString(R.string.zb_unityuan) + "\n" + getString(R.string.zb_zuihouchaobiaoshijian_1) + response.getData().getArr4().getLastUpdateTime();
                                showRefundGasmeter = true;
                            }
                            // With no rows to show, the stored amounts are validated and sent
                            // directly, without a dialog.
                            if (!showRefundAmmeter && !showRefundWatermeter && !showRefundWatermeterOne && !showRefundGasmeter) {
                                // 没有需要退款的表，直接退房
                                confrimRefund(response.getData());
                            } else {

                                // Only the rows flagged above are shown, and the total row is
                                // hidden; each shown row gets its text and a read-only amount
                                // field holding the stored price.
                                customRefundDialog = new CustomRefundDialog(mContext)
                                        .setTile(getString(R.string.zb_tuihuanjiner))
                                        .showRefundSum(false)
                                        .showRefundAmmeter(showRefundAmmeter)
                                        .showRefundWatermeter(showRefundWatermeter)
                                        .showRefundWatermeterOne(showRefundWatermeterOne)
                                        .showRefundGasmeter(showRefundGasmeter);
                                if (showRefundAmmeter) {
                                    customRefundDialog.setRefundAmmeterText(refundAmmeterText);
                                    EditText ammeterEditText = (EditText) customRefundDialog.getRefundAmmeterPrice();
                                    ammeterEditText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                                    ammeterEditText.setHint(getString(R.string.zb_qingtianxietuihuanjiner));
                                    ammeterEditText.setText(refundAmmeterPrice);
                                    ammeterEditText.setFocusableInTouchMode(false);
                                    ammeterEditText.setFocusable(false);
                                    ammeterEditText.setEnabled(false);
                                }
                                if (showRefundWatermeter) {
                                    customRefundDialog.setRefundWatermeterText(refundWatermeterText);
                                    EditText watermeterEditText = (EditText) customRefundDialog.getRefundWatermeterPrice();
                                    watermeterEditText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                                    watermeterEditText.setHint(getString(R.string.zb_qingtianxietuihuanjiner));
                                    watermeterEditText.setText(refundWatermeterPrice);
                                    watermeterEditText.setFocusableInTouchMode(false);
                                    watermeterEditText.setFocusable(false);
                                    watermeterEditText.setEnabled(false);
                                }
                                if (showRefundWatermeterOne) {
                                    customRefundDialog.setRefundWatermeterOneText(refundWatermeterOneText);
                                    EditText watermeterOneEditText = (EditText) customRefundDialog.getRefundWatermeterOnePrice();
                                    watermeterOneEditText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                                    watermeterOneEditText.setHint(getString(R.string.zb_qingtianxietuihuanjiner));
                                    watermeterOneEditText.setText(refundWatermeterOnePrice);
                                    watermeterOneEditText.setFocusableInTouchMode(false);
                                    watermeterOneEditText.setFocusable(false);
                                    watermeterOneEditText.setEnabled(false);
                                }
                                if (showRefundGasmeter) {
                                    customRefundDialog.setRefundGasmeterText(refundGasmeterText);
                                    EditText gasmeterEditText = (EditText) customRefundDialog.getRefundGasmeterPrice();
                                    gasmeterEditText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                                    gasmeterEditText.setHint(getString(R.string.zb_qingtianxietuihuanjiner));
                                    gasmeterEditText.setText(refundGasmeterPrice);
                                    gasmeterEditText.setFocusableInTouchMode(false);
                                    gasmeterEditText.setFocusable(false);
                                    gasmeterEditText.setEnabled(false);
                                }
                                // Reads back only the rows that are shown, using the same flags,
                                // then closes the dialog before submitting.
                                customRefundDialog.setOnConfirmListener(getString(R.string.zb_queding), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        v.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_lightgrey));
                                        v.setEnabled(false);
                                        if (showRefundAmmeter) {
                                            EditText ammeterEditText = (EditText) customRefundDialog.getRefundAmmeterPrice();
                                            refundAmmeterPrice = ammeterEditText.getText().toString();
                                        }
                                        if (showRefundWatermeter) {
                                            EditText watermeterEditText = (EditText) customRefundDialog.getRefundWatermeterPrice();
                                            refundWatermeterPrice = watermeterEditText.getText().toString();
                                        }
                                        if (showRefundWatermeterOne) {
                                            EditText watermeterOneEditText = (EditText) customRefundDialog.getRefundWatermeterOnePrice();
                                            refundWatermeterOnePrice = watermeterOneEditText.getText().toString();
                                        }
                                        if (showRefundGasmeter) {
                                            EditText gasMeterEditText = (EditText) customRefundDialog.getRefundGasmeterPrice();
                                            refundGasmeterPrice = gasMeterEditText.getText().toString();
                                        }
                                        // Unlike the sum-only path, this dialog is dismissed
                                        // before the request and refundConfirmView is not set
                                        // here.
                                        customRefundDialog.dismiss();
                                        confrimRefund(response.getData());
                                    }
                                });
                                customRefundDialog.setOnCloseListener("X", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        customRefundDialog.dismiss();
                                    }
                                });
                                customRefundDialog.show();
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors are printed and the user sees the network error message.
                        throwable.printStackTrace();
                        showToast(getString(R.string.wangluoyichang));
                    }
                });
    }

    /* 确认退款 */
    protected void confrimRefund(final LockControlBean data) {
        // The parameter shadows the field: validation uses the refund-detail bean, while the room
        // sent comes from this.data. The checks run in order, the TF total first and then each
        // meter from arr1 to arr4, and they report the first failure only.
        boolean hasError = false; // 是否有错误
        String message = "";
        // A "TF" checkout needs a total of at least zero; for example "-1" fails with the
        // invalid-amount message.
        if ("TF".equals(data.getType()) && MyCheck.isNull(refundSumPrice)) {
            message = getString(R.string.zb_qingshurutuihuanjiner);
            hasError = true;
        } else if ("TF".equals(data.getType()) && Float.parseFloat(refundSumPrice) < 0) {
            message = getString(R.string.zb_tuihuanjinershurubuzhengque);
            hasError = true;
        } else if (!"TF".equals(data.getType()) && data.getArr1().isHasBind() && data.getArr1().getPattern() > 0 && MyCheck.isNull(refundAmmeterPrice)) {
            // The meter checks repeat the bound-and-pattern condition used in refundDetail, so a
            // meter that had no row is never validated, whatever its stored value.
            message = getString(R.string.zb_qingshurudianbiaotuihuanjiner);
            hasError = true;
        } else if (!"TF".equals(data.getType()) && data.getArr1().isHasBind() && data.getArr1().getPattern() > 0 && Float.parseFloat(refundAmmeterPrice) < 0) {
            message = getString(R.string.zb_dianbiaotuihuanjinershurubuzhengque);
            hasError = true;
        } else if (!"TF".equals(data.getType()) && data.getArr2().isHasBind() && data.getArr2().getPattern() > 0 && MyCheck.isNull(refundWatermeterPrice)) {
            message = getString(R.string.zb_qingshurulengshuibiaotuihuanjiner);
            hasError = true;
        } else if (!"TF".equals(data.getType()) && data.getArr2().isHasBind() && data.getArr2().getPattern() > 0 && Float.parseFloat(refundWatermeterPrice) < 0) {
            message = getString(R.string.zb_lengshuibiaotuihuanjinershurubuzhengque);
            hasError = true;
        } else if (!"TF".equals(data.getType()) && data.getArr3().isHasBind() && data.getArr3().getPattern() > 0 && MyCheck.isNull(refundWatermeterOnePrice)) {
            message = getString(R.string.zb_qingshurureshuibiaotuihuanjiner);
            hasError = true;
        } else if (!"TF".equals(data.getType()) && data.getArr3().isHasBind() && data.getArr3().getPattern() > 0 && Float.parseFloat(refundWatermeterOnePrice) < 0) {
            message = getString(R.string.zb_reshuibiaotuihuanjinershurubuzhengque);
            hasError = true;
        } else if (!"TF".equals(data.getType()) && data.getArr4().isHasBind() && data.getArr4().getPattern() > 0 && MyCheck.isNull(refundGasmeterPrice)) {
            message = getString(R.string.zb_qingshuruqibiaotuihuanjiner);
            hasError = true;
        } else if (!"TF".equals(data.getType()) && data.getArr4().isHasBind() && data.getArr4().getPattern() > 0 && Float.parseFloat(refundGasmeterPrice) < 0) {
            message = getString(R.string.zb_qibiaotuihuanjinershurubuzhengque);
            hasError = true;
        }
        // All five amounts are always sent, whatever the type, so each meter with no row keeps its
        // current value, "0" unless an earlier confirm changed it.
        if (hasError) {
            showToast(message);
        } else {
            HashMap<String, String> map = new HashMap<>();
            map.put("do", "staffLockRefundHouse");
            map.put("houseId", houseId);
            map.put("refundAmmeterPrice", refundAmmeterPrice);
            map.put("refundWatermeterPrice", refundWatermeterPrice);
            map.put("refundWatermeterOnePrice", refundWatermeterOnePrice);
            map.put("refundGasmeterPrice", refundGasmeterPrice);
            map.put("refundSumPrice", refundSumPrice);
            map.put("room", this.data.getRoom()); // 房间号取自页面加载的数据
            // This request is not kept in a field, so onDestroy does not cancel it.
            ApiRetrofit.getInstance()
                    .getApiService()
                    .staffLockRefundHouse(map)
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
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
                            // Closes the dialogs left open and returns result code 1 with the
                            // intent field, then shows the server message and finishes.
                            customDialog.dismiss();
                            if (customRefundDialog != null) {
                                customRefundDialog.dismiss();
                            }
                            setResult(1, intent);
                            showToast(baseModel.getMsg());
                            finish();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            throwable.printStackTrace();
                            // On failure, the sum-path confirm button is enabled again and turned
                            // orange so the user can retry.
                            if (refundConfirmView != null) {
                                refundConfirmView.setEnabled(true);
                                refundConfirmView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_orange));
                            }
                        }
                    });
        }

    }

    @Override
    protected int getLayoutId() {
        // The layout that supplies every view bound above.
        return R.layout.landlord_lock_control_yhxg;
    }

    @Override
    protected void initData() {
        // The screen is closed at once when no houseId was passed; otherwise the detail is
        // requested and comes back through onSuccess.
        houseId = getIntent().getStringExtra("houseId");
        if (MyCheck.isNull(houseId)) {
            finish();
        } else {
            HashMap<String, String> map = new HashMap<>();
            map.put("do", "staffLockControlDetail");
            map.put("houseId", houseId);
            map.put("currTab", "1");
            mPresenter.staffLockControlDetail(map);
        }
    }

    @Override
    public void onSuccess(BaseModel<LockControlBean> data) {
        // Only result "1" stores the bean and fills the form; any other result shows the server
        // message and leaves data null, which keeps the submit and refund buttons inert.
        if ("1".equals(data.getResult())) {
            this.data = data.getData();
            setView(data.getData());
        } else {
            showToast(data.getMsg());
        }
    }

    @Override
    public void onControlSuccess(BaseModel data) {
        // Result "1" returns result code 1 and closes the screen; any other result shows the
        // message and restores the edit button that the submit branch greyed out.
        if ("1".equals(data.getResult())) {
            setResult(1, intent);
            showToast(data.getMsg());
            finish();
        } else {
            showToast(data.getMsg());
            tvButtonEdit.setEnabled(true);
            tvButtonEdit.setBackgroundColor(mContext.getResources().getColor(R.color.bg_orange));
        }
    }

    private void setView(LockControlBean data) {
        tvTitle.setText(data.getRoom()); //房号
        // The address line joins the first three city entries and the street address, so the city
        // list needs at least three entries.
        tvAddress.setText(data.getCity().get(0) + data.getCity().get(1) + data.getCity().get(2) + data.getAddress()); //省市区+地址
        // A pattern above 0 marks an occupied room, which switches the status text and the edit
        // button label and shows the check-in entry.
        if (data.getPattern() > 0) {
            tvPattern.setText(getString(R.string.zb_youren));
            tvButtonEdit.setText(getString(R.string.zb_xiugaizukeruzhu));
            tvCheckIn.setVisibility(View.VISIBLE);
        } else {
            tvPattern.setText(getString(R.string.zb_wuren));
            tvButtonEdit.setText(getString(R.string.zb_xiugaizukeruzhu1));
            tvCheckIn.setVisibility(View.GONE);
        }

        // Server times replace the creation-minute defaults only when they are not empty, and they
        // must use the same pattern, because both the pickers and the submit-time parsing depend
        // on it.
        if (data.getStartTime().length() > 0) {
            startTime = data.getStartTime();
            tvStartTime.setText(data.getStartTime()); // 开始时间
        }
        if (data.getEndTime().length() > 0) {
            endTime = data.getEndTime();
            tvEndTime.setText(data.getEndTime()); // 结束时间
        }
        /*给多选按钮赋值*/
        if (data.getReType() > 0) { // 有出租类型
            // Fills the rental type from the server by setting the chooser position and the row
            // visibility here directly; zero values for duration and price leave those fields
            // empty.
            tvReletBox.setVisibility(View.VISIBLE);
            tvChoseType.setDefaultPositon(data.getReType()); // 某一个要选中
            if (data.getDuration() > 0) {
                tvDuration.setText(String.valueOf(data.getDuration())); // 合同期限
            }
            if (data.getUnitPrice() > 0) {
                tvUnitPrice.setText(String.valueOf(data.getUnitPrice())); // 租金
            }
            // Type 1 shows the duration row with a per-month label; any other positive type hides
            // it and uses the per-day label, as the chooser listener does.
            if (data.getReType() == 1){
                tvReletBox1.setVisibility(View.VISIBLE);
                tvUnitPriceTxt.setText(getString(R.string.zb_yuanyue));
            }else{
                tvReletBox1.setVisibility(View.GONE);
                tvUnitPriceTxt.setText(getString(R.string.zb_yuantian));
            }
        }
        // The tenant fields are filled every time, whatever the occupancy or the rental type.
        tvRealname.setText(data.getRealname()); //租客姓名
        tvMobile.setText(data.getMobile()); //租客账户
        tvIdcard.setText(data.getIdcard());
    }
}
