/*
 * Declares a contract for objects that expose their name as text.
 */
package com.bralerix.cark.interfaces;

public interface HasName {
    String getNameText();
}
