/*
 * Binds LandlordGasmeterSettingSms's fields to views in its layout and sends clicks on the back
 * view, the toggle row and the confirm button to its onClick. Each click passes through
 * ButterKnife's debouncing listener, which drops taps that follow one another too quickly. Each of
 * the three clickable views is kept in its own field so unbind can detach its listener. unbind
 * also nulls the activity's five bound fields and throws if it is run twice.
 */
package com.belronor.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belronor.R;

public class LandlordGasmeterSettingSms_ViewBinding implements Unbinder {
  private LandlordGasmeterSettingSms target;

  private View view7f0901b4;

  private View view7f090293;

  private View view7f0902a6;

  public LandlordGasmeterSettingSms_ViewBinding(LandlordGasmeterSettingSms target) {
    // Resolves every id under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public LandlordGasmeterSettingSms_ViewBinding(final LandlordGasmeterSettingSms target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rlt_back, "field 'rltBack' and method 'onClick'");
    target.rltBack = Utils.castView(view, R.id.rlt_back, "field 'rltBack'", ImageView.class);
    view7f0901b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvUnderBalance = Utils.findRequiredViewAsType(source, R.id.tv_under_balance, "field 'tvUnderBalance'", EditText.class);
    // The click listener sits on the row layout, not on the icon inside it.
    view = Utils.findRequiredView(source, R.id.tv_auto_sms_state, "field 'tvAutoSmsState' and method 'onClick'");
    target.tvAutoSmsState = Utils.castView(view, R.id.tv_auto_sms_state, "field 'tvAutoSmsState'", LinearLayout.class);
    view7f090293 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The icon takes no listener; onClick only swaps its image.
    target.tvAutoSmsImg = Utils.findRequiredViewAsType(source, R.id.tv_auto_sms_img, "field 'tvAutoSmsImg'", ImageView.class);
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
    LandlordGasmeterSettingSms target = this.target;
    // Nulling target first makes any repeat call hit the guard above.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rltBack = null;
    target.tvUnderBalance = null;
    target.tvAutoSmsState = null;
    target.tvAutoSmsImg = null;
    target.tvButton = null;

    // Dropping the listeners releases each view's reference to the activity.
    view7f0901b4.setOnClickListener(null);
    view7f0901b4 = null;
    view7f090293.setOnClickListener(null);
    view7f090293 = null;
    view7f0902a6.setOnClickListener(null);
    view7f0902a6 = null;
  }
}
