/*
 * Loads a control setting for one village, lets the user choose a duration preset or a custom end
 * time and an optional mobile number, then submits the setting. On success it opens
 * UserLockShareDetail with the shareId the server returns. initData needs a villageId extra and
 * closes the screen without one. The detail response lands in onSuccess and the submit response in
 * onControlSuccess. The start and end times live as strings in the "yyyy-MM-dd HH:mm" pattern.
 * Both the picker and the submit check parse those strings, so they must always be written through
 * format.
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
import com.belronor.ui.bean.VillageControlBean;
import com.belronor.ui.mvp.LandlordVillageControlPresenter;
import com.belronor.ui.mvp.LandlordVillageControlView;
import com.belronor.ui.utils.MyCheck;
import com.belronor.ui.utils.MyChooseType;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class LandlordVillageControlFxys extends BaseActivity<LandlordVillageControlPresenter>implements LandlordVillageControlView,
        View.OnClickListener {

    @BindView(R.id.rlt_back)
    ImageView rltBack;
    @BindView(R.id.tv_chose_type)
    MyChooseType tvChoseType;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_select_end_time)
    LinearLayout tvSelectEndTime;
    @BindView(R.id.tv_time_box)
    LinearLayout tvTimeBox;
    @BindView(R.id.tv_mobile)
    EditText tvMobile;
    @BindView(R.id.tv_button)
    Button tvButton;
    private VillageControlBean data;
    private Intent intent = null;
    private String villageId = "";
    /**
     * Index into both selArray and the chooser's labels; 4 is the custom option that shows the
     * end-time box.
     */
    private int selIndex = 0;
    /**
     * Sent as currTab with both the detail request and the setting request, and never changed
     * here.
     */
    private int currTab = 5;
    private String startTime = "";
    private String endTime = "";
    /**
     * The duration sent to the server is taken from this array, not from the localized labels
     * shown in the chooser. Both have five entries in the same order, so one index maps across
     * both.
     */
    private String[] selArray = {"5分钟", "15分钟", "30分钟", "60分钟", "自定义"};
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    Date date = new Date();

    @Override
    protected LandlordVillageControlPresenter createPresenter() {
        return new LandlordVillageControlPresenter(this);
    }

    @Override
    @OnClick({R.id.rlt_back, R.id.tv_select_end_time, R.id.tv_button})
    public void onClick(View view) {
        // 点击事件处理
        switch (view.getId()) {

            case R.id.tv_select_end_time:
                showWeekTime();
                break;
            case R.id.tv_button:
                try {
                    String msg = "";
                    boolean flag = true;
                    String mobileStr = tvMobile.getText().toString();
                    // Both times are parsed even for a preset. A ParseException lands in the catch
                    // below, which only logs it, so nothing is sent and the button stays enabled.
                    long start = format.parse(startTime).getTime();
                    long end = format.parse(endTime).getTime();
                    String duration = selArray[selIndex];
                    // The end-after-start rule applies only to the custom option. startTime is the
                    // minute when initView ran, so an end time equal to it is rejected.
                    if (selIndex==4 && end <= start) {
                        msg = getString(R.string.zb_qingxianzejieshushijian);
                        flag = false;
                    } else if (!MyCheck.isNull(mobileStr) && !MyCheck.isMobile(mobileStr)) {
                        msg = getString(R.string.zb_shoujihaomageshibuzhengque);
                        flag = false;
                    }
                    if (!flag) {
                        showToast(msg);
                    } else {
                        // Disabled and greyed to block duplicate submits. onControlSuccess
                        // re-enables the button only when the request fails.
                        tvButton.setEnabled(false);
                        tvButton.setBackgroundColor(mContext.getResources().getColor(R.color.bg_lightgrey));
                        HashMap<String, String> params = new HashMap<>();
                        params.put("do", "landlordVillageControl");
                        params.put("currTab", String.valueOf(currTab));
                        params.put("villageId", villageId);
                        params.put("mobile", mobileStr);
                        params.put("duration", duration);
                        // endTime is sent with presets too, holding whatever value it last had.
                        params.put("endTime", endTime);
                        mPresenter.landlordVillageControlSetting(params);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.rlt_back: //返回
                finish();
                break;
        }
    }

    private void showWeekTime(){
        Calendar calendar = Calendar.getInstance();
        // The picker's start value is rebuilt from fixed character positions in the pattern: 0–4
        // year, 5–7 month, 8–10 day, 11–13 hour, 14–16 minute. The month has 1 subtracted because
        // Calendar months start at 0, and seconds are set to 0.
        calendar.set(Integer.parseInt(endTime.substring(0,4)),Integer.parseInt(endTime.substring(5,7))-1
                ,Integer.parseInt(endTime.substring(8,10)),Integer.parseInt(endTime.substring(11,13))
                ,Integer.parseInt(endTime.substring(14,16)),0);
        new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The chosen date is written back in the same pattern, so the next picker opening
                // and the submit check can parse it.
                endTime=format.format(date);
                tvEndTime.setText(endTime);
            }
        })
                .setType(new boolean[]{true, true, true, true, true, false})// 显示年月日时分
                .setCancelText(getString(R.string.zb_quxiao))//取消按钮文字
                .setSubmitText(getString(R.string.zb_queding))//确认按钮文字
                .setContentTextSize(18)//滚轮文字大小
                .setTitleSize(20)//标题文字大小
                .isCyclic(true)
                .setSubmitColor(getResources().getColor(R.color.txt_orange))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.txt_gray))//取消按钮文字颜色
                .setDate(calendar)
                .build()
                .show();
    }

    @Override
    protected void initView() {
        rltBack.setVisibility(View.VISIBLE);
        // Start and end both begin at the same current minute, so the custom option fails the
        // end-after-start check until a later end time is picked.
        startTime=format.format(date);
        endTime=format.format(date);
        tvChoseType.setStrData(new String[]{getString(R.string.zb_wufenzhong), getString(R.string.zb_shiwufenzhong),
                getString(R.string.zb_sanshifenzhong), getString(R.string.zb_yixiaoshi), getString(R.string.zb_zidingyi)});
        tvChoseType.setOnChoseTypeListener(new MyChooseType.onChoseTypeListener() {
            @Override
            public void chooseType(int postion, boolean isSelect, String strTxt) {
                // Only selection events change selIndex. Picking custom shows the end-time box,
                // and any other option hides it.
                if (isSelect) {
                    selIndex = postion;
                    if(postion ==4){
                        tvTimeBox.setVisibility(View.VISIBLE);
                    }else{
                        tvTimeBox.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.landlord_village_control_fxys;
    }

    @Override
    protected void initData() {
        villageId = getIntent().getStringExtra("villageId");
        // Without a villageId the screen closes at once. Otherwise the detail for this tab is
        // requested and answered in onSuccess.
        if (MyCheck.isNull(villageId)) {
            finish();
        } else {
            HashMap<String, String> params = new HashMap<>();
            params.put("do", "landlordVillageControlDetail");
            params.put("currTab", String.valueOf(currTab));
            params.put("villageId", villageId);
            mPresenter.landlordVillageControlDetail(params);
        }
    }

    @Override
    public void onSuccess(BaseModel<VillageControlBean> baseModel) {
        if ("1".equals(baseModel.getResult())) {
            data = baseModel.getData();
            setView(data);
        } else {
            showToast(baseModel.getMsg());
        }
    }

    @Override
    public void onControlSuccess(BaseModel baseModel) {
        if ("1".equals(baseModel.getResult())) {
            // The response data is treated as a map, and its shareId is passed through
            // MyCheck.trimZero before being handed to the share detail screen. This screen then
            // finishes, so going back skips it.
            Map<String,Object> data = (Map<String, Object>) baseModel.getData();
            String shareId = MyCheck.trimZero(data.get("shareId").toString());
            intent = new Intent(mContext, UserLockShareDetail.class);
            intent.putExtra("shareId",shareId);
            startActivity(intent);
            finish();
        } else {
            showToast(baseModel.getMsg());
            tvButton.setEnabled(true);
            tvButton.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_orange));
        }
    }

    private void setView(VillageControlBean data) {

    }
}
