// Stand-in for WheelView 4.1.x's OnItemSelectedListener (library not served here): told the index a
// WheelView settles on after the user scrolls it.
package com.contrarywind.listener;

public interface OnItemSelectedListener {

    void onItemSelected(int index);
}
