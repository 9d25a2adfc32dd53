/*
 * Wraps each server endpoint of NetworkApi in a suspend function that returns the server's Option
 * as received, or null when the request throws, so callers see one shape for network failure. Most
 * functions build a lambda over the shared api instance and pass it to safetyCall or
 * safetyListCall, which catch and log the exception. A few promo and tracking calls catch inline
 * and reduce the result to a URL, a body or a Boolean. Callers can pass a returned Option, with an
 * Activity, to unwrap, which yields the payload or shows an error dialog. signUp and
 * saveAndroidTracking read device identifiers and stored settings before sending.
 */
package app.network.calls

import android.app.Activity
import android.provider.Settings
import com.melrilia.gewt.MelriliaApplication
import com.melrilia.gewt.network.models.auth.AuthResponse
import com.melrilia.gewt.network.models.base.BaseResponse
import com.melrilia.gewt.network.models.blackmarket.BlackmarketCommonResponse
import com.melrilia.gewt.network.models.cashback.CashbackCommonResponse
import com.melrilia.gewt.network.models.chest.ChestAttemptResponse
import com.melrilia.gewt.network.models.chest.ChestSettingsResponseDto
import com.melrilia.gewt.network.models.cybersport.CybersportStartUsingRequest
import com.melrilia.gewt.network.models.cybersport.CybersportStreamersResponse
import com.melrilia.gewt.network.models.cybersport.CybersportUserResponse
import com.melrilia.gewt.network.models.cybersport.CybersportUserState
import com.melrilia.gewt.network.models.games.GameSessionFinishResponse
import com.melrilia.gewt.network.models.games.GameSessionStartResponse
import com.melrilia.gewt.network.models.games.GamesSettingsResponse
import com.melrilia.gewt.network.models.games.GamesTopResponse
import com.melrilia.gewt.network.models.main.AppConfigResponse
import com.melrilia.gewt.network.models.main.MainDeviceInfoSignUpRequest
import com.melrilia.gewt.network.models.main.MainUserResponse
import com.melrilia.gewt.network.models.others.BonusCodeUseResponse
import com.melrilia.gewt.network.models.others.EventsListResponse
import com.melrilia.gewt.network.models.promo.PromoTrackResponse
import com.melrilia.gewt.network.models.tips.TipItemsResponse
import com.melrilia.gewt.network.models.withdrawal.PaySystemDto
import com.melrilia.gewt.network.models.withdrawal.WithdrawalCodeResponse
import com.melrilia.gewt.network.models.withdrawal.WithdrawalCreateRequest
import com.melrilia.gewt.network.models.withdrawal.WithdrawalListResponse
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import app.currency.parseBaseResponse
import app.dialogs.DialogHelper
import app.network.Option
import app.network.data
import app.network.error
import com.melrilia.gewt.network.models.blackmarket.BlackmarketAttemptRequest
import com.melrilia.gewt.network.models.games.GameDoubleRewardRequest
import com.melrilia.gewt.network.models.games.GameExtraLevelsRequest
import com.melrilia.gewt.network.models.games.GameSessionCancelRequest
import com.melrilia.gewt.network.models.games.GameSessionFinishRequest
import com.melrilia.gewt.network.models.games.GameSessionStartRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.logging.AdLogger
import app.network.client.HttpClientSetup
import app.settings.AppState
import app.settings.Settings2
import app.withdrawal.UnsupportedPaySystemException
import java.io.File
import java.net.URLEncoder

object Network2 {
    /**
     * Created once, when Network2 is first accessed; every endpoint wrapper below goes through
     * this one instance.
     */
    private val api: NetworkApi = NetworkApi.create()

    // Runs the request and returns null if it throws.
    private suspend fun <T : BaseResponse> safetyCall(call: suspend () -> Option<T>): Option<T>? {
        // An unsuccessful Option is returned unchanged, and only a thrown exception becomes null,
        // so callers must handle both a null result and an Option that reports failure.
        return try {
            call()
        } catch (e: Exception) {
            AdLogger.logError("Network error " + e)
            null
        }
    }

    /**
     * Same as safetyCall but for endpoints whose payload is a list; here the lambda may itself
     * return null, and that null is passed straight through.
     */
    private suspend fun <T : BaseResponse> safetyListCall(call: suspend () -> Option<List<T>>?): Option<List<T>>? {
        return try {
            call()
        } catch (e: Exception) {
            AdLogger.logError("Network error " + e)
            null
        }
    }

    suspend fun login(email: String?, password: String?): Option<AuthResponse>? {
        val call: suspend () -> Option<AuthResponse> = { api.authenticateGoogle(email, password) }
        return safetyCall(call)
    }

    /**
     * Returns the payload only when the Option exists, reports success and carries data; every
     * other case returns null. When showDialog is true, the Option, which may be null, goes to
     * DialogHelper.showError. For example, a successful response whose data is null still shows
     * the dialog and returns null.
     */
    fun <T : BaseResponse> unwrap(e: Option<T>?, activity: Activity, showDialog: Boolean = true): T? =
        if (e == null || !e.isSuccessful || e.data == null) {
            if (showDialog) DialogHelper.showError(activity, e)
            null
        } else e.data

    /**
     * Reads the advertising ID through Play services using the application instance. Any exception
     * is logged and gives null, which saveAndroidTracking treats as the cue to fall back to
     * ANDROID_ID. AdvertisingIdClient blocks, so this should run off the main thread.
     */
    private fun getAdvertisingId(): String? = try {
        AdvertisingIdClient.getAdvertisingIdInfo(MelriliaApplication.instance).id
    } catch (e: Exception) {
        AdLogger.logError("getAdvertisingId error: " + e)
        null
    }

    suspend fun getUser(skipSignUp: Boolean, isBlackMarketOnly: Boolean?, cashBackNeeded: Boolean?): Option<MainUserResponse>? {
        // The three arguments go straight to the profile request; the fourth request parameter is
        // always null here.
        val call: suspend () -> Option<MainUserResponse> = { api.getUserProfile(skipSignUp, isBlackMarketOnly, cashBackNeeded, null) }
        return safetyCall(call)
    }

    suspend fun signUp(profileData: Map<String, String?>): Option<MainUserResponse>? {
        // The stored install referrer; if it is null it is sent as an empty string through orEmpty
        // below.
        val referrerParams = Settings2.playReferrer.get()

        // The advertising ID is added to the device info after it is built; it stays null if Play
        // services cannot supply one.
        val info = MainDeviceInfoSignUpRequest.create()
        val advertisingId = getAdvertisingId()
        info.advertisingId = advertisingId

        // Before the request goes out, the stored profile gets the gname value from profileData
        // and is saved back, so local state changes even if sign-up then fails. With no stored
        // profile this step is skipped.
        val user = AppState.user
        val userProfile = user.userProfile
        if (userProfile != null) {
            AdLogger.logDebug("clearing userProfile data in UserPreferences")
            userProfile.gameName = profileData["gname"]
            user.setUserProfile(userProfile)
        }

        // Entries with null values are dropped before sending, so {gname=Bob, age=null} goes out
        // as {gname=Bob}, and the !! cannot fail after that filter.
        val call: suspend () -> Option<MainUserResponse> = { api.signUpDevice(info, referrerParams.orEmpty(), profileData.filterValues { it != null }.mapValues { it.value!! }) }
        return safetyCall(call)
    }

    suspend fun getTipItems(): Option<TipItemsResponse>? {
        val call: suspend () -> Option<TipItemsResponse> = { api.getTipItems() }
        return safetyCall(call)
    }

    suspend fun getAppConfig(): Option<AppConfigResponse>? {
        val call: suspend () -> Option<AppConfigResponse> = { api.getAppConfig() }
        return safetyCall(call)
    }

    suspend fun getGamesSettings(): Option<GamesSettingsResponse>? {
        val call: suspend () -> Option<GamesSettingsResponse> = { api.getGamesSettings() }
        return safetyCall(call)
    }

    suspend fun getGamesTop(): Option<GamesTopResponse>? {
        val call: suspend () -> Option<GamesTopResponse> = { api.getGamesTop() }
        return safetyCall(call)
    }

    suspend fun startGameSession(productId: Int): Option<GameSessionStartResponse>? {
        val call: suspend () -> Option<GameSessionStartResponse> = { api.startGameSession(productId, GameSessionStartRequest()) }
        return safetyCall(call)
    }

    suspend fun finishGameSession(sessionId: Int, score: Double): Option<GameSessionFinishResponse>? {
        val call: suspend () -> Option<GameSessionFinishResponse> = { api.finishGameSession(sessionId, GameSessionFinishRequest(score)) }
        return safetyCall(call)
    }

    suspend fun useBonusCode(code: String): Option<BonusCodeUseResponse>? {
        val call: suspend () -> Option<BonusCodeUseResponse> = { api.useBonusCode(code) }
        return safetyCall(call)
    }

    suspend fun getEvents(before: Long?): Option<EventsListResponse>? {
        // A null before is forwarded to the api unchanged.
        val call: suspend () -> Option<EventsListResponse> = { api.getUserEvents(before) }
        return safetyCall(call)
    }

    suspend fun getBlackmarket(paySystemDto: PaySystemDto): Option<BlackmarketCommonResponse>? {
        // Only discrete pay systems that need no game name are accepted. Others throw
        // UnsupportedPaySystemException before safetyCall runs, so that exception reaches the
        // caller instead of becoming null.
        if (!paySystemDto.isDiscrete || paySystemDto.isGameNameRequired) {
            throw UnsupportedPaySystemException
        }

        val call: suspend () -> Option<BlackmarketCommonResponse> = { api.getBlackmarketOutcome(paySystemDto.id) }

        return safetyCall(call)
    }

    suspend fun tryBlackmarket(paySystemDto: PaySystemDto): Option<BlackmarketCommonResponse>? {
        // Same pay-system check as getBlackmarket; the attempt request carries only the pay system
        // id.
        if (!paySystemDto.isDiscrete || paySystemDto.isGameNameRequired) {
            throw UnsupportedPaySystemException
        }

        val call: suspend () -> Option<BlackmarketCommonResponse> = { api.tryBlackmarket(BlackmarketAttemptRequest(paySystemDto.id)) }

        return safetyCall(call)
    }

    suspend fun doubleGameReward(productId: Int, advertisingId: String): Option<GameSessionStartResponse>? {
        // The caller supplies the advertising ID here; it is not read through getAdvertisingId.
        val call: suspend () -> Option<GameSessionStartResponse> = { api.doubleGameReward(productId, GameDoubleRewardRequest(advertisingId)) }
        return safetyCall(call)
    }

    suspend fun getChestSettings(): Option<ChestSettingsResponseDto>? {
        val call: suspend () -> Option<ChestSettingsResponseDto> = { api.getChestSettings() }
        return safetyCall(call)
    }

    suspend fun getChestAttempt(): Option<ChestAttemptResponse>? {
        val call: suspend () -> Option<ChestAttemptResponse> = { api.attemptChest() }
        return safetyCall(call)
    }

    suspend fun getCybersportUsers(): Option<List<CybersportUserResponse>>? {
        val call: suspend () -> Option<List<CybersportUserResponse>> = { api.getCybersportTopPlayers() }
        // Uses safetyListCall because the payload is a list rather than a single BaseResponse.
        return safetyListCall(call)
    }

    suspend fun startCybersportUsing(request: CybersportStartUsingRequest): Option<CybersportUserResponse>? {
        val call: suspend () -> Option<CybersportUserResponse> = { api.startCybersportStream(request) }
        return safetyCall(call)
    }

    suspend fun getCybersportStreamers(): Option<CybersportStreamersResponse>? {
        val call: suspend () -> Option<CybersportStreamersResponse> = { api.getCybersportStreamers() }
        return safetyCall(call)
    }

    // Channel names of the online main streamer and online streamers, then all permanent streamers.
    suspend fun getFilteredStreams(): List<String> {
        val streams = ArrayList<String>()
        val response = getCybersportStreamers()
        // A thrown error (null response) and a response without data both give an empty list, so
        // callers cannot tell a failure from having no streams.
        if (response != null) {
            val streamersResponse = response.data
            if (streamersResponse != null) {
                // The user's own stream is checked first, so it always leads the list when online.
                streamersResponse.userStream
                    ?.takeIf { it.state == CybersportUserState.ONLINE }
                    ?.let { streams.add(lastSegment(it)) }
                // Live streamers keep the server's order, and only those in the ONLINE state are
                // kept.
                streams.addAll(streamersResponse.live.filter { it.state == CybersportUserState.ONLINE }.map { lastSegment(it) })
                // Registered streamers are added with no state check and no removal of names
                // already added, so one channel name can appear more than once.
                streams.addAll(streamersResponse.registered.map { lastSegment(it) })
            }
        }
        return streams
    }

    suspend fun getCashback(): Option<CashbackCommonResponse>? {
        val call: suspend () -> Option<CashbackCommonResponse> = { api.getCashback() }
        return safetyCall(call)
    }

    suspend fun cancelGameSession(missionId: Int): Option<BaseResponse>? {
        val call: suspend () -> Option<BaseResponse> = { api.cancelGameSession(missionId, GameSessionCancelRequest()) }
        return safetyCall(call)
    }

    suspend fun startCashback(): Option<CashbackCommonResponse>? {
        val call: suspend () -> Option<CashbackCommonResponse> = { api.startCashback() }
        return safetyCall(call)
    }

    suspend fun takeCashback(): Option<CashbackCommonResponse>? {
        val call: suspend () -> Option<CashbackCommonResponse> = { api.takeCashback() }
        return safetyCall(call)
    }

    suspend fun getGameExtraLevels(productId: Int): Option<BaseResponse>? {
        val call: suspend () -> Option<BaseResponse> = { api.requestExtraLevels(productId, GameExtraLevelsRequest()) }
        return safetyCall(call)
    }

    suspend fun getWithdrawals(offset: Int?, showWithInfo: Boolean): Option<WithdrawalListResponse>? {
        // offset is sent as the before parameter and showWithInfo as success.
        val call: suspend () -> Option<WithdrawalListResponse> = { api.withdrawalsList(before = offset, success = showWithInfo) }
        return safetyCall(call)
    }

    suspend fun takeWithdrawalCode(id: Long): Option<WithdrawalCodeResponse>? {
        val call: suspend () -> Option<WithdrawalCodeResponse> = { api.takeWithdrawalCode(id) }
        return safetyCall(call)
    }

    suspend fun activateWithdrawalCode(id: Long): Option<WithdrawalCodeResponse>? {
        val call: suspend () -> Option<WithdrawalCodeResponse> = { api.activateWithdrawalCode(id) }
        return safetyCall(call)
    }

    suspend fun createWithdrawal(request: WithdrawalCreateRequest): Option<WithdrawalListResponse>? {
        val call: suspend () -> Option<WithdrawalListResponse> = { api.createWithdrawal(request) }
        return safetyCall(call)
    }

    suspend fun acceptAgreement(): Option<BaseResponse>? {
        val call: suspend () -> Option<BaseResponse> = { api.acceptEula() }
        return safetyCall(call)
    }

    /**
     * Takes the text after the last slash of channelUrl, so "a/b/abc" gives "abc". With no slash,
     * lastIndexOf returns -1 and the whole URL comes back; a trailing slash gives an empty string.
     */
    private fun lastSegment(u: CybersportUserResponse): String {
        val cut = u.channelUrl.lastIndexOf('/')
        return u.channelUrl.substring(cut + 1)
    }

    /**
     * Unlike the wrappers above, this returns only the URL. An unsuccessful response, missing data
     * and a thrown exception all give null, so callers cannot tell them apart.
     */
    suspend fun getDirectLink(referralCode: String): String? {
        try {
            val option = api.getPromoDirectLink(referralCode)
            if (option.isSuccessful) {
                val promoDirectLinkResponse = option.data
                if (promoDirectLinkResponse != null) return promoDirectLinkResponse.url
            }
            return null
        } catch (e: Exception) {
            AdLogger.logError("PromoOffer can't open promo cause $e")
            return null
        }
    }

    suspend fun completeTrackedPromo(itemId: Int): PromoTrackResponse? {
        try {
            val option = api.completePromoTracking(itemId)
            // The tracking body is returned only on success; an unsuccessful response and an
            // exception both give null.
            return if (option.isSuccessful) option.data else null
        } catch (e: Exception) {
            AdLogger.logError("PromoOffer can't complete track with $e")
            return null
        }
    }

    suspend fun trackPromo(offerId: Int): Option<BaseResponse>? {
        val call: suspend () -> Option<BaseResponse> = { api.trackPromo(offerId) }
        return safetyCall(call)
    }

    /**
     * Runs FileDownloader on the IO dispatcher, with fileName passed through
     * HttpClientSetup.resolve first; the Boolean is whatever the downloader's invoke returns.
     */
    suspend fun downloadFile(fileName: String, file: File): Boolean =
        withContext(Dispatchers.IO) { with(FileDownloader(HttpClientSetup.resolve(fileName), file)) { invoke() } }

    suspend fun saveAndroidTracking(referrerString: String?): Boolean {
        try {
            // The referrer is URL-encoded as UTF-8, and a null referrer is sent as an empty
            // string.
            val encoded: String = URLEncoder.encode(referrerString.orEmpty(), "UTF-8")
            val advertisingId = getAdvertisingId()
            // ANDROID_ID is read only when no advertising ID is available, so the request never
            // carries both identifiers.
            val androidId: String? =
                if (advertisingId == null) Settings.Secure.getString(MelriliaApplication.instance.contentResolver, Settings.Secure.ANDROID_ID) else null
            AdLogger.logDebug("send save tracking request to server")
            val option = api.trackInstall(advertisingId, androidId, encoded)
            AdLogger.logDebug("sending save tracking to server request isSuccessful: %s", option.isSuccessful.toString())
            // true only when the server reports success; any exception is logged with the
            // exception itself and gives false.
            return option.isSuccessful
        } catch (e: Exception) {
            AdLogger.logException(e, "Error at save track referrer")
            return false
        }
    }

    /**
     * true only for a failed Option whose error body parses to a response with exception type
     * CASHBACK_IS_NOT_STARTED_EXCEPTION. A successful Option gives false, and so does a missing
     * error, a missing body, or a parsed response with no exception. Being a member extension, it
     * can be called only with Network2 in scope.
     */
    fun <T : BaseResponse> Option<T>.isCashbackNotStarted(): Boolean {
        if (isSuccessful) return false
        return error?.body?.let { parseBaseResponse(it) }?.exception?.type == "CASHBACK_IS_NOT_STARTED_EXCEPTION"
    }
}
