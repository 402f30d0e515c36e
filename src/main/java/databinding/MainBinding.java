package databinding;

import android.view.LayoutInflater;
import android.view.View;

import cu.tiaris.mymoneycount.R;

/**
 * Views of the main screen (layout activity_main), looked up once.
 */
public final class MainBinding {
    public final View root;
    public final com.google.android.material.appbar.MaterialToolbar toolbar;
    public final android.widget.EditText totalMoneyTextView;
    public final com.google.android.material.progressindicator.CircularProgressIndicator progressCircular;
    public final com.google.android.material.textfield.TextInputLayout p20000;
    public final com.google.android.material.textfield.TextInputLayout p10000;
    public final com.google.android.material.textfield.TextInputLayout p5000;
    public final com.google.android.material.textfield.TextInputLayout p2000;
    public final com.google.android.material.textfield.TextInputLayout p1000;
    public final com.google.android.material.textfield.TextInputLayout p500;
    public final com.google.android.material.textfield.TextInputLayout p200;
    public final com.google.android.material.textfield.TextInputLayout p100;
    public final com.google.android.material.textfield.TextInputLayout p50;
    public final com.google.android.material.textfield.TextInputLayout p20;
    public final com.google.android.material.textfield.TextInputLayout p10;
    public final com.google.android.material.textfield.TextInputLayout p5;
    public final com.google.android.material.textfield.TextInputLayout p3;
    public final com.google.android.material.textfield.TextInputLayout p1;
    public final com.google.android.material.textfield.TextInputLayout m020;
    public final com.google.android.material.textfield.TextInputLayout m010;
    public final com.google.android.material.textfield.TextInputLayout m005;
    public final android.widget.TextView total20000;
    public final android.widget.TextView total10000;
    public final android.widget.TextView total5000;
    public final android.widget.TextView total2000;
    public final android.widget.TextView total1000;
    public final android.widget.TextView total500;
    public final android.widget.TextView total200;
    public final android.widget.TextView total100;
    public final android.widget.TextView total50;
    public final android.widget.TextView total20;
    public final android.widget.TextView total10;
    public final android.widget.TextView total5;
    public final android.widget.TextView total3;
    public final android.widget.TextView total1;
    public final android.widget.TextView total20Cents;
    public final android.widget.TextView total10Cents;
    public final android.widget.TextView total5Cents;
    public final com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton cleanFab;
    public final com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton upgradeFab;
    public final com.google.android.material.navigation.NavigationView navigationView;

    private MainBinding(View root) {
        this.root = root;
        toolbar = root.findViewById(R.id.toolbar);
        totalMoneyTextView = root.findViewById(R.id.totalMoneyTextView);
        progressCircular = root.findViewById(R.id.progressCircular);
        p20000 = root.findViewById(R.id.p20000);
        p10000 = root.findViewById(R.id.p10000);
        p5000 = root.findViewById(R.id.p5000);
        p2000 = root.findViewById(R.id.p2000);
        p1000 = root.findViewById(R.id.p1000);
        p500 = root.findViewById(R.id.p500);
        p200 = root.findViewById(R.id.p200);
        p100 = root.findViewById(R.id.p100);
        p50 = root.findViewById(R.id.p50);
        p20 = root.findViewById(R.id.p20);
        p10 = root.findViewById(R.id.p10);
        p5 = root.findViewById(R.id.p5);
        p3 = root.findViewById(R.id.p3);
        p1 = root.findViewById(R.id.p1);
        m020 = root.findViewById(R.id.m020);
        m010 = root.findViewById(R.id.m010);
        m005 = root.findViewById(R.id.m005);
        total20000 = root.findViewById(R.id.total20000);
        total10000 = root.findViewById(R.id.total10000);
        total5000 = root.findViewById(R.id.total5000);
        total2000 = root.findViewById(R.id.total2000);
        total1000 = root.findViewById(R.id.total1000);
        total500 = root.findViewById(R.id.total500);
        total200 = root.findViewById(R.id.total200);
        total100 = root.findViewById(R.id.total100);
        total50 = root.findViewById(R.id.total50);
        total20 = root.findViewById(R.id.total20);
        total10 = root.findViewById(R.id.total10);
        total5 = root.findViewById(R.id.total5);
        total3 = root.findViewById(R.id.total3);
        total1 = root.findViewById(R.id.total1);
        total20Cents = root.findViewById(R.id.total20Cents);
        total10Cents = root.findViewById(R.id.total10Cents);
        total5Cents = root.findViewById(R.id.total5Cents);
        cleanFab = root.findViewById(R.id.cleanFab);
        upgradeFab = root.findViewById(R.id.upgradeFab);
        navigationView = root.findViewById(R.id.navigationView);
    }

    public static MainBinding inflate(LayoutInflater inflater) {
        return new MainBinding(inflater.inflate(R.layout.activity_main, null, false));
    }

    public View getRoot() {
        return root;
    }
}
