/*
 * Connects the activity's annotated fields to views looked up by id in the layout, and sends
 * clicks on the back and submit views to the activity's onClick through debouncing listeners.
 * unbind reverses this: it clears the fields, removes the listeners and refuses a second call.
 */
package com.belronor.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pulltorefresh.PullToRefreshGridView;
import com.belronor.R;

public class StaffWatermeterSettingPooled_ViewBinding implements Unbinder {
  private StaffWatermeterSettingPooled target;

  private View rltBackView;

  private View tvButtonView;

  public StaffWatermeterSettingPooled_ViewBinding(StaffWatermeterSettingPooled target) {
    // The one-argument form looks up the views from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public StaffWatermeterSettingPooled_ViewBinding(final StaffWatermeterSettingPooled target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, and the description string
    // becomes part of that error message.
    view = Utils.findRequiredView(source, R.id.rlt_back, "field 'rltBack' and method 'onClick'");
    target.rltBack = Utils.castView(view, R.id.rlt_back, "field 'rltBack'", ImageView.class);
    // Kept so that unbind can detach the listener from this exact view.
    rltBackView = view;
    // A DebouncingOnClickListener drops rapid repeat clicks, so one tap on submit does not send
    // the save twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.pullone = Utils.findRequiredViewAsType(source, R.id.pullone, "field 'pullone'", PullToRefreshGridView.class);
    target.tvPooledTotal = Utils.findRequiredViewAsType(source, R.id.tv_pooled_total, "field 'tvPooledTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_button, "field 'tvButton' and method 'onClick'");
    target.tvButton = Utils.castView(view, R.id.tv_button, "field 'tvButton'", Button.class);
    tvButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.nodata = Utils.findRequiredViewAsType(source, R.id.nodata, "field 'nodata'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    StaffWatermeterSettingPooled target = this.target;
    // Nulling target marks the binding as cleared, so any later unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rltBack = null;
    target.pullone = null;
    target.tvPooledTotal = null;
    target.tvButton = null;
    target.nodata = null;

    // Detaching the listeners stops them from holding a reference to the activity after unbind.
    rltBackView.setOnClickListener(null);
    rltBackView = null;
    tvButtonView.setOnClickListener(null);
    tvButtonView = null;
  }
}
