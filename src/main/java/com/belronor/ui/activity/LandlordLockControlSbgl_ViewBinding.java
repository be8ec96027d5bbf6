/*
 * Connects the views of the LandlordLockControlSbgl screen to that activity's fields and sends
 * every button click to the activity's single onClick method. The constructor looks up each view
 * by resource id under a root view, casts it to the field's declared type and stores it in the
 * activity. For each clickable view it also installs a debouncing listener and keeps the view in a
 * private field of this class. Views are bound in layout order: back control, room and pattern
 * texts, four Tf slots, totals and four buttons, four Qt slots, then a pull-to-refresh scroll
 * view. unbind may be called once; it nulls the activity's view fields and removes the listeners
 * installed here.
 */
package com.belronor.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pulltorefresh.PullToRefreshScrollView;
import com.belronor.R;

/**
 * Implements Unbinder, so a caller holding it as an Unbinder can release all of these bindings
 * with one call. An instance holds its target from construction until unbind clears it.
 */
public class LandlordLockControlSbgl_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It is non-null from construction until unbind, and its
   * null value is what marks the bindings as already cleared.
   */
  private LandlordLockControlSbgl target;

  /**
   * Each private View field keeps one clickable view so unbind can detach its listener after the
   * matching activity field has been nulled. Only views that received a listener have such a
   * field.
   */
  private View rltBackView;

  /**
   * Bind, unbind and manage buttons of the first Tf slot; slots 2 to 4 repeat the same trio in the
   * fields that follow.
   */
  private View tvTf1BindView;

  private View tvTf1UnbindView;

  private View tvTf1ManageView;

  private View tvTf2BindView;

  private View tvTf2UnbindView;

  private View tvTf2ManageView;

  private View tvTf3BindView;

  private View tvTf3UnbindView;

  private View tvTf3ManageView;

  private View tvTf4BindView;

  private View tvTf4UnbindView;

  private View tvTf4ManageView;

  /**
   * tvTfsz, tvCzjl, tvTfewm and tvSgsk are four clickable entries bound between the Tf totals and
   * the Qt slots, each with its own copy kept for unbind.
   */
  private View tvTfszView;

  private View tvCzjlView;

  private View tvTfewmView;

  private View tvSgskView;

  /**
   * The same bind, unbind and manage trio repeats for each of the four Qt slots.
   */
  private View tvQt1BindView;

  private View tvQt1UnbindView;

  private View tvQt1ManageView;

  private View tvQt2BindView;

  private View tvQt2UnbindView;

  private View tvQt2ManageView;

  private View tvQt3BindView;

  private View tvQt3UnbindView;

  private View tvQt3ManageView;

  private View tvQt4BindView;

  private View tvQt4UnbindView;

  private View tvQt4ManageView;

  /**
   * Binds against the activity's window decor view, so every id must be found somewhere under the
   * whole window. The activity's content view must already be set, or the first required lookup
   * throws.
   */
  public LandlordLockControlSbgl_ViewBinding(LandlordLockControlSbgl target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Fills every bound field of target from source in layout order. Every lookup is required: a
   * missing id or a view of the wrong class throws instead of leaving the field null, and the
   * string argument is the description used in that exception. Fields are written one at a time,
   * so a failure partway leaves the earlier fields set and the later ones untouched, and no binder
   * instance is returned.
   */
  public LandlordLockControlSbgl_ViewBinding(final LandlordLockControlSbgl target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable entry, holding the untyped View so it can be cast
    // into the activity field and also kept for unbind.
    View view;
    // Clickable entries use findRequiredView plus castView rather than findRequiredViewAsType
    // because the raw View is also needed for the listener and its private field. rlt_back is cast
    // to ImageView, so the layout element must be an ImageView or a subclass of it.
    view = Utils.findRequiredView(source, R.id.rlt_back, "field 'rltBack' and method 'onClick'");
    target.rltBack = Utils.castView(view, R.id.rlt_back, "field 'rltBack'", ImageView.class);
    rltBackView = view;
    // DebouncingOnClickListener ignores any click on a debounced view that arrives before a
    // runnable posted by the previous accepted click has run, so a double tap does not call
    // onClick twice. The guard is shared by all such listeners, not kept per button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes the clicked view itself, so the activity's onClick must tell the
        // buttons apart by the view's id.
        target.onClick(p0);
      }
    });
    // Display-only views use the one-step typed lookup and get neither a listener nor a private
    // View field.
    target.tvRoom = Utils.findRequiredViewAsType(source, R.id.tv_room, "field 'tvRoom'", TextView.class);
    target.tvPattern = Utils.findRequiredViewAsType(source, R.id.tv_pattern, "field 'tvPattern'", TextView.class);
    // Tf slot 1 starts here. Its views are the id text, bind button, state and network icons, two
    // row layouts, usage and price texts, unbind and manage buttons, and finally the tvTf1
    // container.
    target.tvTf1Idno = Utils.findRequiredViewAsType(source, R.id.tv_tf1_idno, "field 'tvTf1Idno'", TextView.class);
    // Each clickable entry goes through the same steps: find the view, cast it into the activity
    // field, keep the View here, then attach the forwarding listener.
    view = Utils.findRequiredView(source, R.id.tv_tf1_bind, "field 'tvTf1Bind' and method 'onClick'");
    target.tvTf1Bind = Utils.castView(view, R.id.tv_tf1_bind, "field 'tvTf1Bind'", TextView.class);
    tvTf1BindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // State and network icons are cast to ImageView and the buttons to TextView. Changing an
    // element's type in the layout requires matching changes to the activity field type and to the
    // class argument here.
    target.tvTf1StateImg = Utils.findRequiredViewAsType(source, R.id.tv_tf1_state_img, "field 'tvTf1StateImg'", ImageView.class);
    target.tvTf1NetworkImg = Utils.findRequiredViewAsType(source, R.id.tv_tf1_network_img, "field 'tvTf1NetworkImg'", ImageView.class);
    target.tvTf11 = Utils.findRequiredViewAsType(source, R.id.tv_tf11, "field 'tvTf11'", LinearLayout.class);
    // Slot 1 binds a battery text where slots 2 and 3 bind tonnage and slot 4 binds stere. The
    // four Tf slots are therefore not interchangeable when fields are added or removed.
    target.tvTf1UseBattery = Utils.findRequiredViewAsType(source, R.id.tv_tf1_use_battery, "field 'tvTf1UseBattery'", TextView.class);
    target.tvTf1UsePrice = Utils.findRequiredViewAsType(source, R.id.tv_tf1_use_price, "field 'tvTf1UsePrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_tf1_unbind, "field 'tvTf1Unbind' and method 'onClick'");
    target.tvTf1Unbind = Utils.castView(view, R.id.tv_tf1_unbind, "field 'tvTf1Unbind'", TextView.class);
    tvTf1UnbindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tf1_manage, "field 'tvTf1Manage' and method 'onClick'");
    target.tvTf1Manage = Utils.castView(view, R.id.tv_tf1_manage, "field 'tvTf1Manage'", TextView.class);
    tvTf1ManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTf12 = Utils.findRequiredViewAsType(source, R.id.tv_tf12, "field 'tvTf12'", LinearLayout.class);
    // Outer container of slot 1. The block from tvTf1Idno to here repeats for slots 2, 3 and 4,
    // changing only the ids and the usage field.
    target.tvTf1 = Utils.findRequiredViewAsType(source, R.id.tv_tf1, "field 'tvTf1'", LinearLayout.class);
    target.tvTf2Idno = Utils.findRequiredViewAsType(source, R.id.tv_tf2_idno, "field 'tvTf2Idno'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_tf2_bind, "field 'tvTf2Bind' and method 'onClick'");
    target.tvTf2Bind = Utils.castView(view, R.id.tv_tf2_bind, "field 'tvTf2Bind'", TextView.class);
    tvTf2BindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTf2StateImg = Utils.findRequiredViewAsType(source, R.id.tv_tf2_state_img, "field 'tvTf2StateImg'", ImageView.class);
    target.tvTf2NetworkImg = Utils.findRequiredViewAsType(source, R.id.tv_tf2_network_img, "field 'tvTf2NetworkImg'", ImageView.class);
    target.tvTf21 = Utils.findRequiredViewAsType(source, R.id.tv_tf21, "field 'tvTf21'", LinearLayout.class);
    // Tonnage text for slot 2; slot 3 binds the same kind of field.
    target.tvTf2UseTonnage = Utils.findRequiredViewAsType(source, R.id.tv_tf2_use_tonnage, "field 'tvTf2UseTonnage'", TextView.class);
    target.tvTf2UsePrice = Utils.findRequiredViewAsType(source, R.id.tv_tf2_use_price, "field 'tvTf2UsePrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_tf2_unbind, "field 'tvTf2Unbind' and method 'onClick'");
    target.tvTf2Unbind = Utils.castView(view, R.id.tv_tf2_unbind, "field 'tvTf2Unbind'", TextView.class);
    tvTf2UnbindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tf2_manage, "field 'tvTf2Manage' and method 'onClick'");
    target.tvTf2Manage = Utils.castView(view, R.id.tv_tf2_manage, "field 'tvTf2Manage'", TextView.class);
    tvTf2ManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTf22 = Utils.findRequiredViewAsType(source, R.id.tv_tf22, "field 'tvTf22'", LinearLayout.class);
    // Closing container of Tf slot 2; slot 3 starts on the next line.
    target.tvTf2 = Utils.findRequiredViewAsType(source, R.id.tv_tf2, "field 'tvTf2'", LinearLayout.class);
    target.tvTf3Idno = Utils.findRequiredViewAsType(source, R.id.tv_tf3_idno, "field 'tvTf3Idno'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_tf3_bind, "field 'tvTf3Bind' and method 'onClick'");
    target.tvTf3Bind = Utils.castView(view, R.id.tv_tf3_bind, "field 'tvTf3Bind'", TextView.class);
    tvTf3BindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTf3StateImg = Utils.findRequiredViewAsType(source, R.id.tv_tf3_state_img, "field 'tvTf3StateImg'", ImageView.class);
    target.tvTf3NetworkImg = Utils.findRequiredViewAsType(source, R.id.tv_tf3_network_img, "field 'tvTf3NetworkImg'", ImageView.class);
    target.tvTf31 = Utils.findRequiredViewAsType(source, R.id.tv_tf31, "field 'tvTf31'", LinearLayout.class);
    target.tvTf3UseTonnage = Utils.findRequiredViewAsType(source, R.id.tv_tf3_use_tonnage, "field 'tvTf3UseTonnage'", TextView.class);
    target.tvTf3UsePrice = Utils.findRequiredViewAsType(source, R.id.tv_tf3_use_price, "field 'tvTf3UsePrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_tf3_unbind, "field 'tvTf3Unbind' and method 'onClick'");
    target.tvTf3Unbind = Utils.castView(view, R.id.tv_tf3_unbind, "field 'tvTf3Unbind'", TextView.class);
    tvTf3UnbindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tf3_manage, "field 'tvTf3Manage' and method 'onClick'");
    target.tvTf3Manage = Utils.castView(view, R.id.tv_tf3_manage, "field 'tvTf3Manage'", TextView.class);
    tvTf3ManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTf32 = Utils.findRequiredViewAsType(source, R.id.tv_tf32, "field 'tvTf32'", LinearLayout.class);
    target.tvTf3 = Utils.findRequiredViewAsType(source, R.id.tv_tf3, "field 'tvTf3'", LinearLayout.class);
    target.tvTf4Idno = Utils.findRequiredViewAsType(source, R.id.tv_tf4_idno, "field 'tvTf4Idno'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_tf4_bind, "field 'tvTf4Bind' and method 'onClick'");
    target.tvTf4Bind = Utils.castView(view, R.id.tv_tf4_bind, "field 'tvTf4Bind'", TextView.class);
    tvTf4BindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTf4StateImg = Utils.findRequiredViewAsType(source, R.id.tv_tf4_state_img, "field 'tvTf4StateImg'", ImageView.class);
    target.tvTf4NetworkImg = Utils.findRequiredViewAsType(source, R.id.tv_tf4_network_img, "field 'tvTf4NetworkImg'", ImageView.class);
    target.tvTf41 = Utils.findRequiredViewAsType(source, R.id.tv_tf41, "field 'tvTf41'", LinearLayout.class);
    // Slot 4's usage text is tvTf4UseStere, a field no other Tf slot has.
    target.tvTf4UseStere = Utils.findRequiredViewAsType(source, R.id.tv_tf4_use_stere, "field 'tvTf4UseStere'", TextView.class);
    target.tvTf4UsePrice = Utils.findRequiredViewAsType(source, R.id.tv_tf4_use_price, "field 'tvTf4UsePrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_tf4_unbind, "field 'tvTf4Unbind' and method 'onClick'");
    target.tvTf4Unbind = Utils.castView(view, R.id.tv_tf4_unbind, "field 'tvTf4Unbind'", TextView.class);
    tvTf4UnbindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tf4_manage, "field 'tvTf4Manage' and method 'onClick'");
    target.tvTf4Manage = Utils.castView(view, R.id.tv_tf4_manage, "field 'tvTf4Manage'", TextView.class);
    tvTf4ManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTf42 = Utils.findRequiredViewAsType(source, R.id.tv_tf42, "field 'tvTf42'", LinearLayout.class);
    // Closing container of Tf slot 4, the last Tf slot.
    target.tvTf4 = Utils.findRequiredViewAsType(source, R.id.tv_tf4, "field 'tvTf4'", LinearLayout.class);
    // Totals section after the four Tf slots: one container and two price texts, all display-only.
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", LinearLayout.class);
    target.tvUseUnifyPrice = Utils.findRequiredViewAsType(source, R.id.tv_use_unify_price, "field 'tvUseUnifyPrice'", TextView.class);
    target.tvSumExcessPrice = Utils.findRequiredViewAsType(source, R.id.tv_sum_excess_price, "field 'tvSumExcessPrice'", TextView.class);
    // tvBtns is bound as a LinearLayout with no listener. Only the TextViews looked up after it
    // receive clicks.
    target.tvBtns = Utils.findRequiredViewAsType(source, R.id.tv_btns, "field 'tvBtns'", LinearLayout.class);
    // tvTfsz, tvCzjl, tvTfewm and tvSgsk follow the same clickable pattern, and each keeps its own
    // private View field for unbind.
    view = Utils.findRequiredView(source, R.id.tv_tfsz, "field 'tvTfsz' and method 'onClick'");
    target.tvTfsz = Utils.castView(view, R.id.tv_tfsz, "field 'tvTfsz'", TextView.class);
    tvTfszView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_czjl, "field 'tvCzjl' and method 'onClick'");
    target.tvCzjl = Utils.castView(view, R.id.tv_czjl, "field 'tvCzjl'", TextView.class);
    tvCzjlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tfewm, "field 'tvTfewm' and method 'onClick'");
    target.tvTfewm = Utils.castView(view, R.id.tv_tfewm, "field 'tvTfewm'", TextView.class);
    tvTfewmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sgsk, "field 'tvSgsk' and method 'onClick'");
    target.tvSgsk = Utils.castView(view, R.id.tv_sgsk, "field 'tvSgsk'", TextView.class);
    tvSgskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvTf is bound after the buttons. The order of lookups does not change the results, because
    // each one searches the whole tree under source by id.
    target.tvTf = Utils.findRequiredViewAsType(source, R.id.tv_tf, "field 'tvTf'", LinearLayout.class);
    // Qt slot 1 starts here. Qt slots bind a title and an excess-price text instead of usage and
    // price texts, and they have three row layouts (tvQt11, tvQt12, tvQt13) where Tf slots have
    // two.
    target.tvQt1Idno = Utils.findRequiredViewAsType(source, R.id.tv_qt1_idno, "field 'tvQt1Idno'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_qt1_bind, "field 'tvQt1Bind' and method 'onClick'");
    target.tvQt1Bind = Utils.castView(view, R.id.tv_qt1_bind, "field 'tvQt1Bind'", TextView.class);
    tvQt1BindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvQt1StateImg = Utils.findRequiredViewAsType(source, R.id.tv_qt1_state_img, "field 'tvQt1StateImg'", ImageView.class);
    target.tvQt1NetworkImg = Utils.findRequiredViewAsType(source, R.id.tv_qt1_network_img, "field 'tvQt1NetworkImg'", ImageView.class);
    target.tvQt11 = Utils.findRequiredViewAsType(source, R.id.tv_qt11, "field 'tvQt11'", LinearLayout.class);
    target.tvQt1Title = Utils.findRequiredViewAsType(source, R.id.tv_qt1_title, "field 'tvQt1Title'", TextView.class);
    target.tvQt12 = Utils.findRequiredViewAsType(source, R.id.tv_qt12, "field 'tvQt12'", LinearLayout.class);
    target.tvQt1ExcessPrice = Utils.findRequiredViewAsType(source, R.id.tv_qt1_excess_price, "field 'tvQt1ExcessPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_qt1_unbind, "field 'tvQt1Unbind' and method 'onClick'");
    target.tvQt1Unbind = Utils.castView(view, R.id.tv_qt1_unbind, "field 'tvQt1Unbind'", TextView.class);
    tvQt1UnbindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The manage button of Qt slot 1 forwards to the same onClick as the Tf manage buttons, so the
    // id is the only thing that distinguishes them.
    view = Utils.findRequiredView(source, R.id.tv_qt1_manage, "field 'tvQt1Manage' and method 'onClick'");
    target.tvQt1Manage = Utils.castView(view, R.id.tv_qt1_manage, "field 'tvQt1Manage'", TextView.class);
    tvQt1ManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvQt13 = Utils.findRequiredViewAsType(source, R.id.tv_qt13, "field 'tvQt13'", LinearLayout.class);
    // Outer container of Qt slot 1; slots 2 to 4 repeat this block with their own ids.
    target.tvQt1 = Utils.findRequiredViewAsType(source, R.id.tv_qt1, "field 'tvQt1'", LinearLayout.class);
    target.tvQt2Idno = Utils.findRequiredViewAsType(source, R.id.tv_qt2_idno, "field 'tvQt2Idno'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_qt2_bind, "field 'tvQt2Bind' and method 'onClick'");
    target.tvQt2Bind = Utils.castView(view, R.id.tv_qt2_bind, "field 'tvQt2Bind'", TextView.class);
    tvQt2BindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvQt2StateImg = Utils.findRequiredViewAsType(source, R.id.tv_qt2_state_img, "field 'tvQt2StateImg'", ImageView.class);
    target.tvQt2NetworkImg = Utils.findRequiredViewAsType(source, R.id.tv_qt2_network_img, "field 'tvQt2NetworkImg'", ImageView.class);
    target.tvQt21 = Utils.findRequiredViewAsType(source, R.id.tv_qt21, "field 'tvQt21'", LinearLayout.class);
    target.tvQt2Title = Utils.findRequiredViewAsType(source, R.id.tv_qt2_title, "field 'tvQt2Title'", TextView.class);
    target.tvQt22 = Utils.findRequiredViewAsType(source, R.id.tv_qt22, "field 'tvQt22'", LinearLayout.class);
    target.tvQt2ExcessPrice = Utils.findRequiredViewAsType(source, R.id.tv_qt2_excess_price, "field 'tvQt2ExcessPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_qt2_unbind, "field 'tvQt2Unbind' and method 'onClick'");
    target.tvQt2Unbind = Utils.castView(view, R.id.tv_qt2_unbind, "field 'tvQt2Unbind'", TextView.class);
    tvQt2UnbindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qt2_manage, "field 'tvQt2Manage' and method 'onClick'");
    target.tvQt2Manage = Utils.castView(view, R.id.tv_qt2_manage, "field 'tvQt2Manage'", TextView.class);
    tvQt2ManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvQt23 = Utils.findRequiredViewAsType(source, R.id.tv_qt23, "field 'tvQt23'", LinearLayout.class);
    // Closing container of Qt slot 2.
    target.tvQt2 = Utils.findRequiredViewAsType(source, R.id.tv_qt2, "field 'tvQt2'", LinearLayout.class);
    target.tvQt3Idno = Utils.findRequiredViewAsType(source, R.id.tv_qt3_idno, "field 'tvQt3Idno'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_qt3_bind, "field 'tvQt3Bind' and method 'onClick'");
    target.tvQt3Bind = Utils.castView(view, R.id.tv_qt3_bind, "field 'tvQt3Bind'", TextView.class);
    tvQt3BindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvQt3StateImg = Utils.findRequiredViewAsType(source, R.id.tv_qt3_state_img, "field 'tvQt3StateImg'", ImageView.class);
    target.tvQt3NetworkImg = Utils.findRequiredViewAsType(source, R.id.tv_qt3_network_img, "field 'tvQt3NetworkImg'", ImageView.class);
    target.tvQt31 = Utils.findRequiredViewAsType(source, R.id.tv_qt31, "field 'tvQt31'", LinearLayout.class);
    target.tvQt3Title = Utils.findRequiredViewAsType(source, R.id.tv_qt3_title, "field 'tvQt3Title'", TextView.class);
    target.tvQt32 = Utils.findRequiredViewAsType(source, R.id.tv_qt32, "field 'tvQt32'", LinearLayout.class);
    target.tvQt3ExcessPrice = Utils.findRequiredViewAsType(source, R.id.tv_qt3_excess_price, "field 'tvQt3ExcessPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_qt3_unbind, "field 'tvQt3Unbind' and method 'onClick'");
    target.tvQt3Unbind = Utils.castView(view, R.id.tv_qt3_unbind, "field 'tvQt3Unbind'", TextView.class);
    tvQt3UnbindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qt3_manage, "field 'tvQt3Manage' and method 'onClick'");
    target.tvQt3Manage = Utils.castView(view, R.id.tv_qt3_manage, "field 'tvQt3Manage'", TextView.class);
    tvQt3ManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvQt33 = Utils.findRequiredViewAsType(source, R.id.tv_qt33, "field 'tvQt33'", LinearLayout.class);
    // Closing container of Qt slot 3; slot 4, the last Qt slot, follows.
    target.tvQt3 = Utils.findRequiredViewAsType(source, R.id.tv_qt3, "field 'tvQt3'", LinearLayout.class);
    target.tvQt4Idno = Utils.findRequiredViewAsType(source, R.id.tv_qt4_idno, "field 'tvQt4Idno'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_qt4_bind, "field 'tvQt4Bind' and method 'onClick'");
    target.tvQt4Bind = Utils.castView(view, R.id.tv_qt4_bind, "field 'tvQt4Bind'", TextView.class);
    tvQt4BindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvQt4StateImg = Utils.findRequiredViewAsType(source, R.id.tv_qt4_state_img, "field 'tvQt4StateImg'", ImageView.class);
    target.tvQt4NetworkImg = Utils.findRequiredViewAsType(source, R.id.tv_qt4_network_img, "field 'tvQt4NetworkImg'", ImageView.class);
    target.tvQt41 = Utils.findRequiredViewAsType(source, R.id.tv_qt41, "field 'tvQt41'", LinearLayout.class);
    target.tvQt4Title = Utils.findRequiredViewAsType(source, R.id.tv_qt4_title, "field 'tvQt4Title'", TextView.class);
    target.tvQt42 = Utils.findRequiredViewAsType(source, R.id.tv_qt42, "field 'tvQt42'", LinearLayout.class);
    target.tvQt4ExcessPrice = Utils.findRequiredViewAsType(source, R.id.tv_qt4_excess_price, "field 'tvQt4ExcessPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_qt4_unbind, "field 'tvQt4Unbind' and method 'onClick'");
    target.tvQt4Unbind = Utils.castView(view, R.id.tv_qt4_unbind, "field 'tvQt4Unbind'", TextView.class);
    tvQt4UnbindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qt4_manage, "field 'tvQt4Manage' and method 'onClick'");
    target.tvQt4Manage = Utils.castView(view, R.id.tv_qt4_manage, "field 'tvQt4Manage'", TextView.class);
    tvQt4ManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvQt43 = Utils.findRequiredViewAsType(source, R.id.tv_qt43, "field 'tvQt43'", LinearLayout.class);
    target.tvQt4 = Utils.findRequiredViewAsType(source, R.id.tv_qt4, "field 'tvQt4'", LinearLayout.class);
    // Container bound after all four Qt slots, display-only like tvTf.
    target.tvQt = Utils.findRequiredViewAsType(source, R.id.tv_qt, "field 'tvQt'", LinearLayout.class);
    // The last binding. The scroll view's class comes from the com.pulltorefresh package, so the
    // layout element must be that class or a subclass, or the cast throws.
    target.pullone = Utils.findRequiredViewAsType(source, R.id.pullone, "field 'pullone'", PullToRefreshScrollView.class);
  }

  /**
   * Releases everything the constructor bound. It first reads the target and clears this.target,
   * so any later call finds null and throws instead of acting on an activity that has already been
   * released.
   */
  @Override
  public void unbind() {
    // The local copy lets the method keep using the activity after the field has been cleared on
    // the next lines.
    LandlordLockControlSbgl target = this.target;
    // A second call fails here, so a double release is visible rather than silent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each activity field set in the constructor is nulled, display-only ones included, so the
    // activity no longer references the view tree. Any field added to the constructor needs a
    // matching line here.
    target.rltBack = null;
    target.tvRoom = null;
    target.tvPattern = null;
    target.tvTf1Idno = null;
    target.tvTf1Bind = null;
    target.tvTf1StateImg = null;
    target.tvTf1NetworkImg = null;
    target.tvTf11 = null;
    target.tvTf1UseBattery = null;
    target.tvTf1UsePrice = null;
    target.tvTf1Unbind = null;
    target.tvTf1Manage = null;
    target.tvTf12 = null;
    target.tvTf1 = null;
    target.tvTf2Idno = null;
    target.tvTf2Bind = null;
    target.tvTf2StateImg = null;
    target.tvTf2NetworkImg = null;
    target.tvTf21 = null;
    target.tvTf2UseTonnage = null;
    target.tvTf2UsePrice = null;
    target.tvTf2Unbind = null;
    target.tvTf2Manage = null;
    target.tvTf22 = null;
    target.tvTf2 = null;
    target.tvTf3Idno = null;
    target.tvTf3Bind = null;
    target.tvTf3StateImg = null;
    target.tvTf3NetworkImg = null;
    target.tvTf31 = null;
    target.tvTf3UseTonnage = null;
    target.tvTf3UsePrice = null;
    target.tvTf3Unbind = null;
    target.tvTf3Manage = null;
    target.tvTf32 = null;
    target.tvTf3 = null;
    target.tvTf4Idno = null;
    target.tvTf4Bind = null;
    target.tvTf4StateImg = null;
    target.tvTf4NetworkImg = null;
    target.tvTf41 = null;
    target.tvTf4UseStere = null;
    target.tvTf4UsePrice = null;
    target.tvTf4Unbind = null;
    target.tvTf4Manage = null;
    target.tvTf42 = null;
    target.tvTf4 = null;
    target.tvTotal = null;
    target.tvUseUnifyPrice = null;
    target.tvSumExcessPrice = null;
    target.tvBtns = null;
    target.tvTfsz = null;
    target.tvCzjl = null;
    target.tvTfewm = null;
    target.tvSgsk = null;
    // Section containers such as tvTf and tvQt are nulled like leaf views; unbind treats
    // containers and leaves the same way.
    target.tvTf = null;
    target.tvQt1Idno = null;
    target.tvQt1Bind = null;
    target.tvQt1StateImg = null;
    target.tvQt1NetworkImg = null;
    target.tvQt11 = null;
    target.tvQt1Title = null;
    target.tvQt12 = null;
    target.tvQt1ExcessPrice = null;
    target.tvQt1Unbind = null;
    target.tvQt1Manage = null;
    target.tvQt13 = null;
    target.tvQt1 = null;
    target.tvQt2Idno = null;
    target.tvQt2Bind = null;
    target.tvQt2StateImg = null;
    target.tvQt2NetworkImg = null;
    target.tvQt21 = null;
    target.tvQt2Title = null;
    target.tvQt22 = null;
    target.tvQt2ExcessPrice = null;
    target.tvQt2Unbind = null;
    target.tvQt2Manage = null;
    target.tvQt23 = null;
    target.tvQt2 = null;
    target.tvQt3Idno = null;
    target.tvQt3Bind = null;
    target.tvQt3StateImg = null;
    target.tvQt3NetworkImg = null;
    target.tvQt31 = null;
    target.tvQt3Title = null;
    target.tvQt32 = null;
    target.tvQt3ExcessPrice = null;
    target.tvQt3Unbind = null;
    target.tvQt3Manage = null;
    target.tvQt33 = null;
    target.tvQt3 = null;
    target.tvQt4Idno = null;
    target.tvQt4Bind = null;
    target.tvQt4StateImg = null;
    target.tvQt4NetworkImg = null;
    target.tvQt41 = null;
    target.tvQt4Title = null;
    target.tvQt42 = null;
    target.tvQt4ExcessPrice = null;
    target.tvQt4Unbind = null;
    target.tvQt4Manage = null;
    target.tvQt43 = null;
    target.tvQt4 = null;
    target.tvQt = null;
    // The last activity field cleared. From here on, views are reached only through this class's
    // private copies.
    target.pullone = null;

    // Listeners are detached through the private View copies because the activity fields are
    // already null. This drops each anonymous listener, which holds the activity through the
    // captured target parameter.
    rltBackView.setOnClickListener(null);
    // Clearing the copy lets the view be freed even while this binder object is still referenced.
    rltBackView = null;
    tvTf1BindView.setOnClickListener(null);
    tvTf1BindView = null;
    tvTf1UnbindView.setOnClickListener(null);
    tvTf1UnbindView = null;
    tvTf1ManageView.setOnClickListener(null);
    tvTf1ManageView = null;
    tvTf2BindView.setOnClickListener(null);
    tvTf2BindView = null;
    tvTf2UnbindView.setOnClickListener(null);
    tvTf2UnbindView = null;
    tvTf2ManageView.setOnClickListener(null);
    tvTf2ManageView = null;
    tvTf3BindView.setOnClickListener(null);
    tvTf3BindView = null;
    tvTf3UnbindView.setOnClickListener(null);
    tvTf3UnbindView = null;
    tvTf3ManageView.setOnClickListener(null);
    tvTf3ManageView = null;
    tvTf4BindView.setOnClickListener(null);
    tvTf4BindView = null;
    tvTf4UnbindView.setOnClickListener(null);
    tvTf4UnbindView = null;
    tvTf4ManageView.setOnClickListener(null);
    tvTf4ManageView = null;
    tvTfszView.setOnClickListener(null);
    tvTfszView = null;
    tvCzjlView.setOnClickListener(null);
    tvCzjlView = null;
    tvTfewmView.setOnClickListener(null);
    tvTfewmView = null;
    tvSgskView.setOnClickListener(null);
    tvSgskView = null;
    // Qt slot listeners are cleared after the Tf and button ones, the same order in which they
    // were attached. The order carries no dependency.
    tvQt1BindView.setOnClickListener(null);
    tvQt1BindView = null;
    tvQt1UnbindView.setOnClickListener(null);
    tvQt1UnbindView = null;
    tvQt1ManageView.setOnClickListener(null);
    tvQt1ManageView = null;
    tvQt2BindView.setOnClickListener(null);
    tvQt2BindView = null;
    tvQt2UnbindView.setOnClickListener(null);
    tvQt2UnbindView = null;
    tvQt2ManageView.setOnClickListener(null);
    tvQt2ManageView = null;
    tvQt3BindView.setOnClickListener(null);
    tvQt3BindView = null;
    tvQt3UnbindView.setOnClickListener(null);
    tvQt3UnbindView = null;
    tvQt3ManageView.setOnClickListener(null);
    tvQt3ManageView = null;
    tvQt4BindView.setOnClickListener(null);
    tvQt4BindView = null;
    tvQt4UnbindView.setOnClickListener(null);
    tvQt4UnbindView = null;
    tvQt4ManageView.setOnClickListener(null);
    // The last listener copy is cleared. Each private View field cleared in this method must have
    // been assigned in the constructor, or its setOnClickListener call throws
    // NullPointerException.
    tvQt4ManageView = null;
  }
}
