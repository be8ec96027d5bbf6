/*
 * Connects LandlordWatermeterMain's fields to views in its layout. The constructor looks up each
 * required view by id and assigns it to the activity. It also attaches a debouncing click listener
 * on the back button that forwards to the activity's onClick. unbind clears those fields and the
 * listener, and it may be called only once.
 */
package com.belronor.ui.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.belronor.R;

public class LandlordWatermeterMain_ViewBinding implements Unbinder {
  private LandlordWatermeterMain target;

  private View rltBackView;

  public LandlordWatermeterMain_ViewBinding(LandlordWatermeterMain target) {
    // With no root view given, lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public LandlordWatermeterMain_ViewBinding(final LandlordWatermeterMain target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rlt_back, "field 'rltBack' and method 'onClick'");
    target.rltBack = Utils.castView(view, R.id.rlt_back, "field 'rltBack'", ImageView.class);
    rltBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rbBanner = Utils.findRequiredViewAsType(source, R.id.rb_banner, "field 'rbBanner'", Banner.class);
    target.rbGridview = Utils.findRequiredViewAsType(source, R.id.rb_gridview, "field 'rbGridview'", GridView.class);
  }

  @Override
  public void unbind() {
    LandlordWatermeterMain target = this.target;
    // A second call to unbind finds target already null and throws, so each binding is released
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rltBack = null;
    target.rbBanner = null;
    target.rbGridview = null;

    rltBackView.setOnClickListener(null);
    rltBackView = null;
  }
}
