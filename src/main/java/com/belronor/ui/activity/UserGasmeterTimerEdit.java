/*
 * Edits one gas valve timer identified by the dsId extra. initData fetches the timer's detail, and
 * onSuccess copies its time, weekday text and switch value into the fields and labels. The user
 * then changes these through a time picker, a weekday selection screen and an on/off sheet. The
 * fields weekTime, weekDays and gasmeterSwitch are the shared state that both the labels and the
 * submitted request are built from. Submitting disables the button and sends the edit;
 * onEditSuccess either returns result code 1 and closes, or re-enables the button for another try.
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
import com.belronor.ui.mvp.UserGasmeterTimerEditPresenter;
import com.belronor.ui.mvp.UserGasmeterTimerEditView;
import com.belronor.ui.utils.MyCheck;
import com.belronor.view.SheetDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 描述 燃气阀定时编辑
 */
public class UserGasmeterTimerEdit extends BaseActivity<UserGasmeterTimerEditPresenter> implements UserGasmeterTimerEditView, View.OnClickListener {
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
     * Holds the launching intent once initData runs and is reused for the weekday screen;
     * onEditSuccess passes whatever it points to at that moment to setResult.
     */
    private Intent intent = null;
    private String dsId = "";
    /**
     * Time of day as "HH:mm"; showWeekTime parses characters 0-1 and 3-4, so it must keep the
     * two-digit form, e.g. "07:30".
     */
    private String weekTime = "";
    /**
     * Default weekday text shown and sent until the detail response or the weekday screen replaces
     * it.
     */
    private String weekDays = "仅限一次";
    /**
     * Sent as the gasmeterSwitch parameter: 1 for the first sheet item, 0 for the second; labels
     * treat any value above 0 as on.
     */
    private int gasmeterSwitch = 1;
    Dialog dialog;

    /**
     * 24-hour hours and minutes, so 14:05 formats as "14:05", matching the fixed slices in
     * showWeekTime.
     */
    SimpleDateFormat format = new SimpleDateFormat("HH:mm");

    /**
     * Instant at construction; initView formats it so weekTime has a parsable value before the
     * detail arrives.
     */
    Date date = new Date();

    @Override
    protected UserGasmeterTimerEditPresenter createPresenter() {
        return new UserGasmeterTimerEditPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_timer_edit;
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
     * Shows the sheet only while the activity is not finishing; the dialog is returned either way
     * and the caller here ignores it.
     */
    private SheetDialog sheetDialog(SheetDialog.SheetDialogListener listener, List<String> data) {
        SheetDialog dialog = new SheetDialog(this, R.style.SheetDialogBackground, listener, data);
        if (!isFinishing()) {
            dialog.show();
        }
        return dialog;
    }


    @Override
    @OnClick({R.id.rlt_back, R.id.tv_select_weektime, R.id.tv_select_weekdays, R.id.tv_select_switch, R.id.tv_button})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            case R.id.tv_select_weektime:
                showWeekTime();
                break;
            case R.id.tv_select_weekdays:
                // Passes the current weekday text so the selection screen can start from it; the
                // reply comes back in onActivityResult with result code 1.
                intent = new Intent(mContext, SelectWeekdays.class);
                intent.putExtra("weekDays", weekDays);
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_select_switch:
                final List<String> stopRes = new ArrayList<>();
                stopRes.add("开");
                stopRes.add("关");
                // Positions 0 and 1 follow the order of stopRes; any other position leaves both
                // the label and the value unchanged.
                sheetDialog(new SheetDialog.SheetDialogListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        switch (position) {
                            case 0:
                                tvSwitch.setText("开");
                                gasmeterSwitch = 1;
                                break;
                            case 1:
                                tvSwitch.setText("关");
                                gasmeterSwitch = 0;
                                break;
                        }
                    }
                }, stopRes);
                break;
            case R.id.tv_button:
                // Disabling and greying the button before sending keeps a second tap from
                // submitting again; only a failed edit in onEditSuccess turns it back on.
                tvButton.setEnabled(false);
                tvButton.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_lightgrey));
                // The request carries the field values, not the label text, so choosing the second
                // sheet item sends gasmeterSwitch "0".
                HashMap<String, String> params = new HashMap<>();
                params.put("do", "userGasmeterTimerEdit");
                params.put("dsId", dsId);
                params.put("weekTime", weekTime);
                params.put("weekDays", weekDays);
                params.put("gasmeterSwitch", String.valueOf(gasmeterSwitch));
                mPresenter.userGasmeterTimerEdit(params);
                break;
        }
    }

    private void showWeekTime() {
        Calendar calendar = Calendar.getInstance();
        // Year, month and day are set to 0 because only time columns are shown; for weekTime
        // "07:30" the picker opens at hour 7, minute 30.
        calendar.set(0, 0, 0, Integer.parseInt(weekTime.substring(0, 2)),
                Integer.parseInt(weekTime.substring(3, 5)), 0);
        TimePickerBuilder timePickerView = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Formatting with the same pattern keeps weekTime in the form showWeekTime parses
                // next time.
                weekTime = format.format(date);
                tvWeektime.setText(weekTime);
            }
        });
        // The flags select columns in year, month, day, hour, minute, second order, so only hour
        // and minute appear; cyclic wheels wrap, e.g. 23 to 0.
        timePickerView.setType(new boolean[]{false, false, false, true, true, false})
                .setCancelText(getString(R.string.zb_quxiao))//取消按钮文字
                .setSubmitText(getString(R.string.zb_queding))//确认按钮文字
                .setContentTextSize(18)
                .setTitleSize(20)
                .isCyclic(true)
                .setSubmitColor(getResources().getColor(R.color.txt_orange))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.txt_gray))//取消按钮文字颜色
                .setDate(calendar)
                .build().show();

    }

    @Override
    protected void initData() {
        intent = getIntent();
        dsId = intent.getStringExtra("dsId");
        // When MyCheck.isNull reports the id missing, there is nothing to load or edit, so the
        // screen closes at once.
        if (MyCheck.isNull(dsId)) {
            finish();
        } else {
            HashMap<String, String> params = new HashMap<>();
            params.put("do", "userGasmeterTimerDetail");
            params.put("dsId", dsId);
            mPresenter.userGasmeterTimerDetail(params);
        }
    }


    @Override
    public void onSuccess(BaseModel<TimerBean> baseModel) {
        // Result "1" marks success; otherwise only the message is shown and the fields keep their
        // current values, such as the time set in initView.
        if ("1".equals(baseModel.getResult())) {
            weekTime = baseModel.getData().getWeekTime();
            weekDays = baseModel.getData().getWeekDays();
            gasmeterSwitch = baseModel.getData().getGasmeterSwitch();
            tvWeektime.setText(weekTime);
            tvWeekdays.setText(weekDays);
            if (gasmeterSwitch > 0) {
                tvSwitch.setText("开");
            } else {
                tvSwitch.setText("关");
            }
        } else
            showToast(baseModel.getMsg());
    }

    @Override
    public void onEditSuccess(BaseModel baseModel) {
        if ("1".equals(baseModel.getResult())) {
            // Result code 1 is what the list screen's onActivityResult checks before reloading its
            // timers.
            setResult(1, intent);
            showToast(baseModel.getMsg());
            finish();
        } else {
            showToast(baseModel.getMsg());
            tvButton.setEnabled(true);
            tvButton.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_orange));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Branches on resultCode rather than requestCode, so any child returning 1 is read as a
        // weekday reply whose "weekDays" extra becomes both label and submitted value.
        switch (resultCode) {
            case 1:
                weekDays = data.getStringExtra("weekDays");
                tvWeekdays.setText(weekDays);
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
