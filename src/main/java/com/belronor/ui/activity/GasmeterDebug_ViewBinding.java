/*
 * Connects a GasmeterDebug screen to its layout. The constructor looks up each required view by
 * id, casts it to the expected widget type and stores it in the screen's fields. It also attaches
 * debounced click listeners to the back control and the two switch controls, and all three forward
 * the clicked view to the screen's onClick. unbind() reverses this: it clears every field and
 * detaches the three listeners, so the screen no longer holds its views. The target field doubles
 * as the bound flag, so unbind must follow construction and can succeed only once.
 */
package com.belronor.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pulltorefresh.PullToRefreshScrollView;
import com.belronor.R;

public class GasmeterDebug_ViewBinding implements Unbinder {
  /**
   * Screen being bound. unbind sets it to null and uses that null to reject a second call.
   */
  private GasmeterDebug target;

  /**
   * Kept only so unbind can detach the back control's listener. The next two fields do the same
   * for the switch-on and switch-off controls.
   */
  private View view2131296692;

  private View view2131297398;

  private View view2131297397;

  /**
   * Binds against the activity's window decor view. The content view must already be set, or the
   * required lookups below throw.
   */
  public GasmeterDebug_ViewBinding(GasmeterDebug target) {
    this(target, target.getWindow().getDecorView());
  }

  public GasmeterDebug_ViewBinding(final GasmeterDebug target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the hierarchy. The description string
    // names the field and method for that error message.
    view = Utils.findRequiredView(source, R.id.rlt_back, "field 'rltBack' and method 'onClick'");
    target.rltBack = Utils.castView(view, R.id.rlt_back, "field 'rltBack'", ImageView.class);
    view2131296692 = view;
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here to the switch image, each view is only looked up and cast in one call, with no
    // listener attached. A widget of the wrong type makes the cast throw.
    target.pullone = Utils.findRequiredViewAsType(source, R.id.pullone, "field 'pullone'", PullToRefreshScrollView.class);
    target.tvStere1 = Utils.findRequiredViewAsType(source, R.id.tv_stere_1, "field 'tvStere1'", TextView.class);
    target.tvStere2 = Utils.findRequiredViewAsType(source, R.id.tv_stere_2, "field 'tvStere2'", TextView.class);
    target.tvStere3 = Utils.findRequiredViewAsType(source, R.id.tv_stere_3, "field 'tvStere3'", TextView.class);
    target.tvStere4 = Utils.findRequiredViewAsType(source, R.id.tv_stere_4, "field 'tvStere4'", TextView.class);
    target.tvStere5 = Utils.findRequiredViewAsType(source, R.id.tv_stere_5, "field 'tvStere5'", TextView.class);
    target.tvStere6 = Utils.findRequiredViewAsType(source, R.id.tv_stere_6, "field 'tvStere6'", TextView.class);
    target.tvStere7 = Utils.findRequiredViewAsType(source, R.id.tv_stere_7, "field 'tvStere7'", TextView.class);
    target.tvStere8 = Utils.findRequiredViewAsType(source, R.id.tv_stere_8, "field 'tvStere8'", TextView.class);
    target.tvGasImg = Utils.findRequiredViewAsType(source, R.id.tv_gas_img, "field 'tvGasImg'", ImageView.class);
    target.tvNetworkImg = Utils.findRequiredViewAsType(source, R.id.tv_network_img, "field 'tvNetworkImg'", ImageView.class);
    target.tvNetworkState = Utils.findRequiredViewAsType(source, R.id.tv_network_state, "field 'tvNetworkState'", TextView.class);
    target.tvLastUpdateTime = Utils.findRequiredViewAsType(source, R.id.tv_last_update_time, "field 'tvLastUpdateTime'", TextView.class);
    target.tvLeakage = Utils.findRequiredViewAsType(source, R.id.tv_leakage, "field 'tvLeakage'", TextView.class);
    target.tvAnomaly = Utils.findRequiredViewAsType(source, R.id.tv_anomaly, "field 'tvAnomaly'", ImageView.class);
    target.tvOutage = Utils.findRequiredViewAsType(source, R.id.tv_outage, "field 'tvOutage'", ImageView.class);
    target.tvNetwork = Utils.findRequiredViewAsType(source, R.id.tv_network, "field 'tvNetwork'", ImageView.class);
    target.tvSignals = Utils.findRequiredViewAsType(source, R.id.tv_signals, "field 'tvSignals'", LinearLayout.class);
    target.tvSignalsImg = Utils.findRequiredViewAsType(source, R.id.tv_signals_img, "field 'tvSignalsImg'", ImageView.class);
    target.tvSignalsTxt = Utils.findRequiredViewAsType(source, R.id.tv_signals_txt, "field 'tvSignalsTxt'", TextView.class);
    target.tvOverload = Utils.findRequiredViewAsType(source, R.id.tv_overload, "field 'tvOverload'", ImageView.class);
    target.tvSwitchImg = Utils.findRequiredViewAsType(source, R.id.tv_switch_img, "field 'tvSwitchImg'", ImageView.class);
    // Both switch controls get the same handling as the back control. Each listener calls the same
    // target.onClick, passing the clicked view.
    view = Utils.findRequiredView(source, R.id.tv_switch_on, "field 'tvSwitchOn' and method 'onClick'");
    target.tvSwitchOn = Utils.castView(view, R.id.tv_switch_on, "field 'tvSwitchOn'", TextView.class);
    view2131297398 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_switch_off, "field 'tvSwitchOff' and method 'onClick'");
    target.tvSwitchOff = Utils.castView(view, R.id.tv_switch_off, "field 'tvSwitchOff'", TextView.class);
    view2131297397 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local so the field can be cleared first, while the views are still
    // nulled through the local copy.
    GasmeterDebug target = this.target;
    // A second unbind finds the field already null and throws instead of touching the cleared
    // views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rltBack = null;
    target.pullone = null;
    target.tvStere1 = null;
    target.tvStere2 = null;
    target.tvStere3 = null;
    target.tvStere4 = null;
    target.tvStere5 = null;
    target.tvStere6 = null;
    target.tvStere7 = null;
    target.tvStere8 = null;
    target.tvGasImg = null;
    target.tvNetworkImg = null;
    target.tvNetworkState = null;
    target.tvLastUpdateTime = null;
    target.tvLeakage = null;
    target.tvAnomaly = null;
    target.tvOutage = null;
    target.tvNetwork = null;
    target.tvSignals = null;
    target.tvSignalsImg = null;
    target.tvSignalsTxt = null;
    target.tvOverload = null;
    target.tvSwitchImg = null;
    target.tvSwitchOn = null;
    target.tvSwitchOff = null;

    // Listeners are removed through the stored view references, because the target's fields were
    // just set to null.
    view2131296692.setOnClickListener(null);
    view2131296692 = null;
    view2131297398.setOnClickListener(null);
    view2131297398 = null;
    view2131297397.setOnClickListener(null);
    view2131297397 = null;
  }
}
