package app.navigation;

import d5.i_2;

public interface BottomNavigationMenuSpec extends i_2 {
}
