/*
 * Holds typed references to a download row's image, title, download button and edit button, each
 * set once by the subclass constructor into a final field.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class DownloadItemBaseBinding extends androidx.databinding.ViewDataBinding {
  public final ImageView downloadButton;

  public final ImageView editButton;

  public final ImageView imageView;

  public final TextView titleView;

  public DownloadItemBaseBinding(View root,
      ImageView downloadButton, ImageView editButton, ImageView imageView, TextView titleView) {
    // Zero local field slots, so no data variables are observed.
    super(null, root, 0);
    this.downloadButton = downloadButton;
    this.editButton = editButton;
    this.imageView = imageView;
    this.titleView = titleView;
  }
}
