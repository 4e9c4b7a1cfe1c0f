/*
 * Static helpers that turn Android array resources and color resource ids into plain int arrays,
 * and fetch the theme's selectable-item background drawable. The array readers open a TypedArray,
 * copy each slot into a new array, then recycle it.
 */
package com.jalsanor.utils;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import androidx.annotation.AnyRes;
import androidx.annotation.ArrayRes;
import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

public class ResourceUtil {

    /**
     * 获取数组ID -> 颜色数组
     * @param context    上下文
     * @param arrayResId 数组ID
     * @return 颜色
     */
    @ColorInt public static int[] getColorArray(Context context, @ArrayRes int arrayResId) {
        // A resource id of 0 means no array, so an empty result is returned without touching
        // resources.
        if (arrayResId == 0) {
            return new int[0];
        }
        TypedArray ar = context.getResources().obtainTypedArray(arrayResId);
        int[] colors = new int[ar.length()];
        for (int i = 0; i < colors.length; i++) {
            int id = ar.getResourceId(i, 0);
            // An entry that references a color resource is resolved through ContextCompat; an
            // entry with no reference id is read as an inline color, giving 0 if it holds none.
            colors[i] = id != 0 ? ContextCompat.getColor(context, id) : ar.getColor(i, 0);
        }
        // Recycling hands the TypedArray back to the framework, so it must come after the loop;
        // the array cannot be read afterwards.
        ar.recycle();
        return colors;
    }

    /**
     * 获取资源ID通过TypedArray
     * @param context    上下文
     * @param arrayResId 数组ID
     * @return 资源ID
     */
    @AnyRes public static int[] getResourceIds(Context context, @ArrayRes int arrayResId) {
        if (arrayResId == 0) {
            return new int[0];
        }
        Resources resources = context.getResources();
        TypedArray ar = resources.obtainTypedArray(arrayResId);
        int len = ar.length();
        int[] resIds = new int[len];
        for (int i = 0; i < len; i++) {
            // Slots that hold no resource reference come back as 0.
            resIds[i] = ar.getResourceId(i, 0);
        }
        ar.recycle();
        return resIds;
    }

    /**
     * 根据颜色数组转换
     * @param context 上下文
     * @param ids     颜色数组
     * @return 颜色
     */
    @ColorInt public static int[] resolveColors(Context context, @ColorRes int[] ids) {
        // A null input gives an empty array rather than an exception.
        if (ids == null) {
            return new int[0];
        }
        int[] colors = new int[ids.length];
        for (int i = 0; i < colors.length; i++) {
            colors[i] = ContextCompat.getColor(context, ids[i]);
        }
        return colors;
    }

    public static Drawable getSelectableBackground(Context context) {
        TypedValue value = new TypedValue();
        // Resolves the theme attribute, following references, so value.resourceId holds the id it
        // points to; that id is then used as the style to read the same attribute from.
        context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, value, true);
        int[] attribute = new int[] { android.R.attr.selectableItemBackground };
        TypedArray array = context.getTheme().obtainStyledAttributes(value.resourceId, attribute);
        Drawable selectableItemBackground = array.getDrawable(0);
        array.recycle();
        return selectableItemBackground;
    }

}
