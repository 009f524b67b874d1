/*
 * Empty marker type; RecyclableFrameHolder keeps a volatile reference of this type.
 */
package app.beauty3;

public interface BeautyHandle {
}
