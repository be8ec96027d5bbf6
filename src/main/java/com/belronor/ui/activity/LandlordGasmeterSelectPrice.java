/*
 * Shows gas-meter price entries grouped by address in a pull-to-refresh grid, lets the user tick
 * devices and passes the ticked ids on to the price-setting screen. initData sends the keyword
 * request through the presenter, and onSuccess replaces the contents of dataList and resets every
 * tick. The outer Adapter draws one row per group, with a nested SubAdapter for that group's
 * devices. Both adapters change the same bean objects held in dataList, and each change is shown
 * by calling notifyDataSetChanged on the outer adapter. The tv_next handler reads the checked
 * flags straight from dataList, so the selection lives only in the beans.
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
import com.belronor.ui.bean.SelectPriceBean;
import com.belronor.ui.mvp.GasmeterSelectPricePresenter;
import com.belronor.ui.mvp.GasmeterSelectPriceView;
import com.belronor.ui.utils.MyPullToRefresh;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LandlordGasmeterSelectPrice extends BaseActivity<GasmeterSelectPricePresenter> implements GasmeterSelectPriceView
{

    @BindView(R.id.rlt_back)
    ImageView rltBack;
    @BindView(R.id.pullone)
    PullToRefreshGridView pullone;
    @BindView(R.id.nodata)
    RelativeLayout      nodata;
    @BindView(R.id.tv_keyword)
    EditText            tvKeyword;
    @BindView(R.id.tv_search)
    TextView            tvSearch;
    @BindView(R.id.tv_next)
    TextView            tvNext;

    /**
     * Shared with Adapter by reference, so it must be changed in place (clear/addAll) rather than
     * reassigned, or the grid would keep showing the old list.
     */
    private ArrayList<SelectPriceBean> dataList = new ArrayList<>();
    private Adapter adapter;
    private Intent  intent = null;

    /**
     * Sent with every request and empty until a search is made; pull-to-refresh reuses it, so a
     * refresh repeats the last search.
     */
    private String keyword = "";

    @Override
    protected GasmeterSelectPricePresenter createPresenter() {
        return new GasmeterSelectPricePresenter(this);
    }

    @Override
    protected void initView() {
        rltBack.setVisibility(View.VISIBLE);
        rltBack.setOnClickListener(new myOnClickListener());
        tvSearch.setOnClickListener(new myOnClickListener());
        tvNext.setOnClickListener(new myOnClickListener());

        adapter = new Adapter(mContext, dataList);
        pullone.setAdapter(adapter);
        // nodata is shown whenever the adapter reports zero rows, for example while the list is
        // cleared and waiting for a response.
        pullone.setEmptyView(nodata);
        MyPullToRefresh.init(pullone);

        // Only pulling from the top is enabled, and that is what triggers onPullDownToRefresh.
        pullone.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        pullone.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                // Clearing before the reload empties the grid until the new response replaces the
                // list.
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
    public void onSuccess(BaseModel<List<SelectPriceBean>> model) {
        // Results replace the current list, so overlapping requests do not duplicate rows.
        if("1".equals(model.getResult())) {
            // Every group and device flag is cleared, so a reload never carries over a previous
            // selection; a device ticked before a refresh comes back unticked.
            for(SelectPriceBean selectPriceBean :model.getData()) {
                selectPriceBean.setCheckd(false);
                for(int j=0;j<selectPriceBean.getList().size();j++) {
                    SelectPriceBean.ListBean listBean = selectPriceBean.getList().get(j);
                    listBean.setCheckd(false);
                }
            }

            dataList.clear();
            dataList.addAll(model.getData());

            adapter.notifyDataSetChanged();
            pullone.onRefreshComplete();
        } else {
            // On any result other than "1" the list is left as it was and only the server message
            // is shown.
            showToast(model.getMsg());
        }
    }

    @Override
    protected void initData() {
        // The "do" entry names the server action, and keyword filters the list; keyword may be
        // empty.
        HashMap<String, String> map = new HashMap<>();
        map.put("do", "landlordGasmeterPriceSelectList");
        map.put("keyword",keyword);
        mPresenter.gasmeterSelectPrice(map);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.select_price_list;
    }

    private class myOnClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            switch(view.getId()) {
                case R.id.rlt_back:
                    LandlordGasmeterSelectPrice.this.finish();
                    break;
                case R.id.tv_search:
                    // The keyword is read only when search is tapped, so edits in the field have
                    // no effect until then; the list is cleared first so old rows are not shown
                    // under the new keyword.
                    keyword  = tvKeyword.getText().toString();
                    dataList.clear();
                    adapter.notifyDataSetChanged();
                    pullone.setEmptyView(nodata);

                    initData();
                    break;
                case R.id.tv_next:
                    // Collects the idno of every checked device across all groups as a comma list;
                    // for example, checked ids 12 and 15 build "12,15," and the trailing comma is
                    // cut to give "12,15".
                    String idnos = "";
                    for(SelectPriceBean selectPriceBean:dataList) {

                        List<SelectPriceBean.ListBean> listBeans = selectPriceBean.getList();
                        for(SelectPriceBean.ListBean listBean:listBeans) {

                            if(listBean.isCheckd()) {
                                idnos += listBean.getIdno()+",";
                            }
                        }
                    }
                    // An empty string means no device is checked, so a hint is shown and the
                    // screen stays open.
                    if(idnos.length()>0) {
                        idnos = idnos.substring(0,idnos.length()-1);

                        intent = new Intent(LandlordGasmeterSelectPrice.this.mContext, LandlordGasmeterSettingPrice.class);
                        intent.putExtra("idnos",idnos);
                        startActivity(intent);
                        // Finishing here removes this screen from the back stack, so going back
                        // from the setting screen skips it.
                        LandlordGasmeterSelectPrice.this.finish();
                    } else {
                        showToast(getString(R.string.zb_qingxuanzeyaoshezhideqibiao));
                    }
                    break;
            }
        }
    }

    /**
     * Renders one row per SelectPriceBean group from the shared list; getItemId simply returns the
     * position.
     */
    public class Adapter extends BaseAdapter {

        private ArrayList<SelectPriceBean> data;
        private Context                    context;
        private SubAdapter                 subAdapter;

        public Adapter(Context context, ArrayList<SelectPriceBean> data) {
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
        public View getView(final int i, View view, ViewGroup viewGroup) {
            final ViewHolder viewHolder;
            // Rows are recycled: a fresh view gets a ViewHolder stored in its tag, and a reused
            // view already carries one.
            if(view == null) {
                view = LayoutInflater.from(context).inflate(R.layout.select_price_list_item, null);
                viewHolder = new ViewHolder();
                viewHolder.tv_parent_address = (TextView) view.findViewById(R.id.tv_parent_address);
                viewHolder.tv_parent_checkd = (ImageView) view.findViewById(R.id.tv_parent_checkd);
                viewHolder.tv_parent_recyclerView = (RecyclerView) view.findViewById(R.id.tv_parent_recyclerView);
                view.setTag(viewHolder);
            }
            final ViewHolder finalHolder = (ViewHolder) view.getTag();
            final SelectPriceBean o = data.get(i);
            // Joins the first three city parts with the address, so each group needs at least
            // three city entries or get() throws.
            finalHolder.tv_parent_address.setText(o.getCity().get(0)+o.getCity().get(1)+o.getCity().get(2)+o.getAddress());
            if(o.isCheckd()) { finalHolder.tv_parent_checkd.setImageResource(R.mipmap.ic_checkd_pressed); } else {finalHolder.tv_parent_checkd.setImageResource(R.mipmap.ic_checkd_normal);}

            // The cast requires the bean's device list to be an ArrayList at run time; it is the
            // same list the tick flags are later read from.
            final ArrayList<SelectPriceBean.ListBean> list = (ArrayList<SelectPriceBean.ListBean>) o.getList();
            // A span count of 1 lays the devices out in a single column; a new SubAdapter is built
            // on every bind, so the field holds only the adapter of the last row bound.
            finalHolder.tv_parent_recyclerView.setLayoutManager(new GridLayoutManager(mContext,1));
            subAdapter = new SubAdapter(mContext,list,i);
            finalHolder.tv_parent_recyclerView.setAdapter(subAdapter);

            // A new listener captures this row's bean and position on each bind, replacing any
            // listener left from the view's previous row.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Groups with no devices ignore the tap.
                    if(o.getList().size()>0) {
                        // Occupied devices (pattern > 0) keep their state when the whole group is toggled
                        if(o.isCheckd()) {
                            o.setCheckd(false);
                            // Example group: A (pattern 0, checked), B (pattern 0), C (pattern 2).
                            // Unticking the group clears A and B, while C is passed over by both
                            // continue checks whatever its flag.
                            List<SelectPriceBean.ListBean> list1 = data.get(i).getList();
                            for(SelectPriceBean.ListBean listBean:list1) {

                                if(listBean.isCheckd() && listBean.getPattern()>0) {
                                    continue;
                                }
                                if(!listBean.isCheckd() && listBean.getPattern()>0) {
                                    continue;
                                }
                                listBean.setCheckd(false);
                            }
                            finalHolder.tv_parent_checkd.setImageResource(R.mipmap.ic_checkd_normal);
                        } else {
                            o.setCheckd(true);
                            // With the same group, ticking sets A and B and leaves C as it was, so
                            // the group flag can be true while an occupied device stays unticked.
                            List<SelectPriceBean.ListBean> list1 = data.get(i).getList();
                            for(SelectPriceBean.ListBean listBean:list1) {

                                if(listBean.isCheckd() && listBean.getPattern()>0) {
                                    continue;
                                }

                                if(!listBean.isCheckd() && listBean.getPattern()>0) {
                                    continue;
                                }

                                listBean.setCheckd(true);
                            }
                            finalHolder.tv_parent_checkd.setImageResource(R.mipmap.ic_checkd_pressed);
                        }
                        // Redraws every row, so the nested device ticks, which are drawn from the
                        // same beans, follow the group change.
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
     * Draws the devices of one group; index is that group's position in dataList and is used to
     * update the group flag.
     */
    public class SubAdapter extends RecyclerView.Adapter<SubAdapter.ViewHolder> {

        private ArrayList<SelectPriceBean.ListBean> data;
        private Context                    context;
        private int index;

        public SubAdapter(Context context, ArrayList<SelectPriceBean.ListBean> data,int index) {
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
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.select_price_list_gitem, parent, false);
            return new ViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int i) {

            final SelectPriceBean.ListBean o = data.get(i);
            holder.tv_sub_address.setText(o.getVillageTitle()+o.getTitle());

            // A positive pattern marks the device as occupied and colors its label orange; zero or
            // less is shown as empty in black.
            if(o.getPattern()>0) {
                holder.tv_sub_pattern.setText(getString(R.string.zb_youren));
                holder.tv_sub_pattern.setTextColor(ContextCompat.getColor(mContext,R.color.txt_orange));
            } else {
                holder.tv_sub_pattern.setText(getString(R.string.zb_wuren));
                holder.tv_sub_pattern.setTextColor(ContextCompat.getColor(mContext,R.color.txt_black));
            }
            holder.tv_sub_price.setText(getString(R.string.zb_unityuan_1)+o.getUnitPrice()+"/"+getString(R.string.zb_unitfang));

            if(o.isCheckd()) {
                holder.tv_sub_checkd.setImageResource(R.mipmap.ic_checkd_pressed);
            } else {
                holder.tv_sub_checkd.setImageResource(R.mipmap.ic_checkd_normal);
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Occupied devices (pattern > 0) cannot be selected
                    if(o.isCheckd()) {
                        if(o.getPattern()>0) {
                            showToast(getString(R.string.zb_ninxuanzedeshebeiyourenruzhu));
                            return;
                        }
                    }
                    // Together with the check above, this refuses any device with pattern > 0
                    // whatever its current flag, so the flag of such a device never changes here.
                    if(!o.isCheckd()) {
                        if(o.getPattern()>0) {
                            showToast(getString(R.string.zb_ninxuanzedeshebeiyourenruzhu));
                            return;
                        }
                    }


                    if(o.isCheckd()) {
                        o.setCheckd(false);
                    } else {
                        o.setCheckd(true);
                    }


                    // The group is checked only when every device in it is checked
                    int j=0;
                    // Counts ticked devices. For example, 2 of 3 ticked gives j = 2, which is not
                    // equal to getItemCount() = 3, so the group flag at index is cleared.
                    for(SelectPriceBean.ListBean listBean:data) {
                        if(listBean.isCheckd()) {
                            j++;
                        }
                    }

                    if(j==getItemCount()) {
                        dataList.get(index).setCheckd(true);
                    } else {
                        dataList.get(index).setCheckd(false);
                    }

                    // Notifying the outer adapter rebinds every group row, which rebuilds this
                    // SubAdapter and redraws the images of all its devices.
                    adapter.notifyDataSetChanged();

                }
            });
        }

        /**
         * Looks up the four views once per created item view, so binding only sets their contents.
         */
        class ViewHolder extends RecyclerView.ViewHolder {
            public TextView tv_sub_address;
            public TextView tv_sub_pattern;
            public TextView tv_sub_price;
            public ImageView tv_sub_checkd;

            public ViewHolder(View itemView) {
                super(itemView);
                tv_sub_checkd = (ImageView) itemView.findViewById(R.id.tv_sub_checkd);
                tv_sub_address = (TextView) itemView.findViewById(R.id.tv_sub_address);
                tv_sub_pattern = (TextView) itemView.findViewById(R.id.tv_sub_pattern);
                tv_sub_price = (TextView) itemView.findViewById(R.id.tv_sub_price);
            }
        }


    }
}
