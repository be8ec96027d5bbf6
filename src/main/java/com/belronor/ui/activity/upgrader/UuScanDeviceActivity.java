/*
 * Screen that scans for devices and sends each newly found one a short UDP command sequence,
 * listing results as it goes. The button toggles between a running state and a stopped state.
 * While running, each scan hit with an IP not yet listed stops the scanner, is added to the shared
 * list and counter, and gets a polling task. When that task finishes, the matching entries are
 * marked with the result and scanning resumes. The stopUpgrade method halts both the scanner and
 * the task, and is called from the button, onStop and Wi-Fi loss.
 */
package com.belronor.ui.activity.upgrader;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.belronor.R;
import com.belronor.ui.activity.upgrader.lib.UuConstant;
import com.belronor.ui.activity.upgrader.lib.UuDevicePoJo;
import com.belronor.ui.activity.upgrader.lib.UuDeviceScanner;
import com.belronor.ui.activity.upgrader.lib.UuLog;
import com.belronor.ui.activity.upgrader.lib.UuUdpPollingTask;
import com.belronor.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class UuScanDeviceActivity extends UuWifiConnecivityActivity {


    private Button mUpgradeButton;
    private ListView mDeviceListView;
    private UuDeviceAdapter mDeviceAdapter;
    private TextView mVersionTextView;
    private View mScanView;
    /**
     * Same list instance the adapter renders; it also serves as the record of IPs already handled
     * in this run.
     */
    private List<UuDevicePoJo> mDevicePojoList;
    /**
     * True between a start press and the next stopUpgrade; selects what the button does.
     */
    private boolean mUpgrading;
    private UuDeviceScanner mDeviceScanner;
    private ImageView rltBack;
    /**
     * Most recent polling task; it is replaced for each accepted device and stopped by
     * stopUpgrade.
     */
    private UuUdpPollingTask udpPollingTask;
    /**
     * Count of accepted devices shown in the version text; it grows by one per accepted device.
     */
    private int number=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.uu_activity_scan_device);
        //返回按钮
        rltBack = (ImageView) this.findViewById(R.id.rlt_back);
        rltBack.setVisibility(View.VISIBLE);

        mVersionTextView = (TextView) findViewById(R.id.uu_text_view_version);
        mVersionTextView.setText(getString(R.string.zb_gongji_1) + number + getString(R.string.zb_unittai));
        mScanView = findViewById(R.id.uu_linear_layout_scanning);

        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
        mDevicePojoList = new ArrayList<>();
        mDeviceAdapter = new UuDeviceAdapter(this, mDevicePojoList);
        mDeviceListView = (ListView) findViewById(R.id.uu_list_view_device_list);
        mDeviceListView.setAdapter(mDeviceAdapter);
        mUpgradeButton = (Button) findViewById(R.id.button_upgrade_now);


        mDeviceScanner = new UuDeviceScanner();
        mDeviceScanner.setListener(new UuDeviceScanner.DeviceScannerListener() {
            @Override
            public void onScan(UuDevicePoJo devicePojo) {
                UuLog.d(UuScanDeviceActivity.this, "onScan: " + devicePojo);

                // Hits that arrive while a task is running are dropped rather than queued.
                if (udpPollingTask != null && udpPollingTask.isStart()) {
                    UuLog.d(UuScanDeviceActivity.this, "udpPollingTask is running: " + devicePojo);
                    return;
                }

                // if the devicePojo was upgraded, show message and skip it
                for (UuDevicePoJo upgradedDevice : mDevicePojoList) {
                    // Devices are matched by IP only, so a device reappearing with the same IP is
                    // not handled twice.
                    if (devicePojo.getIp().equals(upgradedDevice.getIp())) {
                        UuLog.d(UuScanDeviceActivity.this, "device was upgraded: " + devicePojo);
                        return;
                    }
                }

                UuLog.i(UuScanDeviceActivity.this, "upgrading: " + devicePojo);
                // The scanner is paused here and restarted in onFinish, so a new device is handled
                // only after the current task ends.
                mDeviceScanner.stop();
                mDevicePojoList.add(devicePojo);
                number++;
                mVersionTextView.setText(getString(R.string.zb_gongji_1) + number + getString(R.string.zb_unittai));
                mDeviceAdapter.notifyDataSetChanged();

                List<UuUdpPollingTask.UuUdpPollingTaskFrame> frameList = new ArrayList<>();
                // try to enter AT command
                frameList.add(new UuUdpPollingTask.UuUdpPollingTaskFrame("+ok", null));

                // switch on serial print
                frameList.add(new UuUdpPollingTask.UuUdpPollingTaskFrame("AT+DISPS=yes\r", "+ok"));

                // The frames are passed in list order to a task aimed at the device IP on the
                // shared UDP port.
                udpPollingTask = new UuUdpPollingTask(devicePojo.getIp(), UuConstant.UDP_PORT, frameList);
                udpPollingTask.setListener(new UuUdpPollingTask.OnUdpPollingListener() {
                    @Override
                    public void onFinish(String destinationIp, boolean isSuccess) {
                        Log.d("UuScanDeviceActivity", String.format("OnUdpPollingListener.onFinish: destinationIp-%s, success-%s", destinationIp, isSuccess));

                        // udpPollingTask has been finished, restart scan
                        for (UuDevicePoJo device : mDevicePojoList) {
                            if (device.getIp().equals(destinationIp)) {
                                device.setSuccess(isSuccess);
                            }
                        }
                        mDeviceAdapter.notifyDataSetChanged();
                        mDeviceScanner.start();
                    }
                });

                udpPollingTask.start();
            }
        });

        mUpgradeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mUpgrading) {
                    stopUpgrade();
                } else {
                    mUpgradeButton.setText(R.string.uu_stop_upgrade);
                    mUpgradeButton.setBackgroundColor(getResources().getColor(R.color.bg_green));
                    mScanView.setVisibility(View.VISIBLE);
                    // Clearing the list on each start lets previously handled IPs be accepted
                    // again.
                    mDevicePojoList.clear();
                    mDeviceAdapter.notifyDataSetChanged();

                    mDeviceScanner.start();
                    mUpgrading = true;
                }
            }
        });
        //返回
        rltBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onStop() {

        super.onStop();

        // Stop upgrading when the activity is stopped
        stopUpgrade();
    }

    @Override
    public void onWifiAvailable() {
        // The super call keeps the base class dismissing its no-Wi-Fi dialog.
        super.onWifiAvailable();

        mDeviceListView.setVisibility(View.VISIBLE);
        mUpgradeButton.setEnabled(true);
        mUpgradeButton.setBackgroundColor(getResources().getColor(R.color.bg_orange));
    }

    @Override
    public void onWifiLost() {
        super.onWifiLost();

        // Stop upgrade when the Wi-Fi connection is lost
        stopUpgrade();
        mDeviceListView.setVisibility(View.INVISIBLE);
        mUpgradeButton.setEnabled(false);
        mUpgradeButton.setBackgroundColor(getResources().getColor(R.color.bg_green));
    }

    /**
     * Runs whether or not a run is active; the null check covers the case where no device has been
     * polled yet.
     */
    private void stopUpgrade() {
        mUpgradeButton.setText(R.string.uu_upgrade_now);
        mUpgradeButton.setBackgroundColor(getResources().getColor(R.color.bg_orange));

        mScanView.setVisibility(View.GONE);
        mDeviceScanner.stop();

        if (udpPollingTask != null) {
            udpPollingTask.stop();
        }


        // Reset last so the next button press starts a fresh run.
        mUpgrading = false;
    }
}
