/*
 * Binds the views of LandlordLockControlPzms by id and sends clicks on the back and step buttons
 * to its onClick, and unbind undoes all of it. The two-argument constructor looks up each required
 * view under source, casts it to the field's type, and keeps the clickable views so unbind can
 * later remove their listeners. unbind works once and a second call throws.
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

public class LandlordLockControlPzms_ViewBinding implements Unbinder {
  private LandlordLockControlPzms target;

  /**
   * Kept only so that unbind can clear this view's click listener.
   */
  private View view7f0901b4;

  private View view7f0902a6;

  public LandlordLockControlPzms_ViewBinding(LandlordLockControlPzms target) {
    // Uses the activity window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public LandlordLockControlPzms_ViewBinding(final LandlordLockControlPzms target, View source) {
    this.target = target;

    View view;
    // The description text names the field and method in the error raised when the id is not
    // found.
    view = Utils.findRequiredView(source, R.id.rlt_back, "field 'rltBack' and method 'onClick'");
    target.rltBack = Utils.castView(view, R.id.rlt_back, "field 'rltBack'", ImageView.class);
    view7f0901b4 = view;
    // Wraps onClick in ButterKnife's debouncing listener, which drops clicks that arrive before it
    // re-enables.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.pullone = Utils.findRequiredViewAsType(source, R.id.pullone, "field 'pullone'", PullToRefreshScrollView.class);
    target.tvImg = Utils.findRequiredViewAsType(source, R.id.tv_img, "field 'tvImg'", ImageView.class);
    target.tvAHint1 = Utils.findRequiredViewAsType(source, R.id.tv_hint1, "field 'tvAHint1'", TextView.class);
    target.tvAHint2 = Utils.findRequiredViewAsType(source, R.id.tv_hint2, "field 'tvAHint2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_button, "field 'tvButton' and method 'onClick'");
    target.tvButton = Utils.castView(view, R.id.tv_button, "field 'tvButton'", Button.class);
    view7f0902a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    LandlordLockControlPzms target = this.target;
    // A null target means the bindings are already cleared, so a second unbind fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rltBack = null;
    target.pullone = null;
    target.tvImg = null;
    target.tvAHint1 = null;
    target.tvAHint2 = null;
    target.tvButton = null;

    // Removes the listeners so these views no longer keep a reference to the activity.
    view7f0901b4.setOnClickListener(null);
    view7f0901b4 = null;
    view7f0902a6.setOnClickListener(null);
    view7f0902a6 = null;
  }
}
