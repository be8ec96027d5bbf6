/*
 * Shows a pull-to-refresh grid of address groups, each holding a nested list of child rows, and
 * lets the user tick child rows before moving on to a charge-setting screen. initView wires the
 * buttons and the grid. initData sends a keyword query through the presenter, and onSuccess
 * replaces dataList with the returned groups, with every checked flag reset. Adapter draws one
 * group per cell and builds a SubAdapter for that group's children. Both adapters edit the checked
 * flags on the shared SelectChargeBean objects and then call adapter.notifyDataSetChanged, so the
 * whole grid redraws from those flags. The next button joins the idno of every checked child into
 * one comma-separated extra.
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
import com.belronor.ui.mvp.GasmeterSelectChargePresenter;
import com.belronor.ui.mvp.GasmeterSelectChargeView;
import com.belronor.ui.utils.MyPullToRefresh;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * The presenter comes from createPresenter and reports back through the GasmeterSelectChargeView
 * callback onSuccess.
 */
public class LandlordGasmeterSelectCharge extends BaseActivity<GasmeterSelectChargePresenter> implements GasmeterSelectChargeView {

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
     * This is the single adapter over dataList; the inner adapters call its notifyDataSetChanged
     * so that parent and child check marks redraw together.
     */
    private Adapter adapter;
    /**
     * The grid adapter, the selection logic and the next button all use this list. The adapter
     * holds this same list object, so it is cleared and refilled in place rather than reassigned.
     */
    private ArrayList<SelectChargeBean> dataList = new ArrayList<>();

    private Intent intent = null;

    /**
     * Search text sent with every load. It changes only when the search button is pressed, so a
     * pull-to-refresh repeats the last submitted search.
     */
    private String keyword = "";

    @Override
    protected GasmeterSelectChargePresenter createPresenter() {
        return new GasmeterSelectChargePresenter(this);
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
        // The empty view shows whenever dataList has no rows, including the gap between clearing
        // the list and the response arriving.
        pullone.setEmptyView(nodata);
        MyPullToRefresh.init(pullone);
        // Only pull-down is enabled, which is why the pull-up callback does nothing.
        pullone.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        pullone.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                // Ends the refresh animation right away; the reload itself completes later in
                // onSuccess.
                pullone.onRefreshComplete();
                // Cleared before initData so the old rows leave the list at once.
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
    protected void initData() {
        HashMap<String, String> map = new HashMap<>();
        // The "do" entry names the server action; the presenter answers through onSuccess.
        map.put("do", "landlordGasmeterChargeSelectList");
        map.put("keyword", keyword);
        mPresenter.gasmeterSelectCharge(map);
    }

    @Override
    public void onSuccess(BaseModel<List<SelectChargeBean>> statusModel) {
        // A result of "1" is treated as success. Any other result leaves dataList untouched and
        // shows the server message.
        if ("1".equals(statusModel.getResult())) {
            // Clears every group flag and child flag, so each load starts with nothing selected
            // even if the server sent checked values.
            for (SelectChargeBean selectChargeBean : statusModel.getData()) {
                selectChargeBean.setCheckd(false);
                for (SelectChargeBean.ListBean listBean : selectChargeBean.getList()) {
                    listBean.setCheckd(false);
                }
            }
            // Replaces the list, so overlapping loads do not duplicate rows.
            dataList.clear();
            dataList.addAll(statusModel.getData());
            adapter.notifyDataSetChanged();
            pullone.onRefreshComplete();
        } else {
            showToast(statusModel.getMsg());
        }

    }

    /**
     * Grid adapter: one cell per group, showing its joined address, a group check mark and a
     * nested list of its children.
     */
    public class Adapter extends BaseAdapter {

        /**
         * Replaced by a new SubAdapter on every getView call, so it refers only to the most
         * recently bound row.
         */
        private SubAdapter subAdapter;

        private Context context;
        private ArrayList<SelectChargeBean> data;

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

            ViewHolder viewHolder = null;
            // Inflates the view and creates the holder only for new views. Recycled views reuse
            // the holder stored in the tag, which the next step reads in both cases.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.select_charge_list_item, null);
                viewHolder = new ViewHolder();
                viewHolder.tv_parent_address = convertView.findViewById(R.id.tv_parent_address);
                viewHolder.tv_parent_checkd = convertView.findViewById(R.id.tv_parent_checkd);
                viewHolder.tv_parent_recyclerView = convertView.findViewById(R.id.tv_parent_recyclerView);
                convertView.setTag(viewHolder);
            }

            ViewHolder finalHolder = (ViewHolder) convertView.getTag();

            final SelectChargeBean o = data.get(position);

            // Expects getCity to hold at least three entries; they are joined straight onto the
            // address with no separators.
            finalHolder.tv_parent_address.setText(o.getCity().get(0) + o.getCity().get(1) + o.getCity().get(2) + o.getAddress());

            if (o.isCheckd()) {
                finalHolder.tv_parent_checkd.setImageResource(R.mipmap.ic_checkd_pressed);
            } else {
                finalHolder.tv_parent_checkd.setImageResource(R.mipmap.ic_checkd_normal);
            }

            // The cast requires getList to return an ArrayList. A fresh single-column
            // GridLayoutManager and SubAdapter are set on every bind, so a recycled cell always
            // shows the current group's children.
            ArrayList<SelectChargeBean.ListBean> list = (ArrayList<SelectChargeBean.ListBean>) o.getList();
            finalHolder.tv_parent_recyclerView.setLayoutManager(new GridLayoutManager(mContext, 1));
            subAdapter = new SubAdapter(mContext, list, position);
            finalHolder.tv_parent_recyclerView.setAdapter(subAdapter);

            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Groups with no children ignore taps. Otherwise the group flag flips, and
                    // every child whose hasUnify is 0 or less takes the same value; children with
                    // hasUnify above 0 keep their flag.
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
                        // Redrawing the whole grid rebinds each cell, which builds new SubAdapters
                        // and so also refreshes the child check marks.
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

    /**
     * Lists one group's children. index is that group's position in dataList, so a tap on a child
     * can update its parent's flag.
     */
    public class SubAdapter extends RecyclerView.Adapter<SubAdapter.ViewHolder> {

        private Context context;
        private ArrayList<SelectChargeBean.ListBean> data;
        private int index;

        public SubAdapter(Context context, ArrayList<SelectChargeBean.ListBean> data, int index) {
            super();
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
            Context context = parent.getContext();
            LayoutInflater inflater = LayoutInflater.from(context);
            View contactView = inflater.inflate(R.layout.select_charge_list_gitem, parent, false);
            return new ViewHolder(contactView);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            final SelectChargeBean.ListBean o = data.get(position);
            holder.tv_sub_address.setText(o.getVillageTitle() + o.getTitle());

            // A positive pattern picks one label in orange text; zero or less picks the other
            // label in black.
            if (o.getPattern() > 0) {
                holder.tv_sub_pattern.setText(getString(R.string.zb_youren));
                holder.tv_sub_pattern.setTextColor(ContextCompat.getColor(mContext, R.color.txt_orange));
            } else {
                holder.tv_sub_pattern.setText(getString(R.string.zb_wuren));
                holder.tv_sub_pattern.setTextColor(ContextCompat.getColor(mContext, R.color.txt_black));
            }

            // Rows with hasUnify above 0 hide the charge line. Other rows show getStartPayMoney
            // wrapped between two string resources.
            if (o.getHasUnify() > 0) {
                holder.tv_sub_line.setVisibility(View.GONE);
            } else {
                holder.tv_sub_line.setVisibility(View.VISIBLE);
                holder.tv_sub_charge.setText(getString(R.string.zb_unityuan_1) +
                        o.getStartPayMoney() + getString(R.string.zb_unityuan));
            }

            if (o.isCheckd()) {
                holder.tv_sub_checkd.setImageResource(R.mipmap.ic_checkd_pressed);
            } else {
                holder.tv_sub_checkd.setImageResource(R.mipmap.ic_checkd_normal);
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Rows with hasUnify above 0 cannot be toggled; a tap on one only shows a
                    // message.
                    if (o.getHasUnify() > 0) {
                        showToast(getString(R.string.zb_cibaoweitongfubiaojinzhixuanze));
                        return;
                    }

                    if (o.isCheckd()) {
                        o.setCheckd(false);
                    } else {
                        o.setCheckd(true);
                    }

                    // The parent row is checked only when every child row is checked
                    int cuntl = 0;
                    int selectable = 0;
                    for (SelectChargeBean.ListBean listBean : data) {
                        if (listBean.getHasUnify() > 0) {
                            continue;
                        }
                        selectable++;
                        if (listBean.isCheckd()) {
                            cuntl = cuntl + 1;
                        }
                    }
                    // Rows with hasUnify > 0 always stay unchecked and are left out of the count,
                    // as the group toggle leaves them out. A group with 3 children, one of them
                    // unified, is checked once the other 2 are.
                    if (cuntl == selectable) {
                        // Example: a group has two selectable children and one is checked. Tapping
                        // the other makes cuntl 2 and selectable 2, so the group is checked.
                        // Tapping either child again drops cuntl to 1 and clears the group.
                        dataList.get(index).setCheckd(true);
                    } else {
                        dataList.get(index).setCheckd(false);
                    }
                    // Notifies the outer adapter so the parent's check mark redraws together with
                    // this child's.
                    adapter.notifyDataSetChanged();
                }
            });
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            public ImageView tv_sub_checkd;
            public TextView tv_sub_address, tv_sub_pattern, tv_sub_charge;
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
     * Handles the back, search and next buttons, choosing the action by the clicked view's id.
     */
    private class myOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.rlt_back:
                    finish();
                    break;
                case R.id.tv_search:
                    // Search clears the rows and reloads with the entered text as the keyword; the
                    // results arrive through onSuccess.
                    keyword = tvKeyword.getText().toString();
                    dataList.clear();
                    adapter.notifyDataSetChanged();
                    pullone.setEmptyView(nodata);
                    initData();
                    break;
                case R.id.tv_next:
                    String idnos = "";
                    SelectChargeBean selectChargeBean;
                    // Walks every group in dataList, including rows not on screen, and appends the
                    // idno of each checked child followed by a comma.
                    for (Iterator it = dataList.iterator(); it.hasNext(); ) {
                        selectChargeBean = (SelectChargeBean) it.next();
                        for (SelectChargeBean.ListBean listBean : selectChargeBean.getList()) {
                            if (listBean.isCheckd()) {
                                idnos += listBean.getIdno() + ",";
                            }
                        }
                    }
                    // Example: checked children with idno 7 and 9 give "7,9,", and the trailing
                    // comma is cut to give "7,9". An empty string means nothing was checked, so a
                    // message is shown and the screen stays open.
                    if (idnos.length() > 0) {
                        idnos = idnos.substring(0, idnos.length() - 1);
                        intent = new Intent(mContext, LandlordGasmeterSettingCharge.class);
                        intent.putExtra("idnos", idnos);
                        startActivity(intent);
                        // The screen finishes after starting the next one, so it is removed from
                        // the back stack.
                        finish();
                    } else {
                        showToast(getString(R.string.zb_qingxuanzeyaoshezhideqibiao));
                    }
                    break;
            }
        }
    }

}
