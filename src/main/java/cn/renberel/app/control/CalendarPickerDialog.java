/*
 * Wraps a LinearLayoutForDatePicker in a dialog anchored to the bottom of the screen and at least
 * as wide as the screen. The constructor inflates the layout, finds the picker and hands it the
 * caller's listener, so every later setter only forwards to that picker and returns this for
 * chaining. The date setters build a Calendar from the current moment and overwrite some fields,
 * so fields they don't set, such as seconds, keep the current time's values. Picked dates reach
 * the caller only through the listener.
 */
package cn.renberel.app.control;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import cn.renberel.app.R;
import cn.renberel.app.common.ScreenUtils;

import java.util.Calendar;

public class CalendarPickerDialog extends Dialog {
    private LayoutInflater	inflater;
    private WindowManager.LayoutParams	params;
    private Context	context;
    private LinearLayoutForDatePicker.OnDatePickedListener listener;
    private LinearLayoutForDatePicker picker;

    public CalendarPickerDialog(Context context, LinearLayoutForDatePicker.OnDatePickedListener listener) {
        super(context, R.style.ActionSheetDialogStyle);
        this.context = context;
        this.listener = listener;
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View	contentView = inflater.inflate(R.layout.control_province_city_district_layer_dialog,
                null);
        // The context is cast to Activity to measure the screen, so it must be an Activity; show()
        // relies on the same cast.
        contentView.setMinimumWidth(ScreenUtils.getScreenWidth((Activity)CalendarPickerDialog.this.context));
        picker = (LinearLayoutForDatePicker) contentView.findViewById(R.id.llDatePicker);
        picker.setDatePickListener(this.listener);
        setContentView(contentView);
        params = getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(params);
        setCanceledOnTouchOutside(true);
    }

    /**
     * Reads the picker's current calendar; this dialog keeps no date of its own.
     */
    public Calendar getCalendar(){
        return picker.getCurrentCalendar();
    }

    //已废弃，建议使用 setDate
    @Deprecated
    public CalendarPickerDialog setCalendar(Calendar	calendar){
        picker.setCurrentCalendar(calendar);
        return this;
    }
    /**
     * Month is 1-based here and is converted to Calendar's 0-based MONTH. Calendar is lenient by
     * default, so a day past the month's end rolls into the next month: month 2, day 30 lands in
     * March.
     */
    public CalendarPickerDialog setDate(int year,int month,int day){
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR,year);
        calendar.set(Calendar.MONTH,month-1);
        calendar.set(Calendar.DATE,day);
        picker.setCurrentCalendar(calendar);
        return this;
    }
    public CalendarPickerDialog setYearMonth(int year,int month){
        Calendar calendar = Calendar.getInstance();
        int day = calendar.get(Calendar.DATE);
        // DATE drops to 1 before year and month change, so getActualMaximum measures the target
        // month. If today were the 31st and month were 2, the date would otherwise normalize into
        // March and report 31 days. Today's day is then clamped, so min(31, 28) gives 28.
        calendar.set(Calendar.DATE,1);
        calendar.set(Calendar.YEAR,year);
        calendar.set(Calendar.MONTH,month-1);
        calendar.set(Calendar.DATE,Math.min(day,calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
        picker.setCurrentCalendar(calendar);
        return this;
    }
    /**
     * Clamps today's day of month the same way as setYearMonth, then sets hour (HOUR_OF_DAY, 0–23)
     * and minute; no day is taken from the caller.
     */
    public CalendarPickerDialog setDateTime(int year,int month,int hour,int minute){
        Calendar calendar = Calendar.getInstance();
        int day = calendar.get(Calendar.DATE);
        calendar.set(Calendar.DATE,1);
        calendar.set(Calendar.YEAR,year);
        calendar.set(Calendar.MONTH,month-1);
        calendar.set(Calendar.DATE,Math.min(day,calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
        calendar.set(Calendar.HOUR_OF_DAY,hour);
        calendar.set(Calendar.MINUTE,minute);

        picker.setCurrentCalendar(calendar);
        return this;
    }
    public CalendarPickerDialog setPickerTitle(String pickerTitle){
        picker.setTitle(pickerTitle);
        return this;
    }
    public CalendarPickerDialog setYearRange(int minYear,int maxYear){
        picker.setYearRange(minYear,maxYear);
        return this;
    }
    public CalendarPickerDialog setYearMonthRange(int minYear, int minMonth, int maxYear, int maxMonth){
        picker.setYearMonthRange(minYear,minMonth,maxYear,maxMonth);
        return this;
    }
    public CalendarPickerDialog setYearMonthDayRange(int minYear, int minMonth,int minDay, int maxYear, int maxMonth,int maxDay){
        picker.setYearMonthDayRange(minYear,minMonth,minDay,maxYear,maxMonth,maxDay);
        return this;
    }

    @Override
    public void dismiss() {
        // Dismissing a dialog that is already hidden does nothing.
        if (isShowing()) {
            super.dismiss();
        }
    }

    public void display(){
        show();
    }

    @Override
    public void show() {
        if(picker!=null && picker.getVisibility() != View.VISIBLE){
            picker.setVisibility(View.VISIBLE);
        }
        // Showing is skipped while the Activity is finishing and when the dialog is already on
        // screen.
        if (!((Activity) CalendarPickerDialog.this.context).isFinishing() && !isShowing()) {
            super.show();
        }
    }
}
