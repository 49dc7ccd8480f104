/*
 * Supplies the API base URL; the jzy.base_url system property replaces the default.
 */
package com.ym.jzy

object BaseUrl {

    private var url = System.getProperty("jzy.base_url") ?: "https://api.healthapp.example/"

    fun getBaseUrl(): String {
        return url
    }

}
