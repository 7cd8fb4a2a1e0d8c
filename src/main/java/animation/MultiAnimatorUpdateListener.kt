/*
 * Dispatches each animation frame to one of several view updates chosen by the constructor's kind,
 * casting target to the type that kind expects and applying the animator's current value or
 * fraction to it. The listener keeps no state of its own, so kind and target must match when it is
 * built; a mismatched target fails with a ClassCastException on the first frame.
 */
package animation

import android.animation.ValueAnimator
import android.graphics.PointF
import android.view.View
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable
import androidx.core.graphics.ColorUtils
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.material.animation.AnimationUtils
import material.ClippableRoundedCornerLayout
import material.ClearTextEndIconDelegate
import drawer.ScrimConfig
import fade.FadeTarget
import progress.ProgressHolder

/**
 * 统一ValueAnimator.AnimatorUpdateListener实现，按kind分发
 */
class MultiAnimatorUpdateListener(
        val kind: Int,
        val target: Any
): ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {

            // 更新圆角
            0 -> {
                // Reads the animated value as a Float, so the animator must produce floats; the
                // clip bounds are the layout's current edges, so only the corner radius changes.
                val cornerRadius = animation.animatedValue as Float
                val slf = target as ClippableRoundedCornerLayout
                slf.updateClipBoundsAndCornerRadius(
                    slf.left.toFloat(),
                    slf.top.toFloat(),
                    slf.right.toFloat(),
                    slf.bottom.toFloat(),
                    cornerRadius
                )
            }

            // 更新抽屉遮罩颜色
            1 -> {
                // Uses the fraction rather than the value: alpha runs from
                // ScrimConfig.SCRIM_ALPHA_L100 at fraction 0 down to 0 at fraction 1, and
                // setAlphaComponent swaps it into the base colour's alpha.
                val newScrim =
                    ColorUtils.setAlphaComponent(
                        0x99000000.toInt(),
                        AnimationUtils.lerp(
                            ScrimConfig.SCRIM_ALPHA_L100,
                            0,
                            animation.animatedFraction
                        )
                    )
                val dl = target as DrawerLayout
                dl.setScrimColor(newScrim)
            }

            // 移动View位置
            2 -> {
                val newPosition = animation.animatedValue as PointF
                val child = target as View
                child.x = newPosition.x
                child.y = newPosition.y
            }

            3 -> {
                val pf = animation.animatedValue as Float
                val dad = target as DrawerArrowDrawable
                dad.setProgress(pf)
            }

            4 -> {
                val value = animation.animatedValue as Float
                val progressHolder = target as ProgressHolder
                progressHolder.setProgress(value)
            }

            // 淡入淡出
            5 -> {
                val ft = target as FadeTarget
                val currentValue = animation.animatedValue as Float
                // Drawable alpha is an int from 0 to 255, so a value of 0.5 becomes 127 after
                // truncation, while the target's own alpha keeps the 0 to 1 float.
                ft.drawable.alpha = (255 * currentValue).toInt()
                ft.alpha = currentValue
            }

            else -> {
                // Any kind outside 0 to 5 lands here.
                val delegate = target as ClearTextEndIconDelegate
                val alpha = animation.animatedValue as Float
                delegate.endIconView.alpha = alpha
            }

        }
    }
}
