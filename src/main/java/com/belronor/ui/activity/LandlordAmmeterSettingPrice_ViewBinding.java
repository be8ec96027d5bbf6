/*
 * Connects the unit-price activity to its back icon, price field and confirm button, and
 * disconnects them again. The constructor assigns each looked-up view to the activity's field and
 * forwards clicks on the back and confirm views to the activity's onClick through debouncing
 * listeners. unbind clears fields and listeners, and it may run only once.
 */
package com.belronor.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belronor.R;

public class LandlordAmmeterSettingPrice_ViewBinding implements Unbinder {

    /**
     * Becomes null after unbind, which is what makes a second call throw.
     */
    private LandlordAmmeterSettingPrice target;

    private View rltBackClickable;
    private View tvButtonClickable;


    public LandlordAmmeterSettingPrice_ViewBinding(LandlordAmmeterSettingPrice activity) {
        // Binds against the window's decor view, so the ids must be in the activity's content
        // layout.
        this(activity, activity.getWindow().getDecorView());
    }


    public LandlordAmmeterSettingPrice_ViewBinding(final LandlordAmmeterSettingPrice target, View source) {

        this.target = target;
        /**
         * Binding@BindView(R.id.rlt_back) ImageView rltBack;
         * ----------------------------------------------------------*/
        View view_rlt_back = Utils.findRequiredView(source, R.id.rlt_back, "field 'rltBack' and method 'onClick'");
        // A missing id or a view of the wrong type fails here with a message that names the field.
        target.rltBack = Utils.castView(view_rlt_back, R.id.rlt_back, "field 'rltBack'", ImageView.class);
        this.rltBackClickable = view_rlt_back;
        // Repeated fast clicks are merged by the debouncing listener before they reach onClick.
        view_rlt_back.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        /**
         * Binding@BindView(R.id.tv_unit_price) EditText tvUnitPrice;
         * ----------------------------------------------------------*/
        target.tvUnitPrice = Utils.findRequiredViewAsType(source, R.id.tv_unit_price, "field 'tvUnitPrice'", EditText.class);
        /**
         * Binding@BindView(R.id.tv_button) Button tvButton;
         * ----------------------------------------------------------*/
        View view_tv_button = Utils.findRequiredView(source, R.id.tv_button, "field 'tvButton' and method 'onClick'");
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
        // A second call throws instead of doing nothing.
        LandlordAmmeterSettingPrice target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the activity's references to its views.
        target.rltBack = null;
        target.tvUnitPrice = null;
        target.tvButton = null;

        /**
         * Binding@BindView(R.id.rlt_back) ImageView rltBack;
         * ----------------------------------------------------------*/
        this.rltBackClickable.setOnClickListener(null);
        this.rltBackClickable = null;
        /**
         * Binding@BindView(R.id.tv_button) Button tvButton;
         * ----------------------------------------------------------*/
        this.tvButtonClickable.setOnClickListener(null);
        // Both listeners were detached just before this, so the views no longer point back to the
        // activity.
        this.tvButtonClickable = null;
    }
}
