/*
 * Hands out one shared MutableLiveData per string key and creates it the first time a key is asked
 * for.
 */
package com.garriro.wxldoctor.common.livedatas;

import androidx.lifecycle.MutableLiveData;

import java.util.HashMap;
import java.util.Map;

/**
 * App-wide events by name: what is posted under a key reaches every observer of that key.
 */
public class LiveDataBus {
    private static final LiveDataBus instance = new LiveDataBus();
    private final Map<String, MutableLiveData<Object>> bus = new HashMap<>();

    public static LiveDataBus get() {
        return instance;
    }

    /**
     * Synchronized so that two first requests for the same key from different threads get the same
     * instance. The cast is unchecked: asking for one key as two types compiles, but throws
     * ClassCastException when a value is read as the wrong type.
     */
    @SuppressWarnings("unchecked")
    public synchronized <T> MutableLiveData<T> with(String key) {
        MutableLiveData<Object> data = bus.get(key);
        if (data == null) {
            data = new MutableLiveData<>();
            bus.put(key, data);
        }
        return (MutableLiveData<T>) data;
    }
}
