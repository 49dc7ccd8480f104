/*
 * Generic response envelope whose data, is_review, code and msg fields are all nullable.
 */
package com.ym.jzy.bean

class BaseBean<T> {

    companion object{
        /**
         * Kept as a string to match the String code field.
         */
        const val SUCCESS_CODE = "1"
    }

    var data: T? = null

    var is_review: String? = null

    var code: String? = null

    var msg: String? = null

}
