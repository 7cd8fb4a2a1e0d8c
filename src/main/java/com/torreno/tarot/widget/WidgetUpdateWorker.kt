/*
 * A background job that looks up every placed AppWidget instance and refreshes each one through
 * UiUtils.updateWidget.
 */
package com.torreno.tarot.widget

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context

import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

import com.bumptech.glide.UiUtils

class WidgetUpdateWorker(
    context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result {
        return try {
            val appWidgetManager = AppWidgetManager.getInstance(applicationContext)
            val widgetComponent = ComponentName(applicationContext, AppWidget::class.java)
            val appWidgetIds = appWidgetManager.getAppWidgetIds(widgetComponent)

            // With no widgets placed the loop is skipped and the job still succeeds.
            for (appWidgetId in appWidgetIds) {
                UiUtils.updateWidget(applicationContext, appWidgetManager, appWidgetId)
            }

            Result.success()
        } catch (e: Exception) {
            // Any exception ends this run as failure, so WorkManager does not retry it.
            Result.failure()
        }
    }
}
