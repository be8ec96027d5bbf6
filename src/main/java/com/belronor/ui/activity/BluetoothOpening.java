/*
 * Runs a Bluetooth LE door-lock screen. It first fetches lock details from the server for the id
 * and entry type passed in the intent, then, once Bluetooth and location are on, scans for the
 * device whose name equals the returned blueIdno, connects, and sends hex command frames. Library
 * callbacks only set text fields and post numbered messages to the main-thread handler, which
 * updates dialogs and passes each received reply to dataTreating. The shared backType field, set
 * by each command method just before sending, tells dataTreating how to read the next reply.
 * pageIndex, pages and pageLength carry the state of the multi-packet record upload and firmware
 * upgrade loops.
 */
package com.belronor.ui.activity;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.location.LocationManager;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjy.bluetooth.HBluetooth;
import com.hjy.bluetooth.entity.BluetoothDevice;
import com.hjy.bluetooth.exception.BluetoothException;
import com.hjy.bluetooth.inter.BleMtuChangedCallback;
import com.hjy.bluetooth.inter.BleNotifyCallBack;
import com.hjy.bluetooth.inter.ConnectCallBack;
import com.hjy.bluetooth.inter.ReceiveCallBack;
import com.hjy.bluetooth.inter.ScanCallBack;
import com.hjy.bluetooth.inter.SendCallBack;
import com.hjy.bluetooth.operator.abstra.Sender;
import com.orhanobut.logger.Logger;
import com.belronor.App;
import com.belronor.R;
import com.belronor.api.ApiRetrofit;
import com.belronor.base.BaseActivity;
import com.belronor.base.BaseContent;
import com.belronor.base.mvp.BaseModel;
import com.belronor.ui.bean.BluetoothOpeningBean;
import com.belronor.ui.bean.LockVersionBean;
import com.belronor.ui.mvp.BluetoothOpeningPresenter;
import com.belronor.ui.mvp.BluetoothOpeningView;
import com.belronor.ui.utils.Hex;
import com.belronor.ui.utils.MyCheck;
import com.belronor.view.CustomDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Acts as both the MVP view fed by the presenter and the click listener; ButterKnife binds the
 * views below and routes the annotated button ids to onClick.
 */
public class BluetoothOpening extends BaseActivity<BluetoothOpeningPresenter> implements BluetoothOpeningView, View.OnClickListener {
    /**
     * Filled by checkBluetooth and read only there.
     */
    private BluetoothAdapter bluetoothAdapter;
    @BindView(R.id.rlt_back)
    ImageView rltBack;
    @BindView(R.id.tv_note)
    TextView tvNote;
    @BindView(R.id.tv_room)
    TextView tvRoom;
    @BindView(R.id.tv_battery)
    TextView tvBattery;
    @BindView(R.id.tv_switch)
    LinearLayout tvSwitch;
    @BindView(R.id.tv_switch_img)
    ImageView tvSwitchImg;
    @BindView(R.id.tv_control)
    LinearLayout tvControl;
    /**
     * Holds whichever dialog was built last, by checkPermission or showModal, so that dialog's
     * confirm listener can dismiss it.
     */
    CustomDialog customDialog;
    /**
     * Set to the scanned device whose name matched blueIdno, just before connecting to it.
     */
    private BluetoothDevice currentDevice = null;
    /**
     * Used only by lockTime, which takes the first two digits of the formatted current year.
     */
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Together with nfrom, picks the detail request in initData and is sent again with each record
     * upload.
     */
    private String utype = "";
    private String nfrom = "";
    /**
     * Lock details from the server, supplying lockIdno, rtcCard, room, landlordUid and houseId to
     * every frame and upload. It is set in onSuccess before scanning starts, and the control panel
     * only becomes visible after a connection, so the buttons that read it appear only once it is
     * filled.
     */
    private BluetoothOpeningBean item;
    @Override
    protected BluetoothOpeningPresenter createPresenter() {
        return new BluetoothOpeningPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.bluetooth_opening;
    }

    /**
     * Advertised device name to look for while scanning; empty until the detail request succeeds.
     */
    private String blueIdno = "";
    /**
     * Starts as the intent id; for renters the record upload overwrites it with the house id.
     */
    private String id = "";
    @Override
    protected void initView() {
        rltBack.setVisibility(View.VISIBLE);
        utype = getIntent().getStringExtra("utype");
        nfrom = getIntent().getStringExtra("nfrom");
        id = getIntent().getStringExtra("id"); //各个类型的ID
        // Without an entry type or id there is nothing to request, so the screen closes.
        if (MyCheck.isNull(nfrom) || MyCheck.isNull(id)) {
            finish();
        }
    }

    @Override
    protected void initData() {
        HashMap<String, String> map = new HashMap<>();
        // Chooses the request action and the id key from the entry type and user type. For example
        // nfrom "floor" with utype "staff" sends do=staffFloorDetail and floorId=id. Renters are
        // handled only for "house".
        if ("house".equals(nfrom) && "landlord".equals(utype)) {
            map.put("do", "landlordLockDetail");
            map.put("houseId", id);
        } else if ("floor".equals(nfrom) && "landlord".equals(utype)) {
            map.put("do", "landlordFloorDetail");
            map.put("floorId", id);
        } else if ("build".equals(nfrom) && "landlord".equals(utype)) {
            map.put("do", "landlordBuildDetail");
            map.put("buildId", id);
        } else if ("village".equals(nfrom) && "landlord".equals(utype)) {
            map.put("do", "landlordVillageDetail");
            map.put("villageId", id);//小区的
        } else if ("house".equals(nfrom) && "staff".equals(utype)) {
            map.put("do", "staffLockDetail");
            map.put("houseId", id);
        } else if ("floor".equals(nfrom) && "staff".equals(utype)) {
            map.put("do", "staffFloorDetail");
            map.put("floorId", id);
        } else if ("build".equals(nfrom) && "staff".equals(utype)) {
            map.put("do", "staffBuildDetail");
            map.put("buildId", id);
        } else if ("village".equals(nfrom) && "staff".equals(utype)) {
            map.put("do", "staffVillageDetail");
            map.put("villageId", id);//小区的
        } else if ("house".equals(nfrom) && "renter".equals(utype)) {
            map.put("do", "userLockDetail");
            map.put("renterId", id);
        } else return;
        mPresenter.bluetoothOpeningDetail(map);
    }

    @Override
    public void onSuccess(BaseModel<BluetoothOpeningBean> model) {
        // A result of "1" means success; anything else shows the server message and closes the
        // screen.
        if ("1".equals(model.getResult())) {
            blueIdno = model.getData().getBlueIdno();
            item = model.getData();
            // The details must be stored before this call, because the scan it leads to compares
            // device names against blueIdno.
            checkPermission();
        } else {
            showToast(model.getMsg());
            finish();
        }
    }

    /**
     * 检查是否开启蓝牙和定位
     */
    private void checkPermission() {
        // Both switches must be on; otherwise the dialog's only button closes the activity, so the
        // user has to enable them and reopen the screen.
        if (checkBluetooth() && checkLocation()) {
            //蓝牙和定位扫描配置信息
            configBluetooth();
        } else {//弹出提示框，提示开启蓝牙和定位
            customDialog = new CustomDialog(mContext)
                    .hideCancel(true)
                    .setTile(getString(R.string.zb_xiaoxitishi))
                    .setMessage(getString(R.string.zb_qingxiankaiqishoujidingweihelanya));
            customDialog.setOnConfirmListener(getString(R.string.zb_queding), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    customDialog.dismiss();
                    finish();
                }
            });
            customDialog.show();
        }
    }

    /**
     * 检查是否开启了定位
     *
     * @return
     */
    private boolean checkLocation() {
        // Either the GPS or the network provider being enabled is enough.
        LocationManager locationManager = (LocationManager) App.getContext().getSystemService(Context.LOCATION_SERVICE);
        boolean mIsGPSOpen = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean mIsNetWorkOpen = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        return mIsGPSOpen || mIsNetWorkOpen;
    }

    /**
     * 检查是否开启了蓝牙开关
     *
     * @return
     */
    private boolean checkBluetooth() {
        // A null adapter means the device has no Bluetooth; both that and a disabled adapter
        // return false.
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (null != bluetoothAdapter) {
            if (!bluetoothAdapter.isEnabled()) {
                return false;
            }
        } else {
            return false;
        }
        return true;
    }

    /**
     * 蓝牙权限及配置
     */
    private void configBluetooth() {
        // Enables Bluetooth through the library, then configures the GATT endpoints before any
        // scan or connect.
        HBluetooth.getInstance().enableBluetooth();
        //配置蓝牙信息
        HBluetooth.BleConfig bleConfig = new HBluetooth.BleConfig();
        // Commands are written to the FFF2 characteristic and replies arrive as notifications on
        // FFF1, both under service FFF0.
        bleConfig.withServiceUUID("0000FFF0-0000-1000-8000-00805F9B34FB")
                .withWriteCharacteristicUUID("0000FFF2-0000-1000-8000-00805F9B34FB")
                .withNotifyCharacteristicUUID("0000FFF1-0000-1000-8000-00805F9B34FB")
                .setMtu(247, new BleMtuChangedCallback() {
                    @Override
                    public void onSetMTUFailure(int realMtuSize, BluetoothException bleException) {
                        Logger.i("bleException:" + bleException.getMessage() + "  realMtuSize:" + realMtuSize);
                    }

                    @Override
                    public void onMtuChanged(int mtuSize) {
                        Logger.i("Mtu set success,mtuSize:" + mtuSize);
                    }
                });
        HBluetooth.getInstance().setBleConfig(bleConfig);
        //监听蓝牙
        listenerBluetooth();
        searchBluetooth();
    }

    /**
     * 蓝牙扫描
     */
    private void searchBluetooth() {
        //进行蓝牙扫描
        HBluetooth.getInstance().scan(1, new ScanCallBack() {
            @Override
            public void onScanStart() {
                loadingMsg = "开始扫描";
                hand.sendEmptyMessageDelayed(1, 0);
            }

            @Override
            public void onScanning(List<BluetoothDevice> dataList, BluetoothDevice device) {
                loadingMsg = "扫描中...";
                hand.sendEmptyMessageDelayed(2, 0);
                // The first device whose name equals blueIdno is connected, and the scan is then
                // cancelled, so later matches are never seen.
                if (blueIdno.equals(device.getName())) {
                    currentDevice = device;
                    connectBluetooth(device);
                    HBluetooth.getInstance().cancelScan();
                }

            }

            // Scan errors use code 3, which only hides the loading dialog and logs the text.
            @Override
            public void onError(int errorType, String errorInfo) {
                toastMsg = "错误类型：" + errorType + " " + "错误原因：" + errorInfo;
                hand.sendEmptyMessageDelayed(3, 0);
            }

            @Override
            public void onScanFinished(List<BluetoothDevice> scanResultDataList) {
                toastMsg = "扫描完成";
                hand.sendEmptyMessageDelayed(4, 0);
            }
        });
    }

    /**
     * 蓝牙连接
     *
     * @param device
     */
    private void connectBluetooth(BluetoothDevice device) {
        HBluetooth.getInstance().connect(device, new ConnectCallBack() {
            @Override
            public void onConnecting() {
                loadingMsg = "连接中...";
                hand.sendEmptyMessageDelayed(5, 0);
            }

            @Override
            public void onConnected(Sender sender) {
                // The text travels as the message object, so the handler shows it instead of the
                // shared toastMsg.
                hand.obtainMessage(6, "连接成功").sendToTarget();
            }

            @Override
            public void onDisConnecting() {
                toastMsg = "断开连接中...";
                hand.sendEmptyMessageDelayed(7, 0);
            }

            @Override
            public void onDisConnected() {
                toastMsg = "连接已断开";
                hand.sendEmptyMessageDelayed(8, 0);
            }

            @Override
            public void onError(int errorType, String errorInfo) {
                toastMsg = "错误类型：" + errorType + " " + "错误原因：" + errorInfo;
                hand.sendEmptyMessageDelayed(9, 0);
            }
        }, new BleNotifyCallBack() {
            @Override
            public void onNotifySuccess() {
                toastMsg = "打开通知成功";
                hand.sendEmptyMessageDelayed(10, 0);
            }

            @Override
            public void onNotifyFailure(BluetoothException exception) {
                toastMsg = "打开通知失败：" + exception.getMessage();
                hand.sendEmptyMessageDelayed(11, 0);
            }
        });
    }

    /**
     * 接收蓝牙返回数据
     */
    private void listenerBluetooth() {
        HBluetooth.getInstance().setReceiver(new ReceiveCallBack() {
            @Override
            public void onReceived(DataInputStream in, byte[] msg) {
                // The raw bytes become a hex string carried by message 12, so parsing in
                // dataTreating runs on the main thread.
                hand.obtainMessage(12, Hex.bytesToString(msg)).sendToTarget();
            }
        });

    }

    @Override
    @OnClick({R.id.tv_dqsnsj, R.id.tv_scksjl, R.id.tv_dqdqbb, R.id.tv_msycsj, R.id.tv_switch,R.id.rlt_back})
    public void onClick(View view) {
        // Maps each button to the command it sends; all of these except back need item to be
        // loaded.
        switch (view.getId()) {
            case R.id.tv_dqsnsj:
                getLockTime();
                break;
            case R.id.tv_scksjl:
                uploadLockRecord();
                break;
            case R.id.tv_dqdqbb:
                getLockVersion();
                break;
            case R.id.tv_msycsj:
                getLockNowVersion();
                break;
            case R.id.tv_switch:
                getLockRtc();
                break;
            case R.id.rlt_back:
                finish();
                break;

        }
    }
    /**
     * Shared between the library callbacks and the handler. The handler reads them when a message
     * runs, so it shows whatever the latest callback wrote.
     */
    private String loadingMsg = "";
    private String toastMsg = "";
    //返回类型
    //0.默认，默认不处理返回数据
    //1.开锁
    private int backType = 0;
    //1.批量返回时累加，直到完成
    private int pageIndex = 1;

    /**
     * Created once with the activity, so lockTime's century comes from when the screen was opened.
     */
    Date date = new Date();
    /**
     * The no-argument Handler binds to the looper of the thread that builds this field, the main
     * thread, so callbacks from other threads can update views through it.
     */
    Handler hand = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            // Codes 1, 2 and 5 show a loading dialog; 3, 10 and 11 hide it and log; 4 and 6 to 9
            // hide it and show a toast; 12 delivers a reply.
            switch (msg.what) {
                case 1:
                case 2:
                case 5:
                    showLoadingDialog(loadingMsg);
                    break;
                case 3:
                case 10:
                case 11:
                    hideLoading();
                    Logger.i(toastMsg);
                    break;
                case 4:
                case 6:
                case 7:
                case 8:
                case 9:
                    hideLoading();
                    showToast(msg.obj != null ? (String) msg.obj : toastMsg);
                    // Code 6 means connected: the control panel replaces the note, the room is
                    // shown, and the battery is read 2000 ms later.
                    if (msg.what == 6) {
                        tvControl.setVisibility(View.VISIBLE);
                        tvNote.setVisibility(View.GONE);
                        tvRoom.setText(item.getRoom());
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                getLockBattery();
                            }
                        }, 2000);
                    }
                    break;
                case 12: //进行对返回数据处理，根据返回类型进行对应处理
                    // The hex reply is stored in a field so that dataTreating can read it.
                    butesString = (String) msg.obj;
                    dataTreating();
                    break;
            }
        }
    };
    /**
     * Hex text of the latest notification; dataTreating reads it by character offsets, two
     * characters per byte.
     */
    private String butesString = "";
    /**
     * 数据处理
     */
    private void dataTreating() {
        // An empty notification is ignored.
        if (butesString.length() < 1) {
            return;
        }
        // The answer code is the ninth byte, hex characters 16 to 18; "00" means success for every
        // command.
        String str = butesString.substring(16, 18);//获取应答码
        System.out.println("===========");
        System.out.println(butesString);
        System.out.println("===========");
        // The reply is read according to the command that set backType last.
        switch (backType) {
            case 1://开锁返回，00为成功
                // On success the image shows the open lock for 5000 ms, and openLock blocks
                // another unlock command until the timer resets it.
                if ("00".equals(str)) {
                    openLock = true;
                    tvSwitchImg.setImageResource(R.mipmap.ic_lock2);
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            openLock = false;
                            tvSwitchImg.setImageResource(R.mipmap.ic_lock1);
                        }
                    }, 5000);
                } else {
                    openLock = false;
                    tvSwitchImg.setImageResource(R.mipmap.ic_lock1);
                }
                break;
            case 2://读取当前版本返回
                if ("00".equals(str)) {
                    // The same version reply feeds either the upgrade flow or a simple display,
                    // depending on which button set upgrade.
                    if (upgrade) {
                        // Hex characters 114 to 130 are eight bytes turned into the version text
                        // sent to the server.
                        String nowVersion = Hex.hexToString(butesString.substring(114, 130));
                        getLockNewVersion(nowVersion);
                    } else {
                        // Two 24-byte text fields: characters 18 to 66 and 82 to 130.
                        String cpu = Hex.hexToString(butesString.substring(18, 66));
                        String version = Hex.hexToString(butesString.substring(82, 130));
                        showModal(cpu + "\n\n" + version);
                    }
                } else {
                    showModal("获取当前版本失败！");
                }
                break;
            case 3://读取当前时间
                if ("00".equals(str)) {
                    showModal(lockTime(butesString));
                } else {
                    showModal("获取当前时间失败！");
                }
                break;
            case 4://读取开锁记录返回
                if ("00".equals(str)) {
                    //包总个数
                    int count1 = Integer.parseInt(butesString.substring(18, 20), 16);
                    int count2 = Integer.parseInt(butesString.substring(20, 22), 16);
                    int pages = count2 * 256 + count1;
                    // Once the requested page is past the total, the loop ends: the counter
                    // resets, the lock's records are cleared, and a completion message is shown.
                    // The reply for that extra request is not uploaded.
                    if (pageIndex > pages) {
                        pageIndex = 1;
                        dissMissDialog();
                        clearLockRecord();
                        showModal("开锁记录上传完成，请到房间二维码钥匙-开锁记录-中查看！");
                        return;
                    }
                    showLoadingDialog("上传中…");
                    HashMap<String, String> map = new HashMap<String, String>();
                    map.put("do", "userUploadLockRecord");
                    // The whole reply frame goes to the server as hex, along with the landlord uid
                    // and room, and the server reads the records from it.
                    map.put("uid", item.getLandlordUid());
                    map.put("room", item.getRoom());
                    map.put("strHex", butesString);
                    map.put("nfrom", nfrom);
                    map.put("utype", utype);
                    // Renters opened the screen with a renter id, so the record upload uses the
                    // lock's house id and also stores it in id.
                    if ("renter".equals(utype)) {
                        id = item.getHouseId();
                        map.put("id", id);
                    } else {
                        map.put("id", id);
                    }
                    ApiRetrofit.getInstance().getApiService().userUploadLockRecord(map)
                            .subscribeOn(Schedulers.io()) //请求在新的线程中执行
                            .unsubscribeOn(Schedulers.io()) //请求在新的线程中执行
                            .observeOn(AndroidSchedulers.mainThread()) //请求完成后在主线程中执行
                            .map(new Function<BaseModel, BaseModel>() {
                                @Override
                                public BaseModel apply(BaseModel model) throws Exception {
                                    return model;
                                }
                            }).subscribe(new Consumer<BaseModel>() {
                        @Override
                        public void accept(BaseModel model) throws Exception {
                            if ("1".equals(model.getResult())) {
                                // Each successful upload requests the next page, so the loop runs
                                // reply by reply until the check above ends it.
                                pageIndex++;
                                uploadLockRecord();
                            } else {
                                dissMissDialog();
                                showModal(model.getMsg());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            throwable.printStackTrace();
                            dissMissDialog();
                            showModal(getString(R.string.wangluoyichang));
                        }
                    });

                } else if ("12".equals(str)) {
                    showModal("暂无开锁记录！");
                } else {
                    showModal("获取开锁记录失败！");
                }
                break;
            case 5://读取升级包数据
                if ("00".equals(str)) {
                    // Advancing stops at the last page; with 48 pages the 48th "00" reply finishes
                    // the upgrade.
                    if (pageIndex == pages) {
                        pageIndex = 1;
                        dissMissDialog();
                        showModal("升级完成！");
                    } else {
                        // Each acknowledged packet sends the next one and shows its number in the
                        // loading text.
                        pageIndex = pageIndex + 1;
                        showLoadingDialog("升级中…" + pageIndex);
                        sendLockUpgradeBinData();
                    }
                } else {
                    showModal("升级失败！");
                }
                break;
            case 6://门锁电量返回
                if ("00".equals(str)) {
                    // Bytes 15 and 16 are swapped and the four characters are parsed as a decimal
                    // number. For example "85" then "00" gives "0085", which is 85 and is shown as
                    // 85%. A value of 0 is shown as unknown.
                    String str1 = butesString.substring(30, 32);
                    String str2 = butesString.substring(32, 34);
                    int value = Integer.parseInt(str2 + str1);
                    if (value > 0) {
                        tvBattery.setText(value + "%");
                    } else {
                        tvBattery.setText("未知");
                    }
                } else {
                    tvBattery.setText("未知");
                }
                break;
        }

    }

    /**
     * 发送蓝牙指令
     *
     * @param msg
     */
    private void sendMsg(String msg) {
        // Send outcome is only logged; results come back later through the receiver as
        // notifications.
        byte[] buf = Hex.hexToBytes(msg);
        HBluetooth.getInstance().send(buf, new SendCallBack() {
            @Override
            public void onSending(byte[] data) {
                Logger.i("命令发送中...");
            }

            @Override
            public void onSendFailure(BluetoothException bleException) {
                Logger.i("发送命令失败->" + bleException.getMessage());
            }
        });
    }

    /**
     * 弹窗
     *
     * @param msg
     */
    private void showModal(String msg) {
        // Builds a fresh single-button dialog each time, replacing the customDialog reference.
        customDialog = new CustomDialog(mContext)
                .setTile(getString(R.string.zb_xiaoxitishi))
                .setMessage(msg)
                .hideCancel(true);
        customDialog.setOnConfirmListener(getString(R.string.zb_queding), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
            }
        });
        customDialog.show();
    }

    /**
     * True for the 5000 ms after a successful unlock; getLockRtc returns early while it is set.
     */
    private boolean openLock = false;

    /**
     * 电子锁RTC校时（开锁）
     */
    private void getLockRtc() {
        if (openLock) {
            return;
        }
        backType = 1;
        // Each frame is "68", the lock id, a one-byte command, any payload, the checksum and "16";
        // here command "1e" carries the rtcCard payload.
        String msg = "68" + item.getLockIdno() + "1e" + item.getRtcCard();
        msg += Hex.checkEnd(msg);//累加和校验
        msg += "16";
        System.out.println("RTC校时指令:" + msg);
        sendMsg(msg);
    }

    /**
     * 读取当前版本
     */
    private void getLockVersion() {
        // Clearing upgrade makes the version reply display the CPU and version texts instead of
        // starting an upgrade.
        backType = 2;
        upgrade = false;
        String msg = "68" + item.getLockIdno() + "17";
        msg += Hex.checkEnd(msg);//累加和校验
        msg += "16";
        System.out.println("读取当前版本:" + msg);
        sendMsg(msg);
    }

    /**
     * 读取锁内时间
     */
    private void getLockTime() {
        backType = 3;
        // Command "1d" has no payload.
        String msg = "68" + item.getLockIdno() + "1d";
        msg += Hex.checkEnd(msg);//累加和校验
        msg += "16";
        System.out.println("读取锁内时间:" + msg);
        sendMsg(msg);
    }

    /**
     * 读取开锁记录（分批）
     */
    private void uploadLockRecord() {
        backType = 4;
        // The page number becomes a two-byte field built by the Hex helpers and follows command
        // "11".
        String str = Hex.lowHighBytesToHex(Hex.lowHighIntToBytes(pageIndex, 2));
        String msg = "68" + item.getLockIdno() + "11" + str;
        msg += Hex.checkEnd(msg);//累加和校验
        msg += "16";
        System.out.println("读取开锁记录:" + msg);
        sendMsg(msg);
    }

    /**
     * 清空开锁记录
     */
    private void clearLockRecord() {
        // backType 0 makes dataTreating ignore the clear command's reply.
        backType = 0;
        // Uses the same "11" command as the record read, with the fixed payload "55aa" in place of
        // a page number.
        String msg = "68" + item.getLockIdno() + "1155aa";
        msg += Hex.checkEnd(msg);//累加和校验
        msg += "16";
        System.out.println("清空开锁记录:" + msg);
        sendMsg(msg);
    }

    /**
     * 读取当前版本，用于升级
     */
    private void getLockNowVersion() {
        // Resets the counter and the packet length for a new upgrade; the length must be reset
        // because the last packet of a previous upgrade shrinks it.
        backType = 2;
        pageIndex = 1;
        pageLength = 212 * 2;
        upgrade = true;
        String msg = "68" + item.getLockIdno() + "17";
        msg += Hex.checkEnd(msg);//累加和校验
        msg += "16";
        System.out.println("读取当前版本:" + msg);
        sendMsg(msg);
    }

    private boolean upgrade = false;

    /**
     * Sends the lock's current version to the server; on success the server's newest version names
     * the image to download.
     */
    private void getLockNewVersion(String softwareVersion) {
        showLoadingDialog();
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("softwareVession", softwareVersion);
        map.put("do", "lockUpgradeInfo");
        ApiRetrofit.getInstance().getApiService().lockUpgradeInfo(map)
                .subscribeOn(Schedulers.io()) //请求在新的线程中执行
                .unsubscribeOn(Schedulers.io()) //请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread()) //请求完成后在主线程中执行
                .map(new Function<BaseModel<LockVersionBean>, BaseModel<LockVersionBean>>() {
                    @Override
                    public BaseModel<LockVersionBean> apply(BaseModel<LockVersionBean> model) throws Exception {
                        return model;
                    }
                }).subscribe(new Consumer<BaseModel<LockVersionBean>>() {
            @Override
            public void accept(BaseModel<LockVersionBean> model) throws Exception {
                if ("1".equals(model.getResult())) {
                    String softwareVession = model.getData().getNewestVession();
                    // The download runs on its own thread, so the dialog closes at once; progress
                    // then shows through the loading text in case 5.
                    getLockUpgradeBinData(softwareVession);
                    dissMissDialog();
                } else {
                    dissMissDialog();
                    showModal(model.getMsg());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
                dissMissDialog();
                showModal(getString(R.string.wangluoyichang));
            }
        });

    }

    /**
     * The firmware image as lower-case hex, two characters per byte, with the leading 0x4000 bytes
     * removed.
     */
    private String strHexData = "";
    //包长度
    private int pageLength = 212 * 2;
    //总页数
    private int pages = 0;

    private void getLockUpgradeBinData(final String version) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The file name is built from the version returned by the server, under the
                    // download path of the base URL.
                    List<String> list = dataInputStream(BaseContent.baseUrl + "download/" + "LOCKER_SOFTWARE_" + version + ".BIN");
                    String str = StringUtils.join(list, "");
                    // 0x4000 is 16384 bytes, so 32768 hex characters are dropped from the front.
                    int len = Integer.parseInt("4000", 16);//len为实际升级数据的起始地址
                    str = str.substring(len * 2);
                    strHexData = str.toLowerCase();
                    // For example, 20000 hex characters / 424 = 47.17, which rounds up to 48
                    // packets.
                    pages = (int) Math.ceil((double) strHexData.length() / pageLength);
                    System.out.println("长度:" + strHexData.length() + "共:" + pages + "页");
                    // The first packet is sent straight from this download thread; later packets
                    // are sent from the handler when each reply arrives.
                    sendLockUpgradeBinData();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * 发送升级包数据（分批）
     */
    private void sendLockUpgradeBinData() {
        backType = 5;
        String strHexDataPage;
        //改变当前页数据
        if (pageIndex == 1) {
            strHexDataPage = strHexData.substring(0, pageLength);
        } else if (pageIndex == pages) {
            strHexDataPage = strHexData.substring((pages - 1) * pageLength);
            // With 20000 characters and 48 pages, the last slice starts at 47 × 424 = 19928 and
            // holds 72 characters, so the length field of that packet says 36 bytes.
            pageLength = strHexDataPage.length();
        } else {
            strHexDataPage = strHexData.substring((pageIndex - 1) * (pageLength), ((pageIndex - 1) * (pageLength)) + (pageLength));
        }
        // The CRC covers the whole image, so every packet carries the same value.
        String crc = getCRC(Hex.hexToBytes(strHexData));
        /**************上面数据为传输数据************************/
        /**************下面数据为发送协议数据************************/
        //启动地址
        String addr = "00400008";
        //总页数
        String strPages = Hex.lowHighBytesToHex(Hex.lowHighIntToBytes(pages, 2));
        //当前页数
        String strPageIndex = Hex.lowHighBytesToHex(Hex.lowHighIntToBytes(pageIndex, 2));
        //包长度
        String strPageLength = Hex.lowHighBytesToHex(Hex.lowHighIntToBytes(pageLength / 2, 2));
        //升级数据长度
        String strNum = Hex.lowHighBytesToHex(Hex.lowHighIntToBytes(strHexData.length() / 2, 4));

        // Field order: start address, total pages, page number, packet length in bytes, image
        // length in bytes (four bytes), CRC, then the packet data.
        String msg = "68" + item.getLockIdno() + "15" + addr + strPages + strPageIndex + strPageLength + strNum + crc + strHexDataPage;
        msg += Hex.checkEnd(msg);//累加和校验
        msg += "16";
        sendMsg(msg);
    }

    /**
     * 读取URL内容，按块转为大写十六进制字符串
     *
     * @param urlAddress URL地址
     * @return 十六进制字符串块列表
     */
    public static List<String> dataInputStream(String urlAddress) throws IOException {
        // Downloads the whole response and returns it as upper-case hex chunks; callers join them
        // back into one string.
        URL url = new URL(urlAddress);
        URLConnection urlConnection = url.openConnection();
        InputStream in = urlConnection.getInputStream();
        //URLConnection中获取DataInputStream字节流的方法
        DataInputStream dis = new DataInputStream(in);
        StringBuilder sb = new StringBuilder();
        // getContentLength returns -1 when the size is unknown, and then no byte is read.
        long length = urlConnection.getContentLength();
        List<String> list = new ArrayList<>();
        for (int i = 0; i < length; i++) {
            // Starts a new chunk every 127 bytes; at i = 0 an empty chunk is added first, which
            // joining ignores.
            if (i % 127 == 0) {
                list.add(sb.toString());
                sb = new StringBuilder();
            }
            // A negative byte widens to eight hex digits. For example 0x9A gives "ffffff9a", and
            // only the last two digits are kept; a value like 5 gives "5" and is padded to "05".
            String str = Integer.toHexString(dis.readByte());
            if (str.length() == 8) {
                str = str.substring(6);
            }
            if (str.length() == 1) {
                str = "0" + str;
            }
            str = str.toUpperCase();
            sb.append(str);
        }
        list.add(sb.toString());
        return list;
    }

    /**
     * 获取门锁电量
     */
    private void getLockBattery() {
        // Command "1F" with the rtcCard payload; the reply is read by case 6.
        backType = 6;
        String msg = "68" + item.getLockIdno() + "1F" + item.getRtcCard();
        msg += Hex.checkEnd(msg);//累加和校验
        msg += "16";
        System.out.println("获取门锁电量:" + msg);
        sendMsg(msg);
    }

    //计算CRC16（低字节在前）
    public static String getCRC(byte[] bytes) {
        // CRC-16 starting at 0xFFFF. Each byte is XORed into the low bits, then shifted right
        // eight times, XORing 0xA001 (0x8005 bit-reversed) whenever a 1 bit falls out.
        int c = 0xFFFF;
        int i;
        for (byte aByte : bytes) {
            c = c ^ (0x000000FF & aByte);
            for (i = 0; i < 8; i++) {
                if ((c & 0x01) != 0) {
                    c = (c >> 1) ^ 0xa001;//0xA001表示左右翻转
                } else {
                    c = c >> 1;
                }
            }
        }
        // Swaps the two bytes of the four-digit hex so the low byte comes first. For example c =
        // 0x1234 gives "1234", which is returned as "3412".
        String str = String.format("%04x", c);
        return str.substring(2, 4) + str.substring(0, 2);
    }

    /**
     * 锁时间
     *
     * @param str
     * @return
     */
    private String lockTime(String str) {
        // Six bytes from character 18: year within the century, month, day, hour, minute, second.
        String lock = str.substring(18, 30);
        String year = format.format(date).substring(0, 2);
        StringBuilder sb = new StringBuilder();
        // The i = i + 1 in the body plus the loop's i++ moves two characters per pass, so each
        // pass reads one byte.
        for (int i = 0; i < lock.length() - 1; i++) {
            int length = i + 2;
            String s = lock.substring(i, length);
            // Each byte is read as hex and printed as a decimal number, padded to two digits. For
            // example "0c" becomes "12" and "05" becomes "05".
            int p = Integer.parseInt(s, 16);
            String time = String.valueOf(p);
            if (time.length() < 2) {
                time = "0" + time;
            }
            if (i == 0) {
                // The two-digit year gets the current century prepended, giving the "yyyy-MM-dd
                // HH:mm:ss" layout.
                time = year + time;
            }
            if (i == 0 || i == 2) {
                sb.append(time).append("-");
            } else if (i == 4) {
                sb.append(time).append(" ");
            } else if (i == 6 || i == 8) {
                sb.append(time).append(":");
            } else {
                sb.append(time);
            }
            i = i + 1;
        }
        return sb.toString();
    }

    private void bluetoothRelease() {
        //调用蓝牙管理类释放资源
        HBluetooth.getInstance().release();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Resources are released when the screen stops being visible and released again on
        // destroy.
        bluetoothRelease();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        bluetoothRelease();
    }
}
