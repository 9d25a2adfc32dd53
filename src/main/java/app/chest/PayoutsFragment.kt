/*
 * Shows the user's withdrawals in a paged list and lets the user request, take and activate codes.
 * Every list fetch stores its result in listResponse and then reloads user data; handleNavigation
 * shows that stored page only after the user data has been applied to account, and it skips its
 * first call after onCreate. Requesting a withdrawal sets reloadPending and calls handleReady, and
 * the rewarded-ad states that reach handleStateChanges then either create the withdrawal or drop
 * the pending reload. Network calls run in launchBackground, and their results are applied on the
 * main thread through launchMain.
 */
package app.chest

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.melrilia.gewt.gui.activities.auth.AuthorizationActivity
import com.melrilia.gewt.gui.base.BaseOfferFragment
import com.melrilia.gewt.gui.base.BaseListAdapter
import com.melrilia.gewt.network.models.base.BaseResponse
import com.melrilia.gewt.network.models.withdrawal.WithdrawalCodeResponse
import com.melrilia.gewt.network.models.withdrawal.WithdrawalCreateRequest
import com.melrilia.gewt.network.models.withdrawal.WithdrawalDto
import com.melrilia.gewt.network.models.withdrawal.WithdrawalListResponse
import com.melrilia.gewt.network.models.withdrawal.WithdrawalNotReadyReason
import com.melrilia.gewt.network.models.withdrawal.WithdrawalState
import app.withdrawal.AccountFragment
import app.ads.player.AdState
import ui.AppConfig
import app.currency.UserState
import app.currency.UserStateSync
import app.currency.setStyledText
import app.links.openLink
import app.links.openSupport
import app.network.Option
import app.network.calls.Network2
import app.dialogs.showError
import app.dialogs.showMessage
import app.dialogs.showNetworkError
import app.dialogs.showPendingError
import app.dialogs.showResponseError
import app.chest.RewardedAds
import app.settings.AppState
import app.network.data
import app.network.error
import app.session.Session
import app.session.UserDataResult
import app.ui.binding.FragmentPayoutsBinding
import app.dialogs.alert
import app.ui.helpers.hide
import app.ui.helpers.updateVisibility
import app.ui.helpers.makeToast
import app.util2.isHeaderVisible
import app.util2.ResourceUtils.getColor
import app.util2.getString
import app.withdrawal.list.WithdrawalAdapter
import app.withdrawal.WithdrawalMessages

class PayoutsFragment : BaseOfferFragment<FragmentPayoutsBinding>(2131624275, 2132082784.getString()) {
    private var adapter: WithdrawalAdapter? = null
    private var recyclerView: RecyclerView? = null
    private var swipeRefresh: SwipeRefreshLayout? = null
    private var emptyView: View? = null
    private var isRequesting: Boolean = false
    /**
     * Id of the last row of the most recent non-empty page, or -1 when that row had no id; the
     * next page is fetched from it.
     */
    private var lastId: Long? = null
    /**
     * Reset in onCreate so that handleNavigation ignores its first call and shows pages only from
     * later calls.
     */
    private var firstLoad = true
    private var pendingAction: (() -> Unit)? = null
    private var selectedId: Long = -1L
    /**
     * True from receiveCode until the withdrawal result arrives or the ad is skipped or fails;
     * while it is set, onStart does not reload the list.
     */
    private var reloadPending = false

    /**
     * Latest fetched page, held until handleNavigation can show it; showWithdrawals treats null or
     * an unsuccessful result as a failed load.
     */
    private var listResponse: Option<WithdrawalListResponse>? = null
    /**
     * Created once in onCreate and filled by ensureUserLoaded; its gameName and psId form each
     * withdrawal request.
     */
    var account: UserState? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so that the first handleNavigation call after creation is
        // skipped.
        firstLoad = true
        super.onCreate(savedInstanceState)
        // The instance, with its adapter and loaded rows, is kept across configuration changes, so
        // the adapter is built only here.
        retainInstance = true
        adapter = WithdrawalAdapter(
            requireActivity(),
            this::redeemCode,
            this::receiveCode,
            this::takeCode,
            {
                // The action is held until the reloaded user data reaches handleNavigation, which
                // invokes and clears it.
                pendingAction = it
                getMoreWithdrawals()
            },
            this::activateCode,
            this::openAccount
        )
        account = UserState.create()
        // Lets handleStateChanges receive the rewarded-ad states that finish or cancel a
        // withdrawal request.
        observedAdStates().addAll(RewardedAds.observedStates())
    }

    override fun onStart() {
        super.onStart()
        // Skips the reload while a withdrawal request is in progress; a non-null result from
        // showPendingError means it showed something, and its callbacks do the reload instead.
        if (!reloadPending && showPendingError({ getMoreWithdrawals() }, { reloadUserData() }) == null) {
            getMoreWithdrawals()
        }
    }

    override fun dispatchViewCreated(activity: Activity, view: View, savedInstanceState: Bundle?) {
        for (extension in getLifecycleCallbacks()) {
            // Each callback gets the view found by this id inside the fragment root, not the root
            // itself.
            val root = view.findViewById<View>(2131428206)
            extension.onViewReady(activity, root, savedInstanceState)
        }
    }

    override fun FragmentPayoutsBinding.onViewCreatedWithBinding(view: View, savedInstanceState: Bundle?) {
        // The retained adapter serves this view's activity, not one destroyed with an earlier view.
        adapter!!.activity = requireActivity()
        payoutsTopBar.updateVisibility(this@PayoutsFragment.isHeaderVisible())
        val button = payoutsButton
        button.text = WithdrawalMessages.payoutButtonText()
        button.setOnClickListener { onActionButtonClick() }

        emptyView = payoutsEmptyLl
        recyclerView = payoutsRv
        swipeRefresh = payoutsSrl

        swipeRefresh?.setProgressBackgroundColorSchemeColor(resources.getColor(2131100570))
        swipeRefresh?.setColorSchemeColors(resources.getColor(2131100646))

        payoutsEmptyMessageTv.setStyledText(WithdrawalMessages.emptyMessage(account), getColor(2131100585))

        val layoutManager = LinearLayoutManager(requireContext())
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        recyclerView!!.layoutManager = layoutManager
        recyclerView!!.adapter = adapter
        // The list stays in PROGRESS until showWithdrawals sets ITEMS or CONNECTION_FAILED.
        adapter!!.state = BaseListAdapter.State.PROGRESS
        adapter!!.footerEnabled = true
        adapter!!.loadMoreListener = object : BaseListAdapter.OnLoadMoreListener {
            override fun onLoadMore() {
                // showWithdrawals clears this flag again when the page arrives or fails.
                adapter!!.loadingInProgress = true
                // Pages continue from the last shown row's id; once lastId is -1 the footer is
                // disabled, so this is not reached.
                getMoreWithdrawals(lastId?.toInt())
            }
        }
        // A pull-to-refresh fetches from the first page, which clears the rows shown.
        swipeRefresh!!.setOnRefreshListener { getMoreWithdrawals() }
    }

    override fun createBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentPayoutsBinding =
        FragmentPayoutsBinding::inflate

    private fun openAccount() {
        val transaction = parentFragmentManager.beginTransaction()
        // Replaces the content of that container with AccountFragment; back returns to this
        // fragment.
        transaction.replace(2131427580, AccountFragment())
        transaction.addToBackStack("ACCOUNT_FRAGMENT")
        transaction.commit()
    }

    @Suppress("UNUSED_PARAMETER")
    private fun redeemCode(code: String) {
        // The code argument is unused; only the configured redeem link is opened.
        openLink(AppConfig.REDEEM_URL ?: "")
    }

    // The loaded list is shown only after the user data has been reloaded (see onUserData).
    private fun getMoreWithdrawals(fromId: Int? = null) {
        launchBackground {
            listResponse = Network2.getWithdrawals(fromId, true)
            // The first page replaces the rows shown; later pages are appended to them.
            launchMain { if (fromId == null) adapter?.clearItems(); Session.loadUserData() }
        }
    }

    private fun onActionButtonClick() = receiveCode()

    private fun reloadUserData() = Session.loadUserData()

    private fun receiveCode() {
        // Set before handleReady so that the ad result handled in handleStateChanges creates the
        // withdrawal and then reloads the list.
        reloadPending = true
        handleReady()
    }

    private fun finishReceivingCode() {
        isRequesting = true
        launchBackground {
            // Needs account from onCreate; its current gameName and psId are sent.
            val e = Network2.createWithdrawal(
                WithdrawalCreateRequest(account!!.gameName, account!!.psId)
            )
            launchMain { applyWithdrawalList(e) }
        }
    }

    private fun takeCode(codeId: Long) {
        isRequesting = true
        launchBackground {
            val e = Network2.takeWithdrawalCode(codeId)
            // The flags mark this as a take, so a network failure retries takeCode.
            launchMain { applyReceivedCode(e, codeId, false, true) }
        }
    }

    private fun activateCode(codeId: Long) {
        isRequesting = true
        launchBackground {
            val e = Network2.activateWithdrawalCode(codeId)
            // The flags mark this as an activation, so a network failure retries activateCode.
            launchMain { applyReceivedCode(e, codeId, true, false) }
        }
    }

    private fun applyWithdrawalList(e: Option<WithdrawalListResponse>?) {
        isRequesting = false
        if (e == null || !e.isSuccessful) {
            // No withdrawal was made, so no reload is pending.
            reloadPending = false
            if (e == null) makeToast("internet error", 0)
            else requireActivity().showResponseError(e)
            return
        }

        // A missing id becomes -1, the same marker that placeholder rows carry.
        val incoming: List<WithdrawalDto> = e.data!!.withdrawals ?: ArrayList()
        for (withdrawal in incoming) {
            withdrawal.id = withdrawal.id ?: -1L
        }

        // Finds the first incoming withdrawal that matches a placeholder row (id null or -1) with
        // the same pay system id but a different state, copies its id and state into that row and
        // stops, so at most one row changes. Example: a row with id -1, pay system 5 and state
        // NOT_READY takes id 42 and the new state from an incoming item with pay system 5.
        outer@ for (withdrawal in incoming) {
            for (i in adapter!!.items.indices) {
                val current = adapter!!.items[i] as WithdrawalDto
                if (current.id != null && current.id != -1L) continue
                val currentPaySystemId = current.paySystem?.id
                val incomingPaySystemId = withdrawal.paySystem?.id
                if (currentPaySystemId == incomingPaySystemId && current.state != withdrawal.state) {
                    current.id = withdrawal.id ?: -1L
                    current.state = withdrawal.state
                    adapter!!.notifyItemChanged(i)
                    break@outer
                }
            }
        }

        // The delayed first-page reload then replaces the patched rows with the server's list.
        if (reloadPending) {
            reloadPending = false
            recyclerView!!.postDelayed({ getMoreWithdrawals() }, 1000L)
        }
    }

    private fun applyReceivedCode(
        e: Option<WithdrawalCodeResponse>?,
        withdrawalId: Long,
        activating: Boolean,
        taking: Boolean
    ) {
        isRequesting = false
        if (e == null || !e.isSuccessful) {
            if (e == null) {
                showNetworkError({
                    if (activating) activateCode(withdrawalId)
                    else if (taking) takeCode(withdrawalId)
                })
            } else {
                // Only these two error texts produce a toast; any other error returns silently.
                val dataErrorString = e.error!!.dataErrorString
                if (dataErrorString.contains("INVALID_ACCOUNT")) makeToast(2132082987, 0)
                else if (dataErrorString.contains("FAILED")) makeToast(2132083320, 0)
            }
            return
        }

        val response = e.data!!
        // Only the row with the requested id is updated, and its giftCode must be non-null; if no
        // row matches, nothing changes.
        for (i in adapter!!.items.indices) {
            val current = adapter!!.items[i] as WithdrawalDto
            if (current.id == withdrawalId) {
                current.giftCode!!.pin = response.pin
                current.giftCode!!.code = response.code
                adapter!!.notifyItemChanged(i)
                return
            }
        }
    }

    private fun showWithdrawals(e: Option<WithdrawalListResponse>?) {
        if (e != null && e.isSuccessful) {
            val response = e.data!!
            adapter!!.loadingInProgress = false
            if (!response.withdrawals.isNullOrEmpty()) {
                // Only the first row of the page decides whether a not-ready message is shown.
                if (response.withdrawals[0].state == WithdrawalState.NOT_READY) {
                    val reason = response.withdrawals[0].notReadyReason!!
                    var text = WithdrawalMessages.notReadyReasonText(reason)
                    // Fraud and ban reasons get a dialog with a support button;
                    // GAME_UID_NOT_DEFINED and INVALID_PAYSYSTEM get a dialog that opens the
                    // account screen; any other reason gets a plain message.
                    if (reason != WithdrawalNotReadyReason.GAME_UID_NOT_DEFINED &&
                        reason != WithdrawalNotReadyReason.INVALID_PAYSYSTEM
                    ) {
                        when (reason) {
                            WithdrawalNotReadyReason.FRAUD_ALERT,
                            WithdrawalNotReadyReason.ACCOUNT_BANNED,
                            WithdrawalNotReadyReason.IP_BANNED -> {
                                alert {
                                    setTitle(2132082879)
                                    setMessage(text)
                                    setPositiveButton(2132082971) { openSupport() }
                                }.show()
                            }
                            else -> showMessage(text)
                        }
                    } else {
                        if (reason == WithdrawalNotReadyReason.GAME_UID_NOT_DEFINED) {
                            // For a missing game id, a dedicated text replaces the reason text.
                            text = WithdrawalMessages.gameUidMessage()
                        }
                        alert {
                            setTitle(2132082879)
                            setMessage(text)
                            setPositiveButton(2132082946) { openAccount() }
                        }.show()
                    }
                }

                val withdrawals: List<WithdrawalDto>
                if (AppConfig.REQUIRED_TO_SEPARATE_CODES) {
                    // Only the first of several comma-separated codes is shown
                    withdrawals = response.withdrawals.map { item ->
                        if (item.giftCode?.code?.contains(",") == true) {
                            val code = item.giftCode?.code
                            item.giftCode?.code = code?.substring(0, code.indexOf(','))
                        }
                        item
                    }
                } else {
                    withdrawals = response.withdrawals
                }

                adapter?.addItems(withdrawals)
                // Emptiness is judged on all rows the adapter holds, not only on this page.
                val isEmpty = adapter!!.items.isEmpty()
                emptyView!!.updateVisibility(isEmpty)
                swipeRefresh!!.updateVisibility(!isEmpty)
                adapter!!.footerEnabled = true
                adapter!!.state = BaseListAdapter.State.ITEMS
                // The last row's id is the cursor for the next page; -1 stops paging.
                lastId = withdrawals[withdrawals.size - 1].id ?: -1L

                if (lastId != -1L) {
                    // The delay gives the new rows time to be laid out before the adapter checks
                    // whether to load more.
                    recyclerView!!.postDelayed({ adapter!!.checkLoadMore() }, 1000L)
                } else {
                    adapter!!.footerEnabled = false
                }
            } else {
                // An empty page ends paging; the empty view shows only if no rows were loaded
                // earlier.
                emptyView!!.updateVisibility(adapter!!.items.isEmpty())
                swipeRefresh!!.updateVisibility(!adapter!!.items.isEmpty())
                adapter!!.footerEnabled = false
                adapter!!.state = BaseListAdapter.State.ITEMS
            }
        } else {
            adapter!!.loadingInProgress = false
            // A null or unsuccessful page shows the connection-failed state and keeps the loaded
            // rows.
            adapter!!.state = BaseListAdapter.State.CONNECTION_FAILED
        }
    }

    private fun ensureUserLoaded(data: UserDataResult): Boolean {
        if (data.success == true) {
            val response: BaseResponse? = data.data
            if (response?.exception == null) {
                // A null result from applying the response returns false without any error dialog.
                if (UserStateSync.applyMainUserResponse(data, account) == null) {
                    return false
                }
                // Stored and published only after the response has been applied to account.
                UserStateSync.store(requireActivity(), account!!)
                AppState.user.update(account!!)
                return true
            }
        }
        // Reached when success is not true or when the response carries an exception.
        handleAuthError(data)
        return false
    }

    private fun handleAuthError(data: UserDataResult) {
        if (data.success == true) {
            // Not null here: with success true, ensureUserLoaded only comes here when the response
            // has an exception.
            val response: BaseResponse = data.data!!
            if (response.hasException()) {
                val error = response.exception!!
                if (error.isSessionExpired) {
                    // An expired session opens login with request code 10 and skips the error
                    // dialogs and the dismissal below.
                    startActivityForResult(AuthorizationActivity.createLoginIntent(false), 10)
                    return
                }
            }
            // A pending error, if there is one, takes priority over the generic error; either way
            // the ad threshold dialog is dismissed.
            if (showPendingError({ getMoreWithdrawals() }, { reloadUserData() }) == null) {
                showError(data.data, data.error)
            }
            dismissAdThresholdDialog()
        } else {
            if (showPendingError({ getMoreWithdrawals() }, { reloadUserData() }) == null) {
                showError(data.data, data.error)
            }
            dismissAdThresholdDialog()
        }
    }

    override fun handleNavigation(data: UserDataResult) {
        super.handleNavigation(data)
        // The first call after onCreate shows nothing and leaves pendingAction for a later call.
        if (firstLoad) {
            firstLoad = false
            return
        }

        if (ensureUserLoaded(data)) {
            showWithdrawals(listResponse)
        } else {
            // On failure the list is hidden and paging is stopped, so no page is shown with stale
            // user data.
            swipeRefresh?.hide()
            swipeRefresh?.isRefreshing = false
            adapter?.state = BaseListAdapter.State.ITEMS
            adapter?.footerEnabled = false
        }

        // Runs whether or not the user data loaded, and only once.
        pendingAction?.invoke()
        pendingAction = null
        if (swipeRefresh?.isRefreshing == true) swipeRefresh?.isRefreshing = false
    }

    override fun handleStateChanges(changedStates: List<AdState>) {
        super.handleStateChanges(changedStates)
        for (state in changedStates) {
            // A watched ad or a waiting timeout creates the withdrawal; a skipped or failed ad
            // only clears reloadPending, so no list reload follows.
            if (state == AdState.AD_WATCHED || state == AdState.AD_WAITING_TIMEOUT) {
                finishReceivingCode()
            } else if ((state == AdState.AD_SKIPPED || state == AdState.AD_ERROR) && reloadPending) {
                reloadPending = false
            }
        }
    }

    companion object
}
