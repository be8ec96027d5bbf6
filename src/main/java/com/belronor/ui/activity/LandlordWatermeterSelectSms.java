/*
 * Shows water meters grouped by address in a pull-to-refresh grid, lets the user check meters one
 * by one or a whole group at once, and passes the checked meter ids to the SMS settings screen.
 * initView wires the clicks and the adapter; initData sends the request through the presenter with
 * the current keyword, and the onSuccess callback replaces dataList after resetting every checked
 * flag. Adapter draws one row per group and builds a SubAdapter for that group's meters. Both
 * adapters read and write the same SelectSmsBean objects held in dataList, so a check made in
 * either one shows in the other after notifyDataSetChanged. Meters whose hasUnify is above zero
 * cannot be checked.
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
import android.widget.LinearLayout;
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
import com.belronor.base.mvp.BaseModel;
import com.belronor.ui.bean.SelectSmsBean;
import com.belronor.ui.mvp.WatermeterSelectSmsPresenter;
import com.belronor.ui.mvp.WatermeterSelectSmsView;
import com.belronor.ui.utils.MyPullToRefresh;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The view fields are filled by the matching _ViewBinding class, so they are only usable after
 * binding and before unbind.
 */
public class LandlordWatermeterSelectSms extends BaseActivity<WatermeterSelectSmsPresenter> implements WatermeterSelectSmsView {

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
     * Adapter keeps this same list object, so clear and addAll here change what the grid shows
     * without building a new adapter.
     */
    private ArrayList<SelectSmsBean> dataList = new ArrayList<>();
    private Adapter adapter;
    private Intent intent = null;
    /**
     * Starts empty, so the first load sends an empty keyword; it changes only when search is
     * tapped, so a pull-to-refresh reuses the last searched keyword, not whatever is typed in the
     * field at that moment.
     */
    private String keyword = "";

    @Override
    protected int getLayoutId() {
        return R.layout.select_sms_list;
    }

    @Override
    protected WatermeterSelectSmsPresenter createPresenter() {
        return new WatermeterSelectSmsPresenter(this);
    }

    @Override
    protected void initView() {
        rltBack.setVisibility(View.VISIBLE);
        rltBack.setOnClickListener(new myOnClickListener());
        tvSearch.setOnClickListener(new myOnClickListener());
        tvNext.setOnClickListener(new myOnClickListener());

        adapter = new Adapter(mContext, dataList);
        pullone.setAdapter(adapter);
        pullone.setEmptyView(nodata);
        MyPullToRefresh.init(pullone);
        // Only pulling from the top is enabled, which is why onPullUpToRefresh does nothing.
        pullone.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        pullone.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                // The list is cleared before reloading so the grid shows no stale rows while the
                // request runs.
                pullone.onRefreshComplete();
                dataList.clear();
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
        // "do" names the server action and "keyword" filters the list; the answer comes back later
        // through onSuccess, not as a return value.
        HashMap<String, String> map=new HashMap();
        map.put("do", "landlordWatermeterSmsSelectList");
        map.put("keyword", keyword);
        mPresenter.watermeterSelectSms(map);
    }

    private class myOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.rlt_back:
                    finish();
                    break;
                case R.id.tv_search:
                    keyword = tvKeyword.getText().toString();
                    dataList.clear();
                    adapter.notifyDataSetChanged();
                    // Clears before reloading for the same reason as pull-to-refresh.
                    pullone.setEmptyView(nodata);
                    initData();
                    break;
                case R.id.tv_next:
                    // Collects checked meters across all groups, e.g. idno 5 and 9 give "5,9,"
                    // which the trim below turns into "5,9".
                    String idnos = "";
                    for (SelectSmsBean select : dataList) {
                        for (SelectSmsBean.ListBean listBean : select.getList()) {
                            if (listBean.isCheckd()) {
                                idnos += listBean.getIdno() + ",";
                            }
                        }
                    }
                    // An empty string means nothing was checked, so the user is told to pick a
                    // meter and stays on this screen.
                    if (idnos.length()>0){
                        idnos = idnos.substring(0, idnos.length() - 1);
                        intent = new Intent(mContext, LandlordWatermeterSettingSms.class);
                        intent.putExtra("idnos", idnos);
                        startActivity(intent);
                        // Closing this screen after starting the settings screen takes it off the
                        // back stack.
                        finish();
                    } else {
                        showToast(getString(R.string.zb_qingxuanzeyaoshezhideshuibiao));
                    }
                    break;
            }
        }
    }

    @Override
    public void onSuccess(BaseModel<List<SelectSmsBean>> res) {
        // Only a result of "1" replaces the list; any other result shows the server message and
        // leaves dataList as it was.
        if ("1".equals(res.getResult())){
            // Every group and meter flag is set to false, so each load starts with no selection.
            for (SelectSmsBean select : res.getData()) {
                select.setCheckd(false);
                for (SelectSmsBean.ListBean listBean : select.getList()) {
                    listBean.setCheckd(false);
                }
            }
            dataList.clear();
            dataList.addAll(res.getData());
            adapter.notifyDataSetChanged();
            pullone.onRefreshComplete();
        } else {
            showToast(res.getMsg());
        }
    }

    /**
     * One grid row per address group, showing its address, a group check icon and a nested list of
     * that group's meters.
     */
    public class Adapter extends BaseAdapter {

        private Context context;
        private ArrayList<SelectSmsBean> data;
        /**
         * Reassigned on every getView call, so it only ever holds the SubAdapter made most
         * recently.
         */
        private SubAdapter subAdapter;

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
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.select_sms_list_item, null);
                ViewHolder holder = new ViewHolder();
                holder.tv_parent_address = (TextView) convertView.findViewById(R.id.tv_parent_address);
                holder.tv_parent_checkd = (ImageView) convertView.findViewById(R.id.tv_parent_checkd);
                holder.tv_parent_recyclerView = (RecyclerView) convertView.findViewById(R.id.tv_parent_recyclerView);
                convertView.setTag(holder);
            }

            // A recycled convertView already carries its holder in the tag, so only the data and
            // listeners are set again.
            final ViewHolder finalHolder = (ViewHolder) convertView.getTag();

            final SelectSmsBean item = data.get(position);
            // Expects getCity() to hold at least three entries; with fewer, get throws
            // IndexOutOfBoundsException.
            finalHolder.tv_parent_address.setText(item.getCity().get(0) + item.getCity().get(1) + item.getCity().get(2) + item.getAddress());
            if (item.isCheckd()){
                finalHolder.tv_parent_checkd.setImageResource(R.mipmap.ic_checkd_pressed);
            } else {
                finalHolder.tv_parent_checkd.setImageResource(R.mipmap.ic_checkd_normal);
            }

            // The cast needs getList() to return an ArrayList at runtime, or it throws
            // ClassCastException.
            ArrayList<SelectSmsBean.ListBean> subData = (ArrayList<SelectSmsBean.ListBean>) item.getList();
            // A single-column grid makes the meters a plain vertical list.
            finalHolder.tv_parent_recyclerView.setLayoutManager(new GridLayoutManager(mContext, 1));
            // A new SubAdapter is made on each bind and given this row's position, so a meter
            // click can update the right group in dataList.
            subAdapter = new SubAdapter(mContext, subData, position);
            finalHolder.tv_parent_recyclerView.setAdapter(subAdapter);

            // The listener is set again on each bind so it refers to the item now shown in a
            // recycled row.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A group with no meters ignores clicks, so its group flag never changes.
                    if (item.getList().size() > 0) {
                        if (item.isCheckd()) {
                            item.setCheckd(false);
                            // This is the same object as item, so the meters changed here are the
                            // ones the nested list draws.
                            List<SelectSmsBean.ListBean> listBeen = data.get(position).getList();
                            for (SelectSmsBean.ListBean bean : listBeen) {
                                // Meters with hasUnify above zero keep their current flag, so a
                                // group toggle never checks them.
                                if (bean.getHasUnify() > 0) {
                                } else {
                                    bean.setCheckd(false);
                                }
                            }
                            finalHolder.tv_parent_checkd.setImageResource(R.mipmap.ic_checkd_normal);
                        } else {
                            item.setCheckd(true);
                            List<SelectSmsBean.ListBean> listBeen = data.get(position).getList();
                            for (SelectSmsBean.ListBean bean : listBeen) {
                                if (bean.getHasUnify() > 0) {
                                } else {
                                    bean.setCheckd(true);
                                }
                            }
                            finalHolder.tv_parent_checkd.setImageResource(R.mipmap.ic_checkd_pressed);
                        }
                        // Redrawing every row rebuilds each nested adapter, which refreshes the
                        // meter check icons as well.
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
     * Draws one group's meters and keeps the group's check flag in line with them.
     */
    public class SubAdapter extends RecyclerView.Adapter<SubAdapter.ViewHolder> {

        private Context context;
        private ArrayList<SelectSmsBean.ListBean> data;
        /**
         * Position of the owning group in dataList, used to set that group's flag after a meter is
         * toggled.
         */
        private int index;

        public SubAdapter(Context context, ArrayList<SelectSmsBean.ListBean> data, int index) {
            this.context = context;
            this.data = data;
            this.index = index;
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.select_sms_list_witem, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
            final SelectSmsBean.ListBean item = data.get(position);

            holder.tv_sub_address.setText(item.getVillageTitle() + item.getTitle());
            // A pattern above zero picks the first label in orange; zero or below picks the second
            // in black.
            if (item.getPattern() > 0) {
                holder.tv_sub_pattern.setText(getString(R.string.zb_youren));
                holder.tv_sub_pattern.setTextColor(ContextCompat.getColor(mContext, R.color.txt_orange));
            } else {
                holder.tv_sub_pattern.setText(getString(R.string.zb_wuren));
                holder.tv_sub_pattern.setTextColor(ContextCompat.getColor(mContext, R.color.txt_black));
            }

            // Meters with hasUnify above zero hide the SMS line; the rest show a text built from a
            // template.
            if (item.getHasUnify() > 0) {
                holder.tv_sub_line.setVisibility(View.GONE);
            } else {
                holder.tv_sub_line.setVisibility(View.VISIBLE);
                // Placeholder [1] becomes an orange font tag holding the unit string followed by
                // getUnderBalance(); [2] is filled below from getAutoSmsState().
                String content = getString(R.string.zb_yuerdiyuduanxintongzhi).replace("[1]", "<font color=\"#FF5B00\">" + getString(R.string.zb_unityuan_1) + item.getUnderBalance() + "</font>");
                if (item.getAutoSmsState() > 0) {
                    content = content.replace("[2]", "<font color=\"#FF5B00\">" + getString(R.string.zb_kaiqi) + "</font>");
                } else {
                    content = content.replace("[2]", "<font color=\"#FF5B00\">" + getString(R.string.zb_guanbi) + "</font>");
                }
                // The two-argument Html.fromHtml with FROM_HTML_MODE_COMPACT exists only from API
                // level 24.
                holder.tv_sub_sms.setText(Html.fromHtml(content, Html.FROM_HTML_MODE_COMPACT));
            }

            if (item.isCheckd()) {
                holder.tv_sub_checkd.setImageResource(R.mipmap.ic_checkd_pressed);
            } else {
                holder.tv_sub_checkd.setImageResource(R.mipmap.ic_checkd_normal);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only a toast is shown, so such meters can never be checked from here.
                    if (item.getHasUnify() > 0) {
                        showToast(getString(R.string.zb_cibaoweitongfubiaojinzhixuanze));
                    } else {
                        if (item.isCheckd()) {
                            item.setCheckd(false);
                        } else {
                            item.setCheckd(true);
                        }

                        // the parent row is checked only when every sub item is checked
                        int size = 0;
                        // Example: three meters, one with hasUnify above zero, gives selectable 2;
                        // when both of the others are checked, size is 2 and the group is checked.
                        int selectable = 0;
                        for (SelectSmsBean.ListBean listBean : data) {
                            if (listBean.getHasUnify() > 0) {
                                continue;
                            }
                            selectable++;
                            if (listBean.isCheckd()) {
                                size++;
                            }
                        }
                        // Meters with hasUnify above zero are never checked, so they are left out
                        // of the count, as the group toggle leaves them out.
                        if (size == selectable) {
                            // SubAdapter.this.index picks the outer adapter's field, not anything
                            // of the ViewHolder.
                            dataList.get(SubAdapter.this.index).setCheckd(true);
                        } else {
                            dataList.get(SubAdapter.this.index).setCheckd(false);
                        }
                        // The whole grid is redrawn so the group icon shows the new group flag.
                        adapter.notifyDataSetChanged();
                    }
                }
            });
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            public TextView tv_sub_address, tv_sub_pattern, tv_sub_sms;
            public ImageView tv_sub_checkd;
            public LinearLayout tv_sub_line;

            public ViewHolder(View v) {
                super(v);
                tv_sub_checkd = v.findViewById(R.id.tv_sub_checkd);
                tv_sub_address = v.findViewById(R.id.tv_sub_address);
                tv_sub_pattern = v.findViewById(R.id.tv_sub_pattern);
                tv_sub_sms = v.findViewById(R.id.tv_sub_sms);
                tv_sub_line = v.findViewById(R.id.tv_sub_line);
            }
        }
    }
}
