package binding;

import androidx.core.util.Consumer;

/**
 * Interface implemented by objects that accept a callback per model type.
 */
public interface Bindable<T extends Bindable<T>> {
    /**
     * Binds a callback for the given model type.
     *
     * @param model    The data model class.
     * @param callback The callback for that model type.
     */
    <U> T bind(Class<U> model, Consumer<? super U> callback);
}
