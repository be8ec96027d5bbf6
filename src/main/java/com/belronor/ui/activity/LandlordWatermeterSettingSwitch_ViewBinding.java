/*
 * Binds a LandlordWatermeterSettingSwitch screen's rltBack, tvBatchOn and tvBatchOff views to its
 * fields. Taps on all three go to the one onClick, so that method must tell them apart by the view
 * it receives. Construction looks views up in order and throws on the first missing or mistyped
 * one. unbind clears the fields and then removes the listeners through the views saved here. It
 * may run only once.
 */
package com.belronor.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belronor.R;

public class LandlordWatermeterSettingSwitch_ViewBinding implements Unbinder {
  private LandlordWatermeterSettingSwitch target;

  private View rltBackView;

  private View tvBatchOnView;

  private View tvBatchOffView;

  public LandlordWatermeterSettingSwitch_ViewBinding(LandlordWatermeterSettingSwitch target) {
    this(target, target.getWindow().getDecorView());
  }

  public LandlordWatermeterSettingSwitch_ViewBinding(final LandlordWatermeterSettingSwitch target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent and uses the quoted text, which names both the
    // field and the method, in its message; castView then checks the widget is an ImageView.
    view = Utils.findRequiredView(source, R.id.rlt_back, "field 'rltBack' and method 'onClick'");
    target.rltBack = Utils.castView(view, R.id.rlt_back, "field 'rltBack'", ImageView.class);
    rltBackView = view;
    // The debouncing listener drops a tap that arrives before the re-enable step it posted after
    // the previous debounced tap has run, so a fast double tap reaches onClick once.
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
    LandlordWatermeterSettingSwitch target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a repeated unbind throw instead of nulling fields on a
    // screen that may have been bound again.
    this.target = null;

    target.rltBack = null;
    target.tvBatchOn = null;
    target.tvBatchOff = null;

    // The saved view references are still valid here even though target.rltBack was just nulled,
    // which is why listeners are removed after the fields are cleared.
    rltBackView.setOnClickListener(null);
    rltBackView = null;
    tvBatchOnView.setOnClickListener(null);
    tvBatchOnView = null;
    tvBatchOffView.setOnClickListener(null);
    tvBatchOffView = null;
  }
}
