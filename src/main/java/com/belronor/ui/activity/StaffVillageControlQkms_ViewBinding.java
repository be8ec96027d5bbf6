/*
 * Wires a StaffVillageControlQkms instance to its layout. Each bound view is looked up by id and
 * cast into the activity's fields, and the back and step buttons get debounced listeners that
 * forward to the activity's onClick. unbind reverses this once, and the target field doubles as
 * the flag for bound or cleared.
 */
package com.belronor.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pulltorefresh.PullToRefreshScrollView;
import com.belronor.R;

public class StaffVillageControlQkms_ViewBinding implements Unbinder {
  private StaffVillageControlQkms target;

  private View rltBackView;

  private View tvButtonView;

  public StaffVillageControlQkms_ViewBinding(StaffVillageControlQkms target) {
    // Uses the window's decor view as the root, so the activity's content must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public StaffVillageControlQkms_ViewBinding(final StaffVillageControlQkms target, View source) {
    this.target = target;

    View view;
    // Fails with an error naming this field and method if the layout lacks the id.
    view = Utils.findRequiredView(source, R.id.rlt_back, "field 'rltBack' and method 'onClick'");
    target.rltBack = Utils.castView(view, R.id.rlt_back, "field 'rltBack'", ImageView.class);
    // Kept so unbind can detach the listener from the same view.
    rltBackView = view;
    // Debouncing drops a second click that arrives before the first one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.pullone = Utils.findRequiredViewAsType(source, R.id.pullone, "field 'pullone'", PullToRefreshScrollView.class);
    target.tvImg = Utils.findRequiredViewAsType(source, R.id.tv_img, "field 'tvImg'", ImageView.class);
    target.tvAHint1 = Utils.findRequiredViewAsType(source, R.id.tv_hint1, "field 'tvAHint1'", TextView.class);
    target.tvAHint2 = Utils.findRequiredViewAsType(source, R.id.tv_hint2, "field 'tvAHint2'", TextView.class);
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
    StaffVillageControlQkms target = this.target;
    // A second unbind call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rltBack = null;
    target.pullone = null;
    target.tvImg = null;
    target.tvAHint1 = null;
    target.tvAHint2 = null;
    target.tvButton = null;

    rltBackView.setOnClickListener(null);
    rltBackView = null;
    tvButtonView.setOnClickListener(null);
    tvButtonView = null;
  }
}
