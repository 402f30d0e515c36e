/*
 * Carries the views of one history entry card as public final fields, so a holder can fill the
 * card's texts and comment controls without searching the view tree again. Nothing here reads or
 * writes the views, and each field keeps exactly the object handed to the constructor.
 */
package databinding;

import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

/**
 * Views of one history card (layout item_history); HistoryViewHolder looks them up and passes them
 * in. The 17 count views come in the order of the denominations, 20000 down to 0.05.
 */
public final class HistoryItemBinding {
    public final MaterialCardView card;
    public final TextView text20000;
    public final TextView text10000;
    public final TextView text5000;
    public final TextView text2000;
    public final TextView text1000;
    public final TextView text500;
    public final TextView text200;
    public final TextView text100;
    public final TextView text50;
    public final TextView text20;
    public final TextView text10;
    public final TextView text5;
    public final TextView text3;
    public final TextView text1;
    public final TextView text020;
    public final TextView text010;
    public final TextView text05;
    public final LinearLayout layoutComment;
    public final TextView textId;
    public final ImageButton buttonComment;
    public final TextView textResult;
    public final TextView textDate;
    public final TextView textComment;

    /**
     * Arguments are stored with no checks. All 17 count views are TextViews, so a value passed in
     * the wrong slot compiles without complaint and shows its count under another denomination.
     * The constructor order must match the order in which the holder passes them.
     */
    public HistoryItemBinding(MaterialCardView card, TextView text20000, TextView text10000, TextView text5000,
            TextView text2000, TextView text1000, TextView text500, TextView text200, TextView text100,
            TextView text50, TextView text20, TextView text10, TextView text5, TextView text3, TextView text1,
            TextView text020, TextView text010, TextView text05, LinearLayout layoutComment, TextView textId,
            ImageButton buttonComment, TextView textResult, TextView textDate, TextView textComment) {
        this.card = card;
        this.text20000 = text20000;
        this.text10000 = text10000;
        this.text5000 = text5000;
        this.text2000 = text2000;
        this.text1000 = text1000;
        this.text500 = text500;
        this.text200 = text200;
        this.text100 = text100;
        this.text50 = text50;
        this.text20 = text20;
        this.text10 = text10;
        this.text5 = text5;
        this.text3 = text3;
        this.text1 = text1;
        this.text020 = text020;
        this.text010 = text010;
        this.text05 = text05;
        this.layoutComment = layoutComment;
        this.textId = textId;
        this.buttonComment = buttonComment;
        this.textResult = textResult;
        this.textDate = textDate;
        this.textComment = textComment;
    }

    /**
     * The card itself serves as the root, so there is no separate root field. Callers that need
     * the item view get the same card object as the card field.
     */
    public MaterialCardView getRoot() {
        return card;
    }
}
