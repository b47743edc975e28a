/*
 * Turns each package broadcast into a ReportAppChangeTask run with the affected package, the
 * action and any referrer.
 */
package com.zenranor.id.sticker.receiver

import android.content.Context
import android.content.Intent
import app.ads.loader.AnalyticsReporter
import app.install.receiver.BaseInstallReceiver
import app.install.receiver.ReportAppChangeTask

/**
 * Receives package broadcasts and reports each as an "app_change" event. The base class has the
 * application's component set [installRepository] on the first broadcast.
 */
class InstallListener : BaseInstallReceiver() {

    lateinit var installRepository: AnalyticsReporter

    override fun onReceive(context: Context, intent: Intent) {
        // super runs first, since that is where installRepository gets set before this receiver is
        // handed to the task.
        super.onReceive(context, intent)
        val packageName = intent.data?.schemeSpecificPart ?: context.packageName
        val referrer = intent.getStringExtra("referrer") ?: ""
        ReportAppChangeTask(this, packageName, intent.action ?: "", referrer).run()
    }
}
