/*
 * Host activity for the four main tabs, built on BaseTabGroupActivity. onCreate inflates the
 * layout and checks that each tab, its icon and both tab containers exist. It then shows the first
 * tab on a fresh start, handles a widget launch and shows the privacy consent dialog until the
 * user agrees. The activity is registered on the default EventBus from onCreate to onDestroy, and
 * both subscriber methods have empty bodies. A widget launch, whether through onCreate or
 * onNewIntent, opens TodayTarotActivity only when TarotState has no result for today.
 */
package com.torreno.tarot.main

import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.torreno.tarot.App
import androidx.viewbinding.ViewBindings
import com.factory.framework.base.BaseTabGroupActivity
import com.torreno.tarot.R
import com.torreno.tarot.tarot.TodayTarotActivity
import event.DrawFinishEvent
import list.TabInfo
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.tarot.TarotState
import prefs.Prefs
import span.ActionSpan
import events.TodayTarotEvent

class MainActivity : BaseTabGroupActivity() {

    /**
     * Array order sets the tab index, so selectTab(0) shows MainFragment, and each TabInfo pairs a
     * fragment class with the view id of its tab.
     */
    private val tabs2 = arrayOf(
        TabInfo(MainFragment::class.java, R.id.main_tab1),
        TabInfo(WidgetFragment::class.java, R.id.main_tab2),
        TabInfo(CreateCardFragment::class.java, R.id.main_tab3),
        TabInfo(InfoFragment::class.java, R.id.main_tab4),
    )

    override fun createTabs(): Array<TabInfo> {
        return tabs2
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // EventBus rejects a subscriber with no @Subscribe methods, so this registration depends
        // on the two handlers below, and onDestroy unregisters to drop the bus's reference.
        EventBus.getDefault().register(this)
        val root = layoutInflater.inflate(R.layout.activity_main, null, false)
        // every tab must contain its icon view
        for (tabId in intArrayOf(R.id.main_tab1, R.id.main_tab2, R.id.main_tab3, R.id.main_tab4)) {
            val tab = ViewBindings.findChildViewById<View>(root, tabId)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(tabId))
            if (ViewBindings.findChildViewById<ImageView>(tab, R.id.icon) == null) {
                throw NullPointerException("Missing required view with ID: " + tab.resources.getResourceName(R.id.icon))
            }
        }
        // Checked before setContentView, so a malformed layout fails at once with the missing id's
        // resource name in the message.
        for (containerId in intArrayOf(R.id.tabcontent, R.id.tabwidget)) {
            if (ViewBindings.findChildViewById<View>(root, containerId) == null) {
                throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(containerId))
            }
        }
        setContentView(root as LinearLayout)
        // Skipped when state is being restored, so the initial selection is not forced back to the
        // first tab.
        if (savedInstanceState == null) {
            selectTab(0)
        }
        handleIntent(intent)
        // Checked on every create, so the dialog reappears on each launch until agreement is
        // stored, and disagreeing only closes it.
        if (!Prefs.preferences.getBoolean("tarot_privacy", false)) {
            showPrivacyConsent()
        }
    }

    /** Asks for the privacy terms once; accepting records "tarot_privacy" and fetches the gallery's papers. */
    private fun showPrivacyConsent() {
        val privacy = getString(R.string.info_privacy)
        val term = getString(R.string.info_term)
        val message = SpannableString(getString(R.string.privacy_consent, privacy, term))
        for ((name, text) in listOf(privacy to R.string.privacy_text, term to R.string.term_text)) {
            // The span runs from where the label is found to that index plus the label's length. A
            // 7-character label at index 20 covers 20 to 27. The format string must contain both
            // labels, since indexOf returns -1 otherwise and setSpan rejects that range.
            val start = message.indexOf(name)
            message.setSpan(ActionSpan {
                AlertDialog.Builder(this).setTitle(name).setMessage(text).setPositiveButton(android.R.string.ok, null).show()
            }, start, start + name.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        val dialog = AlertDialog.Builder(this).setTitle(R.string.privacy_title).setMessage(message).setCancelable(false)
            .setPositiveButton(R.string.agree) { _, _ ->
                Prefs.preferences.edit().putBoolean("tarot_privacy", true).apply()
                App.fetchPapers()
            }
            .setNegativeButton(R.string.disagree, null)
            .show()
        // The message view exists only after show(), and its spans respond to taps only once
        // LinkMovementMethod is set.
        dialog.findViewById<TextView>(android.R.id.message)?.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDrawFinishEvent(event: DrawFinishEvent) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTodayTarotEvent(event: TodayTarotEvent) {
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    private fun handleIntent(intent: Intent?) {
        // Putting the literal first means a null intent or a missing extra simply fails the check.
        if ("widget" == intent?.getStringExtra("from")) {
            if (TarotState.getTodayResult() == null) {
                startActivity(Intent(this, TodayTarotActivity::class.java))
            }
        }
    }
}
