/*
 * Drives swiping on the history list. Rows may be swiped left or right, but drag moves are
 * refused. onSwiped opens a delete confirmation or the edit dialog for the swiped row. onChildDraw
 * raises the row, offsets it and paints the colored strip the swipe uncovers. The position is
 * captured once in an IntRef and shared by both buttons of the chosen dialog. Before the edit
 * dialog opens, the edit path stores the row's Account in the activity, so the confirm listener
 * saves that entry.
 */
package app.ui.listeners;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.ItemTouchHelper;

import android.graphics.Canvas;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cu.tiaris.mymoneycount.R;
import cu.tiaris.mymoneycount.view.HistoryActivity;

import app.account.Account;

import java.util.WeakHashMap;

import androidx.core.graphics.drawable.DrawableCompat;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import kotlin.jvm.internal.Ref;

/**
 * Swipe callback for the HistoryActivity list: raises the swiped item
 * above its siblings and draws a colored background, an icon and a
 * label behind it.
 */
public final class SwipeActionCallback extends ItemTouchHelper.Callback {

    public final HistoryActivity activity;

    public SwipeActionCallback(HistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Drag flags of 0 disable reordering, and LEFT | RIGHT allow swipes both ways.
        return makeMovementFlags(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
    }

    @Override
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Returning false reports that no move took place.
        return false;
    }

    /**
     * A swipe to the right asks before deleting the row; a swipe to the left opens the edit dialog
     * filled with the row's title and comment. Either dialog redraws the row when cancelled.
     */
    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        Ref.IntRef position = new Ref.IntRef();
        // Both dialog buttons hold this same IntRef, so they act on the index read here.
        position.element = viewHolder.getAdapterPosition();
        if (direction == ItemTouchHelper.RIGHT) {
            // Because setCancelable(false) is set, the dialog closes only through a button. Kind 0
            // deletes the row, and kind 1 rebinds it.
            new MaterialAlertDialogBuilder(activity)
                    .setMessage(R.string.history_delete_question)
                    .setPositiveButton(R.string.swipe_delete, new DeleteAccountClickListener(activity, position, 0))
                    .setNegativeButton(R.string.history_cancel, new DeleteAccountClickListener(activity, position, 1))
                    .setCancelable(false)
                    .show();
            return;
        }
        // The Account is set on the activity before the dialog opens, because the confirm listener
        // saves the entry from the activity.
        Account count = (Account) activity.getAdapterMoneyCount().items.get(position.element);
        activity.count = count;
        activity.getTitleComment().getEditText().setText(count.titleComment);
        activity.descriptionComment.getEditText().setText(count.comment);
        // The listeners are replaced on each swipe, so the buttons act on the most recently swiped
        // row.
        activity.confirmButton.setOnClickListener(new HistoryEditDialogListener(activity, position, 0));
        activity.cancelButton.setOnClickListener(new HistoryEditDialogListener(activity, position, 1));
        activity.getAlertDialog().show();
    }

    @Override
    public final void onChildDraw(
            Canvas c,
            RecyclerView recyclerView,
            RecyclerView.ViewHolder viewHolder,
            float dX,
            float dY,
            int actionState,
            boolean currentlyActive) {

        final View itemView = viewHolder.itemView;

        // ---- shadow raise; the original elevation is kept in the tag ----
        if (currentlyActive && itemView.getTag(R.id.item_touch_helper_previous_elevation) == null) {
            Float defaultElevation = ViewCompat.getElevation(itemView);

            float highestOtherElevation = 0.0f;
            int childCount = recyclerView.getChildCount();
            for (int i = 0; i < childCount; ++i) {
                View child = recyclerView.getChildAt(i);
                if (child != itemView) {
                    float elevation = ViewCompat.getElevation(child);
                    if (elevation > highestOtherElevation) {
                        highestOtherElevation = elevation;
                    }
                }
            }

            // One above the highest sibling: siblings at 2 and 4 give 5, so this row's shadow
            // draws over all of them.
            ViewCompat.setElevation(itemView, 1.0f + highestOtherElevation);
            itemView.setTag(R.id.item_touch_helper_previous_elevation, defaultElevation);
        }
        // ---- end shadow ----

        itemView.setTranslationX(dX);
        // The super implementation is not called, so this method moves the row by the swipe offset
        // itself.
        itemView.setTranslationY(dY);

        // color & icon constants
        final int deletionIconColor = activity.getColor(R.color.white);
        final int leftBackgroundColor = activity.getColor(R.color.red);
        final int rightBackgroundColor = activity.getColor(R.color.teal_700);

        final Typeface editLabelTypeface = Typeface.SANS_SERIF;
        // This value is both the side margin and the first swipe threshold; for example, 16dp at density 3 is 48px.
        final float iconMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, recyclerView.getContext().getResources().getDisplayMetrics());

        final String deleteText = activity.getString(R.string.swipe_delete);
        final String editText = activity.getString(R.string.swipe_edit);

        final Typeface deleteLabelTypeface = Typeface.DEFAULT_BOLD;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(deleteLabelTypeface, "DEFAULT_BOLD");
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(editLabelTypeface, "SANS_SERIF");

        // Only swipes paint a background; other states get just the elevation and offset above.
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            int labelRight;
            if (dX > 0.0f) {
                int newDeletionIconHeight = 0;

                // draw background
                c.clipRect(itemView.getLeft(), itemView.getTop(), itemView.getLeft() + (int) dX, itemView.getBottom());
                // A color value of 0 is fully transparent, so drawing is skipped.
                if (leftBackgroundColor != 0) {
                    Drawable leftBackground = new ColorDrawable(leftBackgroundColor);
                    leftBackground.setBounds(c.getClipBounds());
                    leftBackground.draw(c);
                }

                // draw deletion icon
                if (dX > iconMargin) {
                    Drawable deletionIcon = recyclerView.getContext().getDrawable(R.drawable.ic_delete);
                    if (deletionIcon != null) {
                        int deletionIconHeight = deletionIcon.getIntrinsicHeight();
                        int halfIconHeight = deletionIconHeight / 2;
                        // Centers the icon vertically. For a row spanning 0..200 with a 48px icon,
                        // the top is 100 - 24 = 76.
                        int iconTop = itemView.getTop() + ((itemView.getBottom() - itemView.getTop()) / 2 - halfIconHeight);
                        deletionIcon.setBounds(
                                (int) (itemView.getLeft() + iconMargin),
                                iconTop,
                                (int) (itemView.getLeft() + iconMargin + (float) deletionIcon.getIntrinsicWidth()),
                                iconTop + deletionIconHeight);

                        DrawableCompat.setTint(deletionIcon, deletionIconColor);
                        deletionIcon.draw(c);
                        newDeletionIconHeight = deletionIconHeight;
                    }
                }

                // draw text
                if (dX > iconMargin + (float) newDeletionIconHeight) {
                    TextPaint textPaint = new TextPaint();
                    textPaint.setAntiAlias(true);
                    // In sp, so the label follows the user's font scale.
                    float spToPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16f, recyclerView.getContext().getResources().getDisplayMetrics());
                    textPaint.setTextSize(spToPx);
                    textPaint.setColor(deletionIconColor);
                    textPaint.setTypeface(deleteLabelTypeface);
                    double centerY = itemView.getTop() + (itemView.getBottom() - itemView.getTop()) / 2.0;

                    float newTextSize = textPaint.getTextSize();
                    float xText = itemView.getLeft() + iconMargin + (float) newDeletionIconHeight;
                    // When an icon was drawn, a half-margin gap separates it from the label.
                    float leftPadding = newDeletionIconHeight > 0 ? (float) (iconMargin / 2) : 0;

                    // The baseline is the row center plus half the text size, so center 100 and
                    // 48px text give 124.
                    c.drawText(deleteText, xText + leftPadding, (float) (centerY + newTextSize / 2), textPaint);
                }

                // Returning here keeps the left-swipe drawing below from running as well.
                return;
            }

            // dX <= 0 case
            c.clipRect(itemView.getRight() + (int) dX, itemView.getTop(), itemView.getRight(), itemView.getBottom());
            if (rightBackgroundColor != 0) {
                ColorDrawable rightBackground = new ColorDrawable(rightBackgroundColor);
                rightBackground.setBounds(c.getClipBounds());
                rightBackground.draw(c);
            }

            // labelRight starts at the row's right edge and moves to the icon's left side when an
            // icon is drawn.
            labelRight = itemView.getRight();
            int editIconHeight = 0;

            // draw edit icon
            if (dX < -iconMargin) {
                Drawable editIcon = recyclerView.getContext().getDrawable(R.drawable.ic_edit);
                if (editIcon != null) {
                    editIconHeight = editIcon.getIntrinsicHeight();
                    int halfIconHeight = editIconHeight / 2;
                    int iconTop = itemView.getTop() + ((itemView.getBottom() - itemView.getTop()) / 2 - halfIconHeight);
                    // halfIconHeight * 2 is the height rounded down to even. With right 1080,
                    // margin 48 and icon 48, labelRight is 1080 - 48 - 48 = 984.
                    labelRight = (int) (itemView.getRight() - iconMargin - (float) (halfIconHeight * 2));
                    // The box spans from labelRight to the right edge minus the margin and is as
                    // tall as the icon.
                    editIcon.setBounds(labelRight, iconTop, (int) (itemView.getRight() - iconMargin), editIcon.getIntrinsicHeight() + iconTop);

                    DrawableCompat.setTint(editIcon, deletionIconColor);
                    editIcon.draw(c);
                }
            }

            // draw text
            if (dX < -iconMargin - (float) editIconHeight) {
                TextPaint textPaint = new TextPaint();
                textPaint.setAntiAlias(true);
                float spToPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16f, recyclerView.getContext().getResources().getDisplayMetrics());
                textPaint.setTextSize(spToPx);
                textPaint.setColor(deletionIconColor);
                textPaint.setTypeface(editLabelTypeface);
                float textWidth = textPaint.measureText(editText);

                double centerY = itemView.getTop() + (itemView.getBottom() - itemView.getTop()) / 2.0;
                float baseline = (float) (centerY + textPaint.getTextSize() / 2.0);

                // The text is right-aligned so it ends half a margin before the icon, or a full
                // margin from the edge when no icon was drawn. With labelRight 984, width 60 and
                // gap 24, x is 900.
                c.drawText(editText, (float) labelRight - textWidth - (labelRight != itemView.getRight()
                        ? (float) (iconMargin / 2) : iconMargin), baseline, textPaint);
            }
        }
    }
}
