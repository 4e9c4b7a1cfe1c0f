package com.jalsanor.adapter;

import androidx.annotation.StringRes;

import java.util.ArrayList;
import java.util.List;

/**
 * One row of a TextSelectedAdapter: a text, the value it stands for and whether it is the chosen
 * one.
 */
public class TextSelectedEntity {
    @StringRes
    private final int textRes;
    private final int value;
    /**
     * Starts false and is set per entity; one entity's selection does not touch the others.
     */
    private boolean selected;

    public TextSelectedEntity(@StringRes int textRes, int value) {
        this.textRes = textRes;
        this.value = value;
    }

    /**
     * One unselected entity per text, paired by index with the values.
     */
    public static List<TextSelectedEntity> fromTexts(int[] texts, int[] values) {
        // values must have at least as many entries as texts, or ArrayIndexOutOfBoundsException is
        // thrown.
        List<TextSelectedEntity> entities = new ArrayList<>();
        for (int i = 0; i < texts.length; i++) {
            entities.add(new TextSelectedEntity(texts[i], values[i]));
        }
        return entities;
    }

    @StringRes
    public int getTextRes() {
        return textRes;
    }

    public int getValue() {
        return value;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
