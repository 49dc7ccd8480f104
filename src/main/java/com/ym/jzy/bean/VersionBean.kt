/*
 * Holds version data as an Int update value, a Float versionCode and a versionName.
 */
package com.ym.jzy.bean

data class VersionBean(
    val update: Int,
    val versionCode: Float,
    val versionName: String
)
