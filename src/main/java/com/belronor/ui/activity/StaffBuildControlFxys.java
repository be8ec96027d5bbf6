/*
 * Sets up a timed control for one building and turns the server's reply into a share. initData
 * loads the building's control detail by buildId and closes at once if none was passed. The user
 * picks one of five durations, the fifth revealing an end-time picker, and may add a mobile
 * number. The submit validates these and sends the duration label, end time and mobile with the
 * fixed currTab. On success it opens UserLockShareDetail with the returned shareId and closes.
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
import com.belronor.ui.bean.BuildControlBean;
import com.belronor.ui.mvp.StaffBuildControlPresenter;
import com.belronor.ui.mvp.StaffBuildControlView;
import com.belronor.ui.utils.MyCheck;
import com.belronor.ui.utils.MyChooseType;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class StaffBuildControlFxys extends BaseActivity<StaffBuildControlPresenter> implements StaffBuildControlView,
        View.OnClickListener {

    private BuildControlBean data;

    @BindView(R.id.rlt_back)
    ImageView rltBack;
    @BindView(R.id.tv_chose_type)
    MyChooseType tvChoseType;
    @BindView(R.id.tv_time_box)
    LinearLayout tvTimeBox;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_select_end_time)
    LinearLayout tvSelectEndTime;
    @BindView(R.id.tv_mobile)
    EditText tvMobile;
    @BindView(R.id.tv_button)
    Button tvButton;

    private Intent intent = null;
    private String buildId = "";
    private int selIndex = 0;
    /**
     * Fixed at 5 and sent with both the detail request and the control request.
     */
    private int currTab = 5;
    private String startTime = "";
    private String endTime = "";

    /**
     * Same order as the labels shown in the chooser, so selIndex picks the matching entry; the
     * value sent is this fixed text rather than the localized label.
     */
    private String[] selArray = new String[]{"5分钟", "15分钟", "30分钟", "60分钟", "自定义"};

    //自定义控制开始时间
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    /**
     * Taken when the activity is created; startTime keeps this minute, and endTime starts from it
     * until a time is picked.
     */
    Date date = new Date();


    @Override
    protected StaffBuildControlPresenter createPresenter() {
        return new StaffBuildControlPresenter(this);
    }

    @Override
    protected void initView() {
        rltBack.setVisibility(View.VISIBLE);

        startTime = format.format(date);
        endTime = format.format(date);

        tvChoseType.setStrData(new String[]{getString(R.string.zb_wufenzhong), getString(R.string.zb_shiwufenzhong),
                getString(R.string.zb_sanshifenzhong), getString(R.string.zb_yixiaoshi), getString(R.string.zb_zidingyi)});

        tvChoseType.setOnChoseTypeListener(new MyChooseType.onChoseTypeListener() {
            @Override
            public void chooseType(int position, boolean isChecked, String title) {
                // Only checked events change the choice; index 4 is the custom option and the only
                // one that shows the end-time row.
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

    @OnClick({R.id.rlt_back, R.id.tv_button, R.id.tv_select_end_time})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            case R.id.tv_button:
                String mobile = tvMobile.getText().toString();

                try {
                    boolean flag = true;
                    String error = "";

                    // Both strings come from the same format, so they parse back to whole minutes;
                    // if parsing fails, nothing is sent and the button stays enabled.
                    long start = format.parse(startTime).getTime();
                    long end = format.parse(endTime).getTime();
                    String duration = selArray[selIndex];

                    // End time only matters for the custom option: with a start of 10:15, an end
                    // of 10:15 is rejected while 10:16 passes. Preset durations skip this check
                    // but still send endTime.
                    if (selIndex == 4 && end <= start) {
                        flag = false;
                        error = getString(R.string.zb_qingxianzejieshushijian);
                    } else if (!MyCheck.isNull(mobile) && !MyCheck.isMobile(mobile)) {
                        flag = false;
                        error = getString(R.string.zb_shoujihaomageshibuzhengque);
                    }

                    if (!flag) {
                        showToast(error);
                    } else {
                        // Greyed and disabled until onControlSuccess, which restores it only on
                        // failure.
                        tvButton.setEnabled(false);
                        tvButton.setBackgroundColor(mContext.getResources().getColor(R.color.bg_lightgrey));

                        HashMap<String, String> map = new HashMap<>();
                        map.put("do", "staffBuildControl");

                        map.put("currTab", String.valueOf(currTab));
                        map.put("buildId", buildId);
                        map.put("mobile", mobile);
                        map.put("duration", duration);
                        map.put("endTime", endTime);

                        mPresenter.staffBuildControlSetting(map);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_select_end_time:
                showWeekTime();
                break;
        }
    }

    private void showWeekTime() {

        Calendar selectedDate = Calendar.getInstance();
        // Reads endTime back by the fixed offsets of the yyyy-MM-dd HH:mm pattern: year at 0-4,
        // month 5-7, day 8-10, hour 11-13 and minute 14-16. The month is lowered by one because
        // Calendar months start at 0.
        int year = Integer.parseInt(endTime.substring(0, 4));
        int month = Integer.parseInt(endTime.substring(5, 7)) - 1;
        int day = Integer.parseInt(endTime.substring(8, 10));
        int hour = Integer.parseInt(endTime.substring(11, 13));
        int minute = Integer.parseInt(endTime.substring(14, 16));

        selectedDate.set(year, month, day, hour, minute, 0);

        //时间选择器
        TimePickerView pvTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                endTime = format.format(date);
                tvEndTime.setText(endTime);
            }
        })
                .setType(new boolean[]{true, true, true, true, true, false})
                .setCancelText(getString(R.string.zb_quxiao)) //取消按钮文字
                .setSubmitText(getString(R.string.zb_queding)) //确认按钮文字
                .setContentTextSize(18) //滚轮文字大小
                .setTitleSize(20) //标题文字大小
                .isCyclic(true) //是否循环滚动
                .setSubmitColor(getResources().getColor(R.color.txt_orange))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.txt_gray))//取消按钮文字颜色
                .setDate(selectedDate)
                .build();
        pvTime.show();

    }

    @Override
    protected void initData() {
        buildId = getIntent().getStringExtra("buildId");

        // Without a building id there is nothing to control, so the screen closes.
        if (MyCheck.isNull(buildId)) {
            finish();
        } else {
            HashMap<String, String> map = new HashMap<>();
            map.put("do", "staffBuildControlDetail");

            map.put("currTab", String.valueOf(currTab));
            map.put("buildId", buildId);

            mPresenter.staffBuildControlDetail(map);
        }
    }

    @Override
    public void onSuccess(BaseModel<BuildControlBean> model) {
        if ("1".equals(model.getResult())) {
            data = model.getData();

            setView(data);

        } else {
            showToast(model.getMsg());
        }
    }

    @Override
    public void onControlSuccess(BaseModel model) {
        if ("1".equals(model.getResult())) {
            // The reply's data is read as a map holding shareId, which is passed through
            // MyCheck.trimZero before being handed to the detail screen.
            Map<String, Object> map = (Map<String, Object>) model.getData();
            String shareId = MyCheck.trimZero(map.get("shareId").toString());
            intent = new Intent(mContext, UserLockShareDetail.class);
            intent.putExtra("shareId", shareId);
            startActivity(intent);

            // Closing here means going back from the share detail skips this form.
            finish();
        } else {
            showToast(model.getMsg());
            tvButton.setEnabled(true);
            tvButton.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_orange));
        }
    }

    private void setView(BuildControlBean data) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.staff_build_control_fxys;
    }
}
