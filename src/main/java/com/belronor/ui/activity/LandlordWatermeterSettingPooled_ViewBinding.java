/*
 * Butter Knife binding for the pooled-share screen: it looks up each view by id on the given root
 * and stores it in the activity's fields. It sends clicks on the back and save views to the
 * activity's onClick through debouncing listeners. unbind reverses both steps.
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

public class LandlordWatermeterSettingPooled_ViewBinding implements Unbinder {
  private LandlordWatermeterSettingPooled target;

  /**
   * Kept only so unbind can detach the click listeners it attached.
   */
  private View rltBackView;

  private View tvButtonView;

  public LandlordWatermeterSettingPooled_ViewBinding(LandlordWatermeterSettingPooled target) {
    // Uses the window's decor view as the root, so the content view must already be set when this
    // is called.
    this(target, target.getWindow().getDecorView());
  }

  public LandlordWatermeterSettingPooled_ViewBinding(final LandlordWatermeterSettingPooled target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout, so a layout without this view fails
    // at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.rlt_back, "field 'rltBack' and method 'onClick'");
    target.rltBack = Utils.castView(view, R.id.rlt_back, "field 'rltBack'", ImageView.class);
    rltBackView = view;
    // The debouncing listener drops repeat taps that come in quick succession, so a double tap on
    // save sends only one request.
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
    LandlordWatermeterSettingPooled target = this.target;
    // Calling unbind a second time throws instead of clearing fields that are already null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.rltBack = null;
    target.pullone = null;
    target.tvPooledTotal = null;
    target.tvButton = null;
    target.nodata = null;

    rltBackView.setOnClickListener(null);
    rltBackView = null;
    tvButtonView.setOnClickListener(null);
    tvButtonView = null;
  }
}
