// Stand-in for PickerView's model.IPickerViewData (com.bigkoo.pickerview 3.x).
package com.bigkoo.pickerview.model;

public interface IPickerViewData {
    String getPickerViewText();
}
