// Stand-in for the unserved yuyh ImageSelector: how the picker shows the image at a path.
package com.yuyh.library.imgsel.common;

import android.content.Context;
import android.widget.ImageView;

public interface ImageLoader {

    void displayImage(Context context, String path, ImageView imageView);
}
