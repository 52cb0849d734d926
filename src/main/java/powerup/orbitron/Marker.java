/*
 * Declares an empty interface that adds no methods to its implementers.
 */
package powerup.orbitron;

public interface Marker {
}
