/*
 * Declares VersionUpdateUtil, a class with no members, state or behavior.
 */
package com.ym.jzy.utils

class VersionUpdateUtil {
}
