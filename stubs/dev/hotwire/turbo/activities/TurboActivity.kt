/* Stand-in for Turbo Android (dev.hotwire.turbo), which no registry serves: only the members this app uses. */
package dev.hotwire.turbo.activities

import dev.hotwire.turbo.delegates.TurboActivityDelegate

interface TurboActivity {
    var delegate: TurboActivityDelegate
}
