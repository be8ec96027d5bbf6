/*
 * Looks up the activity's six annotated views by id and stores them in its fields, then clears
 * them on unbind. The one-argument constructor searches the window's decor view; the two-argument
 * one searches any root it is given. No click listeners are attached here, since the activity sets
 * its own in initView.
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

public class LandlordLockStatementZsrList_ViewBinding implements Unbinder {
  private LandlordLockStatementZsrList target;

  public LandlordLockStatementZsrList_ViewBinding(LandlordLockStatementZsrList target) {
    this(target, target.getWindow().getDecorView());
  }

  public LandlordLockStatementZsrList_ViewBinding(LandlordLockStatementZsrList target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if an id is missing or has the wrong type, naming
    // the field in the message.
    target.rltBack = Utils.findRequiredViewAsType(source, R.id.rlt_back, "field 'rltBack'", ImageView.class);
    target.pullone = Utils.findRequiredViewAsType(source, R.id.pullone, "field 'pullone'", PullToRefreshGridView.class);
    target.nodata = Utils.findRequiredViewAsType(source, R.id.nodata, "field 'nodata'", RelativeLayout.class);
    target.tvKeyword = Utils.findRequiredViewAsType(source, R.id.tv_keyword, "field 'tvKeyword'", EditText.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.tvBar = Utils.findRequiredViewAsType(source, R.id.tv_bar, "field 'tvBar'", TextView.class);
  }

  @Override
  public void unbind() {
    LandlordLockStatementZsrList target = this.target;
    // target is nulled on the first unbind, so a second call throws.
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
