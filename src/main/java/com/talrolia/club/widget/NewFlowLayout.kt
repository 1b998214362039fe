/*
 * Shows a list of Data items as single-choice chips that wrap onto rows. setDataList copies the
 * items and rebuilds one TextView per item from item_flow, styled by its status. A click reports
 * the item to the listener, then makes it the only item with status true and restyles the old and
 * new selection through selectTextView. Measuring groups the children into rows in mLines and
 * layout places them from that grouping; every row is as tall as the first child plus topSpacing,
 * and the width comes from the width spec.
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
 * 流式布局
 */
class NewFlowLayout : ViewGroup {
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
    private val mData :MutableList<Data> = ArrayList()

    /**
     * 用来记载 同一行 的元素
     */
    private val mLines: MutableList<List<View>> = ArrayList()

    /**
     * The chip last marked selected; null until an item with status true is built or a chip is
     * clicked.
     */
    var selectTextView:TextView? = null

    private var onItemClickListener: ((Data) -> Unit)? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
    }

   override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        Log.i("TAG", "onMeasure: ")
        var widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val count = childCount
        if (count == 0) {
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
        // Rows × (first child's height + topSpacing), plus vertical padding. For example, two rows
        // of a 40-px chip with topSpacing 20 give 120 plus padding. The height spec is ignored.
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
                // mRight starts at paddingLeft and grows by width plus leftSpacing, so each
                // child's right edge is its left plus its width; edges past measuredWidth are cut
                // back to it.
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
        // Example: widthSize 300, no padding, leftSpacing 20 and one 100-wide chip in the row. A
        // 100-wide candidate needs 240 and fits; a third needs 360 and wraps.
        for (i in line.indices) {
            val view = line[i]
            useWidth += view.measuredWidth + leftSpacing
        }
        return useWidth <= widthSize
    }

    /**
     * 设置数据
     * @param data Data集合
     */
    fun setDataList(data:MutableList<Data>) {
        mData.clear()
        // addAll stores the caller's Data objects themselves, so status changes made on click are
        // visible in the caller's list.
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
                .inflate(R.layout.item_flow, this, false)as TextView
            inflate.text = resource.content
            setTextStyle(inflate,resource.status)
            // If several items arrive with status true, the last one built is the one kept here.
            if (resource.status) selectTextView = inflate
            inflate.setOnClickListener {
                // The listener runs before the selection changes, so inside it the clicked item
                // still has its previous status.
                if (onItemClickListener != null) {
                    onItemClickListener?.invoke(resource)
                }
                // Clearing every status and then marking this item leaves exactly one item true in
                // mData after any click. Re-clicking the selected chip just restyles it off and
                // back on.
                for (i in 0 until mData.size) {
                    mData[i].status = false
                }
                selectTextView?.apply { setTextStyle(this,false) }
                resource.status = true
                setTextStyle(inflate,true)
                selectTextView = inflate
            }
            addView(inflate)
            Log.i("TAG", "setUpChildren: 添加$i")
        }
    }

    /**
     * Selected chips get white text on bg_item_flow_true; all others get a fixed parsed text color
     * on bg_item_flow_false.
     */
    private fun setTextStyle(inflate: TextView, selected: Boolean) {
        if(selected){
            inflate.setTextColor(Color.WHITE)
           inflate.setBackgroundResource(R.drawable.bg_item_flow_true)
        }else{
            inflate.setTextColor(Color.parseColor("#2196F3"))
            inflate.setBackgroundResource(R.drawable.bg_item_flow_false)
        }
    }

    /**
     * 单个item点击事件
     */
    fun setItemClickListener(itemClickListener: (Data) -> Unit) {
        // The click lambdas read this field at click time, so it can be set before or after
        // setDataList.
        this.onItemClickListener = itemClickListener
    }
}
