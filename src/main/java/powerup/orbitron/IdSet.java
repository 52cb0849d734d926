/*
 * Keeps a growing list of int ids that rejects duplicates, together with the platform callbacks
 * given at creation.
 */
package powerup.orbitron;

import com.badlogic.gdx.utils.Array;

public final class IdSet {
    public final PlatformCallbacks platform;
    public Array<Integer> ids;

    public IdSet(final PlatformCallbacks callbacks) {
        this.ids = new Array<>();
        this.platform = callbacks;
    }

    /**
     * Appends id only when indexOf finds no equal element.
     */
    public final void addIfAbsent(final int id) {
        // With identity set to false the scan compares with equals, so boxed ids match by value;
        // each add is a linear scan.
        if (this.ids.indexOf(id, false) == -1) {
            this.ids.add(id);
        }
    }
}
