/*
 * Activity base that inflates a subclass-supplied ViewBinding in onCreate and sets its root as the
 * content view.
 */
package com.melrilia.gewt.gui.base

import android.os.Bundle
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding

/**
 * Shared activity base for ViewBinding-driven screens.
 */
abstract class ViewBindingActivity<VB : ViewBinding> : BaseActivity() {
    private var _binding: VB? = null
    /**
     * Reading binding before onCreate has run throws, because _binding is still null.
     */
    protected val binding: VB
        get() = _binding!!

    protected abstract fun createBindingInflater(): (LayoutInflater) -> VB

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = createBindingInflater()(layoutInflater)
        setContentView(binding.root)
    }
}
