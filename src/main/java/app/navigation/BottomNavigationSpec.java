package app.navigation;

import d5.h_2;

public interface BottomNavigationSpec extends h_2 {
}
