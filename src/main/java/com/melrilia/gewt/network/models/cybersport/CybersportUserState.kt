/*
 * Fixed set of four states held by each CybersportUserResponse entry.
 */
package com.melrilia.gewt.network.models.cybersport

enum class CybersportUserState { NEW, SUBSCRIBED, ONLINE, OFFLINE }
