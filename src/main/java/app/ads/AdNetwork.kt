package app.ads

/** The ad and offerwall networks; the backend's providers map is keyed by these names. */
enum class AdNetwork { TAPJOY, AYET, UNITYADS, ADGEM, ADGATE, FYBER, POLLFISH, MONLIX, PRIVONOR }
