/* Stand-in for Turbo Android (dev.hotwire.turbo), which no registry serves: only the members this app uses. */
package dev.hotwire.turbo.config

class TurboPathConfiguration {
    data class Location(val assetFilePath: String? = null, val remoteFileUrl: String? = null)
}
