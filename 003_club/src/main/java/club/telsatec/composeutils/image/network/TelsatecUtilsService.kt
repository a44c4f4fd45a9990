/*
 * Retrofit interface whose single GET call fetches a raw response body from a full caller-supplied
 * URL.
 */
package club.telsatec.composeutils.image.network

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Url

interface TelsatecUtilsService {
    @GET
    fun downloadFileWithDynamicUrlSync(@Url fileUrl: String?): Call<ResponseBody>?
}
