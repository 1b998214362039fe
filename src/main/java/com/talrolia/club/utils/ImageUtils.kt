/*
 * Holds a single compress function, which takes no arguments and does nothing when called.
 */
package com.talrolia.club.utils

object ImageUtils {
    fun compress() {
    }
}
