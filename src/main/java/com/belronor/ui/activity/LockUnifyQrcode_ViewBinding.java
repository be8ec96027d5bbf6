/*
 * Fills LockUnifyQrcode's three view fields from a layout and clears them in unbind, attaching no
 * listeners. The one-argument constructor searches the activity's decor view, and each required
 * lookup throws if its view is absent or of another type.
 */
package com.belronor.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belronor.R;

public class LockUnifyQrcode_ViewBinding implements Unbinder {
    private LockUnifyQrcode target;

    public LockUnifyQrcode_ViewBinding(LockUnifyQrcode target) {
        this(target, target.getWindow().getDecorView());
    }

    public LockUnifyQrcode_ViewBinding(LockUnifyQrcode target, View source) {
        this.target = target;

        target.rltBack = Utils.findRequiredViewAsType(source, R.id.rlt_back, "field 'rltBack'", ImageView.class);
        target.tvRoom = Utils.findRequiredViewAsType(source, R.id.tv_room, "field 'tvRoom'", TextView.class);
        target.tvImg = Utils.findRequiredViewAsType(source, R.id.tv_img, "field 'tvImg'", ImageView.class);
    }

    @Override
    public void unbind() {
        LockUnifyQrcode target = this.target;
        // Guards against a second unbind, so cleanup happens only once per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rltBack = null;
        target.tvRoom = null;
        target.tvImg = null;
    }
}
