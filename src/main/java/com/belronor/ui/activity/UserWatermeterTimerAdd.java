/*
 * Collects a timer for one water meter and submits it. The user chooses on or off from a two-item
 * sheet, the week days in SelectWeekdays, and an hour and minute from a wheel picker. Tapping the
 * button sends these with the device extra as a userWatermeterTimerAdd request. weekTime, weekDays
 * and watermeterSwitch hold the current choices and are mirrored into the matching TextViews. The
 * button is locked while a request runs, and onSuccess either closes with result code 1 or unlocks
 * it.
 */
package com.belronor.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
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
import com.belronor.ui.mvp.UserWatermeterTimerAddPresenter;
import com.belronor.ui.mvp.UserWatermeterTimerAddView;
import com.belronor.ui.utils.MyCheck;
import com.belronor.view.SheetDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class UserWatermeterTimerAdd extends BaseActivity<UserWatermeterTimerAddPresenter> implements UserWatermeterTimerAddView, View.OnClickListener {


    /**--------头部--------*/
    @BindView(R.id.rlt_back)
    ImageView rltBack;
    /***--------中部--------*/
    @BindView(R.id.tv_select_switch) //开关选择
            LinearLayout tvSelectSwitch;
    @BindView(R.id.tv_select_weekdays)// 生效日期
            LinearLayout tvSelectWeekdays;
    @BindView(R.id.tv_select_weektime)// 生效时间
            LinearLayout tvSelectWeektime;
    @BindView(R.id.tv_switch)// 开关状态
            TextView tvSwitch;
    @BindView(R.id.tv_weekdays)
    TextView tvWeekdays;
    @BindView(R.id.tv_weektime)
    TextView tvWeektime;
    /**-------- 底部 --------*/
    @BindView(R.id.tv_button)
    Button tvButton;

    /**
     * initData sets this to the launching Intent, but a tap on the week-days row overwrites it
     * with the SelectWeekdays Intent, so setResult returns whichever of the two was stored last.
     */
    private Intent intent = null;
    private String device = "";
    /**
     * Kept in the five-character HH:mm form because it is only ever written through format, and
     * showWeekTime depends on that.
     */
    private String weekTime = ""; // 生效时间
    private String weekDays = "仅限一次"; // 生效日期
    /**
     * Converted with String.valueOf, so the request carries "1" or "0".
     */
    private int watermeterSwitch = 1; // 开关:0-关，1-开

    /**
     * Formats with the default locale and time zone, both for the starting value and for times
     * chosen in the picker.
     */
    SimpleDateFormat format = new SimpleDateFormat("HH:mm");
    Date date = new Date();

    @Override
    protected int getLayoutId() {
        return R.layout.user_timer_add;
    }

    @Override
    protected UserWatermeterTimerAddPresenter createPresenter() {
        return new UserWatermeterTimerAddPresenter(this);
    }

    @Override
    protected void initView() {

        rltBack.setVisibility(View.VISIBLE);
        // The first value is the current time, for instance "14:30", which gives showWeekTime a
        // valid hour and minute even if the user never opens the picker.
        weekTime = format.format(date);
        tvWeektime.setText(weekTime);
        tvWeekdays.setText(weekDays);
        tvSwitch.setText("开");
    }

    Dialog dialog;

    private SheetDialog sheetDialog(SheetDialog.SheetDialogListener listener, List<String> strings) {
        final SheetDialog dialog = new SheetDialog(this, R.style.SheetDialogBackground, listener, strings);
        // While the activity is finishing, the sheet is still built and returned but not shown.
        if (!UserWatermeterTimerAdd.this.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    /**
     * 点击事件
     *
     * @param view
     */
    @Override
    @OnClick({R.id.rlt_back, R.id.tv_select_weekdays, R.id.tv_select_switch, R.id.tv_select_weektime, R.id.tv_button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            case R.id.tv_select_switch:
                List<String> list = new ArrayList<>();
                list.add("开");
                list.add("关");
                sheetDialog(new SheetDialog.SheetDialogListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The positions match the list order: 0 stores 1 for the first label and 1
                        // stores 0 for the second; other positions leave the choice unchanged.
                        switch (position) {
                            case 0:
                                tvSwitch.setText("开");
                                watermeterSwitch = 1;
                                break;
                            case 1:
                                tvSwitch.setText("关");
                                watermeterSwitch = 0;
                                break;
                            default:
                                break;
                        }
                    }
                }, list);
                break;
            case R.id.tv_select_weekdays:
                // The current weekDays value goes along so the picker can start from it; request
                // code 1 is the only one this screen uses.
                intent = new Intent(mContext, SelectWeekdays.class);
                intent.putExtra("weekDays", weekDays);
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_select_weektime:
                showWeekTime();
                break;
            case R.id.tv_button:
                // Locking the button first stops a second request from going out before the first
                // one is answered; only a failed response unlocks it.
                tvButton.setEnabled(false);
                tvButton.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_lightgrey));

                HashMap<String, String> map = new HashMap<>();
                map.put("do", "userWatermeterTimerAdd");
                map.put("device", device);
                map.put("weekTime", weekTime);
                map.put("weekDays", weekDays);
                map.put("watermeterSwitch", String.valueOf(watermeterSwitch));
                mPresenter.userWatermeterTimerAdd(map);
                break;
            default:
                break;
        }
    }

    /**
     * 设置生效时间
     */
    private void showWeekTime() {
        //设置默认显示的时间，即当前的生效时间
        Calendar selectedDate = Calendar.getInstance();
        // The date parts are set to 0 because only hour and minute are used. For "14:30",
        // substring(0,2) gives 14 and substring(3,5) gives 30, skipping the colon.
        selectedDate.set(0, 0, 0, Integer.parseInt(weekTime.substring(0, 2)), Integer.parseInt(weekTime.substring(3, 5)), 0);
        TimePickerBuilder pvTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                weekTime = format.format(date);
                tvWeektime.setText(weekTime);
            }
        });
        // The flags follow the order year, month, day, hour, minute, second, so only the hour and
        // minute wheels appear and the chosen Date formats back to HH:mm.
        pvTime.setType(new boolean[]{false, false, false, true, true, false})
                .setCancelText(getString(R.string.zb_quxiao))//取消按钮文字
                .setSubmitText(getString(R.string.zb_queding))//确认按钮文字
                .setContentTextSize(18)//滚轮文字大小
                .setTitleSize(20)//标题文字大小
                .isCyclic(true)//是否循环滚动
                .setSubmitColor(getResources().getColor(R.color.txt_orange))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.txt_gray))//取消按钮文字颜色
                .setDate(selectedDate)
                .build().show();
    }

    @Override
    protected void initData() {
        intent = getIntent();
        device = intent.getStringExtra("device");
        // If device is missing the screen closes; otherwise the stored value goes unchanged into
        // every submit.
        if (MyCheck.isNull(device)) finish();
    }


    @Override
    public void onSuccess(BaseModel baseModel) {
        // Any result other than "1" shows the message and brings back the enabled orange button
        // for another try.
        if ("1".equals(baseModel.getResult())) {
            // Result code 1 reports the added timer to the caller. Showing the toast before finish
            // is fine because toasts outlive the activity.
            setResult(1, intent);
            showToast(baseModel.getMsg());
            finish();
        } else {
            showToast(baseModel.getMsg());
            tvButton.setEnabled(true);
            tvButton.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_orange));
        }
    }

    /**
     * 接收返回值
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only resultCode 1 is handled, and requestCode is ignored because the screen starts only
        // one activity for a result. The returned weekDays becomes the shown value and the one
        // sent on the next submit.
        if (resultCode == 1) {
            weekDays = data.getStringExtra("weekDays");
            tvWeekdays.setText(weekDays);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
