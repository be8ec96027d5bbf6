/*
 * Connects each annotated view field of LandlordStaffEdit to the view with the matching id under a
 * root view, and routes clicks of ten of those views to its onClick. The constructor looks up each
 * view, casts it to the field's declared type and, for clickable ones, keeps its own reference and
 * attaches a listener. unbind then nulls the activity's fields and uses the kept references to
 * detach those listeners. Binding must happen after the layout is set, since every lookup is
 * required and fails if the id is missing.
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

/**
 * Binding helper for one activity instance; it can be unbound once.
 */
public class LandlordStaffEdit_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private LandlordStaffEdit target;

    /**
     * Own references to clickable views, kept so unbind can remove their listeners after the
     * activity's fields are cleared.
     */
    private View rltBack;
    private View tvSelectAdmin;
    private View tvSelectCleaner;
    private View tvSelectTreasurer;
    private View tvSelectManual;
    private View tvSelectAmmeter;
    private View tvSelectWatermeter;
    private View tvSelectGasmeter;
    private View tvSelectLock;
    private View tvButton;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set.
     */
    public LandlordStaffEdit_ViewBinding(LandlordStaffEdit target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup fails with the given description if the id is absent or the view has the wrong
     * type.
     */
    public LandlordStaffEdit_ViewBinding(final LandlordStaffEdit target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.rlt_back, "field 'rltBack' and method 'onClick'");
        target.rltBack = Utils.castView(view, R.id.rlt_back, "field 'rltBack'", ImageView.class);
        rltBack = view;
        // The debouncing listener ignores a second click that arrives before the first has been
        // handled, and forwards to the shared onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views that take no clicks are only found and cast; no reference to them is kept here.
        target.tvRealname = Utils.findRequiredViewAsType(source, R.id.tv_realname, "field 'tvRealname'", EditText.class);
        target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", EditText.class);
        target.tvAdmin = Utils.findRequiredViewAsType(source, R.id.tv_admin, "field 'tvAdmin'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_select_admin, "field 'tvSelectAdmin' and method 'onClick'");
        target.tvSelectAdmin = Utils.castView(view, R.id.tv_select_admin, "field 'tvSelectAdmin'", LinearLayout.class);
        tvSelectAdmin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvCleaner = Utils.findRequiredViewAsType(source, R.id.tv_cleaner, "field 'tvCleaner'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_select_cleaner, "field 'tvSelectCleaner' and method 'onClick'");
        target.tvSelectCleaner = Utils.castView(view, R.id.tv_select_cleaner, "field 'tvSelectCleaner'", LinearLayout.class);
        tvSelectCleaner = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvTreasurer = Utils.findRequiredViewAsType(source, R.id.tv_treasurer, "field 'tvTreasurer'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_select_treasurer, "field 'tvSelectTreasurer' and method 'onClick'");
        target.tvSelectTreasurer = Utils.castView(view, R.id.tv_select_treasurer, "field 'tvSelectTreasurer'", LinearLayout.class);
        tvSelectTreasurer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The manual box is bound without a click listener; its inner row, bound next, takes the
        // manual toggle clicks.
        target.tvManualBox = Utils.findRequiredViewAsType(source, R.id.tv_manual_box, "field 'tvManualBox'", LinearLayout.class);
        target.tvManual = Utils.findRequiredViewAsType(source, R.id.tv_manual, "field 'tvManual'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_select_manual, "field 'tvSelectManual' and method 'onClick'");
        target.tvSelectManual = Utils.castView(view, R.id.tv_select_manual, "field 'tvSelectManual'", LinearLayout.class);
        tvSelectManual = view;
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
        tvSelectAmmeter = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvWatermeter = Utils.findRequiredViewAsType(source, R.id.tv_watermeter, "field 'tvWatermeter'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_select_watermeter, "field 'tvSelectWatermeter' and method 'onClick'");
        target.tvSelectWatermeter = Utils.castView(view, R.id.tv_select_watermeter, "field 'tvSelectWatermeter'", LinearLayout.class);
        tvSelectWatermeter = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvGasmeter = Utils.findRequiredViewAsType(source, R.id.tv_gasmeter, "field 'tvGasmeter'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_select_gasmeter, "field 'tvSelectGasmeter' and method 'onClick'");
        target.tvSelectGasmeter = Utils.castView(view, R.id.tv_select_gasmeter, "field 'tvSelectGasmeter'", LinearLayout.class);
        tvSelectGasmeter = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvLock = Utils.findRequiredViewAsType(source, R.id.tv_lock, "field 'tvLock'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_select_lock, "field 'tvSelectLock' and method 'onClick'");
        target.tvSelectLock = Utils.castView(view, R.id.tv_select_lock, "field 'tvSelectLock'", LinearLayout.class);
        tvSelectLock = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The submit button is bound last and uses the same onClick path as the other clickable
        // views.
        view = Utils.findRequiredView(source, R.id.tv_button, "field 'tvButton' and method 'onClick'");
        target.tvButton = Utils.castView(view, R.id.tv_button, "field 'tvButton'", Button.class);
        tvButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LandlordStaffEdit target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the activity's fields drops its references to the views.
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

        // Removing each listener releases the anonymous listeners, which hold the activity as
        // target.
        rltBack.setOnClickListener(null);
        rltBack = null;
        tvSelectAdmin.setOnClickListener(null);
        tvSelectAdmin = null;
        tvSelectCleaner.setOnClickListener(null);
        tvSelectCleaner = null;
        tvSelectTreasurer.setOnClickListener(null);
        tvSelectTreasurer = null;
        tvSelectManual.setOnClickListener(null);
        tvSelectManual = null;
        tvSelectAmmeter.setOnClickListener(null);
        tvSelectAmmeter = null;
        tvSelectWatermeter.setOnClickListener(null);
        tvSelectWatermeter = null;
        tvSelectGasmeter.setOnClickListener(null);
        tvSelectGasmeter = null;
        tvSelectLock.setOnClickListener(null);
        tvSelectLock = null;
        tvButton.setOnClickListener(null);
        tvButton = null;
    }
}
