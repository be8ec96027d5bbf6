/*
 * Wires the views of the LandlordLockAdd screen to that object's fields and routes clicks on
 * eleven views to its single onClick method, then undoes both in unbind. The constructor looks up
 * each view by id under a root view and casts it to the field's declared type. For clickable views
 * it also keeps a private reference and attaches a debounced listener. unbind may be called at
 * most once, after construction; it clears the target's fields and detaches every listener through
 * the kept references.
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

public class LandlordLockAdd_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the bindings as already
   * released, which is how a second unbind call is detected.
   */
  private LandlordLockAdd target;

  /**
   * Each of these fields holds a clickable view apart from the target's own field, so unbind can
   * still detach the listener after it has nulled the target fields. The agreement view has no
   * target field at all.
   */
  private View viewRltBack;

  private View viewSelectVillage;

  private View viewSelectBuild;

  private View viewSelectFloor;

  private View viewTypePt;

  private View viewTypeTf;

  private View viewTypeGx;

  private View viewPosition;

  private View viewAgree;

  private View viewButton;

  private View viewAgreement;

  /**
   * Searches from the window's decor view, so the content view must already be set; otherwise each
   * required lookup below fails with an exception.
   */
  public LandlordLockAdd_ViewBinding(LandlordLockAdd target) {
    this(target, target.getWindow().getDecorView());
  }

  public LandlordLockAdd_ViewBinding(final LandlordLockAdd target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming the description text when the id is
    // absent under source. castView throws when the view is not the requested class, so a changed
    // view type in the layout fails here instead of later.
    view = Utils.findRequiredView(source, R.id.rlt_back, "field 'rltBack' and method 'onClick'");
    target.rltBack = Utils.castView(view, R.id.rlt_back, "field 'rltBack'", ImageView.class);
    viewRltBack = view;
    // The debouncing listener ignores a click that arrives before the re-enable posted after the
    // previous debounced click has run, and that state is shared by all such listeners, so a quick
    // double tap reaches onClick once. Every listener here calls the same target.onClick, which
    // must tell views apart by v's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views with no click handling go straight through findRequiredViewAsType, which does the
    // lookup and cast in one call with the same failure rules.
    target.pullone = Utils.findRequiredViewAsType(source, R.id.pullone, "field 'pullone'", PullToRefreshScrollView.class);
    target.tvVillageTitle = Utils.findRequiredViewAsType(source, R.id.tv_village_title, "field 'tvVillageTitle'", TextView.class);
    // The click is attached to the LinearLayout container, not to the TextView title bound on the
    // line before.
    view = Utils.findRequiredView(source, R.id.tv_select_village, "field 'tvSelectVillage' and method 'onClick'");
    target.tvSelectVillage = Utils.castView(view, R.id.tv_select_village, "field 'tvSelectVillage'", LinearLayout.class);
    viewSelectVillage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvBuildTitle = Utils.findRequiredViewAsType(source, R.id.tv_build_title, "field 'tvBuildTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_select_build, "field 'tvSelectBuild' and method 'onClick'");
    target.tvSelectBuild = Utils.castView(view, R.id.tv_select_build, "field 'tvSelectBuild'", LinearLayout.class);
    viewSelectBuild = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvFloorTitle = Utils.findRequiredViewAsType(source, R.id.tv_floor_title, "field 'tvFloorTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_select_floor, "field 'tvSelectFloor' and method 'onClick'");
    target.tvSelectFloor = Utils.castView(view, R.id.tv_select_floor, "field 'tvSelectFloor'", LinearLayout.class);
    viewSelectFloor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tvTitle is an EditText despite its prefix. The field type in the target must match each
    // class passed here, or the cast fails.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", EditText.class);
    target.tvTypeBz = Utils.findRequiredViewAsType(source, R.id.tv_type_bz, "field 'tvTypeBz'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_type_pt, "field 'tvTypePt' and method 'onClick'");
    target.tvTypePt = Utils.castView(view, R.id.tv_type_pt, "field 'tvTypePt'", TextView.class);
    viewTypePt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type_tf, "field 'tvTypeTf' and method 'onClick'");
    target.tvTypeTf = Utils.castView(view, R.id.tv_type_tf, "field 'tvTypeTf'", TextView.class);
    viewTypeTf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type_gx, "field 'tvTypeGx' and method 'onClick'");
    target.tvTypeGx = Utils.castView(view, R.id.tv_type_gx, "field 'tvTypeGx'", TextView.class);
    viewTypeGx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", LinearLayout.class);
    target.tvUnitPrice = Utils.findRequiredViewAsType(source, R.id.tv_unit_price, "field 'tvUnitPrice'", EditText.class);
    target.tvLeastDuration = Utils.findRequiredViewAsType(source, R.id.tv_least_duration, "field 'tvLeastDuration'", EditText.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", EditText.class);
    target.tvPositionTxt = Utils.findRequiredViewAsType(source, R.id.tv_position_txt, "field 'tvPositionTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_position, "field 'tvPosition' and method 'onClick'");
    target.tvPosition = Utils.castView(view, R.id.tv_position, "field 'tvPosition'", LinearLayout.class);
    viewPosition = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvGongxiang = Utils.findRequiredViewAsType(source, R.id.tv_gongxiang, "field 'tvGongxiang'", LinearLayout.class);
    target.tvAgreeImg = Utils.findRequiredViewAsType(source, R.id.tv_agree_img, "field 'tvAgreeImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_agree, "field 'tvAgree' and method 'onClick'");
    target.tvAgree = Utils.castView(view, R.id.tv_agree, "field 'tvAgree'", LinearLayout.class);
    viewAgree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvSignTxt = Utils.findRequiredViewAsType(source, R.id.tv_sign_txt, "field 'tvSignTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_button, "field 'tvButton' and method 'onClick'");
    target.tvButton = Utils.castView(view, R.id.tv_button, "field 'tvButton'", Button.class);
    viewButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound only for its click and not assigned to any target field, so unbind releases nothing
    // for it but the listener.
    view = Utils.findRequiredView(source, R.id.tv_agreement, "method 'onClick'");
    viewAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied into a local so the field can be cleared before the views are released.
    LandlordLockAdd target = this.target;
    // A second call fails here rather than dereferencing the view fields below, which the first
    // call already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the target's fields drops its references to the views, so the view tree is not kept
    // alive through the target after unbinding.
    target.rltBack = null;
    target.pullone = null;
    target.tvVillageTitle = null;
    target.tvSelectVillage = null;
    target.tvBuildTitle = null;
    target.tvSelectBuild = null;
    target.tvFloorTitle = null;
    target.tvSelectFloor = null;
    target.tvTitle = null;
    target.tvTypeBz = null;
    target.tvTypePt = null;
    target.tvTypeTf = null;
    target.tvTypeGx = null;
    target.tvType = null;
    target.tvUnitPrice = null;
    target.tvLeastDuration = null;
    target.tvPhone = null;
    target.tvPositionTxt = null;
    target.tvPosition = null;
    target.tvGongxiang = null;
    target.tvAgreeImg = null;
    target.tvAgree = null;
    target.tvSignTxt = null;
    target.tvButton = null;

    // Removing each listener matters because the anonymous listeners capture target. A view that
    // outlived the screen would otherwise keep it reachable and could still call onClick on it.
    viewRltBack.setOnClickListener(null);
    viewRltBack = null;
    viewSelectVillage.setOnClickListener(null);
    viewSelectVillage = null;
    viewSelectBuild.setOnClickListener(null);
    viewSelectBuild = null;
    viewSelectFloor.setOnClickListener(null);
    viewSelectFloor = null;
    viewTypePt.setOnClickListener(null);
    viewTypePt = null;
    viewTypeTf.setOnClickListener(null);
    viewTypeTf = null;
    viewTypeGx.setOnClickListener(null);
    viewTypeGx = null;
    viewPosition.setOnClickListener(null);
    viewPosition = null;
    viewAgree.setOnClickListener(null);
    viewAgree = null;
    viewButton.setOnClickListener(null);
    viewButton = null;
    viewAgreement.setOnClickListener(null);
    viewAgreement = null;
  }
}
