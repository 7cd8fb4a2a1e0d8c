/*
 * Lays out fifty tarot cards as a fan and rotates the fan as the finger drags sideways.
 * dispatchTouchEvent turns horizontal movement into degrees for rotateFan and passes every event
 * to a FlingProcessor. It also vibrates after each 30px of travel and swallows the final lift
 * after a real drag, so the drag does not count as a card tap. A tap sends the card's child index
 * to the ItemClickListener. selectCard then moves, straightens and flips that card, and
 * animateCardsIn fans the top seven cards on entry.
 */
package com.torreno.tarot.tarot.animation

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import com.bumptech.glide.SizeUtil
import com.torreno.tarot.R
import com.torreno.tarot.common.ShadowLayout
import draw.AnimatorEndListener
import screens.DrawCardAction
import fling.FlingCallback
import fling.FlingProcessor
import flip.CardFlipRunnable
import listener.ClickAction
import listener.ItemClickListener
import mover.CardMover
import tasks.Tasks
import kotlin.math.abs

class TarotLayout : FrameLayout {

    /**
     * All cards have the same size, are centred and are raised by a 40dp bottom margin. Child
     * order is the card's slot in the fan.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator

        val startPadding = 40
        val padding = SizeUtil.dpToPx(startPadding)
        for (i in 0 until 50) {
            val view = LayoutInflater.from(context).inflate(R.layout.layout_tarot_card, null)
            view.setOnClickListener {
                // The child index reported here is the same index rotateFan uses to set the card's
                // angle.
                itemClickListener?.onItemClick(indexOfChild(it))
            }
            val layoutParams = LayoutParams(cardWidth, cardHeight).apply {
                gravity = Gravity.CENTER
                bottomMargin = padding
            }
            view.layoutParams = layoutParams
            addView(view)
        }
        // Initialize motion processor
        flingProcessor = FlingProcessor()
        // FlingCallback receives this layout, so fling updates are sent back to this view.
        flingProcessor.apply {
            minFlingVelocity = 500f
            friction = 0.92f
            frameDelay = 16L
            onUpdate = FlingCallback(this@TarotLayout)
        }
    }

    /**
     * The distance is scaled by screen density so the 3D flip looks the same across screens. For
     * example, density 3 gives 48000.
     */
    private fun setCameraDistance(view: View) {
        val distance = 16000
        val scale = resources.displayMetrics.density
        view.cameraDistance = distance * scale
    }

    /**
     * The flip starts 400ms into the 800ms move, halfway through. Its tag lets
     * onDetachedFromWindow cancel it. The rotation animation ends the card at 0°, and its end
     * listener receives the action.
     */
    fun selectCard(chooseView: View, targetView: View?, action: DrawCardAction?) {
        if (chooseView is ShadowLayout) {
            chooseView.setShadowColor(Color.parseColor("#CCFFC8A5"))
        }
        Tasks.postDelayed("TarotLayout", CardFlipRunnable(chooseView, 1), 400)
        setCameraDistance(chooseView)
        CardMover.move(chooseView, targetView, 800, null)
        ObjectAnimator.ofFloat(chooseView, "rotation", chooseView.rotation, 0f).apply {
            duration = 800
            interpolator = DecelerateInterpolator()
            addListener(AnimatorEndListener(action, 0))
        }.start()
    }


    private var itemClickListener: ItemClickListener? = null
    /**
     * This private field holds the fan offset in degrees, kept within [-70, 75] by rotateFan. It
     * is separate from each card's own rotation.
     */
    private var rotation: Float = 0f

    fun setOnItemClickListener(listener: ItemClickListener) {
        this.itemClickListener = listener
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Returning true claims the gesture on ACTION_DOWN, so the rest of the touch stream keeps
        // arriving even when no card takes it.
        return true
    }


    /**
     * 旋转扇子
     */
    fun rotateFan(deltaX: Float) {
        // Once pinned at a limit, a push further outward returns early and does not re-rotate
        // every child.
        if (rotation == 75f && deltaX >= 0) return
        if (rotation == -70f && deltaX <= 0) return

        rotation += deltaX

        // Clamping keeps the offset in range after a large delta. For example, 70 + 10 becomes 75.
        if (rotation > 75) {
            rotation = 75f
        } else if (rotation < -70) {
            rotation = -70f
        }

        for (i in 0 until childCount) {
            // Card i sits 4° past the card before it. At offset 0, card 0 is at -100° and card 49
            // is at 96°. At offset 75, those become -25° and 171°.
            getChildAt(i).rotation = -100f + i * 4 + rotation
        }
    }

    /**
     * 扇子入场
     */
    fun animateCardsIn() {
        // A width of 0 means the view has not been laid out yet, so the pivots would be wrong. The
        // call reposts itself until a layout gives a size.
        if (width == 0) {
            Tasks.mainHandler().post { animateCardsIn() }
            return
        }

        val count = childCount - 1

        // This animates only the seven top-most children. With 50 cards, indices 49 down to 43 get
        // targets of -15, -10, … up to 15°.
        for (i in count downTo count - 6) {
            val card = getChildAt(i)

            card.pivotX = (card.width / 2).toFloat()
            // The pivot is at the bottom centre, so each card swings around its base like a fan
            // blade.
            card.pivotY = card.height.toFloat()

            animateRotation(
                card,
                0f,
                (-15 + (count - i) * 5).toFloat(),
                800,
                null
            )
        }
    }

    companion object {
        const val defaultValue = 0
        /**
         * The rotation starts from the given value, not the view's current one. The end listener
         * receives the action, which may be null.
         */
        fun animateRotation(
            view: View?,
            from: Float,
            to: Float,
            durationMillis: Long,
            action: ClickAction?
        ) {
            ObjectAnimator.ofFloat(view, "rotation", from, to).apply {
                duration = durationMillis
                interpolator = AccelerateDecelerateInterpolator()
                addListener(AnimatorEndListener(action, 1))
            }.start()
        }
    }

    /*------------- 滑动处理 -------------*/
    private val cardWidth = SizeUtil.dpToPx(105)
    private val cardHeight = SizeUtil.dpToPx(165)

    private var lastTouchX = 0f
    private var totalScrollDistance = 0f
    /**
     * Finger travel is divided by this value to get degrees. At density 3 this is 15px, so a 30px
     * move turns the fan by 2°.
     */
    private val scrollScale = SizeUtil.dpToPxFloat(5) // 5dp -> px，降低旋转灵敏度

    private val flingProcessor: FlingProcessor
    /**
     * While false, every touch is consumed here and never reaches the cards or the fling
     * processor.
     */
    var mCanTouchScroll: Boolean = false

    //震动
    private val vibrateThreshold = 30 // 每30px震动一次
    private var vibrateDistance = 0f
    private val vibrator: Vibrator
    /**
     * The pattern is passed with repeat index -1, so it plays once per trigger.
     */
    private val vibratePattern = longArrayOf(0, 30, 15) // 快速震动：无延迟，震动30ms，间隔15ms

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (!mCanTouchScroll) return true
        // Every event goes to the fling processor before this view handles it.
        flingProcessor.onTouch(ev)

        val currentX = ev.x
        val currentY = ev.y
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                lastTouchX = currentX
                totalScrollDistance = 0f
            }

            MotionEvent.ACTION_MOVE -> {
                val deltaX = currentX - lastTouchX
                val rotateDegrees = deltaX / scrollScale

                // This total counts degrees in both directions, so dragging back and forth still
                // adds up as a drag.
                totalScrollDistance += abs(rotateDegrees)
                rotateFan(rotateDegrees)
                lastTouchX = currentX

                // 震动逻辑
                vibrateDistance += abs(deltaX)
                if (vibrateDistance >= vibrateThreshold) {
                    if (vibrator.hasVibrator()) {
                        vibrator.vibrate(VibrationEffect.createWaveform(vibratePattern, -1))
                    }
                    vibrateDistance = 0f
                }
            }

            MotionEvent.ACTION_UP -> {
                // If the drag passed 2° in total, the lift is swallowed so the cards do not see it
                // as a click. At density 3, that is just over 30px of travel.
                if (totalScrollDistance > 2) return true
            }
        }

        return super.dispatchTouchEvent(ev)
    }

    override fun onDetachedFromWindow() {
        // Cancelling the pending flips and the fling stops later callbacks from touching a
        // detached view.
        super.onDetachedFromWindow()
        Tasks.cancel("TarotLayout")
        flingProcessor.cancel()
    }
}
