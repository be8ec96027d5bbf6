/*
 * Connects the views in a LandlordSignature activity's layout to its fields: a back view, a
 * SignatureView drawing surface, and clear and save buttons. Clicks on back, clear and save all go
 * to the activity's onClick. The constructor looks up and type-checks every view; unbind nulls the
 * fields and removes the three listeners.
 */
package com.belronor.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.f1reking.signatureview.SignatureView;
import com.belronor.R;

public class LandlordSignature_ViewBinding implements Unbinder {
  private LandlordSignature target;

  private View view7f0901b4;

  private View view7f0902c2;

  private View view7f090409;

  public LandlordSignature_ViewBinding(LandlordSignature target) {
    // Relies on the activity's content view already being set, since the required lookups search
    // the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public LandlordSignature_ViewBinding(final LandlordSignature target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rlt_back, "field 'rltBack' and method 'onClick'");
    target.rltBack = Utils.castView(view, R.id.rlt_back, "field 'rltBack'", ImageView.class);
    view7f0901b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The signature surface needs no click binding; it is only type-checked as a SignatureView and
    // assigned.
    target.tvSignature = Utils.findRequiredViewAsType(source, R.id.tv_signature, "field 'tvSignature'", SignatureView.class);
    view = Utils.findRequiredView(source, R.id.tv_clear, "field 'tvClear' and method 'onClick'");
    // Clear and save must be Buttons in the layout, or castView throws.
    target.tvClear = Utils.castView(view, R.id.tv_clear, "field 'tvClear'", Button.class);
    view7f0902c2 = view;
    // onClick receives the clear, save or back view and must decide from it what to do; repeat
    // taps are debounced first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onClick'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", Button.class);
    view7f090409 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    LandlordSignature target = this.target;
    // A null target means bindings were already cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rltBack = null;
    target.tvSignature = null;
    target.tvClear = null;
    target.tvSave = null;

    view7f0901b4.setOnClickListener(null);
    view7f0901b4 = null;
    view7f0902c2.setOnClickListener(null);
    view7f0902c2 = null;
    view7f090409.setOnClickListener(null);
    view7f090409 = null;
  }
}
