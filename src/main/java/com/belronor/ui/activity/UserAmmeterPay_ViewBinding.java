/*
 * Connects the views of a UserAmmeterPay screen to the activity's fields and routes clicks to its
 * one onClick method, following ButterKnife's Unbinder contract. The constructor looks up each
 * view by id inside a source view, casts it to the widget type the field expects and stores it on
 * the target. For clickable views it also installs a debouncing listener that forwards the clicked
 * view to target.onClick, and keeps that view in a field here. unbind must run once, after
 * binding: it clears the target's view fields and detaches every listener, and a second call
 * throws.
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

import com.pulltorefresh.PullToRefreshScrollView;
import com.belronor.R;
import com.belronor.ui.utils.MyChooseMoney;

public class UserAmmeterPay_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the activity's fields; set to null by unbind, which is how a repeated
   * unbind is detected.
   */
  private UserAmmeterPay target;

  /**
   * Each onClick field holds a view that received a click listener, so unbind can detach it later.
   * This includes tv_tzxx and tv_lylw, which have no field on the target.
   */
  private View onClickRltBack;

  private View onClickTimer;

  private View onClickUselog;

  private View onClickUseladder;

  private View onClickFinance;

  private View onClickGoRelet;

  private View onClickAlipay;

  private View onClickWechat;

  private View onClickButton;

  private View onClickTzxx;

  private View onClickLylw;

  /**
   * Binds an activity against its window's decor view, which contains the whole content layout.
   * The activity's layout must already be set, or the required lookups below find nothing.
   */
  public UserAmmeterPay_ViewBinding(UserAmmeterPay target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any listed id that is absent from source, or whose view has the wrong class, makes the
   * ButterKnife lookup throw an IllegalStateException. The quoted description string is used in
   * that message. The order of lookups has no effect beyond which failure is reported first.
   */
  public UserAmmeterPay_ViewBinding(final UserAmmeterPay target, View source) {
    this.target = target;

    target.pullone = Utils.findRequiredViewAsType(source, R.id.pullone, "field 'pullone'", PullToRefreshScrollView.class);
    View view;
    // Views that are both a field and a click target are looked up once as a plain View. The same
    // instance is then cast for the field, remembered for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.rlt_back, "field 'rltBack' and method 'onClick'");
    target.rltBack = Utils.castView(view, R.id.rlt_back, "field 'rltBack'", ImageView.class);
    onClickRltBack = view;
    // DebouncingOnClickListener drops a click that arrives before the re-enable it posts after a
    // previous click has run. Its enabled flag is shared, so a quick tap on any other debounced
    // view in the same pass is also ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view forwards to the same target.onClick. That method must tell the
        // views apart by the id of p0.
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPattern = Utils.findRequiredViewAsType(source, R.id.tv_pattern, "field 'tvPattern'", TextView.class);
    target.tvBattery1 = Utils.findRequiredViewAsType(source, R.id.tv_battery_1, "field 'tvBattery1'", TextView.class);
    target.tvBattery2 = Utils.findRequiredViewAsType(source, R.id.tv_battery_2, "field 'tvBattery2'", TextView.class);
    target.tvBattery3 = Utils.findRequiredViewAsType(source, R.id.tv_battery_3, "field 'tvBattery3'", TextView.class);
    target.tvBattery4 = Utils.findRequiredViewAsType(source, R.id.tv_battery_4, "field 'tvBattery4'", TextView.class);
    target.tvBattery5 = Utils.findRequiredViewAsType(source, R.id.tv_battery_5, "field 'tvBattery5'", TextView.class);
    target.tvBattery6 = Utils.findRequiredViewAsType(source, R.id.tv_battery_6, "field 'tvBattery6'", TextView.class);
    target.tvBattery7 = Utils.findRequiredViewAsType(source, R.id.tv_battery_7, "field 'tvBattery7'", TextView.class);
    target.tvBattery8 = Utils.findRequiredViewAsType(source, R.id.tv_battery_8, "field 'tvBattery8'", TextView.class);
    target.tvCurrentsImg = Utils.findRequiredViewAsType(source, R.id.tv_currents_img, "field 'tvCurrentsImg'", ImageView.class);
    target.tvNetworkImg = Utils.findRequiredViewAsType(source, R.id.tv_network_img, "field 'tvNetworkImg'", ImageView.class);
    target.tvAnomaly = Utils.findRequiredViewAsType(source, R.id.tv_anomaly, "field 'tvAnomaly'", ImageView.class);
    target.tvOutage = Utils.findRequiredViewAsType(source, R.id.tv_outage, "field 'tvOutage'", ImageView.class);
    target.tvNetwork = Utils.findRequiredViewAsType(source, R.id.tv_network, "field 'tvNetwork'", ImageView.class);
    target.tvOverload = Utils.findRequiredViewAsType(source, R.id.tv_overload, "field 'tvOverload'", ImageView.class);
    target.tvIdno = Utils.findRequiredViewAsType(source, R.id.tv_idno, "field 'tvIdno'", TextView.class);
    target.tvSignals = Utils.findRequiredViewAsType(source, R.id.tv_signals, "field 'tvSignals'", LinearLayout.class);
    target.tvSignalsImg = Utils.findRequiredViewAsType(source, R.id.tv_signals_img, "field 'tvSignalsImg'", ImageView.class);
    target.tvSignalsTxt = Utils.findRequiredViewAsType(source, R.id.tv_signals_txt, "field 'tvSignalsTxt'", TextView.class);
    target.tvCurrents = Utils.findRequiredViewAsType(source, R.id.tv_currents, "field 'tvCurrents'", TextView.class);
    target.tvVoltage = Utils.findRequiredViewAsType(source, R.id.tv_voltage, "field 'tvVoltage'", TextView.class);
    target.tvPower = Utils.findRequiredViewAsType(source, R.id.tv_power, "field 'tvPower'", TextView.class);
    target.tvUseBattery = Utils.findRequiredViewAsType(source, R.id.tv_use_battery, "field 'tvUseBattery'", TextView.class);
    target.tvUsePrice = Utils.findRequiredViewAsType(source, R.id.tv_use_price, "field 'tvUsePrice'", TextView.class);
    target.tvExcessPrice = Utils.findRequiredViewAsType(source, R.id.tv_excess_price, "field 'tvExcessPrice'", TextView.class);
    target.tvUsePooledBattery = Utils.findRequiredViewAsType(source, R.id.tv_use_pooled_battery, "field 'tvUsePooledBattery'", TextView.class);
    target.tvUsePooledPrice = Utils.findRequiredViewAsType(source, R.id.tv_use_pooled_price, "field 'tvUsePooledPrice'", TextView.class);
    target.tvSublevel = Utils.findRequiredViewAsType(source, R.id.tv_sublevel, "field 'tvSublevel'", LinearLayout.class);
    target.tvCurrents1 = Utils.findRequiredViewAsType(source, R.id.tv_currents1, "field 'tvCurrents1'", TextView.class);
    target.tvVoltage1 = Utils.findRequiredViewAsType(source, R.id.tv_voltage1, "field 'tvVoltage1'", TextView.class);
    target.tvPower1 = Utils.findRequiredViewAsType(source, R.id.tv_power1, "field 'tvPower1'", TextView.class);
    target.tvCurrents2 = Utils.findRequiredViewAsType(source, R.id.tv_currents2, "field 'tvCurrents2'", TextView.class);
    target.tvVoltage2 = Utils.findRequiredViewAsType(source, R.id.tv_voltage2, "field 'tvVoltage2'", TextView.class);
    target.tvPower2 = Utils.findRequiredViewAsType(source, R.id.tv_power2, "field 'tvPower2'", TextView.class);
    target.tvCurrents3 = Utils.findRequiredViewAsType(source, R.id.tv_currents3, "field 'tvCurrents3'", TextView.class);
    target.tvVoltage3 = Utils.findRequiredViewAsType(source, R.id.tv_voltage3, "field 'tvVoltage3'", TextView.class);
    target.tvPower3 = Utils.findRequiredViewAsType(source, R.id.tv_power3, "field 'tvPower3'", TextView.class);
    target.tvThreeItems = Utils.findRequiredViewAsType(source, R.id.tv_three_items, "field 'tvThreeItems'", LinearLayout.class);
    target.tvOneItems = Utils.findRequiredViewAsType(source, R.id.tv_one_items, "field 'tvOneItems'", LinearLayout.class);
    target.tvNetworkState = Utils.findRequiredViewAsType(source, R.id.tv_network_state, "field 'tvNetworkState'", TextView.class);
    target.tvLastUpdateTime = Utils.findRequiredViewAsType(source, R.id.tv_last_update_time, "field 'tvLastUpdateTime'", TextView.class);
    target.tvStage = Utils.findRequiredViewAsType(source, R.id.tv_stage, "field 'tvStage'", LinearLayout.class);
    target.tvStagePrice = Utils.findRequiredViewAsType(source, R.id.tv_stage_price, "field 'tvStagePrice'", TextView.class);
    target.tvStageLadder = Utils.findRequiredViewAsType(source, R.id.tv_stage_ladder, "field 'tvStageLadder'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_timer, "field 'tvTimer' and method 'onClick'");
    target.tvTimer = Utils.castView(view, R.id.tv_timer, "field 'tvTimer'", TextView.class);
    onClickTimer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_uselog, "field 'tvUselog' and method 'onClick'");
    target.tvUselog = Utils.castView(view, R.id.tv_uselog, "field 'tvUselog'", TextView.class);
    onClickUselog = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_useladder, "field 'tvUseladder' and method 'onClick'");
    target.tvUseladder = Utils.castView(view, R.id.tv_useladder, "field 'tvUseladder'", TextView.class);
    onClickUseladder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_finance, "field 'tvFinance' and method 'onClick'");
    target.tvFinance = Utils.castView(view, R.id.tv_finance, "field 'tvFinance'", TextView.class);
    onClickFinance = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvRelet = Utils.findRequiredViewAsType(source, R.id.tv_relet, "field 'tvRelet'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_go_relet, "field 'tvGoRelet' and method 'onClick'");
    target.tvGoRelet = Utils.castView(view, R.id.tv_go_relet, "field 'tvGoRelet'", TextView.class);
    onClickGoRelet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvStartPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_start_pay_money, "field 'tvStartPayMoney'", TextView.class);
    // The layout element must be the custom MyChooseMoney class, or the typed lookup fails at bind
    // time.
    target.tvChoseMoney = Utils.findRequiredViewAsType(source, R.id.tv_chose_money, "field 'tvChoseMoney'", MyChooseMoney.class);
    // The amount field is an EditText, so the activity reads typed input from it as well as
    // setting text.
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_alipay, "field 'tvAlipay' and method 'onClick'");
    target.tvAlipay = Utils.castView(view, R.id.tv_alipay, "field 'tvAlipay'", LinearLayout.class);
    onClickAlipay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAlipayImg = Utils.findRequiredViewAsType(source, R.id.tv_alipay_img, "field 'tvAlipayImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_wechat, "field 'tvWechat' and method 'onClick'");
    target.tvWechat = Utils.castView(view, R.id.tv_wechat, "field 'tvWechat'", LinearLayout.class);
    onClickWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvWechatImg = Utils.findRequiredViewAsType(source, R.id.tv_wechat_img, "field 'tvWechatImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_button, "field 'tvButton' and method 'onClick'");
    target.tvButton = Utils.castView(view, R.id.tv_button, "field 'tvButton'", Button.class);
    onClickButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_tzxx is only a click target with no field on the activity. Its view is held solely in
    // onClickTzxx so the listener can be removed in unbind.
    view = Utils.findRequiredView(source, R.id.tv_tzxx, "method 'onClick'");
    onClickTzxx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_lylw is bound the same way: listener only, referenced just from onClickLylw.
    view = Utils.findRequiredView(source, R.id.tv_lylw, "method 'onClick'");
    onClickLylw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target into a local before clearing the field, so the rest of unbind still works on
    // the activity.
    UserAmmeterPay target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this first marks the binding as released even if a later step throws.
    this.target = null;

    // After these assignments any activity code that touches these fields gets a
    // NullPointerException, so unbind must come after the last use of the views. Releasing the
    // references also lets the view tree be collected while the activity object lives on.
    target.pullone = null;
    target.rltBack = null;
    target.tvTitle = null;
    target.tvPattern = null;
    target.tvBattery1 = null;
    target.tvBattery2 = null;
    target.tvBattery3 = null;
    target.tvBattery4 = null;
    target.tvBattery5 = null;
    target.tvBattery6 = null;
    target.tvBattery7 = null;
    target.tvBattery8 = null;
    target.tvCurrentsImg = null;
    target.tvNetworkImg = null;
    target.tvAnomaly = null;
    target.tvOutage = null;
    target.tvNetwork = null;
    target.tvOverload = null;
    target.tvIdno = null;
    target.tvSignals = null;
    target.tvSignalsImg = null;
    target.tvSignalsTxt = null;
    target.tvCurrents = null;
    target.tvVoltage = null;
    target.tvPower = null;
    target.tvUseBattery = null;
    target.tvUsePrice = null;
    target.tvExcessPrice = null;
    target.tvUsePooledBattery = null;
    target.tvUsePooledPrice = null;
    target.tvSublevel = null;
    target.tvCurrents1 = null;
    target.tvVoltage1 = null;
    target.tvPower1 = null;
    target.tvCurrents2 = null;
    target.tvVoltage2 = null;
    target.tvPower2 = null;
    target.tvCurrents3 = null;
    target.tvVoltage3 = null;
    target.tvPower3 = null;
    target.tvThreeItems = null;
    target.tvOneItems = null;
    target.tvNetworkState = null;
    target.tvLastUpdateTime = null;
    target.tvStage = null;
    target.tvStagePrice = null;
    target.tvStageLadder = null;
    target.tvTimer = null;
    target.tvUselog = null;
    target.tvUseladder = null;
    target.tvFinance = null;
    target.tvRelet = null;
    target.tvGoRelet = null;
    target.tvStartPayMoney = null;
    target.tvChoseMoney = null;
    target.tvMoney = null;
    target.tvAlipay = null;
    target.tvAlipayImg = null;
    target.tvWechat = null;
    target.tvWechatImg = null;
    target.tvButton = null;

    // Removing each listener breaks the link from the view to the anonymous listener, which
    // captures target. Nulling the field then drops this binding's own reference to the view.
    onClickRltBack.setOnClickListener(null);
    onClickRltBack = null;
    onClickTimer.setOnClickListener(null);
    onClickTimer = null;
    onClickUselog.setOnClickListener(null);
    onClickUselog = null;
    onClickUseladder.setOnClickListener(null);
    onClickUseladder = null;
    onClickFinance.setOnClickListener(null);
    onClickFinance = null;
    onClickGoRelet.setOnClickListener(null);
    onClickGoRelet = null;
    onClickAlipay.setOnClickListener(null);
    onClickAlipay = null;
    onClickWechat.setOnClickListener(null);
    onClickWechat = null;
    onClickButton.setOnClickListener(null);
    onClickButton = null;
    onClickTzxx.setOnClickListener(null);
    onClickTzxx = null;
    onClickLylw.setOnClickListener(null);
    onClickLylw = null;
  }
}
