/*
 * Names the four ad formats passed to ad helpers and builders.
 */
package com.github.lanvotor.model

enum class AdType {
    BANNER,
    NATIVE_BANNER,
    NATIVE_LARGE,
    NATIVE_XL
}
