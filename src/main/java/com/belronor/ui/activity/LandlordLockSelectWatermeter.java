/*
 * Lists water meters in a pull-to-refresh grid, lets the landlord pick one, and asks the presenter
 * to bind it to a house's lock. initData reads type, houseId and villageId from the launching
 * intent and requests the list with the current keyword. onSuccess refills dataList, which the
 * inner Adapter shares, so the grid redraws. Tapping a row in Adapter keeps at most one meter
 * checked, and the confirm button sends a bind request for it, asking first when the meter's
 * village differs from the house's. onBindSuccess returns result code 1 and closes, and onResume
 * reloads once whenever a cached "result" value is set to "0x001".
 */
package com.belronor.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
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
import com.belronor.ui.activity.scancode.CaptureActivity;
import com.belronor.ui.bean.LockSelectDeviceBean;
import com.belronor.ui.mvp.LandlordLockSelectDevicePresenter;
import com.belronor.ui.mvp.LandlordLockSelectDeviceView;
import com.belronor.ui.utils.MyCache;
import com.belronor.ui.utils.MyCheck;
import com.belronor.ui.utils.MyPullToRefresh;
import com.belronor.ui.utils.MySheet;
import com.belronor.view.CustomDialog;
import com.belronor.view.SheetDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 房东门锁绑定水表选择页面
 */
public class LandlordLockSelectWatermeter extends BaseActivity<LandlordLockSelectDevicePresenter> implements LandlordLockSelectDeviceView, View.OnClickListener {

    /**
     * Request code used for both the scan screen and the manual-add screen.
     */
    private final static int REQUEST_SCAN = 0;

    @BindView(R.id.rlt_back)
    ImageView rltBack;
    @BindView(R.id.tv_keyword)
    EditText tvKeyword;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.tv_button)
    Button tvButton;
    @BindView(R.id.noimg)
    ImageView noimg;
    @BindView(R.id.notxt)
    TextView notxt;
    @BindView(R.id.nodata)
    RelativeLayout nodata;
    @BindView(R.id.pullone)
    PullToRefreshGridView pullone;
    /**
     * houseId, villageId and type are reloaded from the intent on every initData call.
     */
    private String houseId = "";
    private String villageId = "";
    /**
     * Village of the checked meter, compared with villageId before binding.
     */
    private String villageId1 = "";
    /**
     * Current search text; it starts empty and changes only when search is pressed.
     */
    private String keyword = "";
    /**
     * idno and device are copied from the checked bean when confirm is pressed.
     */
    private String idno = "";
    private String type = "";
    private String device = "";

    private Adapter adapter;
    /**
     * Shared by reference with the adapter, so it is only changed in place (clear/addAll), never
     * reassigned.
     */
    private ArrayList<LockSelectDeviceBean> dataList = new ArrayList<>();
    CustomDialog customDialog;
    /**
     * Reused for launching the add screens and passed to setResult, so it is null unless an add
     * screen was opened first.
     */
    private Intent intent = null;

    @Override
    protected LandlordLockSelectDevicePresenter createPresenter() {
        return new LandlordLockSelectDevicePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.landlord_lock_select_watermeter;
    }

    @Override
    protected void initView() {
        rltBack.setVisibility(View.VISIBLE);

        adapter = new Adapter(mContext, dataList);
        pullone.setAdapter(adapter);
        // Shown by the grid whenever the adapter reports zero rows.
        pullone.setEmptyView(nodata);

        MyPullToRefresh.init(pullone);
        // Only pulling from the start is enabled, so refreshes arrive through onPullDownToRefresh.
        pullone.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        pullone.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> view) {
                // The indicator is dismissed at once, and the list is emptied so stale rows don't
                // show while the new request runs.
                pullone.onRefreshComplete();
                dataList.clear();
                adapter.notifyDataSetChanged();
                initData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> view) {
                initData();
            }
        });
    }

    @OnClick({R.id.rlt_back, R.id.tv_search, R.id.tv_add, R.id.tv_button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            case R.id.tv_search:
                // Search empties the grid first, then initData sends the new keyword.
                dataList.clear();
                adapter.notifyDataSetChanged();
                keyword = tvKeyword.getText().toString();
                pullone.setEmptyView(nodata);
                initData();
                break;
            case R.id.tv_add:
                // The order of these two labels must match the positions in the switch below: 0
                // scans, 1 adds by hand.
                List<String> extras = new ArrayList<>();
                extras.add(getString(R.string.zb_saomatianjia));
                extras.add(getString(R.string.zb_shoudongtianjia));

                MySheet.sheetDialog(this, new SheetDialog.SheetDialogListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        switch (position) {
                            case 0:
                                intent = new Intent(mContext, CaptureActivity.class);
                                intent.putExtra("nfrom", "landlordInstallWatermeter");
                                startActivityForResult(intent, REQUEST_SCAN);
                                break;
                            case 1:
                                intent = new Intent(mContext, LandlordWatermeterAdd.class);
                                startActivityForResult(intent, REQUEST_SCAN);
                                break;
                        }
                    }
                }, extras);
                break;
            case R.id.tv_button:
                // With an empty list, confirm does nothing and shows no message.
                if (dataList.size() > 0) {
                    // Cleared first so a selection from an earlier press can't be sent when
                    // nothing is checked now.
                    idno = "";
                    for (LockSelectDeviceBean bean : dataList) {
                        if (bean.isCheckd()) {
                            idno = bean.getIdno();
                            device = bean.getDevice();
                            villageId1 = bean.getVillageId();
                        }
                    }
                    // No row checked, so idno stayed empty.
                    if (MyCheck.isNull(idno)) {
                        showToast(getString(R.string.zb_qingxuanzeyaobangdingdeshuibiao));
                    } else {
                        // Matching villages bind at once. For example, a house in village "12" and
                        // a meter in village "12" skip the dialog, while a meter in "15" opens it.
                        if (villageId1.equals(villageId)) {
                            HashMap<String, String> params = new HashMap<>();
                            params.put("do", "landlordLockBindWatermeter");
                            params.put("houseId", houseId);
                            params.put("device", device);
                            params.put("idno", idno);
                            params.put("type", type);
                            mPresenter.landlordLockBindDevice(params);
                        } else {
                            customDialog = new CustomDialog(mContext).
                                    setTile(getString(R.string.zb_xiaoxitishi))
                                    .setMessage(getString(R.string.zb_ninxuanzedeshuibiaosuozaixiaoquhefangjiansuozaixiaoqubuyizhi));
                            customDialog.setOnConfirmListener(getString(R.string.zb_queding), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Same parameters as the direct path, read from the fields
                                    // when the user confirms.
                                    HashMap<String, String> params = new HashMap<>();
                                    params.put("do", "landlordLockBindWatermeter");
                                    params.put("houseId", houseId);
                                    params.put("device", device);
                                    params.put("idno", idno);
                                    params.put("type", type);
                                    mPresenter.landlordLockBindDevice(params);
                                    customDialog.dismiss();
                                }
                            });
                            customDialog.setOnCancelListener(getString(R.string.zb_quxiao), new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    customDialog.dismiss();
                                }
                            });
                            customDialog.show();
                        }
                    }
                }
                break;
        }
    }

    @Override
    protected void initData() {
        // Re-reading the extras here means every refresh or search uses the launching intent's
        // values.
        Intent intent = getIntent();
        type = intent.getStringExtra("type");
        houseId = intent.getStringExtra("houseId");
        villageId = intent.getStringExtra("villageId");

        // Without a house or village the screen cannot bind anything, so it closes.
        if (!MyCheck.isNull(houseId) && !MyCheck.isNull(villageId)) {
            HashMap<String, String> map = new HashMap<>();
            map.put("do", "landlordLockSelectWatermeter");
            // Only the action and keyword are sent with the list request.
            map.put("keyword", keyword);

            mPresenter.landlordLockSelectDevice(map);
        } else {
            finish();
        }
    }

    @Override
    public void onSuccess(BaseModel<List<LockSelectDeviceBean>> baseModel) {
        // Result "1" replaces the whole list. Any other result leaves the list unchanged and shows
        // the server message.
        if ("1".equals(baseModel.getResult())) {
            dataList.clear();
            dataList.addAll(baseModel.getData());
            adapter.notifyDataSetChanged();
        } else {
            showToast(baseModel.getMsg());
        }
    }

    @Override
    public void onBindSuccess(BaseModel baseModel) {
        if ("1".equals(baseModel.getResult())) {
            // Result code 1 tells the caller the bind succeeded.
            setResult(1, intent);
            showToast(baseModel.getMsg());
            finish();
        } else {
            showToast(baseModel.getMsg());
        }
    }

    @Override
    protected void onResume() {
        String result = MyCache.getParm(mContext, "result");
        // The flag is reset to "0x000" before reloading, so one set flag causes exactly one
        // reload.
        if ("0x001".equals(result)) {
            MyCache.setParm(mContext, "result", "0x000");
            dataList.clear();
            initData();
        }

        super.onResume();
    }

    /**
     * Grid adapter over the activity's dataList, which also holds each row's checked state.
     */
    public class Adapter extends BaseAdapter {

        private Context context;
        private ArrayList<LockSelectDeviceBean> data;

        public Adapter(Context context, ArrayList<LockSelectDeviceBean> data) {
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
            // Positions double as ids, since the beans carry no numeric id here.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;

            // Rows are inflated once and reused afterwards, with their child views cached in a
            // ViewHolder tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.lock_select_device_item, null);
                viewHolder = new ViewHolder();

                viewHolder.tv_checkd = (ImageView) convertView.findViewById(R.id.tv_checkd);
                viewHolder.tv_address = (TextView) convertView.findViewById(R.id.tv_address);

                convertView.setTag(viewHolder);
            }
            viewHolder = (ViewHolder) convertView.getTag();

            final LockSelectDeviceBean item = data.get(position);
            // Parts are joined with no separator. Village "A", title "101" and idno "9" show as
            // "A101(9)".
            viewHolder.tv_address.setText(item.getVillageTitle() + item.getTitle() + "(" + item.getIdno() + ")");

            if (item.isCheckd()) {
                viewHolder.tv_checkd.setImageResource(R.mipmap.ic_checkd_pressed);
            } else {
                viewHolder.tv_checkd.setImageResource(R.mipmap.ic_checkd_normal);
            }

            // The listener is set again on every bind, so a reused row always acts on its current
            // item.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clearing every row first makes the selection single-choice. Tapping the
                    // checked row unchecks it.
                    boolean wasCheckd = item.isCheckd();
                    for (LockSelectDeviceBean bean : data) {
                        bean.setCheckd(false);
                    }
                    if (wasCheckd) {
                        item.setCheckd(false);
                    } else {
                        item.setCheckd(true);
                    }
                    // Redraws every row so the previously checked icon is cleared too.
                    adapter.notifyDataSetChanged();
                }
            });

            return convertView;
        }

        class ViewHolder {
            ImageView tv_checkd;
            TextView tv_address;
        }
    }
}
