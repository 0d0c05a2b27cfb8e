/*
 * Each element class maps to one instance and one file, named after the class in the app's files
 * directory, so all getInst callers for a class share one mutable list. The constructor reads the
 * file once. Callers change the list from getList and must call save to persist it, while clear
 * empties and saves in one step.
 */
package com.privevia.assemble.cache.serializable;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lib.base.kit.config.AppConfig;

/**
 * A list per element class, kept in a file of the app by Java serialization.
 */
public class SerialCacheList<T extends Serializable> {
    /**
     * Only touched inside getInst, whose class-level lock guards it.
     */
    private static final Map<Class<?>, SerialCacheList<?>> lists = new HashMap<>();
    private final File file;
    private final List<T> list;

    @SuppressWarnings("unchecked")
    public static synchronized <T extends Serializable> SerialCacheList<T> getInst(Class<T> cls) {
        SerialCacheList<T> inst = (SerialCacheList<T>) lists.get(cls);
        if (inst == null) {
            inst = new SerialCacheList<>(new File(AppConfig.context.getFilesDir(), cls.getName() + ".ser"));
            lists.put(cls, inst);
        }
        return inst;
    }

    @SuppressWarnings("unchecked")
    private SerialCacheList(File file) {
        this.file = file;
        List<T> read = new ArrayList<>();
        if (file.exists()) {
            try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
                // A missing, unreadable or incompatible file leaves the list empty; the error is
                // only printed.
                read = (List<T>) in.readObject();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        list = read;
    }

    public List<T> getList() {
        return list;
    }

    /** Writes the list to its file. */
    public void save() {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            // Writes a copy as a plain ArrayList of the current elements.
            out.writeObject(new ArrayList<>(list));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void clear() {
        list.clear();
        save();
    }
}
