package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * Plain view binding for two included layouts of the panel; kind says which one it holds.
 * Kind 0 (bindTitles): the calendar's row of weekday titles (include titlesContainer of
 * fragment_panel); only root is set. Kind 4 (the constructor, called by SettingsBinding): the
 * panel settings card (include panel_setting of fragment_setting) with its expand header and the
 * three switches.
 */
public final class PanelIncludeBinding {

    /**
     * Kind 0 sets only root; every other field of that binding is null, so check kind before
     * reading one.
     */
    @NonNull
    public final View root;

    public final LinearLayout container;
    public final LinearLayout expand;
    public final ImageView expandIcon;
    public final SwitchMaterial fahrenheit;
    public final MaterialCardView card;
    public final SwitchMaterial loadImages;
    public final SwitchMaterial open;
    public final int kind;

    /**
     * Kind 4 path: the views are stored as given, with no lookup and no null check.
     */
    public PanelIncludeBinding(View root, LinearLayout container, LinearLayout expand,
            ImageView expandIcon, SwitchMaterial fahrenheit, MaterialCardView card,
            SwitchMaterial loadImages, SwitchMaterial open, int kind) {
        this.root = root;
        this.container = container;
        this.expand = expand;
        this.expandIcon = expandIcon;
        this.fahrenheit = fahrenheit;
        this.card = card;
        this.loadImages = loadImages;
        this.open = open;
        this.kind = kind;
    }

    private PanelIncludeBinding(LinearLayout titlesRow) {
        this(titlesRow, null, null, null, null, null, null, null, 0);
    }

    @NonNull
    public static PanelIncludeBinding bindTitles(@NonNull View rootView) {
        // @NonNull is not enforced at run time, so a null root fails here with the parameter
        // named.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A titles row whose root is not a LinearLayout throws ClassCastException here.
        return new PanelIncludeBinding((LinearLayout) rootView);
    }
}
