/*
 * Binds the lock home screen's back button, banner and two grids into its fields, and routes
 * back-button clicks to its onClick. The back view is kept in view7f0901b4 so that unbind can
 * remove the listener set on it.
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

public class LandlordLockMain_ViewBinding implements Unbinder {
  private LandlordLockMain target;

  private View view7f0901b4;

  public LandlordLockMain_ViewBinding(LandlordLockMain target) {
    this(target, target.getWindow().getDecorView());
  }

  public LandlordLockMain_ViewBinding(final LandlordLockMain target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rlt_back, "field 'rltBack' and method 'onClick'");
    target.rltBack = Utils.castView(view, R.id.rlt_back, "field 'rltBack'", ImageView.class);
    view7f0901b4 = view;
    // DebouncingOnClickListener forwards a click to target.onClick while filtering rapid repeated
    // clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rbBanner = Utils.findRequiredViewAsType(source, R.id.rb_banner, "field 'rbBanner'", Banner.class);
    target.rbGridview = Utils.findRequiredViewAsType(source, R.id.rb_gridview, "field 'rbGridview'", GridView.class);
    target.rbGridview1 = Utils.findRequiredViewAsType(source, R.id.rb_gridview1, "field 'rbGridview1'", GridView.class);
  }

  @Override
  public void unbind() {
    LandlordLockMain target = this.target;
    // Calling unbind twice throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rltBack = null;
    target.rbBanner = null;
    target.rbGridview = null;
    target.rbGridview1 = null;

    // Removing the listener drops the activity reference it holds through the captured target.
    view7f0901b4.setOnClickListener(null);
    view7f0901b4 = null;
  }
}
