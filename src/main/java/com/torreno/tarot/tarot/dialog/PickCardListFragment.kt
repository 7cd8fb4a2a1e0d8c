/*
 * Bottom sheet showing a four-column grid of items and handing the chosen name to presenter when
 * the confirm button is tapped. mode chooses the source: 1 uses TarotState.history with
 * TarotState.getIndexByName, and any other value uses ArtStyles.list with ArtStyles.map. mode and
 * selectedCard must be set before onBindingReady builds the list, and selectedItem then follows
 * whichever item last reported STATUS_MOVING.
 */
package com.torreno.tarot.tarot.dialog

import android.content.Context
import android.util.DisplayMetrics
import android.view.WindowManager
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.ResourceUtils
import com.bumptech.glide.UiUtils
import com.factory.framework.ui.BaseBottomSheetFragment
import com.torreno.tarot.App
import com.torreno.tarot.R
import deck.ArtStyles
import app.tarot.TarotState
import databinding.PickCardListBinding
import recycler.ListUtils
import recycler.LoadMoreAdapter
import click.ThrottledClickListener
import pick.PickCardItem

class PickCardListFragment : BaseBottomSheetFragment<PickCardListBinding>() {

    val adapter = LoadMoreAdapter()

    /** Hears the picked name when the sheet is confirmed. */
    var presenter: ((String) -> Unit)? = null
    var mode = 1
    /**
     * Returns four sevenths of the screen height, preferring the real display height read by
     * reflection and falling back to the app display metrics when that yields zero.
     */
    override fun getPeekHeight(): Int {
        val defaultDisplay =
            (App.instance.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
        val metrics = DisplayMetrics()
        // Real display size is read reflectively; falls back to the app metrics on failure
        val pixels = try {
            Class.forName("android.view.Display").getMethod("getRealMetrics", DisplayMetrics::class.java)
                .invoke(defaultDisplay, metrics)
            metrics.heightPixels
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
        // Example: a real height of 2100 gives 2100 * 4 / 7 = 1200 pixels.
        return (if (pixels > 0) {
            pixels
        } else {
            UiUtils.displayMetrics().heightPixels
        }) * 4 / 7
    }

    override fun onBindingReady() {
        if (mode == 1) {
            binding.title.text = ResourceUtils.getString(R.string.pick_a_card)
        } else {
            binding.title.text = ResourceUtils.getString(R.string.select_a_style)
        }
        // Throttled to 500 ms so repeated taps cannot hand back and dismiss twice.
        binding.sure.setOnClickListener(ThrottledClickListener(500) {
            // With nothing selected, presenter is skipped but the sheet still closes.
            selectedItem?.let { presenter?.invoke(it.name) }
            dismiss()
        })
        val layoutManager = GridLayoutManager(context, 4)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter

        val list = mutableListOf<PickCardItem>()
        val pool = if (mode == 1) TarotState.history else ArtStyles.list
        for (card in pool) {
            val resId = if (mode == 1) {
                TarotState.getIndexByName(card)
            } else {
                ArtStyles.map[card]
            }
            // Names without a resource id are left out of the grid.
            if (resId != null) {
                val item = PickCardItem(card, resId, selectedCard == card) { item, status ->
                    when (status) {
                        PickCardItem.STATUS_MOVING -> {
                            // The earlier choice is set back to idle before this item takes its
                            // place.
                            selectedItem?.status = PickCardItem.STATUS_IDLE
                            selectedItem = item
                        }
                    }
                }
                // Preselects the item matching selectedCard, so confirming without a tap returns
                // it.
                if (selectedCard == card) {
                    selectedItem = item
                }
                list.add(item)
            }
        }
        ListUtils.setItems(adapter, list)
    }

    var selectedItem: PickCardItem? = null
    var selectedCard: String? = null
}
