/*
 * Minimal data source for a wheel: an item count and access to items by index.
 */
package app.wheel.adapter;

public interface WheelAdapter<T> {
	int getItemsCount();
	T getItem(int i);
}
