/*
 * Shows a paged, searchable grid of gas meters where the user ticks up to ten eligible meters and
 * passes them on to LandlordGasmeterSettingManual. initData sends the current page, pagesize and
 * keyword to the presenter. onSuccess appends the returned rows to dataList, which the inner
 * Adapter reads directly. Tapping a row flips that bean's checked flag and adds or removes its
 * device in list. Search and pull-down reset page to 1 and clear both collections before
 * reloading, while pull-up asks for the next page. Next joins the checked rows' idno and device
 * values with commas, starts the settings screen and closes this one.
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

import butterknife.BindView;

import com.pulltorefresh.PullToRefreshBase;
import com.pulltorefresh.PullToRefreshGridView;
import com.belronor.R;
import com.belronor.base.BaseActivity;
import com.belronor.base.mvp.BaseModel;
import com.belronor.ui.bean.SelectManualBean;
import com.belronor.ui.mvp.GasmeterSelectManualPresenter;
import com.belronor.ui.mvp.GasmeterSelectManualView;
import com.belronor.ui.utils.MyCheck;
import com.belronor.ui.utils.MyPullToRefresh;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LandlordGasmeterSelectManual extends BaseActivity<GasmeterSelectManualPresenter> implements GasmeterSelectManualView {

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
     * Search and pull-down reset this to 1, pull-up increments it, and a failed load steps it
     * back.
     */
    private int page = 1;//首次加载的页数
    private int pagesize = 20;//每次请求的数据条数
    private String keyword = "";//模糊查询关键字
    /**
     * The adapter holds this same instance, so clearing or appending here shows in the grid once
     * notifyDataSetChanged runs.
     */
    private ArrayList<SelectManualBean> dataList = new ArrayList<>();//查询接口数据情况数据

    @Override
    protected GasmeterSelectManualPresenter createPresenter() {
        return new GasmeterSelectManualPresenter(this);
    }

    @Override
    protected void initView() {
        rltBack.setVisibility(View.VISIBLE);
        rltBack.setOnClickListener(new myOnClickListener());
        tvSearch.setOnClickListener(new myOnClickListener());
        tvNext.setOnClickListener(new myOnClickListener());
        adapter = new Adapter(mContext,dataList);
        pullone.setAdapter(adapter);
        // The nodata view is shown whenever the adapter reports zero rows.
        pullone.setEmptyView(nodata);
        MyPullToRefresh.init(pullone);
        pullone.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                // A refresh empties both dataList and list, so ticks from earlier pages cannot
                // linger and the count that Next checks still matches the visible rows.
                pullone.onRefreshComplete();
                dataList.clear();
                list.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                initData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
                // The next page is appended to what is already shown; if that load fails,
                // onSuccess turns page back.
                page++;
                initData();
            }
        });
    }

    @Override
    protected void initData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("do", "landlordGasmeterManualSelectList");
        params.put("page", String.valueOf(page));
        params.put("pagesize", String.valueOf(pagesize));
        params.put("keyword", keyword);
        mPresenter.gasmeterSelectManual(params);

    }

    @Override
    public void onSuccess(BaseModel<List<SelectManualBean>> data) {
        // Results are appended, never replaced. On failure the message is shown, the page number
        // is stepped back and the list stays as it was.
        if ("1".equals(data.getResult())) {
            dataList.addAll(data.getData());
            adapter.notifyDataSetChanged();
            pullone.onRefreshComplete();
            // A page shorter than pagesize counts as the last one. For example, 13 rows against a
            // pagesize of 20 shows the "no more" toast, or the "no data" toast if dataList is
            // still empty after appending.
            if (data.getData().size()<pagesize){
                if (dataList.isEmpty()){
                    showToast(getString(R.string.zb_zanwushuju));
                }else {
                    showToast(getString(R.string.zb_meiyougengduole));
                }
            }
        } else {
            // The guard keeps page from dropping below 1 when the first page fails.
            if (page > 1) {
                page--;
            }
            pullone.onRefreshComplete();
            showToast(data.getMsg());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.select_manual_list;
    }

    @Override
    public int[] hideSoftByEditViewIds() {
        // Only the keyword field is listed here.
        return new int[]{R.id.tv_keyword};
    }

    /**
     * Wraps the list it is given without copying it, so it always reflects the activity's
     * dataList.
     */
    public class Adapter extends BaseAdapter{
        private Context context;
        private ArrayList<SelectManualBean> data;

        public Adapter(Context context, ArrayList<SelectManualBean> data) {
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
        public View getView(int i, View view, ViewGroup viewGroup) {
            View v;
            ViewHolder finalHolder;
            // A new row is inflated and its holder cached in the tag only when there is no
            // recycled view; a recycled view reuses its cached holder.
            if (view == null){
                v = LayoutInflater.from(context).inflate(R.layout.select_manual_list_item,null);
                ViewHolder holder = new ViewHolder();
                holder.tv_address = v.findViewById(R.id.tv_address);
                holder.tv_pattern = v.findViewById(R.id.tv_pattern);
                holder.tv_excess_price  = v.findViewById(R.id.tv_excess_price);
                holder.tv_checkd = v.findViewById(R.id.tv_checkd);
                holder.tv_sub_line = v.findViewById(R.id.tv_sub_line);
                finalHolder = holder;
                v.setTag(finalHolder);
            }else {
                v = view;
                finalHolder = (ViewHolder) v.getTag();
            }
            final SelectManualBean o = data.get(i);
            finalHolder.tv_address.setText(o.getVillageTitle() + o.getTitle());
            // Going by the occupancy comment on tv_pattern, a pattern above zero gets the orange
            // text and any other value the black text.
            if(o.getPattern() >0){
                finalHolder.tv_pattern.setText(getString(R.string.zb_youren));
                finalHolder.tv_pattern.setTextColor(ContextCompat.getColor(mContext, R.color.txt_orange));
            }else {
                finalHolder.tv_pattern.setText(getString(R.string.zb_wuren));
                finalHolder.tv_pattern.setTextColor(ContextCompat.getColor(mContext, R.color.txt_black));
            }
            // Rows with hasUnify above zero hide the excess-price line; other rows show the price
            // run through MyCheck.trimZero between two unit strings.
            if(o.getHasUnify()>0){//统付标记
                finalHolder.tv_sub_line.setVisibility(View.GONE);
            }else {
                finalHolder.tv_sub_line.setVisibility(View.VISIBLE);
                finalHolder.tv_excess_price.setText(getString(R.string.zb_unityuan_1)+MyCheck.trimZero(String.valueOf(o.getExcessPrice()))+getString(R.string.zb_unityuan));//超额标价 仅供显示
            }
            // The checkbox image is set from the bean every time, so a recycled view never keeps
            // another row's state.
            if(o.isCheckd()){
                finalHolder.tv_checkd.setImageResource(R.mipmap.ic_checkd_pressed);
            }else {
                finalHolder.tv_checkd.setImageResource(R.mipmap.ic_checkd_normal);
            }

            // The listener is rebound on each call so it captures this row's bean and holder.
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // hasUnify is tested first, so a row with both hasUnify and pattern above zero
                    // is still rejected. Only rows with pattern above zero can be toggled; all
                    // others just show a toast.
                    if(o.getHasUnify()>0){//统付表不可选择
                        showToast(getString(R.string.zb_cibaoweitongfubiaojinzhixuanze));
                        return;
                    }else if(o.getPattern()>0){
                        if (o.isCheckd()){
                            o.setCheckd(false);
                            // The checked flag and list are changed together; remove(Object) drops
                            // the first matching device string.
                            list.remove(o.getDevice());
                            finalHolder.tv_checkd.setImageResource(R.mipmap.ic_checkd_normal);
                        }else {
                            o.setCheckd(true);
                            list.add(o.getDevice());
                            finalHolder.tv_checkd.setImageResource(R.mipmap.ic_checkd_pressed);
                        }
                        adapter.notifyDataSetChanged();
                    }else {
                        showToast(getString(R.string.zb_cibiaowurenruzhu));
                        return;
                    }
                }
            });
            return v;
        }
        class ViewHolder {
            TextView tv_address;//地址
            TextView tv_pattern;//入住状态
            TextView tv_excess_price;//超额标价 仅供显示
            ImageView tv_checkd ;//选择框
            LinearLayout tv_sub_line;//超额标价行

        }
    }

    private Adapter adapter;
    /**
     * Holds the device of each checked row; Next uses its size to require between 1 and 10
     * selections.
     */
    private List<String> list = new ArrayList<>();
    Intent intent = null;

    private class myOnClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            switch (view.getId()) {

                case R.id.rlt_back://退出
                    finish();
                    break;
                case R.id.tv_search://搜索
                    // The keyword is read before initData, so the first request already uses the
                    // new search term.
                    page=1;
                    list.clear();
                    dataList.clear();
                    adapter.notifyDataSetChanged();
                    keyword = tvKeyword.getText().toString();
                    pullone.setEmptyView(nodata);
                    initData();
                    break;
                case R.id.tv_next://下一步
                    String idno = "";
                    String devices = "";
                    // The loop walks only the loaded rows and builds strings with a trailing
                    // comma, for example "A,B," for two checked rows.
                    for(SelectManualBean item : dataList ){
                        if(item.isCheckd()){
                            idno += item.getIdno()+",";
                            devices += item.getDevice()+",";
                        }
                    }
                    // The count comes from list rather than from the loop, so zero or more than
                    // ten selections stop here before the strings are trimmed.
                    if (list.size() < 1){
                        showToast(getString(R.string.zb_qingxuanzeyaoshezhideqibiao));
                        return;
                    }
                    if (list.size()>10){
                        showToast(getString(R.string.zb_piliangcaozuozuiduoxuanze10zhi));
                        return;
                    }
                    // Drops the trailing comma, so "A,B," becomes "A,B".
                    idno = idno.substring(0,idno.length()-1);
                    devices = devices.substring(0,devices.length()-1);
                    intent = new Intent(mContext, LandlordGasmeterSettingManual.class);
                    intent.putExtra("devices",devices);
                    intent.putExtra("idnos",idno);
                    startActivity(intent);
                    // Closes this screen after launching the settings screen.
                    LandlordGasmeterSelectManual.this.finish();
                    break;
                default:
                    break;
            }
        }
    }
}
