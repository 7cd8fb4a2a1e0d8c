/*
 * Sets up a vertical list on the public LoadMoreAdapter, then runs CreationHistoryFetcher with
 * this activity in lifecycleScope. That scope runs the fetcher on the main thread and cancels it
 * when the activity is destroyed, so the fetcher's work stops with the screen.
 */
package com.torreno.tarot.tarot

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.factory.framework.base.BaseToolbarActivity
import com.torreno.tarot.R
import kotlinx.coroutines.launch
import recycler.LoadMoreAdapter
import screens.CreationHistoryFetcher

/** The generated pictures, newest first; the list follows the table while the screen lives. */
class CreationHistoryActivity : BaseToolbarActivity() {

    val adapter = LoadMoreAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_history)
        setTitle(R.string.info_creation)
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        lifecycleScope.launch(block = CreationHistoryFetcher(this))
    }
}
