/*
 * Reads all creation history from the app database's creation DAO and collects the flow, passing
 * each emission to a HistoryFlowCollector in mode 0; collect suspends until that flow completes.
 */
package screens

import com.torreno.tarot.App
import com.torreno.tarot.tarot.CreationHistoryActivity
import kotlinx.coroutines.CoroutineScope

class CreationHistoryFetcher(private val activity: CreationHistoryActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val appDatabase = App.component.value
        val creationDao = appDatabase.creationDao()
        val historyFlow = creationDao.getAllHistory()
        historyFlow.collect(HistoryFlowCollector(activity, 0))
    }
}
