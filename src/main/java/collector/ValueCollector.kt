package collector

/** Marks a collector of values of type [T]. */
interface ValueCollector<in T>
