/*
 * Binds the target list screen. The back button and search control forward clicks to the target's
 * onClick through debouncing listeners. The grid, empty-state layout, keyword field and bar text
 * are assigned without listeners. Each lookup is required and typed, so a layout missing an id, or
 * holding a different widget, fails at construction rather than on first use. unbind first nulls
 * the six target fields, then detaches the two listeners through private copies of the clickable
 * views.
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

public class LandlordAmmeterStatementZydList_ViewBinding implements Unbinder {
  private LandlordAmmeterStatementZydList target;

  /**
   * Kept so unbind can still detach listeners after the matching target fields are cleared.
   */
  private View rltBackView;
  private View tvSearchView;

  public LandlordAmmeterStatementZydList_ViewBinding(LandlordAmmeterStatementZydList target) {
    // Searches the decor view, which holds the inflated layout only once the content is set.
    this(target, target.getWindow().getDecorView());
  }

  public LandlordAmmeterStatementZydList_ViewBinding(
      final LandlordAmmeterStatementZydList target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rlt_back, "field 'rltBack' and method 'onClick'");
    target.rltBack = Utils.castView(view, R.id.rlt_back, "field 'rltBack'", ImageView.class);
    rltBackView = view;
    // Quick repeated taps are dropped until the listener re-arms, so onClick runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Finds and casts in one call; a failure raises an IllegalStateException naming the field.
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
    LandlordAmmeterStatementZydList target = this.target;
    // A second unbind throws here because target was cleared on the first.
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
