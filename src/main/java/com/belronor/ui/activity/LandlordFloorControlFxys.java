/*
 * Configures a timed floor-access setting for one floor, named by the floorId extra, and on
 * success opens the resulting share detail. initData closes the screen when floorId is missing,
 * otherwise it requests the floor detail with currTab 5. The duration chooser shows the end-time
 * row only for its fifth option, and that end time comes from a date-time picker seeded from
 * endTime. Submitting checks the custom end time and an optional mobile number, disables the
 * button and sends the setting; onControlSuccess reads shareId from the reply, opens
 * UserLockShareDetail and finishes, or re-enables the button on failure.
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
import com.belronor.ui.mvp.LandlordFloorControlPresenter;
import com.belronor.ui.mvp.LandlordFloorControlView;
import com.belronor.ui.utils.MyCheck;
import com.belronor.ui.utils.MyChooseType;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class LandlordFloorControlFxys extends BaseActivity<LandlordFloorControlPresenter> implements LandlordFloorControlView,View.OnClickListener {


    @BindView(R.id.rlt_back)
    ImageView rltBack;
    @BindView(R.id.tv_chose_type)
    MyChooseType tvChoseType;
    @BindView(R.id.tv_mobile)
    EditText tvMobile;
    @BindView(R.id.tv_select_end_time)
    LinearLayout tvSelectEndTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_time_box)
    LinearLayout tvTimeBox;
    @BindView(R.id.tv_button)
    Button tvButton;



    private FloorControlBean data;
    private Intent intent = null;


    private String floorId = "";
    private int selIndex = 0;
    /**
     * Sent with both the detail and the setting requests; nothing here changes it.
     */
    private int currTab = 5;

    /**
     * Both times start as the same minute in initView; only endTime is later moved by the picker,
     * so startTime stays the moment the screen was built.
     */
    private String startTime = "";
    private String endTime = "";

    /**
     * These labels, not the on-screen resource strings, are what gets sent as duration, so both
     * arrays must keep the same five entries in the same order for selIndex to map across.
     */
    private String[] selArray = new String[]{"5分钟","15分钟","30分钟","60分钟","自定义"};

    /**
     * Times are kept as text in this minute-precision pattern; showWeekTime slices endTime at
     * fixed positions, so changing the pattern means changing those substrings too.
     */
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    Date date = new Date();

    @Override
    protected LandlordFloorControlPresenter createPresenter() {
        return new LandlordFloorControlPresenter(this);
    }

    @Override
    protected void initView() {

        rltBack.setVisibility(View.VISIBLE);

        startTime = format.format(date);
        endTime = format.format(date);

        tvChoseType.setStrData(new String[]{getString(R.string.zb_wufenzhong),
                getString(R.string.zb_shiwufenzhong),
                getString(R.string.zb_sanshifenzhong),
                getString(R.string.zb_yixiaoshi),
                getString(R.string.zb_zidingyi)});
        tvChoseType.setOnChoseTypeListener(new MyChooseType.onChoseTypeListener() {
            @Override
            public void chooseType(int index, boolean check, String choseTitle) {
                // Only checked events change selIndex, so unchecking keeps the last choice; index
                // 4 is the custom option that reveals the end-time row.
                if(check) {
                    selIndex = index;
                    if(index == 4) {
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
                try {
                String msg = "";
                    int pass = 0;

                    String mobile = tvMobile.getText().toString();

                    // Both strings come from format itself, so parsing them normally succeeds; a
                    // ParseException would skip submission with only a stack trace.
                    long start = format.parse(startTime).getTime();
                    long end = format.parse(endTime).getTime();

                    String duration = selArray[selIndex];

                // The end-time rule applies only to the custom option: if the user never opens the
                // picker, end equals start and the check fails, while preset durations pass
                // whatever endTime holds.
                if(selIndex == 4 && end <= start) {
                    pass = 0;
                    msg = getString(R.string.zb_qingxianzejieshushijian);
                } else {
                    pass = 1;
                }

                if(pass ==1) {
                    // The mobile number is optional: empty passes, and a non-empty value must
                    // satisfy MyCheck.isMobile.
                    if (MyCheck.isNull(mobile)) {
                        pass = 1;
                    } else {
                        if (MyCheck.isMobile(mobile)) {
                            pass = 1;
                        } else {
                            pass = 0;
                            msg = getString(R.string.zb_shoujihaomageshibuzhengque);
                        }
                    }
                }

                if (pass == 0) {
                    showToast(msg);
                } else {
                    // 控用户输入操作
                    tvButton.setEnabled(false);
                    tvButton.setBackgroundColor(mContext.getResources().getColor(R.color.bg_lightgrey));

                    HashMap<String, String> map = new HashMap<>();
                    map.put("do", "landlordFloorControl");
                    map.put("currTab", currTab + "");
                    map.put("floorId", floorId);
                    map.put("mobile", mobile);
                    map.put("duration", duration);
                    // endTime is sent for every duration, including presets, where it still holds
                    // the initial or last picked time.
                    map.put("endTime", endTime);
                    mPresenter.landlordFloorControlSetting(map);
                }

                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    private void showWeekTime() {

        // The picker opens on the current endTime: characters 0-4 are the year, 5-7 the month,
        // 8-10 the day, 11-13 the hour and 14-16 the minute; the month is lowered by 1 because
        // Calendar months count from 0, so "07" becomes 6, and seconds are set to 0.
        Calendar c=Calendar.getInstance();
        //年
        //月
        //日
        //时
        //分
        //秒

        c.set(Integer.parseInt(endTime.substring(0,4)), Integer.parseInt(endTime.substring(5,7))-1,Integer.parseInt(endTime.substring(8,10)),Integer.parseInt(endTime.substring(11,13)),Integer.parseInt(endTime.substring(14,16)),0);


        TimePickerBuilder builder = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                endTime = format.format(date);
                tvEndTime.setText(endTime);
            }
        });

        // The type flags show year through minute and hide seconds, matching the minute-precision
        // format; isCyclic lets each column wrap around.
        builder.setType(new boolean[]{true, true, true, true, true, false})
                .setCancelText(getString(R.string.zb_quxiao))
                .setSubmitText(getString(R.string.zb_queding))
                .setContentTextSize(18)
                .setTitleSize(20)
                .isCyclic(true)
                .setSubmitColor(getResources().getColor(R.color.txt_orange))
                .setCancelColor(getResources().getColor(R.color.txt_gray))
                .setDate(c)
                .build().show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.landlord_floor_control_fxys;
    }

    @Override
    protected void initData() {

        // Without a floorId the screen closes at once and no request is sent.
        floorId = getIntent().getStringExtra("floorId");
        if (MyCheck.isNull(floorId)) {
            finish();
        } else {
            HashMap<String, String> map = new HashMap<>();
            map.put("do", "landlordFloorControlDetail");
            map.put("currTab", currTab + "");
            map.put("floorId", floorId);
            mPresenter.landlordFloorControlDetail(map);
        }

    }

    @Override
    public void onSuccess(BaseModel<FloorControlBean> model) {
        String result = model.getResult();
        // Only a result of "1" stores the fetched detail; otherwise the server message is shown.
        if ("1".equals(result)) {
            data = model.getData();

            setView(data);
        } else {
            showToast(model.getMsg());
        }
    }

    private void setView(FloorControlBean data) {

    }

    @Override
    public void onControlSuccess(BaseModel model) {
        String result = model.getResult();
        if ("1".equals(result)) {
            // The reply data is read as an untyped map; its shareId value is turned into a string
            // and passed through MyCheck.trimZero before it goes to UserLockShareDetail.
            Map map = (Map) model.getData();
            String shardId = map.get("shareId").toString();
            shardId = MyCheck.trimZero(shardId);
            intent = new Intent(mContext, UserLockShareDetail.class);
            intent.putExtra("shareId", shardId);
            startActivity(intent);
            // Finishing after starting the detail screen takes this form off the back stack, so
            // going back skips it.
            finish();
        } else {
            showToast(model.getMsg());

            tvButton.setEnabled(true);
            tvButton.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_orange));
        }
    }
}
