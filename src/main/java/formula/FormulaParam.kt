package formula

/** One placeholder of a formula: the field name written as [name] and the value put in its place. */
class FormulaParam(@JvmField val name: String, @JvmField val value: String) {
    val key: String get() = name
}
