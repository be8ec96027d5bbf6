/*
 * Attaches a LandlordWatermeterStatementRzyhList screen's rltBack, pullone, nodata, tvKeyword,
 * tvSearch and tvBar to its fields. It forwards taps on rltBack and tvSearch to the screen's
 * onClick. The one-argument constructor needs the activity window to have its content set, as
 * lookups start from the decor view. Any missing or mistyped view throws during construction.
 * unbind reverses the bindings once and throws on any later call.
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

public class LandlordWatermeterStatementRzyhList_ViewBinding implements Unbinder {
  private LandlordWatermeterStatementRzyhList target;

  /**
   * Saved for unbind, which detaches this listener after target.rltBack has been set to null.
   */
  private View rltBackView;

  private View tvSearchView;

  public LandlordWatermeterStatementRzyhList_ViewBinding(
      LandlordWatermeterStatementRzyhList target) {
    this(target, target.getWindow().getDecorView());
  }

  public LandlordWatermeterStatementRzyhList_ViewBinding(
      final LandlordWatermeterStatementRzyhList target, View source) {
    this.target = target;

    View view;
    // The quoted text mentions both the field and onClick so the thrown message points to both
    // when rlt_back is absent from the layout.
    view = Utils.findRequiredView(source, R.id.rlt_back, "field 'rltBack' and method 'onClick'");
    target.rltBack = Utils.castView(view, R.id.rlt_back, "field 'rltBack'", ImageView.class);
    rltBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These three views are bound without listeners, so no reference to them is kept outside the
    // target.
    target.pullone = Utils.findRequiredViewAsType(source, R.id.pullone, "field 'pullone'", PullToRefreshGridView.class);
    target.nodata = Utils.findRequiredViewAsType(source, R.id.nodata, "field 'nodata'", RelativeLayout.class);
    target.tvKeyword = Utils.findRequiredViewAsType(source, R.id.tv_keyword, "field 'tvKeyword'", EditText.class);
    // tvSearch is cast to TextView here; a layout that uses an unrelated widget for tv_search
    // makes castView throw.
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
    LandlordWatermeterStatementRzyhList target = this.target;
    // Throws on a repeat call; this.target is set to null right after, which marks the binding as
    // spent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rltBack = null;
    target.pullone = null;
    target.nodata = null;
    target.tvKeyword = null;
    target.tvSearch = null;
    target.tvBar = null;

    // Only the two views that got listeners are touched here; the other four need only their
    // target fields cleared.
    rltBackView.setOnClickListener(null);
    rltBackView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
