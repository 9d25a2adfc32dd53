/*
 * Holds the current user's account state, filled from a MainUserResponse and persisted through
 * AppState preference keys. applyResponse overwrites fields from the server reply, some only when
 * the reply supplies them. saveToPrefs writes the persisted subset through a caller-supplied
 * editor, and loadFromPrefs rebuilds a state from those keys. get prefers the in-memory profile
 * held by AppState.user and reads preferences only when that is null.
 */
package app.currency

import app.settings.AppState
import android.content.SharedPreferences
import com.melrilia.gewt.network.models.base.BonusConfigDto
import com.melrilia.gewt.network.models.others.EventDto
import com.melrilia.gewt.network.models.main.MainUserResponse
import com.melrilia.gewt.network.models.withdrawal.PaySystemDto

class UserState {
    var userId: String? = null
    var gainedRef: String? = null
    var gained: String? = null
    var userRefCode: String? = null
    var balanceStr: String? = null
    var balance: Long? = null
    var gameName: String? = null
    var userName: String? = null
    var gameUid: String? = null
    var minSum: String? = null
    /**
     * A value of -1 marks no pay system; applyResponse sets it from the user's open session or
     * else the first listed pay system.
     */
    var psId: Long = -1
    var enabled = false
    var millisToNextChest: Long? = null
    var events: List<EventDto>? = null
    var paySystems: List<PaySystemDto>? = null
    var bonusConfig: BonusConfigDto? = null

    /**
     * @return false if the response contains an empty pay systems list, true otherwise
     */
    fun applyResponse(response: MainUserResponse): Boolean {
        //state values
        if (response.gainedRef != null) gainedRef = response.gainedRef
        if (response.gainedMoney != null) gained = response.gainedMoney
        userId = response.user!!.id.toString()
        userRefCode = response.user!!.userId
        balanceStr = response.user!!.balanceAsString
        balance = response.user!!.balance
        gameName = response.user!!.gameName
        gameUid = response.user!!.gameUid
        // if a session was already opened with payment system
        psId = response.user!!.paySystemId ?: -1
        millisToNextChest = response.nextFreeChestAttempt
        val minimalSum = response.minimalSum
        if (minimalSum != null) minSum = minimalSum.toString()
        if (response.events != null) events = response.events
        //pay systems list
        if (response.paySystems != null) {
            val newPs = response.paySystems!!
            // Returning here leaves the fields above already applied, while userName and
            // bonusConfig keep their old values.
            if (newPs.isEmpty()) return false
            paySystems = newPs
            // With no open session, the first pay system becomes the default; for example, ids [7,
            // 9] give psId 7.
            if (response.user!!.paySystemId == null) psId = paySystems!!.get(0).id
        }
        if (response.userName != null) userName = response.userName
        if (response.bonusConfig != null) bonusConfig = response.bonusConfig
        return true
    }

    //persistent
    fun saveToPrefs(editor: SharedPreferences.Editor?) {
        AppState.userId.write(editor!!, userId)
        AppState.userRefCode.write(editor, userRefCode)
        AppState.gameName.write(editor, gameName)
        AppState.gameUid.write(editor, gameUid)
        AppState.minSum.write(editor, minSum)
        AppState.psId.write(editor, psId)
        AppState.balanceStr.write(editor, balanceStr)
        AppState.balance.write(editor, balance!!)
        AppState.gained.write(editor, gained)
        AppState.gainedRef.write(editor, gainedRef)

        AppState.userName.write(editor, userName)
        // A null value skips the write, so any previously stored value stays in preferences.
        if (millisToNextChest != null) AppState.millisToNextChest.write(editor, millisToNextChest!!)
    }

    companion object Factory {
        fun create() = UserState()

        /** The stored user's state. */
        fun get(): UserState = AppState.user.userProfile ?: loadFromPrefs()

        fun loadFromPrefs(): UserState {
            val state = UserState()
            //persistent
            state.userId = AppState.userId.read()
            state.userRefCode = AppState.userRefCode.read()
            state.gameName = AppState.gameName.read()
            state.gameUid = AppState.gameUid.read()
            state.userName = AppState.userName.read()
            state.balanceStr = AppState.balanceStr.read()
            state.balance = AppState.balance.readLong()
            state.gained = AppState.gained.read()
            state.gainedRef = AppState.gainedRef.read()
            state.minSum = AppState.minSum.read()
            state.millisToNextChest = AppState.millisToNextChest.readLong()
            // If reading the value as Int throws, it is read as Long instead; a missing value
            // yields 0, not the -1 default used in applyResponse.
            try {
                //psId is read as Int first, falling back to Long
                val intpsId = AppState.psId.readInt()
                state.psId = intpsId?.toLong() ?: 0L
            } catch (e: Exception) {
                state.psId = AppState.psId.readLong() ?: 0L
            }
            return state
        }
    }
}
