// Stand-in for WheelView 4.1.x's IPickerViewData (library not served here): an item that gives the
// text a WheelView shows for it.
package com.contrarywind.interfaces;

public interface IPickerViewData {

    String getPickerViewText();
}
