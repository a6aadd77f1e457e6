package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

/**
 * Base for the challenge list screen.
 */
public abstract class ChallengeListBaseBinding extends b1.e_2 {
  public final MaterialButton actionButton;

  public final ImageView imageView;

  public final RecyclerView recyclerView;

  public final TextView titleView;

  public ChallengeListBaseBinding(View root,
      ImageView imageView, TextView titleView, RecyclerView recyclerView,
      MaterialButton actionButton) {
    // Fields are assigned in a different order from the parameters; each name still gets its own
    // argument.
    super(null, root, 0);
    this.actionButton = actionButton;
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
  }

  /**
   * Never read in this class.
   */
  public static final int DEFAULT_MODE = 0;
}
