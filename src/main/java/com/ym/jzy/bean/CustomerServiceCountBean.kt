/*
 * Holds five read-only integer counts, grouped by status and type suffixes.
 */
package com.ym.jzy.bean

data class CustomerServiceCountBean(
    val status0: Int,
    val status1: Int,
    val type0: Int,
    val type1: Int,
    val type2: Int
)
