/*
 * Shows the user agreement and closes with RESULT_OK only after the server accepts it. Consent is
 * cleared each time the screen is created. The agree button depends on a checkbox that the whole
 * row toggles. Accepting runs the network call in the background, then switches to the main thread
 * to finish or show the error. Declining closes the screen without setting a result.
 */
package com.melrilia.gewt.gui.activities

import android.os.Bundle
import android.text.method.LinkMovementMethod
import app.network.calls.Network2
import com.melrilia.gewt.R
import com.melrilia.gewt.gui.base.ViewBindingActivity
import app.ui.binding.ActivityAgreementBinding
import app.dialogs.showResponseError
import app.html.htmlToSpanned
import app.network.error
import app.logging.AdLogger
import app.settings.Settings2
import ui.AppConfig
import app.util2.AnalyticsUtils
import app.util2.getString
import app.withdrawal.WithdrawalMessages

class AgreementForUserActivity : ViewBindingActivity<ActivityAgreementBinding>() {

    override fun createBindingInflater(): (android.view.LayoutInflater) -> ActivityAgreementBinding {
        return { inflater -> ActivityAgreementBinding.inflate(inflater) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityHooks.addAll(AppConfig.agreementItems())

        dispatchViewCreated(this, binding.rootLayout, savedInstanceState)

        // Consent stays false until the accept request succeeds; only the background block below
        // sets it back to true.
        Settings2.gdprConsent.set(false)

        // The button's enabled state always follows the checkbox. For example, tapping the row
        // twice leaves the box unchecked and the button disabled.
        binding.checkboxRow.setOnClickListener {
            binding.agreeCheckBox.isChecked = !binding.agreeCheckBox.isChecked
            binding.agreeButton.isEnabled = binding.agreeCheckBox.isChecked
        }

        binding.agreementText.apply {
            text = WithdrawalMessages.legalLinksText().htmlToSpanned()
            // Without LinkMovementMethod, the links in the spanned HTML would show but would not
            // react to taps.
            movementMethod = LinkMovementMethod.getInstance()
        }

        // Ignores taps while a request is still running
        var isWorking = false
        binding.agreeButton.setOnClickListener {
            if (!isWorking) {
                isWorking = true
                // isWorking is cleared only inside launchMain after a result arrives, so every tap
                // during the request is dropped. After a failure the user can tap again to retry.
                launchBackground {
                    val result = Network2.acceptAgreement()
                    // Consent is stored only when the accept succeeded.
                    if (result != null && result.isSuccessful()) Settings2.gdprConsent.set(true)
                    launchMain {
                        isWorking = false
                        if (result != null && result.isSuccessful()) {
                            AnalyticsUtils.logEvent("agreement_accept")
                            setResult(RESULT_OK)
                            finish()
                        } else {
                            // When result is null, msg becomes the text "null", and no error
                            // dialog is shown because the let block is skipped.
                            val msg = result?.error?.toString()
                            AdLogger.error("Agreement accept error: $msg")
                            AnalyticsUtils.logOptional("Agreement Error", result)
                            result?.let { showResponseError(it) }
                        }
                    }
                }
            }
        }

        binding.declineButton.setOnClickListener {
            AnalyticsUtils.logEvent("Agreement Decline")
            finish()
        }

        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setTitle(R.string.title_activity_agreement.getString())
            actionBar.setDisplayHomeAsUpEnabled(true)
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // This re-derives the enabled state from the restored checkbox, so the button matches the
        // box after recreation.
        binding.agreeButton.isEnabled = binding.agreeCheckBox.isChecked
    }
}
