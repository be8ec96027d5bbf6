/*
 * Collects a day from five tabs starting today, a start time, an hour count, a name and a phone or
 * email account, and sends them with houseId to the presenter as a lock-control request. initView
 * builds the tabs and dateList in matching order, then getNowTime sets a start five minutes ahead.
 * Plus, minus and the time picker share startTime, amount and unitTxt, and each rebuilds the end
 * label as start plus amount hours, wrapped past midnight. Submit rejects a start that is not in
 * the future, validates the form, disables the button and sends the map; onControlSuccess then
 * closes the screen or re-enables the button.
 */
package com.belronor.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.android.material.tabs.TabLayout;
import com.belronor.R;
import com.belronor.base.BaseActivity;
import com.belronor.base.mvp.BaseModel;
import com.belronor.ui.bean.LockControlBean;
import com.belronor.ui.mvp.LandlordLockControlPresenter;
import com.belronor.ui.mvp.LandlordLockControlView;
import com.belronor.ui.utils.MyCheck;
import com.belronor.view.CustomDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import org.apache.commons.lang3.time.DateUtils;

/**
 * Acts as its own presenter view, click handler and tab listener; the presenter built in
 * createPresenter reports back through onControlSuccess.
 */
public class LandlordLockGxGuestAdd extends BaseActivity<LandlordLockControlPresenter> implements LandlordLockControlView, View.OnClickListener, TabLayout.BaseOnTabSelectedListener {

    @BindView(R.id.rlt_back)
    ImageView rltBack;
    @BindView(R.id.tabs)
    TabLayout  tabs;
    @BindView(R.id.tv_start_time)
    TextView   tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView  tvEndTime;

    @BindView(R.id.tv_minus)
    Button     tvMinus;
    @BindView(R.id.tv_month)
    EditText   tvMonth;
    @BindView(R.id.tv_plus)
    Button     tvPlus;

    @BindView(R.id.tv_realname)
    EditText  tvRealname;
    @BindView(R.id.tv_mobile)
    EditText  tvMobile;
    @BindView(R.id.tv_button)
    Button    tvButton;

    /**
     * One map per day tab, holding the date under "day" as yyyy-MM-dd and the weekday label under
     * "week"; entries are added in the same order as the tabs, so a tab position is also the list
     * index.
     */
    private ArrayList<HashMap<String, String>> dateList = new ArrayList<>();
    /**
     * Parses the submitted start, which is built as the day key plus HH:mm plus ":00".
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Formats the day keys and parses them back in dateToWeek.
     */
    SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Formats hour and minute for startTime as two-digit HH:mm, which the fixed substrings in
     * showWeekTime depend on.
     */
    SimpleDateFormat sdf2 = new SimpleDateFormat("HH:mm");

    private String txtAmount = "";
    /**
     * Empty until getNowTime sets the hour unit; the count field is read by stripping this text,
     * so it must be set before plus, minus or submit parse the field.
     */
    private String unitTxt = "";
    private String startTime = "";
    private String endTime = "";
    private String houseId = "";
    private Intent intent=null;
    /**
     * Hour count; plus stops at 24 and minus at 1, so the end-hour arithmetic never needs more
     * than one wrap past midnight.
     */
    private int amount = 1;
    /**
     * Position of the selected day tab, 0 to 4, used to pick the day from dateList at submit.
     */
    private int index = 0;


    @Override
    protected LandlordLockControlPresenter createPresenter() {
        return new LandlordLockControlPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.landlord_lock_gx_guest_add;
    }

    @Override
    protected void initView() {
        rltBack.setVisibility(View.VISIBLE);

        // getFiveDate must run first, because getNowTime reads dateList.get(0) and may select tab
        // 1.
        getFiveDate();
        getNowTime();
    }

    @Override
    @OnClick({R.id.rlt_back, R.id.tv_minus, R.id.tv_start_time, R.id.tv_plus, R.id.tv_button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            case R.id.tv_minus:
                onClickMinus();
                break;
            case R.id.tv_plus:
                onClickPlus();
                break;
            case R.id.tv_start_time:
                showWeekTime();
                break;
            //保存
            case R.id.tv_button:
                //当前时间 毫秒
                long timeStamp = new Date().getTime();
                // Combines the selected tab's day with startTime, e.g. the day key plus "
                // 14:05:00", to match sdf; the picker only sets hour and minute, so the day always
                // comes from the tab.
                String startTimeStamp = dateList.get(index).get("day")+" "+startTime+":00";
                try {
                    long startTimeMillis = sdf.parse(startTimeStamp).getTime();
                    //预约
                    if (startTimeMillis > timeStamp) {
                        boolean isPassVerify = true;
                        String message = "";
                        String realname = tvRealname.getText().toString();
                        String mobile = tvMobile.getText().toString();
                        // Checks run in order and stop at the first failure: name present, account
                        // present, then the account must be a phone number or an email.
                        if (MyCheck.isNull(realname)) {
                            isPassVerify = false;
                            message = getString(R.string.zb_qingtianxiexingming);
                        } else if (MyCheck.isNull(mobile)) {
                            isPassVerify = false;
                            message = getString(R.string.zb_qingtianxiezukezhanghu);
                        } else if (!MyCheck.isMobile(mobile) && !MyCheck.isEmail(mobile)) {
                            isPassVerify = false;
                            message = getString(R.string.zb_zukezhanghugeshibuzhengque);
                        }
                        // Returning here leaves the button enabled, since it is disabled only
                        // after validation passes.
                        if (!isPassVerify) {
                            this.showToast(message);
                            return;
                        }

                        // 禁用提交按钮, 防止重复提交
                        tvButton.setEnabled(false);
                        tvButton.setBackgroundColor(mContext.getResources().getColor(R.color.bg_lightgrey));

                        HashMap<String, String> submitData = new HashMap<String, String>();
                        submitData.put("do", "landlordLockControl");
                        // The count sent is the one tvMonth shows, typed or set by plus and minus.
                        try {
                            amount = Integer.parseInt(tvMonth.getText().toString().replace(unitTxt, ""));
                        } catch (NumberFormatException e) {
                            // keep the last count
                        }
                        submitData.put("amount", String.valueOf(amount));
                        submitData.put("realname", realname);
                        submitData.put("startTime", startTimeStamp);
                        submitData.put("mobile", mobile);
                        submitData.put("houseId", houseId);
                        // The edit screen sends the same do value with currTab 8 and a renterId
                        // instead of person details.
                        submitData.put("currTab", "7");

                        // The button stays disabled until onControlSuccess reports a result other
                        // than "1".
                        mPresenter.landlordLockControlSetting(submitData);
                    } else {
                        customDialog = new CustomDialog(mContext)
                                .hideCancel(true)
                                .setTile(getString(R.string.zb_xiaoxitishi))
                                .setMessage(getString(R.string.zb_yuyueshijianxudayudangqianshijian));
                        customDialog.setOnConfirmListener(getString(R.string.zb_queding), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Resets the start to five minutes from now and redraws both
                                // labels before closing the dialog.
                                getNowTime();
                                customDialog.dismiss();
                            }
                        });
                        customDialog.show();
                    }
                } catch (ParseException e) {
                    // On a parse failure nothing is sent and the button keeps its state.
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    protected void initData() {
        // Without a houseId the screen closes.
        houseId = getIntent().getStringExtra("houseId");

        if(MyCheck.isNull(houseId)) {
            finish();
        }
    }

    @Override
    public void onControlSuccess(BaseModel model) {
        if ("1".equals(model.getResult())) {
            // Result code 1 with a null data Intent, because the intent field is never assigned.
            setResult(1,intent);
            showToast(model.getMsg());
            finish();
        } else {
            // Any result other than "1" shows the server message and allows submitting again.
            showToast(model.getMsg());
            // 恢复提交按钮
            tvButton.setEnabled(true);
            tvButton.setBackgroundColor(mContext.getResources().getColor(R.color.bg_orange));
        }
    }

    @Override
    public void onSuccess(BaseModel<LockControlBean> model) {

    }

    /**
     * 获取五天日历
     */
    public void getFiveDate() {
        Date date;
        String oneDay;
        String weekDay;
        String monthDay;
        HashMap<String, String> map;
        // Builds today and the next four days, one offset per tab.
        for (int i = 0; i < 5; i++) {
            date = DateUtils.addDays(new Date(), i);
            oneDay = sdf1.format(date);
            weekDay = dateToWeek(oneDay);
            // Characters 5 to 9 of yyyy-MM-dd are the MM-dd part shown under the weekday.
            monthDay = oneDay.substring(5, 10);

            tabs.addTab(tabs.newTab().setText(weekDay + "\n" + monthDay));

            map = new HashMap<>();
            map.put("day", oneDay);
            map.put("week", weekDay);
            dateList.add(map);
        }
        // Registered after all tabs exist; from then on onTabSelected keeps index in step with the
        // chosen tab.
        tabs.addOnTabSelectedListener(this);
    }

    public String dateToWeek(String datetime) {
        Calendar cal = Calendar.getInstance();
        String[] weekDays = {getString(R.string.zb_zhouri), getString(R.string.zb_zhouyi), getString(R.string.zb_zhouer), getString(R.string.zb_zhousan), getString(R.string.zb_zhousi), getString(R.string.zb_zhouwu), getString(R.string.zb_zhouliu)};
        try {
            // If parsing fails, cal keeps the current time and today's weekday is returned.
            cal.setTime(sdf1.parse(datetime));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // DAY_OF_WEEK runs from 1 for Calendar.SUNDAY to 7 for Calendar.SATURDAY, so subtracting 1
        // gives an index of 0 to 6 into the array, whose first entry matches Sunday.
        int w = cal.get(Calendar.DAY_OF_WEEK) - 1;
        return weekDays[w];
    }

    /**
     * 设置开始时间为当前5分钟后的时间，
     */
    public void getNowTime() {
        // Sets the unit used when formatting and stripping the count field, then shows the current
        // amount; amount itself is not reset here.
        unitTxt = getString(R.string.zb_xiaoshi);
        tvMonth.setText(amount + unitTxt);

        Calendar calendar = Calendar.getInstance();
        // A start five minutes ahead still passes the future check at submit if the form is sent
        // within those five minutes.
        calendar.add(Calendar.MINUTE, 5);  //当前时间Add 5分钟
        // If five minutes from now is already the next day, e.g. 23:57 plus 5 gives 00:02, the
        // first tab still holds today, so tab 1 is selected, which sets index to 1 through
        // onTabSelected.
        if (index == 0 && !sdf1.format(calendar.getTime()).equals(dateList.get(0).get("day"))) {
            tabs.getTabAt(1).select();
        }
        Date nowDate = calendar.getTime();
        startTime = sdf2.format(nowDate);
        String[] times = startTime.split(":");
        int vhour = Integer.parseInt(times[0]);
        int vminute = Integer.parseInt(times[1]);
        // End hour is start hour plus amount, wrapped once with a next-day prefix: a start of
        // 22:30 with 3 hours gives 25, shown as 01:30 after the prefix.
        int endHour = vhour + amount;
        String day = "";
        if(endHour >= 24 ) {
            day = getString(R.string.zb_ciri);
        }
        endHour = endHour >= 24 ?  endHour - 24 : endHour;
        String startHour = vhour < 10 ? "0"+vhour : ""+vhour;
        String hour = endHour < 10 ? "0"+endHour : ""+endHour;
        String minute = vminute < 10 ? "0"+vminute : ""+vminute;
        startTime = startHour+":"+minute;
        endTime = hour+":"+minute;
        endTime = day+" "+endTime;

        tvStartTime.setText(startTime);
        tvEndTime.setText(endTime);
    }

    /**
     * 减钟点
     */
    public void onClickMinus() {
        // Reads the count from the field rather than from amount, so a typed value is honoured;
        // empty text counts as 1 and non-numeric text falls back to amount.
        txtAmount = tvMonth.getText().toString();
        txtAmount = txtAmount.replace(unitTxt, "");
        if (MyCheck.isNull(txtAmount)) {
            txtAmount = "1";
        }
        try {
            Integer.parseInt(txtAmount);
        } catch (NumberFormatException e) {
            txtAmount = String.valueOf(amount);
        }
        // At 1 or below, the count and end label are left unchanged.
        if (Integer.parseInt(txtAmount) <= 1) {
            return;
        }
        amount = Integer.parseInt(txtAmount) - 1;
        tvMonth.setText(amount + unitTxt);

        String[] times = startTime.split(":");
        int vhour = Integer.parseInt(times[0]);
        int vminute = Integer.parseInt(times[1]);

        // Same end-hour rule as getNowTime: 23:00 with 24 hours gives 47, wrapped to 23 and shown
        // as 23:00 with the next-day prefix.
        vhour += amount;
        String day = "";
        if(vhour >= 24 ) {
            day = getString(R.string.zb_ciri);
        }
        vhour = vhour >= 24 ?  vhour - 24 : vhour;
        String hour = vhour < 10 ? "0"+vhour : ""+vhour;
        String minute = vminute < 10 ? "0"+vminute : ""+vminute;
        endTime = hour+":"+minute;
        endTime = day+" "+endTime;
        tvEndTime.setText(endTime);
    }

    /**
     * 加钟点
     */
    public void onClickPlus() {
        // Mirrors onClickMinus, but refuses once the field holds 24 or more, so this button never
        // raises amount past 24.
        txtAmount = tvMonth.getText().toString();
        txtAmount = txtAmount.replace(unitTxt, "");
        if (MyCheck.isNull(txtAmount)) {
            txtAmount = "1";
        }
        try {
            Integer.parseInt(txtAmount);
        } catch (NumberFormatException e) {
            txtAmount = String.valueOf(amount);
        }
        if (Integer.parseInt(txtAmount) >= 24) {
            return;
        }
        amount = Integer.parseInt(txtAmount) + 1;
        tvMonth.setText(amount + unitTxt);

        String[] times = startTime.split(":");
        int vhour = Integer.parseInt(times[0]);
        int vminute = Integer.parseInt(times[1]);

        vhour += amount;
        String day = "";
        if(vhour >= 24 ) {
            day = getString(R.string.zb_ciri);
        }
        vhour = vhour >= 24 ?  vhour - 24 : vhour;
        String hour = vhour < 10 ? "0"+vhour : ""+vhour;
        String minute = vminute < 10 ? "0"+vminute : ""+vminute;
        endTime = hour+":"+minute;
        endTime = day+" "+endTime;
        tvEndTime.setText(endTime);
    }

    /**
     * 选择开始时间
     */
    private void showWeekTime() {
        Calendar selectedDate = Calendar.getInstance();
        // Only hour and minute matter; they come from startTime, which is always HH:mm, while
        // year, month and day are set to 0.
        selectedDate.set(0, 0, 0, Integer.parseInt(startTime.substring(0, 2)), Integer.parseInt(startTime.substring(3, 5)), 0);

        TimePickerView timePickerView = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The picker's date part is ignored; only hour and minute are kept, then the end
                // label is rebuilt with the current amount.
                startTime = sdf2.format(date);

                String[] times = startTime.split(":");
                int vhour = Integer.parseInt(times[0]);
                int vminute = Integer.parseInt(times[1]);

                vhour += amount;
                String day = "";
                if(vhour >= 24 ) {
                    day = getString(R.string.zb_ciri);
                }
                vhour = vhour >= 24 ? vhour - 24 : vhour;
                String hour = vhour < 10 ? "0"+vhour : ""+vhour;
                String minute = vminute < 10 ? "0"+vminute : ""+vminute;
                endTime = hour+":"+minute;
                endTime = day+" "+endTime;
                tvStartTime.setText(startTime);
                tvEndTime.setText(endTime);
            }
        }).setType(new boolean[]{false, false, false, true, true, false})
                .setCancelText(getString(R.string.zb_quxiao))
                .setSubmitText(getString(R.string.zb_queding))
                .setContentTextSize(18)
                .setTitleSize(20)
                .isCyclic(true)
                .setSubmitColor(getResources().getColor(R.color.txt_orange))
                .setCancelColor(getResources().getColor(R.color.txt_gray))
                .setDate(selectedDate)
                .build();
        timePickerView.show();
    }

    CustomDialog customDialog;

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Five tabs exist, so each position 0 to 4 maps to the same index; any other position
        // would leave index unchanged.
        int position = tab.getPosition();
        switch (position) {
            case 0:
                index = 0;
                break;
            case 1:
                index = 1;
                break;
            case 2:
                index = 2;
                break;
            case 3:
                index = 3;
                break;
            case 4:
                index = 4;
                break;
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
