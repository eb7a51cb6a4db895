package com.zenrovel.db

/**
 * Listed in SMSDatabase's type converters; it holds no converter of its own.
 */
class DatabasePlaceholder
