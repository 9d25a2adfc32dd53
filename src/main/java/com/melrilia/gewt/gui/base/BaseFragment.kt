/*
 * Base for screens that keep an optional title in the support action bar and pass lifecycle events
 * to two lists of hooks, which subclasses fill through the protected getters. Background and UI
 * work go through doAsync and doOnUi. Both launch in the view lifecycle scope, and when no view
 * exists yet they wait for viewLifecycleOwnerLiveData to emit and then try again. Each instance
 * observes Session.userData from onCreate and hands every non-null value to handleNavigation.
 * onSaveInstanceState and onDestroy forward to the hook lists, while runWhenResumed and
 * popBackStackOrFinish gate or end the screen.
 */
package com.melrilia.gewt.gui.base

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.melrilia.gewt.R
import app.dialogs.DialogHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.logging.AdLogger
import app.offers.OfferInitializer
import provider.Provider
import ui.ViewHook
import app.session.Session
import app.session.UserDataResult

/**
 * A null title makes applyActionBar hide the bar, and setTitleOnce can fill it in later, but only
 * once.
 */
abstract class BaseFragment protected constructor(
    @LayoutRes private val resourceId: Int,
    private var title: String?
) : Fragment(), Provider.ResultCallback {

    /**
     * These hooks are told when the view is ready, when state is saved and when they are released;
     * subclasses add to them through getLifecycleCallbacks.
     */
    private val lifecycleCallbacks = mutableListOf<ViewCallbacks>()
    /**
     * These hooks get onViewCreated from onActivityCreated; subclasses fill the list through
     * getViewCallbacks.
     */
    private val viewCallbacks = mutableListOf<ViewHook>()

    /**
     * Null user data is ignored, and each non-null value goes to handleNavigation.
     */
    private val navigationObserver = Observer<UserDataResult?> { it?.let { handleNavigation(it) } }

    // Наблюдатель отписывается от liveData после первого полученного значения
    private fun <T> observeLiveData(liveData: LiveData<T>, lifecycleOwner: LifecycleOwner, observer: Observer<T>) {
        // The retry paths in doAsync and doOnUi register here, and observers do not pile up
        // because each wrapper removes itself after its first delivery.
        liveData.observe(lifecycleOwner, OneShotObserver(observer, liveData))
    }

    /**
     * Выполняет блок doOnAsyncBlock через [doAsync], а его результат передаёт в блок doOnUiBlock через [doOnUi].
     */
    fun <P> doAsyncAndThenUi(work: suspend CoroutineScope.() -> P, postCall: suspend CoroutineScope.(param: P) -> Unit) {
        // Work runs on Dispatchers.IO, and its result is handed to postCall on Dispatchers.Main.
        // postCall never runs when doOnUi does nothing, for example when the host is not a
        // BaseActivity.
        doAsync {
            val async = work()
            doOnUi {
                postCall(async)
            }
        }
    }

    /** The same work under the names some screens give it. */
    fun launchBackground(block: suspend CoroutineScope.() -> Unit) = doAsync(block)
    fun launchMain(block: suspend CoroutineScope.() -> Unit) = doOnUi(block)

    @CallSuper
    open fun destroyLifecycleCallbacks() {
        // Each hook gets onRelease once per call, and the list itself is kept.
        lifecycleCallbacks.forEach {
            it.onRelease()
        }
    }

    protected open fun handleNavigation(userDataResult: UserDataResult) {
        // Passes the hosting activity, this fragment and the value to OfferInitializer;
        // requireActivity throws if the fragment is detached.
        OfferInitializer.initialize(requireActivity(), this, userDataResult)
    }

    @CallSuper
    open fun dispatchViewCreated(activityForParent: Activity, viewForParent: View, savedInstanceStateForParent: Bundle?) {
        lifecycleCallbacks.forEach { it.onViewReady(activityForParent, viewForParent, savedInstanceStateForParent) }
    }

    @CallSuper
    open fun dispatchSaveInstanceState(outState: Bundle) {
        lifecycleCallbacks.forEach { it.onSaveState(outState) }
    }


    /**
     * Выполняет блок в Dispatchers.Main через runWhenResumed родительской [BaseActivity].
     * Если view фрагмента ещё не создана, повторяет вызов после её создания.
     * @see doAsync
     */
    fun <P> doOnUi(doOnUiBlock: suspend CoroutineScope.() -> P) {
        (activity as? BaseActivity)?.runWhenResumed {
            // Nothing runs if the host is not a BaseActivity; otherwise the whole body is deferred
            // through that activity's runWhenResumed.
            try {
                // When the fragment is not resumed, launchWhenResumed waits until the view
                // lifecycle reaches RESUMED and then starts the block on Main; the resumed path
                // below launches it at once.
                if (!isResumed) {
                    return@runWhenResumed viewLifecycleOwner.lifecycleScope.launchWhenResumed {
                        val scope = viewLifecycleOwner.lifecycleScope
                        try {
                            scope.launch {
                                withContext(Dispatchers.Main) {
                                    doOnUiBlock()
                                }
                            }
                        } catch (e: Exception) {
                            AdLogger.logError(e)
                        }
                    }
                }
                val scope = viewLifecycleOwner.lifecycleScope
                try {
                    scope.launch {
                        withContext(Dispatchers.Main) {
                            doOnUiBlock()
                        }
                    }
                } catch (e: Exception) {
                    AdLogger.logError(e)
                }
            } catch (iisa: IllegalStateException) {
                // view ещё не создана — повторим, когда появится viewLifecycleOwner
                observeLiveData(viewLifecycleOwnerLiveData, this@BaseFragment, Observer {
                    // Reading viewLifecycleOwner without a view throws IllegalStateException,
                    // which sends control here. The retry is registered with the fragment itself
                    // as owner, so it outlives any single view.
                    doOnUi(doOnUiBlock)
                })
            } catch (e: Exception) {
                AdLogger.logError(e)
            }
        }
    }

    /**
     * Запускает блок в viewLifecycleOwner.lifecycleScope.
     * Если view фрагмента ещё не создана, повторяет вызов после её создания.
     */
    fun <P> doAsync(doOnAsyncBlock: suspend CoroutineScope.() -> P) {
        try {
            // Reading viewLifecycleOwner throws IllegalStateException before a view exists. A job
            // launched in this scope is cancelled when the view is destroyed.
            val scope = viewLifecycleOwner.lifecycleScope
            try {
                scope.launch {
                    withContext(Dispatchers.IO) {
                        doOnAsyncBlock()
                    }
                }
            } catch (e: Exception) {
                AdLogger.logError(e)
            }
            // Returning here skips the retry registration below.
            return
        } catch (iisa: IllegalStateException) {
            // view ещё не создана — повторим, когда появится viewLifecycleOwner
        } catch (e: Exception) {
            AdLogger.logError(e)
            return
        }

        // This is reached only after IllegalStateException, and a one-shot observer reruns doAsync
        // on the next emission. If that emission is null, the read throws again and another
        // observer is registered.
        observeLiveData(viewLifecycleOwnerLiveData, this, Observer {
            doAsync(doOnAsyncBlock)
        })

    }

    override fun onResult(opc: Provider) {

    }

    protected fun setTitleOnce(requiredText: String) {
        // Only the first title sticks: with title "Help" already set, a call with "FAQ" changes
        // nothing. The cast below throws if the host is not an AppCompatActivity.
        if (title == null) {
            title = requiredText
            (activity as AppCompatActivity).supportActionBar?.also { applyActionBar(it) }
        }
    }

    @SuppressLint("RestrictedApi")
    @CallSuper
    open fun applyActionBar(actionBar: ActionBar) {
        // A title shows the bar with the up arrow and no home icon; without one, both are turned
        // off and the bar is hidden.
        if (title != null) {
            actionBar.setTitle(title)
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setDisplayShowHomeEnabled(false)
            actionBar.show()
        } else {
            actionBar.setDisplayHomeAsUpEnabled(false)
            actionBar.setDisplayShowHomeEnabled(false)

            actionBar.hide()
        }
    }

    protected fun createTagBundle(id: Int): Bundle {
        // Maps a destination id to a tag. For example, R.id.faqScreen gives "FAQ", R.id.support
        // and R.id.online_chat both give "SUPPORT", and any other id stores null under "TAG".
        val tag = when (id) {
            R.id.accountFragment -> "ACCOUNT_FRAGMENT"
            R.id.historyScreen -> "HISTORY"
            R.id.offerwallsScreen -> "OFFERWALLS"
            R.id.chestScreen -> "CHEST"
            R.id.enterBonusCode -> "ENTER_BONUS_CODE"
            R.id.payouts -> "PAYOUTS"
            R.id.cyberSporstScreen -> "CYBERSPORT"
            R.id.faqScreen -> "FAQ"
            R.id.support,
            R.id.online_chat -> "SUPPORT"
            R.id.promos -> "BONUS_CODE"
            R.id.cashbackScreen -> "CASHBACK"
            else -> null
        }
        return Bundle().apply { putString("TAG", tag) }
    }

    @CallSuper
    open fun dispatchViewCreatedToViewCallbacks(activityForParent: Activity, view: View, bundle: Bundle?) {
        viewCallbacks.forEach { it.onViewCreated(activityForParent, view, bundle) }
    }

    /**
     * The action bar is applied first, and the view hooks are notified only if a view exists; both
     * steps cast the host to AppCompatActivity.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        (activity as AppCompatActivity).supportActionBar?.also { applyActionBar(it) }

        view?.also { dispatchViewCreatedToViewCallbacks(activity as AppCompatActivity, it, savedInstanceState) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With the fragment as owner, values keep arriving until onDestroy. A value userData
        // already holds is delivered once the fragment is started.
        Session.userData.observe(this, navigationObserver)
    }


    override fun onDestroy() {
        super.onDestroy()
        // Hooks are released after the framework's own destroy work.
        destroyLifecycleCallbacks()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Hooks write into outState before super saves the fragment state.
        dispatchSaveInstanceState(outState)
        super.onSaveInstanceState(outState)
    }

    protected fun runWhenResumed(action: () -> Unit) {
        // showErrorIfNeeded gets two callbacks: one reruns this check with the same action, and
        // the other leaves the screen.
        val error = DialogHelper.showErrorIfNeeded(this, {
            runWhenResumed(action)
        }) {
            popBackStackOrFinish()
        }
        if (error == null) {
            // выполняем действие, только если проверка ничего не вернула
            action()
        }
    }

    protected fun getViewCallbacks(): MutableList<ViewHook> = viewCallbacks

    protected fun getLifecycleCallbacks(): MutableList<ViewCallbacks> = lifecycleCallbacks

    protected fun popBackStackOrFinish() {
        // Without an activity the count is 0 and the finish call below does nothing. With one back
        // stack entry the stack is popped; with zero the activity finishes.
        val backStackCount = activity?.supportFragmentManager?.backStackEntryCount ?: 0

        if (backStackCount > 0) {
            activity?.supportFragmentManager?.popBackStack()
        } else {
            activity?.finish()
        }
    }

}
