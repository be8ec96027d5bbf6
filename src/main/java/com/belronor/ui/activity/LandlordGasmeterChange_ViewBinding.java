/*
 * Connects LandlordGasmeterChange's annotated fields to its layout and routes clicks on the back
 * and submit views to the activity's onClick through debouncing listeners. unbind reverses every
 * assignment and can run only once.
 */
package com.belronor.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belronor.R;

public class LandlordGasmeterChange_ViewBinding implements Unbinder {
  private LandlordGasmeterChange target;

  private View rltBackView;
  private View tvButtonView;

  public LandlordGasmeterChange_ViewBinding(LandlordGasmeterChange target) {
    // Uses the window's decor view as the search root, so this must run after the content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public LandlordGasmeterChange_ViewBinding(final LandlordGasmeterChange target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rlt_back, "field 'rltBack' and method 'onClick'");
    target.rltBack = Utils.castView(view, R.id.rlt_back, "field 'rltBack'", ImageView.class);
    rltBackView = view;
    // Repeat taps arriving in quick succession are filtered before onClick is called.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDevice = Utils.findRequiredViewAsType(source, R.id.tv_device, "field 'tvDevice'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_button, "field 'tvButton' and method 'onClick'");
    target.tvButton = Utils.castView(view, R.id.tv_button, "field 'tvButton'", Button.class);
    tvButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LandlordGasmeterChange target = this.target;
    // A cleared target means unbind already ran, so a second call is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rltBack = null;
    target.tvDevice = null;
    target.tvButton = null;

    // Listeners are removed so the kept views no longer reference the activity.
    rltBackView.setOnClickListener(null);
    rltBackView = null;
    tvButtonView.setOnClickListener(null);
    tvButtonView = null;
  }
}
