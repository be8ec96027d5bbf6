/*
 * Binds the lock settings main screen. The back image is stored in the activity's rltBack field,
 * while the sms and outage views only get debounced listeners that forward to target.onClick and
 * are never stored on the activity. unbind nulls that one field, detaches all three listeners and
 * throws if it is run a second time.
 */
package com.belronor.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belronor.R;

public class LandlordLockSettingMain_ViewBinding implements Unbinder {
  private LandlordLockSettingMain target;

  private View viewRltBack;

  private View viewTvSms;

  private View viewTvOutage;

  public LandlordLockSettingMain_ViewBinding(LandlordLockSettingMain target) {
    // The decor view is the lookup root, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public LandlordLockSettingMain_ViewBinding(final LandlordLockSettingMain target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rlt_back, "field 'rltBack' and method 'onClick'");
    target.rltBack = Utils.castView(view, R.id.rlt_back, "field 'rltBack'", ImageView.class);
    viewRltBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The description names only the method because this view has no field on the activity, and
    // viewTvSms is its only reference.
    view = Utils.findRequiredView(source, R.id.tv_sms, "method 'onClick'");
    viewTvSms = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound like the sms view: if the id is absent, findRequiredView throws with this description.
    view = Utils.findRequiredView(source, R.id.tv_outage, "method 'onClick'");
    viewTvOutage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    LandlordLockSettingMain target = this.target;
    // A second call throws here because this.target was nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // rltBack is the only activity field this binding assigns, so it is the only one cleared.
    target.rltBack = null;

    viewRltBack.setOnClickListener(null);
    viewRltBack = null;
    // These listeners can only be reached through the fields held here.
    viewTvSms.setOnClickListener(null);
    viewTvSms = null;
    viewTvOutage.setOnClickListener(null);
    viewTvOutage = null;
  }
}
