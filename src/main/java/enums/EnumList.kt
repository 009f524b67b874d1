package enums

import common.CollectionType

/**
 * Elements must be constants of one enum type E, read-only list.
 */
interface EnumList<E : Enum<E>> : List<E>, CollectionType
