/*
 * Binds a BluetoothOpening activity to its views: seven views are stored in activity fields, and
 * six views get a debouncing click listener that forwards to the activity's onClick. Four of those
 * six have no field of their own. unbind clears the fields, removes every listener and may run
 * only once.
 */
package com.belronor.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belronor.R;

public class BluetoothOpening_ViewBinding implements Unbinder {
  private BluetoothOpening target;

  /**
   * Only the views that carry a listener are kept here so unbind can detach them. For the four
   * views without an activity field, this is the only reference.
   */
  private View rltBackClick;
  private View tvSwitchClick;
  private View tvDqdqbbClick;
  private View tvDqsnsjClick;
  private View tvScksjlClick;
  private View tvMsycsjClick;

  public BluetoothOpening_ViewBinding(BluetoothOpening target) {
    // Searches from the window decor view, so the ids must be in the activity's current view tree.
    this(target, target.getWindow().getDecorView());
  }

  public BluetoothOpening_ViewBinding(final BluetoothOpening target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rlt_back, "field 'rltBack' and method 'onClick'");
    target.rltBack = Utils.castView(view, R.id.rlt_back, "field 'rltBack'", ImageView.class);
    rltBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tvNote is bound as a TextView here, and if the layout holds another type,
    // findRequiredViewAsType throws IllegalStateException.
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_switch, "field 'tvSwitch' and method 'onClick'");
    target.tvSwitch = Utils.castView(view, R.id.tv_switch, "field 'tvSwitch'", LinearLayout.class);
    tvSwitchClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvControl = Utils.findRequiredViewAsType(source, R.id.tv_control, "field 'tvControl'", LinearLayout.class);
    target.tvSwitchImg = Utils.findRequiredViewAsType(source, R.id.tv_switch_img, "field 'tvSwitchImg'", ImageView.class);
    target.tvRoom = Utils.findRequiredViewAsType(source, R.id.tv_room, "field 'tvRoom'", TextView.class);
    target.tvBattery = Utils.findRequiredViewAsType(source, R.id.tv_battery, "field 'tvBattery'", TextView.class);
    // Click-only binding: the view is looked up just to attach the listener and is never cast or
    // stored in the activity, so the activity can tell these clicks apart only by view id.
    view = Utils.findRequiredView(source, R.id.tv_dqdqbb, "method 'onClick'");
    tvDqdqbbClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dqsnsj, "method 'onClick'");
    tvDqsnsjClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_scksjl, "method 'onClick'");
    tvScksjlClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_msycsj, "method 'onClick'");
    tvMsycsjClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    BluetoothOpening target = this.target;
    // Guards against a second unbind, with target serving as the "still bound" flag.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rltBack = null;
    target.tvNote = null;
    target.tvSwitch = null;
    target.tvControl = null;
    target.tvSwitchImg = null;
    target.tvRoom = null;
    target.tvBattery = null;

    // Detaching the listeners removes the path from each view back to the activity that the
    // anonymous listener captured.
    rltBackClick.setOnClickListener(null);
    rltBackClick = null;
    tvSwitchClick.setOnClickListener(null);
    tvSwitchClick = null;
    tvDqdqbbClick.setOnClickListener(null);
    tvDqdqbbClick = null;
    tvDqsnsjClick.setOnClickListener(null);
    tvDqsnsjClick = null;
    tvScksjlClick.setOnClickListener(null);
    tvScksjlClick = null;
    tvMsycsjClick.setOnClickListener(null);
    tvMsycsjClick = null;
  }
}
