/*
 * Connects the views in a LandlordTransfer activity's layout to its fields: tabs, three
 * pull-to-refresh grids, a no-data view, a keyword box, and search and filter controls. Clicks on
 * back, search and both filter views go to the activity's one onClick. Every lookup is required
 * and type-checked, so a layout missing a view, or holding one of the wrong type, fails when the
 * binding is built. unbind nulls the fields first and then removes the four listeners through the
 * views kept privately.
 */
package com.belronor.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.pulltorefresh.PullToRefreshGridView;
import com.belronor.R;

public class LandlordTransfer_ViewBinding implements Unbinder {
  private LandlordTransfer target;

  private View view7f0901b4;

  private View view7f090410;

  private View view7f0902fc;

  private View view7f0902fd;

  public LandlordTransfer_ViewBinding(LandlordTransfer target) {
    // Must run after the activity's layout is set, because the lookups search the window's decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  public LandlordTransfer_ViewBinding(final LandlordTransfer target, View source) {
    this.target = target;

    View view;
    // Tabs only need a reference, so one call finds the view and checks that it is a TabLayout.
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.rlt_back, "field 'rltBack' and method 'onClick'");
    target.rltBack = Utils.castView(view, R.id.rlt_back, "field 'rltBack'", ImageView.class);
    view7f0901b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.pullone = Utils.findRequiredViewAsType(source, R.id.pullone, "field 'pullone'", PullToRefreshGridView.class);
    // All three grids must exist in the layout as PullToRefreshGridView, or binding throws before
    // the activity can use any of them.
    target.pulltwo = Utils.findRequiredViewAsType(source, R.id.pulltwo, "field 'pulltwo'", PullToRefreshGridView.class);
    target.pullthree = Utils.findRequiredViewAsType(source, R.id.pullthree, "field 'pullthree'", PullToRefreshGridView.class);
    target.nodata = Utils.findRequiredViewAsType(source, R.id.nodata, "field 'nodata'", RelativeLayout.class);
    target.tvKeyword = Utils.findRequiredViewAsType(source, R.id.tv_keyword, "field 'tvKeyword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    view7f090410 = view;
    // The debouncing listener drops rapid repeat clicks; onClick receives the view and must tell
    // back, search and the two filters apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_filter1, "field 'tvFilter1' and method 'onClick'");
    target.tvFilter1 = Utils.castView(view, R.id.tv_filter1, "field 'tvFilter1'", ImageView.class);
    view7f0902fc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tv_filter2 exists only for its click and has no activity field, so this private reference is
    // the only way unbind can reach it.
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
    LandlordTransfer target = this.target;
    // target is nulled before the fields are cleared, so a second unbind stops at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabs = null;
    target.rltBack = null;
    target.pullone = null;
    target.pulltwo = null;
    target.pullthree = null;
    target.nodata = null;
    target.tvKeyword = null;
    target.tvSearch = null;
    target.tvFilter1 = null;

    view7f0901b4.setOnClickListener(null);
    view7f0901b4 = null;
    view7f090410.setOnClickListener(null);
    view7f090410 = null;
    view7f0902fc.setOnClickListener(null);
    view7f0902fc = null;
    // tv_filter2 had no activity field to null, yet its listener still holds the activity and is
    // removed here.
    view7f0902fd.setOnClickListener(null);
    view7f0902fd = null;
  }
}
