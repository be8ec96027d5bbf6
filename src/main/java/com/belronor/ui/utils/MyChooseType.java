/*
 * Shows an array of strings as a grid of checkboxes where at most one box stays checked, because
 * the adapter remembers the checked box and unchecks it when another is checked. A listener hears
 * every check and uncheck with the item's position and text.
 */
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

public class MyChooseType extends GridView {
	private MyAdapter adapter;
	private LayoutInflater mInflater;
	private onChoseTypeListener listener;
	/**
	 * setStrData does not notify the adapter, so set the items before the grid is first laid out.
	 */
	private String[] strList = {};

	public MyChooseType(Context context, AttributeSet attrs) {
		super(context, attrs);
		initAdapter();
	}
	public void initAdapter(){
		mInflater = LayoutInflater.from(getContext());
		adapter = new MyAdapter();
		setAdapter(adapter);
	}
	/**
	 * Position checked on its first bind; getView then sets it to -1 so recycled cells are not
	 * re-checked.
	 */
	int defaultChoose = 0;

	public void setDefaultPositon(int position) {
		defaultChoose = position;
		adapter.notifyDataSetChanged();
	}

	public void setStrData(String[] strList) {
		this.strList = strList;
	}

	// Expands to full height so the grid can sit inside a scrolling parent
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Measure specs keep the mode in the top two bits, so the shifted maximum is the largest
		// size that fits.
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}

	public void setOnChoseTypeListener(onChoseTypeListener listener) {
		this.listener = listener;
	}

	public interface onChoseTypeListener {
		public abstract void chooseType(int position, boolean checked,String txt);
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
			holder.tvTypeCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					if (isChecked) {
						buttonView.setTextColor(ColorUtils.getColor(R.color.txt_orange));
						// Unchecking the old box runs this callback for it, which reports false
						// and nulls the field, so the new box is stored only afterwards.
						if (checkBox != null) {
							checkBox.setChecked(false);
						}
						
						checkBox = (CheckBox) buttonView;
					} else {
						checkBox = null;
						buttonView.setTextColor(ColorUtils.getColor(R.color.txt_black));
					}
					// Runs for unchecks too, and for the default check below, so the listener must
					// be set before the grid is bound.
					listener.chooseType(position, isChecked,String.valueOf(getItem(position)));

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
