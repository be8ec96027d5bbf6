/*
 * Shows a custom toast with a text line and an optional icon, either short or long. Both static
 * methods inflate the same layout and pick a background and icon visibility from resId. They then
 * place the toast by the given gravity or a bottom default and show it, differing only in
 * duration. The static isShowFlag gates every call, so while it is false nothing is shown.
 */
package com.belronor.ui.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.belronor.R;

public class MyToast extends Toast {

    /**
     * Global switch read by both show methods; it starts true and nothing shown here changes it.
     */
    private static boolean isShowFlag = true;

    public MyToast(Context context) {
        super(context);
    }

    /**
     * Each call builds a fresh Toast and view, so nothing carries over between toasts; resId is a
     * drawable id, or 0 or less for a text-only toast.
     */
    public static void showShort(Context context, CharSequence text, int resId, int gravity, int xOffset, int yOffset) {
        if (isShowFlag) {
            Toast toast = new Toast(context);
            View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.custom_toast, null);
            LinearLayout toastLayout = (LinearLayout) view.findViewById(R.id.tv_toast);
            TextView tvText = (TextView) view.findViewById(R.id.tv_toast_text);
            ImageView imageView = (ImageView) view.findViewById(R.id.tv_toast_image);

            tvText.setText(text);
            // Resource ids are positive, so any value of 0 or below selects the text-only
            // background and removes the icon with GONE.
            if (resId > 0) {
                toastLayout.setBackgroundResource(R.drawable.toast_image);
                imageView.setImageResource(resId);
                imageView.setVisibility(View.VISIBLE);
            } else {
                toastLayout.setBackgroundResource(R.drawable.toast_text);
                imageView.setVisibility(View.GONE);
            }

            // 如果gravity有效，则使用 否则默认
            if (gravity > 0) {
                toast.setGravity(gravity, xOffset, yOffset);
            } else {
                // Gravity.NO_GRAVITY is 0, so passing 0 lands here: the toast sits at the bottom,
                // 100 px above the edge, and the caller's xOffset and yOffset are ignored.
                toast.setGravity(Gravity.BOTTOM, 0, 100);
            }

            toast.setView(view);
            toast.setDuration(Toast.LENGTH_SHORT);

            toast.show();
        }
    }

    public static void showLong(Context context, CharSequence text, int resId, int gravity, int xOffset, int yOffset) {
        if (isShowFlag) {
            Toast toast = new Toast(context);
            View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.custom_toast, null);
            LinearLayout toastLayout = (LinearLayout) view.findViewById(R.id.tv_toast);
            TextView tvText = (TextView) view.findViewById(R.id.tv_toast_text);
            ImageView imageView = (ImageView) view.findViewById(R.id.tv_toast_image);

            tvText.setText(text);
            if (resId > 0) {
                toastLayout.setBackgroundResource(R.drawable.toast_image);
                imageView.setImageResource(resId);
                imageView.setVisibility(View.VISIBLE);
            } else {
                toastLayout.setBackgroundResource(R.drawable.toast_text);
                imageView.setVisibility(View.GONE);
            }

            // 如果gravity有效，则使用 否则默认
            if (gravity > 0) {
                toast.setGravity(gravity, xOffset, yOffset);
            } else {
                toast.setGravity(Gravity.BOTTOM, 0, 100);
            }

            toast.setView(view);
            // This duration is the only difference from showShort.
            toast.setDuration(Toast.LENGTH_LONG);

            toast.show();
        }
    }
}
