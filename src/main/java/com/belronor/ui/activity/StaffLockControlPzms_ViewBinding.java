/*
 * Connects StaffLockControlPzms's annotated fields to views found under a source view. Taps on the
 * back and main buttons go to the activity's onClick through debouncing listeners. The two
 * clickable views are kept in fields so that unbind can detach their listeners. unbind also nulls
 * every bound field and the target, and a second call throws IllegalStateException.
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

public class StaffLockControlPzms_ViewBinding implements Unbinder {
  private StaffLockControlPzms target;

  private View view2131296692;

  private View view2131296934;

  public StaffLockControlPzms_ViewBinding(StaffLockControlPzms target) {
    // The one-argument form binds against the activity window's decor view, so the layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public StaffLockControlPzms_ViewBinding(final StaffLockControlPzms target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent; its message names both the field and the
    // onClick method that depend on that view.
    view = Utils.findRequiredView(source, R.id.rlt_back, "field 'rltBack' and method 'onClick'");
    target.rltBack = Utils.castView(view, R.id.rlt_back, "field 'rltBack'", ImageView.class);
    view2131296692 = view;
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
    view2131296934 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StaffLockControlPzms target = this.target;
    // Clearing target first makes any later unbind fail fast instead of touching views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rltBack = null;
    target.pullone = null;
    target.tvImg = null;
    target.tvAHint1 = null;
    target.tvAHint2 = null;
    target.tvButton = null;

    view2131296692.setOnClickListener(null);
    view2131296692 = null;
    view2131296934.setOnClickListener(null);
    view2131296934 = null;
  }
}
