/*
 * Connects the timer list screen's views to its fields. The back icon and the add-timer button
 * forward clicks to onClick through debouncing listeners, while the grid and the empty-state
 * layout are bound without listeners. unbind clears those fields and the two click listeners, and
 * it may run only once, throwing if called again.
 */
package com.belronor.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pulltorefresh.PullToRefreshGridView;
import com.belronor.R;

public class UserWatermeterTimerList_ViewBinding implements Unbinder {
  private UserWatermeterTimerList target;

  private View rltBackClickView;

  private View tvAddTimerClickView;

  public UserWatermeterTimerList_ViewBinding(UserWatermeterTimerList target) {
    // Uses the decor view as root, so the ids are found anywhere in the window content.
    this(target, target.getWindow().getDecorView());
  }

  public UserWatermeterTimerList_ViewBinding(final UserWatermeterTimerList target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rlt_back, "field 'rltBack' and method 'onClick'");
    target.rltBack = Utils.castView(view, R.id.rlt_back, "field 'rltBack'", ImageView.class);
    rltBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The grid and the empty layout must exist in the layout too; a missing id stops binding with
    // an error that names the field.
    target.pullone = Utils.findRequiredViewAsType(source, R.id.pullone, "field 'pullone'", PullToRefreshGridView.class);
    target.nodata = Utils.findRequiredViewAsType(source, R.id.nodata, "field 'nodata'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_add_timer, "field 'tvAddTimer' and method 'onClick'");
    target.tvAddTimer = Utils.castView(view, R.id.tv_add_timer, "field 'tvAddTimer'", Button.class);
    tvAddTimerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserWatermeterTimerList target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rltBack = null;
    target.pullone = null;
    target.nodata = null;
    target.tvAddTimer = null;

    rltBackClickView.setOnClickListener(null);
    rltBackClickView = null;
    tvAddTimerClickView.setOnClickListener(null);
    tvAddTimerClickView = null;
  }
}
