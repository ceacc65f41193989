package ontime;

import android.content.Context;

import com.ellanix.easybus.database.Line;
import com.ellanix.easybus.database.Stop;
import com.ellanix.easybus.user_data.UserDataDatabase;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class FavoritesRepository {

    public final Context context;

    public final TransitRepository databaseService;
    public final n47 daoLazy;
    public final List<String> stopCodes;
    public final List<String> lineCodes;

    public FavoritesRepository(Context context, TransitRepository transitRepository) {
        m77.e(context, "context");
        m77.e(transitRepository, "databaseService");
        this.context = context;
        this.databaseService = transitRepository;
        // The DAO is created on the first getDao call, not here.
        this.daoLazy = ev6.R1(new DaoInitializer(this));
        // Stop codes and line codes are copied into new lists once, in the database's order, at
        // construction. Later changes to the database do not show up in them.
        Iterable iterable = transitRepository.getDatabase().stops;
        ArrayList arrayList = new ArrayList(ev6.E(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            arrayList.add(((Stop) it.next()).code);
        }
        this.stopCodes = arrayList;
        Iterable iterable2 = this.databaseService.getDatabase().lines;
        ArrayList arrayList2 = new ArrayList(ev6.E(iterable2, 10));
        Iterator it2 = iterable2.iterator();
        while (it2.hasNext()) {
            arrayList2.add(((Line) it2.next()).code);
        }
        this.lineCodes = arrayList2;
    }

    public void addRecent(String str) {
        m77.e(str, "code");
        // The first argument picks the action inside MergedCallable: 0 here, 1 for favorites, 2
        // for pinned lines.
        MergedCallable callable = new MergedCallable<>(0, this, str);
        zx6 zx6Var = new zx6(callable);
        m77.d(zx6Var, "Completable.fromCallable\u2026max_items\", 5))\n        }");
        // The Completable is not returned, so callers cannot wait for it or see its errors.
        AppUtils.applyBackgroundSchedulersCompletable(zx6Var).a();
    }

    public final UserDataDatabase.UserDataDao getDao() {
        return (UserDataDatabase.UserDataDao) this.daoLazy.getValue();
    }

    public jv6<List<Favorite>> observeFavorites() {
        UserDataDaoImpl dao = (UserDataDaoImpl) getDao();
        Objects.requireNonNull(dao);
        // Favorites come out in ascending `order`, so saveFavorites decides the display order.
        String str = "SELECT * from favorites ORDER BY `order` ASC";
        // The 0 means this query has no bind arguments.
        tq query = tq.h(str, 0);
        jv6 source = yq.a(dao.db, false, new String[]{"favorites"}, new FavoritesQueryCallable(dao, query));
        MergedFunction function = new MergedFunction<>(0, this);
        tz6 mapped = new tz6<>(source, function);
        m77.d(mapped, "dao.observeFavorites()\n \u2026code) }\n                }");
        return mapped;
    }

    public jv6<LinesGroup> observePinnedLines() {
        UserDataDaoImpl dao = (UserDataDaoImpl) getDao();
        Objects.requireNonNull(dao);
        tq query = tq.h("SELECT * from pinned_lines", 0);
        jv6 m = yq.a(dao.db, false, new String[]{"pinned_lines"}, new PinnedLinesQueryCallable(dao, query)).m(new PinnedLinesMapper<>(this));
        m77.d(m, "dao.observePinnedLines()\u2026}\n            )\n        }");
        return m;
    }

    public jv6<List<Stop>> observeRecent() {
        UserDataDaoImpl dao = (UserDataDaoImpl) getDao();
        Objects.requireNonNull(dao);
        // Newest entry first.
        String str = "SELECT * from recent ORDER BY timestamp DESC";
        tq query = tq.h(str, 0);
        jv6 m = yq.a(dao.db, false, new String[]{"recent"}, new RecentQueryCallable(dao, query)).m(new RecentStopsMapper<>(this));
        m77.d(m, "dao.observeRecent()\n    \u2026code) }\n                }");
        return m;
    }

    public void updateFavorite(String str) {
        m77.e(str, "code");
        MergedCallable callable = new MergedCallable<>(1, this, str);
        zx6 zx6Var = new zx6(callable);
        m77.d(zx6Var, "Completable.fromCallable\u2026eFavorite(code)\n        }");
        AppUtils.applyBackgroundSchedulersCompletable(zx6Var).a();
    }

    public void updatePinnedLine(String str) {
        m77.e(str, "line");
        MergedCallable callable = new MergedCallable<>(2, this, str);
        zx6 zx6Var = new zx6(callable);
        m77.d(zx6Var, "Completable.fromCallable\u2026innedLine(line)\n        }");
        AppUtils.applyBackgroundSchedulersCompletable(zx6Var).a();
    }

    /**
     * Each favorite goes to FavoriteOrderConsumer one at a time, in list order. An empty list
     * produces no calls.
     */
    public void saveFavorites(List<Favorite> list) {
        m77.e(list, "list");
        m77.f(list, "$this$toFlowable");
        int bufferSize = jv6.f;
        mz6 source = new mz6<>(list);
        m77.b(source, "Flowable.fromIterable(this)");
        jv6 flowable = AppUtils.applyBackgroundSchedulersFlowable(source);
        FavoriteOrderConsumer onNext = new FavoriteOrderConsumer<>(this);
        ww6<Object> emptyConsumer = nx6.d;
        uw6 emptyAction = nx6.c;
        // The result is not handed back, so callers cannot tell when saving has finished.
        flowable.k(onNext, emptyConsumer, emptyAction, emptyAction).q(emptyConsumer, nx6.e, emptyAction, pz6.INSTANCE);
    }
}
