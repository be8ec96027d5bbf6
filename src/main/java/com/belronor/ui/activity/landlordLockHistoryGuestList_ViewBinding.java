/*
 * Finds the five annotated views of landlordLockHistoryGuestList in a view tree and writes them
 * into its fields, and unbind clears them again. It attaches no listeners, because that activity
 * sets its own click handlers in initView.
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

public class landlordLockHistoryGuestList_ViewBinding implements Unbinder {
  private landlordLockHistoryGuestList target;

  public landlordLockHistoryGuestList_ViewBinding(
      landlordLockHistoryGuestList target) {
    // Searches the activity's window decor view, so the layout must already be set on the window
    // when this is built.
    this(target, target.getWindow().getDecorView());
  }

  public landlordLockHistoryGuestList_ViewBinding(landlordLockHistoryGuestList target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong class, and the quoted text
    // names the field in that error.
    target.rltBack = Utils.findRequiredViewAsType(source, R.id.rlt_back, "field 'rltBack'", ImageView.class);
    target.pullone = Utils.findRequiredViewAsType(source, R.id.pullone, "field 'pullone'", PullToRefreshGridView.class);
    target.nodata = Utils.findRequiredViewAsType(source, R.id.nodata, "field 'nodata'", RelativeLayout.class);
    target.tvKeyword = Utils.findRequiredViewAsType(source, R.id.tv_keyword, "field 'tvKeyword'", EditText.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
  }

  @Override
  public void unbind() {
    landlordLockHistoryGuestList target = this.target;
    // A second unbind throws, because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rltBack = null;
    target.pullone = null;
    target.nodata = null;
    target.tvKeyword = null;
    target.tvSearch = null;
  }
}
