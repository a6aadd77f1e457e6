/*
 * Callback that receives a value change as the old value followed by the new one.
 */
package widget.numberpicker;

public interface ValueChangeListener {

    void onValueChange(int oldValue, int newValue);

}
