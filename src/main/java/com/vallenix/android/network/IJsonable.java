/*
 * Declares an empty marker interface with no methods to implement.
 */
package com.vallenix.android.network;

public interface IJsonable {
}
