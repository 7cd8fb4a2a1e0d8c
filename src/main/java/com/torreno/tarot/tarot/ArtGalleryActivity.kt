/*
 * onCreate sets up a two-column grid, then launches LoadPapersJob on the IO dispatcher with the
 * papers file and this activity. showPapers replaces the records list that PaperAdapter reads for
 * its count and cells. Each cell loads its record's imageUrl. A tap opens
 * TarotImagePreviewActivity with the "url" and "name" extras that screen reads, and a long press
 * hands the URL to Photos.saveUrl.
 */
package com.torreno.tarot.tarot

import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.Photos
import com.factory.framework.base.BaseToolbarActivity
import com.torreno.tarot.R
import com.torreno.tarot.tarot.bean.PaperRecord
import image.loadUrl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import screens.LoadPapersJob
import tarot.data.PapersSaveTask

/**
 * The server's art pictures in a grid, read from the papers file or, without it, requested from the server.
 * A tap previews a picture, a long press saves it.
 */
class ArtGalleryActivity : BaseToolbarActivity() {

    /**
     * Shared between this activity and PaperAdapter, and only showPapers changes it.
     */
    private val records = mutableListOf<PaperRecord>()
    lateinit var recyclerView: RecyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_art_gallery)
        setTitle(R.string.info_gallery)
        recyclerView = findViewById(R.id.recyclerView)
        recyclerView.layoutManager = GridLayoutManager(this, 2)
        recyclerView.adapter = PaperAdapter()
        lifecycleScope.launch(Dispatchers.IO, block = LoadPapersJob(PapersSaveTask.paperFile(), this))
    }

    /**
     * Clears before adding, so each call replaces the grid rather than appending to it, then
     * redraws every cell.
     */
    fun showPapers(records: List<PaperRecord>) {
        this.records.clear()
        this.records.addAll(records)
        recyclerView.adapter!!.notifyDataSetChanged()
    }

    private inner class PaperAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(layoutInflater.inflate(R.layout.cell_paper, parent, false)) {}

        /**
         * The cast needs cell_paper's root to be an ImageView. The listeners capture this record,
         * so a recycled cell gets new ones on every bind.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val record = records[position]
            (holder.itemView as ImageView).apply {
                loadUrl(record.imageUrl)
                setOnClickListener {
                    startActivity(Intent(this@ArtGalleryActivity, TarotImagePreviewActivity::class.java)
                        .putExtra("url", record.imageUrl).putExtra("name", getString(R.string.info_gallery)))
                }
                // Returning true consumes the long press, so the tap listener does not also open
                // the preview.
                setOnLongClickListener {
                    Photos.saveUrl(record.imageUrl, 0)
                    true
                }
            }
        }

        override fun getItemCount() = records.size
    }
}
