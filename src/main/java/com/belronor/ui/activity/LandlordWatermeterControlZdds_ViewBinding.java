/*
 * Connects LandlordWatermeterControlZdds to its layout. The constructor looks up each required
 * view in the source view, stores it in the activity's fields, and routes clicks on four of those
 * views to the activity's onClick through DebouncingOnClickListener. It also keeps each clickable
 * view in its own field. unbind later nulls the activity's fields and removes those click
 * listeners, and may run only once.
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

public class LandlordWatermeterControlZdds_ViewBinding implements Unbinder {
  private LandlordWatermeterControlZdds target;

  private View rltBackView;
  private View tvAutoOffStateView;
  private View tvAutoOnStateView;
  private View tvButtonView;

  public LandlordWatermeterControlZdds_ViewBinding(LandlordWatermeterControlZdds target) {
    // Uses the activity window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public LandlordWatermeterControlZdds_ViewBinding(final LandlordWatermeterControlZdds target,
      View source) {
    this.target = target;

    View view;
    // The description string names the field and method that need this id, for use when the view
    // is missing from the layout.
    view = Utils.findRequiredView(source, R.id.rlt_back, "field 'rltBack' and method 'onClick'");
    target.rltBack = Utils.castView(view, R.id.rlt_back, "field 'rltBack'", ImageView.class);
    // Kept so unbind can remove this listener later, after the activity field has been cleared.
    rltBackView = view;
    // Each click on the four clickable views is passed to the same target.onClick, which tells
    // them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvIdno = Utils.findRequiredViewAsType(source, R.id.tv_idno, "field 'tvIdno'", TextView.class);
    target.tvUnderTonnage = Utils.findRequiredViewAsType(source, R.id.tv_under_tonnage, "field 'tvUnderTonnage'", EditText.class);
    target.tvAutoOffImg = Utils.findRequiredViewAsType(source, R.id.tv_auto_off_img, "field 'tvAutoOffImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_auto_off_state, "field 'tvAutoOffState' and method 'onClick'");
    target.tvAutoOffState = Utils.castView(view, R.id.tv_auto_off_state, "field 'tvAutoOffState'", LinearLayout.class);
    tvAutoOffStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAutoOnImg = Utils.findRequiredViewAsType(source, R.id.tv_auto_on_img, "field 'tvAutoOnImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_auto_on_state, "field 'tvAutoOnState' and method 'onClick'");
    target.tvAutoOnState = Utils.castView(view, R.id.tv_auto_on_state, "field 'tvAutoOnState'", LinearLayout.class);
    tvAutoOnStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_button, "field 'tvButton' and method 'onClick'");
    target.tvButton = Utils.castView(view, R.id.tv_button, "field 'tvButton'", Button.class);
    tvButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LandlordWatermeterControlZdds target = this.target;
    // A second unbind call fails here, because the first call cleared target.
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
