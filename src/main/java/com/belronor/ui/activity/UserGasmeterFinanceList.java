/*
 * Shows a paged grid of finance records for one device, whose id arrives as the "device" intent
 * extra, with a total amount in a bar above the grid. initData builds a request from page,
 * pagesize, keyword and device and hands it to the presenter. onSuccess appends the returned rows
 * to dataList and refreshes the Adapter, which renders from that same list. Pull-down resets to
 * page 1, pull-up moves to the next page, and the search button restarts from page 1 with the
 * typed keyword. A failed reply rolls the page counter back.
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
import com.belronor.ui.bean.GasmeterFinanceBean;
import com.belronor.ui.mvp.UserGasmeterFinanceListPresenter;
import com.belronor.ui.mvp.UserGasmeterFinanceListView;
import com.belronor.ui.utils.MyCheck;
import com.belronor.ui.utils.MyPullToRefresh;

import java.util.ArrayList;
import java.util.HashMap;

public class UserGasmeterFinanceList extends BaseActivity<UserGasmeterFinanceListPresenter> implements UserGasmeterFinanceListView,View.OnClickListener {
    @BindView(R.id.rlt_back)
    ImageView rltBack;
    @BindView(R.id.tv_bar)
    TextView tvBar;
    @BindView(R.id.tv_keyword)
    EditText tvKeyword;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.nodata)
    RelativeLayout nodata;
    @BindView(R.id.pullone)
    PullToRefreshGridView pullone;

    /**
     * page is 1-based and names the page that the next initData call requests. pagesize also
     * decides when the last page has been reached.
     */
    private int page = 1;
    private int pagesize = 20;
    private String keyword = "";
    private Adapter adapter;
    /**
     * The adapter holds this same list, so clearing or appending here changes what the grid shows
     * once notifyDataSetChanged is called.
     */
    private ArrayList<GasmeterFinanceBean.ListBean> dataList = new ArrayList<>();
    private String device = "";

    @Override
    protected UserGasmeterFinanceListPresenter createPresenter() {
        return new UserGasmeterFinanceListPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.gasmeter_finance_list;
    }

    @Override
    protected void initView() {
        rltBack.setVisibility(View.VISIBLE);
        adapter = new Adapter(mContext,dataList);
        pullone.setAdapter(adapter);
        // The grid shows nodata whenever the adapter has no items.
        pullone.setEmptyView(nodata);
        MyPullToRefresh.init(pullone);
        pullone.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>(){
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                // The refresh indicator closes at once instead of waiting for the reply. The list
                // is cleared before page 1 is fetched so that rows are not shown twice.
                pullone.onRefreshComplete();
                dataList.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                initData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
                // The counter moves forward before the request; onSuccess moves it back if the
                // request fails.
                page++;
                initData();
            }
        });

    }

    @Override
    public int[] hideSoftByEditViewIds() {
        return new int[]{R.id.tv_keyword};
    }

    @Override
    protected void initData() {
        // The extra is read on every call. If MyCheck.isNull reports it, the activity closes and
        // no request is sent.
        device = getIntent().getStringExtra("device");
        if (MyCheck.isNull(device)) {
            UserGasmeterFinanceList.this.finish();
            return;
        }
        HashMap<String,String> map  = new HashMap<>();
        map.put("do","userGasmeterFinanceList");
        map.put("page",page+"");
        map.put("pagesize",pagesize+"");
        map.put("keyword",keyword);
        map.put("device",device);
        mPresenter.userGasmeterFinanceList(map);
    }

    @Override
    public void onSuccess(BaseModel<GasmeterFinanceBean> model) {
        if ("1".equals(model.getResult())){
            // The bar is rewritten from the amount in each successful reply, so it follows the
            // latest response.
            tvBar.setText(getString(R.string.zb_gongji_1)+getString(R.string.zb_unityuan_1)+model.getData().getAmount());
            dataList.addAll(model.getData().getList());
            adapter.notifyDataSetChanged();
            pullone.onRefreshComplete();
            // A short page marks the end. With pagesize 20, a reply of 7 rows shows the no-more
            // message, or the no-data message if nothing has loaded at all. A reply of exactly 20
            // rows shows neither, so one more pull-up is needed to find the end.
            if (model.getData().getList().size() < pagesize) {
                if (dataList.isEmpty()) {
                    showToast(getString(R.string.zb_zanwushuju));
                } else {
                    showToast(getString(R.string.zb_meiyougengduole));
                }
            }
        }else{
            pullone.onRefreshComplete();
            // Rolling back keeps page pointing at the last page that loaded. If the request for
            // page 3 fails, page goes back to 2 and the next pull-up asks for 3 again. Page 1 is
            // never lowered.
            if (page > 1) {
                page--;
            }
            showToast(model.getMsg());
        }
    }

    @OnClick({R.id.rlt_back, R.id.tv_search})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            case R.id.tv_search:
                // Search restarts paging with the new keyword. The keyword is read only here, so
                // typing without pressing search changes nothing.
                page = 1;
                dataList.clear();
                keyword = tvKeyword.getText().toString();
                pullone.setEmptyView(nodata);

                initData();
                break;
        }
    }


    /**
     * Renders the rows of the list it was given; the activity passes dataList itself, so the
     * adapter holds no copy.
     */
    public class Adapter extends BaseAdapter {
        private Context context;
        private ArrayList<GasmeterFinanceBean.ListBean> data;

        public Adapter(Context context, ArrayList<GasmeterFinanceBean.ListBean> data) {
            this.context = context;
            this.data = data;
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object getItem(int i) {
            return data.get(i) ;
        }

        @Override
        public long getItemId(int i) {
            // The position also serves as the item id.
            return i ;
        }

        @Override
        public View getView(int i, View convertView, ViewGroup viewGroup) {
            ViewHolder holder;
            // Each row is inflated once and then recycled; the ViewHolder stored in the tag avoids
            // repeated findViewById calls.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.list_gasmeter_finance_item,null);
                holder = new ViewHolder();
                holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
                holder.tv_note = (TextView) convertView.findViewById(R.id.tv_note);
                holder.tv_nickname = (TextView) convertView.findViewById(R.id.tv_nickname);
                holder.tv_money = (TextView) convertView.findViewById(R.id.tv_money);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            GasmeterFinanceBean.ListBean item = data.get(i);
            // The title is the type in square brackets followed by the village title and the
            // title, joined with no separator between them.
            holder.tv_title.setText("["+item.getType()+"]"+item.getVillageTitle() + item.getTitle());
            holder.tv_note.setText(item.getNote());
            // Shows the nickname with the mobile number in parentheses after a fixed string
            // resource.
            holder.tv_nickname.setText(getString(R.string.zb_chongzhiren_1) + item.getNickname()+"("+item.getMobile()+")");
            holder.tv_money.setText(getString(R.string.zb_unityuan_1) + item.getMoney());

            return  convertView;
        }

        class ViewHolder {
            TextView tv_title;
            TextView tv_note;
            TextView tv_nickname;
            TextView tv_money;
        }

    }

}
