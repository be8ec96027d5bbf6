/*
 * Connects the SMS-settings activity to its back icon, threshold field, toggle row, toggle icon
 * and confirm button, and disconnects them again. The constructor assigns each looked-up view to
 * its activity field, and for the three clickable views it adds a debouncing listener that calls
 * the activity's onClick. unbind clears the five fields and three listeners, and it may run only
 * once.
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

public class LandlordAmmeterSettingSms_ViewBinding implements Unbinder {

    /**
     * Becomes null after unbind, which makes a repeat call throw.
     */
    private LandlordAmmeterSettingSms target;

    private View rltBackClickable;
    /**
     * Kept so unbind can remove the toggle row's listener even after the activity field has been
     * cleared.
     */
    private View tvAutoSmsStateClickable;
    private View tvButtonClickable;


    public LandlordAmmeterSettingSms_ViewBinding(LandlordAmmeterSettingSms activity) {
        // The decor view is the search root, so the layout set by the activity must contain every
        // bound id.
        this(activity, activity.getWindow().getDecorView());
    }


    public LandlordAmmeterSettingSms_ViewBinding(final LandlordAmmeterSettingSms target, View source) {

        // If any required view is missing, the constructor throws before later fields are
        // assigned.
        this.target = target;
        /**
         * Binding@BindView(R.id.rlt_back) ImageView rltBack;
         * ----------------------------------------------------------*/
        View view_rlt_back = Utils.findRequiredView(source, R.id.rlt_back, "field 'rltBack' and method 'onClick'");
        target.rltBack = Utils.castView(view_rlt_back, R.id.rlt_back, "field 'rltBack'", ImageView.class);
        this.rltBackClickable = view_rlt_back;
        view_rlt_back.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        /**
         * Binding@BindView(R.id.tv_under_balance) EditText tvUnderBalance;
         * ----------------------------------------------------------*/
        target.tvUnderBalance = Utils.findRequiredViewAsType(source, R.id.tv_under_balance, "field 'tvUnderBalance'", EditText.class);
        /**
         * Binding@BindView(R.id.tv_auto_sms_state) LinearLayout tvAutoSmsState;
         * ----------------------------------------------------------*/
        View view_tv_auto_sms_state = Utils.findRequiredView(source, R.id.tv_auto_sms_state, "field 'tvAutoSmsState' and method 'onClick'");
        // The toggle row is a plain LinearLayout and is clickable only through the listener added
        // below.
        target.tvAutoSmsState = Utils.castView(view_tv_auto_sms_state, R.id.tv_auto_sms_state, "field 'tvAutoSmsState'", LinearLayout.class);
        this.tvAutoSmsStateClickable = view_tv_auto_sms_state;
        // The debouncing listener merges taps that come too close together, so a fast double tap
        // does not flip the toggle twice.
        view_tv_auto_sms_state.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        /**
         * Binding@BindView(R.id.tv_auto_sms_img) ImageView tvAutoSmsImg;
         * ----------------------------------------------------------*/
        target.tvAutoSmsImg = Utils.findRequiredViewAsType(source, R.id.tv_auto_sms_img, "field 'tvAutoSmsImg'", ImageView.class);
        /**
         * Binding@BindView(R.id.tv_button) Button tvButton;
         * ----------------------------------------------------------*/
        View view_tv_button = Utils.findRequiredView(source, R.id.tv_button, "field 'tvButton' and method 'onClick'");
        // The same lookup and cast pattern as the back icon, which fails with a message that names
        // the field.
        target.tvButton = Utils.castView(view_tv_button, R.id.tv_button, "field 'tvButton'", Button.class);
        this.tvButtonClickable = view_tv_button;
        view_tv_button.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }


    @Override
    public void unbind() {
        LandlordAmmeterSettingSms target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first, which marks this binding as spent.
        this.target = null;

        // The activity drops every bound view reference here.
        target.rltBack = null;
        target.tvUnderBalance = null;
        target.tvAutoSmsState = null;
        target.tvAutoSmsImg = null;
        target.tvButton = null;

        /**
         * Binding@BindView(R.id.rlt_back) ImageView rltBack;
         * ----------------------------------------------------------*/
        this.rltBackClickable.setOnClickListener(null);
        this.rltBackClickable = null;
        /**
         * Binding@BindView(R.id.tv_auto_sms_state) LinearLayout tvAutoSmsState;
         * ----------------------------------------------------------*/
        this.tvAutoSmsStateClickable.setOnClickListener(null);
        // Each listener held the activity through its captured target; removing it lets the
        // activity be released.
        this.tvAutoSmsStateClickable = null;
        /**
         * Binding@BindView(R.id.tv_button) Button tvButton;
         * ----------------------------------------------------------*/
        this.tvButtonClickable.setOnClickListener(null);
        // The last of the three clickable references is dropped, which completes the teardown.
        this.tvButtonClickable = null;
    }
}
