/*
 * Connects the pooled-split activity to its layout views and click handlers, and later disconnects
 * them. The constructor looks up each view by id, assigns the view to the activity's field, and
 * for the back and confirm views sets a debouncing listener that forwards to the activity's
 * onClick. unbind clears those fields and listeners, and it can run only once.
 */
package com.belronor.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pulltorefresh.PullToRefreshGridView;
import com.belronor.R;

public class LandlordAmmeterSettingPooled_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private LandlordAmmeterSettingPooled target;

    /**
     * The clickable views are kept here so unbind can detach their listeners after the activity's
     * own fields have been cleared.
     */
    private View rltBackClickable;
    private View tvButtonClickable;


    public LandlordAmmeterSettingPooled_ViewBinding(LandlordAmmeterSettingPooled activity) {
        // Uses the window's decor view as the root, so every bound id must be in the activity's
        // content.
        this(activity, activity.getWindow().getDecorView());
    }


    public LandlordAmmeterSettingPooled_ViewBinding(final LandlordAmmeterSettingPooled target, View source) {

        this.target = target;
        /**
         * Binding@BindView(R.id.rlt_back) ImageView rltBack;
         * ----------------------------------------------------------*/
        View view_rlt_back = Utils.findRequiredView(source, R.id.rlt_back, "field 'rltBack' and method 'onClick'");
        // The lookup fails with an error that names the field and method if the id is missing from
        // the layout.
        target.rltBack = Utils.castView(view_rlt_back, R.id.rlt_back, "field 'rltBack'", ImageView.class);
        this.rltBackClickable = view_rlt_back;
        // DebouncingOnClickListener drops a click that closely follows another one, which limits
        // double submissions of the save request.
        view_rlt_back.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        /**
         * Binding@BindView(R.id.pullone) PullToRefreshGridView pullone;
         * ----------------------------------------------------------*/
        target.pullone = Utils.findRequiredViewAsType(source, R.id.pullone, "field 'pullone'", PullToRefreshGridView.class);
        /**
         * Binding@BindView(R.id.tv_pooled_total) TextView tvPooledTotal;
         * ----------------------------------------------------------*/
        target.tvPooledTotal = Utils.findRequiredViewAsType(source, R.id.tv_pooled_total, "field 'tvPooledTotal'", TextView.class);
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

        /**
         * Binding@BindView(R.id.nodata) RelativeLayout nodata;
         * ----------------------------------------------------------*/
        target.nodata = Utils.findRequiredViewAsType(source, R.id.nodata, "field 'nodata'", RelativeLayout.class);
    }


    @Override
    public void unbind() {
        LandlordAmmeterSettingPooled target = this.target;
        // A second call throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are cleared so the activity no longer holds its views after unbinding.
        target.rltBack = null;
        target.pullone = null;
        target.tvPooledTotal = null;
        target.tvButton = null;
        target.nodata = null;

        /**
         * Binding@BindView(R.id.rlt_back) ImageView rltBack;
         * ----------------------------------------------------------*/
        this.rltBackClickable.setOnClickListener(null);
        // Listeners are detached first, because each one holds the activity through its captured
        // target.
        this.rltBackClickable = null;
        /**
         * Binding@BindView(R.id.tv_button) Button tvButton;
         * ----------------------------------------------------------*/
        this.tvButtonClickable.setOnClickListener(null);
        this.tvButtonClickable = null;
    }
}
