/*
 * Connects the views of the UserUnifyPay screen to that object's fields, and sends clicks from
 * eleven of those views to its single onClick(View) method. The two-argument constructor does all
 * the work. It looks up each view by resource id under a root view, casts it to the field's type
 * and stores it in the target. For a clickable view it also keeps the view in a private field and
 * attaches a debouncing listener. unbind() undoes this by clearing the target's fields and
 * detaching those listeners, and it may run only once per binding because a second call throws.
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

public class UserUnifyPay_ViewBinding implements Unbinder {
  /**
   * The screen being bound. The constructor sets it and unbind() nulls it, and unbind() uses that
   * null to detect a repeated call.
   */
  private UserUnifyPay target;

  /**
   * Each of these eleven fields keeps a view that received a click listener, so unbind() can still
   * detach the listener after the target's own field has been nulled. Each is set once in the
   * constructor and nulled once in unbind().
   */
  private View rltBackClick;
  private View tvAmmeterUselogClick;
  private View tvWatermeterUselogClick;
  private View tvWatermeter1UselogClick;
  private View tvGasmeterUselogClick;
  private View tvFinanceClick;
  private View tvTzxxClick;
  private View tvGoReletClick;
  private View tvAlipayClick;
  private View tvWechatClick;
  private View tvButtonClick;

  /**
   * Uses the window's decor view as the lookup root, so every id below must exist somewhere in the
   * target's window. target.getWindow() must return a window whose content is already in place, or
   * the required-view lookups fail.
   */
  public UserUnifyPay_ViewBinding(UserUnifyPay target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds each field in a fixed sequence against source. Any id that is absent or of the wrong
   * view class makes the ButterKnife lookup throw IllegalStateException. Fields assigned before
   * that point stay set, and later ones stay unassigned.
   */
  public UserUnifyPay_ViewBinding(final UserUnifyPay target, View source) {
    this.target = target;

    // Reused for every clickable view. It holds the raw View, so the listener and the
    // kept-reference field get the same object that was cast into the target.
    View view;
    // Plain fields use findRequiredViewAsType, which does the lookup and the cast in one step. The
    // quoted text is used only in the exception message when the lookup or cast fails.
    target.pullone = Utils.findRequiredViewAsType(source, R.id.pullone, "field 'pullone'", PullToRefreshScrollView.class);
    // Clickable views take two steps, lookup then cast, because the uncast View is needed again
    // for the listener and for rltBackClick. The message names both the field and the method, so a
    // failure points at either binding.
    view = Utils.findRequiredView(source, R.id.rlt_back, "field 'rltBack' and method 'onClick'");
    // The ImageView cast only types the field. The listener below is attached to the same object
    // whatever its class.
    target.rltBack = Utils.castView(view, R.id.rlt_back, "field 'rltBack'", ImageView.class);
    // Kept here because unbind() nulls target.rltBack before it detaches listeners, so at that
    // point this is the only remaining reference to the view.
    rltBackClick = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until the main thread
    // re-enables it after the current click, so rapid repeated taps do not reach onClick twice in
    // the same pass.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All eleven listeners call the same target.onClick(v), so the target must tell the
        // sources apart by the id of v. The listener captures target, which is why the constructor
        // parameter is final.
        target.onClick(v);
      }
    });
    // tvRoom and tvPattern are bound for display only, and neither gets a listener.
    target.tvRoom = Utils.findRequiredViewAsType(source, R.id.tv_room, "field 'tvRoom'", TextView.class);
    target.tvPattern = Utils.findRequiredViewAsType(source, R.id.tv_pattern, "field 'tvPattern'", TextView.class);
    // The eight numbered views are bound one by one to ids ending _1 to _8. The same eight-slot
    // pattern repeats for the two water sections and the gas section below.
    target.tvAmmeterBattery1 = Utils.findRequiredViewAsType(source, R.id.tv_ammeter_battery_1, "field 'tvAmmeterBattery1'", TextView.class);
    target.tvAmmeterBattery2 = Utils.findRequiredViewAsType(source, R.id.tv_ammeter_battery_2, "field 'tvAmmeterBattery2'", TextView.class);
    target.tvAmmeterBattery3 = Utils.findRequiredViewAsType(source, R.id.tv_ammeter_battery_3, "field 'tvAmmeterBattery3'", TextView.class);
    target.tvAmmeterBattery4 = Utils.findRequiredViewAsType(source, R.id.tv_ammeter_battery_4, "field 'tvAmmeterBattery4'", TextView.class);
    target.tvAmmeterBattery5 = Utils.findRequiredViewAsType(source, R.id.tv_ammeter_battery_5, "field 'tvAmmeterBattery5'", TextView.class);
    target.tvAmmeterBattery6 = Utils.findRequiredViewAsType(source, R.id.tv_ammeter_battery_6, "field 'tvAmmeterBattery6'", TextView.class);
    target.tvAmmeterBattery7 = Utils.findRequiredViewAsType(source, R.id.tv_ammeter_battery_7, "field 'tvAmmeterBattery7'", TextView.class);
    target.tvAmmeterBattery8 = Utils.findRequiredViewAsType(source, R.id.tv_ammeter_battery_8, "field 'tvAmmeterBattery8'", TextView.class);
    // The icon fields are ImageViews, while the id number and signal text are TextViews. Each cast
    // here must match the class the layout declares for that id.
    target.tvAmmeterCurrentsImg = Utils.findRequiredViewAsType(source, R.id.tv_ammeter_currents_img, "field 'tvAmmeterCurrentsImg'", ImageView.class);
    target.tvAmmeterNetworkImg = Utils.findRequiredViewAsType(source, R.id.tv_ammeter_network_img, "field 'tvAmmeterNetworkImg'", ImageView.class);
    target.tvAmmeterIdno = Utils.findRequiredViewAsType(source, R.id.tv_ammeter_idno, "field 'tvAmmeterIdno'", TextView.class);
    target.tvAmmeterSignalsImg = Utils.findRequiredViewAsType(source, R.id.tv_ammeter_signals_img, "field 'tvAmmeterSignalsImg'", ImageView.class);
    target.tvAmmeterSignalsTxt = Utils.findRequiredViewAsType(source, R.id.tv_ammeter_signals_txt, "field 'tvAmmeterSignalsTxt'", TextView.class);
    // The signals container is bound as a LinearLayout, separately from the image and text views
    // bound on the two lines before it.
    target.tvAmmeterSignals = Utils.findRequiredViewAsType(source, R.id.tv_ammeter_signals, "field 'tvAmmeterSignals'", LinearLayout.class);
    target.tvAmmeterUseBattery = Utils.findRequiredViewAsType(source, R.id.tv_ammeter_use_battery, "field 'tvAmmeterUseBattery'", TextView.class);
    target.tvAmmeterUsePrice = Utils.findRequiredViewAsType(source, R.id.tv_ammeter_use_price, "field 'tvAmmeterUsePrice'", TextView.class);
    // The use-log view is the only clickable view in this section. It follows the same lookup,
    // cast, keep and listen steps as rltBack.
    view = Utils.findRequiredView(source, R.id.tv_ammeter_uselog, "field 'tvAmmeterUselog' and method 'onClick'");
    target.tvAmmeterUselog = Utils.castView(view, R.id.tv_ammeter_uselog, "field 'tvAmmeterUselog'", TextView.class);
    tvAmmeterUselogClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The section's outer LinearLayout is bound after its children. Binding order does not affect
    // the layout; it only decides which fields are already set if a later lookup throws.
    target.tvAmmeter = Utils.findRequiredViewAsType(source, R.id.tv_ammeter, "field 'tvAmmeter'", LinearLayout.class);
    target.tvWatermeterTonnage1 = Utils.findRequiredViewAsType(source, R.id.tv_watermeter_tonnage_1, "field 'tvWatermeterTonnage1'", TextView.class);
    target.tvWatermeterTonnage2 = Utils.findRequiredViewAsType(source, R.id.tv_watermeter_tonnage_2, "field 'tvWatermeterTonnage2'", TextView.class);
    target.tvWatermeterTonnage3 = Utils.findRequiredViewAsType(source, R.id.tv_watermeter_tonnage_3, "field 'tvWatermeterTonnage3'", TextView.class);
    target.tvWatermeterTonnage4 = Utils.findRequiredViewAsType(source, R.id.tv_watermeter_tonnage_4, "field 'tvWatermeterTonnage4'", TextView.class);
    target.tvWatermeterTonnage5 = Utils.findRequiredViewAsType(source, R.id.tv_watermeter_tonnage_5, "field 'tvWatermeterTonnage5'", TextView.class);
    target.tvWatermeterTonnage6 = Utils.findRequiredViewAsType(source, R.id.tv_watermeter_tonnage_6, "field 'tvWatermeterTonnage6'", TextView.class);
    target.tvWatermeterTonnage7 = Utils.findRequiredViewAsType(source, R.id.tv_watermeter_tonnage_7, "field 'tvWatermeterTonnage7'", TextView.class);
    target.tvWatermeterTonnage8 = Utils.findRequiredViewAsType(source, R.id.tv_watermeter_tonnage_8, "field 'tvWatermeterTonnage8'", TextView.class);
    target.tvWatermeterWaterImg = Utils.findRequiredViewAsType(source, R.id.tv_watermeter_water_img, "field 'tvWatermeterWaterImg'", ImageView.class);
    target.tvWatermeterNetworkImg = Utils.findRequiredViewAsType(source, R.id.tv_watermeter_network_img, "field 'tvWatermeterNetworkImg'", ImageView.class);
    target.tvWatermeterIdno = Utils.findRequiredViewAsType(source, R.id.tv_watermeter_idno, "field 'tvWatermeterIdno'", TextView.class);
    target.tvWatermeterSignalsImg = Utils.findRequiredViewAsType(source, R.id.tv_watermeter_signals_img, "field 'tvWatermeterSignalsImg'", ImageView.class);
    target.tvWatermeterSignalsTxt = Utils.findRequiredViewAsType(source, R.id.tv_watermeter_signals_txt, "field 'tvWatermeterSignalsTxt'", TextView.class);
    target.tvWatermeterSignals = Utils.findRequiredViewAsType(source, R.id.tv_watermeter_signals, "field 'tvWatermeterSignals'", LinearLayout.class);
    target.tvWatermeterUseTonnage = Utils.findRequiredViewAsType(source, R.id.tv_watermeter_use_tonnage, "field 'tvWatermeterUseTonnage'", TextView.class);
    target.tvWatermeterUsePrice = Utils.findRequiredViewAsType(source, R.id.tv_watermeter_use_price, "field 'tvWatermeterUsePrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_watermeter_uselog, "field 'tvWatermeterUselog' and method 'onClick'");
    target.tvWatermeterUselog = Utils.castView(view, R.id.tv_watermeter_uselog, "field 'tvWatermeterUselog'", TextView.class);
    tvWatermeterUselogClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvWatermeter = Utils.findRequiredViewAsType(source, R.id.tv_watermeter, "field 'tvWatermeter'", LinearLayout.class);
    // A second water section with ids prefixed watermeter1, bound to a parallel set of fields.
    // Changing one section's ids does not affect the other section.
    target.tvWatermeter1Tonnage1 = Utils.findRequiredViewAsType(source, R.id.tv_watermeter1_tonnage_1, "field 'tvWatermeter1Tonnage1'", TextView.class);
    target.tvWatermeter1Tonnage2 = Utils.findRequiredViewAsType(source, R.id.tv_watermeter1_tonnage_2, "field 'tvWatermeter1Tonnage2'", TextView.class);
    target.tvWatermeter1Tonnage3 = Utils.findRequiredViewAsType(source, R.id.tv_watermeter1_tonnage_3, "field 'tvWatermeter1Tonnage3'", TextView.class);
    target.tvWatermeter1Tonnage4 = Utils.findRequiredViewAsType(source, R.id.tv_watermeter1_tonnage_4, "field 'tvWatermeter1Tonnage4'", TextView.class);
    target.tvWatermeter1Tonnage5 = Utils.findRequiredViewAsType(source, R.id.tv_watermeter1_tonnage_5, "field 'tvWatermeter1Tonnage5'", TextView.class);
    target.tvWatermeter1Tonnage6 = Utils.findRequiredViewAsType(source, R.id.tv_watermeter1_tonnage_6, "field 'tvWatermeter1Tonnage6'", TextView.class);
    target.tvWatermeter1Tonnage7 = Utils.findRequiredViewAsType(source, R.id.tv_watermeter1_tonnage_7, "field 'tvWatermeter1Tonnage7'", TextView.class);
    target.tvWatermeter1Tonnage8 = Utils.findRequiredViewAsType(source, R.id.tv_watermeter1_tonnage_8, "field 'tvWatermeter1Tonnage8'", TextView.class);
    target.tvWatermeter1WaterImg = Utils.findRequiredViewAsType(source, R.id.tv_watermeter1_water_img, "field 'tvWatermeter1WaterImg'", ImageView.class);
    target.tvWatermeter1NetworkImg = Utils.findRequiredViewAsType(source, R.id.tv_watermeter1_network_img, "field 'tvWatermeter1NetworkImg'", ImageView.class);
    target.tvWatermeter1Idno = Utils.findRequiredViewAsType(source, R.id.tv_watermeter1_idno, "field 'tvWatermeter1Idno'", TextView.class);
    target.tvWatermeter1SignalsImg = Utils.findRequiredViewAsType(source, R.id.tv_watermeter1_signals_img, "field 'tvWatermeter1SignalsImg'", ImageView.class);
    target.tvWatermeter1SignalsTxt = Utils.findRequiredViewAsType(source, R.id.tv_watermeter1_signals_txt, "field 'tvWatermeter1SignalsTxt'", TextView.class);
    target.tvWatermeter1Signals = Utils.findRequiredViewAsType(source, R.id.tv_watermeter1_signals, "field 'tvWatermeter1Signals'", LinearLayout.class);
    target.tvWatermeter1UseTonnage = Utils.findRequiredViewAsType(source, R.id.tv_watermeter1_use_tonnage, "field 'tvWatermeter1UseTonnage'", TextView.class);
    target.tvWatermeter1UsePrice = Utils.findRequiredViewAsType(source, R.id.tv_watermeter1_use_price, "field 'tvWatermeter1UsePrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_watermeter1_uselog, "field 'tvWatermeter1Uselog' and method 'onClick'");
    target.tvWatermeter1Uselog = Utils.castView(view, R.id.tv_watermeter1_uselog, "field 'tvWatermeter1Uselog'", TextView.class);
    tvWatermeter1UselogClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvWatermeter1 = Utils.findRequiredViewAsType(source, R.id.tv_watermeter1, "field 'tvWatermeter1'", LinearLayout.class);
    // The gas section mirrors the water layout, with stere in place of tonnage and its own gas
    // icon.
    target.tvGasmeterStere1 = Utils.findRequiredViewAsType(source, R.id.tv_gasmeter_stere_1, "field 'tvGasmeterStere1'", TextView.class);
    target.tvGasmeterStere2 = Utils.findRequiredViewAsType(source, R.id.tv_gasmeter_stere_2, "field 'tvGasmeterStere2'", TextView.class);
    target.tvGasmeterStere3 = Utils.findRequiredViewAsType(source, R.id.tv_gasmeter_stere_3, "field 'tvGasmeterStere3'", TextView.class);
    target.tvGasmeterStere4 = Utils.findRequiredViewAsType(source, R.id.tv_gasmeter_stere_4, "field 'tvGasmeterStere4'", TextView.class);
    target.tvGasmeterStere5 = Utils.findRequiredViewAsType(source, R.id.tv_gasmeter_stere_5, "field 'tvGasmeterStere5'", TextView.class);
    target.tvGasmeterStere6 = Utils.findRequiredViewAsType(source, R.id.tv_gasmeter_stere_6, "field 'tvGasmeterStere6'", TextView.class);
    target.tvGasmeterStere7 = Utils.findRequiredViewAsType(source, R.id.tv_gasmeter_stere_7, "field 'tvGasmeterStere7'", TextView.class);
    target.tvGasmeterStere8 = Utils.findRequiredViewAsType(source, R.id.tv_gasmeter_stere_8, "field 'tvGasmeterStere8'", TextView.class);
    target.tvGasmeterGasImg = Utils.findRequiredViewAsType(source, R.id.tv_gasmeter_gas_img, "field 'tvGasmeterGasImg'", ImageView.class);
    target.tvGasmeterNetworkImg = Utils.findRequiredViewAsType(source, R.id.tv_gasmeter_network_img, "field 'tvGasmeterNetworkImg'", ImageView.class);
    target.tvGasmeterIdno = Utils.findRequiredViewAsType(source, R.id.tv_gasmeter_idno, "field 'tvGasmeterIdno'", TextView.class);
    target.tvGasmeterSignalsImg = Utils.findRequiredViewAsType(source, R.id.tv_gasmeter_signals_img, "field 'tvGasmeterSignalsImg'", ImageView.class);
    target.tvGasmeterSignalsTxt = Utils.findRequiredViewAsType(source, R.id.tv_gasmeter_signals_txt, "field 'tvGasmeterSignalsTxt'", TextView.class);
    target.tvGasmeterSignals = Utils.findRequiredViewAsType(source, R.id.tv_gasmeter_signals, "field 'tvGasmeterSignals'", LinearLayout.class);
    target.tvGasmeterUseStere = Utils.findRequiredViewAsType(source, R.id.tv_gasmeter_use_stere, "field 'tvGasmeterUseStere'", TextView.class);
    target.tvGasmeterUsePrice = Utils.findRequiredViewAsType(source, R.id.tv_gasmeter_use_price, "field 'tvGasmeterUsePrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_gasmeter_uselog, "field 'tvGasmeterUselog' and method 'onClick'");
    target.tvGasmeterUselog = Utils.castView(view, R.id.tv_gasmeter_uselog, "field 'tvGasmeterUselog'", TextView.class);
    tvGasmeterUselogClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvGasmeter = Utils.findRequiredViewAsType(source, R.id.tv_gasmeter, "field 'tvGasmeter'", LinearLayout.class);
    // Two display-only totals that sit outside the meter sections, followed by the clickable
    // finance entry.
    target.tvUseUnifyPrice = Utils.findRequiredViewAsType(source, R.id.tv_use_unify_price, "field 'tvUseUnifyPrice'", TextView.class);
    target.tvSumExcessPrice = Utils.findRequiredViewAsType(source, R.id.tv_sum_excess_price, "field 'tvSumExcessPrice'", TextView.class);
    // Same two-step binding as the other clickable views. tvFinance is cast to TextView, but its
    // listener is attached to the uncast view.
    view = Utils.findRequiredView(source, R.id.tv_finance, "field 'tvFinance' and method 'onClick'");
    target.tvFinance = Utils.castView(view, R.id.tv_finance, "field 'tvFinance'", TextView.class);
    tvFinanceClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tvStartPayMoney gets no listener, even though it sits between two clickable views.
    target.tvStartPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_start_pay_money, "field 'tvStartPayMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_tzxx, "field 'tvTzxx' and method 'onClick'");
    target.tvTzxx = Utils.castView(view, R.id.tv_tzxx, "field 'tvTzxx'", TextView.class);
    tvTzxxClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_relet, "field 'tvGoRelet' and method 'onClick'");
    target.tvGoRelet = Utils.castView(view, R.id.tv_go_relet, "field 'tvGoRelet'", TextView.class);
    tvGoReletClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Only tvGoRelet forwards clicks. The tvRelet LinearLayout is bound for display only.
    target.tvRelet = Utils.findRequiredViewAsType(source, R.id.tv_relet, "field 'tvRelet'", LinearLayout.class);
    // The lookup casts to the project's MyChooseMoney class, so the layout at tv_chose_money must
    // declare that class or a subclass, or binding throws.
    target.tvChoseMoney = Utils.findRequiredViewAsType(source, R.id.tv_chose_money, "field 'tvChoseMoney'", MyChooseMoney.class);
    // tvMoney is an EditText bound without any text listener, so reading what the user typed is
    // left to the target.
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", EditText.class);
    target.tvAlipayImg = Utils.findRequiredViewAsType(source, R.id.tv_alipay_img, "field 'tvAlipayImg'", ImageView.class);
    // For the two payment rows, the LinearLayout is the clickable view rather than its image. A
    // tap anywhere in the row reaches onClick, while tvAlipayImg and tvWechatImg are bound only
    // for display.
    view = Utils.findRequiredView(source, R.id.tv_alipay, "field 'tvAlipay' and method 'onClick'");
    target.tvAlipay = Utils.castView(view, R.id.tv_alipay, "field 'tvAlipay'", LinearLayout.class);
    tvAlipayClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvWechatImg = Utils.findRequiredViewAsType(source, R.id.tv_wechat_img, "field 'tvWechatImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_wechat, "field 'tvWechat' and method 'onClick'");
    target.tvWechat = Utils.castView(view, R.id.tv_wechat, "field 'tvWechat'", LinearLayout.class);
    tvWechatClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound last, so a missing tv_button id throws only after every other field and listener has
    // been set.
    view = Utils.findRequiredView(source, R.id.tv_button, "field 'tvButton' and method 'onClick'");
    target.tvButton = Utils.castView(view, R.id.tv_button, "field 'tvButton'", Button.class);
    tvButtonClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Clears every target field and detaches every listener. Call it once, when the views are no
   * longer needed, so the binding stops holding the target and the views stop holding listeners
   * that reach it.
   */
  @Override
  public void unbind() {
    // Copied to a local before this.target is cleared, so the nulling below can still reach the
    // target's fields.
    UserUnifyPay target = this.target;
    // A null target means unbind() already ran. A second call therefore throws instead of touching
    // kept-view fields that are null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other step, so the binding already counts as unbound if a later line
    // throws.
    this.target = null;

    // Every target field assigned in the constructor is nulled here in the same order. A field
    // added to one list must be added to the other.
    target.pullone = null;
    target.rltBack = null;
    target.tvRoom = null;
    target.tvPattern = null;
    target.tvAmmeterBattery1 = null;
    target.tvAmmeterBattery2 = null;
    target.tvAmmeterBattery3 = null;
    target.tvAmmeterBattery4 = null;
    target.tvAmmeterBattery5 = null;
    target.tvAmmeterBattery6 = null;
    target.tvAmmeterBattery7 = null;
    target.tvAmmeterBattery8 = null;
    target.tvAmmeterCurrentsImg = null;
    target.tvAmmeterNetworkImg = null;
    target.tvAmmeterIdno = null;
    target.tvAmmeterSignalsImg = null;
    target.tvAmmeterSignalsTxt = null;
    target.tvAmmeterSignals = null;
    target.tvAmmeterUseBattery = null;
    target.tvAmmeterUsePrice = null;
    target.tvAmmeterUselog = null;
    target.tvAmmeter = null;
    target.tvWatermeterTonnage1 = null;
    target.tvWatermeterTonnage2 = null;
    target.tvWatermeterTonnage3 = null;
    target.tvWatermeterTonnage4 = null;
    target.tvWatermeterTonnage5 = null;
    target.tvWatermeterTonnage6 = null;
    target.tvWatermeterTonnage7 = null;
    target.tvWatermeterTonnage8 = null;
    target.tvWatermeterWaterImg = null;
    target.tvWatermeterNetworkImg = null;
    target.tvWatermeterIdno = null;
    target.tvWatermeterSignalsImg = null;
    target.tvWatermeterSignalsTxt = null;
    target.tvWatermeterSignals = null;
    target.tvWatermeterUseTonnage = null;
    target.tvWatermeterUsePrice = null;
    target.tvWatermeterUselog = null;
    target.tvWatermeter = null;
    target.tvWatermeter1Tonnage1 = null;
    target.tvWatermeter1Tonnage2 = null;
    target.tvWatermeter1Tonnage3 = null;
    target.tvWatermeter1Tonnage4 = null;
    target.tvWatermeter1Tonnage5 = null;
    target.tvWatermeter1Tonnage6 = null;
    target.tvWatermeter1Tonnage7 = null;
    target.tvWatermeter1Tonnage8 = null;
    target.tvWatermeter1WaterImg = null;
    target.tvWatermeter1NetworkImg = null;
    target.tvWatermeter1Idno = null;
    target.tvWatermeter1SignalsImg = null;
    target.tvWatermeter1SignalsTxt = null;
    target.tvWatermeter1Signals = null;
    target.tvWatermeter1UseTonnage = null;
    target.tvWatermeter1UsePrice = null;
    target.tvWatermeter1Uselog = null;
    target.tvWatermeter1 = null;
    target.tvGasmeterStere1 = null;
    target.tvGasmeterStere2 = null;
    target.tvGasmeterStere3 = null;
    target.tvGasmeterStere4 = null;
    target.tvGasmeterStere5 = null;
    target.tvGasmeterStere6 = null;
    target.tvGasmeterStere7 = null;
    target.tvGasmeterStere8 = null;
    target.tvGasmeterGasImg = null;
    target.tvGasmeterNetworkImg = null;
    target.tvGasmeterIdno = null;
    target.tvGasmeterSignalsImg = null;
    target.tvGasmeterSignalsTxt = null;
    target.tvGasmeterSignals = null;
    target.tvGasmeterUseStere = null;
    target.tvGasmeterUsePrice = null;
    target.tvGasmeterUselog = null;
    target.tvGasmeter = null;
    target.tvUseUnifyPrice = null;
    target.tvSumExcessPrice = null;
    target.tvFinance = null;
    target.tvStartPayMoney = null;
    target.tvTzxx = null;
    target.tvGoRelet = null;
    target.tvRelet = null;
    target.tvChoseMoney = null;
    target.tvMoney = null;
    target.tvAlipayImg = null;
    target.tvAlipay = null;
    target.tvWechatImg = null;
    target.tvWechat = null;
    target.tvButton = null;

    // Listeners are detached through the kept views, because the matching target fields are
    // already null above. Passing null to setOnClickListener drops the listener that captured
    // target, and then the kept reference itself is dropped.
    rltBackClick.setOnClickListener(null);
    rltBackClick = null;
    tvAmmeterUselogClick.setOnClickListener(null);
    tvAmmeterUselogClick = null;
    tvWatermeterUselogClick.setOnClickListener(null);
    tvWatermeterUselogClick = null;
    tvWatermeter1UselogClick.setOnClickListener(null);
    tvWatermeter1UselogClick = null;
    tvGasmeterUselogClick.setOnClickListener(null);
    tvGasmeterUselogClick = null;
    tvFinanceClick.setOnClickListener(null);
    tvFinanceClick = null;
    tvTzxxClick.setOnClickListener(null);
    tvTzxxClick = null;
    tvGoReletClick.setOnClickListener(null);
    tvGoReletClick = null;
    tvAlipayClick.setOnClickListener(null);
    tvAlipayClick = null;
    tvWechatClick.setOnClickListener(null);
    tvWechatClick = null;
    // Each of the eleven kept views gets exactly one detach-and-null pair, matching the eleven
    // listeners set in the constructor.
    tvButtonClick.setOnClickListener(null);
    tvButtonClick = null;
  }
}
