/*
 * Base activity that watches Wi-Fi connectivity while in the foreground and forwards changes to
 * two overridable hooks. The listener is built in onCreate, registered in onResume and
 * unregistered in onPause, so callbacks arrive only between those two. On loss, a non-cancelable
 * dialog is shown; it is created once and reshown later, and is dismissed when Wi-Fi returns.
 * Subclasses that override the hooks call super to keep this dialog behaviour.
 */
package com.belronor.ui.activity.upgrader;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import com.belronor.R;
import com.belronor.ui.activity.upgrader.lib.UuWifiConnectivityListener;

public class UuWifiConnecivityActivity extends Activity {

    private UuWifiConnectivityListener mWifiConnectivityListener;

    private Dialog mNoWifiConnectionDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mWifiConnectivityListener = new UuWifiConnectivityListener(this) {
            @Override
            public void onAvailable() {
                UuWifiConnecivityActivity.this.onWifiAvailable();
            }

            @Override
            public void onLost() {
                UuWifiConnecivityActivity.this.onWifiLost();
            }
        };
    }

    @Override
    protected void onResume() {
        super.onResume();

        mWifiConnectivityListener.register();
    }

    @Override
    protected void onPause() {
        super.onPause();

        mWifiConnectivityListener.unregister();
    }

    public void onWifiAvailable() {
        if (mNoWifiConnectionDialog != null && mNoWifiConnectionDialog.isShowing()) {
            mNoWifiConnectionDialog.dismiss();
        }
    }

    public void onWifiLost() {
        // The dialog is created on the first loss and kept; later losses reshow it only if it is
        // hidden.
        if (mNoWifiConnectionDialog == null) {
            mNoWifiConnectionDialog = showSimpleDialog(R.string.uu_no_wifi_title, R.string.uu_no_wifi_message);
        } else {
            if (!mNoWifiConnectionDialog.isShowing()) {
                mNoWifiConnectionDialog.show();
            }
        }

    }

    /**
     * Resolves both resource ids to strings and delegates to the String overload.
     */
    public AlertDialog showSimpleDialog(int titleResId, int messageResId) {
        return showSimpleDialog(getString(titleResId), getString(messageResId));
    }

    public AlertDialog showSimpleDialog(String title, String message) {
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .setCancelable(false)
                .create();
        // The dialog is shown before it is returned, so callers get an already visible dialog they
        // can keep and dismiss.
        alertDialog.show();
        return alertDialog;
    }
}
