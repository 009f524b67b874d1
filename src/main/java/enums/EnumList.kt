/*
 * Declares a read-only list type whose elements are constants of one enum class.
 */
package enums

import kotlin.jvm.internal.markers.KMappedMarker as CollectionType

/**
 * Also extends Kotlin's marker interface for read-only collections mapped onto Java's.
 */
interface EnumList<E : Enum<E>> : List<E>, CollectionType
