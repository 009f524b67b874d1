/*
 * One share option: title, icons, label and a mutable selected flag.
 */
package app.share

class ShareContent2(val title: String, val icons: List<String>, val label: String) {

    var selected: Boolean = false
}
