// Stand-in for the unserved yuyh ImageSelector: takes a photo with the camera app and returns its saved path (cropped when asked).
package com.yuyh.library.imgsel;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.Toast;

import com.yuyh.library.imgsel.config.ISCameraConfig;

import java.io.IOException;

public class ISCameraActivity extends Activity {

    private ISCameraConfig config;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        config = (ISCameraConfig) getIntent().getSerializableExtra("config");
        if (savedInstanceState == null) {
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without an output file the camera app hands the photo back as the "data" bitmap.
        Bitmap photo = resultCode == RESULT_OK && data != null ? (Bitmap) data.getParcelableExtra("data") : null;
        setResult(RESULT_CANCELED);
        if (photo != null) {
            try {
                String path = ISListActivity.save(this, photo, config.needCrop,
                        config.aspectX, config.aspectY, config.outputX, config.outputY);
                setResult(RESULT_OK, new Intent().putExtra("result", path));
            } catch (IOException e) {
                Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
        finish();
    }
}
