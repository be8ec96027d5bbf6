/*
 * Lets a landlord pick up to 10 water meters, grouped under their addresses, and hands them to the
 * switch-setting screen. initData sends the keyword to the presenter. onSuccess resets every check
 * mark and refills dataList, which Adapter shows as grid rows, each holding a SubAdapter list of
 * meters. Both adapters and the Next handler share two pieces of state: the check flags on the
 * beans in dataList, and the field list of checked device strings, whose size enforces the limit.
 * Pull-down and search clear both before reloading. Next reads the flags to build comma-joined
 * idnos and devices for LandlordWatermeterSettingSwitch.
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
import com.belronor.base.BaseContent;
import com.belronor.base.mvp.BaseModel;
import com.belronor.ui.bean.SelectSwitchBean;
import com.belronor.ui.mvp.WatermeterSelectSwitchPresenter;
import com.belronor.ui.mvp.WatermeterSelectSwitchView;
import com.belronor.ui.utils.MyPullToRefresh;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LandlordWatermeterSelectSwitch extends BaseActivity<WatermeterSelectSwitchPresenter> implements WatermeterSelectSwitchView {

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
     * Adapter is given this same list object, so it is cleared and refilled in place and never
     * reassigned; a new list would leave the grid showing stale rows.
     */
    private ArrayList<SelectSwitchBean> dataList = new ArrayList<>();
    private Adapter adapter;
    /**
     * Device strings of the checked meters; its size caps selection at 10 in both click handlers
     * and is what Next tests. It is cleared on pull-down and search, not in onSuccess.
     */
    private List<String> list = new ArrayList<>();
    private Intent intent = null;
    /**
     * Sent with every request; it changes only on a search click, so a pull-down reloads with the
     * last searched keyword.
     */
    private String keyword = "";

    @Override
    protected WatermeterSelectSwitchPresenter createPresenter() {
        return new WatermeterSelectSwitchPresenter(this);
    }

    @Override
    protected void initView() {
        rltBack.setVisibility(View.VISIBLE);

        rltBack.setOnClickListener(new myOnClickListener());
        tvSearch.setOnClickListener(new myOnClickListener());
        tvNext.setOnClickListener(new myOnClickListener());

        // Created once here; later loads only mutate dataList and call notifyDataSetChanged.
        adapter = new Adapter(mContext, dataList);
        pullone.setAdapter(adapter);
        pullone.setEmptyView(nodata);
        MyPullToRefresh.init(pullone);
        // Only pull-down is enabled, which is why the pull-up callback can stay empty.
        pullone.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        pullone.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                // The refresh indicator is dismissed at once rather than when the response
                // arrives.
                pullone.onRefreshComplete();

                // Selections are dropped together with the rows, so list never keeps devices from
                // a previous load.
                dataList.clear();
                list.clear();
                adapter.notifyDataSetChanged();
                initData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
            }
        });

    }

    /**
     * Replaces the contents of dataList. Every fetched parent and
     * child starts unchecked to match the emptied device list.
     */
    @Override
    public void onSuccess(BaseModel<List<SelectSwitchBean>> baseModel) {
        // Result "1" marks success; any other result only shows the message and leaves dataList as
        // it was, which is already empty after a pull-down or search.
        if ("1".equals(baseModel.getResult())) {
            List<SelectSwitchBean> datas = baseModel.getData();
            for (SelectSwitchBean selectSwitchBean : datas) {
                selectSwitchBean.setCheckd(false);
                // This local list shadows the field of checked devices; the adapters reach the
                // field as LandlordWatermeterSelectSwitch.this.list.
                List<SelectSwitchBean.ListBean> list = selectSwitchBean.getList();
                for (SelectSwitchBean.ListBean listBean : list) {
                    listBean.setCheckd(false);
                }
            }
            // Clearing before adding makes each success a full replacement, not an append.
            dataList.clear();
            dataList.addAll(datas);
            adapter.notifyDataSetChanged();
            pullone.onRefreshComplete();
        } else {
            showToast(baseModel.getMsg());
        }
    }

    @Override
    protected void initData() {
        // The do entry names the server action; keyword may be empty.
        HashMap<String, String> params = new HashMap<>();
        params.put("do", "landlordWatermeterSwitchSelectList");
        params.put("keyword", keyword);
        mPresenter.watermeterSelectSwitch(params);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.select_switch_list;
    }

    private class myOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.rlt_back:
                    finish();
                    break;
                case R.id.tv_search:
                    // Search resets rows and selections the same way a pull-down does, but first
                    // takes the new keyword from the text box.
                    keyword = tvKeyword.getText().toString();
                    dataList.clear();
                    list.clear();
                    adapter.notifyDataSetChanged();
                    pullone.setEmptyView(nodata);
                    initData();
                    break;
                case R.id.tv_next:
                    //找出被选中的
                    String idnos = "";
                    String devices = "";
                    // Both strings are built in the same walk, so the n-th idno and the n-th
                    // device belong to the same meter; each entry gets a trailing comma, e.g. two
                    // checked meters give "a,b,".
                    for (SelectSwitchBean data : dataList) {
                        // This loop-local list shadows the field; after the loop, list refers to
                        // the field again.
                        List<SelectSwitchBean.ListBean> list = data.getList();
                        for (SelectSwitchBean.ListBean listBean : list) {
                            if (listBean.isCheckd()) {
                                idnos += listBean.getIdno() + ",";
                                devices += listBean.getDevice() + ",";
                            }
                        }
                    }
                    // The count tested here is the size of the field list of device strings, not
                    // the number of flags walked above.
                    if (list.size() < 1) {
                        showToast(getString(R.string.zb_qingxuanzeyaoshezhidedianbiao));
                    } else if (list.size() > 10) {
                        showToast(getString(R.string.zb_piliangcaozuozuiduoxuanze10zhi));
                    } else {
                        // Dropping the last character removes the trailing comma: "a,b," becomes
                        // "a,b".
                        idnos = idnos.substring(0, idnos.length() - 1);
                        devices = devices.substring(0, devices.length() - 1);
                        intent = new Intent(mContext, LandlordWatermeterSettingSwitch.class);
                        intent.putExtra("devices", devices);
                        intent.putExtra("idnos", idnos);
                        startActivity(intent);
                        // Finishing removes this screen from the back stack once the selection is
                        // handed over.
                        finish();
                    }
                    break;
            }
        }
    }

    /**
     * Grid adapter over the shared dataList. Each row shows an address, a parent check mark and a
     * nested list of that address's meters; a row click checks or unchecks all of them.
     */
    public class Adapter extends BaseAdapter {

        private Context context;
        private ArrayList<SelectSwitchBean> data;
        private SubAdapter subAdapter;

        public Adapter(Context context, ArrayList<SelectSwitchBean> data) {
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
            // Rows are inflated only when no recycled view is offered; the holder stored as the
            // tag lets recycled rows skip findViewById.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.select_switch_list_item, null);
                ViewHolder holder = new ViewHolder();
                holder.tv_parent_address = convertView.findViewById(R.id.tv_parent_address);
                holder.tv_parent_checkd = convertView.findViewById(R.id.tv_parent_checkd);
                holder.tv_parent_recyclerView = convertView.findViewById(R.id.tv_parent_recyclerView);
                convertView.setTag(holder);
            }
            final ViewHolder finalHolder = (ViewHolder) convertView.getTag();
            final SelectSwitchBean item = data.get(position);
            // Needs at least three city entries, which are joined to the address with no
            // separator.
            finalHolder.tv_parent_address.setText(item.getCity().get(0) + item.getCity().get(1) + item.getCity().get(2) + item.getAddress());
            if (item.isCheckd()) {
                finalHolder.tv_parent_checkd.setImageResource(R.mipmap.ic_checkd_pressed);
            } else {
                finalHolder.tv_parent_checkd.setImageResource(R.mipmap.ic_checkd_normal);
            }
            // The cast requires getList to return an ArrayList.
            ArrayList<SelectSwitchBean.ListBean> list = (ArrayList<SelectSwitchBean.ListBean>) item.getList();
            finalHolder.tv_parent_recyclerView.setLayoutManager(new GridLayoutManager(mContext, 1));
            // A fresh SubAdapter is built on each bind, carrying the row position so child clicks
            // can update this parent in dataList; the field keeps only the latest one.
            subAdapter = new SubAdapter(mContext, list, position);
            finalHolder.tv_parent_recyclerView.setAdapter(subAdapter);
            // The listener is replaced on every bind so it captures the current item and position.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A parent with no meters ignores clicks, so it is never checked from here.
                    if (item.getList().size() > 0) {
                        if (item.isCheckd()) {
                            item.setCheckd(false);//取消选中
                            for (SelectSwitchBean.ListBean listBean : data.get(position).getList()) {
                                // remove(Object) drops one matching device string and does nothing
                                // if it is absent.
                                LandlordWatermeterSelectSwitch.this.list.remove(listBean.getDevice());//去除id
                                listBean.setCheckd(false);
                            }
                            finalHolder.tv_parent_checkd.setImageResource(R.mipmap.ic_checkd_normal);
                        } else {
                            item.setCheckd(true);//点击选中
                            for (SelectSwitchBean.ListBean listBean : data.get(position).getList()) {
                                // Checking a parent adds only children not yet checked, and stops
                                // once 10 devices are held. Children past the limit stay unchecked
                                // and so does the parent.
                                if (!listBean.isCheckd() && LandlordWatermeterSelectSwitch.this.list.size() < 10) {
                                    LandlordWatermeterSelectSwitch.this.list.add(listBean.getDevice());
                                    listBean.setCheckd(true);
                                }
                                // Meters that were already checked before the click keep the
                                // parent checked; any meter left unchecked clears it.
                                if (!listBean.isCheckd()) {
                                    item.setCheckd(false);
                                }
                            }
                            finalHolder.tv_parent_checkd.setImageResource(item.isCheckd() ? R.mipmap.ic_checkd_pressed : R.mipmap.ic_checkd_normal);

                        }
                        // Redrawing every row rebinds each nested list from the updated flags.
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
     * Lists the meters of one parent row; index is that row's position in dataList and keeps the
     * parent flag in line with its children.
     */
    public class SubAdapter extends RecyclerView.Adapter<SubAdapter.ViewHolder> {
        private Context context;
        private ArrayList<SelectSwitchBean.ListBean> data;
        private int index;

        public SubAdapter(Context context, ArrayList<SelectSwitchBean.ListBean> data, int position) {
            this.context = context;
            this.data = data;
            this.index = position;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.select_switch_list_witem, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            final SelectSwitchBean.ListBean item = data.get(position);
            holder.tv_sub_address.setText(item.getVillageTitle() + item.getTitle());
            // A pattern above zero selects the zb_youren text in orange; zero or less selects
            // zb_wuren in black.
            if (item.getPattern() > 0) {
                holder.tv_sub_pattern.setText(getString(R.string.zb_youren));
                holder.tv_sub_pattern.setTextColor(ContextCompat.getColor(mContext, R.color.txt_orange));
            } else {
                holder.tv_sub_pattern.setText(getString(R.string.zb_wuren));
                holder.tv_sub_pattern.setTextColor(ContextCompat.getColor(mContext, R.color.txt_black));
            }
            // The comparison is strict, so a meter whose last update is exactly netWorkTime before
            // nowTime still shows zb_zaixian.
            if (item.getNowTime() > item.getUpdateTime() + BaseContent.netWorkTime) {
                holder.tv_sub_state.setText(getString(R.string.zb_lixian));
            } else {
                holder.tv_sub_state.setText(getString(R.string.zb_zaixian));
            }
            if (item.getOnOffState() > 0) {
                holder.tv_sub_switch.setText(getString(R.string.zb_kai));
            } else {
                holder.tv_sub_switch.setText(getString(R.string.zb_guan));
            }
            if (item.isCheckd()) {
                holder.tv_sub_checkd.setImageResource(R.mipmap.ic_checkd_pressed);
            } else {
                holder.tv_sub_checkd.setImageResource(R.mipmap.ic_checkd_normal);
            }

            // A click toggles this meter; once 10 devices are held, a check is refused silently,
            // with no toast.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item.isCheckd()) {
                        list.remove(item.getDevice());//去除id
                        item.setCheckd(false);
                    } else if (list.size() < 10) {
                        list.add(item.getDevice());//添加id
                        item.setCheckd(true);
                    }
                    //如果子栏目全被选中，父栏目将被选中
                    int count = 0;
                    // Recounting from the flags rather than from list makes the parent follow its
                    // children, whichever handler changed them.
                    for (SelectSwitchBean.ListBean listBean : data) {
                        if (listBean.isCheckd()) {
                            count++;
                        }
                    }
                    // With three meters and two checked, count is 2, so the parent is cleared.
                    if (count == getItemCount()) {
                        // dataList and the Adapter's data are the same list, so index addresses
                        // this meter's parent.
                        dataList.get(index).setCheckd(true);
                    } else {
                        dataList.get(index).setCheckd(false);
                    }
                    // Notifying the outer adapter rebinds the parent check mark and rebuilds this
                    // nested list.
                    adapter.notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            public ImageView tv_sub_checkd;
            public TextView tv_sub_address;
            public TextView tv_sub_pattern;
            public TextView tv_sub_state;
            public TextView tv_sub_switch;
            public ViewHolder(View itemView) {
                super(itemView);
                tv_sub_checkd = itemView.findViewById(R.id.tv_sub_checkd);
                tv_sub_address = itemView.findViewById(R.id.tv_sub_address);
                tv_sub_pattern = itemView.findViewById(R.id.tv_sub_pattern);
                tv_sub_state = itemView.findViewById(R.id.tv_sub_state);
                tv_sub_switch = itemView.findViewById(R.id.tv_sub_switch);
            }
        }
    }
}
