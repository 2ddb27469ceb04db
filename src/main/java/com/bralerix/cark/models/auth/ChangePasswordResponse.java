/*
 * Empty response model that declares no fields and no members.
 */
package com.bralerix.cark.models.auth;

public class ChangePasswordResponse {
}
