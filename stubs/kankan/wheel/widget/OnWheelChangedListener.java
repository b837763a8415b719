// Stands in for android-wheel (kankan.wheel, not served by any registry): the wheel's change listener.
package kankan.wheel.widget;

public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
