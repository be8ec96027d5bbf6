/*
 * Shows the gas meters passed in by the caller as a grid, lets the user set each meter's
 * percentage share, and saves the shares. initData reads "pidno" and "idnos" from the launching
 * intent and asks the presenter for the meter list. onSuccess fills dataList, which the inner
 * Adapter reads directly, and refreshes the total. The adapter's minus, plus and text-entry
 * controls change the beans in place and recompute the total. The save button turns the list into
 * a JSON array and sends it only when every share is at least 1 and the shares add up to exactly
 * 100.
 */
package com.belronor.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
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
import com.belronor.ui.bean.SettingPooledBean;
import com.belronor.ui.mvp.GasmeterSettingPooledPresenter;
import com.belronor.ui.mvp.GasmeterSettingPooledView;
import com.belronor.ui.utils.MyCheck;
import com.belronor.ui.utils.MyPullToRefresh;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 抄表员 燃气表分摊比例设置页面
 */
public class StaffGasmeterSettingPooled extends BaseActivity<GasmeterSettingPooledPresenter> implements GasmeterSettingPooledView, View.OnClickListener {

	@BindView(R.id.rlt_back)
	ImageView rltBack;
	@BindView(R.id.pullone)
	PullToRefreshGridView pullone;
	@BindView(R.id.nodata)
	RelativeLayout nodata;
	@BindView(R.id.tv_button)
	Button tvButton;
	@BindView(R.id.tv_pooled_total)
	TextView tvPooledTotal;


	/**
	 * The same list object is handed to the Adapter, so clearing or refilling it here changes what
	 * the grid shows once notifyDataSetChanged is called.
	 */
	private ArrayList<SettingPooledBean> dataList = new ArrayList<SettingPooledBean>();
	private Intent intent = null;
	/**
	 * Both are read from the intent in initData; pidno is sent only with the save request, idnos
	 * only with the list request.
	 */
	private String pidno = "";
	private String idnos = "";
	private Adapter adapter;

	@Override
	protected GasmeterSettingPooledPresenter createPresenter() {
		return new GasmeterSettingPooledPresenter(this);
	}

	@Override
	protected void initView() {
		rltBack.setVisibility(View.VISIBLE);

		adapter = new Adapter(mContext, dataList);
		pullone.setAdapter(adapter);
		// The nodata layout is shown in place of the grid whenever the adapter has no rows.
		pullone.setEmptyView(nodata);

		MyPullToRefresh.init(pullone);
		pullone.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
				// The refresh indicator is closed at once and the list is cleared; onSuccess also
				// replaces the rows, so overlapping reloads never duplicate them.
				pullone.onRefreshComplete();

				dataList.clear();
				adapter.notifyDataSetChanged();
				showPooledTotal(dataList);
				initData();
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
			}
		});
	}

	@Override
	@OnClick({R.id.rlt_back, R.id.tv_button})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.rlt_back:
				finish();
				break;

			case R.id.tv_button:
				// The array is built by string concatenation; for two meters "A" at 40 and "B" at
				// 60 the result is [{"idno":"A","pooled":40},{"idno":"B","pooled":60}].
				String result = "[";
				boolean flagNum = true;
				int count = 0;

				for (SettingPooledBean bean : dataList) {
					// A share of 0 blocks the save; such rows are left out of the JSON, but the
					// request is never sent while flagNum is false.
					if (bean.getPooled() < 1) {
						flagNum = false;
					} else {
						count += bean.getPooled();
						result += "{\"idno\":\"" + bean.getIdno() + "\",\"pooled\":" + bean.getPooled() + "},";
					}
				}

				// Drops the comma after the last object before closing the array.
				result = result.substring(0, result.length() - 1) + "]";

				// The per-meter minimum is checked before the total, so a list with a 0 share
				// shows the minimum message even when the sum is 100.
				if (!flagNum) {
					showToast(getString(R.string.zb_dangeqibiaofentanbilibudexiaoyu1));
				} else if (count != 100) {
					showToast(getString(R.string.zb_suoxuanqibiaofentanbilizonghebixuwei100));
				} else {
					HashMap<String, String> map = new HashMap();
					map.put("do", "staffGasmeterPooledSetting");
					map.put("pidno", pidno);
					map.put("idnos", result);

					// The result comes back through onSaveSuccess.
					mPresenter.gasmeterSettingPooledSave(map);
				}
				break;
		}
	}

	@Override
	protected void initData() {
		intent = getIntent();
		// The extras are read again on every pull-down refresh, because that refresh also calls
		// initData.
		pidno = intent.getStringExtra("pidno");
		idnos = intent.getStringExtra("idnos");

		// The list cannot be loaded without both extras, so the screen closes when either is
		// missing.
		if (!MyCheck.isNull(pidno) && !MyCheck.isNull(idnos)) {
			HashMap<String, String> map = new HashMap();
			map.put("do", "staffGasmeterPooledSettingList");
			map.put("idnos", idnos);

			mPresenter.gasmeterSettingPooled(map);
		} else {
			finish();
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.setting_pooled;
	}

	/**
	 * 调整分配比率后，重新计算比率合值
	 */
	public void showPooledTotal(ArrayList<SettingPooledBean> dataList) {
		// Sums the shares of every row; shares 25, 25 and 50 show "100%", and an empty list shows
		// "0%".
		int result = 0;

		for (SettingPooledBean bean : dataList) {
			result += bean.getPooled();
		}

		tvPooledTotal.setText(result + "%");
	}

	@Override
	public void onSuccess(BaseModel<List<SettingPooledBean>> model) {
		// A result of "1" marks success; any other value shows the server message and leaves the
		// list unchanged.
		if ("1".equals(model.getResult())) {
			// Replaces the rows shown with those of the answer.
			dataList.clear();
			dataList.addAll(model.getData());

			adapter.notifyDataSetChanged();
			showPooledTotal(dataList);
		} else {
			showToast(model.getMsg());
		}
	}

	@Override
	public void onSaveSuccess(BaseModel model) {
		// Only a successful save closes the screen, so the user can adjust the shares and retry
		// after a failure.
		if ("1".equals(model.getResult())) {
			showToast(model.getMsg());

			finish();
		} else {
			showToast(model.getMsg());
		}
	}

	/**
	 * Renders one row per SettingPooledBean and writes every edit straight back into that bean,
	 * which is also the object the save button reads.
	 */
	public class Adapter extends BaseAdapter {
		private Context context;
		private ArrayList<SettingPooledBean> data;

		public Adapter(Context context, ArrayList<SettingPooledBean> data) {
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
			// Row ids are just positions, because the list is replaced as a whole on reload.
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			ViewHolder holder;

			// A recycled row keeps its holder in the view tag, so the child views are only looked
			// up when a row is first inflated.
			if (convertView == null) {
				holder = new ViewHolder();

				convertView = LayoutInflater.from(context).inflate(R.layout.setting_pooled_gasmeter_item, null);

				holder.tv_title = convertView.findViewById(R.id.tv_title);
				holder.tv_idno = convertView.findViewById(R.id.tv_idno);

				holder.tv_minus = convertView.findViewById(R.id.tv_minus);
				holder.tv_Plus = convertView.findViewById(R.id.tv_Plus);

				holder.tv_pooled = convertView.findViewById(R.id.tv_pooled);

				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			// The listeners below capture this bean, so each click or edit changes the bean of the
			// position being drawn now.
			final SettingPooledBean item = data.get(position);

			holder.tv_title.setText(item.getVillageTitle() + item.getTitle());
			holder.tv_idno.setText(item.getIdno());

			// The old watcher must come off before setText; otherwise filling a recycled row would
			// fire the previous row's watcher and write this value into the wrong bean.
			holder.tv_pooled.removeTextChangedListener(holder.watcher);
			holder.tv_pooled.setText(String.valueOf(item.getPooled()));

			holder.tv_minus.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					boolean flagNum = true;

					// Stops at 0, so the share never goes negative through this button.
					if (item.getPooled() <= 0) {
						flagNum = false;
					}

					if (flagNum) {
						item.setPooled(item.getPooled() - 1);
						// Redraws the rows so the text field shows the new value; that redraw goes
						// back through getView, which removes the watcher before calling setText.
						adapter.notifyDataSetChanged();

						showPooledTotal(data);
					}
				}
			});

			// A fresh watcher bound to this row's bean is attached and kept in the holder so that
			// the next getView on this view can remove it.
			holder.tv_pooled.addTextChangedListener(holder.watcher = new TextWatcher() {
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {

				}

				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {

				}

				@Override
				public void afterTextChanged(Editable s) {
					String str = s.toString();
					// Empty or non-numeric text leaves the stored share as it was, so the user can
					// clear the field while typing.
					if (MyCheck.isNull(str)) {
						return;
					} else {
						int result;
						try {
							result = Integer.parseInt(str);
						} catch (NumberFormatException e) {
							return;
						}
						// The stored value is clamped to 0..100, so typing "150" stores 100 and
						// "-5" stores 0, and the total is updated without a full redraw.
						if (result <= 0) {
							result = 0;
						} else if (result >= 100) {
							result = 100;
						}

						item.setPooled(result);
						showPooledTotal(data);
					}
				}
			});

			holder.tv_Plus.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					boolean flagNum = true;

					// Stops at 100, the highest share one meter can have.
					if (item.getPooled() >= 100) {
						flagNum = false;
					}

					if (flagNum) {
						item.setPooled(item.getPooled() + 1);
						adapter.notifyDataSetChanged();

						showPooledTotal(data);
					}
				}
			});

			return convertView;
		}

		/**
		 * Caches the row's child views and its current text watcher for reuse when the row view is
		 * recycled.
		 */
		class ViewHolder {
			TextView tv_title;
			TextView tv_idno;
			EditText tv_pooled;
			TextWatcher watcher;

			Button tv_minus;
			Button tv_Plus;
		}
	}
}
