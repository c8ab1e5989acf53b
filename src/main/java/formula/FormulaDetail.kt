package formula

/**
 * A form field that carries a formula: the field's name, its formula text and the whole split
 * configuration line of the field (read as parts, details or params).
 */
class FormulaDetail(@JvmField val fieldName: String, @JvmField val formula: String, @JvmField val params: Array<String>) {
    val name: String get() = fieldName
    val parts: Array<String> get() = params
    val details: Array<String> get() = params
}
