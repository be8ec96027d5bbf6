/*
 * Shows a paged, searchable list of water meter operation log entries, loaded through the
 * presenter. initView connects the grid to an adapter that holds the same dataList, and sets up
 * the pull listeners. Pulling down, pulling up or tapping search adjusts page, keyword or the
 * list, then calls initData, which sends the request map to the presenter. onSuccess appends the
 * returned rows and shows the total. When the result is not "1", it steps page back so the same
 * page is asked for next time.
 */
package com.belronor.ui.activity;

import android.content.Context;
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
import com.belronor.ui.bean.WatermeterLoggerBean;
import com.belronor.ui.mvp.LandlordWatermeterLoggerListPresenter;
import com.belronor.ui.mvp.LandlordWatermeterLoggerListView;
import com.belronor.ui.utils.MyPullToRefresh;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 水表操作日志列表
 */
public class LandlordWatermeterLoggerList extends BaseActivity<LandlordWatermeterLoggerListPresenter> implements LandlordWatermeterLoggerListView, View.OnClickListener {

    @BindView(R.id.tv_bar)
    TextView tvBar;
    @BindView(R.id.tv_keyword)
    EditText tvKeyword;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.pullone)
    PullToRefreshGridView pullone;
    @BindView(R.id.nodata)
    RelativeLayout nodata;
    @BindView(R.id.rlt_back)
    ImageView rltBack;

    /**
     * Page numbers start at 1. A pull-up raises this before the request, and onSuccess lowers it
     * again if that request fails, so it never drops below 1.
     */
    private int page = 1;
    private int pagesize = 20;
    private String keyword = "";
    private Adapter adapter;
    /**
     * The Adapter keeps this same list object, so clearing or appending here changes what the grid
     * shows once notifyDataSetChanged runs.
     */
    private ArrayList<WatermeterLoggerBean.ListBean> dataList = new ArrayList<>();

    @Override
    protected LandlordWatermeterLoggerListPresenter createPresenter() {
        return new LandlordWatermeterLoggerListPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.landlord_watermeter_logger_list;
    }

    @Override
    public int[] hideSoftByEditViewIds() {
        return new int[]{R.id.tv_keyword};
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

                // The list is cleared and page reset before reloading, so page 1 results replace
                // the old rows rather than being appended after them.
                pullone.onRefreshComplete();
                dataList.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                initData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {

                // The next page's rows are appended in onSuccess. On failure, page is decremented
                // there, so the next pull-up asks for this page again.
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
            case R.id.tv_search:
                // Search restarts from page 1 with an empty list. The keyword read here is then
                // reused by every later pull until the next search.
                page = 1;
                dataList.clear();
                keyword = tvKeyword.getText().toString();
                pullone.setEmptyView(nodata);
                initData();
                break;
            default:
                break;
        }
    }

    @Override
    protected void initData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("do", "landlordWatermeterLoggerList");
        map.put("page", page + "");
        map.put("pagesize", pagesize + "");
        // keyword starts as an empty string and is only ever set from the EditText text, so this
        // sends the current search term or nothing.
        map.put("keyword", keyword + "");
        mPresenter.landlordWatermeterLoggerList(map);
    }

    @Override
    public void onSuccess(BaseModel<WatermeterLoggerBean> body) {
        // The string "1" marks success. Any other result falls through to the error branch, which
        // shows the server's message.
        if ("1".equals(body.getResult())) {
            tvBar.setText(getString(R.string.zb_gongji_1) + body.getData().getAmount() + getString(R.string.zb_unittiao));
            dataList.addAll(body.getData().getList());
            adapter.notifyDataSetChanged();
            pullone.onRefreshComplete();
            // A page shorter than pagesize is treated as the last one. For example, with pagesize
            // 20 a reply of 7 rows ends paging: if the list is still empty after adding, the
            // no-data toast shows, otherwise the no-more toast.
            if (body.getData().getList().size() < pagesize) {
                if (dataList.isEmpty()) {
                    showToast(getString(R.string.zb_zanwushuju));
                } else {
                    showToast(getString(R.string.zb_meiyougengduole));
                }
            }
        } else {
            pullone.onRefreshComplete();
            // For example, a failed request for page 3 sets page back to 2, so the next pull-up
            // requests 3 again. Page 1 is left unchanged.
            if (page > 1) {
                page--;
            }
            showToast(body.getMsg());
        }
    }


    /**
     * Displays each log entry's note and registration date in the grid, reading directly from the
     * list it was given.
     */
    public class Adapter extends BaseAdapter {

        private Context context;
        private ArrayList<WatermeterLoggerBean.ListBean> data;

        public Adapter(Context context, ArrayList<WatermeterLoggerBean.ListBean> data) {
            this.context = context;
            this.data = data;
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object getItem(int i) {
            return data.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The row position doubles as the item id, since entries carry no id of their own
            // here.
            return i;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A ViewHolder is created only for a newly inflated row. Recycled rows reuse the
            // holder stored in their tag, which avoids repeated findViewById calls.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.list_watermeter_logger_item, null);
                ViewHolder viewHolder = new ViewHolder();
                viewHolder.tv_note = convertView.findViewById(R.id.tv_note);
                viewHolder.tv_regdate = convertView.findViewById(R.id.tv_regdate);
                convertView.setTag(viewHolder);
            }
            ViewHolder viewHolder = (ViewHolder) convertView.getTag();
            WatermeterLoggerBean.ListBean bean = data.get(position);
            viewHolder.tv_note.setText(bean.getNote());
            viewHolder.tv_regdate.setText(bean.getRegdate());
            return convertView;
        }

        class ViewHolder {
            TextView tv_note;
            TextView tv_regdate;

        }
    }

}
