/*
 * Category record with a name, key, source and a name map, kept from shrinking.
 */
package com.evnelia.data.model

import androidx.annotation.Keep

@Keep
data class CategoryModel(
    val name: String,
    val key: String,
    val source: String,
    val name_map: HashMap <String, String>
)
