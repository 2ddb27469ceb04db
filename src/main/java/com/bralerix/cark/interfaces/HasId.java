/*
 * Declares a contract for objects that expose an integer identity value.
 */
package com.bralerix.cark.interfaces;

public interface HasId {
    int getIdentity();
}
