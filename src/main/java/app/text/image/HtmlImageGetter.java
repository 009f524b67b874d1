/*
 * Supplies drawables for images in Html-rendered text of a TextView. Each url yields a placeholder
 * drawable at once, and a task carrying the url and that drawable is posted to the view. The
 * placeholder is also a Glide target, so load callbacks swap in the new drawable, size it and
 * re-set the view's text so the span is laid out again. Optional width and height query parameters
 * cap the displayed size; without them the image is sized from the text size.
 */
package app.text.image;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Html;
import android.widget.TextView;

import app.dispatch4.DispatchTask;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

import java.lang.ref.WeakReference;

public final class HtmlImageGetter implements Html.ImageGetter {
    /**
     * Multiplier for intrinsic image sizes; the constructor replaces it with the display density.
     */
    public float scale = 1.5f;
    /**
     * -1 means no height cap was parsed from the url; maxWidth uses the same rule.
     */
    public float maxHeight = -1.0f;
    public float maxWidth = -1.0f;
    public WeakReference<TextView> textRef;

    public final class ImageTargetDrawable extends BitmapDrawable implements Target<Bitmap> {
        public Drawable mDrawable;
        // Bounds from the url of this image, taken when it is created.
        private final float maxHeight = HtmlImageGetter.this.maxHeight;
        private final float maxWidth = HtmlImageGetter.this.maxWidth;

        @Override
        public final void getSize(SizeReadyCallback sizeCallback) {
            // Integer.MIN_VALUE for both sides is Glide's original-size request, so the bitmap is
            // not fitted to a target size.
            sizeCallback.onSizeReady(Integer.MIN_VALUE, Integer.MIN_VALUE);
        }

        @Override
        public final void onDestroy() {
        }

        @Override
        public final void onStart() {
        }

        @Override
        public final void onStop() {
        }

        @Override
        public final void removeCallback(SizeReadyCallback sizeCallback) {
        }

        @Override
        public final void setRequest(Request request) {
        }

        public ImageTargetDrawable() {
            // A 1x1 bitmap backs the placeholder; the TextView must still be reachable here, since
            // its resources are read.
            super(HtmlImageGetter.this.textRef.get().getResources(), Bitmap.createBitmap(1, 1, Bitmap.Config.RGB_565));
        }

        @Override
        public final void draw(Canvas canvas) {
            // Until a load callback supplies a drawable, nothing is drawn.
            Drawable drawable = this.mDrawable;
            if (drawable != null) {
                drawable.draw(canvas);
            }
        }

        @Override
        public final void onLoadStarted(Drawable drawable) {
            if (drawable != null) {
                updateDrawable(drawable);
            }
        }

        @Override
        public final void onLoadFailed(Drawable drawable) {
            if (drawable != null) {
                updateDrawable(drawable);
            }
        }

        @Override
        public final void onLoadCleared(Drawable drawable) {
            if (drawable != null) {
                updateDrawable(drawable);
            }
        }

        @Override
        public final void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
            Bitmap bitmap = resource;
            // The bitmap is dropped if the TextView has been collected.
            if (HtmlImageGetter.this.textRef.get() != null && HtmlImageGetter.this.textRef.get().getResources() != null) {
                updateDrawable(new BitmapDrawable(HtmlImageGetter.this.textRef.get().getResources(), bitmap));
            }
        }

        @Override
        public final Request getRequest() {
            return null;
        }

        public final void updateDrawable(Drawable drawable) {
            this.mDrawable = drawable;
            TextView textView = HtmlImageGetter.this.textRef.get();
            if (textView == null) {
                return;
            }
            int w = 0;
            // If either cap is missing, the image becomes a square of 1.2 times the whole-pixel
            // text size, e.g. 30.5px text gives 30 * 1.2 = 36.
            if (this.maxHeight == -1.0f || this.maxWidth == -1.0f) {
                // no size given in the url: fit the image to the text size
                int h = (int) ((int) textView.getTextSize() * 1.2);
                drawable.setBounds(0, 0, h, h);
                setBounds(0, 0, h, h);
            } else {
                int h;
                // Each side is scaled and capped on its own, so the aspect ratio can change:
                // intrinsic 40x30 at scale 3 with caps 100 wide and 200 high gives 100x90.
                if (((float) drawable.getIntrinsicWidth()) * HtmlImageGetter.this.scale > this.maxWidth) {
                    w = (int) this.maxWidth;
                } else {
                    w = (int) (((float) drawable.getIntrinsicWidth()) * HtmlImageGetter.this.scale);
                }
                if (((float) drawable.getIntrinsicHeight()) * HtmlImageGetter.this.scale > this.maxHeight) {
                    h = (int) this.maxHeight;
                } else {
                    h = (int) (((float) drawable.getIntrinsicHeight()) * HtmlImageGetter.this.scale);
                }
                // Bounds use w and h as they are, so w = 150 at scale 2 gives a width of 150.
                drawable.setBounds(0, 0, w, h);
                setBounds(0, 0, w, h);
            }
            // re-set the text so the TextView picks up the new bounds
            textView.setText(textView.getText());
        }
    }

    public HtmlImageGetter(TextView textView) {
        this.textRef = new WeakReference<>(textView);
        // Reads the display density for scale; the view passed in must not be null.
        this.scale = this.textRef.get().getResources().getDisplayMetrics().density;
    }

    @Override
    public final Drawable getDrawable(String url) {
        try {
            Uri uri = Uri.parse(url);
            // These bounds are copied by the drawable created below, so each image keeps its own.
            this.maxHeight = Float.parseFloat(uri.getQueryParameter("height"));
            this.maxWidth = Float.parseFloat(uri.getQueryParameter("width"));
        } catch (Exception e) {
            this.maxHeight = -1.0f;
            this.maxWidth = -1.0f;
            e.printStackTrace();
        }
        ImageTargetDrawable imageTargetDrawable = new ImageTargetDrawable();
        // The placeholder is returned at once; the posted task runs later on the view's thread.
        this.textRef.get().post(new DispatchTask(url, imageTargetDrawable, 29));
        return imageTargetDrawable;
    }
}
