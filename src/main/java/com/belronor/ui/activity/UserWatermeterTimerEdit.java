/*
 * Edits one existing water meter timer. It loads the timer's detail by the dsId extra, lets the
 * user change the time of day, the weekday plan and the on/off value, and sends all three back as
 * one edit request. The fields weekTime, weekDays and watermeterSwitch are the shared state:
 * initView fills them with defaults, the detail response in onSuccess overwrites them, and the
 * pickers and the SelectWeekdays result change them before tv_button submits. The presenter
 * answers through onSuccess for the detail and onEditSuccess for the edit, and a result of "1"
 * means the server accepted the call.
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
import com.belronor.ui.mvp.UserWatermeterTimerEditPresenter;
import com.belronor.ui.mvp.UserWatermeterTimerEditView;
import com.belronor.ui.utils.MyCheck;
import com.belronor.view.SheetDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 水表详细-定时器列表-编辑定时器
 */
public class UserWatermeterTimerEdit extends BaseActivity<UserWatermeterTimerEditPresenter> implements UserWatermeterTimerEditView, View.OnClickListener {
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
    Dialog dialog;

    /**
     * Holds the launch intent after initData, or the intent last used to open SelectWeekdays;
     * onEditSuccess hands back whichever it is as the result data.
     */
    private Intent intent = null;
    private String dsId = "";
    /**
     * Time of day in the form "HH:mm", for example "08:30"; showWeekTime reads the hour and minute
     * from fixed character positions, so the value must keep this exact shape.
     */
    private String weekTime = "";
    private String weekDays = "仅限一次";
    private int watermeterSwitch = 1;// 1开，0关
    /**
     * A 24-hour pattern used for both the default time and the picker result, so the text it
     * produces is always five characters long.
     */
    SimpleDateFormat format = new SimpleDateFormat("HH:mm");
    Date date = new Date();

    @Override
    @OnClick({R.id.rlt_back, R.id.tv_select_weektime, R.id.tv_select_weekdays, R.id.tv_select_switch, R.id.tv_button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlt_back:
                this.finish();
                break;
            case R.id.tv_button:
                // The button stays disabled and grey until onEditSuccess answers, which keeps a
                // second tap from sending a duplicate edit; only a rejected edit turns it back on.
                tvButton.setEnabled(false);
                tvButton.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_lightgrey));
                HashMap<String, String> params = new HashMap<>();
                params.put("do", "userWatermeterTimerEdit");
                params.put("dsId", dsId);
                params.put("weekTime", weekTime);
                params.put("weekDays", weekDays);
                // Sent as "1" for on or "0" for off.
                params.put("watermeterSwitch", String.valueOf(watermeterSwitch));
                mPresenter.userWatermeterTimerEdit(params);
                break;
            case R.id.tv_select_weektime:    //时间
                showWeekTime();
                break;
            case R.id.tv_select_weekdays:    //计划
                // Passes the current plan so the picker can start from it; its answer arrives in
                // onActivityResult under request code 1.
                intent = new Intent(mContext, SelectWeekdays.class);
                intent.putExtra("weekDays", weekDays);
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_select_switch:    //开关
                List<String> strList = new ArrayList<String>();
                strList.add("开");
                strList.add("关");
                sheetDialog(new SheetDialog.SheetDialogListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Positions follow the order of strList: 0 is the on label and sets 1, and
                        // 1 is the off label and sets 0.
                        switch (position) {
                            case 0:
                                tvSwitch.setText("开");
                                watermeterSwitch = 1;
                                break;
                            case 1:
                                tvSwitch.setText("关");
                                watermeterSwitch = 0;
                                break;
                        }
                    }
                }, strList);
                break;
        }
    }

    private void showWeekTime() {
        Calendar calendar = Calendar.getInstance();
        // Seeds the picker with the current weekTime: for "08:30", substring(0, 2) gives 8 hours
        // and substring(3, 5) gives 30 minutes. The year, month and day of 0 do not matter because
        // only hour and minute are shown.
        calendar.set(0, 0, 0, Integer.parseInt(weekTime.substring(0, 2)), Integer.parseInt(weekTime.substring(3, 5)), 0);
        // The six setType flags select the year, month, day, hour, minute and second columns, so
        // only hour and minute are offered; the chosen Date is cut back to "HH:mm" before it is
        // stored and shown.
        new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                weekTime = format.format(date);
                tvWeektime.setText(weekTime);
            }

        }).setType(new boolean[]{false, false, false, true, true, false})
                .setCancelText(getString(R.string.zb_quxiao))
                .setSubmitText(getString(R.string.zb_queding))
                .setContentTextSize(18)
                .setTitleSize(20)
                .isCyclic(true)
                .setSubmitColor(getResources().getColor(R.color.txt_orange))
                .setCancelColor(getResources().getColor(R.color.txt_gray))
                .setDate(calendar)
                .build()
                .show();
    }

    private SheetDialog sheetDialog(SheetDialog.SheetDialogListener listener, List<String> strList) {
        SheetDialog dialog = new SheetDialog(this, R.style.SheetDialogBackground, listener, strList);
        // Shows the sheet only while the activity is not finishing, so no window opens over a
        // screen that is closing; the dialog is returned either way.
        if (!this.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_timer_edit;
    }

    @Override
    protected void initView() {
        rltBack.setVisibility(View.VISIBLE);
        // Defaults the time to the moment this activity object was created, formatted as "HH:mm",
        // until the detail response replaces it.
        weekTime = format.format(date);
        tvWeektime.setText(weekTime);
        tvWeekdays.setText(weekDays);
        tvSwitch.setText("开");
    }

    @Override
    protected void initData() {
        intent = getIntent();
        dsId = intent.getStringExtra("dsId");
        // Without a dsId there is nothing to edit, so the screen closes instead of sending a
        // request.
        if (MyCheck.isNull(dsId)) {
            finish();
        } else {
            HashMap<String, String> params = new HashMap<>();
            params.put("do", "userWatermeterTimerDetail");
            params.put("dsId", dsId);
            mPresenter.userWatermeterTimerDetail(params);
        }
    }

    @Override
    protected UserWatermeterTimerEditPresenter createPresenter() {
        return new UserWatermeterTimerEditPresenter(this);
    }

    @Override
    public void onSuccess(BaseModel<TimerBean> basemodel) {
        if ("1".equals(basemodel.getResult())) {
            weekTime = basemodel.getData().getWeekTime();
            weekDays = basemodel.getData().getWeekDays();
            // Any value above 0 is labelled as on below.
            watermeterSwitch = basemodel.getData().getWatermeterSwitch();
            tvWeektime.setText(weekTime);
            tvWeekdays.setText(weekDays);
            if (watermeterSwitch > 0) {
                tvSwitch.setText("开");
            } else {
                tvSwitch.setText("关");
            }
        } else {
            showToast(basemodel.getMsg());
        }
    }

    @Override
    public void onEditSuccess(BaseModel basemodel) {
        if ("1".equals(basemodel.getResult())) {
            // Result code 1 is what the timer list waits for before it reloads its rows.
            setResult(1, intent);
            showToast(basemodel.getMsg());
            finish();
        } else {
            showToast(basemodel.getMsg());
            // Re-enables submission and restores the orange colour so the user can retry after a
            // rejected edit.
            tvButton.setEnabled(true);
            tvButton.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_orange));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 1 is taken as SelectWeekdays having returned a plan in the weekDays extra; any
        // other code keeps the current plan.
        if (resultCode == 1) {
            weekDays = data.getStringExtra("weekDays");
            tvWeekdays.setText(weekDays);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
