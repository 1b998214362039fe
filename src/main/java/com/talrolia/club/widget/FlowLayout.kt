/*
 * Lays out a list of strings as clickable TextViews inflated from item_history and wraps them onto
 * rows. setDataList replaces the strings and rebuilds the children. onMeasure groups them greedily
 * into mLines through checkChildCanBeAdd, and onLayout positions them from that grouping, so it
 * depends on a preceding measure pass. The measured width is always the width spec's size, and the
 * height covers every row at the first child's height.
 */
package com.talrolia.club.widget

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.talrolia.club.R
import com.talrolia.club.utils.SizeUtils

/**
 * 流式布局
 */
class FlowLayout : ViewGroup {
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
        if (count == 0) {
            // With no children the view keeps the spec's width and measures 0 tall; mLines is left
            // as it was, and onLayout returns before reading it.
            setMeasuredDimension(widthSize, 0)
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
            // The first child of a row is always taken, so a child wider than the space still
            // occupies a row alone.
            if (line.size == 0) {
                line.add(child)
            } else {
                if (checkChildCanBeAdd(line, child, widthSize)) {
                    line.add(child)
                } else {    // 放不下就添加新行
                    line = ArrayList()
                    line.add(child)
                    mLines.add(line)
                }
            }
        }


        val child = getChildAt(0)
        // With 3 rows, a 40-px first child and topSpacing 20, the height is 180 plus vertical
        // padding, which ends where onLayout puts the last row's bottom. The height spec is not
        // consulted.
        val height =
            child.measuredHeight * mLines.size + topSpacing * mLines.size + paddingTop + paddingBottom
        Log.i("TAG", "child.measuredHeight:" + child.measuredHeight + " ")
        Log.i("TAG", "mLines.size:" + mLines.size + " ")
        Log.i("TAG", "topSpacing:$topSpacing ")
        Log.i("TAG", "paddingTop:$paddingTop ")
        Log.i("TAG", "paddingBottom:$paddingBottom ")
        setMeasuredDimension(widthSize, height)
    }

    /*
    控制高度
    第一行的 上 = topSpacing + paddingTop
    第一行的 下 = topSpacing + 子view的高度 + paddingTop
    之后每行的 上、下 各加 子view的高度 + topSpacing

    控制宽度
    每行第一个child的 左 = paddingLeft + leftSpacing，其余的 左 = 上一个的 右 + leftSpacing
    child的 右 = 左 + child的宽，超出测量宽度则取测量宽度
    */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        if (childCount == 0) {
            return
        }
        Log.i("TAG", "onLayout: ")
        // Row tops step by the first child's height plus topSpacing. Each child's height works out
        // to that height.
        var mTop = paddingTop + topSpacing
        var mLeft = paddingLeft + leftSpacing
        var mRight = paddingLeft
        var mBottom = getChildAt(0).measuredHeight + topSpacing + paddingTop
        for (i in mLines.indices) {
            val lineViews = mLines[i]
            for (j in lineViews.indices) {
                val child = lineViews[j]
                // Since mRight starts at paddingLeft and each step adds width plus leftSpacing, it
                // lands on mLeft plus the child's width, keeping the gap between children at
                // leftSpacing.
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
        // 把本行总宽度+ 新来的 child的宽度看是否大于FlowLayout的总宽度 大于 则false， 不大于 则true
        var useWidth = child.measuredWidth + leftSpacing + paddingLeft + paddingRight
        // Example: widthSize 300, no padding, leftSpacing 20 and a row holding one 100-wide child.
        // A 100-wide candidate needs 240 and joins the row; a third needs 360 and opens a new row.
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
        // Old children are dropped before inflating, and each addView requests a fresh measure and
        // layout, which regroups the rows.
        removeAllViews()
        val size = mData.size
        for (i in 0 until size) {
            val resource = mData[i]
            val inflate = LayoutInflater.from(context)
                .inflate(R.layout.item_history, this, false)as TextView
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
