/*
 * Connects the meter-settings activity to its layout. It looks up each required view by id, stores
 * it in the activity's fields, and routes clicks on the back icon, the two state rows and the
 * submit button to the activity's onClick. The clickable views are also kept here so that unbind
 * can detach their listeners and null the activity's fields. unbind may run only once per binding.
 */
package com.belronor.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belronor.R;

public class LandlordAmmeterControlZddd_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which lets a second unbind call be detected.
     */
    private LandlordAmmeterControlZddd target;

    /**
     * The four clickable views are kept only so that unbind can remove their click listeners.
     */
    private View view7f0901b4;
    private View view7f09028d;
    private View view7f09028f;
    private View view7f0902a6;

    public LandlordAmmeterControlZddd_ViewBinding(LandlordAmmeterControlZddd target) {
        // With no root given, the window's decor view is used as the search root, so every id must
        // be somewhere in the activity's window.
        this(target, target.getWindow().getDecorView());
    }

    public LandlordAmmeterControlZddd_ViewBinding(final LandlordAmmeterControlZddd target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with an exception naming the field and method when the id is
        // absent. castView likewise fails if the view's type does not match.
        view = Utils.findRequiredView(source, R.id.rlt_back, "field 'rltBack' and method 'onClick'");
        target.rltBack = Utils.castView(view, R.id.rlt_back, "field 'rltBack'", ImageView.class);
        view7f0901b4 = view;
        // Each listener forwards to the activity's single onClick, which then branches on the view
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These views receive no click handling and are only found and cast.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvIdno = Utils.findRequiredViewAsType(source, R.id.tv_idno, "field 'tvIdno'", TextView.class);
        target.tvUnderBattery = Utils.findRequiredViewAsType(source, R.id.tv_under_battery, "field 'tvUnderBattery'", EditText.class);
        target.tvAutoOffImg = Utils.findRequiredViewAsType(source, R.id.tv_auto_off_img, "field 'tvAutoOffImg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_auto_off_state, "field 'tvAutoOffState' and method 'onClick'");
        target.tvAutoOffState = Utils.castView(view, R.id.tv_auto_off_state, "field 'tvAutoOffState'", LinearLayout.class);
        view7f09028d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvAutoOnImg = Utils.findRequiredViewAsType(source, R.id.tv_auto_on_img, "field 'tvAutoOnImg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_auto_on_state, "field 'tvAutoOnState' and method 'onClick'");
        target.tvAutoOnState = Utils.castView(view, R.id.tv_auto_on_state, "field 'tvAutoOnState'", LinearLayout.class);
        view7f09028f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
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
        LandlordAmmeterControlZddd target = this.target;
        // A second unbind throws here, before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.rltBack = null;
        target.tvTitle = null;
        target.tvIdno = null;
        target.tvUnderBattery = null;
        target.tvAutoOffImg = null;
        target.tvAutoOffState = null;
        target.tvAutoOnImg = null;
        target.tvAutoOnState = null;
        target.tvButton = null;
        // Clearing the listeners stops the views from keeping references to the activity through
        // the anonymous listeners.
        view7f0901b4.setOnClickListener(null);
        view7f0901b4 = null;
        view7f09028d.setOnClickListener(null);
        view7f09028d = null;
        view7f09028f.setOnClickListener(null);
        view7f09028f = null;
        view7f0902a6.setOnClickListener(null);
        view7f0902a6 = null;
    }
}
