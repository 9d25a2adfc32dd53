/*
 * Callbacks through which the game view reports score changes and the end of a game.
 */
package app.game

interface GameListener {

    fun onGameScoreChanged(score: Int)

    fun onGameEnded(score: Int)
}
