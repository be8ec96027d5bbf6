/*
 * Connects StaffGasmeterControlZddq to its layout by looking up each view by id, casting it and
 * storing it in the matching field of the activity. Four of those views also get a debouncing
 * click listener that forwards the clicked view to the activity's onClick, where the id decides
 * the action. unbind undoes the binding by clearing the activity's fields and removing the four
 * listeners, and it can run only once per binding.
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

public class StaffGasmeterControlZddq_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared first in unbind, which uses its null value to detect a
     * second call.
     */
    private StaffGasmeterControlZddq target;

    /**
     * The four clickable views are kept here only so unbind can remove their listeners.
     */
    private View view7f0901b4;
    private View view7f09028d;
    private View view7f09028f;
    private View view7f0902a6;

    public StaffGasmeterControlZddq_ViewBinding(StaffGasmeterControlZddq target) {
        // Uses the window's decor view as the root, so every id must be found anywhere in the
        // activity's view tree.
        this(target, target.getWindow().getDecorView());
    }

    public StaffGasmeterControlZddq_ViewBinding(final StaffGasmeterControlZddq target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with an error naming the field and method in this text if the
        // layout lacks the id, so a missing view surfaces at bind time, not as a later null field.
        view = Utils.findRequiredView(source, R.id.rlt_back, "field 'rltBack' and method 'onClick'");
        target.rltBack = Utils.castView(view, R.id.rlt_back, "field 'rltBack'", ImageView.class);
        view7f0901b4 = view;
        // The debouncing listener drops a click that arrives right after another one, which limits
        // repeated submits from quick taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These views are read or updated by the activity but not clicked, so they get no
        // listener.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvIdno = Utils.findRequiredViewAsType(source, R.id.tv_idno, "field 'tvIdno'", TextView.class);
        target.tvUnderStere = Utils.findRequiredViewAsType(source, R.id.tv_under_stere, "field 'tvUnderStere'", EditText.class);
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
        StaffGasmeterControlZddq target = this.target;
        // A second call throws instead of clearing fields that another binding may now own.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the views be collected while the activity object may still be
        // alive.
        target.rltBack = null;
        target.tvTitle = null;
        target.tvIdno = null;
        target.tvUnderStere = null;
        target.tvAutoOffImg = null;
        target.tvAutoOffState = null;
        target.tvAutoOnImg = null;
        target.tvAutoOnState = null;
        target.tvButton = null;

        // Removing each listener breaks the link from the view back to the activity before the
        // stored reference is dropped.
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
