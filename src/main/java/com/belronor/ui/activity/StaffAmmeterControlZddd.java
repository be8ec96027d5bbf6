/*
 * Edits a meter device's underBattery value and its automatic power-off and power-on flags.
 * initData loads details for the "device" extra through the presenter with currTab "2", and
 * onSuccess hands them to setView, which seeds the two flag strings and their radio icons. Clicks
 * on the two rows toggle those strings between "0" and "1". The submit button validates
 * underBattery and sends all three values through the presenter, and onControlSuccess finishes on
 * success or re-enables the button.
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

import com.belronor.R;
import com.belronor.base.BaseActivity;
import com.belronor.base.mvp.BaseModel;
import com.belronor.ui.bean.AmmeterControlBean;
import com.belronor.ui.mvp.StaffAmmeterControlPresenter;
import com.belronor.ui.mvp.StaffAmmeterControlView;
import com.belronor.ui.utils.MyCheck;

import java.util.HashMap;

public class StaffAmmeterControlZddd extends BaseActivity<StaffAmmeterControlPresenter> implements StaffAmmeterControlView, View.OnClickListener {
	@BindView(R.id.rlt_back)
	ImageView rltBack;
	@BindView(R.id.tv_title)
	TextView tvTitle;
	@BindView(R.id.tv_idno)
	TextView tvIdno;
	@BindView(R.id.tv_under_battery)
	EditText tvUnderBattery;
	@BindView(R.id.tv_auto_off_img)
	ImageView tvAutoOffImg;
	@BindView(R.id.tv_auto_off_state)
	LinearLayout tvAutoOffState;
	@BindView(R.id.tv_auto_on_img)
	ImageView tvAutoOnImg;
	@BindView(R.id.tv_auto_on_state)
	LinearLayout tvAutoOnState;
	@BindView(R.id.tv_button)
	Button tvButton;

	private AmmeterControlBean mData;
	private Intent intent = null;
	private String mDevice = "";
	/**
	 * Flags are kept as "0"/"1" strings and sent as they are; setView may load other values, which
	 * the toggle treats as off.
	 */
	private String autoOffState = "0";
	private String autoOnState = "0";


	@Override
	protected StaffAmmeterControlPresenter createPresenter() {
		return new StaffAmmeterControlPresenter(this);
	}

	@Override
	protected void initView() {
		rltBack.setVisibility(View.VISIBLE);
	}

	@Override
	@OnClick({R.id.rlt_back, R.id.tv_auto_off_state, R.id.tv_auto_on_state, R.id.tv_button})
	public void onClick(View view) {
		switch (view.getId()) {
			//退出
			case R.id.rlt_back:
				finish();
				break;
			//自动断电
			case R.id.tv_auto_off_state:
				// Any value other than "1" flips to "1", so a loaded value such as "2" becomes on
				// after one tap.
				if ("1".equals(autoOffState)) {
					autoOffState = "0";
					tvAutoOffImg.setImageResource(R.mipmap.ic_radio_normal);
				} else {
					autoOffState = "1";
					tvAutoOffImg.setImageResource(R.mipmap.ic_radio_pressed);
				}
				break;
			//自动上电
			case R.id.tv_auto_on_state:
				if ("1".equals(autoOnState)) {
					autoOnState = "0";
					tvAutoOnImg.setImageResource(R.mipmap.ic_radio_normal);
				} else {
					autoOnState = "1";
					tvAutoOnImg.setImageResource(R.mipmap.ic_radio_pressed);
				}
				break;
			//提交设置
			case R.id.tv_button:
				String underBattery = tvUnderBattery.getText().toString();
				boolean check = true;
				String msg = "";
				if (MyCheck.isNull(underBattery)) {
					msg = getString(R.string.zb_qingtianxiediyudushu);
					check = false;
				} else if (!MyCheck.isInteger(underBattery)) {
					msg = getString(R.string.zb_qingtianxiediyudushu);
					check = false;
				} else if (Integer.parseInt(underBattery) > 0 && "1".equals(autoOffState) && "1".equals(autoOnState)) {
					msg = getString(R.string.zb_tongshishezhizidongduandianhezidongshangdiandushubunenggaoyu0du);
					check = false;
				}

				if (!check) {
					showToast(msg);
				} else {
					// Greyed and disabled to block repeat submits until onControlSuccess
					// re-enables it after a failed result.
					tvButton.setEnabled(false);
					tvButton.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_lightgrey));

					HashMap<String, String> map = new HashMap<>();
					map.put("do", "staffAmmeterControl");
					map.put("currTab", "2");
					map.put("device", mDevice);
					map.put("underBattery", underBattery);
					map.put("autoOffState", autoOffState);
					map.put("autoOnState", autoOnState);
					mPresenter.staffAmmeterControlSetting(map);

				}
				break;
		}
	}

	@Override
	protected void initData() {
		mDevice = getIntent().getStringExtra("device");
		if (MyCheck.isNull(mDevice)) {
			finish();
		} else {
			HashMap<String, String> map = new HashMap<>();
			map.put("do", "staffAmmeterControlDetail");
			map.put("device", mDevice);
			map.put("currTab", "2");
			mPresenter.staffAmmeterControlDetail(map);
		}
	}

	@Override
	public void onSuccess(BaseModel<AmmeterControlBean> baseModel) {
		if ("1".equals(baseModel.getResult())) {
			mData = baseModel.getData();
			setView(mData);
		} else {
			showToast(baseModel.getMsg());
		}
	}

	@Override
	public void onControlSuccess(BaseModel baseModel) {
		if ("1".equals(baseModel.getResult())) {
			setResult(1, intent);
			showToast(baseModel.getMsg());
			finish();
		} else {
			showToast(baseModel.getMsg());
			tvButton.setEnabled(true);
			tvButton.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_orange));
		}
	}

	private void setView(AmmeterControlBean data) {
		tvIdno.setText(data.getIdno());
		tvTitle.setText(data.getVillageTitle() + data.getTitle());
		// Shows the bean value through String.valueOf, so the field holds the number exactly as
		// the bean returns it.
		tvUnderBattery.setText(String.valueOf(data.getUnderBattery()));
		autoOffState = String.valueOf(data.getAutoOffState());
		autoOnState = String.valueOf(data.getAutoOnState());

		if ("1".equals(autoOffState)) {
			tvAutoOffImg.setImageResource(R.mipmap.ic_radio_pressed);
		} else {
			tvAutoOffImg.setImageResource(R.mipmap.ic_radio_normal);
		}
		if ("1".equals(autoOnState)) {
			tvAutoOnImg.setImageResource(R.mipmap.ic_radio_pressed);
		} else {
			tvAutoOnImg.setImageResource(R.mipmap.ic_radio_normal);
		}

	}

	@Override
	protected int getLayoutId() {
		return R.layout.staff_ammeter_control_zddd;
	}

}
