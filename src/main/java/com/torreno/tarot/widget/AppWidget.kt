/*
 * Redraws home-screen widgets and schedules their background refresh. The system's update callback
 * refreshes each listed widget id through UiUtils.updateWidget. When the provider is enabled, it
 * enqueues a unique WorkManager job that runs WidgetUpdateWorker every 6 hours once a network
 * connection exists, and disabling the provider cancels that job by the same name.
 */
package com.torreno.tarot.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context

import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager

import com.bumptech.glide.UiUtils

import java.util.concurrent.TimeUnit

/**
 * Widget provider; every update path goes through UiUtils.updateWidget, one call per widget id.
 */
class AppWidget : AppWidgetProvider() {

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        // An empty id array updates nothing.
        for (appWidgetId in appWidgetIds) {
            UiUtils.updateWidget(context, appWidgetManager, appWidgetId)
        }
    }

    override fun onEnabled(context: Context) {
        // 设置周期性任务，每6小时更新一次
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        val updateRequest = PeriodicWorkRequestBuilder<WidgetUpdateWorker>(
            6, TimeUnit.HOURS
        )
            .setConstraints(constraints)
            .build()

        WorkManager.getInstance(context).enqueueUniquePeriodicWork(
            "widget_update_worker",
            ExistingPeriodicWorkPolicy.KEEP,
            updateRequest
        )
    }

    override fun onDisabled(context: Context) {
        // This name must match the one used in onEnabled, or the periodic job keeps running.
        WorkManager.getInstance(context).cancelUniqueWork("widget_update_worker")
    }

    companion object {
        const val DEFAULT_ID = 0
    }
}
