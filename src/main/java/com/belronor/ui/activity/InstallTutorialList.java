/*
 * Lists installation tutorials as expandable groups. initData asks the presenter for the list.
 * onSuccess replaces the shared dataList when the result is "1" and shows the server message
 * otherwise. Adapter draws each group as a header with a nested grid fed by its own SubAdapter.
 * Tapping a header expands that group and collapses every group not marked special. Tapping an
 * entry starts InstallTutorialDetail with that entry's url. The adapters are inner classes so they
 * can reach mContext, the intent field and startActivity.
 */
package com.belronor.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pulltorefresh.PullToRefreshBase;
import com.pulltorefresh.PullToRefreshGridView;
import com.belronor.R;
import com.belronor.base.BaseActivity;
import com.belronor.base.mvp.BaseModel;
import com.belronor.ui.bean.TutorialBean;
import com.belronor.ui.mvp.InstallTutorialListPresenter;
import com.belronor.ui.mvp.InstallTutorialListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class InstallTutorialList extends BaseActivity<InstallTutorialListPresenter> implements InstallTutorialListView,
    View.OnClickListener {
  @BindView(R.id.rlt_back)
  ImageView rltBack;
  @BindView(R.id.pullone)
  PullToRefreshGridView pullone;
  @BindView(R.id.nodata)
  RelativeLayout nodata;

  /**
   * Created once and handed by reference to Adapter. onSuccess refills it in place, so
   * notifyDataSetChanged is enough to redraw.
   */
  private ArrayList<TutorialBean> dataList = new ArrayList<>();
  private Adapter adapter;
  private Intent intent = null;

  @Override
  protected InstallTutorialListPresenter createPresenter() {
    return new InstallTutorialListPresenter(this);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.install_tutorial_list;
  }

  @Override
  protected void initView() {
    rltBack.setVisibility(View.VISIBLE);
    // Pull gestures are turned off; the list is loaded only once, from initData.
    pullone.setMode(PullToRefreshBase.Mode.DISABLED);
    adapter = new Adapter(mContext, dataList);
    pullone.setAdapter(adapter);
    // The nodata view stays visible while dataList is empty, including before the response arrives
    // and after a failed one.
    pullone.setEmptyView(nodata);
  }

  @OnClick(R.id.rlt_back)
  @Override
  public void onClick(View v) {
    int id = v.getId();
    if (id == R.id.rlt_back) {
      finish();
    }
  }

  @Override
  protected void initData() {
    // The presenter receives the requested action name under the "do" key.
    HashMap<String, String> params = new HashMap<>();
    params.put("do", "installTutorialList");
    mPresenter.installTutorialList(params);
  }

  @Override
  public void onSuccess(BaseModel<List<TutorialBean>> model) {
    // Only a result of "1" counts as success. Any other value leaves the current list as it was
    // and shows the message.
    if ("1".equals(model.getResult())) {
      dataList.clear();
      dataList.addAll(model.getData());
      adapter.notifyDataSetChanged();
    } else {
      showToast(model.getMsg());
    }
  }

  /**
   * Draws one group per item. The expanded state is stored on each TutorialBean through isCheckd,
   * so it survives row recycling and redraws.
   */
  public class Adapter extends BaseAdapter {
    private Context context;
    private ArrayList<TutorialBean> data;
    /**
     * Overwritten on every getView call, so it refers only to the sub adapter of the row drawn
     * most recently.
     */
    private SubAdapter subAdapter;

    public Adapter(Context context, ArrayList<TutorialBean> data) {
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
    public View getView(int i, View view, ViewGroup viewGroup) {
      ViewHolder viewHolder;
      // Rows are inflated once and then recycled. The holder stored in the tag saves the
      // findViewById calls on reuse.
      if (view == null) {
        view = LayoutInflater.from(context).inflate(R.layout.install_tutorial_list_item, null);
        viewHolder = new ViewHolder();
        viewHolder.tv_parent = (LinearLayout) view.findViewById(R.id.tv_parent);
        viewHolder.tv_parent_title = (TextView) view.findViewById(R.id.tv_parent_title);
        viewHolder.tv_parent_arrow = (ImageView) view.findViewById(R.id.tv_parent_arrow);
        viewHolder.tv_parent_gridview = (GridView) view.findViewById(R.id.tv_parent_gridview);
        view.setTag(viewHolder);
      }
      viewHolder = (ViewHolder) view.getTag();
      TutorialBean tutorialBean = data.get(i);
      viewHolder.tv_parent_title.setText(tutorialBean.getTitle());
      // isCheckd picks the state: a true value gives the down arrow and a visible grid, and a
      // false value gives the up arrow and a hidden grid.
      if (tutorialBean.isCheckd()) {
        viewHolder.tv_parent_arrow.setImageResource(R.mipmap.ic_arrow_d);
        viewHolder.tv_parent_gridview.setVisibility(View.VISIBLE);
      } else {
        viewHolder.tv_parent_arrow.setImageResource(R.mipmap.ic_arrow_u);
        viewHolder.tv_parent_gridview.setVisibility(View.GONE);
      }
      // A new SubAdapter is built every time, because a recycled row may now show a different
      // group. The cast requires getSubList to return an ArrayList.
      ArrayList<TutorialBean.SubListBean> subList = (ArrayList<TutorialBean.SubListBean>) tutorialBean.getSubList();
      subAdapter = new SubAdapter(mContext, subList);
      viewHolder.tv_parent_gridview.setAdapter(subAdapter);
      // A new listener captures this position, replacing whatever listener the recycled row
      // carried before.
      viewHolder.tv_parent.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          onClickParent(i);
        }
      });
      return view;
    }

    /**
     * Example: groups A (special, expanded), B and C, with a tap on C. B and C are cleared, A is
     * skipped, then C is set, so A and C both show their entries. Tapping an expanded group keeps
     * it expanded, because it is cleared and then set again.
     */
    public void onClickParent(int index) {
      for (int i=0; i<data.size(); i++) {
        if (!data.get(i).isSpecial()) {
          data.get(i).setCheckd(false);
        }
      }
      data.get(index).setCheckd(true);
      notifyDataSetChanged();
    }

    class ViewHolder {
      LinearLayout tv_parent;
      TextView tv_parent_title;
      ImageView tv_parent_arrow;
      GridView tv_parent_gridview;
    }
  }

  /**
   * Fills one group's grid with its entry titles. Each title opens the detail screen for its own
   * url.
   */
  public class SubAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<TutorialBean.SubListBean> data;

    public SubAdapter(Context context, ArrayList<TutorialBean.SubListBean> data) {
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
    public View getView(int i, View view, ViewGroup viewGroup) {
      ViewHolder viewHolder;
      if (view == null) {
        view = LayoutInflater.from(context).inflate(R.layout.install_tutorial_list_sub_item, null);
        viewHolder = new ViewHolder();
        viewHolder.tv_sub_title = (TextView) view.findViewById(R.id.tv_sub_title);
        view.setTag(viewHolder);
      }
      viewHolder = (ViewHolder) view.getTag();
      TutorialBean.SubListBean subListBean = data.get(i);
      viewHolder.tv_sub_title.setText(subListBean.getTitle());
      // The click is bound to the title text, capturing this entry's position.
      viewHolder.tv_sub_title.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          onClickItem(i);
        }
      });
      return view;
    }

    public void onClickItem(int index) {
      // Reuses the activity's intent field. InstallTutorialDetail reads the value as its "url"
      // extra.
      intent = new Intent(mContext, InstallTutorialDetail.class);
      intent.putExtra("url", data.get(index).getUrl());
      startActivity(intent);
    }

    class ViewHolder {
      TextView tv_sub_title;
    }
  }
}
