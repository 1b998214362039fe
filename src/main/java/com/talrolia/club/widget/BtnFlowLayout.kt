/*
 * Shows a list of strings as clickable text chips that wrap onto rows. setDataList replaces the
 * strings and rebuilds one inflated TextView per string. onMeasure then groups the children
 * greedily into rows in mLines, using checkChildCanBeAdd, and onLayout places them from that
 * grouping, so each layout depends on the measure pass before it. Every row is as tall as the
 * first child plus topSpacing. When all chips fit on one row the view shrinks its width to the
 * content; otherwise it takes the width spec's size.
 */
package com.talrolia.club.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.talrolia.club.R
import com.talrolia.club.utils.SizeUtils

/**
 * 按钮流式布局
 */
class BtnFlowLayout : ViewGroup {
    /**
     * 对每个children的左边的修饰
     */
    private val leftSpacing = SizeUtils.dp2px( 10f)
    /**
     * 对每个children的上边的修饰
     */
    private val topSpacing = SizeUtils.dp2px( 10f)
    /**
     * 用来记载数据的集合
     */
    private val mData :MutableList<String> = ArrayList()

    /**
     * 用来记载 同一行 的元素
     */
    private val mLines: MutableList<List<View>> = ArrayList()
    /**
     * item的点击事件
     */
    private var onItemClickListener: ((String) -> Unit)? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val typedArray = context.obtainStyledAttributes(
            attrs, R.styleable.FlowLayout
        )
        typedArray.recycle()
    }

   override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        Log.i("TAG", "onMeasure: ")
        var widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val count = childCount
        // With no children the view measures 0 by 0 and mLines keeps its old rows; onLayout
        // returns before reading them in that case.
        if (count == 0) {
            setMeasuredDimension(0, 0)
            return
        }
        mLines.clear()
        var line: MutableList<View> = ArrayList()
        mLines.add(line)
        for (i in 0 until count) {
            val child = getChildAt(i)
            Log.i("TAG", "onMeasure:$i ")
            measureChild(
                child,
                widthMeasureSpec,
                heightMeasureSpec
            )
            // A row's first child is always accepted, so a child wider than the available width
            // still gets a row of its own.
            if (line.size == 0) {
                line.add(child)
            } else {
                if (checkChildCanBeAdd(line, child, widthSize)) {
                    line.add(child)
                } else {
                    line = ArrayList()
                    line.add(child)
                    mLines.add(line)
                }
            }
        }

        val child = getChildAt(0)
        // Every row counts as the first child's height plus topSpacing, plus vertical padding
        // once. This ends exactly where onLayout puts the last row's bottom, and the height spec's
        // mode is not consulted.
        val height =
            child.measuredHeight * mLines.size + topSpacing * mLines.size + paddingTop + paddingBottom
        Log.i("TAG", "child.measuredHeight:" + child.measuredHeight + " ")
        Log.i("TAG", "mLines.size:" + mLines.size + " ")
        Log.i("TAG", "topSpacing:$topSpacing ")
        Log.i("TAG", "paddingTop:$paddingTop ")
        Log.i("TAG", "paddingBottom:$paddingBottom ")
        // 只有一行时宽度按内容计算
        var width = 0
        val eachLine = mLines[0]
        // Single-row case: the width is each child's width plus leftSpacing, summed, plus
        // horizontal padding. Example with no padding, leftSpacing 20 and children 80 and 60 wide:
        // 100 + 80 = 180, which is where onLayout ends the second child.
        if (mLines.size <= 1) {
            for (i in eachLine.indices) {
                val view = eachLine.get(i)
                width += view.measuredWidth + leftSpacing
            }
            widthSize = width + paddingLeft + paddingRight
        }
        Log.i("TAG123", "onMeasure: width $widthSize")
        setMeasuredDimension(widthSize, height)
    }


    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        if (childCount == 0) {
            return
        }
        Log.i("TAG", "onLayout: ")
        // Rows step down by the first child's height plus topSpacing. Each child is laid out at that
        // height.
        var mTop = paddingTop + topSpacing
        var mLeft = paddingLeft + leftSpacing
        var mRight = paddingLeft
        var mBottom = getChildAt(0).measuredHeight + topSpacing + paddingTop
        for (i in mLines.indices) {
            val lineViews = mLines[i]
            for (j in lineViews.indices) {
                val child = lineViews[j]
                // mRight starts at paddingLeft and grows by width plus leftSpacing, so it lands on
                // mLeft plus the child's width; a right edge past measuredWidth is cut back to it.
                mRight += child.measuredWidth + leftSpacing
                if (mRight > measuredWidth) {
                    mRight = measuredWidth
                }
                child.layout(mLeft, mTop, mRight, mBottom)
                mLeft = mRight + leftSpacing
            }
            mTop += getChildAt(0).measuredHeight + topSpacing
            mLeft = paddingLeft + leftSpacing
            mRight = paddingLeft
            mBottom += getChildAt(0).measuredHeight + topSpacing
        }
    }

    /**
     * 检查这个child是否可以放在line这一行
     */
    private fun checkChildCanBeAdd(line: List<View>, child: View, widthSize: Int): Boolean {
        // Example: widthSize 300, no padding, leftSpacing 20 and a row holding one 100-wide child.
        // A 100-wide candidate needs 240 and fits, while a third one would need 360 and starts a
        // new row.
        var useWidth = child.measuredWidth + leftSpacing + paddingLeft + paddingRight
        for (i in line.indices) {
            val view = line[i]
            useWidth += view.measuredWidth + leftSpacing
        }
        return useWidth <= widthSize
    }

    /**
     * 设置数据
     * @param data 文字集合
     */
    fun setDataList(data: List<String>) {
        mData.clear()
        mData.addAll(data)
        setUpChildren()
    }

    /**
     * 添加孩子
     */
    private fun setUpChildren() {
        removeAllViews()
        val size = mData.size
        for (i in 0 until size) {
            val resource = mData[i]
            val inflate = LayoutInflater.from(context)
                .inflate(R.layout.item_bt_flow, this, false)as TextView
            inflate.setTextColor(Color.parseColor("#2196F3"))
            inflate.setBackgroundResource(R.drawable.bg_item_flow_false)
            inflate.text = resource
            // Each lambda captures its own string and reads the listener at click time, so
            // setItemClickListener may be called before or after setDataList.
            inflate.setOnClickListener {
                if (onItemClickListener != null) {
                    onItemClickListener?.invoke(resource)
                }
            }
            addView(inflate)
            Log.i("TAG", "setUpChildren: 添加$i")
        }
    }

    /**
     * 单个item点击事件
     */
    fun setItemClickListener(itemClickListener: (String) -> Unit) {
        this.onItemClickListener = itemClickListener
    }
}
