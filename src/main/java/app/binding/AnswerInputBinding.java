/*
 * Abstract binding for the captcha challenge layout that holds its answer field, problem text and
 * send button. inflate passes that layout to the data binding inflater with no binding component.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AnswerInputBinding extends ViewDataBinding {
    public static final int NO_FLAGS = 0;

    public final EditText answerInput;
    public final TextView problemText;
    public final ImageView sendButton;

    /** The answer field and the problem text under the names the captcha check uses. */
    public final EditText input;
    public final TextView problem;

    public AnswerInputBinding(View rootView, EditText answerET, TextView problem, ImageView send) {
        super(null, rootView, 0);
        this.answerInput = answerET;
        this.problemText = problem;
        this.sendButton = send;
        // input and problem point at the same views as answerInput and problemText, so a change
        // made through either name reaches the same widget.
        this.input = answerET;
        this.problem = problem;
    }

    public static AnswerInputBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, com.sellefen.deLate.app.R.layout.fragment_capcha_challenge, root, attachToRoot, null);
    }
}
