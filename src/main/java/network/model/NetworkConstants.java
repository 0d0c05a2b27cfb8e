package network.model;

/**
 * Empty class in network.model that declares no fields or methods.
 */
public class NetworkConstants {
}
