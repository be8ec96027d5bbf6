/*
 * Shows staff a paged list of gas meter payment records that can be searched by keyword, with a
 * money total in the bar. initView connects an adapter to the shared dataList and sets up the
 * gestures: pull-down reloads from page 1 and pull-up asks for the next page. Both gestures and
 * the search button go through initData, which sends the staffGasmeterFinanceList request.
 * onSuccess adds each reply to the list or, on failure, moves the page counter back. The adapter
 * reads the same dataList, so every change is followed by notifyDataSetChanged.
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
import com.belronor.ui.bean.GasmeterFinanceBean;
import com.belronor.ui.mvp.StaffGasmeterFinanceListPresenter;
import com.belronor.ui.mvp.StaffGasmeterFinanceListView;
import com.belronor.ui.utils.MyCheck;
import com.belronor.ui.utils.MyPullToRefresh;

import java.util.ArrayList;
import java.util.HashMap;

public class StaffGasmeterFinanceList extends BaseActivity<StaffGasmeterFinanceListPresenter> implements StaffGasmeterFinanceListView,View.OnClickListener {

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
   * page is the 1-based page for the next request. pagesize doubles as the limit that onSuccess
   * uses to tell when the last page has arrived.
   */
  private int                                        page      = 1, pagesize = 20;
  private String keyword = "";
  /**
   * The adapter holds this exact list object, so it must be changed in place and never reassigned.
   */
  private ArrayList<GasmeterFinanceBean.ListBean> dataList  = new ArrayList<>();
  private Adapter                                    adapter;

  @Override
  protected StaffGasmeterFinanceListPresenter createPresenter() {
    return new StaffGasmeterFinanceListPresenter(this);
  }

  @Override
  protected void initView() {
    Intent intent = getIntent();
    // A keyword handed over by the calling screen filters the first load and is shown in the
    // search field.
    if (!MyCheck.isNull(intent.getStringExtra("keyword"))) {
      keyword = intent.getStringExtra("keyword");
      tvKeyword.setText(keyword);
    }

    rltBack.setVisibility(View.VISIBLE);

    adapter = new Adapter(mContext, dataList);
    pullone.setAdapter(adapter);

    // The nodata layout stands in for the grid while dataList is empty.
    pullone.setEmptyView(nodata);
    MyPullToRefresh.init(pullone);

    pullone.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
      @Override
      public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
        pullone.onRefreshComplete();
        // Clearing the list and notifying the adapter before resetting page keeps old rows from
        // mixing with the reloaded first page.
        dataList.clear();
        adapter.notifyDataSetChanged();
        page = 1;
        initData();
      }

      @Override
      public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
        // page goes up before the request is sent. A failed reply in onSuccess lowers it back.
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
        // The keyword is captured only on search. Later pulls reuse it even if the text in the
        // field has changed.
        keyword = tvKeyword.getText().toString();
        pullone.setEmptyView(nodata);
        initData();
        break;
    }
  }

  @Override
  protected void initData() {
    HashMap<String, String> map = new HashMap<>();
    // The "do" value selects the server action. page, pagesize and keyword are sent as strings
    // alongside it.
    map.put("do","staffGasmeterFinanceList");
    map.put("page", String.valueOf( page ));
    map.put("pagesize", String.valueOf( pagesize ));
    map.put("keyword", keyword);
    mPresenter.staffGasmeterFinanceList(map);
  }

  @Override
  public void onSuccess(BaseModel<GasmeterFinanceBean> data) {
    // A result of "1" means success. Any other value is shown to the user as the server's message.
    if ("1".equals(data.getResult())) {

      // amount is the server's money total, shown after a currency prefix. It is not computed from
      // the rows loaded here.
      tvBar.setText("共计：￥"+data.getData().getAmount());

      // Each page is appended after the pages already loaded. Only search and pull-down clear the
      // list.
      dataList.addAll(data.getData().getList());
      adapter.notifyDataSetChanged();
      pullone.onRefreshComplete();
      // A short page ends the list. For example, 0 rows on page 1 gives the no-data toast, and 12
      // rows on page 2 after 20 earlier rows gives the no-more toast.
      if (data.getData().getList().size() < pagesize) {
        if (dataList.isEmpty()) {
          showToast(getString(R.string.zb_zanwushuju));
        } else {
          showToast(getString(R.string.zb_meiyougengduole));
        }
      }
    } else {
      pullone.onRefreshComplete();
      // Rolls back the pull-up increment so that the failed page is asked for again on the next
      // pull. page never goes below 1.
      if (page > 1) {
        page--;
      }
      showToast(data.getMsg());
    }
  }

  @Override
  protected int getLayoutId() {
    return R.layout.gasmeter_finance_list;
  }

  @Override
  public int[] hideSoftByEditViewIds() {
    // The keyboard opened for the keyword field is hidden when the user taps elsewhere.
    return new int[]{ R.id.tv_keyword };
  }

  /**
   * Builds one grid cell per payment record from the activity's dataList, showing title, note,
   * payer and amount.
   */
  public class Adapter extends BaseAdapter {
    private Context                       context;
    private ArrayList<GasmeterFinanceBean.ListBean> data;

    public Adapter(Context context, ArrayList<GasmeterFinanceBean.ListBean> data) {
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

      // A new view is inflated only when the grid offers none to reuse. Its ViewHolder is stored
      // in the tag so that later binds skip findViewById.
      if (view == null) {
        view = LayoutInflater.from(context).inflate(R.layout.list_gasmeter_finance_item, null);
        ViewHolder holder = new ViewHolder();
        holder.tv_title = (TextView) view.findViewById(R.id.tv_title);
        holder.tv_note = (TextView) view.findViewById(R.id.tv_note);
        holder.tv_nickname = (TextView) view.findViewById(R.id.tv_nickname);
        holder.tv_money = (TextView) view.findViewById(R.id.tv_money);
        view.setTag(holder);
      }
      ViewHolder   holder     = (ViewHolder) view.getTag();
      GasmeterFinanceBean.ListBean bean    = data.get(i);

      // The record type is shown in square brackets, followed by the village title and the record
      // title run together.
      holder.tv_title.setText("["+bean.getType()+"]"+bean.getVillageTitle()+bean.getTitle());

      holder.tv_note.setText(bean.getNote());
      // The payer line shows a localized label, then the nickname, then the mobile number in
      // parentheses.
      holder.tv_nickname.setText(getString(R.string.zb_chongzhiren_1)+bean.getNickname()+"("+bean.getMobile()+")");
      // money is shown after a localized unit label, exactly as the server returned it.
      holder.tv_money.setText(getString(R.string.zb_unityuan_1)+bean.getMoney());

      return view;
    }

    class ViewHolder {
      TextView tv_title;
      TextView tv_note;
      TextView tv_nickname;
      TextView tv_money;
    }
  }

}
