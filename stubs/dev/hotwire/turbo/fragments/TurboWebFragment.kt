/* Stand-in for Turbo Android (dev.hotwire.turbo), which no registry serves: only the members this app uses. */
package dev.hotwire.turbo.fragments

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import dev.hotwire.turbo.errors.HttpError
import dev.hotwire.turbo.errors.TurboVisitError
import dev.hotwire.turbo.session.TurboSession
import dev.hotwire.turbo.session.TurboSessionNavHostFragment
import dev.hotwire.turbo.visit.TurboVisitAction
import dev.hotwire.turbo.visit.TurboVisitOptions

/**
 * Shows its host's session WebView and visits locations in it, keeping its own back stack. The
 * WebView client reports visit start, completion and HTTP errors, and asks shouldNavigateTo before
 * a link the page follows is visited.
 */
abstract class TurboWebFragment : Fragment() {
    private val backStack = mutableListOf<String>()
    val session: TurboSession
        get() = (requireParentFragment() as TurboSessionNavHostFragment).session

    open fun shouldNavigateTo(newLocation: String): Boolean = true

    open fun onVisitStarted(location: String) {}

    open fun onVisitCompleted(location: String, completedOffline: Boolean) {}

    /** The default handling shows an error page in place of the location. */
    open fun onVisitErrorReceived(location: String, error: TurboVisitError) {
        session.webView.loadDataWithBaseURL(location, "This page could not be loaded.", "text/plain", "utf-8", null)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val webView = session.webView
        (webView.parent as? ViewGroup)?.removeView(webView)
        webView.webViewClient = client
        return webView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (backStack.isEmpty()) navigate(requireArguments().getString(LOCATION)!!, TurboVisitOptions(), null, null)
    }

    /**
     * Loads each location straight into the one shared WebView and keeps it on a list, whereas
     * Turbo's navigate routes it through the nav graph to a destination.
     */
    fun navigate(location: String, options: TurboVisitOptions, bundle: Bundle?, extras: Any?) {
        if (options.action == TurboVisitAction.REPLACE && backStack.isNotEmpty()) backStack.removeAt(backStack.lastIndex)
        backStack.add(location)
        session.webView.loadUrl(location)
    }

    fun navigateBack() {
        if (backStack.size > 1) {
            backStack.removeAt(backStack.lastIndex)
            session.webView.loadUrl(backStack.last())
        }
    }

    fun clearBackStack(onCleared: () -> Unit) {
        backStack.subList(0, (backStack.size - 1).coerceAtLeast(0)).clear()
        session.webView.clearHistory()
        onCleared()
    }

    private val client = object : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            val location = request.url.toString()
            if (shouldNavigateTo(location)) navigate(location, TurboVisitOptions(), null, null)
            return true
        }

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) = onVisitStarted(url)

        // completedOffline is always false here, whereas Turbo passes whether the visit was served
        // offline.
        override fun onPageFinished(view: WebView, url: String) = onVisitCompleted(url, false)

        override fun onReceivedHttpError(view: WebView, request: WebResourceRequest, errorResponse: WebResourceResponse) {
            if (request.isForMainFrame) onVisitErrorReceived(request.url.toString(), HttpError(errorResponse.statusCode))
        }
    }

    companion object {
        const val LOCATION = "location"
    }
}
