/* Stand-in for the Android-PickerView (contrarywind WheelView) API (not served here): only the members this app calls. */
package com.contrarywind.adapter;

/** Items shown by a {@link com.contrarywind.view.WheelView}. */
public interface WheelAdapter<T> {

    int getItemsCount();

    T getItem(int index);
}
