package actions;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import app.settings.SettingsHost;
import app.settings.ThemeRadioListener;
import cu.tiaris.mymoneycount.R;
import cu.tiaris.mymoneycount.view.AboutActivity;
import cu.tiaris.mymoneycount.view.HistoryActivity;
import cu.tiaris.mymoneycount.view.MainActivity;
import cu.tiaris.mymoneycount.view.PaidActivity;
import settings.SettingsStore;

/**
 * The main screen's toolbar menu: buy a licence, history, theme and about.
 */
public final class MenuClickListener implements Toolbar.OnMenuItemClickListener {
    public final MainActivity activity;

    public MenuClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.solicitudUpdate) {
            // MainActivity.onActivityResult checks the licence again when request 1001 comes back
            activity.startActivityForResult(new Intent(activity, PaidActivity.class), 1001);
        } else if (id == R.id.history) {
            activity.startActivity(new Intent(activity, HistoryActivity.class));
        } else if (id == R.id.about) {
            activity.startActivity(new Intent(activity, AboutActivity.class));
        } else if (id == R.id.theme) {
            SettingsStore settingsStore = new SettingsStore(activity);
            View view = activity.getLayoutInflater().inflate(R.layout.dialog_theme, null, false);
            RadioGroup group = view.findViewById(R.id.theme_group);
            group.check(settingsStore.isNightMode() ? R.id.theme_dark : R.id.theme_light);
            group.setOnCheckedChangeListener(new ThemeRadioListener(new SettingsHost(settingsStore)));
            new AlertDialog.Builder(activity).setTitle(R.string.theme).setView(view).show();
        } else {
            return false;
        }
        return true;
    }
}
