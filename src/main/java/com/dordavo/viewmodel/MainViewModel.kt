/*
 * Backs a screen with two observable lists: border color entries, and wallpapers fetched over the
 * network. Constructing the view model enqueues the wallpaper request right away; its Retrofit
 * callback posts either the body or an error message, wrapped in FakeCallResource, to
 * wallPaperList. The color list is filled only when a caller invokes fillColorList. That method
 * builds the list on a background dispatcher, from either ColorPresets or the built-in table in
 * fillTempList, then posts it to colorList. Both streams are written with postValue, so they can
 * be updated from any thread and observers receive values on the main thread.
 */
package com.dordavo.viewmodel

import android.app.Application
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dordavo.R
import com.dordavo.api.ApiClient
import com.calmezo.helper.FakeCallResource
import com.dordavo.model.BorderColorModel
import com.dordavo.model.WallpaperModel
import com.dordavo.utils.ColorPalette
import com.dordavo.utils.ColorPresets
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Extends AndroidViewModel so the Application context is available to getColor for resolving color
 * resources without holding an Activity.
 */
class MainViewModel(application: Application) :
    AndroidViewModel(application) {
    /**
     * Mutable backing store, written only by fillColorList; it has no value until that method has
     * been called at least once.
     */
    private val _colorList = MutableLiveData<List<BorderColorModel>>()
    /**
     * Read-only view for observers, so only this class can post new color lists.
     */
    val colorList: LiveData<List<BorderColorModel>>
        get() = _colorList

    /**
     * Holds the outcome of the wallpaper request: a success wrapper carrying the list, or an error
     * wrapper with a message and null data.
     */
    private val _wallPaperList: MutableLiveData<FakeCallResource<List<WallpaperModel>>> =
        MutableLiveData()
    /**
     * Read-only view of the wallpaper outcome; observers see no value at all until one of the
     * network callbacks runs.
     */
    val wallPaperList: LiveData<FakeCallResource<List<WallpaperModel>>>
        get() = _wallPaperList


    /**
     * Runs after the LiveData fields above exist, since Kotlin initializes properties and init
     * blocks in declaration order; the request is sent once per view model instance, not once per
     * observer.
     */
    init {
        fillWallPaperList()
    }

    /**
     * Appends 24 built-in entries to the given list: ids 201–208 carry two colors, 301–308 three
     * and 401–408 four, and the second argument always equals that color count. The last argument
     * is a reverse lookup: the key of the first ColorPalette.getColorMap() entry whose value is
     * the matching thumbnail drawable. If no entry maps to that drawable, the !! throws a
     * NullPointerException, which ends fillColorList's coroutine before anything is posted.
     * getColorMap() is called again for every entry.
     */
    private fun fillTempList(listModel: MutableList<BorderColorModel>) {

        //Add first item
        listModel.add(
            BorderColorModel(
                201,
                2,
                intArrayOf(
                    getColor(R.color.edge_color_2_1_1),
                    getColor(R.color.edge_color_2_1_2)
                ).toList(), false, null,
                ColorPalette.getColorMap().entries.firstOrNull { it.value == R.drawable.tmb_2col_1_result }!!.key
            )
        )
        //End of first item

        //Add second item
        listModel
            .add(
                BorderColorModel(
                    202,
                    2,
                    intArrayOf(
                        getColor(R.color.edge_color_2_2_1),
                        getColor(R.color.edge_color_2_2_2)
                    ).toList(), false, null,
                    ColorPalette.getColorMap().entries.firstOrNull { it.value == R.drawable.tmb_2col_2_result }!!.key
                )
            )
        //End of second item

        listModel
            .add(
                BorderColorModel(
                    203,
                    2,
                    intArrayOf(
                        getColor(R.color.edge_color_2_3_1),
                        getColor(R.color.edge_color_2_3_2)
                    ).toList(), false, null,
                    ColorPalette.getColorMap().entries.firstOrNull { it.value == R.drawable.tmb_2col_3_result }!!.key
                )
            )

        // Entries are appended in ascending id order, and filter in fillColorList keeps that
        // order, so observers receive each group in the order it is added here.
        listModel
            .add(
                BorderColorModel(
                    204,
                    2,
                    intArrayOf(
                        getColor(R.color.edge_color_2_4_1),
                        getColor(R.color.edge_color_2_4_2)
                    ).toList(), false, null,
                    ColorPalette.getColorMap().entries.firstOrNull { it.value == R.drawable.tmb_2col_4_result }!!.key
                )
            )

        listModel
            .add(
                BorderColorModel(
                    205,
                    2,
                    intArrayOf(
                        getColor(R.color.edge_color_2_5_1),
                        getColor(R.color.edge_color_2_5_2)
                    ).toList(), false, null,
                    ColorPalette.getColorMap().entries.firstOrNull { it.value == R.drawable.tmb_2col_5_result }!!.key
                )
            )

        listModel
            .add(
                BorderColorModel(
                    206,
                    2,
                    intArrayOf(
                        getColor(R.color.edge_color_2_6_1),
                        getColor(R.color.edge_color_2_6_2)
                    ).toList(), false, null,
                    ColorPalette.getColorMap().entries.firstOrNull { it.value == R.drawable.tmb_2col_6_result }!!.key
                )
            )

        listModel
            .add(
                BorderColorModel(
                    207,
                    2,
                    intArrayOf(
                        getColor(R.color.edge_color_2_7_1),
                        getColor(R.color.edge_color_2_7_2)
                    ).toList(), false, null,
                    ColorPalette.getColorMap().entries.firstOrNull { it.value == R.drawable.tmb_2col_7_result }!!.key
                )
            )

        // Last two-color entry; the three- and four-color groups below follow the same pattern,
        // with one more getColor call per extra color.
        listModel.add(
            BorderColorModel(
                208,
                2,
                intArrayOf(
                    getColor(R.color.edge_color_2_8_1),
                    getColor(R.color.edge_color_2_8_2)
                ).toList(), false, null,
                ColorPalette.getColorMap().entries.firstOrNull { it.value == R.drawable.tmb_2col_8_result }!!.key
            )
        )


        //Start of three item
        listModel.add(
            BorderColorModel(
                301,
                3,
                intArrayOf(
                    getColor(R.color.edge_color_3_1_1),
                    getColor(R.color.edge_color_3_1_2),
                    getColor(R.color.edge_color_3_1_3)
                ).toList(), false, null,
                ColorPalette.getColorMap().entries.firstOrNull { it.value == R.drawable.tmb_3col_1_result }!!.key
            )
        )
        //End of three item

        //Start of three item
        listModel.add(
            BorderColorModel(
                302,
                3,
                intArrayOf(
                    getColor(R.color.edge_color_3_2_1),
                    getColor(R.color.edge_color_3_2_2),
                    getColor(R.color.edge_color_3_2_3)
                ).toList(), false, null,
                ColorPalette.getColorMap().entries.firstOrNull { it.value == R.drawable.tmb_3col_2_result }!!.key
            )
        )
        //End of three item

        //Start of three item
        listModel.add(
            BorderColorModel(
                303,
                3,
                intArrayOf(
                    getColor(R.color.edge_color_3_3_1),
                    getColor(R.color.edge_color_3_3_2),
                    getColor(R.color.edge_color_3_3_3)
                ).toList(), false, null,
                ColorPalette.getColorMap().entries.firstOrNull { it.value == R.drawable.tmb_3col_3_result }!!.key
            )
        )
        //End of three item

        //Start of three item
        listModel.add(
            BorderColorModel(
                304,
                3,
                intArrayOf(
                    getColor(R.color.edge_color_3_4_1),
                    getColor(R.color.edge_color_3_4_2),
                    getColor(R.color.edge_color_3_4_3)
                ).toList(), false, null,
                ColorPalette.getColorMap().entries.firstOrNull { it.value == R.drawable.tmb_3col_4_result }!!.key
            )
        )
        //End of three item

        //Start of three item
        listModel.add(
            BorderColorModel(
                305,
                3,
                intArrayOf(
                    getColor(R.color.edge_color_3_5_1),
                    getColor(R.color.edge_color_3_5_2),
                    getColor(R.color.edge_color_3_5_3)
                ).toList(), false, null,
                ColorPalette.getColorMap().entries.firstOrNull { it.value == R.drawable.tmb_3col_5_result }!!.key
            )
        )
        //End of three item

        //Start of three item
        listModel.add(
            BorderColorModel(
                306,
                3,
                intArrayOf(
                    getColor(R.color.edge_color_3_6_1),
                    getColor(R.color.edge_color_3_6_2),
                    getColor(R.color.edge_color_3_6_3)
                ).toList(), false, null,
                ColorPalette.getColorMap().entries.firstOrNull { it.value == R.drawable.tmb_3col_6_result }!!.key
            )
        )
        //End of three item

        //Start of three item
        listModel.add(
            BorderColorModel(
                307,
                3,
                intArrayOf(
                    getColor(R.color.edge_color_3_7_1),
                    getColor(R.color.edge_color_3_7_2),
                    getColor(R.color.edge_color_3_7_3)
                ).toList(), false, null,
                ColorPalette.getColorMap().entries.firstOrNull { it.value == R.drawable.tmb_3col_7_result }!!.key
            )
        )
        //End of three item

        //Start of three item
        listModel.add(
            BorderColorModel(
                308,
                3,
                intArrayOf(
                    getColor(R.color.edge_color_3_8_1),
                    getColor(R.color.edge_color_3_8_2),
                    getColor(R.color.edge_color_3_8_3)
                ).toList(), false, null,
                ColorPalette.getColorMap().entries.firstOrNull { it.value == R.drawable.tmb_3col_8_result }!!.key
            )
        )
        //End of three item

        //Start of four item
        listModel.add(
            BorderColorModel(
                401,
                4,
                intArrayOf(
                    getColor(R.color.edge_color_4_1_1),
                    getColor(R.color.edge_color_4_1_2),
                    getColor(R.color.edge_color_4_1_3),
                    getColor(R.color.edge_color_4_1_4)
                ).toList(), false, null,
                ColorPalette.getColorMap().entries.firstOrNull { it.value == R.drawable.tmb_4col_1_result }!!.key
            )
        )
        //End of four item

        //Start of four item
        listModel.add(
            BorderColorModel(
                402,
                4,
                intArrayOf(
                    getColor(R.color.edge_color_4_2_1),
                    getColor(R.color.edge_color_4_2_2),
                    getColor(R.color.edge_color_4_2_3),
                    getColor(R.color.edge_color_4_2_4)
                ).toList(), false, null,
                ColorPalette.getColorMap().entries.firstOrNull { it.value == R.drawable.tmb_4col_2_result }!!.key
            )
        )
        //End of four item

        //Start of four item
        listModel.add(
            BorderColorModel(
                403,
                4,
                intArrayOf(
                    getColor(R.color.edge_color_4_3_1),
                    getColor(R.color.edge_color_4_3_2),
                    getColor(R.color.edge_color_4_3_3),
                    getColor(R.color.edge_color_4_3_4)
                ).toList(), false, null,
                ColorPalette.getColorMap().entries.firstOrNull { it.value == R.drawable.tmb_4col_3_result }!!.key
            )
        )
        //End of four item

        //Start of four item
        listModel.add(
            BorderColorModel(
                404,
                4,
                intArrayOf(
                    getColor(R.color.edge_color_4_4_1),
                    getColor(R.color.edge_color_4_4_2),
                    getColor(R.color.edge_color_4_4_3),
                    getColor(R.color.edge_color_4_4_4)
                ).toList(), false, null,
                ColorPalette.getColorMap().entries.firstOrNull { it.value == R.drawable.tmb_4col_4_result }!!.key
            )
        )
        //End of four item

        //Start of four item
        listModel.add(
            BorderColorModel(
                405,
                4,
                intArrayOf(
                    getColor(R.color.edge_color_4_5_1),
                    getColor(R.color.edge_color_4_5_2),
                    getColor(R.color.edge_color_4_5_3),
                    getColor(R.color.edge_color_4_5_4)
                ).toList(), false, null,
                ColorPalette.getColorMap().entries.firstOrNull { it.value == R.drawable.tmb_4col_5_result }!!.key
            )
        )
        //End of four item

        //Start of four item
        listModel.add(
            BorderColorModel(
                406,
                4,
                intArrayOf(
                    getColor(R.color.edge_color_4_6_1),
                    getColor(R.color.edge_color_4_6_2),
                    getColor(R.color.edge_color_4_6_3),
                    getColor(R.color.edge_color_4_6_4)
                ).toList(), false, null,
                ColorPalette.getColorMap().entries.firstOrNull { it.value == R.drawable.tmb_4col_6_result }!!.key
            )
        )
        //End of four item

        //Start of four item
        listModel.add(
            BorderColorModel(
                407,
                4,
                intArrayOf(
                    getColor(R.color.edge_color_4_7_1),
                    getColor(R.color.edge_color_4_7_2),
                    getColor(R.color.edge_color_4_7_3),
                    getColor(R.color.edge_color_4_7_4)
                ).toList(), false, null,
                ColorPalette.getColorMap().entries.firstOrNull { it.value == R.drawable.tmb_4col_7_result }!!.key
            )
        )
        //End of four item

        //Start of four item
        listModel.add(
            BorderColorModel(
                408,
                4,
                intArrayOf(
                    getColor(R.color.edge_color_4_8_1),
                    getColor(R.color.edge_color_4_8_2),
                    getColor(R.color.edge_color_4_8_3),
                    getColor(R.color.edge_color_4_8_4)
                ).toList(), false, null,
                ColorPalette.getColorMap().entries.firstOrNull { it.value == R.drawable.tmb_4col_8_result }!!.key
            )
        )
        //End of four item
    }

    /**
     * The coroutine only builds and enqueues the Retrofit call; the response is handled later in
     * Retrofit's callback, so the launched job completes almost at once and does not wait for the
     * network.
     */
    private fun fillWallPaperList() = viewModelScope.launch {
        // Obtains a fresh Call on each run, since a Retrofit Call can be enqueued only once.
        val wpResponse = ApiClient.getApi().getWpModels()
        // enqueue runs the request asynchronously, so this line does not block the main thread
        // that viewModelScope uses by default.
        wpResponse.enqueue(object : Callback<List<WallpaperModel>> {
            override fun onResponse(call: Call<List<WallpaperModel>>, response: Response<List<WallpaperModel>>) {
                // apply makes isSuccessful, body() and message() refer to this Response.
                response.apply {
                    // A successful response with a non-null body is posted as data; an
                    // unsuccessful HTTP status or an empty body is posted as an error.
                    if (isSuccessful && body() != null) {
                        // postValue rather than setValue, so the update works from whatever thread
                        // the callback runs on.
                        _wallPaperList.postValue(FakeCallResource.success(body()))
                    } else {
                        // message() is the HTTP status message, for example "Not Found" for a 404;
                        // it can be an empty string, as with HTTP/2, which carries no reason
                        // phrase.
                        _wallPaperList.postValue(FakeCallResource.error(message(), null))
                    }
                }
            }

            // Called when no HTTP response arrived at all, such as on a network error or a failure
            // to convert the body.
            override fun onFailure(call: Call<List<WallpaperModel>>, t: Throwable) {
                // toString() on the nullable message turns a missing message into the text "null"
                // instead of passing null to the error wrapper.
                _wallPaperList.postValue(FakeCallResource.error(t.message.toString(), null))
            }

        })
    }

    /**
     * Resolves a color resource id to an ARGB int through the application context; ContextCompat
     * covers the API-level difference in Resources.getColor.
     */
    private fun getColor(colorRes: Int): Int {
        return ContextCompat.getColor(getApplication(), colorRes)
    }

    /**
     * Builds and posts the color list off the main thread and returns the Job, so a caller can
     * join or cancel it. If calls overlap, whichever posts last wins, and LiveData delivers only
     * the latest of several values posted before the main thread dispatches them.
     */
    fun fillColorList(useSaved: Boolean, columns: Int) = viewModelScope.launch(Dispatchers.Default) {
        // A new list for each call, so a list already handed to observers is never changed
        // afterwards.
        val listModel = ArrayList<BorderColorModel>()

        if (useSaved) {
            // A null result is skipped, leaving listModel empty; listModel stays a separate list
            // from the one ColorPresets returns.
            ColorPresets.getBorderColorModels()?.let {
                listModel.addAll(it)
            }
            // Saved presets are posted unfiltered by columns. If getBorderColorModels() returns
            // null, an empty list is posted, so observers still get an update.
            _colorList.postValue(listModel)
        } else {
            // Unlike the saved path, this path uses columns: the full built-in table is built
            // first and narrowed below.
            fillTempList(listModel)
            // Keeps entries whose columns equals the argument; for example, columns = 3 keeps only
            // entries with columns 3, while a value matching no entry, such as 5, yields an empty
            // list that is still posted.
            val finalList = listModel.filter {
                it.columns == columns
            }
            // Posts the filtered list, not listModel, so the unfiltered entries are dropped when
            // the coroutine ends.
            _colorList.postValue(finalList)
        }
    }
}
