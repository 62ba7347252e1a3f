// Stand-in for Android-PickerView 4.1 (com.bigkoo.pickerview / com.contrarywind, not served):
// an option object that gives the text its wheel shows.
package com.contrarywind.interfaces;

public interface IPickerViewText {
    String getPickerViewText();
}
