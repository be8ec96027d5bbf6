// Stand-in for the unserved king ImageViewer: a full-window dialog showing one image at a time; a fling turns the page, a tap closes it.
package com.king.image.imageviewer;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.king.image.imageviewer.loader.ImageLoader;

import java.util.List;

public class ImageViewer {

    private final List<?> images;
    private ImageLoader imageLoader;
    private int selection;
    private boolean showIndicator;
    private int theme;

    private ImageViewer(List<?> images) {
        this.images = images;
    }

    public static ImageViewer load(List<?> images) {
        return new ImageViewer(images);
    }

    public ImageViewer imageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public ImageViewer selection(int selection) {
        this.selection = selection;
        return this;
    }

    public ImageViewer showIndicator(boolean showIndicator) {
        this.showIndicator = showIndicator;
        return this;
    }

    public ImageViewer theme(int theme) {
        this.theme = theme;
        return this;
    }

    /** The viewer is a dialog over the activity, so it keeps the activity's orientation. */
    public ImageViewer orientation(int orientation) {
        return this;
    }

    /**
     * Shows a dialog over the given activity, with the theme applied to that dialog, where the
     * library starts its own viewer activity.
     */
    public void start(Activity activity) {
        final Dialog dialog = new Dialog(activity, theme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        FrameLayout root = new FrameLayout(activity);
        root.setBackgroundColor(Color.BLACK);
        final ImageView imageView = new ImageView(activity);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        root.addView(imageView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        final TextView indicator = new TextView(activity);
        indicator.setTextColor(Color.WHITE);
        indicator.setVisibility(showIndicator ? View.VISIBLE : View.GONE);
        int padding = (int) (16 * activity.getResources().getDisplayMetrics().density);
        indicator.setPadding(padding, padding, padding, padding);
        root.addView(indicator, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        show(imageView, indicator);

        final GestureDetector detector = new GestureDetector(activity, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                dialog.dismiss();
                return true;
            }

            // A fling swaps the image at once, the next for a leftward fling and the previous for
            // a rightward one, and does nothing past either end. The library pages with a sliding
            // pager instead.
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                int next = selection + (velocityX < 0 ? 1 : -1);
                if (next >= 0 && next < images.size()) {
                    selection = next;
                    show(imageView, indicator);
                }
                return true;
            }
        });
        root.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return detector.onTouchEvent(event);
            }
        });
        dialog.setContentView(root);
        dialog.show();
        dialog.getWindow().setLayout(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
    }

    private void show(ImageView imageView, TextView indicator) {
        imageLoader.loadImage(imageView.getContext(), imageView, images.get(selection));
        indicator.setText((selection + 1) + "/" + images.size());
    }
}
