/*
 * Abstract binding that stores references to the views of a detail screen. These are a city name,
 * icon, temp, description, and higher and lower texts; five day cards, each with an icon, a max
 * text and a min text; weekday texts for days 3 to 5; and wind, windDeg, humidity, pressure, aqi,
 * rain and visibility views. It also holds a loading bar, a layout with an animation, a refresh
 * button and a close button. The constructor only stores each argument in its matching field.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public abstract class WeatherDetailBinding extends ViewDataBinding {
    public final TextView aqiText;
    public final TextView cityNameText;
    public final ImageView closeButton;
    /**
     * day1Card to day5Card pair by number with icon1Image to icon5Image, max1Text to max5Text and
     * min1Text to min5Text; weekday texts exist only for days 3 to 5.
     */
    public final MaterialCardView day1Card;
    public final MaterialCardView day2Card;
    public final MaterialCardView day3Card;
    public final MaterialCardView day4Card;
    public final MaterialCardView day5Card;
    public final TextView descriptionText;
    public final TextView higherText;
    public final TextView humidityText;
    public final ImageView iconImage;
    public final ImageView icon1Image;
    public final ImageView icon2Image;
    public final ImageView icon3Image;
    public final ImageView icon4Image;
    public final ImageView icon5Image;
    public final ProgressBar loadingBar;
    public final TextView lowerText;
    public final TextView max1Text;
    public final TextView max2Text;
    public final TextView max3Text;
    public final TextView max4Text;
    public final TextView max5Text;
    public final TextView min1Text;
    public final TextView min2Text;
    public final TextView min3Text;
    public final TextView min4Text;
    public final TextView min5Text;
    public final LinearLayout neLayout;
    public final LottieAnimationView neAnimView;
    public final TextView pressureText;
    public final TextView rainText;
    public final MaterialButton refreshButton;
    /**
     * This is not the root view: WeatherDetailBindingImpl passes slot 1 here, while slot 0 is the
     * RelativeLayout root.
     */
    public final LinearLayout rootLayout;
    public final TextView tempText;
    public final TextView visibilityText;
    public final TextView weekday3Text;
    public final TextView weekday4Text;
    public final TextView weekday5Text;
    public final TextView windText;
    public final ImageView windDegImage;

    /**
     * The 42 view arguments come in alphabetical order of their names, from aqi first to windDeg
     * last, not in layout order. Most are TextView or ImageView, so an argument shifted by one
     * position still compiles and lands in the wrong field.
     */
    public WeatherDetailBinding(View rootView, TextView aqi, TextView cityName, ImageView close, MaterialCardView day1, MaterialCardView day2, MaterialCardView day3, MaterialCardView day4, MaterialCardView day5, TextView description, TextView higher, TextView humidity, ImageView icon, ImageView icon1, ImageView icon2, ImageView icon3, ImageView icon4, ImageView icon5, ProgressBar loading, TextView lower, TextView max1, TextView max2, TextView max3, TextView max4, TextView max5, TextView min1, TextView min2, TextView min3, TextView min4, TextView min5, LinearLayout ne, LottieAnimationView neAnim, TextView pressure, TextView rain, MaterialButton refresh, LinearLayout root, TextView temp, TextView visibility, TextView weekday3, TextView weekday4, TextView weekday5, TextView wind, ImageView windDeg) {
        super(null, rootView, 0);
        this.aqiText = aqi;
        this.cityNameText = cityName;
        this.closeButton = close;
        this.day1Card = day1;
        this.day2Card = day2;
        this.day3Card = day3;
        this.day4Card = day4;
        this.day5Card = day5;
        this.descriptionText = description;
        this.higherText = higher;
        this.humidityText = humidity;
        this.iconImage = icon;
        this.icon1Image = icon1;
        this.icon2Image = icon2;
        this.icon3Image = icon3;
        this.icon4Image = icon4;
        this.icon5Image = icon5;
        this.loadingBar = loading;
        this.lowerText = lower;
        this.max1Text = max1;
        this.max2Text = max2;
        this.max3Text = max3;
        this.max4Text = max4;
        this.max5Text = max5;
        this.min1Text = min1;
        this.min2Text = min2;
        this.min3Text = min3;
        this.min4Text = min4;
        this.min5Text = min5;
        this.neLayout = ne;
        this.neAnimView = neAnim;
        this.pressureText = pressure;
        this.rainText = rain;
        this.refreshButton = refresh;
        this.rootLayout = root;
        this.tempText = temp;
        this.visibilityText = visibility;
        this.weekday3Text = weekday3;
        this.weekday4Text = weekday4;
        this.weekday5Text = weekday5;
        this.windText = wind;
        this.windDegImage = windDeg;
    }
}
