/*
 * Keeps the latest games settings response in one process-wide object. Until settings are set, the
 * getters return 0, or null for tournament points.
 */
package app.games

import com.melrilia.gewt.network.models.games.GamesSettingsResponse

object GamesSettingsHolder {
    private var settings: GamesSettingsResponse? = null

    fun getSpecialReward(): Int {
        return settings?.specialReward ?: 0
    }

    fun setSettings(settings: GamesSettingsResponse?) {
        this.settings = settings
    }

    fun getTournamentMinPoints(): Int? {
        return settings?.tournamentMinPoints?.toInt()
    }

    fun getGamesCountToSpecialReward(): Int {
        return settings?.gamesCountToSpecialReward ?: 0
    }
}
