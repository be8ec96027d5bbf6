/*
 * Binds the lock share list activity's views by id: the tab layout, back image, pull-to-refresh
 * grid, empty-data layout, keyword box and search text. Only the back image and the search text
 * get debounced listeners that call target.onClick, and those two are also held here so unbind can
 * detach them. unbind nulls all six activity fields and fails if it is called again.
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

public class LandlordLockShareList_ViewBinding implements Unbinder {
  private LandlordLockShareList target;

  private View viewRltBack;

  private View viewTvSearch;

  public LandlordLockShareList_ViewBinding(LandlordLockShareList target) {
    // Uses the window's decor view as the root, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public LandlordLockShareList_ViewBinding(final LandlordLockShareList target, View source) {
    this.target = target;

    View view;
    // The tab layout is looked up first; a missing id or a view that is not a TabLayout throws
    // before any later field is set.
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.rlt_back, "field 'rltBack' and method 'onClick'");
    target.rltBack = Utils.castView(view, R.id.rlt_back, "field 'rltBack'", ImageView.class);
    viewRltBack = view;
    // Debounced so that a click arriving before the listener re-enables on the main thread is
    // ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The grid, the empty-data layout and the keyword field have no listeners and are only
    // assigned to the activity.
    target.pullone = Utils.findRequiredViewAsType(source, R.id.pullone, "field 'pullone'", PullToRefreshGridView.class);
    target.nodata = Utils.findRequiredViewAsType(source, R.id.nodata, "field 'nodata'", RelativeLayout.class);
    target.tvKeyword = Utils.findRequiredViewAsType(source, R.id.tv_keyword, "field 'tvKeyword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    viewTvSearch = view;
    // The search text shares target.onClick with the back image, so the handler distinguishes them
    // by view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    LandlordLockShareList target = this.target;
    // The check plus the clearing below make unbind usable only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabs = null;
    target.rltBack = null;
    target.pullone = null;
    target.nodata = null;
    target.tvKeyword = null;
    target.tvSearch = null;

    // The listeners are cleared through the stored view references, because the activity's fields
    // were nulled above.
    viewRltBack.setOnClickListener(null);
    viewRltBack = null;
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
  }
}
