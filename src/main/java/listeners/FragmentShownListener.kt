/*
 * A single-method listener, so Kotlin callers can pass a lambda.
 */
package listeners

fun interface FragmentShownListener {
    fun onFragmentShown()
}
