package strings

/** True when this string or any of the others is null or empty. */
fun String?.hasEmpty(vararg others: String?): Boolean = isNullOrEmpty() || others.any { it.isNullOrEmpty() }
