package ixvonor.allsec.com.AllsecSmartPayMobileApp.Pay

/**
 * The value entered for one plan component and its option value, put in place of the component's
 * [shortName] and [O_shortName] placeholders in a formula.
 */
class FormulaValue(val shortName: String, val value: String, val optionValue: String)
