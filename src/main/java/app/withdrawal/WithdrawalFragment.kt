/*
 * Drives a withdrawal screen: it waits for the user's data, then fills a form with the balance,
 * progress toward a minimum sum, a pay system picker and an optional name field, and sends the
 * chosen pay system and name as a login request. Data arrives through handleNavigation, which
 * fills userProfile and binds the form. Picking a pay system or pressing the login button goes
 * through sendDataToServer to Session.trackLogin. The answer comes back through the login LiveData
 * observed since onCreate. pendingPaySystemId and showSuccessToast carry state from each request
 * to its result, and tip LiveData feeds the footer and hint links.
 */
package app.withdrawal

import app.withdrawal.list.PaySystemAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.TextView
import androidx.lifecycle.Observer
import com.melrilia.gewt.R
import com.melrilia.gewt.gui.base.KeyTextFragment
import com.melrilia.gewt.network.models.withdrawal.PaySystemDto
import app.currency.UserStateSync
import app.currency.UserState
import app.ui.binding.ScrollFormBinding
import app.dialogs.showErrorDialog
import app.dialogs.showWarningDialog
import app.html.putIfNotNull
import app.html.htmlToSpanned
import app.dialogs.alert
import app.ui.helpers.hide
import app.ui.helpers.makeInvisible
import app.ui.helpers.makeToast
import app.ui.helpers.show
import app.ui.helpers.updateVisibility
import app.ui.helpers.updateVisibilityAll
import app.links.openLink
import app.links.openYoutube
import app.settings.AppState
import app.session.LoginResult
import app.session.Session
import app.session.UserDataResult
import app.tips.TipTextItem
import app.tips.TipItem
import app.tips.TipsManager
import app.tips.openTipsDialog
import ui.AppConfig
import app.util2.hideKeyboard
import app.util2.ResourceUtils
import app.util2.toUnderlinedHtml
import app.util2.logEvent
import app.util2.logEventWithValue
import kotlin.math.ceil
import kotlin.math.floor

/**
 * Open screen whose onXmlSelected, tip dialogs and onPaySystemSelected can be overridden by
 * subclasses.
 */
open class WithdrawalFragment : KeyTextFragment<ScrollFormBinding>(
    WithdrawalTexts.titleResId,
    WithdrawalTexts.title,
    WithdrawalTexts.messages
) {
    /**
     * Localized server prompt of the current pay system, kept so the adapter and the error text
     * show the same string.
     */
    private var serverPrompt: String? = null
    private lateinit var userProfile: UserState
    private lateinit var adapter: PaySystemAdapter
    /**
     * Pay system id of the request in flight; set by sendDataToServer, read and cleared by
     * handleLoginResult.
     */
    private var pendingPaySystemId: Long? = null
    /**
     * Whether the next successful login result shows a toast; null when no request is pending.
     */
    private var showSuccessToast: Boolean? = null
    private var isBounded: Boolean = true
    /**
     * Account tips last delivered to tipsObserver, used by showTipsDialog and by handleSubmit's
     * composed check.
     */
    private var tipList: List<TipItem> = emptyList()
    private var extraTips: List<TipItem> = emptyList()

    /**
     * Runs on each account tips update. It shows the footer only when the current pay system has a
     * way to show tips, and it rewrites the first text tip. It is registered only in bindContent,
     * after a pay system is known to exist, so currentPaySystem does not throw here.
     */
    private val tipsObserver = Observer<List<TipItem>> { list ->
        val currentPs = currentPaySystem()
        val meta = currentPs.meta
        val container = binding.footer

        val shouldShow = meta != null && hasPaymentMethod(meta)
        container.updateVisibility(shouldShow)

        // The video link wins over the plain tip link
        val youtubeTip = meta?.youtubeTipVideo?.takeIf { it.isNotBlank() }
        // A non-blank YouTube id takes priority, and then a non-blank tip link. Only the first
        // TipTextItem in the list receives the text.
        val tipText = youtubeTip?.let { WithdrawalMessages.videoTipText(it) }
            ?: meta?.tipLink?.takeIf { it.isNotBlank() }
        if (tipText != null) {
            list.filterIsInstance<TipTextItem>().firstOrNull()?.text = tipText
        }

        // Stored after the edit, so showTipsDialog later opens the rewritten items.
        tipList = list
    }

    private val extraTipObserver = Observer<List<TipItem>> { list ->
        updateExtraTips(list)
    }

    /**
     * The hint stays hidden when the list is empty or the hint view has no text; for example,
     * blank text with three tips still hides it.
     */
    protected fun updateExtraTips(tips: List<TipItem>) {
        extraTips = tips
        val hasTips = tips.isNotEmpty() && binding.hint.text.isNotBlank()
        binding.hint.updateVisibility(hasTips)
    }

    override fun ScrollFormBinding.onViewCreatedWithBinding(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // A fresh, empty profile is made on each view creation; onFetchComplete fills it later.
        userProfile = UserState.create()

        setupViews(this)
        setupLoading(this)
        requestSessionReset()
    }

    private fun requestSessionReset() {
        runWhenResumed {
            Session.reset()
        }
    }

    /**
     * Loading state: progress shown and form invisible until bindContent swaps them.
     */
    private fun setupLoading(rootView: ScrollFormBinding) {
        rootView.progress.apply {
            show()
        }
        rootView.container.makeInvisible()
    }

    private fun setupViews(rootView: ScrollFormBinding) {
        rootView.startLoginBtn.setOnClickListener {
            onStartLoginClicked()
        }
        adapter = PaySystemAdapter(requireActivity())
        rootView.paysystemSpinner.adapter = adapter
        // The spinner passes the adapter's item id, which onPaySystemSelected treats as a pay
        // system id.
        rootView.paysystemSpinner.onItemSelectedListener =
            object : SpinnerSelectionListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    selectedView: View?,
                    position: Int,
                    id: Long
                ) {
                    onPaySystemSelected(id)
                }
            }
    }

    private fun enteredUserName(): String? {
        return binding.userNameEt.text?.toString()
    }

    /**
     * Falls back to the first pay system when none matches psId; for example, psId 5 with ids [3,
     * 7] returns 3. Throws NoSessionException when the list is null or empty, and each call runs
     * the search again.
     */
    protected fun currentPaySystem(): PaySystemDto {
        return userProfile.paySystems
            ?.firstOrNull { it.id == userProfile.psId }
            ?: userProfile.paySystems?.firstOrNull()
            ?: throw NoSessionException
    }

    protected open fun onXmlSelected() {}

    protected open fun showExtraTipsDialog() {
        openTipsDialog(requireContext(), extraTips)
    }

    protected open fun showTipsDialog() {
        openTipsDialog(requireContext(), tipList)
    }

    /**
     * A blank name where one is required shows a warning. Without a required name, the request
     * goes straight out with a success toast. A changed name or pay system asks for confirmation
     * first, and an unchanged one only shows a toast and sends nothing.
     */
    private fun onStartLoginClicked() {
        val userName = enteredUserName()
        if (userName.isNullOrBlank() && currentPaySystem().isGameNameRequired) {
            showWarningDialog(WithdrawalMessages.payoutRangeText())
            return
        }

        if (!currentPaySystem().isGameNameRequired) {
            sendDataToServer(currentPaySystem().id, true)
        } else if (isAccountChanged()) {
            alert {
                setTitle(R.string.withdrawal_confirm_title)
                setMessage(WithdrawalMessages.confirmGameNameText(enteredUserName()))
                setOkButton {
                    sendDataToServer(currentPaySystem().id, true)
                }
                setCancelButton {
                    binding.userNameEt.requestFocus()
                }
            }.show()
        } else {
            makeToast(WithdrawalMessages.timestampText())
        }
    }

    /**
     * Every text comes from the current pay system's localizations map; missing keys give a null
     * button text and an empty hint and error text.
     */
    private fun updateUi(rootView: ScrollFormBinding) {
        setKeyTexts(currentPaySystem().localizations)

        val hint = currentPaySystem().localizations["message.withdrawal_hint"]
        rootView.userNameEt.hint = hint.orEmpty()

        // With no name required the server hint is used; otherwise the holder's server-account
        // flag picks between the two account hints.
        val buttonText = when {
            !currentPaySystem().isGameNameRequired -> "message.withdrawal_server_hint"
            SelectedPaySystemHolder.isServerAccount() -> "message.withdrawal_server_account_hint"
            else -> "message.withdrawal_account_hint"
        }
        rootView.startLoginBtn.text = currentPaySystem().localizations[buttonText]

        serverPrompt = currentPaySystem().localizations["message.withdrawal_server_prompt"]
        adapter.setPrompt(serverPrompt)
        rootView.error.text = serverPrompt.orEmpty()
    }

    /**
     * Called after the fetch and after each successful login. LiveData ignores a second observe
     * with the same observer and owner, so repeated calls add no observers.
     */
    private fun bindContent(rootView: ScrollFormBinding) {
        TipsManager.getAccountTipsLiveData().observe(this, tipsObserver)
        TipsManager.getOtherTipsLiveData().observe(this, extraTipObserver)
        rootView.progress.makeInvisible()
        rootView.container.show()
        updateUi(rootView)

        // balance is in hundredths: 12345 becomes 123.45. With minSum "150.5" the bar gets max
        // ceil = 151 and progress floor = 123. When either value is missing or minSum does not
        // parse, the bar is left as it was.
        val balance = userProfile.balance?.let { it / 100.0 }
        val threshold = userProfile.minSum?.toDoubleOrNull()
        val progressText = ResourceUtils.formatString(R.string.withdrawal_progress, userProfile.minSum)
        rootView.balanceTv.text = WithdrawalMessages.balanceText(userProfile)
        rootView.summaryTv.text = WithdrawalMessages.summaryText(userProfile)
        rootView.progressTv.text = progressText.htmlToSpanned()
        if (threshold != null && balance != null) {
            rootView.balanceProgress.max = ceil(threshold).toInt()
            rootView.balanceProgress.progress = floor(balance).toInt()
        }

        rootView.userNameEt.clearFocus()
        listOf<TextView>(rootView.userNameEt, rootView.userNameTitle)
            .updateVisibilityAll(currentPaySystem().isGameNameRequired)
        userProfile.userName?.let { rootView.userNameEt.setText(it) }

        val tipView = rootView.footer
        // Reuses the view's existing text as the label and underlines it.
        tipView.text = tipView.text.toString().toUnderlinedHtml
        val meta = currentPaySystem().meta
        tipView.updateVisibility(meta != null && hasPaymentMethod(meta))
        // Tapping the footer runs handleSubmit, which picks the tip action.
        tipView.setOnClickListener { handleSubmit() }

        val extraTipsView = rootView.hint
        extraTipsView.text = extraTipsView.text.toString().toUnderlinedHtml
        extraTipsView.updateVisibility(extraTips.isNotEmpty() && !extraTipsView.text.isBlank())
        extraTipsView.setOnClickListener { showExtraTipsDialog() }

        // Adapter index 0 holds EmptyPaySystemItem, followed by the pay systems in list order.
        // When paySystems is null, the adapter keeps its old items and the selection is unchanged.
        val paySystems = userProfile.paySystems
        if (paySystems != null) {
            adapter.clear()
            adapter.add(EmptyPaySystemItem)
            for (paySystem in paySystems) {
                adapter.add(PaySystemItem(paySystem))
            }
            adapter.notifyDataSetChanged()
            // With a single pay system the picker or the login button is not needed
            if (paySystems.size <= 1) {
                val single = paySystems.singleOrNull()
                if (single != null && !single.isGameNameRequired) {
                    rootView.startLoginBtn.hide()
                } else if (paySystems.singleOrNull()?.isGameNameRequired == true) {
                    rootView.error.hide()
                    rootView.paysystemSpinner.hide()
                }
            }
            // Selecting the saved psId may fire the spinner listener and so onPaySystemSelected.
            rootView.paysystemSpinner.setSelection(adapter.positionOf(userProfile.psId))
        }
    }

    /**
     * Returns Unit when a pay system exists and null otherwise. On null it leaves the screen
     * through the back action and shows a not-found toast, and the caller stops before binding.
     */
    private fun ensurePaySystem(): Unit? {
        return try {
            currentPaySystem()
            Unit
        } catch (e: NoSessionException) {
            requireActivity().onBackPressed()
            makeToast(R.string.warning_not_found)
            null
        }
    }

    /**
     * Only a result with success true and no exception in its data fills the profile and stores it
     * in AppState. Every other case, success null included, ends in the error dialog.
     */
    private fun onFetchComplete(data: UserDataResult) {
        if (data.success == true) {
            val response = data.data
            if (response?.exception == null) {
                isBounded = false
                UserStateSync.applyMainUserResponse(data, userProfile)
                UserStateSync.handleUserEvents(activity, userProfile)
                AppState.user.userState = userProfile
                if (ensurePaySystem() == null) {
                    return
                }
                bindContent(binding)
                return
            }
        }
        showErrorDialog(data.data, data.exception)
    }

    /**
     * The name is sent as gname only when not null, and the id as paysystem, which is -1 for the
     * empty entry. Both are saved in AppState before the request, and isAccountChanged compares
     * against these saved values. The inputs stay disabled until handleLoginResult enables them
     * again.
     */
    private fun sendDataToServer(paySystemId: Long, showToast: Boolean = false) {
        val params = HashMap<String, String>()
        params.putIfNotNull("gname", enteredUserName())
        params["paysystem"] = paySystemId.toString()

        AppState.psId.set(paySystemId)
        AppState.gameName.set(enteredUserName())

        listOf<TextView>(binding.userNameEt, binding.startLoginBtn).forEach { it.isEnabled = false }

        hideKeyboard()

        pendingPaySystemId = paySystemId
        showSuccessToast = showToast

        Session.trackLogin(params)
    }

    /**
     * Order of choice: a composed layout with loaded tips opens the dialog, xml calls the subclass
     * hook, then comes a non-blank link and then a non-blank video id. A composed layout with an
     * empty tipList falls through to the link and video checks. Blank link and video strings that
     * passed hasPaymentMethod lead to no action.
     */
    private fun handleSubmit() {
        val currentPs = currentPaySystem().meta ?: return
        if (!hasPaymentMethod(currentPs)) return

        val hasComposedTips = currentPs.tipLayout == "composed" && tipList.isNotEmpty()
        when {
            hasComposedTips -> showTipsDialog()
            currentPs.tipLayout == "xml" -> onXmlSelected()
            currentPs.tipLink?.isNotBlank() == true -> {
                openLink(currentPs.tipLink!!)
            }
            currentPs.youtubeTipVideo?.isNotBlank() == true -> {
                val videoUrl = WithdrawalMessages.videoTipText(currentPs.youtubeTipVideo!!)
                openYoutube(videoUrl)
            }
        }
    }

    /**
     * The video and link checks only test for null, so a blank string counts here, although
     * handleSubmit and the tip text skip it.
     */
    private fun hasPaymentMethod(meta: PaySystemDto.PaySystemMetaDto): Boolean {
        return (meta.tipLayout == "composed" && TipsManager.hasAccountTips()) ||
                meta.tipLayout == "xml" ||
                meta.youtubeTipVideo != null ||
                meta.tipLink != null
    }

    /**
     * A null lookup on a non-empty adapter means the empty entry was picked. The saved pay system
     * and minimum are then cleared, the selection returns to 0 and a request with -1 is sent. This
     * path needs AppState.user.userState to be non-null.
     */
    protected open fun onPaySystemSelected(paySystemId: Long) {
        val paySystem = adapter.findPaySystem(paySystemId)
        val spinner = binding.paysystemSpinner

        if (paySystem == null && !adapter.isEmpty) {
            val user = AppState.user
            val state = user.userState!!
            state.psId = -1L
            state.minSum = null
            user.userState = state
            AppState.minSum.set(null)
            AppState.psId.set(-1L)
            spinner.setSelection(0)
            sendDataToServer(-1L)
            return
        }

        spinner.setSelection(adapter.positionOf(paySystemId))
        // Each AppState field is set only when the pay system supplies that value.
        paySystem?.minPaymentSumInCurrency?.let {
            AppState.minSum.set(it.toDouble().toString())
        }

        paySystem?.title?.let {
            AppState.psLabel.set(it)
        }
        paySystem?.id?.let {
            AppState.psId.set(it)
        }
        paySystem?.let {
            sendDataToServer(it.id)
        }
    }

    // True when the entered name or the chosen pay system differs from the saved ones
    private fun isAccountChanged(): Boolean {
        // Needs a saved pay system id. With a name required, saved "bob" and entered "alice" gives
        // true. A blank entry falls back to the pay system check, so an unchanged pay system gives
        // false.
        val savedGameName = AppState.gameName.get()
        val savedPsId = AppState.psId.get()
        val paySystemChanged = currentPaySystem().id != savedPsId!!
        if (!currentPaySystem().isGameNameRequired) {
            return paySystemChanged
        }
        if (savedGameName == null && enteredUserName() != null && !enteredUserName()!!.isBlank()) {
            return true
        }
        if (savedGameName != null && savedGameName != enteredUserName() && !enteredUserName()!!.isBlank()) {
            return true
        }
        return paySystemChanged
    }

    /**
     * The base class handles the result first; then it is applied as the screen's data.
     */
    override fun handleNavigation(data: UserDataResult) {
        super.handleNavigation(data)
        onFetchComplete(data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        keyBinds.addAll(AppConfig.defaultKeyBinds)
        // Registered in onCreate for the fragment's lifetime, so results of every sendDataToServer
        // call reach handleLoginResult.
        Session.getLoginData().observe(this, loginResultObserver)
    }

    override fun createBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> ScrollFormBinding {
        return ScrollFormBinding::inflate
    }

    private val loginResultObserver = Observer<LoginResult?> { result ->
        result?.let { handleLoginResult(it) }
    }

    private fun handleLoginResult(result: LoginResult) {
        // Inputs are enabled again on success and failure alike.
        listOf<TextView>(binding.userNameEt, binding.startLoginBtn).forEach { it.isEnabled = true }

        if (result.success == true) {
            if (showSuccessToast == true) {
                makeToast(R.string.text_success_on)
            }

            val ps = userProfile.paySystems
            // The profile is recreated from the login's answer; the pay systems and the entered
            // name are carried over.
            userProfile = UserState.create()
            result.data?.let { userProfile.applyResponse(it) }
            userProfile.paySystems = ps
            userProfile.userName = enteredUserName()
            // The holder gets the pay system with the requested id, or null for -1 or an unknown
            // id. Its name flag then follows that choice and is false for null.
            val selectedPaySystem = ps?.firstOrNull { it.id == pendingPaySystemId }
            SelectedPaySystemHolder.select(selectedPaySystem)
            val holder = SelectedPaySystemHolder
            holder.setGameNameRequired(holder.selectedPaySystem()?.isGameNameRequired == true)

            // Without pay systems the form is not rebound.
            if (!userProfile.paySystems.isNullOrEmpty()) {
                bindContent(binding)
            }

            logEvent("Login Success")
        } else {
            val errorMsg = UserStateSync.formatMessage(result.messages)
            logEventWithValue("Login Error", errorMsg)
            showErrorDialog(result.titleResId, result.messages)
        }

        // Cleared after every result so the next result does not reuse them.
        pendingPaySystemId = null
        showSuccessToast = null
    }

    companion object
}
