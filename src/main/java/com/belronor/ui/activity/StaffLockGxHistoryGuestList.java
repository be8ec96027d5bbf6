/*
 * Lists a house's past guests in pages of 20, with a keyword search, using the house id passed in
 * the intent. initData sends the page, page size, keyword and house id through the presenter, and
 * onSuccess appends each returned page to dataList, which the adapter reads directly. A pull-down
 * clears the list and restarts at page 1, and a pull-up asks for the next page. A refused or
 * failed request moves page back so the same page can be requested again. Without a house id the
 * screen closes.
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
import com.belronor.ui.bean.LockGxHistoryGuestBean;
import com.belronor.ui.mvp.StaffLockGxHistoryGuestListPresenter;
import com.belronor.ui.mvp.StaffLockGxHistoryGuestListView;
import com.belronor.ui.utils.MyCheck;
import com.belronor.ui.utils.MyPullToRefresh;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 历史客人记录
 */
public class StaffLockGxHistoryGuestList extends BaseActivity<StaffLockGxHistoryGuestListPresenter> implements StaffLockGxHistoryGuestListView, View.OnClickListener {

    @BindView(R.id.rlt_back)
    ImageView rltBack;

    @BindView(R.id.tv_bar)
    TextView tvBar;

    @BindView(R.id.pullone)
    PullToRefreshGridView pullone;
    @BindView(R.id.nodata)
    RelativeLayout nodata;

    /**
     * One-based; raised before a pull-up request and lowered again when that request fails.
     */
    private int page = 1;
    /**
     * A returned page shorter than this is treated as the last one.
     */
    private int pagesize = 20;
    /**
     * Changed only by the search button; later pulls reuse the last keyword.
     */
    private String keyword = "";

    /**
     * The adapter holds this same list, so it is always cleared and filled in place, never
     * replaced.
     */
    private ArrayList<LockGxHistoryGuestBean.ListBean> dataList = new ArrayList<>();
    private Adapter adapter;

    private String houseId = "";

    @BindView(R.id.tv_keyword)
    EditText tvKeyword;
    @BindView(R.id.tv_search)
    TextView tvSearch;

    @Override
    protected StaffLockGxHistoryGuestListPresenter createPresenter() {
        return new StaffLockGxHistoryGuestListPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.staff_lock_gx_history_guest_list;
    }

    @Override
    protected void initView() {
        rltBack.setVisibility(View.VISIBLE);

        adapter = new Adapter(mContext, dataList);
        pullone.setAdapter(adapter);
        pullone.setEmptyView(nodata);

        //上拉、下拉
        MyPullToRefresh.init(pullone);
        pullone.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> pullToRefreshBase) {
                // Ends the pull indicator at once; the reload that follows runs without it.
                pullone.onRefreshComplete();

                dataList.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                initData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> pullToRefreshBase) {
                // If this page fails, onSuccess or showError lowers page again.
                page++;
                initData();
            }
        });
    }

    @OnClick({R.id.rlt_back, R.id.tv_search})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            case R.id.tv_search:
                // A search restarts from page 1 with an empty list, so old results do not mix with
                // new ones.
                page = 1;
                dataList.clear();
                adapter.notifyDataSetChanged();
                keyword = tvKeyword.getText().toString();
                pullone.setEmptyView(nodata);
                initData();
                break;


        }
    }

    @Override
    protected void initData() {
        // Read again on every request; a missing id closes the screen instead of sending.
        houseId = getIntent().getStringExtra("houseId");

        if (MyCheck.isNull(houseId)) {
            finish();
        } else {
            HashMap<String, String> map = new HashMap<>();
            map.put("do", "staffLockGxHistoryGuestList");
            map.put("page", page + "");
            map.put("pagesize", pagesize + "");
            map.put("keyword", keyword);
            map.put("houseId", houseId);


            mPresenter.staffLockGxHistoryGuestList(map);
        }
    }

    @Override
    public void onSuccess(BaseModel<LockGxHistoryGuestBean> baseModel) {
        if ("1".equals(baseModel.getResult())) {

            // The count comes from the server's total, not from the number of rows loaded so far.
            tvBar.setText(getString(R.string.zb_gongji_1) + baseModel.getData().getAmount() + getString(R.string.zb_unittiao));
            dataList.addAll(baseModel.getData().getList());
            adapter.notifyDataSetChanged();

            pullone.onRefreshComplete();

            // Example: a page of 7 rows, fewer than 20, shows "no data" if the list is still empty
            // and "no more" otherwise; a full page of 20 shows no toast.
            if (baseModel.getData().getList().size() < pagesize) {
                if (dataList.isEmpty()) {
                    showToast(getString(R.string.zb_zanwushuju));
                } else {
                    showToast(getString(R.string.zb_meiyougengduole));
                }
            }

        } else {
            pullone.onRefreshComplete();
            // Never goes below 1, so a failed first page is simply retried as page 1.
            if (page > 1) {
                page--;
            }
            showToast(baseModel.getMsg());
        }
    }

    @Override
    public void showError(String msg) {
        // A request that fails ends the pull as a refused one does, so a pull-up asks for the
        // same page again.
        pullone.onRefreshComplete();
        if (page > 1) {
            page--;
        }
        super.showError(msg);
    }

    //关闭键盘
    @Override
    public int[] hideSoftByEditViewIds() {
        // The search field whose keyboard the base activity hides.
        return new int[]{R.id.tv_keyword};
    }

    /**
     * Reads the activity's dataList by reference, so notifyDataSetChanged is enough after any
     * change to it.
     */
    public class Adapter extends BaseAdapter {

        private Context context;
        private ArrayList<LockGxHistoryGuestBean.ListBean> data;

        public Adapter(Context context, ArrayList<LockGxHistoryGuestBean.ListBean> data) {
            this.context = context;
            this.data = data;
        }

        @Override
        public int getCount() {
            return this.data.size();
        }

        @Override
        public Object getItem(int position) {
            return this.data.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            // Rows are inflated once, and their holder is stored in the tag for reuse.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.list_lock_gx_history_guest_item, null);
                viewHolder = new ViewHolder();
                viewHolder.tv_realname = (TextView) convertView.findViewById(R.id.tv_realname);
                viewHolder.tv_utype = (TextView) convertView.findViewById(R.id.tv_utype);
                viewHolder.tv_mobile = (TextView) convertView.findViewById(R.id.tv_mobile);
                viewHolder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
                viewHolder.tv_state = (TextView) convertView.findViewById(R.id.tv_state);
                convertView.setTag(viewHolder);
            }
            viewHolder = (ViewHolder) convertView.getTag();

            final LockGxHistoryGuestBean.ListBean data = this.data.get(position);

            /**
             * 姓名
             */
            viewHolder.tv_realname.setText(getString(R.string.zb_xingming_1) + data.getRealname());
            /**
             * 手机
             */
            viewHolder.tv_mobile.setText(getString(R.string.zb_shouji_1) + data.getMobile());

            /**
             * 时间
             */
            viewHolder.tv_time.setText(getString(R.string.zb_shijian_1) + data.getStartTime() + " ~ " + data.getEndTime());

            /**
             * 状态
             */
            viewHolder.tv_state.setText(getString(R.string.zb_yijieshu));

            // Landlord and staff entries each get a fixed label, and any other type hides the
            // label; the hide is needed because a recycled row may still be showing an older
            // label.
            if ("landlord".equals(data.getUtype())) {
                viewHolder.tv_utype.setVisibility(View.VISIBLE);
                viewHolder.tv_utype.setText("【房东添加】");
            } else if ("staff".equals(data.getUtype())) {
                viewHolder.tv_utype.setVisibility(View.VISIBLE);
                viewHolder.tv_utype.setText("【管理员添加】");
            }else{
                viewHolder.tv_utype.setVisibility(View.GONE);
            }


            return convertView;
        }

        /**
         * Caches the row's text views so recycled rows skip findViewById.
         */
        class ViewHolder {

            TextView tv_realname;
            TextView tv_utype;
            TextView tv_mobile;
            TextView tv_time;
            TextView tv_state;
        }
    }
}
