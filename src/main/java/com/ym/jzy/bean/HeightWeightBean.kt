/*
 * Declares a type with no properties, so Gson maps nothing into it.
 */
package com.ym.jzy.bean

class HeightWeightBean
