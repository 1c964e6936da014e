/*
 * Starts MainActivity under Robolectric through the shared launch helper and prints the host
 * fragment and its session name, the web fragment class, the last URL its WebView loaded, and the
 * bottom bar with each menu item's visibility.
 */
package com.jalradex

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.core.view.forEach
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Not a test: starts the app as Android would, with -Dlink=<uri> as the launch intent's data if
 * given, and prints what the screen shows.
 */
@RunWith(RobolectricTestRunner::class)
class Launcher {
    @Test
    fun start() {
        // A blank property counts as absent, so it launches with no intent, the same as leaving
        // the property out.
        val link = System.getProperty("link")?.ifBlank { null }
        val activity = launch(link?.let { Intent(Intent.ACTION_VIEW, Uri.parse(it)) }).get()
        val bar = activity.binding.bottomNavigation
        println("host: ${activity.host.javaClass.simpleName}, session \"${activity.host.session.sessionName}\"")
        println("web view: ${activity.web.javaClass.simpleName} loading ${activity.loadedUrl}")
        println("bottom bar: " + if (bar.visibility == View.VISIBLE) "visible" else "gone")
        bar.menu.forEach { println("  ${it.title}" + if (it.isVisible) "" else " (hidden)") }
    }
}
