/*
 * Fragment base that fills TextViews from a key-to-text map, pairing each key with a view id taken
 * from the constructor map or the keyBinds list.
 */
package com.melrilia.gewt.gui.base

import android.widget.TextView
import androidx.viewbinding.ViewBinding
import app.currency.setMarkdownText
import app.ui.helpers.applyVisibility

abstract class KeyTextFragment<VB : ViewBinding>(
    private val contentLayoutId: Int,
    screenName: String,
    private val keyBindsMap: Map<String, Int>
) : ViewBindingFragment<VB>(contentLayoutId, screenName) {

    private var keyTexts: Map<String, String>? = null

    /** More keys and the views their texts go to. */
    protected val keyBinds = mutableListOf<Pair<String, Int>>()

    protected fun setKeyTexts(map: Map<String, String>?) {
        keyTexts = map
        if (map != null) {
            applyKeyTexts(map)
        }
    }

    protected fun applyKeyTexts(keyTexts: Map<String, String>) {
        // Constructor pairs are applied first, then the keyBinds pairs.
        for ((key, viewId) in keyBindsMap.toList() + keyBinds) {
            val v = view?.findViewById<TextView?>(viewId)
            // Literal backslash-n sequences in the text become real line breaks.
            val text = keyTexts[key]?.replace("\\n", "\n")
            if (v != null) {
                val visible = !text.isNullOrBlank()
                v.applyVisibility(visible)
                // A missing key hides the view but keeps its old text; a blank text is still set,
                // but the view stays hidden.
                if (text != null) {
                    v.setMarkdownText(text)
                }
            }
        }
    }
}
