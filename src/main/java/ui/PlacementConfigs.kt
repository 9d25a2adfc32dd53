/*
 * Declares top-level PlacementConfig values, each pairing a placement object with a
 * swipe-direction string looked up through ResourceUtils; topConfig and startConfig use the same
 * key.
 */
package ui

import app.util2.ResourceUtils

val topConfig = PlacementConfig(
    placement = TopPlacement,
    swipeDir = ResourceUtils.getString("ldwaqgmrb")
)

val centerConfig = PlacementConfig(
    placement = CenterPlacement,
    swipeDir = ResourceUtils.getString("jbaonteu")
)

val startConfig = PlacementConfig(
    placement = StartPlacement,
    swipeDir = ResourceUtils.getString("ldwaqgmrb"),
)

val endConfig = PlacementConfig(
    placement = EndPlacement,
    swipeDir = ResourceUtils.getString("pujdhlrprq"),
)
