package unnamed

/** The sign-in provider singleton under another holder's name: the one ZalsanoApplication keeps in QuestionComposables.defaults. */
object ProviderHolder {
    @JvmStatic
    val provider: LokksmithProvider?
        get() = QuestionComposables.defaults
}
