/*
 * Attaches a UserFinanceList activity's tab strip, back view, pull-to-refresh grid, empty-state
 * layout, keyword box, search view and bar text to its fields, and sends taps on the back and
 * search views to its onClick. Each lookup fails at construction if the id is missing or the view
 * has the wrong type. The two clickable views are also kept here so unbind, which may run only
 * once, can detach their listeners after clearing the activity's fields.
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

public class UserFinanceList_ViewBinding implements Unbinder {
  private UserFinanceList target;

  private View rltBackView;

  private View tvSearchView;

  public UserFinanceList_ViewBinding(UserFinanceList target) {
    // The root is the window's decor view, so the lookups only succeed after the activity has set
    // its content view.
    this(target, target.getWindow().getDecorView());
  }

  public UserFinanceList_ViewBinding(final UserFinanceList target, View source) {
    this.target = target;

    View view;
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    // One lookup serves two purposes: the activity gets it cast to ImageView, and rltBackView
    // keeps it untyped for listener removal in unbind.
    view = Utils.findRequiredView(source, R.id.rlt_back, "field 'rltBack' and method 'onClick'");
    target.rltBack = Utils.castView(view, R.id.rlt_back, "field 'rltBack'", ImageView.class);
    rltBackView = view;
    // The anonymous listener captures target. If the listener were left in place after unbind, the
    // view would keep the activity reachable.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.pullone = Utils.findRequiredViewAsType(source, R.id.pullone, "field 'pullone'", PullToRefreshGridView.class);
    target.nodata = Utils.findRequiredViewAsType(source, R.id.nodata, "field 'nodata'", RelativeLayout.class);
    target.tvKeyword = Utils.findRequiredViewAsType(source, R.id.tv_keyword, "field 'tvKeyword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvBar = Utils.findRequiredViewAsType(source, R.id.tv_bar, "field 'tvBar'", TextView.class);
  }

  @Override
  public void unbind() {
    UserFinanceList target = this.target;
    // The first call nulls this.target, so a repeated unbind stops here before touching the
    // already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabs = null;
    target.rltBack = null;
    target.pullone = null;
    target.nodata = null;
    target.tvKeyword = null;
    target.tvSearch = null;
    target.tvBar = null;

    // Detaching the listeners drops each view's reference to the listener objects that hold the
    // activity.
    rltBackView.setOnClickListener(null);
    rltBackView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
