/*
 * Runs a money-counting form: seventeen text fields hold counts per denomination, and any edit
 * recomputes the total shown in a read-only text view. On creation it applies the stored night
 * mode. Unless a stored flag says the app is already licensed, it also runs a remote device check
 * and a LicenseStore check. It starts an update check and can prefill the fields from a saved
 * count. The licensed flag is shared by onCreate, setLicensed, setUnlicensed and onActivityResult,
 * and each of them sets the request menu item's visibility to the opposite of that flag. Field
 * texts survive recreation through the instance-state bundle.
 */
package cu.tiaris.mymoneycount.view

import actions.MenuClickListener
import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.provider.Settings
import android.text.InputType
import android.view.Gravity
import android.view.View
import android.widget.EditText
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.ViewModelProvider
import app.settings.LicenseStore
import apklis.UpdateDialog
import tasks.LicenseCheckTask as LicenseCheckCallback
import com.thecode.aestheticdialogs.AestheticDialog
import com.thecode.aestheticdialogs.DialogAnimation
import com.thecode.aestheticdialogs.DialogStyle
import com.thecode.aestheticdialogs.DialogType
import com.thecode.aestheticdialogs.OnDialogClickListener
import cu.tiaris.mymoneycount.R
import cu.uci.android.apklis_license_validator.ApklisLicenseValidator
import databinding.MainBinding
import io.appwrite.Client
import io.appwrite.services.Databases
import app.ui.listeners.ActivityClickListener
import app.ui.listeners.AmountWatcher
import app.ui.listeners.ClipboardLongClickListener
import app.ui.listeners.FormClickListener
import app.ui.listeners.MainLicenseCallback
import settings.SettingsStore as NightModeManager
import update.UpdateChecker
import app.cuenta.CuentaViewModel
import app.cuenta.LicenseViewModel
import java.util.ArrayList
import java.util.Locale
import app.cuenta.CuentaViewModelFactory
import app.repository.CuentaRepository

class MainActivity : AppCompatActivity() {

    /**
     * Assigned first thing in onCreate; every other method dereferences it and must not run before
     * then.
     */
    lateinit var binding: MainBinding
    /**
     * Activity-scoped through ViewModelProvider, so the same instance survives configuration
     * changes.
     */
    lateinit var countsClientViewModel: LicenseViewModel
    @JvmField var licensed = false
    /**
     * Assigned only in the unlicensed branch of onCreate, so any path that reads it must start
     * from that branch, or the lateinit access throws UninitializedPropertyAccessException.
     */
    lateinit var licenseManager: LicenseStore
    /**
     * Reused buffer, cleared and refilled on every updateTotal in field order p20000 first through
     * m005 last.
     */
    val coins = ArrayList<Int>()
    val apkVersionCode = 221
    /**
     * Used both as the package for the update check and for the license validation in
     * checkLicense.
     */
    val packageApklis = "cu.tiaris.mymoneycount"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        countsClientViewModel = ViewModelProvider(this)[LicenseViewModel::class.java]
        // One settings object supplies both the persisted night mode and the persisted licensed
        // flag.
        val nightMode = NightModeManager(this)
        if (nightMode.isNightMode) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        }
        // A stored true skips both license checks below.
        licensed = nightMode.isLicensed
        if (!licensed) {
            // The device's ANDROID_ID is the key the remote license lookup uses.
            val deviceId: String =
                Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)

            val client = Client(this)
                .setEndpoint("https://cloud.appwrite.io/v1")
                .setProject("YOUR_PROJECT_ID")
            countsClientViewModel.setSdk(Databases(client))
            countsClientViewModel.markLicense(0)
            countsClientViewModel.checkLicense(deviceId)
            // Only the exact message "verified" changes state. It persists the flag so later
            // launches skip the checks; any other message leaves everything as it was.
            countsClientViewModel.messageLiveData.observe(this) {
                if (it == "verified") {
                    nightMode.isLicensed = true
                    licensed = true
                    binding.toolbar.menu.findItem(R.id.solicitudUpdate).isVisible = false
                }
            }
        }
        // LiveData observers registered in onCreate only become active from onStart, so the
        // observer above cannot have set licensed yet. This branch therefore runs whenever the
        // first one did.
        if (!licensed) {
            licenseManager = LicenseStore(this)
            licenseManager.checkLicense(LicenseCheckCallback(3, this))
        }

        val updateDialog = UpdateDialog(this)
        val updateChecker = UpdateChecker(packageApklis, apkVersionCode)
        updateChecker.start()
        // Each result the checker emits is shown in the dialog; the observer stops with this
        // activity's lifecycle.
        updateChecker.result.observe(this) { update ->
            updateDialog.show(update)
        }
        // Reflects the stored flag at this point; the license callbacks update it later.
        binding.toolbar.menu.findItem(R.id.solicitudUpdate).isVisible = !licensed
        // An absent extra defaults to 0, which means a blank form; any other value loads that
        // saved count.
        val itemSelect = intent.getIntExtra("ItemSelect", 0)
        if (itemSelect != 0) {
            calculatorViewModel.countLoad(itemSelect)
            // bills indices 0 to 16 map to fields p20000 to m005, the same order updateTotal uses
            // for coins. Setting these texts fires the watchers, so the total is recomputed.
            calculatorViewModel.count.observe(this) {
                binding.p20000.editText!!.setText(calculatorViewModel.bills[0])
                binding.p10000.editText!!.setText(calculatorViewModel.bills[1])
                binding.p5000.editText!!.setText(calculatorViewModel.bills[2])
                binding.p2000.editText!!.setText(calculatorViewModel.bills[3])
                binding.p1000.editText!!.setText(calculatorViewModel.bills[4])
                binding.p500.editText!!.setText(calculatorViewModel.bills[5])
                binding.p200.editText!!.setText(calculatorViewModel.bills[6])
                binding.p100.editText!!.setText(calculatorViewModel.bills[7])
                binding.p50.editText!!.setText(calculatorViewModel.bills[8])
                binding.p20.editText!!.setText(calculatorViewModel.bills[9])
                binding.p10.editText!!.setText(calculatorViewModel.bills[10])
                binding.p5.editText!!.setText(calculatorViewModel.bills[11])
                binding.p3.editText!!.setText(calculatorViewModel.bills[12])
                binding.p1.editText!!.setText(calculatorViewModel.bills[13])
                binding.m020.editText!!.setText(calculatorViewModel.bills[14])
                binding.m010.editText!!.setText(calculatorViewModel.bills[15])
                binding.m005.editText!!.setText(calculatorViewModel.bills[16])
            }
        }
        // The total is display-only: TYPE_NULL and non-focusable stop the keyboard, while
        // clickable keeps the long click below working.
        binding.totalMoneyTextView.isClickable = true
        binding.totalMoneyTextView.isFocusable = false
        binding.totalMoneyTextView.inputType = InputType.TYPE_NULL
        binding.totalMoneyTextView.hint = getString(R.string.total)
        binding.totalMoneyTextView.text = getString(R.string.zero_money)

        // Every field gets its own watcher, and each text change refreshes the total through the
        // static companion updateTotal.
        binding.p20000.editText!!.addTextChangedListener(AmountWatcher(this, 8))
        binding.p10000.editText!!.addTextChangedListener(AmountWatcher(this, 9))
        binding.p5000.editText!!.addTextChangedListener(AmountWatcher(this, 10))
        binding.p2000.editText!!.addTextChangedListener(AmountWatcher(this, 11))
        binding.p1000.editText!!.addTextChangedListener(AmountWatcher(this, 12))
        binding.p500.editText!!.addTextChangedListener(AmountWatcher(this, 13))
        binding.p200.editText!!.addTextChangedListener(AmountWatcher(this, 14))
        binding.p100.editText!!.addTextChangedListener(AmountWatcher(this, 15))
        binding.p50.editText!!.addTextChangedListener(AmountWatcher(this, 16))
        binding.p20.editText!!.addTextChangedListener(AmountWatcher(this, 0))
        binding.p10.editText!!.addTextChangedListener(AmountWatcher(this, 1))
        binding.p5.editText!!.addTextChangedListener(AmountWatcher(this, 2))
        binding.p3.editText!!.addTextChangedListener(AmountWatcher(this, 3))
        binding.p1.editText!!.addTextChangedListener(AmountWatcher(this, 4))
        binding.m020.editText!!.addTextChangedListener(AmountWatcher(this, 5))
        binding.m010.editText!!.addTextChangedListener(AmountWatcher(this, 6))
        binding.m005.editText!!.addTextChangedListener(AmountWatcher(this, 7))

        binding.cleanFab.setOnClickListener(FormClickListener(this, 0))
        binding.upgradeFab.setOnClickListener(FormClickListener(this, 1))
        binding.totalMoneyTextView.setOnLongClickListener(ClipboardLongClickListener(this))
        binding.toolbar.setNavigationOnClickListener(ActivityClickListener(0))
        binding.toolbar.setOnMenuItemClickListener(
            MenuClickListener(this)
        )
    }

    /**
     * Keys must match onSaveInstanceState exactly. A missing key yields null, which setText shows
     * as empty text. Each setText fires that field's watcher, so the total is rebuilt from the
     * restored counts.
     */
    public override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        binding.p20000.editText!!.setText(savedInstanceState.getString("den20000"))
        binding.p10000.editText!!.setText(savedInstanceState.getString("den10000"))
        binding.p5000.editText!!.setText(savedInstanceState.getString("den5000"))
        binding.p2000.editText!!.setText(savedInstanceState.getString("den2000"))
        binding.p1000.editText!!.setText(savedInstanceState.getString("den1000"))
        binding.p500.editText!!.setText(savedInstanceState.getString("den500"))
        binding.p200.editText!!.setText(savedInstanceState.getString("den200"))
        binding.p100.editText!!.setText(savedInstanceState.getString("den100"))
        binding.p50.editText!!.setText(savedInstanceState.getString("den50"))
        binding.p20.editText!!.setText(savedInstanceState.getString("den20"))
        binding.p10.editText!!.setText(savedInstanceState.getString("den10"))
        binding.p5.editText!!.setText(savedInstanceState.getString("den5"))
        binding.p3.editText!!.setText(savedInstanceState.getString("den3"))
        binding.p1.editText!!.setText(savedInstanceState.getString("den1"))
        binding.m020.editText!!.setText(savedInstanceState.getString("den020"))
        binding.m010.editText!!.setText(savedInstanceState.getString("den010"))
        binding.m005.editText!!.setText(savedInstanceState.getString("den005"))
    }

    /**
     * Stores the raw text, including text that countOrZero treats as 0, so the user gets back
     * exactly what was typed.
     */
    public override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(
            "den20000",
            binding.p20000.editText!!.text.toString()
        )
        outState.putString(
            "den10000",
            binding.p10000.editText!!.text.toString()
        )
        outState.putString("den5000", binding.p5000.editText!!.text.toString())
        outState.putString("den2000", binding.p2000.editText!!.text.toString())
        outState.putString("den1000", binding.p1000.editText!!.text.toString())
        outState.putString("den500", binding.p500.editText!!.text.toString())
        outState.putString("den200", binding.p200.editText!!.text.toString())
        outState.putString("den100", binding.p100.editText!!.text.toString())
        outState.putString("den50", binding.p50.editText!!.text.toString())
        outState.putString("den20", binding.p20.editText!!.text.toString())
        outState.putString("den10", binding.p10.editText!!.text.toString())
        outState.putString("den5", binding.p5.editText!!.text.toString())
        outState.putString("den3", binding.p3.editText!!.text.toString())
        outState.putString("den1", binding.p1.editText!!.text.toString())
        outState.putString("den020", binding.m020.editText!!.text.toString())
        outState.putString("den010", binding.m010.editText!!.text.toString())
        outState.putString("den005", binding.m005.editText!!.text.toString())
    }

    /**
     * Request 1001 is started only by the dialog in setUnlicensed. Any other result code leaves
     * the license state untouched.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Check the licence again once request 1001 comes back successfully
        if (requestCode != 1001) {
            return
        }
        if (resultCode == Activity.RESULT_OK) {
            // Restarts the LicenseStore check; licenseManager is set here only if onCreate took
            // the unlicensed branch.
            licenseManager.checkLicense(LicenseCheckCallback(3, this))
        }
    }

    /**
     * Changes only the in-memory flag and the menu; unlike the verified observer in onCreate, it
     * does not persist anything.
     */
    fun setLicensed() {
        licensed = true
        binding.toolbar.menu.findItem(R.id.solicitudUpdate).isVisible = !licensed
    }

    /**
     * Clicking the warning opens PaidActivity for request 1001. If that returns RESULT_OK,
     * onActivityResult runs the license check again, so this can repeat until a check succeeds.
     */
    fun setUnlicensed() {
        licensed = false
        binding.toolbar.menu.findItem(R.id.solicitudUpdate).isVisible = !licensed
        val paidIntent = Intent(this, PaidActivity::class.java)
        val dialog = AestheticDialog.Builder(this, DialogStyle.FLASH, DialogType.WARNING)
        dialog.setTitle(getString(R.string.warning))
        dialog.setMessage(getString(R.string.denied))
        dialog.setCancelable(true)
        dialog.setDarkMode(true)
        dialog.setGravity(Gravity.CENTER)
        dialog.setAnimation(DialogAnimation.SHRINK)
        dialog.setOnClickListener(
            object : OnDialogClickListener {
                override fun onClick(dialog: AestheticDialog.Builder) {
                    startActivityForResult(paidIntent, 1001)
                }
            }
        )
        dialog.show()
    }

    /**
     * Starts Apklis validation only when the active network reports both INTERNET and VALIDATED.
     * Without a network, capabilities or either capability it returns without calling
     * MainLicenseCallback.
     */
    fun checkLicense() {
        this.binding.progressCircular.visibility = View.VISIBLE
        val connect = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connect.activeNetwork
        if (networkInfo != null) {
            val networkCapabilities = connect.getNetworkCapabilities(networkInfo)
            if (networkCapabilities != null) {
                if (networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                    if (networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) {
                        val apklis = ApklisLicenseValidator()
                        apklis.verifyCurrentLicense(
                            this,
                            packageApklis,
                            MainLicenseCallback(this)
                        )
                    }
                }
            }
        }

        // Runs on every path, right after the validator call returns rather than when its callback
        // fires.
        binding.progressCircular.visibility = View.GONE
    }

    /**
     * Created lazily on first access, so declaring it below onCreate is fine. The factory builds
     * it from the repository for the application context, which does not hold onto this activity.
     */
    val calculatorViewModel: CuentaViewModel by viewModels { CuentaViewModelFactory(CuentaRepository.get(applicationContext)) }

    /**
     * Reads all seventeen fields in a fixed order and passes the counts to calculateTotal. The
     * result sets the font size and the text. With p20000=1 and every other field empty, coins is
     * [1, 0, 0, ..., 0] with 17 entries.
     */
    fun updateTotal() {
        coins.clear()
        coins.add(binding.p20000.editText!!.countOrZero())
        coins.add(binding.p10000.editText!!.countOrZero())
        coins.add(binding.p5000.editText!!.countOrZero())
        coins.add(binding.p2000.editText!!.countOrZero())
        coins.add(binding.p1000.editText!!.countOrZero())
        coins.add(binding.p500.editText!!.countOrZero())
        coins.add(binding.p200.editText!!.countOrZero())
        coins.add(binding.p100.editText!!.countOrZero())
        coins.add(binding.p50.editText!!.countOrZero())
        coins.add(binding.p20.editText!!.countOrZero())
        coins.add(binding.p10.editText!!.countOrZero())
        coins.add(binding.p5.editText!!.countOrZero())
        coins.add(binding.p3.editText!!.countOrZero())
        coins.add(binding.p1.editText!!.countOrZero())
        coins.add(binding.m020.editText!!.countOrZero())
        coins.add(binding.m010.editText!!.countOrZero())
        coins.add(binding.m005.editText!!.countOrZero())
        val coinTotal = CuentaViewModel.calculateTotal(coins)
        printTotal(coinTotal)
        // Locale.US keeps a dot as the decimal separator on every device locale; 1234.5 shows as
        // "1234.50".
        binding.totalMoneyTextView.text = String.format(Locale.US, "%.2f", coinTotal)
    }

    // The longer the printed total, the smaller its font
    private fun printTotal(totalAmount: Double) {
        // Measures Double.toString, not the formatted text. For example, 1234.5 gives "1234.5"
        // (length 6, size 65f), and 20003.0 gives "20003.0" (length 7, size 61f). Lengths above 12
        // leave the previous size unchanged.
        when (totalAmount.toString().length) {
            0, 1, 2, 3, 4, 5, 6 -> binding.totalMoneyTextView.textSize = 65f
            7 -> binding.totalMoneyTextView.textSize = 61f
            8 -> binding.totalMoneyTextView.textSize = 57f
            9 -> binding.totalMoneyTextView.textSize = 53f
            10 -> binding.totalMoneyTextView.textSize = 49f
            11 -> binding.totalMoneyTextView.textSize = 45f
            12 -> binding.totalMoneyTextView.textSize = 40f
            else -> {}
        }
    }

    /**
     * An empty field counts as 0, and so does text that is not a whole number in Int range (its row
     * shows the placeholder).
     */
    private fun EditText.countOrZero(): Int {
        if (text.toString() == "") {
            return DEFAULT_ZERO
        }
        // toIntOrNull also rejects text with spaces or a decimal point. A leading minus sign
        // parses, so "-3" counts as -3.
        return text.toString().toIntOrNull() ?: DEFAULT_ZERO
    }


    companion object {
        /**
         * Value used for empty or unparsable count fields.
         */
        const val DEFAULT_ZERO = 0

        // AmountWatcher (Java) refreshes the total through this static form.
        @JvmStatic
        fun updateTotal(activity: MainActivity) = activity.updateTotal()
    }
}
