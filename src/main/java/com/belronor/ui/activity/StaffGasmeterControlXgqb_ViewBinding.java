/*
 * Wires the activity's views to its fields and to its onClick handler. The constructor looks up
 * each required view by id in the source view, casts it to the field's type and assigns it. For
 * the back image, the village title and the submit button, it also installs a
 * DebouncingOnClickListener that forwards to target.onClick. unbind reverses this by clearing
 * every field and removing the three listeners.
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

public class StaffGasmeterControlXgqb_ViewBinding implements Unbinder {
  private StaffGasmeterControlXgqb target;

  /**
   * These three fields keep the clickable views so that unbind can remove their listeners after
   * the target's fields are cleared.
   */
  private View view7f0901b4;

  private View view7f0904ee;

  private View view7f0902a6;

  public StaffGasmeterControlXgqb_ViewBinding(StaffGasmeterControlXgqb target) {
    // Without an explicit source view, the window's decor view is searched, so the activity's
    // content must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public StaffGasmeterControlXgqb_ViewBinding(final StaffGasmeterControlXgqb target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the source, and its message names the
    // quoted field and method.
    view = Utils.findRequiredView(source, R.id.rlt_back, "field 'rltBack' and method 'onClick'");
    target.rltBack = Utils.castView(view, R.id.rlt_back, "field 'rltBack'", ImageView.class);
    view7f0901b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvIdno = Utils.findRequiredViewAsType(source, R.id.tv_idno, "field 'tvIdno'", TextView.class);
    target.tvDevice = Utils.findRequiredViewAsType(source, R.id.tv_device, "field 'tvDevice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_village_title, "field 'tvvillageTitle' and method 'onClick'");
    target.tvvillageTitle = Utils.castView(view, R.id.tv_village_title, "field 'tvvillageTitle'", TextView.class);
    view7f0904ee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", LinearLayout.class);
    target.tvUnitPrice = Utils.findRequiredViewAsType(source, R.id.tv_unit_price, "field 'tvUnitPrice'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_button, "field 'tvButton' and method 'onClick'");
    target.tvButton = Utils.castView(view, R.id.tv_button, "field 'tvButton'", Button.class);
    view7f0902a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StaffGasmeterControlXgqb target = this.target;
    // A second unbind call throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rltBack = null;
    target.tvTitle = null;
    target.tvIdno = null;
    target.tvDevice = null;
    target.tvvillageTitle = null;
    target.tvUnit = null;
    target.tvUnitPrice = null;
    target.tvButton = null;

    view7f0901b4.setOnClickListener(null);
    view7f0901b4 = null;
    view7f0904ee.setOnClickListener(null);
    view7f0904ee = null;
    view7f0902a6.setOnClickListener(null);
    view7f0902a6 = null;
  }
}
