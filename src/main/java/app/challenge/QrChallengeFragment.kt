/*
 * Runs a QR or barcode scanning challenge. onCreateView inflates the layout, builds a full-screen
 * popup holding a CodeScanner, and starts ChallengeLoader in the lifecycle scope. startScanning
 * shows that popup, configures the scanner for single back-camera scans, and calls advance only
 * when a decoded text equals the expected text. advance counts matching scans against the
 * "repeats" argument: below it, it updates the activity's counter, closes and releases the scanner
 * and loads again; at the limit it advances the alarm and resets the count. onPause and onResume
 * release and restart the preview, so codeScanner must be built in onCreateView before they run.
 */
package app.challenge

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.PopupWindow
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.budiyev.android.codescanner.AutoFocusMode
import com.budiyev.android.codescanner.CodeScanner
import com.budiyev.android.codescanner.DecodeCallback
import com.budiyev.android.codescanner.ErrorCallback
import com.budiyev.android.codescanner.ScanMode
import com.sellefen.deLate.app.R
import com.sellefen.deLate.app.RingActivity
import app.binding.FragmentQrChallengeBinding
import app.ui.AlarmViewModel
import app.ui.AlarmUtils as AppUtils
import app.challenge.ScannerClickListener as QrChallengeClickListener
import kotlinx.coroutines.launch

class QrChallengeFragment : Fragment() {

    // Binding
    lateinit var binding: FragmentQrChallengeBinding
    /**
     * Matching scans so far, compared with repeats in advance and reset to 0 once the alarm
     * advances.
     */
    var scanCount: Int = 0
    lateinit var viewModel: AlarmViewModel
    lateinit var activity: RingActivity
    lateinit var scannerWindow: PopupWindow
    private lateinit var scannerView: View
    lateinit var codeScanner: CodeScanner
    /**
     * Scans required. getInt returns 0 for a missing argument, and then the first matching scan
     * goes straight to the alarm-advancing branch of advance.
     */
    private var repeats: Int = 1


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentQrChallengeBinding.inflate(inflater, container, false)

        //---------------------------------------------------------------
        /* Initialize Variables */
        //---------------------------------------------------------------
        activity = (requireActivity() as RingActivity)
        repeats = (requireArguments().getInt("repeats"))

        //---------------------------------------------------------------
        /* TextView */
        //---------------------------------------------------------------
        val isReplaceButton = AppUtils.getPreference(requireContext(), "replace", true)
        // The message text is hidden only when the "replace" preference is false; the default of
        // true keeps it visible.
        if (isReplaceButton == false) {
            binding.messageText.visibility = View.GONE
        }
        // The listener gets code 0 here, while the scanner popup's cancel button passes code 1.
        binding.messageText.setOnClickListener(QrChallengeClickListener(this, 0))

        //---------------------------------------------------------------
        /* Setup Scanner */
        //---------------------------------------------------------------
        scannerView = inflater.inflate(R.layout.scanner_layout, null)
        // The scanner layout is inflated without a parent, so its size comes from the popup, which
        // fills the screen in both directions.
        scannerWindow = PopupWindow(scannerView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        codeScanner = CodeScanner(requireContext(), scannerView.findViewById(R.id.scanner_view))

        //---------------------------------------------------------------
        /* Initialize Alarm View Model */
        //---------------------------------------------------------------
        viewModel = ViewModelProvider(activity.viewModelStore, activity.defaultViewModelProviderFactory, activity.defaultViewModelCreationExtras)[AlarmViewModel::class.java]
        // The loader runs in lifecycleScope, so it is cancelled together with the fragment's
        // lifecycle.
        lifecycleScope.launch { ChallengeLoader(this@QrChallengeFragment).load() }

        return binding.root
    }

    fun startScanning(text: String) {
        scannerWindow.showAsDropDown(binding.root)
        codeScanner.camera = CodeScanner.CAMERA_BACK
        codeScanner.formats = CodeScanner.ALL_FORMATS
        codeScanner.autoFocusMode = AutoFocusMode.SAFE
        codeScanner.scanMode = ScanMode.SINGLE
        codeScanner.isAutoFocusEnabled = true
        codeScanner.isFlashEnabled = false
        // The callback moves to the UI thread before touching views. A decoded text that differs
        // from the expected one is ignored and leaves the popup open.
        codeScanner.decodeCallback = DecodeCallback { result ->
            requireActivity().runOnUiThread {
                if (result.text == text) advance()
            }
        }
        // Any scanner error only closes the popup; no scan is counted and the alarm does not
        // advance.
        codeScanner.errorCallback = ErrorCallback {
            requireActivity().runOnUiThread { scannerWindow.dismiss() }
        }
        codeScanner.startPreview()
        scannerView.findViewById<Button>(R.id.cancel_button).setOnClickListener(QrChallengeClickListener(this, 1))
    }

    fun advance() {
        // The label is written before the increment. With repeats = 2, the first match shows "0/2"
        // and sets the count to 1, the second shows "1/2" and sets it to 2, and a third match
        // takes the else branch.
        if (scanCount < repeats) {
            activity.binding.repeat.text = "$scanCount/${repeats}"
            scanCount++
            scannerWindow.dismiss()
            // Releasing the camera here lets a later startScanning call start a new preview.
            codeScanner.releaseResources()
            lifecycleScope.launch { ChallengeLoader(this@QrChallengeFragment).load() }
            activity.loadMuteDuration()
            activity.startConfetti()
        } else {
            // The count is reset after advancing, so a later run of this fragment instance starts
            // again from zero.
            activity.advanceAlarm(false)
            scanCount = 0
        }
    }

    override fun onPause() {
        super.onPause()
        // Frees the camera while the fragment is not visible; onResume starts the preview again.
        codeScanner.releaseResources()
    }

    override fun onResume() {
        super.onResume()
        codeScanner.startPreview()
    }

    companion object {
        const val initialCount = 0
    }
}
