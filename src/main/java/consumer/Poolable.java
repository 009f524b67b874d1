package consumer;

/**
 * An object that goes back to its pool when recycled and must not be used afterwards.
 */
public interface Poolable {
    void recycle();
}
