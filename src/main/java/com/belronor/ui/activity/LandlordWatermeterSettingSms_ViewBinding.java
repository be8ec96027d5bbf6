/*
 * Butter Knife binding for the low-balance message screen: it looks up five views by id, stores
 * them in the activity and sends clicks on the back view, the state row and the save button to the
 * activity's onClick. unbind sets those fields to null and removes the three listeners.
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

public class LandlordWatermeterSettingSms_ViewBinding implements Unbinder {
  private LandlordWatermeterSettingSms target;

  private View rltBackView;

  /**
   * The whole state row is the tap target for switching automatic messages, not the radio image
   * inside it.
   */
  private View tvAutoSmsStateView;

  private View tvButtonView;

  public LandlordWatermeterSettingSms_ViewBinding(LandlordWatermeterSettingSms target) {
    // This form searches from the window's decor view, so it needs the activity's layout to be in
    // place first.
    this(target, target.getWindow().getDecorView());
  }

  public LandlordWatermeterSettingSms_ViewBinding(final LandlordWatermeterSettingSms target,
      View source) {
    this.target = target;

    View view;
    // A missing id throws here with the field name in the message, so a layout change that drops a
    // view fails at bind time.
    view = Utils.findRequiredView(source, R.id.rlt_back, "field 'rltBack' and method 'onClick'");
    target.rltBack = Utils.castView(view, R.id.rlt_back, "field 'rltBack'", ImageView.class);
    rltBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvUnderBalance = Utils.findRequiredViewAsType(source, R.id.tv_under_balance, "field 'tvUnderBalance'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_auto_sms_state, "field 'tvAutoSmsState' and method 'onClick'");
    target.tvAutoSmsState = Utils.castView(view, R.id.tv_auto_sms_state, "field 'tvAutoSmsState'", LinearLayout.class);
    tvAutoSmsStateView = view;
    // The debounce drops rapid repeat taps, so a quick double tap on the row flips the state only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The radio image is bound with no click listener; it only reflects the state that the row tap
    // sets.
    target.tvAutoSmsImg = Utils.findRequiredViewAsType(source, R.id.tv_auto_sms_img, "field 'tvAutoSmsImg'", ImageView.class);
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
    LandlordWatermeterSettingSms target = this.target;
    // Guards against a second unbind, since the first one sets target to null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.rltBack = null;
    target.tvUnderBalance = null;
    target.tvAutoSmsState = null;
    target.tvAutoSmsImg = null;
    target.tvButton = null;

    // Each saved view loses its listener, so a tap after unbind no longer reaches the activity.
    rltBackView.setOnClickListener(null);
    rltBackView = null;
    tvAutoSmsStateView.setOnClickListener(null);
    tvAutoSmsStateView = null;
    tvButtonView.setOnClickListener(null);
    tvButtonView = null;
  }
}
