/*
 * Shows the landlord's electricity meters grouped by address in a pull-to-refresh grid, lets the
 * user tick meters one at a time or a whole group at once, and passes the ticked meter idnos on to
 * the price-setting screen. A search or a pull-down clears the shared dataList and calls initData,
 * which sends the keyword through the presenter. onSuccess then fills dataList with every tick
 * reset. Both adapters edit the same bean objects, and each tap ends with notifyDataSetChanged on
 * the outer adapter, so group and meter ticks are redrawn together.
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
import com.belronor.ui.mvp.AmmeterSelectPricePresenter;
import com.belronor.ui.mvp.AmmeterSelectPriceView;
import com.belronor.ui.utils.MyPullToRefresh;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LandlordAmmeterSelectPrice extends BaseActivity<AmmeterSelectPricePresenter> implements AmmeterSelectPriceView {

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

    /**
     * Single list shared by the outer adapter, the Next handler and every SubAdapter; its beans'
     * checked flags are the only record of the selection.
     */
    private ArrayList<SelectPriceBean> dataList = new ArrayList<>();
    private Adapter adapter;
    private Intent intent = null;
    /**
     * Starts empty, so the first load sends an empty keyword; it changes only when Search is
     * tapped, and a pull-down reuses the last searched value.
     */
    private String keyword = "";

    @Override
    protected AmmeterSelectPricePresenter createPresenter() {
        return new AmmeterSelectPricePresenter(this);
    }

    @Override
    protected void initView() {
        rltBack.setVisibility(View.VISIBLE);
        rltBack.setOnClickListener(new myOnClickListener());
        tvSearch.setOnClickListener(new myOnClickListener());
        tvNext.setOnClickListener(new myOnClickListener());
        adapter = new Adapter(mContext, dataList);
        pullone.setAdapter(adapter);

        // The empty view shows the nodata layout whenever the adapter reports zero groups,
        // including during a reload after the list was cleared.
        pullone.setEmptyView(nodata);
        MyPullToRefresh.init(pullone);
        // Only pull-down is enabled, so onPullUpToRefresh below is never triggered.
        pullone.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        pullone.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                pullone.onRefreshComplete();
                // Cleared before reloading so old groups are not kept while the new list loads.
                dataList.clear();
                adapter.notifyDataSetChanged();
                initData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
            }
        });
    }

    //返回、下一步、搜索按钮的点击事件
    private class myOnClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.rlt_back:
                    finish();
                    break;
                case R.id.tv_next:
                    //遍历集合
                    String ids = "";
                    // Collects the idno of every checked meter across all groups, each followed by
                    // a comma; group flags are not consulted.
                    for (SelectPriceBean priceBean : dataList) {
                        for (SelectPriceBean.ListBean bean : priceBean.getList()) {
                            if (bean.isCheckd()) {
                                ids += (bean.getIdno() + ",");
                            }
                        }
                    }
                    // An empty string means no meter was ticked, so a toast is shown and the
                    // screen stays open.
                    if(ids.length()>0){
                        //跳转下个页面
                        ids = ids.substring(0,ids.length()-1);
                        // The joined ids travel under the "idnos" extra, and this screen finishes
                        // so Back does not return to it.
                        intent = new Intent(mContext, LandlordAmmeterSettingPrice.class);
                        intent.putExtra("idnos", ids);
                        startActivity(intent);
                        finish();
                    }else{
                        showToast(getString(R.string.zb_qingxuanzeyaoshezhidedianbiao));
                    }
                    break;
                case R.id.tv_search:
                    // The keyword is read only here, and the list is cleared before the request so
                    // no results from the old keyword remain.
                    keyword = tvKeyword.getText().toString();
                    dataList.clear();
                    adapter.notifyDataSetChanged();
                    pullone.setEmptyView(nodata);
                    initData();
                    break;
            }
        }
    }

    //适配器
    public class Adapter extends BaseAdapter {

        private Context context;
        private ArrayList<SelectPriceBean> data;
        private SubAdapter subAdapter;

        /**
         * Keeps the activity's dataList by reference rather than a copy, so clearing or refilling
         * dataList changes what this adapter reports.
         */
        public Adapter(Context context, ArrayList<SelectPriceBean> data) {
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
            return i;
        }

        @Override
        public View getView(final int i, View convertview, ViewGroup parent) {
            ViewHolder finalHolder;
            // Rows are inflated only when no recycled view is given; a recycled row keeps its
            // ViewHolder in the tag and is refilled below.
            if (convertview == null) {
                convertview = LayoutInflater.from(context).inflate(R.layout.select_price_list_item, null);
                //声明控件试图类
                ViewHolder viewHolder = new ViewHolder();
                viewHolder.tv_parent_address = (TextView) convertview.findViewById(R.id.tv_parent_address);
                viewHolder.tv_parent_checkd = (ImageView) convertview.findViewById(R.id.tv_parent_checkd);
                viewHolder.tv_parent_recyclerView = (RecyclerView) convertview.findViewById(R.id.tv_parent_recyclerView);
                convertview.setTag(viewHolder);
            }
            finalHolder = (ViewHolder) convertview.getTag();
            final SelectPriceBean o = data.get(i);
            //地址
            finalHolder.tv_parent_address.setText(o.getCity().get(0) + o.getCity().get(1) + o.getCity().get(2) + o.getAddress());
            //选中效果
            if(o.isCheckd()){
                finalHolder.tv_parent_checkd.setImageResource(R.mipmap.ic_checkd_pressed);
            }else{
                finalHolder.tv_parent_checkd.setImageResource(R.mipmap.ic_checkd_normal);
            }
            //子列表
            final ArrayList<SelectPriceBean.ListBean> list = (ArrayList<SelectPriceBean.ListBean>) o.getList();
            // Each bind creates a new layout manager and a new SubAdapter for the row, with the
            // row position passed so child taps can update this group's flag.
            finalHolder.tv_parent_recyclerView.setLayoutManager(new GridLayoutManager(mContext, 1));
            subAdapter = new SubAdapter(mContext, list, i);
            finalHolder.tv_parent_recyclerView.setAdapter(subAdapter);

            final ViewHolder finalHolder1 = finalHolder;
            convertview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A group with no meters ignores taps, so its tick can never change.
                    if (o.getList().size() > 0) {
                        // Toggles the group, then copies the new state to every meter whose
                        // pattern is 0; meters with pattern above 0 keep their current tick. For
                        // example, meters with patterns 0, 2, 0 under an unchecked group become
                        // checked, unchecked-but-kept, checked.
                        if (o.isCheckd()) {
                            o.setCheckd(false);
                            for (SelectPriceBean.ListBean bean : data.get(i).getList()) {
                                if(bean.isCheckd() && bean.getPattern() > 0){
                                    //有人入住的设备保持原状态
                                }else if(!bean.isCheckd() && bean.getPattern() > 0){
                                    //有人入住的设备保持原状态
                                }else{
                                    bean.setCheckd(false);
                                }
                            }
                            finalHolder1.tv_parent_checkd.setImageResource(R.mipmap.ic_checkd_normal);
                        } else {
                            o.setCheckd(true);
                            for (SelectPriceBean.ListBean bean : data.get(i).getList()) {
                                if(bean.isCheckd() && bean.getPattern() > 0){
                                    //有人入住的设备保持原状态
                                }else if(!bean.isCheckd() && bean.getPattern() > 0){
                                    //有人入住的设备保持原状态
                                }else{
                                    bean.setCheckd(true);
                                }
                            }
                            finalHolder1.tv_parent_checkd.setImageResource(R.mipmap.ic_checkd_pressed);
                        }
                        // Refreshing the outer adapter rebinds every row, which rebuilds each
                        // SubAdapter and redraws the meter ticks changed above.
                        adapter.notifyDataSetChanged();
                    }
                }
            });
            return convertview;
        }

        class ViewHolder {
            TextView tv_parent_address;
            ImageView tv_parent_checkd;
            RecyclerView tv_parent_recyclerView;

        }
    }

    //适配器
    public class SubAdapter extends RecyclerView.Adapter<SubAdapter.ViewHolder> {
        private Context context;
        private ArrayList<SelectPriceBean.ListBean> data;
        /**
         * Position of the owning group in dataList, used after a meter tap to set that group's
         * flag.
         */
        private int index;

        public SubAdapter(Context context, ArrayList<SelectPriceBean.ListBean> data, int i) {
            this.context = context;
            this.data = data;
            this.index = i;
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        @Override
        public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.select_price_list_aitem, parent, false);
            return new ViewHolder(view);
        }


        class ViewHolder extends RecyclerView.ViewHolder {
            public TextView tv_sub_address;
            public ImageView tv_sub_checkd;
            public TextView tv_sub_pattern;
            public TextView tv_sub_price;

            public ViewHolder(View view) {
                super(view);
                tv_sub_checkd = (ImageView) view.findViewById(R.id.tv_sub_checkd);
                tv_sub_address = (TextView) view.findViewById(R.id.tv_sub_address);
                tv_sub_pattern = (TextView) view.findViewById(R.id.tv_sub_pattern);
                tv_sub_price = (TextView) view.findViewById(R.id.tv_sub_price);
            }
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            // The bean is captured by the click listener below, so a tap changes the same object
            // that dataList holds.
            final SelectPriceBean.ListBean o = data.get(position);
            holder.tv_sub_address.setText(o.getVillageTitle() + o.getTitle());
            if(o.getPattern() > 0){
                holder.tv_sub_pattern.setText(getString(R.string.zb_youren));
                holder.tv_sub_pattern.setTextColor(ContextCompat.getColor(mContext,R.color.txt_orange));
            }else{
                holder.tv_sub_pattern.setText(getString(R.string.zb_wuren));
                holder.tv_sub_pattern.setTextColor(ContextCompat.getColor(mContext,R.color.txt_black));
            }
            holder.tv_sub_price.setText(getString(R.string.zb_unityuan_1) + o.getUnitPrice() + "/" + getString(R.string.zb_unitdu));
            //选中效果
            if(o.isCheckd()){
                holder.tv_sub_checkd.setImageResource(R.mipmap.ic_checkd_pressed);
            }else{
                holder.tv_sub_checkd.setImageResource(R.mipmap.ic_checkd_normal);
            }
            //选中状态
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Meters with pattern above 0 cannot be toggled here whether ticked or not;
                    // the tap only shows a toast.
                    if(o.isCheckd() && o.getPattern() > 0){
                        showToast(getString(R.string.zb_ninxuanzedeshebeiyourenruzhu));
                        return;
                    }else if(!o.isCheckd() && o.getPattern() > 0){
                        showToast(getString(R.string.zb_ninxuanzedeshebeiyourenruzhu));
                        return;
                    }else if(o.isCheckd()){
                        o.setCheckd(false);
                    }else{
                        o.setCheckd(true);
                    }
                    //获取选中个数
                    int count = 0;
                    for(SelectPriceBean.ListBean bean : data){
                        if(bean.isCheckd()){
                            count++;
                        }
                    }
                    if(count == getItemCount()){
                        dataList.get(index).setCheckd(true);
                    }else{
                        dataList.get(index).setCheckd(false);
                    }
                    adapter.notifyDataSetChanged();
                }
            });

        }

    }

    @Override
    protected void initData() {
        // The "do" entry names the server action and "keyword" carries the current filter text.
        HashMap<String, String> map = new HashMap<>();
        map.put("do", "landlordAmmeterPriceSelectList");
        map.put("keyword", keyword);
        mPresenter.ammeterSelectPrice(map);
    }

    @Override
    public void onSuccess(BaseModel<List<SelectPriceBean>> dataModel) {
        String result = dataModel.getResult();
        // Only result "1" counts as success; any other result shows the server's msg and leaves
        // dataList unchanged.
        if ("1".equals(result)) {
            for (SelectPriceBean priceBean : dataModel.getData()) {
                // Every group and meter is reset to unchecked so the selection starts empty after
                // each load, whatever the beans held when they arrived.
                priceBean.setCheckd(false);
                for(SelectPriceBean.ListBean bean : priceBean.getList()){
                    bean.setCheckd(false);
                }
            }
            // Replaces the list, so overlapping loads do not leave duplicate groups.
            dataList.clear();
            dataList.addAll(dataModel.getData());
            adapter.notifyDataSetChanged();
            // The refresh indicator is also stopped in onPullDownToRefresh before the request is
            // sent.
            pullone.onRefreshComplete();
        } else {
            String msg = dataModel.getMsg();
            showToast(msg);
        }
    }

    @Override
    protected int getLayoutId() {
        // Layout that holds the views bound to the annotated fields above.
        return R.layout.select_price_list;
    }
}
