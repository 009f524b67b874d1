/*
 * Response callback that can also map raw origin data to its result type.
 */
package app.request;

public interface OriginDataCallback<T, OriginDataType> extends ResponseCallback<T> {
    T processOriginData(OriginDataType originData);
}
