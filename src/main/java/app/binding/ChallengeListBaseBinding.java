/*
 * Holds typed references to a challenge list screen's close image, count label, list and save
 * button, and inflates that screen's layout. The count label is exposed twice, as titleView and
 * countTV. root keeps the layout's root view for callers.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public abstract class ChallengeListBaseBinding extends androidx.databinding.ViewDataBinding {
  public final MaterialButton actionButton;

  public final ImageView imageView;

  public final RecyclerView recyclerView;

  public final TextView titleView;

  /** The header count label (R.id.countTV) under the name the mixer uses. */
  public final TextView countTV;

  /** The layout's root view. */
  public final View root;

  public ChallengeListBaseBinding(View root,
      ImageView imageView, TextView titleView, RecyclerView recyclerView,
      MaterialButton actionButton) {
    super(null, root, 0);
    this.actionButton = actionButton;
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
    this.countTV = titleView;
    this.root = root;
  }

  public static final int DEFAULT_MODE = 0;

    public static ChallengeListBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Goes through DataBindingUtil by way of inflateInternal, with no binding component.
        // attachToRoot decides whether the inflated view is added to root.
        return inflateInternal(inflater, com.sellefen.deLate.app.R.layout.fragment_mixer, root, attachToRoot, null);
    }
}
