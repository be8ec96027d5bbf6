/*
 * Finds the five annotated views of landlordWatermeterHistoryGuestList, writes them into its
 * fields, and routes clicks on the back and search views to its onClick. The two clicked views are
 * also kept here so that unbind can remove their listeners and drop every reference.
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

public class landlordWatermeterHistoryGuestList_ViewBinding implements Unbinder {
  private landlordWatermeterHistoryGuestList target;

  /**
   * Kept only so that unbind can remove this view's listener.
   */
  private View rltBackClickView;

  private View tvSearchClickView;

  public landlordWatermeterHistoryGuestList_ViewBinding(
      landlordWatermeterHistoryGuestList target) {
    // Uses the window decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public landlordWatermeterHistoryGuestList_ViewBinding(
      final landlordWatermeterHistoryGuestList target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing; the quoted text names both the field and the method in that
    // error.
    view = Utils.findRequiredView(source, R.id.rlt_back, "field 'rltBack' and method 'onClick'");
    target.rltBack = Utils.castView(view, R.id.rlt_back, "field 'rltBack'", ImageView.class);
    rltBackClickView = view;
    // The debouncing wrapper drops a repeated click that comes before it has reset, so fast taps
    // are not delivered twice.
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
    tvSearchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    landlordWatermeterHistoryGuestList target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rltBack = null;
    target.pullone = null;
    target.nodata = null;
    target.tvKeyword = null;
    target.tvSearch = null;

    // Listeners are removed so that the views stop holding the wrappers, which point back to the
    // activity.
    rltBackClickView.setOnClickListener(null);
    rltBackClickView = null;
    tvSearchClickView.setOnClickListener(null);
    tvSearchClickView = null;
  }
}
