/*
 * Prepares process-wide state once the application starts. It builds an OkHttp client and a
 * Retrofit REST client and publishes both on ApiClient. It loads or creates a persisted device id
 * and prepares the image-cache folder on external storage. It registers activity tracking and
 * fills the static card and art-style tables, where each name list is paired with a map from the
 * same names to mipmap resource ids. The companion exposes a lazily created database through db,
 * and fetchPapers relies on the ApiClient.service that onCreate assigns before its final step.
 */
package com.torreno.tarot

import android.app.Application
import android.content.Context
import android.text.TextUtils
import android.util.Log
import api.ApiService
import callback.subscribeWith
import channel.ChannelConfig
import common.Option
import core.ActivityTracker
import core.AppState
import deck.ArtStyles
import app.tarot.TarotState
import imagecache.ImageCacheConfig
import interceptor.RequestInterceptor
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import prefs.Prefs
import remote.ApiClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import storage.StorageDirs
import tarot.data.AppDatabaseProvider
import tarot.data.PapersSaveCallback
import com.google.gson.GsonBuilder
import java.io.File
import java.util.UUID
import java.util.concurrent.TimeUnit

class App : Application() {

    companion object {
        /**
         * Assigned at the start of onCreate; as a lateinit property, reading it before then throws
         * UninitializedPropertyAccessException.
         */
        @JvmStatic
        lateinit var instance: App

        /**
         * The provider is not run here: lazy invokes it on the first read of component.value, and
         * by default that first initialization is synchronized across threads.
         */
        @JvmField
        val component = lazy(AppDatabaseProvider())

        /**
         * The first read creates the database through the provider, and every later read returns
         * that same instance.
         */
        val db get() = component.value

        /** Fetches the gallery's papers; results are delivered on the main thread and PapersSaveCallback stores them. */
        fun fetchPapers() {
            // Uses ApiClient.service, so it may only run after onCreate has assigned the service.
            ApiClient.service.getPapers().subscribeWith(PapersSaveCallback(), null)
        }

        /** System property that points the app at another server; the default is the app's own. */
        const val BASE_URL_PROPERTY = "tarot.baseUrl"
    }

    /** Analytics hook for taps on a page's functions; no analytics service is bundled, so it logs them. */
    fun onPageFunctionClick(name: String) {
        // The tag "App" lets these entries be filtered in logcat.
        Log.i("App", "function click: $name")
    }

    /**
     * Setup steps run in a fixed order: networking first, then device id, storage, lookup tables,
     * and the optional paper fetch last.
     */
    override fun onCreate() {
        super.onCreate()
        // Set before any other setup, so anything reached from the rest of this method can already
        // read App.instance.
        instance = this
        val currentOption = AppState.option

        // HTTP client
        val unit = TimeUnit.SECONDS
        // OkHttp runs application interceptors such as RequestInterceptor once per call, before
        // its own retry and redirect handling. The limits are 8 s to connect, 30 s per write, and
        // 100 s per read; the long read limit tolerates slow responses.
        val client = OkHttpClient.Builder()
            .addInterceptor(RequestInterceptor())
            .connectTimeout(8L, unit)
            .writeTimeout(30L, unit)
            .readTimeout(100L, unit)
            .build()

        // REST client
        val gson = GsonBuilder().create()
        // An empty last path segment means the URL ends in "/"; relative endpoint paths are
        // resolved against it, so the builder refuses a base without the slash.
        val url = HttpUrl.get(System.getProperty(BASE_URL_PROPERTY, "https://api.tarot.example")!!)
        // Retrofit consults its built-in converters first, then Gson, then the platform defaults;
        // custom call adapters come before the platform defaults so they are tried first.
        val restClient = Retrofit.Builder()
            .client(client)
            .baseUrl(url)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
        // Publishing both objects means every caller shares this client's interceptor and
        // timeouts; Retrofit builds the service as a proxy that turns each ApiService method into
        // an HTTP call.
        ApiClient.restClient = restClient
        ApiClient.service = restClient.create(ApiService::class.java)

        // Device id, generated once and kept in the preferences
        val prefs = Prefs.preferences
        // A missing "did" entry yields the supplied default, and TextUtils.isEmpty below treats
        // that default and a null alike, so both lead to a new id.
        AppState.deviceId = prefs.getString("did", "")
        if (TextUtils.isEmpty(AppState.deviceId)) {
            // A random version-4 UUID string is used as the id, so different installs get
            // independent ids.
            val deviceId = UUID.randomUUID().toString().lowercase()
            AppState.deviceId = deviceId
            try {
                val editor = prefs.edit()
                editor.putString("did", deviceId)
                // commit writes synchronously before returning. AppState.deviceId already holds
                // the new id, so this run uses it even if saving throws; the catch stops a storage
                // error from ending startup.
                editor.commit()
            } catch (e: Throwable) {
            }
        }
        val savedId = AppState.deviceId
        // Only a non-empty id gets a per-device preference file, named "u_" followed by the id,
        // for example "u_" plus the UUID generated above.
        if (!TextUtils.isEmpty(savedId)) {
            getSharedPreferences("u_" + savedId, Context.MODE_PRIVATE)
        }

        // Image cache on external storage
        val app = this
        val rootPath = StorageDirs.rootPath
        // StorageDirs.init is only called when no root path is known yet, so an already set root
        // is kept.
        if (TextUtils.isEmpty(StorageDirs.rootPath)) {
            StorageDirs.init()
        }
        // If the root is still empty after init, startup stops with a RuntimeException, because
        // the image cache below cannot be placed without it.
        if (TextUtils.isEmpty(StorageDirs.rootPath)) {
            throw RuntimeException("\u5e94\u7528\u65e0\u6cd5\u8bfb\u53d6\u5916\u5b58\u50a8\u5361")
        }
        // mkdirs also creates any missing parent folders, and it is skipped when the folder is
        // already there.
        val file = File(StorageDirs.rootPath, "image")
        if (!file.exists()) {
            file.mkdirs()
        }
        // The cache gets the application context and the folder together; the size limit follows
        // on the next line.
        ImageCacheConfig.context = app
        ImageCacheConfig.directory = file
        // 200 MB
        ImageCacheConfig.maxSize = 209715200L

        // Registered on the Application, the tracker receives lifecycle callbacks for every
        // activity in this process.
        registerActivityLifecycleCallbacks(ActivityTracker())
        // TextUtils.isEmpty treats null and "" alike, so either case becomes "default" and any
        // other name is kept as it is.
        ChannelConfig.name = if (TextUtils.isEmpty(ChannelConfig.name)) "default" else ChannelConfig.name
        // This replaces whatever option AppState held before startup.
        AppState.option = Option(7)

        // 78 names are appended in a fixed order: the 22 major cards first, then four suits of 14
        // in the order Wands, Cups, Swords, Pentacles. Within each suit the order runs Ace to Ten,
        // then Page, Knight, Queen, King.
        TarotState.history.apply {
            add("The Fool")
            add("The Magician")
            add("The High Priestess")
            add("The Empress")
            add("The Emperor")
            add("The Hierophant")
            add("The Lovers")
            add("The Chariot")
            add("Strength")
            add("The Hermit")
            add("Wheel of Fortune")
            add("Justice")
            add("The Hanged Man")
            add("Death")
            add("Temperance")
            add("The Devil")
            add("The Tower")
            add("The Star")
            add("The Moon")
            add("The Sun")
            add("Judgement")
            add("The World")

            add("Ace of Wands")
            add("Two of Wands")
            add("Three of Wands")
            add("Four of Wands")
            add("Five of Wands")
            add("Six of Wands")
            add("Seven of Wands")
            add("Eight of Wands")
            add("Nine of Wands")
            add("Ten of Wands")
            add("Page of Wands")
            add("Knight of Wands")
            add("Queen of Wands")
            add("King of Wands")

            add("Ace of Cups")
            add("Two of Cups")
            add("Three of Cups")
            add("Four of Cups")
            add("Five of Cups")
            add("Six of Cups")
            add("Seven of Cups")
            add("Eight of Cups")
            add("Nine of Cups")
            add("Ten of Cups")
            add("Page of Cups")
            add("Knight of Cups")
            add("Queen of Cups")
            add("King of Cups")

            add("Ace of Swords")
            add("Two of Swords")
            add("Three of Swords")
            add("Four of Swords")
            add("Five of Swords")
            add("Six of Swords")
            add("Seven of Swords")
            add("Eight of Swords")
            add("Nine of Swords")
            add("Ten of Swords")
            add("Page of Swords")
            add("Knight of Swords")
            add("Queen of Swords")
            add("King of Swords")

            add("Ace of Pentacles")
            add("Two of Pentacles")
            add("Three of Pentacles")
            add("Four of Pentacles")
            add("Five of Pentacles")
            add("Six of Pentacles")
            add("Seven of Pentacles")
            add("Eight of Pentacles")
            add("Nine of Pentacles")
            add("Ten of Pentacles")
            add("Page of Pentacles")
            add("Knight of Pentacles")
            add("Queen of Pentacles")
            add("King of Pentacles")
        }

        // Each name is mapped to its card image. The keys must match the strings in history
        // exactly, because a misspelt key makes the lookup return null. The order of insertion
        // does not affect lookups, so this list does not follow the order of history.
        TarotState.indexByName.apply {
            put("Seven of Wands", R.mipmap.tarot_seven_of_wands)
            put("Knight of Pentacles", R.mipmap.tarot_knight_of_pentacles)
            put("Ten of Swords", R.mipmap.tarot_ten_of_swords)
            put("King of Swords", R.mipmap.tarot_king_of_swords)
            put("Queen of Cups", R.mipmap.tarot_queen_of_cups)
            put("Nine of Wands", R.mipmap.tarot_nine_of_wands)
            put("The Hanged Man", R.mipmap.tarot_the_hanged_man)
            put("The Empress", R.mipmap.tarot_the_empress)
            put("Death", R.mipmap.tarot_death)
            put("Six of Cups", R.mipmap.tarot_six_of_cups)
            put("Five of Pentacles", R.mipmap.tarot_five_of_pentacles)
            put("The Sun", R.mipmap.tarot_the_sun)
            put("Knight of Cups", R.mipmap.tarot_knight_of_cups)
            put("The Devil", R.mipmap.tarot_the_devil)
            put("Queen of Wands", R.mipmap.tarot_queen_of_wands)
            put("Page of Cups", R.mipmap.tarot_page_of_cups)
            put("Four of Swords", R.mipmap.tarot_four_of_swords)
            put("Ten of Pentacles", R.mipmap.tarot_ten_of_pentacles)
            put("Six of Wands", R.mipmap.tarot_six_of_wands)
            put("Justice", R.mipmap.tarot_justice)
            put("The World", R.mipmap.tarot_the_world)
            put("Strength", R.mipmap.tarot_strength)
            put("Ten of Wands", R.mipmap.tarot_ten_of_wands)
            put("The Magician", R.mipmap.tarot_the_magician)
            put("The Hierophant", R.mipmap.tarot_the_hierophant)
            put("The Tower", R.mipmap.tarot_the_tower)
            put("Page of Swords", R.mipmap.tarot_page_of_swords)
            put("The High Priestess", R.mipmap.tarot_the_high_priestess)
            put("Six of Pentacles", R.mipmap.tarot_six_of_pentacles)
            put("Eight of Pentacles", R.mipmap.tarot_eight_of_pentacles)
            put("Four of Cups", R.mipmap.tarot_four_of_cups)
            put("Knight of Swords", R.mipmap.tarot_knight_of_swords)
            put("The Hermit", R.mipmap.tarot_the_hermit)
            put("Three of Swords", R.mipmap.tarot_three_of_swords)
            put("Wheel of Fortune", R.mipmap.tarot_wheel_of_fortune)
            put("Five of Swords", R.mipmap.tarot_five_of_swords)
            put("Three of Wands", R.mipmap.tarot_three_of_wands)
            put("Seven of Cups", R.mipmap.tarot_seven_of_cups)
            put("Four of Pentacles", R.mipmap.tarot_four_of_pentacles)
            put("Five of Wands", R.mipmap.tarot_five_of_wands)
            put("The Star", R.mipmap.tarot_the_star)
            put("Two of Pentacles", R.mipmap.tarot_two_of_pentacles)
            put("Knight of Wands", R.mipmap.tarot_knight_of_wands)
            put("Ace of Pentacles", R.mipmap.tarot_ace_of_pentacles)
            put("King of Wands", R.mipmap.tarot_king_of_wands)
            put("The Fool", R.mipmap.tarot_the_fool)
            put("King of Cups", R.mipmap.tarot_king_of_cups)
            put("Two of Swords", R.mipmap.tarot_two_of_swords)
            put("Three of Cups", R.mipmap.tarot_three_of_cups)
            put("The Moon", R.mipmap.tarot_the_moon)
            put("Two of Wands", R.mipmap.tarot_two_of_wands)
            put("Nine of Swords", R.mipmap.tarot_nine_of_swords)
            put("Seven of Pentacles", R.mipmap.tarot_seven_of_pentacles)
            put("Ace of Cups", R.mipmap.tarot_ace_of_cups)
            put("The Emperor", R.mipmap.tarot_the_emperor)
            put("Nine of Pentacles", R.mipmap.tarot_nine_of_pentacles)
            put("Ace of Swords", R.mipmap.tarot_ace_of_swords)
            put("The Chariot", R.mipmap.tarot_the_chariot)
            put("Nine of Cups", R.mipmap.tarot_nine_of_cups)
            put("Five of Cups", R.mipmap.tarot_five_of_cups)
            put("Eight of Swords", R.mipmap.tarot_eight_of_swords)
            put("Judgement", R.mipmap.tarot_judgement)
            put("The Lovers", R.mipmap.tarot_the_lovers)
            put("Queen of Pentacles", R.mipmap.tarot_queen_of_pentacles)
            put("Page of Wands", R.mipmap.tarot_page_of_wands)
            put("Queen of Swords", R.mipmap.tarot_queen_of_swords)
            put("Two of Cups", R.mipmap.tarot_two_of_cups)
            put("Seven of Swords", R.mipmap.tarot_seven_of_swords)
            put("Ten of Cups", R.mipmap.tarot_ten_of_cups)
            put("Six of Swords", R.mipmap.tarot_six_of_swords)
            put("Temperance", R.mipmap.tarot_temperance)
            put("King of Pentacles", R.mipmap.tarot_king_of_pentacles)
            put("Three of Pentacles", R.mipmap.tarot_three_of_pentacles)
            put("Eight of Cups", R.mipmap.tarot_eight_of_cups)
            put("Four of Wands", R.mipmap.tarot_four_of_wands)
            put("Eight of Wands", R.mipmap.tarot_eight_of_wands)
            put("Ace of Wands", R.mipmap.tarot_ace_of_wands)
            put("Page of Pentacles", R.mipmap.tarot_page_of_pentacles)
        }

        // 17 style names are kept in display order; the map below uses the same strings as keys.
        ArtStyles.list.apply {
            add("High Fantacy")
            add("Wash Painting")
            add("Monet-style")
            add("Pixar-style")
            add("Picasso-style")
            add("Dark style")
            add("Van Gogh-style")
            add("Pixel style")
            add("Low-poly")
            add("Sketch")
            add("3D Clay")
            add("Ukiyo-e")
            add("Sculptural")
            add("LEGO Style")
            add("Ghibli")
            add("Pop Art")
            add("Knitted")
        }

        // Each key here must be spelt exactly as in ArtStyles.list, including its capitals and
        // hyphens, or a style from the list finds no preview image.
        ArtStyles.map.apply {
            put("High Fantacy", R.mipmap.style_high_fantacy)
            put("Wash Painting", R.mipmap.style_wash_painting)
            put("Monet-style", R.mipmap.style_monet_style)
            put("Pixar-style", R.mipmap.style_pixar_style)
            put("Picasso-style", R.mipmap.style_picasso_style)
            put("Dark style", R.mipmap.style_dark_style)
            put("Van Gogh-style", R.mipmap.style_van_gogh_style)
            put("Pixel style", R.mipmap.style_pixel_style)
            put("Low-poly", R.mipmap.style_low_poly)
            put("Sketch", R.mipmap.style_sketch)
            put("3D Clay", R.mipmap.style_3d_clay)
            put("Ukiyo-e", R.mipmap.style_ukiyo_e)
            put("Sculptural", R.mipmap.style_sculptural)
            put("LEGO Style", R.mipmap.style_lego_style)
            put("Ghibli", R.mipmap.style_ghibli)
            put("Pop Art", R.mipmap.style_pop_art)
            put("Knitted", R.mipmap.style_knitted)
        }

        // Papers are only fetched once the privacy terms were accepted
        if (prefs.getBoolean("tarot_privacy", false)) {
            // This runs last so ApiClient.service is already set. The flag defaults to false when
            // it was never stored, so a fresh install fetches nothing at startup.
            fetchPapers()
        }
    }
}
