/*
 * DrawCardActivity inflates this binding, passes its root to setContentView, then reads the slots
 * and tarotLayout through it. inflate builds the draw_card layout and hands the root to bind. bind
 * resolves all eleven child views and throws at the first missing one, so every field is non-null
 * once an instance exists.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torreno.tarot.R;
import com.torreno.tarot.tarot.animation.TarotLayout;

public final class DrawCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The fan of cards on which DrawCardActivity listens for picks.
   */
  @NonNull
  public final TarotLayout tarotLayout;

  @NonNull
  public final FrameLayout cardHolder;

  @NonNull
  public final ImageView holderCard;

  /**
   * DrawCardActivity hides this slot for a three-card draw, and hides the three numbered slots for
   * a one-card draw.
   */
  @NonNull
  public final FrameLayout singleSlot;

  @NonNull
  public final FrameLayout firstSlot;

  @NonNull
  public final FrameLayout secondSlot;

  @NonNull
  public final FrameLayout thirdSlot;

  @NonNull
  public final ImageView singleCard;

  @NonNull
  public final ImageView firstCard;

  @NonNull
  public final ImageView secondCard;

  @NonNull
  public final ImageView thirdCard;

  private DrawCardBinding(@NonNull FrameLayout rootView,
      @NonNull TarotLayout tarotLayout,
      @NonNull FrameLayout cardHolder,
      @NonNull ImageView holderCard,
      @NonNull FrameLayout singleSlot,
      @NonNull FrameLayout firstSlot,
      @NonNull FrameLayout secondSlot,
      @NonNull FrameLayout thirdSlot,
      @NonNull ImageView singleCard,
      @NonNull ImageView firstCard,
      @NonNull ImageView secondCard,
      @NonNull ImageView thirdCard) {
    this.rootView = rootView;
    this.tarotLayout = tarotLayout;
    this.cardHolder = cardHolder;
    this.holderCard = holderCard;
    this.singleSlot = singleSlot;
    this.firstSlot = firstSlot;
    this.secondSlot = secondSlot;
    this.thirdSlot = thirdSlot;
    this.singleCard = singleCard;
    this.firstCard = firstCard;
    this.secondCard = secondCard;
    this.thirdCard = thirdCard;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters are not resolved against a container.
   */
  @NonNull
  public static DrawCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching, then adds the root by hand, so bind
    // always gets the layout's own root. The parent still supplies layout parameters. Passing
    // attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.draw_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawCardBinding bind(@NonNull View rootView) {
    // Each lookup sets id before searching, so when a check breaks out of the block, id names the
    // view that was missing.
    int id;
    missingId: {
      // Views are checked in declaration order; if singleSlot is absent, the seven lookups after
      // it never run.
      id = R.id.tarotLayout;
      TarotLayout tarotLayout = ViewBindings.findChildViewById(rootView, id);
      if (tarotLayout == null) {
        break missingId;
      }

      id = R.id.cardHolder;
      FrameLayout cardHolder = ViewBindings.findChildViewById(rootView, id);
      if (cardHolder == null) {
        break missingId;
      }

      id = R.id.holderCard;
      ImageView holderCard = ViewBindings.findChildViewById(rootView, id);
      if (holderCard == null) {
        break missingId;
      }

      id = R.id.singleSlot;
      FrameLayout singleSlot = ViewBindings.findChildViewById(rootView, id);
      if (singleSlot == null) {
        break missingId;
      }

      id = R.id.firstSlot;
      FrameLayout firstSlot = ViewBindings.findChildViewById(rootView, id);
      if (firstSlot == null) {
        break missingId;
      }

      id = R.id.secondSlot;
      FrameLayout secondSlot = ViewBindings.findChildViewById(rootView, id);
      if (secondSlot == null) {
        break missingId;
      }

      id = R.id.thirdSlot;
      FrameLayout thirdSlot = ViewBindings.findChildViewById(rootView, id);
      if (thirdSlot == null) {
        break missingId;
      }

      id = R.id.singleCard;
      ImageView singleCard = ViewBindings.findChildViewById(rootView, id);
      if (singleCard == null) {
        break missingId;
      }

      id = R.id.firstCard;
      ImageView firstCard = ViewBindings.findChildViewById(rootView, id);
      if (firstCard == null) {
        break missingId;
      }

      id = R.id.secondCard;
      ImageView secondCard = ViewBindings.findChildViewById(rootView, id);
      if (secondCard == null) {
        break missingId;
      }

      id = R.id.thirdCard;
      ImageView thirdCard = ViewBindings.findChildViewById(rootView, id);
      if (thirdCard == null) {
        break missingId;
      }

      // The cast needs draw_card's root to be a FrameLayout.
      return new DrawCardBinding((FrameLayout) rootView, tarotLayout, cardHolder, holderCard, singleSlot, firstSlot, secondSlot, thirdSlot, singleCard, firstCard, secondCard, thirdCard);
    }
    // Reached only through a break. getResourceName gives the full name for the message, for
    // example com.torreno.tarot:id/thirdSlot.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
