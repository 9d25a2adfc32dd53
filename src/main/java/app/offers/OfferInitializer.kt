/*
 * Starts the offer providers from the server's user data. initialize first checks that the current
 * provider is among the providers sent; if not, offers are marked unavailable and nothing else
 * runs. Otherwise it passes the providers, user id and referral code to the offer manager. It
 * registers the Unity adapter's lifecycle callbacks with the application only while OfferManager
 * reports them unregistered, then updates the pay-system multiplier from the PRIVONOR entry.
 */
package app.offers

import app.ads.AdNetwork
import android.app.Activity
import com.melrilia.gewt.MelriliaApplication
import com.melrilia.gewt.network.models.main.MainUserResponse
import ads.adapters.UnityRewardedAdapter
import provider.Provider
import app.settings.AppState
import app.settings.Settings2
import app.session.UserDataResult
import app.withdrawal.SelectedPaySystemHolder

object OfferInitializer {

    /**
     * True only when a current provider is set and is a key of the provider map; null data, a null
     * provider or a null map all give false.
     */
    private fun hasOffersForUser(data: UserDataResult): Boolean {
        val otherData = data.data
        if (otherData != null) {
            val provider = otherData.currentOfferProvider
            if (provider != null) {
                return otherData.offerProviders?.containsKey(provider) == true
            }
        }
        return false
    }

    /**
     * Throws if OfferManager.instance() has not been set up before this is read.
     */
    private val offerManager: OfferManager
        get() = OfferManager.instance()!!

    fun initialize(
        activity: Activity,
        listener: Provider.ResultCallback,
        data: UserDataResult
    ) {
        if (!hasOffersForUser(data)) {
            offerManager.setOffersUnavailable(true)
            return
        }

        val otherData = data.data
        if (otherData != null) {
            offerManager.setOfferProvider(otherData.currentOfferProvider)
            offerManager.launchOffers(
                activity,
                otherData.offerProviders,
                listener,
                Settings2.userId.get()!!,
                AppState.userRefCode.get()!!
            )

            if (!OfferManager.isUnityRegistered())
                offerManager.getAdapter(AdNetwork.UNITYADS)?.let {
                    MelriliaApplication.instance.registerActivityLifecycleCallbacks(
                        (it as UnityRewardedAdapter).getLifecycleCallbacks()
                    )
                    OfferManager.setUnityRegistered(true)
                }

            otherData.offerProviders?.let {
                // The multiplier is only overwritten when the map has an PRIVONOR entry; a missing or
                // non-numeric "multiplier" value sets it to null.
                if (it.containsKey(AdNetwork.PRIVONOR.name)) {
                    // For example an entry whose "multiplier" is "1.5" sets 1.5.
                    SelectedPaySystemHolder.multiplier = it[AdNetwork.PRIVONOR.name]
                        ?.let { multiplier ->
                            multiplier["multiplier"]?.toDoubleOrNull()
                        }
                }
            }
        }
    }

    fun clear() {

    }

}
