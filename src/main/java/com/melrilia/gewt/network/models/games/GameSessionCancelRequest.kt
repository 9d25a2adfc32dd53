/*
 * Request class with no properties, so instances hold no data at all.
 */
package com.melrilia.gewt.network.models.games

class GameSessionCancelRequest
