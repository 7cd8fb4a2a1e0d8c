/*
 * Holds the tarot flow's shared mutable state in one process-wide object: the current draw, a
 * name-to-index map, a counter, a history list, and the page and question text. It also reads
 * today's cached reading back from preferences.
 */
package app.tarot

import com.torreno.tarot.tarot.bean.DrawResult
import com.torreno.tarot.tarot.bean.TodayResult

import json.Json
import prefs.Prefs

import java.util.Calendar
import java.util.Locale

/**
 * 全局共享状态
 */
object TarotState {

    var currentDraw: DrawResult? = null

    val indexByName = mutableMapOf<String, Int>()
    /**
     * Returns null for a name that has no entry in indexByName.
     */
    fun getIndexByName(name: String) = indexByName[name]

    @JvmField
    var count = 0

    val history = mutableListOf<String>()

    var tarotPage = ""

    /** The question typed for the current draw. */
    var question = ""

    /** 今日占卜缓存 key */
    private const val KEY_TODAY_TAROT = "tarot_today"

    /**
     * 获取今日占卜缓存（若不是今天则返回 null）
     */
    fun getTodayResult(): TodayResult? {
        val prefs = Prefs.preferences
        // A missing key yields the default empty string, which the blank check turns into null.
        val json = prefs.getString(KEY_TODAY_TAROT, "")!!
        if (json.isBlank()) return null

        val gson = Json.gson
        val result = gson.fromJson(json, TodayResult::class.java)
        // A null timestamp means no usable cache. A non-numeric timestamp makes toLong throw.
        val cacheTime = result.timestamp?.toLong() ?: return null

        // 判断是否为今天
        val cacheCal = Calendar.getInstance().apply { timeInMillis = cacheTime }
        val nowCal = Calendar.getInstance()
        // Year and day-of-year are compared in the default time zone, so a reading cached at 23:59
        // is rejected at 00:01 the next day.
        val isSameDay = cacheCal.get(Calendar.YEAR) == nowCal.get(Calendar.YEAR)
                && cacheCal.get(Calendar.DAY_OF_YEAR) == nowCal.get(Calendar.DAY_OF_YEAR)

        return if (isSameDay) result else null
    }

    /**
     * A null upright value gets the same label as false.
     */
    fun orientationLabel(upright: Boolean?): String {
        // Only the language code is checked, so every "zh" locale gets the Chinese labels whatever
        // its region.
        return if (Locale.getDefault().language.equals("zh", ignoreCase = true)) {
            if (upright == true) "正位" else "逆位"
        } else {
            if (upright == true) "Upright" else "Reversed"
        }
    }
}
