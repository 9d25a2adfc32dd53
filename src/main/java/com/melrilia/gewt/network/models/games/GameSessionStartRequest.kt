package com.melrilia.gewt.network.models.games

/**
 * Тело пустое
 */
class GameSessionStartRequest
