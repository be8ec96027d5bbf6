/*
 * Collects a guest's name and phone-or-email account, a start day from five date tabs, a start
 * hour:minute and a length in hours, then sends one "staffLockControl" request through the
 * presenter. initView builds the day tabs and dateList first, then getNowTime fills a default
 * start five minutes ahead and the matching end. The plus and minus buttons and the time picker
 * each recompute endTime from startTime and amount. On submit, the chosen day plus startTime must
 * be later than now and the inputs must pass checks; the button is then disabled until
 * onControlSuccess either finishes the screen or turns the button back on.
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
import com.belronor.ui.mvp.StaffLockControlPresenter;
import com.belronor.ui.mvp.StaffLockControlView;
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
 * 添加客人
 */
public class StaffLockGxGuestAdd extends BaseActivity<StaffLockControlPresenter> implements StaffLockControlView, View.OnClickListener, TabLayout.BaseOnTabSelectedListener {

    /**
     * Kept in a field so the confirm listener can dismiss the same dialog it belongs to.
     */
    CustomDialog customDialog;

    @BindView(R.id.rlt_back)
    ImageView rltBack;

    @BindView(R.id.tabs)
    TabLayout tabs;

    @BindView(R.id.tv_minus)
    Button tvMinus;
    @BindView(R.id.tv_month)
    EditText tvMonth;
    @BindView(R.id.tv_plus)
    Button tvPlus;

    @BindView(R.id.tv_realname)
    EditText tvRealname;
    @BindView(R.id.tv_mobile)
    EditText tvMobile;


    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;

    @BindView(R.id.tv_button)
    Button tvButton;

    //星期 时间组合 （yyyy-MM-dd,星期，日期）
    private ArrayList<HashMap<String, String>> dateList = new ArrayList<>();
    //日期
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Formats the "day" keys stored in dateList, and is the format getNowTime compares against.
     */
    SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Produces the "HH:mm" form of startTime; seconds are only appended at submit.
     */
    SimpleDateFormat sdf2 = new SimpleDateFormat("HH:mm");
    private String txtAmount = "";
    /**
     * Unit suffix shown after the count in tvMonth; it is stripped before the text is parsed, so
     * it must be set (in getNowTime) before plus or minus runs.
     */
    private String unitTxt = "";
    /**
     * Always zero-padded "HH:mm", because showWeekTime reads it with fixed substrings at positions
     * 0-2 and 3-5.
     */
    private String startTime = "";
    /**
     * Display text only: it begins with the next-day label or with a space, and it is never sent;
     * the server receives amount instead.
     */
    private String endTime = "";
    private String houseId = "";
    /**
     * Never assigned, so setResult receives a null intent.
     */
    private Intent intent = null;
    /**
     * Length in hours; plus and minus keep it between 1 and 24, and every end-time calculation
     * adds it to the start hour.
     */
    private int amount = 1;
    //选中的日期
    private int index = 0;

    @Override
    protected StaffLockControlPresenter createPresenter() {
        return new StaffLockControlPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.staff_lock_gx_guest_add;
    }

    @Override
    protected void initView() {
        rltBack.setVisibility(View.VISIBLE);

        // getFiveDate must run first, because getNowTime reads dateList.get(0) and may select tab
        // 1.
        getFiveDate();
        getNowTime();
    }

    @OnClick({R.id.rlt_back, R.id.tv_button, R.id.tv_start_time, R.id.tv_plus, R.id.tv_minus})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            case R.id.tv_button:
                long nowTime = new Date().getTime();

                // Joins the selected tab's date with startTime plus seconds so that it matches
                // sdf; for example "09:30" becomes "<day> 09:30:00".
                String dateTime = dateList.get(index).get("day") + " " + startTime + ":00";
                try {
                    long appTime = sdf.parse(dateTime).getTime();
                    // A start equal to now is also refused; confirming the dialog resets the start
                    // to five minutes ahead.
                    if (appTime <= nowTime) {
                        //弹出dialog
                        customDialog = new CustomDialog(mContext).hideCancel(true)
                                .setTile(getString(R.string.zb_xiaoxitishi))//提示
                                .setMessage(getString(R.string.zb_yuyueshijianxudayudangqianshijian));

                        customDialog.setOnConfirmListener(getString(R.string.zb_queding), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Besides the times, this rewrites tvMonth from amount and may
                                // move the selection to tomorrow's tab.
                                getNowTime();
                                customDialog.dismiss();
                            }
                        });
                        customDialog.show();


                        return;
                    }


                    boolean isCheck = true;
                    String isCheckTxt = "";

                    //获取输入框内容
                    String txtRealname = tvRealname.getText().toString();
                    String txtMobile = tvMobile.getText().toString();


                    // Checks run in order and only the first failure is shown; the account must
                    // look like either a mobile number or an email.
                    if (MyCheck.isNull(txtRealname)) {
                        isCheck = false;
                        isCheckTxt = getString(R.string.zb_qingtianxiexingming);
                    } else if (MyCheck.isNull(txtMobile)) {
                        isCheck = false;
                        isCheckTxt = getString(R.string.zb_qingtianxiezukezhanghu);
                    } else if (!MyCheck.isMobile(txtMobile) && !MyCheck.isEmail(txtMobile)) {
                        isCheck = false;
                        isCheckTxt = getString(R.string.zb_zukezhanghugeshibuzhengque);
                    }

                    if (!isCheck) {
                        showToast(isCheckTxt);
                        return;
                    }

                    // Stays disabled until onControlSuccess sees a non-"1" result, which keeps
                    // repeated taps from sending the same request again.
                    tvButton.setEnabled(false);
                    tvButton.setBackgroundColor(mContext.getResources().getColor(R.color.bg_lightgrey));
                    HashMap<String, String> map = new HashMap<>();
                    map.put("do", "staffLockControl");
                    try {
                        // Field text such as "3" plus the unit parses to 3; text that does not
                        // parse leaves amount at its last value.
                        amount = Integer.parseInt(tvMonth.getText().toString().replace(unitTxt, ""));
                    } catch (NumberFormatException e) {
                        // keep the last count
                    }
                    map.put("amount", String.valueOf(amount));
                    map.put("realname", txtRealname);
                    // The start is sent with seconds; no end time is sent, since the length
                    // travels as amount.
                    map.put("startTime", dateTime);
                    map.put("mobile", txtMobile);
                    map.put("houseId", houseId);
                    map.put("currTab", "7");

                    mPresenter.staffLockControlSetting(map);


                } catch (ParseException e) {
                    // On a parse failure nothing is sent and the button stays enabled.
                    e.printStackTrace();

                }

                break;
            case R.id.tv_start_time:
                //开始时间
                showWeekTime();

                break;
            case R.id.tv_plus:
                onClickPlus();
                break;
            case R.id.tv_minus:
                onClickMinus();
                break;


        }
    }

    @Override
    protected void initData() {
        houseId = getIntent().getStringExtra("houseId");

        // Without a house id the request would have no target, so the screen closes.
        if (MyCheck.isNull(houseId)) {
            finish();
        }
    }

    @Override
    public void onSuccess(BaseModel<LockControlBean> baseModel) {


    }


    @Override
    public void onControlSuccess(BaseModel baseModel) {
        // Result "1" returns result code 1 to the caller and closes the screen.
        if ("1".equals(baseModel.getResult())) {
            setResult(1, intent);
            showToast(baseModel.getMsg());
            finish();
        } else {
            showToast(baseModel.getMsg());

            // Re-enables submit and restores its orange colour so that the user can retry.
            tvButton.setEnabled(true);
            tvButton.setBackgroundColor(mContext.getResources().getColor(R.color.bg_orange));
        }
    }


    //从今天起5天的日期标签
    public void getFiveDate() {
        // i = 0 is today, and i = 4 is four days ahead; tab position i matches dateList index i.
        for (int i = 0; i < 5; i++) {
            //返回通过日历字段和转换值得到的日期
            Date date = DateUtils.addDays(new Date(), i);
            String dateStr = sdf1.format(date);
            String week = dateToWeek(dateStr);

            // Takes the "MM-dd" part of "yyyy-MM-dd", shown on the tab's second line under the
            // weekday.
            String weekDate = dateStr.substring(5, 10);

            tabs.addTab(tabs.newTab().setText(week + "\n" + weekDate));


            HashMap<String, String> map = new HashMap<>();
            map.put("day", dateStr);
            map.put("week", week);
            dateList.add(map);
        }
        // Attached after all tabs exist, so the selection that happens while tabs are being added
        // does not go through onTabSelected; index keeps its default of 0.
        tabs.addOnTabSelectedListener(this);

    }


    //返回星期几  0表示周日
    public String dateToWeek(String datetime) {
        Calendar calendar = Calendar.getInstance(); // 获得一个日历
        String[] weekDays = {getString(R.string.zb_zhouri), getString(R.string.zb_zhouyi), getString(R.string.zb_zhouer), getString(R.string.zb_zhousan),
                getString(R.string.zb_zhousi), getString(R.string.zb_zhouwu), getString(R.string.zb_zhouliu)};
        Date datet = null;
        try {
            datet = sdf1.parse(datetime);
            calendar.setTime(datet); // 给日历设置日期
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // DAY_OF_WEEK runs from 1 (Sunday) to 7; subtracting 1 gives 0-6, matching weekDays, which
        // starts with Sunday. If parsing fails, the calendar keeps today's date.
        int w = calendar.get(Calendar.DAY_OF_WEEK) - 1; // 指示一个星期中的某天。
        return weekDays[w]; // 返回星期
    }


    //时间
    public void getNowTime() {
        unitTxt = getString(R.string.zb_xiaoshi);
        tvMonth.setText(amount + unitTxt);

        Calendar calendar = Calendar.getInstance();
        // The default start is five minutes ahead of the current time.
        calendar.add(Calendar.MINUTE, 5);
        // If now plus five minutes already falls on tomorrow while today's tab is chosen, tab 1 is
        // selected; onTabSelected then sets index to 1.
        if (index == 0 && !sdf1.format(calendar.getTime()).equals(dateList.get(0).get("day"))) {
            tabs.getTabAt(1).select();
        }


        String[] split = sdf2.format(calendar.getTime()).split(":");
        int hour= Integer.parseInt(split[0]);
        int minute = Integer.parseInt(split[1]);
        // Example: hour 22 with amount 3 gives 25, so the next-day label is added and end becomes
        // 1, shown as "01". Since hour is at most 23 and amount at most 24, one subtraction of 24
        // always suffices.
        int end = hour + amount;

        String day = "";

        if (end >= 24) {
            day = getString(R.string.zb_ciri);
        }

        if (end >= 24) {
            end = end - 24;
        }

        String start1 = hour < 10 ? "0" + hour : hour + "";
        String end2 = end < 10 ? "0" + end : end + "";
        String minute1 = minute < 10 ? "0" + minute : minute + "";


        // Start and end share the same minute, because only whole hours are added.
        startTime = start1 + ":" + minute1;
        endTime = end2 + ":" + minute1;

        // When the end does not pass midnight, day is empty and endTime begins with a space.
        endTime = day + " " + endTime;


        tvStartTime.setText(startTime);
        tvEndTime.setText(endTime);


    }

    public void onClickMinus() {
        // The field text should reduce to an integer once the unit text is removed. Empty text
        // counts as 1, other text as the last count.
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

        // A count of 1 or less stops here, so amount never drops below 1.
        if (Integer.parseInt(txtAmount) <= 1) {
            return;
        }

        // Decrements the count read from the field, not the stored amount, so a number the user
        // typed is honoured.
        amount = Integer.parseInt(txtAmount) - 1;
        tvMonth.setText(amount + unitTxt);


        // The start time is left as it is; only the end is recomputed, using the same wrap rule as
        // getNowTime.
        String[] split = startTime.split(":");
        int start = Integer.parseInt(split[0]);
        int minute = Integer.parseInt(split[1]);
        int end = start + amount;

        String day = "";

        if (end >= 24) {
            day = getString(R.string.zb_ciri);
        }

        if (end >= 24) {
            end = end - 24;
        }

        String end2 = end < 10 ? "0" + end : end + "";
        String minute1 = minute < 10 ? "0" + minute : minute + "";
        endTime = end2 + ":" + minute1;
        endTime = day + " " + endTime;
        tvEndTime.setText(endTime);
    }


    public void onClickPlus() {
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

        // Stops at 24, so amount never exceeds 24.
        if (Integer.parseInt(txtAmount) >= 24) {
            return;
        }

        amount = Integer.parseInt(txtAmount) + 1;
        tvMonth.setText(amount + unitTxt);


        String[] split = startTime.split(":");
        int start = Integer.parseInt(split[0]);
        int minute = Integer.parseInt(split[1]);
        // With amount 24, end minus 24 equals the start hour, shown with the next-day label.
        int end = start + amount;

        String day = "";

        if (end >= 24) {
            day = getString(R.string.zb_ciri);
        }

        if (end >= 24) {
            end = end - 24;
        }

        String end2 = end < 10 ? "0" + end : end + "";
        String minute1 = minute < 10 ? "0" + minute : minute + "";
        endTime = end2 + ":" + minute1;
        endTime = day + " " + endTime;
        tvEndTime.setText(endTime);
    }


    //选择时间
    private void showWeekTime() {

        Calendar selectedDate = Calendar.getInstance();
        // Only the hour and minute matter here, because the picker shows just those two columns;
        // the date fields are set to zero.
        selectedDate.set(0, 0, 0, Integer.parseInt(startTime.substring(0, 2)), Integer.parseInt(startTime.substring(3, 5)), 0);

        TimePickerView pvTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View v) {
                //选中事件回调
                startTime = sdf2.format(date);
                //结束时间
                String[] split = startTime.split(":");
                int start = Integer.parseInt(split[0]);
                int minute = Integer.parseInt(split[1]);
                int end = start + amount;

                String day = "";

                if (end >= 24) {
                    day = getString(R.string.zb_ciri);
                }

                if (end >= 24) {
                    end = end - 24;
                }

                String end2 = end < 10 ? "0" + end : end + "";
                String minute1 = minute < 10 ? "0" + minute : minute + "";
                endTime = end2 + ":" + minute1;
                endTime = day + " " + endTime;


                tvStartTime.setText(startTime);
                tvEndTime.setText(endTime);
            }
        })
                .setType(new boolean[]{false, false, false, true, true, false})
                .setCancelText(getString(R.string.zb_quxiao))//取消按钮文字
                .setSubmitText(getString(R.string.zb_queding))//确认按钮文字
                .setContentTextSize(18)
                .setTitleSize(20)
                .isCyclic(true)
                .setSubmitColor(getResources().getColor(R.color.txt_orange))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.txt_gray))//取消按钮文字颜色

                .setDate(selectedDate)
                .build();
        pvTime.show();
    }


    @Override
    public void onTabSelected(TabLayout.Tab tab) {

        // Positions 0-4 map directly onto dateList indexes; any other position leaves index
        // unchanged.
        switch (tab.getPosition()) {
            case 0: //tab1处理事件
                index = 0;
                break;

            case 1: //tab2处理事件
                index = 1;
                break;

            case 2: //tab3处理事件
                index = 2;
                break;

            case 3: //tab4处理事件
                index = 3;
                break;
            case 4: //tab5处理事件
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
