/*
 * Downloads one file over HTTP with Retrofit and OkHttp, saves it into a local directory and
 * reports the outcome through callbacks. getFile gets its Retrofit instance from buildRequest,
 * which creates the shared OkHttpClient on first use through initOkHttp. That client has a disk
 * cache in the app's cache directory. The client and its initialized flag are object-level state
 * that later calls reuse. The request is enqueued, so the callbacks run asynchronously after
 * getFile returns.
 */
package club.telsatec.composeutils.image.network

import android.content.Context

import club.telsatec.composeutils.image.gCcacheFolder
import club.telsatec.composeutils.image.gCurlForImagesStorage

import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory

import java.io.File

import kotlinx.serialization.json.Json

import okhttp3.Cache
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

object TelsatecUtilsNetwork {
    private lateinit var okHttpClient: OkHttpClient
    private var okhttpInitialized = false

    fun getFile(ctx: Context, filename: String, baseUrl: String = gCurlForImagesStorage, directory: String = gCcacheFolder, forceOption : Boolean = false, cleanOption: Boolean = false, onError: ((Int) -> Unit) = {}, onSuccess: (Int, ByteArray) -> Unit) {
        // The filename is appended to baseUrl as it is, and Retrofit rejects a baseUrl that does
        // not end in a slash.
        val url = "$baseUrl$filename"
        val apiService: TelsatecUtilsService = buildRequest(ctx, forceOption, cleanOption, baseUrl).create(TelsatecUtilsService::class.java)
        apiService.downloadFileWithDynamicUrlSync(url)?.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                // Only status 200 counts as success; any other code, including other 2xx codes,
                // goes to onError with that code.
                if (response.code() == 200) {
                    // bytes() reads the whole body into memory, and a 200 response with a null
                    // body is reported as onError(200).
                    val responseData = response.body()?.bytes()
                    if (responseData != null) {
                        // The bytes are written to directory/filename before onSuccess runs, so
                        // the callback can already read the saved file.
                        val fileHandle = File(File(directory), filename)
                        fileHandle.writeBytes(responseData)
                        onSuccess(response.code(), responseData)
                    } else {
                        onError(response.code())
                    }
                } else {
                    onError(response.code())
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                onError(-1) // Erreur de réseau ou autre
            }

        })
    }

    private fun initOkHttp(ctx: Context, cacheSize: Long = 33554432L, cleanOption: Boolean  = false) { // 32 Mo de cache
        // Configurer le cache
        val cacheDirectory = ctx.cacheDir
        val cache = Cache(cacheDirectory, cacheSize)
        // Eviction runs only when a client already existed; it empties the shared cache directory
        // before a new client is built over it.
        if (cleanOption && okhttpInitialized) {
            cache.evictAll()
        }
        // Configurer OkHttp avec le cache
        okHttpClient = OkHttpClient.Builder()
            .cache(cache)
            .build()
        okhttpInitialized = true
    }
    private fun buildRequest(ctx: Context, forceOption: Boolean = true, cleanOption: Boolean = false, baseUrl: String): Retrofit {
        val json = Json { ignoreUnknownKeys = true }
        // The client is rebuilt on a clean request or on first use; cleanOption is always passed
        // as true here, but initOkHttp evicts only when a client already existed.
        if (cleanOption || !okhttpInitialized) initOkHttp(ctx, cleanOption = true)
        // With forceOption true, Retrofit is built without the shared client, so requests skip its
        // disk cache; with false, they go through okHttpClient.
        return (if (forceOption) Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
                .build() else Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpClient).addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
                .build())
    }
}
