/*
 * Links PrivacyAgreement's back icon and WebView fields to views in a layout and forwards
 * back-icon clicks to the activity's onClick. unbind detaches the listener and nulls the fields.
 * The single-argument constructor searches the activity's decor view, and each required lookup
 * throws if its view is missing or of the wrong type.
 */
package com.belronor.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belronor.R;

public class PrivacyAgreement_ViewBinding implements Unbinder {
    private PrivacyAgreement target;

    /**
     * Stored so that unbind can drop the listener it installed.
     */
    private View rltBackView;

    public PrivacyAgreement_ViewBinding(PrivacyAgreement target) {
        this(target, target.getWindow().getDecorView());
    }

    public PrivacyAgreement_ViewBinding(final PrivacyAgreement target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.rlt_back, "field 'rltBack' and method 'onClick'");
        target.rltBack = Utils.castView(view, R.id.rlt_back, "field 'rltBack'", ImageView.class);
        rltBackView = view;
        // The debouncing wrapper passes only the first of a burst of rapid taps to onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvWebview = Utils.findRequiredViewAsType(source, R.id.tv_webview, "field 'tvWebview'", WebView.class);
    }

    @Override
    public void unbind() {
        PrivacyAgreement target = this.target;
        // A repeated unbind throws here, so cleanup runs only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rltBack = null;
        target.tvWebview = null;

        rltBackView.setOnClickListener(null);
        rltBackView = null;
    }
}
