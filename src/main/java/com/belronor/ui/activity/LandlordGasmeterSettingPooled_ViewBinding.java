/*
 * Connects LandlordGasmeterSettingPooled's annotated fields to the views of its layout and
 * forwards clicks on the back view and the confirm button to its onClick. Clicks pass through
 * ButterKnife's debouncing listener, which drops rapid repeat clicks. The two clickable views are
 * kept in fields so unbind can clear their listeners along with the activity's view references,
 * and unbind may be called only once.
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

public class LandlordGasmeterSettingPooled_ViewBinding implements Unbinder {
  private LandlordGasmeterSettingPooled target;

  private View view7f0901b4;

  private View view7f0902a6;

  public LandlordGasmeterSettingPooled_ViewBinding(LandlordGasmeterSettingPooled target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  public LandlordGasmeterSettingPooled_ViewBinding(final LandlordGasmeterSettingPooled target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field if the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.rlt_back, "field 'rltBack' and method 'onClick'");
    target.rltBack = Utils.castView(view, R.id.rlt_back, "field 'rltBack'", ImageView.class);
    // Kept only so that unbind can detach this view's listener.
    view7f0901b4 = view;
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
    LandlordGasmeterSettingPooled target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rltBack = null;
    target.pullone = null;
    target.tvPooledTotal = null;
    target.tvButton = null;
    target.nodata = null;

    // Clearing the listeners stops the views from holding a reference back to the activity.
    view7f0901b4.setOnClickListener(null);
    view7f0901b4 = null;
    view7f0902a6.setOnClickListener(null);
    view7f0902a6 = null;
  }
}
