// Stands in for android-wheel (kankan.wheel, not served by any registry): the rows of a wheel.
package kankan.wheel.widget.adapters;

public interface WheelViewAdapter {
    int getItemsCount();

    CharSequence getItemText(int index);
}
