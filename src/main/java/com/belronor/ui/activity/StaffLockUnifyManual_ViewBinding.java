/*
 * Binds the views of the StaffLockUnifyManual screen to its fields and sends clicks to its onClick
 * method. The constructor looks up each view id under a root view, stores the cast view in a field
 * of the target and keeps a private reference to each of the six clickable views. The target must
 * not touch these fields before construction or after unbind(). unbind() must be called at most
 * once: it nulls every field it set, then removes the six click listeners.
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
 * Holds the target activity and the six clickable views between binding and unbind(); it does not
 * track the plain display fields, since it can null them through the target.
 */
public class StaffLockUnifyManual_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind(); unbind() clears it before anything else,
   * so a second call finds null and throws.
   */
  private StaffLockUnifyManual target;

  /**
   * The uncast View that got a click listener is kept here, and in the five fields below, so
   * unbind() can detach the listener even after the typed field on the target has been nulled.
   */
  private View rltBackView;

  private View tvAmmeterUselogView;

  private View tvWatermeterUselogView;

  private View tvWatermeter1UselogView;

  private View tvGasmeterUselogView;

  private View tvButtonView;

  /**
   * Uses the window's decor view as the search root, so every id in the activity's whole window
   * can be found; the content view must already be set, or the first required lookup fails and
   * throws.
   */
  public StaffLockUnifyManual_ViewBinding(StaffLockUnifyManual target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws IllegalStateException if the id is missing or the view is not the
   * expected class, and the message names the field. The constructor then stops at that line, and
   * the fields bound before it stay set on the target.
   */
  public StaffLockUnifyManual_ViewBinding(final StaffLockUnifyManual target, View source) {
    this.target = target;

    View view;
    // The scroll container is bound as the library's PullToRefreshScrollView, so the layout must
    // declare that exact class (or a subclass) for the cast check to pass.
    target.pullone = Utils.findRequiredViewAsType(source, R.id.pullone, "field 'pullone'", PullToRefreshScrollView.class);
    // Clickable views take two steps: an untyped required lookup, whose message names both the
    // field and the method, then a typed cast. The same View object is used both for the field and
    // for the listener.
    view = Utils.findRequiredView(source, R.id.rlt_back, "field 'rltBack' and method 'onClick'");
    target.rltBack = Utils.castView(view, R.id.rlt_back, "field 'rltBack'", ImageView.class);
    rltBackView = view;
    // DebouncingOnClickListener shares one enabled flag across all such listeners and re-enables
    // it by posting to the main thread, so a second tap on any bound view before that post runs is
    // dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All six listeners call the same target.onClick(v), so onClick has to tell the sources
        // apart by the View it receives, for example by its id.
        target.onClick(v);
      }
    });
    // Room and pattern labels are plain TextViews with no listener; the activity sets their text.
    target.tvRoom = Utils.findRequiredViewAsType(source, R.id.tv_room, "field 'tvRoom'", TextView.class);
    target.tvPattern = Utils.findRequiredViewAsType(source, R.id.tv_pattern, "field 'tvPattern'", TextView.class);
    // Eight separate TextViews, numbered 1 to 8, are bound rather than a list, so code that fills
    // them has to address each field by name; the same eight-field shape repeats for each of the
    // other three groups below.
    target.tvAmmeterBattery1 = Utils.findRequiredViewAsType(source, R.id.tv_ammeter_battery_1, "field 'tvAmmeterBattery1'", TextView.class);
    target.tvAmmeterBattery2 = Utils.findRequiredViewAsType(source, R.id.tv_ammeter_battery_2, "field 'tvAmmeterBattery2'", TextView.class);
    target.tvAmmeterBattery3 = Utils.findRequiredViewAsType(source, R.id.tv_ammeter_battery_3, "field 'tvAmmeterBattery3'", TextView.class);
    target.tvAmmeterBattery4 = Utils.findRequiredViewAsType(source, R.id.tv_ammeter_battery_4, "field 'tvAmmeterBattery4'", TextView.class);
    target.tvAmmeterBattery5 = Utils.findRequiredViewAsType(source, R.id.tv_ammeter_battery_5, "field 'tvAmmeterBattery5'", TextView.class);
    target.tvAmmeterBattery6 = Utils.findRequiredViewAsType(source, R.id.tv_ammeter_battery_6, "field 'tvAmmeterBattery6'", TextView.class);
    target.tvAmmeterBattery7 = Utils.findRequiredViewAsType(source, R.id.tv_ammeter_battery_7, "field 'tvAmmeterBattery7'", TextView.class);
    target.tvAmmeterBattery8 = Utils.findRequiredViewAsType(source, R.id.tv_ammeter_battery_8, "field 'tvAmmeterBattery8'", TextView.class);
    // ImageViews are cast as ImageView, so a layout that changes these ids to another view class
    // fails here, not later in the activity.
    target.tvAmmeterCurrentsImg = Utils.findRequiredViewAsType(source, R.id.tv_ammeter_currents_img, "field 'tvAmmeterCurrentsImg'", ImageView.class);
    target.tvAmmeterNetworkImg = Utils.findRequiredViewAsType(source, R.id.tv_ammeter_network_img, "field 'tvAmmeterNetworkImg'", ImageView.class);
    target.tvAmmeterIdno = Utils.findRequiredViewAsType(source, R.id.tv_ammeter_idno, "field 'tvAmmeterIdno'", TextView.class);
    target.tvAmmeterSignalsImg = Utils.findRequiredViewAsType(source, R.id.tv_ammeter_signals_img, "field 'tvAmmeterSignalsImg'", ImageView.class);
    target.tvAmmeterSignalsTxt = Utils.findRequiredViewAsType(source, R.id.tv_ammeter_signals_txt, "field 'tvAmmeterSignalsTxt'", TextView.class);
    // The signals entry is bound as the LinearLayout that wraps the signal image and text, so the
    // activity can show or hide both at once.
    target.tvAmmeterSignals = Utils.findRequiredViewAsType(source, R.id.tv_ammeter_signals, "field 'tvAmmeterSignals'", LinearLayout.class);
    target.tvAmmeterUseBattery = Utils.findRequiredViewAsType(source, R.id.tv_ammeter_use_battery, "field 'tvAmmeterUseBattery'", TextView.class);
    target.tvAmmeterUsePrice = Utils.findRequiredViewAsType(source, R.id.tv_ammeter_use_price, "field 'tvAmmeterUsePrice'", TextView.class);
    // The first of four "uselog" TextViews that also take clicks; each follows the same lookup,
    // cast, store and listener steps.
    view = Utils.findRequiredView(source, R.id.tv_ammeter_uselog, "field 'tvAmmeterUselog' and method 'onClick'");
    target.tvAmmeterUselog = Utils.castView(view, R.id.tv_ammeter_uselog, "field 'tvAmmeterUselog'", TextView.class);
    tvAmmeterUselogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The group container is looked up after its children. Order makes no difference, since every
    // lookup searches by id from the same root.
    target.tvAmmeter = Utils.findRequiredViewAsType(source, R.id.tv_ammeter, "field 'tvAmmeter'", LinearLayout.class);
    // The tv_watermeter group repeats the ammeter group: eight numbered TextViews, status images,
    // id and signal views, two usage TextViews and a clickable uselog.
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
    // The clickable view of this group is kept in tvWatermeterUselogView, not in the watermeter1
    // field below, so each listener is removed from its own view.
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
    // A second block with the same layout but its own tv_watermeter1_* ids; its fields are
    // separate, so changes to one block do not reach the other.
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
    // The third of four uselog click targets; its raw view goes to tvWatermeter1UselogView.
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
    // The gas-meter group follows the same eight-value, image, id, signal, usage and uselog
    // pattern under tv_gasmeter_* ids.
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
    // The last uselog click target; its raw view goes to tvGasmeterUselogView.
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
    // Two summary TextViews for the whole screen, outside the four groups.
    target.tvUseUnifyPrice = Utils.findRequiredViewAsType(source, R.id.tv_use_unify_price, "field 'tvUseUnifyPrice'", TextView.class);
    target.tvSumExcessPrice = Utils.findRequiredViewAsType(source, R.id.tv_sum_excess_price, "field 'tvSumExcessPrice'", TextView.class);
    // The view is cast to the project's own MyChooseMoney class, so the layout element for this id
    // must be that type.
    target.tvChoseMoney = Utils.findRequiredViewAsType(source, R.id.tv_chose_money, "field 'tvChoseMoney'", MyChooseMoney.class);
    // Bound as EditText, so the activity can read what the user typed as well as set text.
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", EditText.class);
    // The last clickable view. It is bound as a Button and shares the same onClick entry point as
    // the other five.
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
   * Leaves the target without its views and the clickable views without their listeners; the
   * object cannot be used again afterwards.
   */
  @Override
  public void unbind() {
    // Copies the field to a local first, so the guard and all the nulling below work on one
    // reference even though this.target is cleared right away.
    StaffLockUnifyManual target = this.target;
    // A second call gets here with a null target and throws instead of dereferencing null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every view field set in the constructor is nulled here. Activity code that runs later, such
    // as a callback after destruction, reads null from these fields and must check before use.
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

    // Listeners are removed because each anonymous listener holds the final target from the
    // constructor; a View that outlives this binding would otherwise keep the activity reachable
    // and could still call its onClick.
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
    // The submit button's listener is detached last; each private view field is nulled only after
    // its listener is removed, because it is needed for that call.
    tvButtonView.setOnClickListener(null);
    tvButtonView = null;
  }
}
