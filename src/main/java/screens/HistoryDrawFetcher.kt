/*
 * Reads all draw history from the app database's history DAO and collects the flow, passing each
 * emission to a HistoryFlowCollector in mode 1; collect suspends until that flow completes.
 */
package screens

import com.torreno.tarot.App
import com.torreno.tarot.tarot.HistoryDrawActivity
import kotlinx.coroutines.CoroutineScope

class HistoryDrawFetcher(private val activity: HistoryDrawActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val appDatabase = App.component.value
        val historyDao = appDatabase.historyDao()
        val historyFlow = historyDao.getAllHistory()
        historyFlow.collect(HistoryFlowCollector(activity, 1))
    }
}
