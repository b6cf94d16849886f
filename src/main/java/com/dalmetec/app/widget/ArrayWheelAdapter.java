/*
 * Holds the items a WheelView shows, plus the text colour and size it draws them with; the context
 * argument is not stored.
 */
package com.dalmetec.app.widget;

import android.content.Context;

/**
 * The items of a WheelView, with their text colour and size.
 */
public class ArrayWheelAdapter<T> {

    private T[] items;
    private int textColor = 0xFF333333;
    /**
     * A size in sp; WheelView converts it to pixels.
     */
    private int textSize = 16;

    public ArrayWheelAdapter(Context context, T[] items) {
        this.items = items;
    }

    public int getItemsCount() {
        return items == null ? 0 : items.length;
    }

    /**
     * Out-of-range indexes, negatives included, give an empty string, which lets WheelView draw
     * blank rows past either end.
     */
    public String getItemText(int index) {
        return index >= 0 && index < getItemsCount() ? String.valueOf(items[index]) : "";
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public int getTextSize() {
        return textSize;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }
}
