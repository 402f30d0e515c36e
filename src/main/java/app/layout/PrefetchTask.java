package app.layout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Prefetch task ordered by KeyedComparator (type 2): view the list it is for, immediate whether it
 * must run now, viewVelocity the list's scroll velocity, distanceToItem the distance to the item.
 * recyclerview's own task class is package-private, so app code cannot name it.
 */
public final class PrefetchTask {
    public boolean immediate;
    public int viewVelocity;
    public int distanceToItem;
    public RecyclerView view;
}
