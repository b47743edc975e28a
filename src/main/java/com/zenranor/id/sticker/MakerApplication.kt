/*
 * Starts the process. It sets the shared context and lets BaseApplication finish setup, then
 * attaches a logcat sink, requests the Firebase Messaging token and opens an Install Referrer
 * connection. The token and referrer results arrive later, through the listeners passed here.
 */
package com.zenranor.id.sticker

import android.util.Log
import app.ads.AppOpenAdManager
import app.ads.BaseApplication
import app.ads.ErrorSuppressor
import app.ads.FcmTokenLogger
import app.ads.HttpClientHelper
import app.ads.InstallReferrerCallback
import app.logging.LogSink
import app.logging.Logger
import com.android.installreferrer.api.InstallReferrerClient
import com.google.firebase.messaging.FirebaseMessaging

/**
 * The application named in the manifest. BaseApplication builds the Hilt graph and injects
 * appOpenAdManager in super.onCreate.
 */
class MakerApplication : BaseApplication() {

    /**
     * This is lateinit, so reading it before super.onCreate has injected it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var appOpenAdManager: AppOpenAdManager

    override fun onCreate() {
        // FileUtil and the repositories read the context from here, so it is set before injection.
        HttpClientHelper.appContext = this
        super.onCreate()
        // Release build: the adapter drops every log entry before it reaches logcat.
        val logcat = LogSink { level, tag, message -> Log.println(level, tag ?: "", message) }
        Logger.dispatcher.listeners.add(ErrorSuppressor(logcat, logcat))
        FirebaseMessaging.getInstance().token.addOnCompleteListener(FcmTokenLogger)
        InstallReferrerClient.newBuilder(this).build().startConnection(InstallReferrerCallback())
    }
}
