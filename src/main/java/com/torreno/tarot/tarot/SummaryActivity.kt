package com.torreno.tarot.tarot

import android.os.Bundle
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.tarot.TarotState
import com.factory.framework.base.BaseToolbarActivity
import com.torreno.tarot.App
import com.torreno.tarot.R
import com.torreno.tarot.tarot.bean.DrawHistory
import event.DrawFinishEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

/**
 * Shows the question and the reading's summary. With extra "newDraw" the draw is saved to the history
 * (once, not again when the screen is recreated) and the rest of the flow is closed.
 */
class SummaryActivity : BaseToolbarActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.summary)
        // Throws if no draw is set; callers such as HistoryClickListener set it before starting
        // this screen.
        val draw = TarotState.currentDraw!!
        findViewById<TextView>(R.id.question)!!.text = TarotState.question
        findViewById<TextView>(R.id.summary)!!.text = draw.summary
        // The savedInstanceState check keeps a recreated screen from inserting the same draw
        // twice.
        if (savedInstanceState == null && intent.getBooleanExtra("newDraw", false)) {
            val history = DrawHistory(
                question = TarotState.question,
                summary = draw.summary,
                cards = draw.cards,
                mode = TarotState.count
            )
            lifecycleScope.launch {
                withContext(Dispatchers.IO) { App.db.historyDao().insertHistory(history) }
                // Posted only after the insert finishes, so the other screens close once the row
                // exists.
                EventBus.getDefault().post(DrawFinishEvent())
            }
        }
    }
}
