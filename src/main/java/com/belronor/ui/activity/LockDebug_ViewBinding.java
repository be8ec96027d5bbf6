/*
 * Connects LockDebug's bound fields to views in a layout, routes back-icon clicks to its onClick,
 * and undoes both in unbind. The one-argument constructor searches the activity window's decor
 * view. Each lookup is required, so a missing or wrongly typed view throws while binding.
 */
package com.belronor.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pulltorefresh.PullToRefreshScrollView;
import com.belronor.R;

public class LockDebug_ViewBinding implements Unbinder {
    private LockDebug target;

    /**
     * Kept so that unbind can detach the click listener it set.
     */
    private View rltBackView;

    public LockDebug_ViewBinding(LockDebug target) {
        this(target, target.getWindow().getDecorView());
    }

    public LockDebug_ViewBinding(final LockDebug target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.rlt_back, "field 'rltBack' and method 'onClick'");
        target.rltBack = Utils.castView(view, R.id.rlt_back, "field 'rltBack'", ImageView.class);
        rltBackView = view;
        // The debouncing listener drops rapid repeat taps before it calls the activity's onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.pullone = Utils.findRequiredViewAsType(source, R.id.pullone, "field 'pullone'", PullToRefreshScrollView.class);
        target.tvImg = Utils.findRequiredViewAsType(source, R.id.tv_img, "field 'tvImg'", ImageView.class);
    }

    @Override
    public void unbind() {
        LockDebug target = this.target;
        // A second unbind call fails here instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rltBack = null;
        target.pullone = null;
        target.tvImg = null;

        rltBackView.setOnClickListener(null);
        rltBackView = null;
    }
}
