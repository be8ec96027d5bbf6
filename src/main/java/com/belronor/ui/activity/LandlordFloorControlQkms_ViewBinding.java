/*
 * Binds the views of a LandlordFloorControlQkms activity to its fields and sends clicks on the
 * back icon and the button to the activity's onClick. The constructor looks up each required view
 * by id under a root view and casts it to the field's type, failing if a view is absent. It keeps
 * the two clickable views so unbind can detach their listeners. unbind clears the activity's
 * fields and listeners and may run only once.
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

public class LandlordFloorControlQkms_ViewBinding implements Unbinder {
  private LandlordFloorControlQkms target;

  private View rltBackClick;

  private View tvButtonClick;

  public LandlordFloorControlQkms_ViewBinding(LandlordFloorControlQkms target) {
    // The single-argument form searches the activity's whole window decor view for every id.
    this(target, target.getWindow().getDecorView());
  }

  public LandlordFloorControlQkms_ViewBinding(final LandlordFloorControlQkms target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rlt_back, "field 'rltBack' and method 'onClick'");
    target.rltBack = Utils.castView(view, R.id.rlt_back, "field 'rltBack'", ImageView.class);
    // Kept here because unbind nulls the activity field before it removes the listener.
    rltBackClick = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the next
    // main-thread pass, so a rapid double tap reaches onClick once.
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
    tvButtonClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LandlordFloorControlQkms target = this.target;
    // Because target is set to null straight after this check, a second call to unbind throws
    // instead of touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rltBack = null;
    target.pullone = null;
    target.tvImg = null;
    target.tvAHint1 = null;
    target.tvAHint2 = null;
    target.tvButton = null;

    // Removing the listeners drops the anonymous classes' references to the activity, so views
    // that outlive it do not keep it reachable.
    rltBackClick.setOnClickListener(null);
    rltBackClick = null;
    tvButtonClick.setOnClickListener(null);
    tvButtonClick = null;
  }
}
