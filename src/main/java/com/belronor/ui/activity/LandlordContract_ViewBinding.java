/*
 * Binds LandlordContract's views through ButterKnife. The constructor looks up each view by id,
 * assigns it to the activity's fields and sends back-button and button clicks to its onClick;
 * unbind undoes all of this. The two clickable views are also kept in this object's own fields, so
 * unbind can still detach their listeners after the activity fields have been set to null.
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

public class LandlordContract_ViewBinding implements Unbinder {
  private LandlordContract target;

  private View rltBackView;

  private View tvButtonView;

  public LandlordContract_ViewBinding(LandlordContract target) {
    // Uses the window's decor view as the root, so every id is looked up across the whole content
    // view.
    this(target, target.getWindow().getDecorView());
  }

  public LandlordContract_ViewBinding(final LandlordContract target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rlt_back, "field 'rltBack' and method 'onClick'");
    target.rltBack = Utils.castView(view, R.id.rlt_back, "field 'rltBack'", ImageView.class);
    rltBackView = view;
    // DebouncingOnClickListener drops rapid repeat taps before passing the click on to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.pullone = Utils.findRequiredViewAsType(source, R.id.pullone, "field 'pullone'", PullToRefreshScrollView.class);
    target.tvSignImg = Utils.findRequiredViewAsType(source, R.id.tv_sign_img, "field 'tvSignImg'", ImageView.class);
    target.tvOneSignDate = Utils.findRequiredViewAsType(source, R.id.tv_one_sign_date, "field 'tvOneSignDate'", TextView.class);
    target.tvTwoSignDate = Utils.findRequiredViewAsType(source, R.id.tv_two_sign_date, "field 'tvTwoSignDate'", TextView.class);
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
    LandlordContract target = this.target;
    // Because target is cleared on the first call, a second unbind throws instead of quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rltBack = null;
    target.pullone = null;
    target.tvSignImg = null;
    target.tvOneSignDate = null;
    target.tvTwoSignDate = null;
    target.tvButton = null;

    rltBackView.setOnClickListener(null);
    rltBackView = null;
    tvButtonView.setOnClickListener(null);
    tvButtonView = null;
  }
}
