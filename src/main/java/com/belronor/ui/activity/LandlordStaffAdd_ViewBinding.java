/*
 * Butter Knife binding for LandlordStaffAdd. The constructor finds every view the activity marks
 * with @BindView, type-checks it and assigns the matching field. It also attaches a debouncing
 * click listener to the back button, the three role rows, the manual row, the four selection rows
 * and the submit button, each forwarding to the activity's single onClick switch. The private View
 * fields keep those ten clickable views so unbind can detach their listeners after clearing the
 * activity's fields. After unbind, target is null and a further unbind throws.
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

public class LandlordStaffAdd_ViewBinding implements Unbinder {
  private LandlordStaffAdd target;

  /**
   * Each of these view fields exists only so unbind can detach the listener set on that view.
   */
  private View rltBackView;

  private View tvSelectAdminView;

  private View tvSelectCleanerView;

  private View tvSelectTreasurerView;

  private View tvSelectManualView;

  private View tvSelectAmmeterView;

  private View tvSelectWatermeterView;

  private View tvSelectGasmeterView;

  private View tvSelectLockView;

  private View tvButtonView;

  /**
   * Uses the window's decor view as the search root, so it must run after the activity's layout is
   * on the window.
   */
  public LandlordStaffAdd_ViewBinding(LandlordStaffAdd target) {
    this(target, target.getWindow().getDecorView());
  }

  public LandlordStaffAdd_ViewBinding(final LandlordStaffAdd target, View source) {
    this.target = target;

    View view;
    // For views that are both fields and click targets, findRequiredView checks presence and
    // castView then checks the type; either failure throws with the quoted description.
    view = Utils.findRequiredView(source, R.id.rlt_back, "field 'rltBack' and method 'onClick'");
    target.rltBack = Utils.castView(view, R.id.rlt_back, "field 'rltBack'", ImageView.class);
    rltBackView = view;
    // The listener passes the clicked view to onClick, whose id selects the branch in the
    // activity; debouncing ignores a second click arriving before the first is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are found and type-checked in one step.
    target.tvRealname = Utils.findRequiredViewAsType(source, R.id.tv_realname, "field 'tvRealname'", EditText.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", EditText.class);
    // The radio image is bound apart from its row: the row receives the click, while the image is
    // only changed by the activity.
    target.tvAdmin = Utils.findRequiredViewAsType(source, R.id.tv_admin, "field 'tvAdmin'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_select_admin, "field 'tvSelectAdmin' and method 'onClick'");
    target.tvSelectAdmin = Utils.castView(view, R.id.tv_select_admin, "field 'tvSelectAdmin'", LinearLayout.class);
    tvSelectAdminView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCleaner = Utils.findRequiredViewAsType(source, R.id.tv_cleaner, "field 'tvCleaner'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_select_cleaner, "field 'tvSelectCleaner' and method 'onClick'");
    target.tvSelectCleaner = Utils.castView(view, R.id.tv_select_cleaner, "field 'tvSelectCleaner'", LinearLayout.class);
    tvSelectCleanerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTreasurer = Utils.findRequiredViewAsType(source, R.id.tv_treasurer, "field 'tvTreasurer'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_select_treasurer, "field 'tvSelectTreasurer' and method 'onClick'");
    target.tvSelectTreasurer = Utils.castView(view, R.id.tv_select_treasurer, "field 'tvSelectTreasurer'", LinearLayout.class);
    tvSelectTreasurerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvManualBox takes no clicks but is still bound, because the activity shows and hides it when
    // the role changes.
    target.tvManualBox = Utils.findRequiredViewAsType(source, R.id.tv_manual_box, "field 'tvManualBox'", LinearLayout.class);
    target.tvManual = Utils.findRequiredViewAsType(source, R.id.tv_manual, "field 'tvManual'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_select_manual, "field 'tvSelectManual' and method 'onClick'");
    target.tvSelectManual = Utils.castView(view, R.id.tv_select_manual, "field 'tvSelectManual'", LinearLayout.class);
    tvSelectManualView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvNotes = Utils.findRequiredViewAsType(source, R.id.tv_notes, "field 'tvNotes'", TextView.class);
    target.tvAmmeter = Utils.findRequiredViewAsType(source, R.id.tv_ammeter, "field 'tvAmmeter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_select_ammeter, "field 'tvSelectAmmeter' and method 'onClick'");
    target.tvSelectAmmeter = Utils.castView(view, R.id.tv_select_ammeter, "field 'tvSelectAmmeter'", LinearLayout.class);
    tvSelectAmmeterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvWatermeter = Utils.findRequiredViewAsType(source, R.id.tv_watermeter, "field 'tvWatermeter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_select_watermeter, "field 'tvSelectWatermeter' and method 'onClick'");
    target.tvSelectWatermeter = Utils.castView(view, R.id.tv_select_watermeter, "field 'tvSelectWatermeter'", LinearLayout.class);
    tvSelectWatermeterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvGasmeter = Utils.findRequiredViewAsType(source, R.id.tv_gasmeter, "field 'tvGasmeter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_select_gasmeter, "field 'tvSelectGasmeter' and method 'onClick'");
    target.tvSelectGasmeter = Utils.castView(view, R.id.tv_select_gasmeter, "field 'tvSelectGasmeter'", LinearLayout.class);
    tvSelectGasmeterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvLock = Utils.findRequiredViewAsType(source, R.id.tv_lock, "field 'tvLock'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_select_lock, "field 'tvSelectLock' and method 'onClick'");
    target.tvSelectLock = Utils.castView(view, R.id.tv_select_lock, "field 'tvSelectLock'", LinearLayout.class);
    tvSelectLockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The submit button must be a Button; any other view type under tv_button makes castView
    // throw.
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
    LandlordStaffAdd target = this.target;
    // Calling unbind a second time throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments any activity code that touches a bound view gets null, so such code
    // must not run after unbind.
    target.rltBack = null;
    target.tvRealname = null;
    target.tvMobile = null;
    target.tvAdmin = null;
    target.tvSelectAdmin = null;
    target.tvCleaner = null;
    target.tvSelectCleaner = null;
    target.tvTreasurer = null;
    target.tvSelectTreasurer = null;
    target.tvManualBox = null;
    target.tvManual = null;
    target.tvSelectManual = null;
    target.tvNotes = null;
    target.tvAmmeter = null;
    target.tvSelectAmmeter = null;
    target.tvWatermeter = null;
    target.tvSelectWatermeter = null;
    target.tvGasmeter = null;
    target.tvSelectGasmeter = null;
    target.tvLock = null;
    target.tvSelectLock = null;
    target.tvButton = null;

    // Removing each listener breaks the link from the view back to the activity through the
    // captured target.
    rltBackView.setOnClickListener(null);
    rltBackView = null;
    tvSelectAdminView.setOnClickListener(null);
    tvSelectAdminView = null;
    tvSelectCleanerView.setOnClickListener(null);
    tvSelectCleanerView = null;
    tvSelectTreasurerView.setOnClickListener(null);
    tvSelectTreasurerView = null;
    tvSelectManualView.setOnClickListener(null);
    tvSelectManualView = null;
    tvSelectAmmeterView.setOnClickListener(null);
    tvSelectAmmeterView = null;
    tvSelectWatermeterView.setOnClickListener(null);
    tvSelectWatermeterView = null;
    tvSelectGasmeterView.setOnClickListener(null);
    tvSelectGasmeterView = null;
    tvSelectLockView.setOnClickListener(null);
    tvSelectLockView = null;
    tvButtonView.setOnClickListener(null);
    tvButtonView = null;
  }
}
