/*
 * Lists the landlord's rooms for the lock statement as a paged, searchable grid. It also shows the
 * total reported by the server in the header bar and opens a lock detail screen for a tapped room.
 * Search and pull-down reset page to 1 and clear dataList before initData requests data; pull-up
 * increments page and appends. onSuccess takes each page, rewrites the total and adds the rows to
 * dataList, which the adapter reads directly.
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

import butterknife.BindView;
import butterknife.OnClick;

import com.pulltorefresh.PullToRefreshBase;
import com.pulltorefresh.PullToRefreshGridView;
import com.belronor.R;
import com.belronor.base.BaseActivity;
import com.belronor.base.mvp.BaseModel;
import com.belronor.ui.bean.LockStatementFjzsBean;
import com.belronor.ui.mvp.LandlordLockStatementFjzsListPresenter;
import com.belronor.ui.mvp.LandlordLockStatementFjzsListView;
import com.belronor.ui.utils.MyPullToRefresh;

import java.util.ArrayList;
import java.util.HashMap;

public class LandlordLockStatementFjzsList extends BaseActivity<LandlordLockStatementFjzsListPresenter> implements LandlordLockStatementFjzsListView, View.OnClickListener {
    @BindView(R.id.rlt_back)
    ImageView rltBack;
    @BindView(R.id.tv_keyword)
    EditText tvKeyword;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.pullone)
    PullToRefreshGridView pullone;
    @BindView(R.id.nodata)
    RelativeLayout nodata;
    @BindView(R.id.tv_bar)
    TextView tvBar;

    /**
     * Next page to request, stepped back by onSuccess when a request fails. For example, a failed
     * page 2 leaves it at 1, so the next pull-up asks for page 2 again.
     */
    private int page = 1;
    /**
     * Also the end-of-data threshold checked in onSuccess.
     */
    private int pagesize = 20;
    private String keyword = "";
    private Adapter adapter;
    private ArrayList<LockStatementFjzsBean.ListBean> dataList = new ArrayList<LockStatementFjzsBean.ListBean>();
    /**
     * Reused by every row tap; each tap builds a new intent before starting the detail screen.
     */
    Intent intent =null;

    @Override
    protected LandlordLockStatementFjzsListPresenter createPresenter() {
        return new LandlordLockStatementFjzsListPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.landlord_lock_statement_fjzs_list;
    }

    @Override
    protected void initView() {
        rltBack.setVisibility(View.VISIBLE);
        adapter = new Adapter(mContext, dataList);
        pullone.setAdapter(adapter);
        pullone.setEmptyView(nodata);
        MyPullToRefresh.init(pullone);
        pullone.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                // Rows are cleared before the request so page 1 replaces the old rows instead of
                // following them. The spinner is stopped immediately.
                pullone.onRefreshComplete();
                dataList.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                initData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
                page++;
                initData();
            }
        });
    }

    @OnClick({R.id.rlt_back, R.id.tv_search})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            // Takes the typed keyword and restarts from page 1. Text in the field is not sent
            // until this button is pressed.
            case R.id.tv_search:
                page = 1;
                dataList.clear();
                adapter.notifyDataSetChanged();
                keyword = tvKeyword.getText().toString();
                pullone.setEmptyView(nodata);
                initData();
                break;
            default:
                break;
        }
    }

    @Override
    public int[] hideSoftByEditViewIds() {
        return new int[]{R.id.tv_keyword};
    }

    @Override
    protected void initData() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("do", "landlordLockStatementFjzsList");
        params.put("page", String.valueOf(page));
        params.put("pagesize", String.valueOf(pagesize));
        params.put("keyword", keyword);
        mPresenter.landlordLockStatementFjzsList(params);
    }

    @Override
    public void onSuccess(BaseModel<LockStatementFjzsBean> data) {
        if ("1".equals(data.getResult())) {
            // The total comes from each page's reply, so it is rewritten on every load rather than
            // summed from the rows. It is shown between two string resources.
            tvBar.setText(getString(R.string.zb_gongji_1)+data.getData().getAmount()+getString(R.string.zb_unitge));
            dataList.addAll(data.getData().getList());
            adapter.notifyDataSetChanged();
            pullone.onRefreshComplete();
            // With pagesize 20, a page of fewer rows ends paging. The no-data toast shows if
            // nothing has been loaded at all; otherwise the no-more toast shows.
            if (data.getData().getList().size() < pagesize) {
                if (dataList.isEmpty()) {
                    showToast(getString(R.string.zb_zanwushuju));
                } else {
                    showToast(getString(R.string.zb_meiyougengduole));
                }
            }
        } else {
            // On failure the spinner stops, any pull-up increment is undone (page 1 stays), and
            // the server message is shown. Rows already shown are kept.
            pullone.onRefreshComplete();
            if (page > 1) {
                page--;
            }
            showToast(data.getMsg());
        }
    }



    public class Adapter extends BaseAdapter {
        private Context context;
        private ArrayList<LockStatementFjzsBean.ListBean> data;

        public Adapter(Context context, ArrayList<LockStatementFjzsBean.ListBean> data) {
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

        /**
         * Views are inflated once and their children cached in a ViewHolder tag. Both text fields
         * and the click listener are set on every call so that recycled rows show the current
         * item.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.list_lock_statement_fjzs_item, null);
                viewHolder = new ViewHolder();
                viewHolder.tv_room = (TextView) convertView.findViewById(R.id.tv_room);
                viewHolder.tv_address = (TextView) convertView.findViewById(R.id.tv_address);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            final LockStatementFjzsBean.ListBean o = data.get(position);
            viewHolder.tv_room.setText(o.getRoom());
            // Expects at least three city entries, which are joined without separators in front of
            // the address.
            viewHolder.tv_address.setText(o.getCity().get(0) + o.getCity().get(1) + o.getCity().get(2) + o.getAddress());
            // The whole row is clickable. The listener captures this row's item and passes its
            // houseId to LandlordLockDetail under the key houseId.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    intent = new Intent(mContext, LandlordLockDetail.class);
                    intent.putExtra("houseId", o.getHouseId());
                    startActivity(intent);
                }
            });
            return convertView;
        }

           class ViewHolder {
            TextView tv_room;
            TextView tv_address;
        }
    }
}
