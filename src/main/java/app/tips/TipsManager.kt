/*
 * Keeps two tip lists, account tips and extra ("other") tips, fetched from the network and
 * published through LiveData. observeSources registers forever-observers on the language and user
 * update streams. While a session is active, a language change or a change in the user's
 * pay-system tip ids triggers updateAccountTip. That method maps the returned DTOs into TipItem
 * types on an IO coroutine, stores them and posts both lists.
 */
package app.tips

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import app.network.calls.Network2
import app.network.data

import com.melrilia.gewt.managers.devicePreferences.DevicePreferencesManager
import com.melrilia.gewt.network.models.tips.TipItemDto

import app.settings.Settings2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import app.session.Session
import app.session.UserDataResult

object TipsManager {

	private val scope = CoroutineScope(Dispatchers.IO)
	private var lastExtraTipId: Int? = null
	/**
	 * Starting at -1 with a null extra id means that a first user update with no pay system counts
	 * as unchanged and triggers no fetch.
	 */
	private var lastTipId: Int = -1

	fun getOtherTipsLiveData(): LiveData<List<TipItem>> = otherTipsLive
	fun getAccountTipsLiveData(): LiveData<List<TipItem>> = accountTipsLive

	private val accountTipsMutable = MutableLiveData<List<TipItem>>()
	private val otherTipsMutable = MutableLiveData<List<TipItem>>()
	private val accountTipsLive: LiveData<List<TipItem>> = accountTipsMutable
	private val otherTipsLive: LiveData<List<TipItem>> = otherTipsMutable

	private var accountTips: List<TipItem> = emptyList()
	private var otherTips: List<TipItem> = emptyList()

	private val languageObserver = Observer<String> { onLanguageChanged(it) }
	private val payObserver = Observer<UserDataResult> { onUserChanged(it) }

	private fun onLanguageChanged(newLang: String) {
		if (!isSessionActive()) return
		updateAccountTip()
	}

	/**
	 * Compares only the tip id and extra tip id of the user's pay system, then stores them for the
	 * next call; a missing pay system counts as tip id -1 with a null extra id.
	 */
	private fun hasPaySystemChanged(userEvent: UserDataResult): Boolean {
		val response = userEvent.data
		val newPaySystemId = response?.user?.paySystemId
		val currPaySystem =
			response?.paySystems?.find { paySystem -> paySystem.id == newPaySystemId }
		val newTipId: Int = currPaySystem?.tipId ?: -1
		val newExtraId = currPaySystem?.extraTipId

		val isEqual: Boolean =
			lastTipId == newTipId && lastExtraTipId == newExtraId
		lastTipId = newTipId
		lastExtraTipId = newExtraId

		return !isEqual
	}

	private fun toTipItems(list: List<TipItemDto>): List<TipItem> =
		list.mapNotNull { item ->
			when {
				// Flags are checked in this order, so a DTO with several flags set becomes the
				// first matching type, and a DTO with no flag set is dropped by mapNotNull.
				item.isTitle -> TipTitleItem(text = item._value!!)
				item.isSubtitle -> TipSubtitleItem(text = item._value!!)
				item.isSeparator -> TipSeparatorItem()
				item.isBullet -> TipBulletItem(text = item._value!!)
				item.isImage -> TipImageItem(image = item._value!!)
				else -> null
			}
		}

	private fun onUserChanged(userEvent: UserDataResult?) {
		if (!isSessionActive() || userEvent == null) return

		if (hasPaySystemChanged(userEvent)) {
			updateAccountTip()
		}
	}

	private fun isSessionActive(): Boolean {
		// A null or blank session id counts as no session, so tip updates are skipped.
		return Settings2.activeSessionId.get().run { this != null && !isBlank() }
	}

	fun updateAccountTip() {
		scope.launch {
			withContext(Dispatchers.IO) {
				val response = Network2.getTipItems()
				val responseBody = response?.data

				// A null response or a missing list gives an empty list instead of keeping the
				// older tips.
				accountTips = responseBody?.tips?.let(::toTipItems).orEmpty()
				otherTips = responseBody?.extraTips?.let(::toTipItems).orEmpty()

				// postValue is used because this runs on an IO thread, not the main thread.
				accountTipsMutable.postValue(accountTips)
				otherTipsMutable.postValue(otherTips)
			}
		}
	}

	fun observeSources() {
		DevicePreferencesManager.language.observeForever(languageObserver)
		Session.getUserUpdates().observeForever(payObserver)
	}

	/**
	 * Reads the last stored list, so this is false until a fetch has returned account tips.
	 */
	fun hasAccountTips(): Boolean {
		return accountTips.isNotEmpty()
	}
}
