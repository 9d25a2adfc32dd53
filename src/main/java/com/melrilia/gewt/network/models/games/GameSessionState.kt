package com.melrilia.gewt.network.models.games

/**
 * Only STARTED is not final; the other three end a session.
 */
enum class GameSessionState {
    STARTED,// Игра начата
    WON,//Победа в игре
    LOSE,//Поражение
    CANCELED,//Игра отменена
    ;
}
