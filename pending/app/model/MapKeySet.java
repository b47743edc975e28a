package app.model;

import java.util.Map;
import java.util.Objects;

/**
 * A set view over the keys of a backing map.
 * 
 */
public class MapKeySet<K, V> extends AbstractSetView<K> {
	public final Map<K, V> backingMap;

	/**
	 * The constructor.
	 * 
	 * @param map
	 *            The backing map.
	 */
	public MapKeySet(Map<K, V> map) {
		// Fails fast here rather than on the first query against a null map.
		Objects.requireNonNull(map);
		this.backingMap = map;
	}

	/**
	 * Each query reads the map live, so later map changes show through.
	 */
	@Override
	public final boolean contains(Object key) {
		return this.backingMap.containsKey(key);
	}

	@Override
	public final boolean isEmpty() {
		return this.backingMap.isEmpty();
	}

	@Override
	public final int size() {
		return this.backingMap.size();
	}
}
