/*
 * Shows a paged, searchable list of lock records for one item chosen by the calling screen, whose
 * "id" and "nfrom" extras go with every request. initData reads these extras each time and closes
 * the screen if either is missing. Otherwise it passes page, pagesize, keyword, nfrom and id to
 * the presenter. onSuccess appends each page to dataList, which the inner Adapter reads directly.
 * Pull-down, pull-up and search all share page, keyword and dataList, and showError undoes a
 * failed page step in the same way as a refused reply.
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
import com.belronor.ui.mvp.LandlordLockRecordListPresenter;
import com.belronor.ui.mvp.LandlordLockRecordListView;
import com.belronor.ui.utils.MyCheck;
import com.belronor.ui.utils.MyPullToRefresh;

import java.util.ArrayList;
import java.util.HashMap;

public class LandlordLockRecordList extends BaseActivity<LandlordLockRecordListPresenter> implements LandlordLockRecordListView, View.OnClickListener {

    /**
     * One-based page number. Pull-up raises it before a request, and a refused or failed reply
     * lowers it again, never below 1.
     */
    private int page = 1;
    private int pagesize = 20;
    /**
     * Empty until a search sets it, so the first load is unfiltered.
     */
    private String keyword = "";
    /**
     * Shared with the adapter by reference, so changes appear once notifyDataSetChanged is called.
     */
    private ArrayList<LockRecordBean.ListBean> dataList = new ArrayList<>();
    private String id = "";
    private String nfrom = "";
    private Adapter adapter;
    Intent intent = null;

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
    @BindView(R.id.tv_bar)
    TextView tvBar;

    @Override
    protected LandlordLockRecordListPresenter createPresenter() {
        return new LandlordLockRecordListPresenter(this);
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
                pullone.onRefreshComplete();
                dataList.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                initData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
                page++;
                initData();
            }
        });
    }


    @Override
    protected void initData() {
        // Reading the extras on every load means each page and search request uses the id and
        // nfrom the screen was opened with.
        intent = getIntent();
        id = intent.getStringExtra("id");
        nfrom = intent.getStringExtra("nfrom");
        // If either extra is judged null by MyCheck.isNull, the screen finishes without sending
        // any request.
        if (MyCheck.isNull(id) || MyCheck.isNull(nfrom)) {
            finish();
        } else {
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("do", "landlordLockRecordList");
            hashMap.put("page", String.valueOf(page));
            hashMap.put("pagesize", String.valueOf(pagesize));
            hashMap.put("keyword", keyword);
            hashMap.put("nfrom", nfrom);
            hashMap.put("id", id);
            mPresenter.landlordLockRecordList(hashMap);
        }
    }


    /**
     * The back and search buttons both reach this method through the binding's click listeners.
     */
    @OnClick({R.id.rlt_back, R.id.tv_search})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            case R.id.tv_search:
                // The page is reset and the list cleared before the keyword is read, so a new
                // search fills an empty grid from page 1.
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
    public void onSuccess(BaseModel<LockRecordBean> model) {
        if ("1".equals(model.getResult())) {
            // The count shown is the reply's amount, placed between zb_gongji_1 and zb_unittiao,
            // not the number of rows loaded.
            tvBar.setText(getString(R.string.zb_gongji_1) + model.getData().getAmount()+getString(R.string.zb_unittiao));
            dataList.addAll(model.getData().getList());
            adapter.notifyDataSetChanged();
            pullone.onRefreshComplete();
            // With pagesize 20, a page 1 reply of 0 rows leaves dataList empty and shows
            // zb_zanwushuju. A page 3 reply of 5 rows shows zb_meiyougengduole instead.
            if (model.getData().getList().size() < pagesize) {
                if (dataList.isEmpty()) {
                    showToast(getString(R.string.zb_zanwushuju));
                } else {
                    showToast(getString(R.string.zb_meiyougengduole));
                }
            }
        } else {
            pullone.onRefreshComplete();
            // A refused page 2 sets page back to 1, so the next pull-up asks for page 2 again.
            if (page > 1) {
                page--;
            }
            showToast(model.getMsg());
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

    @Override
    protected int getLayoutId() {
        return R.layout.lock_record_list;
    }

    @Override
    public int[] hideSoftByEditViewIds() {
        int[] ids = {R.id.tv_keyword};
        return ids;
    }

    /**
     * Adapter over the activity's own list; item ids are positions.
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
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // A row is inflated only when no recycled view is offered, and its three text
                // views are cached in a ViewHolder tag.
                convertView = LayoutInflater.from(context).inflate(R.layout.list_lock_record_item, null);
                ViewHolder viewHolder = new ViewHolder();
                viewHolder.tv_title = convertView.findViewById(R.id.tv_title);
                viewHolder.tv_note = convertView.findViewById(R.id.tv_note);
                viewHolder.tv_nickname = convertView.findViewById(R.id.tv_nickname);
                convertView.setTag(viewHolder);
            }
            final ViewHolder viewHolder = (ViewHolder) convertView.getTag();
            final LockRecordBean.ListBean listBean = data.get(position);
            // Type and title are joined as, for example, "[A]B" for type A and title B.
            viewHolder.tv_title.setText("[" + listBean.getType() + "]" + listBean.getTitle());
            // Carriage returns are removed, so "\r\n" line ends in the note become single
            // newlines.
            viewHolder.tv_note.setText(listBean.getNote().replace("\r", ""));

            // Open types "02" and "03" hide the person line. Any other value, including null,
            // shows it.
            if ("02".equals(listBean.getOpenType()) || "03".equals(listBean.getOpenType())) {
                viewHolder.tv_nickname.setVisibility(View.GONE);
            } else {
                viewHolder.tv_nickname.setVisibility(View.VISIBLE);
                // qrcodeType "60" selects the zb_fenxiangren_1 prefix, and anything else selects
                // zb_kaimenren_1. Both are followed by nickname and mobile, so nickname N and
                // mobile M give prefix + "N(M)".
                if ("60".equals(listBean.getQrcodeType())) {
                    viewHolder.tv_nickname.setText(getString(R.string.zb_fenxiangren_1) + listBean.getNickname() + "(" + listBean.getMobile() + ")");
                } else {
                    viewHolder.tv_nickname.setText(getString(R.string.zb_kaimenren_1) + listBean.getNickname() + "(" + listBean.getMobile() + ")");
                }
            }

            return convertView;
        }

        class ViewHolder {

            TextView tv_title, tv_note, tv_nickname;
        }

    }


}
