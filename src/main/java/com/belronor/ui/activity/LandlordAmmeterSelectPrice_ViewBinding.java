/*
 * Connects the activity's six annotated view fields to the views with matching ids in its window,
 * and clears them again on unbind. Each lookup requires the view to exist and to have the expected
 * type. The unbinder holds the activity only until the first unbind call.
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

public class LandlordAmmeterSelectPrice_ViewBinding implements Unbinder {
  private LandlordAmmeterSelectPrice target;

  public LandlordAmmeterSelectPrice_ViewBinding(LandlordAmmeterSelectPrice target) {
    // With no source given, views are searched for in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public LandlordAmmeterSelectPrice_ViewBinding(LandlordAmmeterSelectPrice target, View source) {
    this.target = target;

    // The quoted field name goes into the error raised when the id is missing or the view has
    // another type.
    target.rltBack = Utils.findRequiredViewAsType(source, R.id.rlt_back, "field 'rltBack'", ImageView.class);
    target.pullone = Utils.findRequiredViewAsType(source, R.id.pullone, "field 'pullone'", PullToRefreshGridView.class);
    target.nodata = Utils.findRequiredViewAsType(source, R.id.nodata, "field 'nodata'", RelativeLayout.class);
    target.tvKeyword = Utils.findRequiredViewAsType(source, R.id.tv_keyword, "field 'tvKeyword'", EditText.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
  }

  @Override
  public void unbind() {
    LandlordAmmeterSelectPrice target = this.target;
    // A second unbind throws, since the target was set to null by the first call.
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
