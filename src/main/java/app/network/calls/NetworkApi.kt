package app.network.calls

import app.network.client.HttpClientSetup
import app.network.interceptors.AuthUrlInterceptor
import app.network.interceptors.ExceptionInterceptor

import app.settings.Settings2
import retrofit2.converter.gson.GsonConverterFactory

import com.melrilia.gewt.network.models.auth.AuthResponse
import com.melrilia.gewt.network.models.base.BaseResponse
import com.melrilia.gewt.network.models.blackmarket.BlackmarketAttemptRequest
import com.melrilia.gewt.network.models.blackmarket.BlackmarketCommonResponse
import com.melrilia.gewt.network.models.cashback.CashbackCommonResponse
import com.melrilia.gewt.network.models.chest.ChestAttemptResponse
import com.melrilia.gewt.network.models.chest.ChestSettingsResponseDto
import com.melrilia.gewt.network.models.cybersport.CybersportStartUsingRequest
import com.melrilia.gewt.network.models.cybersport.CybersportStreamersResponse
import com.melrilia.gewt.network.models.cybersport.CybersportUserResponse
import com.melrilia.gewt.network.models.games.GameDoubleRewardRequest
import com.melrilia.gewt.network.models.games.GameExtraLevelsRequest
import com.melrilia.gewt.network.models.games.GameSessionCancelRequest
import com.melrilia.gewt.network.models.games.GameSessionFinishRequest
import com.melrilia.gewt.network.models.games.GameSessionFinishResponse
import com.melrilia.gewt.network.models.games.GameSessionStartRequest
import com.melrilia.gewt.network.models.games.GameSessionStartResponse
import com.melrilia.gewt.network.models.games.GamesSettingsResponse
import com.melrilia.gewt.network.models.games.GamesTopResponse
import com.melrilia.gewt.network.models.main.AppConfigResponse
import com.melrilia.gewt.network.models.main.MainDeviceInfoSignUpRequest
import com.melrilia.gewt.network.models.main.MainUserResponse
import com.melrilia.gewt.network.models.others.BonusCodeUseResponse
import com.melrilia.gewt.network.models.others.EventsListResponse
import com.melrilia.gewt.network.models.promo.PromoDirectLinkResponse
import com.melrilia.gewt.network.models.promo.PromoTrackResponse
import com.melrilia.gewt.network.models.tips.TipItemsResponse
import com.melrilia.gewt.network.models.withdrawal.WithdrawalCodeResponse
import com.melrilia.gewt.network.models.withdrawal.WithdrawalCreateRequest
import com.melrilia.gewt.network.models.withdrawal.WithdrawalListResponse

import okhttp3.OkHttpClient

import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * API интерфейс для взаимодействий c сервером
 */

interface NetworkApi {

  // region - withdrawal -

  /** Создаёт заявку на вывод средств */
  @POST("outcomes/v2")
  suspend fun createWithdrawal(@Body request: WithdrawalCreateRequest): Response<WithdrawalListResponse>

  /** Получает список заявок на вывод средств */
  @GET("outcomes/v2")
  suspend fun withdrawalsList(
    @Query("limit") limit: Int = 50,
    @Query("before") before: Int?,
    @Query("success") success: Boolean,
  ): Response<WithdrawalListResponse>

  /** Позволяет забрать промокод */
  @POST("outcomes/v2/{id}/take")
  suspend fun takeWithdrawalCode(@Path("id") outcomeID: Long): Response<WithdrawalCodeResponse>

  /** Позволяет активировать промокод */
  @POST("outcomes/v2/{id}/activate")
  suspend fun activateWithdrawalCode(@Path("id") outcomeID: Long): Response<WithdrawalCodeResponse>

  // endregion

  // region - entry & acc -

  /**
   * Регистрирует устройство
   *
   * @param deviceInfo - основная информация об устройстве
   *
   */
  @POST("gewt/entry")
  suspend fun signUpDevice(
    @Body deviceInfo: MainDeviceInfoSignUpRequest,
    @Query("referrer") referrer: String,
    @HeaderMap headers: Map<String, String>,
  ): Response<MainUserResponse>

  /**
   * @return Данные о текущем пользователе
   */
  @GET("gewt/acc")
  suspend fun getUserProfile(
    @Query("read_news") readNews: Boolean,
    @Query("get_blacklist") getBlacklist: Boolean?,
    @Query("readEvents") readEvents: Boolean?,
    @Query("clientVersion") clientVersion: Int?,
  ): Response<MainUserResponse>

  /**
   * Accept EULA.
   */
  @GET("gewt/accept-eula")
  suspend fun acceptEula(): Response<BaseResponse>
  // endregion

  // region - chest -

  /** Получаем настройки для сундуков */
  @GET("gewt/crate/info")
  suspend fun getChestSettings(): Response<ChestSettingsResponseDto>

  /** Реализует открытие сундука */
  @GET("gewt/crate/attempt")
  suspend fun attemptChest(): Response<ChestAttemptResponse>
  // endregion

  // region - cashback -

  /** Получаем информацию о кешбэке */
  @GET("/cash-back")
  suspend fun getCashback(): Response<CashbackCommonResponse>

  /** Реализует получение кэшбэка */
  @POST("/cash-back/take")
  suspend fun takeCashback(): Response<CashbackCommonResponse>

  /** Запуск кэшбэка */
  @POST("/cash-back/start")
  suspend fun startCashback(): Response<CashbackCommonResponse>
  // endregion

  // region - mini-games -

  /** Возвращаем основные настройки мини игр */
  @GET("/mini-games/v2/settings")
  suspend fun getGamesSettings(): Response<GamesSettingsResponse>

  /** Возвращаем топ мини игр */
  @GET("/mini-games/top")
  suspend fun getGamesTop(): Response<GamesTopResponse>
  // endregion

  // region - sessions -

  /** Создаёт игровую сессию на сервере */
  @POST("/mini-games/v2/{gameId}/start")
  suspend fun startGameSession(
    @Path("gameId") gameId: Int,
    @Body body: GameSessionStartRequest,
  ): Response<GameSessionStartResponse>

  /** Завершает игровую сессию на сервере */
  @POST("/mini-games/v2/{gameId}/finish")
  suspend fun finishGameSession(
    @Path("gameId") gameId: Int,
    @Body body: GameSessionFinishRequest,
  ): Response<GameSessionFinishResponse>

  /** Удваивает награду за игру */
  @POST("games/v2/{gameId}/double")
  suspend fun doubleGameReward(
    @Path("gameId") gameId: Int,
    @Body body: GameDoubleRewardRequest,
  ): Response<GameSessionStartResponse>

  /** Отменяет игровую сессию на сервере */
  @POST("/mini-games/v2/{gameId}/cancel")
  suspend fun cancelGameSession(
    @Path("gameId") gameId: Int,
    @Body body: GameSessionCancelRequest,
  ): Response<BaseResponse>

  /** Просит дополнительные уровни с сервера */
  @POST("games/v2/{gameId}/extra")
  suspend fun requestExtraLevels(
    @Path("gameId") gameId: Int,
    @Body body: GameExtraLevelsRequest,
  ): Response<BaseResponse>
  // endregion

  // region - google -

  /**
   * Google login
   */
  @GET("gewt/google/auth")
  suspend fun authenticateGoogle(
    @Query("fcm_token") fcmToken: String?,
    @Query("id_token") idToken: String?,
  ): Response<AuthResponse>
  // endregion

  // region - twitch -

  /**
   * Отдаёт топ игроков турнира
   */
  @GET("/streams/twitch/tournament/top")
  suspend fun getCybersportTopPlayers(): Response<List<CybersportUserResponse>>

  /**
   * Отдаёт текущих стримеров
   */
  @GET("/streams/twitch/v2/streams")
  suspend fun getCybersportStreamers(): Response<CybersportStreamersResponse>

  /**
   * Начинает смотреть стрим
   */
  @POST("/streams/twitch/start")
  suspend fun startCybersportStream(@Body request: CybersportStartUsingRequest): Response<CybersportUserResponse>
  // endregion

  // region - blackmarket -

  /**
   * Получает доступные товары для блекмаркета
   *
   * @param paySystemId - идентификатор платежной системы
   */
  @GET("/outcomes/v2/blackmarket")
  suspend fun getBlackmarketOutcome(@Query("paySystemId") paySystemId: Long): Response<BlackmarketCommonResponse>

  /**
   * Осуществляет покупку активного товара
   */
  @POST("/outcomes/v2/blackmarket/try")
  suspend fun tryBlackmarket(@Body request: BlackmarketAttemptRequest): Response<BlackmarketCommonResponse>

  /** Получает подсказки для вывода средств */
  @GET("gewt/acc/withdrawal")
  suspend fun getTipItems(): Response<TipItemsResponse>
  // endregion

  // region - gameEvent

  /**
   * Получает события пользователя
   *
   * @param before - идентификатор события, до которого загружать список
   */
  @GET("gewt/user-events")
  suspend fun getUserEvents(@Query("before") before: Long?): Response<EventsListResponse>

  // endregion

  // region - others

  /** Используем бонусный код */
  @GET("gewt/bonus/use")
  suspend fun useBonusCode(@Query("code") code: String): Response<BonusCodeUseResponse>

  /**
   * Выполняет трекинг установки
   *
   * @param advertisingID - идентификатор рекламы
   * @param androidID - android идентификатор
   * @param referrer - реферер установки
   */
  @GET("track")
  suspend fun trackInstall(
    @Query("advertising_id") advertisingID: String?,
    @Query("android_id") androidID: String?,
    @Query("ref") referrer: String,
  ): Response<BaseResponse>

  /**
   * @return Конфигурация общего вида приложения
   */
  @GET("gewt/env")
  suspend fun getAppConfig(): Response<AppConfigResponse>

  // endregion

  // region - promo

  /**
   * Отправляет GET-запрос по указанной ссылке
   */
  @GET
  suspend fun getPromoDirectLink(@Url url: String): Response<PromoDirectLinkResponse>

  /**
   * Отмечает трекинг оффера как завершённый
   */
  @POST("offers/trackings")
  suspend fun trackPromo(@Query("offerId") offerId: Int): Response<BaseResponse>

  /**
   * Отмечает трекинг оффера как завершённый
   */
  @POST("offers/trackings/{trackingId}/complete")
  suspend fun completePromoTracking(@Path("trackingId") trackingID: Int): Response<PromoTrackResponse>

  // endregion

  companion object {

    /** Создаёт клиент API с интерсепторами и текущей сессией пользователя */
    fun create(): NetworkApi {
      // OkHttp runs application interceptors in the order they are added. ExceptionInterceptor
      // comes first, so it wraps AuthUrlInterceptor and everything after it, and sees failures
      // raised anywhere further down the chain. AuthUrlInterceptor gets a lambda rather than a
      // fixed value. The session id is therefore read again on every request, so a new
      // Settings2.activeSessionId takes effect without calling create() again. If a string were
      // captured here instead, clients built before a sign-in would keep the old session.
      val builder = OkHttpClient.Builder()
        .addInterceptor(ExceptionInterceptor())
        .addInterceptor(AuthUrlInterceptor { Settings2.activeSessionId.get() })
      // prepare() receives the builder with both interceptors already attached. Any interceptors
      // it or complete() add run after those two, inside ExceptionInterceptor. Moving these calls
      // above the addInterceptor lines would change that order. prepare() runs before complete(),
      // and build() is called only on the result of complete().
      val client = HttpClientSetup.complete(HttpClientSetup.prepare(builder)).build()
      // Retrofit requires the base URL to end with "/", or build() throws. Relative paths such as
      // "gewt/entry" are appended to it. Paths starting with "/" (for example "/cash-back")
      // resolve against the host root instead. Because this base URL has no path segment, both
      // forms currently reach the same place. If a path prefix is ever added to the base URL, only
      // the paths without a leading "/" will pick it up. getPromoDirectLink passes a full @Url,
      // which replaces the base URL entirely. Calls return Response<T> rather than T, so HTTP
      // error codes do not throw and callers must check isSuccessful themselves.
      return Retrofit.Builder()
        .client(client)
        .addConverterFactory(GsonConverterFactory.create())
        .baseUrl("https://api.service.example/")
        .build()
        .create(NetworkApi::class.java)
    }
  }
}
