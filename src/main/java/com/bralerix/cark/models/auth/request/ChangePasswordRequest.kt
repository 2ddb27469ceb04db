/*
 * Declares an empty class with no properties or methods.
 */
package com.bralerix.cark.models.auth.request

class ChangePasswordRequest {
}
