package app.data

import java.net.URL

/**
 * Each pair splits at its first "=" only, and a name with no "=" gets an empty value; a URL without
 * a query gives an empty map.
 */
fun URL.queryParams() =
    this.query?.split("&")?.map { it.split("=".toRegex(), limit = 2).let { it[0] to it.getOrElse(1) { "" } } }?.toMap().orEmpty()

fun URL.pathSegments() = this.path.split("/")
