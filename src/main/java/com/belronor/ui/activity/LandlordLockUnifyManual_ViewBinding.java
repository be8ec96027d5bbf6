/*
 * Looks up the views of the LandlordLockUnifyManual screen by resource id, stores each one in a
 * field of that activity, and sends taps on six of them to the activity's single onClick method.
 * Data flows one way: the constructor reads views out of a source view tree and writes them into
 * the target's fields, and unbind later writes null back into the same fields. Two pieces of state
 * link the two phases: the target reference and six raw View references kept for the clickable
 * views. unbind must follow a completed construction and may run only once.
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

/**
 * The first constructor delegates to the second, which does all the binding work. unbind undoes
 * that work in the same order as the fields were bound.
 */
public class LandlordLockUnifyManual_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind uses a null value here to detect that it has
   * already run.
   */
  private LandlordLockUnifyManual target;

  /**
   * These six fields hold the same objects as the matching target fields, but typed as plain View.
   * unbind uses them to detach listeners after it has already nulled the target's typed fields.
   */
  private View rltBackView;
  private View tvAmmeterUselogView;
  private View tvWatermeterUselogView;
  private View tvWatermeter1UselogView;
  private View tvGasmeterUselogView;
  private View tvButtonView;

  /**
   * The activity's window decor view serves as the search root, so the activity's layout must
   * already be set on its window. If it is not, the first required lookup throws
   * IllegalStateException.
   */
  public LandlordLockUnifyManual_ViewBinding(LandlordLockUnifyManual target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source can be any view whose subtree contains every id listed below. A missing id or a view of
   * the wrong class throws IllegalStateException at that point, and fields assigned before the
   * failure stay set on the target.
   */
  public LandlordLockUnifyManual_ViewBinding(final LandlordLockUnifyManual target, View source) {
    this.target = target;

    // Scratch variable reused by each clickable view. Each value is copied into its own keeper
    // field before the variable is overwritten.
    View view;
    // findRequiredViewAsType looks up the view and casts it in one call. The quoted string is used
    // only in the exception message if the lookup or cast fails.
    target.pullone = Utils.findRequiredViewAsType(source, R.id.pullone, "field 'pullone'", PullToRefreshScrollView.class);
    // Clickable views split lookup and cast into two calls, so the uncast View stays available for
    // the listener and for the keeper field.
    view = Utils.findRequiredView(source, R.id.rlt_back, "field 'rltBack' and method 'onClick'");
    target.rltBack = Utils.castView(view, R.id.rlt_back, "field 'rltBack'", ImageView.class);
    // Keeps the raw view so unbind can still clear its listener after target.rltBack has been set
    // to null.
    rltBackView = view;
    // Butter Knife's DebouncingOnClickListener drops a second click from any debounced view until
    // the main thread has run one more turn. Because of this, fast double taps reach onClick only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All six listeners call the same target.onClick, so the activity must tell the sources
        // apart by v.getId() or by comparing v.
        target.onClick(v);
      }
    });
    // The views from here to the next clickable lookup are display-only and get no listener.
    target.tvRoom = Utils.findRequiredViewAsType(source, R.id.tv_room, "field 'tvRoom'", TextView.class);
    target.tvPattern = Utils.findRequiredViewAsType(source, R.id.tv_pattern, "field 'tvPattern'", TextView.class);
    // The electricity-meter block has exactly eight numbered text views, from 1 to 8. unbind
    // clears the same eight, so adding or removing one means changing both places.
    target.tvAmmeterBattery1 = Utils.findRequiredViewAsType(source, R.id.tv_ammeter_battery_1, "field 'tvAmmeterBattery1'", TextView.class);
    target.tvAmmeterBattery2 = Utils.findRequiredViewAsType(source, R.id.tv_ammeter_battery_2, "field 'tvAmmeterBattery2'", TextView.class);
    target.tvAmmeterBattery3 = Utils.findRequiredViewAsType(source, R.id.tv_ammeter_battery_3, "field 'tvAmmeterBattery3'", TextView.class);
    target.tvAmmeterBattery4 = Utils.findRequiredViewAsType(source, R.id.tv_ammeter_battery_4, "field 'tvAmmeterBattery4'", TextView.class);
    target.tvAmmeterBattery5 = Utils.findRequiredViewAsType(source, R.id.tv_ammeter_battery_5, "field 'tvAmmeterBattery5'", TextView.class);
    target.tvAmmeterBattery6 = Utils.findRequiredViewAsType(source, R.id.tv_ammeter_battery_6, "field 'tvAmmeterBattery6'", TextView.class);
    target.tvAmmeterBattery7 = Utils.findRequiredViewAsType(source, R.id.tv_ammeter_battery_7, "field 'tvAmmeterBattery7'", TextView.class);
    target.tvAmmeterBattery8 = Utils.findRequiredViewAsType(source, R.id.tv_ammeter_battery_8, "field 'tvAmmeterBattery8'", TextView.class);
    // ImageView fields use ImageView.class in the cast. If the layout puts a different widget type
    // under this id, the cast fails here.
    target.tvAmmeterCurrentsImg = Utils.findRequiredViewAsType(source, R.id.tv_ammeter_currents_img, "field 'tvAmmeterCurrentsImg'", ImageView.class);
    target.tvAmmeterNetworkImg = Utils.findRequiredViewAsType(source, R.id.tv_ammeter_network_img, "field 'tvAmmeterNetworkImg'", ImageView.class);
    target.tvAmmeterIdno = Utils.findRequiredViewAsType(source, R.id.tv_ammeter_idno, "field 'tvAmmeterIdno'", TextView.class);
    target.tvAmmeterSignalsImg = Utils.findRequiredViewAsType(source, R.id.tv_ammeter_signals_img, "field 'tvAmmeterSignalsImg'", ImageView.class);
    target.tvAmmeterSignalsTxt = Utils.findRequiredViewAsType(source, R.id.tv_ammeter_signals_txt, "field 'tvAmmeterSignalsTxt'", TextView.class);
    // The signal row is bound as a LinearLayout container, separate from its image and text
    // children bound just before it.
    target.tvAmmeterSignals = Utils.findRequiredViewAsType(source, R.id.tv_ammeter_signals, "field 'tvAmmeterSignals'", LinearLayout.class);
    target.tvAmmeterUseBattery = Utils.findRequiredViewAsType(source, R.id.tv_ammeter_use_battery, "field 'tvAmmeterUseBattery'", TextView.class);
    target.tvAmmeterUsePrice = Utils.findRequiredViewAsType(source, R.id.tv_ammeter_use_price, "field 'tvAmmeterUsePrice'", TextView.class);
    // The usage-log text for the electricity meter is one of the six clickable views. It follows
    // the same find, cast, keep and listen sequence as rltBack.
    view = Utils.findRequiredView(source, R.id.tv_ammeter_uselog, "field 'tvAmmeterUselog' and method 'onClick'");
    target.tvAmmeterUselog = Utils.castView(view, R.id.tv_ammeter_uselog, "field 'tvAmmeterUselog'", TextView.class);
    tvAmmeterUselogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The electricity-meter block's outer LinearLayout is bound after its children. Lookup order
    // here does not depend on where views sit in the layout tree.
    target.tvAmmeter = Utils.findRequiredViewAsType(source, R.id.tv_ammeter, "field 'tvAmmeter'", LinearLayout.class);
    // The first water-meter block repeats the electricity block's pattern, with tonnage texts in
    // place of battery texts.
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
    // The water-meter usage-log view is the third clickable view. Its raw reference goes into
    // tvWatermeterUselogView.
    view = Utils.findRequiredView(source, R.id.tv_watermeter_uselog, "field 'tvWatermeterUselog' and method 'onClick'");
    target.tvWatermeterUselog = Utils.castView(view, R.id.tv_watermeter_uselog, "field 'tvWatermeterUselog'", TextView.class);
    tvWatermeterUselogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvWatermeter = Utils.findRequiredViewAsType(source, R.id.tv_watermeter, "field 'tvWatermeter'", LinearLayout.class);
    // A second water-meter block uses the same structure under ids marked with a 1. Its fields are
    // separate, so both blocks can show different meters.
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
    // Usage-log view for the second water-meter block. It has its own keeper field, so unbind
    // detaches its listener separately from the first block's.
    view = Utils.findRequiredView(source, R.id.tv_watermeter1_uselog, "field 'tvWatermeter1Uselog' and method 'onClick'");
    target.tvWatermeter1Uselog = Utils.castView(view, R.id.tv_watermeter1_uselog, "field 'tvWatermeter1Uselog'", TextView.class);
    tvWatermeter1UselogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvWatermeter1 = Utils.findRequiredViewAsType(source, R.id.tv_watermeter1, "field 'tvWatermeter1'", LinearLayout.class);
    // The gas-meter block repeats the pattern with stere texts.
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
    // Gas-meter usage-log view, the fifth clickable view.
    view = Utils.findRequiredView(source, R.id.tv_gasmeter_uselog, "field 'tvGasmeterUselog' and method 'onClick'");
    target.tvGasmeterUselog = Utils.castView(view, R.id.tv_gasmeter_uselog, "field 'tvGasmeterUselog'", TextView.class);
    tvGasmeterUselogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvGasmeter = Utils.findRequiredViewAsType(source, R.id.tv_gasmeter, "field 'tvGasmeter'", LinearLayout.class);
    // These summary text views, together with the amount inputs below, sit outside any meter
    // block.
    target.tvUseUnifyPrice = Utils.findRequiredViewAsType(source, R.id.tv_use_unify_price, "field 'tvUseUnifyPrice'", TextView.class);
    target.tvSumExcessPrice = Utils.findRequiredViewAsType(source, R.id.tv_sum_excess_price, "field 'tvSumExcessPrice'", TextView.class);
    // The view with this id must be an instance of MyChooseMoney, or the cast throws.
    target.tvChoseMoney = Utils.findRequiredViewAsType(source, R.id.tv_chose_money, "field 'tvChoseMoney'", MyChooseMoney.class);
    // Bound as an EditText, so the activity can read typed input from it as well as set text.
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", EditText.class);
    // The last clickable view. The cast requires a Button, unlike the other clickable views, which
    // are cast to TextView or ImageView.
    view = Utils.findRequiredView(source, R.id.tv_button, "field 'tvButton' and method 'onClick'");
    target.tvButton = Utils.castView(view, R.id.tv_button, "field 'tvButton'", Button.class);
    tvButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Clears every binding made by the constructor. After this runs the activity must not read any
   * of these fields, because each one is null.
   */
  @Override
  public void unbind() {
    LandlordLockUnifyManual target = this.target;
    // A second call finds target already null and throws instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the guard above already rejects later calls once
    // this point is passed.
    this.target = null;

    // Nulling the target's fields drops the activity's references to the view tree. Any code in
    // the activity that runs afterwards and reads a field gets a NullPointerException.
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
    target.tvChoseMoney = null;
    target.tvMoney = null;
    target.tvButton = null;

    // The anonymous listeners capture the final target parameter. Removing them stops the views
    // from keeping the activity reachable, and the keeper fields are then nulled so this binding
    // object drops the views too.
    rltBackView.setOnClickListener(null);
    rltBackView = null;
    tvAmmeterUselogView.setOnClickListener(null);
    tvAmmeterUselogView = null;
    tvWatermeterUselogView.setOnClickListener(null);
    tvWatermeterUselogView = null;
    tvWatermeter1UselogView.setOnClickListener(null);
    tvWatermeter1UselogView = null;
    tvGasmeterUselogView.setOnClickListener(null);
    tvGasmeterUselogView = null;
    tvButtonView.setOnClickListener(null);
    tvButtonView = null;
  }
}
