package com.zalvitor.pickerview.model;

/**
 * An item that gives the picker its own label.
 */
public interface IPickerViewData {
    String getPickerViewText();
}
