/*
 * Holds the six views of a sound item as final fields, which a subclass finds and passes to the
 * constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.slider.Slider;

import androidx.databinding.ViewDataBinding;

public abstract class SoundItemBaseBinding extends ViewDataBinding {
    /**
     * Parameter names differ from field names: download, name, premium and volumeBar become
     * downloadButton, nameText, premiumBadge and volumeSlider.
     */
    public SoundItemBaseBinding(View view, MaterialCardView container, ImageView download, ImageView icon, TextView name, ImageView premium, Slider volumeBar) {
        // Passes no binding component and no observed fields.
        super(null, view, 0);
        this.container = container;
        this.downloadButton = download;
        this.icon = icon;
        this.nameText = name;
        this.premiumBadge = premium;
        this.volumeSlider = volumeBar;
    }
    public final MaterialCardView container;
    public final ImageView downloadButton;
    public final ImageView icon;
    public final TextView nameText;
    public final ImageView premiumBadge;
    public final Slider volumeSlider;
}
