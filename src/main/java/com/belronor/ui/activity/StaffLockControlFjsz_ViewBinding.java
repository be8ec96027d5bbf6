/*
 * Butter Knife binding that fills the activity's view fields from the layout and sends clicks to
 * its onClick. The constructor looks up each view, and throws if an id is missing or a view has
 * the wrong type. Eleven views get a DebouncingOnClickListener that calls target.onClick. Three of
 * them (manage village, build and floor, plus position and pause) are kept only as listener
 * holders, with no field on the activity. unbind reverses all of this once: it nulls the
 * activity's fields, then detaches and drops every stored view.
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

/**
 * Holds the target and each clickable view so unbind can remove the listeners it attached.
 */
public class StaffLockControlFjsz_ViewBinding implements Unbinder {
  /**
   * This is set to null by unbind. That makes a second unbind call fail rather than clear things
   * twice.
   */
  private StaffLockControlFjsz target;

  private View rltBackView;
  private View tvSelectVillageView;
  private View tvSelectBuildView;
  private View tvSelectFloorView;
  private View tvAutoSmsStateView;
  private View tvButtonView;
  private View tvManageVillageView;
  private View tvManageBuildView;
  private View tvManageFloorView;
  private View tvPositionView;
  private View tvPauseStateView;

  /**
   * Uses the window's decor view as the root for every id lookup. The activity's content view must
   * already be set when this runs.
   */
  public StaffLockControlFjsz_ViewBinding(StaffLockControlFjsz target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The description strings passed to Utils name the field and method involved. They appear only
   * in the exception message when a lookup or cast fails.
   */
  public StaffLockControlFjsz_ViewBinding(final StaffLockControlFjsz target, View source) {
    this.target = target;

    View view;
    // The view is looked up once and then used twice. It is cast into the field, and it is kept so
    // its listener can be cleared later.
    view = Utils.findRequiredView(source, R.id.rlt_back, "field 'rltBack' and method 'onClick'");
    target.rltBack = Utils.castView(view, R.id.rlt_back, "field 'rltBack'", ImageView.class);
    rltBackView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach target.onClick. This
    // means one tap fires a given case in onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvVillageTitle = Utils.findRequiredViewAsType(source, R.id.tv_village_title, "field 'tvVillageTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_select_village, "field 'tvSelectVillage' and method 'onClick'");
    target.tvSelectVillage = Utils.castView(view, R.id.tv_select_village, "field 'tvSelectVillage'", LinearLayout.class);
    tvSelectVillageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvBuildTitle = Utils.findRequiredViewAsType(source, R.id.tv_build_title, "field 'tvBuildTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_select_build, "field 'tvSelectBuild' and method 'onClick'");
    target.tvSelectBuild = Utils.castView(view, R.id.tv_select_build, "field 'tvSelectBuild'", LinearLayout.class);
    tvSelectBuildView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvFloorTitle = Utils.findRequiredViewAsType(source, R.id.tv_floor_title, "field 'tvFloorTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_select_floor, "field 'tvSelectFloor' and method 'onClick'");
    target.tvSelectFloor = Utils.castView(view, R.id.tv_select_floor, "field 'tvSelectFloor'", LinearLayout.class);
    tvSelectFloorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", EditText.class);
    target.tvUnderDays = Utils.findRequiredViewAsType(source, R.id.tv_under_days, "field 'tvUnderDays'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_auto_sms_state, "field 'tvAutoSmsState' and method 'onClick'");
    target.tvAutoSmsState = Utils.castView(view, R.id.tv_auto_sms_state, "field 'tvAutoSmsState'", LinearLayout.class);
    tvAutoSmsStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAutoSmsImg = Utils.findRequiredViewAsType(source, R.id.tv_auto_sms_img, "field 'tvAutoSmsImg'", ImageView.class);
    target.tvPutong = Utils.findRequiredViewAsType(source, R.id.tv_putong, "field 'tvPutong'", LinearLayout.class);
    target.tvGongxiang = Utils.findRequiredViewAsType(source, R.id.tv_gongxiang, "field 'tvGongxiang'", LinearLayout.class);
    target.tvUnitPrice = Utils.findRequiredViewAsType(source, R.id.tv_unit_price, "field 'tvUnitPrice'", EditText.class);
    target.tvLeastDuration = Utils.findRequiredViewAsType(source, R.id.tv_least_duration, "field 'tvLeastDuration'", EditText.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", EditText.class);
    target.tvPositionTxt = Utils.findRequiredViewAsType(source, R.id.tv_position_txt, "field 'tvPositionTxt'", TextView.class);
    target.tvPauseImg = Utils.findRequiredViewAsType(source, R.id.tv_pause_img, "field 'tvPauseImg'", ImageView.class);
    target.tvContents = Utils.findRequiredViewAsType(source, R.id.tv_contents, "field 'tvContents'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_button, "field 'tvButton' and method 'onClick'");
    target.tvButton = Utils.castView(view, R.id.tv_button, "field 'tvButton'", Button.class);
    tvButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views need a click handler but no field, so only the local reference is stored for
    // unbind.
    view = Utils.findRequiredView(source, R.id.tv_manage_village, "method 'onClick'");
    tvManageVillageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_manage_build, "method 'onClick'");
    tvManageBuildView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_manage_floor, "method 'onClick'");
    tvManageFloorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Clicks here reach the location branch of onClick, which checks providers and permission
    // before opening the map picker.
    view = Utils.findRequiredView(source, R.id.tv_position, "method 'onClick'");
    tvPositionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pause_state, "method 'onClick'");
    tvPauseStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StaffLockControlFjsz target = this.target;
    // The target is cleared first. A repeated unbind then throws IllegalStateException instead of
    // touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is set to null, so the activity keeps no references to the views after
    // unbind.
    target.rltBack = null;
    target.tvVillageTitle = null;
    target.tvSelectVillage = null;
    target.tvBuildTitle = null;
    target.tvSelectBuild = null;
    target.tvFloorTitle = null;
    target.tvSelectFloor = null;
    target.tvTitle = null;
    target.tvUnderDays = null;
    target.tvAutoSmsState = null;
    target.tvAutoSmsImg = null;
    target.tvPutong = null;
    target.tvGongxiang = null;
    target.tvUnitPrice = null;
    target.tvLeastDuration = null;
    target.tvPhone = null;
    target.tvPositionTxt = null;
    target.tvPauseImg = null;
    target.tvContents = null;
    target.tvButton = null;

    // Each stored view loses its click listener before its reference is dropped. After that, a
    // click can no longer reach target.onClick.
    rltBackView.setOnClickListener(null);
    rltBackView = null;
    tvSelectVillageView.setOnClickListener(null);
    tvSelectVillageView = null;
    tvSelectBuildView.setOnClickListener(null);
    tvSelectBuildView = null;
    tvSelectFloorView.setOnClickListener(null);
    tvSelectFloorView = null;
    tvAutoSmsStateView.setOnClickListener(null);
    tvAutoSmsStateView = null;
    tvButtonView.setOnClickListener(null);
    tvButtonView = null;
    tvManageVillageView.setOnClickListener(null);
    tvManageVillageView = null;
    tvManageBuildView.setOnClickListener(null);
    tvManageBuildView = null;
    tvManageFloorView.setOnClickListener(null);
    tvManageFloorView = null;
    tvPositionView.setOnClickListener(null);
    tvPositionView = null;
    tvPauseStateView.setOnClickListener(null);
    tvPauseStateView = null;
  }
}
