/*
 * Span that turns on underlining in the paint used for its covered text.
 */
package com.melrilia.gewt.gui.util.views.tip

import android.text.TextPaint
import android.text.style.UnderlineSpan

class TipUnderlineSpan : UnderlineSpan() {

    override fun updateDrawState(tp: TextPaint) {
        tp.isUnderlineText = true
    }
}
