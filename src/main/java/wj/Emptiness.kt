package wj

/** True when any of the values is null or empty. */
fun areEmpty(vararg values: String?): Boolean = values.any { it.isNullOrEmpty() }
