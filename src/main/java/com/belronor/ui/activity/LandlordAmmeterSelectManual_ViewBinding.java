/*
 * Connects the activity's six annotated view fields to their views: the constructor looks up each
 * ID under the given root view, which defaults to the window's decor view, and assigns it to the
 * matching field. unbind nulls all six fields and the stored target. It can run only once per
 * binding; a second call throws.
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

public class LandlordAmmeterSelectManual_ViewBinding implements Unbinder {
  private LandlordAmmeterSelectManual target;

  public LandlordAmmeterSelectManual_ViewBinding(LandlordAmmeterSelectManual target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public LandlordAmmeterSelectManual_ViewBinding(LandlordAmmeterSelectManual target, View source) {
    this.target = target;

    // findRequiredViewAsType uses the field description to name the field if the view is missing
    // or has the wrong type.
    target.rltBack = Utils.findRequiredViewAsType(source, R.id.rlt_back, "field 'rltBack'", ImageView.class);
    target.pullone = Utils.findRequiredViewAsType(source, R.id.pullone, "field 'pullone'", PullToRefreshGridView.class);
    target.nodata = Utils.findRequiredViewAsType(source, R.id.nodata, "field 'nodata'", RelativeLayout.class);
    target.tvKeyword = Utils.findRequiredViewAsType(source, R.id.tv_keyword, "field 'tvKeyword'", EditText.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
  }

  @Override
  public void unbind() {
    LandlordAmmeterSelectManual target = this.target;
    // target is nulled on the first unbind, so calling it again fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rltBack = null;
    target.pullone = null;
    target.nodata = null;
    target.tvKeyword = null;
    target.tvSearch = null;
    target.tvNext = null;
  }
}
