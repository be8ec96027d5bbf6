/*
 * Wires StaffAmmeterControlZddd's annotated fields and click handler to the views of its layout.
 * The constructor looks up each id in the given root and casts it to the field's type. For the
 * four clickable ids it attaches a debouncing listener that forwards to target.onClick. unbind is
 * meant to be called once afterwards: it clears the target's fields and detaches the listeners,
 * and a second call throws.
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

public class StaffAmmeterControlZddd_ViewBinding implements Unbinder {
  private StaffAmmeterControlZddd target;

  /**
   * Kept only so unbind can remove the click listeners from these four views.
   */
  private View rltBackView;
  private View autoOffStateView;
  private View autoOnStateView;
  private View buttonView;

  /**
   * Uses the activity window's decor view as the search root, so the layout must already be set on
   * the activity.
   */
  public StaffAmmeterControlZddd_ViewBinding(StaffAmmeterControlZddd target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id or a wrong view type fails here through Utils, with the quoted text naming the
   * field and method in the error.
   */
  public StaffAmmeterControlZddd_ViewBinding(final StaffAmmeterControlZddd target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rlt_back, "field 'rltBack' and method 'onClick'");
    target.rltBack = Utils.castView(view, R.id.rlt_back, "field 'rltBack'", ImageView.class);
    rltBackView = view;
    // DebouncingOnClickListener drops a second click delivered before its reset, so fast double
    // taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvIdno = Utils.findRequiredViewAsType(source, R.id.tv_idno, "field 'tvIdno'", TextView.class);
    target.tvUnderBattery = Utils.findRequiredViewAsType(source, R.id.tv_under_battery, "field 'tvUnderBattery'", EditText.class);
    target.tvAutoOffImg = Utils.findRequiredViewAsType(source, R.id.tv_auto_off_img, "field 'tvAutoOffImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_auto_off_state, "field 'tvAutoOffState' and method 'onClick'");
    target.tvAutoOffState = Utils.castView(view, R.id.tv_auto_off_state, "field 'tvAutoOffState'", LinearLayout.class);
    autoOffStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAutoOnImg = Utils.findRequiredViewAsType(source, R.id.tv_auto_on_img, "field 'tvAutoOnImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_auto_on_state, "field 'tvAutoOnState' and method 'onClick'");
    target.tvAutoOnState = Utils.castView(view, R.id.tv_auto_on_state, "field 'tvAutoOnState'", LinearLayout.class);
    autoOnStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_button, "field 'tvButton' and method 'onClick'");
    target.tvButton = Utils.castView(view, R.id.tv_button, "field 'tvButton'", Button.class);
    buttonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StaffAmmeterControlZddd target = this.target;
    // Nulling target first makes a repeat call hit this check instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rltBack = null;
    target.tvTitle = null;
    target.tvIdno = null;
    target.tvUnderBattery = null;
    target.tvAutoOffImg = null;
    target.tvAutoOffState = null;
    target.tvAutoOnImg = null;
    target.tvAutoOnState = null;
    target.tvButton = null;

    // Listeners are removed so the views no longer hold a reference back to the activity.
    rltBackView.setOnClickListener(null);
    rltBackView = null;
    autoOffStateView.setOnClickListener(null);
    autoOffStateView = null;
    autoOnStateView.setOnClickListener(null);
    autoOnStateView = null;
    buttonView.setOnClickListener(null);
    buttonView = null;
  }
}
