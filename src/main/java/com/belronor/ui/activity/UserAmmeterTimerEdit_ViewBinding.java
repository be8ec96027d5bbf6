/*
 * Binds the views of the timer-edit screen into the fields of UserAmmeterTimerEdit and sends their
 * clicks to its onClick. Each view is found by id under a source view and stored in the activity's
 * field. The five clickable ones are also kept here with a debounced listener attached. unbind is
 * allowed once; it nulls the activity's fields and detaches those listeners.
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
 * ButterKnife Unbinder for the edit screen; it keeps the activity reachable until unbind is
 * called.
 */
public class UserAmmeterTimerEdit_ViewBinding implements Unbinder {
    /**
     * Stays set from construction until unbind, which uses null to detect a repeated call.
     */
    private UserAmmeterTimerEdit target;

    /**
     * Held only for unbind, which must detach each listener it set; the text views carry no
     * listener and are not kept.
     */
    private View rltBackView;
    private View tvSelectWeektimeView;
    private View tvSelectWeekdaysView;
    private View tvSelectSwitchView;
    private View tvButtonView;

    public UserAmmeterTimerEdit_ViewBinding(UserAmmeterTimerEdit target) {
        // Looks views up from the window's decor view, so this works only after the activity has
        // set its content.
        this(target, target.getWindow().getDecorView());
    }

    public UserAmmeterTimerEdit_ViewBinding(final UserAmmeterTimerEdit target, View source) {
        this.target = target;

        View view;
        // If the layout lacks this id, the lookup throws at bind time with the description in the
        // message, instead of leaving a null field.
        view = Utils.findRequiredView(source, R.id.rlt_back, "field 'rltBack' and method 'onClick'");
        // Checks that the view is an ImageView before storing it; the description serves only the
        // error message.
        target.rltBack = Utils.castView(view, R.id.rlt_back, "field 'rltBack'", ImageView.class);
        rltBackView = view;
        // The debouncing listener ignores clicks that arrive too soon after one another, which
        // stops a double tap from submitting twice. All five views call the same onClick, which
        // branches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Only shows text, so it is bound and type-checked in one step with no listener.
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
        UserAmmeterTimerEdit target = this.target;
        // A repeated call stops here without changing anything.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the target before clearing fields makes any second call fail the check above.
        this.target = null;

        target.rltBack = null;
        target.tvWeektime = null;
        target.tvSelectWeektime = null;
        target.tvWeekdays = null;
        target.tvSelectWeekdays = null;
        target.tvSwitch = null;
        target.tvSelectSwitch = null;
        target.tvButton = null;

        // Removing the listener releases its captured reference to the activity.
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
