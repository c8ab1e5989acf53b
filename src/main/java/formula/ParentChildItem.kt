package formula

/** An entry of a parent/child dropdown: the stored value and the text shown for it. */
class ParentChildItem(@JvmField val value: String, @JvmField val text: String) {
    val key: String get() = text
}
