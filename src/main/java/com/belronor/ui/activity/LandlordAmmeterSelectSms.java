/*
 * Shows a searchable list of groups, each holding a nested list of selectable entries, and sends
 * the ids of the ticked entries to LandlordAmmeterSettingSms. initData sends the keyword to the
 * presenter, and results come back through onSuccess, which fills dataList. dataList is the same
 * list object the outer Adapter draws, so both the activity and the two adapters read and change
 * the check flags on the same bean objects. Each group row builds its own SubAdapter. Every tick,
 * whether on a group or on an entry, ends by calling the outer adapter's notifyDataSetChanged, so
 * all rows and nested lists are redrawn from those flags.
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
import com.belronor.ui.mvp.AmmeterSelectSmsPresenter;
import com.belronor.ui.mvp.AmmeterSelectSmsView;
import com.belronor.ui.utils.MyPullToRefresh;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LandlordAmmeterSelectSms extends BaseActivity<AmmeterSelectSmsPresenter>
    implements AmmeterSelectSmsView {

  /**
   * Passed by reference to the Adapter in initView, so clearing or filling this list changes what
   * the grid shows once notifyDataSetChanged is called.
   */
  private ArrayList<SelectSmsBean> dataList = new ArrayList<>();
  @BindView(R.id.rlt_back) ImageView rltBack;
  @BindView(R.id.pullone) PullToRefreshGridView pullone;
  @BindView(R.id.nodata) RelativeLayout nodata;
  @BindView(R.id.tv_keyword) EditText tvKeyword;
  @BindView(R.id.tv_search) TextView tvSearch;
  @BindView(R.id.tv_next) TextView tvNext;

  private Intent intent = null;
  /**
   * Starts empty, so the first request sends an empty keyword. Only the search button changes it.
   */
  private String keyword = "";
  private Adapter adapter;


  @Override protected AmmeterSelectSmsPresenter createPresenter() {
    return new AmmeterSelectSmsPresenter(this);
  }

  @Override protected void initView() {

    rltBack.setVisibility(View.VISIBLE);
    // One listener class serves the back, search and next buttons and tells them apart by view id.
    rltBack.setOnClickListener(new myOnClickListener());

    tvSearch.setOnClickListener(new myOnClickListener());
    tvNext.setOnClickListener(new myOnClickListener());

    adapter = new Adapter(mContext, dataList);
    pullone.setAdapter(adapter);
    // The grid shows nodata whenever the adapter reports zero groups.
    pullone.setEmptyView(nodata);

    MyPullToRefresh.init(pullone);
    pullone.setMode(PullToRefreshBase.Mode.PULL_FROM_START);

    pullone.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
      @Override public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
        // The refresh indicator is stopped at once, and the old rows are cleared so they do not
        // stay on screen while the new request is pending.
        pullone.onRefreshComplete();
        dataList.clear();
        adapter.notifyDataSetChanged();
        initData();
      }

      // Left empty because the mode is PULL_FROM_START, which never triggers a pull-up.
      @Override public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {

      }
    });
  }

  /**
   * Rows replace the current contents of dataList. Any result other than "1" only shows the
   * message and leaves the list as it was.
   */
  @Override public void onSuccess(BaseModel<List<SelectSmsBean>> data) {
    // Every flag is reset to false before the rows are stored, so each load starts with nothing
    // ticked whatever the server sent.
    if ("1".equals(data.getResult())) {
      for (SelectSmsBean bean : data.getData()) {
        bean.setCheckd(false);
        for (SelectSmsBean.ListBean listBean : bean.getList()) {
          listBean.setCheckd(false);
        }
      }
      dataList.clear();
      dataList.addAll(data.getData());
      adapter.notifyDataSetChanged();
      pullone.onRefreshComplete();
    } else {
      showToast(data.getMsg());
    }
  }

  @Override protected void initData() {
    // The "do" entry names the server action, and "keyword" carries the last text searched for.
    HashMap<String, String> map = new HashMap<>();
    map.put("do", "landlordAmmeterSmsSelectList");
    map.put("keyword", keyword);
    mPresenter.ammeterSelectSms(map);
  }

  @Override protected int getLayoutId() {
    return R.layout.select_sms_list;
  }

  private class myOnClickListener implements View.OnClickListener {

    @Override public void onClick(View v) {
      switch (v.getId()) {
        case R.id.rlt_back:
          finish();
          break;
        case R.id.tv_search:
          // The keyword is read only when search is pressed, so text typed afterwards is not used
          // by a later pull-down refresh until search is pressed again.
          keyword = tvKeyword.getText().toString();
          dataList.clear();
          adapter.notifyDataSetChanged();
          pullone.setEmptyView(nodata);
          initData();
          break;
        case R.id.tv_next:
          // Ids are collected in group order, then entry order. For example, ticked ids 12 and 34
          // give "12,34,", and the trailing comma is then cut to "12,34".
          String idnos = "";
          for (SelectSmsBean smsBean : dataList) {
            for (SelectSmsBean.ListBean listBean : smsBean.getList()) {
              if (listBean.isCheckd()) { //添加到选择过的数据之中
                idnos += listBean.getIdno() + ",";
              }
            }
          }
          // When nothing is ticked the string stays empty, so a toast is shown and the screen
          // stays open.
          if (idnos.length() > 0) {
            idnos = idnos.substring(0, idnos.length() - 1);
            intent = new Intent(mContext, LandlordAmmeterSettingSms.class);
            intent.putExtra("idnos", idnos);
            startActivity(intent);
            // This screen is closed after handing over the ids, so going back from the next screen
            // does not return here.
            finish();
          } else {
            showToast(getString(R.string.zb_qingxuanzeyaoshezhidedianbiao));
          }
          break;
      }
    }
  }

  public class Adapter extends BaseAdapter {

    class ViewHolder {

      TextView tv_parent_address;
      ImageView tv_parent_checkd;
      RecyclerView tv_parent_recyclerView;
    }

    private Context context;
    private ArrayList<SelectSmsBean> data;
    /**
     * Reassigned on every getView call, so it only ever refers to the adapter of the most recently
     * bound row.
     */
    private SubAdapter subAdapter;

    public Adapter(Context context, ArrayList<SelectSmsBean> data) {
      this.context = context;
      this.data = data;
    }

    @Override public int getCount() {
      return data.size();
    }

    @Override public Object getItem(int position) {
      return data.get(position);
    }

    @Override public long getItemId(int position) {
      return position;
    }

    @Override public View getView(final int position, View convertView, final ViewGroup parent) {

      final ViewHolder holder; // 声明 ViewHolder 对象
      // Views are inflated only when there is no view to reuse. The holder is stored as the tag so
      // that later binds skip the findViewById calls.
      if (convertView == null) {
        holder = new ViewHolder(); // 初始化 ViewHolder 对象
        convertView = LayoutInflater.from(context).inflate(R.layout.select_sms_list_item, null);
        holder.tv_parent_address = (TextView) convertView.findViewById(R.id.tv_parent_address);
        holder.tv_parent_checkd = (ImageView) convertView.findViewById(R.id.tv_parent_checkd);
        holder.tv_parent_recyclerView =
            (RecyclerView) convertView.findViewById(R.id.tv_parent_recyclerView);
        convertView.setTag(holder); // 将 ViewHolder 对象保存到 convertView 中
      }
      final ViewHolder finalHolder = (ViewHolder) convertView.getTag();
      final SelectSmsBean item = data.get(position);

      // The address is built from the first three city parts followed by the street address, so
      // getCity must hold at least three elements or get will throw.
      finalHolder.tv_parent_address.setText(
          item.getCity().get(0) + item.getCity().get(1) + item.getCity().get(2) + item.getAddress());

      if (item.isCheckd()) {
        finalHolder.tv_parent_checkd.setImageResource(R.mipmap.ic_checkd_pressed);
      } else {
        finalHolder.tv_parent_checkd.setImageResource(R.mipmap.ic_checkd_normal);
      }

      // The cast requires getList to return an ArrayList, otherwise a ClassCastException is thrown
      // here.
      ArrayList<SelectSmsBean.ListBean> list = (ArrayList<SelectSmsBean.ListBean>) item.getList();
      // A one-column grid lays the entries out as a vertical list. A fresh layout manager and
      // SubAdapter are created on every bind, so the nested list always reflects the current
      // flags.
      finalHolder.tv_parent_recyclerView.setLayoutManager(
          new GridLayoutManager(mContext, 1)); //网格布局
      // The row position is passed so that an entry click can update this group's flag in
      // dataList.
      subAdapter = new SubAdapter(mContext, list, position);
      finalHolder.tv_parent_recyclerView.setAdapter(subAdapter);

      // Clicking a group does nothing when it has no entries. Otherwise it flips the group flag
      // and copies the new value to each entry whose getHasUnify() is 0 or less; entries with a
      // positive value keep their state. For example, in a group of three with one such entry,
      // ticking the group ticks two entries.
      convertView.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          if (item.getList().size() > 0) {
            if (item.isCheckd()) {
              item.setCheckd(false);
              for (SelectSmsBean.ListBean listBean : data.get(position).getList()) {
                if (listBean.getHasUnify() > 0) {
                  continue;
                }
                listBean.setCheckd(false);
              }
              finalHolder.tv_parent_checkd.setImageResource(R.mipmap.ic_checkd_normal);
            } else {
              item.setCheckd(true);
              for (SelectSmsBean.ListBean listBean : data.get(position).getList()) {
                if (listBean.getHasUnify() > 0) {
                  continue;
                }
                listBean.setCheckd(true);
              }
              finalHolder.tv_parent_checkd.setImageResource(R.mipmap.ic_checkd_pressed);
            }
            // Redrawing every row rebuilds the nested adapters, which makes the changed entry
            // ticks visible.
            adapter.notifyDataSetChanged();  // 通知列表刷新数据
          }
        }
      });

      return convertView;
    }
  }

  public class SubAdapter extends RecyclerView.Adapter<SubAdapter.ViewHolder> {

    class ViewHolder extends RecyclerView.ViewHolder {

      public TextView tv_sub_address;
      public TextView tv_sub_pattern;
      public TextView tv_sub_sms;
      public ImageView tv_sub_checkd;
      public LinearLayout tv_sub_line;

      public ViewHolder(View view) {
        super(view);
        tv_sub_checkd = view.findViewById(R.id.tv_sub_checkd);
        tv_sub_address = view.findViewById(R.id.tv_sub_address);
        tv_sub_pattern = view.findViewById(R.id.tv_sub_pattern);
        tv_sub_sms = view.findViewById(R.id.tv_sub_sms);
        tv_sub_line = view.findViewById(R.id.tv_sub_line);
      }
    }

    private Context context;
    private ArrayList<SelectSmsBean.ListBean> data;
    /**
     * Position of the owning group in dataList. It is only correct while the list order is
     * unchanged since this row was bound.
     */
    private int index; //父列表位置

    public SubAdapter(Context context, ArrayList<SelectSmsBean.ListBean> data, int index) {
      this.context = context;
      this.data = data;
      this.index = index;
    }

    @Override public int getItemCount() {
      return data.size();
    }

    @Override public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(parent.getContext())
          .inflate(R.layout.select_sms_list_aitem, parent, false);
      return new ViewHolder(view);
    }

    @Override public void onBindViewHolder(ViewHolder holder, final int position) {
      final SelectSmsBean.ListBean item = data.get(position);
      holder.tv_sub_address.setText(item.getVillageTitle() + item.getTitle());
      // A positive pattern selects the orange label; zero or less selects the black one.
      if (item.getPattern() > 0) {
        holder.tv_sub_pattern.setText(getString(R.string.zb_youren));
        holder.tv_sub_pattern.setTextColor(
            ContextCompat.getColor(mContext, R.color.txt_orange));
      } else {
        holder.tv_sub_pattern.setText(getString(R.string.zb_wuren));
        holder.tv_sub_pattern.setTextColor(
            ContextCompat.getColor(mContext, R.color.txt_black));
      }

      // Entries with a positive getHasUnify() hide the message line entirely, so the template
      // below is only filled for selectable entries.
      if (item.getHasUnify() > 0) {
        holder.tv_sub_line.setVisibility(View.GONE);
      } else {
        holder.tv_sub_line.setVisibility(View.VISIBLE);
        // In the template, "[1]" becomes the unit text plus getUnderBalance(), and "[2]" becomes
        // one of two strings chosen by whether getAutoSmsState() is positive. Both are wrapped in
        // font tags that Html.fromHtml renders as coloured text.
        String sms_tmp = getString(R.string.zb_yuerdiyuduanxintongzhi);
        sms_tmp = sms_tmp.replace("[1]", "<font color=\"#FF5B00\">"
            + getString(R.string.zb_unityuan_1)
            + item.getUnderBalance()
            + "</font>");
        if (item.getAutoSmsState() > 0) {
          sms_tmp = sms_tmp.replace("[2]",
              "<font color=\"#FF5B00\">" + getString(R.string.zb_kaiqi) + "</font>");
        } else {
          sms_tmp = sms_tmp.replace("[2]",
              "<font color=\"#FF5B00\">" + getString(R.string.zb_guanbi) + "</font>");
        }
        holder.tv_sub_sms.setText(Html.fromHtml(sms_tmp, Html.FROM_HTML_MODE_COMPACT));
      }

      if (item.isCheckd()) {
        holder.tv_sub_checkd.setImageResource(R.mipmap.ic_checkd_pressed);
      } else {
        holder.tv_sub_checkd.setImageResource(R.mipmap.ic_checkd_normal);
      }
      holder.itemView.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          // Entries with a positive getHasUnify() cannot be toggled, so a toast is shown and no
          // flag changes.
          if (item.getHasUnify() > 0) {
            showToast(getString(R.string.zb_cibaoweitongfubiaojinzhixuanze));
            return;
          }
          if (item.isCheckd()) {
            item.setCheckd(false);
          } else {
            item.setCheckd(true);
          }
          //遍历是否全选
          int count = 0;
          // Only entries that can be toggled are counted. For example, with four entries of which
          // one has a positive getHasUnify(), selectable is 3, and the group is ticked once all
          // three are ticked. The clicked entry is itself selectable, so selectable is at least 1
          // here.
          int selectable = 0;
          for (SelectSmsBean.ListBean listBean : data) {
            if (listBean.getHasUnify() > 0) {
              continue;
            }
            selectable++;
            if (listBean.isCheckd()) {
              count += 1;
            }
          }
          // The group is checked only when every meter in it that can be selected is checked.
          // Unchecking any one clears it.
          if (count == selectable) {
            dataList.get(index).setCheckd(true);
          } else {
            dataList.get(index).setCheckd(false);
          }
          // The outer adapter is refreshed so the group's tick icon matches the flag set above.
          adapter.notifyDataSetChanged();//通知列表刷新数据
        }
      });
    }
  }
}
