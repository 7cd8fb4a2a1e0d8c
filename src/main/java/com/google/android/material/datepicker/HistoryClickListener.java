package com.google.android.material.datepicker;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.torreno.tarot.tarot.SummaryActivity;
import com.torreno.tarot.tarot.TarotImagePreviewActivity;
import com.torreno.tarot.tarot.bean.Card;
import com.torreno.tarot.tarot.bean.CreationHistory;
import com.torreno.tarot.tarot.bean.DrawHistory;
import com.torreno.tarot.tarot.bean.DrawResult;

import java.util.Collections;
import java.util.List;

import app.tarot.TarotState;
import list.CellItem;

/**
 * The history rows' click listener. Kind 8 (a creation) opens its picture in the preview; kind 9 (a draw)
 * shows its reading again through SummaryActivity, without "newDraw", so it is not saved a second time.
 */
public final class HistoryClickListener implements View.OnClickListener {
    public final int kind;
    public final CellItem item;

    public HistoryClickListener(int kind, CellItem item) {
        this.kind = kind;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        Context context = v.getContext();
        // Any kind other than 8 is treated as a draw, so item.getData() must then hold a
        // DrawHistory or the cast throws.
        if (kind == 8) {
            CreationHistory creation = (CreationHistory) item.getData();
            context.startActivity(new Intent(context, TarotImagePreviewActivity.class)
                    .putExtra("name", creation.getCard())
                    .putExtra("url", creation.getImageUrl()));
        } else {
            DrawHistory draw = (DrawHistory) item.getData();
            // A draw saved without cards is shown with an empty list rather than null.
            List<Card> cards = draw.getCards() != null ? draw.getCards() : Collections.<Card>emptyList();
            // SummaryActivity reads the draw and the question from TarotState, so both are set
            // before it starts.
            TarotState.INSTANCE.setCurrentDraw(new DrawResult(draw.getSummary(), cards));
            TarotState.INSTANCE.setQuestion(draw.getQuestion());
            // No "newDraw" extra, so SummaryActivity does not insert this draw again.
            context.startActivity(new Intent(context, SummaryActivity.class));
        }
    }
}
