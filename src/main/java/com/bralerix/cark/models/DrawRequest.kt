/*
 * Body sent to UserRepository.requestDraw, and the element type that listRequest returns.
 */
package com.bralerix.cark.models

class DrawRequest (
    var papara: String? = null,
    var hayhay: String? = null,
    var price: Double? = null,
    var charged: Boolean? = false
){}
