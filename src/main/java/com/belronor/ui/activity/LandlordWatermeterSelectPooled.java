/*
 * Shows buildings and their water meters in a pull-to-refresh grid so the user can pick meters to
 * pool under the main meter given as pidno, then either submits the choice or hands it on.
 * initView reads pidno and pooledType from the launching intent and sets up the outer Adapter.
 * initData sends the keyword query to the presenter, and onSuccess sets the starting check marks
 * and refills dataList. Each building row holds a RecyclerView driven by a SubAdapter, and all of
 * them share the same SelectPooledBean objects, so a check set in any view is what the next-step
 * handler reads. With pooledType "2" the chosen ids go straight to the server; with "1" they are
 * passed to LandlordWatermeterSettingPooled.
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
import com.belronor.ui.mvp.WatermeterSelectPooledPresenter;
import com.belronor.ui.mvp.WatermeterSelectPooledView;
import com.belronor.ui.utils.MyCheck;
import com.belronor.ui.utils.MyPullToRefresh;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LandlordWatermeterSelectPooled extends BaseActivity<WatermeterSelectPooledPresenter> implements WatermeterSelectPooledView, View.OnClickListener {

    @BindView(R.id.rlt_back)
    ImageView rltBack;//返回
    @BindView(R.id.tv_next)
    TextView tvNext;//下一步
    @BindView(R.id.tv_keyword)
    EditText tvKeyword;//关键字
    @BindView(R.id.tv_search)
    TextView tvSearch;//搜索
    @BindView(R.id.nodata)
    RelativeLayout nodata;//数据为空
    @BindView(R.id.pullone)
    PullToRefreshGridView pullone;//刷新加载
    private Adapter adapter;

    /**
     * One entry per building. The outer Adapter wraps this same list object, so it is only changed
     * in place with clear and addAll; assigning a new list would leave the grid showing the old
     * one.
     */
    private ArrayList<SelectPooledBean> dataList = new ArrayList<SelectPooledBean>();
    /**
     * Holds the launching intent first, and is later replaced by the intent that opens the manual
     * setting screen.
     */
    private Intent intent = null;
    private String keyword = "";//查询关键字
    /**
     * Only a literal "0" from the intent keeps this value, because initView finishes on a missing
     * extra; the next-step handler then does nothing.
     */
    private String pooledType = "0";//更新工摊类型1:手动 2:自动
    private String pidno = "";//pidno主要工摊
    @Override
    protected WatermeterSelectPooledPresenter createPresenter() {
        return new WatermeterSelectPooledPresenter(this);
    }

    @Override
    protected void initView() {
        intent = getIntent();
        // Both extras are required: without either one the screen closes, and the return skips the
        // adapter setup.
        pidno = intent.getStringExtra("pidno");
        pooledType = intent.getStringExtra("pooledType");
        if (MyCheck.isNull(pidno) || MyCheck.isNull(pooledType)) {
            finish();
            return;
        }
        // Mode "2" submits from this screen, so the button is labelled as finishing; every other
        // value labels it as the next step.
        if ("2".equals(pooledType)) {
            tvNext.setText(getString(R.string.zb_wancheng));
        } else {
            tvNext.setText(getString(R.string.zb_xiayibu));
        }
        rltBack.setVisibility(View.VISIBLE);
        adapter = new Adapter(mContext, dataList);
        pullone.setAdapter(adapter);
        pullone.setEmptyView(nodata);
        MyPullToRefresh.init(pullone);
        // Only pull-down is enabled, so the empty onPullUpToRefresh is never reached and no paging
        // takes place.
        pullone.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        pullone.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                // The refresh indicator is closed at once rather than after loading; onSuccess
                // closes it again when data arrives.
                pullone.onRefreshComplete();
                // The list is cleared before reloading so the old rows leave the grid at once.
                dataList.clear();
                adapter.notifyDataSetChanged();
                initData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {

            }
        });
    }

    /**
     * ButterKnife binds the three views to this one handler, which branches on the clicked view
     * id.
     */
    @OnClick({R.id.tv_search, R.id.tv_next, R.id.rlt_back})
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rlt_back) {
            finish();
        } else if (id == R.id.tv_next) {
            if ("0".equals(pooledType)) {
                return;
            }
            // Collects the idno of each checked meter whose pidno is empty or equals this main
            // meter; meters shown checked because another main meter owns them are left out.
            // Example: checked A (idno 5, no pidno), B (idno 7, this pidno), C (idno 9, another
            // pidno) give "5,7,".
            String idnos = "";
            for (SelectPooledBean bean : dataList) {
                for (SelectPooledBean.ListBean ll : bean.getList()) {
                    if (ll.isCheckd()) {
                        if (MyCheck.isNull(ll.getPidno()) || ll.getPidno().equals(pidno)) {
                            idnos += ll.getIdno() + ",";
                        }
                    }
                }
            }
            if (idnos.length() > 0) {
                // Drops the trailing comma, so "5,7," becomes "5,7" and splits into ["5","7"]; an
                // empty selection never reaches here.
                idnos = idnos.substring(0, idnos.length() - 1);
                String idGroup[] = idnos.split(",");
                // Manual mode allows at most 100 meters and automatic mode at most 20; over the
                // limit only a toast is shown and nothing is sent.
                if ("1".equals(pooledType) && idGroup.length > 100) {
                    showToast(getString(R.string.zb_shoudonggongtanzuiduoxuanze100zhi));
                } else if ("2".equals(pooledType) && idGroup.length > 20) {
                    showToast(getString(R.string.zb_zidonggongtanzuiduoxuanze20zhi));
                } else {
                    if ("2".equals(pooledType)) {//自动工摊
                        Gson gson = new Gson();
                        HashMap<String, String> map = new HashMap<>();
                        map.put("do", "landlordWatermeterPooledSettingAuto");
                        map.put("pidno", pidno);
                        // The ids go to the server as a JSON array string such as ["5","7"],
                        // whereas manual mode passes the plain comma string.
                        map.put("idnos", gson.toJson(idGroup));
                        Logger.i(gson.toJson(idGroup));
                        // The request runs on the io scheduler and the result is handled on the
                        // main thread, where the toasts and finish must run; the map step returns
                        // its input unchanged.
                        ApiRetrofit.getInstance().getApiService().baseModel(map)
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
                                        // A result of "1" means success: result code 1 is set for
                                        // the caller and the screen closes. Otherwise the server
                                        // message is shown and the selection stays for another
                                        // try.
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
                                        throwable.printStackTrace();
                                        // Network or parsing failures only print the trace and
                                        // show a generic toast; the selection is kept.
                                        showToast(getString(R.string.wangluoyichang));
                                    }
                                });
                    } else if ("1".equals(pooledType)) {//手动工摊
                        // The comma-joined ids and the main meter go to the manual setting screen,
                        // and this one finishes so going back does not return to it.
                        intent = new Intent(mContext, LandlordWatermeterSettingPooled.class);
                        intent.putExtra("pidno", pidno);
                        intent.putExtra("idnos", idnos);
                        startActivity(intent);
                        finish();
                    } else {
                        Logger.i(String.valueOf(pooledType));
                    }
                }
            } else {
                showToast(getString(R.string.zb_qingxuanzeyaogongtandeshuibiao));
            }
        } else if (id == R.id.tv_search) {
            // The search text becomes the query keyword; rows are cleared first so the grid shows
            // the empty view until the filtered reply arrives.
            keyword = tvKeyword.getText().toString();
            dataList.clear();
            adapter.notifyDataSetChanged();
            pullone.setEmptyView(nodata);
            initData();
        }
    }

    @Override
    public void onSuccess(BaseModel<List<SelectPooledBean>> model) {
        // Meters already tied to any main meter, this one or another, start checked. Meters with
        // an empty pidno start unchecked and are not counted. A building starts checked only when
        // every meter has a pidno: with 3 meters and 2 assigned, count is 2, which is less than 3, so
        // it stays unchecked. A building with no meters counts as checked.
        if ("1".equals(model.getResult())) {
            for (SelectPooledBean bean : model.getData()) {
                int count = 0;
                for (SelectPooledBean.ListBean ll : bean.getList()) {
                    if (pidno.equals(ll.getPidno())) {
                        ll.setCheckd(true);
                    } else {
                        if (!MyCheck.isNull(ll.getPidno())) {
                            ll.setCheckd(true);
                        } else {
                            ll.setCheckd(false);
                            continue;
                        }
                    }
                    count++;
                }
                if (count < bean.getList().size()) {
                    bean.setCheckd(false);
                } else {
                    bean.setCheckd(true);
                }
            }
            // Replaces the existing entries, so overlapping loads do not duplicate them.
            dataList.clear();
            dataList.addAll(model.getData());
            adapter.notifyDataSetChanged();
            pullone.onRefreshComplete();
        } else {
            // On a failed result dataList is left as it was and the refresh indicator is not
            // closed here.
            showToast(model.getMsg());
        }
    }

    @Override
    protected void initData() {
        // The operation name and keyword make up the whole query; an empty keyword is sent as "",
        // which is the starting value.
        HashMap<String, String> map = new HashMap<>();
        map.put("do", "landlordWatermeterPooledSelectList");
        map.put("keyword", keyword);
        mPresenter.watermeterSelectPooled(map);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.select_pooled_list;
    }

    /**
     * Grid adapter with one row per building. Each row shows the address and a building-wide check
     * mark, and embeds a list of that building's meters.
     */
    public class Adapter extends BaseAdapter {
        private ArrayList<SelectPooledBean> data;
        private Context context;
        /**
         * Overwritten on every getView call, so it only ever refers to the most recently bound
         * row's SubAdapter.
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
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // A new row is inflated only when the grid has no recycled view; either way the holder
            // is read back from the view tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.select_pooled_list_item, null);
                holder = new ViewHolder();
                holder.tv_parent_address = (TextView) convertView.findViewById(R.id.tv_parent_address);
                holder.tv_parent_checkd = (ImageView) convertView.findViewById(R.id.tv_parent_checkd);
                holder.tv_parent_recyclerView = (RecyclerView) convertView.findViewById(R.id.tv_parent_recyclerView);
                convertView.setTag(holder);
            }
            holder = (ViewHolder) convertView.getTag();
            final ViewHolder finalHolder = holder;
            final SelectPooledBean o = data.get(position);
            // The address joins the first three city parts with the street address, so getCity
            // must hold at least three entries or this throws.
            String city = o.getCity().get(0) + o.getCity().get(1) + o.getCity().get(2) + o.getAddress();
            holder.tv_parent_address.setText(city);
            if (o.isCheckd()) {
                holder.tv_parent_checkd.setImageResource(R.mipmap.ic_checkd_pressed);
            } else {
                holder.tv_parent_checkd.setImageResource(R.mipmap.ic_checkd_normal);
            }
            // The SubAdapter gets the bean's own meter list, so toggling a meter there changes the
            // same objects held in dataList.
            ArrayList<SelectPooledBean.ListBean> list = (ArrayList<SelectPooledBean.ListBean>) o.getList();
            // A fresh layout manager and SubAdapter are attached on every bind, so a recycled row
            // always shows its current building.
            holder.tv_parent_recyclerView.setLayoutManager(new GridLayoutManager(mContext, 1));
            subAdapter = new SubAdapter(mContext, list, position);
            holder.tv_parent_recyclerView.setAdapter(subAdapter);

            // Clicking a building row sets all of its selectable meters to the building's new
            // check state; a building with no meters ignores the click.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (o.getList().size() > 0) {
                        if (o.isCheckd()) {
                            o.setCheckd(false);
                            SelectPooledBean dataBean = data.get(position);
                            List<SelectPooledBean.ListBean> listBeen = dataBean.getList();
                            for (SelectPooledBean.ListBean ll : listBeen) {
                                // The first two tests together skip every meter whose pattern is
                                // above zero, checked or not; the third skips meters owned by
                                // another main meter. Example: meters with pattern 0 and no pidno,
                                // pattern 2, and another pidno: only the first one changes.
                                if ((ll.isCheckd() && ll.getPattern() > 0) || (!ll.isCheckd() && ll.getPattern() > 0) || (!MyCheck.isNull(ll.getPidno()) && !ll.getPidno().equals(pidno))) {
                                    continue;
                                } else {
                                    ll.setCheckd(false);
                                }
                            }
                            finalHolder.tv_parent_checkd.setImageResource(R.mipmap.ic_checkd_normal);
                        } else {
                            o.setCheckd(true);
                            SelectPooledBean dataBean = data.get(position);
                            List<SelectPooledBean.ListBean> listBeen = dataBean.getList();
                            for (SelectPooledBean.ListBean ll : listBeen) {
                                if ((ll.isCheckd() && ll.getPattern() > 0) || (!ll.isCheckd() && ll.getPattern() > 0) || (!MyCheck.isNull(ll.getPidno()) && !ll.getPidno().equals(pidno))) {
                                    continue;
                                } else {
                                    ll.setCheckd(true);
                                }
                            }
                            finalHolder.tv_parent_checkd.setImageResource(R.mipmap.ic_checkd_pressed);
                        }
                        // Redraws every building row, which rebuilds each SubAdapter so the meter
                        // check marks match the beans.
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
     * Lists the meters of one building. index is that building's position in dataList and is used
     * to update the building check after a meter is toggled.
     */
    public class SubAdapter extends RecyclerView.Adapter<SubAdapter.ViewHolder> {
        private Context context;
        private ArrayList<SelectPooledBean.ListBean> data;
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

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.select_pooled_sub_item, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            final SelectPooledBean.ListBean o = data.get(position);
            holder.tv_sub_address.setText(o.getVillageTitle() + o.getTitle());
            // A pattern above zero gets one label in orange; zero or less gets the other label in
            // black.
            if (o.getPattern() > 0) {
                holder.tv_sub_pattern.setText(getString(R.string.zb_youren));
                holder.tv_sub_pattern.setTextColor(ContextCompat.getColor(mContext, R.color.txt_orange));
            } else {
                holder.tv_sub_pattern.setText(getString(R.string.zb_wuren));
                holder.tv_sub_pattern.setTextColor(ContextCompat.getColor(mContext, R.color.txt_black));
            }
            // A checked meter owned by another main meter gets its own icon, apart from checked
            // meters that are free or already belong to this one.
            if (o.isCheckd()) {
                if (!MyCheck.isNull(o.getPidno()) && !o.getPidno().equals(pidno)) {
                    holder.tv_sub_checkd.setImageResource(R.mipmap.ic_checkd_pressed1);
                } else {
                    holder.tv_sub_checkd.setImageResource(R.mipmap.ic_checkd_pressed);
                }
            } else {
                holder.tv_sub_checkd.setImageResource(R.mipmap.ic_checkd_normal);
            }
            // The current pooling percentage appears only in automatic mode, and only for meters
            // with pattern above zero that already have a pidno.
            if ("2".equals(pooledType) && o.getPattern() > 0 && !MyCheck.isNull(o.getPidno())) {
                holder.tv_sub_pooled.setVisibility(View.VISIBLE);
                holder.tv_sub_pooled.setText(Html.fromHtml(getString(R.string.zb_dangqiangongtanbili_1) + "<font color=\"#FF5B00\">" + o.getPooled() + "%</font>", Html.FROM_HTML_MODE_COMPACT));
            } else {
                holder.tv_sub_pooled.setVisibility(View.GONE);
            }
            // Meters with pattern above zero are refused with the same toast whatever their check
            // state, and meters owned by another main meter are ignored silently; only the rest
            // toggle.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (o.isCheckd() && o.getPattern() > 0) {
                        showToast(getString(R.string.zb_ninxuanzedeshebeiyourenruzhu));
                        return;
                    }
                    if (!o.isCheckd() && o.getPattern() > 0) {
                        showToast(getString(R.string.zb_ninxuanzedeshebeiyourenruzhu));
                        return;
                    }
                    if (!MyCheck.isNull(o.getPidno()) && !o.getPidno().equals(pidno)) {
                        return;
                    }
                    if (o.isCheckd()) {
                        o.setCheckd(false);
                    } else {
                        o.setCheckd(true);
                    }
                    // Counts checked meters, including ones checked because another main meter
                    // owns them, and marks the building checked only when all are. Example: 4
                    // meters with 3 checked gives sum 3, not 4, so the building is unchecked.
                    int sum = 0;
                    for (SelectPooledBean.ListBean ll : data) {
                        if (ll.isCheckd()) {
                            sum += 1;
                        }
                    }
                    if (sum == getItemCount()) {
                        dataList.get(index).setCheckd(true);
                    } else {
                        dataList.get(index).setCheckd(false);
                    }
                    // Uses the outer adapter so both the building mark and this meter list are
                    // redrawn.
                    adapter.notifyDataSetChanged();
                }
            });
        }

        /**
         * Looks up the four views once per created holder, and onBindViewHolder reuses them.
         */
        class ViewHolder extends RecyclerView.ViewHolder {
            public TextView tv_sub_address;
            public TextView tv_sub_pattern;
            public TextView tv_sub_pooled;
            public ImageView tv_sub_checkd;

            public ViewHolder(View itemView) {
                super(itemView);
                tv_sub_checkd = (ImageView) itemView.findViewById(R.id.tv_sub_checkd);
                tv_sub_address = (TextView) itemView.findViewById(R.id.tv_sub_address);
                tv_sub_pattern = (TextView) itemView.findViewById(R.id.tv_sub_pattern);
                tv_sub_pooled = (TextView) itemView.findViewById(R.id.tv_sub_pooled);
            }
        }
    }
}
