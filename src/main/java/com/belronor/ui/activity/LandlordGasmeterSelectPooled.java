/*
 * Lets a user pick meter entries to pool under the `pidno` passed in the intent, then either
 * submit them or continue to a settings screen. `initData` asks the presenter for a list of
 * address groups, optionally filtered by a keyword. `onSuccess` presets each entry's checked flag
 * and shows the groups in a pull-to-refresh grid. Each group row nests a RecyclerView of entries.
 * The outer `Adapter` and inner `SubAdapter` both change the checked flags on the same beans in
 * `dataList`, then rebind the grid. On the next button, the checked entries are joined into
 * `idnos` and handled according to `pooledType`.
 */
package com.belronor.ui.activity;

import android.annotation.SuppressLint;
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

/**
 * Acts as both the presenter's view, receiving `onSuccess`, and the click handler bound by
 * ButterKnife for the back, next and search buttons.
 */
public class LandlordGasmeterSelectPooled extends BaseActivity<GasmeterSelectPooledPresenter> implements GasmeterSelectPooledView, View.OnClickListener {

    @BindView(R.id.tv_keyword)
    EditText tvKeyword;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.pullone)
    PullToRefreshGridView pullone;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.rlt_back)
    ImageView rltBack;

    private Adapter adapter;
    /**
     * The same list instance is handed to `Adapter`, so it is always changed in place with clear
     * and addAll and never reassigned; a new list would leave the adapter showing stale rows.
     */
    private ArrayList<SelectPooledBean> dataList = new ArrayList<>();
    private Intent intent = null;
    /**
     * The shown code branches on `pooledType` values "0", "1" and "2"; `pidno` identifies the
     * target that selected entries will be pooled under.
     */
    private String keyword = "",pooledType="0",pidno ="";
    @BindView(R.id.nodata)
    RelativeLayout nodata;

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
        // Both extras are required; if either is judged null by `MyCheck`, the screen closes and
        // the return skips the rest of the setup.
        intent =  getIntent();
        pidno = intent.getStringExtra("pidno");
        pooledType = intent.getStringExtra("pooledType");
        if(MyCheck.isNull(pidno)||MyCheck.isNull(pooledType)){
            finish();
            return;
        }
        // For type "2", the next button submits directly and gets one label; every other type gets
        // the other label.
        if("2".equals(pooledType)) {
            tvNext.setText(getString(R.string.zb_wancheng));
        }else{
            tvNext.setText(getString(R.string.zb_xiayibu));
        }
        rltBack.setVisibility(View.VISIBLE);
        // The adapter starts empty; rows appear only after `onSuccess` fills `dataList`.
        adapter = new Adapter(mContext, dataList);
        pullone.setAdapter(adapter);
        pullone.setEmptyView(nodata);
        MyPullToRefresh.init(pullone);
        // Only pull-down refresh is enabled, and each load fetches the whole list in one request
        // with no paging.
        pullone.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        pullone.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                // The list is cleared before reloading so the old rows leave the list at once.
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

    @OnClick({R.id.rlt_back, R.id.tv_next, R.id.tv_search})
    @Override
    public void onClick(View v) {
        String idnos = "";
        String[] strs = null;
        switch (v.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            case R.id.tv_next:
                // For type "0" the next button does nothing.
                if("0".equals(pooledType)){
                    return;
                }
                // Collects checked entries that are unbound or already bound to this `pidno`.
                // Entries bound to another `pidno` are preset as checked in `onSuccess`, and this
                // filter keeps them out.
                for (SelectPooledBean selectPooledBean : dataList) {
                    for (SelectPooledBean.ListBean listBean : selectPooledBean.getList()) {
                        if(listBean.isCheckd()&&(MyCheck.isNull(listBean.getPidno())||listBean.getPidno().equals(pidno))){
                            idnos += listBean.getIdno()+",";
                        }
                    }
                }
                if (idnos.length()>0) {
                    // This drops the trailing comma before splitting. For example, "a,b,c,"
                    // becomes "a,b,c", which splits into 3 ids that are checked against the limits
                    // below.
                    idnos = idnos.substring(0,idnos.length()-1);
                    strs = idnos.split(",");
                    // Type "1" accepts at most 100 entries and type "2" at most 20; going over
                    // shows a toast and sends nothing.
                    if("1".equals(pooledType)&&strs.length>100){
                        showToast(getString(R.string.zb_shoudonggongtanzuiduoxuanze100zhi));
                        return;
                    }

                    if("2".equals(pooledType)&&strs.length>20){
                        showToast(getString(R.string.zb_zidonggongtanzuiduoxuanze20zhi));
                        return;
                    }

                    if("2".equals(pooledType)){
                        Gson gson = new Gson();
                        HashMap<String, String> map1 = new HashMap<>();
                        map1.put("do", "landlordGasmeterPooledSettingAuto");
                        map1.put("pidno", pidno);
                        // For this request the ids go out as a JSON array string, such as
                        // ["a","b","c"], while type "1" forwards the comma-joined string instead.
                        map1.put("idnos", gson.toJson(strs));
                        Logger.i(gson.toJson(strs));
                        ApiRetrofit.getInstance().getApiService().baseModel(map1)
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .map(new Function<BaseModel, BaseModel>() {
                                    @Override
                                    public BaseModel apply(BaseModel generalBean) throws Exception {
                                        return generalBean;
                                    }
                                }).subscribe(new Consumer<BaseModel>() {
                            @Override
                            public void accept(BaseModel bean) throws Exception {
                                // A result of "1" counts as success. The screen returns result
                                // code 1 to its caller and closes; otherwise the server message is
                                // shown and the selection is kept.
                                if("1".equals(bean.getResult())){
                                    showToast(bean.getMsg());
                                    setResult(1);
                                    finish();
                                }else{
                                    showToast(bean.getMsg());
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Network failures are printed and shown to the user; the screen
                                // stays open.
                                throwable.printStackTrace();
                                showToast(getString(R.string.wangluoyichang));
                            }
                        });
                    }else if("1".equals(pooledType)){
                        // Type "1" continues to the settings screen with the comma-joined ids.
                        // This screen finishes so that Back from there does not return here.
                        intent = new Intent(mContext, LandlordGasmeterSettingPooled.class);
                        intent.putExtra("pidno", pidno);
                        intent.putExtra("idnos", idnos);
                        startActivity(intent);
                        finish();
                    }else{
                        Logger.i(String.valueOf(pooledType));
                    }

                }else{
                    showToast(getString(R.string.zb_qingxuanzeyaogongtandeqibiao));
                }
                break;
            case R.id.tv_search:
                // The keyword is sent as typed; an empty field reloads the unfiltered list.
                keyword = tvKeyword.getText().toString();
                // Cleared first so the old rows leave the list at once.
                dataList.clear();
                adapter.notifyDataSetChanged();
                // The empty view is attached again so that `nodata` shows while the list is empty.
                pullone.setEmptyView(nodata);
                initData();
                break;
        }
    }

    @Override
    public void onSuccess(BaseModel<List<SelectPooledBean>> data) {
        // Each entry is preset before display. Entries bound to this `pidno` or to any other
        // non-empty `pidno` start checked, and unbound ones start unchecked. `pidno` is non-null
        // here because `initView` closes the screen otherwise.
        if ("1".equals(data.getResult())) {
            for (SelectPooledBean selectPooledBean : data.getData()) {
                int size = 0;
                for (SelectPooledBean.ListBean listBean : selectPooledBean.getList()) {
                    if(pidno.equals(listBean.getPidno())){
                        listBean.setCheckd(true);
                        size++;
                        continue;
                    }
                    if(!MyCheck.isNull(listBean.getPidno())){
                        listBean.setCheckd(true);
                        size++;
                    }else{
                        listBean.setCheckd(false);
                    }
                }
                // A group starts checked only if every entry in it is checked. For example, a
                // group of 3 entries with 2 bound has `size` 2, which is less than 3, so the group
                // starts unchecked.
                if(size<selectPooledBean.getList().size()){
                    selectPooledBean.setCheckd(false);
                }else{
                    selectPooledBean.setCheckd(true);
                }
            }
            // The result replaces the list instead of being appended, so a refresh or search never
            // duplicates rows.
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
        // The "do" key selects the server action; `keyword` is empty on the first load.
        HashMap<String, String> map = new HashMap<>();
        map.put("do", "landlordGasmeterPooledSelectList");
        map.put("keyword", keyword);
        mPresenter.gasmeterSelectPooled(map);
    }

    /**
     * Binds each group row: the address, the group check icon and a nested entry list. It also
     * handles taps that check or uncheck the whole group.
     */
    public class Adapter extends BaseAdapter {

        private Context context;
        private ArrayList<SelectPooledBean> data;
        /**
         * The field holds only the sub-adapter from the latest bind; each bound row keeps its own
         * sub-adapter through its RecyclerView.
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
            // Views are looked up once per inflated row and kept in the tag, so recycled rows
            // reuse the holder read back at the next line.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.select_pooled_list_item, null);
                holder = new ViewHolder();
                holder.tv_parent_address = (TextView) convertView.findViewById(R.id.tv_parent_address);
                holder.tv_parent_checkd = (ImageView) convertView.findViewById(R.id.tv_parent_checkd);
                holder.tv_parent_recyclerView = (RecyclerView) convertView.findViewById(R.id.tv_parent_recyclerView);
                convertView.setTag(holder);
            }
            ViewHolder finalHolder = (ViewHolder) convertView.getTag();
            SelectPooledBean bean = data.get(position);
            // This requires `getCity()` to hold at least three parts; they are joined with the
            // street address and no separator.
            finalHolder.tv_parent_address.setText(bean.getCity().get(0) + bean.getCity().get(1) + bean.getCity().get(2) + bean.getAddress());
            if (bean.isCheckd()) {
                finalHolder.tv_parent_checkd.setImageResource(R.mipmap.ic_checkd_pressed);
            } else {
                finalHolder.tv_parent_checkd.setImageResource(R.mipmap.ic_checkd_normal);
            }
            // The cast requires `getList()` to return an ArrayList, as `SubAdapter` expects.
            ArrayList<SelectPooledBean.ListBean> list = (ArrayList<SelectPooledBean.ListBean>) bean.getList();
            finalHolder.tv_parent_recyclerView.setLayoutManager(new GridLayoutManager(mContext, 1));
            // A new sub-adapter is created on every bind, so a recycled row always shows the
            // entries of the group now at this position.
            subAdapter = new SubAdapter(mContext, list, position);
            finalHolder.tv_parent_recyclerView.setAdapter(subAdapter);
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Groups with no entries ignore taps.
                    if (bean.getList().size() > 0) {
                        if (bean.isCheckd()) {
                            bean.setCheckd(false);
                            SelectPooledBean mBean = data.get(position);
                            // Toggling a group changes only entries the user could toggle one by
                            // one. It skips any entry with `getPattern()` above 0, whatever its
                            // checked state, and any entry bound to another `pidno`. The same rule
                            // applies when checking, below.
                            for (SelectPooledBean.ListBean listBean : mBean.getList()) {
                                if (listBean.isCheckd() && listBean.getPattern() > 0) {
                                    continue;
                                }
                                if (!listBean.isCheckd() && listBean.getPattern() > 0) {
                                    continue;
                                }
                                if(!MyCheck.isNull(listBean.getPidno())&&!listBean.getPidno().equals(pidno)){
                                    continue;
                                }
                                listBean.setCheckd(false);
                            }
                            finalHolder.tv_parent_checkd.setImageResource(R.mipmap.ic_checkd_normal);
                        } else {
                            bean.setCheckd(true);
                            SelectPooledBean mBean = data.get(position);
                            for (SelectPooledBean.ListBean listBean : mBean.getList()) {
                                if (listBean.isCheckd() && listBean.getPattern() > 0) {
                                    continue;
                                }
                                if (!listBean.isCheckd() && listBean.getPattern() > 0) {
                                    continue;
                                }
                                if(!MyCheck.isNull(listBean.getPidno())&&!listBean.getPidno().equals(pidno)){
                                    continue;
                                }
                                listBean.setCheckd(true);
                            }
                            finalHolder.tv_parent_checkd.setImageResource(R.mipmap.ic_checkd_pressed);
                        }
                        // Rebinding the whole grid also recreates each sub-adapter, so the nested
                        // entry icons show the new flags.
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
     * Binds the entries of one group and handles taps on single entries. `index` is the group's
     * position in `dataList`, used to update the group flag after a tap.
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

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.select_pooled_sub_item, parent, false);
            return new ViewHolder(view);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            final SelectPooledBean.ListBean bean = data.get(position);
            holder.tv_sub_address.setText(bean.getVillageTitle()+bean.getTitle());
            if (bean.getPattern() > 0) {
                holder.tv_sub_pattern.setText(getString(R.string.zb_youren));
                holder.tv_sub_pattern.setTextColor(ContextCompat.getColor(mContext,R.color.txt_orange));
            } else {
                holder.tv_sub_pattern.setText(getString(R.string.zb_wuren));
                holder.tv_sub_pattern.setTextColor(ContextCompat.getColor(mContext,R.color.txt_black));
            }
            if (bean.isCheckd()) {
                // Checked entries bound to another `pidno` get a separate icon, which marks them
                // as preset and locked rather than chosen here.
                if(!MyCheck.isNull(bean.getPidno())&&!bean.getPidno().equals(pidno)){
                    holder.tv_sub_checkd.setImageResource(R.mipmap.ic_checkd_pressed1);
                }else {
                    holder.tv_sub_checkd.setImageResource(R.mipmap.ic_checkd_pressed);
                }
            } else {
                holder.tv_sub_checkd.setImageResource(R.mipmap.ic_checkd_normal);
            }
            // Current pooled share, percentage highlighted in orange
            if("2".equals(pooledType)&&bean.getPattern()>0&&!MyCheck.isNull(bean.getPidno())){
                holder.tv_sub_pooled.setVisibility(View.VISIBLE);
                // The two-argument `Html.fromHtml` exists from Android API level 24. The value
                // from `getPooled()` is shown followed by a percent sign.
                holder.tv_sub_pooled.setText(Html.fromHtml(getString(R.string.zb_dangqiangongtanbili_1)+"<font color=\"#FF5B00\">"+bean.getPooled()+"%</font>", Html.FROM_HTML_MODE_COMPACT));
            }else{
                holder.tv_sub_pooled.setVisibility(View.GONE);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // These two checks together refuse any entry with `getPattern()` above 0,
                    // whether checked or not, and show the same toast.
                    if (bean.isCheckd() && bean.getPattern() > 0) {
                        showToast(getString(R.string.zb_ninxuanzedeshebeiyourenruzhu));
                        return;
                    }
                    if (!bean.isCheckd() && bean.getPattern() > 0) {
                        showToast(getString(R.string.zb_ninxuanzedeshebeiyourenruzhu));
                        return;
                    }
                    // Entries bound to another `pidno` ignore taps silently.
                    if (!MyCheck.isNull(bean.getPidno()) && !bean.getPidno().equals(pidno)) {
                        return;
                    }
                    if (bean.isCheckd()) {
                        bean.setCheckd(false);
                    } else {
                        bean.setCheckd(true);
                    }
                    // The group flag is recounted from all entries, including locked ones that are
                    // preset as checked. For example, with 4 entries of which 1 is bound
                    // elsewhere, checking the other 3 gives a `size` of 4, which equals
                    // `getItemCount()`, so the group becomes checked.
                    int size = 0;
                    for (SelectPooledBean.ListBean listBean : data) {
                        if (listBean.isCheckd()) {
                            size++;
                        }
                    }
                    if (size == getItemCount()) {
                        dataList.get(index).setCheckd(true);
                    } else {
                        dataList.get(index).setCheckd(false);
                    }
                    // The outer adapter is notified, not this one, so the group icon and every
                    // nested list are redrawn together.
                    adapter.notifyDataSetChanged();
                }
            });
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            public ImageView tv_sub_checkd;
            public TextView tv_sub_address, tv_sub_pattern,tv_sub_pooled;

            public ViewHolder(View view) {
                super(view);
                tv_sub_checkd = (ImageView) view.findViewById(R.id.tv_sub_checkd);
                tv_sub_address = (TextView) view.findViewById(R.id.tv_sub_address);
                tv_sub_pattern = (TextView) view.findViewById(R.id.tv_sub_pattern);
                tv_sub_pooled = (TextView) view.findViewById(R.id.tv_sub_pooled);
            }
        }
    }
}
