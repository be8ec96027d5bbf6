/*
 * Shows a grid of address groups, each with a nested list of rooms that can be ticked, and passes
 * the ticked rooms' idno values to LandlordLockSettingSms. initData sends the stored keyword and
 * type to the presenter, and onSuccess replaces dataList with the response after clearing every
 * check flag. Changing tab, searching and pulling down each clear dataList and call initData
 * again. The outer Adapter and each group's SubAdapter work on the same beans in dataList, so
 * ticking a group ticks all its rooms, and ticking a room recomputes whether its group is fully
 * ticked. tv_next reads those same beans to build a comma-joined id string.
 */
package com.belronor.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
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
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.pulltorefresh.PullToRefreshBase;
import com.pulltorefresh.PullToRefreshGridView;
import com.belronor.R;
import com.belronor.base.BaseActivity;
import com.belronor.base.mvp.BaseModel;
import com.belronor.ui.bean.SelectSmsBean;
import com.belronor.ui.mvp.LockSelectSmsPresenter;
import com.belronor.ui.mvp.LockSelectSmsView;
import com.belronor.ui.utils.MyPullToRefresh;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LandlordLockSelectSms extends BaseActivity<LockSelectSmsPresenter> implements LockSelectSmsView, View.OnClickListener, TabLayout.OnTabSelectedListener {
    @BindView(R.id.rlt_back)
    ImageView rltBack;
    @BindView(R.id.pullone)
    PullToRefreshGridView pullone;
    @BindView(R.id.nodata)
    RelativeLayout nodata;
    @BindView(R.id.tv_keyword)
    EditText tvKeyword;
    @BindView(R.id.tabs)
    TabLayout tabs;
    /**
     * Adapter holds this same list instance and SubAdapter reaches it through its index, so it is
     * only ever changed in place (clear/addAll); reassigning it would leave the adapters showing
     * the old list.
     */
    private ArrayList<SelectSmsBean> dataList = new ArrayList<>();
    private Adapter adapter;
    private Intent intent = null;
    /**
     * Sent with every request but updated only when tv_search is pressed, so text typed without
     * searching is not used by tab changes or pull-down.
     */
    private String keyword = "";
    private String idnos = "";
    /**
     * Sent by initData; starts as "PT", matching the first tab added in initView, and is changed
     * only in onTabSelected.
     */
    private String type = "PT";

    @Override
    protected int getLayoutId() {
        return R.layout.select_sms_list;
    }

    @Override
    protected LockSelectSmsPresenter createPresenter() {
        return new LockSelectSmsPresenter(this);
    }

    @Override
    protected void initView() {
        rltBack.setVisibility(View.VISIBLE);
        tabs.setVisibility(View.VISIBLE);
        tabs.addTab(tabs.newTab().setText(getString(R.string.zb_putongfang)));
        tabs.addTab(tabs.newTab().setText(getString(R.string.zb_tongfufang)));
        tabs.addTab(tabs.newTab().setText(getString(R.string.zb_gongxiangfang)));
        // The listener is added after the tabs, so the first tab being selected as it is inserted
        // does not trigger a load from here.
        tabs.addOnTabSelectedListener(this);
        adapter = new Adapter(mContext, dataList);
        pullone.setAdapter(adapter);
        // With this empty view, nodata shows whenever dataList is empty, including the gap between
        // clearing it and a response arriving.
        pullone.setEmptyView(nodata);
        MyPullToRefresh.init(pullone);
        pullone.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                // The refresh indicator is stopped before reloading, and the list is cleared
                // so stale rows are not kept while loading.
                pullone.onRefreshComplete();
                dataList.clear();
                adapter.notifyDataSetChanged();
                initData();
            }

            // Pull-up does nothing; the request carries no paging values, so each load brings the
            // whole list at once.
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
            }
        });
    }

    @OnClick({R.id.rlt_back, R.id.tv_search, R.id.tv_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            case R.id.tv_next:
                // Rebuilt from scratch on every press from the current check flags.
                idnos = "";
                // Only room-level flags are read; group flags only drive the group icon. Example:
                // rooms 11 and 12 ticked in one group and 31 in another give "11,12,31," before
                // the trailing comma is cut.
                for (SelectSmsBean parentBean : dataList) {
                    for (SelectSmsBean.ListBean bean : parentBean.getList()) {
                        if (bean.isCheckd()) {
                            idnos += bean.getIdno() + ",";
                        }
                    }
                }
                // An empty string means no room is ticked, so the user gets a toast and stays on
                // this screen.
                if (idnos.length() > 0) {
                    idnos = idnos.substring(0, idnos.length() - 1);
                    // This screen finishes after starting the settings screen, which receives the
                    // joined ids and the current type.
                    intent = new Intent(mContext, LandlordLockSettingSms.class);
                    intent.putExtra("idnos", idnos);
                    intent.putExtra("type", type);
                    startActivity(intent);
                    finish();
                } else {
                    showToast(getString(R.string.zb_qingxuanzeyaoshezhidefangjian));
                }
                break;
            case R.id.tv_search:
                // The stored keyword is reused by later tab changes and pull-downs until the next
                // search.
                keyword = tvKeyword.getText().toString();
                dataList.clear();
                adapter.notifyDataSetChanged();
                pullone.setEmptyView(nodata);
                initData();
                break;
        }
    }

    @Override
    protected void initData() {
        HashMap<String, String> map = new HashMap<>();
        // The "do" value selects the server action; keyword and type come from the last search and
        // the selected tab.
        map.put("do", "landlordLockSmsSelectList");
        map.put("keyword", keyword);
        map.put("type", type);
        mPresenter.lockSelectSms(map);
    }

    @Override
    public void onSuccess(BaseModel<List<SelectSmsBean>> baseModel) {
        // Only result "1" counts as success; any other value leaves the rows as they are and shows
        // the server's message.
        if ("1".equals(baseModel.getResult())) {
            // Every group and room flag is forced to false, so each load starts with nothing
            // ticked, whatever the server sent.
            for (SelectSmsBean selectSmsBean : baseModel.getData()) {
                selectSmsBean.setCheckd(false);
                for (SelectSmsBean.ListBean bean : selectSmsBean.getList()) {
                    bean.setCheckd(false);
                }
            }
            // Replaces rather than appends, so rows from an earlier response are not kept beside
            // these.
            dataList.clear();
            dataList.addAll(baseModel.getData());
            adapter.notifyDataSetChanged();
            pullone.onRefreshComplete();
        } else {
            // The refresh indicator is not stopped here; onPullDownToRefresh has already stopped
            // it before loading.
            adapter.notifyDataSetChanged();
            showToast(baseModel.getMsg());
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Each of the three tabs sets its type, clears the rows and reloads; any other position is
        // ignored.
        switch (tab.getPosition()) {
            case 0:
                type = "PT";
                pullone.setEmptyView(nodata);
                dataList.clear();
                adapter.notifyDataSetChanged();
                initData();
                break;
            case 1:
                type = "TF";
                pullone.setEmptyView(nodata);
                dataList.clear();
                adapter.notifyDataSetChanged();
                initData();
                break;
            case 2:
                type = "GX";
                pullone.setEmptyView(nodata);
                dataList.clear();
                adapter.notifyDataSetChanged();
                initData();
                break;
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    /**
     * Reselecting the current tab does not reload.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    /**
     * Binds one grid cell per SelectSmsBean group: its address, a group check icon and a nested
     * RecyclerView of its rooms.
     */
    public class Adapter extends BaseAdapter {
        private Context context;
        private SubAdapter subAdapter;
        private ArrayList<SelectSmsBean> data;

        public Adapter(Context context, ArrayList<SelectSmsBean> data) {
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
            ViewHolder finalHolder;
            // Cells are inflated once and then reused with their ViewHolder kept in the tag, so
            // every bind sets the icon, sub-list and click listener again for the new position.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.select_sms_list_item, null);
                ViewHolder holder = new ViewHolder();
                holder.tv_parent_address = (TextView) convertView.findViewById(R.id.tv_parent_address);
                holder.tv_parent_checkd = (ImageView) convertView.findViewById(R.id.tv_parent_checkd);
                holder.tv_parent_recyclerView = (RecyclerView) convertView.findViewById(R.id.tv_parent_recyclerView);
                convertView.setTag(holder);
            }
            finalHolder = (ViewHolder) convertView.getTag();
            final SelectSmsBean o = (SelectSmsBean) getItem(position);
            // Joins the first three city entries and the address; for example, city [A, B, C] and
            // address "D" give "ABCD".
            finalHolder.tv_parent_address.setText(o.getCity().get(0) + o.getCity().get(1) + o.getCity().get(2) + o.getAddress());

            if (o.isCheckd()) {
                finalHolder.tv_parent_checkd.setImageResource(R.mipmap.ic_checkd_pressed);
            } else {
                finalHolder.tv_parent_checkd.setImageResource(R.mipmap.ic_checkd_normal);
            }

            ArrayList<SelectSmsBean.ListBean> list = (ArrayList<SelectSmsBean.ListBean>) o.getList();
            finalHolder.tv_parent_recyclerView.setLayoutManager(new GridLayoutManager(mContext, 1));
            // A new SubAdapter is built on each bind and given this group's position, so room
            // clicks update the right group in dataList.
            subAdapter = new SubAdapter(mContext, list, position);
            finalHolder.tv_parent_recyclerView.setAdapter(subAdapter);
            final ViewHolder finalHolder1 = finalHolder;
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Groups with no rooms cannot be toggled. Toggling a group sets every one of
                    // its rooms to the same state, and notifyDataSetChanged rebinds all cells so
                    // the room lists show the change.
                    if (o.getList().size() > 0) {
                        if (o.isCheckd()) {
                            o.setCheckd(false);
                            for (SelectSmsBean.ListBean listBean : data.get(position).getList()) {
                                listBean.setCheckd(false);
                            }
                            finalHolder1.tv_parent_checkd.setImageResource(R.mipmap.ic_checkd_normal);
                        } else {
                            o.setCheckd(true);
                            for (SelectSmsBean.ListBean listBean : data.get(position).getList()) {
                                listBean.setCheckd(true);
                            }
                            finalHolder1.tv_parent_checkd.setImageResource(R.mipmap.ic_checkd_pressed);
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

    /**
     * Lists the rooms of one group; index is that group's position in dataList and is used to
     * update the group's flag.
     */
    public class SubAdapter extends RecyclerView.Adapter<SubAdapter.ViewHolder> {
        private Context context;
        private ArrayList<SelectSmsBean.ListBean> data;
        private int index;

        public SubAdapter(Context context, ArrayList<SelectSmsBean.ListBean> data, int index) {
            super();
            this.context = context;
            this.data = data;
            this.index = index;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.select_sms_list_litem, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            final SelectSmsBean.ListBean o = data.get(position);
            holder.tv_sub_address.setText(o.getRoom());
            // Any positive pattern shows zb_youren in orange; zero or less shows zb_wuren.
            if (o.getPattern() > 0) {
                holder.tv_sub_pattern.setText(getString(R.string.zb_youren));
                holder.tv_sub_pattern.setTextColor(ContextCompat.getColor(mContext, R.color.txt_orange));
            } else {
                holder.tv_sub_pattern.setText(getString(R.string.zb_wuren));
            }
            // The template's [1] is filled with minutes for rooms of type GX and with days
            // otherwise, and [2] with zb_kaiqi when getAutoSmsState is positive, else zb_guanbi;
            // both go inside orange font tags that Html.fromHtml renders.
            String value = getString(R.string.zb_daoqidiyuduanxintongzhi);
            if ("GX".equals(o.getType())) {
                value = value.replace("[1]", "<font color=\"#FF5B00\">" + o.getUnderMinutes() + getString(R.string.zb_unitfenzhong) + "</font>");
            } else {
                value = value.replace("[1]", "<font color=\"#FF5B00\">" + o.getUnderDays() + getString(R.string.zb_unittian) + "</font>");
            }
            if (o.getAutoSmsState() > 0) {
                value = value.replace("[2]", "<font color=\"#FF5B00\">" + getString(R.string.zb_kaiqi) + "</font>");
            } else {
                value = value.replace("[2]", "<font color=\"#FF5B00\">" + getString(R.string.zb_guanbi) + "</font>");
            }
            holder.tv_sub_sms.setText(Html.fromHtml(value, Html.FROM_HTML_MODE_COMPACT));
            if (o.isCheckd()) {
                holder.tv_sub_checkd.setImageResource(R.mipmap.ic_checkd_pressed);
            } else {
                holder.tv_sub_checkd.setImageResource(R.mipmap.ic_checkd_normal);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Flips this room, then counts its group's ticked rooms; the group is ticked
                    // only when all of them are. Example: 3 rooms with 2 ticked gives count 2, not
                    // 3, so the group flag is cleared.
                    if (o.isCheckd()) {
                        o.setCheckd(false);
                    } else {
                        o.setCheckd(true);
                    }
                    int count = 0;
                    for (SelectSmsBean.ListBean listBean : data) {
                        if (listBean.isCheckd()) {
                            count++;
                        }
                    }
                    if (count == getItemCount()) {
                        dataList.get(index).setCheckd(true);
                    } else {
                        dataList.get(index).setCheckd(false);
                    }
                    // Notifies the outer adapter so the group icon updates; that rebind also
                    // builds a fresh SubAdapter for this group.
                    adapter.notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            public ImageView tv_sub_checkd;
            public TextView tv_sub_address;
            public TextView tv_sub_pattern;
            public TextView tv_sub_sms;

            public ViewHolder(View itemView) {
                super(itemView);
                tv_sub_checkd = (ImageView) itemView.findViewById(R.id.tv_sub_checkd);
                tv_sub_address = (TextView) itemView.findViewById(R.id.tv_sub_address);
                tv_sub_pattern = (TextView) itemView.findViewById(R.id.tv_sub_pattern);
                tv_sub_sms = (TextView) itemView.findViewById(R.id.tv_sub_sms);
            }
        }
    }
}
