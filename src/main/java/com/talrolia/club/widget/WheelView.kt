/*
 * A one-column picker that draws a list of strings around a selected index, with two divider lines
 * framing the middle row, and lets a vertical drag change that index. The touch handler turns drag
 * distance into a pixel offset (moveY) and a whole-row offset (moveI), and onDraw reads both. On
 * release the row offset is added to target, clamped to the list, and the listener is called. The
 * touch code and onDraw use the same row pitch: text height plus twice the padding.
 */
package com.talrolia.club.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.talrolia.club.R
import com.talrolia.club.utils.SizeUtils
import kotlin.math.abs

class WheelView : View {

    private val paint = Paint()
    private val linePaint = Paint()
    /**
     * Index of the selected item. It stays 0 when the list is empty, and setData leaves it as it
     * is.
     */
    private var target = 0
    /**
     * Pixels dragged since ACTION_DOWN. It is added to every row's baseline so the whole list
     * follows the finger.
     */
    private var moveY = 0F
    /**
     * Whole rows dragged, with the sign flipped so that a positive value means later items.
     */
    private var moveI = 0

    private var selectListener: ((index: Int) -> Unit)? = null

    /**
     * init fills this from a sample string for onMeasure, but onDraw overwrites it with each
     * item's bounds. Later line and touch maths therefore use the last item drawn.
     */
    private val mBound: Rect = Rect()
    private var textSize = SizeUtils.spToPx(15)
    private var padding = SizeUtils.dp2px(10F)
    private var downY = 0F
    private var notSelectedColor = Color.GRAY
    private var selectedColor = Color.BLACK


    private val dataList = ArrayList<String>()

    private
    var lineColor = 0


    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.WheelView)

        textSize = array.getDimension(R.styleable.WheelView_textSize, SizeUtils.spToPx(15))

        lineColor = array.getColor(R.styleable.WheelView_lineColor, Color.parseColor("#c0c0c0"));

        // Runs after the attributes are read, because it copies textSize and lineColor into the
        // paints.
        init()

        array.recycle()

    }

    private fun init() {
        paint.textSize = textSize
        linePaint.color = lineColor
        // Measures a fixed two-character sample so there is a text height before any data arrives.
        paint.getTextBounds("你好", 0, 2, mBound)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)

        // Three rows of (h + 2·padding). For example, h=20 and padding=10 give 60+60=120 px.
        setMeasuredDimension(
            widthSize,
            (mBound.height() * 3 + padding * 6).toInt()
        )
    }


    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {

        // The dividers sit half a row above and below the centre and are 2dp thick.
        canvas.drawLine(
            0F,
            (height / 2) - mBound.height() / 2F - padding,
            width.toFloat(),
            (height / 2) - mBound.height() / 2F - padding + SizeUtils.dp2px(2F),
            linePaint
        )


        canvas.drawLine(
            0F,
            (height / 2) + mBound.height() / 2F + padding,
            width.toFloat(),
            (height / 2) + mBound.height() / 2F + padding + SizeUtils.dp2px(2F),
            linePaint
        )

        for (i in dataList.indices) {
            paint.getTextBounds(dataList[i], 0, dataList[i].length, mBound)
            var y = height / 2 + mBound.height() / 2F
            if (i == target) {
                paint.color = selectedColor
            } else if (i > target) {
                // Rows are spaced one pitch apart. With h=20 and padding=10, item target+2 sits 80
                // px below the centre.
                y += (mBound.height() + padding * 2) * (i - target)
                paint.color = notSelectedColor
            } else {
                y -= (mBound.height() + padding * 2) * (target - i)
                paint.color = notSelectedColor
            }
            y += moveY

            // While dragging, the row at target+moveI is highlighted. If that index is outside the
            // list, no row is highlighted.
            if (moveI != 0) {
                if (i == target + moveI) {
                    paint.color = selectedColor
                } else {
                    paint.color = notSelectedColor
                }
            }

            canvas.drawText(
                dataList[i],
                (width / 2) - mBound.width() / 2F,
                y,
                paint
            )
        }

    }


    override fun onTouchEvent(ev: MotionEvent): Boolean {
        val y = ev.y
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                downY = y
            }
            MotionEvent.ACTION_MOVE -> {
                moveY = y - downY
                // Truncates toward zero, so a row only changes after a full pitch. With a 40 px
                // pitch, a drag of -90 gives -2, which becomes moveI=2.
                moveI = (moveY / (mBound.height() + padding * 2)).toInt()
                // Dragging down moves the selection to earlier items, dragging up to later ones
                if (moveI < 0) {
                    moveI = abs(moveI)
                } else {
                    // Negates moveI.
                    moveI -= moveI * 2
                }

                invalidate()
            }
            MotionEvent.ACTION_UP -> {
                // Clamps to 0..size-1. An empty list forces 0.
                if (target + moveI < 0 || dataList.isEmpty()) {
                    target = 0
                } else if (target + moveI > dataList.size - 1) {
                    target = dataList.size - 1
                } else {
                    target += moveI
                }
                moveY = 0F
                moveI = 0
                invalidate()

                // Runs on every release with data, including a tap that leaves the selection
                // unchanged.
                if (dataList.isNotEmpty()) this.selectListener?.invoke(target)

            }
            MotionEvent.ACTION_CANCEL -> {
                // A parent took the drag over: the wheel goes back to its selection unchanged.
                moveY = 0F
                moveI = 0
                invalidate()
            }
        }

        // Returning true keeps MOVE and UP events coming to this view.
        return true
    }

    fun setData(dataList: List<String>) {
        // Copies the items, so later changes to the caller's list are not seen.
        this.dataList.clear()
        this.dataList.addAll(dataList)
        invalidate()
    }

    fun setSelectListener(selectListener: (Int) -> Unit) {
        this.selectListener = selectListener
    }

}
