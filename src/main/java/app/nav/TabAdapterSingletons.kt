/*
 * The two object cases are the only implementations, so a when over this sealed type needs no else
 * branch.
 */
package app.nav

sealed interface TabAdapterSingletons {
    object DefaultSingleton : TabAdapterSingletons

    object AlternateSingleton : TabAdapterSingletons
}
