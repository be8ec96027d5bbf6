/*
 * Shows a searchable, paged list of water-meter records. Each row shows a title, an ID number, a
 * name and a mobile number, and can open a dialer or a device detail screen. The page, keyword and
 * dataList fields are shared state: pull-down, search and pull-up change them, and then initData
 * sends them to the presenter. onSuccess appends each returned page to dataList, which the inner
 * Adapter reads directly. A failed load rolls the page number back.
 */
package com.belronor.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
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
import com.belronor.ui.bean.WatermeterStatementRzyhBean;
import com.belronor.ui.mvp.LandlordWatermeterStatementRzyhListPresenter;
import com.belronor.ui.mvp.LandlordWatermeterStatementRzyhListView;
import com.belronor.ui.utils.MyPullToRefresh;

import java.util.ArrayList;
import java.util.HashMap;

public class LandlordWatermeterStatementRzyhList extends BaseActivity<LandlordWatermeterStatementRzyhListPresenter> implements LandlordWatermeterStatementRzyhListView,View.OnClickListener{
    @BindView(R.id.tv_keyword)
    EditText tvKeyword;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tv_bar)
    TextView tvBar;
    @BindView(R.id.pullone)
    PullToRefreshGridView pullone;
    @BindView(R.id.nodata)
    RelativeLayout nodata;
    /**
     * One-based page counter sent with every request. It is reset to 1 by pull-down and search,
     * raised by pull-up, and lowered again on failure.
     */
    private int page = 1;
    /**
     * Also the last-page threshold: a reply with fewer rows than this means there is nothing more
     * to load.
     */
    private int pagesize = 20;
    private String keyword = "";
    /**
     * The same list object is handed to the Adapter. Rows must therefore be added and cleared in
     * place; assigning a new list here would detach the grid from it.
     */
    private ArrayList<WatermeterStatementRzyhBean.ListBean> dataList=new ArrayList<>();
    private Adapter adapter;
    /**
     * Reused by both row click listeners in the Adapter, because that inner class writes to this
     * outer field.
     */
    Intent intent=null;
    @BindView(R.id.rlt_back)
    ImageView rltBack;

    @Override
    protected LandlordWatermeterStatementRzyhListPresenter createPresenter() {
        return new LandlordWatermeterStatementRzyhListPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.landlord_watermeter_statement_rzyh_list;
    }

    @Override
    protected void initView() {
        rltBack.setVisibility(View.VISIBLE);
        adapter=new Adapter(mContext,dataList);
        pullone.setAdapter(adapter);
        // When dataList has no rows, the grid shows the nodata layout instead of an empty area.
        pullone.setEmptyView(nodata);
        MyPullToRefresh.init(pullone);
        pullone.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                // The spinner is stopped at once rather than after the reply. The list is then
                // cleared and redrawn before page 1 is requested, so stale rows never mix with
                // fresh ones.
                pullone.onRefreshComplete();
                dataList.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                initData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
                // Requests the next page; onSuccess appends it after the current rows, and on
                // failure undoes this increment.
                page++;
                initData();
            }
        });
    }
    @OnClick({R.id.rlt_back,R.id.tv_search})
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rlt_back:
                this.finish();
                break;
            case R.id.tv_search:
                // The keyword is read only when search is tapped. Text typed but not searched has
                // no effect on later pull-to-refresh loads, which reuse the last searched keyword.
                page = 1;
                dataList.clear();
                keyword = tvKeyword.getText().toString();
                pullone.setEmptyView(nodata);
                initData();
                break;
        }
    }
    @Override
    protected void initData() {
        // Every request carries all four parameters. With no search done, keyword is sent as an
        // empty string.
        HashMap<String, String> map = new HashMap<>();
        map.put("do", "landlordWatermeterStatementRzyhList");
        map.put("page", String.valueOf(page));
        map.put("pagesize", String.valueOf(pagesize));
        map.put("keyword", keyword);
        mPresenter.landlordWatermeterStatementRzyhList(map);
    }

    @Override
    public void onSuccess(BaseModel<WatermeterStatementRzyhBean> model) {
        if ("1".equals(model.getResult())) {
            // The summary bar shows the server's total amount between two string resources,
            // independent of how many rows are loaded so far.
            tvBar.setText(getString(R.string.zb_gongji_1) + model.getData().getAmount()+getString(R.string.zb_unitge));
            dataList.addAll(model.getData().getList());
            adapter.notifyDataSetChanged();
            pullone.onRefreshComplete();
            // A short page marks the end of the data. For example, with pagesize 20, a page 3
            // reply of 5 rows shows zb_meiyougengduole, while a page 1 reply of 0 rows leaves
            // dataList empty and shows zb_zanwushuju.
            if (model.getData().getList().size() < pagesize) {
                if (dataList.isEmpty()) {
                    showToast(getString(R.string.zb_zanwushuju));
                } else {
                    showToast(getString(R.string.zb_meiyougengduole));
                }
            }
        } else {
            pullone.onRefreshComplete();
            // Reverts the pull-up increment so that the next pull-up retries the same page; page 1
            // is never lowered below 1.
            if (page > 1) {
                page--;
            }
            showToast(model.getMsg());
        }
    }

    @Override
    public int[] hideSoftByEditViewIds() {
        // Gives BaseActivity the ID of the keyword field as the one edit view its hook should
        // handle.
        return new int[]{R.id.tv_keyword};
    }
    /**
     * Reads the activity's dataList by reference and never copies it, so notifyDataSetChanged
     * alone reflects any change made to that list.
     */
    public class Adapter extends BaseAdapter {
        private Context context;
        private ArrayList<WatermeterStatementRzyhBean.ListBean> data;

        public Adapter(Context context, ArrayList<WatermeterStatementRzyhBean.ListBean> data) {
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
        public View getView(int position, View convertView, ViewGroup parent) {
            // Child views are looked up only when a row is first inflated and are cached in its
            // tag. Recycled rows skip the lookups and only rebind the text and listeners.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(
                        R.layout.list_watermeter_statement_rzyh_item, null);
                ViewHolder holder = new ViewHolder();
                holder.tv_title = (TextView) convertView
                        .findViewById(R.id.tv_title);

                holder.tv_idno = (TextView) convertView
                        .findViewById(R.id.tv_idno);

                holder.tv_realname = (TextView) convertView
                        .findViewById(R.id.tv_realname);
                holder.tv_mobile = (TextView) convertView
                        .findViewById(R.id.tv_mobile);
                holder.tv_call=(TextView)convertView.findViewById(R.id.tv_call);
                convertView.setTag(holder);
            }
            ViewHolder holder = (ViewHolder) convertView.getTag();
            WatermeterStatementRzyhBean.ListBean item = data.get(position);
            // The village title and row title are joined with no separator.
            holder.tv_title.setText(item.getVillageTitle() + item.getTitle());
            holder.tv_idno.setText(item.getIdno());
            holder.tv_realname.setText(item.getRealname());
            holder.tv_mobile.setText(item.getMobile());
            // Both listeners are replaced on every bind. A recycled row therefore acts on the item
            // now shown, not the one it was first inflated for.
            holder.tv_call.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //用intent启动拨打电话
                    intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + item.getMobile());
                    intent.setData(data);
                    startActivity(intent);
                }
            });
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The detail screen receives only the row's device value, under the extra key
                    // "device".
                    intent=new Intent(mContext,LandlordWatermeterDetail.class);
                    intent.putExtra("device",item.getDevice());
                    startActivity(intent);
                }
            });
            return convertView;
        }

        class ViewHolder {
            TextView tv_title, tv_idno, tv_realname, tv_mobile;
            TextView tv_call;
        }
    }
}
