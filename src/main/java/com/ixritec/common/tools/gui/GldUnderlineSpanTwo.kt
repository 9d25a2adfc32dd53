/*
 * Span that turns on underlining in the paint used for its covered text.
 */
package com.ixritec.common.tools.gui

import android.text.TextPaint
import android.text.style.UnderlineSpan

class GldUnderlineSpanTwo : UnderlineSpan() {

    override fun updateDrawState(tp: TextPaint) {
        tp.isUnderlineText = true
    }
}
