/*
 * Seeds the stored app id and launches MainActivity through setup, then drains the main looper.
 * Extensions reach the current host, its web fragment, the last URL its WebView loaded and the
 * navigation controller.
 */
package com.jalradex

import android.content.Context
import android.content.Intent
import android.os.Looper
import app.fragment.WebFragment
import app.session.BaseNavHostFragment
import controllers.NavigationControllerImpl
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

const val BASE_URL = "https://nearcut.com"

fun saveApp(id: String) {
    // commit writes synchronously, so the value is in place before a following launch reads it.
    RuntimeEnvironment.getApplication().getSharedPreferences("jalradex", Context.MODE_PRIVATE)
        .edit().putString("selected_app_id", id).commit()
}

fun idle() = shadowOf(Looper.getMainLooper()).idle()

fun launch(intent: Intent? = null): ActivityController<MainActivity> =
    Robolectric.buildActivity(MainActivity::class.java, intent).setup().also { idle() }

val MainActivity.host get() = supportFragmentManager.findFragmentById(R.id.main_nav_host) as BaseNavHostFragment
val MainActivity.web get() = host.childFragmentManager.findFragmentById(android.R.id.widget_frame) as WebFragment
val MainActivity.loadedUrl: String? get() = shadowOf(host.session.webView).lastLoadedUrl
val MainActivity.navigation get() = viewModel.navigationController as NavigationControllerImpl
