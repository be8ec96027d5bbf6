/*
 * Wires the LandlordGasmeterSettingMain screen. The back view and the tvCurrents layout are stored
 * on the activity, while six more views (tv_sms, tv_price, tv_ladder, tv_charge, tv_switch,
 * tv_manual) act only as click targets. All seven clickable views share one debounced path into
 * the activity's onClick, which receives the tapped view. Lookups are required, so the layout must
 * contain every id or construction throws. unbind clears just the two stored fields, removes all
 * seven listeners, and throws on a second call.
 */
package com.belronor.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belronor.R;

public class LandlordGasmeterSettingMain_ViewBinding implements Unbinder {
  private LandlordGasmeterSettingMain target;

  /**
   * Seven saved views, one per listener. Six have no activity field, so these are the only
   * references unbind can use to detach them.
   */
  private View rltBackView;
  private View tvSmsView;
  private View tvPriceView;
  private View tvLadderView;
  private View tvChargeView;
  private View tvSwitchView;
  private View tvManualView;

  public LandlordGasmeterSettingMain_ViewBinding(LandlordGasmeterSettingMain target) {
    // Requires the activity's content view to be set, since the search starts at the decor view.
    this(target, target.getWindow().getDecorView());
  }

  public LandlordGasmeterSettingMain_ViewBinding(final LandlordGasmeterSettingMain target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rlt_back, "field 'rltBack' and method 'onClick'");
    target.rltBack = Utils.castView(view, R.id.rlt_back, "field 'rltBack'", ImageView.class);
    rltBackView = view;
    // The debounce is shared across listeners, so a tap on another setting that arrives while this
    // one is still pending is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvCurrents = Utils.findRequiredViewAsType(source, R.id.tv_currents, "field 'tvCurrents'", LinearLayout.class);
    // The description mentions only the method, so a failed lookup reports the missing id against
    // onClick rather than against a field.
    view = Utils.findRequiredView(source, R.id.tv_sms, "method 'onClick'");
    tvSmsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_price, "method 'onClick'");
    tvPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ladder, "method 'onClick'");
    tvLadderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_charge, "method 'onClick'");
    tvChargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_switch, "method 'onClick'");
    tvSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_manual, "method 'onClick'");
    tvManualView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    LandlordGasmeterSettingMain target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means a repeat call fails the check above before it touches the already
    // cleared views.
    this.target = null;

    target.rltBack = null;
    target.tvCurrents = null;

    rltBackView.setOnClickListener(null);
    rltBackView = null;
    tvSmsView.setOnClickListener(null);
    tvSmsView = null;
    tvPriceView.setOnClickListener(null);
    tvPriceView = null;
    tvLadderView.setOnClickListener(null);
    tvLadderView = null;
    tvChargeView.setOnClickListener(null);
    tvChargeView = null;
    tvSwitchView.setOnClickListener(null);
    tvSwitchView = null;
    tvManualView.setOnClickListener(null);
    tvManualView = null;
  }
}
