package formula

/** A button that the server configures for a form: its caption and the action it runs. */
class ButtonModel(vcButtonCaption: String, vcButtonIcon: String) {
    @JvmField val caption: String = vcButtonCaption
    @JvmField val action: String = vcButtonIcon
    val commandArgument: String get() = action
}
