/*
 * Keeps one denomination row's subtotal label in step with its quantity field while the user
 * types. Each watcher holds the MainActivity and an index fixed at construction. On every text
 * change it first calls MainActivity.updateTotal, then reads the row's quantity field through the
 * activity's binding. It accepts the text only if it is a non-empty run of digits, and writes
 * quantity times the face value into the matching total label, or the vacio string when the check
 * fails. Whole-unit rows multiply in long arithmetic; the three cents rows multiply in double
 * arithmetic and show two decimals.
 */
package app.ui.listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import cu.tiaris.mymoneycount.R;
import cu.tiaris.mymoneycount.view.MainActivity;

/**
 * One instance serves one row. Because onTextChanged reads the bound field chosen by index rather
 * than the text passed in, attaching a watcher to a different field still refreshes the row its
 * index names.
 */
public final class AmountWatcher implements TextWatcher {
    /**
     * Its binding supplies each quantity field and total label read or written below, and
     * getString on it supplies the vacio placeholder.
     */
    public final MainActivity activity;
    /**
     * Selects the row in onTextChanged: 0 to 4 are the 20, 10, 5, 3 and 1 rows, 5 to 7 the 20, 10
     * and 5 cents rows, 8 to 15 the 20000 down to 100 rows, and any other value the 50 row.
     */
    public final int index;

    /**
     * Stores both values without checking them; a null activity only surfaces on the first text
     * change, since every branch of onTextChanged dereferences it.
     */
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
     * Left empty because the subtotal is already written during onTextChanged, which the framework
     * calls before this method for the same edit.
     */
    @Override
    public final void afterTextChanged(Editable s) {
    }

    /**
     * Left empty because the old text is not needed: each subtotal is recomputed from the whole
     * current field, not from the changed range.
     */
    @Override
    public final void beforeTextChanged(CharSequence s, int start, int before, int count) {
    }

    // Recomputes the subtotal of the edited denomination; empty or non-numeric input shows the empty placeholder.
    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Doubles as the validity flag: it stays null while the input passes, and any non-null
        // value means the placeholder is what gets shown. Each later case declares its own
        // variable for the same role.
        String subtotal20 = null;
        // Every case follows the same steps for one row: call updateTotal, validate the field
        // text, then set the row's subtotal label. The parameters s, start, before and count are
        // not read, so only index decides which row changes.
        switch (index) {
            case 0:
                // Called before this row's label is rewritten, and on every change whether the new
                // text is valid or not.
                MainActivity.updateTotal(activity);
                // Converting to a String takes a snapshot, so the scan below checks a fixed value
                // even though the field's Editable is mutable.
                String quantity20 = activity.binding.p20.getEditText().getText().toString();
                if(quantity20!=null && quantity20.length()!=0) {
                    // Stops at the first non-digit: one bad character anywhere, such as the minus
                    // in "-3", the dot in "2.5" or a space, switches the row to the placeholder. A
                    // string of only digits leaves the flag null.
                    for (int i = 0; i < quantity20.length(); i++) {
                        char c = quantity20.charAt(i);
                        if (Character.isDigit(c)) continue;
                        // The vacio resource is fetched on each failing change; the same text
                        // fills empty and invalid fields alike.
                        subtotal20 = activity.getString(R.string.vacio);
                        break;
                    }
                } else {
                    // Empty text gets the same placeholder as bad characters, so a cleared field
                    // never reaches parseLong.
                    subtotal20 = activity.getString(R.string.vacio);
                }
                if (subtotal20==null) {
                    // This is reached only after every character passed isDigit, so parseLong sees
                    // no sign or separator. For example, "7" gives 7 * 20 = "140".
                    subtotal20 = String.valueOf(Long.parseLong(activity.binding.p20.getEditText().getText().toString())*20);
                    activity.binding.total20.setText(subtotal20);
                } else {
                    // Writing the placeholder replaces any earlier product, so deleting the
                    // quantity does not leave a stale subtotal on screen.
                    activity.binding.total20.setText(subtotal20);
                }
                break;
            // Index 1, the 10 row: quantity from p10, product into total10.
            case 1:
                MainActivity.updateTotal(activity);
                String subtotal10 = null;
                String quantity10 = activity.binding.p10.getEditText().getText().toString();
                if(quantity10!=null && quantity10.length()!=0) {
                    for (int i = 0; i < quantity10.length(); i++) {
                        char c = quantity10.charAt(i);
                        if (Character.isDigit(c)) continue;
                        subtotal10 = activity.getString(R.string.vacio);
                        break;
                    }
                } else {
                    subtotal10 = activity.getString(R.string.vacio);
                }
                if (subtotal10==null) {
                    // Leading zeros are accepted because parseLong ignores them: "007" parses to 7
                    // and shows "70".
                    subtotal10 = String.valueOf(Long.parseLong(activity.binding.p10.getEditText().getText().toString())*10);
                    activity.binding.total10.setText(subtotal10);
                } else {
                    activity.binding.total10.setText(subtotal10);
                }
                break;
            // Index 2, the 5 row: "8" shows "40".
            case 2:
                MainActivity.updateTotal(activity);
                String subtotal5 = null;
                String quantity5 = activity.binding.p5.getEditText().getText().toString();
                // A whitespace-only entry is not empty, so it passes this length test and fails in
                // the loop on its first space instead.
                if(quantity5!=null && quantity5.length()!=0) {
                    for (int i = 0; i < quantity5.length(); i++) {
                        char c = quantity5.charAt(i);
                        if (Character.isDigit(c)) continue;
                        subtotal5 = activity.getString(R.string.vacio);
                        break;
                    }
                } else {
                    subtotal5 = activity.getString(R.string.vacio);
                }
                if (subtotal5==null) {
                    subtotal5 = String.valueOf(Long.parseLong(activity.binding.p5.getEditText().getText().toString())*5);
                    activity.binding.total5.setText(subtotal5);
                } else {
                    activity.binding.total5.setText(subtotal5);
                }
                break;
            // Index 3, the 3 row: "4" shows "12".
            case 3:
                MainActivity.updateTotal(activity);
                String subtotal3 = null;
                String quantity3 = activity.binding.p3.getEditText().getText().toString();
                if(quantity3!=null && quantity3.length()!=0) {
                    for (int i = 0; i < quantity3.length(); i++) {
                        char c = quantity3.charAt(i);
                        if (Character.isDigit(c)) continue;
                        subtotal3 = activity.getString(R.string.vacio);
                        break;
                    }
                } else {
                    subtotal3 = activity.getString(R.string.vacio);
                }
                if (subtotal3==null) {
                    subtotal3 = String.valueOf(Long.parseLong(activity.binding.p3.getEditText().getText().toString())*3);
                    activity.binding.total3.setText(subtotal3);
                } else {
                    activity.binding.total3.setText(subtotal3);
                }
                break;
            case 4:
                MainActivity.updateTotal(activity);
                String subtotal1 = null;
                // Index 4 reads p1, the 1 row.
                String quantity1 = activity.binding.p1.getEditText().getText().toString();
                if(quantity1!=null && quantity1.length()!=0) {
                    for (int i = 0; i < quantity1.length(); i++) {
                        char c = quantity1.charAt(i);
                        if (Character.isDigit(c)) continue;
                        subtotal1 = activity.getString(R.string.vacio);
                        break;
                    }
                } else {
                    subtotal1 = activity.getString(R.string.vacio);
                }
                if (subtotal1==null) {
                    // Multiplying by 1 still goes through parseLong, so the label shows the
                    // normalized number: "0012" becomes "12".
                    subtotal1 = String.valueOf(Long.parseLong(activity.binding.p1.getEditText().getText().toString())*1);
                    activity.binding.total1.setText(subtotal1);
                } else {
                    activity.binding.total1.setText(subtotal1);
                }
                break;
            // Index 5 starts the cents rows, which read the m-prefixed fields and write the Cents
            // labels instead of the p and total pairs.
            case 5:
                MainActivity.updateTotal(activity);
                String subtotal20Cents = null;
                String quantity20Cents = activity.binding.m020.getEditText().getText().toString();
                // Cents quantities are still whole counts; a decimal point typed here fails the
                // digit check as in any other row.
                if(quantity20Cents!=null && quantity20Cents.length()!=0) {
                    for (int i = 0; i < quantity20Cents.length(); i++) {
                        char c = quantity20Cents.charAt(i);
                        if (Character.isDigit(c)) continue;
                        subtotal20Cents = activity.getString(R.string.vacio);
                        break;
                    }
                } else {
                    subtotal20Cents = activity.getString(R.string.vacio);
                }
                // Locale.US in the format below fixes the dot as decimal separator on any device
                // locale, so "1.00" never appears as "1,00".
                if (subtotal20Cents==null) {
                    // Cents rows print two decimals: "5" shows "1.00" and "3" shows "0.60".
                    subtotal20Cents = String.format(java.util.Locale.US, "%.2f", Long.parseLong(activity.binding.m020.getEditText().getText().toString())*0.2);
                    activity.binding.total20Cents.setText(subtotal20Cents);
                } else {
                    activity.binding.total20Cents.setText(subtotal20Cents);
                }
                break;
            // Index 6, the 10 cents row, same steps with factor 0.1.
            case 6:
                MainActivity.updateTotal(activity);
                String subtotal10Cents = null;
                String quantity10Cents = activity.binding.m010.getEditText().getText().toString();
                if(quantity10Cents!=null && quantity10Cents.length()!=0) {
                    for (int i = 0; i < quantity10Cents.length(); i++) {
                        char c = quantity10Cents.charAt(i);
                        if (Character.isDigit(c)) continue;
                        subtotal10Cents = activity.getString(R.string.vacio);
                        break;
                    }
                } else {
                    subtotal10Cents = activity.getString(R.string.vacio);
                }
                if (subtotal10Cents==null) {
                    // "10" times 0.1 displays "1.00".
                    subtotal10Cents = String.format(java.util.Locale.US, "%.2f", Long.parseLong(activity.binding.m010.getEditText().getText().toString())*0.1);
                    // Shown with two decimals like the other cents rows: a quantity of "3" gives
                    // about 0.3 and displays "0.30".
                    activity.binding.total10Cents.setText(subtotal10Cents);
                } else {
                    activity.binding.total10Cents.setText(subtotal10Cents);
                }
                break;
            // Index 7, the 5 cents row, same steps with factor 0.05.
            case 7:
                MainActivity.updateTotal(activity);
                String subtotal5Cents = null;
                String quantity5Cents = activity.binding.m005.getEditText().getText().toString();
                if(quantity5Cents!=null && quantity5Cents.length()!=0) {
                    for (int i = 0; i < quantity5Cents.length(); i++) {
                        char c = quantity5Cents.charAt(i);
                        if (Character.isDigit(c)) continue;
                        subtotal5Cents = activity.getString(R.string.vacio);
                        break;
                    }
                } else {
                    subtotal5Cents = activity.getString(R.string.vacio);
                }
                if (subtotal5Cents==null) {
                    // "20" times 0.05 displays "1.00".
                    subtotal5Cents = String.format(java.util.Locale.US, "%.2f", Long.parseLong(activity.binding.m005.getEditText().getText().toString())*0.05);
                    // A product such as 7 times 0.05 is not exact in double arithmetic, but %.2f
                    // rounds it to "0.35" before it reaches the label.
                    activity.binding.total5Cents.setText(subtotal5Cents);
                } else {
                    activity.binding.total5Cents.setText(subtotal5Cents);
                }
                break;
            // Index 8 is the 20000 row, where "3" shows "60000" with long arithmetic and no decimal
            // part.
            case 8:
                MainActivity.updateTotal(activity);
                // The product here is a long, so counts of 20000 stay whole integers rather than
                // being rounded to two decimals as the cents rows are.
                String subtotal20000 = null;
                String quantity20000 = activity.binding.p20000.getEditText().getText().toString();
                if(quantity20000!=null && quantity20000.length()!=0) {
                    for (int i = 0; i < quantity20000.length(); i++) {
                        char c = quantity20000.charAt(i);
                        if (Character.isDigit(c)) continue;
                        subtotal20000 = activity.getString(R.string.vacio);
                        break;
                    }
                } else {
                    subtotal20000 = activity.getString(R.string.vacio);
                }
                if (subtotal20000==null) {
                    subtotal20000 = String.valueOf(Long.parseLong(activity.binding.p20000.getEditText().getText().toString())*20000);
                    activity.binding.total20000.setText(subtotal20000);
                } else {
                    activity.binding.total20000.setText(subtotal20000);
                }
                break;
            // Index 9, the 10000 row.
            case 9:
                MainActivity.updateTotal(activity);
                String subtotal10000 = null;
                String quantity10000 = activity.binding.p10000.getEditText().getText().toString();
                if(quantity10000!=null && quantity10000.length()!=0) {
                    for (int i = 0; i < quantity10000.length(); i++) {
                        char c = quantity10000.charAt(i);
                        if (Character.isDigit(c)) continue;
                        subtotal10000 = activity.getString(R.string.vacio);
                        break;
                    }
                } else {
                    subtotal10000 = activity.getString(R.string.vacio);
                }
                if (subtotal10000==null) {
                    // String.valueOf prints the long without grouping: "12" here shows "120000",
                    // not a separated form.
                    subtotal10000 = String.valueOf(Long.parseLong(activity.binding.p10000.getEditText().getText().toString())*10000);
                    activity.binding.total10000.setText(subtotal10000);
                } else {
                    activity.binding.total10000.setText(subtotal10000);
                }
                break;
            // Index 10, the 5000 row: "2" shows "10000".
            case 10:
                MainActivity.updateTotal(activity);
                String subtotal5000 = null;
                String quantity5000 = activity.binding.p5000.getEditText().getText().toString();
                if(quantity5000!=null && quantity5000.length()!=0) {
                    for (int i = 0; i < quantity5000.length(); i++) {
                        char c = quantity5000.charAt(i);
                        if (Character.isDigit(c)) continue;
                        subtotal5000 = activity.getString(R.string.vacio);
                        break;
                    }
                } else {
                    subtotal5000 = activity.getString(R.string.vacio);
                }
                if (subtotal5000==null) {
                    subtotal5000 = String.valueOf(Long.parseLong(activity.binding.p5000.getEditText().getText().toString())*5000);
                    activity.binding.total5000.setText(subtotal5000);
                } else {
                    activity.binding.total5000.setText(subtotal5000);
                }
                break;
            // Index 11, the 2000 row.
            case 11:
                MainActivity.updateTotal(activity);
                String subtotal2000 = null;
                String quantity2000 = activity.binding.p2000.getEditText().getText().toString();
                if(quantity2000!=null && quantity2000.length()!=0) {
                    for (int i = 0; i < quantity2000.length(); i++) {
                        char c = quantity2000.charAt(i);
                        if (Character.isDigit(c)) continue;
                        subtotal2000 = activity.getString(R.string.vacio);
                        break;
                    }
                } else {
                    subtotal2000 = activity.getString(R.string.vacio);
                }
                if (subtotal2000==null) {
                    // For example "5" shows "10000".
                    subtotal2000 = String.valueOf(Long.parseLong(activity.binding.p2000.getEditText().getText().toString())*2000);
                    activity.binding.total2000.setText(subtotal2000);
                } else {
                    activity.binding.total2000.setText(subtotal2000);
                }
                break;
            // Index 12, the 1000 row: "4" shows "4000".
            case 12:
                MainActivity.updateTotal(activity);
                String subtotal1000 = null;
                String quantity1000 = activity.binding.p1000.getEditText().getText().toString();
                if(quantity1000!=null && quantity1000.length()!=0) {
                    for (int i = 0; i < quantity1000.length(); i++) {
                        char c = quantity1000.charAt(i);
                        if (Character.isDigit(c)) continue;
                        subtotal1000 = activity.getString(R.string.vacio);
                        break;
                    }
                } else {
                    subtotal1000 = activity.getString(R.string.vacio);
                }
                if (subtotal1000==null) {
                    subtotal1000 = String.valueOf(Long.parseLong(activity.binding.p1000.getEditText().getText().toString())*1000);
                    activity.binding.total1000.setText(subtotal1000);
                } else {
                    activity.binding.total1000.setText(subtotal1000);
                }
                break;
            // Index 13, the 500 row.
            case 13:
                MainActivity.updateTotal(activity);
                String subtotal500 = null;
                String quantity500 = activity.binding.p500.getEditText().getText().toString();
                if(quantity500!=null && quantity500.length()!=0) {
                    for (int i = 0; i < quantity500.length(); i++) {
                        char c = quantity500.charAt(i);
                        if (Character.isDigit(c)) continue;
                        subtotal500 = activity.getString(R.string.vacio);
                        break;
                    }
                } else {
                    subtotal500 = activity.getString(R.string.vacio);
                }
                if (subtotal500==null) {
                    // For example "3" shows "1500".
                    subtotal500 = String.valueOf(Long.parseLong(activity.binding.p500.getEditText().getText().toString())*500);
                    activity.binding.total500.setText(subtotal500);
                } else {
                    activity.binding.total500.setText(subtotal500);
                }
                break;
            // Index 14, the 200 row: "6" shows "1200".
            case 14:
                MainActivity.updateTotal(activity);
                String subtotal200 = null;
                String quantity200 = activity.binding.p200.getEditText().getText().toString();
                if(quantity200!=null && quantity200.length()!=0) {
                    for (int i = 0; i < quantity200.length(); i++) {
                        char c = quantity200.charAt(i);
                        if (Character.isDigit(c)) continue;
                        subtotal200 = activity.getString(R.string.vacio);
                        break;
                    }
                } else {
                    subtotal200 = activity.getString(R.string.vacio);
                }
                if (subtotal200==null) {
                    subtotal200 = String.valueOf(Long.parseLong(activity.binding.p200.getEditText().getText().toString())*200);
                    activity.binding.total200.setText(subtotal200);
                } else {
                    activity.binding.total200.setText(subtotal200);
                }
                break;
            // Index 15, the 100 row: "25" shows "2500".
            case 15:
                MainActivity.updateTotal(activity);
                String subtotal100 = null;
                String quantity100 = activity.binding.p100.getEditText().getText().toString();
                if(quantity100!=null && quantity100.length()!=0) {
                    for (int i = 0; i < quantity100.length(); i++) {
                        char c = quantity100.charAt(i);
                        if (Character.isDigit(c)) continue;
                        subtotal100 = activity.getString(R.string.vacio);
                        break;
                    }
                } else {
                    subtotal100 = activity.getString(R.string.vacio);
                }
                if (subtotal100==null) {
                    subtotal100 = String.valueOf(Long.parseLong(activity.binding.p100.getEditText().getText().toString())*100);
                    activity.binding.total100.setText(subtotal100);
                } else {
                    activity.binding.total100.setText(subtotal100);
                }
                break;
            // Because this is default rather than a numbered case, any index outside 0 to 15,
            // negatives included, still updates the 50 row instead of leaving every label alone.
            default:
                MainActivity.updateTotal(activity);
                String subtotal50 = null;
                String quantity50 = activity.binding.p50.getEditText().getText().toString();
                if(quantity50!=null && quantity50.length()!=0) {
                    for (int i = 0; i < quantity50.length(); i++) {
                        char c = quantity50.charAt(i);
                        if (Character.isDigit(c)) continue;
                        subtotal50 = activity.getString(R.string.vacio);
                        break;
                    }
                } else {
                    subtotal50 = activity.getString(R.string.vacio);
                }
                if (subtotal50==null) {
                    // For example "9" shows "450"; "0" shows "0", not the placeholder, since zero
                    // is a valid run of digits.
                    subtotal50 = String.valueOf(Long.parseLong(activity.binding.p50.getEditText().getText().toString())*50);
                    activity.binding.total50.setText(subtotal50);
                } else {
                    activity.binding.total50.setText(subtotal50);
                }
                break;
        }

    }
}
