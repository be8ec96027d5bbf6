/*
 * Wires a UserLockControlSzmm activity's back view, pull-to-refresh scroll view, image, hint text
 * and button into its fields. Taps on the back view and the button go to the activity's onClick. A
 * missing id or wrong view type throws during construction. unbind clears the five activity fields
 * and detaches both listeners, and it can run only once per instance.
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

public class UserLockControlSzmm_ViewBinding implements Unbinder {
  private UserLockControlSzmm target;

  private View rltBackView;

  private View tvButtonView;

  public UserLockControlSzmm_ViewBinding(UserLockControlSzmm target) {
    // The root is the decor view, so the activity's content view must already be in place or the
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public UserLockControlSzmm_ViewBinding(final UserLockControlSzmm target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rlt_back, "field 'rltBack' and method 'onClick'");
    target.rltBack = Utils.castView(view, R.id.rlt_back, "field 'rltBack'", ImageView.class);
    rltBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.pullone = Utils.findRequiredViewAsType(source, R.id.pullone, "field 'pullone'", PullToRefreshScrollView.class);
    target.tvImg = Utils.findRequiredViewAsType(source, R.id.tv_img, "field 'tvImg'", ImageView.class);
    // The field tvAHint is filled from the id tv_hint. The description string uses the field's
    // name, so a lookup error names tvAHint.
    target.tvAHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvAHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_button, "field 'tvButton' and method 'onClick'");
    // The view with id tv_button must be a Button, or castView throws with this description.
    target.tvButton = Utils.castView(view, R.id.tv_button, "field 'tvButton'", Button.class);
    tvButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    UserLockControlSzmm target = this.target;
    // The first unbind sets this.target to null, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rltBack = null;
    target.pullone = null;
    target.tvImg = null;
    target.tvAHint = null;
    target.tvButton = null;

    // Both listeners capture the activity, so they are removed as well as the activity's fields.
    rltBackView.setOnClickListener(null);
    rltBackView = null;
    tvButtonView.setOnClickListener(null);
    tvButtonView = null;
  }
}
