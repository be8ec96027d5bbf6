/*
 * Lists water meters grouped by address and lets a staff user tick meters for the pooling target
 * named by the pidno extra, then either opens a settings screen or submits the ticks directly.
 * initView reads the extras and wires the pull-down grid; initData asks the presenter for the list
 * filtered by the current keyword; onSuccess pre-ticks every meter that already has a pidno, then
 * refills dataList. Adapter draws one row per address group, with a nested SubAdapter for that
 * group's meters. Both adapters and the click handlers change the same bean objects in dataList,
 * and every change is redrawn through adapter.notifyDataSetChanged.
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

public class StaffWatermeterSelectPooled extends BaseActivity<WatermeterSelectPooledPresenter> implements WatermeterSelectPooledView, View.OnClickListener {

    /**
     * Grouped by address; each group holds its meters. onSuccess replaces this list's
     * contents.
     */
    private ArrayList<SelectPooledBean> dataList = new ArrayList<SelectPooledBean>();

    /**
     * Holds the launching intent after initView, and is replaced by the intent for the settings
     * screen when type "1" moves on.
     */
    private Intent intent = null;
    private Adapter adapter;

    /**
     * Sent with every list request; stays empty until the search button copies the text field into
     * it.
     */
    private String keyword = "";
    /**
     * Chooses how the next button behaves: "0" ignores it, "1" opens StaffWatermeterSettingPooled
     * with at most 100 meters, "2" posts the selection itself with at most 20 meters.
     */
    private String pooledType = "0";
    /**
     * Pooling target being edited; meters whose own pidno equals it belong to this target, and
     * meters with another non-empty pidno belong elsewhere.
     */
    private String pidno = "";

    @BindView(R.id.rlt_back)
    ImageView rltBack;
    @BindView(R.id.tv_keyword)
    EditText tvKeyword;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.pullone)
    PullToRefreshGridView pullone;
    @BindView(R.id.tv_search)
    TextView tvSearch;


    @BindView(R.id.nodata)
    RelativeLayout nodata;

    @Override
    protected WatermeterSelectPooledPresenter createPresenter() {
        return new WatermeterSelectPooledPresenter(this);
    }


    @Override
    protected void initView() {

        // Both extras are required; if either is missing the screen finishes before the adapter
        // exists, so no other method may run on that path.
        intent = getIntent();
        pidno = intent.getStringExtra("pidno");
        pooledType = intent.getStringExtra("pooledType");

        if (MyCheck.isNull(pidno) || MyCheck.isNull(pooledType)) {
            finish();
            return;
        }

        // Type "2" finishes on this screen, so the button gets a different label than the types
        // that go on to another screen.
        if ("2".equals(pooledType)) {
            tvNext.setText(getString(R.string.zb_wancheng));
        } else {
            tvNext.setText(getString(R.string.zb_xiayibu));
        }

        rltBack.setVisibility(View.VISIBLE);
        // The adapter keeps a reference to dataList itself, so the later clear and addAll calls
        // show up after a notify without creating a new adapter.
        adapter = new Adapter(mContext, dataList);
        pullone.setAdapter(adapter);

        pullone.setEmptyView(nodata);
        MyPullToRefresh.init(pullone);
        // Only pull-down is enabled, which is why onPullUpToRefresh has no body; the query has no
        // page parameter, so each response is the whole list.
        pullone.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        pullone.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                // The refresh indicator is closed before the request is sent; onSuccess closes it
                // again when a successful result arrives.
                pullone.onRefreshComplete();
                // Cleared so the old rows leave the grid at once.
                dataList.clear();
                adapter.notifyDataSetChanged();
                initData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {

            }

        });

    }

    @OnClick({R.id.rlt_back, R.id.tv_next, R.id.tv_search})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            case R.id.tv_search:
                // The keyword is captured only when search is pressed, so text typed later has no
                // effect on a pull-down refresh until search is pressed again.
                keyword = tvKeyword.getText().toString();
                // Cleared before the keyword query so the old rows leave the grid at once.
                dataList.clear();
                adapter.notifyDataSetChanged();
                pullone.setEmptyView(nodata);
                initData();
                break;
            case R.id.tv_next:
                // With type "0" the next button does nothing, not even the empty-selection
                // message.
                if ("0".equals(pooledType)) {
                    return;
                }
                // Builds a comma-separated id string from ticked meters that are unassigned or
                // already on this target. For example, ticked meters 5 (no pidno), 7 (this pidno)
                // and 9 (another pidno) give "5,7,"; meter 9 is left out although it shows as
                // ticked.
                String idnos = "";
                for (SelectPooledBean selectPooledBean : dataList) {
                    for (SelectPooledBean.ListBean listBean : selectPooledBean.getList()) {
                        if (listBean.isCheckd()) {
                            if(MyCheck.isNull(listBean.getPidno()) || listBean.getPidno().equals(pidno) ){
                                idnos += listBean.getIdno() + ",";
                            }
                        }
                    }
                }
                if (idnos.length() > 0) {
                    // Drops the trailing comma, so "5,7," becomes "5,7" and splits into two ids.
                    idnos = idnos.substring(0, idnos.length() - 1);
                    String idnoArr[] = idnos.split(",");
                    // The limit is checked on the count of ids, so 101 meters for type "1" or 21
                    // for type "2" are refused with a message and nothing is sent.
                    if ("1".equals(pooledType) && idnoArr.length > 100) {
                        showToast(getString(R.string.zb_shoudonggongtanzuiduoxuanze100zhi));
                        return;
                    } else if ("2".equals(pooledType) && idnoArr.length > 20) {
                        showToast(getString(R.string.zb_zidonggongtanzuiduoxuanze20zhi));
                        return;
                    } else {
                        if ("2".equals(pooledType)) {
                            Gson gson = new Gson();
                            HashMap<String, String> params = new HashMap<>();
                            params.put("do", "staffWatermeterPooledSettingAuto");
                            params.put("pidno", pidno);
                            // The ids go out as a JSON array string, such as ["5","7"], and not as
                            // the comma form used for type "1".
                            params.put("idnos", gson.toJson(idnoArr));

                            Logger.i(gson.toJson(idnoArr));

                            // The request runs on the io scheduler, and its result is handled on
                            // the main thread so the toast and finish can touch the UI.
                            ApiRetrofit.getInstance().getApiService().baseModel(params)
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
                                            // A result of "1" sets result code 1 for the caller
                                            // and closes the screen; any other result shows the
                                            // server message and keeps the selection in place.
                                            if ("1".equals(baseModel.getResult())) {
                                                showToast(baseModel.getMsg());
                                                setResult(1);
                                                StaffWatermeterSelectPooled.this.finish();

                                            } else {
                                                showToast(baseModel.getMsg());
                                            }
                                        }
                                    }, new Consumer<Throwable>() {
                                        @Override
                                        public void accept(Throwable throwable) throws Exception {
                                            // Network errors are printed and shown to the user; the
                                            // screen stays open.
                                            throwable.printStackTrace();
                                            showToast(getString(R.string.wangluoyichang));
                                        }
                                    });

                        } else {
                            // Type "1" passes the comma-joined string to the settings screen and
                            // closes this one, so going back from there does not return here.
                            if ("1".equals(pooledType)) {
                                intent = new Intent(mContext, StaffWatermeterSettingPooled.class);
                                intent.putExtra("pidno", pidno);
                                intent.putExtra("idnos", idnos);
                                startActivity(intent);
                                finish();

                            } else {
                                // Types other than "0", "1" and "2" are only logged.
                                Logger.i(String.valueOf(pooledType));
                            }
                        }
                    }
                } else {
                    // Reached when no ticked meter qualifies, including when only meters of other
                    // targets are ticked.
                    showToast(getString(R.string.zb_qingxuanzeyaogongtandeshuibiao));
                }
                break;
        }
    }

    /**
     * Marks meters as ticked when they have any pidno and unticked when they have none, then ticks
     * the group only if none of its meters are unticked. For example, meters with this pidno, no
     * pidno and another pidno give count 2 of 3, so the group stays unticked. A group with no
     * meters gets count 0, which is not below 0, so it is ticked.
     */
    @Override
    public void onSuccess(BaseModel<List<SelectPooledBean>> baseModel) {
        // On a failed result only the message is shown; dataList keeps its current rows, which are
        // empty after a refresh or search.
        if ("1".equals(baseModel.getResult())) {
            for (SelectPooledBean selectPooledBean : baseModel.getData()) {
                int count = 0;
                for (SelectPooledBean.ListBean listBean : selectPooledBean.getList()) {
                    // pidno is non-null here, so a meter with a null pidno falls through to the
                    // check below, which takes it as unassigned.
                    if (pidno.equals(listBean.getPidno())) {
                        listBean.setCheckd(true);
                    } else if (MyCheck.isNull(listBean.getPidno())) {
                        listBean.setCheckd(false);
                        continue;
                    } else {
                        listBean.setCheckd(true);
                    }
                    count++;
                }
                if (count < selectPooledBean.getList().size()) {
                    selectPooledBean.setCheckd(false);
                } else {
                    selectPooledBean.setCheckd(true);
                }
            }

            // The list is replaced rather than appended, because each request returns the full
            // result for the keyword.
            dataList.clear();
            dataList.addAll(baseModel.getData());
            adapter.notifyDataSetChanged();
            pullone.onRefreshComplete();

        } else {
            showToast(baseModel.getMsg());
        }
    }


    /**
     * Builds the list query from the current keyword and hands it to the presenter.
     */
    @Override
    protected void initData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("do", "staffWatermeterPooledSelectList");
        params.put("keyword", keyword);
        mPresenter.watermeterSelectPooled(params);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.select_pooled_list;
    }


    /**
     * Binds one grid cell per address group: the address, a group tick icon, and a nested list of
     * the group's meters.
     */
    public class Adapter extends BaseAdapter {
        private Context context;
        private ArrayList<SelectPooledBean> data;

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
            // The position is used as the id, so ids are not stable across a reload.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // A cell view is inflated only when none is recycled; its holder is stored in the tag,
            // so the tag lookup below works for both new and reused views.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.select_pooled_list_item, null);
                holder = new ViewHolder();
                holder.tv_parent_address = (TextView) convertView.findViewById(R.id.tv_parent_address);
                holder.tv_parent_checkd = (ImageView) convertView.findViewById(R.id.tv_parent_checkd);
                holder.tv_parent_recyclerView = (RecyclerView) convertView.findViewById(R.id.tv_parent_recyclerView);
                convertView.setTag(holder);
            }
            final ViewHolder finalHolder = (ViewHolder) convertView.getTag();
            final SelectPooledBean selectPooledBean = data.get(position);
            // Expects at least three city entries, because each of get(0), get(1) and get(2) would
            // throw on a shorter list.
            finalHolder.tv_parent_address.setText(selectPooledBean.getCity().get(0)+selectPooledBean.getCity().get(1)+selectPooledBean.getCity().get(2)+selectPooledBean.getAddress());
            if (selectPooledBean.isCheckd()) {
                finalHolder.tv_parent_checkd.setImageResource(R.mipmap.ic_checkd_pressed);
            } else {
                finalHolder.tv_parent_checkd.setImageResource(R.mipmap.ic_checkd_normal);
            }
            // The cast requires getList to return an ArrayList instance; SubAdapter keeps this
            // same list, so ticks made there change the group's beans directly.
            final ArrayList<SelectPooledBean.ListBean> list = (ArrayList<SelectPooledBean.ListBean>) selectPooledBean.getList();

            // Each bind creates a new layout manager and SubAdapter, so a redraw of the grid
            // rebuilds every nested list from the current beans. The subAdapter field only keeps
            // the one bound last.
            finalHolder.tv_parent_recyclerView.setLayoutManager(new GridLayoutManager(mContext, 1));
            // The group position is passed so the meter click can update this group's own tick in
            // dataList.
            subAdapter = new SubAdapter(mContext, list, position);
            finalHolder.tv_parent_recyclerView.setAdapter(subAdapter);

            // A group click flips the group tick and copies the new state to each meter that is
            // free to change. Meters with pattern above zero are skipped whatever their state, and
            // so are meters with another target's pidno. For example, ticking a group whose meters
            // are (pattern 1), (pattern 0, other pidno) and (pattern 0, no pidno) ticks only the
            // third. Groups with no meters ignore the click.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectPooledBean.getList().size() > 0) {
                        if (selectPooledBean.isCheckd()) {
                            selectPooledBean.setCheckd(false);
                            for (SelectPooledBean.ListBean subPooledBean : data.get(position).getList()) {
                                if (subPooledBean.isCheckd() && subPooledBean.getPattern() > 0) {
                                    continue;
                                }
                                if (!subPooledBean.isCheckd() && subPooledBean.getPattern() > 0) {
                                    continue;
                                }
                                if (!MyCheck.isNull(subPooledBean.getPidno()) && !subPooledBean.getPidno().equals(pidno)) {
                                    continue;
                                } else {
                                    subPooledBean.setCheckd(false);
                                }
                            }
                            finalHolder.tv_parent_checkd.setImageResource(R.mipmap.ic_checkd_normal);
                        } else {
                            selectPooledBean.setCheckd(true);
                            for (SelectPooledBean.ListBean subPooledBean : data.get(position).getList()) {
                                if (subPooledBean.isCheckd() && subPooledBean.getPattern() > 0) {
                                    continue;
                                }
                                if (!subPooledBean.isCheckd() && subPooledBean.getPattern() > 0) {
                                    continue;
                                }
                                if (!MyCheck.isNull(subPooledBean.getPidno()) && !subPooledBean.getPidno().equals(pidno)) {
                                    continue;
                                } else {
                                    subPooledBean.setCheckd(true);
                                }
                            }

                            finalHolder.tv_parent_checkd.setImageResource(R.mipmap.ic_checkd_pressed);
                        }
                        // A redraw of the whole grid rebinds every group, which rebuilds its
                        // nested SubAdapter and shows the changed ticks.
                        adapter.notifyDataSetChanged();
                    }
                }
            });

            return convertView;
        }

        class ViewHolder {
            RecyclerView tv_parent_recyclerView;
            TextView tv_parent_address;
            ImageView tv_parent_checkd;
        }
    }


    /**
     * Shows the meters of one group in a single-column RecyclerView; index is the group's position
     * in dataList and is used to update that group's tick.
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
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            final SelectPooledBean.ListBean listBean = data.get(position);
            holder.tv_sub_address.setText(listBean.getVillageTitle() + listBean.getTitle());
            // A pattern above zero selects one label in orange text; zero or below selects the
            // other label in black.
            if(listBean.getPattern() > 0){
                holder.tv_sub_pattern.setText(getString(R.string.zb_youren));
                holder.tv_sub_pattern.setTextColor(ContextCompat.getColor(mContext, R.color.txt_orange));
            }else {
                holder.tv_sub_pattern.setText(getString(R.string.zb_wuren));
                holder.tv_sub_pattern.setTextColor(ContextCompat.getColor(mContext, R.color.txt_black));
            }
            // A ticked meter that belongs to another target gets the pressed1 icon; a ticked meter
            // that is unassigned or belongs to this target gets the normal pressed icon.
            if (listBean.isCheckd()) {
                if(!MyCheck.isNull(listBean.getPidno()) && !listBean.getPidno().equals(pidno) ){
                    holder.tv_sub_checkd.setImageResource(R.mipmap.ic_checkd_pressed1);
                }else {
                    holder.tv_sub_checkd.setImageResource(R.mipmap.ic_checkd_pressed);
                }

            } else {
                holder.tv_sub_checkd.setImageResource(R.mipmap.ic_checkd_normal);
            }
            // The share line is shown only for type "2", and only for a meter that has pattern
            // above zero and a pidno.
            if ("2".equals(pooledType) && listBean.getPattern() > 0 && !MyCheck.isNull(listBean.getPidno())) {
                holder.tv_sub_pooled.setVisibility(View.VISIBLE);
                holder.tv_sub_pooled.setText(Html.fromHtml(getString(R.string.zb_dangqiangongtanbili_1) + "<font color=\"#FF5B00\">" + listBean.getPooled() + "%</font>", Html.FROM_HTML_MODE_COMPACT));
            } else {
                holder.tv_sub_pooled.setVisibility(View.GONE);
            }

            // A click on a meter with pattern above zero only shows a message. A click on a meter
            // of another target is ignored without a message. Any other click flips the tick, then
            // the group tick is recounted.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listBean.isCheckd() && listBean.getPattern() > 0) {
                        showToast(getString(R.string.zb_ninxuanzedeshebeiyourenruzhu));
                        return;
                    }
                    if (!listBean.isCheckd() && listBean.getPattern() > 0) {
                        showToast(getString(R.string.zb_ninxuanzedeshebeiyourenruzhu));
                        return;
                    }
                    if (!MyCheck.isNull(listBean.getPidno()) && !listBean.getPidno().equals(pidno)) {
                        return;
                    }
                    if (listBean.isCheckd()) {
                        listBean.setCheckd(false);
                    } else {
                        listBean.setCheckd(true);
                    }

                    // The count includes ticked meters of other targets. For example, with three
                    // meters where one other-target meter is already ticked, ticking the remaining
                    // two gives 3 of 3, and the group is ticked.
                    int count = 0;

                    for (SelectPooledBean.ListBean subPooledBean : data) {
                        if (subPooledBean.isCheckd()) {
                            count++;
                        }
                    }

                    if (count == getItemCount()) {
                        dataList.get(index).setCheckd(true);
                    } else {
                        dataList.get(index).setCheckd(false);
                    }

                    // The redraw goes through the outer adapter, so this SubAdapter is replaced by
                    // a new one built from the same beans.
                    adapter.notifyDataSetChanged();
                }
            });
        }

        /**
         * Looks up the four item views once per holder, so rebinding only sets text, icons and
         * visibility.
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
