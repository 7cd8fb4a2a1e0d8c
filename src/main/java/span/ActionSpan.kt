/*
 * Text span that runs its ClickAction on tap and leaves the paint as is, so no link colour or
 * underline appears.
 */
package span

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import callback.ClickAction

/**
 * 自定义ActionSpan，点击时执行action
 */
class ActionSpan(val action: ClickAction) : ClickableSpan() {

    override fun onClick(widget: View) {
        action.invoke()
    }

    override fun updateDrawState(ds: TextPaint) {
        // 不使用默认的链接样式
    }

}
