/*
 * Connects LandlordLockUserAdd's three fields to its layout and routes clicks on the back icon and
 * the submit button to the activity's onClick. Both clickable views are kept so unbind can detach
 * their listeners after clearing the activity's fields. A second unbind throws.
 */
package com.belronor.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belronor.R;

public class LandlordLockUserAdd_ViewBinding implements Unbinder {
  private LandlordLockUserAdd target;

  private View rltBackView;

  private View buttonView;

  /**
   * Uses the window decor view as the search root, so the content view must be set first.
   */
  public LandlordLockUserAdd_ViewBinding(LandlordLockUserAdd target) {
    this(target, target.getWindow().getDecorView());
  }

  public LandlordLockUserAdd_ViewBinding(final LandlordLockUserAdd target, View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView fail with the given field and method description.
    view = Utils.findRequiredView(source, R.id.rlt_back, "field 'rltBack' and method 'onClick'");
    target.rltBack = Utils.castView(view, R.id.rlt_back, "field 'rltBack'", ImageView.class);
    rltBackView = view;
    // The debounced listener hands the clicked view to onClick, which chooses the branch by view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The mobile field is bound by type only and gets no click listener.
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_button, "field 'tvButton' and method 'onClick'");
    target.tvButton = Utils.castView(view, R.id.tv_button, "field 'tvButton'", Button.class);
    buttonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LandlordLockUserAdd target = this.target;
    // Guards against a repeated unbind, since the target reference is cleared right after.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rltBack = null;
    target.tvMobile = null;
    target.tvButton = null;

    rltBackView.setOnClickListener(null);
    rltBackView = null;
    buttonView.setOnClickListener(null);
    buttonView = null;
  }
}
