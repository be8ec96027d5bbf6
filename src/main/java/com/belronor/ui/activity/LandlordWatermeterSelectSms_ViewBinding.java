/*
 * Fills the six view fields of LandlordWatermeterSelectSms by looking up each id in a source view,
 * and sets them back to null on unbind, which may be called only once.
 */
package com.belronor.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pulltorefresh.PullToRefreshGridView;
import com.belronor.R;

public class LandlordWatermeterSelectSms_ViewBinding implements Unbinder {
    private LandlordWatermeterSelectSms target;

    public LandlordWatermeterSelectSms_ViewBinding(LandlordWatermeterSelectSms target) {
        // With no source given, the activity window's decor view is searched, so the layout must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    public LandlordWatermeterSelectSms_ViewBinding(LandlordWatermeterSelectSms target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted field name is used in that error message.
        target.rltBack = Utils.findRequiredViewAsType(source, R.id.rlt_back, "field 'rltBack'", ImageView.class);
        target.pullone = Utils.findRequiredViewAsType(source, R.id.pullone, "field 'pullone'", PullToRefreshGridView.class);
        target.nodata = Utils.findRequiredViewAsType(source, R.id.nodata, "field 'nodata'", RelativeLayout.class);
        target.tvKeyword = Utils.findRequiredViewAsType(source, R.id.tv_keyword, "field 'tvKeyword'", EditText.class);
        target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
        target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
    }

    @Override
    public void unbind() {
        LandlordWatermeterSelectSms target = this.target;
        // A second unbind throws instead of clearing fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding drops its target first, so any later unbind call sees null and fails.
        this.target = null;

        target.rltBack = null;
        target.pullone = null;
        target.nodata = null;
        target.tvKeyword = null;
        target.tvSearch = null;
        target.tvNext = null;
    }
}
