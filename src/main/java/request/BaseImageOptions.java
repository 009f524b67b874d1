package request;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide request options with a scale-only transform step; scaleOnly marks options whose transform
 * only scales the image.
 */
public class BaseImageOptions extends RequestOptions {
    public boolean scaleOnly;

    /** Downsamples with strategy, then applies transformation where it fits. */
    public BaseImageOptions scaleOnlyTransform(DownsampleStrategy strategy, Transformation<Bitmap> transformation) {
        return (BaseImageOptions) downsample(strategy).optionalTransform(transformation);
    }

    @Override
    public BaseImageOptions dontAnimate() {
        return (BaseImageOptions) super.dontAnimate();
    }
}
