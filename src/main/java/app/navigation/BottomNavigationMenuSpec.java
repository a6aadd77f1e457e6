/*
 * Marker interface that adds nothing to the Material item-selected listener it extends.
 */
package app.navigation;

import com.google.android.material.navigation.NavigationBarView.OnItemSelectedListener;

public interface BottomNavigationMenuSpec extends OnItemSelectedListener {
}
