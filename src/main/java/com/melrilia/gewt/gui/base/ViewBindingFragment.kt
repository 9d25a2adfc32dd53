package com.melrilia.gewt.gui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

/**
 * Shared fragment base for ViewBinding-driven screens.
 */
abstract class ViewBindingFragment<VB : ViewBinding>(
    contentLayoutId: Int,
    screenName: String
) : BaseFragment(contentLayoutId, screenName) {
    private var _binding: VB? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that span throws.
     */
    protected val binding: VB
        get() = _binding!!

    protected abstract fun createBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> VB

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container.
        val b = createBindingInflater()(inflater, container, false)
        _binding = b
        return b.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super so the view hierarchy is not kept alive past the view's lifetime.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order is fixed: subclass setup first, then onBindingReady, then the view callbacks.
        binding.onViewCreatedWithBinding(view, savedInstanceState)
        onBindingReady()
        dispatchViewCreated(requireActivity(), view, savedInstanceState)
    }

    abstract fun VB.onViewCreatedWithBinding(
        view: View, savedInstanceState: Bundle?
    )

    /**
     * A hook called once onViewCreatedWithBinding has run; a no-op by default.
     */
    open fun onBindingReady() {}
}
