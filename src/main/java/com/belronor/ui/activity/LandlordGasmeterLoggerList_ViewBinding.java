/*
 * Fills the LandlordGasmeterLoggerList activity's view fields from its layout by resource id. The
 * back and search views are wired through debounced listeners into the activity's shared onClick.
 * The layout must contain every id with the expected widget type, or construction throws an
 * IllegalStateException that names the field. unbind empties those fields and removes the two
 * listeners, and it refuses a second call.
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

public class LandlordGasmeterLoggerList_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind's check on it rejects a second call with
   * IllegalStateException.
   */
  private LandlordGasmeterLoggerList target;

  private View rltBackView;
  private View tvSearchView;

  public LandlordGasmeterLoggerList_ViewBinding(LandlordGasmeterLoggerList target) {
    // The decor view is only searchable once the activity's content view is set, so build this
    // after that.
    this(target, target.getWindow().getDecorView());
  }

  public LandlordGasmeterLoggerList_ViewBinding(final LandlordGasmeterLoggerList target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rlt_back, "field 'rltBack' and method 'onClick'");
    target.rltBack = Utils.castView(view, R.id.rlt_back, "field 'rltBack'", ImageView.class);
    rltBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.pullone = Utils.findRequiredViewAsType(source, R.id.pullone, "field 'pullone'", PullToRefreshGridView.class);
    target.nodata = Utils.findRequiredViewAsType(source, R.id.nodata, "field 'nodata'", RelativeLayout.class);
    // tvKeyword and tvBar are only stored, with no listener attached, so unbind just nulls them.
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
    LandlordGasmeterLoggerList target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rltBack = null;
    target.pullone = null;
    target.nodata = null;
    target.tvKeyword = null;
    target.tvSearch = null;
    target.tvBar = null;

    // Each listener is removed before its saved view is nulled, because the view reference is
    // needed for that call.
    rltBackView.setOnClickListener(null);
    rltBackView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
