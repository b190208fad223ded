/*
 * Enum with exactly two values, INIT and NEXT, and no fields or behaviour of its own.
 */
package com.vallenix.android.paging2

enum class LoadType {
    INIT,
    NEXT
}
