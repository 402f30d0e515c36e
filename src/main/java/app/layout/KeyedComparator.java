package app.layout;

import androidx.core.view.ViewCompat;
import androidx.room.util.TableInfo;

import androidx.constraintlayout.core.SolverVariable;

import android.view.View;

import java.util.Comparator;
import java.util.Map;
import java.util.WeakHashMap;

import kotlin.comparisons.ComparisonsKt;

/**
 * One class holds several unrelated orderings. type picks the ordering and the element types being
 * cast.
 */
public final class KeyedComparator implements Comparator {
    public final int type;

    public KeyedComparator(int type) {
        this.type = type;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        switch (this.type) {
            // Descending elevation: the higher view sorts first, and equal elevations compare as
            // equal.
            case 0: {
                View view = (View) obj;
                View view2 = (View) obj2;
                float elevation = ViewCompat.getZ(view);
                float otherElevation = ViewCompat.getZ(view2);
                if (elevation > otherElevation) {
                    return -1;
                }
                return elevation < otherElevation ? 1 : 0;
            }
            case 1: {
                View view = (View) obj;
                View view2 = (View) obj2;
                // Ascending by top edge.
                return view.getTop() - view2.getTop();
            }
            case 2: {
                PrefetchTask task = (PrefetchTask) obj;
                PrefetchTask otherTask = (PrefetchTask) obj2;
                // Order is: non-null view first, then immediate set to true, then higher
                // viewVelocity (5 before 3), then lower distanceToItem.
                if ((task.view == null) != (otherTask.view == null)) {
                    return task.view == null ? 1 : -1;
                }
                boolean prioritized = task.immediate;
                if (prioritized != otherTask.immediate) {
                    return prioritized ? -1 : 1;
                }
                int velocityDiff = otherTask.viewVelocity - task.viewVelocity;
                if (velocityDiff != 0) {
                    return velocityDiff;
                }
                int distanceDiff = task.distanceToItem - otherTask.distanceToItem;
                if (distanceDiff != 0) {
                    return distanceDiff;
                }
                return 0;
            }
            case 3:
                // Compares the Integer keys of map entries. Cases 3 and 4 behave the same.
                return ComparisonsKt.compareValues((Integer) ((Map.Entry) obj).getKey(), (Integer) ((Map.Entry) obj2).getKey());
            case 4:
                return ComparisonsKt.compareValues((Integer) ((Map.Entry) obj).getKey(), (Integer) ((Map.Entry) obj2).getKey());
            case 5: {
                TableInfo.Column first = (TableInfo.Column) obj;
                TableInfo.Column second = (TableInfo.Column) obj2;
                return ComparisonsKt.compareValues(first.name, second.name);
            }
            case 6: {
                TableInfo.Index first = (TableInfo.Index) obj;
                TableInfo.Index second = (TableInfo.Index) obj2;
                return ComparisonsKt.compareValues(first.name, second.name);
            }
            case 7:
                // Natural ordering, so both elements must be mutually Comparable.
                return ((Comparable) obj).compareTo((Comparable) obj2);
            default: {
                SolverVariable first = (SolverVariable) obj;
                SolverVariable second = (SolverVariable) obj2;
                // Ascending by id.
                return first.id - second.id;
            }
        }
    }
}
