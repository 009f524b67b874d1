/*
 * Four search states, each a singleton object with no data.
 */
package app.data

sealed class SearchState {
    object Idle : SearchState()
    object Loading : SearchState()
    object Failure : SearchState()
    object Empty : SearchState()
}
