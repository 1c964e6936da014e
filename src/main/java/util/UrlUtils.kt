/*
 * URL helpers; concat drops one trailing slash from the base, so base x/ and path /b give x/b.
 */
@file:JvmName("UrlUtils")

package util

/**
 * The app id of a URL on app-<id>.<appDomain>, or null for any other host.
 */
fun getUserDomain(appDomain: String, url: String): String? =
    Regex("^https?://app-(\\d+)\\.${Regex.escape(appDomain)}(?=[:/?#]|$)").find(url)?.groupValues?.get(1)

fun concat(baseUrl: String, path: String): String = baseUrl.removeSuffix("/") + path
