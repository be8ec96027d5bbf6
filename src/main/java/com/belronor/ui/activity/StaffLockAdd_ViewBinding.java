/*
 * Connects StaffLockAdd's annotated fields to the eleven views in its layout and routes clicks on
 * the back icon, the three selector rows and the submit button to the activity's single onClick.
 * Each of those five clickable views is kept in its own field so that unbind can remove its
 * listener. All lookups are required, so the constructor fails if the layout lacks any of the ids.
 * unbind nulls every bound field and listener and throws if it has already run.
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

public class StaffLockAdd_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which uses the null value to reject a second call.
   */
  private StaffLockAdd target;

  /**
   * The five view fields below hold the clickable views, each in its own field, for listener
   * removal in unbind.
   */
  private View view7f0901b4;

  private View view7f090426;

  private View view7f090416;

  private View view7f09041b;

  private View view7f0902a6;

  public StaffLockAdd_ViewBinding(StaffLockAdd target) {
    // Without an explicit root the activity's window decor view is searched, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public StaffLockAdd_ViewBinding(final StaffLockAdd target, View source) {
    this.target = target;

    View view;
    // The description names the field and method bound to this id and is used in the error raised
    // when the view is missing.
    view = Utils.findRequiredView(source, R.id.rlt_back, "field 'rltBack' and method 'onClick'");
    target.rltBack = Utils.castView(view, R.id.rlt_back, "field 'rltBack'", ImageView.class);
    view7f0901b4 = view;
    // Each debounced listener ignores rapid repeat clicks and forwards the view to the activity's
    // onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title text views are bound without click handling; only the selector rows around them
    // receive clicks.
    target.tvVillageTitle = Utils.findRequiredViewAsType(source, R.id.tv_village_title, "field 'tvVillageTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_select_village, "field 'tvSelectVillage' and method 'onClick'");
    target.tvSelectVillage = Utils.castView(view, R.id.tv_select_village, "field 'tvSelectVillage'", LinearLayout.class);
    view7f090426 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvBuildTitle = Utils.findRequiredViewAsType(source, R.id.tv_build_title, "field 'tvBuildTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_select_build, "field 'tvSelectBuild' and method 'onClick'");
    target.tvSelectBuild = Utils.castView(view, R.id.tv_select_build, "field 'tvSelectBuild'", LinearLayout.class);
    view7f090416 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvFloorTitle = Utils.findRequiredViewAsType(source, R.id.tv_floor_title, "field 'tvFloorTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_select_floor, "field 'tvSelectFloor' and method 'onClick'");
    target.tvSelectFloor = Utils.castView(view, R.id.tv_select_floor, "field 'tvSelectFloor'", LinearLayout.class);
    view7f09041b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These two rows are bound even though the activity hides them in initView.
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", LinearLayout.class);
    target.tvGongxiang = Utils.findRequiredViewAsType(source, R.id.tv_gongxiang, "field 'tvGongxiang'", LinearLayout.class);
    // Bound as an EditText because the activity reads the typed title from it on submit.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_button, "field 'tvButton' and method 'onClick'");
    target.tvButton = Utils.castView(view, R.id.tv_button, "field 'tvButton'", Button.class);
    view7f0902a6 = view;
    // The submit click reaches onClick too, where the button is disabled before the request is
    // sent.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StaffLockAdd target = this.target;
    // A second call stops here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared first, so every later call sees the bindings as already
    // released.
    this.target = null;

    // Nulling the fields releases the views from the activity, which must not use them after
    // unbind.
    target.rltBack = null;
    target.tvVillageTitle = null;
    target.tvSelectVillage = null;
    target.tvBuildTitle = null;
    target.tvSelectBuild = null;
    target.tvFloorTitle = null;
    target.tvSelectFloor = null;
    target.tvType = null;
    target.tvGongxiang = null;
    target.tvTitle = null;
    target.tvButton = null;

    // Each listener is removed before its view reference is dropped, because the listeners hold
    // the activity.
    view7f0901b4.setOnClickListener(null);
    view7f0901b4 = null;
    view7f090426.setOnClickListener(null);
    view7f090426 = null;
    view7f090416.setOnClickListener(null);
    view7f090416 = null;
    view7f09041b.setOnClickListener(null);
    view7f09041b = null;
    view7f0902a6.setOnClickListener(null);
    view7f0902a6 = null;
  }
}
