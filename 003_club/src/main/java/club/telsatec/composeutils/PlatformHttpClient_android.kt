/*
 * Builds a Ktor client on an OkHttp engine whose connection specs allow modern TLS, compatible TLS
 * and cleartext. The caller's block runs after the engine is set, so it can add plugins and
 * settings on top.
 */
@file:JvmName("PlatformHttpClient_androidKt")

package club.telsatec.composeutils

import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.okhttp.OkHttp
import okhttp3.ConnectionSpec
import okhttp3.OkHttpClient

actual fun createPlatformHttpClient(
	block: HttpClientConfig<*>.() -> Unit,
): HttpClient {
	val okHttpClient = OkHttpClient.Builder()
		// Accept modern and compatible TLS as well as cleartext connections
		.connectionSpecs(
			listOf(
				ConnectionSpec.MODERN_TLS,
				ConnectionSpec.COMPATIBLE_TLS,
				ConnectionSpec.CLEARTEXT,
			)
		)
		.build()
	return HttpClient(OkHttp) {
		engine {
			preconfigured = okHttpClient
		}
		block()
	}
}
