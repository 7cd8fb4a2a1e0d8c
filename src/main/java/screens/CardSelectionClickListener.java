/*
 * Click handler on the card selection screen. It records how many cards to draw in the shared
 * TarotState.count and then opens the draw screen from the host activity.
 */
package screens;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.tarot.TarotState;

import com.torreno.tarot.tarot.CardSelectionActivity;
import com.torreno.tarot.tarot.DrawCardActivity;

public final class CardSelectionClickListener implements View.OnClickListener {
    public final int action;
    public final CardSelectionActivity activity;

    public CardSelectionClickListener(CardSelectionActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    // Action 0 draws a single card, any other action draws three.
    @Override
    public final void onClick(View view) {
        CardSelectionActivity host;
        switch (this.action) {
            case 0:
                // The count is stored in static state before the intent is sent, because the
                // intent itself carries no extras.
                TarotState.count = 1;
                host = this.activity;
                host.startActivity(new Intent((Context) host, DrawCardActivity.class));
                break;
            default:
                // Any action other than 0, not just 1, takes this branch.
                TarotState.count = 3;
                host = this.activity;
                host.startActivity(new Intent((Context) host, DrawCardActivity.class));
        }

    }
}
