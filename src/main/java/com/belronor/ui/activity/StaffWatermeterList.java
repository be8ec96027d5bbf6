/*
 * Shows a staff user's water meters in two tabs of one screen: a paged grid of meter rows (tab 0)
 * and a paged grid of house tiles (tab 1). Both grids request their data through the presenter in
 * initData, which picks the request from tabIndex, and the presenter's callbacks append each page
 * to the list that the matching adapter reads. The pages, loads and tabIndex fields are shared by
 * all handlers, so tabIndex must be set before initData runs. Search, the village filter,
 * pull-to-refresh and a cached "result" flag checked in onResume all reset paging and reload. A
 * sheet lets the user add a meter by scanning or by hand.
 */
package com.belronor.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.pulltorefresh.PullToRefreshBase;
import com.pulltorefresh.PullToRefreshGridView;
import com.tapadoo.alerter.Alerter;
import com.belronor.R;
import com.belronor.base.BaseActivity;
import com.belronor.base.BaseContent;
import com.belronor.base.mvp.BaseModel;
import com.belronor.ui.activity.scancode.CaptureActivity;
import com.belronor.ui.bean.WatermeterBean;
import com.belronor.ui.bean.WatermeterHouseBean;
import com.belronor.ui.mvp.StaffWatermeterListPresenter;
import com.belronor.ui.mvp.StaffWatermeterListView;
import com.belronor.ui.utils.MyCache;
import com.belronor.ui.utils.MyCheck;
import com.belronor.ui.utils.MyMeter;
import com.belronor.ui.utils.MyPullToRefresh;
import com.belronor.ui.utils.MySheet;
import com.belronor.view.SheetDialog;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class StaffWatermeterList extends BaseActivity<StaffWatermeterListPresenter> implements StaffWatermeterListView, View.OnClickListener, TabLayout.OnTabSelectedListener {

	@BindView(R.id.rlt_back)
	ImageView rltBack;
	@BindView(R.id.tv_keyword)
	EditText tvKeyword;
	@BindView(R.id.tv_search)
	TextView tvSearch;
	@BindView(R.id.tabs)
	TabLayout tabs;
	@BindView(R.id.tv_house_bar)
	LinearLayout tvHouseBar;
	@BindView(R.id.pullone)
	PullToRefreshGridView pullone;
	@BindView(R.id.pulltwo)
	PullToRefreshGridView pulltwo;
	@BindView(R.id.nodata)
	RelativeLayout nodata;
	@BindView(R.id.tv_filter1)
	ImageView tvFilter1;
	@BindView(R.id.tv_add)
	TextView tvAdd;

	/**
	 * Page number for each tab, indexed by tabIndex. It is reset to 1 on a fresh load, raised by a
	 * pull-up, and lowered again by a failed reply.
	 */
	int pages[] = {1, 1};
	/**
	 * Whether each tab has loaded at least once. Tab 1 starts false, so onTabSelected fetches it
	 * the first time it is shown; a search sets the other tab false again.
	 */
	boolean loads[] = {true, false};
	/**
	 * A reply with fewer rows than this is taken as the last page. The success callbacks use it to
	 * choose their end-of-data toast.
	 */
	private int pagesize=21;
	private String keyword="";

	private WatermeterAdapter watermeterAdapter;
	private ArrayList<WatermeterBean> dataWatermeterList = new ArrayList<>();
	private WatermeterHouseAdapter watermeterHouseAdapter;
	private ArrayList<WatermeterHouseBean> dataHouseList = new ArrayList<>();

	/**
	 * "0" means no village filter. tv_filter1 sets it back to "0", and the StaffVillageList result
	 * sets it to the chosen village.
	 */
	private String villageId = "0";

	/**
	 * Used for both the scanner and the manual add screen. onActivityResult looks only at
	 * resultCode, so this code is never read back.
	 */
	private static final int REQUEST_SCAN = 0;
	private static final int REQUEST_CAMERA_PERMISSION = 100;

	/**
	 * 0 is the meter list and 1 is the house view. It matches the tab positions that initView
	 * adds.
	 */
	private int tabIndex = 0;

	/**
	 * Formats excessPrice to two decimals before MyCheck.trimZero gets it; for example, 2.5
	 * becomes "2.50".
	 */
	DecimalFormat df = new DecimalFormat("0.00");

	/**
	 * One Intent field is reused by every launch in this activity, including the adapters' click
	 * handlers.
	 */
	Intent intent = null;

	@Override
	protected int getLayoutId() {
		return (R.layout.staff_watermeter_list);
	}

	@Override
	protected StaffWatermeterListPresenter createPresenter() {
		return new StaffWatermeterListPresenter(this);
	}

	@Override
	protected void initView() {
		// 顶部导航
		rltBack.setVisibility(View.VISIBLE);
		// TabLayout
		tabs.addTab(tabs.newTab().setText(getString(R.string.zb_liebiaoxianshi)));
		// The tabs must be added in this order, because onTabSelected maps position 0 to the list
		// grid and position 1 to the house grid.
		tabs.addTab(tabs.newTab().setText(getString(R.string.zb_fangtaixianshi)));
		tabs.addOnTabSelectedListener(this);
		// 用水器列表
		watermeterAdapter = new WatermeterAdapter(mContext, dataWatermeterList);
		pullone.setAdapter(watermeterAdapter);
		pullone.setEmptyView(nodata);
		// 用水器房态
		watermeterHouseAdapter = new WatermeterHouseAdapter(mContext, dataHouseList);
		pulltwo.setAdapter(watermeterHouseAdapter);
		pulltwo.setEmptyView(nodata);
		// Both grids were just given the one nodata view, so it is taken back from pulltwo and
		// left only on the list grid, which is the first tab.
		moveEmptyView(pulltwo, pullone);
		// 设置刷新样式
		MyPullToRefresh.init(pullone);
		pullone.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
				// The spinner is closed at once rather than in the callback, and the old rows are
				// cleared before the request so a fresh page 1 replaces them.
				pullone.onRefreshComplete();
				dataWatermeterList.clear();
				watermeterAdapter.notifyDataSetChanged();
				pages[tabIndex] = 1;
				initData();
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
				// The page is raised before the request. If the reply fails, onWatermeterSuccess
				// lowers it again, so the next pull-up asks for the same page.
				pages[tabIndex]++;
				initData();
			}
		});
		// 设置刷新样式
		MyPullToRefresh.init(pulltwo);
		pulltwo.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
				pulltwo.onRefreshComplete();
				dataHouseList.clear();
				watermeterHouseAdapter.notifyDataSetChanged();
				pages[tabIndex] = 1;
				initData();
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
				pages[tabIndex]++;
				initData();
			}
		});
	}

	/**
	 * Handles the back, search, add and filter views through ButterKnife. onActivityResult also
	 * calls it directly with tvFilter1 to clear the filter.
	 */
	@Override
	@OnClick({R.id.rlt_back, R.id.tv_search, R.id.tv_add, R.id.tv_filter1, R.id.tv_filter2})
	public void onClick(View v) {
		switch (v.getId()) {
			// 返回
			case R.id.rlt_back:
				// tabIndex is put back to 0 before closing, the same as onBackPressed does.
				tabIndex = 0;
				finish();
				break;
			// 新增
			case R.id.tv_add:
				// Sheet item positions follow this list: 0 scans a code and 1 opens the manual add
				// screen.
				List<String> operationItem = new ArrayList<>();
				operationItem.add(getString(R.string.zb_saomatianjia));
				operationItem.add(getString(R.string.zb_shoudongtianjia));
				MySheet.sheetDialog(StaffWatermeterList.this, new SheetDialog.SheetDialogListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
						switch (position) {
							case 0:
								// When BaseContent.isXiaoMi is set, the scanner opens with no
								// permission check. Otherwise it opens here only if the camera
								// permission is already granted. If not,
								// onRequestPermissionsResult opens it after the user grants it.
								if (BaseContent.isXiaoMi) {
									intent = new Intent(mContext, CaptureActivity.class);
									intent.putExtra("nfrom", "staffInstallWatermeter");
									startActivityForResult(intent, REQUEST_SCAN);
								} else {
									boolean isCamera = getCameraPermissions();
									if (isCamera) {
										intent = new Intent(mContext, CaptureActivity.class);
										intent.putExtra("nfrom", "staffInstallWatermeter");
										startActivityForResult(intent, REQUEST_SCAN);
									}
								}
								break;
							case 1:
								intent = new Intent(mContext, StaffWatermeterAdd.class);
								startActivityForResult(intent, REQUEST_SCAN);
								break;
						}
					}
				}, operationItem);
				break;
			case R.id.tv_search:
				// A new search starts both tabs from page 1. The other tab is emptied and fetches
				// with the new keyword when it is next shown.
				pages[0] = 1;
				pages[1] = 1;
				loads[1 - tabIndex] = false;
				dataWatermeterList.clear();
				dataHouseList.clear();
				watermeterAdapter.notifyDataSetChanged();
				watermeterHouseAdapter.notifyDataSetChanged();
				keyword = tvKeyword.getText().toString();
				initData();
				break;
			// 清除小区筛选
			case R.id.tv_filter1:
				// Clearing the filter resets and refetches only the current tab, and it hides the
				// clear icon again.
				villageId = "0";
				if ("0".equals(villageId)) {
					pages[tabIndex] = 1;
					if (tabIndex == 0) {
						dataWatermeterList.clear();
					}
					if (tabIndex == 1) {
						dataHouseList.clear();
					}
					tvFilter1.setVisibility(View.GONE);
					initData();
				}
				break;
			case R.id.tv_filter2:
				// Request code 1 opens the village picker, with the current villageId so the
				// picker can mark it. Its reply is handled in onActivityResult by resultCode 1.
				intent = new Intent(mContext, StaffVillageList.class);
				intent.putExtra("villageId", villageId);
				startActivityForResult(intent, 1);
				break;
		}
	}

	/**
	 * Sends the current tab's page, the page size, the search keyword and the village to the
	 * presenter. Only the "do" value and the presenter method differ between tabs. For example,
	 * after two pull-ups on tab 0 it sends page=3 and pagesize=21 with do=staffWatermeterList.
	 */
	@Override
	protected void initData() {
		if (tabIndex == 0) {
			HashMap<String, String> map = new HashMap<>();
			map.put("do", "staffWatermeterList");
			map.put("page", String.valueOf(pages[tabIndex]));
			map.put("pagesize", String.valueOf(pagesize));
			map.put("keyword", keyword);
			map.put("villageId", villageId);
			mPresenter.staffWatermeterList(map);
		} else {
			HashMap<String, String> map = new HashMap<>();
			map.put("do", "staffWatermeterHouseList");
			map.put("page", String.valueOf(pages[tabIndex]));
			map.put("pagesize", String.valueOf(pagesize));
			map.put("keyword", keyword);
			map.put("villageId", villageId);
			mPresenter.staffWatermeterHouseList(map);
		}
	}

	/**
	 * A result of "1" counts as success: the page is appended to the list and the grid is
	 * refreshed. Any other result shows the server message and undoes the page step.
	 */
	@Override
	public void onWatermeterSuccess(BaseModel<List<WatermeterBean>> model) {
		if ("1".equals(model.getResult())) {
			// Set only on success, so a first load that fails is tried again the next time this
			// tab is selected.
			loads[0] = true;
			dataWatermeterList.addAll(model.getData());
			watermeterAdapter.notifyDataSetChanged();
			pullone.onRefreshComplete();
			// For example, a page 2 that returns 5 rows leaves 26 rows and shows
			// zb_meiyougengduole. Page 1 returning 0 rows leaves the list empty and shows
			// zb_zanwushuju instead.
			if (model.getData().size() < pagesize) {
				if (dataWatermeterList.isEmpty()) {
					showToast(getString(R.string.zb_zanwushuju));
				} else {
					showToast(getString(R.string.zb_meiyougengduole));
				}
			}
		} else {
			pullone.onRefreshComplete();
			// Page 1 is never lowered, so the counter stays at 1 or above.
			if (pages[0] > 1) {
				pages[0]--;
			}
			super.showToast(model.getMsg());
		}
	}

	@Override
	public void onWatermeterHouseSuccess(BaseModel<List<WatermeterHouseBean>> model) {
		// Works like onWatermeterSuccess, but for the house grid and pages[1].
		if ("1".equals(model.getResult())) {
			loads[1] = true;
			dataHouseList.addAll(model.getData());
			watermeterHouseAdapter.notifyDataSetChanged();
			pulltwo.onRefreshComplete();
			if (model.getData().size() < pagesize) {
				if (dataHouseList.isEmpty()) {
					showToast(getString(R.string.zb_zanwushuju));
				} else {
					showToast(getString(R.string.zb_meiyougengduole));
				}
			}
		} else {
			pulltwo.onRefreshComplete();
			if (pages[1] > 1) {
				pages[1]--;
			}
			showToast(model.getMsg());
		}
	}

	@Override
	public void onTabSelected(TabLayout.Tab tab) {
		int position = tab.getPosition();
		switch (position) {
			case 0:
				// tabIndex changes before anything else, so the initData call below sends the
				// request for this tab.
				tabIndex = 0;
				pulltwo.setVisibility(View.GONE);
				pullone.setVisibility(View.VISIBLE);
				// The hidden grid gives up the shared nodata view, so only the grid being shown
				// controls it.
				moveEmptyView(pulltwo, pullone);
				tvHouseBar.setVisibility(View.GONE);
				// Fetches only if this tab has not loaded since the last search. Otherwise the rows
				// it already holds are shown as they are.
				if (!loads[tabIndex]) {
					initData();
				}
				break;
			case 1:
				tabIndex = 1;
				pullone.setVisibility(View.GONE);
				pulltwo.setVisibility(View.VISIBLE);
				moveEmptyView(pullone, pulltwo);
				tvHouseBar.setVisibility(View.VISIBLE);
				if (!loads[tabIndex]) {
					initData();
				}
				break;
		}
	}

	/**
	 * The one nodata view is shared by both grids. It is first detached from the grid that is
	 * going away and then attached to the one being shown.
	 */
	private void moveEmptyView(PullToRefreshGridView from, PullToRefreshGridView to) {
		from.setEmptyView(null);
		to.setEmptyView(nodata);
	}

	@Override
	public void onTabUnselected(TabLayout.Tab tab) {

	}

	@Override
	public void onTabReselected(TabLayout.Tab tab) {

	}

	@Override
	protected void onResume() {
		// The "0x001" flag in MyCache is put back to "0x000" before the reload, so a single flag
		// causes one reload. Only the current tab is reset to page 1 and fetched again.
		if ("0x001".equals(MyCache.getParm(mContext, "result"))) {
			MyCache.setParm(mContext, "result", "0x000");
			pages[tabIndex] = 1;
			if (tabIndex == 0) {
				dataWatermeterList.clear();
			}
			if (tabIndex == 1) {
				dataHouseList.clear();
			}
			initData();
		}
		super.onResume();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Acts on resultCode 1 whatever the request code was, and reads villageId from the
		// returned Intent.
		if (resultCode == 1) {
			villageId = data.getStringExtra("villageId");
			// Choosing "0" clears the filter as the filter icon does. A non-zero village resets
			// paging and reloads.
			if ("0".equals(villageId)) {
				onClick(tvFilter1);
			} else {
				pages[tabIndex] = 1;
				if (tabIndex == 0) {
					dataWatermeterList.clear();
				}
				if (tabIndex == 1) {
					dataHouseList.clear();
				}
				// Shows the icon that clears the filter while a village is chosen.
				tvFilter1.setVisibility(View.VISIBLE);
				initData();
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Returns true only when the camera permission is already granted. Otherwise it asks for the
	 * permission, shows a notice, and returns false, so the caller does not open the scanner yet.
	 */
	public boolean getCameraPermissions() {
		boolean isCamera = false;
		if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
			ActivityCompat.requestPermissions(StaffWatermeterList.this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
		} else {
			isCamera = true;
		}
		if (!isCamera) {
			// The duration is 86400000 ms, which is 24 hours. The notice stays up until
			// onRequestPermissionsResult calls Alerter.hide().
			Alerter.create(this)
					.setTitle("相机使用说明:")
					.setText("相机用于扫码或拍照。")
					.setBackgroundColorRes(R.color.bg_orange)
					.setDuration(86400000).show();
		}
		return isCamera;
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		switch (requestCode) {
			case REQUEST_CAMERA_PERMISSION:
				// The notice is hidden whatever the answer. The scanner opens only on a grant, and
				// the length check covers the empty result Android gives when the request is
				// interrupted.
				Alerter.hide();
				if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					intent = new Intent(mContext, CaptureActivity.class);
					intent.putExtra("nfrom", "staffInstallWatermeter");
					startActivityForResult(intent, REQUEST_SCAN);
				}
				break;
		}
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	/**
	 * Closes the screen directly with finish after putting tabIndex back to 0, the same as the
	 * rlt_back button.
	 */
	@Override
	public void onBackPressed() {
		tabIndex = 0;
		finish();
	}

	// 需要处理软键盘的输入框id列表
	@Override
	public int[] hideSoftByEditViewIds() {
		int[] ids = {R.id.tv_keyword};
		return ids;
	}

	//---------------------------------------------------------------Adapter-----------------------------------------------------------------------------------

	//  Adapter
	public class WatermeterAdapter extends BaseAdapter {
		private Context context;
		private ArrayList<WatermeterBean> data;

		/**
		 * Keeps the activity's own dataWatermeterList, not a copy. The activity changes that list
		 * and then calls notifyDataSetChanged to update the grid.
		 */
		public WatermeterAdapter(Context context, ArrayList<WatermeterBean> data) {
			this.context = context;
			this.data = data;
		}

		@Override
		public int getCount() {
			return data.size();
		}

		@Override
		public Object getItem(int position) {
			return data.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		/**
		 * Reuses a recycled row through its ViewHolder tag and inflates only when none is given.
		 * Each field is set again on every bind, so a recycled row shows nothing from its last
		 * item.
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder viewHolder = null;
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(R.layout.list_watermeter_item, null);
				viewHolder = new ViewHolder();
				viewHolder.tv_title = convertView.findViewById(R.id.tv_title);
				viewHolder.tv_pattern = convertView.findViewById(R.id.tv_pattern);
				viewHolder.tv_tonnage_1 = convertView.findViewById(R.id.tv_tonnage_1);
				viewHolder.tv_tonnage_2 = convertView.findViewById(R.id.tv_tonnage_2);
				viewHolder.tv_tonnage_3 = convertView.findViewById(R.id.tv_tonnage_3);
				viewHolder.tv_tonnage_4 = convertView.findViewById(R.id.tv_tonnage_4);
				viewHolder.tv_tonnage_5 = convertView.findViewById(R.id.tv_tonnage_5);
				viewHolder.tv_tonnage_6 = convertView.findViewById(R.id.tv_tonnage_6);
				viewHolder.tv_tonnage_7 = convertView.findViewById(R.id.tv_tonnage_7);
				viewHolder.tv_tonnage_8 = convertView.findViewById(R.id.tv_tonnage_8);
				viewHolder.tv_water_img = convertView.findViewById(R.id.tv_water_img);
				viewHolder.tv_network_img = convertView.findViewById(R.id.tv_network_img);
				viewHolder.tv_idno = convertView.findViewById(R.id.tv_idno);
				viewHolder.tv_excess_price = convertView.findViewById(R.id.tv_excess_price);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}
			final WatermeterBean item = data.get(position);
			// 标题
			viewHolder.tv_title.setText(item.getVillageTitle() + item.getTitle());
			// 工作模式
			viewHolder.tv_pattern.setText(MyMeter.getWatermeterPattern(mContext, item));
			// 吨数
			viewHolder.tv_tonnage_1.setText(item.getTonnage().substring(0, 1));
			// The tonnage string is split into its first eight characters, one per box. For
			// example, "00012345" fills the boxes with 0,0,0,1,2,3,4,5. A string shorter than
			// eight characters throws StringIndexOutOfBoundsException here.
			viewHolder.tv_tonnage_2.setText(item.getTonnage().substring(1, 2));
			viewHolder.tv_tonnage_3.setText(item.getTonnage().substring(2, 3));
			viewHolder.tv_tonnage_4.setText(item.getTonnage().substring(3, 4));
			viewHolder.tv_tonnage_5.setText(item.getTonnage().substring(4, 5));
			viewHolder.tv_tonnage_6.setText(item.getTonnage().substring(5, 6));
			viewHolder.tv_tonnage_7.setText(item.getTonnage().substring(6, 7));
			viewHolder.tv_tonnage_8.setText(item.getTonnage().substring(7, 8));
			//	工作状态，小于1为关
			if (item.getOnOffState() < 1) {
				// Any onOffState below 1, including negative values, shows the error icon.
				viewHolder.tv_water_img.setImageResource(R.mipmap.ic_water_err);
			} else {
				viewHolder.tv_water_img.setImageResource(R.mipmap.ic_water_ok);
			}
			//	长时间未上报,认定信号中断
			if (item.getNowTime() > item.getUpdateTime() + BaseContent.netWorkTime) {
				// The test is strict: with updateTime 1000 and BaseContent.netWorkTime 600, a
				// nowTime of 1600 still shows the ok icon and 1601 shows the error icon.
				viewHolder.tv_network_img.setImageResource(R.mipmap.ic_network_err);
			} else {
				viewHolder.tv_network_img.setImageResource(R.mipmap.ic_network_ok);
			}
			// 设备编号
			viewHolder.tv_idno.setText(item.getIdno());
			// 价格
			viewHolder.tv_excess_price.setText(MyCheck.trimZero(df.format(item.getExcessPrice())) + getString(R.string.zb_unityuan));
			// 点击事件
			convertView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// A new listener is set on every bind so that it holds this position's item. A
					// recycled row therefore opens the device it now shows.
					intent = new Intent(mContext, StaffWatermeterDetail.class);
					intent.putExtra("device", item.getDevice());
					startActivity(intent);
				}
			});
			return convertView;
		}

		/**
		 * Caches the row's child views so findViewById runs only when a row is inflated.
		 */
		class ViewHolder {
			TextView tv_title, tv_pattern;
			TextView tv_tonnage_1, tv_tonnage_2, tv_tonnage_3, tv_tonnage_4, tv_tonnage_5, tv_tonnage_6, tv_tonnage_7, tv_tonnage_8;
			ImageView tv_water_img, tv_network_img;
			TextView tv_idno, tv_excess_price;
		}
	}

	public class WatermeterHouseAdapter extends BaseAdapter {
		private Context context;
		private ArrayList<WatermeterHouseBean> data;

		/**
		 * Like WatermeterAdapter, it reads the activity's dataHouseList directly.
		 */
		public WatermeterHouseAdapter(Context context, ArrayList<WatermeterHouseBean> data) {
			this.context = context;
			this.data = data;
		}

		@Override
		public int getCount() {
			return data.size();
		}

		@Override
		public Object getItem(int position) {
			return data.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder viewHolder = null;
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(R.layout.list_watermeter_house_item, null);
				viewHolder = new ViewHolder();
				viewHolder.tv_house = convertView.findViewById(R.id.tv_house);
				viewHolder.tv_title = convertView.findViewById(R.id.tv_title);
				viewHolder.tv_abnormal = convertView.findViewById(R.id.tv_abnormal);
				viewHolder.tv_currents = convertView.findViewById(R.id.tv_currents);
				viewHolder.tv_network = convertView.findViewById(R.id.tv_network);
				viewHolder.tv_overload = convertView.findViewById(R.id.tv_overload);
				viewHolder.tv_realname = convertView.findViewById(R.id.tv_realname);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}
			final WatermeterHouseBean item = data.get(position);
			// 标题
			viewHolder.tv_title.setText(item.getVillageTitle() + item.getTitle());
			// Pattern 1 tiles are orange when excessPrice is 0 or more and goldenrod when it is
			// negative, and they show the realname. Every other pattern gets a green tile.
			if (item.getPattern() == 1) {
				if (item.getExcessPrice() >= 0) {
					viewHolder.tv_house.setBackgroundResource(R.drawable.house_radius_orange);
				} else {
					viewHolder.tv_house.setBackgroundResource(R.drawable.house_radius_goldenrod);
				}
				viewHolder.tv_realname.setText(item.getRealname());
			} else {
				viewHolder.tv_house.setBackgroundResource(R.drawable.house_radius_green);
				// Pattern 2 shows zb_gongtan_0 in brackets, and any other pattern besides 1 shows
				// zb_ziyong_0.
				if (item.getPattern() == 2) {
					viewHolder.tv_realname.setText("【" + getString(R.string.zb_gongtan_0) + "】");
				} else {
					viewHolder.tv_realname.setText("【" + getString(R.string.zb_ziyong_0) + "】");
				}
			}
			//	信号中断或异常时显示异常标记
			if (item.getNowTime() > item.getUpdateTime() + BaseContent.netWorkTime ||
					item.getAnomalyState() == 1) {
				// The general abnormal mark combines both conditions below. It shows if the meter
				// has stopped reporting or if anomalyState is 1.
				viewHolder.tv_abnormal.setVisibility(View.VISIBLE);
			} else {
				viewHolder.tv_abnormal.setVisibility(View.GONE);
			}
			//	工作状态，0关
			if (item.getOnOffState() == 0) {
				// Unlike the list adapter's check for below 1, this mark shows only when
				// onOffState is exactly 0.
				viewHolder.tv_currents.setVisibility(View.VISIBLE);
			} else {
				viewHolder.tv_currents.setVisibility(View.GONE);
			}
			//	长时间未上报,认定信号中断
			if (item.getNowTime() > item.getUpdateTime() + BaseContent.netWorkTime) {
				// Uses the same strict timeout test as the list adapter, with
				// BaseContent.netWorkTime added to updateTime.
				viewHolder.tv_network.setVisibility(View.VISIBLE);
			} else {
				viewHolder.tv_network.setVisibility(View.GONE);
			}
			//	异常状态
			if (item.getAnomalyState() == 1) {
				viewHolder.tv_overload.setVisibility(View.VISIBLE);
			} else {
				viewHolder.tv_overload.setVisibility(View.GONE);
			}
			// 点击事件
			convertView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Opens the same detail screen as a list row, passing the tile's device.
					intent = new Intent(mContext, StaffWatermeterDetail.class);
					intent.putExtra("device", item.getDevice());
					startActivity(intent);
				}
			});
			return convertView;
		}

		/**
		 * Caches the tile's child views the same way as the list adapter's holder.
		 */
		class ViewHolder {
			LinearLayout tv_house;
			TextView tv_title, tv_realname;
			ImageView tv_abnormal, tv_currents, tv_network, tv_overload;
		}
	}

}
