/*
 * Shows a paged, pull-to-refresh grid of meters where the user picks up to ten and then opens the
 * manual-setting screen for them. The activity and its inner Adapter share one dataList: initData
 * sends the current page, pagesize and keyword to the presenter, onSuccess appends each returned
 * page to dataList, and the adapter draws from that same list. Tapping a row toggles the bean's
 * checked flag and adds or removes its device in `list`, which the Next button uses to check the
 * selection count. Search and pull-down both reset page to 1 and clear both lists before
 * reloading.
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
import com.belronor.ui.mvp.AmmeterSelectManualPresenter;
import com.belronor.ui.mvp.AmmeterSelectManualView;
import com.belronor.ui.utils.MyCheck;
import com.belronor.ui.utils.MyPullToRefresh;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LandlordAmmeterSelectManual extends BaseActivity<AmmeterSelectManualPresenter> implements AmmeterSelectManualView {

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
     * Built over the same dataList object, so clearing or appending to dataList and calling
     * notifyDataSetChanged is enough to refresh the grid.
     */
    private Adapter adapter;
    /**
     * One-based page number sent with each request; pull-up increments it before loading, and a
     * failed response steps it back.
     */
    private int page = 1;
    private int pagesize = 20;
    private String keyword = "";
    private ArrayList<SelectManualBean> dataList = new ArrayList<>();
    /**
     * Device values of the rows the user has checked; Next only reads its size, so it must be
     * cleared together with dataList.
     */
    private List<String> list = new ArrayList<>();
    Intent intent = null;

    @Override
    protected AmmeterSelectManualPresenter createPresenter() {
        return new AmmeterSelectManualPresenter(this);
    }

    @Override
    protected void initView() {
        rltBack.setVisibility(View.VISIBLE);
        rltBack.setOnClickListener(new myOnClickListener());
        tvSearch.setOnClickListener(new myOnClickListener());
        tvNext.setOnClickListener(new myOnClickListener());
        adapter = new Adapter(mContext, dataList);
        pullone.setAdapter(adapter);
        pullone.setEmptyView(nodata);
        MyPullToRefresh.init(pullone);
        // Pull-down drops all loaded rows and selections and reloads page 1; pull-up loads the
        // next page, which onSuccess appends to what is already shown.
        pullone.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> pullToRefreshBase) {
                pullone.onRefreshComplete();
                dataList.clear();
                list.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                initData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> pullToRefreshBase) {
                page++;
                initData();
            }
        });
    }

    @Override
    protected void initData() {
        // Request parameters: the action name plus the current page, page size and search keyword
        // held in the fields.
        HashMap<String, String> map = new HashMap<>();
        map.put("do", "landlordAmmeterManualSelectList");
        map.put("page", String.valueOf(page));
        map.put("pagesize", String.valueOf(pagesize));
        map.put("keyword", keyword);
        mPresenter.ammeterSelectManual(map);
    }

    @Override
    public void onSuccess(BaseModel<List<SelectManualBean>> SelectManualBeanList) {
        // Only a result of "1" counts as success; rows are appended, not replaced, so pages
        // accumulate in the grid.
        if ("1".equals(SelectManualBeanList.getResult())) {
            dataList.addAll(SelectManualBeanList.getData());
            adapter.notifyDataSetChanged();
            pullone.onRefreshComplete();
            // A page shorter than pagesize marks the end. For example, with pagesize 20 a page of
            // 7 rows shows "no data" if nothing was loaded at all, otherwise "no more".
            if (SelectManualBeanList.getData().size() < pagesize) {
                if (dataList.isEmpty()) {
                    showToast(getString(R.string.zb_zanwushuju));
                } else {
                    showToast(getString(R.string.zb_meiyougengduole));
                }
            }
        } else {
            // Undoes the pull-up increment so the next pull-up asks for the same page again; page
            // never drops below 1.
            if (page > 1) {
                page--;
            }
            pullone.onRefreshComplete();
            showToast(SelectManualBeanList.getMsg());
        }
    }

    private class myOnClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.rlt_back:
                    finish();
                    break;
                // Starts a new search: reads the keyword from the text field, clears rows and
                // selections and reloads from page 1.
                case R.id.tv_search:
                    page = 1;
                    list.clear();
                    dataList.clear();
                    adapter.notifyDataSetChanged();
                    keyword = tvKeyword.getText().toString();
                    pullone.setEmptyView(nodata);
                    initData();
                    break;
                case R.id.tv_next:
                    // Joins the idno and device of every checked bean in dataList with commas; two
                    // checked beans give values like "A,B," before trimming.
                    String idnos = "";
                    String devices = "";
                    for (SelectManualBean bean : dataList) {
                        if (bean.isCheckd()) {
                            idnos += bean.getIdno() + ",";
                            devices += bean.getDevice() + ",";
                        }
                    }
                    // Requires between 1 and 10 selected devices, counted from `list` rather than
                    // from the loop above.
                    if (list.size() < 1) {
                        showToast(getString(R.string.zb_qingxuanzeyaoshezhidedianbiao));
                    } else if (list.size() > 10) {
                        showToast(getString(R.string.zb_piliangcaozuozuiduoxuanze10zhi));
                    } else {
                        // Drops the trailing comma, so "A,B," becomes "A,B" before it is passed
                        // on.
                        idnos = idnos.substring(0, idnos.length() - 1);
                        devices = devices.substring(0, devices.length() - 1);
                        intent = new Intent(mContext, LandlordAmmeterSettingManual.class);
                        intent.putExtra("devices", devices);
                        intent.putExtra("idnos", idnos);
                        startActivity(intent);
                        // Closes this screen after starting the settings screen.
                        finish();
                    }
                    break;
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.select_manual_list;
    }

    @Override
    public int[] hideSoftByEditViewIds() {
        // Gives the base class the ID of the keyword field.
        return new int[]{R.id.tv_keyword};
    }

    /**
     * Reads the activity's dataList directly and uses the outer activity's getString, showToast,
     * mContext and selection list.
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
        public View getView(int position, View convertView, ViewGroup parent) {
            // Only a new row is inflated and given a ViewHolder tag; a recycled row reuses its
            // holder, so every field below must be set again for the current position.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.select_manual_list_item, null);
                ViewHolder holder = new ViewHolder();
                holder.tv_address = convertView.findViewById(R.id.tv_address);
                holder.tv_pattern = convertView.findViewById(R.id.tv_pattern);
                holder.tv_excess_price = convertView.findViewById(R.id.tv_excess_price);
                holder.tv_checkd = convertView.findViewById(R.id.tv_checkd);
                holder.tv_sub_line = convertView.findViewById(R.id.tv_sub_line);
                convertView.setTag(holder);
            }
            final ViewHolder vh = (ViewHolder) convertView.getTag();
            final SelectManualBean o = data.get(position);
            // Address text is the village title followed by the item title with no separator.
            vh.tv_address.setText(o.getVillageTitle() + o.getTitle());
            if (o.getPattern() > 0) {
                vh.tv_pattern.setText(getString(R.string.zb_youren));
                vh.tv_pattern.setTextColor(ContextCompat.getColor(mContext, R.color.txt_orange));
            } else {
                vh.tv_pattern.setText(getString(R.string.zb_wuren));
                vh.tv_pattern.setTextColor(ContextCompat.getColor(mContext, R.color.txt_black));
            }
            // Rows with hasUnify > 0 hide the price line; the others show the excess price passed
            // through MyCheck.trimZero and placed between two unit strings.
            if (o.getHasUnify() > 0) {
                vh.tv_sub_line.setVisibility(View.GONE);
            } else {
                vh.tv_sub_line.setVisibility(View.VISIBLE);
                vh.tv_excess_price.setText(getString(R.string.zb_unityuan_1) + MyCheck.trimZero(String.valueOf(o.getExcessPrice())) + getString(R.string.zb_unityuan));
            }
            // Checkbox icon follows the bean's flag, so the state stays correct when a row is
            // recycled.
            if (o.isCheckd()) {
                vh.tv_checkd.setImageResource(R.mipmap.ic_checkd_pressed);
            } else {
                vh.tv_checkd.setImageResource(R.mipmap.ic_checkd_normal);
            }
            // Selection rules: rows with hasUnify > 0 and rows with pattern 0 can't be checked and
            // only show a message; any other row toggles its flag and its device entry in `list`.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (o.getHasUnify() > 0) {
                        showToast(getString(R.string.zb_cibaoweitongfubiaojinzhixuanze));
                    } else {
                        if (o.getPattern() > 0) { //0无人，1有人
                            if (o.isCheckd()) {
                                o.setCheckd(false);
                                list.remove(o.getDevice());
                                vh.tv_checkd.setImageResource(R.mipmap.ic_checkd_normal);
                            } else {
                                o.setCheckd(true);
                                list.add(o.getDevice());
                                vh.tv_checkd.setImageResource(R.mipmap.ic_checkd_pressed);
                            }
                            // Redraws the whole grid so every visible icon matches its bean.
                            adapter.notifyDataSetChanged();
                        } else {
                            showToast(getString(R.string.zb_cibiaowurenruzhu));
                        }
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
}
