/*
 * Builds the about dialog's view from a data-bound layout, wires click handlers and fills in the
 * author and version text. The close icon, author line, privacy button and store button all go to
 * AboutClickListener, told apart by the mode argument 0 to 3. The title goes to ClickDispatcher,
 * together with an integer holder that lasts for the life of the view. The author line comes from
 * a string resource formatted with one randomly chosen symbol, then rendered from HTML into styled
 * text.
 */
package app.ui;

import android.os.Bundle;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

import com.sellefen.deLate.app.R;
import app.binding.AboutBaseBinding;
import app.ui.clicks.ClickDispatcher;

import androidx.databinding.DataBindingUtil;
import kotlin.random.Random;
import kotlin.jvm.internal.Ref.IntRef;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.text.HtmlCompat;
import kotlin.collections.CollectionsKt;

public final class AboutFragment extends DialogFragment {
    /** The about dialog's one mode, read by its button listener. */
    public static final int DEFAULT_MODE = 0;

    /**
     * Set only in onCreateView, so getBinding returns null if it is called before the view is
     * created.
     */
    public AboutBaseBinding binding;

    public final AboutBaseBinding getBinding() {
        return binding;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (AboutBaseBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_about, container, false);
        // Mode 0 of AboutClickListener serves the close icon; the author line, privacy and store
        // buttons below use modes 1, 2 and 3.
        getBinding().closeIcon.setOnClickListener(new AboutClickListener(this, 0));
        Window window = requireDialog().getWindow();
        // requireDialog throws IllegalStateException when the fragment has no dialog, so this view
        // must be shown as a dialog and not embedded as a plain fragment.
        window.setWindowAnimations(R.style.dialog_animation_fade);
        // One holder is created per view and handed to the title's listener, so its value carries
        // over from one title click to the next.
        IntRef counter = new IntRef();
        getBinding().titleText.setOnClickListener(new ClickDispatcher(1, counter, this));
        // nextInt(11) returns 0 to 10 inclusive, which matches the eleven list entries, so get
        // never goes out of range. The bound must change if the list does.
        String madeByText = getString(R.string.made_by,
                CollectionsKt.listOf(new String[]{"\u2615", "\ud83d\udcaa", "\ud83d\ude2d", "\ud83e\udde1", "\u2764",
                        "\u2764", "\ud83e\udd75", "\ud83c\udfb6", "\ud83d\udcbb", "\u2615", "\ud83d\udcaa"})
                        .get(Random.Default.nextInt(11)));
        // Flag 0 is the legacy HTML mode, so tags in the resource become spans on the text view.
        Spanned spanned = HtmlCompat.fromHtml(madeByText, 0);
        getBinding().byText.setText(spanned);
        getBinding().byText.setOnClickListener(new AboutClickListener(this, 1));
        getBinding().privacyButton.setOnClickListener(new AboutClickListener(this, 2));
        getBinding().storeButton.setOnClickListener(new AboutClickListener(this, 3));
        getBinding().versionText.setText(getString(R.string.version));
        return getBinding().root;
    }
}
