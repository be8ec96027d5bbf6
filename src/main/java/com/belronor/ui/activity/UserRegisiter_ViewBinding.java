/*
 * Connects UserRegisiter's fields and its single onClick handler to views found under a source
 * view, in the ButterKnife binding style. The constructor looks up each required view, assigns it
 * to the matching activity field, and gives the four clickable views a debouncing listener that
 * forwards to target.onClick. unbind reverses this by clearing the fields and removing the
 * listeners, and it may run only once.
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

public class UserRegisiter_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value is how a repeated unbind is
   * detected.
   */
  private UserRegisiter target;

  /**
   * The clickable views are stored here so unbind can remove their listeners after the target
   * fields are nulled.
   */
  private View rltBackView;
  private View sendMcodeView;
  private View sendEcodeView;
  private View tvButtonView;

  public UserRegisiter_ViewBinding(UserRegisiter target) {
    // Binds against the window's decor view, so the layout must already be set for the required
    // lookups to find their views.
    this(target, target.getWindow().getDecorView());
  }

  public UserRegisiter_ViewBinding(final UserRegisiter target, View source) {
    this.target = target;

    View view;
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    // findRequiredView followed by castView keeps a plain View reference for attaching the
    // listener. The description names both the field and the method for the error raised when the
    // view is missing.
    view = Utils.findRequiredView(source, R.id.rlt_back, "field 'rltBack' and method 'onClick'");
    target.rltBack = Utils.castView(view, R.id.rlt_back, "field 'rltBack'", ImageView.class);
    rltBackView = view;
    // The debouncing listener suppresses rapid repeat clicks, then calls the shared onClick, which
    // tells the buttons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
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
      public void doClick(View v) {
        target.onClick(v);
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
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvPassword = Utils.findRequiredViewAsType(source, R.id.tv_password, "field 'tvPassword'", EditText.class);
    target.tvToggle = Utils.findRequiredViewAsType(source, R.id.tv_toggle, "field 'tvToggle'", ToggleButton.class);
    view = Utils.findRequiredView(source, R.id.tv_button, "field 'tvButton' and method 'onClick'");
    target.tvButton = Utils.castView(view, R.id.tv_button, "field 'tvButton'", Button.class);
    tvButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    UserRegisiter target = this.target;
    // A second call fails here instead of touching views that were already cleared.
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

    // Removing the listeners drops their references to the activity, so the views no longer call
    // onClick after unbinding.
    rltBackView.setOnClickListener(null);
    rltBackView = null;
    sendMcodeView.setOnClickListener(null);
    sendMcodeView = null;
    sendEcodeView.setOnClickListener(null);
    sendEcodeView = null;
    tvButtonView.setOnClickListener(null);
    tvButtonView = null;
  }
}
