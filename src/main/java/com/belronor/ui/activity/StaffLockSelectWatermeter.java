/*
 * Lets staff pick one water meter from a server-fetched list and bind it to the house named in the
 * launching Intent, passing along a type value from that Intent. initView wires the grid, adapter
 * and pull-to-refresh. initData reads type, houseId and villageId from the Intent and asks the
 * presenter for the list filtered by keyword; onSuccess copies the result into dataList, which the
 * adapter shares. The adapter keeps at most one bean checked, and the bind button sends that
 * bean's idno and device with houseId and type, asking for confirmation first when the bean's
 * village differs from the house's. A successful bind finishes the screen with result code 1, and
 * a MyCache flag seen in onResume triggers a reload.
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
import com.belronor.ui.mvp.StaffLockSelectDevicePresenter;
import com.belronor.ui.mvp.StaffLockSelectDeviceView;
import com.belronor.ui.utils.MyCache;
import com.belronor.ui.utils.MyCheck;
import com.belronor.ui.utils.MyPullToRefresh;
import com.belronor.ui.utils.MySheet;
import com.belronor.view.CustomDialog;
import com.belronor.view.SheetDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class StaffLockSelectWatermeter extends BaseActivity<StaffLockSelectDevicePresenter> implements StaffLockSelectDeviceView, View.OnClickListener {

    @BindView(R.id.rlt_back)
    ImageView rltBack;
    @BindView(R.id.tv_keyword)
    EditText tvKeyword;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.noimg)
    ImageView noimg;
    @BindView(R.id.notxt)
    TextView notxt;
    @BindView(R.id.nodata)
    RelativeLayout nodata;
    @BindView(R.id.pullone)
    PullToRefreshGridView pullone;
    @BindView(R.id.tv_button)
    Button tvButton;

    /**
     * Re-read from the launching Intent on every initData call and sent as houseId with the bind
     * request.
     */
    private String houseId = "";
    /**
     * The house's village, re-read in initData and compared with villageId1 to decide whether the
     * bind needs confirmation.
     */
    private String villageId = "";
    /**
     * Village of the checked bean, captured when the bind button is tapped.
     */
    private String villageId1 = "";
    /**
     * Set only when tv_search is tapped, so pull-to-refresh and onResume reloads reuse the last
     * searched text, not what is typed now.
     */
    private String keyword = "";
    private String idno = "";
    /**
     * Filled from the launching Intent's "type" extra in initData and sent as "type" with both
     * bind requests.
     */
    private String type = "";
    private String device = "";

    private Adapter adapter;
    /**
     * The adapter holds this same instance, so the list is changed in place with clear and addAll;
     * assigning a new list would leave the grid showing the old one.
     */
    private ArrayList<LockSelectDeviceBean> dataList = new ArrayList<>();
    /**
     * Last Intent built by the add sheet, also handed to setResult after a successful bind; it
     * stays null until an add screen is opened.
     */
    private Intent intent = null;

    /**
     * One request code serves both add routes, scan and manual entry.
     */
    private static final int REQUEST_SCAN = 0;

    @Override
    protected StaffLockSelectDevicePresenter createPresenter() {
        return new StaffLockSelectDevicePresenter(this);
    }

    @Override
    protected void initView() {
        rltBack.setVisibility(View.VISIBLE);

        adapter = new Adapter(mContext, dataList);
        pullone.setAdapter(adapter);
        pullone.setEmptyView(nodata);

        MyPullToRefresh.init(pullone);
        pullone.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        pullone.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> phrb) {
                // Ends the refresh indicator at once rather than when the response arrives, then
                // empties the list so the empty view shows until onSuccess refills it.
                pullone.onRefreshComplete();
                dataList.clear();
                adapter.notifyDataSetChanged();
                initData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> phrb) {
                // Reloads without clearing first; onSuccess replaces the whole list, so nothing is
                // appended.
                initData();
            }
        });
    }

    @OnClick({R.id.rlt_back, R.id.tv_search, R.id.tv_add, R.id.tv_button})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            case R.id.tv_add:
                //加入设备
                List<String> inoutList = new ArrayList<>();
                // Sheet order matters: index 0 is scan and index 1 is manual add, matching the
                // cases in onItemClick below.
                inoutList.add(getString(R.string.zb_saomatianjia));
                inoutList.add(getString(R.string.zb_shoudongtianjia));
                MySheet.sheetDialog(StaffLockSelectWatermeter.this, new SheetDialog.SheetDialogListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        switch (position) {
                            case 0:
                                intent = new Intent(mContext, CaptureActivity.class);
                                intent.putExtra("nfrom", "staffInstallWatermeter");
                                startActivityForResult(intent, REQUEST_SCAN);
                                break;
                            case 1:
                                intent = new Intent(mContext, StaffWatermeterAdd.class);
                                startActivityForResult(intent, REQUEST_SCAN);
                                break;
                        }
                    }
                }, inoutList);
                break;
            case R.id.tv_search:
                dataList.clear();
                adapter.notifyDataSetChanged();
                keyword = tvKeyword.getText().toString();
                pullone.setEmptyView(nodata);
                initData();
                break;
            case R.id.tv_button:
                // With an empty list the tap does nothing and shows no toast.
                if (dataList.size() > 0) {
                    // Cleared first so that a bean checked on an earlier tap is not reused when
                    // nothing is checked now.
                    idno = "";
                    // The adapter allows at most one checked bean; if several were checked, the
                    // last one in list order would win.
                    for (LockSelectDeviceBean bean : dataList) {
                        if (bean.isCheckd()) {
                            idno = bean.getIdno();
                            device = bean.getDevice();
                            villageId1 = bean.getVillageId();
                        }
                    }
                    if (MyCheck.isNull(idno)) {
                        showToast(getString(R.string.zb_qingxuanzeyaobangdingdeshuibiao));
                    } else {
                        // Example: house village "12" with bean village "12" binds at once; bean
                        // village "15" shows the confirm dialog first.
                        if (villageId1.equals(villageId)) {
                            HashMap<String, String> mapmap = new HashMap<>();
                            mapmap.put("do", "staffLockBindWatermeter");
                            mapmap.put("houseId", houseId);
                            mapmap.put("device", device);
                            mapmap.put("idno", idno);
                            mapmap.put("type", type);
                            mPresenter.staffLockBindDevice(mapmap);
                        } else {
                            // Kept in a field so the inner listeners can dismiss it; each mismatch
                            // builds a new dialog.
                            customDialog = new CustomDialog(mContext).setTile(getString(R.string.zb_xiaoxitishi)).setMessage(getString(R.string.zb_ninxuanzedeshuibiaosuozaixiaoquhefangjiansuozaixiaoqubuyizhi));
                            customDialog.setOnConfirmListener(getString(R.string.zb_queding), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Same request as the direct bind, type included. The values
                                    // are read when Confirm is tapped.
                                    HashMap<String, String> mapmap = new HashMap<>();
                                    mapmap.put("do", "staffLockBindWatermeter");
                                    mapmap.put("houseId", houseId);
                                    mapmap.put("device", device);
                                    mapmap.put("idno", idno);
                                    mapmap.put("type", type);
                                    mPresenter.staffLockBindDevice(mapmap);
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
                    }
                }
                break;
        }
    }

    @Override
    protected void initData() {
        // This local intent shadows the field of the same name.
        Intent intent = getIntent();
        // Read on every call along with the two ids, but it is not part of the guard below, so the
        // list still loads when type is absent.
        type = intent.getStringExtra("type");
        houseId = intent.getStringExtra("houseId");
        villageId = intent.getStringExtra("villageId");
        // If either id fails MyCheck.isNull the screen closes. Only the action and keyword are
        // sent; the ids serve here just as the guard.
        if (!MyCheck.isNull(houseId) && !MyCheck.isNull(villageId)) {
            HashMap<String, String> map = new HashMap<>();
            map.put("do", "staffLockSelectWatermeter");
            map.put("keyword", keyword);
            mPresenter.staffLockSelectDevice(map);
        } else {
            finish();
        }
    }

    @Override
    public void onSuccess(BaseModel<List<LockSelectDeviceBean>> model) {
        // A result of "1" counts as success; any other value shows the server's message and leaves
        // the list as it was.
        if ("1".equals(model.getResult())) {
            dataList.clear();
            dataList.addAll(model.getData());
            adapter.notifyDataSetChanged();
        } else {
            showToast(model.getMsg());
        }
    }

    @Override
    public void onBindSuccess(BaseModel model) {
        if ("1".equals(model.getResult())) {
            // Result code 1 is returned with the intent field before the screen closes.
            setResult(1, intent);
            showToast(model.getMsg());
            finish();
        } else {
            showToast(model.getMsg());
        }
    }

    @Override
    protected void onResume() {
        // An add screen stores "0x001" under "result" in MyCache; resetting it to "0x000" makes
        // the reload happen once per flag.
        if ("0x001".equals(MyCache.getParm(mContext, "result"))) {
            MyCache.setParm(mContext, "result", "0x000");
            dataList.clear();
            initData();
        }
        super.onResume();
    }

    /**
     * Shares the activity's dataList, so getCount and getView always reflect its current contents.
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
            // The row position doubles as the id, since beans expose no numeric key here.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Recycled rows reuse the ViewHolder stored in the tag, which avoids a findViewById on
            // every bind.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.lock_select_device_item, null);
                holder = new ViewHolder();
                holder.tv_checkd = (ImageView) convertView.findViewById(R.id.tv_checkd);
                holder.tv_address = (TextView) convertView.findViewById(R.id.tv_address);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            final LockSelectDeviceBean item = data.get(position);
            // Example: village title "North", title "3-201" and idno "8841" display as
            // "North3-201(8841)".
            holder.tv_address.setText(item.getVillageTitle() + item.getTitle() + "(" + item.getIdno() + ")");
            if (item.isCheckd()) {
                holder.tv_checkd.setImageResource(R.mipmap.ic_checkd_pressed);
            } else {
                holder.tv_checkd.setImageResource(R.mipmap.ic_checkd_normal);
            }

            // The listener is set again on every bind so that a recycled row acts on the bean it
            // now shows.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // All beans are unchecked first, so after a tap only the tapped item is
                    // checked, or none when it was checked already.
                    boolean wasCheckd = item.isCheckd();
                    for (LockSelectDeviceBean bean : data) {
                        bean.setCheckd(false);
                    }
                    if (wasCheckd) {
                        item.setCheckd(false);
                    } else {
                        item.setCheckd(true);
                    }
                    // Calls the activity's adapter field, which is this same instance because
                    // initView created it.
                    adapter.notifyDataSetChanged();
                }
            });
            return convertView;
        }

        class ViewHolder {
            TextView tv_address;
            ImageView tv_checkd;
        }
    }

    /**
     * Assigned each time a village-mismatch dialog is built.
     */
    CustomDialog customDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.staff_lock_select_watermeter;
    }
}
