/*
 * Connects the views in a LandlordStaffList activity's layout to its fields and sends clicks on
 * the back, search and add views to the activity's one onClick. The constructor finds the views in
 * layout order. Views that take clicks are found, cast, then given a debouncing listener, and the
 * view is kept in a private field. unbind reverses this: it nulls the activity's fields, then
 * removes each stored listener.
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

public class LandlordStaffList_ViewBinding implements Unbinder {
  private LandlordStaffList target;

  private View view7f0901b4;

  private View view7f090410;

  private View view7f09025b;

  public LandlordStaffList_ViewBinding(LandlordStaffList target) {
    // The decor-view root only works once the activity has set its layout; otherwise the first
    // required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public LandlordStaffList_ViewBinding(final LandlordStaffList target, View source) {
    this.target = target;

    View view;
    // A missing back view throws here with a message naming the field and the onClick method that
    // required it.
    view = Utils.findRequiredView(source, R.id.rlt_back, "field 'rltBack' and method 'onClick'");
    target.rltBack = Utils.castView(view, R.id.rlt_back, "field 'rltBack'", ImageView.class);
    view7f0901b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.pullone = Utils.findRequiredViewAsType(source, R.id.pullone, "field 'pullone'", PullToRefreshGridView.class);
    // nodata is only referenced, never clicked, so its lookup and cast happen in one call.
    target.nodata = Utils.findRequiredViewAsType(source, R.id.nodata, "field 'nodata'", RelativeLayout.class);
    target.tvKeyword = Utils.findRequiredViewAsType(source, R.id.tv_keyword, "field 'tvKeyword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    view7f090410 = view;
    // Search, back and add share one onClick, which must check the clicked view; the debouncing
    // base drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onClick'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    view7f09025b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    LandlordStaffList target = this.target;
    // Calling unbind twice throws here, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rltBack = null;
    target.pullone = null;
    target.nodata = null;
    target.tvKeyword = null;
    target.tvSearch = null;
    target.tvAdd = null;

    view7f0901b4.setOnClickListener(null);
    view7f0901b4 = null;
    view7f090410.setOnClickListener(null);
    view7f090410 = null;
    // Detaching the listener drops its captured reference to the activity.
    view7f09025b.setOnClickListener(null);
    view7f09025b = null;
  }
}
