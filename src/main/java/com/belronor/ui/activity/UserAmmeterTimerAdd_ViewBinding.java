/*
 * Binds the views of a timer-add screen into fields of UserAmmeterTimerAdd and routes their clicks
 * back to it. The constructor looks up each view by id under a source view and stores it in the
 * target's field. For the five clickable views it also keeps its own reference and attaches a
 * debounced listener that calls target.onClick. unbind may run only once; it clears the target's
 * fields and the listeners attached here.
 */
package com.belronor.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belronor.R;

/**
 * Implements ButterKnife's Unbinder so the owner can release the bindings; the target stays
 * referenced until unbind.
 */
public class UserAmmeterTimerAdd_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind treats null as its already-cleared marker.
     */
    private UserAmmeterTimerAdd target;

    /**
     * These views are kept only so unbind can detach the listeners set in the constructor; the
     * display-only text views need no such reference.
     */
    private View rltBackView;
    private View tvSelectWeektimeView;
    private View tvSelectWeekdaysView;
    private View tvSelectSwitchView;
    private View tvButtonView;

    public UserAmmeterTimerAdd_ViewBinding(UserAmmeterTimerAdd target) {
        // Uses the window's decor view as the lookup root, so the activity's content must already
        // be set, or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public UserAmmeterTimerAdd_ViewBinding(final UserAmmeterTimerAdd target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an exception if the id is missing from the layout, and the
        // description string goes into that message. A layout mismatch therefore shows up at bind
        // time rather than as a null field later.
        view = Utils.findRequiredView(source, R.id.rlt_back, "field 'rltBack' and method 'onClick'");
        // castView checks that the found view is an ImageView before assigning it; the description
        // is used only in the error text.
        target.rltBack = Utils.castView(view, R.id.rlt_back, "field 'rltBack'", ImageView.class);
        rltBackView = view;
        // DebouncingOnClickListener filters rapid repeat clicks, so a double tap does not run
        // onClick twice. Every clickable view shares target.onClick, which tells them apart by
        // view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Display-only text view: it is found and type-checked in one call and gets no listener.
        target.tvWeektime = Utils.findRequiredViewAsType(source, R.id.tv_weektime, "field 'tvWeektime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_select_weektime, "field 'tvSelectWeektime' and method 'onClick'");
        target.tvSelectWeektime = Utils.castView(view, R.id.tv_select_weektime, "field 'tvSelectWeektime'", LinearLayout.class);
        tvSelectWeektimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvWeekdays = Utils.findRequiredViewAsType(source, R.id.tv_weekdays, "field 'tvWeekdays'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_select_weekdays, "field 'tvSelectWeekdays' and method 'onClick'");
        target.tvSelectWeekdays = Utils.castView(view, R.id.tv_select_weekdays, "field 'tvSelectWeekdays'", LinearLayout.class);
        tvSelectWeekdaysView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvSwitch = Utils.findRequiredViewAsType(source, R.id.tv_switch, "field 'tvSwitch'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_select_switch, "field 'tvSelectSwitch' and method 'onClick'");
        target.tvSelectSwitch = Utils.castView(view, R.id.tv_select_switch, "field 'tvSelectSwitch'", LinearLayout.class);
        tvSelectSwitchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_button, "field 'tvButton' and method 'onClick'");
        target.tvButton = Utils.castView(view, R.id.tv_button, "field 'tvButton'", Button.class);
        tvButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        UserAmmeterTimerAdd target = this.target;
        // A second call fails here, before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first means any later call hits the check above.
        this.target = null;

        target.rltBack = null;
        target.tvWeektime = null;
        target.tvSelectWeektime = null;
        target.tvWeekdays = null;
        target.tvSelectWeekdays = null;
        target.tvSwitch = null;
        target.tvSelectSwitch = null;
        target.tvButton = null;

        // Removing each listener drops the captured reference to the activity held by the
        // anonymous listener.
        rltBackView.setOnClickListener(null);
        rltBackView = null;
        tvSelectWeektimeView.setOnClickListener(null);
        tvSelectWeektimeView = null;
        tvSelectWeekdaysView.setOnClickListener(null);
        tvSelectWeekdaysView = null;
        tvSelectSwitchView.setOnClickListener(null);
        tvSelectSwitchView = null;
        tvButtonView.setOnClickListener(null);
        tvButtonView = null;
    }
}
