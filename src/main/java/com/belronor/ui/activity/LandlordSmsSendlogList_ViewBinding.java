/*
 * Butter Knife binding for LandlordSmsSendlogList. The constructor finds the back button,
 * pull-to-refresh grid, no-data layout, keyword box, search button and bar title in the given view
 * tree and stores each in the activity's field. Clicks on back and search are routed to the
 * activity's onClick. unbind later clears the fields and both listeners.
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

public class LandlordSmsSendlogList_ViewBinding implements Unbinder {
  private LandlordSmsSendlogList target;

  /**
   * Kept only so unbind can remove the click listener set on this view.
   */
  private View rltBackView;

  private View tvSearchView;

  /**
   * Searches the window's decor view, so the activity's layout must already be set or the required
   * lookups throw.
   */
  public LandlordSmsSendlogList_ViewBinding(LandlordSmsSendlogList target) {
    this(target, target.getWindow().getDecorView());
  }

  public LandlordSmsSendlogList_ViewBinding(final LandlordSmsSendlogList target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, quoting this field and method description in
    // the message.
    view = Utils.findRequiredView(source, R.id.rlt_back, "field 'rltBack' and method 'onClick'");
    target.rltBack = Utils.castView(view, R.id.rlt_back, "field 'rltBack'", ImageView.class);
    rltBackView = view;
    // DebouncingOnClickListener ignores clicks that arrive before its reset is posted back to the
    // main thread, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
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
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvBar = Utils.findRequiredViewAsType(source, R.id.tv_bar, "field 'tvBar'", TextView.class);
  }

  @Override
  public void unbind() {
    LandlordSmsSendlogList target = this.target;
    // A second unbind throws instead of silently running on a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rltBack = null;
    target.pullone = null;
    target.nodata = null;
    target.tvKeyword = null;
    target.tvSearch = null;
    target.tvBar = null;

    // Removing each listener drops the anonymous class that captured target, so the view no longer
    // leads back to the activity.
    rltBackView.setOnClickListener(null);
    rltBackView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
