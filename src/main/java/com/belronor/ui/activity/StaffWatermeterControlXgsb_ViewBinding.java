/*
 * Connects the StaffWatermeterControlXgsb layout to that activity's fields and click handler. The
 * constructor finds each required view by id under the given root, casts it to the field type and
 * stores it on the activity. The back icon, the village title and the confirm button each get a
 * listener that forwards to the activity's onClick, matching the ids in its @OnClick list. unbind
 * nulls the target, every bound field and the three listeners, and throws if called again.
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

public class StaffWatermeterControlXgsb_ViewBinding implements Unbinder {
    private StaffWatermeterControlXgsb target;

    /**
     * The three clickable views are kept here so unbind can detach their listeners after the
     * activity's fields are cleared.
     */
    private View rltBackView;
    private View tvVillageTitleView;
    private View tvButtonView;

    public StaffWatermeterControlXgsb_ViewBinding(StaffWatermeterControlXgsb target) {
        // Binds against the window's decor view, so the activity's layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public StaffWatermeterControlXgsb_ViewBinding(final StaffWatermeterControlXgsb target, View view) {
        this.target = target;

        View view1;
        view1 = Utils.findRequiredView(view, R.id.rlt_back, "field 'rltBack' and method 'onClick'");
        target.rltBack = Utils.castView(view1, R.id.rlt_back, "field 'rltBack'", ImageView.class);
        rltBackView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvIdno = Utils.findRequiredViewAsType(view, R.id.tv_idno, "field 'tvIdno'", TextView.class);
        target.tvDevice = Utils.findRequiredViewAsType(view, R.id.tv_device, "field 'tvDevice'", TextView.class);

        // The village title is both a bound field and a click target; in the activity's onClick, a
        // tap on it opens the village picker.
        view1 = Utils.findRequiredView(view, R.id.tv_village_title, "field 'tvvillageTitle' and method 'onClick'");
        target.tvvillageTitle = Utils.castView(view1, R.id.tv_village_title, "field 'tvvillageTitle'", TextView.class);
        tvVillageTitleView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tvUnit must exist in the layout even though the activity only hides it in initView; a
        // missing id fails binding here.
        target.tvUnit = Utils.findRequiredViewAsType(view, R.id.tv_unit, "field 'tvUnit'", LinearLayout.class);
        target.tvUnitPrice = Utils.findRequiredViewAsType(view, R.id.tv_unit_price, "field 'tvUnitPrice'", EditText.class);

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
        StaffWatermeterControlXgsb target = this.target;
        // A second call throws because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rltBack = null;
        target.tvTitle = null;
        target.tvIdno = null;
        target.tvDevice = null;
        target.tvvillageTitle = null;
        target.tvUnit = null;
        target.tvUnitPrice = null;
        target.tvButton = null;

        // Listeners are removed so the views no longer hold the target captured in the
        // constructor.
        rltBackView.setOnClickListener(null);
        rltBackView = null;
        tvVillageTitleView.setOnClickListener(null);
        tvVillageTitleView = null;
        tvButtonView.setOnClickListener(null);
        tvButtonView = null;
    }
}
