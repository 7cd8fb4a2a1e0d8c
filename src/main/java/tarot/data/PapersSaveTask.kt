package tarot.data

import com.torreno.tarot.App
import com.torreno.tarot.tarot.bean.Papers
import json.Json
import kotlinx.coroutines.CoroutineScope
import java.io.File

/**
 * Writes the fetched papers to [paperFile], where the gallery's LoadPapersJob reads them.
 */
class PapersSaveTask(private val papers: Papers) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Replaces the whole file on every run. writeText encodes UTF-8, and a write failure
        // propagates to the caller.
        paperFile().writeText(Json.gson.toJson(papers))
    }

    companion object {
        fun paperFile() = File(App.instance.filesDir, "papers.json")
    }
}
