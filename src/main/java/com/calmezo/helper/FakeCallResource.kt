/*
 * Pairs a loaded value with its ResourceStatus. The factory functions set the status and leave the
 * message null, except for error results.
 */
package com.calmezo.helper

/**
 * A generic class that contains data and status about loading this data.
 */
data class FakeCallResource<T>(val status: ResourceStatus, val data: T?, val message: String?) {

    companion object ResourceFactory {

        /**
         * Any partial data is kept next to the error message.
         */
        fun <T> error(message: String, data: T?): FakeCallResource<T> {
            return FakeCallResource(ResourceStatus.ERROR, data, message)
        }

        fun <T> loading(data: T?): FakeCallResource<T> {
            return FakeCallResource(ResourceStatus.LOADING, data, null)
        }

        fun <T> success(data: T?): FakeCallResource<T> {
            return FakeCallResource(ResourceStatus.SUCCESS, data, null)
        }
    }
}
