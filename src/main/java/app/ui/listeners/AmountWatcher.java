package app.ui.listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import cu.tiaris.mymoneycount.R;
import cu.tiaris.mymoneycount.view.MainActivity;

/**
 * One watcher per denomination field. The index picks which quantity field is re-read and which
 * total field receives the count times its face value.
 */
public final class AmountWatcher implements TextWatcher {
    /**
     * The activity whose binding holds both the quantity fields and the total fields this watcher
     * writes.
     */
    public final MainActivity activity;
    /**
     * Selects the denomination row and is fixed for the life of the watcher.
     */
    public final int index;

    public AmountWatcher(MainActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    private void beforeQuantity10000Changed(int start, int before, int count, CharSequence text) {
    }

    private void beforeQuantity5000Changed(int start, int before, int count, CharSequence text) {
    }

    private void beforeQuantity2000Changed(int start, int before, int count, CharSequence text) {
    }

    private void beforeQuantity1000Changed(int start, int before, int count, CharSequence text) {
    }

    private void beforeQuantity500Changed(int start, int before, int count, CharSequence text) {
    }

    private void beforeQuantity200Changed(int start, int before, int count, CharSequence text) {
    }

    private void beforeQuantity100Changed(int start, int before, int count, CharSequence text) {
    }

    private void beforeQuantity50Changed(int start, int before, int count, CharSequence text) {
    }

    private void afterQuantity20Changed(Editable editable) {
    }

    private void afterQuantity10Changed(Editable editable) {
    }

    private void afterQuantity5Changed(Editable editable) {
    }

    private void afterQuantity3Changed(Editable editable) {
    }

    private void afterQuantity1Changed(Editable editable) {
    }

    private void afterQuantity20CentsChanged(Editable editable) {
    }

    private void afterQuantity10CentsChanged(Editable editable) {
    }

    private void afterQuantity5CentsChanged(Editable editable) {
    }

    private void afterQuantity20000Changed(Editable editable) {
    }

    private void afterQuantity10000Changed(Editable editable) {
    }

    private void afterQuantity5000Changed(Editable editable) {
    }

    private void afterQuantity2000Changed(Editable editable) {
    }

    private void afterQuantity1000Changed(Editable editable) {
    }

    private void afterQuantity500Changed(Editable editable) {
    }

    private void afterQuantity200Changed(Editable editable) {
    }

    private void afterQuantity100Changed(Editable editable) {
    }

    private void afterQuantity50Changed(Editable editable) {
    }

    private void beforeQuantity20Changed(int start, int before, int count, CharSequence text) {
    }

    private void beforeQuantity10Changed(int start, int before, int count, CharSequence text) {
    }

    private void beforeQuantity5Changed(int start, int before, int count, CharSequence text) {
    }

    private void beforeQuantity3Changed(int start, int before, int count, CharSequence text) {
    }

    private void beforeQuantity1Changed(int start, int before, int count, CharSequence text) {
    }

    private void beforeQuantity20CentsChanged(int start, int before, int count, CharSequence text) {
    }

    private void beforeQuantity10CentsChanged(int start, int before, int count, CharSequence text) {
    }

    private void beforeQuantity5CentsChanged(int start, int before, int count, CharSequence text) {
    }

    private void beforeQuantity20000Changed(int start, int before, int count, CharSequence text) {
    }

    /**
     * No work after the edit; all recomputation happens in onTextChanged.
     */
    @Override
    public final void afterTextChanged(Editable s) {
    }

    /**
     * No work before the edit either; the previous text is not needed because the field is re-read
     * in full.
     */
    @Override
    public final void beforeTextChanged(CharSequence s, int start, int before, int count) {
    }

    // Recomputes the subtotal of the edited denomination; empty or non-numeric input shows the empty placeholder.
    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Stays null while the text is a valid count; any non-null value here means the
        // placeholder is shown.
        String valor4 = null;
        // Only the index decides the row, and the s argument is never read. A watcher must
        // therefore be built with the index of the EditText it is attached to, or edits there
        // recompute another row. Indexes 0 to 4 map to 20, 10, 5, 3 and 1. Indexes 5 to 7 map to
        // 20, 10 and 5 cents. Indexes 8 to 15 run from 20000 down to 100. Any other index,
        // negatives included, falls to the 50 row.
        switch (index) {
            case 0:
                // updateTotal runs first in every branch, before this row's subtotal text is
                // written. Keep that order the same across all branches.
                MainActivity.updateTotal(activity);
                String quantityStr1 = activity.binding.p20.getEditText().getText().toString();
                if((String)quantityStr1!=null && String.valueOf(quantityStr1).length()!=0) {
                    // A single character failing Character.isDigit, such as a sign, space or
                    // decimal point, switches the row to the placeholder. So "-5", "+5" and "2.5"
                    // are rejected, while "007" passes and counts as 7.
                    for (int i = 0; i < String.valueOf(quantityStr1).length(); i++) {
                        char c = String.valueOf(quantityStr1).charAt(i);
                        if (Character.isDigit(c)) continue;
                        valor4 = activity.getString(R.string.vacio);
                        break;
                    }
                } else {
                    // Empty text gets the same placeholder as bad characters, so a cleared field
                    // never reaches parseLong.
                    valor4 = activity.getString(R.string.vacio);
                }
                if (valor4==null) {
                    // This is reached only after every character passed isDigit, so parseLong sees
                    // no sign or separator. For example, "7" gives 7 * 20 = "140".
                    valor4 = String.valueOf(Long.parseLong(activity.binding.p20.getEditText().getText().toString())*20);
                    activity.binding.total20.setText(valor4);
                } else {
                    // The placeholder overwrites the previous subtotal, so a rejected edit does
                    // not leave a value computed from earlier text on screen.
                    activity.binding.total20.setText(valor4);
                }
                break;
            // Index 1 is the 10 row, where "4" shows "40".
            case 1:
                MainActivity.updateTotal(activity);
                String valor3 = null;
                String quantityStr = activity.binding.p10.getEditText().getText().toString();
                if((String)quantityStr!=null && String.valueOf(quantityStr).length()!=0) {
                    for (int i = 0; i < String.valueOf(quantityStr).length(); i++) {
                        char c = String.valueOf(quantityStr).charAt(i);
                        if (Character.isDigit(c)) continue;
                        valor3 = activity.getString(R.string.vacio);
                        break;
                    }
                } else {
                    valor3 = activity.getString(R.string.vacio);
                }
                if (valor3==null) {
                    valor3 = String.valueOf(Long.parseLong(activity.binding.p10.getEditText().getText().toString())*10);
                    activity.binding.total10.setText(valor3);
                } else {
                    activity.binding.total10.setText(valor3);
                }
                break;
            // Index 2 is the 5 row, where "9" shows "45".
            case 2:
                MainActivity.updateTotal(activity);
                String valor2 = null;
                String quantityStr2 = activity.binding.p5.getEditText().getText().toString();
                if((String)quantityStr2!=null && String.valueOf(quantityStr2).length()!=0) {
                    for (int i = 0; i < String.valueOf(quantityStr2).length(); i++) {
                        char c = String.valueOf(quantityStr2).charAt(i);
                        if (Character.isDigit(c)) continue;
                        valor2 = activity.getString(R.string.vacio);
                        break;
                    }
                } else {
                    valor2 = activity.getString(R.string.vacio);
                }
                if (valor2==null) {
                    valor2 = String.valueOf(Long.parseLong(activity.binding.p5.getEditText().getText().toString())*5);
                    activity.binding.total5.setText(valor2);
                } else {
                    activity.binding.total5.setText(valor2);
                }
                break;
            // Index 3 multiplies by 3, so "12" shows "36".
            case 3:
                MainActivity.updateTotal(activity);
                String valor1 = null;
                String quantityStr3 = activity.binding.p3.getEditText().getText().toString();
                if((String)quantityStr3!=null && String.valueOf(quantityStr3).length()!=0) {
                    for (int i = 0; i < String.valueOf(quantityStr3).length(); i++) {
                        char c = String.valueOf(quantityStr3).charAt(i);
                        if (Character.isDigit(c)) continue;
                        valor1 = activity.getString(R.string.vacio);
                        break;
                    }
                } else {
                    valor1 = activity.getString(R.string.vacio);
                }
                if (valor1==null) {
                    valor1 = String.valueOf(Long.parseLong(activity.binding.p3.getEditText().getText().toString())*3);
                    activity.binding.total3.setText(valor1);
                } else {
                    activity.binding.total3.setText(valor1);
                }
                break;
            // Index 4 multiplies by 1, so the subtotal is the parsed count itself: "007" shows
            // "7", not the typed text.
            case 4:
                MainActivity.updateTotal(activity);
                String valor0 = null;
                String quantityStr4 = activity.binding.p1.getEditText().getText().toString();
                if((String)quantityStr4!=null && String.valueOf(quantityStr4).length()!=0) {
                    for (int i = 0; i < String.valueOf(quantityStr4).length(); i++) {
                        char c = String.valueOf(quantityStr4).charAt(i);
                        if (Character.isDigit(c)) continue;
                        valor0 = activity.getString(R.string.vacio);
                        break;
                    }
                } else {
                    valor0 = activity.getString(R.string.vacio);
                }
                if (valor0==null) {
                    valor0 = String.valueOf(Long.parseLong(activity.binding.p1.getEditText().getText().toString())*1);
                    activity.binding.total1.setText(valor0);
                } else {
                    activity.binding.total1.setText(valor0);
                }
                break;
            // Index 5 is the 20 cents row, using the double factor 0.2.
            case 5:
                MainActivity.updateTotal(activity);
                String valor0_2 = null;
                String quantityStr4_2 = activity.binding.m020.getEditText().getText().toString();
                if((String)quantityStr4_2!=null && String.valueOf(quantityStr4_2).length()!=0) {
                    for (int i = 0; i < String.valueOf(quantityStr4_2).length(); i++) {
                        char c = String.valueOf(quantityStr4_2).charAt(i);
                        if (Character.isDigit(c)) continue;
                        valor0_2 = activity.getString(R.string.vacio);
                        break;
                    }
                } else {
                    valor0_2 = activity.getString(R.string.vacio);
                }
                if (valor0_2==null) {
                    // Cents rows print two decimals: "5" shows "1.00" and "3" shows "0.60".
                    valor0_2 = String.format(java.util.Locale.US, "%.2f", Long.parseLong(activity.binding.m020.getEditText().getText().toString())*0.2);
                    activity.binding.total20Cents.setText(valor0_2);
                } else {
                    activity.binding.total20Cents.setText(valor0_2);
                }
                break;
            // Index 6 is the 10 cents row, using factor 0.1.
            case 6:
                MainActivity.updateTotal(activity);
                String valor0_3 = null;
                String quantityStr4_3 = activity.binding.m010.getEditText().getText().toString();
                if((String)quantityStr4_3!=null && String.valueOf(quantityStr4_3).length()!=0) {
                    for (int i = 0; i < String.valueOf(quantityStr4_3).length(); i++) {
                        char c = String.valueOf(quantityStr4_3).charAt(i);
                        if (Character.isDigit(c)) continue;
                        valor0_3 = activity.getString(R.string.vacio);
                        break;
                    }
                } else {
                    valor0_3 = activity.getString(R.string.vacio);
                }
                if (valor0_3==null) {
                    // "10" times 0.1 displays "1.00".
                    valor0_3 = String.format(java.util.Locale.US, "%.2f", Long.parseLong(activity.binding.m010.getEditText().getText().toString())*0.1);
                    activity.binding.total10Cents.setText(valor0_3);
                } else {
                    activity.binding.total10Cents.setText(valor0_3);
                }
                break;
            // Index 7 is the 5 cents row, using factor 0.05.
            case 7:
                MainActivity.updateTotal(activity);
                String valor0_4 = null;
                String quantityStr4_4 = activity.binding.m005.getEditText().getText().toString();
                if((String)quantityStr4_4!=null && String.valueOf(quantityStr4_4).length()!=0) {
                    for (int i = 0; i < String.valueOf(quantityStr4_4).length(); i++) {
                        char c = String.valueOf(quantityStr4_4).charAt(i);
                        if (Character.isDigit(c)) continue;
                        valor0_4 = activity.getString(R.string.vacio);
                        break;
                    }
                } else {
                    valor0_4 = activity.getString(R.string.vacio);
                }
                if (valor0_4==null) {
                    // "20" times 0.05 displays "1.00".
                    valor0_4 = String.format(java.util.Locale.US, "%.2f", Long.parseLong(activity.binding.m005.getEditText().getText().toString())*0.05);
                    activity.binding.total5Cents.setText(valor0_4);
                } else {
                    activity.binding.total5Cents.setText(valor0_4);
                }
                break;
            // Index 8 is the 20000 row, where "3" shows "60000" with long arithmetic and no decimal
            // part.
            case 8:
                MainActivity.updateTotal(activity);
                String valor0_5 = null;
                String quantityStr4_5 = activity.binding.p20000.getEditText().getText().toString();
                if((String)quantityStr4_5!=null && String.valueOf(quantityStr4_5).length()!=0) {
                    for (int i = 0; i < String.valueOf(quantityStr4_5).length(); i++) {
                        char c = String.valueOf(quantityStr4_5).charAt(i);
                        if (Character.isDigit(c)) continue;
                        valor0_5 = activity.getString(R.string.vacio);
                        break;
                    }
                } else {
                    valor0_5 = activity.getString(R.string.vacio);
                }
                if (valor0_5==null) {
                    valor0_5 = String.valueOf(Long.parseLong(activity.binding.p20000.getEditText().getText().toString())*20000);
                    activity.binding.total20000.setText(valor0_5);
                } else {
                    activity.binding.total20000.setText(valor0_5);
                }
                break;
            // Index 9 is the 10000 row, where "2" shows "20000".
            case 9:
                MainActivity.updateTotal(activity);
                String valor0_6 = null;
                String quantityStr4_6 = activity.binding.p10000.getEditText().getText().toString();
                if((String)quantityStr4_6!=null && String.valueOf(quantityStr4_6).length()!=0) {
                    for (int i = 0; i < String.valueOf(quantityStr4_6).length(); i++) {
                        char c = String.valueOf(quantityStr4_6).charAt(i);
                        if (Character.isDigit(c)) continue;
                        valor0_6 = activity.getString(R.string.vacio);
                        break;
                    }
                } else {
                    valor0_6 = activity.getString(R.string.vacio);
                }
                if (valor0_6==null) {
                    valor0_6 = String.valueOf(Long.parseLong(activity.binding.p10000.getEditText().getText().toString())*10000);
                    activity.binding.total10000.setText(valor0_6);
                } else {
                    activity.binding.total10000.setText(valor0_6);
                }
                break;
            // Index 10 is the 5000 row, where "3" shows "15000".
            case 10:
                MainActivity.updateTotal(activity);
                String valor0_7 = null;
                String quantityStr4_7 = activity.binding.p5000.getEditText().getText().toString();
                if((String)quantityStr4_7!=null && String.valueOf(quantityStr4_7).length()!=0) {
                    for (int i = 0; i < String.valueOf(quantityStr4_7).length(); i++) {
                        char c = String.valueOf(quantityStr4_7).charAt(i);
                        if (Character.isDigit(c)) continue;
                        valor0_7 = activity.getString(R.string.vacio);
                        break;
                    }
                } else {
                    valor0_7 = activity.getString(R.string.vacio);
                }
                if (valor0_7==null) {
                    valor0_7 = String.valueOf(Long.parseLong(activity.binding.p5000.getEditText().getText().toString())*5000);
                    activity.binding.total5000.setText(valor0_7);
                } else {
                    activity.binding.total5000.setText(valor0_7);
                }
                break;
            // Index 11 is the 2000 row, where "5" shows "10000".
            case 11:
                MainActivity.updateTotal(activity);
                String valor0_8 = null;
                String quantityStr4_8 = activity.binding.p2000.getEditText().getText().toString();
                if((String)quantityStr4_8!=null && String.valueOf(quantityStr4_8).length()!=0) {
                    for (int i = 0; i < String.valueOf(quantityStr4_8).length(); i++) {
                        char c = String.valueOf(quantityStr4_8).charAt(i);
                        if (Character.isDigit(c)) continue;
                        valor0_8 = activity.getString(R.string.vacio);
                        break;
                    }
                } else {
                    valor0_8 = activity.getString(R.string.vacio);
                }
                if (valor0_8==null) {
                    valor0_8 = String.valueOf(Long.parseLong(activity.binding.p2000.getEditText().getText().toString())*2000);
                    activity.binding.total2000.setText(valor0_8);
                } else {
                    activity.binding.total2000.setText(valor0_8);
                }
                break;
            // Index 12 is the 1000 row, where "4" shows "4000".
            case 12:
                MainActivity.updateTotal(activity);
                String valor0_9 = null;
                String quantityStr4_9 = activity.binding.p1000.getEditText().getText().toString();
                if((String)quantityStr4_9!=null && String.valueOf(quantityStr4_9).length()!=0) {
                    for (int i = 0; i < String.valueOf(quantityStr4_9).length(); i++) {
                        char c = String.valueOf(quantityStr4_9).charAt(i);
                        if (Character.isDigit(c)) continue;
                        valor0_9 = activity.getString(R.string.vacio);
                        break;
                    }
                } else {
                    valor0_9 = activity.getString(R.string.vacio);
                }
                if (valor0_9==null) {
                    valor0_9 = String.valueOf(Long.parseLong(activity.binding.p1000.getEditText().getText().toString())*1000);
                    activity.binding.total1000.setText(valor0_9);
                } else {
                    activity.binding.total1000.setText(valor0_9);
                }
                break;
            // Index 13 is the 500 row, where "6" shows "3000".
            case 13:
                MainActivity.updateTotal(activity);
                String valor0_10 = null;
                String quantityStr4_10 = activity.binding.p500.getEditText().getText().toString();
                if((String)quantityStr4_10!=null && String.valueOf(quantityStr4_10).length()!=0) {
                    for (int i = 0; i < String.valueOf(quantityStr4_10).length(); i++) {
                        char c = String.valueOf(quantityStr4_10).charAt(i);
                        if (Character.isDigit(c)) continue;
                        valor0_10 = activity.getString(R.string.vacio);
                        break;
                    }
                } else {
                    valor0_10 = activity.getString(R.string.vacio);
                }
                if (valor0_10==null) {
                    valor0_10 = String.valueOf(Long.parseLong(activity.binding.p500.getEditText().getText().toString())*500);
                    activity.binding.total500.setText(valor0_10);
                } else {
                    activity.binding.total500.setText(valor0_10);
                }
                break;
            // Index 14 is the 200 row, where "5" shows "1000".
            case 14:
                MainActivity.updateTotal(activity);
                String valor0_11 = null;
                String quantityStr4_11 = activity.binding.p200.getEditText().getText().toString();
                if((String)quantityStr4_11!=null && String.valueOf(quantityStr4_11).length()!=0) {
                    for (int i = 0; i < String.valueOf(quantityStr4_11).length(); i++) {
                        char c = String.valueOf(quantityStr4_11).charAt(i);
                        if (Character.isDigit(c)) continue;
                        valor0_11 = activity.getString(R.string.vacio);
                        break;
                    }
                } else {
                    valor0_11 = activity.getString(R.string.vacio);
                }
                if (valor0_11==null) {
                    valor0_11 = String.valueOf(Long.parseLong(activity.binding.p200.getEditText().getText().toString())*200);
                    activity.binding.total200.setText(valor0_11);
                } else {
                    activity.binding.total200.setText(valor0_11);
                }
                break;
            // Index 15 is the 100 row, where "8" shows "800".
            case 15:
                MainActivity.updateTotal(activity);
                String valor0_12 = null;
                String quantityStr4_12 = activity.binding.p100.getEditText().getText().toString();
                if((String)quantityStr4_12!=null && String.valueOf(quantityStr4_12).length()!=0) {
                    for (int i = 0; i < String.valueOf(quantityStr4_12).length(); i++) {
                        char c = String.valueOf(quantityStr4_12).charAt(i);
                        if (Character.isDigit(c)) continue;
                        valor0_12 = activity.getString(R.string.vacio);
                        break;
                    }
                } else {
                    valor0_12 = activity.getString(R.string.vacio);
                }
                if (valor0_12==null) {
                    valor0_12 = String.valueOf(Long.parseLong(activity.binding.p100.getEditText().getText().toString())*100);
                    activity.binding.total100.setText(valor0_12);
                } else {
                    activity.binding.total100.setText(valor0_12);
                }
                break;
            // Every index not matched above, including out-of-range values, drives the 50 row,
            // where "3" shows "150".
            default:
                MainActivity.updateTotal(activity);
                String valor0_13 = null;
                String quantityStr4_13 = activity.binding.p50.getEditText().getText().toString();
                if((String)quantityStr4_13!=null && String.valueOf(quantityStr4_13).length()!=0) {
                    for (int i = 0; i < String.valueOf(quantityStr4_13).length(); i++) {
                        char c = String.valueOf(quantityStr4_13).charAt(i);
                        if (Character.isDigit(c)) continue;
                        valor0_13 = activity.getString(R.string.vacio);
                        break;
                    }
                } else {
                    valor0_13 = activity.getString(R.string.vacio);
                }
                if (valor0_13==null) {
                    valor0_13 = String.valueOf(Long.parseLong(activity.binding.p50.getEditText().getText().toString())*50);
                    activity.binding.total50.setText(valor0_13);
                } else {
                    activity.binding.total50.setText(valor0_13);
                }
                break;
        }

    }
}
