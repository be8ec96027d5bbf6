/*
 * Lets the user tick days from a fixed list of seven entries and returns the choice under the
 * "weekDays" extra with result code 1. initView builds the list and the adapter, and initData then
 * ticks the days named in the incoming string, so initData expects both to exist. On confirm the
 * ticks become the result: one fixed label when none is ticked, the joined day labels when one to
 * six are, and another fixed label when all seven are. No presenter is created.
 */
package com.belronor.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.pulltorefresh.PullToRefreshBase;
import com.pulltorefresh.PullToRefreshGridView;
import com.belronor.R;
import com.belronor.base.BaseActivity;
import com.belronor.base.mvp.BasePresenter;
import com.belronor.ui.bean.SelectWeekdaysBean;

import java.util.ArrayList;

public class SelectWeekdays extends BaseActivity {

    @BindView(R.id.rlt_back)
    ImageView rltBack;
    @BindView(R.id.rlt_right)
    TextView rltRight;
    @BindView(R.id.pullone)
    PullToRefreshGridView pullone;
    @BindView(R.id.nodata)
    RelativeLayout nodata;


    private Adapter adapter;
    private ArrayList<SelectWeekdaysBean> dataList = new ArrayList<>();
    private Intent intent = null;

    private String weekDays = "";
    private int number = 0;


    @Override
    protected void initView() {

        rltBack.setVisibility(View.VISIBLE);
        rltRight.setVisibility(View.VISIBLE);

        // Listeners are attached here directly because the binding class only fills fields.
        rltBack.setOnClickListener(new myOnClickListener());
        rltRight.setOnClickListener(new myOnClickListener());

        // List order sets both the grid order and the order of days in the result string.
        dataList.add(new SelectWeekdaysBean("周一", false));
        dataList.add(new SelectWeekdaysBean("周二", false));
        dataList.add(new SelectWeekdaysBean("周三", false));
        dataList.add(new SelectWeekdaysBean("周四", false));
        dataList.add(new SelectWeekdaysBean("周五", false));
        dataList.add(new SelectWeekdaysBean("周六", false));
        dataList.add(new SelectWeekdaysBean("周日", false));

        adapter = new Adapter(mContext, dataList);
        pullone.setAdapter(adapter);
        pullone.setEmptyView(nodata);
        pullone.setMode(PullToRefreshBase.Mode.DISABLED);



    }


    private class myOnClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.rlt_back:
                    finish();
                    break;

                case R.id.rlt_right:

                    // Both are reset so a repeated press starts from zero.
                    weekDays = "";
                    number = 0;
                    for (SelectWeekdaysBean item : dataList) {
                        if (item.getCheckd()) {
                            weekDays += item.getDay() + ",";
                            number = number + 1;
                        }
                    }

                    // No ticks give one fixed label, one to six give the joined labels without the
                    // trailing comma, and seven give the other label; ticking the first and third
                    // entries yields those two labels joined by a comma.
                    if (number < 1) {
                        weekDays = "仅限一次";
                    } else if (number < 7) {
                        weekDays = weekDays.substring(0,weekDays.length()-1);
                    } else {
                        weekDays = "每天";
                    }

                    intent = new Intent();

                    intent.putExtra("weekDays", weekDays);

                    setResult(1, intent);

                    SelectWeekdays.this.finish();

                    break;
            }
        }

    }


    @Override
    protected void initData() {

        intent = getIntent();
        weekDays = intent.getStringExtra("weekDays");

        // The all-days label is compared by equality and ticks every entry.
        if ("每天".equals(weekDays)) {

            for (SelectWeekdaysBean item : dataList) {
                item.setCheckd(true);
            }

        } else {

            for (SelectWeekdaysBean item : dataList) {
                // A plain substring test, so any day whose label appears anywhere in the string is
                // ticked.
                if (weekDays.indexOf(item.getDay()) != -1) {
                    item.setCheckd(true);
                }
            }

        }


        // Redraws the grid with the ticks set from the incoming string.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected BasePresenter createPresenter() {
        // Nothing on this screen uses mPresenter, so none is made.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.select_weekdays;
    }



    public class Adapter extends BaseAdapter {
        private Context context;
        private ArrayList<SelectWeekdaysBean> data;

        public Adapter(Context context, ArrayList<SelectWeekdaysBean> data) {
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
        public View getView(final int position, View v, ViewGroup parent) {

            if (v == null) {
                v = LayoutInflater.from(context).inflate(
                        R.layout.select_weekdays_item, null);

                ViewHolder holder = new ViewHolder();

                holder.tv_day = v.findViewById(R.id.tv_day);
                holder.tv_ok = v.findViewById(R.id.tv_ok);

                v.setTag(holder);

            }

            ViewHolder holder = (ViewHolder)v.getTag();
            SelectWeekdaysBean item = data.get(position);

            holder.tv_day.setText(item.getDay());

            if (item.getCheckd()) {
                holder.tv_ok.setVisibility(View.VISIBLE);
            } else {
                holder.tv_ok.setVisibility(View.GONE);
            }


            v.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // Flips the tick of the tapped day; the check mark's visibility follows on the
                    // redraw.
                    if (data.get(position).getCheckd()) {
                        data.get(position).setCheckd(false);
                    } else {
                        data.get(position).setCheckd(true);
                    }

                    adapter.notifyDataSetChanged();
                }
            });

            return v;
        }


        class ViewHolder {
            TextView tv_day;
            ImageView tv_ok;
        }

    }

}
