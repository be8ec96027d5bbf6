/*
 * Lets the user pick rooms from a searchable, pull-to-refresh grid of addresses, each holding a
 * nested grid of rooms, and passes the chosen room ids to LandlordLockSettingOutage. initView
 * wires the list and the clicks. initData asks the presenter for the list with the current
 * keyword, and onSuccess appends the reply to dataList. Adapter and SubAdapter read and write the
 * checked flags kept on the beans in dataList, keeping each address's flag in step with its rooms.
 * The next button builds its ids from those same flags.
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

import butterknife.BindView;

import com.pulltorefresh.PullToRefreshBase;
import com.pulltorefresh.PullToRefreshGridView;
import com.belronor.R;
import com.belronor.base.BaseActivity;
import com.belronor.base.mvp.BaseModel;
import com.belronor.ui.bean.LockSelectOutageBean;
import com.belronor.ui.mvp.LockSelectOutagePresenter;
import com.belronor.ui.mvp.LockSelectOutageView;
import com.belronor.ui.utils.MyPullToRefresh;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LandlordLockSelectOutage extends BaseActivity<LockSelectOutagePresenter> implements LockSelectOutageView {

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
     * Shared by Adapter (as its data) and SubAdapter (through dataList), so clearing or appending
     * here changes what both adapters show; the beans also carry the selection state the next
     * button reads.
     */
    private ArrayList<LockSelectOutageBean> dataList = new ArrayList<>();
    private Intent intent = null;

    /**
     * Kept between loads so a pull-down refresh repeats the last search; only the search button
     * changes it, and it starts empty.
     */
    private String keyword = "";
    /**
     * Comma-separated ids of the checked rooms, rebuilt from scratch on each tap of the next
     * button.
     */
    private String idnos = "";

    @Override
    protected int getLayoutId() {
        return R.layout.select_outage_list;
    }

    @Override
    protected LockSelectOutagePresenter createPresenter() {
        return new LockSelectOutagePresenter(this);
    }

    @Override
    protected void initView() {

        rltBack.setVisibility(View.VISIBLE);

        rltBack.setOnClickListener(new myOnClickListener());
        tvSearch.setOnClickListener(new myOnClickListener());
        tvNext.setOnClickListener(new myOnClickListener());

        adapter = new Adapter(mContext, dataList);
        pullone.setAdapter(adapter);
        // The nodata layout is shown in place of the grid whenever the adapter has no rows.
        pullone.setEmptyView(nodata);
        MyPullToRefresh.init(pullone);
        pullone.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {

            @Override
            public void onPullDownToRefresh(
                    PullToRefreshBase<GridView> refreshView) {
                pullone.onRefreshComplete();
                // Clearing is needed because onSuccess appends rather than replaces; without it a
                // refresh would show every address twice.
                dataList.clear();
                adapter.notifyDataSetChanged();
                initData();
            }

            // Pulling up does nothing, so the list is always loaded in one request.
            @Override
            public void onPullUpToRefresh(
                    PullToRefreshBase<GridView> refreshView) {
            }
        });
    }

    @Override
    protected void initData() {

        HashMap<String, String> params = new HashMap<>();
        // The reply comes back through onSuccess, since the presenter is built with this activity
        // as its view.
        params.put("do", "landlordLockOutageSelectList");
        params.put("keyword", keyword);
        mPresenter.lockSelectOutage(params);
    }

    @Override
    public void onSuccess(BaseModel<List<LockSelectOutageBean>> model) {

        // Only a result of "1" counts as success; any other result shows the message and leaves
        // the list as it was.
        if ("1".equals(model.getResult())) {
            for (LockSelectOutageBean item : model.getData()) {

                // Every loaded address and room starts unchecked, whatever the reply carried, so
                // the selection begins empty after each load.
                item.setCheckd(false);
                for (LockSelectOutageBean.LockListBean _item : item.getLockList()) {
                    _item.setCheckd(false);
                }
            }

            dataList.addAll(model.getData());
            adapter.notifyDataSetChanged();
            pullone.onRefreshComplete();
        } else {
            showToast(model.getMsg());
        }
    }

    /**
     * One row per address in dataList, each row holding its own grid of rooms.
     */
    public class Adapter extends BaseAdapter {

        private Context context;
        private ArrayList<LockSelectOutageBean> data;
        private SubAdapter subAdapter;

        public Adapter(Context context, ArrayList<LockSelectOutageBean> data) {
            this.context = context;
            this.data = data;
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object getItem(int arg0) {
            return data.get(arg0);
        }

        @Override
        public long getItemId(int arg0) {
            return arg0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(
                        R.layout.select_outage_list_item, null);

                final ViewHolder holder = new ViewHolder();

                holder.tv_parent_address = (TextView) convertView.findViewById(R.id.tv_parent_address);
                holder.tv_parent_checkd = (ImageView) convertView.findViewById(R.id.tv_parent_checkd);
                holder.tv_parent_gridview = (GridView) convertView.findViewById(R.id.tv_parent_gridview);
                convertView.setTag(holder);
            }

            final ViewHolder finalHolder = (ViewHolder) convertView.getTag();
            final LockSelectOutageBean item = data.get(position);

            // Needs at least three city entries; the first three are joined directly to the
            // address with no separator.
            finalHolder.tv_parent_address.setText(item.getCity().get(0) + item.getCity().get(1) + item.getCity().get(2) + item.getAddress());

            if (item.isCheckd()) {
                finalHolder.tv_parent_checkd.setImageResource(R.mipmap.ic_checkd_pressed);
            } else {
                finalHolder.tv_parent_checkd.setImageResource(R.mipmap.ic_checkd_normal);
            }

            // The cast requires getLockList to return an ArrayList. SubAdapter gets that same
            // list, so its checks write into the bean held in dataList.
            ArrayList<LockSelectOutageBean.LockListBean> subList = (ArrayList<LockSelectOutageBean.LockListBean>) item.getLockList();
            subAdapter = new SubAdapter(mContext, subList, position);
            finalHolder.tv_parent_gridview.setAdapter(subAdapter);

            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Tapping an address selects or clears all of its rooms at once; an address
                    // with no rooms ignores the tap.
                    if (item.getLockList().size() > 0) {

                        if (item.isCheckd()) {
                            item.setCheckd(false);

                            for (LockSelectOutageBean.LockListBean _item : data.get(position).getLockList()) {
                                _item.setCheckd(false);
                            }

                            finalHolder.tv_parent_checkd.setImageResource(R.mipmap.ic_checkd_normal);
                        } else {
                            item.setCheckd(true);

                            for (LockSelectOutageBean.LockListBean _item : data.get(position).getLockList()) {
                                _item.setCheckd(true);
                            }

                            finalHolder.tv_parent_checkd.setImageResource(R.mipmap.ic_checkd_pressed);
                        }

                        // Redraws every row so each room grid is rebuilt from the new flags, not
                        // only the address icon set above.
                        adapter.notifyDataSetChanged();
                    }
                }
            });

            return convertView;
        }

        class ViewHolder {
            TextView tv_parent_address;
            ImageView tv_parent_checkd;
            GridView tv_parent_gridview;
        }
    }

    public class SubAdapter extends BaseAdapter {

        private Context context;
        /**
         * Index in dataList of the address that owns these rooms, used to update that address's
         * checked flag.
         */
        public int parentPosition;
        private ArrayList<LockSelectOutageBean.LockListBean> data;

        public SubAdapter(Context context, ArrayList<LockSelectOutageBean.LockListBean> data, int parentPosition) {
            this.context = context;
            this.data = data;
            this.parentPosition = parentPosition;
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object getItem(int arg0) {
            return data.get(arg0);
        }

        @Override
        public long getItemId(int arg0) {
            return arg0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(
                        R.layout.select_outage_list_litem, null);

                final ViewHolder holder = new ViewHolder();

                holder.tv_sub_pattern = (TextView) convertView.findViewById(R.id.tv_sub_pattern);
                holder.tv_sub_address = (TextView) convertView.findViewById(R.id.tv_sub_address);
                holder.tv_sub_outage = (TextView) convertView.findViewById(R.id.tv_sub_outage);
                holder.tv_sub_checkd = (ImageView) convertView.findViewById(R.id.tv_sub_checkd);
                convertView.setTag(holder);
            }

            final ViewHolder holder = (ViewHolder) convertView.getTag();
            final LockSelectOutageBean.LockListBean item = data.get(position);

            holder.tv_sub_address.setText(item.getRoom());
            // A pattern above zero picks zb_youren, shown in orange; zero or below picks zb_wuren.
            if (item.getPattern() > 0) {
                holder.tv_sub_pattern.setText(getString(R.string.zb_youren));
                holder.tv_sub_pattern.setTextColor(ContextCompat.getColor(mContext, R.color.txt_orange));
            } else {
                holder.tv_sub_pattern.setText(getString(R.string.zb_wuren));
            }

            // Built as HTML so that the zb_kaiqi or zb_guanbi word, chosen by whether outageState
            // is above zero, renders in orange after the zb_zujindaoqiduandian_1 prefix.
            String html = getString(R.string.zb_zujindaoqiduandian_1);
            if (item.getOutageState() > 0) {
                html = html + "<font color=\"#FF5B00\">" + getString(R.string.zb_kaiqi) + "</font>";
            } else {
                html = html + "<font color=\"#FF5B00\">" + getString(R.string.zb_guanbi) + "</font>";
            }

            holder.tv_sub_outage.setText(Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT));

            if (item.isCheckd()) {
                holder.tv_sub_checkd.setImageResource(R.mipmap.ic_checkd_pressed);
            } else {
                holder.tv_sub_checkd.setImageResource(R.mipmap.ic_checkd_normal);
            }

            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (item.isCheckd()) {
                        item.setCheckd(false);
                    } else {
                        item.setCheckd(true);
                    }

                    // Recounts the checked rooms after the toggle and marks the address checked
                    // only when every room is checked. For example, with 3 rooms and 2 already
                    // checked, checking the third gives a count of 3, which equals getCount 3, so
                    // the address becomes checked; unchecking any one room clears it again.
                    int count = 0;
                    for (LockSelectOutageBean.LockListBean subItem : data) {
                        if (subItem.isCheckd()) {
                            count++;
                        }
                    }

                    if (count == getCount()) {
                        dataList.get(parentPosition).setCheckd(true);
                    } else {
                        dataList.get(parentPosition).setCheckd(false);
                    }

                    // Notifies the outer adapter so the address icon shows the new flag; this also
                    // rebuilds this room grid.
                    adapter.notifyDataSetChanged();
                }
            });

            return convertView;
        }

        class ViewHolder {
            TextView tv_sub_pattern, tv_sub_address, tv_sub_outage;
            ImageView tv_sub_checkd;
        }
    }

    private class myOnClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.rlt_back:
                    finish();
                    break;
                case R.id.tv_search:
                    keyword = tvKeyword.getText().toString();
                    // Clears before the new search because onSuccess appends, and the nodata view
                    // shows until results arrive.
                    dataList.clear();
                    adapter.notifyDataSetChanged();
                    pullone.setEmptyView(nodata);
                    initData();
                    break;
                case R.id.tv_next:
                    // Walks every room of every address in dataList, so rooms checked by an
                    // address tap or by a room tap count alike.
                    idnos = "";
                    for (LockSelectOutageBean item : dataList) {
                        for (LockSelectOutageBean.LockListBean subItem : item.getLockList()) {
                            if (subItem.isCheckd()) {
                                idnos = idnos + subItem.getIdno() + ",";
                            }
                        }
                    }
                    // Strips the trailing comma, so ids 5 and 9 build "5,9," and become "5,9".
                    // With nothing checked the string stays empty and only a toast is shown.
                    if (idnos.length() > 0) {
                        idnos = idnos.substring(0, idnos.length() - 1);
                        intent = new Intent(mContext, LandlordLockSettingOutage.class);
                        intent.putExtra("idnos", idnos);
                        startActivity(intent);
                        // Closes this screen once the ids are handed on, so going back skips the
                        // selection list.
                        finish();
                    } else {
                        showToast(getString(R.string.zb_qingxuanzeyaoshezhidefangjian));
                    }
                    break;
            }
        }
    }
}
