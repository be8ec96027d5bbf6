/*
 * Lists a landlord's water-meter finance records in a pull-to-refresh grid, twenty per page,
 * filtered by a keyword. The page counter, keyword and dataList are shared by the refresh
 * listener, the search click handler and the reply callbacks. Each change is followed by initData,
 * which sends one request through the presenter. onSuccess appends rows to the list that the inner
 * Adapter reads directly. Both a refused reply and showError end the pull and step the page
 * counter back, so the next pull-up asks for the same page again. Click handling runs through
 * myOnClickListener, which initView attaches to the back and search views.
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

import com.pulltorefresh.PullToRefreshBase;
import com.pulltorefresh.PullToRefreshGridView;
import com.belronor.R;
import com.belronor.base.BaseActivity;
import com.belronor.base.mvp.BaseModel;
import com.belronor.ui.bean.WatermeterFinanceBean;
import com.belronor.ui.mvp.LandlordWatermeterFinanceListPresenter;
import com.belronor.ui.mvp.LandlordWatermeterFinanceListView;
import com.belronor.ui.utils.MyCheck;
import com.belronor.ui.utils.MyPullToRefresh;

import java.util.ArrayList;
import java.util.HashMap;

public class LandlordWatermeterFinanceList extends BaseActivity<LandlordWatermeterFinanceListPresenter> implements LandlordWatermeterFinanceListView{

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

    private Adapter adapter;
    /**
     * Page number sent with the next request, starting at 1; pull-up raises it before loading, and
     * a refused or failed request lowers it again but never below 1.
     */
    private int page = 1;
    /**
     * Also the end-of-list threshold: a reply with fewer rows than this means there is no further
     * page.
     */
    private int pagesize = 20;
    private String keyword = "";
    /**
     * Shared with Adapter by reference, so each clear or addAll here needs notifyDataSetChanged
     * before the grid reflects it.
     */
    private ArrayList<WatermeterFinanceBean.ListBean> dataList = new ArrayList<>();

    @Override
    protected LandlordWatermeterFinanceListPresenter createPresenter() {
        return new LandlordWatermeterFinanceListPresenter(this);
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        // Only a non-empty extra replaces the default empty keyword, so a missing extra leaves the
        // search unfiltered.
        if (!MyCheck.isNull(intent.getStringExtra("keyword"))) {
            keyword = intent.getStringExtra("keyword");
            tvKeyword.setText(keyword);
        }

        rltBack.setVisibility(View.VISIBLE);
        // Each view gets its own listener instance; they all dispatch on the clicked view's id.
        rltBack.setOnClickListener(new myOnClickListener());
        tvSearch.setOnClickListener(new myOnClickListener());
        adapter = new Adapter(mContext, dataList);
        pullone.setAdapter(adapter);

        //设置数据为空时的View  
        pullone.setEmptyView(nodata);

        //初始化上拉刷新等信息
        MyPullToRefresh.init(pullone);

        pullone.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {


            //下拉刷新
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                // The pull indicator closes at once; the reload then starts from page 1 with an
                // emptied list, so rows are not shown twice.
                pullone.onRefreshComplete();
                dataList.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                initData();
            }

            //上拉加载
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
                // onSuccess appends the next page after the rows already shown.
                page++;
                initData();
            }
        });
    }

    @Override
    protected void initData() {
        // Query for the presenter: the action name, the current page and page size, and the
        // keyword, which may be empty.
        HashMap<String, String> map = new HashMap<>();
        map.put("do", "landlordWatermeterFinanceList");
        map.put("page", String.valueOf(page));
        map.put("pagesize", String.valueOf(pagesize));
        map.put("keyword", keyword);
        mPresenter.landlordWatermeterFinanceList(map);
    }

    @Override
    public void onSuccess(BaseModel<WatermeterFinanceBean> model) {
        // Only a result of "1" counts as success; any other value is handled as a refusal, with
        // its text taken from getMsg.
        if ("1".equals(model.getResult())) {
            // Header text: zb_gongji_1, then zb_unityuan_1, then the total amount from the reply;
            // unlike the error list, the keyword box is left as typed.
            tvBar.setText(getString(R.string.zb_gongji_1) + getString(R.string.zb_unityuan_1) + model.getData().getAmount());

            dataList.addAll(model.getData().getList());
            adapter.notifyDataSetChanged();
            pullone.onRefreshComplete();

            //实现分页显示效果
            if (model.getData().getList().size() < pagesize) {
                if (dataList.isEmpty()) {
                    showToast(getString(R.string.zb_zanwushuju));
                } else {
                    showToast(getString(R.string.zb_meiyougengduole));
                }
            }
        } else {
            pullone.onRefreshComplete();
            if (page > 1) {
                page--;
            }
            showToast(model.getMsg());
        }
    }

    @Override
    public void showError(String msg) {
        // A request that fails ends the pull as a refused one does, so a pull-up asks for the
        // same page again.
        pullone.onRefreshComplete();
        // Example: a pull-up raises page from 2 to 3; if that request fails, page returns to 2, so
        // the next pull-up asks for 3 again instead of skipping it.
        if (page > 1) {
            page--;
        }
        super.showError(msg);
    }

    /**
     * Grid adapter over the activity's dataList; it keeps a reference, not a copy.
     */
    public class Adapter extends BaseAdapter {
        private Context context;
        private ArrayList<WatermeterFinanceBean.ListBean> data;

        public Adapter(Context context, ArrayList<WatermeterFinanceBean.ListBean> data) {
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
            // The position serves as the id, so ids are not stable across reloads.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A recycled row reuses the ViewHolder kept in its tag, so the four lookups run only
            // when a row is first inflated.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).
                        inflate(R.layout.list_watermeter_finance_item, null);
                holder = new ViewHolder();
                holder.tv_title = convertView.findViewById(R.id.tv_title);
                holder.tv_note = convertView.findViewById(R.id.tv_note);
                holder.tv_nickname = convertView.findViewById(R.id.tv_nickname);
                holder.tv_money = convertView.findViewById(R.id.tv_money);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            WatermeterFinanceBean.ListBean item = data.get(position);


            // The type is wrapped in square brackets, followed by the village title and the room
            // title with no separator.
            holder.tv_title.setText("[" + item.getType() + "]" + item.getVillageTitle() + item.getTitle());
            holder.tv_note.setText(item.getNote());
            // The payer line is zb_chongzhiren_1, then the nickname, then the mobile number in
            // parentheses.
            holder.tv_nickname.setText(getString(R.string.zb_chongzhiren_1) + item.getNickname() + "(" + item.getMobile() + ")");
            // zb_unityuan_1 comes before the amount, as in the header.
            holder.tv_money.setText(getString(R.string.zb_unityuan_1) + item.getMoney());

            return convertView;
        }

        class ViewHolder {
            TextView tv_title;
            TextView tv_nickname;
            TextView tv_note;
            TextView tv_money;
        }
    }

    private class myOnClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.rlt_back:
                    finish();
                    break;
                case R.id.tv_search:
                    // A new search starts over at page 1 with an empty list, using whatever text
                    // is in the box at the moment of the click.
                    page = 1;
                    dataList.clear();
                    adapter.notifyDataSetChanged();
                    keyword = tvKeyword.getText().toString();
                    pullone.setEmptyView(nodata);//设置数据为空时的View
                    initData();
                    break;
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.watermeter_finance_list;
    }

    @Override
    public int[] hideSoftByEditViewIds() {
        // The keyword box is the only edit view id handed back to BaseActivity through this hook.
        int[] ids = {
                R.id.tv_keyword, //编辑框id
        };
        return ids;
    }

}
