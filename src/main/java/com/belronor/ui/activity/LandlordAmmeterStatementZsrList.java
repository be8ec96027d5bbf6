/*
 * Lists payment records in pages of 20 along with a total amount, filtered by an optional keyword.
 * Pull-down and search reset to page 1 and clear the shared list; pull-up bumps the page number;
 * all three call initData, which sends page, page size and keyword through the presenter. The
 * presenter calls onSuccess, which appends each page to the list, or on failure steps the page
 * number back so the same page can be asked for again. Row taps do nothing here; click handling
 * covers only the back and search buttons.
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

import com.pulltorefresh.PullToRefreshBase;
import com.pulltorefresh.PullToRefreshGridView;
import com.belronor.R;
import com.belronor.base.BaseActivity;
import com.belronor.base.mvp.BaseModel;
import com.belronor.ui.bean.AmmeterStatementZsrBean;
import com.belronor.ui.mvp.LandlordAmmeterStatementZsrListPresenter;
import com.belronor.ui.mvp.LandlordAmmeterStatementZsrListView;
import com.belronor.ui.utils.MyPullToRefresh;

import java.util.ArrayList;
import java.util.HashMap;

public class LandlordAmmeterStatementZsrList extends BaseActivity<LandlordAmmeterStatementZsrListPresenter> implements LandlordAmmeterStatementZsrListView {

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
    @BindView(R.id.tv_bar)
    TextView tvBar;
    /**
     * Pages are counted from 1, and page and pagesize are sent as decimal strings.
     */
    private int page = 1;
    private int pagesize = 20;
    private String keyword = "";
    private Adapter adapter;
    private ArrayList<AmmeterStatementZsrBean.ListBean> dataList = new ArrayList<>();

    @Override
    protected LandlordAmmeterStatementZsrListPresenter createPresenter() {
        return new LandlordAmmeterStatementZsrListPresenter(this);
    }

    @Override
    protected void initView() {
        rltBack.setVisibility(View.VISIBLE);
        // Each view gets its own listener instance; both switch on the view id, so one instance
        // would act the same.
        rltBack.setOnClickListener(new myOnClickListener());
        tvSearch.setOnClickListener(new myOnClickListener());
        adapter = new Adapter(mContext, dataList);
        pullone.setAdapter(adapter);
        pullone.setEmptyView(nodata);
        MyPullToRefresh.init(pullone);
        pullone.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                pullone.onRefreshComplete();
                dataList.clear();
                adapter.notifyDataSetChanged();
                // Paging restarts at 1 because the list was just emptied, so the next reply fills
                // it from the top.
                page = 1;
                initData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
                // The page is raised before the request goes out; a failed reply lowers it again.
                page++;
                initData();
            }
        });
    }

    @Override
    protected void initData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("do", "landlordAmmeterStatementZsrList");
        map.put("page", String.valueOf(page));
        map.put("pagesize", String.valueOf(pagesize));
        map.put("keyword", keyword);
        mPresenter.landlordAmmeterStatementZsrList(map);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.landlord_ammeter_statement_zsr_list;
    }

    @Override
    public void onSuccess(BaseModel<AmmeterStatementZsrBean> modal) {
        if ("1".equals(modal.getResult())) {
            // Unlike the readings list, the currency unit comes before the total amount.
            tvBar.setText(getString(R.string.zb_gongji_1) + getString(R.string.zb_unityuan_1) + modal.getData().getAmount());
            // Pages are appended, not replaced, so the list grows as the user pulls up.
            dataList.addAll(modal.getData().getList());
            adapter.notifyDataSetChanged();
            pullone.onRefreshComplete();
            // A page shorter than pagesize ends the data: with 20 per page, a reply of 7 rows
            // shows the "no more" toast, and an empty list after the append shows the "no data"
            // toast.
            if (modal.getData().getList().size() < pagesize) {
                if (dataList.isEmpty()) {
                    showToast(getString(R.string.zb_zanwushuju));
                } else {
                    showToast(getString(R.string.zb_meiyougengduole));
                }
            }
        } else {
            pullone.onRefreshComplete();
            // Stepping back only above 1 keeps the page from going below the first page, e.g. a
            // failed page 3 leaves page at 2 so the next pull-up asks for 3 again.
            if (page > 1) {
                page--;
            }
            showToast(modal.getMsg());
        }
    }

    @Override
    public int[] hideSoftByEditViewIds() {
        int[] ids = {R.id.tv_keyword};
        return ids;
    }

    private class myOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.rlt_back:
                    finish();
                    break;
                case R.id.tv_search:
                    // Search clears the list without telling the adapter, so the old rows stay
                    // visible until the reply's notifyDataSetChanged.
                    page = 1;
                    dataList.clear();
                    keyword = tvKeyword.getText().toString();
                    pullone.setEmptyView(nodata);
                    initData();
                    break;
            }
        }
    }

    /**
     * Reads the activity's dataList by reference, so appends and clears there change what getCount
     * and getView see.
     */
    public class Adapter extends BaseAdapter {
        private Context context;
        private ArrayList<AmmeterStatementZsrBean.ListBean> data;

        public Adapter(Context context, ArrayList<AmmeterStatementZsrBean.ListBean> mList) {
            this.context = context;
            this.data = mList;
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
            return i;
        }

        @Override
        public View getView(int i, View convertView, ViewGroup viewGroup) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.list_ammeter_statement_zsr_item, null);
                holder = new ViewHolder();
                holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
                holder.tv_note = (TextView) convertView.findViewById(R.id.tv_note);
                holder.tv_nickname = (TextView) convertView.findViewById(R.id.tv_nickname);
                holder.tv_money = (TextView) convertView.findViewById(R.id.tv_money);
                convertView.setTag(holder);
            }

            holder = (ViewHolder) convertView.getTag();
            AmmeterStatementZsrBean.ListBean bean = data.get(i);
            // Rows read like "[type]" followed by the village title and item title with no space
            // between them.
            holder.tv_title.setText("[" + bean.getType() + "]" + bean.getVillageTitle() + bean.getTitle());
            holder.tv_note.setText(bean.getNote());
            // Shows the nickname with the mobile number in parentheses after it.
            holder.tv_nickname.setText(bean.getNickname() + "(" + bean.getMobile() + ")");
            holder.tv_money.setText(getString(R.string.zb_unityuan_1) + bean.getMoney());
            return convertView;
        }

        class ViewHolder {
            TextView tv_title;
            TextView tv_note;
            TextView tv_nickname;
            TextView tv_money;
        }
    }
}
