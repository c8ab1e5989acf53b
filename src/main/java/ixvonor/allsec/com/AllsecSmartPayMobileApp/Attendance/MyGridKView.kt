/*
 * Makes a GridView with wrap_content height measure as tall as all its rows, instead of scrolling
 * inside a limited height.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance

import android.content.Context
import android.util.AttributeSet
import android.widget.GridView

class MyGridKView(context: Context?, attrs: AttributeSet?) :
    GridView(context, attrs) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var widthMeasureSpec = widthMeasureSpec
        var heightMeasureSpec = heightMeasureSpec
        // Shifting Int.MAX_VALUE right by 2 keeps the size within MeasureSpec's size bits, because
        // the top two bits hold the mode.
        if (layoutParams.height == LayoutParams.WRAP_CONTENT) heightMeasureSpec = MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 2, MeasureSpec.AT_MOST)
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

    } }
