/*
 * Base for request objects: subclasses declare public fields, and NetManager turns them into form
 * fields through getFieldMap.
 */
package com.zenvarix.sjsy.net.request;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

public class BaseRequest {

    /**
     * The request's non-null public fields as form fields.
     */
    public Map<String, String> getFieldMap(Object request) {
        Map<String, String> map = new HashMap<>();
        try {
            for (Field field : request.getClass().getFields()) {
                Object value = field.get(request);
                // getFields also returns inherited public fields; static ones are skipped, and
                // values pass through String.valueOf, so an Integer 30 is sent as "30".
                if (value != null && !Modifier.isStatic(field.getModifiers())) {
                    map.put(field.getName(), String.valueOf(value));
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return map;
    }
}
