/*
 * Connects the target list screen to its layout. The back button and the search control route
 * clicks through debouncing listeners to the target's shared onClick. The grid, empty-state
 * layout, keyword field and bar text are stored with no listener. All six lookups are required, so
 * a layout missing an id or holding a different widget type fails during construction. unbind
 * reverses the work in two passes: it nulls the target's fields, then removes the two listeners
 * and drops the private view references.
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

public class LandlordAmmeterStatementLxdbList_ViewBinding implements Unbinder {
  private LandlordAmmeterStatementLxdbList target;

  /**
   * Kept privately so the listeners can still be removed once the target's copies are gone.
   */
  private View rltBackView;
  private View tvSearchView;

  public LandlordAmmeterStatementLxdbList_ViewBinding(LandlordAmmeterStatementLxdbList target) {
    // Binds against the decor view, which holds the inflated content only after the layout has
    // been set.
    this(target, target.getWindow().getDecorView());
  }

  public LandlordAmmeterStatementLxdbList_ViewBinding(final LandlordAmmeterStatementLxdbList target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rlt_back, "field 'rltBack' and method 'onClick'");
    target.rltBack = Utils.castView(view, R.id.rlt_back, "field 'rltBack'", ImageView.class);
    rltBackView = view;
    // Repeat clicks arriving before the debouncing listener re-arms are ignored, so onClick runs
    // once per tap burst.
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
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvBar = Utils.findRequiredViewAsType(source, R.id.tv_bar, "field 'tvBar'", TextView.class);
  }

  @Override
  public void unbind() {
    LandlordAmmeterStatementLxdbList target = this.target;
    // Guards against double unbinding; target is cleared first so any later call lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rltBack = null;
    target.pullone = null;
    target.nodata = null;
    target.tvKeyword = null;
    target.tvSearch = null;
    target.tvBar = null;

    rltBackView.setOnClickListener(null);
    rltBackView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
