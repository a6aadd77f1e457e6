/*
 * Marker interface that adds nothing to the Material item-reselected listener it extends.
 */
package app.navigation;

import com.google.android.material.navigation.NavigationBarView.OnItemReselectedListener;

public interface BottomNavigationSpec extends OnItemReselectedListener {
}
