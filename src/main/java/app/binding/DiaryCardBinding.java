/*
 * Holds the diary card's views as fields, each passed in already looked up, so a caller reads the
 * date, sleep and wake times, weather, diary text and buttons from one object. The constructor
 * stores its arguments as given without checking them, and getRoot hands back the card itself.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * View binding of the dashboard's mood-diary card (panel_card_diary); MonthGridAdapter looks the
 * views up and builds it.
 */
public final class DiaryCardBinding implements ViewBinding {

    /**
     * Private so the card is reached only through getRoot, which satisfies ViewBinding.
     */
    @NonNull
    private final MaterialCardView rootView;
    public final TextView date;
    public final LinearLayout dateWeatherContainer;
    public final TextView description;
    public final EditText diaryEditText;
    /** The card's diary text; the same view as diaryEditText. */
    public final EditText diaryText;
    /**
     * Typed as plain View, unlike diaryEditText; callers get only View's methods from it without a
     * cast.
     */
    public final View diaryEditText2;
    public final ImageView divider;
    public final MaterialButton edit;
    public final ImageView icon;
    public final TextView sleepAt;
    public final TextView temp;
    public final MaterialButton viewAll;
    public final TextView wakeAt;
    public final ImageView weatherIcon;

    public DiaryCardBinding(MaterialCardView rootView, TextView date, LinearLayout dateWeatherContainer, TextView description, EditText diaryEditText, View diaryEditText2, ImageView divider, MaterialButton edit, ImageView icon, TextView sleepAt, TextView temp, MaterialButton viewAll, TextView wakeAt, ImageView weatherIcon) {
        this.rootView = rootView;
        this.date = date;
        this.dateWeatherContainer = dateWeatherContainer;
        this.description = description;
        this.diaryEditText = diaryEditText;
        // diaryText gets the same argument as diaryEditText, so the two fields always name one
        // EditText and a change through either shows in both.
        this.diaryText = diaryEditText;
        this.diaryEditText2 = diaryEditText2;
        this.divider = divider;
        this.edit = edit;
        this.icon = icon;
        this.sleepAt = sleepAt;
        this.temp = temp;
        this.viewAll = viewAll;
        this.wakeAt = wakeAt;
        this.weatherIcon = weatherIcon;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }
}
