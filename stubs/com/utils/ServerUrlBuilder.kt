// Stand-in for the maker's utility library (not served): the base URL of the content server,
// read from the system property "content.server.url" (the stand-in server in stubs/contentserver
// on this machine by default).
package com.utils

object ServerUrlBuilder {
    @JvmStatic
    fun buildUrl(): String = System.getProperty("content.server.url") ?: "http://localhost:8089/"
}
