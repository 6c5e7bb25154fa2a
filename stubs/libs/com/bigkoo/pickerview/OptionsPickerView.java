// Stand-in for PickerView 3.x's OptionsPickerView (com.bigkoo.pickerview): a Dialog with three linked
// NumberPickers under a row of 取消 / title / 确定; 确定 hands the three indexes to the listener.
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

public class OptionsPickerView<T> {
    private final Builder b;
    private List<T> items1;
    private List<List<T>> items2;
    private List<List<List<T>>> items3;
    private Dialog dialog;

    private OptionsPickerView(Builder builder) {
        b = builder;
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        items1 = options1;
        items2 = options2;
        items3 = options3;
    }

    public void show() {
        if (dialog == null) dialog = createDialog();
        dialog.show();
    }

    private Dialog createDialog() {
        Context context = b.context;
        final Dialog d = new Dialog(context);
        final NumberPicker p1 = new NumberPicker(context);
        final NumberPicker p2 = new NumberPicker(context);
        final NumberPicker p3 = new NumberPicker(context);
        fill(p1, items1);
        // Unlike PickerView, which shows only the wheels whose lists it is given, this stub needs
        // all three levels: a null options2 or options3 list, or an empty first entry in either,
        // throws here.
        fill(p2, items2.get(0));
        fill(p3, items3.get(0).get(0));
        p1.setOnValueChangedListener((p, old, v) -> {
            fill(p2, items2.get(v));
            fill(p3, items3.get(v).get(0));
        });
        p2.setOnValueChangedListener((p, old, v) -> fill(p3, items3.get(p1.getValue()).get(v)));

        Button cancel = new Button(context);
        cancel.setText("取消");
        cancel.setTextColor(b.cancelColor);
        cancel.setOnClickListener(v -> d.dismiss());
        TextView title = new TextView(context);
        title.setText(b.title);
        title.setTextSize(b.titleSize);
        title.setTextColor(b.titleColor);
        title.setGravity(Gravity.CENTER);
        Button submit = new Button(context);
        submit.setText("确定");
        submit.setTextColor(b.submitColor);
        submit.setOnClickListener(v -> {
            d.dismiss();
            b.listener.onOptionsSelect(p1.getValue(), p2.getValue(), p3.getValue(), v);
        });

        LinearLayout bar = new LinearLayout(context);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        LinearLayout wheels = new LinearLayout(context);
        for (NumberPicker p : new NumberPicker[]{p1, p2, p3}) {
            wheels.addView(p, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(bar);
        root.addView(wheels);
        d.setContentView(root);
        return d;
    }

    private static void fill(NumberPicker picker, List<?> items) {
        String[] labels = new String[Math.max(items.size(), 1)];
        labels[0] = "";
        for (int i = 0; i < items.size(); i++) {
            Object o = items.get(i);
            labels[i] = o instanceof IPickerViewData ? ((IPickerViewData) o).getPickerViewText() : String.valueOf(o);
        }
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(labels.length - 1);
        picker.setDisplayedValues(labels);
        picker.setValue(0);
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private String title = "";
        private int titleSize = 18;
        private int titleColor = 0xFF000000;
        private int cancelColor = 0xFF000000;
        private int submitColor = 0xFF000000;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setCancelColor(int color) {
            cancelColor = color;
            return this;
        }

        public Builder setSubmitColor(int color) {
            submitColor = color;
            return this;
        }

        public Builder setTitleText(String text) {
            title = text;
            return this;
        }

        public Builder setTitleSize(int size) {
            titleSize = size;
            return this;
        }

        public Builder setTitleColor(int color) {
            titleColor = color;
            return this;
        }

        /**
         * This setter, setTextColorCenter and setContentTextSize are ignored in this stub, which
         * leaves the wheels in the platform NumberPicker style; in PickerView they set the divider
         * colour, the selected-text colour and the wheel text size.
         */
        public Builder setDividerColor(int color) {
            return this;
        }

        public Builder setTextColorCenter(int color) {
            return this;
        }

        public Builder setContentTextSize(int size) {
            return this;
        }

        public <T> OptionsPickerView<T> build() {
            return new OptionsPickerView<>(this);
        }
    }
}
