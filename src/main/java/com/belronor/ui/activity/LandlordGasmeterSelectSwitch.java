/*
 * Lists gas meters grouped under address rows in a pull-to-refresh grid, and lets the user tick up
 * to 10 meters one at a time or a whole group at once. Ticked meters are passed on to
 * LandlordGasmeterSettingSwitch as comma-joined idno and device strings. initData sends a
 * keyword-filtered request through the presenter, and onSuccess resets every tick flag and
 * replaces dataList. Adapter draws each group with a nested SubAdapter, and both adapters share
 * the activity's list of ticked device strings, which serves as the selection count and its cap.
 * Every tick change ends with adapter.notifyDataSetChanged, so the whole grid redraws.
 */
package com.belronor.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pulltorefresh.PullToRefreshBase;
import com.pulltorefresh.PullToRefreshGridView;
import com.belronor.R;
import com.belronor.base.BaseActivity;
import com.belronor.base.BaseContent;
import com.belronor.base.mvp.BaseModel;
import com.belronor.ui.bean.SelectSwitchBean;
import com.belronor.ui.mvp.GasmeterSelectSwitchPresenter;
import com.belronor.ui.mvp.GasmeterSelectSwitchView;
import com.belronor.ui.utils.MyPullToRefresh;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LandlordGasmeterSelectSwitch extends BaseActivity<GasmeterSelectSwitchPresenter> implements GasmeterSelectSwitchView {

    @BindView(R.id.rlt_back)
    ImageView rltBack;
    @BindView(R.id.pullone)
    PullToRefreshGridView pullone;
    @BindView(R.id.nodata)
    RelativeLayout nodata;
    @BindView(R.id.tv_keyword)
    EditText tvKeyword;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tv_next)
    TextView tvNext;

    /**
     * Passed by reference to Adapter at construction, so clearing or refilling it here changes
     * what the grid shows once notifyDataSetChanged runs.
     */
    private ArrayList<SelectSwitchBean> dataList = new ArrayList<>();
    private Adapter adapter;
    /**
     * Device strings of the ticked meters; its size is what the next button checks against 1 to
     * 10, and both click handlers stop adding at 10.
     */
    private List<String> list = new ArrayList<>();
    private Intent intent = null;
    /**
     * Sent with every load; empty until a search, then kept for later pull-down refreshes.
     */
    private String keyword = "";


    @Override
    protected GasmeterSelectSwitchPresenter createPresenter() {
        return new GasmeterSelectSwitchPresenter(this);
    }

    @Override
    protected void initView() {
        rltBack.setVisibility(View.VISIBLE);
        rltBack.setOnClickListener(new myOnClickListener());
        tvSearch.setOnClickListener(new myOnClickListener());
        tvNext.setOnClickListener(new myOnClickListener());

        adapter = new Adapter(mContext, dataList);
        pullone.setAdapter(adapter);

        // The grid shows nodata whenever dataList is empty, for example while a reload is pending.
        pullone.setEmptyView(nodata);
        MyPullToRefresh.init(pullone);
        // Only pulling from the start is enabled, so the empty pull-up handler below is not
        // reached.
        pullone.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        pullone.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                // The refresh indicator is closed at once rather than after the response;
                // onSuccess closes it again when data arrives.
                pullone.onRefreshComplete();
                // Both lists are cleared together so the old rows leave at once and the
                // selection count starts again at zero.
                dataList.clear();
                list.clear();
                adapter.notifyDataSetChanged();
                initData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {

            }
        });

    }

    @Override
    protected void initData() {
        HashMap<String, String> params = new HashMap<>();
        // "do" names the server action, and keyword filters the returned groups.
        params.put("do", "landlordGasmeterSwitchSelectList");
        params.put("keyword", keyword);
        mPresenter.gasmeterSelectSwitch(params);
    }

    @Override
    public void onSuccess(BaseModel<List<SelectSwitchBean>> baseModel) {
        // Only result "1" counts as success; anything else shows the server message and leaves the
        // current rows as they are.
        if ("1".equals(baseModel.getResult())) {
            for (SelectSwitchBean bean : baseModel.getData()) {
                // Every group and meter starts unticked, which matches list, since each reload
                // path clears list before calling initData.
                bean.setCheckd(false);
                for (SelectSwitchBean.ListBean bean1 : bean.getList()) {
                    bean1.setCheckd(false);
                }
            }
            // This replaces the list, so overlapping loads do not duplicate rows.
            dataList.clear();
            dataList.addAll(baseModel.getData());
            adapter.notifyDataSetChanged();
            pullone.onRefreshComplete();
        } else {
            showToast(baseModel.getMsg());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.select_switch_list;
    }

    private class myOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.rlt_back:
                    finish();
                    break;
                case R.id.tv_next:
                    // Builds the comma-joined strings from the tick flags, so two ticked meters
                    // with idnos a and b give "a,b,".
                    String idno = "", device = "";
                    for (SelectSwitchBean bean : dataList) {
                        for (SelectSwitchBean.ListBean bean1 : bean.getList()) {
                            if (bean1.isCheckd()) {
                                idno += bean1.getIdno() + ",";
                                device += bean1.getDevice() + ",";
                            }
                        }
                    }
                    // The count is taken from list, not from the loop above; fewer than 1 or more
                    // than 10 only shows a toast and stays on this screen.
                    if (list.size() < 1) {
                        showToast(getString(R.string.zb_qingxuanzeyaoshezhideqibiao));
                    } else if (list.size() > 10) {
                        showToast(getString(R.string.zb_piliangcaozuozuiduoxuanze10zhi));
                    } else {
                        // drop the trailing comma
                        idno = idno.substring(0, idno.length() - 1);
                        device = device.substring(0, device.length() - 1);
                        // The settings screen receives devices and idnos, and finish() removes
                        // this screen so going back skips it.
                        intent = new Intent(mContext, LandlordGasmeterSettingSwitch.class);
                        intent.putExtra("devices", device);
                        intent.putExtra("idnos", idno);
                        startActivity(intent);
                        finish();
                    }
                    break;
                case R.id.tv_search:
                    // The typed text becomes the keyword for this load and for later refreshes;
                    // list is cleared too, so ticks from the old results don't count toward the
                    // 10.
                    keyword = tvKeyword.getText().toString();
                    dataList.clear();
                    list.clear();
                    adapter.notifyDataSetChanged();
                    pullone.setEmptyView(nodata);
                    initData();
                    break;
            }
        }
    }

    /**
     * Grid adapter for the address groups; its clicks tick or untick a whole group and keep list
     * in step.
     */
    public class Adapter extends BaseAdapter {
        private Context context;
        private ArrayList<SelectSwitchBean> data;
        /**
         * Overwritten on every getView, so it only refers to the adapter of the last row bound.
         */
        private SubAdapter subAdapter;

        public Adapter(Context context, ArrayList<SelectSwitchBean> dataList) {
            this.context = context;
            this.data = dataList;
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
            // A recycled row reuses the holder stored in its tag, so the child views are looked up
            // once per inflated row.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.select_switch_list_item, null);
                ViewHolder vh = new ViewHolder();
                vh.tv_parent_address = (TextView) convertView.findViewById(R.id.tv_parent_address);
                vh.tv_parent_checkd = (ImageView) convertView.findViewById(R.id.tv_parent_checkd);
                vh.tv_parent_recyclerView = (RecyclerView) convertView.findViewById(R.id.tv_parent_recyclerView);
                convertView.setTag(vh);
            }
            ViewHolder finalHolder = (ViewHolder) convertView.getTag();
            SelectSwitchBean bean = data.get(position);
            // The row title joins the first three entries of getCity with the address.
            finalHolder.tv_parent_address.setText(bean.getCity().get(0) + bean.getCity().get(1) + bean.getCity().get(2) + bean.getAddress());
            if (bean.isCheckd()) {
                finalHolder.tv_parent_checkd.setImageResource(R.mipmap.ic_checkd_pressed);
            } else {
                finalHolder.tv_parent_checkd.setImageResource(R.mipmap.ic_checkd_normal);
            }

            ArrayList<SelectSwitchBean.ListBean> dataList = (ArrayList<SelectSwitchBean.ListBean>) bean.getList();

            finalHolder.tv_parent_recyclerView.setLayoutManager(new GridLayoutManager(mContext, 1));
            // A fresh SubAdapter is built on every bind and given the row position, so its clicks
            // can set this group's flag in dataList.
            subAdapter = new SubAdapter(mContext, dataList, position);
            finalHolder.tv_parent_recyclerView.setAdapter(subAdapter);

            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A group with no meters ignores clicks.
                    if (bean.getList().size() > 0) {
                        if (bean.isCheckd()) {
                            // Unticking a group removes each member's device from list and clears
                            // its flag.
                            bean.setCheckd(false);
                            for (SelectSwitchBean.ListBean bean1 : data.get(position).getList()) {
                                list.remove(bean1.getDevice());
                                bean1.setCheckd(false);
                            }
                            finalHolder.tv_parent_checkd.setImageResource(R.mipmap.ic_checkd_normal);
                        } else {
                            // The group is marked ticked first and unmarked if any member is still
                            // unticked after the loop; e.g. with 8 in list and 4 unticked members,
                            // two are added, list reaches 10, and the group stays unticked.
                            bean.setCheckd(true);
                            for (SelectSwitchBean.ListBean bean1 : data.get(position).getList()) {
                                // Unticked meters are added in order only while list holds fewer than 10,
                                // so a large group may end up only partly ticked.
                                if (!bean1.isCheckd() && list.size() < 10) {
                                    list.add(bean1.getDevice());
                                    bean1.setCheckd(true);
                                }
                                if (!bean1.isCheckd()) {
                                    bean.setCheckd(false);
                                }
                            }
                            finalHolder.tv_parent_checkd.setImageResource(bean.isCheckd() ? R.mipmap.ic_checkd_pressed : R.mipmap.ic_checkd_normal);
                        }
                        // Redrawing the whole grid rebinds every row and its nested list, so the
                        // member ticks show the new state.
                        adapter.notifyDataSetChanged();
                    }
                }
            });
            return convertView;
        }

        class ViewHolder {
            TextView tv_parent_address;
            ImageView tv_parent_checkd;
            RecyclerView tv_parent_recyclerView;
        }
    }

    /**
     * Lists the meters of one group; index is that group's position in dataList, used to update
     * the group's tick.
     */
    public class SubAdapter extends RecyclerView.Adapter<SubAdapter.ViewHolder> {
        private Context context;
        private ArrayList<SelectSwitchBean.ListBean> data;
        private int index;

        public SubAdapter(Context context, ArrayList<SelectSwitchBean.ListBean> dataList, int position) {
            this.context = context;
            this.data = dataList;
            this.index = position;
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.select_switch_list_gitem, parent, false);
            return new ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
            final SelectSwitchBean.ListBean bean = data.get(position);
            holder.tv_sub_address.setText(bean.getVillageTitle() + bean.getTitle());
            // A pattern above 0 gets zb_youren in orange; otherwise zb_wuren in black.
            if (bean.getPattern() > 0) {
                holder.tv_sub_pattern.setText(getString(R.string.zb_youren));
                holder.tv_sub_pattern.setTextColor(ContextCompat.getColor(mContext, R.color.txt_orange));
            } else {
                holder.tv_sub_pattern.setText(getString(R.string.zb_wuren));
                holder.tv_sub_pattern.setTextColor(ContextCompat.getColor(mContext, R.color.txt_black));
            }
            // With updateTime 100 and BaseContent.netWorkTime 60, a nowTime of 161 shows
            // zb_lixian, while 160 shows zb_zaixian.
            if (bean.getNowTime() > (bean.getUpdateTime() + BaseContent.netWorkTime)) {
                holder.tv_sub_state.setText(getString(R.string.zb_lixian));
            } else {
                holder.tv_sub_state.setText(getString(R.string.zb_zaixian));
            }
            // An onOffState above 0 shows zb_kai; 0 or below shows zb_guan.
            if (bean.getOnOffState() > 0) {
                holder.tv_sub_switch.setText(getString(R.string.zb_kai));
            } else {
                holder.tv_sub_switch.setText(getString(R.string.zb_guan));
            }
            if (bean.isCheckd()) {
                holder.tv_sub_checkd.setImageResource(R.mipmap.ic_checkd_pressed);
            } else {
                holder.tv_sub_checkd.setImageResource(R.mipmap.ic_checkd_normal);
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int count = 0;
                    // Unticking is always allowed, but ticking does nothing when list already
                    // holds 10, and no message is shown.
                    if (bean.isCheckd()) {
                        list.remove(bean.getDevice());
                        bean.setCheckd(false);
                    } else {
                        if (list.size() < 10) {
                            list.add(bean.getDevice());
                            bean.setCheckd(true);
                        }
                    }
                    // The group is ticked only when every member is ticked; for example, 3 of 3
                    // ticks the group and 2 of 3 clears it.
                    for (SelectSwitchBean.ListBean bean1 : data) {
                        if (bean1.isCheckd()) {
                            count++;
                        }
                    }
                    if (count == getItemCount()) {
                        dataList.get(index).setCheckd(true);
                    } else {
                        dataList.get(index).setCheckd(false);
                    }
                    // This redraws the outer grid, which also rebuilds this SubAdapter for the
                    // row.
                    adapter.notifyDataSetChanged();
                }
            });
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            public ImageView tv_sub_checkd;
            public TextView tv_sub_state;
            public TextView tv_sub_address;
            public TextView tv_sub_pattern;
            public TextView tv_sub_switch;

            public ViewHolder(View v) {
                super(v);
                tv_sub_checkd = (ImageView) v.findViewById(R.id.tv_sub_checkd);
                tv_sub_address = (TextView) v.findViewById(R.id.tv_sub_address);
                tv_sub_pattern = (TextView) v.findViewById(R.id.tv_sub_pattern);
                tv_sub_state = (TextView) v.findViewById(R.id.tv_sub_state);
                tv_sub_switch = (TextView) v.findViewById(R.id.tv_sub_switch);
            }
        }

    }
}
