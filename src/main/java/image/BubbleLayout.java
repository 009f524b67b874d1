package image;

import com.facebook.imagepipeline.request.Postprocessor;
import com.obvovik.base.model.User;

/**
 * What one {@link ImageLoader} load shows: the source, the size to decode at, the shape and the
 * placeholder, failure and overlay images. Sizes and radii are in dp; built with {@link Builder}.
 */
public final class BubbleLayout {

    public final String url;
    public final int width;
    public final int height;
    public final boolean circle;
    public final float radius;
    public final int placeholder;
    public final int failureImage;
    public final int overlayRes;
    public final Postprocessor transformation;
    public final BubbleLayout thumbnail;
    /** Space left around the image, in dp. */
    public final int padding;

    private BubbleLayout(Builder b) {
        url = b.url;
        width = b.width;
        height = b.height;
        circle = b.circle;
        radius = b.radius;
        placeholder = b.placeholder;
        failureImage = b.failureImage;
        overlayRes = b.overlayRes;
        transformation = b.transformation;
        thumbnail = b.thumbnail;
        padding = b.padding;
    }

    public static final class Builder {
        public String url;
        public int width;
        public int height;
        public boolean circle;
        public float radius;
        /** Drawable resource shown while loading; 0 for none. */
        public int placeholder;
        /** Drawable resource shown when the load fails; 0 for none. */
        public int failureImage;
        /** Drawable resource drawn over the image; 0 for none. */
        public int overlayRes;
        /** Applied to the decoded bitmap, e.g. a blur. */
        public Postprocessor transformation;
        /** Shown until this image arrives. */
        public BubbleLayout thumbnail;
        public int padding;
        /** Set for the visitor row's VIP icon (UserProfileItem); nothing reads it yet. */
        public boolean enabled;

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder setUrl(String url) {
            return url(url);
        }

        public Builder width(int width) {
            this.width = width;
            return this;
        }

        public Builder setWidth(int width) {
            return width(width);
        }

        public Builder height(int height) {
            this.height = height;
            return this;
        }

        public Builder setHeight(int height) {
            return height(height);
        }

        public Builder size(int size) {
            width = size;
            height = size;
            return this;
        }

        public Builder setSize(int size) {
            return size(size);
        }

        public Builder radius(float radius) {
            this.radius = radius;
            return this;
        }

        public Builder setRadius(float radius) {
            return radius(radius);
        }

        public Builder cornerRadius(float radius) {
            return radius(radius);
        }

        public Builder setCornerRadius(float radius) {
            return radius(radius);
        }

        /** The user's avatar, decoded at size by size. */
        public Builder setUser(User user, int size) {
            return setUser(user, size, size);
        }

        /** The user's avatar, decoded at width by height; no user leaves the source empty. */
        public Builder setUser(User user, int width, int height) {
            this.url = user == null ? null : user.getAvatar();
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder setPadding(int padding) {
            this.padding = padding;
            return this;
        }

        public BubbleLayout build() {
            return new BubbleLayout(this);
        }
    }
}
