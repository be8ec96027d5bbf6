/*
 * Lets staff set up a lock share for a house. It loads the house's lock-control detail, takes
 * either a preset duration or a custom end time, checks the optional mobile number, and submits
 * the setting through StaffLockControlPresenter. Answers come back on two paths: onSuccess for the
 * detail load and onControlSuccess for the submission. A successful submission opens
 * UserLockShareDetail with the returned shareId and closes this screen. startTime and endTime are
 * shared minute-precision strings; initView sets both to the current time, the picker later
 * replaces only endTime, and the submit check compares them.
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
import com.belronor.ui.bean.LockControlBean;
import com.belronor.ui.mvp.StaffLockControlPresenter;
import com.belronor.ui.mvp.StaffLockControlView;
import com.belronor.ui.utils.MyCheck;
import com.belronor.ui.utils.MyChooseType;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class StaffLockControlFxys extends BaseActivity<StaffLockControlPresenter> implements StaffLockControlView, View.OnClickListener {
    private LockControlBean data;
    private Intent intent = null;
    private String houseId = "";
    private int selIndex = 0;
    /**
     * Sent as currTab with both the detail request and the submission; this screen always uses 6.
     */
    private int currTab = 6;
    /**
     * Both hold strings in the yyyy-MM-dd HH:mm shape of format; startTime keeps the moment
     * initView ran, while endTime is replaced each time the picker confirms.
     */
    private String startTime = "";
    private String endTime = "";
    /**
     * Index-aligned with the five labels given to tvChoseType: selIndex picks the entry sent as
     * duration, and index 4 is the custom choice that needs a picked end time.
     */
    private String[] selArray = {"5分钟", "15分钟", "30分钟", "60分钟", "自定义"};
    /**
     * Minute precision, so seconds are dropped; parsing in onClick and the fixed substring offsets
     * in showWeekTime both depend on this exact pattern.
     */
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    Date date = new Date();
    @BindView(R.id.rlt_back)
    ImageView rltBack;
    @BindView(R.id.tv_mobile)
    EditText tvMobile;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_chose_type)
    MyChooseType tvChoseType;
    @BindView(R.id.tv_select_end_time)
    LinearLayout tvSelectEndTime;
    @BindView(R.id.tv_time_box)
    LinearLayout tvTimeBox;
    @BindView(R.id.tv_button)
    Button tvButton;

    @Override
    protected StaffLockControlPresenter createPresenter() {
        return new StaffLockControlPresenter(this);
    }

    @Override
    protected void initView() {
        rltBack.setVisibility(View.VISIBLE);
        startTime = format.format(date);
        endTime = format.format(date);
        //时间+组件初始化
        String[] words = {getString(R.string.zb_wufenzhong), getString(R.string.zb_shiwufenzhong), getString(R.string.zb_sanshifenzhong),getString(R.string.zb_yixiaoshi), getString(R.string.zb_zidingyi)};
        tvChoseType.setStrData(words);
        tvChoseType.setOnChoseTypeListener(new MyChooseType.onChoseTypeListener() {
            @Override
            public void chooseType(int position, boolean isChecked,String name) {
                if(isChecked){
                    selIndex = position;
                    // Only index 4 reveals the end-time box and any preset hides it again; an
                    // unchecked event leaves selIndex at its last value.
                    if(position==4){
                        tvTimeBox.setVisibility(View.VISIBLE);
                    }else{
                        tvTimeBox.setVisibility(View.GONE);
                    }
                }
            }
        });
        //时间+组件初始化 end
    }

    @OnClick({R.id.rlt_back, R.id.tv_select_end_time, R.id.tv_button})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.rlt_back) {
            finish();
        } else if (id == R.id.tv_select_end_time) {
            showWeekTime();
        } else if (id == R.id.tv_button) {
            try {
                int doWork = 1;
                String msg = "";
                String mobile = tvMobile.getText().toString();
                // Both strings come from format.format, so parsing them back gives whole-minute
                // epoch milliseconds; a ParseException skips the submit and only prints the trace.
                Long timeStart = format.parse(startTime).getTime();
                Long timeEnd = format.parse(endTime).getTime();
                String duration = selArray[selIndex];
                // A custom duration needs an end strictly after the opening time: if the screen
                // opened at 10:00 and the picker returns 10:00, timeEnd equals timeStart and the
                // submit is refused. An empty mobile passes, but a non-empty one must satisfy
                // MyCheck.isMobile.
                if(selIndex==4 && timeEnd<=timeStart){
                    doWork = 0;
                    msg = getString(R.string.zb_qingxianzejieshushijian);
                }else if(!MyCheck.isNull(mobile) && !MyCheck.isMobile(mobile)){
                    doWork = 0;
                    msg = getString(R.string.zb_shoujihaomageshibuzhengque);
                }
                if(doWork==0){
                    showToast(msg);
                }else{
                    // Disabled and greyed before the request so a second tap cannot submit again;
                    // onControlSuccess re-enables it only on failure, because success leaves the
                    // screen.
                    tvButton.setEnabled(false);
                    tvButton.setBackgroundColor(mContext.getResources().getColor(R.color.bg_lightgrey));
                    HashMap<String, String> map = new HashMap<>();
                    map.put("do", "staffLockControl");
                    map.put("currTab", String.valueOf(this.currTab));
                    map.put("houseId", houseId);
                    map.put("mobile", mobile);
                    map.put("duration", duration);
                    // endTime is sent for every duration choice; with a preset it still holds the
                    // initView time unless the picker was used.
                    map.put("endTime", endTime);
                    mPresenter.staffLockControlSetting(map);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    private void showWeekTime() {//时间设置弹出框
        //2017-01-12 12:25
        Calendar mCalendar = Calendar.getInstance();
        // Reads each field by fixed offsets of the yyyy-MM-dd HH:mm string, so endTime must
        // already be set by initView. The month is lowered by one because Calendar months start at
        // 0.
        int year = Integer.parseInt(endTime.substring(0, 4));//年
        int month = Integer.parseInt(endTime.substring(5, 7)) - 1;//月
        int day = Integer.parseInt(endTime.substring(8, 10));//日
        int hour = Integer.parseInt(endTime.substring(11, 13));//时
        int minute = Integer.parseInt(endTime.substring(14, 16));//分
        int second = 0;//秒
        mCalendar.set(year, month, day, hour, minute, second);

        TimePickerBuilder myOption = new TimePickerBuilder(mContext, new OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                endTime = format.format(date);
                tvEndTime.setText(endTime);
            }


        });
        // The six flags pick which wheels show, here all but seconds; setDate opens the picker on
        // the current endTime.
        myOption.setType(new boolean[]{true, true, true, true, true, false})
                .setCancelText(getString(R.string.zb_quxiao))//取消按钮文字
                .setSubmitText(getString(R.string.zb_queding))//确认按钮文字
                .setContentTextSize(18)//滚轮文字大小
                .setTitleSize(20)//标题文字大小
                .isCyclic(true)//循环与否
                .setSubmitColor(getResources().getColor(R.color.txt_orange))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.txt_gray))//取消按钮文字颜色
                .setDate(mCalendar)
                .build()
                .show();
    }

    @Override
    protected void initData() {
        houseId = getIntent().getStringExtra("houseId");
        // Without a houseId no request can be built, so the screen closes at once.
        if(MyCheck.isNull(houseId)){
            finish();
            return;
        }

        HashMap<String, String> map = new HashMap<>();
        map.put("do", "staffLockControlDetail");
        map.put("currTab", String.valueOf(this.currTab));
        map.put("houseId", houseId);
        mPresenter.staffLockControlDetail(map);
    }

    @Override
    public void onSuccess(BaseModel<LockControlBean> model) {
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
            // The submit response data is read as a map; its shareId is turned into a string and
            // passed through MyCheck.trimZero before it becomes the extra for UserLockShareDetail.
            Map<String,Object> dataOut = (Map<String,Object>)model.getData();
            String shareId = dataOut.get("shareId").toString();
            shareId = MyCheck.trimZero(shareId);
            intent = new Intent(mContext, UserLockShareDetail.class);
            intent.putExtra("shareId",shareId);

            startActivity(intent);
            finish();
        } else {
            showToast(model.getMsg());
            tvButton.setEnabled(true);
            tvButton.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_orange));
        }
    }

    private void setView(LockControlBean data) {

    }


    @Override
    protected int getLayoutId() {
        return R.layout.staff_lock_control_fxys;
    }

}
