/*
 * A generic callback with one method that receives one value of type T.
 */
package com.bralerix.cark.interfaces;

public interface Listener<T> {
    void onDone(T t);
}
