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
        int i = 2131230896;
        // The root view must be a MaterialCardView, or this cast throws ClassCastException.
        MaterialCardView materialCardView = (MaterialCardView) view;
        TextView txtQuatro = (TextView) ViewBindings.findChildViewById(view, 2131230896);
        if (txtQuatro != null) {
            i = 2131230897;
            TextView txtDos = (TextView) ViewBindings.findChildViewById(view, 2131230897);
            if (txtDos != null) {
                i = 2131230898;
                TextView txtCien = (TextView) ViewBindings.findChildViewById(view, 2131230898);
                if (txtCien != null) {
                    i = 2131230899;
                    TextView txtCincuenta = (TextView) ViewBindings.findChildViewById(view, 2131230899);
                    if (txtCincuenta != null) {
                        i = 2131230900;
                        TextView txtCien1 = (TextView) ViewBindings.findChildViewById(view, 2131230900);
                        if (txtCien1 != null) {
                            i = 2131230901;
                            TextView txtMilTres = (TextView) ViewBindings.findChildViewById(view, 2131230901);
                            if (txtMilTres != null) {
                                i = 2131230902;
                                TextView txtCienDiez = (TextView) ViewBindings.findChildViewById(view, 2131230902);
                                if (txtCienDiez != null) {
                                    i = 2131230903;
                                    TextView txtCienCinco = (TextView) ViewBindings.findChildViewById(view, 2131230903);
                                    if (txtCienCinco != null) {
                                        i = 2131230904;
                                        TextView txtCienMil = (TextView) ViewBindings.findChildViewById(view, 2131230904);
                                        if (txtCienMil != null) {
                                            i = 2131230905;
                                            TextView txtCuarentaCinco = (TextView) ViewBindings.findChildViewById(view, 2131230905);
                                            if (txtCuarentaCinco != null) {
                                                i = 2131230906;
                                                TextView txtCuarentaTres = (TextView) ViewBindings.findChildViewById(view, 2131230906);
                                                if (txtCuarentaTres != null) {
                                                    i = 2131230907;
                                                    TextView txtCuarentaDos = (TextView) ViewBindings.findChildViewById(view, 2131230907);
                                                    if (txtCuarentaDos != null) {
                                                        i = 2131230908;
                                                        TextView txtCuarentaUno = (TextView) ViewBindings.findChildViewById(view, 2131230908);
                                                        if (txtCuarentaUno != null) {
                                                            i = 2131230909;
                                                            TextView txtCuarenta = (TextView) ViewBindings.findChildViewById(view, 2131230909);
                                                            if (txtCuarenta != null) {
                                                                i = 2131230910;
                                                                TextView txtMilDos = (TextView) ViewBindings.findChildViewById(view, 2131230910);
                                                                if (txtMilDos != null) {
                                                                    i = 2131230911;
                                                                    TextView txtUno = (TextView) ViewBindings.findChildViewById(view, 2131230911);
                                                                    if (txtUno != null) {
                                                                        i = 2131230912;
                                                                        TextView txtMil = (TextView) ViewBindings.findChildViewById(view, 2131230912);
                                                                        if (txtMil != null) {
                                                                            i = 2131230913;
                                                                            LinearLayout layoutDenominaciones = (LinearLayout) ViewBindings.findChildViewById(view, 2131230913);
                                                                            if (layoutDenominaciones != null) {
                                                                                i = 2131230986;
                                                                                // The divider and the layouts checked down to id
                                                                                // 2131231330 must exist, but they are not kept in
                                                                                // the binding.
                                                                                if (((MaterialDivider) ViewBindings.findChildViewById(view, 2131230986)) != null) {
                                                                                    i = 2131231060;
                                                                                    TextView txtId = (TextView) ViewBindings.findChildViewById(view, 2131231060);
                                                                                    if (txtId != null) {
                                                                                        i = 2131231086;
                                                                                        ImageButton btnComment = (ImageButton) ViewBindings.findChildViewById(view, 2131231086);
                                                                                        if (btnComment != null) {
                                                                                            i = 2131231282;
                                                                                            TextView txtResult = (TextView) ViewBindings.findChildViewById(view, 2131231282);
                                                                                            if (txtResult != null) {
                                                                                                i = 2131231307;
                                                                                                if (((ConstraintLayout) ViewBindings.findChildViewById(view, 2131231307)) != null) {
                                                                                                    i = 2131231308;
                                                                                                    if (((LinearLayout) ViewBindings.findChildViewById(view, 2131231308)) != null) {
                                                                                                        i = 2131231309;
                                                                                                        if (((LinearLayout) ViewBindings.findChildViewById(view, 2131231309)) != null) {
                                                                                                            i = 2131231310;
                                                                                                            if (((LinearLayout) ViewBindings.findChildViewById(view, 2131231310)) != null) {
                                                                                                                i = 2131231311;
                                                                                                                if (((ConstraintLayout) ViewBindings.findChildViewById(view, 2131231311)) != null) {
                                                                                                                    i = 2131231312;
                                                                                                                    if (((LinearLayout) ViewBindings.findChildViewById(view, 2131231312)) != null) {
                                                                                                                        i = 2131231313;
                                                                                                                        if (((LinearLayout) ViewBindings.findChildViewById(view, 2131231313)) != null) {
                                                                                                                            i = 2131231314;
                                                                                                                            if (((LinearLayout) ViewBindings.findChildViewById(view, 2131231314)) != null) {
                                                                                                                                i = 2131231315;
                                                                                                                                if (((ConstraintLayout) ViewBindings.findChildViewById(view, 2131231315)) != null) {
                                                                                                                                    i = 2131231316;
                                                                                                                                    if (((LinearLayout) ViewBindings.findChildViewById(view, 2131231316)) != null) {
                                                                                                                                        i = 2131231317;
                                                                                                                                        if (((LinearLayout) ViewBindings.findChildViewById(view, 2131231317)) != null) {
                                                                                                                                            i = 2131231318;
                                                                                                                                            if (((LinearLayout) ViewBindings.findChildViewById(view, 2131231318)) != null) {
                                                                                                                                                i = 2131231319;
                                                                                                                                                if (((ConstraintLayout) ViewBindings.findChildViewById(view, 2131231319)) != null) {
                                                                                                                                                    i = 2131231320;
                                                                                                                                                    if (((LinearLayout) ViewBindings.findChildViewById(view, 2131231320)) != null) {
                                                                                                                                                        i = 2131231321;
                                                                                                                                                        if (((LinearLayout) ViewBindings.findChildViewById(view, 2131231321)) != null) {
                                                                                                                                                            i = 2131231322;
                                                                                                                                                            if (((LinearLayout) ViewBindings.findChildViewById(view, 2131231322)) != null) {
                                                                                                                                                                i = 2131231323;
                                                                                                                                                                if (((ConstraintLayout) ViewBindings.findChildViewById(view, 2131231323)) != null) {
                                                                                                                                                                    i = 2131231324;
                                                                                                                                                                    if (((LinearLayout) ViewBindings.findChildViewById(view, 2131231324)) != null) {
                                                                                                                                                                        i = 2131231325;
                                                                                                                                                                        if (((LinearLayout) ViewBindings.findChildViewById(view, 2131231325)) != null) {
                                                                                                                                                                            i = 2131231326;
                                                                                                                                                                            if (((LinearLayout) ViewBindings.findChildViewById(view, 2131231326)) != null) {
                                                                                                                                                                                i = 2131231327;
                                                                                                                                                                                if (((ConstraintLayout) ViewBindings.findChildViewById(view, 2131231327)) != null) {
                                                                                                                                                                                    i = 2131231328;
                                                                                                                                                                                    if (((LinearLayout) ViewBindings.findChildViewById(view, 2131231328)) != null) {
                                                                                                                                                                                        i = 2131231329;
                                                                                                                                                                                        if (((LinearLayout) ViewBindings.findChildViewById(view, 2131231329)) != null) {
                                                                                                                                                                                            i = 2131231330;
                                                                                                                                                                                            if (((LinearLayout) ViewBindings.findChildViewById(view, 2131231330)) != null) {
                                                                                                                                                                                                i = 2131231449;
                                                                                                                                                                                                TextView txtFecha = (TextView) ViewBindings.findChildViewById(view, 2131231449);
                                                                                                                                                                                                if (txtFecha != null) {
                                                                                                                                                                                                    i = 2131231469;
                                                                                                                                                                                                    TextView txtComment = (TextView) ViewBindings.findChildViewById(view, 2131231469);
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
