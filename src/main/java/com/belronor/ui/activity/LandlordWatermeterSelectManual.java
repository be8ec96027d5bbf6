/*
 * Shows a paged, searchable grid of water meters from which a landlord picks up to 10 occupied
 * meters, then opens the manual-setting screen with their ids and devices. initView wires the
 * buttons and the pull-to-refresh grid, and initData sends the request for the current page and
 * keyword through the presenter. onSuccess appends each returned page to dataList, which the inner
 * Adapter shares by reference. Tapping a row toggles its checked flag in the bean and adds or
 * removes its device in list, which the Next button uses for its 1-to-10 count check.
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
import com.belronor.ui.mvp.WatermeterSelectManualPresenter;
import com.belronor.ui.mvp.WatermeterSelectManualView;
import com.belronor.ui.utils.MyCheck;
import com.belronor.ui.utils.MyPullToRefresh;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LandlordWatermeterSelectManual extends BaseActivity<WatermeterSelectManualPresenter> implements WatermeterSelectManualView {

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
     * page is 1-based and moves with pull-up, pull-down and search; pagesize is also the threshold
     * in onSuccess for deciding that no further pages exist.
     */
    private int page = 1, pagesize = 20;
    /**
     * Starts empty and changes only when Search is pressed, so later pull-up pages keep using the
     * last searched keyword.
     */
    private String keyword = "";
    private Adapter adapter;
    /**
     * The same list object is handed to the Adapter, so clearing or appending here changes what
     * the grid shows once notifyDataSetChanged is called.
     */
    private ArrayList<SelectManualBean> dataList = new ArrayList<>();
    /**
     * Holds the device of each row the user has checked, kept in step by the row click handler;
     * only its size is read, for the selection limits.
     */
    private List<String> list = new ArrayList<>();

    Intent intent = null;

    @Override
    protected WatermeterSelectManualPresenter createPresenter() {
        return new WatermeterSelectManualPresenter(this);
    }

    @Override
    protected void initView() {
        rltBack.setVisibility(View.VISIBLE);
        rltBack.setOnClickListener(new myOnClickListener());
        tvSearch.setOnClickListener(new myOnClickListener());
        tvNext.setOnClickListener(new myOnClickListener());

        // The adapter must be set before the empty view and refresh setup so the grid can switch
        // to nodata when dataList is empty.
        adapter = new Adapter(mContext,dataList);
        pullone.setAdapter(adapter);
        pullone.setEmptyView(nodata);
        MyPullToRefresh.init(pullone);
        pullone.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                // Pull-down starts over: both lists are emptied, so all earlier checks are lost,
                // and page 1 is requested again.
                pullone.onRefreshComplete();
                dataList.clear();
                list.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                initData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
                // Pull-up asks for the next page; if the request fails, onSuccess steps page back
                // so the same page is requested again next time.
                page++;
                initData();
            }
        });
    }

    @Override
    protected void initData() {
        // The request is a flat string map: "do" names the server action, and page, pagesize and
        // keyword select the slice, e.g. page 2 with pagesize 20 asks for rows 21 to 40.
        HashMap<String,String> map = new HashMap<>();
        map.put("do","landlordWatermeterManualSelectList");
        map.put("page",String.valueOf(page));
        map.put("pagesize",String.valueOf(pagesize));
        map.put("keyword",keyword);
        mPresenter.watermeterSelectManual(map);
    }

    @Override
    public void onSuccess(BaseModel<List<SelectManualBean>> mListBaseModel) {
        // A result of "1" is success; any other result shows the server's message instead.
        if("1".equals(mListBaseModel.getResult())){
            dataList.addAll(mListBaseModel.getData());
            adapter.notifyDataSetChanged();
            pullone.onRefreshComplete();
            // A page shorter than pagesize is taken as the last one: with no rows at all the user
            // is told there is no data, otherwise that there is nothing more.
            if(mListBaseModel.getData().size() < pagesize){
                if(dataList.isEmpty()){
                    showToast(getString(R.string.zb_zanwushuju));
                }else{
                    showToast(getString(R.string.zb_meiyougengduole));
                }
            }
        }else{
            pullone.onRefreshComplete();
            // Undoes the increment from pull-up, e.g. a failed request for page 3 returns page to
            // 2, so the next pull-up retries page 3; page never drops below 1.
            if(page > 1){
                page--;
            }
            showToast(mListBaseModel.getMsg());
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.select_manual_list;
    }

    private class myOnClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.rlt_back:
                    LandlordWatermeterSelectManual.this.finish();
                    break;
                case R.id.tv_next:
                    // The loop builds comma-joined strings from the checked beans, e.g. two
                    // checked meters give "id1,id2," before the trailing comma is cut.
                    String idnos = "";
                    String devices = "";
                    for(SelectManualBean bean:dataList){
                        if(bean.isCheckd()){
                            idnos += bean.getIdno() + ",";
                            devices += bean.getDevice() + ",";
                        }
                    }
                    // The count comes from list rather than from the loop, so fewer than 1 or more
                    // than 10 selected devices stop the move to the next screen.
                    if(list.size() < 1 ){
                        showToast(getString(R.string.zb_qingxuanzeyaoshezhideshuibiao));
                    }else if(list.size() > 10 ){
                        showToast(getString(R.string.zb_piliangcaozuozuiduoxuanze10zhi));
                    }else{
                        // Drops the final comma added by the loop, e.g. "a,b," becomes "a,b".
                        idnos = idnos.substring(0,idnos.length() - 1);
                        devices = devices.substring(0,devices.length() - 1);
                        intent = new Intent(mContext,LandlordWatermeterSettingManual.class);
                        intent.putExtra("devices",devices);
                        intent.putExtra("idnos",idnos);
                        startActivity(intent);
                        // This screen is finished after the setting screen starts, so going back
                        // from there does not return here.
                        finish();
                    }
                    break;
                case R.id.tv_search:
                    // A search resets to page 1 and clears all rows and checks before loading with
                    // the new keyword.
                    page = 1;//回复到第一页
                    list.clear();
                    dataList.clear();
                    adapter.notifyDataSetChanged();
                    keyword = tvKeyword.getText().toString();
                    pullone.setEmptyView(nodata);
                    initData();

                    break;
            }
        }
    }

    /**
     * Lists the meter rows held in dataList; each cell shows address, occupancy, excess price and
     * a check mark, and a click on a cell changes the selection.
     */
    public class Adapter extends BaseAdapter {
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
        public Object getItem(int position) {
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Row views are reused: only a fresh view is inflated and given a ViewHolder tag, and
            // every call below overwrites all its fields, so a reused view never keeps another
            // row's state.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.select_manual_list_item, null);
                final ViewHolder holder = new ViewHolder();
                holder.tv_address = (TextView) convertView.findViewById(R.id.tv_address);
                holder.tv_pattern = (TextView) convertView.findViewById(R.id.tv_pattern);
                holder.tv_excess_price = (TextView) convertView.findViewById(R.id.tv_excess_price);
                holder.tv_checkd = (ImageView) convertView.findViewById(R.id.tv_checkd);
                holder.tv_sub_line = (LinearLayout) convertView.findViewById(R.id.tv_sub_line);
                convertView.setTag(holder);
            }
            final ViewHolder finalHolder = (ViewHolder) convertView.getTag();
            final SelectManualBean o = data.get(position);
            finalHolder.tv_address.setText(o.getVillageTitle()+o.getTitle());
            // A pattern above 0 marks the meter as occupied, shown in orange; 0 or less is shown
            // as unoccupied in black.
            if(o.getPattern() > 0 ){
                finalHolder.tv_pattern.setText(getString(R.string.zb_youren));
                finalHolder.tv_pattern.setTextColor(ContextCompat.getColor(mContext,R.color.txt_orange));
            }else{
                finalHolder.tv_pattern.setText(getString(R.string.zb_wuren));
                finalHolder.tv_pattern.setTextColor(ContextCompat.getColor(mContext,R.color.txt_black));
            }

            // The price line is hidden for meters with a unified setting (hasUnify above 0) and
            // filled in only for the rest.
            if(o.getHasUnify() > 0 ){
                finalHolder.tv_sub_line.setVisibility(View.GONE);
            }else{
                finalHolder.tv_sub_line.setVisibility(View.VISIBLE);
                finalHolder.tv_excess_price.setText( getString(R.string.zb_unityuan_1) + MyCheck.trimZero(String.valueOf(o.getExcessPrice())) + getString(R.string.zb_unityuan));

            }

            if(o.isCheckd()){
                finalHolder.tv_checkd.setImageResource(R.mipmap.ic_checkd_pressed);
            }else{
                finalHolder.tv_checkd.setImageResource(R.mipmap.ic_checkd_normal);
            }
            // A new listener is set on every bind so the click acts on the bean o of the current
            // position, not on one from an earlier binding of this reused view.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unified meters cannot be selected at all, and unoccupied ones (pattern 0 or
                    // less) only get a message; only occupied, non-unified rows toggle.
                    if(o.getHasUnify() > 0 ){
                        showToast(getString(R.string.zb_cibaoweitongfubiaojinzhixuanze));
                        return ;
                    }
                    if(o.getPattern() > 0 ){
                        if(o.isCheckd()){
                            o.setCheckd(false);
                            // Removes one entry equal to this device, keeping list the same size
                            // as the number of rows checked this way.
                            list.remove(o.getDevice());
                            finalHolder.tv_checkd.setImageResource(R.mipmap.ic_checkd_normal);
                        }else{
                            o.setCheckd(true);
                            list.add(o.getDevice());
                            finalHolder.tv_checkd.setImageResource(R.mipmap.ic_checkd_pressed);
                        }
                        // Redraws the grid so every cell reflects the bean flags, not only the
                        // icon changed just above.
                        adapter.notifyDataSetChanged();
                    }else{
                        showToast(getString(R.string.zb_cibiaowurenruzhu));
                    }
                }
            });
            return convertView;
        }
        class ViewHolder {
            TextView tv_address;
            TextView tv_pattern;
            TextView tv_excess_price;
            ImageView tv_checkd;
            LinearLayout tv_sub_line;
        }
    }
    @Override
    public int[] hideSoftByEditViewIds() {
        return new int[]{R.id.tv_keyword};
    }
}
