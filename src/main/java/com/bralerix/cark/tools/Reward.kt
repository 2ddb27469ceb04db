/*
 * Holds a rewarded-ad outcome: whether it was earned and its points.
 */
package com.bralerix.cark.tools

class Reward(
    var reward: Boolean = false,
    var point: Int = 0
)
