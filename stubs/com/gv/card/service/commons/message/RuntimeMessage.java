// Stand-in for the iControl platform's RuntimeMessage, written from what the XIO-4901 service calls.
package com.gv.card.service.commons.message;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Named values exchanged with the card, in the order they were added.
 */
public class RuntimeMessage {

    private final Map<String, Object> parameters = new LinkedHashMap<>();

    public RuntimeMessage() {
    }

    public RuntimeMessage(String name, Object value) {
        addParameter(name, value);
    }

    public void addParameter(String name, Object value) {
        parameters.put(name, value);
    }

    public Object getParameter(String name) {
        return parameters.get(name);
    }

    public String getStringParameter(String name) {
        return (String) parameters.get(name);
    }

    public Boolean getBooleanParameter(String name) {
        return (Boolean) parameters.get(name);
    }

    @SuppressWarnings("unchecked")
    public List<Object> getArrayParameterAsList(String name) {
        return (List<Object>) parameters.get(name);
    }

    public Map<String, Object> getParameters() {
        return parameters;
    }

    public String toDetailedString() {
        return parameters.toString();
    }
}
