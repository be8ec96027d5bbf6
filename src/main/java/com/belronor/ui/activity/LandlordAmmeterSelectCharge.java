/*
 * Shows address groups in a pull-to-refresh grid, each group holding child rows with a title, a
 * mode label and a start price, and lets the user check child rows before moving on with their
 * ids. initData sends a keyword request through the presenter, and onSuccess replaces the shared
 * dataList with the returned groups, with every checked flag cleared. Adapter draws each group
 * with a nested RecyclerView whose SubAdapter draws the child rows. Both adapters toggle checked
 * flags directly on the beans in dataList, and SubAdapter updates its parent group through the
 * stored group index. The next button reads those flags to build a comma-joined id list for
 * LandlordAmmeterSettingCharge.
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

import androidx.annotation.NonNull;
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
import com.belronor.ui.mvp.AmmeterSelectChargePresenter;
import com.belronor.ui.mvp.AmmeterSelectChargeView;
import com.belronor.ui.utils.MyPullToRefresh;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LandlordAmmeterSelectCharge extends BaseActivity<AmmeterSelectChargePresenter> implements AmmeterSelectChargeView {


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
     * The same list object is handed to Adapter and indexed by SubAdapter's index, so it must be
     * changed in place (clear/addAll) and never reassigned, or the adapters would keep drawing the
     * old list.
     */
    private ArrayList<SelectChargeBean> dataList = new ArrayList<>();

    private Intent intent = null;
    /**
     * Holds the last text taken from the search box; initData sends it on every load, so a
     * pull-to-refresh repeats the last search.
     */
    private String keyword = "";

    @Override
    protected AmmeterSelectChargePresenter createPresenter() {
        return new AmmeterSelectChargePresenter(this);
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
        pullone.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        pullone.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                // Ends the refresh animation at once instead of waiting for the response;
                // onSuccess calls it again on success.
                pullone.onRefreshComplete();
                // Cleared before reloading so the old rows leave the list at once.
                dataList.clear();
                adapter.notifyDataSetChanged();
                initData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
            }
        });

    }

    @Override
    public void onSuccess(BaseModel<List<SelectChargeBean>> listReturnBean) {
        // Only a result of "1" is treated as success; any other result shows the server message
        // and leaves the rows already shown untouched.
        if ("1".equals(listReturnBean.getResult())) {
            for (SelectChargeBean selectChargeBean : listReturnBean.getData()) {
                // Flags are cleared on every load, so a reload or a new search drops earlier
                // selections and only rows checked on this screen reach the next button.
                selectChargeBean.setCheckd(false);
                for (SelectChargeBean.ListBean listBean : selectChargeBean.getList()) {
                    listBean.setCheckd(false);
                }
            }
            dataList.clear();
            dataList.addAll(listReturnBean.getData());
            adapter.notifyDataSetChanged();
            pullone.onRefreshComplete();
        } else {
            showToast(listReturnBean.getMsg());
        }
    }

    @Override
    protected void initData() {
        HashMap<String, String> map = new HashMap<>();
        // The request carries an action name under "do" plus the current keyword.
        map.put("do","landlordAmmeterChargeSelectList");
        map.put("keyword",keyword);
        mPresenter.ammeterSelectCharge(map);
    }

    /**
     * Draws one grid cell per group; its data field is the same list object as the activity's
     * dataList, so edits to either are seen by both.
     */
    public class Adapter extends BaseAdapter {
        private Context context;
        private ArrayList<SelectChargeBean> data;
        /**
         * Only keeps the SubAdapter built by the latest getView call; each bind replaces it.
         */
        private SubAdapter subAdapter;

        public Adapter(Context mContext, ArrayList<SelectChargeBean> mData) {
            context = mContext;
            data = mData;
        }

        public int getCount() {
            return data.size();
        }

        public Object getItem(int i) {
            return data.get(i);
        }

        public long getItemId(int i) {
            return i;
        }

        public View getView(final int position, View v, ViewGroup parent) {

            if (v == null) {
                ViewHolder holder = new ViewHolder();

                // Inflated only when no recycled view is offered; the holder stored as the tag
                // saves the view lookups on later binds.
                v = LayoutInflater.from(context).inflate(R.layout.select_charge_list_item, null);
                holder.tv_parent_address = v.findViewById(R.id.tv_parent_address);
                holder.tv_parent_checkd = v.findViewById(R.id.tv_parent_checkd);
                holder.tv_parent_recyclerView = v.findViewById(R.id.tv_parent_recyclerView);
                v.setTag(holder);
            }
            final ViewHolder finalHolder = (ViewHolder) v.getTag();

            final SelectChargeBean o = data.get(position);

            // Needs city to have at least three entries, or get throws IndexOutOfBoundsException;
            // for example city ["A","B","C"] and address "12" show "ABC12".
            finalHolder.tv_parent_address.setText(o.getCity().get(0) + o.getCity().get(1) + o.getCity().get(2) + o.getAddress());

            if (o.isCheckd()) {
                finalHolder.tv_parent_checkd.setImageResource(R.mipmap.ic_checkd_pressed);
            } else {
                finalHolder.tv_parent_checkd.setImageResource(R.mipmap.ic_checkd_normal);
            }

            // The cast needs the bean's list to be an ArrayList at runtime, otherwise a
            // ClassCastException is thrown here.
            ArrayList<SelectChargeBean.ListBean> newList = (ArrayList<SelectChargeBean.ListBean>) o.getList();

            finalHolder.tv_parent_recyclerView.setLayoutManager(new GridLayoutManager(mContext, 1));
            // A fresh SubAdapter is built on each bind and given this group's position, so a child
            // click can update this group's flag in dataList.
            subAdapter = new SubAdapter(mContext, newList,position);
            finalHolder.tv_parent_recyclerView.setAdapter(subAdapter);

            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Groups with no child rows ignore clicks; otherwise the group flag flips and
                    // every child with hasUnify 0 or less takes the new value, while children with
                    // hasUnify above 0 keep their state.
                    if (o.getList().size() > 0) {
                        if (o.isCheckd()) {
                            o.setCheckd(false);
                            for (SelectChargeBean.ListBean listBean : data.get(position).getList()) {
                                if (listBean.getHasUnify() > 0) {
                                    continue;
                                }
                                listBean.setCheckd(false);
                            }
                            finalHolder.tv_parent_checkd.setImageResource(R.mipmap.ic_checkd_normal);
                        } else {
                            o.setCheckd(true);
                            for (SelectChargeBean.ListBean listBean : data.get(position).getList()) {
                                if (listBean.getHasUnify() > 0) {
                                    continue;
                                }
                                listBean.setCheckd(true);
                            }
                            finalHolder.tv_parent_checkd.setImageResource(R.mipmap.ic_checkd_pressed);
                        }
                        // Rebinding every group rebuilds its SubAdapter, which is how the child
                        // check icons pick up the flags changed above.
                        adapter.notifyDataSetChanged();
                    }
                }
            });


            return v;
        }

        class ViewHolder {
            TextView tv_parent_address;
            ImageView tv_parent_checkd;
            RecyclerView tv_parent_recyclerView;
        }
    }

    /**
     * Draws the child rows of one group; index is that group's position in dataList and links
     * child clicks back to the group flag.
     */
    public class SubAdapter extends RecyclerView.Adapter<SubAdapter.ViewHolder> {
        private Context context;
        private ArrayList<SelectChargeBean.ListBean> data;
        private int index;

        public SubAdapter(Context mContext, ArrayList<SelectChargeBean.ListBean> mData, int mIndex) {
            context = mContext;
            data = mData;
            index = mIndex;
        }

        public int getItemCount() {
            return data.size();
        }


        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.select_charge_list_aitem, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {


            final SelectChargeBean.ListBean o = data.get(position);

            holder.tv_sub_address.setText(o.getVillageTitle() + o.getTitle());

            // A pattern above 0 picks one label in orange, anything else the other label in black.
            if (o.getPattern() > 0) {
                holder.tv_sub_pattern.setText(getString(R.string.zb_youren));
                holder.tv_sub_pattern.setTextColor(ContextCompat.getColor(mContext, R.color.txt_orange));
            } else {
                holder.tv_sub_pattern.setText(getString(R.string.zb_wuren));
                holder.tv_sub_pattern.setTextColor(ContextCompat.getColor(mContext, R.color.txt_black));
            }

            // Rows with hasUnify above 0 hide the price line and cannot be checked; the rest show
            // the start price between two text resources.
            if (o.getHasUnify() > 0) {
                holder.tv_sub_line.setVisibility(View.GONE);
            } else {
                holder.tv_sub_line.setVisibility(View.VISIBLE);
                holder.tv_sub_charge.setText(getString(R.string.zb_unityuan_1) + o.getStartPayMoney() + getString(R.string.zb_unityuan));
            }

            if (o.isCheckd()) {
                holder.tv_sub_checkd.setImageResource(R.mipmap.ic_checkd_pressed);
            } else {
                holder.tv_sub_checkd.setImageResource(R.mipmap.ic_checkd_normal);
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // These rows only show a toast; their flag is never changed here.
                    if (o.getHasUnify() > 0) {
                        showToast(getString(R.string.zb_cibaoweitongfubiaojinzhixuanze));
                    } else {
                        if (o.isCheckd()) {
                            o.setCheckd(false);
                        } else {
                            o.setCheckd(true);
                        }
                        int count = 0;
                        int selectable = 0;
                        // The parent flag follows its children: it is checked only when every
                        // child row that can be selected is checked, as the group toggle does.
                        // Rows with hasUnify > 0 are never checked through this screen.
                        for (SelectChargeBean.ListBean listBean : data) {
                            if (listBean.getHasUnify() > 0) {
                                continue;
                            }
                            selectable++;
                            if (listBean.isCheckd()) {
                                count++;
                            }
                        }
                        // Example: three children, one with hasUnify 1; checking both others gives
                        // count 2 == selectable 2, so the group is checked, and unchecking either
                        // gives 1 != 2, so it is cleared.
                        if (count == selectable) {
                            dataList.get(index).setCheckd(true);
                        } else {
                            dataList.get(index).setCheckd(false);
                        }
                        // The outer adapter is notified so the group's icon and all child lists
                        // redraw from the updated beans.
                        adapter.notifyDataSetChanged();
                    }
                }
            });

        }

        class ViewHolder extends RecyclerView.ViewHolder {

            public ImageView tv_sub_checkd;
            public TextView tv_sub_address;
            public TextView tv_sub_pattern;
            public TextView tv_sub_charge;
            public LinearLayout tv_sub_line;


            public ViewHolder(View itemView) {
                super(itemView);
                tv_sub_checkd = itemView.findViewById(R.id.tv_sub_checkd);
                tv_sub_address = itemView.findViewById(R.id.tv_sub_address);
                tv_sub_pattern = itemView.findViewById(R.id.tv_sub_pattern);
                tv_sub_charge = itemView.findViewById(R.id.tv_sub_charge);
                tv_sub_line = itemView.findViewById(R.id.tv_sub_line);
            }
        }
    }

    /**
     * One class serves the back, search and next buttons, choosing the action by view id.
     */
    private class myOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.rlt_back:
                    finish();
                    break;
                case R.id.tv_search:
                    // Stored in the field so later pull-to-refresh loads keep using this search
                    // text.
                    keyword = tvKeyword.getText().toString();
                    // Cleared first so the old rows leave the list at once.
                    dataList.clear();
                    adapter.notifyDataSetChanged();
                    // Resetting the empty view keeps the no-data layout shown while the list is
                    // empty.
                    pullone.setEmptyView(nodata);
                    initData();
                    break;
                case R.id.tv_next:
                    // Collects the ids of checked child rows across all groups; for example
                    // checked ids 12 and 15 give "12,15," before trimming.
                    String str = "";
                    for (SelectChargeBean selectChargeBean : dataList) {
                        for (SelectChargeBean.ListBean listBean : selectChargeBean.getList()) {
                            if (listBean.isCheckd()) {
                                str = str + listBean.getIdno() + ",";
                            }
                        }
                    }
                    // An empty string means nothing was checked, so only a toast is shown and the
                    // screen stays open.
                    if (str.length() > 0) {
                        // Drops the trailing comma, so "12,15," becomes "12,15".
                        String toStr = str.substring(0, str.length() - 1);
                        intent = new Intent(mContext, LandlordAmmeterSettingCharge.class);
                        intent.putExtra("idnos", toStr);
                        startActivity(intent);
                        // Closing this screen means going back from the next screen skips this
                        // selection list.
                        finish();
                    } else {
                        showToast(getString(R.string.zb_qingxuanzeyaoshezhidedianbiao));
                    }
                    break;
            }
        }
    }

}
