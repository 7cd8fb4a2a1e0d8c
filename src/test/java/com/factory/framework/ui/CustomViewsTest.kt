/*
 * Builds each custom view in com.factory.framework.ui by reflection from one shared attribute set.
 * It then measures, lays out and draws each one into a recording canvas, to check that the
 * attributes reach the drawing. Rec overrides Canvas primitives, so assertions compare formatted
 * strings of coordinates, colour and stroke width. A second test checks the aspect-ratio views
 * against the ratio and the height bounds, including a constructor that rejects a minimum above
 * the maximum. A third test pages LoopViewPager with key events and attaches a PagerLayoutManager.
 */
package com.factory.framework.ui

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.KeyEvent
import android.view.View
import android.view.View.MeasureSpec.AT_MOST
import android.view.View.MeasureSpec.EXACTLY
import android.view.View.MeasureSpec.UNSPECIFIED
import android.view.View.MeasureSpec.makeMeasureSpec
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import app.banner.PageChangeListenerProxy
import com.factory.framework.ui.bannerview.LoopViewPager
import com.factory.framework.ui.bannerview.ViewPagerIndicator
import com.factory.framework.ui.recycleview.PagerLayoutManager
import com.torreno.tarot.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.InvocationTargetException

@RunWith(RobolectricTestRunner::class)
class CustomViewsTest {
    /**
     * Wraps the application in the app theme, so attributes that fall back to the theme resolve in
     * the views' constructors.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    /**
     * Builds an AttributeSet from pairs of attribute id and raw string, which the views parse as
     * they would parse XML.
     */
    private fun attrs(vararg a: Pair<Int, String>): AttributeSet =
        Robolectric.buildAttributeSet().apply { a.forEach { addAttribute(it.first, it.second) } }.build()

    /**
     * Resolves the name relative to com.factory.framework.ui and calls its (Context, AttributeSet)
     * constructor. A constructor exception comes out wrapped in InvocationTargetException.
     */
    private fun make(name: String, set: AttributeSet) = Class.forName("com.factory.framework.ui.$name")
        .getConstructor(Context::class.java, AttributeSet::class.java).newInstance(context, set) as View

    /** Records the drawing calls, whatever the graphics mode. */
    private class Rec : Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)) {
        val ops = mutableListOf<String>()
        override fun drawLine(x0: Float, y0: Float, x1: Float, y1: Float, p: Paint) { ops += "line $x0,$y0,$x1,$y1 ${p.color} ${p.strokeWidth}" }
        override fun drawCircle(x: Float, y: Float, r: Float, p: Paint) { ops += "circle $x,$y,$r ${p.color} ${p.strokeWidth}" }
        override fun drawRoundRect(l: Float, t: Float, r: Float, b: Float, rx: Float, ry: Float, p: Paint) { ops += "rrect $l,$t,$r,$b,$rx ${p.color} ${p.strokeWidth}" }
        /**
         * Arc and text entries leave out the paint, so checks on them ignore colour.
         */
        override fun drawArc(o: RectF, start: Float, sweep: Float, center: Boolean, p: Paint) { ops += "arc $start,$sweep" }
        override fun drawText(s: String, x: Float, y: Float, p: Paint) { ops += "text $s" }
        /**
         * Logs the clip and reports success without clipping, so a rounded-corner clip shows up as
         * a plain clip entry.
         */
        override fun clipPath(path: Path): Boolean { ops += "clip"; return true }
    }

    @Test
    fun everyViewTakesItsAttributesMeasuresAndDraws() {
        // One set carries the attributes for all views at once, and each view reads only its own
        // styleable attributes from it.
        val set = attrs(
            R.attr.roundProgressColor to "#ff00ff00", R.attr.roundProgressWidth to "10px",
            R.attr.rlBorderColor to "#ff0000ff", R.attr.rlBorderWidth to "4px", R.attr.rlCornerRadius to "6px",
            R.attr.dl_drawBottom to "true", R.attr.dl_lineColor to "#ffff0000", R.attr.dl_lineWidth to "2px",
            R.attr.drawBottomLine to "true", R.attr.bottomLineColor to "#ff0000ff",
            R.attr.rectRadius to "8px", R.attr.corners to "topLeft",
            R.attr.grp_max to "200", R.attr.grp_progress to "50", R.attr.grp_text to "x", R.attr.grp_ringColor to "#ff0000ff",
            R.attr.tagMargin to "3px", R.attr.tagPadding to "4px", R.attr.tagPaddingLeft to "9px",
            R.attr.tagTextColor to "#ff112233", R.attr.tagTextSize to "20px",
            R.attr.cdSeconds to "30", R.attr.cdFormat to "%d s", R.attr.cdActiveColor to "#ff123456",
            R.attr.gtv_orientation to "leftToRight",
        )
        // The keys drop any package prefix, so bannerview.BannerView is looked up as BannerView.
        val views = ("AnimFrameLayout AnimImageView BugFixViewPager CircleImageViewV2 CommonProgressView CountDownButton " +
            "DrawFrameLayout DrawLineEditText DrawLineLinearLayout DrawLineTextview FixAspectRatioFrameLayout FixAspectRatioImageView " +
            "FixAspectRatioLinearLayout FixAspectRatioRelativeLayout FixAspectRatioRoundFrameLayout FixAspectRatioTextView " +
            "FlowTagLayout GradientRoundProgress GradientTextView LoadMoreRecyclerView RoundAspectFrameLayout " +
            "RoundAspectRatioImageView RoundFrameLayout RoundLineFrameLayout RoundLinearLayout RoundProgress RoundTextView " +
            "RoundView VFrame bannerview.BannerView bannerview.LoopViewPager bannerview.ViewPagerIndicator " +
            "panel.CommonSwitchPanelFrameLayout toolbar.CompatAppbarLayout").split(" ").associate { it.substringAfter('.') to make(it, set) }
        val tags = views["FlowTagLayout"] as FlowTagLayout
        // Tags are added before measuring, so the tag children exist for the checks below.
        tags.setTags(arrayOf("a", "b"))
        val dots = views["ViewPagerIndicator"] as ViewPagerIndicator
        dots.normalDrawable = ColorDrawable(); dots.selectedDrawable = ColorDrawable() // nobody else sets them
        val ops = views.mapValues { (name, v) ->
            v.measure(makeMeasureSpec(100, EXACTLY), makeMeasureSpec(100, EXACTLY))
            // Every view except the indicator must take the exact 100-pixel height.
            if (v !== dots) assertEquals(name, 100, v.measuredHeight)
            v.layout(0, 0, v.measuredWidth, v.measuredHeight)
            // A fresh canvas has a save count of 1, so this catches any save during draw,
            // RoundViewDelegate.draw's included, that is left without a restore.
            Rec().also { c -> v.draw(c); assertEquals(name, 1, c.saveCount) }.ops
        }
        fun drew(name: String, op: String) = assertTrue("$name: $op in ${ops[name]}", op in ops[name]!!)
        // The ring is centred at 50,50 in the 100-pixel box, and radius 45 is 50 minus half the
        // 10-pixel stroke.
        drew("RoundProgress", "circle 50.0,50.0,45.0 ${0xff00ff00.toInt()} 10.0")
        // The border is inset by half its 4-pixel width, so it runs from 2 to 98, with the 6-pixel
        // corner radius.
        drew("RoundLineFrameLayout", "rrect 2.0,2.0,98.0,98.0,6.0 ${0xff0000ff.toInt()} 4.0")
        // y 99 is the 100-pixel bottom minus half the 2-pixel line width, and the line spans the
        // full width.
        drew("DrawFrameLayout", "line 0.0,99.0,100.0,99.0 ${0xffff0000.toInt()} 2.0")
        // Stroke width 0 is the hairline width, drawn in bottomLineColor.
        drew("CompatAppbarLayout", "line 0.0,99.0,100.0,99.0 ${0xff0000ff.toInt()} 0.0")
        // With rectRadius at 8 pixels and corners set, each of these clips its drawing.
        listOf("RoundView", "RoundTextView", "RoundFrameLayout", "RoundLinearLayout").forEach { drew(it, "clip") }
        // The enum name topLeft resolves to the TOP_LEFT flag and replaces the all-corners
        // default.
        assertEquals(viewhelper.RoundViewDelegate.TOP_LEFT, (views["RoundView"] as RoundView).roundHelper.corners)
        // Progress 50 of max 200 gives a 90-degree sweep, a quarter of 360, and the 25% label.
        listOf("arc 0.0,90.0", "text x", "text 25%", "circle 50.0,50.0,47.0 ${0xff0000ff.toInt()} 5.0")
            .forEach { drew("GradientRoundProgress", it) }
        (views["GradientRoundProgress"] as GradientRoundProgress).apply { setMax(0) }.draw(Rec()) // no division by zero

        val tag = tags.getChildAt(1) as TextView
        // tagPaddingLeft overrides only the left side, and the other three sides take tagPadding.
        assertEquals(listOf(9, 4, 4, 4), listOf(tag.paddingLeft, tag.paddingTop, tag.paddingRight, tag.paddingBottom))
        // Text colour, text size in pixels and the right margin all come from the tag attributes.
        assertEquals(listOf(0xff112233.toInt(), 20f, 3), listOf(tag.currentTextColor, tag.textSize, (tag.layoutParams as MarginLayoutParams).rightMargin))
        assertTrue(tag.left > 0) // placed after the first tag
        val rows = make("FlowTagLayout", attrs()).apply { setPadding(2, 0, 2, 0) } as FlowTagLayout
        // With AT_MOST 100 and 2 pixels of padding on each side, a row has 96 pixels, so 90+60 and
        // 60+50 overflow while 50+20 fits.
        listOf(90, 60, 50, 20).forEach { rows.addView(View(context), MarginLayoutParams(it, 10)) }
        rows.measure(makeMeasureSpec(100, AT_MOST), makeMeasureSpec(0, UNSPECIFIED))
        assertEquals(94, rows.measuredWidth) // rows 90 | 60 | 50 20: the first is the widest, plus padding
        val button = views["CountDownButton"] as CountDownButton
        // The button keeps cdSeconds as a Long and cdFormat as its format string.
        assertEquals(listOf(30L, "%d s", 0xff123456.toInt()), listOf(button.secondInFuture, button.formatString, button.currentTextColor))
        assertEquals(3, (views["GradientTextView"] as GradientTextView).orientation) // enum 2 -> left to right
    }

    @Test
    fun aspectRatioViewsMeasureByRatioWithinTheHeightBounds() {
        // A ratio of 0.75 is height over width, so a width of 200 gives a height of 150, which
        // lies between the 100 and 200 bounds.
        val set = attrs(R.attr.aspectRatio to "0.75", R.attr.minCalHeight to "100px", R.attr.maxCalHeight to "200px")
        val minOnly = attrs(R.attr.aspectRatio to "0.75", R.attr.minCalHeight to "100px")
        // The minimum of 300 lies above the maximum of 200, for the constructor check below.
        val inverted = attrs(R.attr.aspectRatio to "0.75", R.attr.minCalHeight to "300px", R.attr.maxCalHeight to "200px")
        ("FixAspectRatioFrameLayout FixAspectRatioImageView FixAspectRatioLinearLayout FixAspectRatioRelativeLayout " +
            "FixAspectRatioRoundFrameLayout FixAspectRatioTextView RoundAspectFrameLayout RoundAspectRatioImageView").split(" ").forEach { name ->
            val v = make(name, set)
            fun size(w: Int, wMode: Int, h: Int, hMode: Int): String {
                v.measure(makeMeasureSpec(w, wMode), makeMeasureSpec(h, hMode))
                return "${v.measuredWidth}x${v.measuredHeight}"
            }
            assertEquals(name, "200x150", size(200, EXACTLY, 0, UNSPECIFIED))
            assertEquals(name, "200x150", size(200, EXACTLY, 50, EXACTLY)) // the ratio overrides the parent
            assertEquals(name, "400x200", size(400, EXACTLY, 1000, AT_MOST)) // 300 clamped to max
            assertEquals(name, "100x100", size(100, EXACTLY, 0, UNSPECIFIED)) // 75 raised to min
            // 120 / 0.75 = 160 when only the height is fixed.
            assertEquals(name, "160x120", size(0, UNSPECIFIED, 120, EXACTLY)) // width from height
            make(name, minOnly).measure(makeMeasureSpec(100, EXACTLY), makeMeasureSpec(0, UNSPECIFIED)) // no maximum given
            val e = runCatching { make(name, inverted) }.exceptionOrNull()
            // A minimum above the maximum makes the constructor throw IllegalArgumentException,
            // which reflection wraps.
            assertTrue(name, (e as? InvocationTargetException)?.cause is IllegalArgumentException)
        }
    }

    @Test
    fun loopPagerPagesByKeyAndPagerLayoutManagerAttachesAndSettles() {
        // The adapter has three pages, and each page view is both added to the container and used
        // as its own page key.
        val pager = make("bannerview.LoopViewPager", attrs()) as LoopViewPager
        pager.adapter = object : PagerAdapter() {
            override fun getCount() = 3
            override fun isViewFromObject(view: View, item: Any) = view === item
            override fun instantiateItem(container: ViewGroup, position: Int) = View(context).also { container.addView(it) }
            override fun destroyItem(container: ViewGroup, position: Int, item: Any) = container.removeView(item as View)
        }
        // Each key press moves one page, right to page 1 and left back to page 0.
        pager.executeKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT))
        assertEquals(1, pager.currentItem)
        pager.executeKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT))
        assertEquals(0, pager.currentItem)
        PageChangeListenerProxy(make("bannerview.LoopViewPager", attrs()) as LoopViewPager).onPageSelected(0) // no loop adapter

        val manager = object : PagerLayoutManager() {}
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Setting the content view attaches the RecyclerView, so the manager is in a window before
        // the idle state is reported.
        activity.setContentView(RecyclerView(activity).apply { layoutManager = manager })
        manager.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE)
    }
}
