/*
 * Lists money records twenty per page, each with type, note, payer and amount, and shows the total
 * amount in the top bar. Pull-down and the search button reset page to 1 and clear dataList before
 * initData sends the page, page size and keyword to the presenter. Pull-up increments page and
 * requests the next page. onSuccess appends each page to dataList, which the adapter reads
 * directly; on a failed result it steps page back so the same page can be requested again.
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
import com.belronor.ui.bean.WatermeterStatementZsrBean;
import com.belronor.ui.mvp.LandlordWatermeterStatementZsrListPresenter;
import com.belronor.ui.mvp.LandlordWatermeterStatementZsrListView;
import com.belronor.ui.utils.MyPullToRefresh;

import java.util.ArrayList;
import java.util.HashMap;

public class LandlordWatermeterStatementZsrList extends BaseActivity<LandlordWatermeterStatementZsrListPresenter> implements LandlordWatermeterStatementZsrListView, View.OnClickListener {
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
    private Adapter adapter;
    /**
     * 1-based page number sent with each request; pull-up moves it forward before the request, and
     * a failed response moves it back.
     */
    private int page = 1;
    /**
     * Also the end-of-data test: a page returned with fewer rows than this means there is nothing
     * more to load.
     */
    private int pagesize = 20;
    private String keyword = "";
    /**
     * The adapter holds this same object; pages are appended to it, so it must only be cleared,
     * never replaced.
     */
    private ArrayList<WatermeterStatementZsrBean.ListBean> dataList = new ArrayList<WatermeterStatementZsrBean.ListBean>();

    @Override
    protected LandlordWatermeterStatementZsrListPresenter createPresenter() {
        return new LandlordWatermeterStatementZsrListPresenter(this);
    }

    @Override
    protected void initView() {
        rltBack.setVisibility(View.VISIBLE);
        adapter = new Adapter(mContext, dataList);
        pullone.setAdapter(adapter);// 为GridView设置适配器
        pullone.setEmptyView(nodata);
        MyPullToRefresh.init(pullone);
        pullone.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                // Resetting page to 1 along with clearing the list makes the next response the
                // first page, not rows appended after old ones.
                pullone.onRefreshComplete();
                dataList.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                initData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
                // Example: after the first page, page becomes 2 and the next twenty rows are
                // requested; onSuccess appends them.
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
                // Search restarts from the first page with the new keyword, which then stays in
                // effect for later pull-downs and pull-ups.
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
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("do", "landlordWatermeterStatementZsrList");
        params.put("page", String.valueOf(page));
        params.put("pagesize", String.valueOf(pagesize));
        params.put("keyword", keyword);
        mPresenter.landlordWatermeterStatementZsrList(params);
    }

    @Override
    public void onSuccess(BaseModel<WatermeterStatementZsrBean> baseModel) {
        if ("1".equals(baseModel.getResult())) {
            // Top bar text is the prefix string, then the currency string, then the amount from
            // the response, so the currency comes before the number.
            tvBar.setText((getString(R.string.zb_gongji_1) + getString(R.string.zb_unityuan_1) + baseModel.getData().getAmount()));
            // Appends rather than replaces, since each pull-up page builds on the earlier ones.
            dataList.addAll(baseModel.getData().getList());
            adapter.notifyDataSetChanged();
            pullone.onRefreshComplete();
            // A short page marks the end. Example: a third page of 7 rows after 40 already shown
            // gives 47 rows and the no-more message; a first page of 0 rows leaves the list empty
            // and shows the no-data message.
            if ((baseModel.getData().getList().size() < pagesize)) {
                if (dataList.isEmpty()) {
                    showToast(getString(R.string.zb_zanwushuju));
                } else {
                    showToast(getString(R.string.zb_meiyougengduole));
                }
            }
        } else {
            pullone.onRefreshComplete();
            // Undoes the pull-up increment so the failed page is requested again. Example: page 3
            // fails, page goes back to 2, and the next pull-up asks for 3 again; page 1 is never
            // lowered.
            if (page > 1) {
                page--;
            }
            showToast(baseModel.getMsg());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.landlord_watermeter_statement_zsr_list;
    }

    @Override
    public int[] hideSoftByEditViewIds() {
        return new int[]{R.id.tv_keyword};
    }

    /**
     * Rows here are display-only; no tap handler is set.
     */
    public class Adapter extends BaseAdapter {
        private Context context;
        private ArrayList<WatermeterStatementZsrBean.ListBean> data;

        class ViewHolder {
            TextView tv_title;
            TextView tv_note;
            TextView tv_nickname;
            TextView tv_money;
        }

        public Adapter(Context context, ArrayList<WatermeterStatementZsrBean.ListBean> data) {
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
            ViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.list_watermeter_statement_zsr_item, null);
                holder = new ViewHolder();
                holder.tv_title = convertView.findViewById(R.id.tv_title);
                holder.tv_note = convertView.findViewById(R.id.tv_note);
                holder.tv_nickname = convertView.findViewById(R.id.tv_nickname);
                holder.tv_money = convertView.findViewById(R.id.tv_money);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            WatermeterStatementZsrBean.ListBean bean = data.get(position);
            // Title is the record type in square brackets, followed by the village and item titles
            // with no separators.
            holder.tv_title.setText("[" + bean.getType() + "]" + bean.getVillageTitle() + bean.getTitle());
            holder.tv_note.setText(bean.getNote());
            // Shows the nickname with the mobile number in parentheses after it.
            holder.tv_nickname.setText(bean.getNickname() + "(" + bean.getMobile() + ")");
            // The currency string comes before the amount, matching the top bar.
            holder.tv_money.setText(getString(R.string.zb_unityuan_1) + bean.getMoney());
            return convertView;
        }
    }
}
