// Stand-in for the Firebase Realtime Database client: the data found at one path of the JSON file.
package com.google.firebase.database;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DataSnapshot {
    /**
     * A String, Boolean or number, a Map for an object and a List for an array; null where there
     * is no data.
     */
    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    /**
     * The children in the order the file holds them; none for a plain value or missing data.
     */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof Map || value instanceof List) {
            for (Object child : value instanceof Map ? ((Map<?, ?>) value).values() : (Collection<?>) value) {
                children.add(new DataSnapshot(child));
            }
        }
        return children;
    }

    public Object getValue() {
        return value;
    }

    /**
     * A new instance whose fields are filled from the keys of the same names.
     */
    public <T> T getValue(Class<T> valueType) {
        if (!(value instanceof Map)) {
            return null;
        }
        try {
            T instance = valueType.getDeclaredConstructor().newInstance();
            for (Field field : valueType.getDeclaredFields()) {
                Object fieldValue = ((Map<?, ?>) value).get(field.getName());
                if (fieldValue != null) {
                    field.setAccessible(true);
                    field.set(instance, field.getType() == String.class ? fieldValue.toString() : fieldValue);
                }
            }
            return instance;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot map the data onto " + valueType.getName(), e);
        }
    }

    /**
     * The plain form of parsed JSON: maps keep the order of the file.
     */
    static Object plain(Object json) {
        if (json instanceof JSONObject) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Iterator<String> keys = ((JSONObject) json).keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, plain(((JSONObject) json).opt(key)));
            }
            return map;
        }
        if (json instanceof JSONArray) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < ((JSONArray) json).length(); i++) {
                list.add(plain(((JSONArray) json).opt(i)));
            }
            return list;
        }
        return json == JSONObject.NULL ? null : json;
    }
}
