/*
 * Connects LandlordWatermeterChange to its layout: it finds the back icon, device box and submit
 * button by id and assigns them to the activity's fields. Taps on the icon and the button go
 * through debouncing listeners to the activity's onClick. unbind reverses this and throws if the
 * bindings are already gone.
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

public class LandlordWatermeterChange_ViewBinding implements Unbinder {
  private LandlordWatermeterChange target;

  private View viewRltBack;

  private View viewTvButton;

  public LandlordWatermeterChange_ViewBinding(LandlordWatermeterChange target) {
    // With no explicit root, lookups run against the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public LandlordWatermeterChange_ViewBinding(final LandlordWatermeterChange target, View source) {
    this.target = target;

    View view;
    // A missing back icon in the layout throws here, with the field and method names in the
    // message.
    view = Utils.findRequiredView(source, R.id.rlt_back, "field 'rltBack' and method 'onClick'");
    target.rltBack = Utils.castView(view, R.id.rlt_back, "field 'rltBack'", ImageView.class);
    viewRltBack = view;
    // The debouncing listener forwards only the first of several quick taps to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The device box only needs its reference stored, so no listener is attached.
    target.tvDevice = Utils.findRequiredViewAsType(source, R.id.tv_device, "field 'tvDevice'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_button, "field 'tvButton' and method 'onClick'");
    target.tvButton = Utils.castView(view, R.id.tv_button, "field 'tvButton'", Button.class);
    viewTvButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LandlordWatermeterChange target = this.target;
    // target is nulled on the first call, which is how a repeated unbind is detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rltBack = null;
    target.tvDevice = null;
    target.tvButton = null;

    // The stored view references exist only so these listeners can be cleared here.
    viewRltBack.setOnClickListener(null);
    viewRltBack = null;
    viewTvButton.setOnClickListener(null);
    viewTvButton = null;
  }
}
