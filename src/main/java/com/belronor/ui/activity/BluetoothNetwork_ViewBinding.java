/*
 * Connects a BluetoothNetwork activity's fields to views found by id under a root view, and routes
 * clicks on five of those views to the activity's onClick. The constructor looks up each required
 * view and casts it to the field's declared type. For clickable views it also keeps the view in a
 * private field and attaches a debouncing listener. unbind clears the activity fields, detaches
 * those listeners and drops the stored views, and it may be called only once.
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

public class BluetoothNetwork_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, so it also marks whether the bindings have
   * already been cleared.
   */
  private BluetoothNetwork target;

  /**
   * Views that carry a click listener, kept apart from the activity fields so unbind can still
   * reach them after those fields are nulled.
   */
  private View rltBackClick;
  private View tvDeviceClick;
  private View tvSwitchOnClick;
  private View tvSwitchOffClick;
  private View tvCloseConnectClick;

  public BluetoothNetwork_ViewBinding(BluetoothNetwork target) {
    // Uses the activity window's decor view as the search root, so every id must exist somewhere
    // in the activity's view tree.
    this(target, target.getWindow().getDecorView());
  }

  public BluetoothNetwork_ViewBinding(final BluetoothNetwork target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is absent, naming the field and
    // method in the message, and castView throws if the view is not an ImageView. The same pattern
    // repeats for each clickable view below.
    view = Utils.findRequiredView(source, R.id.rlt_back, "field 'rltBack' and method 'onClick'");
    target.rltBack = Utils.castView(view, R.id.rlt_back, "field 'rltBack'", ImageView.class);
    rltBackClick = view;
    // The listener captures the final target, so it holds a reference to the activity until unbind
    // removes it. DebouncingOnClickListener drops a click that arrives while an earlier debounced
    // click is still pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views that need no listener use findRequiredViewAsType, which finds and casts in one call
    // and throws on a missing id or a wrong type.
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", LinearLayout.class);
    target.tvNoteTxt = Utils.findRequiredViewAsType(source, R.id.tv_note_txt, "field 'tvNoteTxt'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvRssi = Utils.findRequiredViewAsType(source, R.id.tv_rssi, "field 'tvRssi'", TextView.class);
    target.tvUuid = Utils.findRequiredViewAsType(source, R.id.tv_uuid, "field 'tvUuid'", TextView.class);
    target.tvNums = Utils.findRequiredViewAsType(source, R.id.tv_nums, "field 'tvNums'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_device, "field 'tvDevice' and method 'onClick'");
    target.tvDevice = Utils.castView(view, R.id.tv_device, "field 'tvDevice'", LinearLayout.class);
    tvDeviceClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvSwitchImg = Utils.findRequiredViewAsType(source, R.id.tv_switch_img, "field 'tvSwitchImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_switch_on, "field 'tvSwitchOn' and method 'onClick'");
    target.tvSwitchOn = Utils.castView(view, R.id.tv_switch_on, "field 'tvSwitchOn'", TextView.class);
    tvSwitchOnClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_switch_off, "field 'tvSwitchOff' and method 'onClick'");
    target.tvSwitchOff = Utils.castView(view, R.id.tv_switch_off, "field 'tvSwitchOff'", TextView.class);
    tvSwitchOffClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvSwitch = Utils.findRequiredViewAsType(source, R.id.tv_switch, "field 'tvSwitch'", LinearLayout.class);
    target.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'tvDeviceName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_close_connect, "field 'tvCloseConnect' and method 'onClick'");
    target.tvCloseConnect = Utils.castView(view, R.id.tv_close_connect, "field 'tvCloseConnect'", TextView.class);
    tvCloseConnectClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvDataHint = Utils.findRequiredViewAsType(source, R.id.tv_data_hint, "field 'tvDataHint'", TextView.class);
    target.tvSwitchHint = Utils.findRequiredViewAsType(source, R.id.tv_switch_hint, "field 'tvSwitchHint'", TextView.class);
    target.tvControl = Utils.findRequiredViewAsType(source, R.id.tv_control, "field 'tvControl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BluetoothNetwork target = this.target;
    // A second unbind fails here instead of running into the already nulled views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these lets the views be collected even if the activity object outlives its layout.
    target.rltBack = null;
    target.tvNote = null;
    target.tvNoteTxt = null;
    target.tvName = null;
    target.tvRssi = null;
    target.tvUuid = null;
    target.tvNums = null;
    target.tvDevice = null;
    target.tvSwitchImg = null;
    target.tvSwitchOn = null;
    target.tvSwitchOff = null;
    target.tvSwitch = null;
    target.tvDeviceName = null;
    target.tvCloseConnect = null;
    target.tvDataHint = null;
    target.tvSwitchHint = null;
    target.tvControl = null;

    // Removing each listener breaks the reference that the anonymous listener holds from the view
    // back to the activity.
    rltBackClick.setOnClickListener(null);
    rltBackClick = null;
    tvDeviceClick.setOnClickListener(null);
    tvDeviceClick = null;
    tvSwitchOnClick.setOnClickListener(null);
    tvSwitchOnClick = null;
    tvSwitchOffClick.setOnClickListener(null);
    tvSwitchOffClick = null;
    tvCloseConnectClick.setOnClickListener(null);
    tvCloseConnectClick = null;
  }
}
