package formula

/** A server-side validation step: its formula (the message shown when it fails comes with it). */
class ValidationRule(validationFormula: String, validationMessage: String) {
    @JvmField val formula: String = validationFormula
}
