/*
 * Wraps a single nullable token string, which stays null until assigned.
 */
package com.bralerix.cark.models

class Token {
    var token: String? = null
}
