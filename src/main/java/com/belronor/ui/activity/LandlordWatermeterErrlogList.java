/*
 * Shows a landlord's water-meter error records in a pull-to-refresh grid, twenty per page,
 * filtered by a keyword. Pull-down, pull-up and the search button all change the shared page
 * counter, keyword and dataList, then call initData, which sends one request through the
 * presenter. onSuccess appends the returned page to dataList, which the inner Adapter reads
 * directly, and lowers the page counter again when the server refuses. A keyword passed in the
 * launching intent fills the search box and becomes the filter.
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
import com.belronor.ui.bean.WatermeterErrlogBean;
import com.belronor.ui.mvp.WatermeterErrlogPresenter;
import com.belronor.ui.mvp.WatermeterErrlogView;
import com.belronor.ui.utils.MyCheck;
import com.belronor.ui.utils.MyPullToRefresh;

import java.util.ArrayList;
import java.util.HashMap;

public class LandlordWatermeterErrlogList extends BaseActivity<WatermeterErrlogPresenter> implements WatermeterErrlogView, View.OnClickListener {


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
     * a refused reply lowers it again but never below 1.
     */
    private int page = 1;
    /**
     * Also the end-of-list threshold: a reply with fewer rows than this means there is no further
     * page.
     */
    private int pagesize = 20;
    private String keyword = "";
    /**
     * The same list object is handed to Adapter, so every clear or addAll here must be followed by
     * notifyDataSetChanged for the grid to match.
     */
    private ArrayList<WatermeterErrlogBean.ListBean> dataList = new ArrayList<>();

    @Override
    protected WatermeterErrlogPresenter createPresenter() {
        return new WatermeterErrlogPresenter(this);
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
                // emptied list, so old rows are not shown twice.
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

    @OnClick({R.id.rlt_back, R.id.tv_search})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            case R.id.tv_search:
                // A new search starts over at page 1 with an empty list, using whatever text is in
                // the box at the moment of the click.
                page = 1;
                dataList.clear();
                adapter.notifyDataSetChanged();
                keyword = tvKeyword.getText().toString();
                pullone.setEmptyView(nodata);//设置数据为空时的View
                initData();
                break;
        }
    }

    @Override
    protected void initData() {
        // Query for the presenter: the action name, the current page and page size, and the
        // keyword, which may be empty.
        HashMap<String, String> map = new HashMap<>();
        map.put("do", "landlordWatermeterErrlogList");
        map.put("page", String.valueOf(page));
        map.put("pagesize", String.valueOf(pagesize));
        map.put("keyword", keyword);
        mPresenter.watermeterErrlog(map);
    }


    @Override
    public void onSuccess(BaseModel<WatermeterErrlogBean> model) {
        // Only a result of "1" counts as success; any other value is handled as a refusal, with
        // its text taken from getMsg.
        if ("1".equals(model.getResult())) {
            // Puts back the keyword the shown rows were fetched with, so text typed but not yet
            // searched is replaced.
            tvKeyword.setText(keyword);
            // Header text: zb_gongji_1, then the total amount from the reply, then zb_unittiao.
            tvBar.setText(getString(R.string.zb_gongji_1) + model.getData().getAmount() + getString(R.string.zb_unittiao));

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
            // The page that failed to load is asked for again on the next pull-up.
            if (page > 1) {
                page--;
            }
            pullone.onRefreshComplete();
            showToast(model.getMsg());
        }
    }


    /**
     * Grid adapter over the activity's dataList; it keeps a reference rather than a copy, so it
     * shows whatever the activity has put in the list.
     */
    public class Adapter extends BaseAdapter {
        private Context context;
        private ArrayList<WatermeterErrlogBean.ListBean> data;

        public Adapter(Context context, ArrayList<WatermeterErrlogBean.ListBean> data) {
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
            // A recycled row reuses the ViewHolder kept in its tag, so the findViewById lookups
            // run only when a row is first inflated.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).
                        inflate(R.layout.watermeter_errlog_item, null);
                holder = new ViewHolder();
                holder.tv_title = convertView.findViewById(R.id.tv_title);
                holder.tv_idno = convertView.findViewById(R.id.tv_idno);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            WatermeterErrlogBean.ListBean item = data.get(position);

            // Joins the village title and the room title with no separator.
            holder.tv_title.setText(item.getVillageTitle() + item.getTitle());
            // The sentence names the meter by idno and the regdate at which it went abnormal and
            // its water was cut off automatically.
            holder.tv_idno.setText(String.format("表号为 %s 的房间水表于 %s 出现异常，自动断水。", item.getIdno(), item.getRegdate()));

            return convertView;
        }

        class ViewHolder {
            TextView tv_title;
            TextView tv_idno;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.watermeter_errlog;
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
