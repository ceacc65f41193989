package ontime;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class RecentsListMapper<T, R> implements MapperFunction {
    public final HostFragment fragment;

    public RecentsListMapper(HostFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object buildItems(Object input) {
        Object[] objects;
        DestructuredPair triple = (DestructuredPair) input;
        // starts empty; also stands in for any section that has no items
        List historyItems = EmptyList.INSTANCE;
        LinesGroup lines = (LinesGroup) triple.first;
        Collection favorites = (List) triple.second;
        Collection history = (List) triple.third;
        List linesItems;
        if (!lines.items.isEmpty()) {
            objects = new Object[2];
            String linesText = fragment.getString(com.ellanix.easybus.R.string.lines);
            objects[0] = new HeaderItem(linesText);
            objects[1] = lines;
            linesItems = Lists.listOf(objects);
        } else {
            linesItems = historyItems;
        }

        Iterable favs;
        if (!favorites.isEmpty()) {
            String favText = fragment.getString(com.ellanix.easybus.R.string.favorites);
            favs = Lists.plus(Lists.plus(ListFactory.singleton(new HeaderItem(favText)), favorites),
                    ListFactory.singleton(new AdPlaceholder()));
        } else {
            favs = historyItems;
        }

        boolean showHistoryFavs = PreferenceManager.getDefaultSharedPreferences(this.fragment.getContext())
                .getBoolean("show_history_favs", true);
        int historyMaxItems = PreferenceManager.getDefaultSharedPreferences(this.fragment.getContext())
                .getInt("history_max_items", 5);
        if (showHistoryFavs && !history.isEmpty()) {
            Object[] historyHeader = new Object[2];
            String historyText = fragment.getString(com.ellanix.easybus.R.string.history);
            historyHeader[0] = new HeaderItem(historyText);
            // add a placeholder only when the favorites section has none
            ArrayList placeholders = new ArrayList<>();
            Iterator iterator = favs.iterator();
            while (iterator.hasNext()) {
                Object item = iterator.next();
                if (AdPlaceholder.class.isInstance(item)) {
                    placeholders.add(item);
                }
            }
            historyHeader[1] = placeholders.isEmpty() ? new AdPlaceholder() : null;
            historyItems = Lists.plus(Lists.listOfNotNull(historyHeader), Lists.take(history, historyMaxItems));
        }

        return Lists.plus(Lists.plus(linesItems, favs), historyItems);
    }
}
