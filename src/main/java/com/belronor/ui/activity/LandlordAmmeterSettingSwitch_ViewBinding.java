/*
 * Wires three clickable views of the target screen to its fields and sends every click to the
 * target's onClick, then undoes that wiring in unbind. The constructor finds each view by id under
 * the source view and casts it to its widget type. It assigns the result to the target's field and
 * keeps a private copy so unbind can detach the listener later. Binding must happen after the
 * layout is inflated, and unbind may run only once.
 */
package com.belronor.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belronor.R;

public class LandlordAmmeterSettingSwitch_ViewBinding implements Unbinder {
  private LandlordAmmeterSettingSwitch target;

  /**
   * Held only so unbind can remove the click listener after the target's own field has been
   * nulled.
   */
  private View rltBackView;
  private View tvBatchOnView;
  private View tvBatchOffView;

  public LandlordAmmeterSettingSwitch_ViewBinding(LandlordAmmeterSettingSwitch target) {
    // Searches the window's decor view, so the content view must already be set or the required
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public LandlordAmmeterSettingSwitch_ViewBinding(final LandlordAmmeterSettingSwitch target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rlt_back, "field 'rltBack' and method 'onClick'");
    target.rltBack = Utils.castView(view, R.id.rlt_back, "field 'rltBack'", ImageView.class);
    rltBackView = view;
    // The debouncing listener drops repeat clicks that arrive before it re-arms, so a fast double
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_batch_on, "field 'tvBatchOn' and method 'onClick'");
    target.tvBatchOn = Utils.castView(view, R.id.tv_batch_on, "field 'tvBatchOn'", Button.class);
    tvBatchOnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_batch_off, "field 'tvBatchOff' and method 'onClick'");
    target.tvBatchOff = Utils.castView(view, R.id.tv_batch_off, "field 'tvBatchOff'", Button.class);
    tvBatchOffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    LandlordAmmeterSettingSwitch target = this.target;
    // Nulling target before anything else makes a second unbind throw instead of running again on
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rltBack = null;
    target.tvBatchOn = null;
    target.tvBatchOff = null;

    rltBackView.setOnClickListener(null);
    rltBackView = null;
    tvBatchOnView.setOnClickListener(null);
    tvBatchOnView = null;
    tvBatchOffView.setOnClickListener(null);
    tvBatchOffView = null;
  }
}
