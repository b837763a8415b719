// Stands in for android-wheel (kankan.wheel, not served by any registry): rows minValue..maxValue,
// or maxValue down to minValue when the fourth argument is not 0 (the date picker's year wheel).
package kankan.wheel.widget.adapters;

import android.content.Context;

public class NumericWheelAdapter implements WheelViewAdapter {
    private final int minValue;
    private final int maxValue;
    private final boolean descending;

    public NumericWheelAdapter(Context context, int minValue, int maxValue) {
        this(context, minValue, maxValue, 0);
    }

    public NumericWheelAdapter(Context context, int minValue, int maxValue, int descending) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.descending = descending != 0;
    }

    @Override
    public int getItemsCount() {
        return maxValue - minValue + 1;
    }

    @Override
    public CharSequence getItemText(int index) {
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        return String.valueOf(descending ? maxValue - index : minValue + index);
    }
}
