/*
 * Connects StaffWatermeterControlZdds's annotated fields to the views in its layout and routes
 * their clicks to its onClick. The constructor looks up each view by id and casts it to the
 * field's type, failing with the quoted field name if the view is missing or of another type. The
 * four clickable views get a DebouncingOnClickListener and are also stored in this object. unbind
 * nulls the activity's view fields, detaches those listeners and throws on a second call.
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

public class StaffWatermeterControlZdds_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as already released.
   */
  private StaffWatermeterControlZdds target;

  /**
   * Clickable views are kept here so unbind can still remove their listeners after the target's
   * fields are nulled.
   */
  private View rltBackView;

  private View tvAutoOffStateView;

  private View tvAutoOnStateView;

  private View tvButtonView;

  /**
   * Searches from the window's decor view, so the activity's layout must be set before this runs.
   */
  public StaffWatermeterControlZdds_ViewBinding(StaffWatermeterControlZdds target) {
    this(target, target.getWindow().getDecorView());
  }

  public StaffWatermeterControlZdds_ViewBinding(final StaffWatermeterControlZdds target,
      View source) {
    this.target = target;

    View view;
    // rlt_back is both a field and a click source, so it is found first, then cast, then given a
    // listener.
    view = Utils.findRequiredView(source, R.id.rlt_back, "field 'rltBack' and method 'onClick'");
    target.rltBack = Utils.castView(view, R.id.rlt_back, "field 'rltBack'", ImageView.class);
    rltBackView = view;
    // The debouncing listener drops a click that comes right after another, so a fast double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views with no click handling are found and cast in one step.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvIdno = Utils.findRequiredViewAsType(source, R.id.tv_idno, "field 'tvIdno'", TextView.class);
    target.tvUnderTonnage = Utils.findRequiredViewAsType(source, R.id.tv_under_tonnage, "field 'tvUnderTonnage'", EditText.class);
    target.tvAutoOffImg = Utils.findRequiredViewAsType(source, R.id.tv_auto_off_img, "field 'tvAutoOffImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_auto_off_state, "field 'tvAutoOffState' and method 'onClick'");
    target.tvAutoOffState = Utils.castView(view, R.id.tv_auto_off_state, "field 'tvAutoOffState'", LinearLayout.class);
    tvAutoOffStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvAutoOnImg = Utils.findRequiredViewAsType(source, R.id.tv_auto_on_img, "field 'tvAutoOnImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_auto_on_state, "field 'tvAutoOnState' and method 'onClick'");
    target.tvAutoOnState = Utils.castView(view, R.id.tv_auto_on_state, "field 'tvAutoOnState'", LinearLayout.class);
    tvAutoOnStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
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

  @Override
  public void unbind() {
    StaffWatermeterControlZdds target = this.target;
    // A second unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rltBack = null;
    target.tvTitle = null;
    target.tvIdno = null;
    target.tvUnderTonnage = null;
    target.tvAutoOffImg = null;
    target.tvAutoOffState = null;
    target.tvAutoOnImg = null;
    target.tvAutoOnState = null;
    target.tvButton = null;

    // Clearing the listeners drops the anonymous classes that hold the activity through their
    // target reference.
    rltBackView.setOnClickListener(null);
    rltBackView = null;
    tvAutoOffStateView.setOnClickListener(null);
    tvAutoOffStateView = null;
    tvAutoOnStateView.setOnClickListener(null);
    tvAutoOnStateView = null;
    tvButtonView.setOnClickListener(null);
    tvButtonView = null;
  }
}
