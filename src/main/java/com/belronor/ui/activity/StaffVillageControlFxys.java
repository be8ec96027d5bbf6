/*
 * Lets staff share a community access key: they enter an optional mobile number, pick one of four
 * preset durations or a custom end time, and submit. initData reads villageId from the launching
 * intent, closing the screen if it is missing, and asks the presenter for the control detail,
 * which onSuccess stores. initView seeds startTime and endTime with the current minute. The
 * chooser records selIndex and shows the end-time row only for the custom option, and showWeekTime
 * edits the end time. Submitting sends the choice through the presenter, and onControlSuccess
 * opens UserLockShareDetail with the returned shareId and closes this screen.
 */
package com.belronor.ui.activity;

import android.content.Intent;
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
import com.belronor.base.BaseActivity;
import com.belronor.base.mvp.BaseModel;
import com.belronor.ui.bean.VillageControlBean;
import com.belronor.ui.mvp.StaffVillageControlPresenter;
import com.belronor.ui.mvp.StaffVillageControlView;
import com.belronor.ui.utils.MyCheck;
import com.belronor.ui.utils.MyChooseType;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * @ClassName StaffVillageControlFxys
 * @Description 分享钥匙
 */
public class StaffVillageControlFxys extends BaseActivity<StaffVillageControlPresenter> implements StaffVillageControlView, View.OnClickListener {


    @BindView(R.id.rlt_back)
    ImageView rltBack;
    @BindView(R.id.tv_mobile)
    EditText tvMobile;
    @BindView(R.id.tv_chose_type)
    MyChooseType tvChoseType;
    @BindView(R.id.tv_time_box)
    LinearLayout tvTimeBox;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_select_end_time)
    LinearLayout tvSelectEndTime;
    @BindView(R.id.tv_button)
    Button tvButton;
    private VillageControlBean data;
    private Intent intent = null;
    private String villageId = "";
    /**
     * Index into both selArray and the chooser labels. Position 4 is the custom option.
     */
    private int selIndex = 0;
    /**
     * Sent as currTab with both the detail request and the submit request. This screen keeps it at
     * 5.
     */
    private int currTab = 5;
    /**
     * Both start as the same current time in the yyyy-MM-dd HH:mm pattern. Afterwards only endTime
     * changes, through the picker.
     */
    private String startTime = "", endTime = "";
    /**
     * Sent as the duration value. Its five entries follow the same order as the chooser labels, so
     * position i maps to selArray[i].
     */
    private String[] selArray = {"5分钟", "15分钟", "30分钟", "60分钟", "自定义"};


    @Override
    protected StaffVillageControlPresenter createPresenter() {
        return new StaffVillageControlPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.staff_village_control_fxys;
    }

    @Override
    protected void initView() {
        rltBack.setVisibility(View.VISIBLE);

        // format and date are field initialisers, so they already exist here even though they are
        // declared further down.
        startTime = format.format(date);
        endTime = format.format(date);

        tvChoseType.setStrData(new String[] {getString(R.string.zb_wufenzhong),getString(R.string.zb_shiwufenzhong),getString(R.string.zb_sanshifenzhong),getString(R.string.zb_yixiaoshi),getString(R.string.zb_zidingyi)});
        tvChoseType.setOnChoseTypeListener(new MyChooseType.onChoseTypeListener() {
            @Override
            public void chooseType(int position, boolean isChecked, String txt) {
                // Only the checked event updates state. Position 4, the last option, reveals the
                // custom end-time row, and every other position hides it.
                if (isChecked) {
                    selIndex = position;
                    if (position == 4) {
                        tvTimeBox.setVisibility(View.VISIBLE);
                    } else {
                        tvTimeBox.setVisibility(View.GONE);
                    }
                }
            }
        });

    }

    @Override
    @OnClick({R.id.rlt_back, R.id.tv_select_end_time, R.id.tv_button})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            case R.id.tv_select_end_time:
                showWeekTime();
                break;
            case R.id.tv_button:
                boolean isOk = true;
                String msg = "";
                try {
                    String mobile = tvMobile.getText().toString();
                    // The strings are parsed back to milliseconds so the custom end can be
                    // compared with the start. A ParseException skips the rest of the submit and
                    // leaves the button enabled.
                    long startTimestamp = format.parse(startTime).getTime();
                    long endTimestamp = format.parse(endTime).getTime();
                    String duration = selArray[selIndex];
                    // A custom end must be strictly later than startTime, which is the minute the
                    // screen opened. If the picker is never used, both values hold the same minute
                    // and this check fails. Preset durations skip the check.
                    if (selIndex == 4 && endTimestamp <= startTimestamp) {
                        isOk = false;
                        msg = getString(R.string.zb_qingxianzejieshushijian);
                    } else if (!MyCheck.isNull(mobile) && !MyCheck.isMobile(mobile)) {
                        isOk = false;
                        msg = getString(R.string.zb_shoujihaomageshibuzhengque);
                    }
                    if (!isOk) {
                        showToast(msg);
                        return;
                    }
                    // The button stays greyed and disabled until onControlSuccess reports a
                    // failure, which prevents a double submit.
                    tvButton.setEnabled(false);
                    tvButton.setBackgroundColor(mContext.getResources().getColor(R.color.bg_lightgrey));
                    HashMap<String, String> map = new HashMap<>();
                    map.put("do", "staffVillageControl");
                    map.put("currTab", String.valueOf(currTab));
                    map.put("villageId", villageId);
                    map.put("mobile", mobile);
                    map.put("duration", duration);
                    // endTime is sent for preset durations too. In that case it still holds the
                    // opening time or the last picked value.
                    map.put("endTime", endTime);
                    mPresenter.staffVillageControlSetting(map);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    private void setView(VillageControlBean data) {
    }

    /**
     * This pattern is shared by parsing, by display and by the fixed substring offsets in
     * showWeekTime.
     */
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    Date date = new Date();

    private void showWeekTime() {
        Calendar cal = Calendar.getInstance();
        // Fields are cut at fixed offsets of the yyyy-MM-dd HH:mm layout: year 0-4, month 5-7, day
        // 8-10, hour 11-13 and minute 14-16. The month is lowered by one because Calendar months
        // start at zero, so "03" becomes 2.
        int startYear = Integer.parseInt(endTime.substring(0, 4));
        int startMonth = Integer.parseInt(endTime.substring(5, 7)) - 1;
        int startDay = Integer.parseInt(endTime.substring(8, 10));
        int startHour = Integer.parseInt(endTime.substring(11, 13));
        int startMinute = Integer.parseInt(endTime.substring(14, 16));
        cal.set(startYear, startMonth, startDay, startHour, startMinute, 0);
        // The picker opens on the current endTime and shows year through minute. The final false
        // in setType hides the seconds.
        TimePickerView pvTime;
        //时间选择器
        pvTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调

                // The picked value replaces both endTime and its label, and startTime is left as
                // it was.
                endTime = format.format(date);
                tvEndTime.setText(endTime);

            }
        })
                .setType(new boolean[]{true, true, true, true, true, false})
                .setCancelText(getString(R.string.zb_quxiao))//取消按钮文字
                .setSubmitText(getString(R.string.zb_queding))//确认按钮文字
                .setContentTextSize(18)//滚轮文字大小
                .setTitleSize(20)//标题文字大小
                .isCyclic(true)//是否循环滚动
                .setSubmitColor(getResources().getColor(R.color.txt_orange))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.txt_gray))//取消按钮文字颜色
                .setDate(cal)
                .build();


        pvTime.show();
    }

    @Override
    protected void initData() {
        // Without a villageId the screen closes at once, before any request is made.
        villageId = getIntent().getStringExtra("villageId");
        if (MyCheck.isNull(villageId)) {
            finish();
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("do", "staffVillageControlDetail");
        map.put("currTab", String.valueOf(currTab));
        map.put("villageId", villageId);
        mPresenter.staffVillageControlDetail(map);
    }

    @Override
    public void onSuccess(BaseModel<VillageControlBean> model) {
        // On success the detail is kept in data and passed to setView. Otherwise the server
        // message is shown.
        if ("1".equals(model.getResult())) {
            data = model.getData();
            setView(data);
        } else {
            showToast(model.getMsg());
        }
    }

    @Override
    public void onControlSuccess(BaseModel model) {
        // On success the response data is read as a map, and its shareId, passed through
        // MyCheck.trimZero, goes to the share detail screen, which replaces this one. On failure
        // the button is re-enabled in orange.
        if ("1".equals(model.getResult())) {
            Map<String, String> map = (Map) model.getData();
            String shareId = MyCheck.trimZero(map.get("shareId").toString());
            intent = new Intent(mContext, UserLockShareDetail.class);
            intent.putExtra("shareId", shareId);
            startActivity(intent);
            finish();
        } else {
            showToast(model.getMsg());
            tvButton.setEnabled(true);
            tvButton.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_orange));
        }
    }

}
