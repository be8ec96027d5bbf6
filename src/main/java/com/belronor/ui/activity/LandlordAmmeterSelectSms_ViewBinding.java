/*
 * Looks up six views of LandlordAmmeterSelectSms by id and assigns them to its fields, then clears
 * those fields again in unbind.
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

public class LandlordAmmeterSelectSms_ViewBinding implements Unbinder {

  private LandlordAmmeterSelectSms target;

  public LandlordAmmeterSelectSms_ViewBinding(LandlordAmmeterSelectSms target) {
    // With no source view given, the views are looked up under the window's decor view, meaning
    // the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public LandlordAmmeterSelectSms_ViewBinding(LandlordAmmeterSelectSms target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has a different type. The
    // quoted field name is used in that error message.
    target.rltBack = Utils.findRequiredViewAsType(source, R.id.rlt_back, "field 'rltBack'"
        , ImageView.class);
    target.pullone = Utils.findRequiredViewAsType(source, R.id.pullone, "field 'pullone'"
        , PullToRefreshGridView.class);
    target.nodata = Utils.findRequiredViewAsType(source, R.id.nodata, "field 'nodata'"
        , RelativeLayout.class);
    target.tvKeyword =
        Utils.findRequiredViewAsType(source, R.id.tv_keyword, "field 'tvKeyword'"
            , EditText.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'",
        TextView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'",
        TextView.class);
  }

  @Override public void unbind() {
    LandlordAmmeterSelectSms target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, which keeps unbind usable only once per binding.
    this.target = null;

    target.rltBack = null;
    target.pullone = null;
    target.nodata = null;
    target.tvKeyword = null;
    target.tvSearch = null;
    target.tvNext = null;
  }
}
