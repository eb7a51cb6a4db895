/*
 * States a FakeCallResource can carry: success, error or loading.
 */
package com.calmezo.helper

enum class ResourceStatus {
    SUCCESS,
    ERROR,
    LOADING
}
