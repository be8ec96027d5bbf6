/*
 * Lets a landlord pick one device entry from a server-fetched list and bind it to a house for a
 * smart lock, or open a scan or manual screen to add a new one. initView ties the grid to an inner
 * Adapter that shares dataList. initData reads houseId and villageId from the launching Intent and
 * asks the presenter for the list, which comes back through onSuccess. Row clicks keep at most one
 * bean checked, and the confirm button sends that bean's idno and device with houseId through
 * landlordLockBindDevice, asking first when its village differs from the house's. onBindSuccess
 * returns result code 1 and closes, and onResume reloads when a cached flag is set.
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
 * 房东绑定智能门锁选择电表
 *
 */
public class LandlordLockSelectAmmeter extends BaseActivity<LandlordLockSelectDevicePresenter> implements LandlordLockSelectDeviceView, View.OnClickListener {

    /**
     * Request code passed to startActivityForResult for both the scan screen and the manual add
     * screen.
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
     * Both are overwritten from the Intent extras on every initData call, so these empty defaults
     * matter only before the first call.
     */
    private String houseId = "";
    private String villageId = "";
    /**
     * Village of the checked entry, compared with villageId to decide whether binding needs a
     * confirmation dialog.
     */
    private String villageId1 = "";
    /**
     * Search text sent with every list request; it changes only when the search button is pressed,
     * so a pull-down refresh repeats the last search.
     */
    private String keyword = "";
    /**
     * Filled from the checked entry when the bind button is pressed and read again by the dialog's
     * confirm handler, so they must not change while the dialog is open.
     */
    private String idno = "";
    private String device = "";
    /**
     * The same list object the Adapter holds, so clearing or filling it here changes what the grid
     * shows once notifyDataSetChanged runs.
     */
    private ArrayList<LockSelectDeviceBean> dataList = new ArrayList<>();
    //adatper
    private Adapter adapter;
    //Intent
    private Intent intent = null;

    /**
     * Kept in a field so the confirm and cancel listeners, built before the dialog is shown, can
     * dismiss it.
     */
    CustomDialog customDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.landlord_lock_select_ammeter;
    }

    @Override
    protected LandlordLockSelectDevicePresenter createPresenter() {
        return new LandlordLockSelectDevicePresenter(this);
    }

    @Override
    protected void initView() {
        // Sets up the grid: the adapter is bound to dataList, and nodata is shown whenever the
        // adapter has no rows.
        rltBack.setVisibility(View.VISIBLE);
        //Adapter
        adapter = new Adapter(mContext, dataList);
        pullone.setAdapter(adapter);
        pullone.setEmptyView(nodata);
        //PullToRefresh
        MyPullToRefresh.init(pullone);
        // The mode allows pulling from the start of the list only.
        pullone.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        pullone.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                // The spinner is closed at once rather than when the reply arrives; the list is
                // emptied and redrawn before reloading so old rows and selections disappear
                // immediately.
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
        // Handles the four views bound by the OnClick annotation; the back view just closes the
        // screen.
        switch (v.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            case R.id.tv_search:
                // The grid is cleared and the keyword captured before the request, so the reply
                // replaces the old rows instead of mixing with them.
                dataList.clear();
                adapter.notifyDataSetChanged();
                keyword = tvKeyword.getText().toString();
                pullone.setEmptyView(nodata);
                initData();
                break;
            case R.id.tv_add:
                // The sheet's positions follow this list's order: position 0 opens the scanner,
                // position 1 the manual add screen.
                List<String> list = new ArrayList<String>();
                list.add(getString(R.string.zb_saomatianjia));
                list.add(getString(R.string.zb_shoudongtianjia));
                MySheet.sheetDialog(LandlordLockSelectAmmeter.this, new SheetDialog.SheetDialogListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                        switch (position) {
                            case 0://扫一扫
                                intent = new Intent(mContext, CaptureActivity.class);
                                intent.putExtra("nfrom", "landlordInstallAmmeter");
                                startActivityForResult(intent, REQUEST_SCAN);
                                break;
                            case 1://手动添加
                                intent = new Intent(mContext, LandlordAmmeterAdd.class);
                                startActivityForResult(intent, REQUEST_SCAN);
                                break;
                        }
                    }
                }, list);
                break;
            case R.id.tv_button:
                // With an empty list the button does nothing, not even the no-selection toast.
                if (dataList.size() > 0) {
                    // All three values are reset first so that, if no row is checked, idno stays
                    // empty and the check below stops; if several were checked the last in list
                    // order would win, though the adapter keeps at most one checked.
                    this.idno = "";
                    this.device = "";
                    this.villageId1 = "";
                    for (LockSelectDeviceBean bean : dataList) {
                        if (bean.isCheckd()) {
                            this.idno = bean.getIdno();
                            this.device = bean.getDevice();
                            this.villageId1 = bean.getVillageId();
                        }
                    }

                    if (MyCheck.isNull(idno)) {
                        showToast(getString(R.string.zb_qingxuanzeyaobangdingdedianbiao));
                        return;
                    }

                    // Same village binds at once; a different village shows a dialog and sends the
                    // identical request only on confirm. Example: house village "12" and entry
                    // village "15" lead to the dialog.
                    if (villageId1.equals(villageId)) {
                        // The bind request carries the house plus the entry's device and idno; the
                        // village ids are used only for the local comparison.
                        HashMap<String, String> map = new HashMap<>();
                        map.put("do", "landlordLockBindAmmeter");
                        map.put("houseId", houseId);
                        map.put("device", device);
                        map.put("idno", idno);
                        mPresenter.landlordLockBindDevice(map);
                    } else {
                        customDialog = new CustomDialog(mContext)
                                .setTile(getString(R.string.zb_xiaoxitishi))
                                .setMessage(getString(R.string.zb_ninxuanzededianbiaosuozaixiaoquhefangjiansuozaixiaoqubuyizhi))
                                .setOnConfirmListener(getString(R.string.zb_queding), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View confirmView) {
                                        HashMap<String, String> map = new HashMap<>();
                                        map.put("do", "landlordLockBindAmmeter");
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
        // Re-reads houseId and villageId from the launching Intent on each call; if MyCheck.isNull
        // reports either missing, the screen closes without a request. The list request sends only
        // the keyword, and its reply arrives in onSuccess.
        Intent intent = this.getIntent();
        this.houseId = intent.getStringExtra("houseId");
        this.villageId = intent.getStringExtra("villageId");
        if (MyCheck.isNull(houseId) || MyCheck.isNull(villageId)) {
            finish();
            return;
        }

        HashMap<String, String> map = new HashMap<>();
        map.put("do", "landlordLockSelectAmmeter");
        map.put("keyword", keyword);
        mPresenter.landlordLockSelectDevice(map);
    }

    @Override
    public void onSuccess(BaseModel<List<LockSelectDeviceBean>> baseModel) {
        // On result "1" the rows are replaced wholesale, which also drops any checked state; any
        // other result only shows the server message and keeps the current rows.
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
        // On result "1" the screen returns code 1 with the intent field, which stays null unless
        // an add option was chosen earlier, shows the message and closes; otherwise it only shows
        // the message and stays open.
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
        // A cached "result" of "0x001" triggers one reload; it is set back to "0x000" first so
        // later resumes do not reload again.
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
         * Used only to inflate row layouts.
         */
        private Context context;
        /**
         * Holds the activity's dataList by reference, so both sides see the same rows.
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
            // The position doubles as the row id.
            return i;
        }

        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {
            ViewHolder viewHolder;
            // Rows are inflated once and their child views cached in a ViewHolder tag; recycled
            // rows reuse them, so the text and check icon are set on every call.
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
            // Label is village title, entry title, then idno in parentheses; for example village
            // "A", title "101" and idno "77" give "A101(77)".
            viewHolder.tv_address.setText(item.getVillageTitle() + item.getTitle() + "(" + item.getIdno() + ")");
            //设置选中
            if (item.isCheckd()) {
                viewHolder.tv_checkd.setImageResource(R.mipmap.ic_checkd_pressed);
            } else {
                viewHolder.tv_checkd.setImageResource(R.mipmap.ic_checkd_normal);
            }
            //点击单选该电表
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The old state is read before every row is cleared, making the click a
                    // single-choice toggle. Example: rows A checked and B unchecked; tapping B
                    // leaves only B checked, tapping B again leaves none.
                    final boolean wasCheckd = item.isCheckd();
                    for (LockSelectDeviceBean bean : data) {
                        bean.setCheckd(false);
                    }
                    if (wasCheckd) {
                        item.setCheckd(false);
                    } else {
                        item.setCheckd(true);
                    }
                    // This is the activity's adapter field, the same instance as this adapter, so
                    // every row redraws with its new icon.
                    adapter.notifyDataSetChanged();
                }
            });
            return view;
        }

        /**
         * Caches one row's two child views.
         */
        class ViewHolder {
            ImageView tv_checkd;
            TextView tv_address;
        }
    }
}
