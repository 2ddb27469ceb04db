/*
 * Result of point and hasRequest; _id is lateinit, so reading it before Gson or code assigns it
 * throws.
 */
package com.bralerix.cark.models

class PointResponse{
    lateinit var _id: String
    var point: Int? = 0
    var cheat: Boolean? = false
    var cheatMessage: String? = null
    var tl: Double? = 0.0
    var papara: String? = null
    var hayhay: String? = null
}
