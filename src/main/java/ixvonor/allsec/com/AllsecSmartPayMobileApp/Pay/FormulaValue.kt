package ixvonor.allsec.com.AllsecSmartPayMobileApp.Pay

/**
 * The value entered for one plan component and its option value, put in place of the component's
 * [shortName] and [O_shortName] placeholders in a formula.
 */
class FormulaValue(@JvmField val shortName: String, @JvmField val value: String, @JvmField val optionValue: String)
