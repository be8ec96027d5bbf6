/*
 * Adds a whole number of hours after an existing lock period, given by houseId, renterId and its
 * start and end times from the Intent. initData shows the existing end as the new start and
 * computes the new end from amount. Plus and minus change amount and redraw the end label, with
 * plus refusing once the existing plus added hours reach 24. Submit sends amount, houseId and
 * renterId through the presenter with the button disabled, and onControlSuccess closes the screen
 * on result "1" or re-enables the button.
 */
package com.belronor.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belronor.R;
import com.belronor.base.BaseActivity;
import com.belronor.base.mvp.BaseModel;
import com.belronor.ui.bean.LockControlBean;
import com.belronor.ui.mvp.LandlordLockControlPresenter;
import com.belronor.ui.mvp.LandlordLockControlView;
import com.belronor.ui.utils.MyCheck;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.HashMap;

/**
 * 编辑挂续设置
 */
public class LandlordLockGxGuestEdit extends BaseActivity<LandlordLockControlPresenter> implements LandlordLockControlView, View.OnClickListener {

    @BindView(R.id.rlt_back)
    ImageView rltBack;
    @BindView(R.id.tv_start_time)
    TextView  tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView  tvEndTime;

    @BindView(R.id.tv_minus)
    Button    tvMinus;
    @BindView(R.id.tv_month)
    EditText  tvMonth;
    @BindView(R.id.tv_plus)
    Button    tvPlus;

    @BindView(R.id.tv_button)
    Button    tvButton;

    /**
     * Parses the startTime and endTime extras, which must be yyyy-MM-dd HH:mm; characters 11 to 15
     * are then the HH:mm part.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    /**
     * Existing period bounds as passed in; only onClickPlus parses them, to count the hours
     * already granted.
     */
    private String startFullTime = "";
    private String endFullTime = "";
    /**
     * Taken from the existing end, so added hours are counted from there.
     */
    private String startTime = "";
    private String endTime = "";
    private String txtAmount = "";
    private String unitTxt = "";
    private String houseId = "";
    private String renterId = "";
    private Intent intent=null;
    /**
     * Hours to add; starts at 1 and minus keeps it at 1 or more.
     */
    private int amount = 1;

    @Override
    protected LandlordLockControlPresenter createPresenter() {
        return new LandlordLockControlPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.landlord_lock_gx_guest_edit;
    }

    @Override
    protected void initView() {
        rltBack.setVisibility(View.VISIBLE);
    }

    @Override
    @OnClick({R.id.rlt_back, R.id.tv_minus, R.id.tv_plus, R.id.tv_start_time, R.id.tv_button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            case R.id.tv_minus:
                onClickMinus();
                break;
            case R.id.tv_plus:
                onClickPlus();
                break;
            case R.id.tv_button:
                // Disabled before sending; only a failed result in onControlSuccess re-enables it.
                // No field checks run before this request.
                tvButton.setEnabled(false);
                tvButton.setBackgroundColor(mContext.getResources().getColor(R.color.bg_lightgrey));

                try {
                    amount = Integer.parseInt(tvMonth.getText().toString().replace(unitTxt, ""));
                } catch (NumberFormatException e) {
                    // keep the last count
                }
                HashMap<String, String> data = new HashMap<>();
                data.put("do", "landlordLockControl");
                data.put("amount", String.valueOf(amount));
                data.put("houseId", houseId);
                data.put("renterId", renterId);
                data.put("currTab", "8");
                mPresenter.landlordLockControlSetting(data);
                break;
        }
    }

    @Override
    protected void initData() {
        // Both ids must be present; otherwise the screen closes and the return skips reading the
        // times.
        Intent intent = getIntent();
        houseId = intent.getStringExtra("houseId");
        renterId = intent.getStringExtra("renterId");
        if(MyCheck.isNull(houseId) || MyCheck.isNull(renterId)) {
            finish();
            return;
        }
        startFullTime = intent.getStringExtra("startTime");
        endFullTime = intent.getStringExtra("endTime");
        // Start and end labels both come from endFullTime: an existing end at 18:30 makes the new
        // start show 18:30.
        startTime = endFullTime.substring(11, 16);
        endTime = endFullTime.substring(11, 16);

        unitTxt = getString(R.string.zb_xiaoshi);
        tvMonth.setText(amount + unitTxt);

        String[] times = endTime.split(":");
        int vhour = Integer.parseInt(times[0]);
        int vminute = Integer.parseInt(times[1]);

        // With amount 1 and an existing end at 23:30, endHour is 24, shown as 00:30 with the
        // next-day prefix.
        int endHour = vhour + amount;
        String day = "";
        if (endHour >= 24) {
            day = getString(R.string.zb_ciri);
        }
        endHour = endHour >= 24 ? endHour - 24 : endHour;
        String startHour = vhour < 10 ? "0" + vhour : "" + vhour;
        String hour = endHour < 10 ? "0" + endHour : "" + endHour;
        String minute = vminute < 10 ? "0" + vminute : "" + vminute;
        startTime = startHour + ":" + minute;
        endTime = hour + ":" + minute;
        endTime = day + " " + endTime;
        tvStartTime.setText(startTime);
        tvEndTime.setText(endTime);
    }

    @Override
    public void onSuccess(BaseModel<LockControlBean> model) {

    }

    @Override
    public void onControlSuccess(BaseModel model) {
        if ("1".equals(model.getResult())) {
            setResult(1,intent);
            showToast(model.getMsg());
            finish();
        } else {
            showToast(model.getMsg());
            tvButton.setEnabled(true);
            tvButton.setBackgroundColor(mContext.getResources().getColor(R.color.bg_orange));
        }
    }

    /**
     * 减钟点
     */
    public void onClickMinus() {
        // Non-numeric text here leaves the count and end label unchanged, rather than falling back
        // to amount as the add screen does.
        txtAmount = tvMonth.getText().toString();
        txtAmount = txtAmount.replace(unitTxt, "");
        if (MyCheck.isNull(txtAmount)) {
            txtAmount = "1";
        }
        int current;
        try {
            current = Integer.parseInt(txtAmount);
        } catch (NumberFormatException e) {
            return;
        }
        if (current <= 1) {
            return;
        }
        amount = current - 1;
        tvMonth.setText(amount + unitTxt);

        // The end label is rebuilt from the displayed start, which is the existing end, plus the
        // new amount.
        String[] times = startTime.split(":");
        int vhour = Integer.parseInt(times[0]);
        int vminute = Integer.parseInt(times[1]);

        vhour += amount;
        String day = "";
        if (vhour >= 24) {
            day = getString(R.string.zb_ciri);
        }
        vhour = vhour >= 24 ? vhour - 24 : vhour;
        String hour = vhour < 10 ? "0" + vhour : "" + vhour;
        String minute = vminute < 10 ? "0" + vminute : "" + vminute;
        endTime = hour + ":" + minute;
        endTime = day + " " + endTime;
        tvEndTime.setText(endTime);
    }

    /**
     * 加钟点
     */
    public void onClickPlus() {
        try {
            txtAmount = tvMonth.getText().toString();
            txtAmount = txtAmount.replace(unitTxt, "");
            if (MyCheck.isNull(txtAmount)) {
                txtAmount = "1";
            }
            // A parse failure of either extra, or a non-numeric count, jumps to the catch below,
            // which only logs it and leaves the count unchanged.
            long startTimeMillis = sdf.parse(startFullTime).getTime();
            long endTimeMillis = sdf.parse(endFullTime).getTime();
            // Existing length in whole hours; integer division drops leftover minutes, so 5 hours
            // 50 minutes counts as 5.
            long between = (endTimeMillis - startTimeMillis) / 3600 / 1000;
            // Caps existing hours plus added hours at 24. With 20 hours already granted, plus
            // keeps working until amount reaches 4. The check and the new value both use the count
            // from the text field.
            if(Integer.parseInt(txtAmount) + between >= 24) {
                return;
            }
            // Uses the field value, so a typed count is the base for the increment.
            amount = Integer.parseInt(txtAmount) + 1;
            tvMonth.setText(amount + unitTxt);

            String[] times = startTime.split(":");
            int vhour = Integer.parseInt(times[0]);
            int vminute = Integer.parseInt(times[1]);

            vhour += amount;
            String day = "";
            if (vhour >= 24) {
                day = getString(R.string.zb_ciri);
            }
            vhour = vhour >= 24 ? vhour - 24 : vhour;
            String hour = vhour < 10 ? "0" + vhour : "" + vhour;
            String minute = vminute < 10 ? "0" + vminute : "" + vminute;
            endTime = hour + ":" + minute;
            endTime = day + " " + endTime;
            tvEndTime.setText(endTime);
        } catch (ParseException | NumberFormatException e) {
            e.printStackTrace();
        }
    }
}
