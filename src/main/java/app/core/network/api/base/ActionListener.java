package app.core.network.api.base;

/**
 * Marker of a request's state listener holder.
 */
public interface ActionListener {
}
