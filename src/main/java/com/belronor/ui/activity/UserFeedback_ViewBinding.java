/*
 * Binds UserFeedback's views and routes clicks on four views to the activity's single onClick
 * through debouncing listeners, which drop repeated taps that come too close together. Each
 * clickable view is kept in a field so unbind can detach its listener. unbind nulls the activity's
 * fields and may only be called once.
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
import com.belronor.ui.utils.MyChooseFeedback;
import com.belronor.ui.utils.MyGridview;

public class UserFeedback_ViewBinding implements Unbinder {
  private UserFeedback target;

  private View rltBackView;

  private View tvAddPhotoView;

  private View tvButtonView;

  private View tvFeedbackView;

  public UserFeedback_ViewBinding(UserFeedback target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserFeedback_ViewBinding(final UserFeedback target, View source) {
    this.target = target;

    View view;
    // The same view both fills the rltBack field and receives the click listener. The lookup is
    // done once and then cast.
    view = Utils.findRequiredView(source, R.id.rlt_back, "field 'rltBack' and method 'onClick'");
    target.rltBack = Utils.castView(view, R.id.rlt_back, "field 'rltBack'", ImageView.class);
    rltBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvChoseFeedback = Utils.findRequiredViewAsType(source, R.id.tv_chose_feedback, "field 'tvChoseFeedback'", MyChooseFeedback.class);
    target.tvImgsGridview = Utils.findRequiredViewAsType(source, R.id.tv_imgs_gridview, "field 'tvImgsGridview'", MyGridview.class);
    view = Utils.findRequiredView(source, R.id.tv_add_photo, "field 'tvAddPhoto' and method 'onClick'");
    target.tvAddPhoto = Utils.castView(view, R.id.tv_add_photo, "field 'tvAddPhoto'", Button.class);
    tvAddPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_button, "field 'tvButton' and method 'onClick'");
    target.tvButton = Utils.castView(view, R.id.tv_button, "field 'tvButton'", Button.class);
    tvButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_feedback has no field on the activity and is bound only for clicks, so it is kept here
    // just to remove its listener in unbind.
    view = Utils.findRequiredView(source, R.id.tv_feedback, "method 'onClick'");
    tvFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserFeedback target = this.target;
    // Null target means unbind already ran. Calling it again throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rltBack = null;
    target.tvChoseFeedback = null;
    target.tvImgsGridview = null;
    target.tvAddPhoto = null;
    target.tvNote = null;
    target.tvButton = null;

    // Listeners are removed after the fields are nulled, through the views stored here, so the
    // views no longer hold the activity through the listener closures.
    rltBackView.setOnClickListener(null);
    rltBackView = null;
    tvAddPhotoView.setOnClickListener(null);
    tvAddPhotoView = null;
    tvButtonView.setOnClickListener(null);
    tvButtonView = null;
    tvFeedbackView.setOnClickListener(null);
    tvFeedbackView = null;
  }
}
