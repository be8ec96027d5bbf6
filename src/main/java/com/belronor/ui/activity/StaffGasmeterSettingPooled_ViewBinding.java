/*
 * Connects StaffGasmeterSettingPooled's annotated fields to the views in its layout and routes
 * clicks on the back icon and the save button to its onClick. The constructor must run after the
 * content view is set, because every lookup is required. unbind releases those references and
 * listeners, and it may be called only once.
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

public class StaffGasmeterSettingPooled_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private StaffGasmeterSettingPooled target;

  /**
   * The two clickable views are kept so unbind can remove their listeners.
   */
  private View view7f0901b4;

  private View view7f0902a6;

  public StaffGasmeterSettingPooled_ViewBinding(StaffGasmeterSettingPooled target) {
    // With no root given, views are searched for in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public StaffGasmeterSettingPooled_ViewBinding(final StaffGasmeterSettingPooled target,
      View source) {
    this.target = target;

    View view;
    // A required lookup raises an error using this description string if the layout has no view
    // with that id.
    view = Utils.findRequiredView(source, R.id.rlt_back, "field 'rltBack' and method 'onClick'");
    target.rltBack = Utils.castView(view, R.id.rlt_back, "field 'rltBack'", ImageView.class);
    view7f0901b4 = view;
    // The debouncing listener ignores rapid repeat clicks before calling the activity's single
    // onClick, which then switches on the view id.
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
    view7f0902a6 = view;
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
    StaffGasmeterSettingPooled target = this.target;
    // A second call fails here instead of dereferencing cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rltBack = null;
    target.pullone = null;
    target.tvPooledTotal = null;
    target.tvButton = null;
    target.nodata = null;

    // Removing the listeners drops the anonymous classes that still hold the activity.
    view7f0901b4.setOnClickListener(null);
    view7f0901b4 = null;
    view7f0902a6.setOnClickListener(null);
    view7f0902a6 = null;
  }
}
