/*
 * Attaches a LandlordWatermeterStatemenSbzsList screen's six views to its fields. Taps on rltBack
 * and tvSearch reach the screen's shared onClick. The other four views, including pullone, nodata,
 * tvKeyword and tvBar, are only looked up and typed. Every lookup is required, so the layout must
 * contain all six ids with matching widget types or construction throws. unbind nulls all six
 * fields, detaches the two listeners and refuses a second call.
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

public class LandlordWatermeterStatemenSbzsList_ViewBinding implements Unbinder {
  private LandlordWatermeterStatemenSbzsList target;

  /**
   * Only views that were given a listener get a saved reference, since unbind needs them to call
   * setOnClickListener(null).
   */
  private View rltBackView;

  private View tvSearchView;

  public LandlordWatermeterStatemenSbzsList_ViewBinding(LandlordWatermeterStatemenSbzsList target) {
    this(target, target.getWindow().getDecorView());
  }

  public LandlordWatermeterStatemenSbzsList_ViewBinding(
      final LandlordWatermeterStatemenSbzsList target, View source) {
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
    // These views have no click handler, so they are fetched and cast in one step and leave
    // nothing for unbind to detach.
    target.pullone = Utils.findRequiredViewAsType(source, R.id.pullone, "field 'pullone'", PullToRefreshGridView.class);
    target.nodata = Utils.findRequiredViewAsType(source, R.id.nodata, "field 'nodata'", RelativeLayout.class);
    target.tvKeyword = Utils.findRequiredViewAsType(source, R.id.tv_keyword, "field 'tvKeyword'", EditText.class);
    // The view variable is reused here; rltBack's reference was already copied to rltBackView, so
    // overwriting it loses nothing.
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
    LandlordWatermeterStatemenSbzsList target = this.target;
    // Throws when bindings were already cleared, so the caller must call unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rltBack = null;
    target.pullone = null;
    target.nodata = null;
    target.tvKeyword = null;
    target.tvSearch = null;
    target.tvBar = null;

    // Removing the listeners drops the anonymous classes' hold on target, so the views no longer
    // keep the screen reachable.
    rltBackView.setOnClickListener(null);
    rltBackView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
