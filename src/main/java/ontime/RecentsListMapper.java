/*
 * Turns a Triple of lines, favorites and history into one flat list of up to three sections, in
 * that order. Each non-empty section starts with a HeaderItem whose text comes from the fragment's
 * string resources. The mapper itself adds exactly one AdPlaceholder whenever favorites are
 * non-empty or history is shown. Whether history is shown, and how long it runs, come from default
 * shared preferences read on every call.
 */
package ontime;

import androidx.preference.PreferenceManager;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Triple;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

public final class RecentsListMapper<T, R> implements Function {
    public final HostFragment fragment;

    public RecentsListMapper(HostFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object apply(Object input) {
        Object[] objects;
        Triple triple = (Triple) input;
        // starts empty; also stands in for any section that has no items
        List historyItems = EmptyList.INSTANCE;
        LinesGroup lines = (LinesGroup) triple.getFirst();
        Collection favorites = (List) triple.getSecond();
        Collection history = (List) triple.getThird();
        List linesItems;
        // A lines section is a header plus the whole LinesGroup as a single item; with no lines it
        // collapses to the empty list.
        if (!lines.getLines().isEmpty()) {
            objects = new Object[2];
            String linesText = fragment.getString(com.ellanix.easybus.R.string.lines);
            objects[0] = new HeaderItem(linesText);
            objects[1] = lines;
            linesItems = CollectionsKt.listOf(objects);
        } else {
            linesItems = historyItems;
        }

        Iterable favs;
        if (!favorites.isEmpty()) {
            String favText = fragment.getString(com.ellanix.easybus.R.string.favorites);
            // Favorites are laid out as header, every favorite in input order, then one ad slot.
            favs = CollectionsKt.plus(CollectionsKt.plus(CollectionsKt.listOf(new HeaderItem(favText)), favorites),
                    CollectionsKt.listOf(new AdPlaceholder()));
        } else {
            favs = historyItems;
        }

        // Both settings have defaults when unset: history shown, at most 5 entries.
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
            // With no favorites, favs is empty, so the placeholder is kept and the section becomes
            // header, ad, then history. With favorites, favs already ends in an AdPlaceholder, so
            // this slot is null and listOfNotNull drops it.
            historyHeader[1] = placeholders.isEmpty() ? new AdPlaceholder() : null;
            // take caps the section; for example, 8 history entries with history_max_items 5 keeps
            // the first 5.
            historyItems = CollectionsKt.plus(CollectionsKt.listOfNotNull(historyHeader), CollectionsKt.take(history, historyMaxItems));
        }

        // Empty sections add nothing, so an input with no lines, favorites or shown history yields
        // an empty list.
        return CollectionsKt.plus(CollectionsKt.plus(linesItems, favs), historyItems);
    }
}
