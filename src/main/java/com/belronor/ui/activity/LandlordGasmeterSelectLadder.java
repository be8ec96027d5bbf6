/*
 * Shows a pull-to-refresh list of address groups, each holding gas meter rows with their tiered
 * prices, and lets the user tick meters and pass their ids on. initData sends a list request with
 * the current keyword through the presenter. onSuccess resets every checked flag and fills
 * dataList. The outer Adapter renders each group with a nested SubAdapter for its meters. Both
 * adapters read and write the same bean objects held in dataList, so a tick made in either one
 * shows up in the other after notifyDataSetChanged, and the next button collects the idno of each
 * ticked meter for the setting screen.
 */
package com.belronor.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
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
import com.belronor.ui.bean.SelectLadderBean;
import com.belronor.ui.mvp.GasmeterSelectLadderPresenter;
import com.belronor.ui.mvp.GasmeterSelectLadderView;
import com.belronor.ui.utils.MyPullToRefresh;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LandlordGasmeterSelectLadder extends BaseActivity<GasmeterSelectLadderPresenter> implements GasmeterSelectLadderView {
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
     * Same list object the Adapter keeps, so every clear or addAll here must be followed by
     * notifyDataSetChanged before the grid shows the change.
     */
    private ArrayList<SelectLadderBean> dataList = new ArrayList<>();
    private Intent intent = null;
    /**
     * Sent with every request; it stays empty until a search, and pull-to-refresh reuses the last
     * searched value rather than whatever is currently typed in the field.
     */
    private String keyword = "";

    private Adapter adapter;

    @Override
    protected GasmeterSelectLadderPresenter createPresenter() {
        return new GasmeterSelectLadderPresenter(this);
    }

    @Override
    protected void initView() {
        rltBack.setVisibility(View.VISIBLE);
        rltBack.setOnClickListener(new myOnClickListener());
        tvSearch.setOnClickListener(new myOnClickListener());
        tvNext.setOnClickListener(new myOnClickListener());

        adapter = new Adapter(mContext, dataList);
        pullone.setAdapter(adapter);
        // Shows nodata whenever the adapter's count is zero, including while a reload runs after
        // the list was cleared.
        pullone.setEmptyView(nodata);
        MyPullToRefresh.init(pullone);
        // Only a pull from the top triggers a reload; the pull-up handler below does nothing.
        pullone.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        pullone.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                // The list is cleared before reloading, so the old rows are gone while the
                // request runs; onSuccess replaces the rows with the response.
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

    @Override
    public void onSuccess(BaseModel<List<SelectLadderBean>> t) {
        // Any result other than "1" only shows the message, and dataList and its ticks stay as
        // they were.
        if ("1".equals(t.getResult())) {
            // Flags are cleared on both levels so a fresh response always starts with nothing
            // ticked, whatever values the beans arrived with.
            for (SelectLadderBean bean : t.getData()) {
                bean.setCheckd(false);
                for (SelectLadderBean.ListBean sub : bean.getList()) {
                    sub.setCheckd(false);
                }
            }
            dataList.clear();
            dataList.addAll(t.getData());
            adapter.notifyDataSetChanged();
            pullone.onRefreshComplete();
        } else {
            showToast(t.getMsg());
        }
    }

    @Override
    protected void initData() {
        HashMap<String, String> params = new HashMap<>();
        // The action name and keyword are the only parameters; the presenter's answer comes back
        // through onSuccess.
        params.put("do", "landlordGasmeterLadderSelectList");
        params.put("keyword", keyword);
        mPresenter.gasmeterSelectLadder(params);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.select_ladder_list;
    }

    private class myOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.rlt_back:
                    LandlordGasmeterSelectLadder.this.finish();
                    break;
                case R.id.tv_search:
                    // The keyword is read only here, so typing without pressing search changes
                    // nothing.
                    keyword = tvKeyword.getText().toString();
                    dataList.clear();
                    adapter.notifyDataSetChanged();
                    pullone.setEmptyView(nodata);
                    initData();
                    break;
                case R.id.tv_next:
                    // Builds a comma list of ticked meter ids across all groups, e.g. ticks on ids
                    // 7 and 9 give "7,9," and the trim below leaves "7,9".
                    String idnos = "";
                    for (SelectLadderBean parent : dataList) {
                        for (SelectLadderBean.ListBean d : parent.getList()) {
                            if (d.isCheckd()) {
                                idnos += d.getIdno() + ",";
                            }
                        }
                    }
                    // An empty string means no meter is ticked; the toast asks the user to pick
                    // one and the screen stays open.
                    if (idnos.length() > 0) {
                        idnos = idnos.substring(0, idnos.length() - 1);
                        intent = new Intent(mContext, LandlordGasmeterSettingLadder.class);
                        intent.putExtra("idnos", idnos);
                        startActivity(intent);
                        finish();
                    } else {
                        showToast(getString(R.string.zb_qingxuanzeyaoshezhideqibiao));
                    }
                    break;
            }
        }
    }

    //****************************************父定义列表**********************************************
    public class Adapter extends BaseAdapter {
        private Context context;
        private ArrayList<SelectLadderBean> data;
        /**
         * Replaced with a new instance on every getView call, so it only ever refers to the row
         * bound last.
         */
        private SubAdapter subAdapter;

        public Adapter(Context context, ArrayList<SelectLadderBean> data) {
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
        public View getView(final int position, View view, ViewGroup viewGroup) {
            if (view == null) {
                // The holder is created only for a newly inflated view; recycled views reuse the
                // holder stored in their tag.
                view = LayoutInflater.from(context).inflate(R.layout.select_ladder_list_item, null);
                final ViewHolder holder = new ViewHolder();
                holder.tv_parent_address = view.findViewById(R.id.tv_parent_address);
                holder.tv_parent_checkd = view.findViewById(R.id.tv_parent_checkd);
                holder.tv_parent_recyclerView = view.findViewById(R.id.tv_parent_recyclerView);
                view.setTag(holder);
            }

            final ViewHolder finalHolder = (ViewHolder) view.getTag();
            final SelectLadderBean o = data.get(position);
            // Requires at least three city parts, which are joined with the street address without
            // separators.
            finalHolder.tv_parent_address.setText(o.getCity().get(0) + "" + o.getCity().get(1) + "" + o.getCity().get(2) + "" + o.getAddress());
            if (o.isCheckd()) {
                finalHolder.tv_parent_checkd.setImageResource(R.mipmap.ic_checkd_pressed);
            } else {
                finalHolder.tv_parent_checkd.setImageResource(R.mipmap.ic_checkd_normal);
            }

            final ArrayList<SelectLadderBean.ListBean> list = (ArrayList<SelectLadderBean.ListBean>) o.getList();
            // A single-column grid, so the meters stack one per line under their group.
            finalHolder.tv_parent_recyclerView.setLayoutManager(new GridLayoutManager(mContext, 1));
            // Each row gets its own SubAdapter carrying the row position, which the SubAdapter
            // uses to update this group's flag in dataList.
            subAdapter = new SubAdapter(mContext, list, position);
            finalHolder.tv_parent_recyclerView.setAdapter(subAdapter);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view1) {
                    // Taps on a group with no meters are ignored, so its flag never changes.
                    if (o.getList().size() > 0) {
                        if (o.isCheckd()) {
                            o.setCheckd(false);
                            // Meters with pattern above zero are skipped whatever their tick, so
                            // only unoccupied meters follow the group; an occupied meter therefore
                            // stays unticked after a reload.
                            for (SelectLadderBean.ListBean bean : data.get(position).getList()) {
                                if ((bean.isCheckd() && bean.getPattern() > 0) || (!bean.isCheckd() && bean.getPattern() > 0)) {
                                    continue;
                                } else {
                                    bean.setCheckd(false);
                                }
                            }
                            finalHolder.tv_parent_checkd.setImageResource(R.mipmap.ic_checkd_normal);
                        } else {
                            o.setCheckd(true);
                            for (SelectLadderBean.ListBean bean : data.get(position).getList()) {
                                if ((bean.isCheckd() && bean.getPattern() > 0) || (!bean.isCheckd() && bean.getPattern() > 0)) {
                                    continue;
                                } else {
                                    bean.setCheckd(true);
                                }
                            }
                            finalHolder.tv_parent_checkd.setImageResource(R.mipmap.ic_checkd_pressed);
                        }
                        // Rebinds all rows, which also rebuilds each nested list so the meter
                        // ticks show the new state.
                        adapter.notifyDataSetChanged();
                    }
                }
            });

            return view;
        }

        class ViewHolder {
            TextView tv_parent_address;
            ImageView tv_parent_checkd;
            RecyclerView tv_parent_recyclerView;
        }
    }
    //****************************************子定义列表**********************************************

    public class SubAdapter extends RecyclerView.Adapter<SubAdapter.ViewHolder> {
        private Context context;
        private ArrayList<SelectLadderBean.ListBean> data;
        /**
         * Position of the owning group in dataList.
         */
        private int index;

        public SubAdapter(Context context, ArrayList<SelectLadderBean.ListBean> data, int index) {
            this.context = context;
            this.data = data;
            this.index = index;
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        @Override
        public SubAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.select_ladder_list_gitem, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
            final SelectLadderBean.ListBean o = data.get(position);
            holder.tv_sub_address.setText(o.getVillageTitle() + "" + o.getTitle());
            if (o.getPattern() > 0) {
                holder.tv_sub_pattern.setText(getString(R.string.zb_youren));
                holder.tv_sub_pattern.setTextColor(ContextCompat.getColor(mContext, R.color.txt_orange));
            } else {
                holder.tv_sub_pattern.setText(getString(R.string.zb_wuren));
                holder.tv_sub_pattern.setTextColor(ContextCompat.getColor(mContext, R.color.txt_black));
            }

            // The tier layout starts hidden and both texts start from base values because holders
            // are reused; each bind rebuilds the text from scratch, so appended tiers don't pile
            // up.
            holder.tv_sub_ladder.setVisibility(View.GONE);
            holder.tv_sub_stage_ladder.setText("0.00" + getString(R.string.zb_unitfang));
            holder.tv_sub_price.setText(getString(R.string.zb_unityuan_1) + o.getUnitPrice() + "/" + getString(R.string.zb_unitfang));

            // Tier prices must be numeric strings or parseFloat throws; a value of zero or less
            // means that tier is absent.
            if (Float.parseFloat(o.getUnitPrice1()) > 0) {
                holder.tv_sub_ladder.setVisibility(View.VISIBLE);
                // Appends the tier after a black bar written as markup, e.g. base price 2.8 and
                // tier price 3.5 show as the two prices split by a bar once the markup is parsed
                // below.
                holder.tv_sub_price.setText(holder.tv_sub_price.getText() + " <font color=\"" + "#000000\">|</font> " + getString(R.string.zb_unityuan_1) + o.getUnitPrice1() + "/" + getString(R.string.zb_unitfang));
                holder.tv_sub_stage_ladder.setText(holder.tv_sub_stage_ladder.getText() + " <font color=\"" + "#000000\">|</font> " + o.getStage1() + getString(R.string.zb_unitfang));
            }

            // Checked independently of the first tier, so a second tier is appended even when the
            // first is zero, while the tier layout then stays hidden.
            if (Float.parseFloat(o.getUnitPrice2()) > 0) {
                holder.tv_sub_price.setText(holder.tv_sub_price.getText() + " <font color=\"" + "#000000\">|</font> " + getString(R.string.zb_unityuan_1) + o.getUnitPrice2() + "/" + getString(R.string.zb_unitfang));
                holder.tv_sub_stage_ladder.setText(holder.tv_sub_stage_ladder.getText() + " <font color=\"" + "#000000\">|</font> " + o.getStage2() + getString(R.string.zb_unitfang));
            }
            // Parses the appended font tags so the bar shows in black instead of as raw markup.
            holder.tv_sub_price.setText(Html.fromHtml(String.valueOf(holder.tv_sub_price.getText()), Html.FROM_HTML_MODE_COMPACT));
            holder.tv_sub_stage_ladder.setText(Html.fromHtml(String.valueOf(holder.tv_sub_stage_ladder.getText()), Html.FROM_HTML_MODE_COMPACT));
            if (o.isCheckd()) {
                holder.tv_sub_checkd.setImageResource(R.mipmap.ic_checkd_pressed);
            } else {
                holder.tv_sub_checkd.setImageResource(R.mipmap.ic_checkd_normal);
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Meters with pattern above zero cannot be ticked or unticked; both branches
                    // only show the occupied message.
                    if (o.isCheckd() && o.getPattern() > 0) {
                        showToast(getString(R.string.zb_ninxuanzedeshebeiyourenruzhu));
                    } else if (!o.isCheckd() && o.getPattern() > 0) {
                        showToast(getString(R.string.zb_ninxuanzedeshebeiyourenruzhu));
                    } else {
                        if (o.isCheckd()) {
                            o.setCheckd(false);
                        } else {
                            o.setCheckd(true);
                        }

                        // Counts ticked meters in this group; the group flag is set only when all
                        // are ticked, e.g. 3 of 3 sets it and 2 of 3 clears it. Since occupied
                        // meters stay unticked, a group that holds one is never flagged from here.
                        int count = 0;
                        for (SelectLadderBean.ListBean d : data) {
                            if (d.isCheckd()) {
                                ++count;
                            }
                        }

                        if (count == getItemCount()) {
                            dataList.get(index).setCheckd(true);
                        } else {
                            dataList.get(index).setCheckd(false);
                        }
                        // Refreshes the outer list so the group checkbox reflects the new flag.
                        adapter.notifyDataSetChanged();
                    }
                }
            });
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            public TextView tv_sub_address;
            public ImageView tv_sub_checkd;
            public TextView tv_sub_pattern;
            public TextView tv_sub_price;
            public TextView tv_sub_stage_ladder;
            public LinearLayout tv_sub_ladder;

            public ViewHolder(View itemView) {
                super(itemView);
                tv_sub_checkd = itemView.findViewById(R.id.tv_sub_checkd);
                tv_sub_address = itemView.findViewById(R.id.tv_sub_address);
                tv_sub_pattern = itemView.findViewById(R.id.tv_sub_pattern);
                tv_sub_price = itemView.findViewById(R.id.tv_sub_price);
                tv_sub_stage_ladder = itemView.findViewById(R.id.tv_sub_stage_ladder);
                tv_sub_ladder = itemView.findViewById(R.id.tv_sub_ladder);
            }
        }
    }
}
