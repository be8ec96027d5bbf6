/*
 * Screen for adding a staff member. The user enters a name and an account, picks one of three
 * roles shown as radio images, and may toggle the manual flag while the admin role is chosen. Four
 * selection screens return meter id lists or lock settings through onActivityResult; the string
 * fields below hold those choices and both prefill the next visit to each screen and build the
 * request. Submitting validates the inputs, disables the button and hands a parameter map to the
 * presenter, and onSuccess then either finishes or re-enables the button.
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

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.belronor.R;
import com.belronor.base.BaseActivity;
import com.belronor.base.mvp.BaseModel;
import com.belronor.ui.mvp.LandlordStaffAddPresenter;
import com.belronor.ui.mvp.LandlordStaffAddView;
import com.belronor.ui.utils.MyCheck;

import java.util.HashMap;

/**
 * 功能:APP我的类  ——添加员工
 */
public class LandlordStaffAdd extends BaseActivity<LandlordStaffAddPresenter> implements LandlordStaffAddView, View.OnClickListener {

	@BindView(R.id.rlt_back)
	ImageView rltBack;

	@BindView(R.id.tv_realname)
	EditText tvRealname;

	@BindView(R.id.tv_mobile)
	EditText tvMobile;

	@BindView(R.id.tv_admin)
	ImageView tvAdmin;

	@BindView(R.id.tv_select_admin)
	LinearLayout tvSelectAdmin;

	@BindView(R.id.tv_cleaner)
	ImageView tvCleaner;

	@BindView(R.id.tv_select_cleaner)
	LinearLayout tvSelectCleaner;

	@BindView(R.id.tv_treasurer)
	ImageView tvTreasurer;

	@BindView(R.id.tv_select_treasurer)
	LinearLayout tvSelectTreasurer;

	@BindView(R.id.tv_manual_box)
	LinearLayout tvManualBox;

	@BindView(R.id.tv_manual)
	ImageView tvManual;

	@BindView(R.id.tv_select_manual)
	LinearLayout tvSelectManual;

	@BindView(R.id.tv_notes)
	TextView tvNotes;

	@BindView(R.id.tv_ammeter)
	TextView tvAmmeter;

	@BindView(R.id.tv_select_ammeter)
	LinearLayout tvSelectAmmeter;

	@BindView(R.id.tv_watermeter)
	TextView tvWatermeter;

	@BindView(R.id.tv_select_watermeter)
	LinearLayout tvSelectWatermeter;

	@BindView(R.id.tv_gasmeter)
	TextView tvGasmeter;

	@BindView(R.id.tv_select_gasmeter)
	LinearLayout tvSelectGasmeter;

	@BindView(R.id.tv_lock)
	TextView tvLock;

	@BindView(R.id.tv_select_lock)
	LinearLayout tvSelectLock;

	@BindView(R.id.tv_button)
	Button tvButton;


	/**
	 * Role label sent as the type parameter; it starts as the same label the admin option sets,
	 * which is why initView shows the manual box.
	 */
	private String type = "管理员";
	/**
	 * Kept as "0" or "1" and toggled by the manual option; it is sent for every role, including
	 * after switching to cleaner or treasurer, where its box is hidden.
	 */
	private String manual = "0";
	/**
	 * Comma-separated ids returned by the ammeter screen; the label shows how many parts it splits
	 * into.
	 */
	private String ammeters = "";
	private String watermeters = "";
	private String gasmeters = "";
	/**
	 * JSON array text from the lock screen; with the week fields and clearLock it is passed back
	 * to that screen so it opens with the current settings.
	 */
	private String locks = "";
	private String weekDays = "";
	private String weekStartTime = "";
	private String weekEndTime = "";
	private String clearLock = "0";      //管理员功能

	/**
	 * Holds the last intent built for a selection screen; onSuccess passes it to setResult, so it
	 * is null if no selection screen was opened.
	 */
	private Intent intent = null;

	@Override
	protected LandlordStaffAddPresenter createPresenter() {
		return new LandlordStaffAddPresenter(this);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.landlord_staff_add;
	}

	@Override
	protected void initData() {

	}

	@Override
	protected void initView() {

		rltBack.setVisibility(View.VISIBLE);
		tvManualBox.setVisibility(View.VISIBLE);

	}

	@Override
	public void onSuccess(BaseModel baseModel) {
		// Only a result of "1" closes the screen; any other result shows the server message and
		// restores the submit button that the submit branch disabled.
		if ("1".equals(baseModel.getResult())) {
			setResult(1 ,intent);
			showToast(baseModel.getMsg());
			finish();
		}else {
			showToast(baseModel.getMsg());
			tvButton.setEnabled(true);
			tvButton.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_orange));
		}
	}

	@OnClick({R.id.rlt_back,R.id.tv_select_admin,R.id.tv_select_manual,R.id.tv_select_cleaner,R.id.tv_select_treasurer,
			R.id.tv_select_ammeter,R.id.tv_select_watermeter,R.id.tv_select_gasmeter,R.id.tv_select_lock,R.id.tv_button})
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.rlt_back:
				finish();
				break;
			case R.id.tv_select_admin:
				type = "管理员";
				tvManualBox.setVisibility(View.VISIBLE);
				tvCleaner.setImageResource(R.mipmap.ic_radio_normal);
				tvTreasurer.setImageResource(R.mipmap.ic_radio_normal);
				tvAdmin.setImageResource(R.mipmap.ic_radio_pressed);
				// The notes text depends on the manual flag, so returning to admin restores
				// whichever variant matches its current value.
				if ("1".equals(manual)) {
					tvNotes.setText(getString(R.string.zb_guanliyuanbeizhu1));
				}else {
					tvNotes.setText(getString(R.string.zb_guanliyuanbeizhu));
				}
				break;
			case R.id.tv_select_manual:
				// Flips between "0" and "1" and keeps the radio image and the notes text in step
				// with the new value.
				if ("1".equals(manual)) {
					manual = "0";
					tvManual.setImageResource(R.mipmap.ic_radio_normal);
					tvNotes.setText(getString(R.string.zb_guanliyuanbeizhu));
				}else {
					manual = "1";
					tvManual.setImageResource(R.mipmap.ic_radio_pressed);
					tvNotes.setText(getString(R.string.zb_guanliyuanbeizhu1));
				}
				break;
			case R.id.tv_select_cleaner:
				type = "保洁员";
				// Leaving the admin role resets clearLock to "0" and hides the manual box; the
				// manual value itself is left unchanged.
				clearLock = "0";
				tvManualBox.setVisibility(View.GONE);
				tvAdmin.setImageResource(R.mipmap.ic_radio_normal);
				tvTreasurer.setImageResource(R.mipmap.ic_radio_normal);
				tvCleaner.setImageResource(R.mipmap.ic_radio_pressed);
				tvNotes.setText(getString(R.string.zb_baojieyuanbeizhu));
				break;
			case R.id.tv_select_treasurer:
				type = "财务员";
				clearLock = "0";
				tvManualBox.setVisibility(View.GONE);
				tvAdmin.setImageResource(R.mipmap.ic_radio_normal);
				tvCleaner.setImageResource(R.mipmap.ic_radio_normal);
				tvTreasurer.setImageResource(R.mipmap.ic_radio_pressed);
				tvNotes.setText(getString(R.string.zb_caiwuyuanbeizhu));
				break;
			case R.id.tv_select_ammeter:
				// The current selection goes along so the screen can show it; the request codes 1
				// to 4 are not checked on return, since results are matched by result code.
				intent = new Intent(mContext, SelectAmmeter.class);
				intent.putExtra("ammeters", ammeters);
				startActivityForResult(intent, 1);
				break;
			case R.id.tv_select_watermeter:
				intent = new Intent(mContext, SelectWatermeter.class);
				intent.putExtra("watermeters", watermeters);
				startActivityForResult(intent, 2);
				break;
			case R.id.tv_select_gasmeter:
				intent = new Intent(mContext, SelectGasmeter.class);
				intent.putExtra("gasmeters", gasmeters);
				startActivityForResult(intent, 3);
				break;
			case R.id.tv_select_lock:
				// The lock screen gets the role and current clearLock as well as the lock and week
				// values, all of which the result code 4 branch reads back.
				intent = new Intent(mContext, SelectLockSetting.class);
				intent.putExtra("locks", locks);
				intent.putExtra("weekDays", weekDays);
				intent.putExtra("weekStartTime", weekStartTime);
				intent.putExtra("weekEndTime", weekEndTime);
				intent.putExtra("clearLock", clearLock);
				intent.putExtra("type", type);
				startActivityForResult(intent, 4);
				break;
			case R.id.tv_button:
				String realname = tvRealname.getText().toString();
				String mobile = tvMobile.getText().toString();
				boolean isTrue = true;
				String msg = "";
				// Checks stop at the first failure: name present, then account present, then
				// account matching either a mobile or an email format; only that one message is
				// shown.
				if (MyCheck.isNull(realname)) {
					isTrue = false;
					msg = getString(R.string.zb_qingtianxiexingming);
				}else if (MyCheck.isNull(mobile)) {
					isTrue = false;
					msg = getString(R.string.zb_qingtianxieyuangongzhanghu);
				}else if (!MyCheck.isMobile(mobile) && !MyCheck.isEmail(mobile)) {
					isTrue = false;
					msg = getString(R.string.zb_yuangongzhanghugeshibuzhengque);
				}
				// Clears start and end times together with the days; this runs before the
				// validation return, so it applies even when the submit is rejected.
				if (MyCheck.isNull(weekDays)) {
					weekDays = "";
					weekStartTime = "";
					weekEndTime = "";
				}
				if (!isTrue) {
					showToast(msg);
					return;
				}
				// Disabling and greying the button blocks a second submit while the request is
				// pending; only onSuccess with a non-"1" result turns it back on.
				tvButton.setEnabled(false);
				tvButton.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_lightgrey));
				HashMap<String, String> map = new HashMap<>();
				// The do entry names the server action; every other entry is copied from the
				// fields, sent as strings even when empty.
				map.put("do", "landlordStaffAdd");
				map.put("realname", realname);
				map.put("mobile", mobile);
				map.put("type", type);
				map.put("ammeters", ammeters);
				map.put("watermeters", watermeters);
				map.put("gasmeters", gasmeters);
				map.put("locks", locks);
				map.put("weekDays", weekDays);
				map.put("weekStartTime", weekStartTime);
				map.put("weekEndTime", weekEndTime);
				map.put("clearLock", clearLock);
				map.put("manual", manual);
				mPresenter.landlordStaffAdd(map);
				break;
		}
	}

	// the selection screens tell which selection they return through the result code
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Example: ammeters "3,7,9" splits into 3 parts and the label shows 3; String.split drops
		// trailing empty parts, so "3,7," counts 2.
		if (resultCode == 1) {
			ammeters = data.getStringExtra("ammeters");
			if (MyCheck.isNull(ammeters)) {
				tvAmmeter.setText("0");
			}else {
				String[] ids = ammeters.split(",");
				tvAmmeter.setText(ids.length + "");
			}
		}
		if (resultCode == 2) {
			watermeters = data.getStringExtra("watermeters");
			if (MyCheck.isNull(watermeters)) {
				tvWatermeter.setText("0");
			}else {
				String[] ids = watermeters.split(",");
				tvWatermeter.setText(ids.length + "");
			}
		}
		if (resultCode == 3) {
			gasmeters = data.getStringExtra("gasmeters");
			if (MyCheck.isNull(gasmeters)) {
				tvGasmeter.setText("0");
			}else {
				String[] ids = gasmeters.split(",");
				tvGasmeter.setText(ids.length + "");
			}
		}
		if (resultCode == 4) {
			// All five lock values are overwritten together from the returned data, so that result
			// must carry each of them.
			locks = data.getStringExtra("locks");
			weekDays = data.getStringExtra("weekDays");
			weekStartTime = data.getStringExtra("weekStartTime");
			weekEndTime = data.getStringExtra("weekEndTime");
			clearLock = data.getStringExtra("clearLock");
			if (MyCheck.isNull(locks)) {
				tvLock.setText("0");
			}else {
				// The label shows the number of array elements, e.g. 2 for a two-object array;
				// text that does not parse to a JSON array throws here.
				JsonArray array = new JsonParser().parse(locks).getAsJsonArray();
				tvLock.setText(array.size() + "");
			}

		}
		super.onActivityResult(requestCode, resultCode, data);
	}
}
