/*
 * A ValueCollector of nullable values with no members of its own.
 */
package app.coroutine

import collector.ValueCollector

class SuspendMarker : ValueCollector<Any?>
