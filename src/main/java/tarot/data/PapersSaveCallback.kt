package tarot.data

import callback.ResultCallback
import com.bumptech.glide.CoroutineLauncher
import com.torreno.tarot.tarot.bean.Papers
import coroutines.CoroutineContexts
import coroutines.ScopeBuilder

class PapersSaveCallback : ResultCallback<Papers>() {
    override fun onPapersLoaded(data: Papers) {
        // Saving runs in a background-context coroutine, so this callback returns before the
        // papers are stored.
        CoroutineLauncher.launch(ScopeBuilder.create(CoroutineContexts.background), null, PapersSaveTask(data, null), 3)
    }
}
