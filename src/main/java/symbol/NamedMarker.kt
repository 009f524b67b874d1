package symbol

/** A unique marker object, told apart by identity; [name] is only for printing. */
class NamedMarker(val name: String) {
    override fun toString(): String = "<$name>"
}
