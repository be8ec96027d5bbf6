/*
 * Shows staff a paged list of gas meter error records that can be searched by keyword. initView
 * binds an adapter to the shared dataList and sets up two gestures: pull-down reloads from page 1
 * and pull-up asks for the next page. Both gestures, and the search button, call initData, which
 * sends page, pagesize and keyword to the presenter. The presenter replies through onSuccess,
 * which adds the returned rows to dataList and shows the total in the bar. The adapter holds the
 * same dataList instance, so each change to the list is followed by notifyDataSetChanged.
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
import com.belronor.ui.bean.GasmeterErrlogBean;
import com.belronor.ui.mvp.GasmeterErrlogPresenter;
import com.belronor.ui.mvp.GasmeterErrlogView;
import com.belronor.ui.utils.MyCheck;
import com.belronor.ui.utils.MyPullToRefresh;

import java.util.ArrayList;
import java.util.HashMap;

public class StaffGasmeterErrlogList extends BaseActivity<GasmeterErrlogPresenter> implements GasmeterErrlogView, View.OnClickListener {

  @BindView(R.id.rlt_back)
  ImageView rltBack;
  @BindView(R.id.tv_keyword)
  EditText tvKeyword;
  @BindView(R.id.tv_search)
  TextView tvSearch;
  @BindView(R.id.tv_bar)
  TextView  tvBar;
  @BindView(R.id.nodata)
  RelativeLayout nodata;
  @BindView(R.id.pullone)
  PullToRefreshGridView pullone;
  /**
   * page is the 1-based page that the next request asks for. pagesize is both the request size and
   * the limit that onSuccess uses to detect the last page.
   */
  private int                                  page      = 1, pagesize = 20;
  private String keyword = "";
  /**
   * This same list object is passed to the adapter, so it is cleared and appended to in place and
   * never replaced.
   */
  private ArrayList<GasmeterErrlogBean.ListBean> dataList  = new ArrayList<>();
  private Adapter                              adapter;

  @Override
  protected GasmeterErrlogPresenter createPresenter() {
    return new GasmeterErrlogPresenter(this);
  }

  @Override
  protected void initView() {
    Intent intent = getIntent();
    // A keyword passed in by the launching screen is applied before the first load, so the first
    // request is already filtered.
    if (!MyCheck.isNull(intent.getStringExtra("keyword"))) {
      keyword = intent.getStringExtra("keyword");
      tvKeyword.setText(keyword);
    }

    rltBack.setVisibility(View.VISIBLE);

    adapter = new Adapter(mContext, dataList);
    pullone.setAdapter(adapter);

    // While dataList is empty, the grid shows the nodata layout instead.
    pullone.setEmptyView(nodata);
    MyPullToRefresh.init(pullone);

    pullone.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
      @Override
      public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
        pullone.onRefreshComplete();
        // The old rows are cleared and the adapter notified before page is reset, so the reloaded
        // first page is not added after stale rows.
        dataList.clear();
        adapter.notifyDataSetChanged();
        page = 1;
        initData();
      }

      @Override
      public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
        // page is raised before the request. If the request fails, onSuccess lowers it again.
        page++;
        initData();
      }
    });

  }

  @OnClick({R.id.rlt_back, R.id.tv_search})
  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.rlt_back:
        finish();
        break;
      case R.id.tv_search:
        page = 1;
        dataList.clear();
        adapter.notifyDataSetChanged();
        // The keyword is read from the field only when search is tapped. Paging gestures keep
        // using the last searched keyword even if the field has been edited since.
        keyword = tvKeyword.getText().toString();
        pullone.setEmptyView(nodata);
        initData();
        break;
    }
  }

  @Override
  protected void initData() {
    HashMap<String, String> map = new HashMap<>();
    // The "do" entry names the server action. The other entries are its query parameters, all sent
    // as strings.
    map.put("do","staffGasmeterErrlogList");
    map.put("page", String.valueOf( page ));
    map.put("pagesize", String.valueOf( pagesize ));
    map.put("keyword", keyword);
    mPresenter.gasmeterErrlog(map);
  }

  @Override
  public void onSuccess(BaseModel<GasmeterErrlogBean> data) {
    // A result of "1" marks success. Any other value is treated as a failure, and its message is
    // shown.
    if ("1".equals(data.getResult())) {
      tvKeyword.setText(keyword);

      // The bar shows the server's total record count from amount, not the number of rows loaded
      // so far.
      tvBar.setText(getString(R.string.zb_gongji_1)+data.getData().getAmount()+getString(R.string.zb_unittiao));

      // Rows are appended, so pages pile up in order. A fresh search or pull-down clears the list
      // before it asks again.
      dataList.addAll(data.getData().getList());
      adapter.notifyDataSetChanged();
      pullone.onRefreshComplete();
      // A page shorter than pagesize means no more rows. For example, 7 rows on page 1 with an
      // empty list before it gives the no-data toast, while 7 rows on page 3 gives the no-more
      // toast.
      if (data.getData().getList().size() < pagesize) {
        if (dataList.isEmpty()) {
          showToast(getString(R.string.zb_zanwushuju));
        } else {
          showToast(getString(R.string.zb_meiyougengduole));
        }
      }
    } else {
      pullone.onRefreshComplete();
      // Undoes the increment from pull-up so that the next pull-up asks for the same page again.
      // For example, if page 3 fails, page drops back to 2. Page 1 is never lowered.
      if (page > 1) {
        page--;
      }
      showToast(data.getMsg());
    }
  }

  @Override
  protected int getLayoutId() {
    return R.layout.gasmeter_errlog;
  }

  @Override
  public int[] hideSoftByEditViewIds() {
    // Tapping outside the keyword field hides the soft keyboard.
    return new int[]{ R.id.tv_keyword };
  }

  /**
   * Shows each error record as a title line and a sentence describing the error. It reads the
   * activity's dataList directly.
   */
  public class Adapter extends BaseAdapter {
    private Context                 context;
    private ArrayList<GasmeterErrlogBean.ListBean> data;

    public Adapter(Context context, ArrayList<GasmeterErrlogBean.ListBean> data) {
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

      // Views are inflated only when the grid has none to recycle. A recycled view keeps its
      // ViewHolder in its tag, so findViewById runs once per view.
      if (view == null) {
        view = LayoutInflater.from(context).inflate(R.layout.gasmeter_errlog_item, null);
        ViewHolder holder = new ViewHolder();
        holder.tv_title = (TextView) view.findViewById(R.id.tv_title);
        holder.tv_idno = (TextView) view.findViewById(R.id.tv_idno);
        view.setTag(holder);
      }
      ViewHolder   holder     = (ViewHolder) view.getTag();
      GasmeterErrlogBean.ListBean bean    = data.get(i);

      // The title joins the village title and the record title with no separator.
      holder.tv_title.setText(bean.getVillageTitle()+bean.getTitle());

      // The sentence is built from the record's meter number (idno) and its regdate.
      holder.tv_idno.setText("表号为 "+bean.getIdno()+" 的房间气表于 "+bean.getRegdate()+" 出现异常，自动断气。");

      return view;
    }

    class ViewHolder {
      TextView tv_title;
      TextView tv_idno;
    }
  }

}
