/*
 * Shows the home tab: today's tarot draw if one is stored, or a default panel if not, plus buttons
 * that open the question and daily screens. onCreate registers the fragment with EventBus and may
 * refresh the home-screen widget. initView binds the layout. loadData reads the stored result from
 * TarotState and passes it to showTodayResult. A TodayTarotEvent calls showTodayResult again on
 * the main thread and also pushes a widget update. The time of the last throttled widget refresh
 * is kept in Prefs under one key, which onCreate reads and saveWidgetUpdateTime writes.
 */
package com.torreno.tarot.main

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.tarot.TarotState
import databinding.FragmentMainBinding
import events.TodayTarotEvent
import com.bumptech.glide.TimeUtils
import com.factory.framework.base.BaseTabOptionFragment
import ext.gone
import ext.vis
import com.torreno.tarot.App
import com.torreno.tarot.R
import prefs.Prefs
import com.torreno.tarot.tarot.TodayTarotActivity
import com.torreno.tarot.tarot.WriteQuestionActivity
import com.torreno.tarot.tarot.bean.TodayResult
import com.torreno.tarot.widget.AppWidget
import kotlin.math.abs
import kotlin.time.Duration.Companion.hours
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MainFragment : BaseTabOptionFragment() {

    /**
     * Assigned in initView; showTodayResult reads it, so that method can only run after initView.
     */
    lateinit var binding: FragmentMainBinding

    override fun getLayoutId(): Int {
        return R.layout.fragment_main
    }

    override fun initView(view: View?) {
        binding = FragmentMainBinding.bind(view!!)

        // Shows the current time until showTodayResult replaces it with the stored result's
        // timestamp.
        binding.time.text = TimeUtils.format(System.currentTimeMillis())

        binding.askQuestion.setOnClickListener {
            startActivity(Intent(requireContext(), WriteQuestionActivity::class.java))
            // TarotState.tarotPage records which entry point was used: "question" here, "daily"
            // from the guide view.
            TarotState.tarotPage = "question"
            App.instance.onPageFunctionClick("check_fortune_button")
        }

        binding.guideView.setOnClickListener {
            App.instance.onPageFunctionClick("today")
            startActivity(Intent(requireContext(), TodayTarotActivity::class.java))
            TarotState.tarotPage = "daily"
        }
    }

    override fun loadData() {
        // Both branches end in showTodayResult, so a null result from getTodayResult shows the
        // default layout.
        TarotState.getTodayResult()?.let {
            showTodayResult(it)
        }?: run {
            showTodayResult(null)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTodayTarotEvent(event: TodayTarotEvent) {
        showTodayResult(event.result)
        // Sent on every event, without checking or updating the saved 6-hour timestamp.
        sendWidgetUpdate(App.instance)
    }

    fun showTodayResult(todayResult: TodayResult?) {
        if (todayResult == null) {
            binding.todayLayout.gone()
            binding.todayDefaultLayout.vis()
        } else {
            binding.todayLayout.vis()
            binding.todayDefaultLayout.gone()

            // The image is set only when card is non-null and getIndexByName returns a value;
            // otherwise the previous image stays.
            todayResult.card?.let { TarotState.getIndexByName(it) }?.let { index ->
                binding.cardIv.setImageResource(index)
            }

            // A reversed card is drawn upside down
            if (todayResult.upright == false) {
                binding.cardIv.rotation = 180f
            } else {
                // The reset is needed because the same view is reused across results; an upright
                // value of true or null shows the card normally.
                binding.cardIv.rotation = 0f
            }

            // A null timestamp leaves the time text null.
            binding.time.text = todayResult.timestamp?.let { TimeUtils.format(it)  }

            // Joins the card name and the label for its orientation with " - ".
            binding.cardName.text = "%s - %s".format(
                todayResult.card,
                TarotState.orientationLabel(todayResult.upright)
            )

            binding.interpretation.text = todayResult.interpretation
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered for the fragment's whole life, so a recreated view keeps getting the events.
        EventBus.getDefault().register(this)

        // Refresh the home-screen widget at most once every 6 hours
        val sp = Prefs.preferences
        val lastUpdateTime = sp.getLong(TAG_WIDGET_UPDATE_TIME, 0L)
        // With no saved value the default 0 gives the full epoch time, so the first launch always
        // refreshes. abs keeps a saved time that lies in the future from blocking refreshes. For
        // example, 7 hours ago gives 25,200,000 ms, which is more than 21,600,000, so the widget
        // refreshes.
        val interval = abs(System.currentTimeMillis() - lastUpdateTime)
        val refreshLimit = 6.hours
        if (interval > refreshLimit.inWholeMilliseconds) {
            sendWidgetUpdate(App.instance)
            saveWidgetUpdateTime(System.currentTimeMillis())
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this)
    }

    companion object {
        private const val TAG_WIDGET_UPDATE_TIME = "tarot_widget_update_time"

        @JvmStatic
        fun sendWidgetUpdate(app: App) {
            // Explicit broadcast to AppWidget carrying the ids of every placed instance; ids is an
            // empty array if none are placed.
            val intent = Intent(app, AppWidget::class.java)
            intent.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
            val ids = AppWidgetManager.getInstance(app).getAppWidgetIds(
                ComponentName(app, AppWidget::class.java)
            )
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids)
            app.sendBroadcast(intent)
        }

        private fun saveWidgetUpdateTime(timeStamp: Long) {
            // Failures to persist the timestamp are ignored
            try {
                val editor = Prefs.preferences.edit()
                editor.putLong(TAG_WIDGET_UPDATE_TIME, timeStamp)
                // commit writes synchronously on the calling thread, which is the main thread in
                // onCreate.
                editor.commit()
            } catch (e: Throwable) {
            }
        }

    }
}
