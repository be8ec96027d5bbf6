// Stand-in for the unserved Tapadoo Alerter: a coloured title-and-text banner at the top of the activity, hidden after its duration, on a tap or by hide().
package com.tapadoo.alerter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.lang.ref.WeakReference;

public class Alerter {

    // The banner on screen, so that the static hide() can take it down.
    private static WeakReference<Alerter> showing = new WeakReference<>(null);

    private final Activity activity;
    private final LinearLayout layout;
    private final TextView title;
    private final TextView text;
    private long duration = 3000;
    private final Runnable hideLater = new Runnable() {
        @Override
        public void run() {
            hide();
        }
    };

    private Alerter(Activity activity) {
        this.activity = activity;
        layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (16 * activity.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        title = new TextView(activity);
        title.setTextColor(Color.WHITE);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        text = new TextView(activity);
        text.setTextColor(Color.WHITE);
        layout.addView(title);
        layout.addView(text);
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });
    }

    public static Alerter create(Activity activity) {
        return new Alerter(activity);
    }

    public Alerter setTitle(CharSequence title) {
        this.title.setText(title);
        return this;
    }

    public Alerter setText(CharSequence text) {
        this.text.setText(text);
        return this;
    }

    public Alerter setBackgroundColorRes(int colorRes) {
        layout.setBackgroundColor(activity.getResources().getColor(colorRes));
        return this;
    }

    public Alerter setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    /**
     * Adds the banner to the activity's content view at once, with no slide-in animation; the
     * library adds it to the window's decor view and animates it in.
     */
    public void show() {
        hide();
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(layout, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        showing = new WeakReference<>(this);
        layout.postDelayed(hideLater, duration);
    }

    /**
     * Removes the banner at once, where the library animates it out.
     */
    public static void hide() {
        Alerter alerter = showing.get();
        if (alerter != null && alerter.layout.getParent() != null) {
            alerter.layout.removeCallbacks(alerter.hideLater);
            ((ViewGroup) alerter.layout.getParent()).removeView(alerter.layout);
        }
        showing.clear();
    }
}
