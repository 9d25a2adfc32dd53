package app.network.client

import okhttp3.HttpUrl
import okhttp3.OkHttpClient

/**
 * Where the HTTP client is set up. The system property "gewt.backend" (a URL such as
 * http://127.0.0.1:8080/) sends the requests for the app's own hosts to another backend; without
 * it they go where the code names.
 */
object HttpClientSetup {
    private val APP_HOSTS = setOf("api.service.example", "api.games.example")

    /**
     * Read on each call, so a later change to the property takes effect. A value that does not
     * parse counts as unset.
     */
    private val backend: HttpUrl? get() = System.getProperty("gewt.backend")?.let { HttpUrl.parse(it) }

    /** The url, moved to the backend setting when it names one of the app's hosts. */
    fun resolve(url: HttpUrl): HttpUrl {
        val target = backend ?: return url
        // Other hosts keep their url.
        if (url.host() !in APP_HOSTS) return url
        return url.newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build()
    }

    /**
     * A string that does not parse comes back unchanged.
     */
    fun resolve(url: String): String = HttpUrl.parse(url)?.let { resolve(it).toString() } ?: url

    fun prepare(builder: OkHttpClient.Builder): OkHttpClient.Builder = builder.addInterceptor { chain ->
        val request = chain.request()
        // Every request through this client is rewritten as it is sent.
        chain.proceed(request.newBuilder().url(resolve(request.url())).build())
    }

    fun complete(builder: OkHttpClient.Builder): OkHttpClient.Builder = builder
}
