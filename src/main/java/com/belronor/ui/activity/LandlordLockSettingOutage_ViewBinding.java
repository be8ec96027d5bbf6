/*
 * Binds the outage setting activity's views by id and wires three of them, the back image, the
 * outage state row and the bottom button, to a shared debounced target.onClick. The outage image
 * is assigned without a listener. The clickable views are also held here so unbind can detach
 * their listeners after nulling the activity's four fields, and a repeated unbind throws.
 */
package com.belronor.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belronor.R;

public class LandlordLockSettingOutage_ViewBinding implements Unbinder {
  private LandlordLockSettingOutage target;

  private View viewRltBack;

  private View viewTvOutageState;

  private View viewTvButton;

  public LandlordLockSettingOutage_ViewBinding(LandlordLockSettingOutage target) {
    // Reads views from the activity's decor view, which has to contain the inflated layout
    // already.
    this(target, target.getWindow().getDecorView());
  }

  public LandlordLockSettingOutage_ViewBinding(final LandlordLockSettingOutage target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException carrying its description when the id is
    // missing from the layout.
    view = Utils.findRequiredView(source, R.id.rlt_back, "field 'rltBack' and method 'onClick'");
    target.rltBack = Utils.castView(view, R.id.rlt_back, "field 'rltBack'", ImageView.class);
    viewRltBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The view under tv_outage_state is cast to LinearLayout, so any other widget type under that
    // id makes castView throw.
    view = Utils.findRequiredView(source, R.id.tv_outage_state, "field 'tvOutageState' and method 'onClick'");
    target.tvOutageState = Utils.castView(view, R.id.tv_outage_state, "field 'tvOutageState'", LinearLayout.class);
    viewTvOutageState = view;
    // Every click handler here calls the same target.onClick, which must branch on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This image has no handler, so only the activity's field points to it.
    target.tvOutageImg = Utils.findRequiredViewAsType(source, R.id.tv_outage_img, "field 'tvOutageImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_button, "field 'tvButton' and method 'onClick'");
    target.tvButton = Utils.castView(view, R.id.tv_button, "field 'tvButton'", Button.class);
    viewTvButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    LandlordLockSettingOutage target = this.target;
    // Reading this.target into a local and then nulling the field makes any later call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rltBack = null;
    target.tvOutageState = null;
    target.tvOutageImg = null;
    target.tvButton = null;

    // Listeners are removed through the views held here, since the activity's fields are already
    // null at this point.
    viewRltBack.setOnClickListener(null);
    viewRltBack = null;
    viewTvOutageState.setOnClickListener(null);
    viewTvOutageState = null;
    viewTvButton.setOnClickListener(null);
    viewTvButton = null;
  }
}
