/*
 * Shows a pull-to-refresh grid of water-meter groups, each with an address and a nested list of
 * meters, and sends the ids of the checked meters to LandlordWatermeterSettingLadder. initData
 * puts the search keyword into a request map for the presenter, and onSuccess replaces dataList
 * with a reply whose check flags are all cleared. Adapter draws each group and gives it a fresh
 * SubAdapter for its meters. Group taps and meter taps write check flags on the shared beans in
 * dataList and then call adapter.notifyDataSetChanged, so the two levels stay in step. Meters with
 * pattern above zero can never be checked here.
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
import com.belronor.ui.mvp.WatermeterSelectLadderPresenter;
import com.belronor.ui.mvp.WatermeterSelectLadderView;
import com.belronor.ui.utils.MyPullToRefresh;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 选择梯度
 */
public class LandlordWatermeterSelectLadder extends BaseActivity<WatermeterSelectLadderPresenter> implements WatermeterSelectLadderView {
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
     * Adapter holds this same list instance, and SubAdapter writes group flags through
     * dataList.get(index), so the list is only changed in place (clear/addAll) and never
     * reassigned.
     */
    private ArrayList<SelectLadderBean> dataList = new ArrayList<>();
    private Intent intent = null;
    /**
     * Starts empty, so the first load sends an empty keyword; it changes only when search is
     * tapped, and pull-down refresh reuses the last searched keyword.
     */
    private String keyword = "";

    @Override
    protected WatermeterSelectLadderPresenter createPresenter() {
        return new WatermeterSelectLadderPresenter(this);
    }

    @Override
    protected void initView() {
        rltBack.setVisibility(View.VISIBLE);
        rltBack.setOnClickListener(new myOnClickListener());
        tvSearch.setOnClickListener(new myOnClickListener());
        tvNext.setOnClickListener(new myOnClickListener());
        adapter = new Adapter(mContext, dataList);
        pullone.setAdapter(adapter);
        // nodata is shown whenever the adapter reports zero rows, so clearing dataList brings it
        // up until results arrive.
        pullone.setEmptyView(nodata);
        MyPullToRefresh.init(pullone);
        // Only pull-down is enabled, which is why the pull-up handler below is left empty.
        pullone.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        pullone.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                // The spinner is stopped right away; the list is emptied before the reload so the
                // old rows leave the list at once.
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
    public void onSuccess(BaseModel<List<SelectLadderBean>> response) {
        // Only a result of "1" replaces the list; any other result keeps the current rows and
        // shows the server message.
        if ("1".equals(response.getResult())) {
            // Every group and meter is unchecked before display, so the selection always starts
            // empty whatever flags the reply carries; getList() must not be null here.
            for (SelectLadderBean bean : response.getData()) {
                bean.setCheckd(false);
                for (SelectLadderBean.ListBean bean2 : bean.getList()) {
                    bean2.setCheckd(false);
                }
            }
            dataList.clear();
            dataList.addAll(response.getData());
            adapter.notifyDataSetChanged();
            pullone.onRefreshComplete();
        } else {
            showToast(response.getMsg());
        }
    }

    @Override
    protected void initData() {
        // "do" and "keyword" are the only request parameters; onSuccess is the view callback that
        // takes the matching list of SelectLadderBean.
        HashMap<String, String> map = new HashMap<>();
        map.put("do", "landlordWatermeterLadderSelectList");
        map.put("keyword", keyword);
        mPresenter.watermeterSelectLadder(map);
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
                    finish();
                    break;
                case R.id.tv_search:
                    // Clearing first empties the grid until the new results replace the old ones.
                    keyword = tvKeyword.getText().toString();
                    dataList.clear();
                    adapter.notifyDataSetChanged();
                    pullone.setEmptyView(nodata);
                    initData();
                    break;
                case R.id.tv_next://对选中的梯度记录水表id 并跳转  LandlordWatermeterSettingLadder
                    // Builds a comma-joined id list, e.g. checked meters 12 and 15 give "12,15,"
                    // and the trailing comma is cut below to "12,15"; an empty string means
                    // nothing is checked and only a toast is shown.
                    String idnos = "";
                    for (SelectLadderBean parent : dataList) {
                        for (SelectLadderBean.ListBean sub : parent.getList()) {
                            if (sub.isCheckd()) {
                                idnos += (sub.getIdno() + ",");
                            }
                        }
                    }
                    if (idnos.length() > 0) {
                        String result = idnos.substring(0, idnos.length() - 1);
                        intent = new Intent(mContext, LandlordWatermeterSettingLadder.class);
                        intent.putExtra("idnos", result);
                        startActivity(intent);
                        // Finishing after the start means going back from the next screen does not
                        // return to this selection.
                        finish();
                    } else {
                        showToast(getString(R.string.zb_qingxuanzeyaoshezhideshuibiao));
                    }
                    break;
            }
        }
    }

    /**
     * One row per SelectLadderBean, read from the same list as dataList.
     */
    public class Adapter extends BaseAdapter {
        private Context context;
        private ArrayList<SelectLadderBean> data;
        /**
         * Replaced on every getView call; each row's RecyclerView gets its own new SubAdapter, and
         * this field only keeps the last one made.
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
        public Object getItem(int i) {
            return data.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The position is used as the id, so ids are not stable when the list changes.
            return i;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup viewGroup) {
            final ViewHolder finalHolder;
            // Inflates and caches the three child views only for a new row; recycled rows reuse
            // the holder stored in the tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.select_ladder_list_item, null);
                ViewHolder holder = new ViewHolder();
                holder.tv_parent_address = convertView.findViewById(R.id.tv_parent_address);
                holder.tv_parent_checkd = convertView.findViewById(R.id.tv_parent_checkd);
                holder.tv_parent_recyclerView = convertView.findViewById(R.id.tv_parent_recyclerView);
                convertView.setTag(holder);
            }
            finalHolder = (ViewHolder) convertView.getTag();

            SelectLadderBean ladderBean = data.get(position);
            // getCity() must have at least three entries or get(2) throws; e.g. ["A","B","C"] with
            // address "D" shows "ABCD".
            finalHolder.tv_parent_address.setText(ladderBean.getCity().get(0) + ladderBean.getCity().get(1) + ladderBean.getCity().get(2) + ladderBean.getAddress());
            if (ladderBean.isCheckd()) {
                finalHolder.tv_parent_checkd.setImageResource(R.mipmap.ic_checkd_pressed);
            } else {
                finalHolder.tv_parent_checkd.setImageResource(R.mipmap.ic_checkd_normal);
            }
            // The cast needs getList() to return an ArrayList, otherwise it throws
            // ClassCastException.
            ArrayList<SelectLadderBean.ListBean> list = (ArrayList<SelectLadderBean.ListBean>) ladderBean.getList();
            // A span of 1 lays the meters out as a single column.
            finalHolder.tv_parent_recyclerView.setLayoutManager(new GridLayoutManager(mContext, 1));
            subAdapter = new SubAdapter(mContext, list, position);
            finalHolder.tv_parent_recyclerView.setAdapter(subAdapter);
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Groups with no meters ignore taps.
                    if (ladderBean.getList().size() > 0) {
                        if (ladderBean.isCheckd()) {
                            ladderBean.setCheckd(false);
                            //取消同梯度全部选中
                            for (SelectLadderBean.ListBean bean : data.get(position).getList()) {
                                // The condition reduces to pattern > 0, so only meters with
                                // pattern 0 or below follow the group; e.g. patterns [0, 2, 0] all
                                // unchecked, tap the group → group checked, meters [checked,
                                // unchecked, checked].
                                if ((bean.isCheckd() && bean.getPattern() > 0) || (!bean.isCheckd() && bean.getPattern() > 0)) {
                                } else {
                                    bean.setCheckd(false);
                                }
                            }
                            finalHolder.tv_parent_checkd.setImageResource(R.mipmap.ic_checkd_normal);
                        } else {
                            ladderBean.setCheckd(true);
                            //同梯度全部选中
                            for (SelectLadderBean.ListBean bean : data.get(position).getList()) {
                                if ((bean.isCheckd() && bean.getPattern() > 0) || (!bean.isCheckd() && bean.getPattern() > 0)) {
                                } else {
                                    bean.setCheckd(true);
                                }
                            }
                            finalHolder.tv_parent_checkd.setImageResource(R.mipmap.ic_checkd_pressed);
                        }
                        // Rebinding every row rebuilds each SubAdapter, so the meter check marks
                        // change to match the new flags.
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
     * Binds the meters of one group; index is that group's position in dataList and is used to
     * keep the group flag in step with its meters.
     */
    public class SubAdapter extends RecyclerView.Adapter<SubAdapter.ViewHolder> {

        private Context context;
        private ArrayList<SelectLadderBean.ListBean> data;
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
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.select_ladder_list_witem, parent, false);
            return new SubAdapter.ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(SubAdapter.ViewHolder holder, int position) {
            final SelectLadderBean.ListBean listBean = data.get(position);
            holder.tv_sub_address.setText(listBean.getVillageTitle() + listBean.getTitle());
            if (listBean.getPattern() > 0) {
                holder.tv_sub_pattern.setText(getString(R.string.zb_youren));
                holder.tv_sub_pattern.setTextColor(ContextCompat.getColor(mContext, R.color.txt_orange));
            } else {
                holder.tv_sub_pattern.setText(getString(R.string.zb_wuren));
                holder.tv_sub_pattern.setTextColor(ContextCompat.getColor(mContext, R.color.txt_black));
            }
            // Visibility and both texts are reset on every bind because holders are recycled and
            // the appends below build on the current text.
            holder.tv_sub_ladder.setVisibility(View.GONE);
            // The stage text begins at "0.00" and gains one segment per extra price tier; the
            // price text begins with the base unit price.
            holder.tv_sub_stage_ladder.setText("0.00" + getString(R.string.zb_unitdun));
            holder.tv_sub_price.setText(getString(R.string.zb_unityuan_1) + listBean.getUnitPrice() + "/" + getString(R.string.zb_unitdun));
            // parseFloat throws NullPointerException on null and NumberFormatException on a
            // non-numeric price string.
            if (Float.parseFloat(listBean.getUnitPrice1()) > 0) {
                holder.tv_sub_ladder.setVisibility(View.VISIBLE);
                // Appends HTML with a black "|" separator; getText still returns the plain string
                // set above, so the tags build up as markup and are not yet rendered.
                holder.tv_sub_price.setText(holder.tv_sub_price.getText() + " <font color=\"#000000\">|</font> " + getString(R.string.zb_unityuan_1) + listBean.getUnitPrice1() + "/" + getString(R.string.zb_unitdun));
                holder.tv_sub_stage_ladder.setText(holder.tv_sub_stage_ladder.getText() + " <font color=\"#000000\">|</font> " + listBean.getStage1() + getString(R.string.zb_unitdun));
            }
            // The second tier is added on its own test, while tv_sub_ladder visibility depends
            // only on the first tier; e.g. prices "3", "4", "5" give three price segments and
            // stages "0.00", stage1 and stage2.
            if (Float.parseFloat(listBean.getUnitPrice2()) > 0) {
                holder.tv_sub_price.setText(holder.tv_sub_price.getText() + " <font color=\"#000000\">|</font> " + getString(R.string.zb_unityuan_1) + listBean.getUnitPrice2() + "/" + getString(R.string.zb_unitdun));
                holder.tv_sub_stage_ladder.setText(holder.tv_sub_stage_ladder.getText() + " <font color=\"#000000\">|</font> " + listBean.getStage2() + getString(R.string.zb_unitdun));
            }
            // Parsed once after all appends so the font tags render; the flags overload of
            // Html.fromHtml exists from API level 24.
            holder.tv_sub_price.setText(Html.fromHtml(String.valueOf(holder.tv_sub_price.getText()), Html.FROM_HTML_MODE_COMPACT));
            holder.tv_sub_stage_ladder.setText(Html.fromHtml(String.valueOf(holder.tv_sub_stage_ladder.getText()), Html.FROM_HTML_MODE_COMPACT));

            if (listBean.isCheckd()) {
                holder.tv_sub_checkd.setImageResource(R.mipmap.ic_checkd_pressed);
            } else {
                holder.tv_sub_checkd.setImageResource(R.mipmap.ic_checkd_normal);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The condition reduces to pattern > 0: such meters never toggle and only show
                    // the toast.
                    if ((listBean.isCheckd() && listBean.getPattern() > 0) || (!listBean.isCheckd() && listBean.getPattern() > 0)) {
                        showToast(getString(R.string.zb_ninxuanzedeshebeiyourenruzhu));
                        return;
                    }
                    if (listBean.isCheckd()) {
                        listBean.setCheckd(false);
                    } else {
                        listBean.setCheckd(true);
                    }

                    // The group becomes checked only when every meter in it is checked; e.g. 2 of
                    // 3 checked gives count 2, which is not 3, so the group is unchecked. As
                    // pattern > 0 meters stay unchecked, a group holding one never becomes checked
                    // this way.
                    int count = 0;
                    for (SelectLadderBean.ListBean bean : data) {
                        if (bean.isCheckd()) {
                            count++;
                        }
                    }
                    if (count == getItemCount()) {
                        dataList.get(index).setCheckd(true);
                    } else {
                        dataList.get(index).setCheckd(false);
                    }

                    // Notifies the outer grid, not this adapter, so the group icon and all meter
                    // rows are redrawn from the updated flags.
                    adapter.notifyDataSetChanged();
                }
            });
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            public ImageView tv_sub_checkd;
            public TextView tv_sub_address;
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
