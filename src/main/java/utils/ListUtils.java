package utils;

import java.lang.ref.Reference;
import java.util.List;

public class ListUtils {

    /**
     * The index of item in list (an element that is a reference counts as its referent), or -1;
     * -1 also for a null list.
     */
    public static int indexOf(List<?> list, Object item) {
        if (list == null) {
            return -1;
        }
        for (int i = 0; i < list.size(); i++) {
            Object element = list.get(i);
            if (element instanceof Reference) {
                element = ((Reference<?>) element).get();
            }
            if (element == item || (element != null && element.equals(item))) {
                return i;
            }
        }
        return -1;
    }
}
