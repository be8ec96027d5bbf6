/*
 * Lets the user pick child entries, grouped under parent rows, to attach to the pidno passed in
 * the intent, then either sends the picked idnos to the server or hands them to
 * StaffAmmeterSettingPooled, depending on pooledType. initView reads the extras and wires the
 * pull-to-refresh grid. initData asks the presenter for the list with the current keyword, and
 * onSuccess sets each child's and group's checked flag before filling dataList. Adapter draws the
 * groups with a nested SubAdapter per group; clicks in either one toggle flags in the shared
 * dataList and keep each group flag in step with its children. The tv_next click then gathers the
 * checked idnos.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.pulltorefresh.PullToRefreshBase;
import com.pulltorefresh.PullToRefreshGridView;
import com.belronor.R;
import com.belronor.api.ApiRetrofit;
import com.belronor.base.BaseActivity;
import com.belronor.base.mvp.BaseModel;
import com.belronor.ui.bean.SelectPooledBean;
import com.belronor.ui.mvp.AmmeterSelectPooledPresenter;
import com.belronor.ui.mvp.AmmeterSelectPooledView;
import com.belronor.ui.utils.MyCheck;
import com.belronor.ui.utils.MyPullToRefresh;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class StaffAmmeterSelectPooled extends BaseActivity<AmmeterSelectPooledPresenter> implements AmmeterSelectPooledView, View.OnClickListener {
    @BindView(R.id.rlt_back)
    ImageView rltBack;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tv_keyword)
    EditText tvKeyword;
    @BindView(R.id.nodata)
    RelativeLayout nodata;
    @BindView(R.id.pullone)
    PullToRefreshGridView pullone;
    @BindView(R.id.tv_next)
    TextView tvNext;
    private Adapter adapter;
    /**
     * Shared by the activity, Adapter (which keeps this same reference) and SubAdapter (which
     * reaches groups through it by index), so clearing or refilling it here is what the grid shows
     * after notifyDataSetChanged.
     */
    private ArrayList<SelectPooledBean> dataList = new ArrayList<SelectPooledBean>();
    /**
     * Holds the launching intent first and is later replaced by the intent that starts
     * StaffAmmeterSettingPooled.
     */
    private Intent intent = null;
    private String keyword = "";
    /**
     * Replaced by the intent extra in initView; the tv_next handler does nothing while the value
     * is "0".
     */
    private String pooledType = "0";
    private String pidno = "";//点表唯一标示

    @Override
    protected AmmeterSelectPooledPresenter createPresenter() {
        return new AmmeterSelectPooledPresenter(this);
    }

    @Override
    protected void initView() {
        intent = getIntent();
        pidno = intent.getStringExtra("pidno");
        pooledType = intent.getStringExtra("pooledType");//1表示手动公摊设置，2表示自动公摊设置

        // The screen only sets up when MyCheck.isNull rejects neither extra; otherwise it closes
        // at once, so the rest of the class can rely on pidno and pooledType being set.
        if (!MyCheck.isNull(pidno) && !MyCheck.isNull(pooledType)) {
            // Mode "2" finishes on this screen, so the button gets the zb_wancheng label; any
            // other mode moves on to a second screen and gets zb_xiayibu.
            if ("2".equals(pooledType)) {
                tvNext.setText(getString(R.string.zb_wancheng));
            } else {
                tvNext.setText(getString(R.string.zb_xiayibu));
            }
            rltBack.setVisibility(View.VISIBLE);
            // The adapter gets dataList itself, not a copy, so later clear/addAll calls on
            // dataList are what it renders.
            adapter = new Adapter(mContext, dataList);
            pullone.setAdapter(adapter);
            pullone.setEmptyView(nodata);
            MyPullToRefresh.init(pullone);

            // Only pulling from the top is enabled, so the empty onPullUpToRefresh below is never
            // reached through a gesture.
            pullone.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            pullone.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
                @Override
                public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                    // The indicator is ended before reloading. dataList is cleared so the old rows
                    // leave the grid at once.
                    pullone.onRefreshComplete();
                    dataList.clear();
                    adapter.notifyDataSetChanged();
                    initData();
                }

                @Override
                public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {

                }
            });
        } else {
            finish();
        }
    }

    @OnClick({R.id.rlt_back, R.id.tv_next, R.id.tv_search})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_search:
                // The typed keyword is stored so that later pull-down reloads reuse the same
                // filter; the list is emptied before the request so stale rows do not show while
                // it loads.
                keyword = tvKeyword.getText().toString();
                dataList.clear();
                adapter.notifyDataSetChanged();
                pullone.setEmptyView(nodata);
                initData();
                break;
            case R.id.tv_next:
                if ("0".equals(pooledType)) {
                    return;
                }
                // Builds a comma-joined string of child idno values. Only checked children whose
                // pidno is empty (per MyCheck) or equals this screen's pidno are taken. Children
                // that are checked only because they already belong to another pidno are left out.
                // Example: A (no pidno, checked), B (this pidno, checked), C (other pidno,
                // checked) gives "idA,idB,".
                String idnos = "";
                for (SelectPooledBean dataListBean : dataList) {
                    List<SelectPooledBean.ListBean> listBeans = dataListBean.getList();
                    for (SelectPooledBean.ListBean listBean : listBeans) {
                        if (listBean.isCheckd()) {
                            if (MyCheck.isNull(listBean.getPidno()) || listBean.getPidno().equals(pidno)) {
                                idnos += listBean.getIdno() + ",";
                            }
                        }
                    }
                }
                if (idnos.length() > 0) {
                    // Drops the trailing comma; splitting then counts the picked entries, e.g.
                    // "1,2,3," becomes "1,2,3" and temp has 3 items.
                    idnos = idnos.substring(0, idnos.length() - 1);
                    String[] temp = idnos.split(",");
                    // Mode "1" allows at most 100 entries and mode "2" at most 20; break leaves
                    // the switch with only a toast and no request or navigation.
                    if ("1".equals(pooledType) && temp.length > 100) {
                        showToast(getString(R.string.zb_shoudonggongtanzuiduoxuanze100zhi));
                        break;
                    }
                    if ("2".equals(pooledType) && temp.length > 20) {
                        showToast(getString(R.string.zb_zidonggongtanzuiduoxuanze20zhi));
                        break;
                    }

                    if ("2".equals(pooledType)) {//自动公摊设置
                        Gson gson = new Gson();
                        HashMap<String, String> map = new HashMap<>();
                        map.put("do", "staffAmmeterPooledSettingAuto");
                        map.put("pidno", pidno);
                        // In this mode idnos go to the server as a Gson JSON array of strings,
                        // e.g. ["1","2"], not as the comma string used for mode "1".
                        map.put("idnos", gson.toJson(temp));
                        Logger.i(gson.toJson(temp));
                        ApiRetrofit.getInstance().getApiService()
                                .baseModel(map)
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .map(new Function<BaseModel, BaseModel>() {
                                    @Override
                                    public BaseModel apply(BaseModel baseModel) throws Exception {
                                        return baseModel;
                                    }
                                })
                                .subscribe(new Consumer<BaseModel>() {
                                    @Override
                                    public void accept(BaseModel baseModel) throws Exception {
                                        // Only result "1" counts as success; the activity then
                                        // sets result code 1 for its caller and closes. Any other
                                        // result shows the server message and stays open so the
                                        // user can change the selection.
                                        if ("1".equals(baseModel.getResult())) {
                                            showToast(baseModel.getMsg());
                                            setResult(1);
                                            finish();
                                        } else {
                                            showToast(baseModel.getMsg());
                                        }
                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        // Network or parsing failures end here; the selection is
                                        // kept so the user can retry.
                                        throwable.printStackTrace();
                                        showToast(getString(R.string.wangluoyichang));
                                    }
                                });
                    } else if ("1".equals(pooledType)) {//手动公摊设置
                        // Manual mode passes the plain comma-joined idnos and the pidno on to the
                        // next screen and closes this one.
                        intent = new Intent(mContext, StaffAmmeterSettingPooled.class);
                        intent.putExtra("pidno", pidno);
                        intent.putExtra("idnos", idnos);
                        startActivity(intent);
                        finish();
                    } else {
                        // Any other non-"0" mode value only gets logged; nothing is sent.
                        Logger.i(String.valueOf(pooledType));
                    }
                } else {
                    // Reached when no eligible child is checked, including when every checked
                    // child belongs to another pidno.
                    showToast(getString(R.string.zb_qingxuanzeyaogongtandedianbiao));
                }
                break;
            case R.id.rlt_back:
                finish();
                break;
        }
    }

    @Override
    public void onSuccess(BaseModel<List<SelectPooledBean>> baseModel) {
        // The data is only replaced on result "1"; otherwise dataList keeps what it had and the
        // server message is shown.
        if ("1".equals(baseModel.getResult())) {
            for (SelectPooledBean selectPooledBean : baseModel.getData()) {
                List<SelectPooledBean.ListBean> listBeanList = selectPooledBean.getList();
                int count = 0;
                for (SelectPooledBean.ListBean listBean : listBeanList) {
                    // Both children attached to this pidno and those attached to another start
                    // checked; only children with an empty pidno start unchecked. Example: a group
                    // with children [this pidno, other pidno, none] gives count 2, which is less
                    // than 3, so the group starts unchecked.
                    if (pidno.equals(listBean.getPidno())) {//已公摊
                        listBean.setCheckd(true);
                    } else if (!MyCheck.isNull(listBean.getPidno())) {//公摊给别人
                        listBean.setCheckd(true);
                    } else {
                        listBean.setCheckd(false);
                        continue;
                    }
                    // This counts checked children; unchecked ones skip this line through continue.
                    count += 1;
                }
                // A group is checked only when every child is checked. A group with no children
                // has count = 0 equal to size 0, so it is marked checked.
                if (count < selectPooledBean.getList().size()) {
                    selectPooledBean.setCheckd(false);
                } else {
                    selectPooledBean.setCheckd(true);
                }
            }
            // Replaces the list, so overlapping loads do not show groups twice.
            dataList.clear();
            dataList.addAll(baseModel.getData());
            adapter.notifyDataSetChanged();
            pullone.onRefreshComplete();
        } else {
            showToast(baseModel.getMsg());
        }
    }

    @Override
    protected void initData() {
        HashMap<String, String> map = new HashMap<>();

        // keyword is empty until the first search, so the first load asks for the unfiltered list.
        map.put("do", "staffAmmeterPooledSelectList");
        map.put("keyword", keyword);

        mPresenter.ammeterSelectPooled(map);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.select_pooled_list;
    }

    /**
     * Renders one grid cell per group: the address, a group check icon and a RecyclerView of that
     * group's children.
     */
    public class Adapter extends BaseAdapter {
        private Context context;
        private ArrayList<SelectPooledBean> data;
        /**
         * Only holds the SubAdapter made by the latest getView call; each group cell gets its own
         * instance.
         */
        private SubAdapter subAdapter;

        public Adapter(Context context, ArrayList<SelectPooledBean> data) {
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
        public View getView(final int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // The cell is inflated and its child views are looked up only when no recycled
                // view is given; recycled views reuse the ViewHolder stored as their tag.
                convertView = LayoutInflater.from(context).inflate(R.layout.select_pooled_list_item, null);
                final ViewHolder finalHolder = new ViewHolder();
                finalHolder.tv_parent_address = (TextView) convertView.findViewById(R.id.tv_parent_address);
                finalHolder.tv_parent_checkd = (ImageView) convertView.findViewById(R.id.tv_parent_checkd);
                finalHolder.tv_parent_recyclerView = (RecyclerView) convertView.findViewById(R.id.tv_parent_recyclerView);

                convertView.setTag(finalHolder);
            }
            final ViewHolder finalHolder = (ViewHolder) convertView.getTag();
            final SelectPooledBean o = data.get(position);
            // Expects getCity to have at least three entries; they are joined with the address and
            // no separator.
            finalHolder.tv_parent_address.setText(o.getCity().get(0) + o.getCity().get(1) + o.getCity().get(2) + o.getAddress());
            if (o.isCheckd()) {
                finalHolder.tv_parent_checkd.setImageResource(R.mipmap.ic_checkd_pressed);
            } else {
                finalHolder.tv_parent_checkd.setImageResource(R.mipmap.ic_checkd_normal);
            }
            // The cast requires getList to return an ArrayList.
            final ArrayList<SelectPooledBean.ListBean> sub = (ArrayList<SelectPooledBean.ListBean>) o.getList();
            // A new layout manager and SubAdapter are made on every bind. The group position is
            // passed as index so that child clicks update the right group in dataList.
            finalHolder.tv_parent_recyclerView.setLayoutManager(new GridLayoutManager(mContext, 1));
            subAdapter = new SubAdapter(mContext, sub, position);
            finalHolder.tv_parent_recyclerView.setAdapter(subAdapter);
            // Clicking a group with no children does nothing. Otherwise the group flag is flipped
            // and the new state is copied to its children, skipping children that are occupied or
            // attached to another pidno, which keep their state. Example: unchecked group with
            // children [free, occupied, other pidno] checks only the free child.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (o.getList().size() > 0) {
                        if (o.isCheckd()) {//全选的状态
                            o.setCheckd(false);
                            List<SelectPooledBean.ListBean> list = data.get(position).getList();
                            for (SelectPooledBean.ListBean beanList : list) {
                                // Together with the next branch, this skips every child with
                                // pattern > 0, whatever its checked state.
                                if (beanList.isCheckd() && beanList.getPattern() > 0) {//有人入住无法选择

                                } else if (!beanList.isCheckd() && beanList.getPattern() > 0) {//有人入住无法选择

                                } else if (!MyCheck.isNull(beanList.getPidno()) && !beanList.getPidno().equals(pidno)) {//已公摊给其他点表

                                } else {
                                    beanList.setCheckd(false);
                                }
                            }
                            finalHolder.tv_parent_checkd.setImageResource(R.mipmap.ic_checkd_normal);
                        } else {
                            o.setCheckd(true);
                            List<SelectPooledBean.ListBean> list = data.get(position).getList();
                            for (SelectPooledBean.ListBean beanList : list) {
                                if (beanList.isCheckd() && beanList.getPattern() > 0) {//有人入住无法选择

                                } else if (!beanList.isCheckd() && beanList.getPattern() > 0) {//有人入住无法选择

                                } else if (!MyCheck.isNull(beanList.getPidno()) && !beanList.getPidno().equals(pidno)) {//已公摊给其他点表

                                } else {
                                    beanList.setCheckd(true);
                                }
                            }
                            finalHolder.tv_parent_checkd.setImageResource(R.mipmap.ic_checkd_pressed);
                        }
                        // Redraws every group, which rebinds each cell and so builds fresh
                        // SubAdapters showing the new child flags.
                        adapter.notifyDataSetChanged();
                    }
                }
            });
            return convertView;
        }

        /**
         * Caches the three child views of an inflated group cell so findViewById runs once per
         * cell.
         */
        class ViewHolder {
            TextView tv_parent_address;
            ImageView tv_parent_checkd;
            RecyclerView tv_parent_recyclerView;
        }
    }

    /**
     * Lists one group's children and lets each be toggled. It writes back into the same ListBean
     * objects held in dataList, so the tv_next handler sees the changes.
     */
    public class SubAdapter extends RecyclerView.Adapter<SubAdapter.ViewHolder> {
        private Context context;
        private ArrayList<SelectPooledBean.ListBean> data;
        /**
         * Position of the owning group in dataList, used to update that group's flag after a child
         * toggles.
         */
        private int index;

        public SubAdapter(Context context, ArrayList<SelectPooledBean.ListBean> data, int index) {
            this.context = context;
            this.data = data;
            this.index = index;
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        @NonNull
        @Override
        public SubAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.select_pooled_sub_item, parent, false);
            return new SubAdapter.ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull final SubAdapter.ViewHolder holder, int position) {
            final SelectPooledBean.ListBean o = data.get(position);
            holder.tv_sub_address.setText(o.getVillageTitle() + o.getTitle());
            // Children with pattern > 0 are labelled zb_youren in orange; the rest are labelled
            // zb_wuren in black.
            if (o.getPattern() > 0) {
                holder.tv_sub_pattern.setText(getString(R.string.zb_youren));
                holder.tv_sub_pattern.setTextColor(ContextCompat.getColor(mContext, R.color.txt_orange));
            } else {
                holder.tv_sub_pattern.setText(getString(R.string.zb_wuren));
                holder.tv_sub_pattern.setTextColor(ContextCompat.getColor(mContext, R.color.txt_black));
            }

            if (o.isCheckd()) {
                // A checked child attached to another pidno gets the ic_checkd_pressed1 icon, so
                // it can be told apart from children checked for this pidno.
                if (!MyCheck.isNull(o.getPidno()) && !o.getPidno().equals(pidno)) {//已公摊给其他点表
                    holder.tv_sub_checkd.setImageResource(R.mipmap.ic_checkd_pressed1);
                } else {
                    holder.tv_sub_checkd.setImageResource(R.mipmap.ic_checkd_pressed);
                }
            } else {
                holder.tv_sub_checkd.setImageResource(R.mipmap.ic_checkd_normal);
            }

            //自动公摊
            if ("2".equals(pooledType) && o.getPattern() > 0 && !MyCheck.isNull(o.getPidno())) {
                holder.tv_sub_pooled.setVisibility(View.VISIBLE);
                holder.tv_sub_pooled.setText(Html.fromHtml(getString(R.string.zb_dangqiangongtanbili_1) + "<font color=\"#FF5B00\">" + o.getPooled() + "%</font>", Html.FROM_HTML_MODE_COMPACT));
            } else {
                holder.tv_sub_pooled.setVisibility(View.GONE);
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    /**
                     1、已经选中的重新点击时，有人入住时无法设置；
                     2、反之未选中的状态点击时，有人入住时也无法设置。
                     */
                    if (o.isCheckd() && o.getPattern() > 0) {
                        showToast(getString(R.string.zb_ninxuanzedeshebeiyourenruzhu));
                        return;
                    } else if (!o.isCheckd() && o.getPattern() > 0) {//非选中状态只要有人入住就不能设置
                        showToast(getString(R.string.zb_ninxuanzedeshebeiyourenruzhu));
                        return;
                    } else {
                        /**
                         只能为本点表设置选中的设备。
                         */
                        if (!MyCheck.isNull(o.getPidno()) && !o.getPidno().equals(pidno)) {//已公摊给其他点表
                            return;
                        }

                        if (o.isCheckd()) {
                            o.setCheckd(false);
                        } else {
                            o.setCheckd(true);
                        }

                        // Recounts the checked children after the toggle; the group is checked
                        // only when all of them are checked. Children checked because they belong
                        // to another pidno count as well. Example: 3 children with 2 checked,
                        // tapping the third gives i = 3, so the group becomes checked.
                        int i = 0;
                        for (SelectPooledBean.ListBean listBean : data) {
                            if (listBean.isCheckd()) {
                                i += 1;
                            }
                        }
                        if (i == getItemCount()) {
                            dataList.get(index).setCheckd(true);
                        } else {
                            dataList.get(index).setCheckd(false);
                        }
                        // Notifies the outer adapter rather than this one, so the group icon and
                        // this list are redrawn together.
                        adapter.notifyDataSetChanged();
                    }
                }
            });
        }


        /**
         * Holds the four views of a child row, looked up once when the row is created.
         */
        class ViewHolder extends RecyclerView.ViewHolder {
            public ImageView tv_sub_checkd;
            public TextView tv_sub_address;
            public TextView tv_sub_pattern;
            public TextView tv_sub_pooled;

            public ViewHolder(View itemView) {
                super(itemView);
                tv_sub_checkd = itemView.findViewById(R.id.tv_sub_checkd);
                tv_sub_address = itemView.findViewById(R.id.tv_sub_address);
                tv_sub_pattern = itemView.findViewById(R.id.tv_sub_pattern);
                tv_sub_pooled = itemView.findViewById(R.id.tv_sub_pooled);
            }
        }
    }
}
