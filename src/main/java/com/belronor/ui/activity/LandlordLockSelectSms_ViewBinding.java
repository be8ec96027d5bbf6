/*
 * Connects the activity's annotated fields to views found by id under the given root and sends
 * clicks on rlt_back, tv_search and tv_next to the activity's onClick through debouncing
 * listeners. The one-argument constructor uses the window's decor view as root, so it has to run
 * after the layout is set. unbind nulls those fields and removes the three listeners, and calling
 * it a second time throws IllegalStateException.
 */
package com.belronor.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.pulltorefresh.PullToRefreshGridView;
import com.belronor.R;

public class LandlordLockSelectSms_ViewBinding implements Unbinder {
  private LandlordLockSelectSms target;

  /**
   * The clicked views are kept so unbind can take their listeners off again.
   */
  private View view7f0901b4;

  private View view7f090410;

  private View view7f09037a;

  public LandlordLockSelectSms_ViewBinding(LandlordLockSelectSms target) {
    this(target, target.getWindow().getDecorView());
  }

  public LandlordLockSelectSms_ViewBinding(final LandlordLockSelectSms target, View source) {
    this.target = target;

    View view;
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    // findRequiredView fails when the id is absent from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.rlt_back, "field 'rltBack' and method 'onClick'");
    target.rltBack = Utils.castView(view, R.id.rlt_back, "field 'rltBack'", ImageView.class);
    view7f0901b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.pullone = Utils.findRequiredViewAsType(source, R.id.pullone, "field 'pullone'", PullToRefreshGridView.class);
    target.nodata = Utils.findRequiredViewAsType(source, R.id.nodata, "field 'nodata'", RelativeLayout.class);
    target.tvKeyword = Utils.findRequiredViewAsType(source, R.id.tv_keyword, "field 'tvKeyword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    view7f090410 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onClick'");
    view7f09037a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LandlordLockSelectSms target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later call fail the check above.
    this.target = null;

    target.tabs = null;
    target.rltBack = null;
    target.pullone = null;
    target.nodata = null;
    target.tvKeyword = null;

    view7f0901b4.setOnClickListener(null);
    view7f0901b4 = null;
    view7f090410.setOnClickListener(null);
    view7f090410 = null;
    view7f09037a.setOnClickListener(null);
    view7f09037a = null;
  }
}
