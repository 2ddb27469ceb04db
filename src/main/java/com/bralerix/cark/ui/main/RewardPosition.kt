/*
 * One wheel slot: its end rotation angle and the points it awards.
 */
package com.bralerix.cark.ui.main

class RewardPosition(
    var degree: Float,
    var point: Int
)
