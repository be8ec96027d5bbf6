/*
 * Connects the StaffAmmeterChange activity to its layout: it finds the back image, the device
 * EditText and the submit button and stores them in the activity's bound fields. Clicks on both
 * clickable views go to the activity's onClick, where the view id decides what happens. unbind
 * undoes every field and listener set here and may run only once.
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

public class StaffAmmeterChange_ViewBinding implements Unbinder {
  private StaffAmmeterChange target;

  private View rltBackView;
  private View tvButtonView;

  public StaffAmmeterChange_ViewBinding(StaffAmmeterChange target) {
    // Looks views up from the window's decor view, which works only after the activity has set its
    // content view.
    this(target, target.getWindow().getDecorView());
  }

  public StaffAmmeterChange_ViewBinding(final StaffAmmeterChange target, View source) {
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
    target.tvDevice = Utils.findRequiredViewAsType(source, R.id.tv_device, "field 'tvDevice'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_button, "field 'tvButton' and method 'onClick'");
    // castView throws an exception naming "field 'tvButton'" if the view with this id is not a
    // Button, so a layout that swaps the widget type fails here.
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
    StaffAmmeterChange target = this.target;
    // Guards against a double unbind, which would otherwise fail on the already-cleared view
    // references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rltBack = null;
    target.tvDevice = null;
    target.tvButton = null;

    // Removing the listeners releases the anonymous listeners that capture the target, so the
    // views stop referencing the released activity.
    rltBackView.setOnClickListener(null);
    rltBackView = null;
    tvButtonView.setOnClickListener(null);
    tvButtonView = null;
  }
}
