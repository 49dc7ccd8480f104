package com.ym.jzy.bean

/**
 *
 * Describe : 血压
 *
 */
class BloodPressureBean {

}
