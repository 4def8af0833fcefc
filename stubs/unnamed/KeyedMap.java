// Adapter over java.util.LinkedHashMap: the id-keyed relation map Room's fill methods read, its size kept in a field.
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class KeyedMap extends LinkedHashMap<Object, Object> {
    public int size;

    public KeyedMap(int capacity) {
        super(Math.max(capacity, 16));
    }

    @Override
    public Object put(Object key, Object value) {
        Object old = super.put(key, value);
        size = size();
        return old;
    }

    @Override
    public void putAll(Map<?, ?> map) {
        map.forEach(this::put);
    }

    @Override
    public Set<Object> keySet() {
        return new KeySetView(super.keySet());
    }
}
