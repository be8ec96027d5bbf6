/*
 * Finds seven views by resource id inside a source view and stores each, cast to its widget type,
 * into a field of the target activity; unbind later sets those same fields to null. The
 * one-argument constructor passes the activity window's decor view as the source, so the
 * activity's content must already be set when it runs. Unbinding works once: it drops the stored
 * target and throws if called again.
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
import com.belronor.ui.utils.MyChooseMonth;

public class LandlordAmmeterStatementYsrList_ViewBinding implements Unbinder {
  private LandlordAmmeterStatementYsrList target;

  /**
   * Binds against the whole window by using its decor view as the root for every id lookup.
   */
  public LandlordAmmeterStatementYsrList_ViewBinding(
      LandlordAmmeterStatementYsrList target) {
    this(target, target.getWindow().getDecorView());
  }

  public LandlordAmmeterStatementYsrList_ViewBinding(
      LandlordAmmeterStatementYsrList target, View source) {
    this.target = target;

    // Each lookup is a required one, so a missing id or a view of another type fails here instead
    // of leaving a null field.
    target.rltBack = Utils.findRequiredViewAsType(source, R.id.rlt_back, "field 'rltBack'", ImageView.class);
    target.pullone = Utils.findRequiredViewAsType(source, R.id.pullone, "field 'pullone'", PullToRefreshGridView.class);
    target.nodata = Utils.findRequiredViewAsType(source, R.id.nodata, "field 'nodata'", RelativeLayout.class);
    target.tvKeyword = Utils.findRequiredViewAsType(source, R.id.tv_keyword, "field 'tvKeyword'", EditText.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.tvBar = Utils.findRequiredViewAsType(source, R.id.tv_bar, "field 'tvBar'", TextView.class);
    target.tvChoseMonth = Utils.findRequiredViewAsType(source, R.id.tv_chose_month, "field 'tvChoseMonth'", MyChooseMonth.class);
  }

  @Override
  public void unbind() {
    LandlordAmmeterStatementYsrList target = this.target;
    // Clearing the target first means a second unbind reaches this check and throws instead of
    // silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its references to the views once binding ends.
    target.rltBack = null;
    target.pullone = null;
    target.nodata = null;
    target.tvKeyword = null;
    target.tvSearch = null;
    target.tvBar = null;
    target.tvChoseMonth = null;
  }
}
