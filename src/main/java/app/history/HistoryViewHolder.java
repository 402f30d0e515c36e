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
 * Holder for one history card. Every view is resolved once here, and bind only writes into them.
 */
public final class HistoryViewHolder extends RecyclerView.ViewHolder {
    public final HistoryItemBinding binding;
    public final HistoryAdapter adapter;

    /**
     * Layouts passed in must contain every id looked up below.
     */
    public HistoryViewHolder(HistoryAdapter HistoryAdapter, View view) {
        super(view);
        this.adapter = HistoryAdapter;
        // i always holds the id of the view checked last. When a lookup fails, the exception at
        // the end names that id.
        int i = R.id.item_count_20000;
        // The root view must be a MaterialCardView, or this cast throws ClassCastException.
        MaterialCardView materialCardView = (MaterialCardView) view;
        TextView txtQuatro = (TextView) ViewBindings.findChildViewById(view, R.id.item_count_20000);
        if (txtQuatro != null) {
            i = R.id.item_count_10000;
            TextView txtDos = (TextView) ViewBindings.findChildViewById(view, R.id.item_count_10000);
            if (txtDos != null) {
                i = R.id.item_count_5000;
                TextView txtCien = (TextView) ViewBindings.findChildViewById(view, R.id.item_count_5000);
                if (txtCien != null) {
                    i = R.id.item_count_2000;
                    TextView txtCincuenta = (TextView) ViewBindings.findChildViewById(view, R.id.item_count_2000);
                    if (txtCincuenta != null) {
                        i = R.id.item_count_1000;
                        TextView txtCien1 = (TextView) ViewBindings.findChildViewById(view, R.id.item_count_1000);
                        if (txtCien1 != null) {
                            i = R.id.item_count_500;
                            TextView txtMilTres = (TextView) ViewBindings.findChildViewById(view, R.id.item_count_500);
                            if (txtMilTres != null) {
                                i = R.id.item_count_200;
                                TextView txtCienDiez = (TextView) ViewBindings.findChildViewById(view, R.id.item_count_200);
                                if (txtCienDiez != null) {
                                    i = R.id.item_count_100;
                                    TextView txtCienCinco = (TextView) ViewBindings.findChildViewById(view, R.id.item_count_100);
                                    if (txtCienCinco != null) {
                                        i = R.id.item_count_50;
                                        TextView txtCienMil = (TextView) ViewBindings.findChildViewById(view, R.id.item_count_50);
                                        if (txtCienMil != null) {
                                            i = R.id.item_count_20;
                                            TextView txtCuarentaCinco = (TextView) ViewBindings.findChildViewById(view, R.id.item_count_20);
                                            if (txtCuarentaCinco != null) {
                                                i = R.id.item_count_10;
                                                TextView txtCuarentaTres = (TextView) ViewBindings.findChildViewById(view, R.id.item_count_10);
                                                if (txtCuarentaTres != null) {
                                                    i = R.id.item_count_5;
                                                    TextView txtCuarentaDos = (TextView) ViewBindings.findChildViewById(view, R.id.item_count_5);
                                                    if (txtCuarentaDos != null) {
                                                        i = R.id.item_count_3;
                                                        TextView txtCuarentaUno = (TextView) ViewBindings.findChildViewById(view, R.id.item_count_3);
                                                        if (txtCuarentaUno != null) {
                                                            i = R.id.item_count_1;
                                                            TextView txtCuarenta = (TextView) ViewBindings.findChildViewById(view, R.id.item_count_1);
                                                            if (txtCuarenta != null) {
                                                                i = R.id.item_count_020;
                                                                TextView txtMilDos = (TextView) ViewBindings.findChildViewById(view, R.id.item_count_020);
                                                                if (txtMilDos != null) {
                                                                    i = R.id.item_count_010;
                                                                    TextView txtUno = (TextView) ViewBindings.findChildViewById(view, R.id.item_count_010);
                                                                    if (txtUno != null) {
                                                                        i = R.id.item_count_005;
                                                                        TextView txtMil = (TextView) ViewBindings.findChildViewById(view, R.id.item_count_005);
                                                                        if (txtMil != null) {
                                                                            i = R.id.item_comment_layout;
                                                                            LinearLayout layoutDenominaciones = (LinearLayout) ViewBindings.findChildViewById(view, R.id.item_comment_layout);
                                                                            if (layoutDenominaciones != null) {
                                                                                i = R.id.item_divider;
                                                                                // The divider and the layouts checked down to id
                                                                                // R.id.item_cell_6_3 must exist, but they are not kept in
                                                                                // the binding.
                                                                                if (((MaterialDivider) ViewBindings.findChildViewById(view, R.id.item_divider)) != null) {
                                                                                    i = R.id.item_id;
                                                                                    TextView txtId = (TextView) ViewBindings.findChildViewById(view, R.id.item_id);
                                                                                    if (txtId != null) {
                                                                                        i = R.id.item_comment_button;
                                                                                        ImageButton btnComment = (ImageButton) ViewBindings.findChildViewById(view, R.id.item_comment_button);
                                                                                        if (btnComment != null) {
                                                                                            i = R.id.item_total;
                                                                                            TextView txtResult = (TextView) ViewBindings.findChildViewById(view, R.id.item_total);
                                                                                            if (txtResult != null) {
                                                                                                i = R.id.item_row_1;
                                                                                                if (((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.item_row_1)) != null) {
                                                                                                    i = R.id.item_cell_1_1;
                                                                                                    if (((LinearLayout) ViewBindings.findChildViewById(view, R.id.item_cell_1_1)) != null) {
                                                                                                        i = R.id.item_cell_1_2;
                                                                                                        if (((LinearLayout) ViewBindings.findChildViewById(view, R.id.item_cell_1_2)) != null) {
                                                                                                            i = R.id.item_cell_1_3;
                                                                                                            if (((LinearLayout) ViewBindings.findChildViewById(view, R.id.item_cell_1_3)) != null) {
                                                                                                                i = R.id.item_row_2;
                                                                                                                if (((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.item_row_2)) != null) {
                                                                                                                    i = R.id.item_cell_2_1;
                                                                                                                    if (((LinearLayout) ViewBindings.findChildViewById(view, R.id.item_cell_2_1)) != null) {
                                                                                                                        i = R.id.item_cell_2_2;
                                                                                                                        if (((LinearLayout) ViewBindings.findChildViewById(view, R.id.item_cell_2_2)) != null) {
                                                                                                                            i = R.id.item_cell_2_3;
                                                                                                                            if (((LinearLayout) ViewBindings.findChildViewById(view, R.id.item_cell_2_3)) != null) {
                                                                                                                                i = R.id.item_row_3;
                                                                                                                                if (((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.item_row_3)) != null) {
                                                                                                                                    i = R.id.item_cell_3_1;
                                                                                                                                    if (((LinearLayout) ViewBindings.findChildViewById(view, R.id.item_cell_3_1)) != null) {
                                                                                                                                        i = R.id.item_cell_3_2;
                                                                                                                                        if (((LinearLayout) ViewBindings.findChildViewById(view, R.id.item_cell_3_2)) != null) {
                                                                                                                                            i = R.id.item_cell_3_3;
                                                                                                                                            if (((LinearLayout) ViewBindings.findChildViewById(view, R.id.item_cell_3_3)) != null) {
                                                                                                                                                i = R.id.item_row_4;
                                                                                                                                                if (((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.item_row_4)) != null) {
                                                                                                                                                    i = R.id.item_cell_4_1;
                                                                                                                                                    if (((LinearLayout) ViewBindings.findChildViewById(view, R.id.item_cell_4_1)) != null) {
                                                                                                                                                        i = R.id.item_cell_4_2;
                                                                                                                                                        if (((LinearLayout) ViewBindings.findChildViewById(view, R.id.item_cell_4_2)) != null) {
                                                                                                                                                            i = R.id.item_cell_4_3;
                                                                                                                                                            if (((LinearLayout) ViewBindings.findChildViewById(view, R.id.item_cell_4_3)) != null) {
                                                                                                                                                                i = R.id.item_row_5;
                                                                                                                                                                if (((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.item_row_5)) != null) {
                                                                                                                                                                    i = R.id.item_cell_5_1;
                                                                                                                                                                    if (((LinearLayout) ViewBindings.findChildViewById(view, R.id.item_cell_5_1)) != null) {
                                                                                                                                                                        i = R.id.item_cell_5_2;
                                                                                                                                                                        if (((LinearLayout) ViewBindings.findChildViewById(view, R.id.item_cell_5_2)) != null) {
                                                                                                                                                                            i = R.id.item_cell_5_3;
                                                                                                                                                                            if (((LinearLayout) ViewBindings.findChildViewById(view, R.id.item_cell_5_3)) != null) {
                                                                                                                                                                                i = R.id.item_row_6;
                                                                                                                                                                                if (((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.item_row_6)) != null) {
                                                                                                                                                                                    i = R.id.item_cell_6_1;
                                                                                                                                                                                    if (((LinearLayout) ViewBindings.findChildViewById(view, R.id.item_cell_6_1)) != null) {
                                                                                                                                                                                        i = R.id.item_cell_6_2;
                                                                                                                                                                                        if (((LinearLayout) ViewBindings.findChildViewById(view, R.id.item_cell_6_2)) != null) {
                                                                                                                                                                                            i = R.id.item_cell_6_3;
                                                                                                                                                                                            if (((LinearLayout) ViewBindings.findChildViewById(view, R.id.item_cell_6_3)) != null) {
                                                                                                                                                                                                i = R.id.item_date;
                                                                                                                                                                                                TextView txtFecha = (TextView) ViewBindings.findChildViewById(view, R.id.item_date);
                                                                                                                                                                                                if (txtFecha != null) {
                                                                                                                                                                                                    i = R.id.item_title;
                                                                                                                                                                                                    TextView txtComment = (TextView) ViewBindings.findChildViewById(view, R.id.item_title);
                                                                                                                                                                                                    if (txtComment != null) {
                                                                                                                                                                                                        // Arguments must follow the HistoryItemBinding
                                                                                                                                                                                                        // constructor order. A swapped pair of TextViews
                                                                                                                                                                                                        // compiles but shows counts in the wrong fields.
                                                                                                                                                                                                        this.binding = new HistoryItemBinding(materialCardView, txtQuatro, txtDos, txtCien, txtCincuenta, txtCien1, txtMilTres, txtCienDiez, txtCienCinco, txtCienMil, txtCuarentaCinco, txtCuarentaTres, txtCuarentaDos, txtCuarentaUno, txtCuarenta, txtMilDos, txtUno, txtMil, layoutDenominaciones, txtId, btnComment, txtResult, txtFecha, txtComment);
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
        // Reached as soon as any lookup returns null. The message carries the full resource name
        // of the first missing id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
