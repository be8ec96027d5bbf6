/*
 * Shows a searchable, pull-to-refresh grid of groups, each holding a nested list of sub-items, and
 * lets the user tick sub-items for the group named by the pidno extra. initData sends the keyword
 * through the presenter. onSuccess works out which sub-items start ticked and whether each group
 * counts as fully ticked, then refills the shared dataList that both adapters read and change in
 * place. Taps in Adapter and SubAdapter flip checkd flags and redraw everything through the outer
 * adapter. The next button gathers the ticked idno values and either posts them from here
 * (pooledType "2") or passes them to LandlordAmmeterSettingPooled (pooledType "1").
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

/**
 * 功能描述：房东选择公摊电表
 */
public class LandlordAmmeterSelectPooled extends BaseActivity<AmmeterSelectPooledPresenter> implements AmmeterSelectPooledView{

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
     * Outer adapter. SubAdapter click handlers also call notifyDataSetChanged on it, so group
     * icons and sub-item icons redraw together.
     */
    private Adapter adapter;
    /**
     * Shared list that the outer adapter holds as the same instance, so it is always cleared and
     * refilled in place rather than replaced.
     */
    private ArrayList<SelectPooledBean> dataList = new ArrayList<>();
    private Intent intent = null;
    private String keyword = "";
    /**
     * Replaced by the pooledType extra in initView. "0" makes the next button do nothing, while
     * "1" and "2" choose between the two submit paths.
     */
    private String pooledType = "0";        //1=手动公摊,2=自动公摊
    /**
     * Group being edited. Sub-items whose pidno equals it are this screen's own selection; those
     * with a different non-empty pidno are locked.
     */
    private String pidno = "";

    @Override
    protected AmmeterSelectPooledPresenter createPresenter() {
        return new AmmeterSelectPooledPresenter(this);
    }

    @Override
    protected void initView() {
        intent = getIntent();
        pidno = intent.getStringExtra("pidno");
        pooledType = intent.getStringExtra("pooledType");

        // Both extras are required. Without either one, the screen closes before any labels,
        // listeners or adapters are set up.
        if (MyCheck.isNull(pidno)){
            finish();
            return;
        }
        if (MyCheck.isNull(pooledType)){
            finish();
            return;
        }

        // Type "2" submits from this screen, while other types move on to a further screen, so the
        // button label differs.
        if ("2".equals(pooledType)){
            tvNext.setText(getString(R.string.zb_wancheng));
        }else {
            tvNext.setText(getString(R.string.zb_xiayibu));
        }

        rltBack.setVisibility(View.VISIBLE);
        //返回
        rltBack.setOnClickListener(new myOnClickListener());
        //搜索
        tvSearch.setOnClickListener(new myOnClickListener());
        //下一步
        tvNext.setOnClickListener(new myOnClickListener());

        // The adapter wraps dataList itself, so later clear and addAll calls show up after
        // notifyDataSetChanged. nodata is shown while the list is empty.
        adapter = new Adapter(mContext, dataList);
        pullone.setAdapter(adapter);
        pullone.setEmptyView(nodata);
        MyPullToRefresh.init(pullone);
        // Only pulling from the start is enabled, which is why onPullUpToRefresh stays empty.
        pullone.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        pullone.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                // The refresh indicator is dismissed at once. The list is cleared before reloading
                // so the old rows leave the list at once.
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
    protected void initData() {
        // keyword starts empty, so the first load is unfiltered. It changes only when the search
        // button is tapped.
        HashMap<String, String> map = new HashMap<>();
        map.put("do", "landlordAmmeterPooledSelectList");
        map.put("keyword", keyword);
        mPresenter.ammeterSelectPooled(map);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.select_pooled_list;
    }

    /**
     * Rebuilds tick state from the server. A sub-item starts ticked when its pidno equals this
     * screen's pidno or holds any other non-empty value, and unticked when empty. A group is
     * ticked only when every sub-item is. Example: sub-items with pidno equal, another id and
     * empty give item_i = 2 < 3, so the group starts unticked. An empty sub-list gives 0 < 0,
     * which is false, so that group is ticked.
     */
    @Override
    public void onSuccess(BaseModel<List<SelectPooledBean>> bean) {
        if ("1".equals(bean.getResult())){
            for (SelectPooledBean sb : bean.getData()) {
                int item_i = 0; //已选中的数量，如果等于实际数量，则这个小区是被选中的。
                for (SelectPooledBean.ListBean lb : sb.getList()) {
                    if (pidno.equals(lb.getPidno())){
                        lb.setCheckd(true);
                    }else {
                        if (!MyCheck.isNull(lb.getPidno())){
                            lb.setCheckd(true);
                        }
                        else {
                            lb.setCheckd(false);
                            // continue skips the increment, so item_i counts only ticked
                            // sub-items.
                            continue;
                        }
                    }

                    item_i++;
                }
                if (item_i < sb.getList().size()){
                    sb.setCheckd(false);
                }else {
                    sb.setCheckd(true);
                }
            }
            // Clearing before addAll keeps repeated responses from stacking rows.
            dataList.clear();
            dataList.addAll(bean.getData());
            adapter.notifyDataSetChanged();
            pullone.onRefreshComplete();
        }else {
            // On any result other than "1", only the message is shown and dataList keeps its
            // current rows.
            showToast(bean.getMsg());
        }
    }

    /**
     * One listener class serves the back, search and next buttons, dispatched on the clicked
     * view's id.
     */
    private class myOnClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.rlt_back:
                    finish();
                    break;
                case R.id.tv_search:
                    // The search text replaces the keyword. The list is cleared first so the old rows
                    // leave the list at once.
                    keyword = tvKeyword.getText().toString();
                    dataList.clear();
                    adapter.notifyDataSetChanged();
                    pullone.setEmptyView(nodata);
                    initData();
                    break;
                case R.id.tv_next:
                    // With type "0" the button does nothing at all.
                    if ("0".equals(pooledType)){
                        return;
                    }
                    // Collects ticked sub-items that are free (empty pidno) or already belong to
                    // this pidno. Ticked sub-items owned by another pidno are left out, so they
                    // are never sent.
                    String idnos = "";
                    for (SelectPooledBean dl : dataList) {
                        for (SelectPooledBean.ListBean lb : dl.getList()) {
                            if (lb.isCheckd()){
                                if (MyCheck.isNull(lb.getPidno()) || lb.getPidno().equals(pidno)){
                                    idnos += lb.getIdno() + ",";
                                }
                            }
                        }
                    }
                    if (idnos.length() > 0){
                        // Example: ids 5 and 7 build "5,7,", which is trimmed to "5,7" and splits
                        // into two entries for the limit checks below.
                        idnos = idnos.substring(0, idnos.length() - 1);
                        String[] wtqNoArr = idnos.split(",");
                        //手动公摊最多100个
                        if ("1".equals(pooledType)){
                            // More than 100 ids stops here with a message, and nothing is sent or
                            // opened.
                            if (wtqNoArr.length > 100){
                                showToast(getString(R.string.zb_shoudonggongtanzuiduoxuanze100zhi));
                                return;
                            }
                        }

                        //自动公摊不能超过20个
                        if ("2".equals(pooledType)){
                            if (wtqNoArr.length > 20){
                                showToast(getString(R.string.zb_zidonggongtanzuiduoxuanze20zhi));
                                return;
                            }
                        }

                        //自动公摊
                        if ("2".equals(pooledType)){
                            // Ids are sent as a JSON array string, e.g. ["5","7"], whereas the
                            // type "1" path passes the comma-joined string.
                            final Gson gson = new Gson();
                            HashMap<String, String> map = new HashMap<>();
                            map.put("do", "landlordAmmeterPooledSettingAuto");
                            map.put("pidno", pidno);
                            map.put("idnos", gson.toJson(wtqNoArr));
                            Logger.i(gson.toJson(wtqNoArr));
                            // The request runs on the io scheduler and its result is handled on
                            // the main thread, where the toasts and finish run. The map step
                            // returns the model unchanged.
                            ApiRetrofit.getInstance().getApiService().baseModel(map)
                                    .subscribeOn(Schedulers.io())
                                    .unsubscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    //Function第一个参数为需要转化对象,第二个参数为转化后的对象
                                    .map(new Function<BaseModel, BaseModel>() {
                                        @Override
                                        public BaseModel apply(BaseModel baseModel) throws Exception {
                                            return baseModel;
                                        }
                                    }).subscribe(new Consumer<BaseModel>() {
                                @Override
                                public void accept(BaseModel homeBean) throws Exception {
                                    if ("1".equals(homeBean.getResult())) {
                                        showToast(homeBean.getMsg());
                                        // Result code 1 tells the calling screen that the server
                                        // answered "1".
                                        setResult(1);
                                        finish();
                                    }else {
                                        showToast(homeBean.getMsg());
                                    }
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    // A failed request is printed and shown to the user; the
                                    // screen stays open.
                                    throwable.printStackTrace();
                                    showToast(getString(R.string.wangluoyichang));
                                }
                            });

                            // The request is asynchronous. The click handler ends here, and the
                            // screen closes only from the success callback.
                            return;
                        }

                        //手动公摊
                        if ("1".equals(pooledType)){
                            // The intent field is reused for the next screen, which receives pidno
                            // and the comma-joined ids. This screen then finishes.
                            intent = new Intent(mContext, LandlordAmmeterSettingPooled.class);
                            intent.putExtra("pidno", pidno);
                            intent.putExtra("idnos", idnos);
                            startActivity(intent);
                            finish();
                        }else {
                            // Any other type only logs its value.
                            Logger.i(String.valueOf(pooledType));
                        }
                    }
                    else {
                        // No eligible ticked ids, so only a prompt is shown.
                        showToast(getString(R.string.zb_qingxuanzeyaogongtandedianbiao));
                    }
                    break;
            }
        }
    }

    /**
     * Grid adapter over dataList. Each row is one group with an address line, a group tick icon
     * and a nested RecyclerView of its sub-items.
     */
    public class Adapter extends BaseAdapter {
        private Context context;
        private ArrayList<SelectPooledBean> data;
        /**
         * Overwritten on every getView call. Each row keeps the SubAdapter that was set on its own
         * RecyclerView.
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
        public View getView(final int position, View view, ViewGroup parent) {
            // Rows are inflated once and then reused. The holder stored as the tag avoids repeated
            // findViewById calls.
            if (view == null) {
                view = LayoutInflater.from(context).inflate(R.layout.select_pooled_list_item, null);
                ViewHolder holder = new ViewHolder();
                holder.tv_parent_address = view.findViewById(R.id.tv_parent_address);
                holder.tv_parent_checkd = view.findViewById(R.id.tv_parent_checkd);
                holder.tv_parent_recyclerView = view.findViewById(R.id.tv_parent_recyclerView);
                view.setTag(holder);
            }
            final ViewHolder finalHolder = (ViewHolder) view.getTag();
            final SelectPooledBean o = data.get(position);
            // Joins the first three city entries with the address, so getCity needs at least three
            // elements.
            finalHolder.tv_parent_address.setText(o.getCity().get(0) + o.getCity().get(1) + o.getCity().get(2) + o.getAddress());

            if (o.isCheckd()){
                finalHolder.tv_parent_checkd.setImageResource(R.mipmap.ic_checkd_pressed);
            }
            else {
                finalHolder.tv_parent_checkd.setImageResource(R.mipmap.ic_checkd_normal);
            }
            ArrayList<SelectPooledBean.ListBean> arrayList = (ArrayList<SelectPooledBean.ListBean>) o.getList();
            // A new layout manager and SubAdapter are attached on every bind, because a reused row
            // may now show a different group.
            finalHolder.tv_parent_recyclerView.setLayoutManager(new GridLayoutManager(mContext, 1));
            subAdapter = new SubAdapter(mContext, arrayList, position);
            finalHolder.tv_parent_recyclerView.setAdapter(subAdapter);
            // Tapping a group flips its tick and copies the new state to each sub-item that is
            // free to change. A group with no sub-items ignores the tap.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (o.getList().size() > 0){
                        if (o.isCheckd()){
                            o.setCheckd(false);
                            // The skip test comes down to: pattern above 0, or a non-empty pidno
                            // other than this screen's. Example: a sub-item with pattern 0 and an
                            // empty pidno is changed, while one with pattern 1 keeps its state
                            // whether ticked or not.
                            for (SelectPooledBean.ListBean subBean :  data.get(position).getList()) {
                                //有人入住或属于其他公摊的电表不改变状态
                                if (subBean.isCheckd() && subBean.getPattern() > 0  || !subBean.isCheckd() && subBean.getPattern() > 0 || !MyCheck.isNull(subBean.getPidno()) && !subBean.getPidno().equals(pidno)) continue;
                                subBean.setCheckd(false);
                            }

                            finalHolder.tv_parent_checkd.setImageResource(R.mipmap.ic_checkd_normal);
                        }else {
                            o.setCheckd(true);
                            // Same skip rule, so a group can show ticked while some of its
                            // sub-items stay unticked.
                            for (SelectPooledBean.ListBean subBean :  data.get(position).getList()) {
                                //有人入住或属于其他公摊的电表不改变状态
                                if (subBean.isCheckd() && subBean.getPattern() > 0  || !subBean.isCheckd() && subBean.getPattern() > 0 || !MyCheck.isNull(subBean.getPidno()) && !subBean.getPidno().equals(pidno)) continue;
                                subBean.setCheckd(true);
                            }

                            finalHolder.tv_parent_checkd.setImageResource(R.mipmap.ic_checkd_pressed);

                        }

                        // Redraws all rows through the outer adapter, which also rebuilds each
                        // nested sub-item list with the new flags.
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

    /**
     * Lists one group's sub-items. index is that group's position in dataList and is used to reset
     * the group tick after a sub-item tap.
     */
    public class SubAdapter extends RecyclerView.Adapter<SubAdapter.ViewHolder>{

        private ArrayList<SelectPooledBean.ListBean> data;
        private Context context;
        private int index;
        public SubAdapter(Context context, ArrayList<SelectPooledBean.ListBean> data, int index) {
            this.context = context;
            this.data = data;
            this.index = index;
        }

        public int getItemCount() {
            return data.size();
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.select_pooled_sub_item, parent, false);

            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
            final SelectPooledBean.ListBean o = data.get(position);
            holder.tv_sub_address.setText(o.getVillageTitle() + o.getTitle());
            // A pattern above 0 gives the orange label and, in the tap handler below, locks the
            // sub-item.
            if (o.getPattern() > 0){
                holder.tv_sub_pattern.setText(getString(R.string.zb_youren));
                holder.tv_sub_pattern.setTextColor(ContextCompat.getColor(mContext, R.color.txt_orange));
            }else {
                holder.tv_sub_pattern.setText(getString(R.string.zb_wuren));
                holder.tv_sub_pattern.setTextColor(ContextCompat.getColor(mContext, R.color.txt_black));
            }

            // A ticked sub-item owned by another pidno gets a separate icon from one ticked for
            // this pidno.
            if (o.isCheckd()){
                if (!MyCheck.isNull(o.getPidno()) && !o.getPidno().equals(pidno)){
                    holder.tv_sub_checkd.setImageResource(R.mipmap.ic_checkd_pressed1);
                }
                else {
                    holder.tv_sub_checkd.setImageResource(R.mipmap.ic_checkd_pressed);
                }
            }
            else {
                holder.tv_sub_checkd.setImageResource(R.mipmap.ic_checkd_normal);
            }

            // The percentage line appears only for type "2" and only for sub-items with pattern
            // above 0 and a pidno. For example, getPooled of 30 shows as "30%" in orange.
            if ("2".equals(pooledType)){
                if (o.getPattern() > 0 && !MyCheck.isNull(o.getPidno())){
                    holder.tv_sub_pooled.setVisibility(View.VISIBLE);
                    holder.tv_sub_pooled.setText(Html.fromHtml(getString(R.string.zb_dangqiangongtanbili_1) + "<font color=\"#FF5B00\">" + o.getPooled() + "%</font>",Html.FROM_HTML_MODE_COMPACT));
                }else {
                    holder.tv_sub_pooled.setVisibility(View.GONE);
                }
            }
            else {
                holder.tv_sub_pooled.setVisibility(View.GONE);
            }

            // Taps are refused with a message when pattern is above 0, and silently when the
            // sub-item is owned by another pidno. Only the remaining sub-items toggle.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //已选中并且有人，要取消，禁止其他
                    if (o.isCheckd() && o.getPattern() > 0 ){

                        showToast(getString(R.string.zb_ninxuanzedeshebeiyourenruzhu));
                        return;
                    }

                    //未选中并且有人，要选中，禁止其他
                    if (!o.isCheckd() && o.getPattern() > 0 ){
                        showToast(getString(R.string.zb_ninxuanzedeshebeiyourenruzhu));
                        return;
                    }

                    //不是自身的不允许任何操作
                    if (!MyCheck.isNull(o.getPidno()) && !o.getPidno().equals(pidno)) {
                        return;
                    }

                    //无人的电表，切换选中状态
                        if (o.isCheckd()){
                            o.setCheckd(false);
                        }else {
                            o.setCheckd(true);
                        }

                        // The group tick is recomputed by counting ticked sub-items. All ticked
                        // sets it and anything less clears it. Example: 3 of 4 ticked gives 3 !=
                        // 4, so the group is unticked. Ticked sub-items owned elsewhere count too.
                        int idnos_i = 0;
                        for (SelectPooledBean.ListBean bb : data) {
                            if (bb.isCheckd()) idnos_i++;
                        }
                        if (idnos_i == getItemCount()){
                            dataList.get(index).setCheckd(true);
                        }
                        else {
                            dataList.get(index).setCheckd(false);
                        }

                    // The outer adapter is notified, not this one, so the group icon updates along
                    // with the sub-items.
                    adapter.notifyDataSetChanged();
                }
            });
        }

        class ViewHolder extends RecyclerView.ViewHolder{
            public ImageView tv_sub_checkd;
            public TextView tv_sub_address;
            public TextView tv_sub_pattern;
            public TextView tv_sub_pooled;

            public ViewHolder(View view) {
                super(view);
                tv_sub_checkd = view.findViewById(R.id.tv_sub_checkd);
                tv_sub_address = view.findViewById(R.id.tv_sub_address);
                tv_sub_pattern = view.findViewById(R.id.tv_sub_pattern);
                tv_sub_pooled = view.findViewById(R.id.tv_sub_pooled);
            }
        }
    }
}
