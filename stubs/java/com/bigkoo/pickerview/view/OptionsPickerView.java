// Stand-in for Android-PickerView 4.1.x's OptionsPickerView (library not served here): one to three
// linked wheels (the second lists options2Items.get(first), the third
// options3Items.get(first).get(second)); confirming reports the three indices (0 for unused wheels).
package com.bigkoo.pickerview.view;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private WheelView wheel1;
    private WheelView wheel2;
    private WheelView wheel3;
    private List<T> options1Items;
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;

    public OptionsPickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        if (wheel1 == null) {
            wheel1 = addWheel();
            wheel1.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    refreshSecond();
                    refreshThird();
                }
            });
        }
        if (options2Items != null && wheel2 == null) {
            wheel2 = addWheel();
            wheel2.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    refreshThird();
                }
            });
        }
        if (options3Items != null && wheel3 == null) {
            wheel3 = addWheel();
        }
        wheel1.setAdapter(new ArrayWheelAdapter<>(options1Items));
        wheel1.setCurrentItem(0);
        refreshSecond();
        refreshThird();
    }

    private void refreshSecond() {
        if (wheel2 == null || options2Items == null) {
            return;
        }
        wheel2.setAdapter(new ArrayWheelAdapter<>(itemAt(options2Items, wheel1.getCurrentItem())));
    }

    private void refreshThird() {
        if (wheel3 == null || options3Items == null) {
            return;
        }
        List<List<T>> byFirst = itemAt(options3Items, wheel1.getCurrentItem());
        int second = wheel2 == null ? 0 : wheel2.getCurrentItem();
        wheel3.setAdapter(new ArrayWheelAdapter<>(itemAt(byFirst, second)));
    }

    private static <E> List<E> itemAt(List<List<E>> lists, int index) {
        if (lists == null || index < 0 || index >= lists.size() || lists.get(index) == null) {
            return new ArrayList<>();
        }
        return lists.get(index);
    }

    @Override
    protected void returnData() {
        if (mPickerOptions.optionsSelectListener == null || wheel1 == null) {
            return;
        }
        // The view argument is always null in this stub, while the library passes the view that
        // was clicked to confirm.
        mPickerOptions.optionsSelectListener.onOptionsSelect(wheel1.getCurrentItem(),
                wheel2 == null ? 0 : wheel2.getCurrentItem(),
                wheel3 == null ? 0 : wheel3.getCurrentItem(), null);
    }
}
