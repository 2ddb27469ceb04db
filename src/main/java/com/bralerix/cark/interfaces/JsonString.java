/*
 * Lets any implementer serialize its runtime object to JSON with Gson.
 */
package com.bralerix.cark.interfaces;

import com.google.gson.Gson;

public interface JsonString {
    default String toJson() {
        return new Gson().toJson(this);
    }
}
