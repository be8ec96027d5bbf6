/*
 * Sets up a timed control for one building, whose buildId comes from the launching intent. On
 * start the screen loads the building's control detail with currTab 5. The user picks one of five
 * durations, where the fifth (custom) reveals an end-time picker, and may enter a mobile number.
 * Submitting validates these, sends landlordBuildControl through the presenter, and on success
 * reads shareId from the reply and opens UserLockShareDetail. Detail replies come back in
 * onSuccess and submit replies in onControlSuccess.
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
import com.belronor.ui.bean.BuildControlBean;
import com.belronor.ui.mvp.LandlordBuildControlPresenter;
import com.belronor.ui.mvp.LandlordBuildControlView;
import com.belronor.ui.utils.MyCheck;
import com.belronor.ui.utils.MyChooseType;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class LandlordBuildControlFxys extends BaseActivity<LandlordBuildControlPresenter> implements LandlordBuildControlView, View.OnClickListener {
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
    private BuildControlBean data;
    private String buildId = "";
    /**
     * Index into selArray. It starts at 0, so without a tap the first duration is sent.
     */
    private int selIndex = 0;
    /**
     * Fixed value sent as currTab with both the detail request and the submit request.
     */
    private int currTab = 5;
    /**
     * Set once in initView to the current minute and used only as the lower bound for a custom end
     * time.
     */
    private String startTime = "";
    /**
     * Also starts at the current minute, then is replaced by the picker. It is sent with every
     * submit, custom or not.
     */
    private String endTime = "";
    /**
     * These texts, not the string resources shown in the chooser, are what gets sent as duration.
     * They are matched by position, so both lists must keep the same order.
     */
    private String[] selArray = new String[]{"5分钟", "15分钟", "30分钟", "60分钟", "自定义"};

    /**
     * Every time string here is written by this format, which gives the fixed layout that
     * showWeekTime slices by character position.
     */
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    /**
     * Captured when the activity object is created, so startTime is the moment of creation to the
     * minute.
     */
    Date date = new Date();

    @Override
    protected int getLayoutId() {
        return R.layout.landlord_build_control_fxys;
    }

    @Override
    protected com.belronor.ui.mvp.LandlordBuildControlPresenter createPresenter() {
        return new com.belronor.ui.mvp.LandlordBuildControlPresenter(this);
    }

    @Override
    protected void initView() {
        rltBack.setVisibility(View.VISIBLE);

        startTime = format.format(date);
        endTime = format.format(date);

        tvChoseType.setStrData(new String[]{getString(R.string.zb_wufenzhong), getString(R.string.zb_shiwufenzhong), getString(R.string.zb_sanshifenzhong), getString(R.string.zb_yixiaoshi), getString(R.string.zb_zidingyi)});
        tvChoseType.setOnChoseTypeListener(new MyChooseType.onChoseTypeListener() {
            @Override
            public void chooseType(int pos, boolean isChecked, String txt) {
                // Only selections flagged isChecked change selIndex. Others leave the previous choice
                // in place.
                if (isChecked) {
                    selIndex = pos;
                    // Position 4 is the fifth option, the custom choice, and only it shows the
                    // end-time box.
                    if (pos == 4) {
                        tvTimeBox.setVisibility(View.VISIBLE);
                    } else {
                        tvTimeBox.setVisibility(View.GONE);
                    }
                }
            }
        });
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
                boolean next = true;
                String msg = "";
                String mobile = tvMobile.getText().toString();
                try {
                    // Both strings come from the same format, so they parse back to epoch
                    // milliseconds for comparison.
                    long beginDate = format.parse(startTime).getTime();
                    long overDate = format.parse(endTime).getTime();

                    String duration = selArray[selIndex];
                    // A custom duration needs an end strictly after the start. Because endTime
                    // starts equal to startTime, a custom choice with no picked time is rejected.
                    if (selIndex == 4 && overDate <= beginDate) {
                        next = false;
                        msg = getString(R.string.zb_qingxianzejieshushijian);
                    } else if (!MyCheck.isNull(mobile) && !MyCheck.isMobile(mobile)) {
                        next = false;
                        msg = getString(R.string.zb_shoujihaomageshibuzhengque);
                    } else {
                        next = true;
                    }

                    if (!next) {
                        showToast(msg);
                    } else {
                        //按钮变为不可用状态，防止重复提交
                        tvButton.setEnabled(false);
                        tvButton.setBackgroundColor(mContext.getResources().getColor(R.color.bg_lightgrey));

                        HashMap<String, String> map = new HashMap<>();
                        map.put("do", "landlordBuildControl");
                        map.put("currTab", String.valueOf(currTab));
                        map.put("buildId", buildId);
                        map.put("mobile", mobile);
                        map.put("duration", duration);
                        map.put("endTime", endTime);
                        mPresenter.landlordBuildControlSetting(map);
                    }

                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    //选择结束时间
    private void showWeekTime() {
        Calendar startDate1 = Calendar.getInstance();
        //以当前结束时间作为选择器初始时间
        startDate1.set(Integer.parseInt(endTime.substring(0, 4)),
                Integer.parseInt(endTime.substring(5, 7)) - 1,
                Integer.parseInt(endTime.substring(8, 10)),
                Integer.parseInt(endTime.substring(11, 13)),
                Integer.parseInt(endTime.substring(14, 16)), 0);

        //弹出时间选择器
        TimePickerBuilder customDate = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The picked time replaces endTime at minute precision, because the picker hides
                // seconds and the format drops them.
                endTime = format.format(date);
                tvEndTime.setText(endTime);
            }
        });
        customDate.setType(new boolean[]{true, true, true, true, true, false})//分别对应年月日时分秒，true为显示，false为不显示
                .setCancelText(getString(R.string.zb_quxiao))//取消按钮文字
                .setSubmitText(getString(R.string.zb_queding))//确认按钮文字
                .setContentTextSize(18)//滚轮文字大小
                .setTitleSize(20)//标题文字大小
                .isCyclic(true)//是否循环
                .setSubmitColor(getResources().getColor(R.color.txt_orange))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.txt_gray))//取消按钮文字颜色
                .setDate(startDate1)
                .build().show();
    }


    @Override
    protected void initData() {
        buildId = getIntent().getStringExtra("buildId");
        // Without a buildId there is nothing to configure, so the screen closes at once.
        if (MyCheck.isNull(buildId)) {
            finish();
        } else {
            HashMap<String, String> map = new HashMap<>();
            map.put("do", "landlordBuildControlDetail");
            map.put("currTab", String.valueOf(currTab));
            map.put("buildId", buildId);
            mPresenter.landlordBuildControlDetail(map);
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
            // The reply data is read as a Map and its shareId entry is passed through
            // MyCheck.trimZero before being handed to the share screen.
            Map dataMap = (Map) model.getData();
            String shareId = MyCheck.trimZero(dataMap.get("shareId").toString());
            intent = new Intent(mContext, UserLockShareDetail.class);
            intent.putExtra("shareId", shareId);
            startActivity(intent);
            // This screen closes after starting the share screen, so Back from there does not
            // return here.
            finish();
        } else {
            showToast(model.getMsg());
            //按钮回复为可用状态
            tvButton.setEnabled(true);
            tvButton.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_orange));
        }
    }

    private void setView(BuildControlBean data) {
    }
}
