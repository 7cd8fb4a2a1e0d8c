package screens

import com.torreno.tarot.tarot.ArtGalleryActivity
import com.torreno.tarot.tarot.bean.Papers
import kotlinx.coroutines.CoroutineScope

/**
 * LoadPapersJob's name for [PaperRecordsLoader], typed as the suspend block withContext takes (a
 * Java suspend lambda is not a Kotlin suspend function type to the compiler, so it is cast once
 * here; at run time it is one).
 */
@Suppress("FunctionName", "UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
fun SetPapersCoroutine(activity: ArtGalleryActivity, papers: Papers): suspend CoroutineScope.() -> Unit =
    PaperRecordsLoader(activity, papers, null) as suspend CoroutineScope.() -> Unit
