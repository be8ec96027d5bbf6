/*
 * Connects the timer edit screen's views to its fields and routes clicks on the back icon, the
 * three selector rows and the submit button to its onClick. The binding keeps each clickable view
 * so that unbind can detach the listeners it set and clear every field it filled. unbind may run
 * only once.
 */
package com.belronor.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belronor.R;

public class UserWatermeterTimerEdit_ViewBinding implements Unbinder {
  private UserWatermeterTimerEdit target;

  private View rltBackClickView;

  private View tvSelectWeektimeClickView;

  private View tvSelectWeekdaysClickView;

  private View tvSelectSwitchClickView;

  private View tvButtonClickView;

  /**
   * Binds against the activity's decor view, so the ids are looked up across the whole window
   * content.
   */
  public UserWatermeterTimerEdit_ViewBinding(UserWatermeterTimerEdit target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserWatermeterTimerEdit_ViewBinding(final UserWatermeterTimerEdit target, View source) {
    this.target = target;

    View view;
    // The description string is used only to word the error raised when the id is missing from the
    // layout; a required view that is absent stops binding at that point.
    view = Utils.findRequiredView(source, R.id.rlt_back, "field 'rltBack' and method 'onClick'");
    target.rltBack = Utils.castView(view, R.id.rlt_back, "field 'rltBack'", ImageView.class);
    rltBackClickView = view;
    // The debouncing listener drops clicks that arrive right after another handled click, so a
    // quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only text views get a field but no listener.
    target.tvWeektime = Utils.findRequiredViewAsType(source, R.id.tv_weektime, "field 'tvWeektime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_select_weektime, "field 'tvSelectWeektime' and method 'onClick'");
    target.tvSelectWeektime = Utils.castView(view, R.id.tv_select_weektime, "field 'tvSelectWeektime'", LinearLayout.class);
    tvSelectWeektimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvWeekdays = Utils.findRequiredViewAsType(source, R.id.tv_weekdays, "field 'tvWeekdays'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_select_weekdays, "field 'tvSelectWeekdays' and method 'onClick'");
    target.tvSelectWeekdays = Utils.castView(view, R.id.tv_select_weekdays, "field 'tvSelectWeekdays'", LinearLayout.class);
    tvSelectWeekdaysClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSwitch = Utils.findRequiredViewAsType(source, R.id.tv_switch, "field 'tvSwitch'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_select_switch, "field 'tvSelectSwitch' and method 'onClick'");
    target.tvSelectSwitch = Utils.castView(view, R.id.tv_select_switch, "field 'tvSelectSwitch'", LinearLayout.class);
    tvSelectSwitchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_button, "field 'tvButton' and method 'onClick'");
    target.tvButton = Utils.castView(view, R.id.tv_button, "field 'tvButton'", Button.class);
    tvButtonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserWatermeterTimerEdit target = this.target;
    // Clearing target first makes a second unbind fail loudly instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rltBack = null;
    target.tvWeektime = null;
    target.tvSelectWeektime = null;
    target.tvWeekdays = null;
    target.tvSelectWeekdays = null;
    target.tvSwitch = null;
    target.tvSelectSwitch = null;
    target.tvButton = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which reference
    // the activity through target.
    rltBackClickView.setOnClickListener(null);
    rltBackClickView = null;
    tvSelectWeektimeClickView.setOnClickListener(null);
    tvSelectWeektimeClickView = null;
    tvSelectWeekdaysClickView.setOnClickListener(null);
    tvSelectWeekdaysClickView = null;
    tvSelectSwitchClickView.setOnClickListener(null);
    tvSelectSwitchClickView = null;
    tvButtonClickView.setOnClickListener(null);
    tvButtonClickView = null;
  }
}
