/* Stand-in for Turbo Android (dev.hotwire.turbo), which no registry serves: only the members this app uses. */
package dev.hotwire.turbo.session

import android.webkit.WebView
import dev.hotwire.turbo.config.TurboPathConfiguration

class TurboSession(
    val sessionName: String,
    val webView: WebView,
    val pathConfigurationLocation: TurboPathConfiguration.Location,
) {
    fun reset() {
        webView.stopLoading()
        webView.clearHistory()
    }
}
