package request;

/**
 * The Glide request options the app's image engine builds per load.
 */
public class ImageOptions extends BaseImageOptions {
}
