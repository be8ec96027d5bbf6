/*
 * Shows a keyword-filtered list of lock records in a pull-to-refresh grid, one page at a time.
 * Pulling down, pulling up and the search button each set the page number and call initData.
 * initData reads "id" and "nfrom" from the launching intent and sends one request through the
 * presenter. onSuccess appends the returned page to dataList, the list the adapter draws from; a
 * refused or failed request moves the page number back. The "id" and "nfrom" extras must be
 * present, or the activity closes before any request is sent.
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

import butterknife.BindView;
import butterknife.OnClick;

import com.pulltorefresh.PullToRefreshBase;
import com.pulltorefresh.PullToRefreshGridView;
import com.belronor.R;
import com.belronor.base.BaseActivity;
import com.belronor.base.mvp.BaseModel;
import com.belronor.ui.bean.LockRecordBean;
import com.belronor.ui.mvp.StaffLockRecordListPresenter;
import com.belronor.ui.mvp.StaffLockRecordListView;
import com.belronor.ui.utils.MyCheck;
import com.belronor.ui.utils.MyPullToRefresh;

import java.util.ArrayList;
import java.util.HashMap;

public class StaffLockRecordList extends BaseActivity<StaffLockRecordListPresenter> implements StaffLockRecordListView, View.OnClickListener {

    @BindView(R.id.rlt_back)
    ImageView rltBack;
    @BindView(R.id.tv_bar)
    TextView tvBar;
    @BindView(R.id.tv_keyword)
    EditText tvKeyword;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.pullone)
    PullToRefreshGridView pullone;
    @BindView(R.id.nodata)
    RelativeLayout nodata;
    /**
     * Pages are counted from 1. A returned page with fewer than pagesize rows is treated as the
     * last one.
     */
    private int page = 1;
    private int pagesize = 20;
    private String keyword = "";
    private Adapter adapter;
    /**
     * The adapter is given this same list object, so clearing or filling it and then calling
     * notifyDataSetChanged is enough to redraw the grid.
     */
    private ArrayList<LockRecordBean.ListBean> dataList = new ArrayList<LockRecordBean.ListBean>();
    private String id = "";
    private String nfrom = "";
    Intent intent = null;

    @Override
    protected StaffLockRecordListPresenter createPresenter() {
        return new StaffLockRecordListPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.lock_record_list;
    }

    @Override
    protected void initView() {
        rltBack.setVisibility(View.VISIBLE);
        adapter = new Adapter(mContext, dataList);
        pullone.setAdapter(adapter);
        pullone.setEmptyView(nodata);
        MyPullToRefresh.init(pullone);
        pullone.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                // The indicator is stopped at once, before the request is sent.
                pullone.onRefreshComplete();
                // The list is emptied before the page is reset, so the reload rebuilds the grid
                // from page 1 and does not add to old rows.
                dataList.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                initData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
                // The page is advanced before the request is sent. onSuccess or showError moves it
                // back if the request does not deliver rows.
                page += 1;
                initData();
            }
        });
    }

    @OnClick({R.id.rlt_back, R.id.tv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            case R.id.tv_search:
                // A search starts again from page 1 with the typed keyword. The keyword is stored
                // in the field, so later pulls keep using it until the next search.
                page = 1;
                dataList.clear();
                adapter.notifyDataSetChanged();
                keyword = tvKeyword.getText().toString();
                pullone.setEmptyView(nodata);
                initData();
                break;
        }
    }

    @Override
    protected void initData() {
        // The extras are read again on every request. If either one is missing, the activity
        // finishes and returns, so no request is sent.
        intent = getIntent();
        id = intent.getStringExtra("id");
        nfrom = intent.getStringExtra("nfrom");
        if (MyCheck.isNull(id) || MyCheck.isNull(nfrom)) {
            finish();
            return;
        }
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("do", "staffLockRecordList");
        // The page goes out as text. For example, two pull-ups after a search send "3".
        map.put("page", String.valueOf(page));
        map.put("pagesize", String.valueOf(pagesize));
        map.put("keyword", keyword);
        map.put("nfrom", nfrom);
        map.put("id", id);
        mPresenter.staffLockRecordList(map);
    }

    @Override
    public void onSuccess(BaseModel<LockRecordBean> data) {
        // Only a result of "1" counts as success. Any other value ends the pull and shows the
        // server message.
        if ("1".equals(data.getResult())) {
            tvBar.setText(getString(R.string.zb_gongji_1) + data.getData().getAmount() + getString(R.string.zb_unittiao));
            // Rows are appended, not replaced, so pages add up. Two full pages of 20 leave 40 rows
            // in dataList.
            dataList.addAll(data.getData().getList());
            adapter.notifyDataSetChanged();
            pullone.onRefreshComplete();
            // A short page means there is no more data. If the list is still empty, the first
            // toast is shown; otherwise the second is. For example, page 3 returning 5 rows leaves
            // 45 rows and shows zb_meiyougengduole.
            if (data.getData().getList().size() < pagesize) {
                if (dataList.isEmpty()) {
                    showToast(getString(R.string.zb_zanwushuju));
                } else {
                    showToast(getString(R.string.zb_meiyougengduole));
                }
            }
        } else {
            pullone.onRefreshComplete();
            // The page is never moved back below 1. If page 3 is refused, it becomes 2, and the
            // next pull-up asks for 3 again.
            if (page > 1) {
                page--;
            }
            showToast(data.getMsg());
        }
    }

    @Override
    public void showError(String msg) {
        // A request that fails ends the pull as a refused one does, so a pull-up asks for the
        // same page again.
        pullone.onRefreshComplete();
        if (page > 1) {
            page--;
        }
        super.showError(msg);
    }

    /**
     * Draws rows straight from the activity's dataList. It has no copy of its own, so every change
     * to that list shows up after a notify.
     */
    public class Adapter extends BaseAdapter {
        private Context context;
        private ArrayList<LockRecordBean.ListBean> data;

        public Adapter(Context context, ArrayList<LockRecordBean.ListBean> data) {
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
            // The row position is used as the id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            LockRecordBean.ListBean o = data.get(position);
            if (convertView == null) {
                // A view is inflated only when none is being recycled. The three text views are
                // cached in a holder stored as the view's tag, so recycled rows skip findViewById.
                convertView = LayoutInflater.from(context).inflate(
                        R.layout.list_lock_record_item, null);
                holder = new ViewHolder();
                holder.tv_title = convertView.findViewById(R.id.tv_title);
                holder.tv_note = convertView.findViewById(R.id.tv_note);
                holder.tv_nickname = convertView.findViewById(R.id.tv_nickname);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // The title is the type in brackets followed by the title. Type "A" and title "B" give
            // "[A]B".
            holder.tv_title.setText("[" + o.getType() + "]" + o.getTitle());
            // Carriage returns are removed from the note before it is shown.
            holder.tv_note.setText(o.getNote().replace("\r",""));
            // Open types "02" and "03" hide the nickname line. Every other type shows the nickname
            // with the mobile number in parentheses, and the prefix string is chosen by whether
            // the qrcode type is "60".
            if ("02".equals(o.getOpenType()) || "03".equals(o.getOpenType())) {
                holder.tv_nickname.setVisibility(View.GONE);
            } else {
                holder.tv_nickname.setVisibility(View.VISIBLE);
                if ("60".equals(o.getQrcodeType())) {
                    holder.tv_nickname.setText(getString(R.string.zb_fenxiangren_1) + o.getNickname() + "(" + o.getMobile() + ")");
                } else {
                    holder.tv_nickname.setText(getString(R.string.zb_kaimenren_1) + o.getNickname() + "(" + o.getMobile() + ")");
                }
            }
            return convertView;
        }

        class ViewHolder {
            TextView tv_title;
            TextView tv_note;
            TextView tv_nickname;
        }
    }

    @Override
    public int[] hideSoftByEditViewIds() {
        // Returns the id of the keyword field to the base activity through this override.
        return new int[]{R.id.tv_keyword};
    }

}
