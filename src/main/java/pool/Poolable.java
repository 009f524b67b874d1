package pool;

/**
 * An object that a pool hands out and takes back: retain and release count its users, recycle
 * readies it for the next one.
 */
public interface Poolable {
    void recycle();

    void release();

    void retain();

    void getId();
}
