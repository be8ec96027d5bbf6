/*
 * Connects the UserCardnoPayList screen to its layout. The constructor looks up each required view
 * by id under a root view, casts it to the declared widget type and stores it in the target's
 * fields. It also routes clicks on five views to target.onClick. unbind reverses this: it clears
 * the target's fields and detaches every listener set here, and it may be called only once per
 * binding. The five clicked views are also kept in this class's own fields, because unbind still
 * needs them after the target reference is dropped.
 */
package com.belronor.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pulltorefresh.PullToRefreshScrollView;
import com.belronor.R;
import com.belronor.ui.utils.MyGridview;

public class UserCardnoPayList_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled first in unbind; a null value marks the binding as already
     * released.
     */
    private UserCardnoPayList target;

    /**
     * These are the views that received click listeners, held so unbind can remove those
     * listeners. Only rltBack is also stored on the target; the other four are reachable only
     * through these fields.
     */
    private View rltBackView;
    private View checkdAllAmmeterBoxView;
    private View checkdAllWatermeterBoxView;
    private View checkdAllGasmeterBoxView;
    private View tvNextView;

    /**
     * Uses the window's decor view as the search root, so it must run after the activity's layout
     * is in place; otherwise every required lookup fails.
     */
    public UserCardnoPayList_ViewBinding(UserCardnoPayList target) {
        this(target, target.getWindow().getDecorView());
    }

    public UserCardnoPayList_ViewBinding(final UserCardnoPayList target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an exception naming this description when the id is absent. The
        // same view is then cast, stored as rltBack and given a listener, so one lookup serves
        // both the field and the click binding.
        view = Utils.findRequiredView(source, R.id.rlt_back, "field 'rltBack' and method 'onClick'");
        target.rltBack = Utils.castView(view, R.id.rlt_back, "field 'rltBack'", ImageView.class);
        rltBackView = view;
        // Each listener forwards to the single target.onClick, which must tell the clicks apart by
        // view id. The debouncing base class drops repeat clicks that arrive in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Each lookup also checks the view's class, so a layout change that swaps a widget type
        // (for example TextView to Button) fails here rather than at first use.
        target.tvAmmeterTitle = Utils.findRequiredViewAsType(source, R.id.tv_ammeter_title, "field 'tvAmmeterTitle'", TextView.class);
        target.tvCheckdAllAmmeter = Utils.findRequiredViewAsType(source, R.id.tv_checkd_all_ammeter, "field 'tvCheckdAllAmmeter'", ImageView.class);
        target.tvAmmeterGradview = Utils.findRequiredViewAsType(source, R.id.tv_ammeter_gradview, "field 'tvAmmeterGradview'", MyGridview.class);
        target.tvAmmeterBox = Utils.findRequiredViewAsType(source, R.id.tv_ammeter_box, "field 'tvAmmeterBox'", LinearLayout.class);
        target.tvWatermeterTitle = Utils.findRequiredViewAsType(source, R.id.tv_watermeter_title, "field 'tvWatermeterTitle'", TextView.class);
        target.tvCheckdAllWatermeter = Utils.findRequiredViewAsType(source, R.id.tv_checkd_all_watermeter, "field 'tvCheckdAllWatermeter'", ImageView.class);
        target.tvWatermeterGradview = Utils.findRequiredViewAsType(source, R.id.tv_watermeter_gradview, "field 'tvWatermeterGradview'", MyGridview.class);
        target.tvWatermeterBox = Utils.findRequiredViewAsType(source, R.id.tv_watermeter_box, "field 'tvWatermeterBox'", LinearLayout.class);
        target.tvGasmeterTitle = Utils.findRequiredViewAsType(source, R.id.tv_gasmeter_title, "field 'tvGasmeterTitle'", TextView.class);
        target.tvCheckdAllGasmeter = Utils.findRequiredViewAsType(source, R.id.tv_checkd_all_gasmeter, "field 'tvCheckdAllGasmeter'", ImageView.class);
        target.tvGasmeterGradview = Utils.findRequiredViewAsType(source, R.id.tv_gasmeter_gradview, "field 'tvGasmeterGradview'", MyGridview.class);
        target.tvGasmeterBox = Utils.findRequiredViewAsType(source, R.id.tv_gasmeter_box, "field 'tvGasmeterBox'", LinearLayout.class);
        target.pullone = Utils.findRequiredViewAsType(source, R.id.pullone, "field 'pullone'", PullToRefreshScrollView.class);
        // The three select-all boxes and tvNext are bound for clicks only; no target field
        // receives them.
        view = Utils.findRequiredView(source, R.id.tv_checkd_all_ammeter_box, "method 'onClick'");
        checkdAllAmmeterBoxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_checkd_all_watermeter_box, "method 'onClick'");
        checkdAllWatermeterBoxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_checkd_all_gasmeter_box, "method 'onClick'");
        checkdAllGasmeterBoxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_next, "method 'onClick'");
        tvNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        UserCardnoPayList target = this.target;
        // A second unbind call is rejected here, because target was cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rltBack = null;
        target.tvAmmeterTitle = null;
        target.tvCheckdAllAmmeter = null;
        target.tvAmmeterGradview = null;
        target.tvAmmeterBox = null;
        target.tvWatermeterTitle = null;
        target.tvCheckdAllWatermeter = null;
        target.tvWatermeterGradview = null;
        target.tvWatermeterBox = null;
        target.tvGasmeterTitle = null;
        target.tvCheckdAllGasmeter = null;
        target.tvGasmeterGradview = null;
        target.tvGasmeterBox = null;
        target.pullone = null;

        // Removing the listeners stops the views from keeping the anonymous listeners, and through
        // them the target, reachable.
        rltBackView.setOnClickListener(null);
        rltBackView = null;
        checkdAllAmmeterBoxView.setOnClickListener(null);
        checkdAllAmmeterBoxView = null;
        checkdAllWatermeterBoxView.setOnClickListener(null);
        checkdAllWatermeterBoxView = null;
        checkdAllGasmeterBoxView.setOnClickListener(null);
        checkdAllGasmeterBoxView = null;
        tvNextView.setOnClickListener(null);
        tvNextView = null;
    }
}
