/*
 * Turns the result of a permission request into the save job. accept checks kind and, on a grant,
 * hands saveImage to the io pool, so the network and gallery work stay off the caller's thread.
 * saveImage streams the response body straight into MediaStoreUtils and reports the outcome by
 * toast.
 */
package com.obvovik.app.data;

import android.os.Environment;

import java.io.IOException;
import java.io.InputStream;

import app.media2.MediaStoreUtils;
import appengine.AppResources;
import appengine.ToastUtil;
import http.NetHolder;
import io.reactivex.functions.Consumer;
import okhttp3.Request;
import okhttp3.Response;
import thread.pool.ThreadPools;

/**
 * Takes a permission request's result and, once granted, does the job of kind for url:
 * 2 - downloads the image at url into the device's Pictures (the gallery) and toasts where it went,
 * or that it could not be saved.
 */
public final class PermissionResultConsumer implements Consumer<Boolean> {
    public final String url;
    public final int kind;

    public PermissionResultConsumer(String url, int kind) {
        this.url = url;
        this.kind = kind;
    }

    @Override
    public void accept(Boolean granted) {
        // Any kind other than 2 throws, even when permission was denied.
        if (kind != 2) {
            throw new IllegalStateException("kind " + kind + " does nothing");
        }
        // A denial does nothing and shows no toast.
        if (granted) {
            ThreadPools.executeIo(this::saveImage);
        }
    }

    private void saveImage() {
        Request request = new Request.Builder().url(url).get().build();
        try (Response response = NetHolder.client.newCall(request).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                // A failed status or a missing body becomes an IOException, so it reaches the same
                // error toast as the other failures.
                throw new IOException("HTTP " + response.code() + " for " + url);
            }
            try (InputStream input = response.body().byteStream()) {
                // A null result from the gallery save counts as a failure.
                if (MediaStoreUtils.saveImageToGallery(input, AppResources.getAppContext()) == null) {
                    throw new IOException("no gallery entry for " + url);
                }
            }
            // The success message has the Pictures directory name appended.
            ToastUtil.getInstance().postToast(
                    AppResources.getString(com.obvovik.amo.R.string.utils_toast_file_save_success) + Environment.DIRECTORY_PICTURES, true);
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            ToastUtil.getInstance().postToast(AppResources.getString(com.obvovik.amo.R.string.utils_toast_file_save_error), true);
        }
    }
}
