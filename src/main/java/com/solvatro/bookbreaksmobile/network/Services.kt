/*
 * Wraps each ApiService endpoint in an asynchronous Retrofit call and turns the result into two
 * optional callbacks. Each method builds a Call from apiService and enqueues it. The HTTP status
 * is then routed in one of two ways: by exact code (200 is success, 401 and anything else are
 * failures with fixed messages), or by isSuccessful for the push, settings, email and messages
 * calls. A transport error passes the throwable's localized message to failure. Calls share no
 * state; only getReadsList hands its Call back for cancellation.
 */
package com.solvatro.bookbreaksmobile.network

import android.util.Log
import com.solvatro.bookbreaksmobile.models.AdModel
import com.solvatro.bookbreaksmobile.models.PushDevice
import java.util.HashMap
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Holds only the injected ApiService, and each request carries its own callbacks, so nothing here
 * remembers earlier requests.
 */
class Services (private val apiService: ApiService) {

    /**
     * Passes params to apiService.getReadsList unchanged. Only an exact 200 reaches success: a 201
     * or 204 falls through to the last branch and reports "Unable to process", and a 401 reports
     * "401 Error".
     */
    fun getReadsList(params: HashMap<String, Any>, success: ((String?) -> Unit)?, failure: ((String?) -> Unit)?): Call<String> {
        val call = apiService.getReadsList(params)
        call.enqueue(object : Callback<String> {
            override fun onResponse(call: Call<String>, response: Response<String>) {
                if (response.code() == 200) {
                    // A null success or failure lambda means that outcome is dropped without
                    // notice, since let only runs on a non-null receiver; the body itself may also
                    // be null.
                    success?.let {
                        it.invoke(response.body())
                    }
                } else if (response.code() == 401) {
                    failure?.let {
                        it.invoke("401 Error")
                    }
                } else {
                    failure?.let {
                        it.invoke("Unable to process")
                    }
                }
            }

            // localizedMessage may be null, which is why failure takes String?. A cancelled call
            // was replaced by a newer one and reports nothing.
            override  fun onFailure(call: Call<String>, t: Throwable) {
                if (call.isCanceled) return
                failure?.let {
                    it.invoke(t.localizedMessage)
                }
            }
        })
        // The call is returned so the caller can cancel it.
        return call
    }

    /**
     * Uses the same status routing as getReadsList. No Call is returned, so the caller cannot
     * cancel the request, and onFailure passes every transport error to failure, with no
     * isCanceled check.
     */
    fun getSimilarBooks(bookId: String, params: HashMap<String, Any>, success: ((String?) -> Unit)?, failure: ((String?) -> Unit)?) {
        val call = apiService.getSimilarReadsList(bookId, params)
        call.enqueue(object : Callback<String> {
            override fun onResponse(call: Call<String>, response: Response<String>) {
                if (response.code() == 200) {
                    success?.let {
                        it.invoke(response.body())
                    }
                } else if (response.code() == 401) {
                    failure?.let {
                        it.invoke("401 Error")
                    }
                } else {
                    failure?.let {
                        it.invoke("Unable to process")
                    }
                }
            }

            override fun onFailure(call: Call<String>, t: Throwable) {
                failure?.let {
                    it.invoke(t.localizedMessage)
                }
            }
        })
    }

    /**
     * Fetches one book by bookId with no extra query params. Success and failure are decided by
     * the same exact-200 and 401 checks as the list calls.
     */
    fun getRead(bookId: String, success: ((String?) -> Unit)?, failure: ((String?) -> Unit)?) {
        val call = apiService.getRead(bookId)
        call.enqueue(object : Callback<String> {
            override fun onResponse(call: Call<String>, response: Response<String>) {
                if (response.code() == 200) {
                    success?.let {
                        it.invoke(response.body())
                    }
                } else if (response.code() == 401) {
                    failure?.let {
                        it.invoke("401 Error")
                    }
                } else {
                    failure?.let {
                        it.invoke("Unable to process")
                    }
                }
            }

            override fun onFailure(call: Call<String>, t: Throwable) {
                failure?.let {
                    it.invoke(t.localizedMessage)
                }
            }
        })
    }

    /**
     * Takes String-only params and sends them to getThemeList. Results are routed with the same
     * exact-code rules as the other list calls.
     */
    fun getCategoryList(params: HashMap<String, String>, success: ((String?) -> Unit)?, failure: ((String?) -> Unit)?) {
        val call = apiService.getThemeList(params)
        call.enqueue(object : Callback<String> {
            override fun onResponse(call: Call<String>, response: Response<String>) {
                if (response.code() == 200) {
                    success?.let {
                        it.invoke(response.body())
                    }
                } else if (response.code() == 401) {
                    failure?.let {
                        it.invoke("401 Error")
                    }
                } else {
                    failure?.let {
                        it.invoke("Unable to process")
                    }
                }
            }

            override fun onFailure(call: Call<String>, t: Throwable) {
                failure?.let {
                    it.invoke(t.localizedMessage)
                }
            }
        })
    }

    /**
     * Uses isSuccessful, so any 2xx code counts. For example, a 201 passes the parsed PushDevice,
     * which may be null, to success. A non-2xx reply gives the fixed message, and the server's
     * error body is never read.
     */
    fun postPushNotificationsDeviceToken(pushDevice: PushDevice, success: ((PushDevice?) -> Unit)?, failure: ((String?) -> Unit)?) {
        val call = apiService.postRegisterPush(pushDevice)

        call.enqueue(object : Callback<PushDevice?> {
            override fun onFailure(call: Call<PushDevice?>, t: Throwable) {
                failure?.let {
                    it.invoke(t.localizedMessage)
                }
            }

            override fun onResponse(call: Call<PushDevice?>, response: Response<PushDevice?>) {
                if (response.isSuccessful)  {
                    success?.let {
                        it.invoke(response.body())
                    }
                } else {
                    failure?.let {
                        it.invoke("Push register error!")
                    }
                }
            }

        })
    }

    /**
     * Follows the same isSuccessful routing as the push call. Any 2xx hands the raw String body to
     * success; every other code reports "Save setting error!".
     */
    fun saveContentHighlightSettings(params: HashMap<String, Any>, success: ((String?) -> Unit)?, failure: ((String?) -> Unit)?) {
        val call = apiService.saveContentHighlightSettings(params)

        call.enqueue(object : Callback<String?> {
            override fun onFailure(call: Call<String?>, t: Throwable) {
                failure?.let {
                    it.invoke(t.localizedMessage)
                }
            }

            override fun onResponse(call: Call<String?>, response: Response<String?>) {
                if (response.isSuccessful)  {
                    success?.let {
                        it.invoke(response.body())
                    }
                } else {
                    failure?.let {
                        it.invoke("Save setting error!")
                    }
                }
            }

        })
    }

    /**
     * Sends the form params through postSubmitEmail. Any 2xx passes the String body on, and any
     * other code gives the fixed submit error.
     */
    fun submitEmail(params: HashMap<String, String>, success: ((String?) -> Unit)?, failure: ((String?) -> Unit)?) {
        val call = apiService.postSubmitEmail(params)

        call.enqueue(object : Callback<String?> {
            override fun onFailure(call: Call<String?>, t: Throwable) {
                failure?.let {
                    it.invoke(t.localizedMessage)
                }
            }

            override fun onResponse(call: Call<String?>, response: Response<String?>) {
                if (response.isSuccessful)  {
                    success?.let {
                        it.invoke(response.body())
                    }
                } else {
                    failure?.let {
                        it.invoke("Submit email error!")
                    }
                }
            }

        })
    }

    /**
     * Always sends an empty map, so callers cannot add query options. Routing follows
     * isSuccessful, as in submitEmail.
     */
    fun getMessages(success: ((String?) -> Unit)?, failure: ((String?) -> Unit)?) {
        val call = apiService.getMessagesList(HashMap())

        call.enqueue(object : Callback<String?> {
            override fun onFailure(call: Call<String?>, t: Throwable) {
                failure?.let {
                    it.invoke(t.localizedMessage)
                }
            }

            override fun onResponse(call: Call<String?>, response: Response<String?>) {
                if (response.isSuccessful)  {
                    success?.let {
                        it.invoke(response.body())
                    }
                } else {
                    failure?.let {
                        it.invoke("Submit email error!")
                    }
                }
            }

        })
    }

    /**
     * failure defaults to null, so a caller may pass only success. In that case 401s, other error
     * codes and transport errors are all dropped silently.
     */
    fun getAd(success: ((AdModel?) -> Unit)?, failure: ((String?) -> Unit)? = null) {
        val call = apiService.getAd()
        call.enqueue(object : Callback<AdModel> {
            override fun onResponse(call: Call<AdModel>, response: Response<AdModel>) {
                // 200 with an ad gives success(ad), and 204 gives success(null). Callers must
                // therefore read null as "no ad" rather than as an error. Any other code, such as
                // 500, reports "Unable to process".
                if (response.code() == 200) {
                    success?.let {
                        it.invoke(response.body())
                    }
                } else if (response.code() == 204) {
                    // No ad available
                    success?.let {
                        it.invoke(null)
                    }
                } else if (response.code() == 401) {
                    failure?.let {
                        it.invoke("401 Error")
                    }
                } else {
                    failure?.let {
                        it.invoke("Unable to process")
                    }
                }
            }

            override fun onFailure(call: Call<AdModel>, t: Throwable) {
                failure?.let {
                    it.invoke(t.localizedMessage)
                }
            }
        })
    }

    /**
     * Sends only adModel.id and takes no callbacks. The caller learns nothing of the result, which
     * is just logged with its status code under the "LOGGED AD" tag.
     */
    fun postAdClicked(adModel: AdModel) {
        val call = apiService.postAdClicked(adModel.id)
        call.enqueue(object : Callback<String> {
            override fun onResponse(call: Call<String>, response: Response<String>) {
                Log.d("LOGGED AD", "Response: ${response.code()}")
            }

            override fun onFailure(call: Call<String>, t: Throwable) {
            }
        })
    }

}
