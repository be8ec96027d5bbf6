/*
 * Lets the user change an existing timer entry identified by dsId. The screen loads the entry's
 * time, weekday setting and on/off value through the presenter, lets the user edit each one, and
 * sends them back. Three fields, weekTime, weekDays and ammeterSwitch, hold the current choice.
 * The time picker, the switch sheet, the weekday activity result and the detail response all write
 * these fields, and the submit button reads them into the request map. The presenter answers
 * through onSuccess for the detail load and through onEditSuccess for the save.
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
import com.belronor.ui.bean.TimerBean;
import com.belronor.ui.mvp.UserAmmeterTimerEditPresenter;
import com.belronor.ui.mvp.UserAmmeterTimerEditView;
import com.belronor.ui.utils.MyCheck;
import com.belronor.view.SheetDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as its own click listener; the generated binding routes all five clickable ids to onClick,
 * which switches on the view id.
 */
public class UserAmmeterTimerEdit extends BaseActivity<UserAmmeterTimerEditPresenter>
                                    implements UserAmmeterTimerEditView, View.OnClickListener{

    @BindView(R.id.rlt_back)
    ImageView rltBack;

    @BindView(R.id.tv_weektime)
    TextView tvWeektime;
    @BindView(R.id.tv_select_weektime)
    LinearLayout tvSelectWeektime;
    @BindView(R.id.tv_weekdays)
    TextView tvWeekdays;
    @BindView(R.id.tv_select_weekdays)
    LinearLayout tvSelectWeekdays;
    @BindView(R.id.tv_switch)
    TextView tvSwitch;
    @BindView(R.id.tv_select_switch)
    LinearLayout tvSelectSwitch;
    @BindView(R.id.tv_button)
    Button tvButton;


    /**
     * Holds the launching intent after initData, and is reassigned when the weekday screen is
     * launched.
     */
    private Intent intent = null;
    private String dsId = "";
    /**
     * Kept in HH:mm form, for example "08:05", because showWeekTime reads the hour and minute at
     * fixed character positions.
     */
    private String weekTime = "";
    private String weekDays = "仅限一次";
    /**
     * 1 for the first switch label and 0 for the second; sent as a string in the save request.
     */
    private int ammeterSwitch = 1;


    /**
     * Shared by initView and the time picker so both produce the same text. HH gives 24-hour
     * values, for example 14:30 rather than 2:30.
     */
    SimpleDateFormat format = new SimpleDateFormat("HH:mm");
    /**
     * Created with the activity, so the time first shown is the moment the screen object was
     * built.
     */
    Date date = new Date();

    Dialog dialog;

    @Override
    protected int getLayoutId() {
        return R.layout.user_timer_edit;
    }

    @Override
    protected UserAmmeterTimerEditPresenter createPresenter() {
        return new UserAmmeterTimerEditPresenter(this);
    }

    @Override
    protected void initView() {
        rltBack.setVisibility(View.VISIBLE);
        weekTime = format.format(date);
        tvWeektime.setText(weekTime);
        tvWeekdays.setText(weekDays);
        tvSwitch.setText("开");
    }

    /**
     * Builds the option sheet and shows it only while the activity isn't finishing; the dialog is
     * returned either way.
     */
    private SheetDialog sheetDialog(SheetDialog.SheetDialogListener listener, List<String> strings){
        SheetDialog dialog = new SheetDialog(UserAmmeterTimerEdit.this,
                R.style.SheetDialogBackground, listener,strings);
        if (!isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    @Override
    @OnClick({R.id.rlt_back, R.id.tv_select_weektime,
            R.id.tv_select_weekdays, R.id.tv_select_switch, R.id.tv_button})
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rlt_back:
                finish();
                break;
            case R.id.tv_select_weektime:
                showWeekTime();
                break;
            case R.id.tv_select_weekdays:
                intent = new Intent(mContext, SelectWeekdays.class);
                intent.putExtra("weekDays",weekDays);
                startActivityForResult(intent,1);
                break;
            case R.id.tv_select_switch:
                List<String> strings = new ArrayList<>();
                strings.add("开");
                strings.add("关");
                sheetDialog(new SheetDialog.SheetDialogListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Positions follow the order of strings. Position 0 is the first label and
                        // stores 1; position 1 is the second label and stores 0. Any other
                        // position changes nothing.
                        switch (position){
                            case 0:
                                tvSwitch.setText("开");
                                ammeterSwitch = 1;
                                break;
                            case 1:
                                tvSwitch.setText("关");
                                ammeterSwitch = 0;
                                break;
                        }
                    }
                },strings);
                break;
            case R.id.tv_button:
                // Disabling and greying the button before the request blocks duplicate
                // submissions. onEditSuccess restores it only when the save fails, because success
                // closes the screen.
                tvButton.setEnabled(false);
                tvButton.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_lightgrey));
                HashMap<String, String> map = new HashMap<>();
                // The "do" key picks the server action; initData sends the same map shape with a
                // different "do" value to load the detail.
                map.put("do","userAmmeterTimerEdit");
                map.put("dsId",dsId);
                map.put("weekTime",weekTime);
                map.put("weekDays",weekDays);
                map.put("ammeterSwitch",String.valueOf(ammeterSwitch));
                mPresenter.userAmmeterTimerEdit(map);
                break;
        }
    }


    /**
     * Opens an hour-and-minute picker preset to weekTime. For "07:45", substring(0,2) gives "07"
     * and substring(3,5) gives "45". A shorter or differently shaped string throws before the
     * picker opens.
     */
    private void showWeekTime(){
        //创建一个日历实例
        Calendar calendar = Calendar.getInstance();
        //获取小时
        String h = weekTime.substring(0,2);
        //获取分钟
        String m = weekTime.substring(3,5);
        // Year, month and day are set to zero and never shown. The type flags enable only the
        // fourth and fifth wheels, hour and minute, matching the HH:mm text.
        calendar.set(0,0,0, Integer.parseInt(h), Integer.parseInt(m),0);


        new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The picked Date is formatted back to HH:mm, so weekTime stays in the form that
                // showWeekTime parses.
                weekTime = format.format(date);
                tvWeektime.setText(weekTime);
            }
        }).setType(new boolean[]{false, false, false, true, true, false}).setCancelText(getString(R.string.zb_quxiao)) //取消按钮文字
                .setSubmitText(getString(R.string.zb_queding)) //确定按钮文字
                .setContentTextSize(18) //滚轮文字大小
                .setTitleSize(20) //标题文字大小
                .isCyclic(true) //是否循环滚动
                .setSubmitColor(getResources().getColor(R.color.txt_orange))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.txt_gray))//取消按钮文字颜色
                .setDate(calendar)
                .build().show();
    }

    @Override
    protected void initData() {
        intent = getIntent();
        dsId = intent.getStringExtra("dsId");
        // Without an id there is nothing to load or edit, so the screen closes without sending a
        // request.
        if (MyCheck.isNull(dsId)){
            finish();
        }else {
            HashMap<String, String> map = new HashMap<>();
            map.put("do","userAmmeterTimerDetail");
            map.put("dsId",dsId);
            mPresenter.userAmmeterTimerDetail(map);
        }
    }

    @Override
    public void onSuccess(BaseModel<TimerBean> model) {
        // Result "1" marks success, and the response replaces the defaults set in initView with
        // the stored values.
        if ("1".equals(model.getResult())){
            weekTime = model.getData().getWeekTime();
            weekDays = model.getData().getWeekDays();
            ammeterSwitch = model.getData().getAmmeterSwitch();
            tvWeektime.setText(weekTime);
            tvWeekdays.setText(weekDays);
            // Any positive value shows the first label; zero or a negative value shows the second.
            if (ammeterSwitch > 0){
                tvSwitch.setText("开");
            }else {
                tvSwitch.setText("关");
            }
        }else {
            showToast(model.getMsg());
        }
    }

    @Override
    public void onEditSuccess(BaseModel model) {
        if ("1".equals(model.getResult())){
            // Result code 1 tells the caller that the timer changed; the server message is shown
            // before the screen closes.
            setResult(1,intent);
            showToast(model.getMsg());
            finish();
        }else {
            showToast(model.getMsg());
            tvButton.setEnabled(true);
            tvButton.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_orange));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result code 1 carries the chosen weekday text. The request code isn't checked, and super
        // still runs afterwards.
        if (resultCode == 1){
            weekDays = data.getStringExtra("weekDays");
            tvWeekdays.setText(weekDays);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
