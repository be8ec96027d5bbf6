/*
 * Binds the lock statement main screen. The back image and four text entries (Fjzs, Rzyh, Zsr and
 * Ysr) are stored in the activity's fields, and each gets a debounced listener calling the shared
 * target.onClick. The banner is bound without a listener. Those five clickable views are also held
 * in this object so unbind can clear their listeners after it nulls the activity's six fields.
 * unbind can run only once, because it clears the target reference it checks.
 */
package com.belronor.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.belronor.R;

public class LandlordLockStatementMain_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a null here makes a repeated unbind throw.
   */
  private LandlordLockStatementMain target;

  /**
   * Each view field here mirrors a clickable activity field and is kept only for removing its
   * listener in unbind.
   */
  private View viewRltBack;

  private View viewTvFjzs;

  private View viewTvRzyh;

  private View viewTvZsr;

  private View viewTvYsr;

  public LandlordLockStatementMain_ViewBinding(LandlordLockStatementMain target) {
    // The decor view is the lookup root, so the activity must have its content view before
    // constructing this.
    this(target, target.getWindow().getDecorView());
  }

  public LandlordLockStatementMain_ViewBinding(final LandlordLockStatementMain target, View source) {
    this.target = target;

    View view;
    // Required lookups throw IllegalStateException with this description when the id is absent,
    // and castView rejects a view that is not an ImageView.
    view = Utils.findRequiredView(source, R.id.rlt_back, "field 'rltBack' and method 'onClick'");
    target.rltBack = Utils.castView(view, R.id.rlt_back, "field 'rltBack'", ImageView.class);
    viewRltBack = view;
    // The listener ignores a click that arrives before it re-enables on the main thread, then
    // passes the view to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The four text entries are bound one after another in the same way, and all of them reach the
    // same onClick, which must branch on the view's id.
    view = Utils.findRequiredView(source, R.id.tv_fjzs, "field 'tvFjzs' and method 'onClick'");
    target.tvFjzs = Utils.castView(view, R.id.tv_fjzs, "field 'tvFjzs'", TextView.class);
    viewTvFjzs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rzyh, "field 'tvRzyh' and method 'onClick'");
    target.tvRzyh = Utils.castView(view, R.id.tv_rzyh, "field 'tvRzyh'", TextView.class);
    viewTvRzyh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zsr, "field 'tvZsr' and method 'onClick'");
    target.tvZsr = Utils.castView(view, R.id.tv_zsr, "field 'tvZsr'", TextView.class);
    viewTvZsr = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ysr, "field 'tvYsr' and method 'onClick'");
    target.tvYsr = Utils.castView(view, R.id.tv_ysr, "field 'tvYsr'", TextView.class);
    viewTvYsr = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The banner is typed as com.youth.banner.Banner and has no click handler in this binding.
    target.rbBanner = Utils.findRequiredViewAsType(source, R.id.rb_banner, "field 'rbBanner'", Banner.class);
  }

  @Override
  public void unbind() {
    LandlordLockStatementMain target = this.target;
    // The local copy lets the method null this.target at once and still clear the activity's
    // fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rltBack = null;
    target.tvFjzs = null;
    target.tvRzyh = null;
    target.tvZsr = null;
    target.tvYsr = null;
    target.rbBanner = null;

    // Clearing the five listeners through the held views stops them from keeping a reference to
    // the activity.
    viewRltBack.setOnClickListener(null);
    viewRltBack = null;
    viewTvFjzs.setOnClickListener(null);
    viewTvFjzs = null;
    viewTvRzyh.setOnClickListener(null);
    viewTvRzyh = null;
    viewTvZsr.setOnClickListener(null);
    viewTvZsr = null;
    viewTvYsr.setOnClickListener(null);
    viewTvYsr = null;
  }
}
