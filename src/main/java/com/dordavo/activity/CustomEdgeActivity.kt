/*
 * Lets the user build a gradient border of two to four colors by dragging indicators along a color
 * bar, previews it, and saves it as a new border model. onCreate loads stored colors and ratios
 * from ColorPresets and wires the tab layout that sets gradientColorCount. Once layout is known,
 * it puts touch listeners on the indicators. A drag stores a ratio, samples the bar bitmap at that
 * fraction, recolors the indicator and its matching colorN field, then redraws the preview.
 * onPause and the back arrow persist the colors and ratios. The create button runs through the
 * optional module popup before clickCreate appends the model and closes.
 */
package com.dordavo.activity

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.core.util.Consumer

import com.dordavo.DordaVoModule
import com.dordavo.R
import com.dordavo.helper.EdgeHelper
import com.dordavo.helper.IndicatorTouchListener
import com.dordavo.model.BorderColorModel
import com.dordavo.utils.ColorPresets
import com.flyco.tablayout.SegmentTabLayout
import com.flyco.tablayout.listener.OnTabSelectListener
import com.quabemex.QuabeMex
import com.quabemex.QuabeMexView

class CustomEdgeActivity : AppCompatActivity() {
    companion object {
        private const val TAG = "CustomEdgeActivity"

        private const val DEFAULT_GRADIENT_COLOR_COUNT = 3
    }

    /**
     * Evaluated on first use in onCreate, where indexes 0 to 3 are read, so both lists need at
     * least four entries.
     */
    private val colorRatioPairList : Pair<List<Int>, List<Float>> by lazy { ColorPresets.getColorRatioPair() }

    private lateinit var imagePalette : ImageView
    private lateinit var imageGradient : ImageView
    private lateinit var imageBack : ImageView

    private lateinit var btnCreate : TextView
    private lateinit var cardSweet: CardView

    private lateinit var imageIndicator1 : QuabeMexView
    private lateinit var imageIndicator2 : QuabeMexView
    private lateinit var imageIndicator3 : QuabeMexView
    private lateinit var imageIndicator4 : QuabeMexView

    private lateinit var tabLayout: SegmentTabLayout

    /**
     * These starting values only hold until onCreate overwrites them from the stored preset pair.
     */
    private var color1 = -15449397
    private var color2 = -14174927
    private var color3 = -2575098
    private var color4 = -302561
    private var ratio1 = 0.09465055f
    private var ratio2 = 0.51902664f
    private var ratio3 = 0.7164201f
    private var ratio4 = 0.8819176f

    private lateinit var layoutIndicator : FrameLayout
    /**
     * Ranges over 2 to 4 via the tab listener; it starts at 3 to match tab 1, which onCreate
     * selects.
     */
    private var gradientColorCount: Int = DEFAULT_GRADIENT_COLOR_COUNT

    /**
     * Source for color sampling in configureTouchAndSwipe; while it is null, drags change no
     * colors.
     */
    private var bitmapColorIndicator: Bitmap? = null
    private var path1: QuabeMex? = null
    private var path2: QuabeMex? = null
    private var path3: QuabeMex? = null
    private var path4: QuabeMex? = null

    var edgeConfigure: DordaVoModule? = null

    /**
     * Disabling the button first blocks repeated taps; it is not re-enabled here.
     */
    private fun clickCreate(){
        Log.d("TAG2", "clickCreate: ")
        btnCreate.isEnabled = false
        // The value that EdgeHelper.checkAndRun passes into this block becomes the fifth argument
        // of BorderColorModel.
        EdgeHelper.checkAndRun(cardSweet,this){
            val listColorModel: MutableList<BorderColorModel> = ArrayList<BorderColorModel>()

            val colorModelList = ColorPresets.getBorderColorModels()

            // For example, a count of 2 yields [color1, color2]; any value outside 2 to 4 falls
            // back to three colors.
            val colors: List<Int> = when (gradientColorCount) {
                2 -> listOf(color1, color2)
                3 -> listOf(color1, color2, color3)
                4 -> listOf(color1, color2, color3, color4)
                else -> listOf(color1, color2, color3)
            }

            // The id is the current time in milliseconds truncated to Int, so it keeps only the
            // low 32 bits and can be negative.
            val borderColorModel = BorderColorModel(
                System.currentTimeMillis().toInt(),
                gradientColorCount,
                colors,
                true,
                it,
                null
            )

            // Existing models stay first and the new one is appended last; a null stored list
            // saves only the new model.
            colorModelList?.let { listColorModel.addAll(it) }
            listColorModel.add(borderColorModel)

            ColorPresets.saveBorderColorModels(listColorModel)

            EdgeHelper.showToast(this,getString(R.string.edge_saved))
            EdgeMainActivity.backFromCustomActivity = true
            finish()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra leaves this null, and the create button then skips the popup.
        edgeConfigure = intent.getSerializableExtra("edgeConfigure") as DordaVoModule?
        setContentView(R.layout.el_activity_custom_edge)

        imagePalette = findViewById(R.id.image_palette)
        imageGradient = findViewById(R.id.image_gradient)
        imageBack = findViewById(R.id.image_back)

        btnCreate = findViewById(R.id.btn_create)
        cardSweet = findViewById(R.id.card_sweet)

        imageIndicator1 = findViewById(R.id.image_indicator_1)
        imageIndicator2 = findViewById(R.id.image_indicator_2)
        imageIndicator3 = findViewById(R.id.image_indicator_3)
        imageIndicator4 = findViewById(R.id.image_indicator_4)

        layoutIndicator = findViewById(R.id.layout_indicator)

        // Copies the four stored colors and ratios into the fields that the drag handlers and
        // saveValues use.
        color1 = colorRatioPairList.first[0]
        color2 = colorRatioPairList.first[1]
        color3 = colorRatioPairList.first[2]
        color4 = colorRatioPairList.first[3]

        ratio1 = colorRatioPairList.second[0]
        ratio2 = colorRatioPairList.second[1]
        ratio3 = colorRatioPairList.second[2]
        ratio4 = colorRatioPairList.second[3]

        tabLayout = findViewById(R.id.tab_layout)

        val tabNames = arrayOf(
            getString(R.string.edge_2_colors),
            getString(R.string.edge_3_colors),
            getString(R.string.edge_4_color)
        )

        tabLayout.setTabData(tabNames)
        // Tab 1 means three colors, which matches the default count: indicator 3 is shown and
        // indicator 4 is hidden.
        tabLayout.currentTab = 1
        setImageIndicatorVisibilities(true, false)
        tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabReselect(position: Int) {
                Log.d(TAG, "onTabReselect: position:$position")
            }
            override fun onTabSelect(position: Int) {
                // Maps position to count as position + 2: tab 0 gives 2, tab 1 gives 3, tab 2
                // gives 4. Indicators 1 and 2 are never hidden.
                gradientColorCount = position + DEFAULT_GRADIENT_COLOR_COUNT - 1
                configureGradientDrawable()
                when (position) {
                    0 -> setImageIndicatorVisibilities(false, false)
                    1 -> setImageIndicatorVisibilities(true, false)
                    2 -> setImageIndicatorVisibilities(true, true)
                }
            }
        })

        // Looks up the named fill path inside each vector view; when a path is not found it stays
        // null and its fill updates are skipped.
        path1 = imageIndicator1.findPathByName("indicatorFillColor1")
        path2 = imageIndicator2.findPathByName("indicatorFillColor2")
        path3 = imageIndicator3.findPathByName("indicatorFillColor3")
        path4 = imageIndicator4.findPathByName("indicatorFillColor4")

        // The first preview uses three colors, matching the default count.
        EdgeHelper.setGradientColors(
            imageGradient, intArrayOf(
                color1,
                color2,
                color3
            )
        )

        bitmapColorIndicator = BitmapFactory.decodeResource(
            this.resources,
            R.drawable.edge_bar_color_picker_result)

        // Runs after each layout pass, when layoutIndicator.width is no longer zero; every pass
        // installs new listeners built with the current width.
        layoutIndicator.viewTreeObserver.addOnGlobalLayoutListener {
            val width: Int = layoutIndicator.width
            // Each listener reports a fraction along the bar, which is stored as that indicator's
            // ratio before the indicator is raised and its color is sampled.
            imageIndicator1.setOnTouchListener(
                IndicatorTouchListener(
                    width
                ) { aFloat ->
                    ratio1 = aFloat
                    configureElevation(imageIndicator1)
                    configureTouchAndSwipe(
                        path1,
                        aFloat
                    )
                })
            imageIndicator2.setOnTouchListener(
                IndicatorTouchListener(
                    layoutIndicator.width
                ) { aFloat ->
                    ratio2 = aFloat
                    configureElevation(imageIndicator2)
                    configureTouchAndSwipe(
                        path2,
                        aFloat
                    )
                })
            imageIndicator3.setOnTouchListener(
                IndicatorTouchListener(
                    layoutIndicator.width
                ) { aFloat ->
                    ratio3 = aFloat
                    configureElevation(imageIndicator3)
                    configureTouchAndSwipe(
                        path3,
                        aFloat
                    )
                })
            imageIndicator4.setOnTouchListener(
                IndicatorTouchListener(
                    layoutIndicator.width
                ) { aFloat ->
                    ratio4 = aFloat
                    configureElevation(imageIndicator4)
                    configureTouchAndSwipe(
                        path4,
                        aFloat
                    )
                })
        }

        btnCreate.setOnClickListener {
            // Calls loadInters only when the popup reports true, but clickCreate runs for either
            // result.
            val consumer: Consumer<Boolean> = Consumer {
                if (it) edgeConfigure?.loadInters()
                clickCreate()
            }
            // Without a configured module the creation proceeds directly
            val module = edgeConfigure
            if (module != null) {
                module.showPopup(this, consumer)
            } else {
                consumer.accept(true)
            }
        }

        imageBack.setOnClickListener {
            saveValues()
            finish()
        }
    }

    /**
     * saveValues is not called here, but finishing still passes through onPause, which saves.
     */
    override fun onBackPressed() {
        finish()
    }

    /**
     * Saving on pause persists the current colors and ratios on every way out, including the
     * create path.
     */
    override fun onPause() {
        saveValues()
        super.onPause()
    }

    /**
     * Runs on focus because indicator and layout widths are measured by then. Each focus gain
     * moves the indicators back to their stored ratios.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            val params = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // Insets the palette by half an indicator width on each side.
            params.setMargins(
                imageIndicator1.width / 2,
                0,
                imageIndicator1.width / 2,
                0
            )
            imagePalette.layoutParams = params
            initializeImageIndicators(
                path1,
                color1,
                imageIndicator1,
                ratio1
            )
            initializeImageIndicators(
                path2,
                color2,
                imageIndicator2,
                ratio2
            )
            initializeImageIndicators(
                path3,
                color3,
                imageIndicator3,
                ratio3
            )
            initializeImageIndicators(
                path4,
                color4,
                imageIndicator4,
                ratio4
            )
        }
    }

    /**
     * Resets all four to 1 and lifts only the dragged indicator to 2, so it draws above the
     * others; this only applies on Lollipop and above.
     */
    private fun configureElevation(view: QuabeMexView) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            imageIndicator1.elevation = 1f
            imageIndicator2.elevation = 1f
            imageIndicator3.elevation = 1f
            imageIndicator4.elevation = 1f
            if (view == imageIndicator1) {
                imageIndicator1.elevation = 2f
            } else if (view == imageIndicator2) {
                imageIndicator2.elevation = 2f
            } else if (view == imageIndicator3) {
                imageIndicator3.elevation = 2f
            } else if (view == imageIndicator4) {
                imageIndicator4.elevation = 2f
            }
        }
    }

    /**
     * Samples the middle row at x = (width * aFloat).toInt(). For example, a 600 px bitmap with
     * 0.25 gives x = 150. A value of 1.0 gives x = 600, which fails the bound check, so nothing
     * changes.
     */
    private fun configureTouchAndSwipe(path: QuabeMex?, aFloat: Float) {
        bitmapColorIndicator?.let {
            if ((it.width * aFloat).toInt() >= 0 && (it.width * aFloat).toInt() < it.width) {
                val pixel = it.getPixel(
                    (it.width * aFloat).toInt(),
                    it.height / 2
                )
                // Rebuilding the pixel from its RGB channels drops its alpha, so the stored color
                // is fully opaque.
                val alphaColor = Color.rgb(
                    Color.red(pixel),
                    Color.green(pixel),
                    Color.blue(pixel)
                )
                path?.let { path ->
                    path.fillColor = alphaColor
                }
                // Reference equality with the cached paths decides which colorN field receives the
                // sampled color.
                if (path == path1) {
                    color1 = alphaColor
                } else if (path == path2) {
                    color2 = alphaColor
                } else if (path == path3) {
                    color3 = alphaColor
                } else if (path == path4) {
                    color4 = alphaColor
                }
                configureGradientDrawable()
            }
        }
    }

    /**
     * A count outside 2 to 4 leaves the preview unchanged.
     */
    private fun configureGradientDrawable(){
        when (gradientColorCount) {
            2 -> EdgeHelper.setGradientColors(
                imageGradient, intArrayOf(
                    color1,
                    color2
                )
            )
            3 -> EdgeHelper.setGradientColors(
                imageGradient, intArrayOf(
                    color1,
                    color2,
                    color3
                )
            )
            4 -> EdgeHelper.setGradientColors(
                imageGradient, intArrayOf(
                    color1,
                    color2,
                    color3,
                    color4
                )
            )
        }
    }

    /**
     * Places the view at x = layout width × ratio. For example, width 1000 with ratio 0.3 animates
     * to x = 300.
     */
    private fun initializeImageIndicators(path: QuabeMex?, color: Int, view: QuabeMexView, ratio: Float) {
        path?.let {
            it.fillColor = color
        }
        val width: Int = layoutIndicator.width
        view.animate().x(width * ratio)
    }

    /**
     * Only indicators 3 and 4 are toggled here.
     */
    private fun setImageIndicatorVisibilities(showIndicator3 : Boolean, showIndicator4: Boolean){
        imageIndicator3.visibility = if(showIndicator3) View.VISIBLE else View.GONE
        imageIndicator4.visibility = if(showIndicator4) View.VISIBLE else View.GONE
    }

    private fun saveValues(){
        // All four colors and ratios are saved whatever the current count, so hidden indicators
        // keep their values for the next visit.
        ColorPresets.saveColorRatios(color1, ratio1, color2, ratio2, color3, ratio3, color4, ratio4)
    }
}
