/*
 * RecyclerView layout manager that lays out at most the first two items, each centred in the
 * parent and stacked on one another. The second card is tilted behind the first.
 */
package com.factory.framework.ui.swipcard;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class CardLayoutManager extends RecyclerView.LayoutManager {

    @Override
    public final RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public final void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Every attached view is scrapped first, so each layout pass rebuilds the stack from
        // positions 0 and 1.
        detachAndScrapAttachedViews(recycler);
        // 最多展示2个卡片
        int cardCount = Math.min(1, getItemCount() - 1);
        // The loop counts down, so the back card is added first and position 0 ends up on top.
        // With 0 items cardCount is -1 and nothing is laid out; with 1 item only position 0 is
        // laid out.
        for (int layoutCount = cardCount; layoutCount >= 0; layoutCount--) {
            // 建立 getViewForPosition() 复用子View
            View view = recycler.getViewForPosition(layoutCount);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            int widthSpace = getWidth() - getDecoratedMeasuredWidth(view);
            int heightSpace = getHeight() - getDecoratedMeasuredHeight(view);

            // 都是居中摆放
            int leftOffset = widthSpace / 2;
            // Worked example: a 1080-wide parent and a 900-wide card give widthSpace 180, so the
            // card's left edge is at 90.
            int topOffset = heightSpace / 2;
            layoutDecoratedWithMargins(view, leftOffset, topOffset,
                    leftOffset + getDecoratedMeasuredWidth(view),
                    topOffset + getDecoratedMeasuredHeight(view));

            // 指定旋转中心点
            view.setPivotX(view.getWidth() >> 1);
            view.setPivotY(view.getHeight() >> 1);
            // Position 1 turns 4 degrees about the centre set just above, while position 0 stays
            // upright.
            view.setRotation(layoutCount * 4);

            // Only the top card, position 0, has its touch listener removed.
            if (layoutCount <= 0) {
                view.setOnTouchListener(null);
            }
        }
    }
}
