/*
 * Lets a landlord pick water meters, grouped by property, and pass their ids to the charge-setting
 * screen. initData sends the current keyword through the presenter, and onSuccess replaces
 * dataList with the returned groups, all unchecked. The grid Adapter draws one row per property,
 * and each row holds a RecyclerView driven by a SubAdapter for that property's meters. Both
 * adapters share dataList and change the checked flags on its beans in place. A toggle on either
 * level is kept consistent with the other level, and then the whole grid is redrawn. The next
 * button collects every checked meter id from those flags.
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
import android.widget.LinearLayout;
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
import com.belronor.ui.bean.SelectChargeBean;
import com.belronor.ui.mvp.WatermeterSelectChargePresenter;
import com.belronor.ui.mvp.WatermeterSelectChargeView;
import com.belronor.ui.utils.MyPullToRefresh;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LandlordWatermeterSelectCharge extends BaseActivity<WatermeterSelectChargePresenter> implements WatermeterSelectChargeView {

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
     * Backing list shared with the grid Adapter; it is cleared and refilled in place, so the
     * adapter keeps the same reference and only needs notifyDataSetChanged.
     */
    private ArrayList<SelectChargeBean> dataList = new ArrayList<>();
    private Adapter adapter;
    private Intent intent=null;
    /**
     * Last text submitted with the search button, not the live EditText contents; pull-to-refresh
     * reuses it, so a refresh repeats the last search, and the first load sends an empty keyword.
     */
    private String keyword="";
    @Override
    protected WatermeterSelectChargePresenter createPresenter() {
        return new WatermeterSelectChargePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.select_charge_list;
    }

    @Override
    protected void initView() {

        rltBack.setVisibility(View.VISIBLE);
        rltBack.setOnClickListener(new myOnClickListener());

        tvSearch.setOnClickListener(new myOnClickListener());
        tvNext.setOnClickListener(new myOnClickListener());

        adapter = new Adapter(mContext, dataList);
        pullone.setAdapter(adapter);

        pullone.setEmptyView(nodata);
        MyPullToRefresh.init(pullone);
        // Only the pull-down gesture is enabled, which is why onPullUpToRefresh can stay empty.
        pullone.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        pullone.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                // The list is cleared before reloading so old rows are not shown while the
                // request is pending.
                pullone.onRefreshComplete();
                dataList.clear();
                adapter.notifyDataSetChanged();
                initData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {

            }

        });
    }

    private class myOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            switch (id){
                case R.id.rlt_back:
                    finish();
                    break;
                case R.id.tv_search:
                    keyword=tvKeyword.getText().toString();
                    // Old results are dropped first for the same reason.
                    dataList.clear();
                    adapter.notifyDataSetChanged();
                    // Sets the empty view again before the reload.
                    pullone.setEmptyView(nodata);
                    initData();
                    break;
                case R.id.tv_next:
                    // Builds a comma-separated list of idno values from every checked meter in
                    // every property. For example, checked meters 5 and 9 give "5,9," here, and
                    // the substring below trims this to "5,9".
                    String ids="";
                    for (SelectChargeBean selectChargeBean : dataList) {
                        for (SelectChargeBean.ListBean listBean : selectChargeBean.getList()) {
                            if (listBean.isCheckd()) {
                                ids += listBean.getIdno() + ",";
                            }
                        }
                    }
                    // An empty string means no meter was checked, so the screen shows a toast and
                    // stays open instead of moving on.
                    if (ids.length()>0){
                        ids=ids.substring(0, ids.length() - 1);

                        intent=new Intent(mContext, LandlordWatermeterSettingCharge.class);
                        intent.putExtra("idnos",ids);
                        startActivity(intent);
                        // This screen closes after it hands over the ids.
                        finish();
                    }else {
                        showToast(getString(R.string.zb_qingxuanzeyaoshezhideshuibiao));
                    }
                    break;

            }
        }
    }

    @Override
    public void onSuccess(BaseModel<List<SelectChargeBean>> selectChargeBeanBaseModel) {
        // Only a result of "1" replaces the list; for any other result the message is shown, and
        // dataList stays as it was (already empty after a refresh or search).
        if ("1".equals(selectChargeBeanBaseModel.getResult())) {
            for (SelectChargeBean selectChargeBean : selectChargeBeanBaseModel.getData()) {
                // Every fetched property and meter starts unchecked, so a reload never keeps
                // selections made before it.
                selectChargeBean.setCheckd(false);
                for (SelectChargeBean.ListBean listBean : selectChargeBean.getList()) {
                    listBean.setCheckd(false);
                }
            }
            dataList.clear();
            dataList.addAll(selectChargeBeanBaseModel.getData());
            adapter.notifyDataSetChanged();
            // The refresh indicator is completed here only on success.
            pullone.onRefreshComplete();
        } else {
            showToast(selectChargeBeanBaseModel.getMsg());
        }
    }

    @Override
    protected void initData() {
        // "do" names the server action and "keyword" filters it; an empty keyword is sent as an
        // empty string, not left out.
        HashMap<String, String> params = new HashMap<>();
        params.put("do", "landlordWatermeterChargeSelectList");
        params.put("keyword",keyword);
        mPresenter.watermeterSelectCharge(params);
    }

    /**
     * Grid adapter for property rows. It reads and toggles the checked flags on the
     * SelectChargeBean objects held in dataList.
     */
    public class Adapter extends BaseAdapter {
        private Context context;
        private ArrayList<SelectChargeBean> data;
        private SubAdapter subAdapter;

        public Adapter(Context context, ArrayList<SelectChargeBean> data) {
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
            // 声明一个句柄
            ViewHolder holder = null;
            // Declared final so the click listener below can change this exact bean.
            final SelectChargeBean o = data.get(position);

            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.select_charge_list_item, null);

                // new一个句柄
                holder = new ViewHolder();

                // 绑定控件
                holder.tv_parent_address = (TextView) convertView.findViewById(R.id.tv_parent_address);//地址
                holder.tv_parent_checkd = (ImageView) convertView.findViewById(R.id.tv_parent_checkd);//check
                holder.tv_parent_recyclerView = convertView.findViewById(R.id.tv_parent_recyclerView);

                // 将这个句柄保存
                convertView.setTag(holder);
            } else {
                // 取出holder
                holder = (ViewHolder) convertView.getTag();
            }

            // 给控件赋值
            final ViewHolder finalHolder = holder;
            // Joins the first three city entries with the address, so each property must carry at
            // least three city entries or get(2) throws.
            holder.tv_parent_address.setText(o.getCity().get(0) + o.getCity().get(1) + o.getCity().get(2) + o.getAddress());
            if (o.isCheckd()) {
                holder.tv_parent_checkd.setImageResource(R.mipmap.ic_checkd_pressed);
            } else {
                holder.tv_parent_checkd.setImageResource(R.mipmap.ic_checkd_normal);
            }

            // The cast assumes getList returns an ArrayList, since SubAdapter takes that type.
            final ArrayList<SelectChargeBean.ListBean> list = (ArrayList<SelectChargeBean.ListBean>) o.getList();
            holder.tv_parent_recyclerView.setLayoutManager(new GridLayoutManager(mContext, 1));
            // A new SubAdapter is built on every bind and given this row's position, so a meter
            // click can update the matching parent bean in dataList.
            subAdapter = new SubAdapter(mContext, list, position);
            holder.tv_parent_recyclerView.setAdapter(subAdapter);

            //点击父布局事件
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A property with no meters ignores clicks, so its flag can't be set with
                    // nothing to select.
                    if (o.getList().size() > 0) {
                        if (o.isCheckd()) {
                            o.setCheckd(false);
                            for (SelectChargeBean.ListBean listBean : data.get(position).getList()) {
                                // Meters with hasUnify > 0 are skipped, so a group toggle never
                                // changes them, matching the per-meter click that refuses them.
                                if (listBean.getHasUnify()>0){
                                    continue;
                                }
                                listBean.setCheckd(false);
                            }
                            finalHolder.tv_parent_checkd.setImageResource(R.mipmap.ic_checkd_normal);
                        } else {
                            o.setCheckd(true);
                            for (SelectChargeBean.ListBean listBean : data.get(position).getList()) {
                                if (listBean.getHasUnify()>0){
                                    continue;
                                }
                                listBean.setCheckd(true);
                            }
                            finalHolder.tv_parent_checkd.setImageResource(R.mipmap.ic_checkd_pressed);
                        }
                        // Rebinding every row rebuilds each SubAdapter from the changed flags, so
                        // the meter checkmarks follow the group toggle.
                        adapter.notifyDataSetChanged();
                    }
                }
            });

            return convertView;
        }

        class ViewHolder {
            TextView tv_parent_address;
            ImageView tv_parent_checkd;
            RecyclerView tv_parent_recyclerView;
        }
    }

    //二级列表适配器
    public class SubAdapter extends RecyclerView.Adapter<SubAdapter.ViewHolder> {
        private Context context;
        private ArrayList<SelectChargeBean.ListBean> data;
        /**
         * Position of the owning property in dataList, used to set that property's checked flag
         * after a meter is toggled.
         */
        private int index;

        public SubAdapter(Context context, ArrayList<SelectChargeBean.ListBean> data,int index) {
            this.context = context;
            this.data = data;
            this.index=index;
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).
                    inflate(R.layout.select_charge_list_witem, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            final SelectChargeBean.ListBean o = data.get(position);
            holder.tv_sub_address.setText(o.getVillageTitle() + o.getTitle());

            // A pattern above zero shows one status label in orange; zero or less shows the other
            // label in black.
            if (o.getPattern()>0){
                holder.tv_sub_pattern.setText(getString(R.string.zb_youren));
                holder.tv_sub_pattern.setTextColor(ContextCompat.getColor(mContext,R.color.txt_orange));
            }else {
                holder.tv_sub_pattern.setText(getString(R.string.zb_wuren));
                holder.tv_sub_pattern.setTextColor(ContextCompat.getColor(mContext,R.color.txt_black));
            }

            //hasUnify>0 时隐藏费用行
            if (o.getHasUnify()>0){
                holder.tv_sub_line.setVisibility(View.GONE);
            }else {
                holder.tv_sub_line.setVisibility(View.VISIBLE);
                // The charge text is built as prefix string, startPayMoney, then unit string.
                holder.tv_sub_charge.setText(getString(R.string.zb_unityuan_1)+o.getStartPayMoney()+getString(R.string.zb_unityuan));
            }

            if (o.isCheckd()) {
                holder.tv_sub_checkd.setImageResource(R.mipmap.ic_checkd_pressed);
            } else {
                holder.tv_sub_checkd.setImageResource(R.mipmap.ic_checkd_normal);
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click is refused with a toast, and no flag changes, so hasUnify meters
                    // can never become checked from this screen.
                    if (o.getHasUnify()>0){//hasUnify>0 时禁止选择
                        showToast(getString(R.string.zb_cibaoweitongfubiaojinzhixuanze));
                    }else {
                        if (o.isCheckd()) {
                            o.setCheckd(false);
                        } else {
                            o.setCheckd(true);
                        }
                        //更新父级选中状态
                        int subcount = 0;
                        int selectable = 0;
                        for (SelectChargeBean.ListBean listBean : data) {
                            if (listBean.getHasUnify() > 0) {
                                continue;
                            }
                            selectable++;
                            if (listBean.isCheckd()){
                                subcount+=1;
                            }
                        }
                        // The property is checked only when every meter that can be selected is
                        // checked. With 3 meters, one of them hasUnify > 0, checking the other 2
                        // checks the property, as the group toggle does.
                        if (subcount == selectable){//全选
                            dataList.get(index).setCheckd(true);
                        }else {//非全选
                            dataList.get(index).setCheckd(false);
                        }

                        // A full redraw is needed because the parent row's checkmark lives in the
                        // grid adapter, not in this RecyclerView.
                        adapter.notifyDataSetChanged();
                    }
                }
            });
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            public ImageView tv_sub_checkd;//check
            public TextView tv_sub_address;//地址
            public TextView tv_sub_pattern;
            public TextView tv_sub_charge;//费用
            public LinearLayout tv_sub_line;//费用行

            public ViewHolder(View itemView) {
                super(itemView);
                tv_sub_checkd = (ImageView) itemView.findViewById(R.id.tv_sub_checkd);
                tv_sub_address = (TextView) itemView.findViewById(R.id.tv_sub_address);
                tv_sub_pattern = (TextView) itemView.findViewById(R.id.tv_sub_pattern);
                tv_sub_charge = (TextView) itemView.findViewById(R.id.tv_sub_charge);
                tv_sub_line = (LinearLayout) itemView.findViewById(R.id.tv_sub_line);
            }
        }
    }
}
