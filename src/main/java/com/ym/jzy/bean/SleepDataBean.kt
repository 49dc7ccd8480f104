/*
 * Groups a value, a label and a status as plain strings, with no JSON key annotations.
 */
package com.ym.jzy.bean

data class SleepDataBean(
    val value: String,
    val label: String,
    val status: String,
)
