/* Stand-in for Turbo Android (dev.hotwire.turbo), which no registry serves: only the members this app uses. */
package dev.hotwire.turbo.errors

open class TurboVisitError

class HttpError(val statusCode: Int) : TurboVisitError()
