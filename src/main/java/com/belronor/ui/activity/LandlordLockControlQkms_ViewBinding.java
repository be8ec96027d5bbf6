/*
 * Binds the views of the LandlordLockControlQkms layout to that activity's fields, and sends taps
 * on the back icon and the submit button to its onClick. The constructor finds each required view
 * by id under the source view, casts it to the field's type, and keeps the two clickable views so
 * their listeners can be removed later. unbind reverses all of this and may run only once.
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

public class LandlordLockControlQkms_ViewBinding implements Unbinder {
  private LandlordLockControlQkms target;

  private View viewRltBack;
  private View viewTvButton;

  public LandlordLockControlQkms_ViewBinding(LandlordLockControlQkms target) {
    // The window's decor view is the search root, so the activity's content view must already be
    // set when this runs. A missing id makes findRequiredView throw.
    this(target, target.getWindow().getDecorView());
  }

  public LandlordLockControlQkms_ViewBinding(final LandlordLockControlQkms target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rlt_back, "field 'rltBack' and method 'onClick'");
    target.rltBack = Utils.castView(view, R.id.rlt_back, "field 'rltBack'", ImageView.class);
    viewRltBack = view;
    // The debouncing listener keeps a burst of rapid taps from each reaching onClick.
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
    viewTvButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LandlordLockControlQkms target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rltBack = null;
    target.pullone = null;
    target.tvImg = null;
    target.tvAHint1 = null;
    target.tvAHint2 = null;
    target.tvButton = null;

    // The stored view references are still needed here, because the target's fields were nulled
    // just above.
    viewRltBack.setOnClickListener(null);
    viewRltBack = null;
    viewTvButton.setOnClickListener(null);
    viewTvButton = null;
  }
}
