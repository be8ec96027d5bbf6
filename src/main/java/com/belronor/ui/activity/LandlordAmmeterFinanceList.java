/*
 * Lists meter finance records page by page with a keyword filter, inside a pull-to-refresh grid.
 * initData sends the current page, page size and keyword to the presenter, and onSuccess appends
 * the returned rows to dataList. The inner Adapter draws those rows from the same list instance.
 * Pull-down, pull-up and search change page and dataList before calling initData, while a failed
 * response lowers page again. The header bar shows the server-reported total amount.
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
import com.belronor.ui.bean.AmmeterFinanceBean;
import com.belronor.ui.mvp.LandlordAmmeterFinanceListPresenter;
import com.belronor.ui.mvp.LandlordAmmeterFinanceListView;
import com.belronor.ui.utils.MyCheck;
import com.belronor.ui.utils.MyPullToRefresh;

import java.util.ArrayList;
import java.util.HashMap;

public class LandlordAmmeterFinanceList extends BaseActivity<LandlordAmmeterFinanceListPresenter> implements LandlordAmmeterFinanceListView,View.OnClickListener{
    /**
     * Starts at 1. Pull-up raises it before requesting, and a failed response lowers it again, but
     * never below 1.
     */
    private int page = 1;
    /**
     * Also the threshold for treating a response as the final page.
     */
    private int pagesize = 20;
    /**
     * Empty unless supplied by the launching Intent or by a search, and sent with every request.
     */
    private String keyword ="";
    /**
     * The adapter holds this same instance, so it must be mutated in place rather than replaced.
     */
    private ArrayList<AmmeterFinanceBean.ListBean> dataList = new ArrayList<>();

    @BindView(R.id.rlt_back)
    ImageView rltBack;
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

    private Adapter adapter;

    @Override
    protected LandlordAmmeterFinanceListPresenter createPresenter() {
        return new LandlordAmmeterFinanceListPresenter(this);
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        // An empty or missing extra leaves the default empty keyword in place.
        if (!MyCheck.isNull(intent.getStringExtra("keyword"))) {
            keyword = intent.getStringExtra("keyword");
            tvKeyword.setText(keyword);
        }

        rltBack.setVisibility(View.VISIBLE);
        adapter = new Adapter(mContext, dataList);
        pullone.setAdapter(adapter);
        // nodata becomes visible whenever the adapter count is zero, including right after a reset
        // clears the list.
        pullone.setEmptyView(nodata);
        MyPullToRefresh.init(pullone);
        pullone.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                // Ends the indicator immediately, then clears the rows and requests page 1 again.
                pullone.onRefreshComplete();
                dataList.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                initData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
                // For example, after two loaded pages page becomes 3 and initData asks for page 3.
                page++;
                initData();
            }
        });
    }


    @Override
    @OnClick({R.id.rlt_back, R.id.tv_search})
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.rlt_back:
            finish();
            break;
        case R.id.tv_search:
            // A search starts over at page 1 with the box's current text. It is the only place the
            // keyword changes after initView.
            page = 1;
            dataList.clear();
            adapter.notifyDataSetChanged();
            // Pull actions later reuse this stored value rather than rereading the box.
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
        HashMap<String, String> params = new HashMap<>();
        params.put("do", "landlordAmmeterFinanceList");
        params.put("page", String.valueOf(page));
        params.put("pagesize", String.valueOf(pagesize));
        params.put("keyword", keyword);
        mPresenter.landlordAmmeterFinanceList(params);
    }


    @Override
    public void onSuccess(BaseModel<AmmeterFinanceBean> result) {
        if ("1".equals(result.getResult())) {
            // Unlike the error log list, the keyword box is not rewritten here, and the total is
            // shown with the currency label before the number.
            tvBar.setText(getString(R.string.zb_gongji_1) + getString(R.string.zb_unityuan_1) + result.getData().getAmount());

            dataList.addAll(result.getData().getList());
            adapter.notifyDataSetChanged();
            pullone.onRefreshComplete();
            // Fewer rows than pagesize means no further pages. For example, 12 rows out of 20 with
            // earlier rows present shows the "no more" toast, while 0 rows on an empty list shows
            // the no-data toast.
            if (result.getData().getList().size() < pagesize) {
                if (dataList.isEmpty()) {
                    showToast(getString(R.string.zb_zanwushuju));
                } else {
                    showToast(getString(R.string.zb_meiyougengduole));
                }
            }
        } else {
            // Undoes the pull-up increment so a retry requests the same page. Page 1 stays at 1.
            if (page > 1) {
                page--;
            }
            pullone.onRefreshComplete();
            showToast(result.getMsg());
        }
    }

    /**
     * Reads the activity's dataList through the constructor argument, so notifyDataSetChanged in
     * the activity refreshes these rows.
     */
    public class Adapter extends BaseAdapter {
        private Context context;
        private ArrayList<AmmeterFinanceBean.ListBean> data;

        public Adapter(Context context, ArrayList<AmmeterFinanceBean.ListBean> data) {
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
            if (convertView == null) {
                // Inflated without a parent. The four child views are looked up once and cached in
                // the tag for reuse.
                convertView = LayoutInflater.from(context).inflate(R.layout.list_ammeter_finance_item, null);
                ViewHolder viewHolder = new ViewHolder();
                viewHolder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
                viewHolder.tv_note = (TextView) convertView.findViewById(R.id.tv_note);
                viewHolder.tv_nickname = (TextView) convertView.findViewById(R.id.tv_nickname);
                viewHolder.tv_money = (TextView) convertView.findViewById(R.id.tv_money);

                convertView.setTag(viewHolder);
            }

            ViewHolder holder = (ViewHolder) convertView.getTag();

            AmmeterFinanceBean.ListBean item = data.get(position);
            // The record's type goes in brackets before the village and room titles.
            holder.tv_title.setText("[" + item.getType() + "]" + item.getVillageTitle() + item.getTitle());
            holder.tv_note.setText(item.getNote());
            // Shows the payer's nickname with the mobile number in parentheses after a label.
            holder.tv_nickname.setText(getString(R.string.zb_chongzhiren_1) + item.getNickname() + "(" + item.getMobile() + ")");
            // The amount is prefixed with the currency label resource.
            holder.tv_money.setText(getString(R.string.zb_unityuan_1) + item.getMoney());

            return convertView;
        }

        class ViewHolder {
            TextView tv_title;
            TextView tv_note;
            TextView tv_nickname;
            TextView tv_money;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ammeter_finance_list;
    }

    /**
     * Returns the keyword box as the only edit view id given to the base class through this
     * override.
     */
    @Override
    public int[] hideSoftByEditViewIds() {
        return new int[]{R.id.tv_keyword};
    }
}
