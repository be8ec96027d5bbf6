/*
 * Shows the landlord's builds in a pull-to-refresh grid, in one of two modes chosen by whether the
 * launching intent carries a buildId. Without one, each row offers edit, delete and a detail view.
 * With one, the rows act only as a picker: the current build is marked and the tapped build is
 * returned with result code 2. Every reload goes through initData, which sends the village id and
 * the saved search keyword; onSuccess replaces dataList and the inner Adapter draws it. A delete
 * remembers the confirmed row in clickBean, so onDelSuccess can drop it locally without reloading.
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
import com.belronor.ui.bean.BuildBean;
import com.belronor.ui.mvp.LandlordBuildListPresenter;
import com.belronor.ui.mvp.LandlordBuildListView;
import com.belronor.ui.utils.MyCheck;
import com.belronor.ui.utils.MyPullToRefresh;
import com.belronor.view.CustomDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LandlordBuildList extends BaseActivity<LandlordBuildListPresenter> implements LandlordBuildListView, View.OnClickListener {

    @BindView(R.id.rlt_back)
    ImageView rltBack;
    @BindView(R.id.tv_keyword)
    EditText tvKeyword;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.pullone)
    PullToRefreshGridView pullone;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.nodata)
    RelativeLayout nodata;

    private String keyword = "";
    private String villageId = "";
    private String buildId = "";
    /**
     * The adapter uses this same list directly, so every change must be followed by
     * notifyDataSetChanged.
     */
    private ArrayList<BuildBean> dataList = new ArrayList<>();
    private Intent intent = null;
    private Adapter adapter;
    /**
     * Row whose delete was confirmed; onDelSuccess removes this row.
     */
    private BuildBean clickBean;

    /**
     * Kept in a field so the confirm and cancel listeners can dismiss the dialog they belong to.
     */
    CustomDialog customDialog;

    @Override
    protected LandlordBuildListPresenter createPresenter() {
        return new LandlordBuildListPresenter(this);
    }

    @Override
    protected void initView() {

        rltBack.setVisibility(View.VISIBLE);
        adapter = new Adapter(mContext, dataList);
        pullone.setAdapter(adapter);
        // The empty view shows whenever dataList has no rows.
        pullone.setEmptyView(nodata);

        MyPullToRefresh.init(pullone);
        pullone.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        pullone.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                // The spinner is closed at once.
                pullone.onRefreshComplete();
                // Clearing first empties the grid at once; onSuccess refills it when the reply
                // arrives, and if the request fails the grid stays empty.
                dataList.clear();
                adapter.notifyDataSetChanged();
                initData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {

            }
        });

    }

    @OnClick({R.id.rlt_back, R.id.tv_search, R.id.tv_add})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlt_back:

                finish();

                break;
            case R.id.tv_search:

                // The keyword is stored in a field, so later pull-to-refresh and post-edit reloads
                // keep filtering by it until the next search.
                keyword = tvKeyword.getText().toString();
                dataList.clear();
                adapter.notifyDataSetChanged();
                pullone.setEmptyView(nodata);
                initData();

                break;
            case R.id.tv_add:

                intent = new Intent(mContext, LandlordBuildAdd.class);
                // Uses request code 1, though onActivityResult reloads on result code 1 whatever
                // the request code was.
                startActivityForResult(intent, 1);

                break;
        }
    }

    @Override
    protected void initData() {

        // Re-read on every load, so buildId and villageId always follow the launching intent; this
        // also resets the intent field after the add or edit handlers have replaced it.
        intent = getIntent();
        villageId = intent.getStringExtra("villageId");

        buildId = intent.getStringExtra("buildId");

        // When MyCheck.isNull reports no village id, an empty pid is sent instead.
        if (MyCheck.isNull(villageId)) {

            villageId = "";

        }

        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("pid", villageId);
        hashMap.put("keyword", keyword);
        hashMap.put("do", "landlordBuildList");

        mPresenter.landlordBuildList(hashMap);

    }

    @Override
    public void onSuccess(BaseModel<List<BuildBean>> model) {

        String result = model.getResult();
        String msg = model.getMsg();

        if ("1".equals(result)) {

            // The whole list is replaced rather than appended to, so a refresh never duplicates
            // rows.
            dataList.clear();
            dataList.addAll(model.getData());
            adapter.notifyDataSetChanged();
            pullone.onRefreshComplete();

        } else {

            showToast(msg);

        }

    }

    @Override
    public void onDelSuccess(BaseModel model) {

        String result = model.getResult();
        String msg = model.getMsg();

        if ("1".equals(result)) {

            // ArrayList.remove(Object) drops the first element equal to clickBean, so the row
            // disappears without another list request.
            dataList.remove(clickBean);
            adapter.notifyDataSetChanged();

        } else {

            showToast(msg);

        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 1 comes back from LandlordBuildEdit after a save; the list is cleared and loaded
        // again from the server.
        if (resultCode == 1) {

            dataList.clear();
            adapter.notifyDataSetChanged();
            initData();

        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.landlord_build_list;
    }

    /**
     * Holds the same ArrayList as dataList, so changes made by the activity show on the next
     * notifyDataSetChanged. As an inner class, its row listeners can use the activity's intent,
     * mPresenter, buildId and clickBean.
     */
    public class Adapter extends BaseAdapter {

        private ArrayList<BuildBean> data;
        private Context context;

        public Adapter(Context context, ArrayList<BuildBean> data) {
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

            // Each new row is inflated once and its child views are cached in a ViewHolder tag;
            // recycled views reuse that holder.
            if (convertView == null) {

                convertView = LayoutInflater.from(context).inflate(R.layout.list_build_item, null);

                ViewHolder viewHolder = new ViewHolder();
                viewHolder.tv_title = convertView.findViewById(R.id.tv_title);
                viewHolder.tv_address = convertView.findViewById(R.id.tv_address);
                viewHolder.tv_edit = convertView.findViewById(R.id.tv_edit);
                viewHolder.tv_del = convertView.findViewById(R.id.tv_del);
                viewHolder.tv_ok = convertView.findViewById(R.id.tv_ok);


                convertView.setTag(viewHolder);

            }

            ViewHolder viewHolder = (ViewHolder) convertView.getTag();

            final BuildBean o = data.get(position);

            viewHolder.tv_title.setText(o.getVillageTitle() + o.getTitle());
            // Expects getCity() to hold at least three parts, which are joined in order in front
            // of the street address.
            viewHolder.tv_address.setText(o.getCity().get(0) + o.getCity().get(1) + o.getCity().get(2) + o.getAddress());

            // Without a buildId the list is managed here; with one, it is used to pick a build for the caller.
            if (buildId == null) {

                viewHolder.tv_edit.setVisibility(View.VISIBLE);
                viewHolder.tv_del.setVisibility(View.VISIBLE);
                viewHolder.tv_ok.setVisibility(View.GONE);

                viewHolder.tv_edit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        intent = new Intent(mContext, LandlordBuildEdit.class);
                        intent.putExtra("buildId", o.getBuildId());
                        startActivityForResult(intent, 1);

                    }
                });


                viewHolder.tv_del.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        customDialog = new CustomDialog(mContext)
                                .setTile(getString(R.string.zb_xiaoxitishi))
                                .setMessage(getString(R.string.zb_niquedingyaoshanchuma));

                        customDialog.setOnConfirmListener(getString(R.string.zb_queding), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                HashMap<String, String> hashMap = new HashMap<>();
                                hashMap.put("do", "landlordBuildDel");
                                hashMap.put("buildId", o.getBuildId());

                                // Set just before the request so onDelSuccess knows which row to
                                // remove.
                                clickBean = o;
                                mPresenter.landlordBuildDel(hashMap);

                                customDialog.dismiss();
                            }
                        });

                        customDialog.setOnCancelListener(getString(R.string.zb_quxiao), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                customDialog.dismiss();
                            }
                        });

                        customDialog.show();


                    }
                });

                // In manage mode, tapping the row itself opens the detail screen for that build.
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        intent = new Intent(mContext, LandlordBuildDetail.class);
                        intent.putExtra("buildId", o.getBuildId());
                        startActivity(intent);

                    }
                });

            } else {

                // All three controls are hidden first because a recycled view may still show the
                // mark it had for another row.
                viewHolder.tv_edit.setVisibility(View.GONE);
                viewHolder.tv_del.setVisibility(View.GONE);
                viewHolder.tv_ok.setVisibility(View.GONE);

                // Only the row matching the caller's current build shows the check mark.
                if (buildId.equals(o.getBuildId())) {

                    viewHolder.tv_ok.setVisibility(View.VISIBLE);

                }

                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Adds the tapped build's id and names to the intent field, which initData
                        // set to the launching intent, and returns it with code 2 as the picked
                        // build.
                        intent.putExtra("buildId", o.getBuildId());
                        intent.putExtra("villageTitle", o.getVillageTitle());
                        intent.putExtra("buildTitle", o.getTitle());

                        setResult(2, intent);
                        finish();

                    }
                });

            }


            return convertView;
        }

        class ViewHolder {

            TextView tv_title, tv_address, tv_edit, tv_del;
            ImageView tv_ok;

        }

    }

    @Override
    public int[] hideSoftByEditViewIds() {
        // Names the keyword field for the base class's soft-keyboard handling.
        return new int[]{R.id.tv_keyword};
    }
}
