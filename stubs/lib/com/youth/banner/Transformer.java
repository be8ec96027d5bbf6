// Stand-in for the unserved youth banner 1.4 library: the animation a banner plays as the next image comes in.
package com.youth.banner;

import android.view.View;

public class Transformer {

    /** The new image swings down into place from a tilt about its top edge. */
    public static final Transformer RotateDown = new Transformer(-20f);

    private final float startRotation;

    private Transformer(float startRotation) {
        this.startRotation = startRotation;
    }

    void animateIn(View view) {
        view.setPivotX(view.getWidth() / 2f);
        view.setPivotY(0f);
        view.setRotation(startRotation);
        view.animate().rotation(0f).setDuration(300).start();
    }
}
