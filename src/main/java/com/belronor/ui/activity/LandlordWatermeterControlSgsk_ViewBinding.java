/*
 * Connects the activity's view fields to its layout and routes its two click targets. The
 * constructor looks up each id under the source view, checks the type and stores it on the target;
 * rlt_back and tv_button also get a click listener that forwards to target.onClick. unbind clears
 * every field and both listeners, and a second call on the same binding throws.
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

public class LandlordWatermeterControlSgsk_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a repeated unbind is detected.
   */
  private LandlordWatermeterControlSgsk target;

  /**
   * Kept so unbind can remove the listener even after the target's rltBack field has been cleared.
   */
  private View rltBackClickView;

  /**
   * Same role as rltBackClickView for the confirm button.
   */
  private View tvButtonClickView;

  public LandlordWatermeterControlSgsk_ViewBinding(LandlordWatermeterControlSgsk target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public LandlordWatermeterControlSgsk_ViewBinding(final LandlordWatermeterControlSgsk target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent; the description text only feeds that error
    // message, naming the field and the method bound to it.
    view = Utils.findRequiredView(source, R.id.rlt_back, "field 'rltBack' and method 'onClick'");
    // castView checks the view against ImageView and throws with the description when the type
    // differs.
    target.rltBack = Utils.castView(view, R.id.rlt_back, "field 'rltBack'", ImageView.class);
    rltBackClickView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before calling doClick, which
    // passes the clicked view on so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // findRequiredViewAsType does the lookup and the type check in one call; the order of these
    // assignments does not matter.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPattern = Utils.findRequiredViewAsType(source, R.id.tv_pattern, "field 'tvPattern'", TextView.class);
    target.tvTonnage1 = Utils.findRequiredViewAsType(source, R.id.tv_tonnage_1, "field 'tvTonnage1'", TextView.class);
    target.tvTonnage2 = Utils.findRequiredViewAsType(source, R.id.tv_tonnage_2, "field 'tvTonnage2'", TextView.class);
    target.tvTonnage3 = Utils.findRequiredViewAsType(source, R.id.tv_tonnage_3, "field 'tvTonnage3'", TextView.class);
    target.tvTonnage4 = Utils.findRequiredViewAsType(source, R.id.tv_tonnage_4, "field 'tvTonnage4'", TextView.class);
    target.tvTonnage5 = Utils.findRequiredViewAsType(source, R.id.tv_tonnage_5, "field 'tvTonnage5'", TextView.class);
    target.tvTonnage6 = Utils.findRequiredViewAsType(source, R.id.tv_tonnage_6, "field 'tvTonnage6'", TextView.class);
    target.tvTonnage7 = Utils.findRequiredViewAsType(source, R.id.tv_tonnage_7, "field 'tvTonnage7'", TextView.class);
    target.tvTonnage8 = Utils.findRequiredViewAsType(source, R.id.tv_tonnage_8, "field 'tvTonnage8'", TextView.class);
    target.tvWaterImg = Utils.findRequiredViewAsType(source, R.id.tv_water_img, "field 'tvWaterImg'", ImageView.class);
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
    target.tvUseTonnage = Utils.findRequiredViewAsType(source, R.id.tv_use_tonnage, "field 'tvUseTonnage'", TextView.class);
    target.tvUsePrice = Utils.findRequiredViewAsType(source, R.id.tv_use_price, "field 'tvUsePrice'", TextView.class);
    target.tvExcessPrice = Utils.findRequiredViewAsType(source, R.id.tv_excess_price, "field 'tvExcessPrice'", TextView.class);
    target.tvUsePooledTonnage = Utils.findRequiredViewAsType(source, R.id.tv_use_pooled_tonnage, "field 'tvUsePooledTonnage'", TextView.class);
    target.tvUsePooledPrice = Utils.findRequiredViewAsType(source, R.id.tv_use_pooled_price, "field 'tvUsePooledPrice'", TextView.class);
    target.tvSublevel = Utils.findRequiredViewAsType(source, R.id.tv_sublevel, "field 'tvSublevel'", LinearLayout.class);
    // The layout must declare this id as a MyChooseMoney, or the type check throws.
    target.tvChoseMoney = Utils.findRequiredViewAsType(source, R.id.tv_chose_money, "field 'tvChoseMoney'", MyChooseMoney.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", EditText.class);
    // The confirm button is wired like the back view, so its clicks reach the same onClick.
    view = Utils.findRequiredView(source, R.id.tv_button, "field 'tvButton' and method 'onClick'");
    target.tvButton = Utils.castView(view, R.id.tv_button, "field 'tvButton'", Button.class);
    tvButtonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    LandlordWatermeterControlSgsk target = this.target;
    // A second unbind, or one after the target was released, fails here instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding counts as released even if a later step throws.
    this.target = null;

    // After this the activity no longer holds its views; any later use of these fields throws
    // NullPointerException.
    target.rltBack = null;
    target.tvTitle = null;
    target.tvPattern = null;
    target.tvTonnage1 = null;
    target.tvTonnage2 = null;
    target.tvTonnage3 = null;
    target.tvTonnage4 = null;
    target.tvTonnage5 = null;
    target.tvTonnage6 = null;
    target.tvTonnage7 = null;
    target.tvTonnage8 = null;
    target.tvWaterImg = null;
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
    target.tvUseTonnage = null;
    target.tvUsePrice = null;
    target.tvExcessPrice = null;
    target.tvUsePooledTonnage = null;
    target.tvUsePooledPrice = null;
    target.tvSublevel = null;
    target.tvChoseMoney = null;
    target.tvMoney = null;
    target.tvButton = null;

    // Removing the listeners stops clicks on views that outlive the binding from reaching the
    // released activity.
    rltBackClickView.setOnClickListener(null);
    rltBackClickView = null;
    tvButtonClickView.setOnClickListener(null);
    tvButtonClickView = null;
  }
}
