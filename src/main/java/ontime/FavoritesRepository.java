/*
 * Keeps the user's favorites, recent stops and pinned lines for a transit app. Writes are queued
 * as fire-and-forget completables on background schedulers, and reads are Room flowables that emit
 * again whenever their table changes, each mapped into app types. The DAO is created lazily on
 * first use, while stop and line codes are copied from the transit database once in the
 * constructor and are not refreshed afterwards.
 */
package ontime;

import android.content.Context;

import com.ellanix.easybus.database.Line;
import com.ellanix.easybus.database.Stop;
import com.ellanix.easybus.user_data.UserDataDatabase;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.completable.CompletableFromCallable;
import io.reactivex.internal.operators.flowable.FlowableFromIterable;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper;
import io.reactivex.internal.operators.flowable.FlowableMap;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class FavoritesRepository {

    public final Context context;

    /**
     * Source of the transit data whose stop and line codes are captured at construction.
     */
    public final TransitRepository databaseService;
    /**
     * Yields the user-data DAO on first getDao call.
     */
    public final Lazy daoLazy;
    /**
     * Codes of every stop in the transit database at construction, in its iteration order.
     */
    public final List<String> stopCodes;
    public final List<String> lineCodes;

    public FavoritesRepository(Context context, TransitRepository transitRepository) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(transitRepository, "databaseService");
        this.context = context;
        this.databaseService = transitRepository;
        // Creating the DAO is deferred to first use, so constructing the repository does not open
        // the user-data database.
        this.daoLazy = LazyKt.lazy(new DaoInitializer(this));
        Iterable iterable = transitRepository.getDatabase().stops;
        // Presizes the list to the collection's size, or 10 when the source size is unknown.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            arrayList.add(((Stop) it.next()).code);
        }
        this.stopCodes = arrayList;
        Iterable iterable2 = this.databaseService.getDatabase().lines;
        ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable2, 10));
        Iterator it2 = iterable2.iterator();
        while (it2.hasNext()) {
            arrayList2.add(((Line) it2.next()).code);
        }
        this.lineCodes = arrayList2;
    }

    public void addRecent(String str) {
        Intrinsics.checkNotNullParameter(str, "code");
        // The 0 selects the recent-entry branch of MergedCallable; 1 and 2 in the other writers
        // select other branches.
        MergedCallable callable = new MergedCallable<>(0, this, str);
        CompletableFromCallable completable = new CompletableFromCallable(callable);
        Intrinsics.checkNotNullExpressionValue(completable, "Completable.fromCallable\u2026max_items\", 5))\n        }");
        // Returns at once; the write runs on a background scheduler and the caller gets no
        // completion signal.
        AppUtils.applyBackgroundSchedulersCompletable(completable).subscribe();
    }

    /**
     * Every caller shares the single DAO instance held by the lazy.
     */
    public final UserDataDatabase.UserDataDao getDao() {
        return (UserDataDatabase.UserDataDao) this.daoLazy.getValue();
    }

    /**
     * Emits the favorites list again on each change to the favorites table, ordered by the order
     * column, lowest first.
     */
    public Flowable<List<Favorite>> observeFavorites() {
        UserDataDaoImpl dao = (UserDataDaoImpl) getDao();
        Objects.requireNonNull(dao);
        String str = "SELECT * from favorites ORDER BY `order` ASC";
        // No bind arguments are needed, hence a count of 0.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(str, 0);
        // Listing the favorites table makes Room re-run the query when that table is invalidated.
        Flowable source = RxRoom.createFlowable(dao.db, new String[]{"favorites"}, new FavoritesQueryCallable(dao, query));
        // Each emitted row list is mapped by MergedFunction branch 0 before it reaches
        // subscribers.
        MergedFunction function = new MergedFunction<>(0, this);
        FlowableMap mapped = new FlowableMap<>(source, function);
        Intrinsics.checkNotNullExpressionValue(mapped, "dao.observeFavorites()\n \u2026code) }\n                }");
        return mapped;
    }

    public Flowable<LinesGroup> observePinnedLines() {
        UserDataDaoImpl dao = (UserDataDaoImpl) getDao();
        Objects.requireNonNull(dao);
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * from pinned_lines", 0);
        // Re-runs on any pinned_lines change and maps all rows into one LinesGroup.
        Flowable m = RxRoom.createFlowable(dao.db, new String[]{"pinned_lines"}, new PinnedLinesQueryCallable(dao, query)).map(new PinnedLinesMapper<>(this));
        Intrinsics.checkNotNullExpressionValue(m, "dao.observePinnedLines()\u2026}\n            )\n        }");
        return m;
    }

    public Flowable<List<Stop>> observeRecent() {
        UserDataDaoImpl dao = (UserDataDaoImpl) getDao();
        Objects.requireNonNull(dao);
        String str = "SELECT * from recent ORDER BY timestamp DESC";
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(str, 0);
        // Rows come newest first by timestamp and are mapped to Stop objects by RecentStopsMapper.
        Flowable m = RxRoom.createFlowable(dao.db, new String[]{"recent"}, new RecentQueryCallable(dao, query)).map(new RecentStopsMapper<>(this));
        Intrinsics.checkNotNullExpressionValue(m, "dao.observeRecent()\n    \u2026code) }\n                }");
        return m;
    }

    public void updateFavorite(String str) {
        Intrinsics.checkNotNullParameter(str, "code");
        // Branch 1 of MergedCallable performs the favorite update for this code.
        MergedCallable callable = new MergedCallable<>(1, this, str);
        CompletableFromCallable completable = new CompletableFromCallable(callable);
        Intrinsics.checkNotNullExpressionValue(completable, "Completable.fromCallable\u2026eFavorite(code)\n        }");
        AppUtils.applyBackgroundSchedulersCompletable(completable).subscribe();
    }

    public void updatePinnedLine(String str) {
        Intrinsics.checkNotNullParameter(str, "line");
        // Branch 2 of MergedCallable performs the pinned-line update for this line.
        MergedCallable callable = new MergedCallable<>(2, this, str);
        CompletableFromCallable completable = new CompletableFromCallable(callable);
        Intrinsics.checkNotNullExpressionValue(completable, "Completable.fromCallable\u2026innedLine(line)\n        }");
        AppUtils.applyBackgroundSchedulersCompletable(completable).subscribe();
    }

    /**
     * Each favorite in the list is passed to FavoriteOrderConsumer in list order on a background
     * scheduler; an empty list completes without any call.
     */
    public void saveFavorites(List<Favorite> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        Intrinsics.checkNotNullParameter(list, "$this$toFlowable");
        FlowableFromIterable source = new FlowableFromIterable<>(list);
        Intrinsics.checkNotNullExpressionValue(source, "Flowable.fromIterable(this)");
        Flowable flowable = AppUtils.applyBackgroundSchedulersFlowable(source);
        FavoriteOrderConsumer onNext = new FavoriteOrderConsumer<>(this);
        // Requesting the maximum count lets every item flow without backpressure limits; the
        // subscriber ignores items, so all work happens in the consumer.
        flowable.doOnNext(onNext).subscribe(Functions.emptyConsumer(), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE);
    }
}
