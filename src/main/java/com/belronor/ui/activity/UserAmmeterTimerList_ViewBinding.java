/*
 * Links UserAmmeterTimerList to its layout: it finds four required views in a source view, assigns
 * them to the activity's fields, and wires the back and add-timer views to the activity's onClick
 * through debouncing listeners. unbind reverses this by clearing the fields and listeners. It can
 * run only once per binding.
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

public class UserAmmeterTimerList_ViewBinding implements Unbinder {
  private UserAmmeterTimerList target;

  /**
   * Kept so unbind can detach the listener after the activity's field is cleared.
   */
  private View rltBackView;

  private View tvAddTimerView;

  public UserAmmeterTimerList_ViewBinding(UserAmmeterTimerList target) {
    // Binding against the window's decor view means the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public UserAmmeterTimerList_ViewBinding(final UserAmmeterTimerList target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rlt_back, "field 'rltBack' and method 'onClick'");
    target.rltBack = Utils.castView(view, R.id.rlt_back, "field 'rltBack'", ImageView.class);
    rltBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.pullone = Utils.findRequiredViewAsType(source, R.id.pullone, "field 'pullone'", PullToRefreshGridView.class);
    target.nodata = Utils.findRequiredViewAsType(source, R.id.nodata, "field 'nodata'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_add_timer, "field 'tvAddTimer' and method 'onClick'");
    target.tvAddTimer = Utils.castView(view, R.id.tv_add_timer, "field 'tvAddTimer'", Button.class);
    tvAddTimerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    UserAmmeterTimerList target = this.target;
    // A second unbind fails here because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rltBack = null;
    target.pullone = null;
    target.nodata = null;
    target.tvAddTimer = null;

    // Removes listeners so the views no longer reference the activity through target.onClick.
    rltBackView.setOnClickListener(null);
    rltBackView = null;
    tvAddTimerView.setOnClickListener(null);
    tvAddTimerView = null;
  }
}
