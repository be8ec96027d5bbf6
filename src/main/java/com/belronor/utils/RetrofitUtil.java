package com.belronor.utils;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Builds the parts of a multipart upload.
 */
public class RetrofitUtil {
    /**
     * A plain text part, e.g. the "do" action next to an uploaded file.
     */
    public static RequestBody convertToRequestBody(String param) {
        return RequestBody.create(MediaType.parse("text/plain"), param);
    }

    /**
     * The file as one form-data part named key, with its own file name.
     */
    public static MultipartBody.Part filesToSingleBodyParts(File file, String key) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
        return MultipartBody.Part.createFormData(key, file.getName(), requestBody);
    }
}
