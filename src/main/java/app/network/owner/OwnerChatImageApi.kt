/*
 * Retrofit service that uploads a chat image as a multipart POST. The caller builds the
 * MultipartBody.Part that carries the file.
 */
package app.network.owner

import io.reactivex.Single

import kr.mellevo.protocol.pairing.UploadChatImageResult

import okhttp3.MultipartBody

import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface OwnerChatImageApi {
    @Multipart
    @POST("Owner/UploadChatImage")
    fun uploadChatImage(@Part file: MultipartBody.Part): Single<UploadChatImageResult>
}
