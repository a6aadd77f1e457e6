/*
 * Holds typed references to a number keypad screen: a problem label, an answer label, ten digit
 * buttons, a backspace button and a submit button. A subclass supplies the views in the
 * constructor's parameter order, and each is stored once in a final field. inflate creates the
 * binding for the math challenge layout.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

public abstract class KeypadBaseBinding extends androidx.databinding.ViewDataBinding {
  public final TextView answerText;

  public final ImageButton backSpaceButton;

  public final Button digit0Button;

  public final Button digit1Button;

  public final Button digit2Button;

  public final Button digit3Button;

  public final Button digit4Button;

  public final Button digit5Button;

  public final Button digit6Button;

  public final Button digit7Button;

  public final Button digit8Button;

  public final Button digit9Button;

  public final TextView problemText;

  public final ImageButton submitButton;

  /**
   * The ten digit parameters run from 0 to 9 in value order, which differs from the order of their
   * slots in the subclass's view map.
   */
  public KeypadBaseBinding(View root,
      TextView answerText, ImageButton backSpaceButton, Button digit0Button, Button digit1Button,
      Button digit2Button, Button digit3Button, Button digit4Button, Button digit5Button,
      Button digit6Button, Button digit7Button, Button digit8Button, Button digit9Button,
      TextView problemText, ImageButton submitButton) {
    super(null, root, 0);
    this.answerText = answerText;
    this.backSpaceButton = backSpaceButton;
    this.digit0Button = digit0Button;
    this.digit1Button = digit1Button;
    this.digit2Button = digit2Button;
    this.digit3Button = digit3Button;
    this.digit4Button = digit4Button;
    this.digit5Button = digit5Button;
    this.digit6Button = digit6Button;
    this.digit7Button = digit7Button;
    this.digit8Button = digit8Button;
    this.digit9Button = digit9Button;
    this.problemText = problemText;
    this.submitButton = submitButton;
  }

  public static final int DEFAULT_MODE = 0;

    public static KeypadBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Inflates fragment_math_challenge through DataBindingUtil with no binding component.
        // attachToRoot controls whether the new view is added to root.
        return inflateInternal(inflater, com.sellefen.deLate.app.R.layout.fragment_math_challenge, root, attachToRoot, null);
    }
}
