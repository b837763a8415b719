/*
 * Shows a five-wheel picker (year, month, day, hour, minute) inside a white vertical layout. It
 * keeps the chosen moment in a shared Calendar and hands the final pick to an OnDatePickedListener
 * when the confirm button is tapped. While listening is true, a range setter fills the wheels
 * through updateYears, updateMonths, updateDays, updateHours and updateMinutes, each rebuilding
 * one wheel's adapter from the range and the Calendar. After that fill, user scrolling goes
 * through onChanged, which writes into the Calendar and reruns the chain from the changed wheel
 * down. Set the Calendar, and call enableListening if a fill already ran, before calling a range
 * setter.
 */
package cn.renberel.app.control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.renberel.app.R;
import cn.renberel.app.common.StringUtils;
import cn.renberel.app.log.AppLogger;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.Calendar;

import kankan.wheel.widget.WheelView;

public class LinearLayoutForDatePicker extends LinearLayout implements View.OnClickListener, kankan.wheel.widget.OnWheelChangedListener {

    /**
     * 年
     */
    private WheelView yearWheel;
    /**
     * 月
     */
    private WheelView monthWheel;
    /**
     * 日
     */
    private WheelView dayWheel;
    /**
     * 时
     */
    private WheelView hourWheel;
    /**
     * 分
     */
    private WheelView minuteWheel;

    /**
     * While true, onChanged drops every wheel event and the update methods place the wheels from
     * calendar. The fill ends by clearing it in updateDays, or in updateMonths when days are
     * hidden. updateYears clears it early when the Calendar year is 0.
     */
    private boolean listening = true;

    private Button confirmButton;
    private RelativeLayout layerContainer;
    private TextView titleView;

    /**
     * Months are 0-based like Calendar.MONTH (0..11) and days are 1-based. The month and day
     * bounds only take effect at the edge year or month of the range, and all four stay 0 until a
     * range setter runs.
     */
    private int startYear;
    private int endYear;
    private int startMonth;
    private int endMonth;
    private int startDay;
    private int endDay;

    /**
     * Shared state: it seeds the wheel positions during a fill and takes each user change through
     * onChanged; onClick replaces it with a new instance.
     */
    private Calendar calendar;
    private View layerView;
    private LayoutParams layoutParams;
    private OnDatePickedListener datePickListener;
    /**
     * False after setYearMonthRange: the day wheel is hidden, updateMonths skips updateDays, and
     * onClick uses day 1.
     */
    private boolean showDay = true;
    private Context context;

    public LinearLayoutForDatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setOrientation(LinearLayout.VERTICAL);
        this.context = context;
        layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        this.setBackgroundResource(R.color.white);

        if (layerView == null) {
            layerView = LayoutInflater.from(context).inflate(
                    R.layout.control_province_city_district_layer, null);
        }

        titleView = (TextView) layerView.findViewById(R.id.tvTitle);
        titleView.setText("请选择新车上路时间");
        confirmButton = (Button) layerView.findViewById(R.id.btn_confirm);
        confirmButton.setOnClickListener(this);

        // The wheels reuse the ids of a province/city/district layout: province holds years, city
        // months and district days.
        yearWheel = (WheelView) layerView.findViewById(R.id.id_province);
        yearWheel.setVisibleItems(7);
        monthWheel = (WheelView) layerView.findViewById(R.id.id_city);
        monthWheel.setVisibleItems(7);
        dayWheel = (WheelView) layerView.findViewById(R.id.id_district);
        dayWheel.setVisibleItems(7);
        hourWheel = (WheelView) layerView.findViewById(R.id.id_hour);
        hourWheel.setVisibleItems(7);
        minuteWheel = (WheelView) layerView.findViewById(R.id.id_minite);
        minuteWheel.setVisibleItems(7);

        // Default range used when no range setter has been called.
        startYear = 1990;
        endYear = 2050;
        calendar = Calendar.getInstance();

        // setYearMonthRange removes the day wheel's listener again.
        yearWheel.addChangingListener(this);
        monthWheel.addChangingListener(this);
        dayWheel.addChangingListener(this);
        hourWheel.addChangingListener(this);
        minuteWheel.addChangingListener(this);
        this.addView(layerView);
    }

    /**
     * Returns the live Calendar reference; after a confirm it is the instance built in onClick.
     */
    public Calendar getCurrentCalendar() {
        return calendar;
    }

    /**
     * Re-arms fill mode, so the next range setter repositions every wheel from the Calendar
     * instead of being skipped.
     */
    public void enableListening() {
        listening = true;
    }

    /**
     * Only stores the reference; the wheels move to it on the next fill, so call this before a
     * range setter.
     */
    public void setCurrentCalendar(Calendar calendar) {
        this.calendar = calendar;
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    /**
     * Allows every month (0..11) and every day (1..31) in each year, and leaves showDay as it is.
     */
    public void setYearRange(int startYear, int endYear) {
        this.startYear = startYear;
        this.endYear = endYear;
        this.startMonth = 0;
        this.endMonth = 11;
        this.startDay = 1;
        this.endDay = 31;
        if (listening) {
            updateYears();
        }
    }

    /**
     * Shows the day wheel again and bounds the first and last months and days of the range.
     */
    public void setYearMonthDayRange(int startYear, int endYear, int startMonth,
                                     int endMonth, int startDay, int endDay) {
        this.showDay = true;
        this.dayWheel.setVisibility(View.VISIBLE);
        this.startYear = startYear;
        this.endYear = endYear;
        this.startMonth = startMonth;
        this.endMonth = endMonth;
        this.startDay = startDay;
        this.endDay = endDay;
        if (listening) {
            updateYears();
        }
    }

    /**
     * Hides the day wheel and stops its events reaching onChanged; the pick then carries day 1.
     */
    public void setYearMonthRange(int startYear, int endYear, int startMonth,
                                  int endMonth) {
        this.showDay = false;
        dayWheel.removeChangingListener(this);
        this.dayWheel.setVisibility(View.GONE);
        this.startYear = startYear;
        this.endYear = endYear;
        this.startMonth = startMonth;
        this.endMonth = endMonth;
        if (listening) {
            updateYears();
        }
    }

    private void updateYears() {
        int currentYear = calendar.get(Calendar.YEAR);
        // A zero year ends fill mode before the wheels are placed, so updateMonths starts at the
        // first month entry.
        if (currentYear == 0) {
            listening = false;
        }
        yearWheel.setViewAdapter(new kankan.wheel.widget.adapters.NumericWheelAdapter(getContext(), startYear,
                endYear, 1));
        // The year index counts back from endYear: with endYear 2050 and a Calendar year of 2024
        // the index is 26. onClick turns it back with endYear minus the index.
        yearWheel.setCurrentItem(endYear - currentYear);
        updateMonths();
    }

    void updateMonths() {

        // Index 0 is treated as endYear and index endYear - startYear as startYear. So the end
        // year caps months at endMonth, the start year opens at startMonth, and both apply when
        // the range is a single year. The wheel shows 1-based months, hence the +1.
        if (yearWheel.getCurrentItem() == 0
                && yearWheel.getCurrentItem() == endYear - startYear) {
            monthWheel.setViewAdapter(new kankan.wheel.widget.adapters.NumericWheelAdapter(getContext(),
                    startMonth + 1, endMonth + 1));
        } else if (yearWheel.getCurrentItem() == 0) {
            monthWheel.setViewAdapter(new kankan.wheel.widget.adapters.NumericWheelAdapter(getContext(),
                    1, endMonth + 1));
        } else if (yearWheel.getCurrentItem() == endYear - startYear) {
            monthWheel.setViewAdapter(new kankan.wheel.widget.adapters.NumericWheelAdapter(getContext(),
                    startMonth + 1, 12));
        } else {
            monthWheel.setViewAdapter(new kankan.wheel.widget.adapters.NumericWheelAdapter(getContext(),
                    1, 12));
            if (listening) {
                monthWheel.setCurrentItem(calendar.get(Calendar.MONTH));
            }
        }

        // The month index is the first entry outside fill mode, for a zero year, or for January.
        // Otherwise it is the Calendar month, shifted by startMonth when the start year's list
        // begins there. Example: Calendar month 5 (June) with startMonth 2 gives index 3, which
        // shows 6 in a list starting at 3.
        if (!listening || calendar.get(Calendar.YEAR) == 0
                || calendar.get(Calendar.MONTH) == 0) {
            monthWheel.setCurrentItem(0);
        } else {
            monthWheel.setCurrentItem(calendar.get(Calendar.MONTH)
                    - (yearWheel.getCurrentItem() == endYear - startYear ? startMonth : 0));
        }

        if (showDay) {
            updateDays();
        } else {
            // Without a day wheel, the month step ends the fill.
            if (listening) {
                listening = false;
            }
        }
    }

    void updateDays() {
        if (showDay) {
            // n is the length of the selected month, found by moving a fresh Calendar to that
            // month, e.g. 2024 and month 2 give 29. Day 1 is set so that today's day of month,
            // such as 31, can't roll February into March.
            Calendar cc = Calendar.getInstance();
            int currentYear = StringUtils.parseInt(yearWheel
                    .getSelectedItemText());
            int currentMonth = StringUtils.parseInt(monthWheel
                    .getSelectedItemText());
            cc.set(Calendar.DATE, 1);
            cc.set(Calendar.YEAR, currentYear);
            cc.set(Calendar.MONTH, currentMonth - 1);
            int n = cc.getActualMaximum(Calendar.DAY_OF_MONTH);

            AppLogger.log(yearWheel.getSelectedItemText() + "" + monthWheel.getSelectedItemText() + "" + n);

            // For a single-year range with equal day bounds, days run from startDay up to endDay,
            // cut to the month length.
            if (startYear == endYear && startDay == endDay) {
                dayWheel.setViewAdapter(new kankan.wheel.widget.adapters.NumericWheelAdapter(getContext(), startDay,
                        Math.min(endDay, n)));
                if (listening) {
                    dayWheel.setCurrentItem(calendar
                            .get(Calendar.DAY_OF_MONTH) - startDay);
                } else {
                    dayWheel.setCurrentItem(0);
                    calendar.set(Calendar.DAY_OF_MONTH, startDay);
                }
            } else if (currentYear == startYear
                    && currentMonth == startMonth + 1) {

                // The selected month is the range's first month (the wheel shows 1-based months,
                // hence the +1), so days start at startDay.
                dayWheel.setViewAdapter(new kankan.wheel.widget.adapters.NumericWheelAdapter(getContext(), startDay, n));
                if (listening) {
                    // The wheel index is the day minus startDay, e.g. day 12 with startDay 10
                    // gives index 2.
                    dayWheel.setCurrentItem(calendar
                            .get(Calendar.DAY_OF_MONTH) - startDay);
                } else {
                    dayWheel.setCurrentItem(0);
                    calendar.set(Calendar.DAY_OF_MONTH, startDay);
                }
            } else if (currentYear == endYear
                    && currentMonth == endMonth + 1) {
                // In the last month of the range the list is cut at endDay and the current index
                // is clamped, e.g. index 30 (day 31) with endDay 15 moves to index 14.
                dayWheel.setViewAdapter(new kankan.wheel.widget.adapters.NumericWheelAdapter(getContext(), 1, Math.min(
                        n, endDay)));
                dayWheel.setCurrentItem(Math.min(Math.min(n, endDay),
                        dayWheel.getCurrentItem() + 1) - 1, true);
                calendar.set(Calendar.DAY_OF_MONTH, Math.min(Math.min(n, endDay),
                        dayWheel.getCurrentItem() + 1) - 1 + startDay);
            } else {
                // Any other month shows every day; in fill mode the index is day - 1.
                dayWheel.setViewAdapter(new kankan.wheel.widget.adapters.NumericWheelAdapter(getContext(), 1, n));
                if (listening) {
                    dayWheel.setCurrentItem(calendar
                            .get(Calendar.DAY_OF_MONTH) - 1);
                } else {
                    dayWheel.setCurrentItem(0);
                }
            }
            // Hours and minutes are refilled from the Calendar after every rebuild of the day
            // wheel.
            updateHours();
            if (listening) {
                listening = false;
            }
        }

    }

    private void updateHours() {
        // The list starts at 0, so the index equals the hour and onClick can read the hour
        // straight from getCurrentItem.
        hourWheel.setViewAdapter(new kankan.wheel.widget.adapters.NumericWheelAdapter(getContext(), 0, 23));
        hourWheel.setCurrentItem(calendar.get(Calendar.HOUR_OF_DAY));
        updateMinutes();
    }

    private void updateMinutes() {
        minuteWheel.setViewAdapter(new kankan.wheel.widget.adapters.NumericWheelAdapter(
                getContext(), 0, 59));
        minuteWheel.setCurrentItem(calendar.get(Calendar.MINUTE));
    }

    public void setDatePickListener(OnDatePickedListener listener) {
        this.datePickListener = listener;
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // Changes caused by the fill itself are ignored so that they don't overwrite the Calendar.
        if (listening) {
            return;
        }
        // Year and month changes write the Calendar and rebuild the wheels below them. With fill
        // mode off, updateMonths then moves the month wheel to its first entry.
        if (wheel == yearWheel) {
            int currentYear = StringUtils.toInt(yearWheel
                    .getSelectedItemText());
            calendar.set(Calendar.YEAR, currentYear);
            updateMonths();
        } else if (wheel == monthWheel) {
            int currentMonth = StringUtils.toInt(monthWheel
                    .getSelectedItemText());
            calendar.set(Calendar.MONTH, currentMonth - 1);
            updateDays();
        } else if (wheel == dayWheel) {
            int currentDay = StringUtils.toInt(dayWheel
                    .getSelectedItemText());
            calendar.set(Calendar.DAY_OF_MONTH, currentDay);
        } else if (wheel == hourWheel) {
            int currentHour = StringUtils.toInt(hourWheel
                    .getSelectedItemText());
            calendar.set(Calendar.HOUR_OF_DAY, currentHour);
        } else if (wheel == minuteWheel) {
            int currentMinute = StringUtils.toInt(minuteWheel
                    .getSelectedItemText());
            calendar.set(Calendar.MINUTE, currentMinute);
        }
    }

    @Override
    public void onClick(View v) {
        // Paired with onClickEventExit at the end of the method.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.btn_confirm:
                // Builds a fresh Calendar from the wheels; seconds and milliseconds keep the
                // values from the moment of the tap.
                Calendar cc = Calendar.getInstance();
                // The year uses the same endYear-minus-index mapping as updateYears. The month
                // text is 1-based, so 1 is subtracted for Calendar.MONTH.
                int y = endYear - yearWheel.getCurrentItem();
                int mo = StringUtils.toInt(monthWheel.getSelectedItemText()) - 1;
                int d = showDay ? StringUtils.toInt(dayWheel.getSelectedItemText()) : 1;
                // Both lists start at 0, so the index equals the value.
                int h = hourWheel.getCurrentItem();
                int m = minuteWheel.getCurrentItem();

                cc.set(Calendar.YEAR, y);
                cc.set(Calendar.MONTH, mo);
                cc.set(Calendar.DAY_OF_MONTH, d);
                cc.set(Calendar.HOUR_OF_DAY, h);
                cc.set(Calendar.MINUTE, m);
                calendar = cc;
                // The picker is hidden even when no listener is set.
                LinearLayoutForDatePicker.this.setVisibility(View.GONE);

                if (datePickListener != null) {
                    // The listener gets values re-read from each adapter's item text, with the
                    // month kept 1-based and 0 for text that doesn't parse. The day is 1 when the
                    // day wheel is hidden.
                    kankan.wheel.widget.adapters.NumericWheelAdapter yearArrayAdapter = (kankan.wheel.widget.adapters.NumericWheelAdapter) yearWheel
                            .getViewAdapter();
                    kankan.wheel.widget.adapters.NumericWheelAdapter monthArrayAdapter = (kankan.wheel.widget.adapters.NumericWheelAdapter) monthWheel
                            .getViewAdapter();
                    kankan.wheel.widget.adapters.NumericWheelAdapter dayArrayAdapter = (kankan.wheel.widget.adapters.NumericWheelAdapter) dayWheel
                            .getViewAdapter();
                    kankan.wheel.widget.adapters.NumericWheelAdapter hourArrayAdapter = (kankan.wheel.widget.adapters.NumericWheelAdapter) hourWheel
                            .getViewAdapter();
                    kankan.wheel.widget.adapters.NumericWheelAdapter minuteArrayAdapter = (kankan.wheel.widget.adapters.NumericWheelAdapter) minuteWheel
                            .getViewAdapter();

                    int year = StringUtils.toIntOrDefault(yearArrayAdapter.getItemText(
                                    yearWheel.getCurrentItem()).toString(), 0);
                    int month = StringUtils.toIntOrDefault(monthArrayAdapter.getItemText(
                            monthWheel.getCurrentItem()).toString(), 0);
                    int day = showDay ? StringUtils.toIntOrDefault(dayArrayAdapter.getItemText(
                            dayWheel.getCurrentItem()).toString(), 0) : 1;
                    int hour = StringUtils.toIntOrDefault(hourArrayAdapter.getItemText(
                            hourWheel.getCurrentItem()).toString(), 0);
                    int minute = StringUtils.toIntOrDefault(minuteArrayAdapter.getItemText(
                            minuteWheel.getCurrentItem()).toString(), 0);

                    datePickListener.onDatePicked(year, month, day, hour, minute);
                    LinearLayoutForDatePicker.this.setVisibility(View.GONE);
                }

                break;
            default:
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * month is 1-based (1..12), unlike Calendar.MONTH.
     */
    public interface OnDatePickedListener {
        public void onDatePicked(int year, int month, int day, int hour, int minute);
    }
}
