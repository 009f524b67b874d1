package app.list

/** An item of a list, telling which view type shows it. */
interface ListItem {
    val viewType: Int
}
