/*
 * Body sent to addPoint and addTl, with point defaulting to 0 and tl to 0.0.
 */
package com.bralerix.cark.models

class PointRequest (
    var point: Int? = 0,
    var tl: Double? = 0.0
){ }
