/*
 * Wraps one leaderboard entry so lists of ListItem can hold it.
 */
package R

import com.melrilia.gewt.network.models.games.GameLeaderboardItemDto

data class GamesTopRVTopItem(val data: GameLeaderboardItemDto) : ListItem()
