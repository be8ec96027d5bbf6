/*
 * Binds the activity's fields to views in its layout and routes taps on the back icon and the
 * submit button to the activity's onClick. The constructor looks up each view by id, casts it to
 * the field's type and stores it on the target. It keeps the two clickable views so their
 * listeners can be removed later. unbind reverses all of this, nulling every field and listener,
 * and may run only once per binding.
 */
package com.belronor.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belronor.R;
import com.belronor.ui.utils.MyChooseMoney;

public class StaffGasmeterControlSgsk_ViewBinding implements Unbinder {
  /**
   * Activity being bound, set to null once unbind has run; a second unbind detects that null and
   * throws.
   */
  private StaffGasmeterControlSgsk target;

  /**
   * Kept so that unbind can detach the click listener from the back icon.
   */
  private View rltBackView;
  private View tvButtonView;

  public StaffGasmeterControlSgsk_ViewBinding(StaffGasmeterControlSgsk target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public StaffGasmeterControlSgsk_ViewBinding(final StaffGasmeterControlSgsk target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description when the id is absent. The message names both
    // the field and the onClick method that depend on the view.
    view = Utils.findRequiredView(source, R.id.rlt_back, "field 'rltBack' and method 'onClick'");
    target.rltBack = Utils.castView(view, R.id.rlt_back, "field 'rltBack'", ImageView.class);
    rltBackView = view;
    // DebouncingOnClickListener drops taps that arrive in quick succession, so a double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType finds the view and casts it in one step. A view of the wrong class
    // fails here, with the field name in the message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPattern = Utils.findRequiredViewAsType(source, R.id.tv_pattern, "field 'tvPattern'", TextView.class);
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
    target.tvAnomaly = Utils.findRequiredViewAsType(source, R.id.tv_anomaly, "field 'tvAnomaly'", ImageView.class);
    target.tvOutage = Utils.findRequiredViewAsType(source, R.id.tv_outage, "field 'tvOutage'", ImageView.class);
    target.tvNetwork = Utils.findRequiredViewAsType(source, R.id.tv_network, "field 'tvNetwork'", ImageView.class);
    target.tvNetworkState = Utils.findRequiredViewAsType(source, R.id.tv_network_state, "field 'tvNetworkState'", TextView.class);
    target.tvLastUpdateTime = Utils.findRequiredViewAsType(source, R.id.tv_last_update_time, "field 'tvLastUpdateTime'", TextView.class);
    target.tvOverload = Utils.findRequiredViewAsType(source, R.id.tv_overload, "field 'tvOverload'", ImageView.class);
    target.tvIdno = Utils.findRequiredViewAsType(source, R.id.tv_idno, "field 'tvIdno'", TextView.class);
    target.tvSignals = Utils.findRequiredViewAsType(source, R.id.tv_signals, "field 'tvSignals'", LinearLayout.class);
    target.tvSignalsTxt = Utils.findRequiredViewAsType(source, R.id.tv_signals_txt, "field 'tvSignalsTxt'", TextView.class);
    target.tvSignalsImg = Utils.findRequiredViewAsType(source, R.id.tv_signals_img, "field 'tvSignalsImg'", ImageView.class);
    target.tvUseStere = Utils.findRequiredViewAsType(source, R.id.tv_use_stere, "field 'tvUseStere'", TextView.class);
    target.tvUsePrice = Utils.findRequiredViewAsType(source, R.id.tv_use_price, "field 'tvUsePrice'", TextView.class);
    target.tvExcessPrice = Utils.findRequiredViewAsType(source, R.id.tv_excess_price, "field 'tvExcessPrice'", TextView.class);
    target.tvUsePooledStere = Utils.findRequiredViewAsType(source, R.id.tv_use_pooled_stere, "field 'tvUsePooledStere'", TextView.class);
    target.tvUsePooledPrice = Utils.findRequiredViewAsType(source, R.id.tv_use_pooled_price, "field 'tvUsePooledPrice'", TextView.class);
    target.tvSublevel = Utils.findRequiredViewAsType(source, R.id.tv_sublevel, "field 'tvSublevel'", LinearLayout.class);
    target.tvChoseMoney = Utils.findRequiredViewAsType(source, R.id.tv_chose_money, "field 'tvChoseMoney'", MyChooseMoney.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", EditText.class);
    // The submit button is bound the same way as the back icon, with its own listener. Both taps
    // go to the same onClick, which tells them apart by view id.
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
    StaffGasmeterControlSgsk target = this.target;
    // A second call throws here, because the target has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the activity no longer holds references to its views after unbinding.
    target.rltBack = null;
    target.tvTitle = null;
    target.tvPattern = null;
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
    target.tvAnomaly = null;
    target.tvOutage = null;
    target.tvNetwork = null;
    target.tvNetworkState = null;
    target.tvLastUpdateTime = null;
    target.tvOverload = null;
    target.tvIdno = null;
    target.tvSignals = null;
    target.tvSignalsTxt = null;
    target.tvSignalsImg = null;
    target.tvUseStere = null;
    target.tvUsePrice = null;
    target.tvExcessPrice = null;
    target.tvUsePooledStere = null;
    target.tvUsePooledPrice = null;
    target.tvSublevel = null;
    target.tvChoseMoney = null;
    target.tvMoney = null;
    target.tvButton = null;

    // Listeners are removed as well, since otherwise the views would keep the anonymous listeners,
    // and those still reference the target.
    rltBackView.setOnClickListener(null);
    rltBackView = null;
    tvButtonView.setOnClickListener(null);
    tvButtonView = null;
  }
}
