/*
 * Caller page whose only override returns the gender string "female".
 */
package com.calmezo.fragment

internal class FakeWomanFragment : FakeBaseCallerFragment() {
    override fun getCallerGender() = "female"
}
