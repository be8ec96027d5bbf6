/*
 * Connects the phone to one Bluetooth meter, whose type and name arrive as intent extras, and lets
 * the user see and switch its supply. initView reads the extras, and initData asks the presenter
 * for the meter's details. onSuccess stores those details, draws the switch state and, if
 * Bluetooth and location are both on, configures the BLE client, registers a receiver and scans
 * for the device by name. Scan, connect and receive callbacks post numbered messages to the
 * handler `hand`, which updates the views. After a connection it may send an automatic on/off
 * frame and a first query frame, and it forwards most received frames to the server through the
 * presenter.
 */
package com.belronor.ui.activity;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Message;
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
import com.belronor.base.BaseActivity;
import com.belronor.base.mvp.BaseModel;
import com.belronor.ui.bean.BluetoothNetworkBean;
import com.belronor.ui.mvp.BluetoothNetworkPresenter;
import com.belronor.ui.mvp.BluetoothNetworkView;
import com.belronor.ui.utils.Hex;
import com.belronor.ui.utils.MyCheck;
import com.belronor.view.CustomDialog;

import java.io.DataInputStream;
import java.util.HashMap;
import java.util.List;

public class BluetoothNetwork extends BaseActivity<BluetoothNetworkPresenter> implements BluetoothNetworkView, View.OnClickListener {

    @BindView(R.id.rlt_back)
    ImageView rltBack;
    @BindView(R.id.tv_device)
    LinearLayout tvDevice;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_rssi)
    TextView tvRssi;
    @BindView(R.id.tv_uuid)
    TextView tvUuid;
    @BindView(R.id.tv_nums)
    TextView tvNums;
    @BindView(R.id.tv_device_name)
    TextView tvDeviceName;
    @BindView(R.id.tv_switch_img)
    ImageView tvSwitchImg;
    @BindView(R.id.tv_switch_hint)
    TextView tvSwitchHint;
    @BindView(R.id.tv_switch_on)
    TextView tvSwitchOn;
    @BindView(R.id.tv_switch_off)
    TextView tvSwitchOff;
    @BindView(R.id.tv_data_hint)
    TextView tvDataHint;
    @BindView(R.id.tv_switch)
    LinearLayout tvSwitch;
    @BindView(R.id.tv_control)
    LinearLayout tvControl;
    @BindView(R.id.tv_close_connect)
    TextView tvCloseConnect;
    @BindView(R.id.tv_note)
    LinearLayout tvNote;
    @BindView(R.id.tv_note_txt)
    TextView tvNoteTxt;

    /**
     * Assigned inside checkBluetooth on every permission check; it is only read there.
     */
    private BluetoothAdapter bluetoothAdapter;        //蓝牙Adapter
    /**
     * Stays null until a scan finds a device whose name equals `device`; the connected branch of
     * the handler reads its name, RSSI and address.
     */
    private BluetoothDevice currentDevice = null;      //当前蓝牙对象
    /**
     * `member` equal to "user" shows the note panel and hides the manual switch after connecting;
     * the empty defaults are overwritten in initView by whatever the intent holds.
     */
    private String nfrom = "", device = "", member = "";   //nfrom区分电表、水表、燃气表，device为蓝牙表设备名称

    CustomDialog customDialog;          //弹窗

    /**
     * Holds the frame being processed; the handler sets it from each message before dataTreating
     * runs.
     */
    private String butesString = "";     //接收到的数据

    /**
     * Null until onSuccess receives result "1"; sendSwitch reads its thresholds and state.
     */
    private BluetoothNetworkBean item;      //绑定设备详情

    /**
     * Written by the scan and connect callbacks just before they post codes 1, 2 or 5.
     */
    private String loadingMsg = "";
    /**
     * Shared by the error, finish, disconnect and notify callbacks; the handler reads it later, so
     * the text is whatever was written last.
     */
    private String toastMsg = "";

    /**
     * Cleared only for members of type "user"; read when the connection succeeds.
     */
    private boolean showSwitch = true;
    /**
     * False until the first showLoading call; it changes how every later call behaves.
     */
    private boolean showLoad = false;

    @Override
    protected int getLayoutId() {
        return R.layout.bluetooth_network;
    }

    @Override
    protected BluetoothNetworkPresenter createPresenter() {
        return new BluetoothNetworkPresenter(this);
    }

    @Override
    protected void initView() {
        rltBack.setVisibility(View.VISIBLE);
        nfrom = getIntent().getStringExtra("nfrom");
        device = getIntent().getStringExtra("device");
        member = getIntent().getStringExtra("member");

        // Without a meter type or a device name there is nothing to query or scan for, so the
        // screen closes before any text is set.
        if (MyCheck.isNull(nfrom) || MyCheck.isNull(device)) {
            finish();
            return;
        }
        // Only the "user" member gets the explanatory note; the last branch covers "ammeter" and
        // any other type.
        if ("user".equals(member)) {
            if ("gasmeter".equals(nfrom)) {
                tvNoteTxt.setText("蓝牙自动联接后，此表余额充足自动上气，欠费自动断气，如无法自动上气，请联系房东。");
            }else if("watermeter".equals(nfrom)){
                tvNoteTxt.setText("蓝牙自动联接后，此表余额充足自动上水，欠费自动断水，如无法自动上水，请联系房东。");
            }else{
                tvNoteTxt.setText("蓝牙自动联接后，此表余额充足自动上电，欠费自动断电，如无法自动上电，请联系房东。");
            }
            tvNote.setVisibility(View.VISIBLE);
            // Hiding happens later, in the connected branch of the handler, because the switch
            // panel is only made visible there.
            showSwitch = false;
        }
    }

    @Override
    @OnClick({R.id.rlt_back, R.id.tv_close_connect, R.id.tv_device, R.id.tv_switch_off, R.id.tv_switch_on})
    public void onClick(View view) {
        // Clicking tv_device reconnects to the last matched device in currentDevice rather than
        // starting a new scan.
        switch (view.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            case R.id.tv_device:
                connectBluetooth(currentDevice);
                break;
            case R.id.tv_switch_off:
                // Each supported meter type has its own confirmation text; any other type returns
                // without showing a dialog.
                String offMsg = "";
                if ("ammeter".equals(nfrom)) {
                    offMsg = getString(R.string.zb_ninshifouquerenduandianma);
                } else if ("watermeter".equals(nfrom)) {
                    offMsg = getString(R.string.zb_ninshifouquerenduanshuima);
                } else if ("gasmeter".equals(nfrom)) {
                    offMsg = getString(R.string.zb_ninshifouquerenduanqima);
                } else {
                    return;
                }
                customDialog = new CustomDialog(mContext)
                        .setTile(getString(R.string.zb_xiaoxitishi))
                        .setMessage(offMsg);
                // The frame is sent only after the user confirms. Cancel just dismisses the
                // dialog.
                customDialog.setOnConfirmListener(getString(R.string.zb_queding), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        customDialog.dismiss();
                        switchOff();
                    }
                });
                customDialog.setOnCancelListener(getString(R.string.zb_quxiao), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        customDialog.dismiss();
                    }
                });

                customDialog.show();
                break;
            case R.id.tv_switch_on:
                String onMsg = "";
                if ("ammeter".equals(nfrom)) {
                    onMsg = getString(R.string.zb_ninshifouquerentongdianma);
                } else if ("watermeter".equals(nfrom)) {
                    onMsg = getString(R.string.zb_ninshifouquerentongshuima);
                } else if ("gasmeter".equals(nfrom)) {
                    onMsg = getString(R.string.zb_ninshifouquerentongqima);
                } else {
                    return;
                }
                customDialog = new CustomDialog(mContext)
                        .setTile(getString(R.string.zb_xiaoxitishi))
                        .setMessage(onMsg);
                customDialog.setOnConfirmListener(getString(R.string.zb_queding), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        customDialog.dismiss();
                        switchOn();
                    }
                });
                customDialog.setOnCancelListener(getString(R.string.zb_quxiao), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        customDialog.dismiss();
                    }
                });

                customDialog.show();
                break;
            // Hides the control panel and releases the Bluetooth client; the screen stays open.
            case R.id.tv_close_connect:
                tvControl.setVisibility(View.GONE);
                bluetoothRelease();
                break;
        }
    }

    @Override
    protected void initData() {
        // The request action depends on the meter type. For example, nfrom "watermeter" sends
        // do=userBluetoothWatermeterDetail with the device name. An unknown type sends nothing, so
        // onSuccess never runs.
        HashMap map = new HashMap<>();
        map.put("device", device);
        if ("ammeter".equals(nfrom)) {
            map.put("do", "userBluetoothAmmeterDetail");
        } else if ("watermeter".equals(nfrom)) {
            map.put("do", "userBluetoothWatermeterDetail");
        } else if ("gasmeter".equals(nfrom)) {
            map.put("do", "userBluetoothGasmeterDetail");
        } else {
            return;
        }

        mPresenter.bluetoothNetWorkDetail(map);
    }

    /**
     * Uploads a received frame as a hex string under the key butesString; onUpdateSuccess handles
     * the result.
     */
    private void sendData(String butesString) {
        HashMap map = new HashMap<>();
        map.put("do", "userBluetoothUpdate");
        map.put("butesString", butesString);
        mPresenter.userBluetoothUpdate(map);
    }


    @Override
    public void onSuccess(BaseModel<BluetoothNetworkBean> bean) {
        // Only result "1" counts as success; any other result shows the server message and closes
        // the screen.
        if ("1".equals(bean.getResult())) {
            item = bean.getData();
            setView(item);

            // The permission check, and with it the scan, starts only after item is set, so later
            // steps can read item.
            checkPermission();
        } else {
            showToast(bean.getMsg());
            finish();
        }
    }

    @Override
    public void onUpdateSuccess(BaseModel bean) {
        // Any result other than "1" leaves the hint at the in-progress text set on connection.
        if ("1".equals(bean.getResult())) {
            tvDataHint.setText("数据已同步");
        }
    }

    private void setView(BluetoothNetworkBean item) {
        // Zero or negative onOffState is drawn as off, and 1 or more as on; dataTreating repeats
        // the same drawing when frames report a state.
        if (item.getOnOffState() < 1) {
            tvSwitchImg.setImageResource(R.mipmap.ic_switch_off);
            tvSwitchOn.setBackgroundResource(R.drawable.button_semicircle_gray);
            tvSwitchOff.setBackgroundResource(R.drawable.button_semicircle_red);
            tvSwitchHint.setText("设备已关闭");
        } else {
            tvSwitchImg.setImageResource(R.mipmap.ic_switch_on);
            tvSwitchOff.setBackgroundResource(R.drawable.button_semicircle_gray);
            tvSwitchOn.setBackgroundResource(R.drawable.button_semicircle_green);
            tvSwitchHint.setText("设备已开启");
        }

    }

    private void sendSwitch(){
        // Runs only when pattern is 1. The on condition needs onOffState < 1 and every off
        // condition needs onOffState > 0, so one call sends at most one frame.
        if(item.getPattern()==1){
            // Auto-on needs auto-on enabled, a positive excessPrice, timer below 1 and the meter
            // currently off.
            if(item.getAutoOnState()>0 && item.getExcessPrice()>0 && item.getTimer()<1 && item.getOnOffState()<1){
	            switchOn();
            }
            if("ammeter".equals(nfrom)){
                // The cut-off threshold is the under-limit quantity times unit price. For example,
                // underBattery 10 and unitPrice 0.5 give 5, so excessPrice 3 sends switchOff. Only
                // the ammeter rule also requires excessPrice above -10000.
                if(item.getAutoOffState()>0 && item.getExcessPrice()<=(item.getUnderBattery()*item.getUnitPrice()) && item.getExcessPrice()>-10000 && item.getOnOffState()>0){
	                switchOff();
                }
            }else if("watermeter".equals(nfrom)){
                // Water uses underTonnage and gas uses underStere in the same threshold formula,
                // without the lower bound.
                if(item.getAutoOffState()>0 && item.getExcessPrice()<=(item.getUnderTonnage()*item.getUnitPrice())  && item.getOnOffState()>0){
	                switchOff();
                }
            }else if("gasmeter".equals(nfrom)){
                if(item.getAutoOffState()>0 && item.getExcessPrice()<=(item.getUnderStere()*item.getUnitPrice())  && item.getOnOffState()>0){
	                switchOff();
                }
            }
        }
    }


    private void checkPermission() {
        // checkBluetooth runs first, and when it fails checkLocation is not called. The dialog has
        // only a confirm button, and confirming closes the screen.
        if (!checkBluetooth() || !checkLocation()) {
            customDialog = new CustomDialog(mContext)
                    .hideCancel(true)
                    .setTile(getString(R.string.zb_xiaoxitishi))
                    .setMessage(getString(R.string.zb_qingxiankaiqishoujidingweihelanya));
            customDialog.setOnConfirmListener(getString(R.string.zb_queding), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    customDialog.dismiss();
                    finish();
                }
            });
            customDialog.show();

        } else {
            // Scanning and connecting start only from here, once both radios are confirmed on.
            configBluetooth();
        }
    }

    //获取定位状态
    private boolean checkLocation() {
        LocationManager locationManager
                = (LocationManager) App.getContext().getSystemService(Context.LOCATION_SERVICE);
        // 判断GPS是否正常启动
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        // 判断网络是否正常
        boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        // Either provider is enough; both disabled returns false.
        if (gps || network) {
            return true;

        }
        return false;
    }

    /*获取蓝牙状态*/
    private boolean checkBluetooth() {
        // A device without a Bluetooth adapter yields null and counts as Bluetooth off.
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter != null) {
            // 判断设备打开状态
            if (!bluetoothAdapter.isEnabled()) {
                return false;
            } else {
                return true;
            }
        } else {
            return false;
        }
    }

    private void configBluetooth() {
        //开启蓝牙功能
        HBluetooth.getInstance().enableBluetooth();
        // The config names one service with separate write and notify characteristics and requests
        // an MTU of 247. Both MTU outcomes are only logged, so a smaller negotiated MTU does not
        // stop the flow.
        HBluetooth.BleConfig config = new HBluetooth.BleConfig();
        config.withServiceUUID("0000FEE7-0000-1000-8000-00805F9B34FB")
                .withWriteCharacteristicUUID("0000FED5-0000-1000-8000-00805F9B34FB")
                .withNotifyCharacteristicUUID("0000FED6-0000-1000-8000-00805F9B34FB")
                .setMtu(247, new BleMtuChangedCallback() {
                    @Override
                    public void onSetMTUFailure(int realMtuSize, BluetoothException bleException) {
                        Logger.i("bleException:" + bleException.getMessage() + "  realMtuSize:" + realMtuSize);
                    }

                    @Override
                    public void onMtuChanged(int realMtuSize) {
                        Logger.i("Mtu set success,mtuSize:" + realMtuSize);
                    }
                });
        // The config is set before the receiver and the scan so that the connection made during
        // scanning uses these characteristics.
        HBluetooth.getInstance().setBleConfig(config);
        // The receiver is registered before scanning starts, so frames arriving right after
        // connecting are not missed.
        listenerBluetooth();

        searchBluetooth();
    }

    /*扫描蓝牙*/
    private void searchBluetooth() {
        // Each callback runs on the library's side and only writes text and posts a code; all view
        // work happens in the handler.
        HBluetooth.getInstance().scan(1, new ScanCallBack() {
            @Override
            public void onScanStart() {
                //开始扫描
                loadingMsg = "开始扫描";
                hand.sendEmptyMessageDelayed(1, 0);
            }

            @Override
            public void onScanning(List<BluetoothDevice> scannedDevice, BluetoothDevice scanningDevice) {
                // 扫描中
                loadingMsg = "扫描中...";
                hand.sendEmptyMessageDelayed(2, 0);
                // The first device whose name equals the target is stored and connected, and the
                // scan is cancelled. Code 2 is posted for every device seen, so the progress
                // dialog is refreshed repeatedly.
                if (device.equals(scanningDevice.getName())) {
                    currentDevice = scanningDevice;
                    connectBluetooth(scanningDevice);
                    // 停止扫描
                    HBluetooth.getInstance().cancelScan();
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                //发生异常
                toastMsg = "错误类型：" + errorCode + " 错误原因：" + errorMsg;
                hand.sendEmptyMessageDelayed(3, 0);
            }

            @Override
            public void onScanFinished(List<BluetoothDevice> allScannedDevice) {
                // 扫描完成
                toastMsg = "扫描完成";
                hand.sendEmptyMessageDelayed(4, 0);
            }
        });
    }

    /*连接蓝牙*/
    private void connectBluetooth(BluetoothDevice scanningDevice) {
        // Connect callbacks use codes 5 to 9 and notify callbacks use codes 10 and 11.
        HBluetooth.getInstance().connect(scanningDevice, new ConnectCallBack() {
            @Override
            public void onConnecting() {
                // 连接中
                loadingMsg = "连接中...";
                hand.sendEmptyMessageDelayed(5, 0);
            }

            // This callback passes its text in the message object instead of toastMsg, so the
            // toast cannot be overwritten by another callback's text.
            @Override
            public void onConnected(Sender sender) {
                //连接成功
                hand.obtainMessage(6, "连接成功").sendToTarget();
            }

            @Override
            public void onDisConnecting() {
                // 断开连接中
                toastMsg = "断开连接中...";
                hand.sendEmptyMessageDelayed(7, 0);
            }

            @Override
            public void onDisConnected() {
                // 连接已断开
                toastMsg = "连接已断开";
                hand.sendEmptyMessageDelayed(8, 0);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                //发生异常
                toastMsg = "错误类型：" + errorCode + " 错误原因：" + errorMsg;
                hand.sendEmptyMessageDelayed(9, 0);
            }
        }, new BleNotifyCallBack() {
            @Override
            public void onNotifySuccess() {
                //通知打开成功
                toastMsg = "打开通知成功";
                hand.sendEmptyMessageDelayed(10, 0);
            }

            @Override
            public void onNotifyFailure(BluetoothException exception) {
                //通知打开失败
                toastMsg = "打开通知失败：" + exception.getMessage();
                hand.sendEmptyMessageDelayed(11, 0);
            }
        });
    }

    /*监听蓝牙*/
    private void listenerBluetooth() {
        HBluetooth.getInstance().setReceiver(new ReceiveCallBack() {
            @Override
            public void onReceived(DataInputStream dis, byte[]buffer) {
                // Callbacks only post the data in a message, so dataTreating runs on the
                // handler's thread.
                hand.obtainMessage(12, Hex.bytesToString(buffer)).sendToTarget();
            }
        });
    }

    private void dataTreating() {
        // An empty frame is ignored and nothing is uploaded.
        if (butesString.length() < 1) {
            return;
        }

        System.out.println("===========");
        System.out.println(butesString);
        System.out.println("===========");
        // A frame that contains the on marker redraws the switch as on. The off check comes after,
        // so a frame containing both markers ends up drawn as off.
        if (butesString.indexOf("689C014E") != -1) {
            tvSwitchImg.setImageResource(R.mipmap.ic_switch_on);
            tvSwitchOff.setBackgroundResource(R.drawable.button_semicircle_gray);
            tvSwitchOn.setBackgroundResource(R.drawable.button_semicircle_green);
            tvSwitchHint.setText("设备已开启");
        }
        if (butesString.indexOf("689C014D") != -1) {
            tvSwitchImg.setImageResource(R.mipmap.ic_switch_off);
            tvSwitchOn.setBackgroundResource(R.drawable.button_semicircle_gray);
            tvSwitchOff.setBackgroundResource(R.drawable.button_semicircle_red);
            tvSwitchHint.setText("设备已关闭");
        }
	    // Frames without this marker are uploaded to the server; frames that contain it are only
	    // used for the display.
	    if (butesString.indexOf("689300") == -1) {
		    sendData(butesString);
	    }
    }

    /**
     * Created with the activity, so it is bound to the main thread and all view updates go through
     * it. Most callbacks store their text in loadingMsg/toastMsg just before posting, so those
     * messages show whatever text was written last; a message carrying its own text in obj shows
     * that text. Codes 1, 2 and 5 show progress. Codes 3, 10 and 11
     * only log. Codes 4 and 6–9 toast. Code 12 processes a received frame.
     */
    Handler hand = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Runs on the main thread, so the views can be touched directly here.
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
                    // Code 6 carries its own text in obj; the other codes here have a null obj and
                    // fall back to toastMsg.
                    showToast(msg.obj != null ? (String) msg.obj : toastMsg);
                    if (msg.what == 6) {
                        tvDevice.setVisibility(View.VISIBLE);
                        tvName.setText(currentDevice.getName());
                        // The percentage is RSSI + 100, floored at 0. For example, -60 dBm shows
                        // 40% and -110 dBm shows 0%.
                        tvRssi.setText("信号强度：" + currentDevice.getRssi() + "dBm（" + Math.max(0, currentDevice.getRssi() + 100) + ")%");
                        tvUuid.setText("UUID：" + currentDevice.getAddress());
                        tvNums.setText("Service数量：0");
                        tvDataHint.setText("数据同步中");
                        tvDeviceName.setText(currentDevice.getName());
                        tvControl.setVisibility(View.VISIBLE);
                        // Members of type "user" see device details and the sync hint but no
                        // manual switch buttons.
                        if(!showSwitch){
	                        tvSwitch.setVisibility(View.GONE);
                        }

                        // After a two-second delay on the main thread, the automatic on/off
                        // decision runs before the first query frame is sent.
                        new Handler().postDelayed(new Runnable(){
                            public void run() {
                                sendSwitch();
                                firstData();
                            }
                        }, 2000);
                    }
                    break;
                case 12:
                    butesString = (String) msg.obj;
                    dataTreating();
                    break;
            }
        }
    };

    //首次进入发送指令
    private void firstData(){
        // Sent once after every successful connection; the replies come back through the receiver
        // as code 12.
        sendMsg("68AAAAAAAAAAAA681300DF16");
    }


    /*开启 68111111111111681C1035333333348967454E3347773B3A443CCD16
            关闭 68111111111111681C1035333333348967454D3347773B3A443CCC16*/
    private void switchOn(){
        // Sends a fixed frame that, judging by dataTreating, is answered with the on marker; the
        // display changes only when such a reply arrives.
        sendMsg("68111111111111681C1035333333348967454E3347773B3A443CCD16");
    }

    private void switchOff(){
        // Sends the fixed off frame in the same way.
        sendMsg("68111111111111681C1035333333348967454D3347773B3A443CCC16");
    }

    private void sendMsg(String txt){
        // The hex text is converted to bytes before sending. Send outcomes are only logged, so a
        // failed send leaves the display unchanged.
        byte[] bytes = Hex.hexToBytes(txt);
        HBluetooth.getInstance().send(bytes, new SendCallBack() {
            @Override
            public void onSending(byte[] sendData) {
                //发送中回调
                Logger.i("命令发送中...");
            }

            @Override
            public void onSendFailure(BluetoothException exception) {
                //发送失败回调
                Logger.i("发送命令失败->" + exception.getMessage() );
            }
        });
    }

    private void bluetoothRelease(){
        HBluetooth.getInstance().release();
    }

    //销毁动画
    @Override
    public void showLoading() {
        super.showLoading();
        // The first call only shows the loading view. On every later call dissMissDialog runs
        // right after the base class shows it.
        if(showLoad){
            dissMissDialog();
        }
        showLoad=true;
    }

    //销毁蓝牙
    @Override
    protected void onStop() {
        super.onStop();
        // Releasing on stop as well as on destroy drops the Bluetooth link whenever the screen
        // leaves the foreground.
        bluetoothRelease();
    }

    //销毁蓝牙
    @Override
    protected void onDestroy() {
        super.onDestroy();
        bluetoothRelease();
    }
}
