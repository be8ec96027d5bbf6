/*
 * Connects the views in a LandlordLockStatusList activity's layout to its fields and sends clicks
 * on four views to its one onClick method: back, search, the first filter and the second filter.
 * Views that only need a reference are found and type-checked in one call. Views that take clicks
 * are found first, then cast, and kept in a private field for later. unbind clears the activity's
 * fields and then detaches each listener, so the activity holds no views after teardown.
 */
package com.belronor.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.pulltorefresh.PullToRefreshGridView;
import com.belronor.R;

public class LandlordLockStatusList_ViewBinding implements Unbinder {
  private LandlordLockStatusList target;

  private View view7f0901b4;

  private View view7f0902fc;

  private View view7f090410;

  private View view7f0902fd;

  public LandlordLockStatusList_ViewBinding(LandlordLockStatusList target) {
    // The activity's content view must already be set, because every lookup below is required and
    // throws when its id is missing.
    this(target, target.getWindow().getDecorView());
  }

  public LandlordLockStatusList_ViewBinding(final LandlordLockStatusList target, View source) {
    this.target = target;

    View view;
    // No listener is needed here, so findRequiredViewAsType does the lookup and the type check in
    // a single step.
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.rlt_back, "field 'rltBack' and method 'onClick'");
    target.rltBack = Utils.castView(view, R.id.rlt_back, "field 'rltBack'", ImageView.class);
    view7f0901b4 = view;
    // Rapid repeat clicks are filtered before onClick runs; onClick receives the clicked view and
    // must tell the four sources apart from it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.pullone = Utils.findRequiredViewAsType(source, R.id.pullone, "field 'pullone'", PullToRefreshGridView.class);
    target.nodata = Utils.findRequiredViewAsType(source, R.id.nodata, "field 'nodata'", RelativeLayout.class);
    target.tvKeyword = Utils.findRequiredViewAsType(source, R.id.tv_keyword, "field 'tvKeyword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    view7f090410 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvWuren = Utils.findRequiredViewAsType(source, R.id.tv_wuren, "field 'tvWuren'", TextView.class);
    target.tvYouren = Utils.findRequiredViewAsType(source, R.id.tv_youren, "field 'tvYouren'", TextView.class);
    target.tvDaoqi = Utils.findRequiredViewAsType(source, R.id.tv_daoqi, "field 'tvDaoqi'", TextView.class);
    // tv_bar is cast to LinearLayout in this binding, so the layout's tv_bar must be a
    // LinearLayout, or castView throws.
    target.tvBar = Utils.findRequiredViewAsType(source, R.id.tv_bar, "field 'tvBar'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_filter1, "field 'tvFilter1' and method 'onClick'");
    target.tvFilter1 = Utils.castView(view, R.id.tv_filter1, "field 'tvFilter1'", ImageView.class);
    view7f0902fc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tv_filter2 is bound only for its click, so the activity has no field for it; this private
    // reference is the only way unbind reaches it.
    view = Utils.findRequiredView(source, R.id.tv_filter2, "method 'onClick'");
    view7f0902fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    LandlordLockStatusList target = this.target;
    // Clearing target before the fields means a repeated unbind throws at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabs = null;
    target.rltBack = null;
    target.pullone = null;
    target.nodata = null;
    target.tvKeyword = null;
    target.tvSearch = null;
    target.tvWuren = null;
    target.tvYouren = null;
    target.tvDaoqi = null;
    target.tvBar = null;
    target.tvFilter1 = null;

    view7f0901b4.setOnClickListener(null);
    view7f0901b4 = null;
    view7f090410.setOnClickListener(null);
    view7f090410 = null;
    view7f0902fc.setOnClickListener(null);
    view7f0902fc = null;
    // tv_filter2 had no target field to null above, but its listener still has to be removed here.
    view7f0902fd.setOnClickListener(null);
    view7f0902fd = null;
  }
}
