/* Stand-in for Turbo Android (dev.hotwire.turbo), which no registry serves: only the members this app uses. */
package dev.hotwire.turbo.nav

@Target(AnnotationTarget.CLASS)
annotation class TurboNavGraphDestination(val uri: String)
