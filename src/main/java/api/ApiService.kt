package api

import com.factory.framework.http.data.BaseResponse
import com.torreno.tarot.tarot.bean.DrawResult
import com.torreno.tarot.tarot.bean.GenPicResult
import com.torreno.tarot.tarot.bean.Papers
import com.torreno.tarot.tarot.bean.TodayResult
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

/** The app's REST API; every answer comes in the {status, message, result} envelope. */
interface ApiService {

    @GET("papers")
    fun getPapers(): Observable<BaseResponse<Papers>>

    @FormUrlEncoded
    @POST("image/generate")
    fun genImage(
        @Field("card") card: String,
        @Field("style") style: String,
        @Field("prompt") prompt: String
    ): Observable<BaseResponse<GenPicResult>>

    /** The reading of a spread: one card name and one orientation per drawn card, in draw order. */
    @FormUrlEncoded
    @POST("draw")
    fun drawReading(
        @Field("question") question: String,
        @Field("cards") cards: List<String>,
        @Field("upright") upright: List<Boolean>
    ): Observable<BaseResponse<DrawResult>>

    @FormUrlEncoded
    @POST("today")
    fun todayReading(
        @Field("card") card: String,
        @Field("upright") upright: Boolean
    ): Observable<BaseResponse<TodayResult>>
}
