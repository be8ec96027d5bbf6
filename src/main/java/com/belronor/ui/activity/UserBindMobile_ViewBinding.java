/*
 * Connects a UserBindMobile activity to its layout. The constructor finds the back control, the
 * two edit fields and the two buttons by id and stores them in the activity's fields. It wires the
 * back control and both buttons to the activity's single onClick, which tells them apart by view
 * id. The three clickable views are also kept here so unbind() can remove their listeners after
 * clearing the activity's fields.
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

public class UserBindMobile_ViewBinding implements Unbinder {
  private UserBindMobile target;

  private View rltBackView;

  private View tvSendView;

  private View tvButtonView;

  public UserBindMobile_ViewBinding(UserBindMobile target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserBindMobile_ViewBinding(final UserBindMobile target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rlt_back, "field 'rltBack' and method 'onClick'");
    target.rltBack = Utils.castView(view, R.id.rlt_back, "field 'rltBack'", ImageView.class);
    rltBackView = view;
    // DebouncingOnClickListener ignores clicks arriving before the main thread has finished with
    // the previous one, which keeps a fast double tap from running onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", EditText.class);
    target.tvMcode = Utils.findRequiredViewAsType(source, R.id.tv_mcode, "field 'tvMcode'", EditText.class);
    // The same view variable is reused for each clickable view; its value is copied to a field
    // first so unbind() can still reach it.
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onClick'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", Button.class);
    tvSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    UserBindMobile target = this.target;
    // unbind() may run only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rltBack = null;
    target.tvMobile = null;
    target.tvMcode = null;
    target.tvSend = null;
    target.tvButton = null;

    rltBackView.setOnClickListener(null);
    rltBackView = null;
    tvSendView.setOnClickListener(null);
    tvSendView = null;
    tvButtonView.setOnClickListener(null);
    tvButtonView = null;
  }
}
