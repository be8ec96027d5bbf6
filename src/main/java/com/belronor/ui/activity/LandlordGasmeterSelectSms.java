/*
 * Lists a landlord's gas meters grouped by address. The user can tick meters one by one or a whole
 * group at once, and the ticked meter idno values go on to LandlordGasmeterSettingSms. initData
 * sends a keyword request through the presenter, and onSuccess replaces dataList, which the outer
 * Adapter reads directly. Each group row builds a SubAdapter over that group's own child list.
 * Both the outer and inner click handlers edit the checkd flags on the shared bean objects, then
 * call notifyDataSetChanged on the outer adapter, so group and child icons are redrawn from those
 * flags.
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
import android.widget.LinearLayout;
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
import com.belronor.ui.bean.SelectSmsBean;
import com.belronor.ui.mvp.GasmeterSelectSmsPresenter;
import com.belronor.ui.mvp.GasmeterSelectSmsView;
import com.belronor.ui.utils.MyPullToRefresh;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LandlordGasmeterSelectSms extends BaseActivity<GasmeterSelectSmsPresenter> implements GasmeterSelectSmsView {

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

    private Adapter adapter;
    /**
     * This is the same list object the Adapter reads, so clearing or filling it here changes what
     * the grid shows after notifyDataSetChanged.
     */
    private ArrayList<SelectSmsBean> dataList = new ArrayList<SelectSmsBean>();
    private Intent intent = null;
    /**
     * Only the search button sets this; every later pull-down reload sends it again, so a refresh
     * repeats the last search. It stays empty until the first search.
     */
    private String keyword = "";//搜索关键词

    @Override
    protected GasmeterSelectSmsPresenter createPresenter() {
        return new GasmeterSelectSmsPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        //绑定布局文件
        return R.layout.select_sms_list;
    }

    @Override
    protected void initView() {
        rltBack.setVisibility(View.VISIBLE);
        rltBack.setOnClickListener(new myOnClickListener());
        tvSearch.setOnClickListener(new myOnClickListener());
        tvNext.setOnClickListener(new myOnClickListener());

        adapter = new Adapter(mContext, dataList);
        pullone.setAdapter(adapter);
        // The grid shows the nodata layout whenever the adapter reports zero groups, for example
        // right after the list is cleared.
        pullone.setEmptyView(nodata);

        MyPullToRefresh.init(pullone);

        // Only the pull-down gesture is enabled, which is why onPullUpToRefresh below has no body.
        pullone.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        pullone.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                // The spinner closes before the request is made, so the list stays empty until
                // onSuccess fills it.
                pullone.onRefreshComplete();
                // Cleared before reloading so the old rows leave the list at once.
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
    public void onSuccess(BaseModel<List<SelectSmsBean>> t) {
        // Only a result of "1" fills the list; any other result shows the server message as a
        // toast and leaves the current rows unchanged.
        if ("1".equals(t.getResult())) {
            // Every group and child flag starts as false, so nothing is ticked after a load.
            for (SelectSmsBean bean : t.getData()) {
                bean.setCheckd(false);
                for (SelectSmsBean.ListBean listBean : bean.getList()) {
                    listBean.setCheckd(false);
                }
            }
            // Replaces the list, so overlapping loads do not duplicate groups.
            dataList.clear();
            dataList.addAll(t.getData());
            adapter.notifyDataSetChanged();
            pullone.onRefreshComplete();
        } else {
            showToast(t.getMsg());
        }
    }

    @Override
    protected void initData() {
        //初始化数据
        HashMap<String, String> data = new HashMap<>();
        // The action name and the current keyword make up the whole request, and an empty keyword
        // is sent as is.
        data.put("do", "landlordGasmeterSmsSelectList");
        data.put("keyword", keyword);
        mPresenter.gasmeterSelectSms(data);
    }

    /**
     * Outer grid adapter with one row per address group; each row holds a RecyclerView of that
     * group's meters.
     */
    public class Adapter extends BaseAdapter {
        private Context context;//上下文
        private ArrayList<SelectSmsBean> data;//数据源
        private SubAdapter subAdapter;

        public Adapter(Context context, ArrayList<SelectSmsBean> data) {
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
            // 重用convertView
            ViewHolder finalHolder = null;
            // A new row is inflated only when no recycled view is passed in; in both cases the
            // holder is then read back from the tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.select_sms_list_item, null);
                finalHolder = new ViewHolder();
                finalHolder.tv_parent_address = (TextView) convertView.findViewById(R.id.tv_parent_address);
                finalHolder.tv_parent_checkd = (ImageView) convertView.findViewById(R.id.tv_parent_checkd);
                finalHolder.tv_parent_recyclerView = (RecyclerView) convertView.findViewById(R.id.tv_parent_recyclerView);
                convertView.setTag(finalHolder);
            }
            finalHolder = (ViewHolder) convertView.getTag();
            final SelectSmsBean bean = data.get(position);
            // The heading joins the first three city entries and the address with no separator,
            // e.g. city [A, B, C] and address D give ABCD, so each group needs at least three city
            // entries.
            finalHolder.tv_parent_address.setText(bean.getCity().get(0) + bean.getCity().get(1) + bean.getCity().get(2) + bean.getAddress());
            if (bean.isCheckd()) {
                finalHolder.tv_parent_checkd.setImageResource(R.mipmap.ic_checkd_pressed);
            } else {
                finalHolder.tv_parent_checkd.setImageResource(R.mipmap.ic_checkd_normal);
            }
            // getList must return an ArrayList for this cast; SubAdapter works on this same list,
            // so flags it changes are the ones read back here.
            final ArrayList<SelectSmsBean.ListBean> list = (ArrayList<SelectSmsBean.ListBean>) bean.getList();
            finalHolder.tv_parent_recyclerView.setLayoutManager(new GridLayoutManager(mContext, 1));
            // A new SubAdapter is bound on every getView and carries the group's position, so
            // child clicks can update this group's flag in dataList.
            subAdapter = new SubAdapter(mContext, list, position);
            finalHolder.tv_parent_recyclerView.setAdapter(subAdapter);

            final ViewHolder holder = finalHolder;
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Groups with no meters ignore the click.
                    if (bean.getList().size() > 0) {
                        // Toggling the group copies its new state to every child whose hasUnify is
                        // 0 or less. Children with hasUnify above 0 keep their state, which stays
                        // false because onSuccess clears it and clicks on those children return
                        // early.
                        if (bean.isCheckd()) {
                            bean.setCheckd(false);
                            for (SelectSmsBean.ListBean listBean : data.get(position).getList()) {
                                if (listBean.getHasUnify() > 0) {
                                    continue;
                                }
                                listBean.setCheckd(false);
                            }
                            holder.tv_parent_checkd.setImageResource(R.mipmap.ic_checkd_normal);
                        } else {
                            bean.setCheckd(true);
                            for (SelectSmsBean.ListBean listBean : data.get(position).getList()) {
                                if (listBean.getHasUnify() > 0) {
                                    continue;
                                }
                                listBean.setCheckd(true);
                            }
                            holder.tv_parent_checkd.setImageResource(R.mipmap.ic_checkd_pressed);
                        }
                        // Redrawing the outer list rebinds each row's SubAdapter, which then shows
                        // the changed child flags.
                        adapter.notifyDataSetChanged();
                    }
                }
            });
            return convertView;
        }

        class ViewHolder {
            TextView tv_parent_address;//地址
            ImageView tv_parent_checkd;//选中
            RecyclerView tv_parent_recyclerView;
        }
    }

    /**
     * Inner adapter for one group's meters; index is that group's position in dataList.
     */
    public class SubAdapter extends RecyclerView.Adapter<SubAdapter.ViewHolder> {
        private Context context;//上下文
        private ArrayList<SelectSmsBean.ListBean> data;//数据源
        private int index;//储存父列表下标

        //构造
        public SubAdapter(Context context,ArrayList<SelectSmsBean.ListBean> data,int index){
            this.context=context;
            this.data=data;
            this.index = index;
        }

        //创建ViewHoder对象，用来缓存item
        class ViewHolder extends RecyclerView.ViewHolder{
            public TextView tv_sub_address;//地址
            public TextView tv_sub_pattern;//有人/无人
            public TextView tv_sub_sms;//告警
            public LinearLayout tv_sub_line;
            public ImageView tv_sub_checkd;//选中

            public ViewHolder(View itemView) {
                super(itemView);
                tv_sub_checkd = (ImageView) itemView.findViewById(R.id.tv_sub_checkd);
                tv_sub_address = (TextView) itemView.findViewById(R.id.tv_sub_address);
                tv_sub_pattern = (TextView) itemView.findViewById(R.id.tv_sub_pattern);
                tv_sub_sms = (TextView) itemView.findViewById(R.id.tv_sub_sms);
                tv_sub_line = (LinearLayout) itemView.findViewById(R.id.tv_sub_line);
            }
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        @Override
        public SubAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.select_sms_list_gitem, parent, false);
            return new ViewHolder(inflate);
        }

        @Override
        public void onBindViewHolder(ViewHolder viewHolder, int i) {
            final SelectSmsBean.ListBean bean = data.get(i);
            viewHolder.tv_sub_address.setText(bean.getVillageTitle() + bean.getTitle());
            // A pattern above 0 picks the orange zb_youren label; otherwise the black zb_wuren
            // label is used.
            if (bean.getPattern() > 0) {
                viewHolder.tv_sub_pattern.setText(getString(R.string.zb_youren));
                viewHolder.tv_sub_pattern.setTextColor(ContextCompat.getColor(mContext, R.color.txt_orange));
            } else {
                viewHolder.tv_sub_pattern.setText(getString(R.string.zb_wuren));
                viewHolder.tv_sub_pattern.setTextColor(ContextCompat.getColor(mContext, R.color.txt_black));
            }
            // For meters with hasUnify above 0 the SMS line is hidden. Otherwise [1] in the
            // template gets the unit text plus underBalance, and [2] gets the on or off text
            // chosen by autoSmsState, both wrapped in orange font tags that Html.fromHtml renders.
            if (bean.getHasUnify() > 0) {
                viewHolder.tv_sub_line.setVisibility(View.GONE);
            } else {
                viewHolder.tv_sub_line.setVisibility(View.VISIBLE);
                String content = getString(R.string.zb_yuerdiyuduanxintongzhi).replace("[1]", "<font color=\"#FF5B00\">" + getString(R.string.zb_unityuan_1) + bean.getUnderBalance() + "</font>");
                String sms;
                if (bean.getAutoSmsState() > 0) {
                    sms = content.replace("[2]", "<font color=\"#FF5B00\">" + getString(R.string.zb_kaiqi) + "</font>");
                } else {
                    sms = content.replace("[2]", "<font color=\"#FF5B00\">" + getString(R.string.zb_guanbi) + "</font>");
                }
                viewHolder.tv_sub_sms.setText(Html.fromHtml(sms, Html.FROM_HTML_MODE_COMPACT));
            }
            if (bean.isCheckd()) {
                viewHolder.tv_sub_checkd.setImageResource(R.mipmap.ic_checkd_pressed);
            } else {
                viewHolder.tv_sub_checkd.setImageResource(R.mipmap.ic_checkd_normal);
            }
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Meters with hasUnify above 0 cannot be picked; the toast explains this and
                    // the flag is left unchanged.
                    if (bean.getHasUnify() > 0) {
                        showToast(getString(R.string.zb_cibaoweitongfubiaojinzhixuanze));
                        return;
                    }
                    //每次点击成员修改默认状态
                    if (bean.isCheckd()) {
                        bean.setCheckd(false);
                    } else {
                        bean.setCheckd(true);
                    }
                    //重置父级选中状态
                    int count = 0;
                    int selectable = 0;
                    for (SelectSmsBean.ListBean listBean : data) {
                        if (listBean.getHasUnify() > 0) {
                            continue;
                        }
                        selectable++;
                        if (listBean.isCheckd()) {
                            count++;
                        }
                    }
                    if (count == selectable) {
                        dataList.get(index).setCheckd(true);
                    } else {
                        dataList.get(index).setCheckd(false);
                    }
                    // The outer adapter is notified instead of this one so that the group's icon
                    // is redrawn too.
                    adapter.notifyDataSetChanged();
                }
            });
        }
    }

    private class myOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.rlt_back:
                    finish();
                    break;
                case R.id.tv_search:
                    keyword = tvKeyword.getText().toString();
                    // Rows from the previous search are dropped before the request, so the nodata
                    // view shows until onSuccess returns.
                    dataList.clear();
                    adapter.notifyDataSetChanged();
                    pullone.setEmptyView(nodata);
                    initData();
                    break;
                case R.id.tv_next:
                    String idnos = "";
                    // Collects the idno of every checked child in every group; e.g. ids 12 and 15
                    // build "12,15,", and the trailing comma is cut below before sending.
                    for (SelectSmsBean smsBean : dataList) {
                        for (SelectSmsBean.ListBean listBean : smsBean.getList()) {
                            if (listBean.isCheckd()) {
                                idnos += listBean.getIdno() + ",";
                            }
                        }
                    }
                    // An empty string means nothing is ticked, so the user is asked to pick a
                    // meter instead of moving on.
                    if (idnos.length() > 0) {
                        idnos = idnos.substring(0, idnos.length() - 1);
                        intent = new Intent(mContext, LandlordGasmeterSettingSms.class);
                        intent.putExtra("idnos", idnos);
                        startActivity(intent);
                        // This screen is closed, so going back from the settings screen does not
                        // return here.
                        finish();
                    } else {
                        showToast(getString(R.string.zb_qingxuanzeyaoshezhideqibiao));
                    }
                    break;
            }
        }
    }
}
