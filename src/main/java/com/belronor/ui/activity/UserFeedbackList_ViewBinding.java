/*
 * Binds UserFeedbackList's three required views from a root view, by default the window's decor
 * view. unbind clears those fields once.
 */
package com.belronor.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pulltorefresh.PullToRefreshGridView;
import com.belronor.R;

public class UserFeedbackList_ViewBinding implements Unbinder {
  private UserFeedbackList target;

  public UserFeedbackList_ViewBinding(UserFeedbackList target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredViewAsType fails if an id is missing from the layout or has a different type, so
   * the layout must contain all three.
   */
  public UserFeedbackList_ViewBinding(UserFeedbackList target, View source) {
    this.target = target;

    target.rltBack = Utils.findRequiredViewAsType(source, R.id.rlt_back, "field 'rltBack'", ImageView.class);
    target.pullone = Utils.findRequiredViewAsType(source, R.id.pullone, "field 'pullone'", PullToRefreshGridView.class);
    target.nodata = Utils.findRequiredViewAsType(source, R.id.nodata, "field 'nodata'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    UserFeedbackList target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rltBack = null;
    target.pullone = null;
    target.nodata = null;
  }
}
