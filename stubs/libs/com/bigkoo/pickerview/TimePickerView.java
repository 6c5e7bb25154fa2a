// Stand-in for PickerView 3.x's TimePickerView (com.bigkoo.pickerview). The app builds one but never
// shows it, so this one only takes the builder's settings.
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {

    public enum Type {
        YEAR_MONTH
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public static class Builder {

        public Builder(Context context, OnTimeSelectListener listener) {
        }

        public Builder setType(Type type) {
            return this;
        }

        public Builder setTitleText(String text) {
            return this;
        }

        public Builder setTitleBgColor(int color) {
            return this;
        }

        public Builder setTitleColor(int color) {
            return this;
        }

        public Builder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
            return this;
        }

        public Builder setDividerColor(int color) {
            return this;
        }

        public Builder setContentSize(int size) {
            return this;
        }

        public Builder setCancelColor(int color) {
            return this;
        }

        public Builder setSubmitColor(int color) {
            return this;
        }

        public Builder setTextColorCenter(int color) {
            return this;
        }

        public Builder isCenterLabel(boolean center) {
            return this;
        }

        public Builder setDate(Calendar date) {
            return this;
        }

        public Builder setRangDate(Calendar start, Calendar end) {
            return this;
        }

        /**
         * Every setting is dropped in this stub, and the view built here cannot be shown, unlike
         * PickerView's TimePickerView, which applies these settings and shows a date wheel.
         */
        public TimePickerView build() {
            return new TimePickerView();
        }
    }
}
