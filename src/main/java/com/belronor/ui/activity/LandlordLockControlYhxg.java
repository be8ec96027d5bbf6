/*
 * Loads one house's lock-control detail by houseId, shows its tenant and renewal settings in an
 * editable form, checks edits and submits them through the presenter, and runs a two-step refund
 * flow straight against the API service. initData sends the detail request, and onSuccess stores
 * the returned bean in data and fills the form through setView; the edit and refund buttons do
 * nothing while data is still null. The startTime and endTime strings are shared by setView, the
 * two date pickers and the submit map, and must keep the "yyyy-MM-dd HH:mm" layout because the
 * pickers read them by character offsets. Refund amounts are held in fields so that values typed
 * into the refund dialog carry from refundDetail into confrimRefund. A successful edit or refund
 * sets result code 1 and finishes the activity.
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
import com.belronor.ui.mvp.LandlordLockControlPresenter;
import com.belronor.ui.mvp.LandlordLockControlView;
import com.belronor.ui.utils.MyCheck;
import com.belronor.ui.utils.MyChooseType;
import com.belronor.view.CustomDialog;
import com.belronor.view.CustomRefundDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

/**
 * Serves as the presenter's view callback (onSuccess, onControlSuccess) and as the click handler
 * for the ButterKnife ids listed on onClick.
 */
public class LandlordLockControlYhxg extends BaseActivity<LandlordLockControlPresenter>
                              implements LandlordLockControlView, View.OnClickListener {

    @BindView(R.id.rlt_back)
    ImageView rltBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_pattern)
    TextView tvPattern;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    /**
     * Chooser whose positions 0, 1 and 2 follow the string order set in initView; its listener is
     * the only code that changes typeIndex.
     */
    @BindView(R.id.tv_chose_type)
    MyChooseType tvChoseType;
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
    @BindView(R.id.tv_select_start_time)         //开始日期块
    LinearLayout tvSelectStartTime;
    @BindView(R.id.tv_select_end_time)           //结束日期块
    LinearLayout tvSelectEndTime;
    /**
     * Shown for renewal types 1 and 2 and hidden for type 0; it holds the unit price input.
     */
    @BindView(R.id.tv_relet_box)                 //续租块
    LinearLayout tvReletBox;
    /**
     * Shown only for type 1, the only type for which a duration is checked.
     */
    @BindView(R.id.tv_relet_box1)                //续租月数块
    LinearLayout tvReletBox1;
    @BindView(R.id.tv_relet_box2)
    LinearLayout tvReletBox2;
    @BindView(R.id.tv_duration_text)
    TextView tvDurationText;
    @BindView(R.id.tv_unit_price_txt)
    TextView tvUnitPriceTxt;
    @BindView(R.id.tv_check_in)
    TextView tvCheckIn;

    /**
     * Stays null until onSuccess gets result "1"; the edit and refund handlers return early while
     * it is null, and confrimRefund reads the room from it.
     */
    private LockControlBean data;
    /**
     * Set only when tv_check_in is tapped; both success paths pass this same object to setResult.
     */
    private Intent intent = null;
    private String houseId = "";
    /**
     * Mirrors the chooser: 0, 1 or 2. It is sent as reType and decides which renewal fields are
     * checked: duration only for 1, unit price for any value above 0.
     */
    private int typeIndex = 0;
    /**
     * Fixed lower bound: both chosen times must be strictly later than this instant to pass the
     * edit checks.
     */
    private String startDate = "2020-01-01 00:00";
    /**
     * Start and end times in the format pattern; initView sets them to the current time, setView
     * replaces them with non-empty server values, and the pickers overwrite them.
     */
    private String startTime = "";
    private String endTime = "";
    /**
     * Set in refundDetail when the matching meter entry is bound with pattern above 0; they decide
     * which dialog sections are shown and which inputs the confirm click reads.
     */
    private boolean showRefundAmmeter = false;
    private boolean showRefundWatermeter = false;
    private boolean showRefundWatermeterOne = false;
    private boolean showRefundGasmeter = false;
    /**
     * Label texts built in refundDetail for each meter section of the refund dialog.
     */
    private String refundSumText = "";
    private String refundAmmeterText = "";
    private String refundWatermeterText = "";
    private String refundWatermeterOneText = "";
    private String refundGasmeterText = "";
    /**
     * Refund amounts as typed text. They start at "0", prefill the dialog inputs, are overwritten
     * on confirm, and all five are sent in the refund request.
     */
    private String refundSumPrice = "0";
    private String refundAmmeterPrice = "0";
    private String refundWatermeterPrice = "0";
    private String refundWatermeterOnePrice = "0";
    private String refundGasmeterPrice = "0";
    CustomDialog customDialog;
    CustomRefundDialog customRefundDialog;
    /**
     * Holds the refund detail subscription so onDestroy can dispose it.
     */
    private Disposable refundDetailDisposable;
    /**
     * Confirm button of the refund dialog, stored on click so enableRefundConfirm can turn it back
     * on after a failed check or request.
     */
    private View refundConfirmView;

    /**
     * Layout for every date string here, for example "2020-01-01 00:00"; parse and format both use
     * it.
     */
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm"); //定义日期格式
    /**
     * Captured when the activity object is built and used as the default start and end time.
     */
    Date date = new Date();                   //获取当前系统时间

    @Override
    protected LandlordLockControlPresenter createPresenter() {
        // The presenter gets this activity as its view, so its results come back through onSuccess
        // and onControlSuccess.
        return new LandlordLockControlPresenter(this);
    }

    @Override
    protected int getLayoutId(){
        return R.layout.landlord_lock_control_yhxg;
    }

    @Override
    protected void initView() {
        rltBack.setVisibility(View.VISIBLE);
        // Both times default to the same current minute, so a form with no server times and no
        // picked times passes the end-before-start check, because equal times are allowed.
        startTime = format.format(date);
        endTime = format.format(date);

        // The order of these three strings fixes the positions the listener below maps to
        // typeIndex 0, 1 and 2.
        tvChoseType.setStrData(new String[]{
                getString(R.string.zb_wu),
                getString(R.string.zb_anyue),
                getString(R.string.zb_antian)});

        tvChoseType.setOnChoseTypeListener(new MyChooseType.onChoseTypeListener() {
            @Override
            public void chooseType(int position, boolean isChose,String txt) {
                // Only a selection (isChose true) changes state; a deselect leaves typeIndex and
                // the boxes as they were.
                if (isChose){
                    // Position 1 shows both boxes with the per-month price label, 2 hides the
                    // duration box and uses the per-day label, and any other position hides the
                    // whole renewal box; tvReletBox1 is left alone in that case because its parent
                    // is gone.
                    if (position == 1){
                        typeIndex = 1;
                        tvReletBox.setVisibility(View.VISIBLE);
                        tvReletBox1.setVisibility(View.VISIBLE);
                        tvUnitPriceTxt.setText(getString(R.string.zb_yuanyue));
                    }else if (position == 2){
                        typeIndex = 2;
                        tvReletBox.setVisibility(View.VISIBLE);
                        tvReletBox1.setVisibility(View.GONE);
                        tvUnitPriceTxt.setText(getString(R.string.zb_yuantian));
                    }else{
                        typeIndex = 0;
                        tvReletBox.setVisibility(View.GONE);
                    }
                }
            }
        });

    }

    @Override
    protected void initData() {
        // Without a houseId the screen closes before any request is made.
        houseId = getIntent().getStringExtra("houseId");
        if (MyCheck.isNull(houseId)){
            finish();
            return;
        }

        // The presenter answers this detail request through onSuccess.
        HashMap<String,String> map = new HashMap<>();
        map.put("do","landlordLockControlDetail");
        map.put("houseId",houseId);
        map.put("currTab","1");
        mPresenter.landlordLockControlDetail(map);
    }

    @Override
    public void onSuccess(BaseModel<LockControlBean> model) {
        // Only result "1" counts as success; otherwise the server message is shown and data stays
        // null, so the edit and refund buttons stay inert.
        if ("1".equals(model.getResult())){
            this.data = model.getData();
            setView(model.getData());
        }else{
            showToast(model.getMsg());
        }
    }

    /**
     * Copies server values into the views; it assumes city has at least three entries and that the
     * start and end time strings are non-null.
     */
    private void setView(LockControlBean data){
        tvTitle.setText(data.getRoom());
        // Joins the first three city entries and the address with no separator; a city list
        // shorter than three entries makes get throw.
        tvAddress.setText(data.getCity().get(0) + data.getCity().get(1) + data.getCity().get(2) + data.getAddress());
        // A pattern above 0 picks the occupied label and edit text and shows the check-in link; 0
        // or below picks the other texts and hides the link.
        if (data.getPattern() > 0){
            tvPattern.setText(getString(R.string.zb_youren));
            tvButtonEdit.setText(getString(R.string.zb_xiugaizukeruzhu));
            tvCheckIn.setVisibility(View.VISIBLE);
        }else{
            tvPattern.setText(getString(R.string.zb_wuren));
            tvButtonEdit.setText(getString(R.string.zb_xiugaizukeruzhu1));
            tvCheckIn.setVisibility(View.GONE);
        }
        // An empty server time keeps the current-time default from initView, so the picker always
        // has a full date string to parse.
        if (data.getStartTime().length() > 0){
            startTime = data.getStartTime();
            tvStartTime.setText(data.getStartTime());
        }
        if (data.getEndTime().length() > 0){
            endTime = data.getEndTime();
            tvEndTime.setText(data.getEndTime());
        }
        // Restores the renewal section when reType is above 0. typeIndex is set only through the
        // chooser listener, not here.
        if (data.getReType() > 0){
            tvReletBox.setVisibility(View.VISIBLE);
            tvChoseType.setDefaultPositon(data.getReType());
            // Zero values leave the inputs empty, so their hints show instead of "0".
            if (data.getDuration() > 0){
                tvDuration.setText(String.valueOf(data.getDuration()));
            }
            if (data.getUnitPrice() > 0.0){
                tvUnitPrice.setText(String.valueOf(data.getUnitPrice()));
            }
            // Type 1 shows the duration box with the per-month label; any other positive type
            // hides it and uses the per-day label.
            if (data.getReType() == 1){
                tvReletBox1.setVisibility(View.VISIBLE);
                tvUnitPriceTxt.setText(getString(R.string.zb_yuanyue));
            }else{
                tvReletBox1.setVisibility(View.GONE);
                tvUnitPriceTxt.setText(getString(R.string.zb_yuantian));
            }
        }
        tvRealname.setText(data.getRealname());
        tvMobile.setText(data.getMobile());
        tvIdcard.setText(data.getIdcard());
    }

    /**
     * Handles the presenter's answer to landlordLockControlSetting. On result "1" it closes with
     * code 1; otherwise it shows the message and turns back on the edit button that was greyed out
     * before sending.
     */
    @Override
    public void onControlSuccess(BaseModel model) {
        if ("1".equals(model.getResult())) {
            setResult(1, intent);
            showToast(model.getMsg());
            finish();
        } else {
            showToast(model.getMsg());
            tvButtonEdit.setEnabled(true);
            tvButtonEdit.setBackgroundColor(mContext.getResources().getColor(R.color.bg_orange));
        }
    }

    /**
     * Single dispatcher for the six ButterKnife-bound ids; the edit and refund branches need data
     * loaded first.
     */
    @OnClick({R.id.rlt_back, R.id.tv_select_start_time, R.id.tv_select_end_time, R.id.tv_button_edit, R.id.tv_button_refund, R.id.tv_check_in})
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rlt_back:              //返回
                finish();
                break;
            case R.id.tv_select_start_time:  //选择开始时间
                showWeekTime1();
                break;
            case R.id.tv_select_end_time:    //选择结束时间
                showWeekTime2();
                break;
            case R.id.tv_button_edit:        //修改租客入住
            {
                // A parse failure of any of the three date strings lands in the catch, which only
                // prints the trace, so nothing is sent.
                try {
                    String toastMsg = "";
                    boolean hasMsg = false;

                    String duration = tvDuration.getText().toString();
                    String unitPrice = tvUnitPrice.getText().toString();
                    String realname = tvRealname.getText().toString();
                    String mobile = tvMobile.getText().toString();
                    String idcard = tvIdcard.getText().toString();

                    // dt1 is the fixed lower bound from startDate; dt2 and dt3 are the current
                    // picked or loaded times.
                    Date dt1 = format.parse(startDate);
                    Date dt2 = format.parse(startTime);
                    Date dt3 = format.parse(endTime);
                    long selectStartTime  = dt2.getTime(); // 开始时间
                    long selectEndTime    = dt3.getTime();                      // 结束时间
                    long lowerLimitTime   = dt1.getTime();       // 可选开始时间下限时间

                    // Rules are checked in this order and only the first failure is shown. For
                    // example, a start of "2020-01-01 00:00" equals the bound and fails here even
                    // if every other field is filled.
                    if (selectStartTime <= lowerLimitTime) {                // 如果开始时间 不晚于下限
                        hasMsg = true;
                        toastMsg = getString(R.string.zb_qingxianzekaishishijian);
                    }else if (selectEndTime <= lowerLimitTime) {            // 如果结束时间 不晚于下限
                        hasMsg = true;
                        toastMsg = getString(R.string.zb_qingxianzejieshushijian);
                    }else if (selectEndTime < selectStartTime) {
                        hasMsg = true;
                        toastMsg = getString(R.string.zb_qingxianzejieshushijian);
                    }else if (typeIndex == 1 && MyCheck.isNull(duration)) {
                        hasMsg = true;
                        toastMsg = getString(R.string.zb_qingshuruxuzuyueshu);
                    }else if (typeIndex == 1 && (!MyCheck.isInteger(duration) || Integer.parseInt(duration) < 1 ||
                            Integer.parseInt(duration) > 12)) {
                        hasMsg = true;
                        toastMsg = getString(R.string.zb_xuzuyueshu1dao12geyuezhijian);
                    }else if (typeIndex > 0 && MyCheck.isNull(unitPrice)) {
                        hasMsg = true;
                        toastMsg = getString(R.string.zb_qingshuruxuzudanjia);
                    }else if (typeIndex > 0 && (!MyCheck.isNumber(unitPrice) || Double.parseDouble(unitPrice) < 0.01)) {
                        hasMsg = true;
                        toastMsg = getString(R.string.zb_xuzudanjiashurubuzhengque);
                    }else if (MyCheck.isNull(realname)) {
                        hasMsg = true;
                        toastMsg = getString(R.string.zb_qingtianxiexingming);
                    }else if (MyCheck.isNull(mobile)) {
                        hasMsg = true;
                        toastMsg = getString(R.string.zb_qingtianxiezukezhanghu);
                    }else if (!(MyCheck.isMobile(mobile) || MyCheck.isEmail(mobile))) {
                        hasMsg = true;
                        toastMsg = getString(R.string.zb_zukezhanghugeshibuzhengque);
                    }

                    if (hasMsg) {
                        showToast(toastMsg);
                        return;
                    }
                    // With no loaded detail the click ends silently, without a toast.
                    if (data == null) {
                        return;
                    }

                    // Greys out and disables the button so it cannot be sent twice;
                    // onControlSuccess turns it back on only on failure.
                    tvButtonEdit.setEnabled(false);
                    tvButtonEdit.setBackgroundColor(mContext.getResources().getColor(R.color.bg_lightgrey));

                    // Duration and unit price are sent as typed even when typeIndex is 0.
                    HashMap<String, String> map = new HashMap<>();
                    map.put("do","landlordLockControl");
                    map.put("houseId",houseId);
                    map.put("room",data.getRoom());
                    map.put("realname", realname);
                    map.put("mobile", mobile);
                    map.put("idcard", idcard);
                    map.put("duration", duration);
                    map.put("unitPrice", unitPrice);
                    map.put("reType", String.valueOf(typeIndex));
                    map.put("startTime", startTime);
                    map.put("endTime", endTime);
                    map.put("currTab","1");
                    mPresenter.landlordLockControlSetting(map);

                    // This break leaves the switch after a send; the break after the block is
                    // reached only when the catch has run.
                    break;
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            break;
            case R.id.tv_button_refund:
            {
                // Refund needs the loaded detail; without it the click ends silently.
                if (data == null){
                    return;
                }
                // A pattern below 1 gets an info dialog with only a confirm button, and no refund
                // is started.
                if (data.getPattern() < 1){
                    customDialog = new CustomDialog(mContext)
                            .hideCancel(true)
                            .setTile(getString(R.string.zb_xiaoxitishi))
                            .setMessage(getString(R.string.zb_wurenzhuangtaibunengtuifang));
                    customDialog.setOnConfirmListener(getString(R.string.zb_queding), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {customDialog.dismiss();}
                    });
                    customDialog.show();
                    return;
                }

                // Otherwise the user confirms first; only the confirm button leads on to
                // refundDetail.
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
            // Opens the user list for this house; the intent is kept in the field, so a later
            // setResult passes it back.
            case R.id.tv_check_in:              //入住信息
                intent = new Intent(mContext,LandlordLockUserList.class);
                intent.putExtra("houseId",houseId);
                startActivity(intent);
                break;
        }
    }

    /**
     * Seeds the picker from startTime by fixed offsets. For example, "2021-03-05 14:30" gives year
     * 2021, month 2 (Calendar months start at 0), day 5, 14:30 and seconds 0. A chosen time is
     * formatted back into startTime and its label.
     */
    private void showWeekTime1(){

        Calendar selectedDate = Calendar.getInstance();
        int sYear = Integer.parseInt(startTime.substring(0, 4));
        int sMonth = Integer.parseInt(startTime.substring(5, 7)) - 1;
        int sDay = Integer.parseInt(startTime.substring(8, 10));
        int sHours = Integer.parseInt(startTime.substring(11, 13));
        int sMinutes = Integer.parseInt(startTime.substring(14, 16));
        selectedDate.set(sYear, sMonth, sDay, sHours, sMinutes, 0);

        // The type array shows year, month, day, hour and minute and hides seconds, matching the
        // minute-level format.
        TimePickerView pvTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                startTime = format.format(date);
                tvStartTime.setText(startTime);
            }
        })
                .setType(new boolean[]{true, true, true, true, true, false})
                .setCancelText(getString(R.string.zb_quxiao))
                .setSubmitText(getString(R.string.zb_queding))
                .setContentTextSize(18)
                .setTitleSize(20)
                .isCyclic(true)
                .setSubmitColor(getResources().getColor(R.color.txt_orange))
                .setCancelColor(getResources().getColor(R.color.txt_gray))
                .setDate(selectedDate)
                .build();

        pvTime.show();
    }
    /**
     * Same as showWeekTime1 but reads and writes endTime and its label.
     */
    private void showWeekTime2(){

        Calendar selectedDate = Calendar.getInstance();
        int sYear = Integer.parseInt(endTime.substring(0, 4));
        int sMonth = Integer.parseInt(endTime.substring(5, 7)) - 1;
        int sDay = Integer.parseInt(endTime.substring(8, 10));
        int sHours = Integer.parseInt(endTime.substring(11, 13));
        int sMinutes = Integer.parseInt(endTime.substring(14, 16));
        selectedDate.set(sYear, sMonth, sDay, sHours, sMinutes, 0);

        TimePickerView pvTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                endTime = format.format(date);
                tvEndTime.setText(endTime);
            }
        })
                .setType(new boolean[]{true, true, true, true, true, false})
                .setCancelText(getString(R.string.zb_quxiao))
                .setSubmitText(getString(R.string.zb_queding))
                .setContentTextSize(18)
                .setTitleSize(20)
                .isCyclic(true)
                .setSubmitColor(getResources().getColor(R.color.txt_orange))
                .setCancelColor(getResources().getColor(R.color.txt_gray))
                .setDate(selectedDate)
                .build();

        pvTime.show();
    }

    /**
     * Disposes the refund detail request if one was started, before the base class tears down.
     */
    @Override
    protected void onDestroy() {
        if (refundDetailDisposable != null) {
            refundDetailDisposable.dispose();
        }
        super.onDestroy();
    }

    /**
     * Turns the stored confirm button back on in orange; it does nothing until a confirm click has
     * stored the view.
     */
    private void enableRefundConfirm(){
        if (refundConfirmView != null) {
            refundConfirmView.setEnabled(true);
            refundConfirmView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_orange));
        }
    }

    /**
     * Fetches refund figures and then shows either a single-total dialog or a per-meter dialog, or
     * goes straight to confrimRefund when no meter qualifies.
     */
    protected void refundDetail(){
        HashMap<String, String> map = new HashMap<>();
        map.put("do", "landlordLockRefundDetail");
        map.put("houseId", houseId);
        // The request runs on the io scheduler and results come back on the main thread, so the
        // dialogs can be built in the callbacks. Errors are printed and shown as a network error.
        refundDetailDisposable = ApiRetrofit.getInstance().getApiService().landlordLockRefundDetail(map)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .map(new io.reactivex.functions.Function<BaseModel<LockControlBean>, BaseModel<LockControlBean>>() {
                    // Passes the response through unchanged.
                    @Override
                    public BaseModel<LockControlBean> apply(BaseModel<LockControlBean> response) throws Exception {
                        return response;
                    }
                })
                .subscribe(new Consumer<BaseModel<LockControlBean>>() {
                    @Override
                    public void accept(BaseModel<LockControlBean> response) throws Exception {
                        // Type "TF" shows one total-amount input with the sum excess price in its
                        // label; any other type goes to the per-meter path.
                        if ("TF".equals(response.getData().getType())){
                            customRefundDialog = new CustomRefundDialog(mContext)
                                    .setTile(getString(R.string.zb_tuihuanjiner))
                                    .showRefundSum(true)
                                    .showRefundAmmeter(false)
                                    .showRefundWatermeter(false)
                                    .showRefundWatermeterOne(false)
                                    .showRefundGasmeter(false)
                                    .setRefundSumText(getString(R.string.zb_yuerchi_1)+getString(R.string.zb_unityuan_1) +
                                            response.getData().getSumExcessPrice()+getString(R.string.zb_unityuan));
                            // The dialog's total input is cast to EditText and limited to decimal
                            // numbers, then prefilled with the last kept amount, "0" at first.
                            EditText et = (EditText)customRefundDialog.getRefundSumPrice();
                            et.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
                            et.setHint(getString(R.string.zb_qingtianxietuihuanjiner));
                            et.setText(refundSumPrice);
                            // The confirm click greys out and disables itself, stores itself for
                            // enableRefundConfirm, saves the typed total and validates it. The
                            // dialog stays open here so the amount can be changed after a failed
                            // check.
                            customRefundDialog.setOnConfirmListener(getString(R.string.zb_queding), new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            v.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_lightgrey));
                                            v.setEnabled(false);
                                            refundConfirmView = v;
                                            EditText et = (EditText)customRefundDialog.getRefundSumPrice();
                                            refundSumPrice = et.getText().toString();
                                            confrimRefund(response.getData());
                                        }
                                    });
                            // Closing only dismisses the dialog; amounts already saved in the
                            // fields are kept.
                            customRefundDialog.setOnCloseListener("X", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            customRefundDialog.dismiss();
                                        }
                                    });
                            customRefundDialog.show();
                        }else{
                            // Each of arr1 to arr4 fills one section (ammeter, watermeter,
                            // watermeterOne, gasmeter) when it is bound and its pattern is above
                            // 0. The label puts the excess price, passed through trimZero, and the
                            // last update time on two lines.
                            if (response.getData().getArr1().isHasBind() && response.getData().getArr1().getPattern() > 0) {
                                refundAmmeterText = getString(R.string.zb_dangqiandianbiaoyuer_1)+getString(R.string.zb_unityuan_1) +
                                        MyCheck.trimZero(String.valueOf(response.getData().getArr1().getExcessPrice()))+getString(R.string.zb_unityuan) + "\n" +
                                        getString(R.string.zb_zuihouchaobiaoshijian_1)+
                                        response.getData().getArr1().getLastUpdateTime();
                                showRefundAmmeter = true;
                            }
                            if (response.getData().getArr2().isHasBind() && response.getData().getArr2().getPattern() > 0) {
                                refundWatermeterText = getString(R.string.zb_dangqianlengshuibiaoyuer_1)+getString(R.string.zb_unityuan_1) +
                                        MyCheck.trimZero(String.valueOf(response.getData().getArr2().getExcessPrice()))+getString(R.string.zb_unityuan) + "\n" +
                                        getString(R.string.zb_zuihouchaobiaoshijian_1)+
                                        response.getData().getArr2().getLastUpdateTime();
                                showRefundWatermeter = true;
                            }
                            if (response.getData().getArr3().isHasBind() && response.getData().getArr3().getPattern() > 0) {
                                refundWatermeterOneText = getString(R.string.zb_dangqianreshuibiaoyuer_1)+getString(R.string.zb_unityuan_1) +
                                        MyCheck.trimZero(String.valueOf(response.getData().getArr3().getExcessPrice()))+getString(R.string.zb_unityuan) + "\n" +
                                        getString(R.string.zb_zuihouchaobiaoshijian_1)+
                                        response.getData().getArr3().getLastUpdateTime();
                                showRefundWatermeterOne = true;
                            }
                            if (response.getData().getArr4().isHasBind() && response.getData().getArr4().getPattern() > 0) {
                                refundGasmeterText = getString(R.string.zb_dangqianqibiaoyuer_1)+getString(R.string.zb_unityuan_1) +
                                        MyCheck.trimZero(String.valueOf(response.getData().getArr4().getExcessPrice()))+getString(R.string.zb_unityuan) + "\n" +
                                        getString(R.string.zb_zuihouchaobiaoshijian_1)+
                                        response.getData().getArr4().getLastUpdateTime();
                                showRefundGasmeter = true;
                            }

                            // When no meter qualifies, the refund goes straight to confrimRefund
                            // with the stored amounts, "0" at first, without showing a dialog.
                            if (!showRefundAmmeter && !showRefundWatermeter && !showRefundWatermeterOne && !showRefundGasmeter){
                                confrimRefund(response.getData());
                                return;
                            }

                            // The total section is hidden and each meter section follows its flag.
                            customRefundDialog = new CustomRefundDialog(mContext)
                                    .setTile(getString(R.string.zb_tuihuanjiner))
                                    .showRefundSum(false)
                                    .showRefundAmmeter(showRefundAmmeter)
                                    .showRefundWatermeter(showRefundWatermeter)
                                    .showRefundWatermeterOne(showRefundWatermeterOne)
                                    .showRefundGasmeter(showRefundGasmeter);
                            if (showRefundAmmeter) {
                                customRefundDialog.setRefundAmmeterText(refundAmmeterText);
                                EditText et = (EditText) customRefundDialog.getRefundAmmeterPrice();
                                et.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                                et.setHint(getString(R.string.zb_qingtianxietuihuanjiner));
                                et.setText(refundAmmeterPrice);
                            }
                            if (showRefundWatermeter) {
                                customRefundDialog.setRefundWatermeterText(refundWatermeterText);
                                EditText et = (EditText) customRefundDialog.getRefundWatermeterPrice();
                                et.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                                et.setHint(getString(R.string.zb_qingtianxietuihuanjiner));
                                et.setText(refundWatermeterPrice);
                            }
                            if (showRefundWatermeterOne) {
                                customRefundDialog.setRefundWatermeterOneText(refundWatermeterOneText);
                                EditText et = (EditText) customRefundDialog.getRefundWatermeterOnePrice();
                                et.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                                et.setHint(getString(R.string.zb_qingtianxietuihuanjiner));
                                et.setText(refundWatermeterOnePrice);
                            }
                            if (showRefundGasmeter) {
                                customRefundDialog.setRefundGasmeterText(refundGasmeterText);
                                EditText et = (EditText) customRefundDialog.getRefundGasmeterPrice();
                                et.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                                et.setHint(getString(R.string.zb_qingtianxietuihuanjiner));
                                et.setText(refundGasmeterPrice);
                            }
                            // The confirm click reads only the inputs of the shown sections,
                            // dismisses the dialog, then validates and sends through
                            // confrimRefund.
                            customRefundDialog.setOnConfirmListener(getString(R.string.zb_queding), new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            v.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_lightgrey));
                                            v.setEnabled(false);
                                            if (showRefundAmmeter) {
                                                EditText et = (EditText) customRefundDialog.getRefundAmmeterPrice();
                                                refundAmmeterPrice = et.getText().toString();
                                            }
                                            if (showRefundWatermeter) {
                                                EditText et = (EditText) customRefundDialog.getRefundWatermeterPrice();
                                                refundWatermeterPrice = et.getText().toString();
                                            }
                                            if (showRefundWatermeterOne) {
                                                EditText et = (EditText) customRefundDialog.getRefundWatermeterOnePrice();
                                                refundWatermeterOnePrice = et.getText().toString();
                                            }
                                            if (showRefundGasmeter) {
                                                EditText et = (EditText) customRefundDialog.getRefundGasmeterPrice();
                                                refundGasmeterPrice = et.getText().toString();
                                            }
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
                }, new Consumer<Throwable>() {
                    // A failed detail request prints the error and shows a network error toast; no
                    // refund dialog is built.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        showToast(getString(R.string.wangluoyichang));
                    }
                });
    }

    /**
     * Checks the stored amounts against the given detail, then posts the refund with all five
     * amounts; room comes from the field data rather than the parameter.
     */
    protected void confrimRefund(LockControlBean data){
        boolean hasMsg = false;
        String toastMsg = "";

        // For "TF" the total must be non-empty and not negative. For example, "0" passes and "-1"
        // fails.
        if ("TF".equals(data.getType())){
            if (MyCheck.isNull(refundSumPrice)){
                hasMsg = true;
                toastMsg = getString(R.string.zb_qingshurutuihuanjiner);
            } else if ("TF".equals(data.getType()) && Float.parseFloat(refundSumPrice) < 0){
                hasMsg = true;
                toastMsg = getString(R.string.zb_tuihuanjinershurubuzhengque);
            }
        }else {
            // For other types each bound meter with pattern above 0 is checked in order, arr1 to
            // arr4, first for empty and then for a negative amount; only the first failure is
            // reported.
            if (data.getArr1().isHasBind() && data.getArr1().getPattern() > 0 && MyCheck.isNull(refundAmmeterPrice)) {
                hasMsg = true;
                toastMsg = getString(R.string.zb_qingshurudianbiaotuihuanjiner);
            } else if (!"TF".equals(data.getType()) && data.getArr1().isHasBind() && data.getArr1().getPattern() > 0 &&
                    Float.parseFloat(refundAmmeterPrice) < 0) {
                hasMsg = true;
                toastMsg = getString(R.string.zb_dianbiaotuihuanjinershurubuzhengque);
            } else if (!"TF".equals(data.getType()) && data.getArr2().isHasBind() && data.getArr2().getPattern() > 0 &&
                    MyCheck.isNull(refundWatermeterPrice)) {
                hasMsg = true;
                toastMsg = getString(R.string.zb_qingshurulengshuibiaotuihuanjiner);
            } else if (!"TF".equals(data.getType()) && data.getArr2().isHasBind() && data.getArr2().getPattern() > 0 &&
                    Float.parseFloat(refundWatermeterPrice) < 0) {
                hasMsg = true;
                toastMsg = getString(R.string.zb_lengshuibiaotuihuanjinershurubuzhengque);
            } else if (!"TF".equals(data.getType()) && data.getArr3().isHasBind() && data.getArr3().getPattern() > 0 &&
                    MyCheck.isNull(refundWatermeterOnePrice)) {
                hasMsg = true;
                toastMsg = getString(R.string.zb_qingshurureshuibiaotuihuanjiner);
            } else if (!"TF".equals(data.getType()) && data.getArr3().isHasBind() && data.getArr3().getPattern() > 0 &&
                    Float.parseFloat(refundWatermeterOnePrice) < 0) {
                hasMsg = true;
                toastMsg = getString(R.string.zb_reshuibiaotuihuanjinershurubuzhengque);
            } else if (!"TF".equals(data.getType()) && data.getArr4().isHasBind() && data.getArr4().getPattern() > 0 &&
                    MyCheck.isNull(refundGasmeterPrice)) {
                hasMsg = true;
                toastMsg = getString(R.string.zb_qingshuruqibiaotuihuanjiner);
            } else if (!"TF".equals(data.getType()) && data.getArr4().isHasBind() && data.getArr4().getPattern() > 0 &&
                    Float.parseFloat(refundGasmeterPrice) < 0) {
                hasMsg = true;
                toastMsg = getString(R.string.zb_qibiaotuihuanjinershurubuzhengque);
            }
        }

        // A failed check shows its message and turns the confirm button back on so the amount can
        // be corrected.
        if (hasMsg) {
            showToast(toastMsg);
            enableRefundConfirm();
            return;
        }

        // All five amounts are sent whatever the type; amounts not shown keep "0" or any earlier
        // value.
        HashMap<String, String> map = new HashMap<>();
        map.put("do", "landlordLockRefundHouse");
        map.put("houseId", houseId);
        map.put("refundAmmeterPrice", refundAmmeterPrice);
        map.put("refundWatermeterPrice", refundWatermeterPrice);
        map.put("refundWatermeterOnePrice", refundWatermeterOnePrice);
        map.put("refundGasmeterPrice", refundGasmeterPrice);
        map.put("refundSumPrice", refundSumPrice);
        map.put("room", this.data.getRoom());
        // Sent on the io scheduler, with the result observed on the main thread so the dialogs can
        // be dismissed in the callback.
        ApiRetrofit.getInstance().getApiService().landlordLockRefundHouse(map)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .map(new io.reactivex.functions.Function<BaseModel, BaseModel>() {
                    @Override
                    public BaseModel apply(BaseModel response) throws Exception {
                        return response;
                    }
                })
                .subscribe(new Consumer<BaseModel>() {
                    // On any response it dismisses the confirmation dialog and the refund dialog,
                    // sets result code 1, shows the server message and finishes. customDialog is
                    // set here because in this file refundDetail is reached only from its confirm
                    // button.
                    @Override
                    public void accept(BaseModel response) throws Exception {
                        customDialog.dismiss();
                        if (customRefundDialog != null) {
                            customRefundDialog.dismiss();
                        }
                        setResult(1, intent);
                        showToast(response.getMsg());
                        finish();
                    }
                }, new Consumer<Throwable>() {
                    // A failed refund request prints the error and turns the confirm button back
                    // on, without a toast.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        enableRefundConfirm();
                    }
                });
    }
}
