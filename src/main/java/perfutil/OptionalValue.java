/*
 * Wraps a value that may be missing, with a null field as the absent marker: of rejects null, so a
 * present value is never null, and absent hands back one shared instance cast to any type.
 */
package perfutil;

/**
 * A value that may be absent.
 */
public final class OptionalValue<T> {
    private static final OptionalValue<?> ABSENT = new OptionalValue<>(null);

    private final T value;

    private OptionalValue(T value) {
        this.value = value;
    }

    public static <T> OptionalValue<T> of(T value) {
        if (value == null) {
            throw new NullPointerException("value == null");
        }
        return new OptionalValue<>(value);
    }

    @SuppressWarnings("unchecked")
    public static <T> OptionalValue<T> absent() {
        // The unchecked cast cannot go wrong at use, since ABSENT holds no value of any type.
        return (OptionalValue<T>) ABSENT;
    }

    public boolean isPresent() {
        return value != null;
    }

    /** The value; throws when absent. */
    public T get() {
        if (value == null) {
            throw new java.util.NoSuchElementException("No value present");
        }
        return value;
    }
}
