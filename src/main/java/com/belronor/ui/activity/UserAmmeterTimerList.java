/*
 * A screen that lists the timers of the device named by the "device" intent extra in a
 * pull-to-refresh grid, and sends presenter requests to load, toggle, delete, add or edit them.
 * The activity and its inner Adapter share one dataList, so each presenter callback changes that
 * list and then calls notifyDataSetChanged. Loads append to the list, so every reload path clears
 * it first. Add and edit screens are opened for a result, and a result code of 1 triggers the same
 * clear-and-reload path as pulling down.
 */
package com.belronor.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pulltorefresh.PullToRefreshBase;
import com.pulltorefresh.PullToRefreshGridView;
import com.belronor.R;
import com.belronor.base.BaseActivity;
import com.belronor.base.mvp.BaseModel;
import com.belronor.ui.bean.TimerBean;
import com.belronor.ui.mvp.UserAmmeterTimerListPresenter;
import com.belronor.ui.mvp.UserAmmeterTimerListView;
import com.belronor.ui.utils.MyCheck;
import com.belronor.ui.utils.MyPullToRefresh;
import com.belronor.view.CustomDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class UserAmmeterTimerList extends BaseActivity<UserAmmeterTimerListPresenter> implements UserAmmeterTimerListView,
		View.OnClickListener {

	@BindView(R.id.rlt_back)
	ImageView rltBack;
	@BindView(R.id.pullone)
	PullToRefreshGridView pullone;
	@BindView(R.id.nodata)
	RelativeLayout nodata;
	@BindView(R.id.tv_add_timer)
	Button tvAddTimer;
	/**
	 * Shared with the adapter by reference, so changes here show up in the grid once
	 * notifyDataSetChanged is called.
	 */
	private ArrayList<TimerBean> dataList = new ArrayList<>();
	private Adapter adapter;
	/**
	 * Stays false until the first showLoading call, so every later call dismisses a dialog right
	 * after the base class shows loading.
	 */
	private boolean showLoad = false;
	private String device = "";
	CustomDialog customDialog;

	@Override
	protected UserAmmeterTimerListPresenter createPresenter() {
		return new UserAmmeterTimerListPresenter(this);
	}

	@Override
	protected void initView() {
		rltBack.setVisibility(View.VISIBLE);
		// The adapter must exist before the refresh listener or any presenter callback uses it.
		adapter = new Adapter(mContext, dataList);
		pullone.setAdapter(adapter);
		pullone.setEmptyView(nodata);
		MyPullToRefresh.init(pullone);
		// Only pull-down is enabled, which is why onPullUpToRefresh is left empty.
		pullone.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		pullone.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
				// The refresh indicator is stopped at once rather than waiting for the reply; the
				// list is emptied before initData because onSuccess appends.
				pullone.onRefreshComplete();
				dataList.clear();
				adapter.notifyDataSetChanged();
				initData();
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {

			}
		});

	}

	@OnClick({R.id.rlt_back, R.id.tv_add_timer})
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.rlt_back:
				finish();
				break;
			case R.id.tv_add_timer:
				intent = new Intent(mContext, UserAmmeterTimerAdd.class);
				intent.putExtra("device", device);
				startActivityForResult(intent, 1);
				break;
		}
	}

	@Override
	protected void initData() {
		device = getIntent().getStringExtra("device");
		// Without a device there is nothing to query, so the screen closes instead of sending a
		// request.
		if (MyCheck.isNull(device)) {
			finish();
		} else {
			HashMap<String, String> map = new HashMap<>();
			map.put("do", "userAmmeterTimerList");
			map.put("device", device);
			mPresenter.userAmmeterTimerList(map);
		}
	}

	@Override
	public void onSuccess(BaseModel<List<TimerBean>> dataModel) {
		if ("1".equals(dataModel.getResult())) {
			// Appends rather than replaces, so callers must clear dataList before reloading to
			// avoid duplicate rows.
			dataList.addAll(dataModel.getData());
			adapter.notifyDataSetChanged();
			pullone.onRefreshComplete();
		} else {
			showToast(dataModel.getMsg());
		}
	}

	@Override
	public void onStateSuccess(BaseModel dataModel, TimerBean stateTimer) {
		if ("1".equals(dataModel.getResult())) {
			if (stateTimer.getOnOffState()>0){
				stateTimer.setOnOffState(0);
			}else {
				stateTimer.setOnOffState(1);
			}
			adapter.notifyDataSetChanged();
		} else {
			showToast(dataModel.getMsg());
		}
	}

	@Override
	public void onDelSuccess(BaseModel dataModel, TimerBean delTimer) {
		if ("1".equals(dataModel.getResult())) {
			// Removes the first element equal to delTimer, which is the same object the row
			// captured in getView.
			dataList.remove(delTimer);
			adapter.notifyDataSetChanged();
		} else {
			showToast(dataModel.getMsg());
		}
	}

	@Override
	public void showLoading() {
		super.showLoading();
		if (showLoad) {
			dissMissDialog();
		}
		showLoad = true;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// reload the list after a timer was added or edited
		if (resultCode == 1) {
			dataList.clear();
			adapter.notifyDataSetChanged();
			initData();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	public class Adapter extends BaseAdapter {
		private Context context;
		private ArrayList<TimerBean> data;

		public Adapter(Context context, ArrayList<TimerBean> data) {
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
		public View getView(final int position, View convertView, ViewGroup parent) {
			// Views are recycled: inflation and holder creation happen once per row view, while
			// text, icon and listeners below are reset for every position.
			if (null == convertView) {
				convertView = LayoutInflater.from(context).inflate(R.layout.list_timer_item, null);
				ViewHolder holder = new ViewHolder();
				holder.tv_weektime = (TextView) convertView.findViewById(R.id.tv_weektime);
				holder.tv_weekdays = (TextView) convertView.findViewById(R.id.tv_weekdays);
				holder.tv_switch = (TextView) convertView.findViewById(R.id.tv_switch);
				holder.tv_switch_img = (ImageView) convertView.findViewById(R.id.tv_switch_img);
				convertView.setTag(holder);
			}
			final ViewHolder viewHolder = (ViewHolder) convertView.getTag();
			final TimerBean timer = data.get(position);
			viewHolder.tv_weektime.setText(timer.getWeekTime());
			viewHolder.tv_weekdays.setText(timer.getWeekDays());
			if (timer.getAmmeterSwitch() > 0) {
				viewHolder.tv_switch.setText("开关:开启");
			} else {
				viewHolder.tv_switch.setText("开关:关闭");
			}
			if (timer.getOnOffState()>0){
				viewHolder.tv_switch_img.setImageResource(R.mipmap.ic_on);
			}else {
				viewHolder.tv_switch_img.setImageResource(R.mipmap.ic_off);
			}
			// Sends the opposite of the current state but leaves the bean untouched;
			// onStateSuccess flips it once the server confirms.
			viewHolder.tv_switch_img.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					HashMap<String, String> map = new HashMap<>();
					map.put("do", "userAmmeterTimerState");
					map.put("dsId",timer.getDsId());
					if (timer.getOnOffState()>0){
						map.put("onOffState","0");
					}else {
						map.put("onOffState","1");
					}
					mPresenter.userAmmeterTimerState(map, timer);
				}
			});
			//监听
			convertView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					intent = new Intent(mContext, UserAmmeterTimerEdit.class);
					intent.putExtra("dsId", timer.getDsId());
					startActivityForResult(intent, 1);
				}
			});
			//长按删除
			convertView.setOnLongClickListener(new View.OnLongClickListener() {
				@Override
				public boolean onLongClick(View v) {
					// Stored in the activity field so the button listeners can dismiss it; a later
					// long press replaces it.
					customDialog = new CustomDialog(mContext).setTile(getString(R.string.zb_xiaoxitishi)).setMessage(getString(R.string.zb_niquedingyaoshanchuma));
					customDialog.setOnConfirmListener(getString(R.string.zb_queding), new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							HashMap<String, String> map = new HashMap<>();
							map.put("do", "userAmmeterTimerDel");
							map.put("dsId", timer.getDsId());
							mPresenter.userAmmeterTimerDel(map, timer);
							customDialog.dismiss();
						}
					});
					customDialog.setOnCancelListener(getString(R.string.zb_quxiao), new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							customDialog.dismiss();
						}
					});
					customDialog.show();
					return true;
				}
			});
			return convertView;
		}

		class ViewHolder {
			TextView tv_weektime, tv_weekdays, tv_switch;
			ImageView tv_switch_img;
		}
	}

	/**
	 * Shared by the add and edit launches, each of which overwrites it before use.
	 */
	Intent intent = null;

	@Override
	protected int getLayoutId() {
		return R.layout.user_timer_list;
	}
}
