/*
 * Connects LandlordLockSettingSms's fields to views looked up by id in a root view, and routes
 * clicks on the back arrow, the auto-SMS row and the save button to target.onClick. The
 * one-argument constructor uses the activity window's decor view as that root. unbind clears the
 * fields and click listeners and throws if it is called a second time.
 */
package com.belronor.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belronor.R;

public class LandlordLockSettingSms_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the bindings as cleared.
     */
    private LandlordLockSettingSms target;

    /**
     * The three clickable views are kept so unbind can remove their listeners.
     */
    private View view7f0901b4;
    private View view7f090293;
    private View view7f0902a6;

    public LandlordLockSettingSms_ViewBinding(LandlordLockSettingSms target) {
        this(target, target.getWindow().getDecorView());
    }

    public LandlordLockSettingSms_ViewBinding(final LandlordLockSettingSms target, View source) {
        this.target = target;

        View view;
        // ButterKnife throws if the id is missing; the text names the field and method for that
        // error.
        view = Utils.findRequiredView(source, R.id.rlt_back, "field 'rltBack' and method 'onClick'");
        target.rltBack = Utils.castView(view, R.id.rlt_back, "field 'rltBack'", ImageView.class);
        view7f0901b4 = view;
        // The debouncing listener ignores further clicks until its reset runs on the main thread,
        // so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views with no click handler are only looked up and cast to their field type.
        target.tvMinutes = Utils.findRequiredViewAsType(source, R.id.tv_minutes, "field 'tvMinutes'", LinearLayout.class);
        target.tvUnderMinutes = Utils.findRequiredViewAsType(source, R.id.tv_under_minutes, "field 'tvUnderMinutes'", EditText.class);
        target.tvDays = Utils.findRequiredViewAsType(source, R.id.tv_days, "field 'tvDays'", LinearLayout.class);
        target.tvUnderDays = Utils.findRequiredViewAsType(source, R.id.tv_under_days, "field 'tvUnderDays'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_auto_sms_state, "field 'tvAutoSmsState' and method 'onClick'");
        target.tvAutoSmsState = Utils.castView(view, R.id.tv_auto_sms_state, "field 'tvAutoSmsState'", LinearLayout.class);
        view7f090293 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvAutoSmsImg = Utils.findRequiredViewAsType(source, R.id.tv_auto_sms_img, "field 'tvAutoSmsImg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_button, "field 'tvButton' and method 'onClick'");
        target.tvButton = Utils.castView(view, R.id.tv_button, "field 'tvButton'", Button.class);
        view7f0902a6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // A local copy keeps the activity reachable while its fields are cleared after this.target
        // is nulled.
        LandlordLockSettingSms target = this.target;
        // A second call finds target already null and fails.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rltBack = null;
        target.tvMinutes = null;
        target.tvUnderMinutes = null;
        target.tvDays = null;
        target.tvUnderDays = null;
        target.tvAutoSmsState = null;
        target.tvAutoSmsImg = null;
        target.tvButton = null;

        // Removing the listeners drops the anonymous classes that hold the activity.
        view7f0901b4.setOnClickListener(null);
        view7f0901b4 = null;
        view7f090293.setOnClickListener(null);
        view7f090293 = null;
        view7f0902a6.setOnClickListener(null);
        view7f0902a6 = null;
    }
}
