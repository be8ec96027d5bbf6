/*
 * Binds the meter home activity's back button, banner and grid to its fields. It also attaches a
 * click listener to the back button that forwards to the activity's onClick. The back view is kept
 * so that unbind can detach the listener.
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

public class LandlordAmmeterMain_ViewBinding implements Unbinder {
  private LandlordAmmeterMain target;

  /**
   * Kept only so unbind can remove the click listener from the same view.
   */
  private View rltBackView;

  public LandlordAmmeterMain_ViewBinding(LandlordAmmeterMain target) {
    this(target, target.getWindow().getDecorView());
  }

  public LandlordAmmeterMain_ViewBinding(final LandlordAmmeterMain target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rlt_back, "field 'rltBack' and method 'onClick'");
    target.rltBack = Utils.castView(view, R.id.rlt_back, "field 'rltBack'", ImageView.class);
    rltBackView = view;
    // The debouncing listener ignores a click that arrives right after another one, so a fast
    // double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.rbBanner = Utils.findRequiredViewAsType(source, R.id.rb_banner, "field 'rbBanner'", Banner.class);
    target.rbGridview = Utils.findRequiredViewAsType(source, R.id.rb_gridview, "field 'rbGridview'", GridView.class);
  }

  @Override
  public void unbind() {
    LandlordAmmeterMain target = this.target;
    // A second unbind call throws rather than clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rltBack = null;
    target.rbBanner = null;
    target.rbGridview = null;

    // Detaching the listener stops the view's listener from keeping a reference to the activity
    // after unbind.
    rltBackView.setOnClickListener(null);
    rltBackView = null;
  }
}
