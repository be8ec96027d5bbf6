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
 * Grid of feedback kinds where at most one stays checked, built like MyChooseType. Each change is
 * reported to the listener with its position, whether it is now checked, and its text.
 */
public class MyChooseFeedback extends GridView {
	private MyAdapter adapter;
	private LayoutInflater mInflater;
	private onChoseFeedbackListener listener;
	private String[] strList = {};

	public MyChooseFeedback(Context context, AttributeSet attrs) {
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
	public void setStrData(String[] strList) {
		this.strList = strList;
	}

	// Expands to full height so the grid can sit inside a scrolling parent
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}

	public void setOnChoseFeedbackListener(onChoseFeedbackListener listener) {
		this.listener = listener;
	}

	public interface onChoseFeedbackListener {
		public abstract void chooseFeedback(int position, boolean checked, String txt);
	}

	class MyAdapter extends BaseAdapter {
		private CheckBox checkBox;

		@Override
		public int getCount() {
			return strList.length;
		}

		@Override
		public Object getItem(int position) {
			return strList[position];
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
				convertView = mInflater.inflate(R.layout.type_item, parent, false);
				holder.tvTypeCb = (CheckBox) convertView.findViewById(R.id.tv_type_cb);
				convertView.setTag(holder);
			} else {
				holder = (MyViewHolder) convertView.getTag();
			}
			holder.tvTypeCb.setText(String.valueOf(getItem(position)));
			// Set before the default check below, so that check also reaches the outer listener.
			holder.tvTypeCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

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
					listener.chooseFeedback(position, isChecked, String.valueOf(getItem(position)));
				}
			});
			if (position == defaultChoose) {
				defaultChoose = -1;
				holder.tvTypeCb.setChecked(true);
				checkBox = holder.tvTypeCb;
			}
			return convertView;
		}

		private class MyViewHolder {
			private CheckBox tvTypeCb;

		}
	}
}
