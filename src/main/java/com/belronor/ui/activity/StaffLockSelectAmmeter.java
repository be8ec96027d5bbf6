/*
 * Lets the user choose one device from a keyword-searchable list and bind it to the house passed
 * in the launching intent. initData checks the "houseId" and "villageId" extras and requests the
 * whole list, and onSuccess replaces dataList with it. A tap on a row in the adapter checks that
 * row and clears every other one. The bottom button finds the checked row and sends a bind
 * request, either at once or after a confirm dialog when the row's village differs from the
 * intent's villageId; a successful bind sets a result and finishes. The add button launches a scan
 * or manual-add screen, and onResume reloads the list when a cached "result" flag has been set to
 * "0x001".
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

public class StaffLockSelectAmmeter extends BaseActivity<StaffLockSelectDevicePresenter> implements StaffLockSelectDeviceView, View.OnClickListener {

    /**
     * Both add screens are started with this same request code.
     */
    private static final int REQUEST_SCAN = 0;
    @BindView(R.id.rlt_back)
    ImageView rltBack;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.tv_keyword)
    EditText tvKeyword;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.pullone)
    PullToRefreshGridView pullone;
    @BindView(R.id.nodata)
    RelativeLayout nodata;
    @BindView(R.id.tv_button)
    Button tvButton;
    @BindView(R.id.noimg)
    ImageView noimg;
    @BindView(R.id.notxt)
    TextView notxt;
    /**
     * houseId and villageId come from the intent. villageId1 holds the village of the checked row
     * and is compared with villageId before binding.
     */
    private String houseId = "";
    private String villageId = "";
    private String villageId1 = "";
    private String keyword = "";
    /**
     * Copied from the checked row when the button is pressed. The dialog's confirm listener reads
     * them later, so they must stay set until the dialog closes.
     */
    private String idno = "";
    private String device = "";
    private Adapter adapter;
    private ArrayList<LockSelectDeviceBean> dataList = new ArrayList<LockSelectDeviceBean>();
    /**
     * Holds the intent of the last add screen that was started. The same field is passed to
     * setResult in onBindSuccess.
     */
    private Intent intent = null;
    /**
     * Kept in a field so the dialog's own button listeners can dismiss it.
     */
    CustomDialog customDialog;

    @Override
    protected StaffLockSelectDevicePresenter createPresenter() {
        return new StaffLockSelectDevicePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.staff_lock_select_ammeter;
    }

    @Override
    protected void initView() {
        rltBack.setVisibility(View.VISIBLE);
        adapter = new Adapter(mContext, dataList);
        pullone.setAdapter(adapter);
        pullone.setEmptyView(nodata);
        MyPullToRefresh.init(pullone);
        // Only pulling from the start is turned on, so a gesture reloads the whole list; the list
        // is not paged.
        pullone.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        pullone.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                // The indicator stops first, then the list is emptied and fetched again in full
                // with the current keyword.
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

    @OnClick({R.id.rlt_back, R.id.tv_search, R.id.tv_button, R.id.tv_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            case R.id.tv_add:
                // The order of these two entries has to match the positions in the switch below: 0
                // starts scanning and 1 opens manual adding.
                List<String> stringList = new ArrayList<>();
                stringList.add(getString(R.string.zb_saomatianjia));
                stringList.add(getString(R.string.zb_shoudongtianjia));
                MySheet.sheetDialog(this, new SheetDialog.SheetDialogListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        switch (position) {
                            case 0:
                                intent = new Intent(mContext, CaptureActivity.class);
                                // The "nfrom" extra tells the scan screen which flow started it.
                                intent.putExtra("nfrom", "staffInstallAmmeter");
                                startActivityForResult(intent, REQUEST_SCAN);
                                break;
                            case 1:
                                intent = new Intent(mContext, StaffAmmeterAdd.class);
                                startActivityForResult(intent, REQUEST_SCAN);
                                break;
                            default:
                                break;
                        }
                    }
                }, stringList);
                break;
            case R.id.tv_search:
                // A search empties the grid and fetches again with the typed keyword. The keyword
                // is kept for later pull-downs.
                dataList.clear();
                adapter.notifyDataSetChanged();
                keyword = tvKeyword.getText().toString();
                pullone.setEmptyView(nodata);
                initData();
                break;
            case R.id.tv_button:
                // Nothing happens when the list is empty.
                if (dataList.size() > 0) {
                    // The selection fields are cleared first, so a choice from an earlier press
                    // cannot carry over. The loop keeps the last checked row, and taps in the
                    // adapter leave at most one row checked.
                    idno = "";
                    device = "";
                    villageId1 = "";
                    for (LockSelectDeviceBean o : dataList) {
                        if (o.isCheckd() == true) {
                            idno = o.getIdno();
                            device = o.getDevice();
                            villageId1 = o.getVillageId();
                        }
                    }
                    // An empty idno means no row is checked, so only a toast is shown.
                    if (MyCheck.isNull(idno)) {
                        showToast(getString(R.string.zb_qingxuanzeyaobangdingdedianbiao));
                    } else {
                        // If the villages match, the bind is sent at once with houseId and idno.
                        // If they differ, a confirm dialog is shown first, and its request also
                        // sends the device.
                        if (villageId1.equals(villageId)) {
                            HashMap<String, String> map = new HashMap<String, String>();
                            map.put("do", "staffLockBindAmmeter");
                            map.put("houseId", houseId);
                            map.put("idno", idno);
                            mPresenter.staffLockBindDevice(map);
                        } else {
                            customDialog = new CustomDialog(mContext)
                                    .setTile(getString(R.string.zb_xiaoxitishi))
                                    .setMessage(getString(R.string.zb_ninxuanzededianbiaosuozaixiaoquhefangjiansuozaixiaoqubuyizhi));
                            // Confirm sends the bind and closes the dialog. Cancel only closes it,
                            // so no request is sent.
                            customDialog.setOnConfirmListener(getString(R.string.zb_queding), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    HashMap<String, String> map = new HashMap<String, String>();
                                    map.put("do", "staffLockBindAmmeter");
                                    map.put("houseId", houseId);
                                    map.put("device", device);
                                    map.put("idno", idno);
                                    mPresenter.staffLockBindDevice(map);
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
            default:
                break;
        }
    }

    @Override
    protected void initData() {
        // This local variable hides the intent field, so reading the extras never overwrites the
        // add-screen intent later passed to setResult.
        Intent intent = getIntent();
        houseId = intent.getStringExtra("houseId");
        villageId = intent.getStringExtra("villageId");
        // If either extra is missing, the activity finishes before any request is sent.
        if (MyCheck.isNull(houseId) || MyCheck.isNull(villageId)) {
            finish();
            return;
        }
        HashMap<String, String> map = new HashMap<String, String>();
        // The action name and the searched keyword are sent.
        map.put("do", "staffLockSelectAmmeter");
        map.put("keyword", keyword);
        mPresenter.staffLockSelectDevice(map);
    }

    @Override
    public void onSuccess(BaseModel<List<LockSelectDeviceBean>> data) {
        if ("1".equals(data.getResult())) {
            // The list is replaced, not appended to, so it always matches the latest response.
            dataList.clear();
            dataList.addAll(data.getData());
            adapter.notifyDataSetChanged();
        } else {
            showToast(data.getMsg());
        }
    }
    @Override
    public void onBindSuccess(BaseModel data) {
        if ("1".equals(data.getResult())) {
            // On success, result code 0x01 is returned to the caller before the activity finishes.
            // On refusal, the activity stays open and shows the message.
            setResult(0x01, intent);
            showToast(data.getMsg());
            finish();
        } else {
            showToast(data.getMsg());
        }
    }

    @Override
    protected void onResume() {
        // The cached flag is set back to "0x000" before reloading, so later resumes do not reload
        // again until something sets it to "0x001" once more.
        if ("0x001".equals(MyCache.getParm(mContext, "result"))) {
            MyCache.setParm(mContext, "result", "0x000");
            dataList.clear();
            initData();
        }
        super.onResume();
    }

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
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            LockSelectDeviceBean o = data.get(position);
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(
                        R.layout.lock_select_device_item, null);
                holder = new ViewHolder();
                holder.tv_checkd = convertView.findViewById(R.id.tv_checkd);
                holder.tv_address = convertView.findViewById(R.id.tv_address);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // The row text is village title, then title, then idno in parentheses. "V", "T" and
            // "123" give "VT(123)".
            holder.tv_address.setText(o.getVillageTitle() + o.getTitle() + "(" + o.getIdno() + ")");
            // The icon shows the row's checked flag, which the row's click listener changes.
            if (o.isCheckd()) {
                holder.tv_checkd.setImageResource(R.mipmap.ic_checkd_pressed);
            } else {
                holder.tv_checkd.setImageResource(R.mipmap.ic_checkd_normal);
            }
            // The listener is set again on every bind, so a recycled view always acts on the bean
            // for its current position.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Every row is cleared first, so the tap leaves only this row checked, or none
                    // when it was checked already.
                    final boolean wasCheckd = o.isCheckd();
                    for (LockSelectDeviceBean data : data) {
                        data.setCheckd(false);
                    }
                    if (wasCheckd == true) {
                        o.setCheckd(false);
                    } else {
                        o.setCheckd(true);
                    }
                    // Every row is redrawn, so the icon of the row that was checked before is
                    // cleared too.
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
