/*
 * Shows a keyword-filtered list of groups, each holding child entries, and lets the user check
 * entries before passing their idno values to LandlordAmmeterSettingCurrents. initData sends the
 * keyword to the presenter, and onSuccess replaces dataList with the reply. The list is shown in a
 * pull-to-refresh grid whose cells each nest a one-column RecyclerView. Checked flags live on the
 * beans in dataList, which the outer Adapter, every SubAdapter and the next button all read and
 * write. Checking a group checks all its children, and a group counts as checked only when every
 * child is checked.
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
import com.belronor.ui.bean.SelectCurrentsBean;
import com.belronor.ui.mvp.AmmeterSelectCurrentsPresenter;
import com.belronor.ui.mvp.AmmeterSelectCurrentsView;
import com.belronor.ui.utils.MyPullToRefresh;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LandlordAmmeterSelectCurrents extends BaseActivity<AmmeterSelectCurrentsPresenter> implements AmmeterSelectCurrentsView {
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
     * The same list instance is handed to Adapter, so it is always changed in place with clear and
     * addAll and never reassigned. SubAdapter click handlers also index into it by group position.
     */
    private ArrayList<SelectCurrentsBean> dataList = new ArrayList<>();
    private Intent intent = null;
    /**
     * Set only when search is pressed, so a pull-to-refresh reloads with the last searched keyword
     * rather than whatever is currently typed.
     */
    private String keyword = "";
    private Adapter adapter;

    @Override
    protected AmmeterSelectCurrentsPresenter createPresenter() {
        return new AmmeterSelectCurrentsPresenter(this);
    }

    @Override
    protected void initView() {

        rltBack.setVisibility(View.VISIBLE);
        rltBack.setOnClickListener(new myOnClickListener());
        tvSearch.setOnClickListener(new myOnClickListener());
        tvNext.setOnClickListener(new myOnClickListener());
        // The adapter wraps dataList directly, and each later change to the list is followed by
        // notifyDataSetChanged.
        adapter = new Adapter(mContext, dataList);
        pullone.setAdapter(adapter);
        pullone.setEmptyView(nodata);
        //下拉刷新
        MyPullToRefresh.init(pullone);
        // Only pull-down is enabled, which is why onPullUpToRefresh is left empty.
        pullone.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        pullone.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                // The refresh indicator is dismissed before the request is sent, not when the
                // reply arrives.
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
    public void onSuccess(BaseModel<List<SelectCurrentsBean>> result) {
        String status = result.getResult();
        String msg = result.getMsg();
        // Any status other than "1" only shows msg and leaves the current rows untouched.
        if ("1".equals(status)) {
            // Every group and child flag is reset to unchecked, so a reload never carries a
            // selection over. Each bean's getList must be non-null here.
            for (SelectCurrentsBean bean : result.getData()) {
                bean.setCheckd(false);
                for (SelectCurrentsBean.ListBean listBean : bean.getList()) {
                    listBean.setCheckd(false);
                }

            }
            // Results replace the list, so overlapping loads do not show rows twice.
            dataList.clear();
            dataList.addAll(result.getData());
            adapter.notifyDataSetChanged();
            pullone.onRefreshComplete();

        } else {
            showToast(msg);
        }
    }

    @Override
    protected void initData() {
        HashMap<String, String> map = new HashMap<>();
        // The "do" value selects the server action, and keyword narrows the results.
        map.put("do", "landlordAmmeterCurrentsSelectList");
        map.put("keyword", keyword);
        mPresenter.ammeterSelectCurrents(map);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.select_currents_list;
    }

    private class myOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            switch (id) {
                case R.id.rlt_back:
                    finish();
                    break;
                case R.id.tv_search:
                    // The keyword is read once here, and the list is cleared so results from the
                    // old keyword vanish before the new ones arrive.
                    keyword = tvKeyword.getText().toString();
                    dataList.clear();
                    adapter.notifyDataSetChanged();
                    pullone.setEmptyView(nodata);
                    initData();
                    break;
                case R.id.tv_next:
                    // Collects the checked children across all groups. For example, checked idno
                    // values 7 and 9 build "7,9,", and the trailing comma is cut off below to give
                    // "7,9".
                    String idno = "";
                    for (SelectCurrentsBean bean : dataList) {
                        for (SelectCurrentsBean.ListBean listBean : bean.getList()) {
                            if (listBean.isCheckd()) {
                                idno += listBean.getIdno() + ",";
                            }
                        }
                    }
                    // An empty string means nothing was checked, so a toast is shown and the
                    // screen stays open.
                    if (idno.length() > 0) {
                        String idnos = idno.substring(0, idno.length() - 1);
                        intent = new Intent(mContext, LandlordAmmeterSettingCurrents.class);
                        intent.putExtra("idnos", idnos);
                        startActivity(intent);
                        // This screen is closed so that going back from the next screen does not
                        // return here.
                        finish();
                    } else {
                        showToast(getString(R.string.zb_qingxuanzeyaoshezhidedianbiao));
                    }
                    break;
            }
        }
    }

    //父布局adapter
    public class Adapter extends BaseAdapter {
        private Context context;
        private ArrayList<SelectCurrentsBean> data;
        /**
         * Overwritten on every getView call, so it only refers to the adapter of the row bound
         * most recently.
         */
        private SubAdapter subAdapter;

        public Adapter(final Context context, ArrayList<SelectCurrentsBean> data) {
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
        public long getItemId(int postion) {
            return postion;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;

            // Rows are recycled: a ViewHolder is created and stored in the tag only when a new
            // view is inflated. The tag is then read back on both paths.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.select_currents_list_item, null);
                holder = new ViewHolder();
                holder.tv_parent_address = (TextView) convertView.findViewById(R.id.tv_parent_address);
                holder.tv_parent_checkd = (ImageView) convertView.findViewById(R.id.tv_parent_checkd);
                holder.tv_parent_recyclerView = (RecyclerView) convertView.findViewById(R.id.tv_parent_recyclerView);
                convertView.setTag(holder);
            }
            final ViewHolder finalHolder = (ViewHolder) convertView.getTag();
            final SelectCurrentsBean bean = data.get(position);
            // Joins the first three city entries with the address, so getCity must hold at least
            // three elements.
            finalHolder.tv_parent_address.setText(bean.getCity().get(0) + bean.getCity().get(1) + bean.getCity().get(2) + bean.getAddress());
            if (bean.isCheckd()) {
                finalHolder.tv_parent_checkd.setImageResource(R.mipmap.ic_checkd_pressed);
            } else {
                finalHolder.tv_parent_checkd.setImageResource(R.mipmap.ic_checkd_normal);
            }
            final ArrayList<SelectCurrentsBean.ListBean> list = (ArrayList<SelectCurrentsBean.ListBean>) bean.getList();
            // A fresh layout manager and SubAdapter are set on every bind, so the nested list
            // always reflects the current child flags after a notify.
            finalHolder.tv_parent_recyclerView.setLayoutManager(new GridLayoutManager(mContext, 1));
            // The row position is passed as the index, so a child click can update the owning
            // group in dataList.
            subAdapter = new SubAdapter(mContext, list, position);
            finalHolder.tv_parent_recyclerView.setAdapter(subAdapter);
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps on a group with no children are ignored, so an empty group can never
                    // become checked.
                    if (bean.getList().size() > 0) {
                        if (bean.isCheckd()) {
                            bean.setCheckd(false);
                            // The loop variable shadows the outer bean, so inside the loop bean
                            // means the child.
                            for (SelectCurrentsBean.ListBean bean : data.get(position).getList()) {
                                bean.setCheckd(false);
                            }
                            finalHolder.tv_parent_checkd.setImageResource(R.mipmap.ic_checkd_normal);
                        } else {
                            bean.setCheckd(true);
                            for (SelectCurrentsBean.ListBean bean : data.get(position).getList()) {
                                bean.setCheckd(true);
                            }
                            finalHolder.tv_parent_checkd.setImageResource(R.mipmap.ic_checkd_pressed);
                        }
                        // Rebinds every row, which rebuilds the nested lists so the child icons
                        // show the new flags.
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

    //子布局adapter
    public class SubAdapter extends RecyclerView.Adapter<SubAdapter.ViewHolder> {
        private Context context;
        private ArrayList<SelectCurrentsBean.ListBean> data;
        /**
         * Position of the owning group in dataList.
         */
        private int index = 0;

        public SubAdapter(Context context, ArrayList<SelectCurrentsBean.ListBean> data, int index) {
            this.context = context;
            this.data = data;
            this.index = index;
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.select_currents_list_aitem, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            final SelectCurrentsBean.ListBean listBean = data.get(position);
            holder.tv_sub_address.setText(listBean.getVillageTitle() + listBean.getTitle());
            // A pattern above zero gets the first label in orange; zero or below gets the other
            // label in black.
            if (listBean.getPattern() > 0) {
                holder.tv_sub_pattern.setText(getString(R.string.zb_youren));
                holder.tv_sub_pattern.setTextColor(ContextCompat.getColor(mContext, R.color.txt_orange));
            } else {
                holder.tv_sub_pattern.setText(getString(R.string.zb_wuren));
                holder.tv_sub_pattern.setTextColor(ContextCompat.getColor(mContext, R.color.txt_black));
            }
            // Appends the unit letter, so a limit of 16 shows as "16A".
            holder.tv_sub_currents.setText(listBean.getLimitCurrents() + "A");
            if (listBean.isCheckd()) {
                holder.tv_sub_checkd.setImageResource(R.mipmap.ic_checkd_pressed);
            } else {
                holder.tv_sub_checkd.setImageResource(R.mipmap.ic_checkd_normal);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listBean.isCheckd()) {
                        listBean.setCheckd(false);
                    } else {
                        listBean.setCheckd(true);
                    }
                    // Recounts the checked children after the toggle. With three children, two
                    // checked gives num 2, which is not equal to 3, so the group is unchecked.
                    // Checking the third makes num 3, and the group becomes checked.
                    int num = 0;
                    for (SelectCurrentsBean.ListBean bean : data) {
                        if (bean.isCheckd()) {
                            num++;
                        }
                    }
                    if (num == getItemCount()) {
                        dataList.get(index).setCheckd(true);
                    } else {
                        dataList.get(index).setCheckd(false);
                    }
                    // Notifies the outer adapter, so the group icon and the nested list are both
                    // redrawn.
                    adapter.notifyDataSetChanged();
                }
            });
        }

        /**
         * Looks up the four child views once per inflated item.
         */
        class ViewHolder extends RecyclerView.ViewHolder {
            public ImageView tv_sub_checkd;
            public TextView tv_sub_address;
            public TextView tv_sub_pattern;
            public TextView tv_sub_currents;

            public ViewHolder(View itemView) {
                super(itemView);
                tv_sub_checkd = (ImageView) itemView.findViewById(R.id.tv_sub_checkd);
                tv_sub_address = (TextView) itemView.findViewById(R.id.tv_sub_address);
                tv_sub_pattern = (TextView) itemView.findViewById(R.id.tv_sub_pattern);
                tv_sub_currents = (TextView) itemView.findViewById(R.id.tv_sub_currents);
            }
        }
    }
}
