/*
 * Fills the four view fields of SelectWeekdays from a root view and fails if any is missing or of
 * the wrong type. No click listeners are bound here, and unbind nulls the fields and may run only
 * once.
 */
package com.belronor.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pulltorefresh.PullToRefreshGridView;
import com.belronor.R;

public class SelectWeekdays_ViewBinding implements Unbinder {
  private SelectWeekdays target;

  public SelectWeekdays_ViewBinding(SelectWeekdays target) {
    // Uses the window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  public SelectWeekdays_ViewBinding(SelectWeekdays target, View source) {
    this.target = target;

    target.rltBack = Utils.findRequiredViewAsType(source, R.id.rlt_back, "field 'rltBack'", ImageView.class);
    target.rltRight = Utils.findRequiredViewAsType(source, R.id.rlt_right, "field 'rltRight'", TextView.class);
    target.pullone = Utils.findRequiredViewAsType(source, R.id.pullone, "field 'pullone'", PullToRefreshGridView.class);
    target.nodata = Utils.findRequiredViewAsType(source, R.id.nodata, "field 'nodata'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SelectWeekdays target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rltBack = null;
    target.rltRight = null;
    target.pullone = null;
    target.nodata = null;
  }
}
