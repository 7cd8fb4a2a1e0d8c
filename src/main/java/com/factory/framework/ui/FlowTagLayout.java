/*
 * Lays out string tags as wrapped rows of TextViews. setTags rebuilds one TextView per string,
 * styled with the colours, size, padding and backgrounds read from XML, and uses the selected
 * style for strings in the selected set. onMeasure walks the children, adding margin-inclusive
 * widths and starting a new row when the spec width would be passed; onLayout repeats the walk to
 * place them. The singleLine and doubleLine flags cut both walks off after one or two rows.
 */
package com.factory.framework.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.UiUtils;

import attrs.AttrStyleables;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import viewhelper.TagClickListener;

/**
 * 标签流布局
 */

public class FlowTagLayout extends ViewGroup {

    /**
     * Read by onMeasure and onLayout: both stop at the first wrap, so only one row is measured and
     * placed.
     */
    public boolean singleLine = false;

    /**
     * Like singleLine, but the walks stop at the second wrap, leaving at most two rows.
     */
    public boolean doubleLine = false;

    /**
     * Raw list holding copies of the strings last given to setTags; they are read back with a
     * String cast.
     */
    public final ArrayList tags;

    public int textColor;
    public int selectedTextColor;
    public int tagSpacing;

    public int backgroundRes;
    public int selectedBackgroundRes;

    public int defaultPadding;
    public int tagPaddingLeft;
    public int tagPaddingRight;
    public int tagPaddingBottom;
    public int tagPaddingTop;

    public float textSize;

    /**
     * Tags drawn in the selected colours when setTags next builds views. Nothing here adds to it;
     * callers change it through getSelectedTags.
     */
    public final HashSet selectedTags;

    public FlowTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        new ArrayList();
        this.tags = new ArrayList();
        this.selectedTags = new HashSet(6);
        readAttributes(attrs);
    }

    public FlowTagLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        new ArrayList();
        this.tags = new ArrayList();
        this.selectedTags = new HashSet(6);
        readAttributes(attrs);
    }

    public final void readAttributes(AttributeSet attrs) {
        // Without attributes every colour, size, padding and spacing stays 0, so tags get no
        // spacing and a zero text size.
        if (attrs == null) {
            return;
        }
        TypedArray a = getContext().obtainStyledAttributes(attrs, AttrStyleables.flowTagLayout, 0, 0);
        try {
            // An unset selected colour falls back to the normal colour.
            this.textColor = a.getColor(8, this.getResources().getColor(android.R.color.holo_blue_light));
            // The -1 default is replaced just below by textColor when the attribute is absent.
            this.selectedTextColor = a.getColor(9, -1);
            if(!a.hasValue(9)){
                selectedTextColor = textColor;
            }
            // The 39f edit-mode value avoids the UiUtils lookup in the layout preview.
            this.textSize = a.getDimension(10,
                                               this.isInEditMode() ? 39f : (float) Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13f, UiUtils.displayMetrics())));
            this.backgroundRes = a.getResourceId(0, 0);
            // -1 marks an unset selected background, which then reuses the normal one.
            this.selectedBackgroundRes = a.getResourceId(7, -1);
            if (selectedBackgroundRes == -1){
                selectedBackgroundRes = backgroundRes;
            }
            // Defaults are raw pixels: 6 px for any padding side left unset, and 10 px spacing,
            // which becomes each tag's right and bottom margin.
            this.defaultPadding = a.getDimensionPixelOffset(2, 6);

            this.tagPaddingLeft = a.getDimensionPixelOffset(4, defaultPadding);
            this.tagPaddingRight = a.getDimensionPixelOffset(5, defaultPadding);
            this.tagPaddingBottom = a.getDimensionPixelOffset(3, defaultPadding);
            this.tagPaddingTop = a.getDimensionPixelOffset(6, defaultPadding);
            this.tagSpacing = a.getDimensionPixelOffset(1, 10);
        } finally {
            a.recycle();
        }
    }

    @Override
    public final LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public final LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new ViewGroup.MarginLayoutParams(getContext(), attrs);
    }

    @Override
    public final LayoutParams generateLayoutParams(LayoutParams p) {
        return new ViewGroup.MarginLayoutParams(p);
    }

    /**
     * 设置标签数据
     */
    public void setTags(String[] tagArray) {
        // Arrays.asList throws on a null array; only the list overload handles null.
        setTags(Arrays.asList(tagArray));
    }

    /**
     * 设置标签数据
     */
    public void setTags(List<String> tagList) {
        // Elements are copied into tags, so later edits to the caller's list do not reach the
        // layout. A null or empty list hides the layout.
        this.tags.clear();
        if (tagList != null) {
            this.tags.addAll(tagList);
        }

        if (tagList == null || tagList.size() == 0) {
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);
            this.removeAllViews();
            // One params object is shared by every tag view. It gives each tag a right and bottom
            // margin of tagSpacing and none on the left or top.
            ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, 0, tagSpacing, tagSpacing);
            for (int i = 0; i < this.tags.size(); i++) {
                TextView textView = new TextView(getContext());
                textView.setSingleLine(true);
                textView.setEllipsize(TextUtils.TruncateAt.END);
                textView.setPadding(tagPaddingLeft, tagPaddingTop, tagPaddingRight, tagPaddingBottom);
                textView.setTextColor(this.textColor);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                // Backgrounds are applied only when a positive backgroundRes exists; otherwise no
                // background resource is set.
                if (backgroundRes > 0) {
                    textView.setBackgroundResource(backgroundRes);
                }
                String tag = (String) this.tags.get(i);
                textView.setText(tag);
                // Selected styling compares exact strings. Its background also needs
                // backgroundRes, so if only a selected background is configured, neither
                // background is applied.
                if(selectedTags.contains(tag)){
                    textView.setTextColor(selectedTextColor);
                    if (backgroundRes > 0) {
                        textView.setBackgroundResource(selectedBackgroundRes);
                    }
                }
                this.addView(textView, layoutParams);
            }

            this.requestLayout();
        }
    }

    /**
     * Neither setter requests layout; the new limit takes effect at the next measure and layout
     * pass.
     */
    public void setSingleLine(boolean singleLine) {
        this.singleLine = singleLine;
    }

    public void setDoubleLine(boolean doubleLine) {
        this.doubleLine = doubleLine;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int width = 0;
        int height = 0;

        int row = 0; // The row counter.
        int rowWidth = 0; // Calc the current row width.
        int rowMaxHeight = 0; // Calc the max tag height, in current row.

        int itemWidth;
        int itemHeight;

        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        int paddingTop = getPaddingTop();
        int paddingBottom = getPaddingBottom();
        int numItems = getChildCount();
        width = paddingLeft + paddingRight;
        height = paddingTop + paddingBottom;

        for (int i = 0; i < numItems; i++) {
            View child = getChildAt(i);
            // measureChild takes this layout's padding off the spec, which caps an over-long tag,
            // and the tag ellipsizes to fit.
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            itemWidth = child.getMeasuredWidth();
            itemHeight = child.getMeasuredHeight();
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
            itemWidth += layoutParams.leftMargin + layoutParams.rightMargin;
            // Items met while row is still 0 add only the top margin; later ones add top and
            // bottom. With the shared params, that makes later rows tagSpacing taller.
            if (row == 0) {
                itemHeight += layoutParams.topMargin;
            } else {
                itemHeight += layoutParams.topMargin + layoutParams.bottomMargin;
            }
            // For example, with no padding, a widthSize of 300 and items 110 wide by 40 high,
            // items 0 and 1 fill 220. Item 2 would make 330, so it wraps: width becomes 220 and
            // height 40. As the last item it then adds rowMaxHeight 40, giving 220 by 80.
            if (rowWidth + itemWidth > widthSize) { // Break the line
                row++;
                // The finished row counts towards the widest row, padding included.
                width = Math.max(width, rowWidth + paddingLeft + paddingRight);
                // On a wrap, the height added is that of the new row's first item; the last row
                // adds rowMaxHeight at the end.
                height += itemHeight;
                rowWidth = itemWidth; // First item in next row.
                rowMaxHeight = itemHeight; // First item in next row.

                // Breaking here skips the last-item step, so with singleLine the example above
                // ends at 220 by 40.
                if (singleLine || (row == 2 && doubleLine)) {
                    break;
                }
            } else { // Valid item, accumulative its width.
                rowMaxHeight = Math.max(rowMaxHeight, itemHeight);
                rowWidth += itemWidth; // Add the item width.
            }

            // Last line, check to use the current width and height.
            if (i == numItems - 1) {
                width = Math.max(rowWidth + paddingLeft + paddingRight, width);
                height += rowMaxHeight;
            }
        }

        // Width uses the computed rows unless the spec is EXACTLY. Height uses the spec size only
        // when EXACTLY, so an AT_MOST height keeps the computed value.
        this.setMeasuredDimension(widthMode != MeasureSpec.EXACTLY ? width : widthSize,
                heightMode == MeasureSpec.EXACTLY ? heightSize : height);
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = this.getWidth();
        // A cursor starts inside the top-left padding and moves right by each child's
        // margin-inclusive width. Wrapping compares against the full width, right padding
        // included.
        int _x = this.getPaddingLeft();
        int _y = this.getPaddingTop();
        int childWidth = 0;
        int childHeight = 0;
        int row = 0;
        int numItems = this.getChildCount();

        for (int i = 0; i < numItems; ++i) {
            View child = this.getChildAt(i);
            if (child.getVisibility() != View.GONE) {
                childWidth = child.getMeasuredWidth();
                childHeight = child.getMeasuredHeight();
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
                if (_x + layoutParams.leftMargin + childWidth + layoutParams.rightMargin > width) {
                    ++row;
                    _x = this.getPaddingLeft();
                    // Breaking here gives no later child a layout call in this pass, so singleLine
                    // places one row and doubleLine two.
                    if (singleLine) {
                        break;
                    }
                    if (row == 2 && doubleLine) {
                        break;
                    }
                    // The next row starts below the wrapping child's own height and margins, not
                    // below the tallest tag of the finished row.
                    _y += layoutParams.topMargin + childHeight + layoutParams.bottomMargin;
                }

                child.layout(_x + layoutParams.leftMargin, _y + layoutParams.topMargin, _x + layoutParams.leftMargin + childWidth, _y + layoutParams.topMargin + childHeight);
                _x += layoutParams.leftMargin + childWidth + layoutParams.rightMargin;
            }
        }
    }

    public void setOnTagClickListener(TagClickListener onTagClickListener) {}

    /**
     * Returns the field itself, so adding strings to it marks them as selected for the next
     * setTags call.
     */
    public Set<String> getSelectedTags() {
        return this.selectedTags;
    }

    public void setMaxSelectSize(int size){
    }

    /**
     * Existing tag views keep their colour; the new value is used when setTags next rebuilds them.
     */
    public void setTagSelectTextColor(int color){
        selectedTextColor = color;
    }
}
