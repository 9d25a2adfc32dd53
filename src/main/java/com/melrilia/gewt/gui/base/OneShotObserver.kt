/*
 * Observer wrapper that forwards the first value to its delegate, then detaches itself from the
 * source.
 */
package com.melrilia.gewt.gui.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

class OneShotObserver<T>(private val delegate: Observer<T>, private val source: LiveData<T>) : Observer<T> {
    override fun onChanged(t: T) {
        delegate.onChanged(t)
        source.removeObserver(this)
    }
}
