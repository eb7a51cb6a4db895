package com.dordavo.utils

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.ContextCompat
import com.dordavo.R
import com.dordavo.model.BorderColorModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * The edge settings in SharedPreferences "edge_ledge_shared_pref": slider values, flags, the
 * selected and the custom gradients, unlocked presets and wallpapers. EdgeView and the wallpaper
 * service listen to this file.
 */
object ColorPresets {
    private const val KEY_CUSTOM_MODELS = "edge_ledge_custom_models"
    private const val KEY_SELECTED_MODEL = "edge_ledge_selected_model"
    private const val KEY_UNLOCKED_IDS = "edge_ledge_unlocked_ids"
    private const val KEY_UNLOCKED_URLS = "edge_ledge_unlocked_urls"
    private const val KEY_COLORS = "edge_ledge_custom_colors"
    private const val KEY_RATIOS = "edge_ledge_custom_ratios"

    private lateinit var context: Context
    private lateinit var prefs: SharedPreferences
    private val gson = Gson()

    @JvmStatic
    fun init(context: Context) {
        this.context = context.applicationContext
        prefs = context.getSharedPreferences("edge_ledge_shared_pref", Context.MODE_PRIVATE)
    }

    @JvmStatic
    fun getInt(key: String, defaultValue: Int) = prefs.getInt(key, defaultValue)

    @JvmStatic
    fun putInt(key: String, value: Int) = prefs.edit().putInt(key, value).apply()

    @JvmStatic
    fun getBoolean(key: String, defaultValue: Boolean) = prefs.getBoolean(key, defaultValue)

    @JvmStatic
    fun putBoolean(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()

    /** The custom gradients, oldest first; null when none was saved. */
    @JvmStatic
    fun getBorderColorModels(): List<BorderColorModel>? =
        read(KEY_CUSTOM_MODELS, object : TypeToken<List<BorderColorModel>>() {})

    @JvmStatic
    fun saveBorderColorModels(models: List<BorderColorModel>) = write(KEY_CUSTOM_MODELS, models)

    /** Ids of the presets unlocked through the popup. */
    @JvmStatic
    fun getSavedColorIds(): MutableList<Int>? =
        read(KEY_UNLOCKED_IDS, object : TypeToken<MutableList<Int>>() {})

    @JvmStatic
    fun setSavedColorIds(ids: List<Int>) = write(KEY_UNLOCKED_IDS, ids)

    /** Original urls of the wallpapers unlocked through the popup. */
    @JvmStatic
    fun getWallpaperUrls(): MutableList<String>? =
        read(KEY_UNLOCKED_URLS, object : TypeToken<MutableList<String>>() {})

    @JvmStatic
    fun setWallpaperUrls(urls: List<String>) = write(KEY_UNLOCKED_URLS, urls)

    /** The gradient the border draws; the first two-colour preset until one is chosen. */
    @JvmStatic
    fun getSelectedModel(): BorderColorModel =
        read(KEY_SELECTED_MODEL, object : TypeToken<BorderColorModel>() {}) ?: BorderColorModel(
            201, 2,
            listOf(color(R.color.edge_color_2_1_1), color(R.color.edge_color_2_1_2)), false, null,
            ColorPalette.getColors().indexOf(R.drawable.tmb_2col_1_result)
        )

    @JvmStatic
    fun setSelectedModel(model: BorderColorModel) = write(KEY_SELECTED_MODEL, model)

    /** The four colours and positions of the custom gradient editor. */
    @JvmStatic
    fun getColorRatioPair(): Pair<List<Int>, List<Float>> = Pair(
        read(KEY_COLORS, object : TypeToken<List<Int>>() {}) ?: listOf(
            color(R.color.edge_color_4_1_1), color(R.color.edge_color_4_1_2),
            color(R.color.edge_color_4_1_3), color(R.color.edge_color_4_1_4)
        ),
        read(KEY_RATIOS, object : TypeToken<List<Float>>() {}) ?: listOf(0.1f, 0.37f, 0.63f, 0.9f)
    )

    @JvmStatic
    fun saveColorRatios(
        color1: Int, ratio1: Float, color2: Int, ratio2: Float,
        color3: Int, ratio3: Float, color4: Int, ratio4: Float
    ) {
        write(KEY_COLORS, listOf(color1, color2, color3, color4))
        write(KEY_RATIOS, listOf(ratio1, ratio2, ratio3, ratio4))
    }

    private fun color(id: Int) = ContextCompat.getColor(context, id)

    private fun <T> read(key: String, type: TypeToken<T>): T? =
        prefs.getString(key, null)?.let { gson.fromJson(it, type.type) }

    private fun write(key: String, value: Any) = prefs.edit().putString(key, gson.toJson(value)).apply()
}
