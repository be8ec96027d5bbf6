/*
 * Shows a landlord's properties in a pull-to-refresh grid, each row holding a nested list of water
 * meters, so the user can tick meters and pass their ids to the price-setting screen. initData
 * sends the current keyword to the presenter, and onSuccess resets every check flag and replaces
 * dataList. Adapter and SubAdapter share dataList and the beans' check flags. A property row
 * toggles its unoccupied meters, and a meter row toggles itself and then recomputes its property's
 * flag. The next button joins the checked meter ids into a comma-separated string and opens the
 * next activity.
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

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pulltorefresh.PullToRefreshBase;
import com.pulltorefresh.PullToRefreshGridView;
import com.belronor.R;
import com.belronor.base.BaseActivity;
import com.belronor.base.mvp.BaseModel;
import com.belronor.ui.bean.SelectPriceBean;
import com.belronor.ui.mvp.WatermeterSelectPricePresenter;
import com.belronor.ui.mvp.WatermeterSelectPriceView;
import com.belronor.ui.utils.MyPullToRefresh;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 描述：（房东）选择设置水表价格列表
 */
public class LandlordWatermeterSelectPrice extends BaseActivity<WatermeterSelectPricePresenter> implements WatermeterSelectPriceView {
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

    @BindView(R.id.tv_next)
    TextView tvNext;

    private Adapter adapter;
    /**
     * The Adapter holds this same list, so clearing or refilling it and then calling
     * notifyDataSetChanged changes the grid. SubAdapter also reads parent rows from it by index.
     */
    private ArrayList<SelectPriceBean> dataList = new ArrayList<>();

    private Intent intent = null;

    /**
     * 搜索关键字
     */
    private String keyword = "";

    @Override
    protected WatermeterSelectPricePresenter createPresenter() {
        return new WatermeterSelectPricePresenter(this);
    }

    @Override
    protected void initView() {
        rltBack.setVisibility(View.VISIBLE);
        // Each button gets its own myOnClickListener instance, which dispatches on the clicked
        // view's id.
        rltBack.setOnClickListener(new myOnClickListener());
        tvSearch.setOnClickListener(new myOnClickListener());
        tvNext.setOnClickListener(new myOnClickListener());


        adapter = new Adapter(mContext, dataList);
        pullone.setAdapter(adapter);
        // The nodata layout is shown whenever the adapter reports zero rows, which includes the
        // moment the list is cleared before a reload.
        pullone.setEmptyView(nodata);


        MyPullToRefresh.init(pullone);

        // Only pull-down is enabled, which is why onPullUpToRefresh is left empty.
        pullone.setMode(PullToRefreshBase.Mode.PULL_FROM_START);


        pullone.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                // The refresh indicator is closed at once rather than when the response arrives.
                pullone.onRefreshComplete();
                // The list is emptied before reloading so the old rows leave the grid at once.
                dataList.clear();
                adapter.notifyDataSetChanged();
                // The reload reuses the keyword from the last search, because the keyword field
                // only changes when the search button is pressed.
                initData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {

            }
        });

    }

    @Override
    public void onSuccess(BaseModel<List<SelectPriceBean>> responseResult) {
        // A result of "1" means success. Otherwise the server message is toasted and dataList is
        // left as it was.
        if ("1".equals(responseResult.getResult())) {
            // Every property and meter from the response starts unchecked, so selections do not
            // survive a reload. Each item's getList() is iterated without a null check.
            for (SelectPriceBean item : responseResult.getData()) {
                item.setCheckd(false);
                List<SelectPriceBean.ListBean> list = item.getList();
                for (SelectPriceBean.ListBean b : list) {
                    b.setCheckd(false);
                }
            }


            // Clearing before addAll makes the response replace the rows instead of appending to
            // them: three old rows and two new ones leave two.
            dataList.clear();
            dataList.addAll(responseResult.getData());
            adapter.notifyDataSetChanged();

            pullone.onRefreshComplete();
        } else {
            showToast(responseResult.getMsg());
        }
    }

    @Override
    protected void initData() {
        HashMap<String, String> stringStringMap = new HashMap<>();
        // The "do" entry names the server action, and keyword narrows the list to the last search
        // text.
        stringStringMap.put("do", "landlordWatermeterPriceSelectList");
        stringStringMap.put("keyword", keyword);
        mPresenter.watermeterSelectPrice(stringStringMap);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.select_price_list;
    }
//========================================1.GridView配置=======================================

    public class Adapter extends BaseAdapter {
        private Context context;
        private ArrayList<SelectPriceBean> data;
        private SubAdapter subAdapter;

        public Adapter(Context context, ArrayList<SelectPriceBean> data) {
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
                convertView = LayoutInflater.from(context).inflate(R.layout.select_price_list_item, null);
                ViewHolder holder = new ViewHolder();
                holder.tv_parent_address = (TextView) convertView.findViewById(R.id.tv_parent_address);
                holder.tv_parent_checkd = (ImageView) convertView.findViewById(R.id.tv_parent_checkd);
                holder.tv_parent_recyclerView = (RecyclerView) convertView.findViewById(R.id.tv_parent_recyclerView);
                convertView.setTag(holder);
            }
            ViewHolder finalHolder = (ViewHolder) convertView.getTag();
            final SelectPriceBean item = data.get(position);

            // The address is built from the first three getCity() entries plus getAddress(), so a
            // city list with fewer than three entries throws IndexOutOfBoundsException.
            finalHolder.tv_parent_address.setText(item.getCity().get(0) + item.getCity().get(1) + item.getCity().get(2) + item.getAddress());

            if (item.isCheckd()) {
                finalHolder.tv_parent_checkd.setImageResource(R.mipmap.ic_checkd_pressed);
            } else {
                finalHolder.tv_parent_checkd.setImageResource(R.mipmap.ic_checkd_normal);
            }


            // The cast assumes getList() returns an ArrayList.
            ArrayList<SelectPriceBean.ListBean> list = (ArrayList<SelectPriceBean.ListBean>) item.getList();


            finalHolder.tv_parent_recyclerView.setLayoutManager(new GridLayoutManager(mContext, 1));//设置列数
            // A new SubAdapter is created on every bind and keeps this row's position so its
            // clicks can update the parent bean in dataList. The subAdapter field only ever holds
            // the most recently bound one.
            subAdapter = new SubAdapter(mContext, list, position);
            finalHolder.tv_parent_recyclerView.setAdapter(subAdapter);


            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // A property with no meters ignores the click.
                    if (item.getList().size() > 0) {

                        // Unchecking the property clears every unoccupied meter, and checking it
                        // ticks every unoccupied meter. Occupied meters (pattern > 0) keep their
                        // flag either way. For example, patterns [0,1,0] with flags [f,f,f] become
                        // [t,f,t] after a check.
                        if (item.isCheckd()) {
                            item.setCheckd(false);
                            for (SelectPriceBean.ListBean bean : data.get(position).getList()) {

                                // 有人入住的设备保持原状态
                                if (!bean.isCheckd() && bean.getPattern() > 0) {


                                } else if (bean.isCheckd() && bean.getPattern() > 0) {
                                } else {
                                    bean.setCheckd(false);
                                }


                            }
                            finalHolder.tv_parent_checkd.setImageResource(R.mipmap.ic_checkd_normal);
                        } else {
                            item.setCheckd(true);

                            for (SelectPriceBean.ListBean bean : data.get(position).getList()) {

                                // 有人入住的设备保持原状态
                                if (!bean.isCheckd() && bean.getPattern() > 0) {
                                } else if (bean.isCheckd() && bean.getPattern() > 0) {
                                } else {
                                    bean.setCheckd(true);
                                }


                            }
                            finalHolder.tv_parent_checkd.setImageResource(R.mipmap.ic_checkd_pressed);
                        }
                        // Redrawing the whole grid rebinds each row, so the nested lists are
                        // rebuilt with the new meter flags.
                        adapter.notifyDataSetChanged();
                    }

                }
            });


            return convertView;
        }


        /**
         * Caches the three child views of an inflated row in its tag, so recycled rows skip
         * findViewById.
         */
        class ViewHolder {
            TextView tv_parent_address;
            ImageView tv_parent_checkd;
            RecyclerView tv_parent_recyclerView;
        }
    }

//========================================2.RecyclerView配置=======================================

    public class SubAdapter extends RecyclerView.Adapter<SubAdapter.ViewHolder> {

        private Context context;
        private ArrayList<SelectPriceBean.ListBean> data;
        /**
         * Position of the owning property in dataList, used to update its check flag.
         */
        private int index;

        public SubAdapter(Context context, ArrayList<SelectPriceBean.ListBean> data, int position) {
            this.context = context;
            this.data = data;
            this.index = position;
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.select_price_list_witem, parent, false);
            return new ViewHolder(view);
        }


        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {

            final SelectPriceBean.ListBean item = data.get(position);
            holder.tv_sub_address.setText(item.getVillageTitle() + item.getTitle());

            // pattern > 0 marks an occupied meter, shown with orange text.
            if (item.getPattern() > 0) {//0无人入住1有人入住
                holder.tv_sub_pattern.setText(getString(R.string.zb_youren));
                holder.tv_sub_pattern.setTextColor(ContextCompat.getColor(mContext, R.color.txt_orange));
            } else {
                holder.tv_sub_pattern.setText(getString(R.string.zb_wuren));
                holder.tv_sub_pattern.setTextColor(ContextCompat.getColor(mContext, R.color.txt_black));
            }

            holder.tv_sub_price.setText(getString(R.string.zb_unityuan_1) + item.getUnitPrice() + "/" + getString(R.string.zb_unitdun));

            if (item.isCheckd()) {
                holder.tv_sub_checkd.setImageResource(R.mipmap.ic_checkd_pressed);
            } else {
                holder.tv_sub_checkd.setImageResource(R.mipmap.ic_checkd_normal);
            }


            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Occupied meters can never be toggled. Both branches show the same toast, so
                    // any click on a meter with pattern > 0 stops here whatever its flag.
                    if (item.isCheckd() && item.getPattern() > 0) {
                        showToast(getString(R.string.zb_ninxuanzedeshebeiyourenruzhu));

                        return;
                    }

                    if (!item.isCheckd() && item.getPattern() > 0) {
                        showToast(getString(R.string.zb_ninxuanzedeshebeiyourenruzhu));

                        return;
                    }

                    if (item.isCheckd()) {
                        item.setCheckd(false);

                    } else {
                        item.setCheckd(true);
                    }


                    //判断所有的状态是否都是选中，选中父亲也选中
                    int count = 0;
                    // The property is checked only when all its meters are checked. For example,
                    // two of three checked leaves the property unchecked, and an occupied,
                    // unchecked meter keeps its property unchecked.
                    for (SelectPriceBean.ListBean bean : data) {
                        if (bean.isCheckd()) {
                            count++;
                        }
                    }
                    if (count == getItemCount()) {
                        dataList.get(index).setCheckd(true);
                    } else {
                        dataList.get(index).setCheckd(false);
                    }
                    // Notifies the outer grid rather than this adapter, so both the property icon
                    // and this meter's icon are redrawn.
                    adapter.notifyDataSetChanged();


                }
            });


        }


        class ViewHolder extends RecyclerView.ViewHolder {
            public TextView tv_sub_address;
            public TextView tv_sub_pattern;
            public TextView tv_sub_price;
            public ImageView tv_sub_checkd;

            public ViewHolder(View itemView) {
                super(itemView);
                tv_sub_checkd = (ImageView) itemView.findViewById(R.id.tv_sub_checkd);
                tv_sub_address = (TextView) itemView.findViewById(R.id.tv_sub_address);
                tv_sub_pattern = (TextView) itemView.findViewById(R.id.tv_sub_pattern);
                tv_sub_price = (TextView) itemView.findViewById(R.id.tv_sub_price);
            }
        }

    }


//================================所有点击事件===================================================

    private class myOnClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.rlt_back://返回键
                    finish();
                    break;
                case R.id.tv_search:  // 搜索
                    // The search text is stored in the field so that later pull-down refreshes use
                    // it too.
                    keyword = tvKeyword.getText().toString();
                    // Cleared for the same reason as on pull-down.
                    dataList.clear();
                    adapter.notifyDataSetChanged();
                    // Re-registers the empty view so nodata appears while the cleared list waits
                    // for the reload.
                    pullone.setEmptyView(nodata);
                    initData();

                    break;
                case R.id.tv_next://下一步
                    // This local keyword shadows the search field and collects the checked meter
                    // ids instead.
                    String keyword = "";
                    // Walks every meter of every loaded property and appends the id of each
                    // checked one, followed by a comma.
                    for (SelectPriceBean item : dataList) {
                        for (SelectPriceBean.ListBean bean : item.getList()) {
                            if (bean.isCheckd()) {
                                keyword = keyword + bean.getIdno() + ",";
                            }
                        }
                    }

                    if (keyword.length()>0){
                        // Drops the trailing comma: ids 12 and 15 give "12,15," and then "12,15".
                        keyword = keyword.substring(0, keyword.length() - 1);

                        intent = new Intent(mContext, LandlordWatermeterSettingPrice.class);
                        // The receiving activity reads the ids under the "idnos" key. This
                        // activity then finishes, so going back from the next screen does not
                        // return here.
                        intent.putExtra("idnos", keyword);
                        startActivity(intent);
                        finish();

                    }else{
                        // No meter is checked, so the user is asked to choose one.
                        showToast(getString(R.string.zb_qingxuanzeyaoshezhideshuibiao));
                    }

                    break;
            }

        }

    }
}
