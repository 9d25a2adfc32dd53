/*
 * Asks the user for a code and returns it to the calling screen. Verify rejects empty input with a
 * message and keeps the screen open. Otherwise it puts the text in the "refCode" extra and
 * finishes with RESULT_OK. Cancel finishes with RESULT_CANCELED and an empty intent. The lifecycle
 * overrides only log and then call super.
 */
package com.melrilia.gewt.gui.activities

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import com.melrilia.gewt.R
import com.melrilia.gewt.gui.base.ViewBindingActivity
import app.ui.binding.ActivityEnterCodeBinding
import app.dialogs.showMessage
import app.logging.AdLogger
import android.text.TextUtils
import ui.AppConfig
import app.util2.getString
import app.withdrawal.WithdrawalMessages

class EnterCodeActivity : ViewBindingActivity<ActivityEnterCodeBinding>(), View.OnKeyListener {

    companion object {
        private val TAG = EnterCodeActivity::class.java.name
    }

    override fun createBindingInflater(): (LayoutInflater) -> ActivityEnterCodeBinding {
        return { inflater -> ActivityEnterCodeBinding.inflate(inflater) }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityHooks.addAll(AppConfig.enterCodeItems())
        AdLogger.info(TAG, "onCreate")

        binding.titleText.text = WithdrawalMessages.enterCodeTitle()

        binding.verifyButton.setOnClickListener {
            // TextUtils.isEmpty checks length only, so whitespace passes. For example, " " is
            // returned as " ".
            if (TextUtils.isEmpty(binding.codeInput.text.toString())) {
                showMessage(R.string.empty_refcode_entered.getString())
                return@setOnClickListener
            }
            returnRefCode()
        }

        binding.cancelButton.setOnClickListener {
            setResult(RESULT_CANCELED, Intent())
            finish()
        }

        // Views are dispatched only when the layout contains a view with the rootView id.
        val rootView = findViewById<View>(R.id.rootView)
        if (rootView != null) {
            dispatchViewCreated(this, rootView, savedInstanceState)
        }
    }

    private fun returnRefCode() {
        val resultIntent = Intent()
        resultIntent.putExtra("refCode", binding.codeInput.editableText.toString())
        setResult(RESULT_OK, resultIntent)
        finish()
    }

    override fun onDestroy() {
        AdLogger.info(TAG, "onDestroy")
        super.onDestroy()
    }

    override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
        AdLogger.debug(TAG, "onKey? keyCode=$keyCode")
        // Returning false leaves every key event to the view's normal handling.
        return false
    }

    override fun onStart() {
        AdLogger.info(TAG, "onStart")
        super.onStart()
    }

    override fun onStop() {
        AdLogger.info(TAG, "onStop")
        super.onStop()
    }
}
