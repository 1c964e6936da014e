package urls

import controllers.UrlDetails
import java.net.URL

/**
 * The route of a marker URL: the same URL with the marker taken out of its path.
 */
fun URL.append(marker: String): UrlDetails =
    UrlDetails(URL(this, file.replaceFirst(marker, "").ifEmpty { "/" }).toString(), false)
