package com.belronor.ui.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.GridView;

import com.blankj.utilcode.util.ColorUtils;
import com.belronor.R;

/**
 * Row of months where at most one stays checked, built like MyChooseType. Each change is
 * reported to the listener with its position and whether it is now checked.
 */
public class MyChooseMonth extends GridView {
	private MyAdapter adapter;
	private LayoutInflater mInflater;
	private onChoseMonthListener listener;
	private String[] monthList = {};

	public MyChooseMonth(Context context, AttributeSet attrs) {
		super(context, attrs);
		initAdapter();
	}
	private void initAdapter(){
		mInflater = LayoutInflater.from(getContext());
		adapter = new MyAdapter();
		setAdapter(adapter);
	}
	/**
	 * Position to check on the next bind; applied once, like MyChooseType's.
	 */
	int defaultChoose = 0;

	public void setDefaultPositon(int position) {
		defaultChoose = position;
		adapter.notifyDataSetChanged();
	}

	/**
	 * Month numbers such as "03", shown with the month unit. This does not notify the adapter;
	 * setDefaultPositon does, so call this first.
	 */
	public void setMonthData(String[] monthList) {
		this.monthList = monthList;
	}

	// Expands to full height so the grid can sit inside a scrolling parent
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}

	public void setOnChoseMonthListener(onChoseMonthListener listener) {
		this.listener = listener;
	}

	public interface onChoseMonthListener {
		public abstract void chooseMonth(int position, boolean checked);
	}

	class MyAdapter extends BaseAdapter {
		private CheckBox checkBox;

		@Override
		public int getCount() {
			return monthList.length;
		}

		@Override
		public Object getItem(int position) {
			return monthList[position];
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			MyViewHolder holder;
			if (convertView == null) {
				holder = new MyViewHolder();
				convertView = mInflater.inflate(R.layout.month_item, parent, false);
				holder.tvMonthCb = (CheckBox) convertView.findViewById(R.id.tv_month_cb);
				convertView.setTag(holder);
			} else {
				holder = (MyViewHolder) convertView.getTag();
			}
			holder.tvMonthCb.setText(monthList[position] + getContext().getString(R.string.zb_unityue));
			// Set before the default check below, so that check also reaches the outer listener.
			holder.tvMonthCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					if (isChecked) {
						buttonView.setTextColor(ColorUtils.getColor(R.color.txt_orange));
						if (checkBox != null) {
							checkBox.setChecked(false);
						}
						checkBox = (CheckBox) buttonView;
					} else {
						checkBox = null;
						buttonView.setTextColor(ColorUtils.getColor(R.color.txt_black));
					}
					listener.chooseMonth(position, isChecked);
				}
			});
			if (position == defaultChoose) {
				defaultChoose = -1;
				holder.tvMonthCb.setChecked(true);
				checkBox = holder.tvMonthCb;
			}
			return convertView;
		}

		private class MyViewHolder {
			private CheckBox tvMonthCb;

		}
	}
}
