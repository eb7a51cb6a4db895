/*
 * Caller page whose only override returns the gender string "male".
 */
package com.calmezo.fragment

internal class FakeManFragment : FakeBaseCallerFragment() {
    override fun getCallerGender() = "male"
}
