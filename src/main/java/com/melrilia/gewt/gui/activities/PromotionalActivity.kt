/*
 * Shows an offer passed in as JSON, with buttons to close or open it. Opening records the tracking
 * id, then reports the offer and resolves its URL on a background coroutine. It then switches to
 * the main thread to open the link, set RESULT_OK and finish. Closing finishes without setting a
 * result. createIntent writes the JSON under the extra this screen reads.
 */
package com.melrilia.gewt.gui.activities

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import app.currency.JsonProvider
import app.network.calls.Network2
import app.settings.AppState
import app.ui.binding.ActivityPromotionalBinding
import com.melrilia.gewt.gui.base.ViewBindingActivity
import com.melrilia.gewt.network.models.main.OfferDto
import com.squareup.picasso.Picasso

/**
 * The promo offer of the login answer: the user opens it (its tracking starts and its page opens) or
 * closes it; either way the start goes on to the main menu.
 */
class PromotionalActivity : ViewBindingActivity<ActivityPromotionalBinding>() {

    override fun createBindingInflater(): (LayoutInflater) -> ActivityPromotionalBinding = ActivityPromotionalBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Gson rebuilds the OfferDto from the JSON that createIntent wrote under the same key.
        val offer = JsonProvider.gson.fromJson(intent.getStringExtra(OFFER), OfferDto::class.java)
        binding.promoTitle.text = offer.title
        binding.promoDescription.text = offer.description
        binding.promoPayment.text = offer.paymentText
        binding.promoDisclaimer.text = offer.disclaimer
        // A missing or blank icon URL skips loading, leaving the image view as the layout defines
        // it.
        offer.iconUrl?.takeIf { it.isNotBlank() }?.let { Picasso.get().load(it).into(binding.promoIcon) }
        binding.promoClose.setOnClickListener { finish() }
        binding.promoOpen.setOnClickListener { open(offer) }
    }

    private fun open(offer: OfferDto) {
        offer.trackingId?.let { AppState.promoOfferTrackingId.set(it) }
        launchBackground {
            offer.id?.let { Network2.trackPromo(it) }
            // Only when directLink is true is the URL sent to the backend to get the link to open;
            // otherwise the offer URL is used as is. A null URL opens nothing, but the result is
            // still set and the screen still finishes.
            val url = if (offer.directLink == true) offer.url?.let { Network2.getDirectLink(it) } else offer.url
            launchMain {
                url?.let { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it))) }
                setResult(RESULT_OK)
                finish()
            }
        }
    }

    companion object {
        private const val OFFER = "offer"

        fun createIntent(context: Context, offer: OfferDto): Intent =
            Intent(context, PromotionalActivity::class.java).putExtra(OFFER, JsonProvider.gson.toJson(offer))
    }
}
