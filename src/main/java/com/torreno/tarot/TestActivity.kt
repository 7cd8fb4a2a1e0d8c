/*
 * Sets up a ViewPager2 carousel on a test screen, where neighbouring pages peek in from both sides
 * and SwitchPageTransformer animates each page switch.
 */
package com.torreno.tarot

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.SizeUtil
import com.factory.framework.base.BaseToolbarActivity
import screens.SwitchPageTransformer

class TestActivity : BaseToolbarActivity() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    lateinit var viewPager: ViewPager2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_test)
        viewPager = findViewById(R.id.viewPager)
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerview)
        // With clipping off and 20 dp of horizontal padding, the pages beside the current one are
        // drawn into the padding. Keeping three pages laid out on each side makes them visible
        // before they are scrolled in.
        viewPager.clipToPadding = false
        viewPager.clipChildren = false
        viewPager.offscreenPageLimit = 3
        val settleOffset = SizeUtil.dpToPx(20)
        viewPager.setPadding(settleOffset, 0, settleOffset, 0)
        viewPager.setPageTransformer(SwitchPageTransformer(1))
    }
}
