package recycler

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The holder every list row uses; ListItem.bindViewHolder fills it. */
open class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view)
