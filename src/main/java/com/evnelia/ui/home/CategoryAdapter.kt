/*
 * Renders each category as a row with its name for the device language, falling back to the base
 * name, and its image loaded with Coil; a tap passes the shown name and the category key to
 * onCategoryClicked.
 */
package com.evnelia.ui.home

import coil.load
import com.evnelia.data.model.CategoryModel
import com.evnelia.databinding.RingtoneItemCategoryBinding
import com.evnelia.ui.BaseRecyclerViewAdapter
import java.util.Locale

class CategoryAdapter(
    val onCategoryClicked:(categoryName: String, categoryKey:String)-> Unit
) : BaseRecyclerViewAdapter<RingtoneItemCategoryBinding,CategoryModel>(RingtoneItemCategoryBinding::inflate){

    override fun onBindItem(holder: MyViewHolder, item: CategoryModel, position: Int) {
        with(holder.binding){
            // The first two characters of the default locale string, e.g. "en_US" gives "en", are
            // the name_map key.
            val locale = Locale.getDefault().toString().subSequence(0, 2)
            val localeName = item.name_map[locale]
            textCategory.text = localeName ?: item.name
            imageCategory.load(item.source)

            root.setOnClickListener {
                onCategoryClicked.invoke(localeName ?: item.name, item.key)
            }
        }
    }
}
