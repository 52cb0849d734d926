package powerup.orbitron;

import com.badlogic.gdx.utils.Array;

public final class IdSet {
    public final PlatformCallbacks listener;
    public Array ids;

    public IdSet(final PlatformCallbacks callbacks) {
        super();
        this.ids = new Array();
        this.listener = callbacks;
    }

    /**
     * Appends n only when indexOf finds no equal element.
     */
    public final void addIfAbsent(final int n) {
        if (this.ids.indexOf((Object)n, false) == -1) {
            this.ids.add(n);
        }
    }
}
