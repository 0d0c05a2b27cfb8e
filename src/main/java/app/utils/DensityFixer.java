/*
 * Copies the system resources' xdpi onto the app's own DisplayMetrics and onto every
 * DisplayMetrics held in fields of the system Resources object, which it finds by reflection. The
 * first run walks that object's class and its superclasses and stores the matching fields in the
 * shared AppConfig.cachedFields list. Later runs reuse the list and skip the walk.
 */
package app.utils;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import lib.base.kit.config.AppConfig;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public final class DensityFixer implements Runnable {
    @Override
    public void run() {
        final Resources systemRes = Resources.getSystem();
        final float xdpi = systemRes.getDisplayMetrics().xdpi;
        systemRes.getDisplayMetrics().xdpi = xdpi;
        AppConfig.get().getResources().getDisplayMetrics().xdpi = xdpi;
        // 反射法
        List<Field> cachedFields = AppConfig.cachedFields;
        // A null list marks the first run. The new list is stored before the walk, so later calls
        // take the cached branch even if this walk returns early.
        if (cachedFields == null) {// 第一次执行要通过反射拿可能出现的DisplayMetrics类
            cachedFields = new ArrayList<>();
            AppConfig.cachedFields = cachedFields;
            Class<?> resClass = systemRes.getClass();
            Field[] declaredFields = resClass.getDeclaredFields();
            // 沿继承链逐级查找
            while (declaredFields != null && declaredFields.length > 0) {
                for (Field field : declaredFields) {
                    Class<?> type = field.getType();
                    // isAssignableFrom also matches fields declared as a supertype of
                    // DisplayMetrics, such as Object. A value of another type then fails the cast
                    // and is skipped by the catch, and only non-null DisplayMetrics values are
                    // cached.
                    if (type.isAssignableFrom(DisplayMetrics.class)) {
                        field.setAccessible(true);
                        DisplayMetrics metrics = null;
                        try {
                            metrics = (DisplayMetrics) field.get(systemRes);
                        } catch (Exception e) {
                            // 获取失败 略过
                        }
                        if (metrics != null) {
                            cachedFields.add(field);
                            metrics.xdpi = xdpi;
                        }
                    }
                }
                resClass = resClass.getSuperclass();
                // Reaching a class with no superclass ends the method. The walk also stops at the
                // first class that declares no fields.
                if (resClass == null) {
                    return;
                }
                declaredFields = resClass.getDeclaredFields();
            }
        } else {
            for (Field field : cachedFields) {
                try {
                    DisplayMetrics metrics = (DisplayMetrics) field.get(systemRes);
                    if (metrics != null) {
                        metrics.xdpi = xdpi;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
