/*
 * Builds a floor-control request with currTab 5. On start it loads the floor's control detail for
 * the floorId from the launching intent, closing at once if none was given. The user picks one of
 * five durations, and only the fifth, custom, reveals an end-time picker that writes endTime.
 * Submitting validates the custom end time and the optional mobile, disables the button and sends
 * a staffFloorControl request. onControlSuccess then opens UserLockShareDetail with the returned
 * shareId and closes, or shows the error and re-enables the button.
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
import com.belronor.R;
import com.belronor.base.BaseActivity;
import com.belronor.base.mvp.BaseModel;
import com.belronor.ui.bean.FloorControlBean;
import com.belronor.ui.mvp.StaffFloorControlPresenter;
import com.belronor.ui.mvp.StaffFloorControlView;
import com.belronor.ui.utils.MyCheck;
import com.belronor.ui.utils.MyChooseType;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 楼层控制 - 发新邀约
 */
public class StaffFloorControlFxys extends BaseActivity<StaffFloorControlPresenter> implements StaffFloorControlView, View.OnClickListener {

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

    private Intent intent = null;
    private FloorControlBean data;

    private String floorId = "";
    /**
     * Stays 0, the first option, until the chooser reports a checked choice.
     */
    private int selIndex = 0;
    /**
     * Sent as "5" with both the detail load and the submit request.
     */
    private int currTab = 5;
    /**
     * Set once in initView to the minute the screen opened and never changed, so it is the lower
     * bound for a custom end time.
     */
    private String startTime = "";
    private String endTime = "";
    /**
     * Five entries indexed by selIndex. The entry at selIndex goes out as the duration text, e.g.
     * index 1 sends "15分钟", whatever labels the chooser displays.
     */
    private String selArray[] = new String[]{"5分钟", "15分钟", "30分钟", "60分钟", "自定义"};

    /**
     * Minute precision. showWeekTime reads endTime back by fixed character positions, so this
     * pattern and those substrings must change together.
     */
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    /**
     * Captured when the activity object is created; initView formats it into both startTime and
     * endTime.
     */
    Date date = new Date();

    @Override
    protected int getLayoutId() {
        return R.layout.staff_floor_control_fxys;
    }

    @Override
    protected StaffFloorControlPresenter createPresenter() {
        return new StaffFloorControlPresenter(this);
    }

    @Override
    protected void initView() {
        rltBack.setVisibility(View.VISIBLE);

        // Both start equal, so the custom option fails the end-after-start check until a later end
        // time is picked.
        startTime = format.format(date);
        endTime = format.format(date);

        tvChoseType.setStrData(new String[]{getString(R.string.zb_wufenzhong), getString(R.string.zb_shiwufenzhong), getString(R.string.zb_sanshifenzhong), getString(R.string.zb_yixiaoshi), getString(R.string.zb_zidingyi)});
        tvChoseType.setOnChoseTypeListener(new MyChooseType.onChoseTypeListener() {
            @Override
            public void chooseType(int index, boolean checked, String text) {
                // Only checked events change selIndex; an uncheck leaves the last choice and the
                // time box as they were.
                if (checked) {
                    selIndex = index;
                    // Index 4 is the last of the five options, and only that option shows the
                    // end-time box.
                    if (index == 4) {//自定义
                        tvTimeBox.setVisibility(View.VISIBLE);
                    } else {
                        tvTimeBox.setVisibility(View.GONE);
                    }
                }
            }
        });

    }

    @Override
    protected void initData() {
        floorId = getIntent().getStringExtra("floorId");
        // Without a floorId nothing can be loaded, so the screen closes, and the return keeps the
        // request from being built.
        if (MyCheck.isNull(floorId)) {
            finish();
            return;
        } else {
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("do", "staffFloorControlDetail");
            hashMap.put("currTab", String.valueOf(currTab));
            hashMap.put("floorId", floorId);
            mPresenter.staffFloorControlDetail(hashMap);
        }

    }

    @OnClick({R.id.rlt_back, R.id.tv_select_end_time, R.id.tv_button})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            case R.id.tv_select_end_time:
                showWeekTime();
                break;
            case R.id.tv_button:
                try {
                    String promptMsg = "";
                    boolean passed = true;

                    String mobile = tvMobile.getText().toString();

                    // Both strings were produced by format, so parse turns them back into
                    // milliseconds for the comparison.
                    long date1 = format.parse(startTime).getTime();
                    long date2 = format.parse(endTime).getTime();

                    String duration = selArray[selIndex];
                    // The end time is only checked for the custom option. Preset durations still
                    // send endTime, holding whatever value it last had.
                    if (selIndex == 4 && date2 <= date1) {
                        promptMsg = getString(R.string.zb_qingxianzejieshushijian);
                        passed = false;
                    } else if (!MyCheck.isNull(mobile) && !MyCheck.isMobile(mobile)) {
                        promptMsg = getString(R.string.zb_shoujihaomageshibuzhengque);
                        passed = false;
                    }
                    if (!passed) {
                        showToast(promptMsg);
                        return;
                    }
                    // Greyed and disabled until onControlSuccess replies; its failure branch makes
                    // the button orange and enabled again.
                    tvButton.setEnabled(false);
                    tvButton.setBackgroundColor(mContext.getResources().getColor(R.color.bg_lightgrey));
                    HashMap<String, String> hashMap = new HashMap<>();
                    hashMap.put("do", "staffFloorControl");
                    hashMap.put("currTab", String.valueOf(currTab));
                    hashMap.put("floorId", floorId);
                    hashMap.put("mobile", mobile);
                    hashMap.put("duration", duration);
                    hashMap.put("endTime", endTime);
                    mPresenter.staffFloorControlSetting(hashMap);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onSuccess(BaseModel<FloorControlBean> result) {
        // A successful detail load stores data and hands it to setView; a failure only shows the
        // message.
        if ("1".equals(result.getResult())) {
            data = result.getData();
            setView(data);
        } else {
            showToast(result.getMsg());
        }
    }

    private void setView(FloorControlBean data) {

    }

    @Override
    public void onControlSuccess(BaseModel result) {
        if ("1".equals(result.getResult())) {
            // The success payload is read as a map, and its shareId value goes through
            // MyCheck.trimZero before being forwarded.
            Map map = (Map) result.getData();
            String shareId = MyCheck.trimZero(map.get("shareId").toString());

            intent = new Intent(mContext, UserLockShareDetail.class);
            intent.putExtra("shareId", shareId);
            // This screen finishes right after launching the share detail, so going back skips
            // past it.
            startActivity(intent);
            finish();
        } else {
            showToast(result.getMsg());
            tvButton.setEnabled(true);
            tvButton.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_orange));
        }
    }

    /**
     * Opens the date-time picker preset to the current endTime, and writes the choice back to
     * endTime and its label.
     */
    private void showWeekTime() {
        Calendar calendar = Calendar.getInstance();
        int year = Integer.parseInt(endTime.substring(0, 4));
        // Calendar months are zero-based, so the text "03" becomes 2.
        int month = Integer.parseInt(endTime.substring(5, 7)) - 1;
        int day = Integer.parseInt(endTime.substring(8, 10));
        int hour = Integer.parseInt(endTime.substring(11, 13));
        int minute = Integer.parseInt(endTime.substring(14, 16));
        int second = 0;
        calendar.set(year, month, day, hour, minute, second);
        OnTimeSelectListener timeSelectListener = new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                endTime = format.format(date);
                tvEndTime.setText(endTime);
            }
        };
        TimePickerBuilder pvTime = new TimePickerBuilder(mContext, timeSelectListener);

        // The six flags are year, month, day, hour, minute and second. Seconds are hidden to match
        // the minute-only format.
        pvTime.setType(new boolean[]{true, true, true, true, true, false})
                .setCancelText(getString(R.string.zb_quxiao))//取消按钮文字
                .setSubmitText(getString(R.string.zb_queding))//确认按钮文字
                .setContentTextSize(18)//滚轮文字大小
                .setTitleSize(20)//标题文字大小
                .isCyclic(true)//是否循环滚动
                .setSubmitColor(getResources().getColor(R.color.txt_orange))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.txt_gray))//取消按钮文字颜色
                .setDate(calendar)
                .build().show();
    }
}
