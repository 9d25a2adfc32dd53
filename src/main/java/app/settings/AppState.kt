/*
 * Keeps the signed-in user's values as Pref entries in the app's shared preferences. A StoredUser
 * caches the profile in memory and writes it through to the same preferences. userId and
 * millisToNextChest use the same keys as Settings2's entries, so both objects read and write one
 * stored value.
 */
package app.settings

import app.currency.UserState

/** The signed-in user's state, kept in the preferences. */
object AppState {
    val userId = Pref<String?>("userId", null)
    val userRefCode = Pref<String?>("userRefCode", null)
    /** The user's name in the game. */
    val gameName = Pref<String?>("gameName", null)
    val gameUid = Pref<String?>("gameUid", null)
    val minSum = Pref<String?>("minSum", null)
    val psId = Pref<Long?>("psId", null)
    val psLabel = Pref<String?>("psLabel", null)
    val balanceStr = Pref<String?>("balanceStr", null)
    val balance = Pref<Long?>("balance", null)
    val gained = Pref<String?>("gained", null)
    val gainedRef = Pref<String?>("gainedRef", null)
    val userName = Pref<String?>("userName", null)
    val millisToNextChest = Pref<Long?>("millisToNextChest", null)
    /** True until the onboarding is done. */
    val isFirstRun = Pref("isFirstRun", true)
    /** The tracked promo offer, -1 when none. */
    val promoOfferTrackingId = Pref("promoOfferTrackingId", -1)

    val user = StoredUser()

    class StoredUser {
        // Memory cache. Null means not yet loaded or cleared, and the next read of userProfile
        // loads it again if a userId is stored.
        private var profile: UserState? = null

        /** The stored profile, or null before a user was stored. */
        val userProfile: UserState?
            get() = profile ?: userId.get()?.let { UserState.loadFromPrefs() }?.also { profile = it }

        var userState: UserState?
            get() = userProfile
            set(value) {
                // Setting null is ignored and keeps the current profile.
                value?.let { setUserProfile(it) }
            }

        fun clear(editor: android.content.SharedPreferences.Editor) {
            profile = null
            // Only writes removals into the editor, so the caller must apply it, as
            // UserStore.reset does. isFirstRun and promoOfferTrackingId are not in the list and
            // survive.
            listOf(userId, userRefCode, gameName, gameUid, minSum, psId, psLabel, balanceStr, balance, gained, gainedRef,
                userName, millisToNextChest).forEach { it.write(editor, null) }
        }

        fun update(userProfile: UserState) = setUserProfile(userProfile)

        fun setUserProfile(userProfile: UserState) {
            profile = userProfile
            // The cache always takes the new profile, but it is written to the preferences only
            // when its balance is not null.
            if (userProfile.balance != null) appPrefs.edit().also { userProfile.saveToPrefs(it) }.apply()
        }
    }
}
