/*
 * Finds six views by resource id inside a source view and stores each, cast to its widget type,
 * into a field of the target activity; unbind later sets those same fields to null. The
 * one-argument constructor uses the activity window's decor view as the source. Unbinding works
 * once, since it drops the stored target and throws on a second call.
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

public class LandlordAmmeterStatementZsrList_ViewBinding implements Unbinder {
  private LandlordAmmeterStatementZsrList target;

  public LandlordAmmeterStatementZsrList_ViewBinding(
      LandlordAmmeterStatementZsrList target) {
    // Passing the decor view makes every lookup search the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public LandlordAmmeterStatementZsrList_ViewBinding(
      LandlordAmmeterStatementZsrList target, View source) {
    this.target = target;

    // Required lookups fail at once if an id is missing or the view has another type, instead of
    // leaving a field null.
    target.rltBack = Utils.findRequiredViewAsType(source, R.id.rlt_back, "field 'rltBack'", ImageView.class);
    target.pullone = Utils.findRequiredViewAsType(source, R.id.pullone, "field 'pullone'", PullToRefreshGridView.class);
    target.nodata = Utils.findRequiredViewAsType(source, R.id.nodata, "field 'nodata'", RelativeLayout.class);
    target.tvKeyword = Utils.findRequiredViewAsType(source, R.id.tv_keyword, "field 'tvKeyword'", EditText.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.tvBar = Utils.findRequiredViewAsType(source, R.id.tv_bar, "field 'tvBar'", TextView.class);
  }

  @Override
  public void unbind() {
    LandlordAmmeterStatementZsrList target = this.target;
    // A cleared target means unbind already ran; calling it a second time throws here.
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
