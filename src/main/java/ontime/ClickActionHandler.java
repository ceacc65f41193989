package ontime;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.preference.PreferenceManager;

import com.ellanix.easybus.R;
import com.ellanix.easybus.database.Stop;
import com.ellanix.easybus.home.HomeActivity;
import com.ellanix.easybus.intro.IntroActivity;
import com.ellanix.easybus.schedule.ScheduleActivity;
import com.ellanix.easybus.stops_list.StopsListActivity;

import es.dmoral.toasty.Toasty;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.operators.single.SingleFromCallable;
import io.reactivex.internal.operators.single.SingleMap;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * A generic click handler that dispatches click events to different handling logic based on a kind code.
 */
public final class ClickActionHandler implements View.OnClickListener {
    /**
     * The id selects the branch, and the types expected in a1 and a2 depend on it. A mismatched
     * type fails with ClassCastException on click.
     */
    public final int id;
    public final Object a1;
    public final Object a2;

    /**
     * Constructs a click handler with kind and arguments.
     *
     * @param id the action kind identifier
     * @param a1 the primary target object
     * @param a2 the secondary argument object
     */
    public ClickActionHandler(int id, Object a1, Object a2) {
        this.id = id;
        this.a1 = a1;
        this.a2 = a2;
    }

    /**
     * Handles click events and performs actions based on the action kind identifier.
     *
     * @param v the view that was clicked
     */
    @Override
    @SuppressWarnings("ConstantConditions")
    public void onClick(View v) {
        switch (id) {
            case 0: { // Marks the intro as seen and opens the home screen
                final IntroActivity intro = (IntroActivity) a1;

                // The flag is written before leaving the intro. apply() persists asynchronously,
                // so the write does not block the click.
                PreferenceManager.getDefaultSharedPreferences(intro)
                        .edit()
                        .putBoolean("intro", true)
                        .apply();
                // Clearing the task drops the intro from the back stack, so Back cannot return to
                // it.
                intro.startActivity(new Intent(intro, HomeActivity.class)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                break;
            }
            case 1: { // Opens the schedule of a stop
                StopHolder holder = (StopHolder) a1;
                Stop stop = (Stop) a2;
                // requireContext() throws IllegalStateException if the fragment is no longer
                // attached when clicked.
                holder.fragment.startActivity(new Intent(holder.fragment.requireContext(), ScheduleActivity.class)
                        .putExtra("stop", stop));

                holder.fragment.adsProvider.getValue().loadAds();
                break;
            }
            case 2: { // Edits an existing favorite
                ScheduleHolder holder = (ScheduleHolder) a1;
                Favorite favorite = (Favorite) a2;
                EditFavoriteDialog dialog = EditFavoriteDialog.Companion.newInstance(favorite, true);
                dialog.setCallback(holder.activity);
                // The dialog can be closed only through its own actions, so the listener always
                // gets an outcome.
                dialog.setCancelable(false);
                dialog.show(holder.activity.getSupportFragmentManager(), "EditFavorite");
                break;
            }
            case 3: { // Creates a new favorite
                ScheduleHolder holder = (ScheduleHolder) a1;
                ScheduleActivity activity = holder.activity;
                EditFavoriteDialog dialog = EditFavoriteDialog.Companion.newInstance(
                        new Favorite(activity.getStop().code, activity.getStop().name, 0, null), false);
                dialog.setCallback(activity);
                dialog.setCancelable(false);
                dialog.show(activity.getSupportFragmentManager(), "CreateFavorite");
                break;
            }
            case 4: { // Pins or unpins the line
                StopsListActivity.StopsListClickListener listener = (StopsListActivity.StopsListClickListener) a1;
                // Auto-unboxing throws NullPointerException if a2 is null.
                Boolean isPinned = (Boolean) a2;
                if (isPinned) {
                    StopsListActivity.getUserDataService(listener.stopsActivity)
                            .updatePinnedLine(listener.stopsActivity.getLine().code);

                    Toasty.success(listener.stopsActivity,
                            listener.stopsActivity.getString(R.string.favorite_removed),
                            Toast.LENGTH_LONG, true).show();
                } else {
                    FavoritesRepository userData = StopsListActivity.getUserDataService(listener.stopsActivity);
                    String line = listener.stopsActivity.getLine().code;
                    // Stores the line as pinned; the result is ignored
                    RxJavaPlugins.onAssembly(new SingleMap<>(new SingleFromCallable<>(new IndexedCallable<>(1, userData)),
                                    new IndexedFunction<>(1, userData, line)))
                            .subscribe(new ConsumerSingleObserver<>(Functions.emptyConsumer(), Functions.ON_ERROR_MISSING));

                    listener.stopsActivity.adsService.getValue().loadAds();

                    Toasty.success(listener.stopsActivity,
                            listener.stopsActivity.getString(R.string.favorite_saved),
                            Toast.LENGTH_LONG, true).show();
                }
                break;
            }
            default:
                // Any other id throws NullPointerException.
                throw null;
        }
    }
}
