/*
 * Binds one history row by looking up, in a fixed order, every view expected below the root card
 * of item_history. The lookups form one nested chain: each step first stores its id in missingId.
 * Only when every lookup succeeds is a HistoryItemBinding built from the views HistoryAdapter
 * fills. The first failure falls out of every block to a NullPointerException that names that id.
 * Several rows, cells and a divider are checked for presence and type but are not kept.
 */
package app.history;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.divider.MaterialDivider;

import androidx.recyclerview.widget.RecyclerView;

import databinding.HistoryItemBinding;

import androidx.viewbinding.ViewBindings;
import cu.tiaris.mymoneycount.R;

/**
 * Built only by HistoryAdapter.onCreateViewHolder, once per inflated row. RecyclerView then reuses
 * the instance for many positions, so nothing here is tied to a single Account.
 */
public final class HistoryViewHolder extends RecyclerView.ViewHolder {
    /**
     * Set only on the success path. If any lookup fails the constructor throws, so a constructed
     * holder always has a complete binding.
     */
    public final HistoryItemBinding binding;
    /**
     * Kept so that click listeners created during binding can reach the adapter's activity.
     */
    public final HistoryAdapter adapter;

    /**
     * The view must be the root of an inflated item_history layout and must be a MaterialCardView.
     */
    public HistoryViewHolder(HistoryAdapter adapter, View view) {
        // super(view) stores the root as itemView before any lookup, and RecyclerView uses
        // itemView to place the row.
        super(view);
        this.adapter = adapter;
        // missingId always holds the id of the view checked last. When a lookup fails, the
        // exception at the end names that id.
        int missingId = R.id.item_count_20000;
        // The root is cast before any lookup, so a root of another type throws ClassCastException
        // instead of the missing-view error.
        MaterialCardView materialCardView = (MaterialCardView) view;
        // findChildViewById searches the root's children and their descendants but not the root
        // itself, and returns null when nothing has the id. Its generic result is cast to the
        // variable's type, so a view of the wrong type throws ClassCastException instead of
        // reaching the missing-view error.
        TextView text20000 = ViewBindings.findChildViewById(view, R.id.item_count_20000);
        // Seventeen count TextViews are looked up, item_count_20000 down to item_count_005, and
        // passed to HistoryItemBinding in that same order. HistoryAdapter writes one Account
        // denomination into each.
        if (text20000 != null) {
            // missingId is set before the lookup, not after, so that the error names the absent
            // view. Swapping the two lines would report the previous id.
            missingId = R.id.item_count_10000;
            TextView text10000 = ViewBindings.findChildViewById(view, R.id.item_count_10000);
            if (text10000 != null) {
                missingId = R.id.item_count_5000;
                TextView text5000 = ViewBindings.findChildViewById(view, R.id.item_count_5000);
                if (text5000 != null) {
                    missingId = R.id.item_count_2000;
                    TextView text2000 = ViewBindings.findChildViewById(view, R.id.item_count_2000);
                    if (text2000 != null) {
                        missingId = R.id.item_count_1000;
                        TextView text1000 = ViewBindings.findChildViewById(view, R.id.item_count_1000);
                        if (text1000 != null) {
                            missingId = R.id.item_count_500;
                            TextView text500 = ViewBindings.findChildViewById(view, R.id.item_count_500);
                            if (text500 != null) {
                                missingId = R.id.item_count_200;
                                TextView text200 = ViewBindings.findChildViewById(view, R.id.item_count_200);
                                if (text200 != null) {
                                    missingId = R.id.item_count_100;
                                    TextView text100 = ViewBindings.findChildViewById(view, R.id.item_count_100);
                                    if (text100 != null) {
                                        missingId = R.id.item_count_50;
                                        TextView text50 = ViewBindings.findChildViewById(view, R.id.item_count_50);
                                        if (text50 != null) {
                                            missingId = R.id.item_count_20;
                                            TextView text20 = ViewBindings.findChildViewById(view, R.id.item_count_20);
                                            if (text20 != null) {
                                                missingId = R.id.item_count_10;
                                                TextView text10 = ViewBindings.findChildViewById(view, R.id.item_count_10);
                                                if (text10 != null) {
                                                    missingId = R.id.item_count_5;
                                                    TextView text5 = ViewBindings.findChildViewById(view, R.id.item_count_5);
                                                    if (text5 != null) {
                                                        missingId = R.id.item_count_3;
                                                        TextView text3 = ViewBindings.findChildViewById(view, R.id.item_count_3);
                                                        if (text3 != null) {
                                                            missingId = R.id.item_count_1;
                                                            TextView text1 = ViewBindings.findChildViewById(view, R.id.item_count_1);
                                                            if (text1 != null) {
                                                                missingId = R.id.item_count_020;
                                                                TextView text020 = ViewBindings.findChildViewById(view, R.id.item_count_020);
                                                                if (text020 != null) {
                                                                    missingId = R.id.item_count_010;
                                                                    TextView text010 = ViewBindings.findChildViewById(view, R.id.item_count_010);
                                                                    if (text010 != null) {
                                                                        // The view with id item_count_005 is bound to the
                                                                        // field text05 and later receives denomination05.
                                                                        // The ids and the variable names are not spelled the
                                                                        // same here, so match by id when editing.
                                                                        missingId = R.id.item_count_005;
                                                                        TextView text05 = ViewBindings.findChildViewById(view, R.id.item_count_005);
                                                                        if (text05 != null) {
                                                                            missingId = R.id.item_comment_layout;
                                                                            // layoutComment is the container that HistoryAdapter
                                                                            // shows or hides, depending on whether the account
                                                                            // has a title comment.
                                                                            LinearLayout layoutComment = ViewBindings.findChildViewById(view, R.id.item_comment_layout);
                                                                            if (layoutComment != null) {
                                                                                missingId = R.id.item_divider;
                                                                                // The divider and the layouts checked down to id
                                                                                // R.id.item_cell_6_3 must exist, but they are not kept in
                                                                                // the binding.
                                                                                if (((MaterialDivider) ViewBindings.findChildViewById(view, R.id.item_divider)) != null) {
                                                                                    missingId = R.id.item_id;
                                                                                    // textId receives the account's id as text during
                                                                                    // binding.
                                                                                    TextView textId = ViewBindings.findChildViewById(view, R.id.item_id);
                                                                                    if (textId != null) {
                                                                                        missingId = R.id.item_comment_button;
                                                                                        // buttonComment gets the listener that opens the
                                                                                        // full comment dialog. It is hidden when the comment
                                                                                        // is empty.
                                                                                        ImageButton buttonComment = ViewBindings.findChildViewById(view, R.id.item_comment_button);
                                                                                        if (buttonComment != null) {
                                                                                            missingId = R.id.item_total;
                                                                                            // textResult shows the total, which the adapter
                                                                                            // formats with two decimals.
                                                                                            TextView textResult = ViewBindings.findChildViewById(view, R.id.item_total);
                                                                                            if (textResult != null) {
                                                                                                // Six rows, item_row_1 to item_row_6, each with
                                                                                                // three cells _1 to _3, are checked in row order:
                                                                                                // first a row, then its cells. With six rows and
                                                                                                // eighteen cells, this part holds twenty-four of the
                                                                                                // lookups.
                                                                                                missingId = R.id.item_row_1;
                                                                                                // The ConstraintLayout cast is checked even though
                                                                                                // the result is discarded, so changing a row to
                                                                                                // another layout class breaks this constructor.
                                                                                                if (((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.item_row_1)) != null) {
                                                                                                    missingId = R.id.item_cell_1_1;
                                                                                                    // Cells must be LinearLayout, for the same reason.
                                                                                                    if (((LinearLayout) ViewBindings.findChildViewById(view, R.id.item_cell_1_1)) != null) {
                                                                                                        missingId = R.id.item_cell_1_2;
                                                                                                        if (((LinearLayout) ViewBindings.findChildViewById(view, R.id.item_cell_1_2)) != null) {
                                                                                                            missingId = R.id.item_cell_1_3;
                                                                                                            if (((LinearLayout) ViewBindings.findChildViewById(view, R.id.item_cell_1_3)) != null) {
                                                                                                                missingId = R.id.item_row_2;
                                                                                                                // Rows 2 to 6 repeat the pattern of row 1, and their
                                                                                                                // results are discarded in the same way.
                                                                                                                if (((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.item_row_2)) != null) {
                                                                                                                    missingId = R.id.item_cell_2_1;
                                                                                                                    if (((LinearLayout) ViewBindings.findChildViewById(view, R.id.item_cell_2_1)) != null) {
                                                                                                                        missingId = R.id.item_cell_2_2;
                                                                                                                        if (((LinearLayout) ViewBindings.findChildViewById(view, R.id.item_cell_2_2)) != null) {
                                                                                                                            missingId = R.id.item_cell_2_3;
                                                                                                                            if (((LinearLayout) ViewBindings.findChildViewById(view, R.id.item_cell_2_3)) != null) {
                                                                                                                                missingId = R.id.item_row_3;
                                                                                                                                if (((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.item_row_3)) != null) {
                                                                                                                                    missingId = R.id.item_cell_3_1;
                                                                                                                                    if (((LinearLayout) ViewBindings.findChildViewById(view, R.id.item_cell_3_1)) != null) {
                                                                                                                                        missingId = R.id.item_cell_3_2;
                                                                                                                                        if (((LinearLayout) ViewBindings.findChildViewById(view, R.id.item_cell_3_2)) != null) {
                                                                                                                                            missingId = R.id.item_cell_3_3;
                                                                                                                                            if (((LinearLayout) ViewBindings.findChildViewById(view, R.id.item_cell_3_3)) != null) {
                                                                                                                                                missingId = R.id.item_row_4;
                                                                                                                                                if (((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.item_row_4)) != null) {
                                                                                                                                                    missingId = R.id.item_cell_4_1;
                                                                                                                                                    if (((LinearLayout) ViewBindings.findChildViewById(view, R.id.item_cell_4_1)) != null) {
                                                                                                                                                        missingId = R.id.item_cell_4_2;
                                                                                                                                                        if (((LinearLayout) ViewBindings.findChildViewById(view, R.id.item_cell_4_2)) != null) {
                                                                                                                                                            missingId = R.id.item_cell_4_3;
                                                                                                                                                            if (((LinearLayout) ViewBindings.findChildViewById(view, R.id.item_cell_4_3)) != null) {
                                                                                                                                                                missingId = R.id.item_row_5;
                                                                                                                                                                if (((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.item_row_5)) != null) {
                                                                                                                                                                    missingId = R.id.item_cell_5_1;
                                                                                                                                                                    if (((LinearLayout) ViewBindings.findChildViewById(view, R.id.item_cell_5_1)) != null) {
                                                                                                                                                                        missingId = R.id.item_cell_5_2;
                                                                                                                                                                        if (((LinearLayout) ViewBindings.findChildViewById(view, R.id.item_cell_5_2)) != null) {
                                                                                                                                                                            missingId = R.id.item_cell_5_3;
                                                                                                                                                                            if (((LinearLayout) ViewBindings.findChildViewById(view, R.id.item_cell_5_3)) != null) {
                                                                                                                                                                                missingId = R.id.item_row_6;
                                                                                                                                                                                if (((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.item_row_6)) != null) {
                                                                                                                                                                                    missingId = R.id.item_cell_6_1;
                                                                                                                                                                                    if (((LinearLayout) ViewBindings.findChildViewById(view, R.id.item_cell_6_1)) != null) {
                                                                                                                                                                                        missingId = R.id.item_cell_6_2;
                                                                                                                                                                                        if (((LinearLayout) ViewBindings.findChildViewById(view, R.id.item_cell_6_2)) != null) {
                                                                                                                                                                                            missingId = R.id.item_cell_6_3;
                                                                                                                                                                                            // item_cell_6_3 is the last view that is only
                                                                                                                                                                                            // checked. The two lookups after it are kept in the
                                                                                                                                                                                            // binding.
                                                                                                                                                                                            if (((LinearLayout) ViewBindings.findChildViewById(view, R.id.item_cell_6_3)) != null) {
                                                                                                                                                                                                missingId = R.id.item_date;
                                                                                                                                                                                                // textDate shows the account's date string
                                                                                                                                                                                                // unchanged.
                                                                                                                                                                                                TextView textDate = ViewBindings.findChildViewById(view, R.id.item_date);
                                                                                                                                                                                                if (textDate != null) {
                                                                                                                                                                                                    missingId = R.id.item_title;
                                                                                                                                                                                                    // The view with id item_title is bound as
                                                                                                                                                                                                    // textComment. HistoryAdapter writes titleComment
                                                                                                                                                                                                    // into it, not the full comment.
                                                                                                                                                                                                    TextView textComment = ViewBindings.findChildViewById(view, R.id.item_title);
                                                                                                                                                                                                    if (textComment != null) {
                                                                                                                                                                                                        // Argument order must match HistoryItemBinding's
                                                                                                                                                                                                        // constructor: the root card, the seventeen count
                                                                                                                                                                                                        // views from largest to smallest, then
                                                                                                                                                                                                        // layoutComment, textId, buttonComment, textResult,
                                                                                                                                                                                                        // textDate and textComment.
                                                                                                                                                                                                        this.binding = new HistoryItemBinding(materialCardView, text20000, text10000, text5000, text2000, text1000, text500, text200, text100, text50, text20, text10, text5, text3, text1, text020, text010, text05, layoutComment, textId, buttonComment, textResult, textDate, textComment);
                                                                                                                                                                                                        // Returning here skips the throw below. It is the
                                                                                                                                                                                                        // only way out of the constructor without an
                                                                                                                                                                                                        // exception.
                                                                                                                                                                                                        return;
                                                                                                                                                                                                    }
                                                                                                                                                                                                }
                                                                                                                                                                                            }
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null. getResourceName turns the id into its full
        // resource name, so if item_total were absent the message would end in ":id/item_total".
        // The chain stops at the first gap, so only one missing view is reported even when several
        // are absent.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
