/*
 * Lets a landlord choose one entry from a server-fetched list and bind it to a house for a smart
 * lock, or open a scan or manual screen to add one. initView attaches the inner Adapter, which
 * shares dataList, to the grid. initData takes houseId and villageId from the launching Intent and
 * requests the list, which the presenter returns through onSuccess. The confirm button finds the
 * single checked bean and binds its idno and device to houseId through landlordLockBindDevice,
 * with a dialog first when the bean's village differs from the house's. onBindSuccess returns code
 * 1 and closes, and onResume reloads on a cached flag.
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
 * 房东绑定智能门锁选择气表
 *
 */
public class LandlordLockSelectGasmeter extends BaseActivity<LandlordLockSelectDevicePresenter> implements LandlordLockSelectDeviceView, View.OnClickListener {

    /**
     * Request code used for both the scanner and the manual add screen.
     */
    private static final int REQUEST_SCAN = 0;
    @BindView(R.id.tv_keyword)
    EditText tvKeyword;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.pullone)
    PullToRefreshGridView pullone;
    @BindView(R.id.noimg)
    ImageView noimg;
    @BindView(R.id.notxt)
    TextView notxt;
    @BindView(R.id.nodata)
    RelativeLayout nodata;
    @BindView(R.id.rlt_back)
    ImageView rltBack;
    @BindView(R.id.tv_button)
    Button tvButton;
    @BindView(R.id.tv_add)
    TextView tvAdd;

    /**
     * Reassigned from Intent extras on every initData call; the empty defaults apply only before
     * that.
     */
    private String houseId = "";
    private String villageId = "";
    /**
     * Village of the checked entry, compared with villageId to choose between binding at once and
     * asking first.
     */
    private String villageId1 = "";
    /**
     * Search text sent with each list request; only the search button updates it, so a refresh
     * repeats the last search.
     */
    private String keyword = "";
    /**
     * Copied from the checked entry on the bind button and read later by the dialog's confirm
     * handler.
     */
    private String idno = "";
    private String device = "";
    /**
     * Shared by reference with the Adapter, so changes here show up in the grid after
     * notifyDataSetChanged.
     */
    private ArrayList<LockSelectDeviceBean> dataList = new ArrayList<>();
    //adatper
    private Adapter adapter;
    //Intent
    private Intent intent = null;

    /**
     * A field so the dialog's own listeners can dismiss it.
     */
    CustomDialog customDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.landlord_lock_select_gasmeter;
    }

    @Override
    protected LandlordLockSelectDevicePresenter createPresenter() {
        return new LandlordLockSelectDevicePresenter(this);
    }

    @Override
    protected void initView() {
        // The adapter is bound to dataList, and nodata appears whenever there are no rows.
        rltBack.setVisibility(View.VISIBLE);
        //Adapter
        adapter = new Adapter(mContext, dataList);
        pullone.setAdapter(adapter);
        pullone.setEmptyView(nodata);
        //PullToRefresh
        MyPullToRefresh.init(pullone);
        // Pulling is allowed from the start of the list only.
        pullone.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        pullone.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                // The spinner closes immediately, not on reply; rows and selections are cleared
                // and redrawn before the reload.
                pullone.onRefreshComplete();
                dataList.clear();
                adapter.notifyDataSetChanged();
                initData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
                initData();
            }
        });
    }

    @Override
    @OnClick({R.id.rlt_back, R.id.tv_search, R.id.tv_add, R.id.tv_button})
    public void onClick(View v) {
        // Dispatches the four views listed in the OnClick annotation; back simply closes the
        // screen.
        switch (v.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            case R.id.tv_search:
                // Clearing before reading the keyword makes the reply replace the old rows rather
                // than add to them.
                dataList.clear();
                adapter.notifyDataSetChanged();
                keyword = tvKeyword.getText().toString();
                pullone.setEmptyView(nodata);
                initData();
                break;
            case R.id.tv_add:
                // Sheet positions follow this order: 0 opens the scanner, 1 the manual add screen.
                List<String> list = new ArrayList<String>();
                list.add(getString(R.string.zb_saomatianjia));
                list.add(getString(R.string.zb_shoudongtianjia));
                MySheet.sheetDialog(LandlordLockSelectGasmeter.this, new SheetDialog.SheetDialogListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                        switch (position) {
                            case 0://扫一扫
                                intent = new Intent(mContext, CaptureActivity.class);
                                intent.putExtra("nfrom", "landlordInstallGasmeter");
                                startActivityForResult(intent, REQUEST_SCAN);
                                break;
                            case 1://手动添加
                                intent = new Intent(mContext, LandlordGasmeterAdd.class);
                                startActivityForResult(intent, REQUEST_SCAN);
                                break;
                        }
                    }
                }, list);
                break;
            case R.id.tv_button:
                // An empty list makes the button do nothing, with no toast.
                if (dataList.size() > 0) {
                    // Only idno is reset, so an empty idno after the loop means no row is checked;
                    // device and villageId1 change only when a checked row is found.
                    this.idno = "";
                    for (LockSelectDeviceBean bean : dataList) {
                        if (bean.isCheckd()) {
                            this.idno = bean.getIdno();
                            this.device = bean.getDevice();
                            this.villageId1 = bean.getVillageId();
                        }
                    }

                    if (MyCheck.isNull(idno)) {
                        showToast(getString(R.string.zb_qingxuanzeyaobangdingdeqibiao));
                        return;
                    }

                    // Matching villages bind at once; otherwise a dialog sends the identical
                    // request only on confirm. Example: house village "3", entry village "8" shows
                    // the dialog.
                    if (villageId1.equals(villageId)) {
                        // The bind request carries the house id and the entry's device and idno;
                        // the village ids stay local.
                        HashMap<String, String> map = new HashMap<>();
                        map.put("do", "landlordLockBindGasmeter");
                        map.put("houseId", houseId);
                        map.put("device", device);
                        map.put("idno", idno);
                        mPresenter.landlordLockBindDevice(map);
                    } else {
                        customDialog = new CustomDialog(mContext)
                                .setTile(getString(R.string.zb_xiaoxitishi))
                                .setMessage(getString(R.string.zb_ninxuanzedeqibiaosuozaixiaoquhefangjiansuozaixiaoqubuyizhi))
                                .setOnConfirmListener(getString(R.string.zb_queding), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View confirmView) {
                                        HashMap<String, String> map = new HashMap<>();
                                        map.put("do", "landlordLockBindGasmeter");
                                        map.put("houseId", houseId);
                                        map.put("device", device);
                                        map.put("idno", idno);
                                        mPresenter.landlordLockBindDevice(map);
                                        customDialog.dismiss();
                                    }
                                });
                        customDialog.setOnCancelListener(getString(R.string.zb_quxiao), new View.OnClickListener() {
                            @Override
                            public void onClick(View cancelView) {
                                customDialog.dismiss();
                            }
                        });

                        customDialog.show();
                    }
                }
                break;
        }
    }

    @Override
    protected void initData() {
        // Reads houseId and villageId from the Intent each time and closes the screen without a
        // request if MyCheck.isNull reports either missing. The list request sends just the
        // keyword, and onSuccess receives the reply.
        Intent intent = this.getIntent();
        this.houseId = intent.getStringExtra("houseId");
        this.villageId = intent.getStringExtra("villageId");
        if (MyCheck.isNull(houseId) || MyCheck.isNull(villageId)) {
            finish();
            return;
        }

        HashMap<String, String> map = new HashMap<>();
        map.put("do", "landlordLockSelectGasmeter");
        map.put("keyword", keyword);
        mPresenter.landlordLockSelectDevice(map);
    }

    @Override
    public void onSuccess(BaseModel<List<LockSelectDeviceBean>> baseModel) {
        // Result "1" replaces all rows, also clearing any checked state; otherwise only the server
        // message is shown and the rows stay.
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
        // On result "1" it sets code 1 with the intent field, which is null unless an add option
        // was used, shows the message and closes; otherwise it shows the message and stays.
        if ("1".equals(baseModel.getResult())) {
            setResult(1, intent);
            showToast(baseModel.getMsg());
            finish();
        } else {
            showToast(baseModel.getMsg());
        }
    }

    @Override
    protected void onResume() {
        // A cached "result" of "0x001" triggers a reload; it is reset to "0x000" first so the
        // reload runs once.
        if ("0x001".equals(MyCache.getParm(mContext, "result"))) {
            MyCache.setParm(mContext, "result", "0x000");
            dataList.clear();
            initData();
        }
        super.onResume();
    }

    /**
     * 适配器
     */
    public class Adapter extends BaseAdapter {

        /**
         * Only used to inflate rows.
         */
        private Context context;
        /**
         * The activity's dataList, held by reference.
         */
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
        public Object getItem(int i) {
            return data.get(i);
        }

        @Override
        public long getItemId(int i) {
            // Row id is simply the position.
            return i;
        }

        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {
            ViewHolder viewHolder;
            // New rows are inflated and their views cached in a ViewHolder tag; recycled rows
            // reuse them, so the label and icon are rebound on every call.
            if (view == null) {
                view = LayoutInflater.from(context).inflate(R.layout.lock_select_device_item, null);
                viewHolder = new ViewHolder();
                viewHolder.tv_checkd = (ImageView) view.findViewById(R.id.tv_checkd);
                viewHolder.tv_address = (TextView) view.findViewById(R.id.tv_address);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }
            final LockSelectDeviceBean item = data.get(i);
            // Shows village title, entry title and idno in parentheses, e.g. "B", "202" and "55"
            // give "B202(55)".
            viewHolder.tv_address.setText(item.getVillageTitle() + item.getTitle() + "(" + item.getIdno() + ")");
            //设置选中
            if (item.isCheckd()) {
                viewHolder.tv_checkd.setImageResource(R.mipmap.ic_checkd_pressed);
            } else {
                viewHolder.tv_checkd.setImageResource(R.mipmap.ic_checkd_normal);
            }
            //点击单选该气表
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reading the state before clearing all rows makes this a single-choice
                    // toggle: rows A checked and B unchecked, tapping B checks only B; tapping B
                    // again leaves none.
                    boolean wasCheckd = item.isCheckd();
                    for (LockSelectDeviceBean bean : data) {
                        bean.setCheckd(false);
                    }
                    if (wasCheckd) {
                        item.setCheckd(false);
                    } else {
                        item.setCheckd(true);
                    }
                    // The activity's adapter field is this same adapter, so all rows redraw.
                    adapter.notifyDataSetChanged();
                }
            });
            return view;
        }

        /**
         * Holds one row's check icon and label.
         */
        class ViewHolder {
            ImageView tv_checkd;
            TextView tv_address;
        }
    }
}
