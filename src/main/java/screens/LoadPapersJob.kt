/*
 * Loads the gallery's papers from a local JSON file, parses them with Gson and passes the result
 * to SetPapersCoroutine on the main dispatcher. If any exception is thrown while reading, parsing
 * or handing off the result, it subscribes to the server's papers request instead. That request
 * uses an ActivityCallback of type 0, which passes the records to showPapers.
 */
package screens

import com.torreno.tarot.tarot.ArtGalleryActivity
import com.torreno.tarot.tarot.bean.Papers
import json.Json
import remote.ApiClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

class LoadPapersJob(
    private val paperFile: File,
    private val activity: ArtGalleryActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val json = paperFile.readText()
            val papers = Json.gson.fromJson(json, Papers::class.java)
            // withContext switches to the main dispatcher so the activity is updated there,
            // whatever dispatcher this block runs on.
            withContext(Dispatchers.Main, SetPapersCoroutine(activity, papers))
        } catch (e: Exception) {
            // The local file could not be used, so the papers are requested from the server.
            activity.subscribeAndObserve(
                ApiClient.service.getPapers(),
                ActivityCallback(activity, 0)
            )
        }
    }
}
