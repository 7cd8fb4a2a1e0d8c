/*
 * On a successful Papers result, runs PapersSaveTask with that data on the IO dispatcher.
 */
package tarot.data

import callback.ResultCallback
import com.torreno.tarot.tarot.bean.Papers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PapersSaveCallback : ResultCallback<Papers>() {
    override fun onSuccess(data: Papers) {
        // Returns at once, while the save continues in the background.
        CoroutineScope(Dispatchers.IO).launch(block = PapersSaveTask(data))
    }
}
