/*
 * Binds LandlordGasmeterMain's view fields and its back-button click to views found under a root
 * view. The constructor looks up each id and assigns the cast result to the activity's fields.
 * unbind nulls those fields and removes the click listener, and it may run only once.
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

public class LandlordGasmeterMain_ViewBinding implements Unbinder {
  private LandlordGasmeterMain target;

  private View rltBackView;

  public LandlordGasmeterMain_ViewBinding(LandlordGasmeterMain target) {
    // Uses the activity window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public LandlordGasmeterMain_ViewBinding(final LandlordGasmeterMain target, View source) {
    this.target = target;

    View view;
    // Fails with an error naming the field and method if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.rlt_back, "field 'rltBack' and method 'onClick'");
    target.rltBack = Utils.castView(view, R.id.rlt_back, "field 'rltBack'", ImageView.class);
    rltBackView = view;
    // Forwards taps to the activity's onClick; the debouncing listener ignores rapid repeat taps.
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
    LandlordGasmeterMain target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rltBack = null;
    target.rbBanner = null;
    target.rbGridview = null;

    // Removing the listener drops the view's reference to the anonymous class that holds target.
    rltBackView.setOnClickListener(null);
    rltBackView = null;
  }
}
