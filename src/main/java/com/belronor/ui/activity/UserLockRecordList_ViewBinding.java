/*
 * Binds a UserLockRecordList activity's back view, pull-to-refresh grid, empty-state layout,
 * keyword box, search view and bar text to its fields. Taps on the back and search views are
 * forwarded to its onClick. Lookups throw at construction when an id is missing or the view type
 * does not match. unbind, allowed once, nulls those six fields and removes the two listeners
 * through the views kept here.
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

import com.pulltorefresh.PullToRefreshGridView;
import com.belronor.R;

public class UserLockRecordList_ViewBinding implements Unbinder {
  private UserLockRecordList target;

  private View rltBackView;

  private View tvSearchView;

  public UserLockRecordList_ViewBinding(UserLockRecordList target) {
    // Uses the activity's decor view as the root. The content view must already be set for the
    // required ids to be found.
    this(target, target.getWindow().getDecorView());
  }

  public UserLockRecordList_ViewBinding(final UserLockRecordList target, View source) {
    this.target = target;

    View view;
    // The view is cast to ImageView for rltBack and also kept as rltBackView, so the listener can
    // be detached without going through the activity.
    view = Utils.findRequiredView(source, R.id.rlt_back, "field 'rltBack' and method 'onClick'");
    target.rltBack = Utils.castView(view, R.id.rlt_back, "field 'rltBack'", ImageView.class);
    rltBackView = view;
    // The listener captures target. Leaving it on the view after unbind would keep the activity
    // reachable from the view.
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
    UserLockRecordList target = this.target;
    // A repeated call throws, because the first call cleared this.target on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rltBack = null;
    target.pullone = null;
    target.nodata = null;
    target.tvKeyword = null;
    target.tvSearch = null;
    target.tvBar = null;

    // Both kept views are non-null whenever the constructor completed, since a failed lookup
    // throws before it returns.
    rltBackView.setOnClickListener(null);
    rltBackView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
