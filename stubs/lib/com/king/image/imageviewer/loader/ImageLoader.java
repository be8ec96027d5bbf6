// Stand-in for the unserved king ImageViewer: how the viewer puts one image into its ImageView.
package com.king.image.imageviewer.loader;

import android.content.Context;
import android.widget.ImageView;

public interface ImageLoader {

    void loadImage(Context context, ImageView imageView, Object data);
}
