package remote

import api.ApiService
import retrofit2.Retrofit

/** The app's one Retrofit client and its service, set up by App.onCreate. */
object ApiClient {
    /**
     * Reading either before App.onCreate sets it throws UninitializedPropertyAccessException.
     */
    lateinit var restClient: Retrofit
    lateinit var service: ApiService

    fun getApi(): ApiService = service
}
