package app.settings

/** The signed-in user's flags that the sign-in resets, and the stored user that a logout clears. */
object UserStore {
    private val agreementAccepted = Pref("isAgreementAccepted", false)
    private val like = Pref("likeEnabled", false)

    var isAgreementAccepted: Boolean
        get() = agreementAccepted.get()
        set(value) = agreementAccepted.set(value)

    var likeEnabled: Boolean
        get() = like.get()
        set(value) = like.set(value)

    /** Forgets the stored user and its state. */
    fun reset() {
        // One editor and one apply, so all of the user's keys go together; the agreement and like
        // flags stay.
        appPrefs.edit().also { AppState.user.clear(it) }.apply()
    }
}
