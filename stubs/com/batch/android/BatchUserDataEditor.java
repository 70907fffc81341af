// Stand-in for the Batch SDK's com.batch.android.BatchUserDataEditor (not served): collects user changes until save.
package com.batch.android;

import java.util.HashMap;
import java.util.Map;

public class BatchUserDataEditor {

    private final Map<String, Object> changes = new HashMap<>();
    private boolean identifierChanged;
    private String identifier;

    BatchUserDataEditor() {
    }

    public BatchUserDataEditor setIdentifier(String identifier) {
        this.identifier = identifier;
        this.identifierChanged = true;
        return this;
    }

    public BatchUserDataEditor setAttribute(String key, String value) {
        changes.put(key, value);
        return this;
    }

    public BatchUserDataEditor setAttribute(String key, boolean value) {
        changes.put(key, value);
        return this;
    }

    public void save() {
        // The changes stay in memory, where Batch would send them to its servers.
        Batch.User.save(identifierChanged, identifier, changes);
    }
}
