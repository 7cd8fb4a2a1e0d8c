/*
 * Wraps one of three kinds of list row, an empty-data message, a creation history record or a draw
 * history record, and fixes kind, layout and holder factory type in the constructor. The adapter
 * asks layoutResId, viewType and factory to build the row, then bindViewHolder casts the holder
 * and data according to kind and fills the views, attaching click listeners built from this item.
 */
package list

import android.app.Activity
import android.content.ContextWrapper
import com.bumptech.glide.TimeUtils
import com.bumptech.glide.ResourceUtils
import com.google.android.material.datepicker.HistoryClickListener
import com.torreno.tarot.R
import com.torreno.tarot.tarot.bean.CreationHistory
import com.torreno.tarot.tarot.bean.DrawHistory
import holder.CreationViewHolder
import holder.DrawHistoryViewHolder
import imageloader.ImageLoadRequest
import recycler.BaseViewHolder
import recycler.ListItem
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 列表item：空数据提示、创作历史、抽牌历史
 */

class CellItem: ListItem {
    val kind: Int
    val data: Any
    val layoutRes: Int
    val holderFactory: ViewHolderFactory
    /**
     * Empty-data text row; factory type 0 builds a TitleViewHolder, which is what the kind 0
     * branch of bindViewHolder casts to.
     */
    constructor(text: String) : super() {
        this.kind = 0
        this.data = text
        layoutRes = R.layout.cell_empty_data
        holderFactory = ViewHolderFactory(0)
    }
    /**
     * Factory type 2 yields a CreationViewHolder, matching the kind 1 branch.
     */
    constructor(history: CreationHistory) : super() {
        this.kind = 1
        this.data = history
        layoutRes = R.layout.cell_creation_history
        holderFactory = ViewHolderFactory(2)
    }

    constructor(history: DrawHistory) : super() {
        this.kind = 2
        this.data = history
        layoutRes = R.layout.cell_draw_history
        holderFactory = ViewHolderFactory(3)
    }

    override fun bindViewHolder(holder: BaseViewHolder) {
        when (kind) {
            0 -> {
                val vh = holder as TitleViewHolder
                val text = data as String
                vh.title.text = text
            }

            1 -> {
                val vh = holder as CreationViewHolder
                val binding = vh.binding
                val item: CreationHistory = data as CreationHistory
                binding.card.text = item.card
                binding.createTime.text = String.format("Create Time: %s", TimeUtils.format(item.createdAt))
                binding.style.text = item.style
                val image = binding.image
                val imageUrl = item.imageUrl
                // 查找所在的Activity，已销毁时不加载图片
                var context = image.context
                // Walks the ContextWrapper chain to find an Activity; the loop stops at the first
                // Activity or at a context that is not a wrapper, leaving activity null when none
                // exists.
                var activity: Activity? = null
                while (context is ContextWrapper) {
                    if (context is Activity) {
                        activity = context
                        break
                    }
                    context = context.baseContext
                }
                // Loads when no Activity was found or the found one is still alive; a null
                // activity falls back to ImageLoadRequest.defaultContext below.
                if (activity == null || !activity.isDestroyed) {
                    val request = ImageLoadRequest()
                    request.url = imageUrl
                    request.width = 0
                    request.height = 0
                    request.radius = 0
                    request.borderWidth = 0
                    request.borderColor = 0
                    request.blurRadius = 0
                    request.isCircle = true
                    request.loadingRes = R.mipmap.icon_default_loading_creation
                    request.load(activity ?: ImageLoadRequest.defaultContext, image)
                }
                binding.root.setOnClickListener(HistoryClickListener(8, this))
            }

            else -> {
                val vh = holder as DrawHistoryViewHolder
                val binding = vh.binding
                val item = data as DrawHistory

                binding.question.text = item.question
                val date = Date(item.createdAt)
                // createdAt is passed to Date as epoch milliseconds and formatted in the device's
                // default locale; a new formatter is built on every bind.
                val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                binding.date.text = format.format(date)
                // Mode 1 shows the Single label; any other mode value shows Three.
                val modeString = ResourceUtils.getString(if (item.mode == 1) R.string.Single else R.string.Three)
                binding.mode.text = modeString
                binding.root.setOnClickListener(HistoryClickListener(9, this))
            }
        }
    }

    override fun layoutResId(): Int {
        return when (kind) {
            0 -> layoutRes
            1 -> layoutRes
            else -> layoutRes
        }
    }

    /**
     * Only the empty-data row overrides the view type, returning 2; history rows keep the base
     * class's type.
     */
    override fun viewType(): Int {
        return when (kind) {
            0 -> 2
            else -> super.viewType()
        }
    }

    override fun factory(): ViewHolderFactory {
        return when (kind) {
            0 -> holderFactory
            1 -> holderFactory
            else -> holderFactory
        }
    }
}
