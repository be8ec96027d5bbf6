/*
 * Connects the log list activity's annotated fields to views in its window. It does this on
 * construction and clears them on unbind. Each view is looked up by id and cast to its field type.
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

public class LandlordAmmeterLoggerList_ViewBinding implements Unbinder {
  private LandlordAmmeterLoggerList target;

  public LandlordAmmeterLoggerList_ViewBinding(LandlordAmmeterLoggerList target) {
    // Uses the window's decor view as the root, so any view in the activity layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public LandlordAmmeterLoggerList_ViewBinding(LandlordAmmeterLoggerList target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing from the layout or
    // the view has another type.
    target.rltBack = Utils.findRequiredViewAsType(source, R.id.rlt_back, "field 'rltBack'", ImageView.class);
    target.pullone = Utils.findRequiredViewAsType(source, R.id.pullone, "field 'pullone'", PullToRefreshGridView.class);
    target.nodata = Utils.findRequiredViewAsType(source, R.id.nodata, "field 'nodata'", RelativeLayout.class);
    target.tvKeyword = Utils.findRequiredViewAsType(source, R.id.tv_keyword, "field 'tvKeyword'", EditText.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.tvBar = Utils.findRequiredViewAsType(source, R.id.tv_bar, "field 'tvBar'", TextView.class);
  }

  @Override
  public void unbind() {
    LandlordAmmeterLoggerList target = this.target;
    // A second unbind call throws instead of silently clearing already-null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rltBack = null;
    target.pullone = null;
    target.nodata = null;
    target.tvKeyword = null;
    target.tvSearch = null;
    target.tvBar = null;
  }
}
