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
 * Grid of preset amounts where at most one stays checked, built like MyChooseType. Each change is
 * reported to the listener with its position, whether it is now checked, and its amount.
 */
public class MyChooseMoney extends GridView {
	private MyAdapter adapter;
	private LayoutInflater mInflater;
	private onChoseMoneyListener listener;
	private int[] moneyList = {};

	public MyChooseMoney(Context context, AttributeSet attrs) {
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
	 * This does not notify the adapter; setDefaultPositon does, so call this first.
	 */
	public void setMoneyData(int[] moneyList) {
		this.moneyList = moneyList;
	}

	// Expands to full height so the grid can sit inside a scrolling parent
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}

	public void setOnChoseMoneyListener(onChoseMoneyListener listener) {
		this.listener = listener;
	}

	public interface onChoseMoneyListener {
		public abstract void chooseMoney(int position, boolean checked, int money);
	}

	class MyAdapter extends BaseAdapter {
		private CheckBox checkBox;

		@Override
		public int getCount() {
			return moneyList.length;
		}

		@Override
		public Object getItem(int position) {
			return moneyList[position];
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
				convertView = mInflater.inflate(R.layout.money_item, parent, false);
				holder.tvMoneyCb = (CheckBox) convertView.findViewById(R.id.tv_money_cb);
				convertView.setTag(holder);
			} else {
				holder = (MyViewHolder) convertView.getTag();
			}
			holder.tvMoneyCb.setText(moneyList[position] + getContext().getString(R.string.zb_unityuan));
			// Set before the default check below, so that check also reaches the outer listener.
			holder.tvMoneyCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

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
					listener.chooseMoney(position, isChecked, moneyList[position]);
				}
			});
			if (position == defaultChoose) {
				defaultChoose = -1;
				holder.tvMoneyCb.setChecked(true);
				checkBox = holder.tvMoneyCb;
			}
			return convertView;
		}

		private class MyViewHolder {
			private CheckBox tvMoneyCb;

		}
	}
}
