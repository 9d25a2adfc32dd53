package com.melrilia.gewt.network.models.games

/**
 * Lifecycle of a top: new, then running, then completed.
 */
enum class GameTopState {
    NEW,         //Новый топ
    RUNNING,     //Текущий
    COMPLETED,   //Завершен
    ;
}
