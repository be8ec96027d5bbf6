/*
 * Lists the landlord's meters grouped by address, as the server returns them, and lets the user
 * pick up to 10 meters one at a time or a whole group at once, then opens the switch-setting
 * screen with the picks. initData sends the keyword request and onSuccess fills dataList, which
 * the grid Adapter renders as one row per group, each with a nested SubAdapter for its meters.
 * Both adapters' click handlers share two pieces of state: the check flags inside dataList and the
 * device strings in list. The handlers keep these two in step, and every refresh or search clears
 * both before reloading.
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
import com.belronor.ui.mvp.AmmeterSelectSwitchPresenter;
import com.belronor.ui.mvp.AmmeterSelectSwitchView;
import com.belronor.ui.utils.MyPullToRefresh;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Receives the server reply through onSuccess, the AmmeterSelectSwitchView callback, after
 * mPresenter.ammeterSelectSwitch is called from initData.
 */
public class LandlordAmmeterSelectSwitch extends BaseActivity<AmmeterSelectSwitchPresenter> implements AmmeterSelectSwitchView {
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
    private Adapter adapter;
    /**
     * Holds the address groups from the server. onSuccess replaces its contents.
     */
    private ArrayList<SelectSwitchBean> dataList = new ArrayList<SelectSwitchBean>();
    /**
     * Device values of the currently checked meters, in the order they were checked; the click
     * handlers never let it grow past 10, and tv_next checks only its size while building the
     * submitted strings from the check flags.
     */
    private List<String> list = new ArrayList<>();
    private Intent intent = null;
    /**
     * Search term sent with every request; it starts empty and changes only when the search button
     * is pressed, so a pull-down refresh reuses the last search.
     */
    private String keyword = "";


    @Override
    protected AmmeterSelectSwitchPresenter createPresenter() {
        return new AmmeterSelectSwitchPresenter(this);
    }

    @Override
    protected void initView() {
        rltBack.setVisibility(View.VISIBLE);
        rltBack.setOnClickListener(new myOnClickListener());
        tvSearch.setOnClickListener(new myOnClickListener());
        tvNext.setOnClickListener(new myOnClickListener());

        // The adapter holds dataList itself, not a copy, so changing dataList and calling
        // notifyDataSetChanged is enough to redraw.
        adapter = new Adapter(mContext, dataList);
        pullone.setAdapter(adapter);
        pullone.setEmptyView(nodata);
        MyPullToRefresh.init(pullone);
        // Only pull-down is enabled, which is why onPullUpToRefresh is left empty.
        pullone.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        pullone.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                // The indicator is dismissed at once, and both lists are cleared before reloading
                // so no selection from the old data survives into the new one.
                pullone.onRefreshComplete();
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
    public void onSuccess(BaseModel<List<SelectSwitchBean>> model) {
        // A result of "1" marks success; any other result only shows the server message and leaves
        // the current data in place.
        if ("1".equals(model.getResult())) {
            for (SelectSwitchBean bean : model.getData()) {
                // Every group and meter flag is reset to unchecked, so the fresh data matches
                // list, which callers have already cleared.
                bean.setCheckd(false);
                for (SelectSwitchBean.ListBean bean1 : bean.getList()) {
                    bean1.setCheckd(false);
                }
            }
            dataList.clear();
            dataList.addAll(model.getData());
            adapter.notifyDataSetChanged();
            pullone.onRefreshComplete();
        } else {
            showToast(model.getMsg());
        }
    }


    @Override
    protected void initData() {
        // The "do" entry names the server action; keyword may be empty, which sends the unfiltered
        // list.
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("do", "landlordAmmeterSwitchSelectList");
        map.put("keyword", keyword);
        mPresenter.ammeterSelectSwitch(map);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.select_switch_list;
    }


    /**
     * Renders the meters of one group; index is that group's position in dataList, used to update
     * the group's own check flag.
     */
    public class SubAdapter extends RecyclerView.Adapter<SubAdapter.ViewHolder> {
        private Context context;
        private ArrayList<SelectSwitchBean.ListBean> data;
        private int index;


        @Override
        public int getItemCount() {
            return data.size();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            View view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.select_switch_list_aitem, viewGroup, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder viewHolder, int position) {
            final SelectSwitchBean.ListBean listBean = data.get(position);
            // Village title and meter title are joined with no separator.
            viewHolder.tv_sub_address.setText(listBean.getVillageTitle() + listBean.getTitle());
            if (listBean.getPattern() > 0) {
                viewHolder.tv_sub_pattern.setText(getString(R.string.zb_youren));
                viewHolder.tv_sub_pattern.setTextColor(ContextCompat.getColor(mContext, R.color.txt_orange));
            } else {
                viewHolder.tv_sub_pattern.setText(getString(R.string.zb_wuren));
                viewHolder.tv_sub_pattern.setTextColor(ContextCompat.getColor(mContext, R.color.txt_black));
            }
            // A meter counts as offline once nowTime passes updateTime by more than
            // BaseContent.netWorkTime, e.g. updateTime 1000 and netWorkTime 300 give zb_lixian at
            // nowTime 1301 but zb_zaixian at 1300.
            if (listBean.getNowTime() > listBean.getUpdateTime() + BaseContent.netWorkTime) {
                viewHolder.tv_sub_state.setText(getString(R.string.zb_lixian));
            } else {
                viewHolder.tv_sub_state.setText(getString(R.string.zb_zaixian));
            }
            if (listBean.getOnOffState() > 0) {
                viewHolder.tv_sub_switch.setText(getString(R.string.zb_kai));
            } else {
                viewHolder.tv_sub_switch.setText(getString(R.string.zb_guan));
            }
            if (listBean.isCheckd()) {
                viewHolder.tv_sub_checkd.setImageResource(R.mipmap.ic_checkd_pressed);
            } else {
                viewHolder.tv_sub_checkd.setImageResource(R.mipmap.ic_checkd_normal);
            }
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unchecking always works; checking only happens while fewer than 10 meters
                    // are selected, so a tap on an 11th meter changes nothing.
                    if (listBean.isCheckd()) {
                        list.remove(listBean.getDevice());
                        listBean.setCheckd(false);
                    } else {
                        if (list.size() < 10) {
                            list.add(listBean.getDevice());
                            listBean.setCheckd(true);
                        }
                    }

                    // the group is checked only when all of its meters are checked
                    int count = 0;
                    for (SelectSwitchBean.ListBean bean : data) {
                        if (bean.isCheckd()) {
                            count++;
                        }
                    }
                    // For example, a group of 3 meters with 2 checked gives count 2, not 3, so the
                    // group flag is cleared.
                    if (count == getItemCount()) {
                        dataList.get(SubAdapter.this.index).setCheckd(true);
                    } else {
                        dataList.get(SubAdapter.this.index).setCheckd(false);
                    }

                    // The outer adapter rebuilds every group row, including a fresh SubAdapter,
                    // which also redraws this nested list.
                    adapter.notifyDataSetChanged();
                }
            });
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            public ImageView tv_sub_checkd;
            public TextView tv_sub_address;
            public TextView tv_sub_pattern;
            public TextView tv_sub_state;
            public TextView tv_sub_switch;

            public ViewHolder(View view) {
                super(view);
                tv_sub_checkd = (ImageView) view.findViewById(R.id.tv_sub_checkd);
                tv_sub_address = (TextView) view.findViewById(R.id.tv_sub_address);
                tv_sub_pattern = (TextView) view.findViewById(R.id.tv_sub_pattern);
                tv_sub_state = (TextView) view.findViewById(R.id.tv_sub_state);
                tv_sub_switch = (TextView) view.findViewById(R.id.tv_sub_switch);
            }
        }

        public SubAdapter(Context context, ArrayList<SelectSwitchBean.ListBean> data, int index) {
            this.context = context;
            this.data = data;
            this.index = index;
        }
    }

    /**
     * Renders one row per address group; each getView call creates a new SubAdapter, so subAdapter
     * only ever refers to the last one built.
     */
    public class Adapter extends BaseAdapter {
        private Context context;
        private ArrayList<SelectSwitchBean> data;
        private SubAdapter subAdapter;

        public Adapter(Context context, ArrayList<SelectSwitchBean> data) {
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
            // Rows are reused, and a holder is created only for a freshly inflated view; a reused
            // view already carries its holder as its tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.select_switch_list_item, null);
                ViewHolder holder = new ViewHolder();
                holder.tv_parent_address = (TextView) convertView.findViewById(R.id.tv_parent_address);
                holder.tv_parent_checkd = (ImageView) convertView.findViewById(R.id.tv_parent_checkd);
                holder.tv_parent_recyclerView = (RecyclerView) convertView.findViewById(R.id.tv_parent_recyclerView);
                convertView.setTag(holder);
            }
            final ViewHolder finalHolder = (ViewHolder) convertView.getTag();
            final SelectSwitchBean o = data.get(position);
            // getCity must return at least three entries, or get(2) throws; the first three are
            // joined with the address without separators.
            finalHolder.tv_parent_address.setText(o.getCity().get(0) + o.getCity().get(1) + o.getCity().get(2) + o.getAddress());
            if (o.isCheckd()) {
                finalHolder.tv_parent_checkd.setImageResource(R.mipmap.ic_checkd_pressed);
            } else {
                finalHolder.tv_parent_checkd.setImageResource(R.mipmap.ic_checkd_normal);
            }

            // The cast requires getList to return an ArrayList at runtime.
            ArrayList<SelectSwitchBean.ListBean> children = (ArrayList<SelectSwitchBean.ListBean>) o.getList();
            // A span count of 1 lays the meters out in a single column.
            finalHolder.tv_parent_recyclerView.setLayoutManager(new GridLayoutManager(mContext, 1));
            subAdapter = new SubAdapter(mContext, children, position);
            finalHolder.tv_parent_recyclerView.setAdapter(subAdapter);

            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping a group with no meters does nothing.
                    if (o.getList().size() > 0) {
                        if (o.isCheckd()) {
                            o.setCheckd(false);
                            for (SelectSwitchBean.ListBean bean : data.get(position).getList()) {
                                list.remove(bean.getDevice());
                                bean.setCheckd(false);
                            }
                            finalHolder.tv_parent_checkd.setImageResource(R.mipmap.ic_checkd_normal);
                        } else {
                            // The group is first marked checked, then unmarked if any meter stays
                            // unchecked for lack of room, e.g. with 8 already selected and a
                            // 4-meter group, only the first two unchecked meters are added (list
                            // reaches 10) and the group ends unchecked.
                            o.setCheckd(true);
                            for (SelectSwitchBean.ListBean bean : data.get(position).getList()) {
                                if (!bean.isCheckd() && list.size() < 10) {
                                    list.add(bean.getDevice());
                                    bean.setCheckd(true);
                                }
                                if (!bean.isCheckd()) {
                                    o.setCheckd(false);
                                }
                            }
                            // The icon is set at once, before the notify below redraws the row.
                            finalHolder.tv_parent_checkd.setImageResource(o.isCheckd() ? R.mipmap.ic_checkd_pressed : R.mipmap.ic_checkd_normal);
                        }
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

    private class myOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.rlt_back:
                    finish();
                    break;
                case R.id.tv_search:
                    // A new search discards all data and selections before requesting with the new
                    // keyword.
                    keyword = tvKeyword.getText().toString();
                    dataList.clear();
                    list.clear();
                    adapter.notifyDataSetChanged();
                    pullone.setEmptyView(nodata);
                    initData();
                    break;
                case R.id.tv_next:
                    String idnos = "";
                    String devices = "";
                    // Scans every group for checked meters, putting a comma after each idno and
                    // device, e.g. "5,9,".
                    for (SelectSwitchBean bean : dataList) {
                        for (SelectSwitchBean.ListBean bean2 : bean.getList()) {
                            if (bean2.isCheckd()) {
                                idnos = idnos + bean2.getIdno() + ",";
                                devices = devices + bean2.getDevice() + ",";
                            }
                        }
                    }
                    // The count of list is checked, not the flags; 1 to 10 selections pass.
                    if (list.size() < 1) {
                        showToast(getString(R.string.zb_qingxuanzeyaoshezhidedianbiao));
                    } else if (list.size() > 10) {
                        showToast(getString(R.string.zb_piliangcaozuozuiduoxuanze10zhi));
                    } else {
                        // Trims the trailing comma; this needs at least one checked flag, which
                        // holds while the flags and list stay in step, since substring(0, -1) on
                        // an empty string throws.
                        idnos = idnos.substring(0, idnos.length() - 1);
                        devices = devices.substring(0, devices.length() - 1);
                        intent = new Intent(mContext, LandlordAmmeterSettingSwitch.class);
                        intent.putExtra("devices", devices);
                        intent.putExtra("idnos", idnos);
                        startActivity(intent);
                        // Closing here means going back from the settings screen does not return
                        // to this selection.
                        finish();
                    }
                    break;
            }
        }
    }
}
