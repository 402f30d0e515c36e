package n0;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Prefetch task ordered by app.layout.KeyedComparator (type 2): d the list it is for, a whether it
 * must run now, b the list's scroll velocity, c the distance to the item. recyclerview's own task
 * class is package-private, so app code cannot name it.
 */
public final class m_2 {
    public boolean a;
    public int b;
    public int c;
    public RecyclerView d;
}
