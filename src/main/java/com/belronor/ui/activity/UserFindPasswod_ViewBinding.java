/*
 * Binds UserFindPasswod's annotated fields to the views of its layout and routes clicks on the
 * back, send-code and submit views to the activity's onClick. The constructor looks up each view
 * by id and assigns it to the target field. For each clickable view it also keeps the view in a
 * field of its own and installs a DebouncingOnClickListener. unbind reverses all of this: it nulls
 * the target's fields, removes those listeners and drops the target, and it can succeed only once.
 */
package com.belronor.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.belronor.R;

/**
 * target is non-null from construction until unbind; a null target marks a binding that has
 * already been released.
 */
public class UserFindPasswod_ViewBinding implements Unbinder {
  private UserFindPasswod target;

  /**
   * The four clickable views are kept so unbind can detach their listeners.
   */
  private View rltBackView;
  private View sendMcodeView;
  private View sendEcodeView;
  private View buttonView;

  public UserFindPasswod_ViewBinding(UserFindPasswod target) {
    // Uses the activity window's decor view as the root in which every id is searched.
    this(target, target.getWindow().getDecorView());
  }

  public UserFindPasswod_ViewBinding(final UserFindPasswod target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: Butter Knife's Utils throws, naming the given field description, if
    // the id is missing or the view is of the wrong type.
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.rlt_back, "field 'rltBack' and method 'onClick'");
    target.rltBack = Utils.castView(view, R.id.rlt_back, "field 'rltBack'", ImageView.class);
    rltBackView = view;
    // The debouncing listener drops clicks that follow too closely, then passes the view to
    // onClick, where the id switch picks the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rltTitle = Utils.findRequiredViewAsType(source, R.id.rlt_title, "field 'rltTitle'", TextView.class);
    target.tvMbox = Utils.findRequiredViewAsType(source, R.id.tv_mbox, "field 'tvMbox'", LinearLayout.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", EditText.class);
    target.tvMcode = Utils.findRequiredViewAsType(source, R.id.tv_mcode, "field 'tvMcode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send_mcode, "field 'tvSendMcode' and method 'onClick'");
    target.tvSendMcode = Utils.castView(view, R.id.tv_send_mcode, "field 'tvSendMcode'", Button.class);
    sendMcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvEbox = Utils.findRequiredViewAsType(source, R.id.tv_ebox, "field 'tvEbox'", LinearLayout.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", EditText.class);
    target.tvEcode = Utils.findRequiredViewAsType(source, R.id.tv_ecode, "field 'tvEcode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send_ecode, "field 'tvSendEcode' and method 'onClick'");
    target.tvSendEcode = Utils.castView(view, R.id.tv_send_ecode, "field 'tvSendEcode'", Button.class);
    sendEcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPassword = Utils.findRequiredViewAsType(source, R.id.tv_password, "field 'tvPassword'", EditText.class);
    target.tvToggle = Utils.findRequiredViewAsType(source, R.id.tv_toggle, "field 'tvToggle'", ToggleButton.class);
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
    UserFindPasswod target = this.target;
    // A second call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabs = null;
    target.rltBack = null;
    target.rltTitle = null;
    target.tvMbox = null;
    target.tvMobile = null;
    target.tvMcode = null;
    target.tvSendMcode = null;
    target.tvEbox = null;
    target.tvEmail = null;
    target.tvEcode = null;
    target.tvSendEcode = null;
    target.tvPassword = null;
    target.tvToggle = null;
    target.tvButton = null;

    // Removing the listeners stops these views from holding the activity through the anonymous
    // click listeners.
    rltBackView.setOnClickListener(null);
    rltBackView = null;
    sendMcodeView.setOnClickListener(null);
    sendMcodeView = null;
    sendEcodeView.setOnClickListener(null);
    sendEcodeView = null;
    buttonView.setOnClickListener(null);
    buttonView = null;
  }
}
