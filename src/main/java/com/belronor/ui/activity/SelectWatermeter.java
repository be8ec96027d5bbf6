/*
 * Shows a grid of groups, each holding a list of watermeter entries, and lets the user tick single
 * meters or whole groups, then returns the ticked idno values as one comma-joined string. initData
 * reads the previously chosen ids from the launching intent and asks the presenter for the list.
 * onSuccess pre-ticks the meters that match those ids, marks a group as ticked when all of its
 * meters are, and appends the groups to dataList. Both adapters change the same bean objects held
 * in dataList, so group ticks and meter ticks stay in step and are read back when the right button
 * is pressed. The id string travels in the "watermeters" extra both into and out of the screen.
 */
package com.belronor.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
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
import com.belronor.ui.bean.SelectWatermeterBean;
import com.belronor.ui.mvp.SelectWatermeterPresenter;
import com.belronor.ui.mvp.SelectWatermeterView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SelectWatermeter extends BaseActivity<SelectWatermeterPresenter> implements SelectWatermeterView, View.OnClickListener {

    @BindView(R.id.rlt_back)
    ImageView rltBack;
    @BindView(R.id.rlt_right)
    TextView rltRight;
    @BindView(R.id.pullone)
    PullToRefreshGridView pullone;
    @BindView(R.id.nodata)
    RelativeLayout nodata;
    private Adapter adapter;
    /**
     * The outer adapter holds this same list object, so addAll followed by notifyDataSetChanged
     * updates the grid; SubAdapter also reaches parent groups through it by position.
     */
    private ArrayList<SelectWatermeterBean> dataList = new ArrayList<>();
    /**
     * Holds the incoming id string from initData until onSuccess has matched it, is then cleared,
     * and is rebuilt from the ticks on confirm.
     */
    private String watermeters = "";
    private Intent intent = null;

    @Override
    protected SelectWatermeterPresenter createPresenter() {
        return new SelectWatermeterPresenter(this);
    }


    @Override
    protected void initView() {

        rltBack.setVisibility(View.VISIBLE);
        rltRight.setVisibility(View.VISIBLE);

        adapter = new Adapter(mContext, dataList);
        pullone.setAdapter(adapter);
        pullone.setEmptyView(nodata);
        // Pull gestures are turned off because the list is loaded once in initData.
        pullone.setMode(PullToRefreshBase.Mode.DISABLED);


    }


    @OnClick({R.id.rlt_back, R.id.rlt_right})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            case R.id.rlt_right:
                // Reset first so that repeated presses do not append to an earlier result.
                watermeters = "";
                // Walks groups and their meters in list order; ticked idno values A1 and B2 give
                // "A1,B2," before trimming.
                for (SelectWatermeterBean item: dataList) {
                    for (SelectWatermeterBean.WatermeterListBean item2 : item.getWatermeterList()) {
                        if (item2.getCheckd()) {
                            watermeters += item2.getIdno() + ",";
                        }
                    }
                }

                // Drops the trailing comma; with nothing ticked the string stays empty and an
                // empty extra is still returned.
                if (watermeters.length() > 0) {
                    watermeters = watermeters.substring(0,watermeters.length()-1);
                }

                intent = new Intent();
                intent.putExtra("watermeters", watermeters);
                // Result code 2 carries the joined ids under "watermeters" back to the caller.
                setResult(2, intent);
                this.finish();
                break;
        }
    }


    @Override
    public void onSuccess(BaseModel<List<SelectWatermeterBean>> result) {

        // Only a result of "1" is handled as success; any other value shows the message and leaves
        // the grid as it was.
        if ("1".equals(result.getResult())) {
            for (SelectWatermeterBean item : result.getData()) {
                int count = 0;
                for (SelectWatermeterBean.WatermeterListBean item2 : item.getWatermeterList()) {
                    // Wrapping both sides in commas matches whole ids only: with watermeters
                    // "12,3" the text ",12,3," contains ",3," but not ",1,", so id 1 is not ticked
                    // because of the 12.
                    if (("," + watermeters + ",").indexOf("," + item2.getIdno() + ",") != -1) {
                        item2.setCheckd(true);
                    }
                    // Counted after the match, so meters already ticked in the received data count
                    // as well.
                    if (item2.getCheckd()) {
                        count++;
                    }
                }

                // A group is ticked only if it has at least one meter and every meter is ticked;
                // otherwise its tick stays as it came in the data.
                if (item.getWatermeterList().size() > 0 && count == item.getWatermeterList().size()) {
                    item.setCheckd(true);
                }

            }

            // The incoming ids are no longer needed once matched; confirm rebuilds the string from
            // the ticks.
            watermeters = "";
            // Appends to whatever dataList already holds.
            dataList.addAll(result.getData());

            adapter.notifyDataSetChanged();
            pullone.onRefreshComplete();

        } else {
            this.showToast(result.getMsg());
        }
    }

    @Override
    protected void initData() {
        intent = getIntent();
        watermeters = intent.getStringExtra("watermeters");

        HashMap<String, String> params = new HashMap<>();
        params.put("do", "landlordStaffWatermeterList");
        mPresenter.selectWatermeter(params);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.select_watermeter;
    }


    /**
     * One row per group: the address text, the group tick icon and a nested GridView of that
     * group's meters.
     */
    public class Adapter extends BaseAdapter {
        private Context context;
        private ArrayList<SelectWatermeterBean> data;
        private SubAdapter subAdapter;

        public Adapter(Context context, ArrayList<SelectWatermeterBean> data) {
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
        public View getView(int position, View v, ViewGroup parent) {

            // Inflates and builds a holder only for a new view; a recycled view brings its holder
            // through the tag.
            if (v == null) {
                v = LayoutInflater.from(context).inflate(
                        R.layout.select_watermeter_item, null);

                final ViewHolder finalHolder = new ViewHolder();

                finalHolder.tv_parent_address = v.findViewById(R.id.tv_parent_address);
                finalHolder.tv_parent_checkd = v.findViewById(R.id.tv_parent_checkd);
                finalHolder.tv_parent_gridview = v.findViewById(R.id.tv_parent_gridview);

                v.setTag(finalHolder);

            }

            final ViewHolder finalHolder = (ViewHolder)v.getTag();
            final SelectWatermeterBean item = data.get(position);

            // Joins the first three city entries and the address, so getCity must hold at least
            // three elements.
            finalHolder.tv_parent_address.setText(item.getCity().get(0) + item.getCity().get(1) + item.getCity().get(2) + item.getAddress());

            if (item.getCheckd()) {
                finalHolder.tv_parent_checkd.setImageResource(R.mipmap.ic_checkd_pressed);
            } else {
                finalHolder.tv_parent_checkd.setImageResource(R.mipmap.ic_checkd_normal);
            }

            ArrayList<SelectWatermeterBean.WatermeterListBean> subList;

            // The cast requires getWatermeterList to return an ArrayList at runtime.
            subList = (ArrayList<SelectWatermeterBean.WatermeterListBean>) item.getWatermeterList();

            // A new SubAdapter is made on every bind, with the group's position so meter taps can
            // update the group tick; the subAdapter field keeps only the latest one.
            subAdapter = new SubAdapter(mContext, subList, position);
            finalHolder.tv_parent_gridview.setAdapter(subAdapter);


            // The listener is set again on each bind so it captures the item and holder of the
            // current position.
            v.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // Tapping a group flips its tick and copies the new state to every meter in
                    // it, then sets the icon to match.
                    if (item.getCheckd()) {
                        item.setCheckd(false);

                        for (SelectWatermeterBean.WatermeterListBean item2: data.get(position).getWatermeterList()) {
                            item2.setCheckd(false);
                        }

                        finalHolder.tv_parent_checkd.setImageResource(R.mipmap.ic_checkd_normal);

                    } else {
                        item.setCheckd(true);

                        for (SelectWatermeterBean.WatermeterListBean item2: data.get(position).getWatermeterList()) {
                            item2.setCheckd(true);
                        }

                        finalHolder.tv_parent_checkd.setImageResource(R.mipmap.ic_checkd_pressed);

                    }

                    // Redraws all rows so the nested meter grids show the new ticks.
                    adapter.notifyDataSetChanged();
                }
            });

            return v;
        }


        class ViewHolder {

            TextView tv_parent_address;
            ImageView tv_parent_checkd;
            GridView tv_parent_gridview;

        }


    }


    /**
     * Lists the meters of one group; parentPosition is that group's index in dataList.
     */
    public class SubAdapter extends BaseAdapter {
        private Context context;
        private ArrayList<SelectWatermeterBean.WatermeterListBean> data;
        public int parentPosition;

        public SubAdapter(Context context, ArrayList<SelectWatermeterBean.WatermeterListBean> data, int parentPosition) {
            this.context = context;
            this.data = data;
            this.parentPosition = parentPosition;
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
        public View getView(int position, View v, ViewGroup parent) {

            if (v == null) {
                v = LayoutInflater.from(context).inflate(
                        R.layout.select_watermeter_sub_item, null);

                final ViewHolder finalHolder = new ViewHolder();

                finalHolder.tv_sub_address = v.findViewById(R.id.tv_sub_address);
                finalHolder.tv_sub_checkd = v.findViewById(R.id.tv_sub_checkd);

                v.setTag(finalHolder);

            }

            final ViewHolder finalHolder = (ViewHolder)v.getTag();
            final SelectWatermeterBean.WatermeterListBean item = data.get(position);

            // Shown as village title, title, then the idno in parentheses.
            finalHolder.tv_sub_address.setText(item.getVillageTitle() + item.getTitle() + "(" + item.getIdno() + ")");

            if (item.getCheckd()) {
                finalHolder.tv_sub_checkd.setImageResource(R.mipmap.ic_checkd_pressed);
            } else {
                finalHolder.tv_sub_checkd.setImageResource(R.mipmap.ic_checkd_normal);
            }

            v.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // Flips this meter's tick and updates its icon at once.
                    if (item.getCheckd()) {
                        item.setCheckd(false);

                        finalHolder.tv_sub_checkd.setImageResource(R.mipmap.ic_checkd_normal);

                    } else {
                        item.setCheckd(true);

                        finalHolder.tv_sub_checkd.setImageResource(R.mipmap.ic_checkd_pressed);

                    }

                    // Recounts the group after the flip: in a group of 3 with 2 ticked, ticking
                    // the third gives 3 == getCount and ticks the group, while unticking any meter
                    // unticks the group.
                    int count = 0;
                    for (SelectWatermeterBean.WatermeterListBean item2 : data) {
                        if (item2.getCheckd()) {
                            count++;
                        }
                    }

                    if (count == getCount()) {
                        dataList.get(parentPosition).setCheckd(true);
                    } else {
                        dataList.get(parentPosition).setCheckd(false);
                    }

                    // Uses the outer adapter so that the group's tick icon is redrawn too.
                    adapter.notifyDataSetChanged();
                }
            });

            return v;
        }


        class ViewHolder {

            TextView tv_sub_address;
            ImageView tv_sub_checkd;

        }


    }

}
