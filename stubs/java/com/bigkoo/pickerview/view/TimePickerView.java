// Stand-in for Android-PickerView 4.1.x's TimePickerView (library not served here): wheels for the
// date/time fields switched on by setType (year, month, day, hours, minutes, seconds), kept inside
// setRangeDate (month and day lists follow the chosen year and month), starting at now (clamped to
// the range). Confirming reports the chosen Date.
package com.bigkoo.pickerview.view;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    /** Wheel per field (null when the field has none) and the values it lists. */
    private final WheelView[] wheels = new WheelView[FIELDS.length];
    private final List<List<Integer>> values = new ArrayList<>();
    /** The chosen value per field; fields without a wheel keep now's value (or the range start's). */
    private final int[] chosen = new int[FIELDS.length];

    public TimePickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
        Calendar now = Calendar.getInstance();
        if (pickerOptions.startDate != null && now.before(pickerOptions.startDate)) {
            now = (Calendar) pickerOptions.startDate.clone();
        } else if (pickerOptions.endDate != null && now.after(pickerOptions.endDate)) {
            now = (Calendar) pickerOptions.endDate.clone();
        }
        for (int i = 0; i < FIELDS.length; i++) {
            chosen[i] = display(i, now.get(FIELDS[i]));
            values.add(new ArrayList<Integer>());
        }
        for (int i = 0; i < FIELDS.length; i++) {
            if (i < pickerOptions.type.length && pickerOptions.type[i]) {
                final int field = i;
                wheels[i] = addWheel();
                if (i < pickerOptions.labels.length) {
                    wheels[i].setLabel(pickerOptions.labels[i]);
                }
                wheels[i].setOnItemSelectedListener(new OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int index) {
                        chosen[field] = values.get(field).get(index);
                        refreshFrom(field + 1);
                    }
                });
            }
        }
        refreshFrom(0);
    }

    /** Calendar value to shown value: months are shown 1-12. */
    private static int display(int field, int value) {
        return FIELDS[field] == Calendar.MONTH ? value + 1 : value;
    }

    /** Rebuilds the value lists of this field and the ones after it, keeping choices in range. */
    private void refreshFrom(int first) {
        for (int i = first; i < FIELDS.length; i++) {
            int min = lowest(i);
            int max = highest(i);
            boolean atStart = sameUpTo(mPickerOptions.startDate, i);
            boolean atEnd = sameUpTo(mPickerOptions.endDate, i);
            if (atStart) {
                min = Math.max(min, display(i, mPickerOptions.startDate.get(FIELDS[i])));
            }
            if (atEnd) {
                max = Math.min(max, display(i, mPickerOptions.endDate.get(FIELDS[i])));
            }
            List<Integer> list = new ArrayList<>();
            for (int v = min; v <= max; v++) {
                list.add(v);
            }
            values.set(i, list);
            chosen[i] = Math.max(min, Math.min(chosen[i], max));
            if (wheels[i] != null) {
                wheels[i].setAdapter(new ArrayWheelAdapter<>(list));
                wheels[i].setCurrentItem(chosen[i] - min);
            }
        }
    }

    private int lowest(int i) {
        switch (FIELDS[i]) {
            case Calendar.YEAR:
                return mPickerOptions.startDate != null ? mPickerOptions.startDate.get(Calendar.YEAR) : 1900;
            case Calendar.MONTH:
            case Calendar.DAY_OF_MONTH:
                return 1;
            default:
                return 0;
        }
    }

    private int highest(int i) {
        switch (FIELDS[i]) {
            case Calendar.YEAR:
                return mPickerOptions.endDate != null ? mPickerOptions.endDate.get(Calendar.YEAR) : 2100;
            case Calendar.MONTH:
                return 12;
            case Calendar.DAY_OF_MONTH:
                Calendar c = Calendar.getInstance();
                c.clear();
                c.set(chosen[0], chosen[1] - 1, 1);
                return c.getActualMaximum(Calendar.DAY_OF_MONTH);
            case Calendar.HOUR_OF_DAY:
                return 23;
            default:
                return 59;
        }
    }

    /** Whether the chosen fields before this one equal the bound's (so the bound limits this one). */
    private boolean sameUpTo(Calendar bound, int field) {
        if (bound == null) {
            return false;
        }
        for (int j = 0; j < field; j++) {
            if (chosen[j] != display(j, bound.get(FIELDS[j]))) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected void returnData() {
        if (mPickerOptions.timeSelectListener == null) {
            return;
        }
        for (int i = 0; i < FIELDS.length; i++) {
            if (wheels[i] != null) {
                chosen[i] = values.get(i).get(wheels[i].getCurrentItem());
            }
        }
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(chosen[0], chosen[1] - 1, chosen[2], chosen[3], chosen[4], chosen[5]);
        // The view argument is always null in this stub, while the library passes the view that
        // was clicked to confirm.
        mPickerOptions.timeSelectListener.onTimeSelect(calendar.getTime(), null);
    }
}
