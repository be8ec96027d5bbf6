/*
 * Collects the data for a new smart lock: a village, a building and a floor, each picked in a
 * separate list activity, and a title typed into a text field, then sends it through the
 * presenter. Each choice is stored as an id string in which "0" means nothing chosen yet. Choosing
 * a higher level clears the levels below it, and a picker can only open after its parent has been
 * chosen. The pickers return through onActivityResult under request codes 1, 2 and 3. On submit
 * the fields are checked in order and the button stays disabled until onSuccess reports the
 * outcome.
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
import com.belronor.ui.mvp.StaffLockAddPresenter;
import com.belronor.ui.mvp.StaffLockAddView;
import com.belronor.ui.utils.MyCache;
import com.belronor.ui.utils.MyCheck;

import java.util.HashMap;

/**
 * 抄表员 智能锁 添加页面
 */
public class StaffLockAdd extends BaseActivity<StaffLockAddPresenter> implements StaffLockAddView, View.OnClickListener {

	@BindView(R.id.rlt_back)
	ImageView rltBack;
	@BindView(R.id.tv_village_title)
	TextView tvVillageTitle;
	@BindView(R.id.tv_select_village)
	LinearLayout tvSelectVillage;
	@BindView(R.id.tv_build_title)
	TextView tvBuildTitle;
	@BindView(R.id.tv_select_build)
	LinearLayout tvSelectBuild;
	@BindView(R.id.tv_floor_title)
	TextView tvFloorTitle;
	@BindView(R.id.tv_select_floor)
	LinearLayout tvSelectFloor;
	@BindView(R.id.tv_type)
	LinearLayout tvType;
	@BindView(R.id.tv_gongxiang)
	LinearLayout tvGongxiang;
	@BindView(R.id.tv_title)
	EditText tvTitle;
	@BindView(R.id.tv_button)
	Button tvButton;


	/**
	 * Reused for each picker launch; it holds no state between clicks.
	 */
	private Intent intent = null;

	/**
	 * "0" is the no-selection marker tested by the picker and submit checks.
	 */
	private String villageId = "0";
	private String buildId = "0";
	private String floorId = "0";

	private String villageTitle = "";
	private String buildTitle = "";
	private String floorTitle = "";

	@Override
	protected StaffLockAddPresenter createPresenter() {
		return new StaffLockAddPresenter(this);
	}

	@Override
	protected void initView() {
		rltBack.setVisibility(View.VISIBLE);
		// These two rows of the layout are hidden here and never shown on this screen.
		tvType.setVisibility(View.GONE);
		tvGongxiang.setVisibility(View.GONE);
	}

	@Override
	protected void initData() {

	}

	@Override
	@OnClick({R.id.rlt_back, R.id.tv_select_village, R.id.tv_select_build, R.id.tv_select_floor, R.id.tv_button})
	public void onClick(View view) {
		// buildingName collects the toast message of the first failed submit check.
		String buildingName = "";

		switch (view.getId()) {
			case R.id.rlt_back:
				finish();
				break;

			case R.id.tv_select_village:
				// The lower levels are cleared when the picker opens, not when it returns, so they
				// stay cleared even if the picker is closed without a choice.
				floorId = "0";
				tvFloorTitle.setText("");

				buildId = "0";
				tvBuildTitle.setText("");

				intent = new Intent(mContext, StaffVillageList.class);
				// The current id is passed so the picker can show the existing choice.
				intent.putExtra("villageId", villageId);

				startActivityForResult(intent, 1);
				break;

			case R.id.tv_select_build:
				floorId = "0";
				tvFloorTitle.setText("");

				// A building can only be picked within a chosen village.
				if ("0".equals(villageId)) {
					showToast(getString(R.string.zb_qingxuanzesuozaixiaoqu));
				} else {
					intent = new Intent(mContext, StaffBuildList.class);
					intent.putExtra("villageId", villageId);
					intent.putExtra("buildId", buildId);

					startActivityForResult(intent, 2);
				}
				break;

			case R.id.tv_select_floor:
				// Only the building is tested; the village was required before a building could be
				// chosen.
				if ("0".equals(buildId)) {
					showToast(getString(R.string.zb_qingxuanzesuozailouzhuang));
				} else {
					intent = new Intent(mContext, StaffFloorList.class);
					intent.putExtra("buildId", buildId);
					intent.putExtra("floorId", floorId);

					startActivityForResult(intent, 3);
				}
				break;

			case R.id.tv_button:
				boolean flagCheck = true;

				String title = tvTitle.getText().toString();

				// The checks run from village to title, and only the first failure is reported;
				// for example, with a village but no building the building message is shown even
				// if the title is empty.
				if ("0".equals(villageId)) {
					flagCheck = false;
					buildingName = getString(R.string.zb_qingxuanzesuozaixiaoqu);
				} else if ("0".equals(buildId)) {
					flagCheck = false;
					buildingName = getString(R.string.zb_qingxuanzesuozailouzhuang);
				} else if ("0".equals(floorId)) {
					flagCheck = false;
					buildingName = getString(R.string.zb_qingxuanzesuozailouceng);
				} else if (MyCheck.isNull(title)) {
					flagCheck = false;
					buildingName = getString(R.string.zb_qingshuruxiaoqumingcheng);
				}

				if (!flagCheck) {
					showToast(buildingName);
				} else {
					// Disabling and greying the button stops a second request while one is
					// pending; onSuccess turns it back on after a failure.
					tvButton.setEnabled(false);
					tvButton.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_lightgrey));

					HashMap<String, String> map = new HashMap();
					map.put("do", "staffLockAdd");
					map.put("roomTitle", title);

					map.put("villageId", villageId);
					map.put("buildId", buildId);
					map.put("floorId", floorId);

					mPresenter.staffLockAdd(map);
				}
				break;
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.staff_lock_add;
	}

	@Override
	public void onSuccess(BaseModel model) {
		if ("1".equals(model.getResult())) {
			// Stores a fixed value under the "result" key in MyCache before the screen closes.
			MyCache.setParm(mContext, "result", "0x001");

			showToast(model.getMsg());

			finish();
		} else {
			showToast(model.getMsg());

			// After a failure the button is re-enabled and given its orange colour back so the
			// user can retry.
			tvButton.setEnabled(true);
			tvButton.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_orange));
		}
	}

	@Override
	public void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
		// Only a missing intent is skipped; resultCode is not checked, so any returned intent is
		// treated as a choice.
		if (intent == null) {
			// Picker closed without a choice; the current selection stays.
		} else if (requestCode == 1) {
			villageId = intent.getStringExtra("villageId");
			villageTitle = intent.getStringExtra("villageTitle");
			tvVillageTitle.setText(villageTitle);
		} else if (requestCode == 2) {
			buildId = intent.getStringExtra("buildId");
			buildTitle = intent.getStringExtra("buildTitle");
			tvBuildTitle.setText(buildTitle);
		} else if (requestCode == 3) {
			floorId = intent.getStringExtra("floorId");
			floorTitle = intent.getStringExtra("floorTitle");
			tvFloorTitle.setText(floorTitle);
		}

		// The superclass call comes after the fields are updated.
		super.onActivityResult(requestCode, resultCode, intent);
	}
}
