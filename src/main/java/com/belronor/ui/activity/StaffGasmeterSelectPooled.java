/*
 * Lists supply addresses, each with its child meters, and lets the user check children to build
 * the pooling group named by the `pidno` extra. `initView` reads `pidno` and `pooledType`, and
 * `initData` asks the presenter for rows matching `keyword`. `onSuccess` pre-checks children that
 * already have a group and fills `dataList`. `Adapter` draws one row per address, with a nested
 * `SubAdapter` for its children, and both write check flags into the beans in `dataList`. The next
 * button gathers eligible checked child ids and checks the count limit, then either posts an
 * automatic pooling request or passes a comma list to `StaffGasmeterSettingPooled`.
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
import com.belronor.ui.mvp.GasmeterSelectPooledPresenter;
import com.belronor.ui.mvp.GasmeterSelectPooledView;
import com.belronor.ui.utils.MyCheck;
import com.belronor.ui.utils.MyPullToRefresh;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class StaffGasmeterSelectPooled extends BaseActivity<GasmeterSelectPooledPresenter> implements GasmeterSelectPooledView, View.OnClickListener {
    @BindView(R.id.rlt_back)
    ImageView rltBack;
    @BindView(R.id.tv_keyword)
    EditText tvKeyword;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.pullone)
    PullToRefreshGridView pullone;
    @BindView(R.id.nodata)
    RelativeLayout nodata;
    @BindView(R.id.tv_next)
    TextView tvNext;

    /**
     * Shared with `adapter`, which holds this same list, so clearing or filling it and then
     * notifying `adapter` redraws the grid. `SubAdapter` also writes parent flags into it by
     * position.
     */
    private ArrayList<SelectPooledBean> dataList = new ArrayList<>();
    private Adapter adapter;
    /**
     * Holds the launching intent first, and is reused for the intent that opens the manual pooling
     * screen.
     */
    private Intent intent = null;

    /**
     * Sent by every `initData` call and changed only by the search button, so a pull-to-refresh
     * repeats the last search.
     */
    private String keyword = "";//搜索关键字
    private String pooledType = "0";//公摊方式 0无公摊 1手动公摊 2自动公摊
    /**
     * Compared with each child's `getPidno()` to tell children of this group from children of
     * other groups.
     */
    private String pidno = ""; //主要设备ID

    @Override
    protected int getLayoutId() {
        return R.layout.select_pooled_list;
    }

    @Override
    protected GasmeterSelectPooledPresenter createPresenter() {
        return new GasmeterSelectPooledPresenter(this);
    }

    @Override
    protected void initView() {
        intent = getIntent();
        pidno = intent.getStringExtra("pidno");
        pooledType = intent.getStringExtra("pooledType");
        // Both extras are required. Without them the screen closes before the adapter or any
        // listener is set up.
        if (MyCheck.isNull(pidno) || MyCheck.isNull(pooledType)) {
            finish();
        } else {
            /**
             * 根据公摊方式显示不同的按钮文字
             */
            if ("2".equals(pooledType)) {
                // The label follows what `tv_next` does below: type "2" submits from this screen,
                // while type "1" moves on to another screen.
                tvNext.setText(getString(R.string.zb_wancheng));
            } else {
                tvNext.setText(getString(R.string.zb_xiayibu));
            }
            rltBack.setVisibility(View.VISIBLE);
            adapter = new Adapter(mContext, dataList);
            pullone.setAdapter(adapter);
            pullone.setEmptyView(nodata);

            //刷新加载
            MyPullToRefresh.init(pullone);
            // Only pull-down is enabled, which is why `onPullUpToRefresh` is left empty.
            pullone.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            pullone.setOnRefreshListener(new com.pulltorefresh.PullToRefreshBase.OnRefreshListener2<GridView>() {
                @Override
                public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                    // The list is cleared before the reload so the old rows leave the grid at once.
                    pullone.onRefreshComplete();
                    dataList.clear();
                    adapter.notifyDataSetChanged();
                    // No keyword is passed here, so the reload reuses the last searched `keyword`.
                    initData();
                }

                @Override
                public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
                }
            });

        }
    }

    @Override
    @OnClick({R.id.rlt_back, R.id.tv_next, R.id.tv_search})
    public void onClick(View view) {
        // The back, next and search views all share this one handler.
        switch (view.getId()) {
            case R.id.tv_next: {
                //无公摊不能点击
                if ("0".equals(pooledType)) {
                    return;
                }
                // Built as "id,id," with a trailing comma, which is cut off below.
                String idnos = "";
                // A checked child is sent only if it is in no group (empty `pidno`) or already in
                // this group. Children of other groups are shown checked but are never sent.
                // A null `getPidno()` counts as empty.
                for (SelectPooledBean selectPooledBean : dataList) {
                    for (SelectPooledBean.ListBean listBean : selectPooledBean.getList()) {
                        if (listBean.isCheckd()) {
                            if (MyCheck.isNull(listBean.getPidno())) {
                                idnos += listBean.getIdno() + ",";
                            } else if (listBean.getPidno().equals(pidno)) { //已参与公摊的，只有属于当前公摊组才能加入
                                idnos += listBean.getIdno() + ",";
                            }
                        }
                    }
                }
                // Example: eligible checked ids 11 and 12 give `idnos` "11,12,", `path` "11,12"
                // and two elements in `strLength`. Type "1" allows at most 100 ids and type "2" at
                // most 20. Over the limit, only a toast is shown and nothing is sent.
                if (idnos.length() > 0) {
                    String path = idnos.substring(0, idnos.length() - 1);
                    String[] strLength = path.split(",");
                    if ("1".equals(pooledType) && strLength.length > 100) {
                        showToast(getString(R.string.zb_shoudonggongtanzuiduoxuanze100zhi));
                    } else if ("2".equals(pooledType) && strLength.length > 20) {
                        showToast(getString(R.string.zb_zidonggongtanzuiduoxuanze20zhi));
                    } else {
                        if ("2".equals(pooledType)) {
                            Gson gson = new Gson();
                            HashMap<String, String> params = new HashMap<>();
                            params.put("do", "staffGasmeterPooledSettingAuto");
                            params.put("pidno", pidno);
                            // For automatic pooling the ids go out as a JSON array of strings,
                            // e.g. ["11","12"], along with the group id.
                            params.put("idnos", gson.toJson(strLength));
                            Logger.i(gson.toJson(strLength));
                            ApiRetrofit.getInstance().getApiService()
                                    .baseModel(params)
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
                                            // Result "1": the message is shown, result code 1 is
                                            // set for the caller, and the screen closes. Any other
                                            // result shows only the message and keeps the
                                            // selection.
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
                                            // A network failure is printed and shown to the user.
                                            throwable.printStackTrace();
                                            showToast(getString(R.string.wangluoyichang));
                                        }
                                    });
                        } else if ("1".equals(pooledType)) {
                            // Manual pooling receives the plain comma list `path`, not JSON. This
                            // screen finishes, so going back from the next screen skips it.
                            intent = new Intent(mContext, StaffGasmeterSettingPooled.class);
                            intent.putExtra("pidno", pidno);
                            intent.putExtra("idnos", path);
                            startActivity(intent);
                            finish();
                        } else {
                            // Any other type is only logged.
                            Logger.i(pooledType + "");
                        }
                    }
                } else {
                    // Reached when no checked child passed the group filter above.
                    showToast(getString(R.string.zb_qingxuanzeyaogongtandeqibiao));
                }
            }
            break;
            case R.id.rlt_back: {
                finish();
            }
            break;
            case R.id.tv_search: {
                keyword = tvKeyword.getText().toString();
                // A new search empties the rows at once; `onSuccess` then replaces them.
                dataList.clear();
                adapter.notifyDataSetChanged();
                // Rows are cleared before the request, so the empty view shows until `onSuccess`
                // refills them.
                pullone.setEmptyView(nodata);
                initData();
            }
            break;
        }
    }

    @Override
    public void onSuccess(BaseModel<List<SelectPooledBean>> baseModel) {
        // On a failed result only the message is shown and `dataList` is left as it was, which
        // after a search means an empty grid.
        if ("1".equals(baseModel.getResult())) {
            for (SelectPooledBean selectPooledBean : baseModel.getData()) {
                /**
                 * 已参与公摊的子项（当前公摊组或其他公摊组）标为选中，
                 * 全部子项选中时供气地址也选中
                 */
                int used = 0;
                for (SelectPooledBean.ListBean listBean : selectPooledBean.getList()) {
                    // `pidno` is non-null here, because `initView` finishes when it is missing. A
                    // null child `getPidno()` therefore fails this test and is handled by the
                    // `MyCheck.isNull` branch.
                    if (pidno.equals(listBean.getPidno())) {
                        listBean.setCheckd(true);
                    } else if (!MyCheck.isNull(listBean.getPidno())) {
                        listBean.setCheckd(true);
                    } else {
                        listBean.setCheckd(false);
                        continue;
                    }
                    used++;
                }
                // `used` counts children in any group, this one or another. Example: 3 children, 2
                // with a group id, gives 2 < 3, so the parent is unchecked. A parent with no
                // children gets 0 == 0 and is checked.
                if (used < selectPooledBean.getList().size()) {
                    selectPooledBean.setCheckd(false);
                } else {
                    selectPooledBean.setCheckd(true);
                }
            }
            // The rows are swapped in only after every flag is set, then redrawn in one notify.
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
        HashMap<String, String> params = new HashMap<>();
        params.put("do", "staffGasmeterPooledSelectList");
        params.put("keyword", keyword);
        mPresenter.gasmeterSelectPooled(params);
    }

    /**
     * GridView的正常使用方式
     */
    public class Adapter extends BaseAdapter {
        private Context context;
        private ArrayList<SelectPooledBean> data;
        /**
         * Replaced on every `getView`, so it refers only to the last row bound. Each row's
         * RecyclerView keeps its own instance.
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
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row keeps its holder in its tag, so views are looked up only when the row
            // is first inflated.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.select_pooled_list_item, null);
                ViewHolder viewHolder = new ViewHolder();
                viewHolder.tv_parent_address = convertView.findViewById(R.id.tv_parent_address);
                viewHolder.tv_parent_checkd = convertView.findViewById(R.id.tv_parent_checkd);
                viewHolder.tv_parent_recyclerView = convertView.findViewById(R.id.tv_parent_recyclerView);
                convertView.setTag(viewHolder);
            }
            final ViewHolder finalHolder = (ViewHolder) convertView.getTag();
            final SelectPooledBean info = data.get(position);
            // Reads indexes 0 to 2 of `getCity()`, so each address needs at least three city
            // parts.
            finalHolder.tv_parent_address.setText(info.getCity().get(0) + info.getCity().get(1) + info.getCity().get(2) + info.getAddress());

            if (info.isCheckd()) {
                finalHolder.tv_parent_checkd.setImageResource(R.mipmap.ic_checkd_pressed);
            } else {
                finalHolder.tv_parent_checkd.setImageResource(R.mipmap.ic_checkd_normal);
            }
            // The cast expects `getList()` to return an ArrayList. `SubAdapter` edits these same
            // bean objects, so its changes reach `dataList`.
            ArrayList<SelectPooledBean.ListBean> list = (ArrayList<SelectPooledBean.ListBean>) info.getList();
            // A new layout manager and sub-adapter are set on every bind, so child rows always
            // show current bean flags after the outer `notifyDataSetChanged`.
            finalHolder.tv_parent_recyclerView.setLayoutManager(new GridLayoutManager(mContext, 1));
            subAdapter = new SubAdapter(mContext, list, position);
            finalHolder.tv_parent_recyclerView.setAdapter(subAdapter);
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //有子项时才切换选中状态
                    if (info.getList().size() > 0) {
                        if (info.isCheckd()) {
                            info.setCheckd(false);
                            // The test below reduces to `getPattern() > 0`. Occupied children and
                            // children of other groups keep their state, and every other child
                            // takes the parent's new state. Example: A is free and ungrouped, B
                            // has pattern 2, C is in another group. Checking the parent checks
                            // only A.
                            for (SelectPooledBean.ListBean subPooledBean : Adapter.this.data.get(position).getList()) {
                                //有人入住的跳过
                                if ((subPooledBean.isCheckd() && subPooledBean.getPattern() > 0) || (!subPooledBean.isCheckd() && subPooledBean.getPattern() > 0)) {
                                    continue;
                                } else if (!MyCheck.isNull(subPooledBean.getPidno()) && !subPooledBean.getPidno().equals(pidno)) { //存在公摊的供气地址，不能进行选中操作
                                    continue;
                                }
                                subPooledBean.setCheckd(false);
                            }
                            finalHolder.tv_parent_checkd.setImageResource(R.mipmap.ic_checkd_normal);
                        } else {
                            info.setCheckd(true);
                            for (SelectPooledBean.ListBean subPooledBean : Adapter.this.data.get(position).getList()) {
                                //有人入住的跳过
                                if ((subPooledBean.isCheckd() && subPooledBean.getPattern() > 0) || (!subPooledBean.isCheckd() && subPooledBean.getPattern() > 0)) {
                                    continue;
                                } else if (!MyCheck.isNull(subPooledBean.getPidno()) && !subPooledBean.getPidno().equals(pidno)) { //存在公摊的供气地址，不能进行选中操作
                                    continue;
                                }
                                subPooledBean.setCheckd(true);
                            }
                            finalHolder.tv_parent_checkd.setImageResource(R.mipmap.ic_checkd_pressed);
                        }
                        // `adapter` is the activity's instance, the same object as this one, and
                        // rebinding also rebuilds every row's child list.
                        adapter.notifyDataSetChanged();
                    }
                }
            });

            return convertView;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        class ViewHolder {
            TextView tv_parent_address;
            ImageView tv_parent_checkd;
            RecyclerView tv_parent_recyclerView;
        }
    }

    public class SubAdapter extends RecyclerView.Adapter<SubAdapter.ViewHolder> {
        private Context context;
        private ArrayList<SelectPooledBean.ListBean> data;
        /**
         * Position of the parent row in `dataList`, used to update that parent's flag after a
         * child tap.
         */
        private int index;

        public SubAdapter(Context context, ArrayList<SelectPooledBean.ListBean> data, int position) {
            this.context = context;
            this.data = data;
            this.index = position;
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.select_pooled_sub_item, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
            final SelectPooledBean.ListBean listBean = data.get(position);
            holder.tv_sub_address.setText(listBean.getVillageTitle() + listBean.getTitle());
            //入住标记
            if (listBean.getPattern() > 0) {
                holder.tv_sub_pattern.setText(getString(R.string.zb_youren));
                holder.tv_sub_pattern.setTextColor(ContextCompat.getColor(mContext, R.color.txt_orange));
            } else {
                holder.tv_sub_pattern.setText(getString(R.string.zb_wuren));
                holder.tv_sub_pattern.setTextColor(ContextCompat.getColor(mContext, R.color.txt_black));
            }

            //复选框
            if (listBean.isCheckd()) {
                //属于其他公摊组的供气地址
                if (!MyCheck.isNull(listBean.getPidno()) && !listBean.getPidno().equals(pidno)) {
                    holder.tv_sub_checkd.setImageResource(R.mipmap.ic_checkd_pressed1);
                } else {
                    holder.tv_sub_checkd.setImageResource(R.mipmap.ic_checkd_pressed);
                }
            } else {
                holder.tv_sub_checkd.setImageResource(R.mipmap.ic_checkd_normal);
            }

            /*
            * 当前公摊比例
            * */
            if ("2".equals(pooledType) && listBean.getPattern() > 0 && !MyCheck.isNull(listBean.getPidno())) {
                holder.tv_sub_pooled.setVisibility(View.VISIBLE);
                holder.tv_sub_pooled.setText(Html.fromHtml(getString(R.string.zb_dangqiangongtanbili_1) + "<font color=" + "\"#FF5B00\"" + ">" + listBean.getPooled() + "%</font>", Html.FROM_HTML_MODE_COMPACT));
            } else {
                holder.tv_sub_pooled.setVisibility(View.GONE);
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Occupied children cannot be toggled either way, and taps on them only show a
                    // toast. Children of other groups ignore taps silently, and only the rest
                    // toggle.
                    if (listBean.isCheckd() && listBean.getPattern() > 0) {
                        showToast(getString(R.string.zb_ninxuanzedeshebeiyourenruzhu));
                    } else if (!listBean.isCheckd() && listBean.getPattern() > 0) {     //有人入住
                        showToast(getString(R.string.zb_ninxuanzedeshebeiyourenruzhu));
                    } else if (!MyCheck.isNull(listBean.getPidno()) && !listBean.getPidno().equals(pidno)) {     //属于其他公摊组
                        return;
                    } else {    //切换选中状态
                        if (listBean.isCheckd()) {
                            listBean.setCheckd(false);
                        } else {
                            listBean.setCheckd(true);
                        }
                        //统计下选中的数量
                        int used = 0;
                        for (SelectPooledBean.ListBean subPooledBean : data) {
                            if (subPooledBean.isCheckd()) {
                                used++;
                            }
                        }
                        if (used == getItemCount()) {
                            dataList.get(index).setCheckd(true);
                        } else {
                            dataList.get(index).setCheckd(false);
                        }
                        // Notifies the outer grid, not this adapter. The rebind there creates a
                        // fresh `SubAdapter`, which is how this row's icon refreshes.
                        adapter.notifyDataSetChanged();
                    }
                }
            });

        }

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
