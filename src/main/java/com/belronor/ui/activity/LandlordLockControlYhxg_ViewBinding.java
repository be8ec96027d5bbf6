/*
 * Binds the views of the LandlordLockControlYhxg layout to that activity's fields, and sends taps
 * on six views to its onClick. The six are the back icon, the start-time and end-time rows, the
 * check-in text and the edit and refund buttons. The constructor walks the layout once and fills
 * every field. For each clickable view it also stores the view in a private field and attaches a
 * debouncing listener. unbind nulls the activity's fields and then detaches those six listeners,
 * and a second call throws.
 */
package com.belronor.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belronor.R;
import com.belronor.ui.utils.MyChooseType;

public class LandlordLockControlYhxg_ViewBinding implements Unbinder {
  private LandlordLockControlYhxg target;

  /**
   * These six references are kept apart from the target's fields so unbind can still reach the
   * views after those fields are nulled.
   */
  private View viewRltBack;
  private View viewTvSelectStartTime;
  private View viewTvSelectEndTime;
  private View viewTvCheckIn;
  private View viewTvButtonEdit;
  private View viewTvButtonRefund;

  public LandlordLockControlYhxg_ViewBinding(LandlordLockControlYhxg target) {
    // Searches from the window's decor view, so the activity's content view has to be set before
    // this binding is created.
    this(target, target.getWindow().getDecorView());
  }

  public LandlordLockControlYhxg_ViewBinding(final LandlordLockControlYhxg target, View source) {
    this.target = target;

    // The same local variable is reused for each clickable element: it is found, cast into the
    // field, stored, then given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.rlt_back, "field 'rltBack' and method 'onClick'");
    target.rltBack = Utils.castView(view, R.id.rlt_back, "field 'rltBack'", ImageView.class);
    viewRltBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      // Each listener captures the final target parameter, so the view holds a reference to the
      // activity until unbind removes the listener.
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvPattern = Utils.findRequiredViewAsType(source, R.id.tv_pattern, "field 'tvPattern'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_select_start_time, "field 'tvSelectStartTime' and method 'onClick'");
    // The field is typed as LinearLayout, so the layout must put a LinearLayout or a subclass
    // under this id, or castView throws.
    target.tvSelectStartTime = Utils.castView(view, R.id.tv_select_start_time, "field 'tvSelectStartTime'", LinearLayout.class);
    viewTvSelectStartTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_select_end_time, "field 'tvSelectEndTime' and method 'onClick'");
    target.tvSelectEndTime = Utils.castView(view, R.id.tv_select_end_time, "field 'tvSelectEndTime'", LinearLayout.class);
    viewTvSelectEndTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The layout must put a MyChooseType view under this id. If the id is absent or the type
    // differs, the lookup throws and names the field.
    target.tvChoseType = Utils.findRequiredViewAsType(source, R.id.tv_chose_type, "field 'tvChoseType'", MyChooseType.class);
    // The duration, unit price, name, mobile and id card fields are EditText inputs. The matching
    // text and txt views next to them are plain TextView labels.
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tvDuration'", EditText.class);
    target.tvDurationText = Utils.findRequiredViewAsType(source, R.id.tv_duration_text, "field 'tvDurationText'", TextView.class);
    // The three relet boxes are bound only as containers and get no click listener.
    target.tvReletBox1 = Utils.findRequiredViewAsType(source, R.id.tv_relet_box1, "field 'tvReletBox1'", LinearLayout.class);
    target.tvUnitPrice = Utils.findRequiredViewAsType(source, R.id.tv_unit_price, "field 'tvUnitPrice'", EditText.class);
    target.tvUnitPriceTxt = Utils.findRequiredViewAsType(source, R.id.tv_unit_price_txt, "field 'tvUnitPriceTxt'", TextView.class);
    target.tvReletBox2 = Utils.findRequiredViewAsType(source, R.id.tv_relet_box2, "field 'tvReletBox2'", LinearLayout.class);
    target.tvReletBox = Utils.findRequiredViewAsType(source, R.id.tv_relet_box, "field 'tvReletBox'", LinearLayout.class);
    // The check-in view is a TextView, but it gets the same onClick routing as the buttons.
    view = Utils.findRequiredView(source, R.id.tv_check_in, "field 'tvCheckIn' and method 'onClick'");
    target.tvCheckIn = Utils.castView(view, R.id.tv_check_in, "field 'tvCheckIn'", TextView.class);
    viewTvCheckIn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvRealname = Utils.findRequiredViewAsType(source, R.id.tv_realname, "field 'tvRealname'", EditText.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", EditText.class);
    target.tvIdcard = Utils.findRequiredViewAsType(source, R.id.tv_idcard, "field 'tvIdcard'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_button_edit, "field 'tvButtonEdit' and method 'onClick'");
    target.tvButtonEdit = Utils.castView(view, R.id.tv_button_edit, "field 'tvButtonEdit'", Button.class);
    viewTvButtonEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_button_refund, "field 'tvButtonRefund' and method 'onClick'");
    target.tvButtonRefund = Utils.castView(view, R.id.tv_button_refund, "field 'tvButtonRefund'", Button.class);
    viewTvButtonRefund = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LandlordLockControlYhxg target = this.target;
    // The target reference is the only sign that the binding is still live, so its being null
    // marks an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The instance field is cleared before anything else, and the local copy is used to null the
    // activity's fields.
    this.target = null;

    target.rltBack = null;
    target.tvTitle = null;
    target.tvAddress = null;
    target.tvPattern = null;
    target.tvStartTime = null;
    target.tvSelectStartTime = null;
    target.tvEndTime = null;
    target.tvSelectEndTime = null;
    target.tvChoseType = null;
    target.tvDuration = null;
    target.tvDurationText = null;
    target.tvReletBox1 = null;
    target.tvUnitPrice = null;
    target.tvUnitPriceTxt = null;
    target.tvReletBox2 = null;
    target.tvReletBox = null;
    target.tvCheckIn = null;
    target.tvRealname = null;
    target.tvMobile = null;
    target.tvIdcard = null;
    target.tvButtonEdit = null;
    target.tvButtonRefund = null;

    // Removing each listener drops the view's reference to the activity captured by the anonymous
    // class. Nulling the stored view then releases the view itself.
    viewRltBack.setOnClickListener(null);
    viewRltBack = null;
    viewTvSelectStartTime.setOnClickListener(null);
    viewTvSelectStartTime = null;
    viewTvSelectEndTime.setOnClickListener(null);
    viewTvSelectEndTime = null;
    viewTvCheckIn.setOnClickListener(null);
    viewTvCheckIn = null;
    viewTvButtonEdit.setOnClickListener(null);
    viewTvButtonEdit = null;
    viewTvButtonRefund.setOnClickListener(null);
    viewTvButtonRefund = null;
  }
}
