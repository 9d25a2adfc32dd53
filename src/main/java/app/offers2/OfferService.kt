/*
 * Suspending contract to fetch offers, so it must be called from a coroutine.
 */
package app.offers2

interface OfferService {
    suspend fun fetchOffers()
}
