package club.telsatec.composeutils

import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.okhttp.OkHttp
import okhttp3.ConnectionSpec
import okhttp3.OkHttpClient

actual fun createPlatformHttpClient(block: HttpClientConfig<*>.() -> Unit): HttpClient {
    // Desktop JVM uses OkHttp with an explicit set of connection specs
    val okHttpClient = OkHttpClient.Builder()
        .connectionSpecs(
            listOf(
                ConnectionSpec.MODERN_TLS,      // TLS 1.2/1.3 with supported cipher suites
                ConnectionSpec.COMPATIBLE_TLS,  // Broader TLS compatibility
                ConnectionSpec.CLEARTEXT        // Allow HTTP when needed
            )
        )
        .build()

    return HttpClient(OkHttp) {
        engine {
            preconfigured = okHttpClient
        }
        // Runs after the engine setup, so callers add plugins to the shared prebuilt OkHttp
        // client.
        block()
    }
}
