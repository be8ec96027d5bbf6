// Stand-in for the unserved F1ReKing SignatureView: draws the finger's strokes onto a white bitmap and saves it as a PNG.
package com.f1reking.signatureview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Builds each stroke in a Path while the finger moves and paints it onto a white ARGB bitmap when
 * the finger lifts; onDraw shows that bitmap with the unfinished stroke over it. The bitmap is
 * created in onSizeChanged, so strokes only land once the view has a size. save writes the bitmap
 * as a PNG, cut with clearBlank to the box of non-white pixels widened by the margin.
 */
public class SignatureView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path stroke = new Path();
    private Bitmap bitmap;
    private Canvas bitmapCanvas;
    private float lastX;
    private float lastY;
    private boolean touched;
    private String savePath;

    public SignatureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(3 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        bitmapCanvas = new Canvas(bitmap);
        touched = false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, 0, 0, null);
        }
        canvas.drawPath(stroke, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                stroke.moveTo(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                stroke.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                break;
            case MotionEvent.ACTION_UP:
                // A tap leaves a dot.
                stroke.lineTo(x + 0.5f, y + 0.5f);
                if (bitmapCanvas != null) {
                    bitmapCanvas.drawPath(stroke, paint);
                    touched = true;
                }
                stroke.reset();
                break;
            default:
                break;
        }
        lastX = x;
        lastY = y;
        invalidate();
        return true;
    }

    public void clear() {
        if (bitmap != null) {
            bitmap.eraseColor(Color.WHITE);
        }
        stroke.reset();
        touched = false;
        invalidate();
    }

    /** Whether anything has been drawn since the last clear. */
    public boolean getTouched() {
        return touched;
    }

    /**
     * Writes the signature to path as a PNG. With clearBlank the white around the strokes is cut
     * off, leaving a margin of blank pixels.
     */
    public void save(String path, boolean clearBlank, int blank) throws IOException {
        Bitmap out = clearBlank ? cropBlank(bitmap, blank) : bitmap;
        FileOutputStream stream = new FileOutputStream(path);
        try {
            out.compress(Bitmap.CompressFormat.PNG, 100, stream);
        } finally {
            stream.close();
        }
        savePath = path;
    }

    public String getSavePath() {
        return savePath;
    }

    private static Bitmap cropBlank(Bitmap source, int blank) {
        int width = source.getWidth();
        int height = source.getHeight();
        int[] pixels = new int[width * height];
        source.getPixels(pixels, 0, width, 0, 0, width, height);
        int left = width;
        int top = height;
        int right = -1;
        int bottom = -1;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if (pixels[y * width + x] != Color.WHITE) {
                    left = Math.min(left, x);
                    right = Math.max(right, x);
                    top = Math.min(top, y);
                    bottom = Math.max(bottom, y);
                }
            }
        }
        if (right < 0) {
            return source;
        }
        left = Math.max(0, left - blank);
        top = Math.max(0, top - blank);
        right = Math.min(width - 1, right + blank);
        bottom = Math.min(height - 1, bottom + blank);
        return Bitmap.createBitmap(source, left, top, right - left + 1, bottom - top + 1);
    }
}
