/*
 * Binds the views of a StaffLockControlSbgl activity to that activity's fields and click handler,
 * and later releases them. Construction finds each required view by resource id under a root view,
 * checks it against the declared widget class, and assigns it to a field on the target.
 * Twenty-nine of those views also get a debouncing click listener, and each listener forwards the
 * click to the target's single onClick(View). The binding keeps the target and each clickable view
 * so that unbind can null every target field and detach each listener. unbind can succeed only
 * once, and a second call throws.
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
 * Implements Unbinder, so an owner can keep the returned instance and call unbind when the views
 * are torn down. Until then, the listeners installed here capture the target, so the views keep it
 * reachable.
 */
public class StaffLockControlSbgl_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It is set in the constructor and nulled at the start of
   * unbind, so it also serves as the already-unbound flag.
   */
  private StaffLockControlSbgl target;

  /**
   * Kept so unbind can clear the listener on the back view. The target's rltBack field holds the
   * same view object, but unbind nulls that field first, so this reference is what still reaches
   * the view afterwards.
   */
  private View rltBackClickedView;

  /**
   * Each ...ClickedView field follows one pattern. It stores the raw View found for a clickable
   * id, which is the same instance cast into the matching target field, and unbind uses it once to
   * remove the listener.
   */
  private View tvTf1BindClickedView;

  private View tvTf1UnbindClickedView;

  private View tvTf1ManageClickedView;

  private View tvTf2BindClickedView;

  private View tvTf2UnbindClickedView;

  private View tvTf2ManageClickedView;

  private View tvTf3BindClickedView;

  private View tvTf3UnbindClickedView;

  private View tvTf3ManageClickedView;

  private View tvTf4BindClickedView;

  private View tvTf4UnbindClickedView;

  private View tvTf4ManageClickedView;

  /**
   * The four unnumbered clickable views (tfsz, czjl, tfewm, sgsk) sit between the tf and qt groups
   * and share the same onClick entry point.
   */
  private View tvTfszClickedView;

  private View tvCzjlClickedView;

  private View tvTfewmClickedView;

  private View tvSgskClickedView;

  /**
   * The qt1 to qt4 groups repeat the tf pattern of three clickable views each: bind, unbind and
   * manage, twelve in total.
   */
  private View tvQt1BindClickedView;

  private View tvQt1UnbindClickedView;

  private View tvQt1ManageClickedView;

  private View tvQt2BindClickedView;

  private View tvQt2UnbindClickedView;

  private View tvQt2ManageClickedView;

  private View tvQt3BindClickedView;

  private View tvQt3UnbindClickedView;

  private View tvQt3ManageClickedView;

  private View tvQt4BindClickedView;

  private View tvQt4UnbindClickedView;

  private View tvQt4ManageClickedView;

  /**
   * Convenience constructor for an activity target. It binds against the window's decor view, so
   * the content layout holding all these ids must already be set, or the first required lookup
   * throws.
   */
  public StaffLockControlSbgl_ViewBinding(StaffLockControlSbgl target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Main binding pass, running once from top to bottom. A missing id or a view of the wrong class
   * makes Utils throw IllegalStateException naming the quoted field. Fields assigned before that
   * point stay set on the target.
   */
  public StaffLockControlSbgl_ViewBinding(final StaffLockControlSbgl target, View source) {
    // Stored before any lookup so unbind can later find the target. If a lookup below throws, the
    // constructor never returns an instance, so unbind cannot run on a half-built binding.
    this.target = target;

    // Scratch reference reused for every clickable view. It holds the raw found View just long
    // enough to cast it, remember it and attach a listener.
    View view;
    // Clickable views use findRequiredView plus castView rather than findRequiredViewAsType,
    // because the uncast View is also kept in a ...ClickedView field for unbind. The description
    // names both the field and the method, so a missing-id error points at both bindings.
    view = Utils.findRequiredView(source, R.id.rlt_back, "field 'rltBack' and method 'onClick'");
    // The back control is bound as an ImageView. If the layout gives this id to a widget that is
    // not an ImageView, the cast check throws here.
    target.rltBack = Utils.castView(view, R.id.rlt_back, "field 'rltBack'", ImageView.class);
    // Remembered before the listener is set. This is the same View object the target field holds,
    // typed here only as View.
    rltBackClickedView = view;
    // Each clickable view gets its own anonymous DebouncingOnClickListener. Butter Knife's
    // debouncing ignores a click that arrives before the listener re-enables on the main thread,
    // so a very fast repeat tap is not delivered twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view routes to the same target.onClick, so the activity must tell them
        // apart by the view passed in, for example by its id.
        target.onClick(v);
      }
    });
    // Display-only views use findRequiredViewAsType, which finds and casts in one call and
    // installs no listener. For these, unbind only has to null the target field.
    target.tvRoom = Utils.findRequiredViewAsType(source, R.id.tv_room, "field 'tvRoom'", TextView.class);
    target.tvPattern = Utils.findRequiredViewAsType(source, R.id.tv_pattern, "field 'tvPattern'", TextView.class);
    target.tvTf1Idno = Utils.findRequiredViewAsType(source, R.id.tv_tf1_idno, "field 'tvTf1Idno'", TextView.class);
    // The tf1 slot starts here with its Idno text and bind action. Then come the state and network
    // images, a container, usage and price text, the unbind and manage actions, and the outer
    // containers. tf2 to tf4 repeat this sequence.
    view = Utils.findRequiredView(source, R.id.tv_tf1_bind, "field 'tvTf1Bind' and method 'onClick'");
    target.tvTf1Bind = Utils.castView(view, R.id.tv_tf1_bind, "field 'tvTf1Bind'", TextView.class);
    tvTf1BindClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // State and network images are plain ImageView bindings with no listener. Only a slot's bind,
    // unbind and manage views respond to taps.
    target.tvTf1StateImg = Utils.findRequiredViewAsType(source, R.id.tv_tf1_state_img, "field 'tvTf1StateImg'", ImageView.class);
    target.tvTf1NetworkImg = Utils.findRequiredViewAsType(source, R.id.tv_tf1_network_img, "field 'tvTf1NetworkImg'", ImageView.class);
    // Despite the tv prefix, tvTf11, tvTf12 and tvTf1 are bound as LinearLayout, so code on the
    // target must treat them as containers, not as text.
    target.tvTf11 = Utils.findRequiredViewAsType(source, R.id.tv_tf11, "field 'tvTf11'", LinearLayout.class);
    // The first usage field differs per slot: tf1 binds UseBattery, tf2 and tf3 bind UseTonnage,
    // and tf4 binds UseStere. A shared helper over the four slots cannot assume one field name.
    target.tvTf1UseBattery = Utils.findRequiredViewAsType(source, R.id.tv_tf1_use_battery, "field 'tvTf1UseBattery'", TextView.class);
    target.tvTf1UsePrice = Utils.findRequiredViewAsType(source, R.id.tv_tf1_use_price, "field 'tvTf1UsePrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_tf1_unbind, "field 'tvTf1Unbind' and method 'onClick'");
    target.tvTf1Unbind = Utils.castView(view, R.id.tv_tf1_unbind, "field 'tvTf1Unbind'", TextView.class);
    tvTf1UnbindClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tf1_manage, "field 'tvTf1Manage' and method 'onClick'");
    target.tvTf1Manage = Utils.castView(view, R.id.tv_tf1_manage, "field 'tvTf1Manage'", TextView.class);
    tvTf1ManageClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tvTf12 is the slot's second inner container. Like tvTf11, it is a LinearLayout with no
    // listener.
    target.tvTf12 = Utils.findRequiredViewAsType(source, R.id.tv_tf12, "field 'tvTf12'", LinearLayout.class);
    // tvTf1 is the outermost container of the first slot and is bound after its inner views. No
    // lookup depends on another, so this order only decides which missing id is reported first.
    target.tvTf1 = Utils.findRequiredViewAsType(source, R.id.tv_tf1, "field 'tvTf1'", LinearLayout.class);
    target.tvTf2Idno = Utils.findRequiredViewAsType(source, R.id.tv_tf2_idno, "field 'tvTf2Idno'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_tf2_bind, "field 'tvTf2Bind' and method 'onClick'");
    target.tvTf2Bind = Utils.castView(view, R.id.tv_tf2_bind, "field 'tvTf2Bind'", TextView.class);
    tvTf2BindClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTf2StateImg = Utils.findRequiredViewAsType(source, R.id.tv_tf2_state_img, "field 'tvTf2StateImg'", ImageView.class);
    target.tvTf2NetworkImg = Utils.findRequiredViewAsType(source, R.id.tv_tf2_network_img, "field 'tvTf2NetworkImg'", ImageView.class);
    target.tvTf21 = Utils.findRequiredViewAsType(source, R.id.tv_tf21, "field 'tvTf21'", LinearLayout.class);
    target.tvTf2UseTonnage = Utils.findRequiredViewAsType(source, R.id.tv_tf2_use_tonnage, "field 'tvTf2UseTonnage'", TextView.class);
    target.tvTf2UsePrice = Utils.findRequiredViewAsType(source, R.id.tv_tf2_use_price, "field 'tvTf2UsePrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_tf2_unbind, "field 'tvTf2Unbind' and method 'onClick'");
    target.tvTf2Unbind = Utils.castView(view, R.id.tv_tf2_unbind, "field 'tvTf2Unbind'", TextView.class);
    tvTf2UnbindClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tf2_manage, "field 'tvTf2Manage' and method 'onClick'");
    target.tvTf2Manage = Utils.castView(view, R.id.tv_tf2_manage, "field 'tvTf2Manage'", TextView.class);
    tvTf2ManageClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tf2 ends the same way as tf1: inner container tvTf22, then outer container tvTf2.
    target.tvTf22 = Utils.findRequiredViewAsType(source, R.id.tv_tf22, "field 'tvTf22'", LinearLayout.class);
    target.tvTf2 = Utils.findRequiredViewAsType(source, R.id.tv_tf2, "field 'tvTf2'", LinearLayout.class);
    target.tvTf3Idno = Utils.findRequiredViewAsType(source, R.id.tv_tf3_idno, "field 'tvTf3Idno'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_tf3_bind, "field 'tvTf3Bind' and method 'onClick'");
    target.tvTf3Bind = Utils.castView(view, R.id.tv_tf3_bind, "field 'tvTf3Bind'", TextView.class);
    tvTf3BindClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTf3StateImg = Utils.findRequiredViewAsType(source, R.id.tv_tf3_state_img, "field 'tvTf3StateImg'", ImageView.class);
    target.tvTf3NetworkImg = Utils.findRequiredViewAsType(source, R.id.tv_tf3_network_img, "field 'tvTf3NetworkImg'", ImageView.class);
    target.tvTf31 = Utils.findRequiredViewAsType(source, R.id.tv_tf31, "field 'tvTf31'", LinearLayout.class);
    target.tvTf3UseTonnage = Utils.findRequiredViewAsType(source, R.id.tv_tf3_use_tonnage, "field 'tvTf3UseTonnage'", TextView.class);
    target.tvTf3UsePrice = Utils.findRequiredViewAsType(source, R.id.tv_tf3_use_price, "field 'tvTf3UsePrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_tf3_unbind, "field 'tvTf3Unbind' and method 'onClick'");
    target.tvTf3Unbind = Utils.castView(view, R.id.tv_tf3_unbind, "field 'tvTf3Unbind'", TextView.class);
    tvTf3UnbindClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tf3_manage, "field 'tvTf3Manage' and method 'onClick'");
    target.tvTf3Manage = Utils.castView(view, R.id.tv_tf3_manage, "field 'tvTf3Manage'", TextView.class);
    tvTf3ManageClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tvTf32 and tvTf3 close the third slot, with the same container layout as the first two.
    target.tvTf32 = Utils.findRequiredViewAsType(source, R.id.tv_tf32, "field 'tvTf32'", LinearLayout.class);
    target.tvTf3 = Utils.findRequiredViewAsType(source, R.id.tv_tf3, "field 'tvTf3'", LinearLayout.class);
    target.tvTf4Idno = Utils.findRequiredViewAsType(source, R.id.tv_tf4_idno, "field 'tvTf4Idno'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_tf4_bind, "field 'tvTf4Bind' and method 'onClick'");
    target.tvTf4Bind = Utils.castView(view, R.id.tv_tf4_bind, "field 'tvTf4Bind'", TextView.class);
    tvTf4BindClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTf4StateImg = Utils.findRequiredViewAsType(source, R.id.tv_tf4_state_img, "field 'tvTf4StateImg'", ImageView.class);
    target.tvTf4NetworkImg = Utils.findRequiredViewAsType(source, R.id.tv_tf4_network_img, "field 'tvTf4NetworkImg'", ImageView.class);
    target.tvTf41 = Utils.findRequiredViewAsType(source, R.id.tv_tf41, "field 'tvTf41'", LinearLayout.class);
    // tf4's usage field is UseStere. The price field after it is bound the same way in all four tf
    // slots.
    target.tvTf4UseStere = Utils.findRequiredViewAsType(source, R.id.tv_tf4_use_stere, "field 'tvTf4UseStere'", TextView.class);
    target.tvTf4UsePrice = Utils.findRequiredViewAsType(source, R.id.tv_tf4_use_price, "field 'tvTf4UsePrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_tf4_unbind, "field 'tvTf4Unbind' and method 'onClick'");
    target.tvTf4Unbind = Utils.castView(view, R.id.tv_tf4_unbind, "field 'tvTf4Unbind'", TextView.class);
    tvTf4UnbindClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tf4_manage, "field 'tvTf4Manage' and method 'onClick'");
    target.tvTf4Manage = Utils.castView(view, R.id.tv_tf4_manage, "field 'tvTf4Manage'", TextView.class);
    tvTf4ManageClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tvTf42 and tvTf4 close the last tf slot, which completes the twelve tf click bindings.
    target.tvTf42 = Utils.findRequiredViewAsType(source, R.id.tv_tf42, "field 'tvTf42'", LinearLayout.class);
    target.tvTf4 = Utils.findRequiredViewAsType(source, R.id.tv_tf4, "field 'tvTf4'", LinearLayout.class);
    // Summary area after the four tf slots: tvTotal and tvBtns are containers, while
    // tvUseUnifyPrice and tvSumExcessPrice are text views.
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", LinearLayout.class);
    target.tvUseUnifyPrice = Utils.findRequiredViewAsType(source, R.id.tv_use_unify_price, "field 'tvUseUnifyPrice'", TextView.class);
    target.tvSumExcessPrice = Utils.findRequiredViewAsType(source, R.id.tv_sum_excess_price, "field 'tvSumExcessPrice'", TextView.class);
    target.tvBtns = Utils.findRequiredViewAsType(source, R.id.tv_btns, "field 'tvBtns'", LinearLayout.class);
    // Four standalone actions follow, each with its own remembered view and listener. That makes 1
    // back + 12 tf + 4 standalone + 12 qt = 29 click bindings in all.
    view = Utils.findRequiredView(source, R.id.tv_tfsz, "field 'tvTfsz' and method 'onClick'");
    target.tvTfsz = Utils.castView(view, R.id.tv_tfsz, "field 'tvTfsz'", TextView.class);
    tvTfszClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_czjl, "field 'tvCzjl' and method 'onClick'");
    target.tvCzjl = Utils.castView(view, R.id.tv_czjl, "field 'tvCzjl'", TextView.class);
    tvCzjlClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tfewm, "field 'tvTfewm' and method 'onClick'");
    target.tvTfewm = Utils.castView(view, R.id.tv_tfewm, "field 'tvTfewm'", TextView.class);
    tvTfewmClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sgsk, "field 'tvSgsk' and method 'onClick'");
    target.tvSgsk = Utils.castView(view, R.id.tv_sgsk, "field 'tvSgsk'", TextView.class);
    tvSgskClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tvTf is the container enclosing the tf section and is bound after everything inside it.
    target.tvTf = Utils.findRequiredViewAsType(source, R.id.tv_tf, "field 'tvTf'", LinearLayout.class);
    target.tvQt1Idno = Utils.findRequiredViewAsType(source, R.id.tv_qt1_idno, "field 'tvQt1Idno'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_qt1_bind, "field 'tvQt1Bind' and method 'onClick'");
    target.tvQt1Bind = Utils.castView(view, R.id.tv_qt1_bind, "field 'tvQt1Bind'", TextView.class);
    tvQt1BindClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvQt1StateImg = Utils.findRequiredViewAsType(source, R.id.tv_qt1_state_img, "field 'tvQt1StateImg'", ImageView.class);
    target.tvQt1NetworkImg = Utils.findRequiredViewAsType(source, R.id.tv_qt1_network_img, "field 'tvQt1NetworkImg'", ImageView.class);
    target.tvQt11 = Utils.findRequiredViewAsType(source, R.id.tv_qt11, "field 'tvQt11'", LinearLayout.class);
    // Qt slots differ from tf slots: in place of usage and price they bind a Title text and an
    // ExcessPrice text, and they add a third inner container.
    target.tvQt1Title = Utils.findRequiredViewAsType(source, R.id.tv_qt1_title, "field 'tvQt1Title'", TextView.class);
    target.tvQt12 = Utils.findRequiredViewAsType(source, R.id.tv_qt12, "field 'tvQt12'", LinearLayout.class);
    target.tvQt1ExcessPrice = Utils.findRequiredViewAsType(source, R.id.tv_qt1_excess_price, "field 'tvQt1ExcessPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_qt1_unbind, "field 'tvQt1Unbind' and method 'onClick'");
    target.tvQt1Unbind = Utils.castView(view, R.id.tv_qt1_unbind, "field 'tvQt1Unbind'", TextView.class);
    tvQt1UnbindClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qt1_manage, "field 'tvQt1Manage' and method 'onClick'");
    target.tvQt1Manage = Utils.castView(view, R.id.tv_qt1_manage, "field 'tvQt1Manage'", TextView.class);
    tvQt1ManageClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tvQt13 is the third inner container of qt1, whereas tf slots bind only two inner containers.
    target.tvQt13 = Utils.findRequiredViewAsType(source, R.id.tv_qt13, "field 'tvQt13'", LinearLayout.class);
    target.tvQt1 = Utils.findRequiredViewAsType(source, R.id.tv_qt1, "field 'tvQt1'", LinearLayout.class);
    target.tvQt2Idno = Utils.findRequiredViewAsType(source, R.id.tv_qt2_idno, "field 'tvQt2Idno'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_qt2_bind, "field 'tvQt2Bind' and method 'onClick'");
    target.tvQt2Bind = Utils.castView(view, R.id.tv_qt2_bind, "field 'tvQt2Bind'", TextView.class);
    tvQt2BindClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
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
    tvQt2UnbindClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qt2_manage, "field 'tvQt2Manage' and method 'onClick'");
    target.tvQt2Manage = Utils.castView(view, R.id.tv_qt2_manage, "field 'tvQt2Manage'", TextView.class);
    tvQt2ManageClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvQt23 = Utils.findRequiredViewAsType(source, R.id.tv_qt23, "field 'tvQt23'", LinearLayout.class);
    target.tvQt2 = Utils.findRequiredViewAsType(source, R.id.tv_qt2, "field 'tvQt2'", LinearLayout.class);
    target.tvQt3Idno = Utils.findRequiredViewAsType(source, R.id.tv_qt3_idno, "field 'tvQt3Idno'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_qt3_bind, "field 'tvQt3Bind' and method 'onClick'");
    target.tvQt3Bind = Utils.castView(view, R.id.tv_qt3_bind, "field 'tvQt3Bind'", TextView.class);
    tvQt3BindClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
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
    tvQt3UnbindClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qt3_manage, "field 'tvQt3Manage' and method 'onClick'");
    target.tvQt3Manage = Utils.castView(view, R.id.tv_qt3_manage, "field 'tvQt3Manage'", TextView.class);
    tvQt3ManageClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvQt33 = Utils.findRequiredViewAsType(source, R.id.tv_qt33, "field 'tvQt33'", LinearLayout.class);
    target.tvQt3 = Utils.findRequiredViewAsType(source, R.id.tv_qt3, "field 'tvQt3'", LinearLayout.class);
    target.tvQt4Idno = Utils.findRequiredViewAsType(source, R.id.tv_qt4_idno, "field 'tvQt4Idno'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_qt4_bind, "field 'tvQt4Bind' and method 'onClick'");
    target.tvQt4Bind = Utils.castView(view, R.id.tv_qt4_bind, "field 'tvQt4Bind'", TextView.class);
    tvQt4BindClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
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
    tvQt4UnbindClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qt4_manage, "field 'tvQt4Manage' and method 'onClick'");
    target.tvQt4Manage = Utils.castView(view, R.id.tv_qt4_manage, "field 'tvQt4Manage'", TextView.class);
    tvQt4ManageClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvQt43 = Utils.findRequiredViewAsType(source, R.id.tv_qt43, "field 'tvQt43'", LinearLayout.class);
    // tvQt4 closes the last qt slot. Each qtN outer container is bound after all of that slot's
    // inner views.
    target.tvQt4 = Utils.findRequiredViewAsType(source, R.id.tv_qt4, "field 'tvQt4'", LinearLayout.class);
    // tvQt encloses the qt section, just as tvTf encloses the tf section.
    target.tvQt = Utils.findRequiredViewAsType(source, R.id.tv_qt, "field 'tvQt'", LinearLayout.class);
    // The scroll container comes from the pulltorefresh library. It is bound like any display
    // view, and no refresh listener is attached here.
    target.pullone = Utils.findRequiredViewAsType(source, R.id.pullone, "field 'pullone'", PullToRefreshScrollView.class);
  }

  /**
   * Releases the bindings in two phases. First it nulls all 106 view fields on the target, then it
   * detaches and forgets the 29 remembered click views.
   */
  @Override
  public void unbind() {
    // Copies the field into a local so the target can still be cleared below after this.target is
    // nulled.
    StaffLockControlSbgl target = this.target;
    // A null target means unbind already ran, so a second call throws instead of quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other step, so a repeat call is caught by the check above.
    this.target = null;

    // Every field assigned in the constructor is nulled here in the same order, so the activity
    // does not keep holding its views through these fields. Any field added to the constructor
    // needs a matching line here.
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
    // pullone is the last target field cleared. From here on, only the binding's own ClickedView
    // fields still reference views.
    target.pullone = null;

    // Listeners are removed through the remembered views because the target fields that pointed at
    // them were just nulled. setOnClickListener(null) drops the anonymous listener, and with it
    // the view's path to the captured target.
    rltBackClickedView.setOnClickListener(null);
    // The view reference itself is dropped too, so once every pair has run the binding holds no
    // views.
    rltBackClickedView = null;
    tvTf1BindClickedView.setOnClickListener(null);
    tvTf1BindClickedView = null;
    tvTf1UnbindClickedView.setOnClickListener(null);
    tvTf1UnbindClickedView = null;
    tvTf1ManageClickedView.setOnClickListener(null);
    tvTf1ManageClickedView = null;
    tvTf2BindClickedView.setOnClickListener(null);
    tvTf2BindClickedView = null;
    tvTf2UnbindClickedView.setOnClickListener(null);
    tvTf2UnbindClickedView = null;
    tvTf2ManageClickedView.setOnClickListener(null);
    tvTf2ManageClickedView = null;
    tvTf3BindClickedView.setOnClickListener(null);
    tvTf3BindClickedView = null;
    tvTf3UnbindClickedView.setOnClickListener(null);
    tvTf3UnbindClickedView = null;
    tvTf3ManageClickedView.setOnClickListener(null);
    tvTf3ManageClickedView = null;
    tvTf4BindClickedView.setOnClickListener(null);
    tvTf4BindClickedView = null;
    tvTf4UnbindClickedView.setOnClickListener(null);
    tvTf4UnbindClickedView = null;
    tvTf4ManageClickedView.setOnClickListener(null);
    tvTf4ManageClickedView = null;
    tvTfszClickedView.setOnClickListener(null);
    tvTfszClickedView = null;
    tvCzjlClickedView.setOnClickListener(null);
    tvCzjlClickedView = null;
    tvTfewmClickedView.setOnClickListener(null);
    tvTfewmClickedView = null;
    tvSgskClickedView.setOnClickListener(null);
    tvSgskClickedView = null;
    tvQt1BindClickedView.setOnClickListener(null);
    tvQt1BindClickedView = null;
    tvQt1UnbindClickedView.setOnClickListener(null);
    tvQt1UnbindClickedView = null;
    tvQt1ManageClickedView.setOnClickListener(null);
    tvQt1ManageClickedView = null;
    tvQt2BindClickedView.setOnClickListener(null);
    tvQt2BindClickedView = null;
    tvQt2UnbindClickedView.setOnClickListener(null);
    tvQt2UnbindClickedView = null;
    tvQt2ManageClickedView.setOnClickListener(null);
    tvQt2ManageClickedView = null;
    tvQt3BindClickedView.setOnClickListener(null);
    tvQt3BindClickedView = null;
    tvQt3UnbindClickedView.setOnClickListener(null);
    tvQt3UnbindClickedView = null;
    tvQt3ManageClickedView.setOnClickListener(null);
    tvQt3ManageClickedView = null;
    tvQt4BindClickedView.setOnClickListener(null);
    tvQt4BindClickedView = null;
    tvQt4UnbindClickedView.setOnClickListener(null);
    tvQt4UnbindClickedView = null;
    tvQt4ManageClickedView.setOnClickListener(null);
    // After this last pair every field of the binding is null and the instance cannot be reused.
    // Binding the views again takes a newly constructed binding.
    tvQt4ManageClickedView = null;
  }
}
