/*
 * Declares the backend's HTTP endpoints for Retrofit, which RetrofitRepository turns into an
 * implementation that resolves each path against BuildConfig.API_URL and converts JSON with Gson.
 * Each method only returns a Call. Nothing is sent until the caller runs execute or enqueue, and a
 * Call runs once. Every request passes through RequestInterceptor for its headers.
 */
package ru.priberex.app.data.net

import ru.priberex.app.data.model.net.child.AddChildRequest
import ru.priberex.app.data.model.net.child.ChildHoldResponse
import ru.priberex.app.data.model.net.child.ChildResponse
import ru.priberex.app.data.model.net.child.TransactionDetailsResponse
import ru.priberex.app.data.model.net.child.TransactionListFilterBody
import ru.priberex.app.data.model.net.child.TransactionListResponse
import ru.priberex.app.data.model.net.child.TransactionTypeResponse
import ru.priberex.app.data.model.net.child.UserDetailResponse
import ru.priberex.app.data.model.net.faq.FaqResponse
import ru.priberex.app.data.model.net.service.LimitStatusResponse
import ru.priberex.app.data.model.net.service.NotificationSetBody
import ru.priberex.app.data.model.net.service.NotificationStatusResponse
import ru.priberex.app.data.model.net.service.SetLimitRequestBody
import ru.priberex.app.data.model.net.service.SmsOfferStatusResponse
import ru.priberex.app.data.model.net.smstariffs.EnableSmsTariffRequestBody
import ru.priberex.app.data.model.net.smstariffs.EnableSmsTariffResponse
import ru.priberex.app.data.model.net.smstariffs.SmsOfertaRequestBody
import ru.priberex.app.data.model.net.smstariffs.SmsOfertaResponse
import ru.priberex.app.data.model.net.smstariffs.SmsTariffsResponse
import ru.priberex.app.data.model.net.user.DocumentsResponse
import ru.priberex.app.data.model.net.user.QRCodeResponse
import ru.priberex.app.data.model.net.user.UserInfoUpdateRequest
import ru.priberex.app.data.model.net.user.UserInfoUpdateResponse
import ru.priberex.app.data.model.net.user.auth.TokenPasswordRequestModel
import ru.priberex.app.data.model.net.user.auth.TokenPasswordResponseModel
import ru.priberex.app.data.model.net.user.auth.TokenRefreshRequest
import ru.priberex.app.data.model.net.user.auth.TokenRefreshResponse
import ru.priberex.app.data.model.net.user.auth.TokenRevokeRequest
import ru.priberex.app.data.model.net.user.auth.TokenRevokeResponse
import ru.priberex.app.data.model.net.user.passwrodrecovery.ChangePasswordRequest
import ru.priberex.app.data.model.net.user.passwrodrecovery.SendGUIDCodeRequest
import ru.priberex.app.data.model.net.user.registration.RegistrationRequestModel

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

import retrofit2.http.PUT

/**
 * Paths lack a leading slash, so Retrofit appends them to the base URL's path instead of replacing
 * it.
 */
interface Api {

    /**
     * A Unit result discards the body, so success or failure shows only in the response status.
     */
    @POST("user")
    fun registerUser(@Body body: RegistrationRequestModel): Call<Unit>

    /**
     * Login and refreshToken post to the same user/token path, and only the body type differs.
     */
    @POST("user/token")
    fun authUser(@Body body: TokenPasswordRequestModel): Call<TokenPasswordResponseModel>

    @POST("user/token")
    fun refreshToken(@Body body: TokenRefreshRequest): Call<TokenRefreshResponse>

    @POST("user/revoke")
    fun revokeToken(@Body body: TokenRevokeRequest): Call<TokenRevokeResponse>

    /**
     * The user path serves registration by POST, reading by GET and updating by PUT.
     */
    @GET("user")
    fun getUserInfo(): Call<UserDetailResponse>

    @PUT("user")
    fun updateUserInfo(@Body body: UserInfoUpdateRequest): Call<UserInfoUpdateResponse>

    @GET("docs")
    fun getDocuments(): Call<List<DocumentsResponse>>

    /*
    *  Methods for children
    * */
    @GET("account")
    fun getChildrenList(): Call<List<ChildResponse>>

    /**
     * Adding posts to the account collection, while detail and removal address one item by its id.
     */
    @POST("account")
    fun addChild(@Body body: AddChildRequest): Call<ChildResponse>

    @GET("account/{account_id}")
    fun getChildDetail(@Path("account_id") accountId: String): Call<ChildResponse>

    @DELETE("account/{account_id}")
    fun removeChild(@Path("account_id") accountId: String): Call<Unit>

    /**
     * This uses POST rather than GET, so the filter can travel as a JSON body.
     */
    @POST("transact/{account_id}")
    fun getTransactionList(
        @Path("account_id") accountId: String,
        @Body body: TransactionListFilterBody
    ): Call<TransactionListResponse>

    @GET("transact/{account_id}/{transact_id}")
    fun getTransactionDetails(
        @Path("account_id") accountId: String,
        @Path("transact_id") transactionId: String
    ): Call<TransactionDetailsResponse>

    @GET("dict/transact_types")
    fun getTransactionTypes(): Call<TransactionTypeResponse>

    @GET("holds/{account_id}")
    fun getChildHolds(@Path("account_id") accountId: String): Call<List<ChildHoldResponse>>

    @GET("qr/{account_id}")
    fun getQRCode(@Path("account_id") accountId: String): Call<QRCodeResponse>


    /*
* Методы для "пароль забыт" "забыли пароль"
* */

    @POST("user/recovery")
    fun sendPasswordChangeRequest(@Body body: SendGUIDCodeRequest): Call<Unit>

    /**
     * checkGuId and changePassword share user/recovery/{guid}. The GET sends and returns no body,
     * so its outcome is the status code alone.
     */
    @GET("user/recovery/{guid}")
    fun checkGuId(@Path("guid") guid: String): Call<Unit>

    @POST("user/recovery/{guid}")
    fun changePassword(@Path("guid") guid: String, @Body body: ChangePasswordRequest.Body): Call<Unit>

    /**
     * Setting and reading use the same path and response type, so a set returns the resulting
     * status. Notifications follow the same pattern.
     */
    @POST("limit/{account_id}")
    fun setLimit(
        @Path("account_id") accountId: String,
        @Body body: SetLimitRequestBody
    ): Call<LimitStatusResponse>

    @GET("limit/{account_id}")
    fun getLimitStatus(@Path("account_id") accountId: String): Call<LimitStatusResponse>

    @GET("notif/{account_id}")
    fun getNotifStatus(@Path("account_id") accountId: String): Call<NotificationStatusResponse>

    @POST("notif/{account_id}")
    fun setNotifStatus(
        @Path("account_id") accountId: String,
        @Body body: NotificationSetBody
    ): Call<NotificationStatusResponse>

    @GET("sms/{account_id}")
    fun getSmsStatus(@Path("account_id") accountId: String): Call<SmsOfferStatusResponse>

    @POST("sms/{account_id}/offer")
    fun acceptSmsOferta(
        @Path("account_id") accountId: String,
        @Body body: SmsOfertaRequestBody
    ): Call<SmsOfertaResponse>

    @GET("sms")
    fun getSmsTariffs(): Call<SmsTariffsResponse>

    /**
     * This is a POST on the path that getSmsStatus reads. Disabling deletes a single tariff under
     * it, with the Int id written into the path as text.
     */
    @POST("sms/{account_id}")
    fun enableSmsTariff(
        @Path("account_id") accountId: String,
        @Body body: EnableSmsTariffRequestBody
    ): Call<EnableSmsTariffResponse>

    @DELETE("sms/{account_id}/{tariff_id}")
    fun disableSmsTariff(
        @Path("account_id") accountId: String,
        @Path("tariff_id") tariffId: Int
    ): Call<Unit>

    @GET
    fun getPdf(@Url url:String):Call<ResponseBody>

    /**
     * Each map entry becomes a part named by its key. A null file is left out, so feedback can go
     * without an attachment.
     */
    @Multipart
    @POST("feedback")
    fun sendFeedback(
        @PartMap partMap: MutableMap<String, RequestBody>,
        @Part file: MultipartBody.Part?
    ): Call<Unit>

    @GET("faq")
    fun getFaq(): Call<List<FaqResponse>>

    /**
     * With a Unit result, the answer is the status code alone.
     */
    @GET("pay_card/{account_id}")
    fun checkBillingAllowed(@Path("account_id") accountId: String): Call<Unit>

    /**
     * Both values go into the query string, and the Kotlin default sends lang=ru when lang is
     * omitted. Call<Any> leaves the JSON untyped, so Gson returns maps, lists and primitives.
     */
    @GET("pay_card/{account_id}/result")
    fun getBillingResult(
        @Path("account_id") accountId: String,
        @Query("queryId") queryId: String,
        @Query("lang") lang: String = "ru"
    ): Call<Any>

}
