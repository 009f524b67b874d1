package app.coroutines

import kotlin.coroutines.CoroutineContext

/**
 * safeCast gives the element back as E, or null when it is not one.
 */
abstract class AbstractContextKey<B : CoroutineContext.Element, E : B>(
    baseKey: CoroutineContext.Key<B>,
    val safeCast: (element: CoroutineContext.Element) -> E?
) : CoroutineContext.Key<E> {
    // A key derived from another such key shares that key's topmost base key
    val topmostKey: CoroutineContext.Key<*> = (baseKey as? AbstractContextKey<*, *>)?.topmostKey ?: baseKey

}
