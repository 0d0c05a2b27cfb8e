package app.image.transform;

/**
 * Owner of a PinchSlopeCalculator: the view whose two-finger gesture it measures.
 */
public interface PinchHost {
}
