/*
 * Lists meters grouped under parent addresses in a pull-to-refresh grid, lets the user tick
 * meters, and sends the ticked meter idnos to LandlordAmmeterSettingLadder. initData sends a
 * keyword query through the presenter, and onSuccess resets every checked flag, replaces dataList
 * and redraws. Adapter draws each parent row with a nested RecyclerView fed by a SubAdapter over
 * that parent's list. Both adapters change checked flags stored in dataList, the state they share
 * with the Next handler. Every change of a flag ends in adapter.notifyDataSetChanged(), so the
 * whole grid, child rows included, is rebuilt from those flags.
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
import com.belronor.ui.mvp.AmmeterSelectLadderPresenter;
import com.belronor.ui.mvp.AmmeterSelectLadderView;
import com.belronor.ui.utils.MyPullToRefresh;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @FileDescription :手动远程设置阶梯价 选择阶梯价电表
 * <p>
 */

public class LandlordAmmeterSelectLadder extends BaseActivity<AmmeterSelectLadderPresenter> implements AmmeterSelectLadderView {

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
     * Adapter holds this same list instance, so it is always cleared and refilled in place rather
     * than replaced; SubAdapter and the Next handler also read it.
     */
    private ArrayList<SelectLadderBean> dataList = new ArrayList<>();
    private Adapter adapter;
    private Intent intent = null;
    /**
     * Empty at start, so the first load sends an empty keyword; only the search button changes it,
     * and pull-to-refresh reuses it.
     */
    private String keyword = "";//搜索关键字

    @Override
    protected AmmeterSelectLadderPresenter createPresenter() {
        return new AmmeterSelectLadderPresenter(this);
    }

    @Override
    protected void initView() {
        rltBack.setVisibility(View.VISIBLE);
        rltBack.setOnClickListener(new myOnClickListener());
        tvSearch.setOnClickListener(new myOnClickListener());
        tvNext.setOnClickListener(new myOnClickListener());
        adapter = new Adapter(mContext, dataList);
        pullone.setAdapter(adapter);
        // The nodata view is shown whenever the adapter reports zero parents, which includes the
        // time a reload is waiting for its reply.
        pullone.setEmptyView(nodata);
        MyPullToRefresh.init(pullone);
        // Only pull-down is enabled, which is why onPullUpToRefresh has no body.
        pullone.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        pullone.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                // The refresh indicator is dismissed at once instead of when the reply arrives.
                pullone.onRefreshComplete();
                // Cleared first so the grid empties while the reply is awaited.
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
    public void onSuccess(BaseModel<List<SelectLadderBean>> data) {
        // Any result other than "1" only shows the message; dataList and the grid stay as they
        // were, which after a pull or search means empty.
        if ("1".equals(data.getResult())) {
            // Every parent and child flag is cleared so a fresh load never carries earlier ticks;
            // getData() and each getList() must be non-null here.
            for (SelectLadderBean item : data.getData()) {
                item.setCheckd(false);
                for (SelectLadderBean.ListBean item2 : item.getList()) {
                    item2.setCheckd(false);
                }
            }
            dataList.clear();
            dataList.addAll(data.getData());
            adapter.notifyDataSetChanged();
            pullone.onRefreshComplete();
        } else {
            showToast(data.getMsg());
        }
    }


    @Override
    protected void initData() {
        // The map carries the action name and the current keyword; the reply comes back through
        // onSuccess.
        HashMap<String, String> map = new HashMap<>();
        map.put("do", "landlordAmmeterLadderSelectList");//执行方法
        map.put("keyword", keyword);//关键字搜索
        mPresenter.ammeterSelectLadder(map);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.select_ladder_list;
    }

    private class myOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            int id = view.getId();
            if (id == R.id.rlt_back) {
                finish();
            } else if (id == R.id.tv_search) {
                // The keyword is stored in the field so later pull-to-refresh reloads keep the
                // same filter.
                keyword = tvKeyword.getText().toString();
                dataList.clear();
                adapter.notifyDataSetChanged();
                pullone.setEmptyView(nodata);
                initData();
            } else if (id == R.id.tv_next) {
                //保存选择设备的集合
                String idnos = "";
                // Only child items are read, so parent flags have no effect here. Example: ticked
                // idnos 11 and 12 build "11,12," and the trim below turns it into "11,12".
                for (SelectLadderBean parent : dataList) {
                    for (SelectLadderBean.ListBean item : parent.getList()) {
                        if (item.isCheckd()) {
                            idnos += item.getIdno() + ",";
                        }
                    }
                }
                // An empty string means no child is ticked, so only a toast is shown and the
                // screen stays open.
                if (idnos.length() > 0) {
                    idnos = idnos.substring(0, idnos.length() - 1);
                    intent = new Intent(mContext, LandlordAmmeterSettingLadder.class);
                    intent.putExtra("idnos", idnos);
                    startActivity(intent);
                    // This screen is closed so going back from the settings screen does not return
                    // to it.
                    finish();
                } else {
                    showToast(getString(R.string.zb_qingxuanzeyaoshezhidedianbiao));
                }
            }
        }
    }


    /**
     * Grid adapter over the same list object as dataList, one view per parent address.
     */
    public class Adapter extends BaseAdapter {
        /**
         * Overwritten on every getView call, so it only refers to the adapter of the last row
         * bound.
         */
        private SubAdapter subAdapter;
        private Context context;
        private ArrayList<SelectLadderBean> data;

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
            return i;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup viewGroup) {

            // A row is inflated and its views looked up only when no recycled view is given;
            // recycled views reuse the holder stored in the tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.select_ladder_list_item, null);
                ViewHolder holder = new ViewHolder();
                holder.tv_parent_address = convertView.findViewById(R.id.tv_parent_address);
                holder.tv_parent_checkd = convertView.findViewById(R.id.tv_parent_checkd);
                holder.tv_parent_recyclerView = convertView.findViewById(R.id.tv_parent_recyclerView);
                convertView.setTag(holder);
            }
            final ViewHolder finalHolder = (ViewHolder) convertView.getTag();
            final SelectLadderBean item = data.get(position);
            // getCity() must hold at least three entries; the first three are joined in front of
            // the address.
            finalHolder.tv_parent_address.setText(item.getCity().get(0) + item.getCity().get(1) + item.getCity().get(2) + item.getAddress());
            if (item.isCheckd()) {
                finalHolder.tv_parent_checkd.setImageResource(R.mipmap.ic_checkd_pressed);
            } else {
                finalHolder.tv_parent_checkd.setImageResource(R.mipmap.ic_checkd_normal);
            }
            ArrayList<SelectLadderBean.ListBean> subData = (ArrayList<SelectLadderBean.ListBean>) item.getList();
            // A new one-column layout manager and a new SubAdapter are set on each bind, so a
            // recycled row never shows another parent's children.
            finalHolder.tv_parent_recyclerView.setLayoutManager(new GridLayoutManager(mContext, 1));
            subAdapter = new SubAdapter(mContext, subData, position);
            finalHolder.tv_parent_recyclerView.setAdapter(subAdapter);
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A parent with no children ignores clicks.
                    if (item.getList().size() > 0) {
                        //设备列表内容不为空，则直接对下级全选或全不选进行操作
                        if (item.isCheckd()) {
                            item.setCheckd(false);
                            //对下级进行判断，有人入住的设备保持原状态
                            for (SelectLadderBean.ListBean item2 : data.get(position).getList()) {
                                // The two branches together match any child whose pattern is zero
                                // or below, whatever its checked state, so children with a pattern
                                // above zero keep their flag.
                                if ((item2.isCheckd() && item2.getPattern() <= 0)
                                        || (!item2.isCheckd() && item2.getPattern() <= 0)) {
                                    item2.setCheckd(false);
                                }
                            }
                            finalHolder.tv_parent_checkd.setImageResource(R.mipmap.ic_checkd_normal);
                        } else {
                            item.setCheckd(true);
                            //对下级进行判断，有人入住的设备保持原状态
                            for (SelectLadderBean.ListBean item2 : data.get(position).getList()) {
                                // Same match as in the branch above, here setting the flag to
                                // true.
                                if ((item2.isCheckd() && item2.getPattern() <= 0)
                                        || (!item2.isCheckd() && item2.getPattern() <= 0)) {
                                    item2.setCheckd(true);
                                }
                            }
                            finalHolder.tv_parent_checkd.setImageResource(R.mipmap.ic_checkd_pressed);
                        }
                        // Besides the direct image change above, the full rebuild redraws the
                        // child rows from their new flags.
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
     * Shows one parent's children; index is that parent's position in dataList and is used to
     * update the parent's flag.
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
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.select_ladder_list_aitem, viewGroup, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int i) {
            final SelectLadderBean.ListBean item = data.get(i);
            holder.tv_sub_address.setText(item.getVillageTitle() + item.getTitle());
            // The label text and its color depend only on whether the pattern is above zero.
            if (item.getPattern() > 0) {
                holder.tv_sub_pattern.setText(getString(R.string.zb_youren));
                holder.tv_sub_pattern.setTextColor(ContextCompat.getColor(mContext, R.color.txt_orange));
            } else {
                holder.tv_sub_pattern.setText(getString(R.string.zb_wuren));
                holder.tv_sub_pattern.setTextColor(ContextCompat.getColor(mContext, R.color.txt_black));
            }
            //ladder hidden by default
            holder.tv_sub_ladder.setVisibility(View.GONE);
            // Both texts are reset here before anything is appended, so a recycled holder keeps no
            // text from an earlier bind.
            holder.tv_sub_stage_ladder.setText("0.00" + getString(R.string.zb_unitdu) + "");
            holder.tv_sub_price.setText(getString(R.string.zb_unityuan_1) + item.getUnitPrice() + "/" + getString(R.string.zb_unitdu) + "");//1st stage
            // getUnitPrice1 and getUnitPrice2 must parse as floats or binding throws; a value
            // above zero appends that price and its stage boundary, and the first one also shows
            // the ladder row.
            if (Float.parseFloat(item.getUnitPrice1()) > 0) {
                holder.tv_sub_ladder.setVisibility(View.VISIBLE);
                holder.tv_sub_price.setText(holder.tv_sub_price.getText()
                        + " <font color=\"#000000\">|</font> "
                        + getString(R.string.zb_unityuan_1) + "" + item.getUnitPrice1() + "/" + getString(R.string.zb_unitdu) + "");//2nd stage
                holder.tv_sub_stage_ladder.setText(holder.tv_sub_stage_ladder.getText()
                        + " <font color=\"#000000\">|</font> "
                        + item.getStage1() + getString(R.string.zb_unitdu) + "");//2nd stage ladder
            }
            if (Float.parseFloat(item.getUnitPrice2()) > 0) {
                holder.tv_sub_price.setText(holder.tv_sub_price.getText()
                        + " <font color=\"#000000\">|</font> "
                        + getString(R.string.zb_unityuan_1) + "" + item.getUnitPrice2() + "/" + getString(R.string.zb_unitdu) + "");//3rd stage
                holder.tv_sub_stage_ladder.setText(holder.tv_sub_stage_ladder.getText()
                        + " <font color=\"#000000\">|</font> "
                        + item.getStage2() + getString(R.string.zb_unitdu) + "");//3rd stage ladder
            }
            // Until here the texts hold raw font tags, which are now parsed as HTML. Example:
            // prices 0.5, 0.8 and 0 with stage1 100 give two prices split by a black bar and a
            // stage line of 0.00 and 100, each with the unit string.
            holder.tv_sub_price.setText(Html.fromHtml(String.valueOf(holder.tv_sub_price.getText()), Html.FROM_HTML_MODE_COMPACT));
            holder.tv_sub_stage_ladder.setText(Html.fromHtml(String.valueOf(holder.tv_sub_stage_ladder.getText()), Html.FROM_HTML_MODE_COMPACT));
            // The tick image is drawn from the item's flag on each bind, so it follows changes
            // made by the parent's select-all click.
            if (item.isCheckd()) {
                holder.tv_sub_checkd.setImageResource(R.mipmap.ic_checkd_pressed);
            } else {
                holder.tv_sub_checkd.setImageResource(R.mipmap.ic_checkd_normal);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A child whose pattern is above zero can never be toggled here; a click on it
                    // only shows a toast, checked or not.
                    if (item.isCheckd() && item.getPattern() > 0) {// 选中状态下点击：不需要选中时，点击提示
                        showToast(getString(R.string.zb_ninxuanzedeshebeiyourenruzhu));
                    } else if (!item.isCheckd() && item.getPattern() > 0) {//未选中状态下点击：有人入住的设备不可以去点击后选中状态
                        showToast(getString(R.string.zb_ninxuanzedeshebeiyourenruzhu));
                    } else {
                        if (item.isCheckd()) {//选中状态下点击：无人入住的设备，点击后变为未选中状态
                            item.setCheckd(false);
                        } else {//未选中状态下点击：无人入住的设备,点击后选中状态
                            item.setCheckd(true);
                        }
                        //根据条目数量判断，是让全选还是全不选
                        int checkNumber = 0;
                        // The parent is checked only when every child is checked. Example: 3
                        // children with 2 checked gives checkNumber 2, not 3, so the parent is
                        // unchecked.
                        for (SelectLadderBean.ListBean item2 : data) {
                            if (item2.isCheckd()) {
                                checkNumber += 1;
                            }
                        }
                        if (checkNumber == getItemCount()) {
                            dataList.get(index).setCheckd(true);
                        } else {
                            dataList.get(index).setCheckd(false);
                        }
                        // Rebuilding through the outer adapter creates a new SubAdapter for every
                        // row, which redraws this child and the parent's tick image.
                        adapter.notifyDataSetChanged();
                    }
                }
            });
        }

        /**
         * Row views are looked up once when the holder is created and reused on every later bind.
         */
        class ViewHolder extends RecyclerView.ViewHolder {
            public ImageView tv_sub_checkd;
            public TextView tv_sub_address;
            public TextView tv_sub_pattern;
            public TextView tv_sub_price;
            public TextView tv_sub_stage_ladder;
            public LinearLayout tv_sub_ladder;

            public ViewHolder(View view) {
                super(view);
                tv_sub_checkd = (ImageView) view.findViewById(R.id.tv_sub_checkd);
                tv_sub_address = (TextView) view.findViewById(R.id.tv_sub_address);
                tv_sub_pattern = (TextView) view.findViewById(R.id.tv_sub_pattern);
                tv_sub_price = (TextView) view.findViewById(R.id.tv_sub_price);
                tv_sub_stage_ladder = (TextView) view.findViewById(R.id.tv_sub_stage_ladder);
                tv_sub_ladder = (LinearLayout) view.findViewById(R.id.tv_sub_ladder);
            }
        }
    }
}
