/*
 * Binds the target list screen's views from the source view. A back button and a search control
 * both forward clicks to the target's onClick. A pull-to-refresh grid, an empty-state layout, a
 * keyword field and a text bar are only assigned. Every lookup is required, so a layout missing
 * any of these ids fails when binding rather than later. unbind clears all six target fields but
 * detaches listeners from just the two clickable views, because only those were given one.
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

public class LandlordAmmeterStatementDbzsList_ViewBinding implements Unbinder {
  private LandlordAmmeterStatementDbzsList target;

  /**
   * Private copies of the two clickable views, kept so unbind can reach them after the target's
   * fields are cleared.
   */
  private View rltBackView;
  private View tvSearchView;

  public LandlordAmmeterStatementDbzsList_ViewBinding(LandlordAmmeterStatementDbzsList target) {
    // Uses the window's decor view as the search root, so call this only after the layout has been
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public LandlordAmmeterStatementDbzsList_ViewBinding(final LandlordAmmeterStatementDbzsList target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rlt_back, "field 'rltBack' and method 'onClick'");
    target.rltBack = Utils.castView(view, R.id.rlt_back, "field 'rltBack'", ImageView.class);
    rltBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // findRequiredViewAsType looks up and casts in one step; a missing id or a wrong widget type
    // raises an IllegalStateException that names the field.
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
    LandlordAmmeterStatementDbzsList target = this.target;
    // A second call throws here, because the first one already nulled target.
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
