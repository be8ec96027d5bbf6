/*
 * Connects the views of a StaffWatermeterControlSgsk screen to that activity's fields and routes
 * clicks back to it. A constructor looks up each required view by id under a root view, which
 * defaults to the window's decor view. It casts each view to its field's type and stores it on the
 * target. The back icon and the bottom button also get listeners that forward to target.onClick.
 * unbind reverses this once: it nulls every field and detaches both listeners.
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
import com.belronor.ui.utils.MyChooseMoney;

public class StaffWatermeterControlSgsk_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets this to null, so a second unbind call is detected and
     * rejected.
     */
    private StaffWatermeterControlSgsk target;

    /**
     * Views that carry click listeners, kept so unbind can remove the listeners after the target's
     * fields are cleared.
     */
    private View rltBackView;
    private View tvButtonView;

    public StaffWatermeterControlSgsk_ViewBinding(StaffWatermeterControlSgsk target) {
        // Searches the whole window, so this form only works once the activity's content view is
        // set; otherwise the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    public StaffWatermeterControlSgsk_ViewBinding(final StaffWatermeterControlSgsk target, View view) {
        this.target = target;

        View view1;
        // The description string is only used in the error raised when the id is missing or the
        // view has the wrong type. findRequiredView throws rather than returning null, so every
        // field assigned here is non-null after construction.
        view1 = Utils.findRequiredView(view, R.id.rlt_back, "field 'rltBack' and method 'onClick'");
        target.rltBack = Utils.castView(view1, R.id.rlt_back, "field 'rltBack'", ImageView.class);
        rltBackView = view1;
        // DebouncingOnClickListener drops a click that arrives before the previous click's
        // re-enable post has run on the main thread, so a fast double tap reaches onClick once.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Fields with no listener are looked up and cast in one step. A view whose class does not
        // match the declared type fails here at bind time, for example tv_chose_money if it is not
        // a MyChooseMoney.
        target.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvPattern = Utils.findRequiredViewAsType(view, R.id.tv_pattern, "field 'tvPattern'", TextView.class);
        target.tvTonnage1 = Utils.findRequiredViewAsType(view, R.id.tv_tonnage_1, "field 'tvTonnage1'", TextView.class);
        target.tvTonnage2 = Utils.findRequiredViewAsType(view, R.id.tv_tonnage_2, "field 'tvTonnage2'", TextView.class);
        target.tvTonnage3 = Utils.findRequiredViewAsType(view, R.id.tv_tonnage_3, "field 'tvTonnage3'", TextView.class);
        target.tvTonnage4 = Utils.findRequiredViewAsType(view, R.id.tv_tonnage_4, "field 'tvTonnage4'", TextView.class);
        target.tvTonnage5 = Utils.findRequiredViewAsType(view, R.id.tv_tonnage_5, "field 'tvTonnage5'", TextView.class);
        target.tvTonnage6 = Utils.findRequiredViewAsType(view, R.id.tv_tonnage_6, "field 'tvTonnage6'", TextView.class);
        target.tvTonnage7 = Utils.findRequiredViewAsType(view, R.id.tv_tonnage_7, "field 'tvTonnage7'", TextView.class);
        target.tvTonnage8 = Utils.findRequiredViewAsType(view, R.id.tv_tonnage_8, "field 'tvTonnage8'", TextView.class);
        target.tvWaterImg = Utils.findRequiredViewAsType(view, R.id.tv_water_img, "field 'tvWaterImg'", ImageView.class);
        target.tvNetworkImg = Utils.findRequiredViewAsType(view, R.id.tv_network_img, "field 'tvNetworkImg'", ImageView.class);
        target.tvAnomaly = Utils.findRequiredViewAsType(view, R.id.tv_anomaly, "field 'tvAnomaly'", ImageView.class);
        target.tvOutage = Utils.findRequiredViewAsType(view, R.id.tv_outage, "field 'tvOutage'", ImageView.class);
        target.tvNetwork = Utils.findRequiredViewAsType(view, R.id.tv_network, "field 'tvNetwork'", ImageView.class);
        target.tvNetworkState = Utils.findRequiredViewAsType(view, R.id.tv_network_state, "field 'tvNetworkState'", TextView.class);
        target.tvLastUpdateTime = Utils.findRequiredViewAsType(view, R.id.tv_last_update_time, "field 'tvLastUpdateTime'", TextView.class);
        target.tvOverload = Utils.findRequiredViewAsType(view, R.id.tv_overload, "field 'tvOverload'", ImageView.class);
        target.tvIdno = Utils.findRequiredViewAsType(view, R.id.tv_idno, "field 'tvIdno'", TextView.class);
        target.tvSignals = Utils.findRequiredViewAsType(view, R.id.tv_signals, "field 'tvSignals'", LinearLayout.class);
        target.tvSignalsTxt = Utils.findRequiredViewAsType(view, R.id.tv_signals_txt, "field 'tvSignalsTxt'", TextView.class);
        target.tvSignalsImg = Utils.findRequiredViewAsType(view, R.id.tv_signals_img, "field 'tvSignalsImg'", ImageView.class);
        target.tvUseTonnage = Utils.findRequiredViewAsType(view, R.id.tv_use_tonnage, "field 'tvUseTonnage'", TextView.class);
        target.tvUsePrice = Utils.findRequiredViewAsType(view, R.id.tv_use_price, "field 'tvUsePrice'", TextView.class);
        target.tvExcessPrice = Utils.findRequiredViewAsType(view, R.id.tv_excess_price, "field 'tvExcessPrice'", TextView.class);
        target.tvUsePooledTonnage = Utils.findRequiredViewAsType(view, R.id.tv_use_pooled_tonnage, "field 'tvUsePooledTonnage'", TextView.class);
        target.tvUsePooledPrice = Utils.findRequiredViewAsType(view, R.id.tv_use_pooled_price, "field 'tvUsePooledPrice'", TextView.class);
        target.tvSublevel = Utils.findRequiredViewAsType(view, R.id.tv_sublevel, "field 'tvSublevel'", LinearLayout.class);
        target.tvChoseMoney = Utils.findRequiredViewAsType(view, R.id.tv_chose_money, "field 'tvChoseMoney'", MyChooseMoney.class);
        target.tvMoney = Utils.findRequiredViewAsType(view, R.id.tv_money, "field 'tvMoney'", EditText.class);

        // The bottom button shares the back icon's handler, so target.onClick must tell the two
        // apart by view id.
        view1 = Utils.findRequiredView(view, R.id.tv_button, "field 'tvButton' and method 'onClick'");
        target.tvButton = Utils.castView(view1, R.id.tv_button, "field 'tvButton'", Button.class);
        tvButtonView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        StaffWatermeterControlSgsk target = this.target;
        // The first call clears target, so a repeat call throws instead of touching stale views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields releases the views while the activity object lives on; any activity
        // code that uses these fields after unbind sees null.
        target.rltBack = null;
        target.tvTitle = null;
        target.tvPattern = null;
        target.tvTonnage1 = null;
        target.tvTonnage2 = null;
        target.tvTonnage3 = null;
        target.tvTonnage4 = null;
        target.tvTonnage5 = null;
        target.tvTonnage6 = null;
        target.tvTonnage7 = null;
        target.tvTonnage8 = null;
        target.tvWaterImg = null;
        target.tvNetworkImg = null;
        target.tvAnomaly = null;
        target.tvOutage = null;
        target.tvNetwork = null;
        target.tvNetworkState = null;
        target.tvLastUpdateTime = null;
        target.tvOverload = null;
        target.tvIdno = null;
        target.tvSignals = null;
        target.tvSignalsTxt = null;
        target.tvSignalsImg = null;
        target.tvUseTonnage = null;
        target.tvUsePrice = null;
        target.tvExcessPrice = null;
        target.tvUsePooledTonnage = null;
        target.tvUsePooledPrice = null;
        target.tvSublevel = null;
        target.tvChoseMoney = null;
        target.tvMoney = null;
        target.tvButton = null;

        // The anonymous listeners hold the target captured in the constructor, so detaching them
        // also drops that reference.
        rltBackView.setOnClickListener(null);
        rltBackView = null;
        tvButtonView.setOnClickListener(null);
        tvButtonView = null;
    }
}
